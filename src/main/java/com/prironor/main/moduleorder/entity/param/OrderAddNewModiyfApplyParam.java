/*
 * Carries the number of an order to modify across an Intent as a Parcelable. The Parcel holds only
 * that one string: writeToParcel writes it, and the protected constructor called by CREATOR reads
 * it back.
 */
package com.prironor.main.moduleorder.entity.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 改单申请: the order to modify, handed to the order input page as a Parcelable extra.
 */
public class OrderAddNewModiyfApplyParam implements Parcelable {

    private String orderNo;

    protected OrderAddNewModiyfApplyParam(Parcel in) {
        orderNo = in.readString();
    }

    public static final Creator<OrderAddNewModiyfApplyParam> CREATOR = new Creator<OrderAddNewModiyfApplyParam>() {
        @Override
        public OrderAddNewModiyfApplyParam createFromParcel(Parcel in) {
            return new OrderAddNewModiyfApplyParam(in);
        }

        @Override
        public OrderAddNewModiyfApplyParam[] newArray(int size) {
            return new OrderAddNewModiyfApplyParam[size];
        }
    };

    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any added field has to be written here and read in the constructor in the same order, or
        // the values read back will be misaligned.
        dest.writeString(orderNo);
    }
}
