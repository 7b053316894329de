/*
 * Screen for creating or editing a transport task header: the user enters the discharge place,
 * truck and trailer codes, driver and mobile, and a list of charges, then picks a print mode. Data
 * loading and saving belong to the presenter. It calls back into the view's setters with lookup
 * results, and on save it reads the header and charges through getTransport and
 * getTransportChargeList. Text entry drives presenter or AccessUtil lookups, and picking a
 * suggestion fills dependent fields. Barcodes come either from the camera ScanActivity or from the
 * scanner broadcast, and both go to executeByScanCode. initView reads the mode and edit id that
 * initPresenter sets, so initPresenter has to run first.
 */
package com.prironor.main.moduletransport.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.autocomplete.SearchPupItenAdapter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.TruckDataBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.adapter.TransportCreateChargeAdapter;
import com.prironor.main.moduletransport.contract.TransportCreateContract;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;
import com.prironor.main.moduletransport.entity.bean.TransportHdr;
import com.prironor.main.moduletransport.entity.bean.TransportRoute;
import com.prironor.main.moduletransport.entity.param.TransportChargeParam;
import com.prironor.main.moduletransport.presenter.TransportCreatePresenter;
import com.prironor.tms.main.moduletruckdriver.ui.DriverInfoEditActivity;
import com.prironor.tms.main.moduletruckdriver.ui.TruckInfoEditActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity acting as the TransportCreateContract view. It also handles clicks for the add-truck,
 * add-driver, add-charge and save controls through its own onClick.
 */
