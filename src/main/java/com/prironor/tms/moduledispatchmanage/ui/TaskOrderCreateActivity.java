/*
 * Runs the form that creates a new dispatch sub-order or, when an "orderNo" extra arrives, edits
 * an existing one. In edit mode initView asks the presenter to load the order, and the result
 * fills the form through setDispatchOrderInfo. Save calls the presenter's add or edit,
 * getCreateParam turns the form back into a request, and createSuccess closes the screen. The
 * reference number can come from the camera scanner (request 1001) or from hardware scan
 * broadcasts that are active only between onResume and onPause. Load and unload addresses come
 * from a map picker (requests 101 and 102).
 */
package com.prironor.tms.moduledispatchmanage.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.modulebase.ArouterUtil;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.tms.moduledispatchmanage.R;
import com.prironor.tms.moduledispatchmanage.contract.TaskOrderCreateContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;
import com.prironor.tms.moduledispatchmanage.param.TaskOrderCreateParam;
import com.prironor.tms.moduledispatchmanage.presenter.TaskOrderCreatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * 描述：调度单-创建调度单
 */

@Route(path = ArouterUtil.TASK_ORDER_CREATE)
public class TaskOrderCreateActivity extends BaseActivity<TaskOrderCreatePresenter> implements TaskOrderCreateContract.View{

    private EditText mRefNoEt;
    private ImageView mScanIv;
    private NiceSpinner mOrderTypeSpn;
    private NiceSpinner mBusinessTypeSpn;
    private TextView mCustomerNameTv;
    private TextView mMerchantNameTv;
    private AutoEditTextView mTruckCodeAutv;
    private TextView mTruckTypeTv;
    private EditText mRequireArriveTimeEt;
    private ImageView mRequireArriveTimeSelectIv;
    private TextView mRealArriveTimeTv;
    private AutoCompleteTextView mLoadDeptEt;
    private AutoCompleteTextView mUnloadDeptEt;
    private TextView mLoadPointAddTv;
    private ImageView mLoadPointAddSelectIv;
    private TextView mUnloadPointAddTv;
    private ImageView mUnloadPointAddSelectIv;
    private Button mSaveBtn;

    /**
     * Shared with the presenter and read by mScanFinishReceiver when a hardware scan finishes.
     */
    private ScanManager mScanManager;
    /**
     * Both lists are replaced in initView by dictionary queries, and getTypeIndex looks up spinner
     * positions in them.
     */
    private List<String> mOrderTypeList = new ArrayList<>();
    private List<String> mBusinessTypeList = new ArrayList<>();
    /**
     * Set from the chosen truck or the loaded order, and cleared whenever the plate text changes,
     * so it may be null when sent.
     */
    private String mTruckTypeId;

    /**
     * Non-empty means edit mode: the order is loaded in initView, save calls editDispatchOrder,
     * and getCreateParam includes the number.
     */
    private String mOrderNo;

