package com.prironor.main.modulepay.adapter;

import android.content.Context;

import com.prironor.main.modulepay.entity.Order;

import java.util.List;

/**
 * 提货收款运单列表: the same checked list as the POS list, over the orders to be picked up.
 */
public class DeliveryReceiptAdapter extends PosArrivedAdapter {

    public DeliveryReceiptAdapter(Context context, List<Order> list) {
        super(context, list);
    }
}
