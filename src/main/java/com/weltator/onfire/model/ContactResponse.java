package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.b.a.a.c_2;

public class ContactResponse extends BaseResponse2 {
    @c_2(a = "data")
    public ContactInfo data;

    /**
     * A nested Parcelable that the parent writes with writeParcelable.
     */
    public static class ContactInfo implements Parcelable {
        @c_2(a = "name")
        public String name;
        @c_2(a = "phone")
        public String phone;
        @c_2(a = "address")
        public String address;

        public static final Parcelable.Creator<ContactInfo> CREATOR = new Parcelable.Creator<ContactInfo>() {
            public ContactInfo createFromParcel(Parcel in) {
                return new ContactInfo(in);
            }

            public ContactInfo[] newArray(int size) {
                return new ContactInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(name);
            parcel.writeString(phone);
            parcel.writeString(address);
        }

        public ContactInfo() {
        }

        protected ContactInfo(Parcel in) {
            name = in.readString();
            phone = in.readString();
            address = in.readString();
        }
    }

    /**
     * Unparceling a ContactResponse goes through this field, so it must build the subclass rather
     * than the base type.
     */
    public static final Parcelable.Creator<ContactResponse> CREATOR = new Parcelable.Creator<ContactResponse>() {
        public ContactResponse createFromParcel(Parcel in) {
            return new ContactResponse(in);
        }

        public ContactResponse[] newArray(int size) {
            return new ContactResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeParcelable(data, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ContactResponse() {
    }

    protected ContactResponse(Parcel in) {
        super(in);
        // ContactInfo's class loader lets the nested type be resolved on read. A data that was
        // null when written reads back as null.
        data = in.readParcelable(ContactInfo.class.getClassLoader());
    }
}
