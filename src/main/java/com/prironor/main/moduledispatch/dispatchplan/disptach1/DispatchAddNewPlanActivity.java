/*
 * Builds a new delivery task from three spinners: truck, driver and dispatcher. On start it asks
 * the presenter for the driver, truck and dispatcher lists, with dispatchers scoped to the
 * logged-in user's department. Each list comes back through a show method that prepends a blank
 * entry and binds the list to its spinner. Each spinner's listener copies the chosen bean's fields
 * into the single shared CreateDeliveryerTaskParam and the matching text views, or clears them
 * when the blank entry is chosen. The confirm button hands that accumulated param to the presenter
 * unchanged.
 */
package com.prironor.main.moduledispatch.dispatchplan.disptach1;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import java.util.List;

public class DispatchAddNewPlanActivity extends BaseActivity<DispatchAddNewPlan1Presenter>
        implements DispatchAddNewPlan1Contract.View {

    /**
     * Truck picker; choosing an item fills the type, weight and volume views below and the truck
     * fields of the task.
     */
    private Spinner mTruckCodeAutv;
    private TextView mTruckTypeTv;
    private TextView mTruckWeightLimitTv;//净重
    private TextView mTruckCubeLimitTv;//体积
    private Spinner mDriverSpn;
    private EditText mDriverMobileEt;
    private Spinner mDispatcherSpn;//调度员
    private EditText mDispatcherMobileEt;
    private Button mConfirmBtn;
    UserBean mUserBean;
    /**
     * Accumulates the task being built; each spinner listener owns its own group of fields, and
     * the confirm button submits the object as it stands, so a group left on the blank entry is
     * sent as null.
     */
    CreateDeliveryerTaskParam mCreateDeliveryerTaskParam;
    /**
     * Query objects reused across calls; getDriverParam and getTruckParam overwrite their paging
     * fields each time before returning them.
     */
    GetDriverParam mDriverParam;
    GetTruckParam mTruckParam;

    @Override
    protected void initPresenter() {
        // The params are created before the presenter and before any listener is attached, so they
        // exist whenever something first reads them.
        mCreateDeliveryerTaskParam = new CreateDeliveryerTaskParam();
        mDriverParam = new GetDriverParam();
        mTruckParam = new GetTruckParam();
        mPresenter = new DispatchAddNewPlan1Presenter(this);
        // Logged-in user read from shared preferences; initView reads its department id, so
        // initView depends on this having run first.
        mUserBean = SharedPreferencesUser.getInstance().getUser(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_add_new_plan;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新建派送任务");
        initLayoutView();
        // The three requests are independent; each reply arrives through the matching show method
        // below.
        mPresenter.getDriverData();
        mPresenter.getTruckNumData();
        // Dispatchers are looked up by the user's department id, with null as the first argument.
        mPresenter.getDispatcherData(null, mUserBean.getDeptId());
    }

    /**
     * 初始化界面布局中的控件
     */
    private void initLayoutView() {
        mTruckCodeAutv = findViewById(R.id.dispatch_new_plan_truckCode_spn);
        mTruckTypeTv = findViewById(R.id.dispatch_new_plan_truckType_tv);
        mTruckWeightLimitTv = findViewById(R.id.dispatch_new_plan_truckWeightLimit_tv);
        mTruckCubeLimitTv = findViewById(R.id.dispatch_new_plan_truckCubeLimit_tv);
        mDriverSpn = findViewById(R.id.dispatch_new_plan_driver_spn);
        mDriverMobileEt = findViewById(R.id.dispatch_new_plan_driverMobile_et);
        mDispatcherSpn = findViewById(R.id.dispatch_new_plan_dispatcher_spn);
        mDispatcherMobileEt = findViewById(R.id.dispatch_new_plan_dispatcherMobile_et);
        mConfirmBtn = findViewById(R.id.dispatch_new_plan_confirm_btn);
    }

    @Override
    protected void initEvent() {
        // 选择司机
        mDriverSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the blank entry inserted by showDriverData, so any other position
                // holds a real DriverBean.
                if (position != 0) {
                    DriverBean driverBean = (DriverBean) parent.getItemAtPosition(position);
                    mDriverMobileEt.setText(driverBean.getDriverMobile());
                    mCreateDeliveryerTaskParam.setDriverId(driverBean.getDriverId());
                    mCreateDeliveryerTaskParam.setDriverName(driverBean.getDriverName());
                    mCreateDeliveryerTaskParam.setDriverMobile(driverBean.getDriverMobile());
                } else {
                    // Choosing the blank entry clears the mobile field and all three driver fields
                    // of the task, so a task submitted now carries no driver.
                    mDriverMobileEt.setText("");
                    mCreateDeliveryerTaskParam.setDriverId(null);
                    mCreateDeliveryerTaskParam.setDriverName(null);
                    mCreateDeliveryerTaskParam.setDriverMobile(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 选择调度员
        mDispatcherSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same scheme as the driver spinner: the chosen dispatcher's emp id, name and
                // mobile become the task's deliveryer fields.
                if (position != 0) {
                    DispatcherBean dispatcherBean = (DispatcherBean) parent.getItemAtPosition(position);
                    mDispatcherMobileEt.setText(dispatcherBean.getEmpMobile());
                    mCreateDeliveryerTaskParam.setDeliveryerId(dispatcherBean.getEmpId());
                    mCreateDeliveryerTaskParam.setDeliveryerMobile(dispatcherBean.getEmpMobile());
                    mCreateDeliveryerTaskParam.setDeliveryerName(dispatcherBean.getEmpName());
                } else {
                    mDispatcherMobileEt.setText("");
                    mCreateDeliveryerTaskParam.setDeliveryerId(null);
                    mCreateDeliveryerTaskParam.setDeliveryerMobile(null);
                    mCreateDeliveryerTaskParam.setDeliveryerName(null);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 选择车牌号
        mTruckCodeAutv.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != 0) {
                    TruckBean truckBean = (TruckBean) parent.getItemAtPosition(position);
                    mTruckTypeTv.setText(truckBean.getTruckTypeName());
                    // Concatenating with an empty string turns the volume and weight limits into
                    // display text; neither value is copied into the task param.
                    mTruckCubeLimitTv.setText("" + truckBean.getLoadCbm());//车辆限额-体积
                    mTruckWeightLimitTv.setText("" + truckBean.getLoadKgs());//车辆限额-净重
                    // Only the truck code and truck type id go into the task; the type name is
                    // shown but not sent.
                    mCreateDeliveryerTaskParam.setTruckCode(truckBean.getTruckCode());
                    mCreateDeliveryerTaskParam.setTruckType(truckBean.getTruckTypeId());
                } else {
                    mTruckTypeTv.setText("");
                    mTruckCubeLimitTv.setText("");//车辆限额-体积
                    mTruckWeightLimitTv.setText("");//车辆限额-净重
                    mCreateDeliveryerTaskParam.setTruckCode(null);//车牌号
                    mCreateDeliveryerTaskParam.setTruckType(null);//车型
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // 点击制单
        mConfirmBtn.setOnClickListener(view -> {
            // Taps for which ViewUtil.isFastClick() returns true are ignored and send nothing.
            if (ViewUtil.isFastClick()) return;
            // No field is checked here; whatever the param holds, including nulls from blank
            // selections, is passed to the presenter.
            mPresenter.cerateDeliveryerTask(mCreateDeliveryerTaskParam);
        });

    }

    @Override
    public void showTruckNumData(List<TruckBean> truckBeanList) {
        // Inserts a bean whose code is a single space at index 0 of the given list itself, so the
        // spinner's first row is blank and every real truck sits one position later; the
        // listener's position 0 check depends on this.
        TruckBean noValueBean = new TruckBean();
        noValueBean.setTruckCode(" ");
        truckBeanList.add(0, noValueBean);
        SpinnerUtil.initObjectSpinnerAdapter(mTruckCodeAutv, truckBeanList, this);
    }

    @Override
    public void showDriverData(List<DriverBean> driverBeanList) {
        // Same blank first row as for trucks, here with a space as the driver name; the passed
        // list is modified in place.
        DriverBean noValueBean = new DriverBean();
        noValueBean.setDriverName(" ");
        driverBeanList.add(0, noValueBean);
        SpinnerUtil.initObjectSpinnerAdapter(mDriverSpn, driverBeanList, this);
    }

    @Override
    public void showDispatcherData(List<DispatcherBean> dispatcherBeanList) {
        // Blank first row for dispatchers, set through the employee name.
        DispatcherBean noValueBean = new DispatcherBean();
        noValueBean.setEmpName(" ");
        dispatcherBeanList.add(0, noValueBean);
        SpinnerUtil.initObjectSpinnerAdapter(mDispatcherSpn, dispatcherBeanList, this);
    }

    @Override
    public GetDriverParam getDriverParam() {
        // Resets active to 1, page to 1 and page size to 1000 on every call, so the shared object
        // always yields the same query.
        mDriverParam.setActive(1);
        mDriverParam.setPageNum(1);
        mDriverParam.setPageSize(1000);
        return mDriverParam;
    }

    @Override
    public GetTruckParam getTruckParam() {
        // Same fixed query as getDriverParam, applied to the truck param.
        mTruckParam.setActive(1);
        mTruckParam.setPageNum(1);
        mTruckParam.setPageSize(1000);
        return mTruckParam;
    }
}
