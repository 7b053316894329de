/*
 * Lists orders with a check box each and keeps the checked state in mIsCheck. That map is keyed by
 * row position rather than by order, so it belongs to the list as passed in. Whenever a box
 * changes, or checkAll sets every row, selectChanged walks the whole list, sums the amounts of the
 * checked rows and reports the total and count to the listener.
 */
package com.prironor.main.modulepay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.entity.Order;

import java.util.HashMap;
import java.util.List;

/**
 * 待结算运单列表: a check box per order; each change reports the total of the checked orders and
 * their count to the SelectChangeListener.
 */
public class PosArrivedAdapter extends RecyclerView.Adapter<PosArrivedAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final List<Order> mList;
    /** position -> checked, for every row of the list. */
    private final HashMap<Integer, Boolean> mIsCheck = new HashMap<>();
    private SelectChangeListener mListener;

    public interface SelectChangeListener {
        void onSelectChangeListener(double totalAmount, int size);
    }

    public PosArrivedAdapter(Context context, List<Order> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    public void setOnSelectChangeListener(SelectChangeListener listener) {
        mListener = listener;
    }

    /**
     * Pads missing positions with false before returning, so callers find an entry for each index
     * from 0 to size - 1; the map returned is the live one.
     */
    public HashMap<Integer, Boolean> getIsCheck() {
        for (int i = 0; i < mList.size(); i++) {
            if (!mIsCheck.containsKey(i)) {
                mIsCheck.put(i, false);
            }
        }
        return mIsCheck;
    }

    /** Checks or unchecks every row. */
    public void checkAll(boolean checked) {
        for (int i = 0; i < mList.size(); i++) {
            mIsCheck.put(i, checked);
        }
        // Redraws every row so visible boxes take the new state, then reports the new total once.
        notifyDataSetChanged();
        selectChanged();
    }

    private void selectChanged() {
        double total = 0;
        int size = 0;
        for (int i = 0; i < mList.size(); i++) {
            // A position that was never checked has no entry, and Boolean.TRUE.equals(null) is
            // false, so it counts as unchecked. With amounts 10.0, 2.5 and 4.0 and rows 0 and 2
            // checked, the listener gets 14.0 and 2.
            if (Boolean.TRUE.equals(mIsCheck.get(i))) {
                total += mList.get(i).getTotalAmount();
                size++;
            }
        }
        if (mListener != null) {
            mListener.onSelectChangeListener(total, size);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.pay_item_pos_arrived, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Order order = mList.get(position);
        holder.mOrderNoTv.setText(order.getOrderNo());
        holder.mAmountTv.setText("¥" + order.getTotalAmount());
        // Cleared first because the holder is recycled: otherwise setChecked would fire the
        // previous binding's listener, writing to mIsCheck and reporting a total for a change the
        // user never made.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(Boolean.TRUE.equals(mIsCheck.get(position)));
        holder.mCheckBox.setOnCheckedChangeListener((button, isChecked) -> {
            // Reads the holder's current position at tap time rather than the bound one, so a row
            // that moved since binding updates its own entry.
            mIsCheck.put(holder.getAdapterPosition(), isChecked);
            selectChanged();
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final CheckBox mCheckBox;
        private final TextView mOrderNoTv;
        private final TextView mAmountTv;

        ViewHolder(View view) {
            super(view);
            mCheckBox = view.findViewById(R.id.itemPosArrived_cbx);
            mOrderNoTv = view.findViewById(R.id.itemPosArrived_orderNoTv);
            mAmountTv = view.findViewById(R.id.itemPosArrived_amountTv);
        }
    }
}
