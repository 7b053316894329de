/*
 * Runs a form that creates a new transport task or edits an existing one: it collects the
 * destination, truck, driver, amounts, transport type and an ordered route of intermediate
 * departments. The activity reads the mode from the launching intent in initPresenter, and in edit
 * mode it asks the presenter for the saved task, which comes back through setTransportHdr. The
 * presenter calls the view's setters with lookup results, and on confirm the mode decides between
 * its create and edit calls. Route data is held as a load entry, a list of stops and a destination
 * entry, which are joined into one list for display. Hardware scan broadcasts and camera scans
 * both go through executeByScanCode, and broadcast scanning is started in onResume and stopped in
 * onPause.
 */
package com.prironor.main.moduletransport.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.autocomplete.SearchPupItenAdapter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckDataBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportRoutePlaceAdapter;
import com.prironor.main.moduletransport.contract.TransportCreateContract;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportRoute;
import com.prironor.main.moduletransport.entity.param.TransportChargeParam;
import com.prironor.main.moduletransport.presenter.TransportCreatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 *   描述：创建任务单
 */
public class TransportCreateActivity extends BaseActivity<TransportCreatePresenter> implements TransportCreateContract.View {

    /**
     * True means create and false means edit. It is set once in initPresenter and then read by
     * initView for the title, the button text and whether to fetch an existing task.
     */
    private boolean isCreateTransport = false;
    private EditText mRemarkEt, mAmountFareEt, mAmountArrivedEt, mAmountRemainEt;
    private AutoCompleteTextView mDiscPlaceNameAutv, mTruckCodeAutv, mDriverAutv, mDriverMobileAutv;
    private AutoCompleteTextView mRoutePlaceNameAutv;
    private Spinner mTransportTypeSp;
    private ImageView mTruckCodeScanIv;

    private RecyclerView mRoutePlaceNameRv;
    private Button mAddRoutePlaceBtn, mConfirmBtn;

    private TransportRoutePlaceAdapter mAdapter;
    /**
     * Holds the task loaded in edit mode. In edit mode getTransport writes the form values back
     * into this same object, so it must be set by setTransportHdr before the user confirms.
     */
    private TransportHdr mEditTransportHdr;
    /**
     * Replaced only when the presenter returns a non-empty list.
     */
    private List<ChargeModeBean> mChargeModeList;

    //始发地name,id
    private String mLoadPlaceName;
    /**
     * Taken from the logged-in user's department in initView and never reassigned, so getTransport
     * always submits the user's department as the load place.
     */
    private String mLoadPlaceDeptId;

    //所有的routePlaceName
    private TransportRoute mTransportRouteLoad = new TransportRoute();
    private TransportRoute mTransportRouteDisc = new TransportRoute();
    /**
     * Holds only the intermediate stops; the load and destination entries are kept in the two
     * fields above and placed around this list when it is displayed. The presenter reads this same
     * list through getTransportRouteList.
     */
    private List<TransportRoute> mTransportRouteList = new ArrayList<>();
    //用于显示在 recycle 上的route 数据
    private List<TransportRoute> mRouteList = new ArrayList<>();

    //修改任务单时的任务单id
    private String mEidtTransportId;

    /**
     * Created in initPresenter and passed to the presenter together with the receiver below.
     */
    private ScanManager mScanManager;

    /**
     * On each broadcast it reads the latest result from mScanManager instead of from the intent's
     * extras.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String scanResult = mScanManager.getScanResult();
            executeByScanCode(scanResult);
        }
    };

    /***
     * 处理扫码结果
     * @param scanCode 条码号
     */
    private void executeByScanCode(String scanCode) {
        // The kind of code decides the action: order and package codes only show a toast pointing
        // to another screen, transport numbers are ignored, and truck codes are looked up by the
        // presenter. Any other value matches no case and does nothing.
        int barcodeType = BarcodeType.barcodeType(scanCode);
        switch (barcodeType) {
            case BarcodeType.ORDER:
            case BarcodeType.PACKAGE:
                ToastUtil.showToast("请到[发车确认]页面扫描配载");
                break;
            case BarcodeType.TRANSPORT_NO:
                break;
            case BarcodeType.TRUCK:
                mPresenter.getTruckByUniqueMark(scanCode);
                break;
        }

    }

    /**
     * Sets isCreateTransport and mEidtTransportId, which initView relies on being set already.
     */
    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        mPresenter = new TransportCreatePresenter(this, mScanManager, mScanFinishReceiver);

