/*
 * Lets a user look up a vehicle trip by its number, which can be typed, delivered by the scan
 * manager's broadcast or returned by a camera scan. It shows the trip's truck, driver, places and
 * type, then signs the trip in with a way code chosen by radio button, or prints the trip's
 * details. Every lookup goes through searchDataByNo to the presenter, which answers through
 * setVoyageHdrBean or showErrorInfo; a successful sign-in comes back through truckSignInSuccess.
 * The isScan flag is set by whichever input path started the lookup and decides whether a
 * successful lookup signs in at once. Hardware scanning runs between onResume and onPause.
 */
package com.prironor.main.moduletransport.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SpinnerUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.media.Sound;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduletransport.R;
import com.prironor.main.moduletransport.contract.TransportVehicleSignInContract;
import com.prironor.main.moduletransport.entity.bean.VoyageHdrBean;
import com.prironor.main.moduletransport.presenter.TransportVehicleSignInPresenter;

import java.util.List;

/**
 * Registered as an ARouter route so other modules can open it by path. It serves as its own view
 * for the presenter and as its own listener for the sign-in type radio group.
 */
@Route(path = ArouterUtil.TRANSPORT_VEHICLE_SIGNIN)
public class TransportVehicleSignInActivity extends BaseActivity<TransportVehicleSignInPresenter> implements TransportVehicleSignInContract.View, RadioGroup.OnCheckedChangeListener {

    private ImageView mScanIv;
    private EditText mNoEt;
    private Button mQueryBtn;
    private Spinner mWaySpn;
    private LinearLayout mInfoLl;//查询车次后，信息区的控件
    private TextView mTruckCodeTv;
    private TextView mDriverNameTv;
    private TextView mLoadPlaceNameTv;
    private TextView mDiscPlaceNameTv;
    private TextView mTransportTypeTv;
    private LinearLayout mPrintLl;
    private Button mPrintBtn;
    private Button mSignInBt;
    private RadioButton mScanTypeRdoBtn1;
    private RadioButton mScanTypeRdoBtn2;
    private RadioButton mScanTypeRdoBtn3;
    private RadioButton mScanTypeRdoBtn4;
    private RadioGroup mScanTypeRgp;

    /**
     * Way code sent with each sign-in. Only onCheckedChanged sets it, so it stays null until a
     * type button is checked, and until then the sign-in button only shows a toast.
     */
    private String mWayCode;

    /**
     * Trip from the latest successful lookup, and null before the first one, which blocks both
     * signing in and printing. showErrorInfo does not clear it, so a failed lookup leaves the
     * previous trip in place.
     */
    private VoyageHdrBean mVoyageHdrBean;

    /**
     * Created in initPresenter and handed to the presenter; the receiver below reads the last scan
     * result from it.
     */
    private ScanManager mScanManager;
    private Sound mSound;

    /**
     * Runs when a hardware scan finishes. It marks the lookup as scanned, turns the raw barcode
     * into a trip number with BarcodeType.formatVoyageNo, and runs the same lookup as manual
     * entry.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            isScan = true;
            String barCode = mScanManager.getScanResult();
            mNoEt.setText(BarcodeType.formatVoyageNo(barCode));
            searchDataByNo();
        }
    };

    /**
     * 是否扫描输入的,如果是,查询成功后直接签到
     */
    private boolean isScan = false;


    @Override
    protected void initPresenter() {
        // The scan manager and the receiver must exist before the presenter is built, because its
        // constructor takes both.
        mScanManager = new ScanManager();
        mPresenter = new TransportVehicleSignInPresenter(this, mScanManager, mScanFinishReceiver);
        mSound = new Sound(X.app());
    }

    @Override
    protected int initLayout() {
        return R.layout.transport_activity_vehicle_signin;
    }

