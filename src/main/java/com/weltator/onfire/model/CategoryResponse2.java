/*
 * Models a response whose data array holds categories, each with its own data array of prizes,
 * read by Gson and carried between components through Parcel. Each level parcels itself: the
 * response writes BaseResponse2's fields and then the category list, each Category writes its
 * title and a typed prize list, and each Prize writes its nine server fields. Every constructor
 * reads in exactly its write order, so a new field needs a matching write and read at the same
 * position on its level.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryResponse2 extends BaseResponse2 {
    /**
     * Both Category and its prizes use the JSON key "data", one level deeper than the response's
     * own "data".
     */
    public static class Category implements Parcelable {
        @SerializedName("title")
        public String title;

        public Category() {
        }

        protected Category(Parcel in) {
            title = in.readString();
            // createTypedArrayList pairs with writeTypedList below and builds each element through
            // Prize.CREATOR, so no class names are stored for the prizes.
            prizes = in.createTypedArrayList(Prize.CREATOR);
        }

        public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeTypedList(prizes);
        }

        /**
         * After unparceling, label, selected and position are null, false and 0, whatever they
         * held before writing.
         */
        public static class Prize implements Parcelable {
            // Client-side state; not serialized or parceled.
            public String label;
            public boolean selected = false;
            public int position;

            @SerializedName("id")
            public String id;
            @SerializedName("name")
            public String name;
            @SerializedName("price")
            public String price;
            @SerializedName("thumb")
            public String thumb;
            @SerializedName("type")
            public String type;

            @SerializedName("lucky_draw_is_finished")
            public String luckyDrawFinished;
            @SerializedName("start_time")
            public long startTime;
            @SerializedName("end_time")
            public long endTime;
            @SerializedName("u_count")
            public int participantCount;

            public Prize() {
            }

            protected Prize(Parcel in) {
                id = in.readString();
                name = in.readString();
                price = in.readString();
                thumb = in.readString();
                type = in.readString();
                luckyDrawFinished = in.readString();
                // The two longs and the int are read in the order writeToParcel emits them.
                // Swapping startTime and endTime here would silently exchange their values.
                startTime = in.readLong();
                endTime = in.readLong();
                participantCount = in.readInt();
            }

            public static final Parcelable.Creator<Prize> CREATOR = new Parcelable.Creator<Prize>() {
                public Prize createFromParcel(Parcel in) {
                    return new Prize(in);
                }

                public Prize[] newArray(int size) {
                    return new Prize[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(id);
                parcel.writeString(name);
                parcel.writeString(price);
                parcel.writeString(thumb);
                parcel.writeString(type);
                parcel.writeString(luckyDrawFinished);
                parcel.writeLong(startTime);
                parcel.writeLong(endTime);
                parcel.writeInt(participantCount);
            }
        }

        @SerializedName("data")
        public List<Prize> prizes;
    }

    @SerializedName("data")
    public List<Category> categories;

    public static final Parcelable.Creator<CategoryResponse2> CREATOR = new Parcelable.Creator<CategoryResponse2>() {
        public CategoryResponse2 createFromParcel(Parcel in) {
            return new CategoryResponse2(in);
        }

        public CategoryResponse2[] newArray(int size) {
            return new CategoryResponse2[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Base fields go first because the Parcel constructor calls super(in) before it reads
        // categories.
        super.writeToParcel(parcel, i);
        // writeList stores each Category with its class name, so readList can rebuild it through
        // Category.CREATOR.
        parcel.writeList(categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public CategoryResponse2() {
    }

    protected CategoryResponse2(Parcel in) {
        super(in);
        // The list is created before readList fills it, so a categories value that was null when
        // written comes back as an empty list rather than null.
        categories = new ArrayList<Category>();
        in.readList(categories, Category.class.getClassLoader());
    }
}
