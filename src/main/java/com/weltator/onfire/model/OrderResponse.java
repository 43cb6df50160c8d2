/*
 * Describes an order response: base fields plus an OrderInfo with display text, share text, an
 * error string, a charge string and a nested PayOrder with order id and number. All three levels
 * are Parcelable and nest, so writing an OrderResponse writes the base fields, then OrderInfo's
 * strings, then the PayOrder. Each writeToParcel and its matching Parcel constructor keep the same
 * field order, and both sides must change together.
 */
package com.weltator.onfire.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderResponse extends BaseResponse2 {
    public OrderResponse() {
    }

    @SerializedName("data")
    public OrderInfo data;

    public static class OrderInfo implements Parcelable {

        @SerializedName("title")
        public String title;

        @SerializedName("tips")
        public String tips;

        @SerializedName("scoreInfo")
        public String scoreInfo;

        @SerializedName("thumb")
        public String thumb;

        @SerializedName("shareTitle")
        public String shareTitle;

        @SerializedName("shareSummary")
        public String shareSummary;

        @SerializedName("error")
        public String error;

        @SerializedName("chargeStr")
        public String chargeStr;

        /**
         * Nested object parsed from the charge key, separate from the chargeStr text above.
         */
        @SerializedName("charge")
        public PayOrder charge;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.tips);
            dest.writeString(this.scoreInfo);
            dest.writeString(this.thumb);
            dest.writeString(this.shareTitle);
            dest.writeString(this.shareSummary);
            dest.writeString(this.error);
            dest.writeString(this.chargeStr);
            // Written last, so the constructor reads it after the eight strings; a null charge is
            // written as a null marker and read back as null.
            dest.writeParcelable(this.charge, flags);
        }

        public OrderInfo() {
        }

        /**
         * Reads the eight strings in the order title, tips, scoreInfo, thumb, shareTitle,
         * shareSummary, error, chargeStr, then the PayOrder.
         */
        protected OrderInfo(Parcel in) {
            this.title = in.readString();
            this.tips = in.readString();
            this.scoreInfo = in.readString();
            this.thumb = in.readString();
            this.shareTitle = in.readString();
            this.shareSummary = in.readString();
            this.error = in.readString();
            this.chargeStr = in.readString();
            this.charge = in.readParcelable(PayOrder.class.getClassLoader());
        }

        public static final Creator<OrderInfo> CREATOR = new Creator<OrderInfo>() {
            @Override
            public OrderInfo createFromParcel(Parcel source) {
                return new OrderInfo(source);
            }

            @Override
            public OrderInfo[] newArray(int size) {
                return new OrderInfo[size];
            }
        };
    }

    /**
     * Holds the order id and order number, which are written as two strings in that order.
     */
    public static class PayOrder implements Parcelable {
        @SerializedName("id")
        public String orderId;

        @SerializedName("order_no")
        public String orderNo;

        public PayOrder() {
        }

        protected PayOrder(Parcel in) {
            this.orderId = in.readString();
            this.orderNo = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.orderId);
            dest.writeString(this.orderNo);
        }

        public static final Creator<PayOrder> CREATOR = new Creator<PayOrder>() {
            @Override
            public PayOrder createFromParcel(Parcel source) {
                return new PayOrder(source);
            }

            @Override
            public PayOrder[] newArray(int size) {
                return new PayOrder[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first; to match, the Parcel constructor calls super(in) before
        // reading data.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.data, flags);
    }

    protected OrderResponse(Parcel in) {
        super(in);
        // Uses the OrderInfo class loader so the nested object and its PayOrder can be rebuilt; a
        // null data stays null.
        this.data = in.readParcelable(OrderInfo.class.getClassLoader());
    }

    /**
     * Lets Android rebuild the whole response, including the nested OrderInfo and PayOrder, from a
     * Parcel.
     */
    public static final Creator<OrderResponse> CREATOR = new Creator<OrderResponse>() {
        @Override
        public OrderResponse createFromParcel(Parcel source) {
            return new OrderResponse(source);
        }

        @Override
        public OrderResponse[] newArray(int size) {
            return new OrderResponse[size];
        }
    };
}
