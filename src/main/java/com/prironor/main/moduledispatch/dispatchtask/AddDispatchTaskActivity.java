/*
 * Collects the fields for a new delivery task and submits it through AddDispatchTaskPresenter.
 * Setup loads the logged-in user into the form and asks the presenter for trucks and drivers,
 * which come back through showTruckNumData and showDriverData. The spinner listeners write each
 * choice into one shared CreateDeliveryerTaskParam, and the next button sends that object.
 * goToNextPage then opens DispatchLoadingActivity with the returned delivery id and closes this
 * screen.
 */
package com.prironor.main.moduledispatch.dispatchtask;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.contract.AddDispatchTaskContract;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;
import com.prironor.main.moduledispatch.presenter.AddDispatchTaskPresenter;

import java.util.List;

/**
 * description 新增派送任务
 */

public class AddDispatchTaskActivity extends BaseActivity<AddDispatchTaskPresenter> implements AddDispatchTaskContract.View {
    private Spinner mTruckNumSp;
    private Spinner mDriverSp;
    private EditText mDriverPhoneEt;
    private EditText mDeliveryManEt;
    private EditText mDeliveryManPhoneEt;
    private TextView mTruckTypeTv;
    private TextView mLimitWeightTv;
    private TextView mLimitCubeTv;
    private Button mNextBtn;

    private GetDriverParam mDriverParam;
    private GetTruckParam mTruckParam;
    private UserBean mUserBean;
    /**
     * Filled in step by step: deliveryer fields in initViewLayout, and driver and truck fields in
     * the spinner listeners; the next button sends it as it stands.
     */
    private CreateDeliveryerTaskParam mCreateDeliveryerTaskParam;         //新增派送任务参数
    /**
     * Holds the truck picked last, or the value from before once the placeholder row is chosen
     * again.
     */
    private TruckBean mTruckBean;       //车辆信息

