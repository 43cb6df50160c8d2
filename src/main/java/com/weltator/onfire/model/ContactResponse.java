/*
 * Wraps a single contact record (name, phone, address) in a BaseResponse2 and makes both levels
 * Parcelable. writeToParcel emits the base fields and then the nested ContactInfo as a Parcelable.
 * The Parcel constructor reads them back in that order, using ContactInfo's class loader to find
 * its CREATOR.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ContactResponse extends BaseResponse2 {
    @SerializedName("data")
    public ContactInfo data;

    /**
     * ContactInfo parcels its three strings in the order name, phone, address, and its Parcel
     * constructor reads them in that same order.
     */
    public static class ContactInfo implements Parcelable {
        @SerializedName("name")
        public String name;
        @SerializedName("phone")
        public String phone;
        @SerializedName("address")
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
        // writeParcelable records the class name before the fields. A null data is written as a
        // marker that readParcelable turns back into null.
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
        // The class loader lets readParcelable resolve the recorded class name to
        // ContactInfo.CREATOR.
        data = in.readParcelable(ContactInfo.class.getClassLoader());
    }
}
