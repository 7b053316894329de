/*
 * Creates a dispatch task for the order numbers passed in the launching intent. The destination
 * department and the truck plate are chosen through auto-complete lookups. Choosing a suggested
 * plate asks the presenter for that truck, and setTruckBeanInfo fills the driver fields and the
 * shared CreateTaskParam. Saving checks only that a plate is entered before calling
 * insertDispatchHdr, and getCreateTaskParam hands out the parameter with the current plate filled
 * in. createSuccess closes the screen.
 */
package com.prironor.tms.moduledispatchmanage.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.contract.CreateTaskContract;
import com.prironor.tms.moduledispatchmanage.param.CreateTaskParam;
import com.prironor.tms.moduledispatchmanage.presenter.CreateTaskPresenter;

public class CreateTaskActivity extends BaseActivity<CreateTaskPresenter> implements CreateTaskContract.View {

    /**
     * Order numbers from the orderNos extra; null when there is no intent or no extra, and copied
     * into every fresh CreateTaskParam.
     */
    private String mOrderNos;
    /**
     * Collects what gets saved: order numbers at creation, driver and truck-type data from a
     * picked truck, and the plate at read time.
     */
    private CreateTaskParam mParam;
    private EditText mTaskNoEt;
    private AutoEditTextView mDestAuto;
    private EditText mDriverEt;
    private EditText mDriverMobileEt;
    private Button mSaveBtn;
    private AutoCompleteTextView mTruckCodeAuto;

    @Override
    protected void initPresenter() {
        mPresenter = new CreateTaskPresenter(this);
        // Without an intent or extra, mOrderNos stays null and is still set on the parameter.
        if (getIntent() != null){
            mOrderNos = getIntent().getStringExtra("orderNos");
        }
        mParam = new CreateTaskParam();
        mParam.setOrderNos(mOrderNos);
    }

    @Override
    protected int initLayout() {
        return R.layout.act_create_task;
    }

    @Override
    protected void initView() {
        setToolbarTitle("创建任务");
        mTaskNoEt = findViewById(R.id.create_task_taskNo_et);
        mDestAuto = findViewById(R.id.create_task_dest_et);
        mTruckCodeAuto = findViewById(R.id.create_task_truck_code_et);
        mDriverEt = findViewById(R.id.create_task_truck_driver_et);
        mDriverMobileEt = findViewById(R.id.create_task_truck_driver_mobile_et);
        mSaveBtn = findViewById(R.id.create_task_save_btn);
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
                AccessUtil.getDeptNameByQry(CreateTaskActivity.this, mDestAuto);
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
                // Every text change reruns the truck code lookup to refresh the suggestions.
                // Details of a previously picked truck no longer apply once the plate changes.
                mParam = new CreateTaskParam();
                mParam.setOrderNos(mOrderNos);
                mDriverEt.setText("");
                mDriverMobileEt.setText("");
                AccessUtil.getTruckCodeByQry(getBaseContext(), mTruckCodeAuto);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTruckCodeAuto.setOnItemClickListener((parent, view, position, id) -> {
            // Picking a suggestion first puts its text in the field, which fires the watcher above
            // and resets mParam. The truck details requested here therefore land on the fresh
            // parameter, keyed by the untrimmed plate text.
            mPresenter.getTruckBeanByTruckCode(mTruckCodeAuto.getText().toString());
        });
        /// 保存按钮
        mSaveBtn.setOnClickListener(view -> {
            // Taps inside the fast-click window are dropped, so one tap sends at most one insert.
            if (ViewUtil.isFastClick()){
                return;
            }
            // Only the plate is checked; a blank or whitespace-only plate shows a toast and
            // nothing is sent.
            if (TextUtils.isEmpty(mTruckCodeAuto.getText().toString().trim())){
                ToastUtil.showToast("数据不能为空！");
                return;
            }
            mPresenter.insertDispatchHdr();
        });
    }

    @Override
    public CreateTaskParam getCreateTaskParam() {
        // The truck code is read from the field each time, so a plate edited after selection is
        // what gets saved. The driver fields come only from a truck picked since the plate last changed.
        mParam.setTruckCode(mTruckCodeAuto.getText().toString().trim());
        return mParam;
    }

    @Override
    public void createSuccess() {
        // Closing the screen is the only success handling.
        finish();
    }

    @Override
    public void setTruckBeanInfo(TruckBean truckBean) {
        // A null bean leaves the fields and parameter as they were, which is cleared if the plate
        // changed since the last pick.
        if (truckBean != null){
            mDriverEt.setText(truckBean.getDriverName());
            mDriverMobileEt.setText(truckBean.getDriverMobile());
            // The driver and truck-type values go into mParam here. getCreateTaskParam never reads
            // the driver edit texts, so typing in them afterwards does not change what is saved.
            mParam.setDriverId(truckBean.getDriverId());
            mParam.setDriverName(truckBean.getDriverName());
            mParam.setDriverMobile(truckBean.getDriverMobile());
            mParam.setTruckTypeId(truckBean.getTruckTypeId());
            mParam.setTruckTypeName(truckBean.getTruckTypeName());
        }
    }
}
