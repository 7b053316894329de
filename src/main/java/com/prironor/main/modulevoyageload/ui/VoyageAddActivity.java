/*
 * Runs the screen for creating a voyage. The user fills in the destination department, truck
 * codes, driver, driver mobile, transport-order number, remark, an exception flag and an area,
 * either by typing or by scanning. Lookups go to the presenter, and the presenter's view callbacks
 * write the results back into the fields. Confirm takes one of two paths, chosen by the login
 * department's flag read in initView: the load-other-department path opens LineloadingActivity
 * with the form packed by addVoyageParam, and the other path calls the presenter's addVoyage.
 * Scanning runs only between onResume and onPause, and a delayed transport lookup is cancelled in
 * onDestroy.
 */
package com.prironor.main.modulevoyageload.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.DividerView;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulevoyageload.R;
import com.prironor.main.modulevoyageload.adapter.TransportAdapter;
import com.prironor.main.modulevoyageload.contract.VoyageAddContract;
import com.prironor.main.modulevoyageload.entity.bean.TransportHdr;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.presenter.VoyageAddPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 功能：车次新建
 */

public class VoyageAddActivity extends BaseActivity<VoyageAddPresenter> implements VoyageAddContract.View {
    /**
     * Request code for the camera scan started from the transport-number icon; onActivityResult
     * sends its result to selectOrderDetails, while code 1001 is used for the voyage barcode.
     */
    private final static int MREQUESTCODE = 1010;
    private EditText mScanBarcodeNoEt;
    private ImageView mScanIv;
    private DividerView mAreaTopLine;
    private LinearLayout mAreaLl;
    private AutoCompleteTextView mDiscPlaceNameAutv;
    private AutoCompleteTextView mTruckCodeAutv;
    private ImageView mTruckCodeScanIv;
    private AutoCompleteTextView mTruckCodeGAutv;
    private ImageView mTruckCodeGScanIv;
    private AutoCompleteTextView mDriverAutv;
    private AutoCompleteTextView mDriverMobileAutv;
    private EditText mTransportNoEt;
    private ImageView mTransportNoScanIv;
    private EditText mRemarkEt;
    private CheckBox mChCbx;
    private Button mConfirmBtn;
    private Spinner mAreaSp;
    /**
     * Created in initPresenter and handed to the presenter, so the broadcast receiver reads its
     * result from the same instance the presenter controls.
     */
    private ScanManager mScanManager;
    /**
     * Resolved once in initView from the login user's department name and copied into every
     * AddVoyageParam as the load place; it stays null when no user is stored.
     */
    private String mLoadPlaceId;
    private String discDeptId;	//运达部门ID
    private String voyageErrorType = "0";	//勾选异常时为"1"，否则为"0"
    private String areaCodeValue;	//区域编码
    /**
     * Set only from a chosen transport header and added to the param only when non-empty.
     */
    private String transportId;
    private UserBean userBean;