    private void initViewLayout() {
        mScanIv = (ImageView) findViewById(R.id.vehicleSignin_scan_iv);
        mNoEt = (EditText) findViewById(R.id.vehicleSignin_no_et);
        mQueryBtn = (Button) findViewById(R.id.vehicleSignin_sure_btn);
        mWaySpn = (Spinner) findViewById(R.id.vehicleSignin_way_spinner);
        mScanTypeRgp = (RadioGroup) findViewById(R.id.vehicleSignin_scanTypeRgp);
        mScanTypeRdoBtn1 = (RadioButton) findViewById(R.id.vehicleSignin_scanTypeRdoBtn1);
        mScanTypeRdoBtn2 = (RadioButton) findViewById(R.id.vehicleSignin_scanTypeRdoBtn2);
        mScanTypeRdoBtn3 = (RadioButton) findViewById(R.id.vehicleSignin_scanTypeRdoBtn3);
        mScanTypeRdoBtn4 = (RadioButton) findViewById(R.id.vehicleSignin_scanTypeRdoBtn4);
        mInfoLl = (LinearLayout) findViewById(R.id.vehicleSignin_info_ll);
        mTruckCodeTv = (TextView) findViewById(R.id.vehicleSignin_truckCode_tv);
        mDriverNameTv = (TextView) findViewById(R.id.vehicleSignin_driverName_tv);
        mLoadPlaceNameTv = (TextView) findViewById(R.id.vehicleSignin_loadPlaceName_tv);
        mDiscPlaceNameTv = (TextView) findViewById(R.id.vehicleSignin_discPlaceName_tv);
        mTransportTypeTv = (TextView) findViewById(R.id.vehicleSignin_transportType_tv);
        mPrintLl = (LinearLayout) findViewById(R.id.vehicleSignin_print_ll);
        mPrintBtn = (Button) findViewById(R.id.vehicleSignin_print_btn);
        mSignInBt = (Button) findViewById(R.id.vehicleSignin_sign_in_btn);
        
        // Registered before the permission checks so that each setChecked below reaches
        // onCheckedChanged and fills mWayCode.
        mScanTypeRgp.setOnCheckedChangeListener(this);

        // 按权限显示签到类型，最后一个有权限的类型被选中
        PermissionAccess access = new PermissionAccess(getContext());
        // The checks run from button 4 down to button 1, and each permitted button is checked, so
        // the lowest-numbered permitted one ends up selected. For example, with permission for 2
        // and 4 only, button 4 is checked and then button 2, which leaves mWayCode as "48002".
        // With no permission, no button is made visible or checked here.
        if (access.hasPermissionByCode("Z.01.26.04")) {
            mScanTypeRdoBtn4.setVisibility(View.VISIBLE);
            mScanTypeRdoBtn4.setChecked(true);
        }
        if (access.hasPermissionByCode("Z.01.26.03")) {
            mScanTypeRdoBtn3.setVisibility(View.VISIBLE);
            mScanTypeRdoBtn3.setChecked(true);
        }
        if (access.hasPermissionByCode("Z.01.26.02")) {
            mScanTypeRdoBtn2.setVisibility(View.VISIBLE);
            mScanTypeRdoBtn2.setChecked(true);
        }
        if(access.hasPermissionByCode("Z.01.26.01")){
            mScanTypeRdoBtn1.setVisibility(View.VISIBLE);
            mScanTypeRdoBtn1.setChecked(true);
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle("\u8f66\u8f86\u7b7e\u5230");
        initViewLayout();

        DictionaryAccess dictionaryAccess = new DictionaryAccess(this);
        // Spinner options come from the "TruckSignIn" dictionary, with a placeholder inserted at
        // index 0. A null or empty list leaves the spinner without an adapter.
        List<String> dictionaryNames = dictionaryAccess.queryDictionaryName("TruckSignIn");
        if (dictionaryNames != null && dictionaryNames.size() > 0) {
            dictionaryNames.add(0, "\u8bf7\u9009\u62e9");
            SpinnerUtil.initObjectSpinnerAdapter(mWaySpn, dictionaryNames, this);
        }

    }

    @Override
    protected void initEvent() {
        // 检索栏搜索键监听
        mNoEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // A typed lookup clears isScan, so its result only fills the info area.
                isScan = false;
                searchDataByNo();
            }
            // Returning false lets the editor's default handling of the action run as well.
            return false;
        });

        // 相机扫描
        mScanIv.setOnClickListener(v -> {
            // Repeated fast taps are dropped so only one camera screen opens.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent openCameraIntent = new Intent(getBaseContext(), ScanActivity.class);
            // Request code 1001 is the one onActivityResult matches.
            startActivityForResult(openCameraIntent, 1001);
        });

        mQueryBtn.setOnClickListener(v -> {
            isScan = false;
            searchDataByNo();
        });

        mSignInBt.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The way code is checked before the trip, so when both are missing the user is asked
            // for the sign-in type first.
            if (TextUtils.isEmpty(mWayCode)) {
                ToastUtil.showToast("\u8bf7\u60a8\u9009\u62e9\u4e00\u79cd\u7b7e\u5230\u7c7b\u578b\uff01");
                return;
            }

            if (mVoyageHdrBean == null) {
                ToastUtil.showToast("\u8bf7\u60a8\u8f93\u5165\u6216\u626b\u63cf\u8f66\u6b21\u7f16\u53f7\uff01");
                return;
            }
            // Sign-in sends the trip number, while printing sends the trip id.
            mPresenter.addTruckSignIn(mVoyageHdrBean.getVoyageNo(), mWayCode);
        });

        mPrintBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (mVoyageHdrBean == null) {
                ToastUtil.showToast("\u8bf7\u60a8\u8f93\u5165\u6216\u626b\u63cf\u8f66\u6b21\u7f16\u53f7\uff01");
                return;
            }
            PrintManager printManager = new PrintManager();

            printManager.printVoyageDtl(mVoyageHdrBean.getVoyageId());
        });
        
    }

    /**
     * 根据用户输入的车次查询
     */
    private void searchDataByNo() {
        // The input is trimmed, so whitespace-only input gets the same toast as empty input.
        String voyageNo = mNoEt.getText().toString().trim();
        if (TextUtils.isEmpty(voyageNo)) {
            ToastUtil.showToast("\u8bf7\u60a8\u8f93\u5165\u6216\u626b\u63cf\u6b63\u786e\u7684\u8f66\u6b21\u7f16\u53f7!");
            return;
        }
        mPresenter.selectVoyageHdrByVoyageNo(voyageNo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results with RESULT_OK are handled; a cancelled scan changes nothing.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                isScan = true;
                // Camera results arrive under the "SCAN_RESULT_DATA" key and are formatted the
                // same way as broadcast scans.
                String voyageNo = bundle.getString("SCAN_RESULT_DATA").trim();
                mNoEt.setText(BarcodeType.formatVoyageNo(voyageNo));
                searchDataByNo();
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Paired with endScan in onPause, so scanning is only active while this screen is in the
        // foreground.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 获取扫描结果并处理
        boolean result = mPresenter.onKeyDown(keyCode, event);
        // The presenter sees keys first; a key it consumes never reaches the default handling.
        if (result) {
            return result;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setVoyageHdrBean(VoyageHdrBean voyageHdrBean) {
        // The sign-in button is shown again after each successful lookup, because
        // truckSignInSuccess hides it.
        mSignInBt.setVisibility(View.VISIBLE);
        mSound.playSoundSuccess();
        mVoyageHdrBean = voyageHdrBean;
        // The info area is only made visible here, and stays visible after any later lookup.
        if (mInfoLl.getVisibility() == View.GONE) {
            mInfoLl.setVisibility(View.VISIBLE);
        }
        mTruckCodeTv.setText(mVoyageHdrBean.getTruckCode());
        mDriverNameTv.setText(mVoyageHdrBean.getDriverName1());
        mLoadPlaceNameTv.setText(mVoyageHdrBean.getLoadPlaceName());
        mDiscPlaceNameTv.setText(mVoyageHdrBean.getDiscPlaceName());
        mTransportTypeTv.setText(mVoyageHdrBean.getVoyageTypeValue());

        // Only scanned lookups sign in immediately, using the currently selected way code; without
        // one, sign-in is left to the button, which asks for it.
        if(isScan && !TextUtils.isEmpty(mWayCode)){
            mPresenter.addTruckSignIn(mVoyageHdrBean.getVoyageNo(), mWayCode);
        }
    }

    @Override
    public void showErrorInfo() {
        // Only a toast and the error sound; the info area and the previous trip stay as they were.
        ToastUtil.showToast("\u8bf7\u60a8\u8f93\u5165\u6216\u626b\u63cf\u6b63\u786e\u7684\u8f66\u6b21\u7f16\u53f7!");
        mSound.playSoundError();
    }

    @Override
    public void truckSignInSuccess() {
        mSignInBt.setVisibility(View.GONE);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An id outside these four leaves mWayCode unchanged.
        if (checkedId == R.id.vehicleSignin_scanTypeRdoBtn1) {
            mWayCode = "48001";
        } else if (checkedId == R.id.vehicleSignin_scanTypeRdoBtn2) {
            mWayCode = "48002";
        } else if (checkedId == R.id.vehicleSignin_scanTypeRdoBtn3) {
            mWayCode = "48003";
        } else if (checkedId == R.id.vehicleSignin_scanTypeRdoBtn4) {
            mWayCode = "48004";
        }
    }

}