    @Override
    protected void initPresenter() {
        // Created before the presenter because the presenter's constructor receives it.
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, so it already exists when it is passed here.
        mPresenter = new TaskOrderCreatePresenter(this, mScanManager, mScanFinishReceiver);

        if (getIntent() != null) {
            mOrderNo = getIntent().getStringExtra("orderNo");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.act_task_order_create;
    }

    @Override
    protected void initView() {
        setToolbarTitle("创建任务子单");
        // The toolbar shows a text link instead of an icon, and initEvent wires it to the
        // sub-order query list.
        mToolbarOptionIv.setVisibility(View.GONE);
        mToolbarOptionTv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setText("子单查询");

        mRefNoEt = findViewById(R.id.task_order_create_refNo_et);
        mScanIv = findViewById(R.id.task_order_create_scan_iv);

        mOrderTypeSpn = findViewById(R.id.task_order_create_orderType_spn);
        mBusinessTypeSpn = findViewById(R.id.task_order_create_businessType_spn);

        mCustomerNameTv = findViewById(R.id.task_order_create_customerName_tv);
        mMerchantNameTv = findViewById(R.id.task_order_create_merchantName_tv);
        mTruckCodeAutv = findViewById(R.id.task_order_create_truckCode_et);
        mTruckTypeTv = findViewById(R.id.task_order_create_truckType_tv);

        mRequireArriveTimeEt = findViewById(R.id.task_order_create_requireArriveTime_et);
        mRequireArriveTimeSelectIv = findViewById(R.id.task_order_create_requireArriveTime_select_iv);
        mRealArriveTimeTv = findViewById(R.id.task_order_create_realArriveTime_tv);

        mLoadDeptEt = findViewById(R.id.task_order_create_loadDept_et);
        mUnloadDeptEt = findViewById(R.id.task_order_create_unloadDept_et);

        mLoadPointAddTv = findViewById(R.id.task_order_create_loadPointAdd_tv);
        mLoadPointAddSelectIv = findViewById(R.id.task_order_create_loadPointAdd_select_iv);
        mUnloadPointAddTv = findViewById(R.id.task_order_create_unloadPointAdd_tv);
        mUnloadPointAddSelectIv = findViewById(R.id.task_order_create_unloadPointAdd_select_iv);

        mSaveBtn = findViewById(R.id.task_order_create_save_btn);

        //初始化下拉列表
        mOrderTypeList = new DictionaryAccess(this).queryDictionaryName("DispatchOrderType");
        // The dictionary list is attached only when it has entries.
        if (mOrderTypeList != null && mOrderTypeList.size() > 0) {
            mOrderTypeSpn.attachDataSource(mOrderTypeList);
        }
        //默认为货箱订单
        mOrderTypeSpn.setSelectedIndex(getTypeIndex("货箱订单", mOrderTypeList));
        // Order type stays fixed at its default because the spinner is disabled. getTypeIndex
        // returns 0 when "货箱订单" is missing, so the first entry is used.
        mOrderTypeSpn.setEnabled(false);
        mBusinessTypeList = new DictionaryAccess(this).queryDictionaryName("DispatchBusinessType");
        if (mBusinessTypeList != null && mBusinessTypeList.size() > 0) {
            mBusinessTypeSpn.attachDataSource(mBusinessTypeList);
        }
        // Same rule as the order type: "短驳" if present, otherwise index 0. Edit mode can still
        // change the selection in code.
        mBusinessTypeSpn.setSelectedIndex(getTypeIndex("短驳", mBusinessTypeList));
        mBusinessTypeSpn.setEnabled(false);
        //客户网点
        UserBean userBean = SharedPreferencesUser.getInstance().getUser(this);
        if (userBean != null) {
            // The customer is the logged-in user's department name. getCreateParam later resolves
            // this name to a department id and mobile.
            mCustomerNameTv.setText(userBean.getDeptName());
        }

        //编辑
        if (!TextUtils.isEmpty(mOrderNo)) {
            // The loaded order comes back through setDispatchOrderInfo and overwrites the defaults
            // set above.
            mPresenter.queryDispatchOrderByOrderNo(mOrderNo);
        }
    }

    @Override
    protected void initEvent() {

        //选择时间
        mRequireArriveTimeSelectIv.setOnClickListener(v -> {
            // The picked date is written as text into the field, and getCreateParam appends an
            // end-of-day time to it.
            DialogUtil.showDateDialog(getContext(), mRequireArriveTimeEt);
        });

        //地图定位装货地址
        mLoadPointAddSelectIv.setOnClickListener(v -> {
            // The fast-click guard keeps a double tap from opening the map picker twice.
            if (ViewUtil.isFastClick()){
                return;
            }
            // Request code 101 marks the result in onActivityResult as the load address.
            ARouter.getInstance()
                    .build("/map/LocationSuggestActivity")
                    .navigation(this, 101);
        });

        //地图定位卸货地址
        mUnloadPointAddSelectIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // Request code 102 marks the result in onActivityResult as the unload address.
            ARouter.getInstance()
                    .build("/map/LocationSuggestActivity")
                    .navigation(this, 102);
        });