    /**
     * 扫描功能
     * */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The result is read from the shared ScanManager, not from the intent's extras.
            final String scanBarcodeNo = mScanManager.getScanResult();
            //获取中转车次信息
            mPresenter.selectVoyageByBarcodeNo(scanBarcodeNo);
        }
    };
    /**
     * Created while the activity is being constructed on the main thread, so delayRun runs on the
     * UI thread.
     */
    private Handler mHandler = new Handler();
    /**
     * Reads the field when it runs, not when it is posted, so the lookup always uses the text as
     * it stands at the end of the delay.
     */
    private Runnable delayRun = () -> mPresenter.selectTransportHdrByNo(mTransportNoEt.getText().toString());

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // The ScanManager must exist before this line, because the presenter receives the same
        // instance that mScanFinishReceiver reads from.
        mPresenter = new VoyageAddPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.voyage_load_activity_voyage_add;
    }

    /**
     * Chooses the confirm path and the rule in confirmBtnEnable; it stays false when there is no
     * stored user or no department record for the user's department name.
     */
    private boolean isLoadOtherDept = false;

    @Override
    protected void initView() {
        setToolbarTitle("新建车次");
        initViewLayout();
        // If no user is stored, the whole block is skipped: mLoadPlaceId stays null, the
        // destination is not prefilled and isLoadOtherDept stays false.
        userBean = SharedPreferencesUser.getInstance().getUser(getContext());
        if (userBean != null) {
            //获取登录部门信息
            mLoadPlaceId = AccessUtil.getDeptIdByDeptName(getContext(), userBean.getDeptName());
            DepartmentBean department = new DepartmentAccess(getContext()).queryByDeptName(userBean.getDeptName());
            if (department != null) {
                // Prefills the destination with the department's own discharge place, so most
                // voyages need no typing here.
                mDiscPlaceNameAutv.setText(department.getDiscPlaceName());
                // Only the exact string "1" turns the load-other-department path on; null or any
                // other value selects direct voyage creation.
                if ("1".equals(department.getLoadOrtherDept())) {
                    isLoadOtherDept = true;
                } else {
                    isLoadOtherDept = false;
                }
            }
        }
        //查询字典项
        List<String> listDictionary1 = new DictionaryAccess(this).queryDictionaryName("DlvrNo");
        // The spinner gets an adapter only when the dictionary returns entries. For entries [A,
        // B], it shows [请选择, 全部, A, B]. The two inserts change the returned list in place, so that
        // list must be mutable.
        if (listDictionary1 != null && listDictionary1.size() > 0) {
            listDictionary1.add(0, "请选择");
            listDictionary1.add(1, "全部");
            SpinnerUtil.initObjectSpinnerAdapter(mAreaSp, listDictionary1, this);
        }
    }

    /**
     * 初始化界面
     * */
    private void initViewLayout() {
        mScanBarcodeNoEt = (EditText)findViewById(R.id.voyageAdd_scanBarNo_et);
        mScanIv = (ImageView)findViewById(R.id.voyageAdd_scan_iv);
        mAreaTopLine = (DividerView)findViewById(R.id.voyage_load_add_area_top_line);
        mAreaLl = (LinearLayout)findViewById(R.id.voyage_load_add_area_ll);
        mDiscPlaceNameAutv = (AutoCompleteTextView)findViewById(R.id.voyageAdd_discPlaceName_autv);
        // Suggestions start after the first typed character.
        mDiscPlaceNameAutv.setThreshold(1);
        mTruckCodeAutv = (AutoCompleteTextView)findViewById(R.id.voyageAdd_truckCode_autv);
        mTruckCodeScanIv = (ImageView)findViewById(R.id.voyageAdd_truckCodeScan_iv);
        mTruckCodeGAutv = (AutoCompleteTextView)findViewById(R.id.voyageAdd_truckCodeG_autv);
        mTruckCodeGScanIv = (ImageView)findViewById(R.id.voyageAdd_truckCodeGScan_iv);
        mDriverAutv = (AutoCompleteTextView)findViewById(R.id.voyageAdd_driver_autv);
        mDriverMobileAutv = (AutoCompleteTextView)findViewById(R.id.voyageAdd_driver_mobile_autv);
        mTransportNoEt = (EditText) findViewById(R.id.voyageAdd_transportNo_autv);
        mTransportNoScanIv = (ImageView)findViewById(R.id.voyageAdd_transportNo_scan_iv);
        mRemarkEt = (EditText)findViewById(R.id.voyageAdd_remark_et);
        mChCbx = (CheckBox)findViewById(R.id.voyageAdd_ch_cbx);
        mConfirmBtn = (Button)findViewById(R.id.voyageAdd_confirm_btn);
        mAreaSp = (Spinner)findViewById(R.id.voyageAdd_area_spinner);
    }

    @Override
    protected void initEvent() {
        // Created here so the camera icon's handler can request the CAMERA permission each time it
        // is tapped.
        RxPermissions rxPermissions = new RxPermissions(this);

        mTransportNoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change cancels the pending lookup before posting a new one, so only the
                // last change within 2500 ms queries. Typing "T1" and then "T12" one second later
                // gives a single lookup for "T12", 2.5 s after the last keystroke. setText calls
                // fire this watcher too.
                if (delayRun != null) {
                    mHandler.removeCallbacks(delayRun);
                }
                mHandler.postDelayed(delayRun, 2500);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mDiscPlaceNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Drops any id taken from a transport header as soon as the name is edited, so a
                // stale id cannot go with a different name; the confirm handler then resolves the
                // id from the typed name.
                discDeptId = null;
                AccessUtil.getDeptNameByQry(getBaseContext(),mDiscPlaceNameAutv);
                // Every edit to the destination re-checks whether confirm may be enabled.
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mTruckCodeAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getTruckCodeByQry(getBaseContext(),mTruckCodeAutv);
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Only picking a dropdown suggestion triggers the driver lookup, not typing the same text.
        mTruckCodeAutv.setOnItemClickListener((parent, view, position, id) -> mPresenter.getDriverAndDriverMobileByTruckCode(mTruckCodeAutv.getText().toString()));
        mDriverAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDriverNameByQry(getBaseContext(),mDriverAutv);
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // As with the truck field, only a picked suggestion triggers the mobile lookup.
        mDriverAutv.setOnItemClickListener((parent, view, position, id) -> mPresenter.getDriverMobile(mDriverAutv.getText().toString()));

        mDriverMobileAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The mobile field takes part only in the enable rule for direct creation.
                confirmBtnEnable();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        /** 调取摄像头扫描条码 */
        mTransportNoScanIv.setOnClickListener(view -> compositeDisposable.add(rxPermissions.request("android.permission.CAMERA")
                .subscribe(b -> {
                    // 申请权限
                    if (b) {
                        // 用户已经同意该权限
                        startActivityForResult(new Intent(getContext(), ScanActivity.class), MREQUESTCODE);
                    } else {
                        // 用户拒绝了该权限
                        ToastUtil.showToast("未授权");
                    }
                })));
        //确认按钮
        mConfirmBtn.setOnClickListener(view -> {
            // Drops rapid repeated taps so one press cannot start two voyages or two screens.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The load-other-department flag from initView decides whether confirm hands off to
            // LineloadingActivity or creates the voyage directly.
            if (isLoadOtherDept) { //配装
                //运达部门
                if (TextUtils.isEmpty(discDeptId) && !TextUtils.isEmpty(mDiscPlaceNameAutv.getText().toString())) {
                    // The id is resolved from the name only when no header supplied one, or when
                    // editing the destination cleared it.
                    discDeptId = AccessUtil.getDeptIdByDeptName(getContext(), mDiscPlaceNameAutv.getText().toString());
                }
                // The transport number is checked before the department, so with both missing only
                // the transport-number message shows.
                if (TextUtils.isEmpty(mTransportNoEt.getText().toString())) {
                    ToastUtil.showToast("请输入派车单号！");
                    return;
                }
                // A name that the local department cache cannot resolve leaves the id empty, and
                // the user gets the department prompt instead of navigation.
                if (!TextUtils.isEmpty(discDeptId)) {
                    Intent intent = new Intent(this, LineloadingActivity.class);
                    Bundle bundle = new Bundle();
                    // The param is keyed by its class name, next to the resolved department id and
                    // the raw transport number. finish() removes this screen, so Back from the
                    // next screen does not return here.
                    bundle.putSerializable(AddVoyageParam.class.getName(), addVoyageParam());
                    bundle.putString("discDeptId", discDeptId);
                    bundle.putString("transportNo", mTransportNoEt.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtil.showToast("请输入运达部门！");
                }
            } else {    //直接建车
                // On the direct path the id and transport checks above are skipped; the presenter
                // takes over.
                mPresenter.addVoyage();
            }
        });

        //派车单焦点
        mTransportNoEt.setOnFocusChangeListener((v, hasFocus) -> {
            // Entering the transport-number field with a destination filled in asks for transport
            // orders between the login department and that destination. Both ids must resolve to
            // non-empty values, or nothing is requested.
            if (hasFocus) {
                if (!TextUtils.isEmpty(mDiscPlaceNameAutv.getText().toString())){
                    UserBean user = SharedPreferencesUser.getInstance().getUser(getContext());
                    // The user is read again from SharedPreferences, and its department id is used
                    // directly, unlike mLoadPlaceId, which is resolved from the department name.
                    String loadDeptId = user == null ? null : user.getDeptId();
                    // This local shadows the field, so focusing the transport field never changes
                    // the discDeptId used at confirm.
                    String discDeptId = AccessUtil.getDeptIdByDeptName(getContext(), mDiscPlaceNameAutv.getText().toString());
                    if (!TextUtils.isEmpty(loadDeptId) && !TextUtils.isEmpty(discDeptId)) {
                        mPresenter.selectTransportHdrByDiscDeptId(loadDeptId, discDeptId);
                    }
                }
            }
        });

        //区域下拉框选择监听
        mAreaSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectSpName = (String) parent.getItemAtPosition(position);
                // Position 0 is the "请选择" placeholder and clears the area. Every other position,
                // including "全部" at position 1, is looked up by its displayed name in the DlvrNo
                // dictionary.
                if (position == 0) {
                    areaCodeValue = null;
                } else {
                    String code = AccessUtil.getDictionaryCodeByName("DlvrNo", selectSpName);
                    areaCodeValue = code;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The checkbox maps directly to the "1"/"0" exception type sent in the param.
        mChCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                voyageErrorType = "0";
            } else {
                voyageErrorType = "1";
            }
        });
        mScanBarcodeNoEt.setOnFocusChangeListener((view, b) -> {
            // Losing focus queries whatever the barcode field holds, including empty text; gaining
            // focus does nothing.
            if (!b) {
                //获取中转车次信息
                mPresenter.selectVoyageByBarcodeNo(mScanBarcodeNoEt.getText().toString());
            }
        });

        mScanIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ViewUtil.isFastClick()) {
                    return;
                }
                // Code 1001 marks a voyage-barcode scan, so onActivityResult sends it to
                // selectVoyageByBarcodeNo.
                startActivityForResult(new Intent(getBaseContext(), ScanActivity.class), 1001);
            }
        });
    }

    private void selectOrderDetails(String barcodeNo){
        // An empty scan result is ignored. Otherwise the number is shown and looked up at once;
        // the setText also schedules the delayed lookup through the transport field's watcher.
        if (!TextUtils.isEmpty(barcodeNo)) {
            mTransportNoEt.setText(barcodeNo);
            mPresenter.selectTransportHdrByNo(barcodeNo);
        }
    }

    @Override
    public AddVoyageParam addVoyageParam() {
        // Builds a new param from the current field text on each call, so it reflects the form at
        // the moment it is called.
        AddVoyageParam addVoyageParam = new AddVoyageParam();
        addVoyageParam.setLoadPlaceId(mLoadPlaceId);
        addVoyageParam.setDiscPlaceName(mDiscPlaceNameAutv.getText().toString());
        // The destination id is resolved from the name here, not taken from discDeptId, so a
        // header-supplied id does not reach this field of the param.
        addVoyageParam.setDiscPlaceId(AccessUtil.getDeptIdByDeptName(getContext(), mDiscPlaceNameAutv.getText().toString()));
        addVoyageParam.setTruckCode(mTruckCodeAutv.getText().toString());
        addVoyageParam.setTruckCodeG(mTruckCodeGAutv.getText().toString());
        addVoyageParam.setDriverName1(mDriverAutv.getText().toString());
        addVoyageParam.setDriverMobile1(mDriverMobileAutv.getText().toString());
        addVoyageParam.setVoyageRemark(mRemarkEt.getText().toString());
        addVoyageParam.setTransportNo(mTransportNoEt.getText().toString());
        // transportId and the area code are set only when present, so absent values leave whatever
        // AddVoyageParam holds by default.
        if (!TextUtils.isEmpty(transportId)) {
            addVoyageParam.setTransportId(transportId);
        }
        if (areaCodeValue != null) {
            addVoyageParam.setDlvrDeptNo(areaCodeValue);
        }
        // Always set, defaulting to "0" until the checkbox is ticked.
        addVoyageParam.setVoyageErrorType(voyageErrorType);
        return addVoyageParam;
    }

    @Override
    public void setEnable(boolean enable) {
    }

    @Override
    public void setViewDriverMobile(DriverBean driver) {
        // Only the mobile changes; the driver name stays as the user picked it.
        mDriverMobileAutv.setText(driver.getDriverMobile());
    }

    @Override
    public void setViewDriverAndDriverMobile(String driverName, String driverMobile) {
        mDriverAutv.setText(driverName);
        mDriverMobileAutv.setText(driverMobile);
    }

    @Override
    public void setViewTruckAndDriver(TruckBean truck) {
        mTruckCodeAutv.setText(truck.getTruckCode());
        mDriverAutv.setText(truck.getDriverName());
        mDriverMobileAutv.setText(truck.getDriverMobile());
    }

    /**
     * 填充派车单
     * @param transportHdrList
     */
    @Override
    public void setTransportHdr(List<TransportHdr> transportHdrList) {
        // A null or empty list calls setEnable(false); exactly one header fills the form directly;
        // two or more open a chooser dialog.
        if (transportHdrList != null && transportHdrList.size() != 0) {
            if (transportHdrList.size() == 1) {
                TransportHdr transportHdr = transportHdrList.get(0);
                setTransportHdr(transportHdr);
                return;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // Inflated without a parent because the dialog supplies the container through setView.
            final View view = LayoutInflater.from(this).inflate(R.layout.dialog_transport, null);
            builder.setView(view);
            final AlertDialog dialog = builder.create();
            RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.transport_recyclerview);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mRecyclerView.addItemDecoration(new MyDividerDecoration(getContext(), LinearLayout.VERTICAL, R.color.base_divider_color_gray));
            final TransportAdapter adapter = new TransportAdapter(mRecyclerView);
            mRecyclerView.setAdapter(adapter);
            // The adapter is new, so clear() leaves it empty before the list is set.
            adapter.clear();
            adapter.setData(transportHdrList);
            // The dialog is created before this listener so the click handler can dismiss it after
            // filling the form with the tapped header.
            adapter.setOnItemChildClickListener((parent, view1, pos) -> {
                TransportHdr hdr = adapter.getItem(pos);
                setTransportHdr(hdr);
                dialog.dismiss();
            });
            dialog.show();
        } else {
            setEnable(false);
        }
    }

    @Override
    public void setTransportHdrInfo(TransportHdr hdr) {
        // A null header changes nothing. The destination, mobile and driver are cleared when the
        // header lacks them, while the truck codes keep their current text.
        if (hdr != null) {
            if (!TextUtils.isEmpty(hdr.getDiscPlaceName())) {
                // Setting the destination text fires its watcher, which nulls discDeptId; the
                // header's id is therefore assigned only after all the setText calls, so it
                // survives.
                mDiscPlaceNameAutv.setText(hdr.getDiscPlaceName());
            } else {
                mDiscPlaceNameAutv.setText("");
            }
            if (!TextUtils.isEmpty(hdr.getTruckCode())) {
                mTruckCodeAutv.setText(hdr.getTruckCode());
            }
            if (!TextUtils.isEmpty(hdr.getTruckCodeG())) {
                mTruckCodeGAutv.setText(hdr.getTruckCodeG());
            }
            if (!TextUtils.isEmpty(hdr.getDriverMobile())) {
                mDriverMobileAutv.setText(hdr.getDriverMobile());
            } else {
                mDriverMobileAutv.setText("");
            }
            if (!TextUtils.isEmpty(hdr.getDriverName())) {
                mDriverAutv.setText(hdr.getDriverName());
            } else {
                mDriverAutv.setText("");
            }
            transportId = hdr.getTransportId();
            discDeptId = hdr.getDiscPlaceId();
            // Re-checks the confirm button, since the fields changed in code.
            confirmBtnEnable();
        }
    }

    private void setTransportHdr(TransportHdr transportHdr) {
        // Unlike setTransportHdrInfo, empty header values leave transportId and discDeptId
        // untouched, and the destination name is not changed.
        if (!TextUtils.isEmpty(transportHdr.getTransportId())) {
            transportId = transportHdr.getTransportId();
        }
        if (!TextUtils.isEmpty(transportHdr.getTransportNo())) {
            // This setText fires the transport field's watcher and schedules another delayed
            // lookup for the same number.
            mTransportNoEt.setText(transportHdr.getTransportNo());
        }
        if (!TextUtils.isEmpty(transportHdr.getTruckCode())) {
            mTruckCodeAutv.setText(transportHdr.getTruckCode());
        }
        if (!TextUtils.isEmpty(transportHdr.getTruckCodeG())) {
            mTruckCodeGAutv.setText(transportHdr.getTruckCodeG());
        }
        if (!TextUtils.isEmpty(transportHdr.getDriverMobile())) {
            mDriverMobileAutv.setText(transportHdr.getDriverMobile());
            // A mobile that comes from the header locks the field against editing; an empty one
            // only clears the text.
            mDriverMobileAutv.setEnabled(false);
        } else {
            mDriverMobileAutv.setText("");
        }
        if (!TextUtils.isEmpty(transportHdr.getDriverName())) {
            mDriverAutv.setText(transportHdr.getDriverName());
            // The driver name is locked the same way when the header supplies one.
            mDriverAutv.setEnabled(false);
        } else {
            mDriverAutv.setText("");
        }
        if (!TextUtils.isEmpty(transportHdr.getDiscPlaceId())) {
            discDeptId = transportHdr.getDiscPlaceId();
        }
    }

    /**
     * 确认按钮使能
     * */
    private void confirmBtnEnable(){
        // With isLoadOtherDept, confirm needs the destination and the transport number. Otherwise
        // it needs the destination, driver and mobile: with destination "X", driver "Y" and an
        // empty mobile, the button is disabled.
        if (isLoadOtherDept) {
            if (!TextUtils.isEmpty(mDiscPlaceNameAutv.getText().toString())
                    && !TextUtils.isEmpty(mTransportNoEt.getText().toString())) {
                mConfirmBtn.setEnabled(true);
            } else {
                mConfirmBtn.setEnabled(false);
            }
        } else {    //车次新建
            if (!TextUtils.isEmpty(mDiscPlaceNameAutv.getText().toString())
                    && !TextUtils.isEmpty(mDriverAutv.getText().toString())
                    && !TextUtils.isEmpty(mDriverMobileAutv.getText().toString())) {
                mConfirmBtn.setEnabled(true);
            } else {
                mConfirmBtn.setEnabled(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is started on every return to the foreground and stopped in onPause, so
        // broadcasts are handled only while the screen is visible.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter = null;
        }
        // Cancels a pending delayRun so no transport lookup runs after the activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 returns a voyage barcode; MREQUESTCODE returns a transport number.
        if ((requestCode == 1001 || requestCode == MREQUESTCODE) && resultCode == RESULT_OK) {
            // With RESULT_OK, the returned intent is used without a null check; missing extras end
            // handling quietly.
            Bundle extras = data.getExtras();
            if (extras == null) {
                return;
            }
            // Both scan requests return their value under the same "SCAN_RESULT_DATA" key, and the
            // request code picks the handler.
            String scanBarcodeNo = extras.getString("SCAN_RESULT_DATA");
            if (!StringUtils.isEmpty(scanBarcodeNo)) {
                if (requestCode == MREQUESTCODE) {
                    selectOrderDetails(scanBarcodeNo);
                } else {
                    //获取中转车次信息
                    mPresenter.selectVoyageByBarcodeNo(scanBarcodeNo);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets each key event first; when it reports the event handled, the
        // activity's default handling is skipped.
        if (mPresenter.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public Context getContext() {
        // The activity is its own context for the presenter and the cache helpers.
        return this;
    }
}