        Intent intent = getIntent();
        // Defaults to false, so an intent without this extra opens edit mode. The task id is then
        // read from the extra keyed by the TransportHdr class name.
        isCreateTransport = intent.getBooleanExtra("Z.01.02.11.03", false);
        if (!isCreateTransport) {
            mEidtTransportId = intent.getStringExtra(TransportHdr.class.getName());
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_create;
    }

    @Override
    protected void initView() {
        setToolbarTitle(isCreateTransport ? "任务创建" : "任务修改");
        initViewLayout();

        // The load entry starts as the user's department. In edit mode setTransportHdr later
        // overwrites this route entry with the saved load place.
        UserBean user = SharedPreferencesUser.getInstance().getUser(X.app());
        mTransportRouteLoad.setRoutePlaceName(user.getDeptName());
        mTransportRouteLoad.setRoutePlaceId(user.getDeptId());

        mLoadPlaceName = user.getDeptName();
        mLoadPlaceDeptId = user.getDeptId();

        mConfirmBtn.setText(isCreateTransport ? "创建" : "修改");

        // A horizontal list shows the route as a left-to-right chain of load, stops and
        // destination.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRoutePlaceNameRv.setLayoutManager(layoutManager);
        mAdapter = new TransportRoutePlaceAdapter(mRoutePlaceNameRv);
        mRoutePlaceNameRv.setAdapter(mAdapter);
        //如果是修改
        if (!isCreateTransport) {
            // The result arrives asynchronously through setTransportHdr.
            mPresenter.getTransportById(mEidtTransportId);
        }
        // Charge modes are requested in both modes.
        mPresenter.selectChargeModeListByChargeType();
    }

    private void initViewLayout() {
        mDiscPlaceNameAutv = findViewById(R.id.transport_create_discPlaceName_autv);
        mTruckCodeAutv = findViewById(R.id.transport_create_truckCode_autv);
        mTruckCodeScanIv = findViewById(R.id.transport_create_truckCodeScan_iv);
        mTransportTypeSp = findViewById(R.id.transport_create_transport_type_spn);
        mDriverAutv = findViewById(R.id.transport_create_driver_autv);
        mDriverMobileAutv = findViewById(R.id.transport_create_driver_mobile_autv);
        mAmountFareEt = findViewById(R.id.transport_create_amountFare_et);
        mAmountArrivedEt = findViewById(R.id.transport_create_amountArrived_et);
        mAmountRemainEt = findViewById(R.id.transport_create_amountRemain_et);
        mRemarkEt = findViewById(R.id.transport_create_remark_et);

        mRoutePlaceNameAutv = findViewById(R.id.transport_create_routePlaceName_autv);
        mRoutePlaceNameRv = findViewById(R.id.transport_create_route_place_rv);

        mAddRoutePlaceBtn = findViewById(R.id.transport_create_route_add_btn);
        mConfirmBtn = findViewById(R.id.transport_create_confirm_btn);
    }

