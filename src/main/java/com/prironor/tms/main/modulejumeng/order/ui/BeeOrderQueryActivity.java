/*
 * A search form for waybills whose department fields, date range and order number are packed into
 * a BeeOrderQueryParam and handed to BeeNoOrderListActivity. Both date fields start at today and
 * can only be changed through a date dialog. The two department fields look up matching names on
 * each keystroke, and their department IDs are resolved only when the search button is pressed.
 * The scan icon first asks for camera permission, then opens ScanActivity with request code 1001,
 * and onActivityResult copies the trimmed, length-capped result into the order number field.
 */
package com.prironor.tms.main.modulejumeng.order.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.AutoCompleteTextView;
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
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulejumeng.R;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderQueryParam;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Registered under the ARouter path constant, so it can be opened by route as well as by an
 * explicit Intent.
 */
@Route(path = ArouterUtil.BEE_ORDER_QUERY)
public class BeeOrderQueryActivity extends BaseActivity {

    private EditText mOrderNoEt;
    private ImageView mOrderScanIv;
    private AutoCompleteTextView mBillDeptNameAutv;
    private AutoCompleteTextView mDiscDeptNameAutv;
    private EditText mDestEt;
    private EditText mOrderDateBgnEt;
    private EditText mOrderDateEndEt;
    private Button mSearchBtn;

    /**
     * No presenter is used; every step of the search is done inside this activity.
     */
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bee_order_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("运单查询");
        mOrderNoEt = findViewById(R.id.bee_order_query_orderNo_et);
        mOrderScanIv = findViewById(R.id.bee_order_query_scan_iv);
        mBillDeptNameAutv = findViewById(R.id.bee_order_query_billDeptName_autv);
        mDiscDeptNameAutv = findViewById(R.id.bee_order_query_discDeptName_autv);
        mDestEt = findViewById(R.id.bee_order_query_dest_et);
        mOrderDateBgnEt = findViewById(R.id.bee_order_query_orderDateBgn_et);
        mOrderDateEndEt = findViewById(R.id.bee_order_query_orderDateEnd_et);
        mSearchBtn = findViewById(R.id.bee_order_query_search_btn);
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        // TYPE_NULL keeps the keyboard from typing into the field, so the date only changes
        // through the dialog wired in initEvent.
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);
        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        // The dialog writes the chosen date back into the same field it was opened for.
        mOrderDateBgnEt.setOnClickListener(v -> DialogUtil.showDateDialog(this, mOrderDateBgnEt));
        mOrderDateEndEt.setOnClickListener(v -> DialogUtil.showDateDialog(this, mOrderDateEndEt));
        mSearchBtn.setOnClickListener(v -> {
            // When ViewUtil.isFastClick reports a fast repeat tap, the tap is dropped, so a double
            // tap does not start the list screen twice.
            if (ViewUtil.isFastClick()) {
                return;
            }
            Intent intent = new Intent(this, BeeNoOrderListActivity.class);
            Bundle bundle = new Bundle();
            // The class name is the Bundle key, so the receiving screen must read the extra under
            // the same key.
            bundle.putSerializable(BeeOrderQueryParam.class.getName(), getBeeOrderQueryParam());
            intent.putExtras(bundle);
            startActivity(intent);
        });
        mOrderScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(this);
            // The permission subscription goes into the base class's compositeDisposable instead
            // of being left unheld.
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            // The 1001 request code must match the check in onActivityResult, or
                            // the scan result is ignored.
                            startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    }));
        });
        mBillDeptNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change asks AccessUtil to look up department names for this field's
                // current text.
                AccessUtil.getDeptNameByQry(getContext(), mBillDeptNameAutv);
            }
        });
        mDiscDeptNameAutv.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getContext(), mDiscDeptNameAutv);
            }
        });
    }

    /**
     * Order status, delete flag and module are fixed values, so only the form fields change
     * between searches. The date text gets " 00:00:00:000" and " 23:59:59:999" appended, so
     * picking the same day in both fields spans that whole day.
     */
    private BeeOrderQueryParam getBeeOrderQueryParam() {
        BeeOrderQueryParam beeOrderQueryParam = new BeeOrderQueryParam();
        beeOrderQueryParam.setOrderNo(mOrderNoEt.getText().toString().trim());
        // The ID comes from whatever name is in the field at search time, not from a remembered
        // dropdown selection.
        beeOrderQueryParam.setBillDeptId(AccessUtil.getDeptIdByName(mBillDeptNameAutv));
        beeOrderQueryParam.setDiscDeptId(AccessUtil.getDeptIdByName(mDiscDeptNameAutv));
        beeOrderQueryParam.setDestDeptName(mDestEt.getText().toString().trim());
        beeOrderQueryParam.setOrderStatus(OrderStatus.CUSTOMER_SIGN.toString());
        beeOrderQueryParam.setArriveTimeBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
        beeOrderQueryParam.setArriveTimeEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:999"));
        beeOrderQueryParam.setIsDelete("0");
        beeOrderQueryParam.setModule("unionOrders");
        return beeOrderQueryParam;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results for other request codes are passed to the base class only.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            //处理扫描结果（在界面上显示）
            Bundle extras = data.getExtras();
            if (extras != null) {
                String scanResultData = extras.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(scanResultData)) {
                    scanResultData = scanResultData.trim();
                    // The scanned text is cut to the order number length; for example, with a
                    // length of 10, a 12-character scan keeps its first 10 characters.
                    if (scanResultData.length() > Config.ORDER_NO_LENGTH) {
                        scanResultData = scanResultData.substring(0, Config.ORDER_NO_LENGTH);
                    }
                    mOrderNoEt.setText(scanResultData);
                }
            }
        }
    }
}
