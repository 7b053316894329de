/*
 * A query form for order management whose order numbers and date range fill one
 * BeeOrderManageQueryParam, which then opens BeeOrderManageListActivity. Date fields start at
 * today and change only through dialogs opened from their icons. Order numbers come in two ways: a
 * camera scan through ScanActivity, and a ScanManager scan that the presenter drives and whose
 * broadcast lands in mScanFinishReceiver. Scanning starts in onResume and ends in onPause, and key
 * presses go to the presenter before the base class.
 */
package com.prironor.tms.main.modulejumeng.order.ui.manage;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderManageQueryParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeOrderManageQueryContract;
import com.prironor.tms.main.modulejumeng.order.presenter.BeeOrderManageQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

@Route(path = ArouterUtil.BEE_ORDER_MANAGE_QUERY)
public class BeeOrderManageQueryActivity extends BaseActivity<BeeOrderManageQueryPresenter> implements BeeOrderManageQueryContract.View {

    private EditText mOrderNoEt;
    private ImageView mOrderScanIv;
    private AutoEditTextView mOrderDateBgnEt;
    private ImageView mOrderDateBgnSelectIv;
    private AutoEditTextView mOrderDateEndEt;
    private ImageView mOrderDateEndSelectIv;
    private Button mSearchBtn;
    /**
     * Created once and changed in place on each search, so every launch of the list gets the same
     * object filled with fresh values.
     */
    private BeeOrderManageQueryParam mParam;
    /**
     * Shared with the presenter; the receiver reads the latest result from it.
     */
    private ScanManager mScanManager;
    private EditText mOrderNumberEt;

    @Override
    protected void initPresenter() {
        // The manager must exist before the presenter, whose constructor takes it. The receiver
        // field is already set, because field initializers run before initPresenter.
        mScanManager = new ScanManager();
        mPresenter = new BeeOrderManageQueryPresenter(this, mScanManager, mScanFinishReceiver);
        mParam = new BeeOrderManageQueryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_order_manage_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("订单管理查询");
        mOrderNoEt = findViewById(R.id.bee_order_manage_orderNo_et);
        mOrderScanIv = findViewById(R.id.bee_order_manage_scan_iv);
        mOrderNumberEt = findViewById(R.id.bee_order_manage_orderNumber_et);
        mOrderDateBgnEt = findViewById(R.id.bee_order_manage_orderDateBgn_et);
        mOrderDateBgnSelectIv = findViewById(R.id.bee_order_manage_orderDateBgn_select_iv);
        mOrderDateEndEt = findViewById(R.id.bee_order_manage_orderDateEnd_et);
        mOrderDateEndSelectIv = findViewById(R.id.bee_order_manage_orderDateEnd_select_iv);
        mSearchBtn = findViewById(R.id.bee_order_manage_search_btn);
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        // With TYPE_NULL and no click listener on the field itself, the select icons are the only
        // way to change these dates.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mOrderDateBgnSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(this, mOrderDateBgnEt));
        mOrderDateEndSelectIv.setOnClickListener(v -> DialogUtil.showDateDialog(this, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            //跳转订单管理列表
            Intent intent = new Intent(this, BeeOrderManageListActivity.class);
            Bundle bundle = new Bundle();
            // This key is the one BeeOrderManageListActivity reads in initPresenter.
            bundle.putSerializable(BeeOrderManageQueryParam.class.getName(), getBeeOrderManageQueryParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        mOrderScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(this);
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
    }

    /**
     * Source is always the constant 79002. The time suffixes make the range cover from the first
     * millisecond of the start day to the last of the end day.
     */
    private BeeOrderManageQueryParam getBeeOrderManageQueryParam() {
        mParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        mParam.setOrderNumber(mOrderNumberEt.getText().toString().trim());
        mParam.setPreOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        mParam.setPreOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        mParam.setSource("79002");
        return mParam;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //处理扫描结果（在界面上显示）
            Bundle extras = data.getExtras();
            if (extras != null) {
                // SCAN_RESULT_DATA is the extra key the camera scan result is read from.
                String scanResultData = extras.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(scanResultData)) {
                    scanResultData = scanResultData.trim();
                    // Only this camera path trims and caps the length; the broadcast path below
                    // copies the result as it is.
                    if (scanResultData.length() > Config.ORDER_NO_LENGTH) {
                        scanResultData = scanResultData.substring(0, Config.ORDER_NO_LENGTH);
                    }
                    mOrderNoEt.setText(scanResultData);
                }
            }
        }
    }

    //扫描结果处理
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //处理扫描结果（在界面上显示）
            String scanResult = mScanManager.getScanResult();
            mOrderNoEt.setText(scanResult);
            // Moves the cursor to the end, so further typing appends to the scanned text.
            mOrderNoEt.setSelection(mOrderNoEt.getText().length());
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning is active only while the screen is in the foreground, because endScan runs in
        // onPause.
        mPresenter.startScan();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the presenter claims the key as a scan key, the event is consumed and the base
        // class never sees it.
        final boolean isScanKeyCode = mPresenter.onKeyDown(keyCode, event);
        if (isScanKeyCode) {
            return isScanKeyCode;
        }
        return super.onKeyDown(keyCode, event);
    }
}