    @Override
    public void setTransportHdr(TransportHdr transportHdr) {
        mEditTransportHdr = transportHdr;
        mDiscPlaceNameAutv.setText(mEditTransportHdr.getDiscPlaceName());
        mTruckCodeAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getTruckCode()));
        mDriverAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getDriverName()));
        mDriverMobileAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getDriverMobile()));
        // The prepay amount goes into the fare field and the remain amount into the remain field;
        // getTransport writes these fields back as AmountGlf and AmountJbf.
        mAmountFareEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getPrepayAmount()));
        mAmountArrivedEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getArrivedAmount()));
        mAmountRemainEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getRemainAmount()));
        mRemarkEt.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getTransportRemark()));
        // Selects index 0 when the type code equals "12501" and index 1 otherwise, so the spinner
        // needs at least two entries.
        mTransportTypeSp.setSelection("12501".equals(mEditTransportHdr.getTransportType()) ? 0 : 1);
        mTransportRouteLoad.setRoutePlaceName(CommonUtil.judgmentTxtValue(mEditTransportHdr.getLoadPlaceName()));
        mTransportRouteLoad.setRoutePlaceId(CommonUtil.judgmentTxtValue(mEditTransportHdr.getLoadPlaceId()));
        mTransportRouteDisc.setRoutePlaceName(mEditTransportHdr.getDiscPlaceName());
        mTransportRouteDisc.setRoutePlaceId(mEditTransportHdr.getDiscPlaceId());
        List<TransportRoute> routeList = mEditTransportHdr.getTransportDtlList();
        if (routeList != null) {
            // Saved stops are appended to the stop list, so removal and duplicate checks also
            // apply to them.
            mTransportRouteList.addAll(routeList);
        }
        initRotePlaceRv();
    }

    @Override
    protected void initEvent() {
        //权限请求器
        RxPermissions rxPermissions = new RxPermissions(this);

        mTruckCodeAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Every text change, including setText calls from code, starts a presenter search.
                // Results arrive in setTruckDataList.
                mPresenter.selectTruckListByKeyStatusControls(mTruckCodeAutv.getText().toString());
            }
        });

        mTruckCodeAutv.setOnItemClickListener((adapterView, view, i, l) -> {
            // The cast holds because setTruckDataList fills the dropdown with TruckDataBean items.
            // Picking one fills in the driver and mobile from that record.
            TruckDataBean truckDataBean = (TruckDataBean) adapterView.getItemAtPosition(i);
            if (truckDataBean != null) {
                setViewDriverAndDriverMobile(truckDataBean.getDriverName(), truckDataBean.getDriverMobile());
            }

        });
        mDiscPlaceNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAutv);
            }
        });
        mDiscPlaceNameAutv.setOnItemClickListener((adapterView, view, i, l) -> {
            // The id is resolved from the text now in the view. If it is empty, the transport
            // type, destination entry and route display are left unchanged.
            String discPlaceId = AccessUtil.getDeptIdByName(mDiscPlaceNameAutv);
            if (!TextUtils.isEmpty(discPlaceId)) {
                // The transport type lookup needs both the load department and the chosen
                // destination.
                mPresenter.selectTransportType(mLoadPlaceDeptId, discPlaceId);
                mTransportRouteDisc.setRoutePlaceId(discPlaceId);
                mTransportRouteDisc.setRoutePlaceName(mDiscPlaceNameAutv.getText().toString());
                initRotePlaceRv();
            }
        });
        mDriverAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(getBaseContext(), mDriverAutv);
            }
        });

        // The mobile number is requested from the presenter using the selected driver name.
        mDriverAutv.setOnItemClickListener((adapterView, view, i, l) -> mPresenter.getDriverMobile(mDriverAutv.getText().toString()));

        mRoutePlaceNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mRoutePlaceNameAutv);
            }
        });

        mTruckCodeScanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera permission is requested on every tap, and the subscription is kept in
                // compositeDisposable instead of being dropped.
                Disposable disposable = rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                // Request code 1001 is the one that onActivityResult matches.
                                startActivityForResult(intent, 1001);
                            } else {
                                ToastUtil.showToast("未授权");
                            }
                        });
                compositeDisposable.add(disposable);
            }
        });

        mAddRoutePlaceBtn.setOnClickListener(view -> {
            // Quick repeated taps are ignored, so one burst of clicks adds at most one stop.
            if (ViewUtil.isFastClick()) {
                return;
            }

            // The input is cleared only after a stop is added, so a rejected name stays in place
            // for correction.
            boolean isSuccess = initAddRoutePlaceDate();
            if (isSuccess) {
                initRotePlaceRv();
                mRoutePlaceNameAutv.setText("");
            }
        });

        mConfirmBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (isCreateTransport) {
                mPresenter.createTransport();
            } else {
                mPresenter.editTransport();
            }
        });

        // Removes the first stop whose name matches the tapped row. The add check keeps new stop
        // names unique, so there is one match at most. A tap on the load or destination row
        // removes nothing unless a stop shares its name, but the list is still redrawn.
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.transport_route_delete_iv) {
                TransportRoute transportRoute = mAdapter.getData().get(i);
                for (int j = 0; j < mTransportRouteList.size(); j++) {
                    if (mTransportRouteList.get(j).getRoutePlaceName()
                            .equals(transportRoute.getRoutePlaceName())) {
                        mTransportRouteList.remove(j);
                        break;
                    }
                }
                initRotePlaceRv();
            }
        });
    }


    /**
     * In create mode it builds a new header with AutoVoyage "1" and BackVoyage "0". In edit mode
     * it changes the loaded header in place, so the fields of mEditTransportHdr that the form does
     * not touch are sent unchanged.
     */
    @Override
    public TransportHdr getTransport() {
        TransportHdr transportHdr;
        if (isCreateTransport) {
            transportHdr = new TransportHdr();
            transportHdr.setAutoVoyage("1");
            transportHdr.setBackVoyage("0");
        } else {
            transportHdr = mEditTransportHdr;
        }
        String discPlaceName = mDiscPlaceNameAutv.getText().toString();

        transportHdr.setLoadPlaceName(mLoadPlaceName);
        transportHdr.setLoadPlaceId(mLoadPlaceDeptId);
        transportHdr.setDiscPlaceName(discPlaceName);
        // The id is resolved from the current text, so typed text that matches no department
        // yields whatever AccessUtil returns for an unknown name.
        transportHdr.setDiscPlaceId(AccessUtil.getDeptIdByName(mDiscPlaceNameAutv));

        transportHdr.setTruckCode(mTruckCodeAutv.getText().toString());
        String driverName = mDriverAutv.getText().toString();
        transportHdr.setDriverName(mDriverAutv.getText().toString());
        transportHdr.setDriverMobile(mDriverMobileAutv.getText().toString());

        transportHdr.setDriverId(AccessUtil.getDriverIdByDriverName(driverName));

        // The type code is looked up in the "TransportType" dictionary by the spinner label. The
        // load type depends only on the spinner position: index 0 gives "30401" and any other
        // index gives "30402".
        transportHdr.setTransportType(AccessUtil.getDictionaryCodeByName("TransportType",
                mTransportTypeSp.getSelectedItem().toString()));
        transportHdr.setLoadType(mTransportTypeSp.getSelectedItemPosition() == 0 ? "30401" : "30402");
        transportHdr.setArrivedAmount(mAmountArrivedEt.getText().toString());

        transportHdr.setAmountGlf(mAmountFareEt.getText().toString());
        transportHdr.setAmountJbf(mAmountRemainEt.getText().toString());
        transportHdr.setTransportRemark(mRemarkEt.getText().toString());
        // The total is the sum of fare, arrived and remain, each passed through judgmentCostValue
        // first; for example, 100, 50 and 30 give 180.
        transportHdr.setTotalAmount(BigDecimalUtils.add(CommonUtil.judgmentCostValue(mAmountFareEt.getText().toString()),
                CommonUtil.judgmentCostValue(mAmountArrivedEt.getText().toString()), CommonUtil.judgmentCostValue(mAmountRemainEt.getText().toString())));
        return transportHdr;
    }

    @Override
    public List<TransportRoute> getTransportRouteList() {
        // Returns the live list, so stops added or removed after this call are seen by the caller.
        return mTransportRouteList;
    }

    @Override
    public void startTransportHdr(TransportHdr transportHdr) {
        Intent intent = new Intent(this, TransportLoadingActivity.class);
        Bundle bundle = new Bundle();
        // The header is passed serialized under the TransportHdr class name key. Calling finish
        // right after keeps the back button from returning to this form.
        bundle.putSerializable(TransportHdr.class.getName(), transportHdr);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public void setChargeModeListData(List<ChargeModeBean> chargeModeList) {
        // A null or empty list leaves the previous value in place.
        if (chargeModeList != null && chargeModeList.size() != 0) {
            mChargeModeList = chargeModeList;
        }
    }

    @Override
    public void setTruckDataList(List<TruckDataBean> truckCodeList) {
        // An empty result keeps the old dropdown adapter. A threshold of 1 shows suggestions after
        // the first character.
        if (truckCodeList != null && truckCodeList.size() > 0) {

            SearchPupItenAdapter<TruckDataBean> baseAdapter = new SearchPupItenAdapter<>(getBaseContext(), android.R.layout.simple_dropdown_item_1line,
                    truckCodeList);
            mTruckCodeAutv.setAdapter(baseAdapter);
            mTruckCodeAutv.setThreshold(1);

        }
    }

    @Override
    public void setTruckGDataList(List<String> truckGCodeList) {

    }



    @Override
    public void setTransportHdrBean(TransportHdr transportHdr) {
        String transportType = transportHdr.getTransportType();
        // The name lookup result is not stored or shown.
        AccessUtil.getDictionaryNameByCode(getBaseContext(), transportType);
    }

    @Override
    public void printTransport(TransportHdr transportHdr) {

    }

    /**
     * Feeds the adapter the load entry first, then the stops in the order they were added, then
     * the destination entry.
     */
    private void initRotePlaceRv() {
        mAdapter.clear();
        mRouteList.add(mTransportRouteLoad);
        mRouteList.addAll(mTransportRouteList);
        mRouteList.add(mTransportRouteDisc);
        mAdapter.setData(mRouteList);
    }


    /**
     * 添加配伍流向路线到  recycle
     *
     * @return ： 成功失败
     */
    private boolean initAddRoutePlaceDate() {
        // The checks run in order: the stop must differ from the load name, then from the
        // destination text, then from each existing stop name. After that the load, destination
        // and stop ids must all resolve. For example, with load "A", destination "B" and stop text
        // "A", the first check rejects it.
        String loadPlaceName = mLoadPlaceName;

        String discPlaceName = mDiscPlaceNameAutv.getText().toString();
        String routePlaceName = mRoutePlaceNameAutv.getText().toString();

        if (loadPlaceName.equals(routePlaceName)) {
            ToastUtil.showToast("途径地不允许和起运地一样");
            return false;
        }
        if (discPlaceName.equals(routePlaceName)) {
            ToastUtil.showToast("途径地不允许和运达地一样");
            return false;
        }

        for (int i = 0; i < mTransportRouteList.size(); i++) {
            // Names are compared as exact strings, so a difference in spacing or case is treated
            // as a different department.
            if (mTransportRouteList.get(i).getRoutePlaceName().equals(routePlaceName)) {
                ToastUtil.showToast("该部门不允许重复添加");
                return false;
            }
        }


        String loadPlaceId = mLoadPlaceDeptId;
        // Both endpoint entries are refreshed before the stop is added, so the displayed
        // destination follows the current text even if it was typed instead of picked.
        if (!TextUtils.isEmpty(loadPlaceId)) {
            mTransportRouteLoad.setRoutePlaceId(loadPlaceId);
            mTransportRouteLoad.setRoutePlaceName(mLoadPlaceName);
        } else {
            return false;
        }

        // An unresolved destination or stop returns false without a toast, unlike the name checks
        // above.
        String discPlaceId = AccessUtil.getDeptIdByName(mDiscPlaceNameAutv);
        if (!TextUtils.isEmpty(discPlaceId)) {
            mTransportRouteDisc.setRoutePlaceId(discPlaceId);
            mTransportRouteDisc.setRoutePlaceName(mDiscPlaceNameAutv.getText().toString());
        } else {
            return false;
        }

        //一次添加 一个
        String routePlaceId = AccessUtil.getDeptIdByName(mRoutePlaceNameAutv);
        if (!TextUtils.isEmpty(routePlaceId)) {
            TransportRoute transportRoute = new TransportRoute();
            // Stops added here are flagged with setAddRoute(true); stops loaded in setTransportHdr
            // are not flagged in this class.
            transportRoute.setAddRoute(true);
            transportRoute.setRoutePlaceId(routePlaceId);
            transportRoute.setRoutePlaceName(mRoutePlaceNameAutv.getText().toString());
            mTransportRouteList.add(transportRoute);
        } else {
            return false;
        }

        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera results come back under "SCAN_RESULT_DATA" and take the same path as hardware
        // scans. An empty string or a cancelled scan does nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String truckCode = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(truckCode)) {
                    executeByScanCode(truckCode);
                }
            }
        }
    }

    /**
     * App在前台、当前activity显示时可以接收扫码的广播
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
    }

    /**
     * App在后台/当前activity不显示时不能接收扫码的广播
     */
    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    /**
     * Fills truck, driver and mobile from one record. Setting the truck and driver text fires
     * their text watchers, so the truck search and driver suggestion lookups run again.
     */
    @Override
    public void setViewTruckAndDriver(TruckBean truckBean) {
        mTruckCodeAutv.setText(truckBean.getTruckCode());
        mDriverAutv.setText(truckBean.getDriverName());
        mDriverMobileAutv.setText(truckBean.getDriverMobile());
    }

    @Override
    public void setViewDriverMobile(DriverBean driverBean) {
        // Replaces only the mobile and keeps whatever driver name is in the field.
        mDriverMobileAutv.setText(driverBean.getDriverMobile());
    }

    /**
     * Also called when a truck is picked from the dropdown.
     */
    @Override
    public void setViewDriverAndDriverMobile(String driverName, String driverMobile) {
        mDriverAutv.setText(driverName);
        mDriverMobileAutv.setText(driverMobile);
    }

    @Override
    public List<TransportChargeParam> getTransportChargeList() {
        return null;
    }
}
