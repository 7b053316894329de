/*
 * Shows a list of DispatchOrderBean orders in item_task_details rows, each with a detail section
 * that can be expanded and collapsed. ViewHolder looks up every child view once when it is
 * created. onBindViewHolder fills the summary and detail text from the bean at that position. It
 * then resets the row to collapsed and sets the open and close click handlers. The list passed to
 * the constructor is stored by reference, and both binding and getItemCount read from it.
 */
package com.prironor.tms.moduledispatchmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.entity.DispatchOrderBean;

import java.util.List;

public class TaskDetailsAdapter extends RecyclerView.Adapter<TaskDetailsAdapter.ViewHolder> {

    /**
     * Used only to create the inflater.
     */
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * The adapter reads this list directly, so it must be non-null; getItemCount calls size on it.
     */
    private List<DispatchOrderBean> mList;

    public TaskDetailsAdapter(Context context, List<DispatchOrderBean> list) {
        mContext = context;
        mList = list;
        // The inflater is created once and reused for every new row.
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the row its layout params, while
        // RecyclerView attaches the view itself.
        View view = inflater.inflate(R.layout.item_task_details, viewGroup,false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The position comes from RecyclerView and stays within mList.size, because getItemCount
        // reports that size.
        DispatchOrderBean bean = mList.get(i);
        viewHolder.mOrderNoTv.setText(bean.getOrderNo());
        viewHolder.mStatusTv.setText(bean.getOrderStatusValue());
        // The creation and required-arrival timestamps are formatted by DateUtil.formatLongDate.
        viewHolder.mCreateTimeTv.setText(DateUtil.formatLongDate(bean.getInsTime()));
        viewHolder.mDiscTimeTv.setText(DateUtil.formatLongDate(bean.getRequireArriveTime()));
        viewHolder.mCurrentDeptTv.setText(CommonUtil.judgmentTxtValue(bean.getCustomerName()));
        // Weight and volume are shown as plain concatenated text, with no value formatting.
        viewHolder.mKgsTv.setText("" + bean.getGoodsKgs());
        viewHolder.mCbmTv.setText("" + bean.getGoodsCbm());

        viewHolder.mRefNoTv.setText(CommonUtil.judgmentTxtValue(bean.getRefNo()));
        viewHolder.mOrderTypeTv.setText(CommonUtil.judgmentTxtValue(bean.getOrderTypeValue()));
        viewHolder.mTransportTypeTv.setText(CommonUtil.judgmentTxtValue(bean.getTransportTypeValue()));
        viewHolder.mCustomerNameTv.setText(CommonUtil.judgmentTxtValue(bean.getCustomerName()));
        viewHolder.mMerchantNameTv.setText(CommonUtil.judgmentTxtValue(bean.getMerchantName()));
        viewHolder.mTruckCodeTv.setText(CommonUtil.judgmentTxtValue(bean.getTruckCode()));
        viewHolder.mTruckTypeTv.setText(CommonUtil.judgmentTxtValue(bean.getTruckTypeName()));
        // The actual arrival time uses the same long-date formatting as the summary times.
        viewHolder.mActualArrivalTimeTv.setText(DateUtil.formatLongDate(bean.getRealArriveTime()));
        viewHolder.mLoadDeptNameTv.setText(CommonUtil.judgmentTxtValue(bean.getLoadDeptName()));
        viewHolder.mUnloadDeptNameTv.setText(CommonUtil.judgmentTxtValue(bean.getUnloadDeptName()));
        viewHolder.mLoadPointAddTv.setText(CommonUtil.judgmentTxtValue(bean.getLoadPointAdd()));
        viewHolder.mUnloadPointAddTv.setText(CommonUtil.judgmentTxtValue(bean.getUnloadPointAdd()));

        // Every bind resets the row to collapsed. Without this, a recycled holder that was
        // expanded would show the details of its new order. Expansion is not remembered per
        // position, so a row scrolled out and back shows collapsed again.
        viewHolder.mOpenLl.setVisibility(View.VISIBLE);
        viewHolder.mContentLl.setVisibility(View.GONE);
        // The handlers are set again on each bind and capture the holder rather than a position,
        // so a tap only toggles this row's own views.
        viewHolder.mOpenLl.setOnClickListener(view -> {
            viewHolder.mOpenLl.setVisibility(View.GONE);
            viewHolder.mContentLl.setVisibility(View.VISIBLE);
        });
        // Closing hides the detail content and shows the open row again, which returns the row to
        // its bound state.
        viewHolder.mCloseLl.setOnClickListener(view -> {
            viewHolder.mContentLl.setVisibility(View.GONE);
            viewHolder.mOpenLl.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds references to every view that onBindViewHolder writes, so no lookups happen during
     * binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Summary fields shown whether the row is expanded or not.
         */
        private TextView mOrderNoTv;
        private TextView mStatusTv;
        private TextView mCreateTimeTv;
        private TextView mDiscTimeTv;
        private TextView mCurrentDeptTv;
        private TextView mKgsTv;
        private TextView mCbmTv;

        /**
         * Detail fields inside the expandable content section.
         */
        private TextView mRefNoTv;
        private TextView mOrderTypeTv;
        private TextView mTransportTypeTv;
        private TextView mCustomerNameTv;
        private TextView mMerchantNameTv;
        private TextView mTruckCodeTv;
        private TextView mTruckTypeTv;
        private TextView mActualArrivalTimeTv;
        private TextView mLoadDeptNameTv;
        private TextView mUnloadDeptNameTv;
        private TextView mLoadPointAddTv;
        private TextView mUnloadPointAddTv;

        /**
         * The open row, the detail content, and the close row that toggle the section's
         * visibility.
         */
        private LinearLayout mOpenLl;
        private LinearLayout mContentLl;
        private LinearLayout mCloseLl;


        /**
         * Each view is found once per holder from the item layout ids.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mOrderNoTv = itemView.findViewById(R.id.item_task_details_list_orderNo_tv);
            mStatusTv = itemView.findViewById(R.id.item_task_details_list_status_tv);
            mCreateTimeTv = itemView.findViewById(R.id.item_task_details_list_createTime_tv);
            mDiscTimeTv = itemView.findViewById(R.id.item_task_details_list_discTime_tv);
            mCurrentDeptTv = itemView.findViewById(R.id.item_task_details_list_currentDept_tv);
            mKgsTv = itemView.findViewById(R.id.item_task_details_list_loadedKgs_tv);
            mCbmTv = itemView.findViewById(R.id.item_task_details_list_loadedCbm_tv);

            mRefNoTv = itemView.findViewById(R.id.item_details_info_linkNo_tv);
            mOrderTypeTv = itemView.findViewById(R.id.item_details_info_orderType_tv);
            mTransportTypeTv = itemView.findViewById(R.id.item_details_info_transportType_tv);
            mCustomerNameTv = itemView.findViewById(R.id.item_details_info_customerName_tv);
            mMerchantNameTv = itemView.findViewById(R.id.item_details_info_merchantName_tv);
            mTruckCodeTv = itemView.findViewById(R.id.item_details_info_truckCode_tv);
            mTruckTypeTv = itemView.findViewById(R.id.item_details_info_truckType_tv);
            mActualArrivalTimeTv = itemView.findViewById(R.id.item_details_info_actualArrivalTime_tv);
            mLoadDeptNameTv = itemView.findViewById(R.id.item_details_info_loadDeptName_tv);
            mUnloadDeptNameTv = itemView.findViewById(R.id.item_details_info_unloadDeptName_tv);
            mLoadPointAddTv = itemView.findViewById(R.id.item_details_info_loadPointAdd_tv);
            mUnloadPointAddTv = itemView.findViewById(R.id.item_details_info_unloadPointAdd_tv);

            // The open and close rows act as the toggle buttons around the content section.
            mOpenLl = itemView.findViewById(R.id.item_details_info_open_ll);
            mContentLl = itemView.findViewById(R.id.item_details_info_content_ll);
            mCloseLl = itemView.findViewById(R.id.item_details_info_close_ll);
        }
    }
}
