/*
 * Shows one dispatch's header fields and its order list, loaded by the presenter for the
 * dispatchId read from the launching intent. The request starts in initView and needs mPresenter
 * and mDispatchId set in initPresenter beforehand; the presenter then fills the screen through
 * setDispatchHdrData.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.adapter.TaskDetailsAdapter;
import com.prironor.tms.moduledispatchmanage.contract.TaskDetailsContract;
import com.prironor.tms.moduledispatchmanage.entity.IssueTaskDetailsBean;
import com.prironor.tms.moduledispatchmanage.presenter.TaskDetailsPresenter;

public class TaskDetailsActivity extends BaseActivity<TaskDetailsPresenter> implements TaskDetailsContract.View {

    private TaskDetailsAdapter mAdapter;
    private String mDispatchId;

    private RecyclerView mRv;
    private TextView mNoTv;
    private TextView mStatusTv;
    private TextView mDestTv;
    private TextView mTruckCodeTv;
    private TextView mDriverMobileTv;

    @Override
    protected void initPresenter() {
        mPresenter = new TaskDetailsPresenter(this);
        if (getIntent() != null){
             // The key dispatchId matches the extra TaskManageFragment puts when a row is opened.
             mDispatchId = getIntent().getStringExtra("dispatchId");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.act_task_details;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("任务详情");

        mRv = (RecyclerView) findViewById(R.id.task_details_rv);
        mNoTv = (TextView) findViewById(R.id.task_details_title_no_tv);
        mStatusTv = (TextView) findViewById(R.id.task_details_title_status_tv);
        mDestTv = (TextView) findViewById(R.id.task_details_dest_tv);
        mTruckCodeTv = (TextView) findViewById(R.id.task_details_truck_code_tv);
        mDriverMobileTv = (TextView) findViewById(R.id.task_details_driver_mobile_tv);

        mRv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // With no id nothing is requested and the views keep their layout text.
        if (!TextUtils.isEmpty(mDispatchId)){
            mPresenter.selectDispatchHdrByRuleId(mDispatchId);
        }
    }

    @Override
    public void setDispatchHdrData(IssueTaskDetailsBean data) {
        if (data == null) return;
        // The adapter is attached only when there is at least one order; with none the list gets
        // no adapter and stays empty.
        if (data.getDispatchOrders() != null && data.getDispatchOrders().size() != 0){
            mAdapter = new TaskDetailsAdapter(this, data.getDispatchOrders());
            mRv.setAdapter(mAdapter);
        }

        mNoTv.setText(data.getDispatchNo());
        mStatusTv.setText(data.getDispatchStatusValue());
        // Destination, truck and driver values go through CommonUtil.judgmentTxtValue before
        // display, while the number and status are set as received.
        mDestTv.setText(CommonUtil.judgmentTxtValue(data.getDiscDeptName()));
        mTruckCodeTv.setText(CommonUtil.judgmentTxtValue(data.getTruckCode()));
        // Driver name and mobile share one view, separated by two spaces.
        mDriverMobileTv.setText(CommonUtil.judgmentTxtValue(data.getDriverName()) + "  " + CommonUtil.judgmentTxtValue(data.getDriverMobile()));
    }
}
