/*
 * Lets the user build an unpaid-batch query and hands it back to the screen that opened it. The
 * user types an order number, customer name and phone, or fills the order number by scanning, and
 * picks begin and end dates. There are two scan paths. The camera path runs ScanActivity and reads
 * the result in onActivityResult. The scanner path uses a broadcast that the presenter's
 * ScanManager triggers while the activity is resumed. Both paths end in setOrderNoEt. On search
 * the fields are packed into an UnpaidBatchQueryParam and returned with RESULT_OK.
 */
package com.example.moudleaddpayment.cashtobank.unpaidquery;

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

import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchQueryParam;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class UnpaidBatchQueryActivity extends BaseActivity<UnpaidBatchQueryPresenter> implements
        UnpaidBatchQueryContract.View {

    private EditText mOrderNoEt, mCustomerNameEt, mCustomerPhoneEt, mOrderDateBgnEt, mOrderDateEndEt;
    private ImageView mOrderScanIv;
    private Button mSearchBtn;

    /**
     * 查询参数
     */
    private UnpaidBatchQueryParam mUnpaidBatchQueryParam;
    /**
     * 扫描工具类
     */
    private ScanManager mScanManager;

    @Override
    protected void initPresenter() {
        // The same ScanManager goes to the presenter and is later read by mScanFinishReceiver, so
        // both sides share one scan result.
        mScanManager = new ScanManager();
        mPresenter = new UnpaidBatchQueryPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.payment_activity_unpaid_batch_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("未支付批次查询");
        mOrderNoEt = findViewById(R.id.unpaid_batch_query_orderNo_et);
        mOrderScanIv = findViewById(R.id.unpaid_batch_query_scan_iv);
        mCustomerNameEt = findViewById(R.id.unpaid_batch_query_customerName_et);
        mCustomerPhoneEt = findViewById(R.id.unpaid_batch_query_customerPhone_et);
        mOrderDateBgnEt = findViewById(R.id.unpaid_batch_query_orderDateBgn_et);
        mOrderDateEndEt = findViewById(R.id.unpaid_batch_query_orderDateEnd_et);
        mSearchBtn = findViewById(R.id.unpaid_batch_query_search_btn);
        /** * 日期 */
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL stops the soft keyboard, so the date can only change through the date dialog
        // opened in initEvent; both fields start at today.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mOrderDateBgnEt.setOnClickListener(view -> {
            DialogUtil.showDateDialog(UnpaidBatchQueryActivity.this, mOrderDateBgnEt);
        });
        mOrderDateEndEt.setOnClickListener(view -> {
            DialogUtil.showDateDialog(UnpaidBatchQueryActivity.this, mOrderDateEndEt);
        });
        //  查询按钮 ：将参数返回给主界面
        mSearchBtn.setOnClickListener(view -> {
            // The fast-click guard drops repeated taps so setResult and finish run once per burst.
            if (ViewUtil.isFastClick()) {
                return;
            }
            // The activity's own launching intent is reused as the result data, with the query
            // param stored under the param class name as key.
            Intent intent = getIntent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(UnpaidBatchQueryParam.class.getName(),
                    getUnpaidBatchQueryParam());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
        // 扫描订单号
        mOrderScanIv.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Camera permission is requested on every tap; the subscription goes into
            // compositeDisposable so it is tied to the activity's disposables.
            RxPermissions rxPermissions = new RxPermissions(UnpaidBatchQueryActivity.this); // where this is an Activity instance
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // Request code 1001 is the only code onActivityResult acts on.
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
    }


    /**
     * 扫码返回
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only 1001 with RESULT_OK and a non-null extras bundle sets the order number; cancelled
        // scans and other codes are ignored.
        switch (requestCode) {
            case 1001:// 处理扫码结果
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The scanner activity returns its text under the "SCAN_RESULT_DATA" key.
                        String scanResult = bundle.getString("SCAN_RESULT_DATA");
                        setOrderNoEt(scanResult);

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置运单号
     *
     * @param scanResult
     */
    private void setOrderNoEt(String scanResult) {
        // Shared by the camera and broadcast scan paths. A result that StringUtils.isEmpty reports
        // as empty leaves the field as it was. Otherwise the text is trimmed and cut to its first
        // Config.ORDER_NO_LENGTH characters, so longer barcodes still fit the order-number format.
        if (!StringUtils.isEmpty(scanResult)) {
            String orderNo = scanResult.trim();
            if (orderNo.length() > Config.ORDER_NO_LENGTH) {
                orderNo = orderNo.substring(0, Config.ORDER_NO_LENGTH);
            }
            mOrderNoEt.setText(orderNo);
        }
    }


    /**
     * 获取查询参数
     */
    private UnpaidBatchQueryParam getUnpaidBatchQueryParam() {
        // One param object is created lazily and overwritten on each search, so every field
        // reflects the current screen state.
        if (mUnpaidBatchQueryParam == null) {
            mUnpaidBatchQueryParam = new UnpaidBatchQueryParam();
        }
        mUnpaidBatchQueryParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        mUnpaidBatchQueryParam.setContractName(mCustomerNameEt.getText().toString().trim());
        mUnpaidBatchQueryParam.setContractMobile(mCustomerPhoneEt.getText().toString().trim());
        // Appending " 00:00:00:000" to the begin date and " 23:59:59:000" to the end date before
        // conversion makes the range cover both whole days. With both fields left at today, the
        // range spans all of today.
        mUnpaidBatchQueryParam.setOrderDateBegin(
                DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        mUnpaidBatchQueryParam.setOrderDateEnd(
                DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:000"));

        return mUnpaidBatchQueryParam;
    }

    /**
     * 扫码广播接收器
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The fast-click guard also drops broadcasts that arrive too close together. The text
            // is read from mScanManager, not from the intent.
            if (ViewUtil.isFastClick()) {
                return;
            }
            String scanResult = mScanManager.getScanResult();
            setOrderNoEt(scanResult);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is started in onResume and stopped in onPause, so broadcasts are handled only
        // while this screen is in front.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter gets each key first, so scanner trigger keys can be consumed. If it
        // returns false, the default activity handling runs.
        boolean keyDown = mPresenter.onKeyDown(keyCode, event);
        if (keyDown) {
            return keyDown;
        }
        return super.onKeyDown(keyCode, event);
    }
}
