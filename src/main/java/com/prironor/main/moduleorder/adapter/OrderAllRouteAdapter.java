/*
 * Shows an order's route as one list: the order's route events first, then one row per order
 * detail. The constructor captures both lists and their sizes, and reverses the event list in
 * place so the last event received comes first. getItemViewType and onBindViewHolder then split
 * positions at the event count, and position 0 is drawn as the top of the timeline. Both holder
 * types share the single click listener and report the adapter position together with a row type.
 * getData exposes the same detail list the child rows are drawn from.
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

import java.util.Collections;
import java.util.List;

public class OrderAllRouteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_MAIN = 1;
    public static final int TYPE_CHILD = 2;
    private OnItemClickListener mClickListener;
    private LayoutInflater mInflater;
    private List<OrderMainRouteBean.EventRouteListBean> mMainDataList;
    private List<OrderMainRouteBean.OrderDtlListBean> mChildDataList;
    private Context mContext;
    /**
     * Row counts are fixed at construction. getItemCount, getItemViewType and onBindViewHolder all
     * split positions by these values, not by the live list sizes, so a later change to either
     * list is not reflected in the row count.
     */
    private int mainRouteSize = 0;
    private int childRouteSize = 0;
    private String mOrderStaus;
    public OrderSubunitRouteItemAdapter orderSubunitRouteItemAdapter;

    /**
     * The event route list must be non-null. The order header and the detail list may be null; with
     * no detail list childRouteSize stays 0 and getData returns an empty list.
     */
    public OrderAllRouteAdapter(Context mContext, OrderMainRouteBean orderAllRouteListBean) {
        super();
        this.mInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
        this.mMainDataList = orderAllRouteListBean.getEventRouteList();
        if (orderAllRouteListBean.getOrderHdr() != null) {
            this.mOrderStaus = orderAllRouteListBean.getOrderHdr().getOrderStatusValue();
        }
        this.mainRouteSize = mMainDataList.size();
        if(orderAllRouteListBean.getOrderDtlList() != null){
            this.mChildDataList = orderAllRouteListBean.getOrderDtlList();
            this.childRouteSize = mChildDataList.size();
        }
        // Reversal runs after the size is taken and mutates the list object the bean returned, so
        // anything else holding that same list object sees the reversed order too.
        Collections.reverse(mMainDataList);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Top and main rows share one layout and holder class; the top row differs only in what
        // onBindViewHolder sets on the line and dot views.
        if(viewType==TYPE_MAIN||viewType==TYPE_TOP){
            view = mInflater.inflate(R.layout.order_fragment_order_route_main_recy_item, parent, false);
            return new MainViewHolder(view, mClickListener);
        }
        view = mInflater.inflate(R.layout.order_fragment_order_route_subunit_recy_item, null);
        return new ChildViewHolder(view,mClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is bound as a main row when there are route events. Child
        // index is position minus mainRouteSize: with 3 events, position 4 shows
        // mChildDataList.get(1).
        if(position >= mainRouteSize){
            ChildViewHolder childViewHolder = (ChildViewHolder)holder;
            int pos = position - mainRouteSize;
            OrderMainRouteBean.OrderDtlListBean orderDtlListBean = mChildDataList.get(pos);
            childViewHolder.bindHolder(orderDtlListBean);
            // The nested list in the child layout is hidden on every bind, so no child row shows
            // it, recycled or not.
            childViewHolder.mSubunitRecyView.setVisibility(View.GONE);
        }else {
            MainViewHolder mainViewHolder = (MainViewHolder)holder;
            // The top row hides the connector line above its dot and uses the selected dot
            // drawable. Other main rows show the line and use the unselected dot. Each branch sets
            // both properties explicitly.
            if(getItemViewType(position)==TYPE_TOP){
                mainViewHolder.mOrderRouteItemTopLineTv.setVisibility(View.INVISIBLE);
                mainViewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_select);
            }else if(getItemViewType(position) == TYPE_MAIN){
                mainViewHolder.mOrderRouteItemTopLineTv.setVisibility(View.VISIBLE);
                mainViewHolder.mOrderRouteItemDotRv.setBackgroundResource(R.drawable.order_route_shape_unselect);
            }
            // A position outside the event list gets an empty bean, and
            // bindHolder then writes nothing.
            if (mMainDataList.size() > position) {
                mainViewHolder.bindHolder(mMainDataList.get(position));
            } else {
                mainViewHolder.bindHolder(new OrderMainRouteBean.EventRouteListBean());
            }
        }
    }

    @Override
    public int getItemCount() {
        // One row per captured event plus one per captured detail; with neither list filled the
        // count is 0.
        return mainRouteSize + childRouteSize;
    }

    /**
     * 根据位置返回条目类型：顶部、主路由或子单
     */
    @Override
    public int getItemViewType(int position) {
        // With 3 events and 2 details, position 0 is TOP, 1 and 2 are MAIN, and 3 and 4 are CHILD.
        // With no events, position 0 falls through to CHILD because the first test needs
        // mainRouteSize > 0. Positions past the total return MAIN.
        if(position == 0 && mainRouteSize > 0){
            return TYPE_TOP;
        }else if(position < mainRouteSize){
            return TYPE_MAIN;
        }else if(position >= mainRouteSize && position < mainRouteSize+childRouteSize){
            return TYPE_CHILD;
        }
        return TYPE_MAIN;
    }

    /**
     * 点击事件回调方法
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,int itemType);
    }

    /**
     * 设置单击事件监听
     */
    public void setOnItemClickListener(OnItemClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
    /**
     * 自定义ViewHolder类
     */
    public class MainViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mOrderRouteItemTimeTv;
        private TextView mOrderRouteItemDotRv;
        private TextView mOrderRouteItemDeptNameTv;
        private TextView mOrderRouteItemOrderStausTv;
        private TextView mOrderRouteOrderContecnt;
        private TextView mOrderRouteItemTopLineTv;
        private OnItemClickListener mListener;

        public MainViewHolder(View view, OnItemClickListener mListener) {
            super(view);
            this.mListener = mListener;
            // The whole row view is the click target; the holder itself handles the click and
            // forwards it.
            view.setOnClickListener(this);
            mOrderRouteItemTimeTv = (TextView) view.findViewById(R.id.order_route_order_route_time_tv);
            mOrderRouteItemTopLineTv = (TextView) view.findViewById(R.id.order_route_order_dot_line_tv);
            mOrderRouteItemDotRv = (TextView) view.findViewById(R.id.order_route_order_dot_tv);
            mOrderRouteItemDeptNameTv = (TextView) view.findViewById(R.id.order_route_order_deptname_tv);
            mOrderRouteItemOrderStausTv = (TextView) view.findViewById(R.id.order_route_order_staus_tv);
            mOrderRouteOrderContecnt = (TextView) view.findViewById(R.id.order_route_order_content_tv);

        }

        public void bindHolder(OrderMainRouteBean.EventRouteListBean eventRouteListBean) {
            // Writes nothing when the event list is empty. The formatted time is split at
            // character 11: the first 11 characters form the first line and characters 11 to 18
            // the second. This needs formatLongDate to return at least 19 characters.
            if (mMainDataList.size() > 0) {
                String strTime = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(0, 11);
                String strM = DateUtil.formatLongDate(eventRouteListBean.getEventTime()).substring(11, 19);
                mOrderRouteItemTimeTv.setText(strTime + "\n" + strM);
                mOrderRouteItemDeptNameTv.setText("【" + eventRouteListBean.getDeptName() + "】【" + eventRouteListBean.getUserName() + "】");
                mOrderRouteItemOrderStausTv.setText(eventRouteListBean.getEventNodeValue());
                // Only the first 【...】 pair in the log is examined. If it holds a number
                // PhoneFormatCheckUtils accepts, the log is rebuilt as HTML from substringBefore,
                // the bracketed number inside a #41acff font tag, and substringAfter. An empty or
                // non-phone match leaves the log as plain text.
                String phoneStr = StringUtils.substringBetween(eventRouteListBean.getEventLog(), "【", "】");
                if (StringUtils.isEmpty(phoneStr)) {
                    mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
                } else if (PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
                    mOrderRouteOrderContecnt.setText(Html.fromHtml(StringUtils.substringBefore(eventRouteListBean.getEventLog(), "【") + "<font color='#41acff'>【" + phoneStr + "】</font>" + StringUtils.substringAfter(eventRouteListBean.getEventLog(), "】")));
                } else {
                    mOrderRouteOrderContecnt.setText(eventRouteListBean.getEventLog());
                }
            }
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The top row and the other main rows both report TYPE_MAIN; the position is the
                // adapter position.
                mListener.onItemClick(v, getPosition(),TYPE_MAIN);
            }
        }
    }

    public class ChildViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mSubunitRouteTv;
        private TextView mSubunitRouteStausTv;
        private TextView mSubunitDeptNameTv;
        private RecyclerView mSubunitRecyView;
        private OnItemClickListener mListener;

        public ChildViewHolder(View view, OnItemClickListener mListener) {
            super(view);
            this.mListener = mListener;
            view.setOnClickListener(this);
            mSubunitRouteTv = (TextView) view.findViewById(R.id.order_subunit_route_orderno_tv);
            mSubunitRouteStausTv = (TextView) view.findViewById(R.id.order_subunit_route_order_staus_tv);
            mSubunitDeptNameTv = (TextView) view.findViewById(R.id.order_subunit_route_deptname_tv);
            mSubunitRecyView = (RecyclerView) view.findViewById(R.id.order_subunit_route_recy);
        }

        public void bindHolder(OrderMainRouteBean.OrderDtlListBean orderDtlListBean){
            mSubunitRouteTv.setText(orderDtlListBean.getOrderBarNo());
            mSubunitRouteStausTv.setText(orderDtlListBean.getOrderBarStatusValue());
            mSubunitDeptNameTv.setText("【" + orderDtlListBean.getCurrentDeptName() + "】");
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is the adapter position over the whole list. Subtracting the event
                // count gives the index into getData(): with 3 events, position 4 is detail 1.
                mListener.onItemClick(v, getPosition(),TYPE_CHILD);
            }
        }
    }

    /**
     * Returns the adapter's own detail list, not a copy, or an immutable empty list when the order
     * had no detail list.
     */
    public List<OrderMainRouteBean.OrderDtlListBean> getData(){
        if(mChildDataList != null){
            return mChildDataList;
        }
        return Collections.emptyList();
    }
}
