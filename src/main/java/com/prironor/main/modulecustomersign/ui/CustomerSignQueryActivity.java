/*
 * Collects customer sign-off search criteria from a form, opens CustomerSignOrderActivity with
 * them and closes this screen. initPresenter builds the presenter with a ScanManager and
 * mScanFinishReceiver, then asks it for the "ForTransfer" dictionary, which comes back through
 * setSignTransferSpn to fill the transfer spinner. An order number can come from a camera scan
 * through ScanActivity and onActivityResult, or from hardware scans that reach
 * mScanFinishReceiver. Scanning is started in onResume and ended in onPause. Key presses go to the
 * presenter before the default handling.
 */
package com.prironor.main.modulecustomersign.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulebase.entity.dicts.OrderStatus;
import com.prironor.main.modulecustomersign.R;
import com.prironor.main.modulecustomersign.contract.CustomerSignQueryContract;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.modulecustomersign.presenter.CustomerSignQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import org.angmarch.views.NiceSpinner;

/**
 * Registered with ARouter under ArouterUtil.TMS_CUSTOMER_SIGN, so other modules can open this
 * screen by path instead of by class.
 */
@Route(path = ArouterUtil.TMS_CUSTOMER_SIGN)
public class CustomerSignQueryActivity extends BaseActivity<CustomerSignQueryPresenter> implements CustomerSignQueryContract.View {
    private EditText mOrderNoEt;
    private ImageView mScanIv;
    private EditText mConsigneeEt, mConsigneeMobileEt;
    private AutoCompleteTextView mBillDeptNameAutv, mDiscDeptNameAutv;
    private NiceSpinner mSignStatusSpn,mForTransferSpn;
    private EditText mArriveDateEt;
    private ImageView mArriveDateSelectIv;
    private Button mSearchBtn;

    /**
     * Created in initPresenter and handed to the presenter; mScanFinishReceiver reads each scan
     * result from this same instance.
     */
    private ScanManager mScanManager;

    /**
     * 转运方式
     */
    private String mOrderForTransferCode;

    @Override
    protected void initPresenter() {
        // The ScanManager must exist before the presenter is built, because the presenter receives
        // it. mScanFinishReceiver is a field initializer, so it is already set when this runs.
        mScanManager = new ScanManager();
        mPresenter = new CustomerSignQueryPresenter(this, mScanManager, mScanFinishReceiver);
        //代表配送方式字典 转运方式
        mPresenter.getForTransfer("ForTransfer");
    }

    @Override
    protected int initLayout() {
        return R.layout.customer_sign_activity_customer_sign_query;
    }

    @Override
    protected void initView() {
        setToolbarTitle("签收查询");
        mOrderNoEt = findViewById(R.id.customerSignQuery_orderNo_et);
        mScanIv = findViewById(R.id.customerSignQuery_scan_iv);
        mConsigneeEt = findViewById(R.id.customerSignQuery_consignee_et);
        mConsigneeMobileEt = findViewById(R.id.customerSignQuery_consigneeMobile_et);
        mBillDeptNameAutv = findViewById(R.id.customerSignQuery_billDeptName_autv);
        mDiscDeptNameAutv = findViewById(R.id.customerSignQuery_discDeptName_autv);
        mSignStatusSpn = findViewById(R.id.customerSignQuery_signStatus_spn);
        mForTransferSpn = findViewById(R.id.customerSignQuery_forTransfer_spn);
        mArriveDateEt = findViewById(R.id.customerSignQuery_arriveDate_et);
        mArriveDateSelectIv = findViewById(R.id.customerSignQuery_arriveDateSelect_iv);
        mSearchBtn = findViewById(R.id.customerSignQuery_search_btn);
        // TYPE_NULL keeps the soft keyboard from opening, so the arrival date is set through the
        // date dialog behind mArriveDateSelectIv rather than typed.
        mArriveDateEt.setInputType(InputType.TYPE_NULL);
    }

