/*
 * Lists one detail's route events as a vertical timeline, using the same row layout as the
 * order-level route. The list can come from the two-argument constructor, which reverses it in
 * place, or from setData and update, which keep the given order. getItemViewType marks position 0
 * as the top row, and onBindViewHolder styles the line and dot before bindHolder fills the text.
 */
package com.prironor.main.moduleorder.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.PhoneFormatCheckUtils;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.entity.bean.OrderMainRouteBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderSubunitRouteItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, so the one-argument constructor yields zero rows until setData or
     * update supplies data.
     */
    private List<OrderMainRouteBean.EventRouteListBean> mList = new ArrayList<>();
    private static final int TYPE_TOP        = 0;
    private static final int TYPE_NORMAL     = 1;
    public OrderSubunitRouteItemAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    public OrderSubunitRouteItemAdapter(Context context, List<OrderMainRouteBean.EventRouteListBean> list) {
        mInflater = LayoutInflater.from(context);
        if(list != null){
            mList = list;
            // Reverses the caller's list object itself, so the last event supplied is drawn at
            // position 0.
            Collections.reverse(mList);
        }
    }

    public void setData(List<OrderMainRouteBean.EventRouteListBean> list){
        // Keeps the caller's list by reference and does not reverse it; a later update() clears
        // that same list.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.order_fragment_order_route_main_recy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Position 0 hides the connector above its dot and uses order_route_item_shape_select, a
        // different drawable from the order-level top row. Later rows show the connector and the
        // unselected dot.
        if(getItemViewType(position)==TYPE_TOP){
                viewHolder.mOrderRouteItemTopLineTv.setVisibility(View.INVISIBLE);
                viewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_item_shape_select);
            }else if(getItemViewType(position) == TYPE_NORMAL){
                viewHolder.mOrderRouteItemTopLineTv.setVisibility(View.VISIBLE);
                viewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_unselect);
            }
        viewHolder.bindHolder(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void update(List<OrderMainRouteBean.EventRouteListBean> list) {
        // Clears whichever list is held now, which after setData or the two-argument constructor
        // is the caller's list. It then copies the new entries in their given order, and null
        // leaves the list empty.
        mList.clear();
        if (list != null)
            mList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The item id equals the position, so an id follows the slot rather than the event shown
        // in it.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0){
            return TYPE_TOP;
        }
        return TYPE_NORMAL;
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView mOrderRouteItemTimeTv;
        private TextView mOrderRouteItemDotRv;
        private TextView mOrderRouteItemDeptNameTv;
        private TextView mOrderRouteItemOrderStausTv;
        private TextView mOrderRouteOrderContecnt;
        private TextView mOrderRouteItemTopLineTv;

        public ViewHolder(View view) {
            super(view);
            mOrderRouteItemTimeTv = (TextView)view.findViewById(R.id.order_route_order_route_time_tv);
            mOrderRouteItemTopLineTv = (TextView)view.findViewById(R.id.order_route_order_dot_line_tv);
            mOrderRouteItemDotRv = (TextView)view.findViewById(R.id.order_route_order_dot_tv);
            mOrderRouteItemDeptNameTv = (TextView)view.findViewById(R.id.order_route_order_deptname_tv);
            mOrderRouteItemOrderStausTv = (TextView)view.findViewById(R.id.order_route_order_staus_tv);
            mOrderRouteOrderContecnt = (TextView)view.findViewById(R.id.order_route_order_content_tv);
        }

        public void bindHolder(OrderMainRouteBean.EventRouteListBean eventRouteListBean) {
            // Same split as the order-level row: the first 11 characters of formatLongDate, then
            // characters 11 to 18, so the formatted string needs at least 19 characters. Unlike
            // that row there is no empty-list guard; it is called only for positions inside mList.
            String strTime = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(0,11);
            String strM = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(11,19);
            mOrderRouteItemTimeTv.setText(strTime+"\n"+strM);
            mOrderRouteItemDeptNameTv.setText("【" + eventRouteListBean.getDeptName() + "】【" + eventRouteListBean.getUserName() + "】");
            mOrderRouteItemOrderStausTv.setText(eventRouteListBean.getEventNodeValue());
            // Only the first 【...】 pair is checked. A number that PhoneFormatCheckUtils accepts is
            // shown inside a #41acff font tag through Html.fromHtml. Empty or other bracket
            // content leaves the log as plain text.
            String phoneStr = StringUtils.substringBetween(eventRouteListBean.getEventLog(),"【","】");
            if(StringUtils.isEmpty(phoneStr)){
                mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
            }else if(PhoneFormatCheckUtils.isPhoneLegal(phoneStr)){
                mOrderRouteOrderContecnt.setText(Html.fromHtml(StringUtils.substringBefore(eventRouteListBean.getEventLog(),"【") + "<font color='#41acff'>【" + phoneStr + "】</font>" + StringUtils.substringAfter(eventRouteListBean.getEventLog(),"】")));
            } else {
                mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
            }
        }
    }

}
