/*
 * Details screen for one dispatch, identified by the dispatchId extra. When the id is present,
 * initView asks the presenter for the dispatch header. setDispatchHdrData then fills the order
 * list, the title, and the destination, truck and driver fields. Picking a suggested plate asks
 * the presenter for that truck's driver and mobile, which come back through
 * setViewDriverAndDriverMobile. The issue button sends a status update for this dispatch with a
 * fixed code, and updateSuccess closes the screen.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.adapter.IssueTaskDetailsAdapter;
import com.prironor.tms.moduledispatchmanage.contract.IssueTaskDetailsContract;
import com.prironor.tms.moduledispatchmanage.entity.IssueTaskDetailsBean;
import com.prironor.tms.moduledispatchmanage.presenter.IssueTaskDetailsPresenter;

public class IssueTaskDetailsActivity extends BaseActivity<IssueTaskDetailsPresenter> implements IssueTaskDetailsContract.View {

    /**
     * Null when the screen starts without an intent or without the extra; initView then loads
     * nothing.
     */
    private String mDispatchId;
    private TextView mTitleNoTv;
    private TextView mTitleStatusTv;
    private RecyclerView mRv;
    private IssueTaskDetailsAdapter mAdapter;
    private AutoEditTextView mDestAuto;
    private AutoEditTextView mTruckCodeAuto;
    private EditText mDriverEt;
    private EditText mDriverMobileEt;
    private Button mIssueTaskBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new IssueTaskDetailsPresenter(this);
        if (getIntent() != null){
            mDispatchId = getIntent().getStringExtra("dispatchId");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.act_issue_task_details;
    }

    @Override
    protected void initView() {
        setToolbarTitle("下发任务详情");
        mTitleNoTv = findViewById(R.id.issue_task_details_title_no_tv);
        mTitleStatusTv = findViewById(R.id.issue_task_details_title_status_tv);
        mRv = findViewById(R.id.issue_task_details_rv);
        mDestAuto = findViewById(R.id.issue_task_details_dest_auto);
        mTruckCodeAuto = findViewById(R.id.issue_task_details_truck_code_et);
        mDriverEt = findViewById(R.id.issue_task_details_driver_et);
        mDriverMobileEt = findViewById(R.id.issue_task_details_driver_mobile_et);
        mIssueTaskBtn = findViewById(R.id.issue_task_details_issue_task_btn);

        mRv.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new IssueTaskDetailsAdapter(mRv);
        mRv.setAdapter(mAdapter);

        // The load is requested only after the adapter is attached, so the result has a list to
        // fill; an empty or null id skips it.
        if (!TextUtils.isEmpty(mDispatchId)) {
            mPresenter.selectDispatchHdrByRuleId(mDispatchId);
        }
    }

    @Override
    protected void initEvent() {

        /// 目的部门
        mDestAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke reruns the department lookup against the auto-complete field.
                AccessUtil.getDeptNameByQry(IssueTaskDetailsActivity.this, mDestAuto);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /// 车牌号
        mTruckCodeAuto.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Unlike the create screen, a plate change here does not clear the driver fields;
                // they change only when a suggestion is picked. Once these watchers are
                // registered, the setText calls in setDispatchHdrData fire them too, so loading a
                // dispatch also runs both lookups.
                AccessUtil.getTruckCodeByQry(getBaseContext(), mTruckCodeAuto);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTruckCodeAuto.setOnItemClickListener((parent, view, position, id) -> {
            // Picking a suggestion places its text in the field before this runs, so the lookup
            // uses the chosen plate.
            mPresenter.getDriverAndDriverMobileByTruckCode(mTruckCodeAuto.getText().toString());
        });
        /// 下发任务单按钮
        mIssueTaskBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // Only the dispatch id and the fixed status code are sent; the destination, truck and
            // driver values on screen are not passed with this call.
            mPresenter.updateDispatchHdrDispatchStatus(mDispatchId,"68801");
        });
    }

    @Override
    public void setViewDriverAndDriverMobile(String driver, String driverMobile) {
        mDriverEt.setText(driver);
        mDriverMobileEt.setText(driverMobile);
    }

    @Override
    public void updateSuccess() {
        finish();
    }

    @Override
    public void setDispatchHdrData(IssueTaskDetailsBean issueTaskDetailsBean) {
        if (issueTaskDetailsBean != null) {
            // The adapter is replaced only with a non-empty list; a null or empty order list keeps
            // whatever it already shows.
            if (issueTaskDetailsBean.getDispatchOrders() != null && issueTaskDetailsBean.getDispatchOrders().size() != 0) {
                mAdapter.setData(issueTaskDetailsBean.getDispatchOrders());
            }
            mTitleNoTv.setText(issueTaskDetailsBean.getDispatchNo());
            mTitleStatusTv.setText(issueTaskDetailsBean.getDispatchStatusValue());
            mDestAuto.setText(CommonUtil.judgmentTxtValue(issueTaskDetailsBean.getDiscDeptName()));
            mTruckCodeAuto.setText(CommonUtil.judgmentTxtValue(issueTaskDetailsBean.getTruckCode()));
            mDriverEt.setText(CommonUtil.judgmentTxtValue(issueTaskDetailsBean.getDriverName()));
            mDriverMobileEt.setText(CommonUtil.judgmentTxtValue(issueTaskDetailsBean.getDriverMobile()));
        }
    }
}