    /**
     * Loads mUserBean and creates the param objects; initViewLayout reads mUserBean and initView
     * calls mPresenter, so this must run before initView.
     */
    @Override
    protected void initPresenter() {
        mPresenter = new AddDispatchTaskPresenter(this);

        mCreateDeliveryerTaskParam = new CreateDeliveryerTaskParam();
        mDriverParam = new GetDriverParam();
        mTruckParam = new GetTruckParam();
        mUserBean = SharedPreferencesUser.getInstance().getUser(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_add_dispatch_task;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增派送任务");
        initViewLayout();

        // Both requests read their filters back from this view through getTruckParam and
        // getDriverParam, and their results come back through showTruckNumData and showDriverData.
        mPresenter.getTruckNumData();
        mPresenter.getDriverData();
    }

    private void initViewLayout() {
        mTruckNumSp = findViewById(R.id.dispatch_truck_num_spinner);
        mTruckTypeTv = findViewById(R.id.dispatch_truck_type_tv);
        mLimitWeightTv = findViewById(R.id.dispatch_limit_weight_tv);
        mLimitCubeTv = findViewById(R.id.dispatch_limit_cube_tv);
        mDriverSp = findViewById(R.id.dispatch_driver_spinner);
        mDriverPhoneEt = findViewById(R.id.dispatch_driver_phone_et);
        mDeliveryManEt = findViewById(R.id.dispatch_delivery_man_et);
        mDeliveryManPhoneEt = findViewById(R.id.dispatch_delivery_phone_et);
        mNextBtn = findViewById(R.id.dispatch_next_step_btn);

        mDeliveryManEt.setText(mUserBean.getEmpName());
        mDeliveryManPhoneEt.setText(mUserBean.getEmpMobile());

        // The deliveryer is always the logged-in user, so these fields are set once here and no
        // spinner changes them.
        mCreateDeliveryerTaskParam.setDeliveryerId(mUserBean.getEmpId());
        mCreateDeliveryerTaskParam.setDeliveryerMobile(mUserBean.getEmpMobile());
        mCreateDeliveryerTaskParam.setDeliveryerName(mUserBean.getEmpName());
    }

    @Override
    protected void initEvent() {
        mDriverSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder row added in showDriverData. Choosing it clears
                // the phone box and sets the driver fields in the param to null. A Spinner also
                // reports its first selection after the adapter is set, which starts the param at
                // null.
                if (position != 0) {
                    DriverBean sidebarMenuInfo = (DriverBean) parent.getItemAtPosition(position);
                    mDriverPhoneEt.setText(sidebarMenuInfo.getDriverMobile());

                    mCreateDeliveryerTaskParam.setDriverId(sidebarMenuInfo.getDriverId());
                    mCreateDeliveryerTaskParam.setDriverName(sidebarMenuInfo.getDriverName());
                    mCreateDeliveryerTaskParam.setDriverMobile(sidebarMenuInfo.getDriverMobile());
                }else {
                    mDriverPhoneEt.setText("");
                    mCreateDeliveryerTaskParam.setDriverId(null);
                    mCreateDeliveryerTaskParam.setDriverName(null);
                    mCreateDeliveryerTaskParam.setDriverMobile(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mTruckNumSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same placeholder rule as the driver spinner. For example, choosing row 2 shows
                // that truck's type, load volume and load weight and stores its code and type id;
                // choosing row 0 blanks all of these.
                if (position != 0) {
                    mTruckBean = (TruckBean) parent.getItemAtPosition(position);
                    mTruckTypeTv.setText(mTruckBean.getTruckTypeName());
                    mLimitCubeTv.setText(mTruckBean.getLoadCbm() + "");
                    mLimitWeightTv.setText(mTruckBean.getLoadKgs() + "");

                    mCreateDeliveryerTaskParam.setTruckCode(mTruckBean.getTruckCode());
                    mCreateDeliveryerTaskParam.setTruckType(mTruckBean.getTruckTypeId());
                }else {
                    mTruckTypeTv.setText("");
                    mLimitCubeTv.setText("");
                    mLimitWeightTv.setText("");

                    mCreateDeliveryerTaskParam.setTruckCode(null);
                    mCreateDeliveryerTaskParam.setTruckType(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        mNextBtn.setOnClickListener(v -> {
            // A second tap that comes too soon after the first is dropped, so the task is not
            // created twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mCreateDeliveryerTaskParam != null){
                // Only the deliveryer id and the phone text are checked. The phone box is only
                // checked for being non-empty; the param keeps the mobile copied in
                // initViewLayout. Driver and truck fields go out as they are, null when the
                // placeholder is chosen.
                if (mCreateDeliveryerTaskParam.getDeliveryerId() == null){
                    ToastUtil.showToast("请选择派送员！");
                    return;
                }

                if (TextUtils.isEmpty(mDeliveryManPhoneEt.getText().toString())){
                    ToastUtil.showToast("派送员手机不能为空！");
                    return;
                }
            }
            mPresenter.cerateDeliveryerTask(mCreateDeliveryerTaskParam);
        });
    }

    @Override
    public void showTruckNumData(List<TruckBean> truckBeans) {
        // Puts a dummy bean whose code is the prompt text in front of the list, which shifts every
        // real truck up by one. This is why the listener treats position 0 as "nothing chosen".
        // The list is changed in place.
        TruckBean sidebarMenuInfo = new TruckBean();
        sidebarMenuInfo.setTruckCode("请选择");
        truckBeans.add(0, sidebarMenuInfo);
        SpinnerUtil.initObjectSpinnerAdapter(mTruckNumSp, truckBeans, this);
    }

    @Override
    public void showDriverData(List<DriverBean> driverBeans) {
        // Same placeholder rule as the truck list; the dummy driver has only a name, so its id and
        // mobile stay unset.
        DriverBean sidebarMenuInfo = new DriverBean();
        sidebarMenuInfo.setDriverName("请选择");
        driverBeans.add(0, sidebarMenuInfo);
        SpinnerUtil.initObjectSpinnerAdapter(mDriverSp, driverBeans, this);
    }

    @Override
    public void showDispatcherData(List<DispatcherBean> dispatcherBeans) {
        // Adds the placeholder row to the list only; no spinner is bound here.
        DispatcherBean sidebarMenuInfo = new DispatcherBean();
        sidebarMenuInfo.setEmpName("请选择");
        dispatcherBeans.add(0, sidebarMenuInfo);
    }

    @Override
    public void goToNextPage(String deliveryId) {
        // The extra key "deliverId" must match the key DispatchLoadingActivity reads. With an
        // empty id the form still closes, but no loading screen opens.
        if (!TextUtils.isEmpty(deliveryId)){
            Intent intent = new Intent(this, DispatchLoadingActivity.class);
            intent.putExtra("deliverId", deliveryId);
            startActivity(intent);
        }

        finishThis();
    }


    /**
     * Returns the same object on each call and resets it each time: only active drivers, first
     * page, up to 1000 rows in one page.
     */
    @Override
    public GetDriverParam getDriverParam() {
        mDriverParam.setActive(1);
        mDriverParam.setPageNum(1);
        mDriverParam.setPageSize(1000);
        return mDriverParam;
    }

    /**
     * Same filter as getDriverParam, applied to trucks.
     */
    @Override
    public GetTruckParam getTruckParam() {
        mTruckParam.setActive(1);
        mTruckParam.setPageNum(1);
        mTruckParam.setPageSize(1000);
        return mTruckParam;
    }
}