        //扫描二维码
        mScanIv.setOnClickListener(v -> {
            // Camera permission is requested on each tap, and the subscription is kept in the base
            // class's compositeDisposable.
            RxPermissions rxPermissions = new RxPermissions(this);
            compositeDisposable.add(rxPermissions.request("android.permission.CAMERA").subscribe(granted -> {
                if (granted) {
                    // The scan result returns to onActivityResult under code 1001.
                    startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        //车牌号模糊查询
        mTruckCodeAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke to refresh the plate suggestions from the current text.
                // The type of a previously picked truck no longer applies once the plate changes.
                mTruckTypeId = null;
                mTruckTypeTv.setText("");
                AccessUtil.getTruckCodeByQry(getBaseContext(), mTruckCodeAutv);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mTruckCodeAutv.setOnItemClickListener((parent, view, position, id) -> {
            // Only choosing a suggestion fetches the truck and updates mTruckTypeId. Typing a
            // plate by hand leaves the type empty.
            mPresenter.getTruckBeanByTruckCode(mTruckCodeAutv.getText().toString());
        });

        //装货网点模糊查询
        mLoadDeptEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Suggests departments for the typed text. getCreateParam resolves the final text
                // to an id by exact department name.
                AccessUtil.getDeptNameByQry(TaskOrderCreateActivity.this, mLoadDeptEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //卸货网点模糊查询
        mUnloadDeptEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                AccessUtil.getDeptNameByQry(TaskOrderCreateActivity.this, mUnloadDeptEt);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //跳转至查询列表
        mToolbarOptionTv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Opens the query list and finishes this form, so any unsaved input is dropped.
            Intent intent = new Intent(this, TaskOrderListQueryActivity.class);
            startActivity(intent);
            finish();
        });

        mSaveBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Only the reference number is checked here. Every other field is sent as it stands.
            if (TextUtils.isEmpty(mRefNoEt.getText().toString().trim())) {
                ToastUtil.showToast("关联编号不能为空！");
                return;
            }
            // Edit mode keeps the same order number, and otherwise a new order is added.
            if (!TextUtils.isEmpty(mOrderNo)) {
                mPresenter.editDispatchOrder();
            } else {
                mPresenter.addDispatchOrder();
            }
        });
    }

    //获取扫码结果及选择的装卸货地址
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera scan result is trimmed into the reference number, and an empty result changes
        // nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("SCAN_RESULT_DATA");
                if (StringUtils.isEmpty(scanResult)) {
                    return;
                }
                mRefNoEt.setText(scanResult.trim());
            }
        }
        // Only the address text is shown. getCreateParam sends it unless the view still reads
        // "请选择".
        if (resultCode == RESULT_OK && requestCode == 101){
            if (data == null){
                return;
            }
            if (data.getExtras() == null){
                return;
            }
            Bundle bundle = data.getExtras();
            String latitude = bundle.getString("latitude");
            String longitude = bundle.getString("longitude");
            String address = bundle.getString("address");
            mLoadPointAddTv.setText(address);
        }
        // Same handling as 101, but for the unload address view.
        if (resultCode == RESULT_OK && requestCode == 102){
            if (data == null){
                return;
            }
            if (data.getExtras() == null){
                return;
            }
            Bundle bundle = data.getExtras();
            String latitude = bundle.getString("latitude");
            String longitude = bundle.getString("longitude");
            String address = bundle.getString("address");
            mUnloadPointAddTv.setText(address);
        }
    }

    @Override
    public void onResume() {
        // Scanning starts here and stops in onPause, so hardware scans reach this form only while
        // it is in the foreground.
        super.onResume();
        //开启扫描服务
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        //关闭扫描服务
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key event first. If it returns true, the default key handling is
        // skipped.
        boolean flag = mPresenter.onKeyDown(keyCode, event);
        if (flag){
            return flag;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 扫描事件
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fast-click guard also drops scan broadcasts that arrive close together.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The result is read from the shared ScanManager and replaces the reference number
            // without trimming, unlike the camera path.
            String result = mScanManager.getScanResult();
            mRefNoEt.setText(result);
        }
    };

    /**
     * 车牌查询
     */
    @Override
    public void setViewTruckBean(TruckBean bean) {
        // Receives the truck found for the plate chosen from the suggestions.
        mTruckTypeTv.setText(bean.getTruckTypeName());
        mTruckTypeId = bean.getTruckTypeId();
    }

    @Override
    public TaskOrderCreateParam getCreateParam() {
        TaskOrderCreateParam param = new TaskOrderCreateParam();
        param.setRefNo(mRefNoEt.getText().toString().trim());
        //订单类型
        String orderType = AccessUtil.getDictionaryCodeByName(TaskOrderCreateActivity.this, String.valueOf(mOrderTypeSpn.getSelectedItem()), "DispatchOrderType");
        param.setOrderType(orderType);
        //运输类型
        String transportType = AccessUtil.getDictionaryCodeByName(TaskOrderCreateActivity.this, String.valueOf(mBusinessTypeSpn.getSelectedItem()), "DispatchBusinessType");
        param.setTransportType(transportType);
        //客户
        DepartmentAccess access = new DepartmentAccess(this);
        // The customer id and mobile come from the department whose name matches the displayed
        // customer. The lookup runs once for each value.
        param.setCustomerId(access.queryByDeptName(mCustomerNameTv.getText().toString()).getDeptId());
        param.setCustomerMobile(access.queryByDeptName(mCustomerNameTv.getText().toString()).getDeptMobile());
        param.setCustomerName(mCustomerNameTv.getText().toString());
        //商户
        if (!TextUtils.isEmpty(mMerchantNameTv.getText().toString())) {
            param.setMerchantId(access.queryByDeptName(mMerchantNameTv.getText().toString()).getDeptId());
            param.setMerchantName(mMerchantNameTv.getText().toString());
        }
        //车牌
        param.setTruckCode(mTruckCodeAutv.getText().toString().trim());
        param.setTruckTypeId(mTruckTypeId);
        param.setTruckTypeName(mTruckTypeTv.getText().toString());
        //时间
        param.setRequireArriveTime(DateUtil.formatDateUnixFromString(mRequireArriveTimeEt.getText().toString()+ " 23:59:59:999"));
        // Actual arrival is shown only for loaded orders and is sent only when it has text.
        if (!TextUtils.isEmpty(mRealArriveTimeTv.getText().toString())) {
            param.setRealArriveTime(DateUtil.formatDateUnixFromString(mRealArriveTimeTv.getText().toString()+ " 23:59:59:999"));
        }
        //装卸货网点
        param.setLoadDeptId(access.queryByDeptName(mLoadDeptEt.getText().toString()).getDeptId());
        param.setUnloadDeptId(access.queryByDeptName(mUnloadDeptEt.getText().toString()).getDeptId());
        //地址
        if (!"请选择".equals(mLoadPointAddTv.getText().toString())) {
            param.setLoadPointAdd(mLoadPointAddTv.getText().toString());
        }
        if (!"请选择".equals(mUnloadPointAddTv.getText().toString())) {
            param.setUnloadPointAdd(mUnloadPointAddTv.getText().toString());
        }
        if (!TextUtils.isEmpty(mOrderNo)) {
            param.setOrderNo(mOrderNo);
        }

        return param;
    }

    @Override
    public void createSuccess() {
        // After a successful add or edit, the form closes.
        finish();
    }

    @Override
    public void setDispatchOrderInfo(TaskOrderListBean bean) {
        if (bean != null){
            mRefNoEt.setText(bean.getRefNo());
            // Loaded type values are matched against dictionary names, and an unmatched value
            // selects index 0.
            mOrderTypeSpn.setSelectedIndex(getTypeIndex(bean.getOrderTypeValue(), mOrderTypeList));
            mBusinessTypeSpn.setSelectedIndex(getTypeIndex(bean.getTransportTypeValue(), mBusinessTypeList));
            mCustomerNameTv.setText(bean.getCustomerName());
            mMerchantNameTv.setText(bean.getMerchantName());
            // The plate is set before the truck type because the plate watcher clears the type and
            // id on every text change.
            mTruckCodeAutv.setText(bean.getTruckCode());
            mTruckTypeTv.setText(bean.getTruckTypeName());
            mTruckTypeId = bean.getTruckTypeId();
            // Stored Unix times are formatted back to text, and getCreateParam converts that text
            // again on save.
            mRequireArriveTimeEt.setText(DateUtil.formatUnixToString2(bean.getRequireArriveTime()));
            mRealArriveTimeTv.setText(DateUtil.formatUnixToString2(bean.getRealArriveTime()));
            DepartmentAccess access = new DepartmentAccess(this);
            // Stored department ids are turned back into names so the fields match what
            // getCreateParam resolves.
            mLoadDeptEt.setText(access.queryByDeptId(bean.getLoadDeptId()).getDeptName());
            mUnloadDeptEt.setText(access.queryByDeptId(bean.getUnloadDeptId()).getDeptName());
            mLoadPointAddTv.setText(bean.getLoadPointAdd());
            mUnloadPointAddTv.setText(bean.getUnloadPointAdd());
        }
    }

    /**
     * 下拉列表默认选中
     */
    private int getTypeIndex(String name, List<String> nameList) {
        // Returns the index of the first exact match, or 0 for an empty list, a null name or no
        // match. For example, the list ["X","短驳"] with the name "短驳" gives 1.
        if (nameList.size() > 0) {
            for (int i = 0; i < nameList.size(); ++i) {
                if (nameList.get(i).equals(name)) {
                    return i;
                }
            }
        }
        return 0;
    }

}