    @Override
    protected void initEvent() {
        mArriveDateSelectIv.setOnClickListener((View v) -> {
            DialogUtil.showDateDialog(getContext(),mArriveDateEt);
        });
        // The query goes as a Serializable extra keyed by QuerySignOrderParam's class name. The
        // sign-status code goes as a separate extra keyed by OrderStatus's class name. finish()
        // then removes this screen, so Back from the results does not return here.
        mSearchBtn.setOnClickListener((View v) -> {
            Intent intent =
                    new Intent(getContext(), CustomerSignOrderActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(QuerySignOrderParam.class.getName(), getSignOrderParam());
            intent.putExtras(bundle);
            // The status code comes from the spinner item's string form. It is sent even when an
            // order number is entered, whereas the param itself carries the status only when no
            // order number is given.
            intent.putExtra(OrderStatus.class.getName(),OrderStatus.status(String.valueOf(mSignStatusSpn.getSelectedItem())));
            startActivity(intent);
            finish();
        });

        mBillDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change passes the view itself to AccessUtil.getDeptNameByQry, so a
                // department lookup runs on each keystroke. The discharge-department field below
                // does the same.
                AccessUtil.getDeptNameByQry(getBaseContext(),mBillDeptNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mDiscDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AccessUtil.getDeptNameByQry(getBaseContext(),mDiscDeptNameAutv);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Caches the chosen transfer mode's dictionary code for getSignOrderParam. The items are
        // the DictionaryBean objects from setSignTransferSpn. Until a selection event fires, the
        // code stays null.
        mForTransferSpn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                DictionaryBean orderForTransferBean = (DictionaryBean) mForTransferSpn.getSelectedItem();
                mOrderForTransferCode = orderForTransferBean.getDictionaryCode();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Repeated fast taps are ignored. The camera permission request is kept in
        // compositeDisposable, and only a grant opens ScanActivity with request code 1001, the
        // code onActivityResult checks.
        mScanIv.setOnClickListener((View v) -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions =new RxPermissions(this);
            compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted){
                    startActivityForResult(new Intent(getContext(), ScanActivity.class),1001);
                }else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });
    }

    /**
     * Always asks for page 1 with 20 rows. When an order number is entered, it alone forms the
     * query and every other field stays unset. Otherwise the consignee and mobile are copied.
     * Department names are turned into ids through DepartmentAccess.queryByDeptName, and the date
     * range, status and transfer code are added.
     */
    private QuerySignOrderParam getSignOrderParam() {
        QuerySignOrderParam param = new QuerySignOrderParam();
        param.setPageNum(1);
        param.setPageSize(20);
        if (!TextUtils.isEmpty(mOrderNoEt.getText().toString())) {
            param.setOrderNo(mOrderNoEt.getText().toString());
        } else {
            param.setConsignee(mConsigneeEt.getText().toString());
            param.setConsigneeMobile(mConsigneeMobileEt.getText().toString());
            if (!TextUtils.isEmpty(mBillDeptNameAutv.getText().toString())) {
                param.setBillDeptId(new DepartmentAccess(getContext()).queryByDeptName(mBillDeptNameAutv.getText().toString()).getDeptId());
            }
            if (!TextUtils.isEmpty(mDiscDeptNameAutv.getText().toString())) {
                param.setDiscDeptId(new DepartmentAccess(getContext()).queryByDeptName(mDiscDeptNameAutv.getText().toString()).getDeptId());
            }
            // Widens the picked day to a full-day range. For a date text D, the start is D + "
            // 00:00:00:000" and the end is D + " 23:59:59:000", both converted by
            // DateUtil.formatDateUnixFromString.
            param.setStartArriveTime(DateUtil.formatDateUnixFromString(mArriveDateEt.getText().toString()+" 00:00:00:000"));
            param.setEndArriveTime(DateUtil.formatDateUnixFromString(mArriveDateEt.getText().toString()+" 23:59:59:000"));
            param.setOrderStatus(OrderStatus.status(String.valueOf(mSignStatusSpn.getSelectedItem())));
            param.setForTransfer(mOrderForTransferCode);
        }
        return param;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a camera scan result (request 1001) that finished with RESULT_OK is used. Its
        // SCAN_RESULT_DATA extra replaces the order number text.
        if (requestCode == 1001 && resultCode==RESULT_OK){
            Bundle bundle=data.getExtras();
            if (bundle!=null){
                String scanResult = bundle.getString("SCAN_RESULT_DATA");
                mOrderNoEt.setText(scanResult);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts scanning whenever the screen comes to the foreground; onPause ends it again, so
        // scans are taken only while this screen is visible.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees each key first. Keys it handles stop here, and the rest fall through
        // to the normal Activity handling.
        boolean handled = mPresenter.onKeyDown(keyCode,event);
        if (handled)
        {
            return handled;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 签收转运方式
     * @param dictionaryBeanList
     */
    @Override
    public void setSignTransferSpn(List<DictionaryBean> dictionaryBeanList) {
        // These beans become the spinner entries that the selection listener casts back to
        // DictionaryBean.
        mForTransferSpn.attachDataSource(dictionaryBeanList);
    }

    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Handles scan-finish broadcasts, dropping those that ViewUtil.isFastClick flags. Order and
     * package barcodes fill the order number field. Transport-number and truck barcodes are
     * accepted but change nothing. Any other type shows a toast.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String barcode = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            switch (barcodeType) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    mOrderNoEt.setText(barcode);
                    break;
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
                    break;
            }
        }
    };

}
