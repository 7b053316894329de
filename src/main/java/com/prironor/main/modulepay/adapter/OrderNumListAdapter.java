/*
 * Shows a list of Order entries in a RecyclerView, one row per order with its order number and
 * total amount. The constructor keeps the given list reference and builds one inflater.
 * onCreateViewHolder inflates an order_item row, and NumListViewHolder looks up its two TextViews
 * once. onBindViewHolder then fills them from the order at that position.
 */
package com.prironor.main.modulepay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Order;

import java.util.List;

/**
 * 运单列表：运单号和金额
 */


public class OrderNumListAdapter extends RecyclerView.Adapter<OrderNumListAdapter.NumListViewHolder> {

    private Context mContext;
    private List<Order> mList;
    private LayoutInflater inflater;

    public OrderNumListAdapter(Context context, List<Order> list) {
        mContext = context;
        mList = list;
        inflater = LayoutInflater.from(mContext);
    }


    @NonNull
    @Override
    public NumListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row's layout params resolve.
        View view = inflater.inflate(R.layout.order_item, parent, false);
        return new NumListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NumListViewHolder holder, int position) {
        Order order = mList.get(position);
        holder.mTvOrderNum.setText("运单号：" + order.getOrderNo());
        holder.mTvMoney.setText("￥ " + order.getTotalAmount());
    }

    @Override
    public int getItemCount() {
        // With a null list the adapter reports zero rows, so onBindViewHolder is never reached and
        // mList.get is never called on null.
        return mList != null && mList.size() > 0 ? mList.size() : 0;
    }

    public class NumListViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvOrderNum;
        private TextView mTvMoney;

        public NumListViewHolder(@NonNull  View itemView) {
            super(itemView);
            mTvOrderNum = itemView.findViewById(R.id.itemOrderNum_tvOrderNum);
            mTvMoney = itemView.findViewById(R.id.itemOrderNum_tvMoney);
        }
    }
}