public class TransportCreateNewActivity extends BaseActivity<TransportCreatePresenter>
        implements TransportCreateContract.View, View.OnClickListener {

    /**
     * Request code for the charge editor. The camera scan uses the literal 1001 in both
     * startActivityForResult and onActivityResult, so the two codes must stay distinct.
     */
    private static final int ADD_CHARGE_REQUEST_CODE = 1002;
    private TextView mTransportTypeTv;
    private AutoCompleteTextView mDiscPlaceNameAutv;
    private AutoCompleteTextView mTruckCodeAutv;
    private AutoCompleteTextView mTruckGCodeAutv;
    private AutoCompleteTextView mDriverAutv;
    private AutoCompleteTextView mDriverMobileAutv;
    private RecyclerView mChargeRv;
    private LinearLayout mAddChargeLl;
    private Button mSaveBtn;

    private ImageView mTruckCodeScanIv;
    private ImageView mAddTruckCodeIv;
    private ImageView mAddDriverIv;
    private CheckBox mPrintCb;
    private CheckBox mCloudPrintCb;

    private TransportCreateChargeAdapter mAdapter;

    private UserBean mUserBean;
    /**
     * Transport type code. It comes from the loaded header in edit mode, or from
     * setTransportHdrBean after a discharge-place pick, and on create it stays null until such a
     * pick.
     */
    private String mTransportType;

    private String mLoadPlaceName;
    private String mLoadPlaceDeptId;

    /**
     * True when launched to create a header. When false the screen edits an existing header whose
     * id is held in mEidtTransportId.
     */
    private boolean isCreateTransport;
    private String mEidtTransportId;
    /**
     * Header the presenter loaded in edit mode. getTransport mutates and returns this same object,
     * so any field it does not set keeps its loaded value.
     */
    private TransportHdr mEditTransportHdr;

    private TruckAccess truckAccess;

    private ScanManager mScanManager;

    /**
     * Starting list handed to the adapter in initRv. After that, the adapter's getData is what
     * totals, saving and edits work on.
     */
    private List<TransportChargeParam> mChargeList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        // The scan manager is created before the presenter because the presenter's constructor
        // takes it. mScanFinishReceiver is a field initializer, so it is already non-null here.
        mScanManager = new ScanManager();
        mPresenter = new TransportCreatePresenter(this, mScanManager, mScanFinishReceiver);
        Intent intent = getIntent();
        // A missing extra defaults to false, so the screen opens in edit mode unless the caller
        // sets this flag to true.
        isCreateTransport = intent.getBooleanExtra("Z.01.02.11.03", false);
        if (!isCreateTransport) {
            // In edit mode the header id is read under the TransportHdr class name key; it is null
            // if the caller did not supply it.
            mEidtTransportId = intent.getStringExtra(TransportHdr.class.getName());
        }
        truckAccess = new TruckAccess(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_transport_create_new;
    }

    @Override
    protected void initView() {
        // The toolbar title switches between the create wording and the edit wording based on the
        // mode.
        setToolbarTitle(isCreateTransport ? "任务创建" : "任务修改");
        initViewLayout();

        // The logged-in user's department becomes the fixed load place for every header that
        // getTransport builds.
        mUserBean = SharedPreferencesUser.getInstance().getUser(X.app());

        mLoadPlaceName = mUserBean.getDeptName();
        mLoadPlaceDeptId = mUserBean.getDeptId();

        initRv();

        // Edit mode starts an asynchronous load, and the presenter answers through
        // setTransportHdr, which fills the fields and charges.
        if (!isCreateTransport){
            mPresenter.getTransportById(mEidtTransportId);
        }
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mChargeRv.addItemDecoration(new MyDividerDecoration(
                this, 2,
                ContextCompat.getColor(this, R.color.base_divider_color_gray)));
        mChargeRv.setLayoutManager(manager);
        mAdapter = new TransportCreateChargeAdapter(mChargeRv);
        mChargeRv.setAdapter(mAdapter);
        // The adapter starts on the empty list; rows are then added through addLastItem, addItem
        // or addNewData.
        mAdapter.setData(mChargeList);
    }

    private void initViewLayout() {
        mTruckCodeAutv = findViewById(R.id.transport_create_truckCode_autv);
        mTruckCodeScanIv = findViewById(R.id.transport_create_truckCodeScan_iv);
        mTruckGCodeAutv = findViewById(R.id.transport_create_truckGCode_autv);
        mAddTruckCodeIv = findViewById(R.id.transport_create_truckCodeScan_add_iv);
        mDiscPlaceNameAutv = findViewById(R.id.transport_create_discPlaceName_autv);
        mTransportTypeTv = findViewById(R.id.transport_create_transport_type_tv);
        mDriverAutv = findViewById(R.id.transport_create_driver_autv);
        mAddDriverIv = findViewById(R.id.transport_create_driver_add_iv);
        mDriverMobileAutv = findViewById(R.id.transport_create_driver_mobile_autv);
        mChargeRv = findViewById(R.id.transport_create_charge_rv);
        mAddChargeLl = findViewById(R.id.transport_create_add_charge_ll);
        mPrintCb = findViewById(R.id.transport_create_print_cbx);
        mCloudPrintCb = findViewById(R.id.transport_create_cloud_print_cbx);
        mSaveBtn = findViewById(R.id.transport_create_confirm_btn);
    }

    @Override
    protected void initEvent() {
        // Created once here and captured by the scan icon listener, so the camera permission is
        // requested on each tap.
        RxPermissions rxPermissions = new RxPermissions(this);

        mAddTruckCodeIv.setOnClickListener(this);
        mAddDriverIv.setOnClickListener(this);
        mAddChargeLl.setOnClickListener(this);
        mSaveBtn.setOnClickListener(this);

        // Each edit sends the full truck code text to the presenter, and the matching trucks come
        // back through setTruckDataList.
        mTruckCodeAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.selectTruckListByKeyStatusControls(mTruckCodeAutv.getText().toString());
            }
        });

        // Picking a truck suggestion copies its driver name and mobile into the driver fields,
        // overwriting anything typed there.
        mTruckCodeAutv.setOnItemClickListener((adapterView, view, position, id) -> {
            TruckDataBean truckDataBean = (TruckDataBean) adapterView.getItemAtPosition(position);
            if (truckDataBean != null) {
                setViewDriverAndDriverMobile(
                        truckDataBean.getDriverName(), truckDataBean.getDriverMobile());
            }
        });

        mTruckGCodeAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPresenter.getTruckCodeList(mTruckGCodeAutv.getText().toString());
            }
        });

        // A trailer pick fills the driver only while the truck code is empty, so a driver set by a
        // truck pick is kept. The item is a plain code string looked up locally through
        // truckAccess.
        mTruckGCodeAutv.setOnItemClickListener((adapter, view, position, id) -> {
            if (TextUtils.isEmpty(mTruckCodeAutv.getText().toString())) {
                String truckCode = (String) adapter.getItemAtPosition(position);
                TruckBean truckBean = truckAccess.queryTruckByTruckCode(truckCode);
                if (truckBean != null) {
                    setViewDriverAndDriverMobile(truckBean.getDriverName(), truckBean.getDriverMobile());
                }
            }
        });

        // AccessUtil loads matching department names straight into this view's suggestions.
        mDiscPlaceNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(), mDiscPlaceNameAutv);
            }
        });

        // The picked name is resolved back to a department id. With an id, the presenter is asked
        // for the transport type between the user's department and this one, and the answer
        // arrives in setTransportHdrBean. With no id, the label and mTransportType stay unchanged.
        mDiscPlaceNameAutv.setOnItemClickListener((adapterView, view, position, id) -> {
            String deptId = AccessUtil.getDeptIdByName(mDiscPlaceNameAutv);
            if (!TextUtils.isEmpty(deptId)){
                mPresenter.selectTransportType(mLoadPlaceDeptId, deptId);
            }
        });

        mDriverAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(getBaseContext(), mDriverAutv);
            }
        });
        // A driver pick asks the presenter for that driver's mobile by name, and the result
        // arrives in setViewDriverMobile.
        mDriverAutv.setOnItemClickListener((parent, view, position, id) -> {
            mPresenter.getDriverMobile(mDriverAutv.getText().toString());
        });

        mTruckCodeScanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission subscription joins compositeDisposable. When granted,
                // ScanActivity opens with request code 1001, whose result onActivityResult
                // handles.
                compositeDisposable.add(rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) { // Always true pre-M
                                Intent intent = new Intent(getContext(), ScanActivity.class);
                                startActivityForResult(intent, 1001);
                            } else {
                                // Oups permission denied
                                ToastUtil.showToast("未授权");
                            }
                        }));
            }
        });

        // Modify opens the charge editor with the row and its position. Delete removes the row at
        // once with no confirmation.
        mAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup parent, View childView, int position) {
                int id = childView.getId();
                TransportChargeParam param = mAdapter.getItem(position);
                if (id == R.id.transport_item_charge_modify_tv) {
                    addChargeItem(param, false, position);
                } else if (id == R.id.transport_item_charge_delete_tv) {
                    mAdapter.removeItem(position);
                }
            }
        });

        // The two print checkboxes exclude each other: checking one clears the other. Clearing
        // fires the other listener with false, which does nothing, so there is no loop, and both
        // may end up unchecked.
        mPrintCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mCloudPrintCb.isChecked()){
                    mCloudPrintCb.setChecked(false);
                }
            }
        });

        mCloudPrintCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (mPrintCb.isChecked()){
                    mPrintCb.setChecked(false);
                }
            }
        });
    }

    /**
     * The editor is sent isAddCharge and modifyPosition and is expected to return them with its
     * result. For an add, no param is sent and position 0 only fills the slot.
     */
    private void addChargeItem(TransportChargeParam param, boolean isAddCharge, int position) {
        Intent intent = new Intent(this, TransportAddChargeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isAddCharge", isAddCharge);
        bundle.putInt("modifyPosition", position);
        if (!isAddCharge) {
            bundle.putSerializable("chargeParam", param);
        }
        intent.putExtras(bundle);
        startActivityForResult(intent, ADD_CHARGE_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing bundle, or an empty SCAN_RESULT_DATA, is ignored.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null){
                String scanResult = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(scanResult)){
                    executeByScanCode(scanResult);
                }
            }
        }

        // Add appends the returned charge. Modify replaces by removing and reinserting at the same
        // index: editing row 2 of 4 removes it and inserts the new param at 2, so the order is
        // kept. Missing keys read as false and 0 under Bundle defaults, which is handled as a
        // modify of row 0.
        if (requestCode == ADD_CHARGE_REQUEST_CODE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null){
                boolean isAddCharge = bundle.getBoolean("isAddCharge");
                int position = bundle.getInt("modifyPosition");
                TransportChargeParam param = (TransportChargeParam)bundle.getSerializable("chargeParam");
                if (isAddCharge){
                    mAdapter.addLastItem(param);
                } else {
                    mAdapter.removeItem(position);
                    mAdapter.addItem(position, param);
                }
            }
        }
    }

    /**
     * Shared by the camera result and the scanner broadcast. Order and package codes get a toast
     * pointing to another page, truck codes go to the presenter, and transport-number codes or any
     * other type do nothing here.
     */
    private void executeByScanCode(String backScan) {
        int barCodeTypeCode = BarcodeType.barcodeType(backScan);
        switch (barCodeTypeCode) {
            case BarcodeType.ORDER:
            case BarcodeType.PACKAGE:
                ToastUtil.showToast("请到[发车确认]页面扫描配载");
                break;
            case BarcodeType.TRANSPORT_NO:

                break;
            case BarcodeType.TRUCK:
                mPresenter.getTruckByUniqueMark(backScan);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hardware scanning runs only while the screen is in the foreground; onPause stops it.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees every key first, and a true result consumes the key before the
        // default handling.
        boolean result = mPresenter.onKeyDown(keyCode, event);
        if (result) {
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void setViewDriverAndDriverMobile(String driverName, String driverMobile) {
        mDriverAutv.setText(driverName);
        mDriverMobileAutv.setText(driverMobile);
    }

    @Override
    public void setViewDriverMobile(DriverBean driverBean) {
        // Only the mobile is set, because the driver name is already in the field from the pick.
        mDriverMobileAutv.setText(driverBean.getDriverMobile());
    }

    @Override
    public void setTransportHdr(TransportHdr transportHdr) {
        // Fills the form from the loaded header. The type label is chosen by comparing the raw
        // type code with "12501": that code shows the first label and any other code shows the
        // second. Charges are appended only when the loaded list is non-empty.
        mEditTransportHdr = transportHdr;
        mTransportType = mEditTransportHdr.getTransportType();
        mDiscPlaceNameAutv.setText(mEditTransportHdr.getDiscPlaceName());
        mTruckCodeAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getTruckCode()));
        mDriverAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getDriverName()));
        mDriverMobileAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getDriverMobile()));
        mTransportTypeTv.setText("12501"
                .equals(mEditTransportHdr.getTransportType()) ? "短驳" : "干线");
        mTruckGCodeAutv.setText(CommonUtil.judgmentTxtValue(mEditTransportHdr.getTruckCodeG()));
        if (mEditTransportHdr.getTransportChargeList() != null
                && mEditTransportHdr.getTransportChargeList().size() > 0){
            mAdapter.addNewData(mEditTransportHdr.getTransportChargeList());
        }
    }

    /**
     * Builds the header the presenter saves, from the current field values plus the fixed load
     * place.
     */
    @Override
    public TransportHdr getTransport() {
        TransportHdr transportHdr;
        // Create starts a new header with back voyage "0". Edit reuses the loaded header, clears
        // auto voyage and keeps every loaded field not overwritten below.
        if (isCreateTransport) {
            transportHdr = new TransportHdr();
            transportHdr.setBackVoyage("0");
        } else {
            transportHdr = mEditTransportHdr;
            transportHdr.setAutoVoyage("");
        }
        String discPlaceName = mDiscPlaceNameAutv.getText().toString();
        transportHdr.setLoadPlaceName(mLoadPlaceName);
        transportHdr.setLoadPlaceId(mLoadPlaceDeptId);
        transportHdr.setDiscPlaceName(discPlaceName);
        // The discharge place id and driver id are found from the text through AccessUtil, so a
        // name typed by hand resolves to an id only if that lookup matches it.
        transportHdr.setDiscPlaceId(AccessUtil.getDeptIdByName(mDiscPlaceNameAutv));
        transportHdr.setTruckCode(mTruckCodeAutv.getText().toString());
        transportHdr.setTruckCodeG(mTruckGCodeAutv.getText().toString());
        String driverName = mDriverAutv.getText().toString();
        transportHdr.setDriverName(mDriverAutv.getText().toString());
        transportHdr.setDriverMobile(mDriverMobileAutv.getText().toString());
        transportHdr.setDriverId(AccessUtil.getDriverIdByDriverName(driverName));
        // The transport type comes from the loaded header or the last setTransportHdrBean call,
        // which follows a discharge-place pick. The load type below is instead derived from the
        // label text.
        transportHdr.setTransportType(mTransportType);
        String transportTypeStr = mTransportTypeTv.getText().toString();
        // Load type follows the label: the first label gives "30401", and any other text,
        // including an empty label, gives "30402".
        transportHdr.setLoadType(transportTypeStr.equals("短驳") ?
                "30401" : "30402");
        // Built with String.valueOf on a double: charges of 100 and 50.5 give "150.5", and no
        // charges give "0.0".
        transportHdr.setTotalAmount(String.valueOf(getTotalAmount()));
        return transportHdr;
    }

    /**
     * Sums getChargeAmount over the adapter rows. For an empty list the loop is skipped and 0.0 is
     * returned.
     */
    private double getTotalAmount() {
        double totalAmount = 0.00;
        int size = mAdapter.getData().size();
        if (size > 0) {
            List<TransportChargeParam> chargeParamList = mAdapter.getData();
            for (TransportChargeParam item : chargeParamList) {
                totalAmount += item.getChargeAmount();
            }
        }
        return totalAmount;
    }

    @Override
    public List<TransportChargeParam> getTransportChargeList() {
        // The presenter reads the charge rows for saving straight from the adapter's data.
        return mAdapter.getData();
    }

    @Override
    public List<TransportRoute> getTransportRouteList() {
        return null;
    }

    @Override
    public void setChargeModeListData(List<ChargeModeBean> data) {

    }

    @Override
    public void setViewTruckAndDriver(TruckBean truckBean) {

    }

    @Override
    public void startTransportHdr(TransportHdr transportHdr) {

    }

    @Override
    public void setTruckDataList(List<TruckDataBean> data) {
        // The suggestion adapter is replaced only for a non-empty result, so null or empty results
        // keep the previous suggestions. A threshold of 1 shows the dropdown after one character.
        if (data != null && data.size() > 0){
            mTruckCodeAutv.setAdapter(new SearchPupItenAdapter<>(
                    getBaseContext(), android.R.layout.simple_dropdown_item_1line, data));
            mTruckCodeAutv.setThreshold(1);
        }
    }

    @Override
    public void setTruckGDataList(List<String> data) {
        // Same rule for trailer codes. The items here are plain strings, which the trailer pick
        // listener casts back to String.
        if (data != null && data.size() > 0){
            mTruckGCodeAutv.setAdapter(new SearchPupItenAdapter<>(
                    getBaseContext(), android.R.layout.simple_dropdown_item_1line, data));
            mTruckGCodeAutv.setThreshold(1);
        }
    }

    @Override
    public void setTransportHdrBean(TransportHdr transportHdr) {
        // Called after a discharge-place pick. It stores the type code for getTransport and shows
        // its dictionary name as the label.
        mTransportType = transportHdr.getTransportType();
        String transportName = AccessUtil.getDictionaryNameByCode(
                getBaseContext(), mTransportType);
        mTransportTypeTv.setText(transportName);
    }

    @Override
    public void printTransport(TransportHdr transportHdr) {
        // Local printing uses the transport id and is skipped when that id is empty. Cloud
        // printing routes to a separate page with the transport number. With neither box checked
        // nothing is printed, and the checkbox exclusion means at most one mode applies.
        if (mPrintCb.isChecked()){
            if (TextUtils.isEmpty(transportHdr.getTransportId())){
                return;
            }
            new PrintManager().printTransportLable(transportHdr.getTransportId());
        } else if (mCloudPrintCb.isChecked()){
            ARouter.getInstance()
                    .build("/base/TransportCloudPrintActivity")
                    .withString("TransportNo", transportHdr.getTransportNo())
                    .navigation(this);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (v.getId() == R.id.transport_create_truckCodeScan_add_iv) {
            intent = new Intent(this, TruckInfoEditActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.transport_create_driver_add_iv) {
            intent = new Intent(this, DriverInfoEditActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.transport_create_add_charge_ll) {
            // New charge: there is no row to pass and position 0 only fills the slot.
            addChargeItem(null, true, 0);
        } else if (v.getId() == R.id.transport_create_confirm_btn) {
            // Rapid repeated taps return early, so one save tap sends one create or edit request.
            if (ViewUtil.isFastClick()) return;
            if (isCreateTransport){
                mPresenter.createTransport();
            } else {
                mPresenter.editTransport();
            }

        }
    }

    /**
     * Handed to the presenter at construction. On each broadcast it reads the latest result from
     * the scan manager and handles it exactly like a camera scan.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String backScan = mScanManager.getScanResult();
            executeByScanCode(backScan);
        }
    };

}
