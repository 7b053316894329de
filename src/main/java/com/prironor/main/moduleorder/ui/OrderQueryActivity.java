/*
 * Collects order search criteria and passes them to the presenter. The date fields open a picker
 * instead of the keyboard. The scan icon asks for camera permission, then starts a scanner whose
 * result fills the order-number field. The branch field asks for department-name suggestions as
 * the user types. Searching calls the presenter's check, which reads the criteria back through
 * getOrderListParam. When the order number or reference number is present, those numbers are used;
 * otherwise the other fields are used with the date range.
 */
package com.prironor.main.moduleorder.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.adapter.FilterAdapter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleorder.R;
import com.prironor.main.moduleorder.contract.OrderQueryContract;
import com.prironor.main.moduleorder.entity.param.OrderListParam;
import com.prironor.main.moduleorder.presenter.OrderQueryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * 运单查询
 */
@Route(path = ArouterUtil.TMS_ORDER_QUERY)
public class OrderQueryActivity extends BaseActivity<OrderQueryPresenter> implements OrderQueryContract.View {

    private ImageView mOrderScanIv;

    private EditText mOrderNoEt;

    private EditText mOrderRefNoEt;

    private EditText mShipperEt;

    private EditText mShipperMobileEt;

    private EditText mConsigneeEt;

    private EditText mConsigneeMobileEt;

    /**
     * Prefilled with the user's department name. It also drives the suggestion queries, and
     * getOrderListParam resolves it to a department id.
     */
    private AutoCompleteTextView mBillDeptNameAutv;

    private EditText mOrderDateBgnEt;

    private EditText mOrderDateEndEt;

    private Button mSearchBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new OrderQueryPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.order_activity_order_query;
    }

    @Override
    protected void initView() {
        mToolbarTitle.setText("运单查询");

        mOrderNoEt = (EditText) findViewById(R.id.order_orderNo_et);
        mOrderRefNoEt = (EditText) findViewById(R.id.order_orderRefNo_et);
        mShipperEt = (EditText) findViewById(R.id.order_shipper_et);
        mShipperMobileEt = (EditText) findViewById(R.id.order_shipperMobile_et);
        mConsigneeEt = (EditText) findViewById(R.id.order_consignee_et);
        mConsigneeMobileEt = (EditText) findViewById(R.id.order_consigneeMobile_et);
        mBillDeptNameAutv = (AutoCompleteTextView) findViewById(R.id.order_billDeptName_autv);
        mOrderDateBgnEt = (EditText) findViewById(R.id.order_orderDateBgn_et);
        mOrderDateEndEt = (EditText) findViewById(R.id.order_orderDateEnd_et);
        mSearchBtn = (Button) findViewById(R.id.order_search_btn);

        // Both dates default to today. TYPE_NULL keeps the soft keyboard closed, so dates are
        // entered through the picker attached in initEvent.
        mOrderDateBgnEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateBgnEt.setInputType(InputType.TYPE_NULL);

        mOrderDateEndEt.setText(DateUtil.getCurrentDateStr());
        mOrderDateEndEt.setInputType(InputType.TYPE_NULL);

        mOrderScanIv = (ImageView) findViewById(R.id.order_scan_iv);

        String deptName = SharedPreferencesUser.getInstance().getUser(getContext()).getDeptName();
        //门店名显示
        mBillDeptNameAutv.setText(CommonUtil.judgmentTxtValue(deptName));
    }

    @Override
    protected void initEvent() {

        //日期点击事件
        mOrderDateBgnEt.setOnClickListener(v -> DialogUtil.showDateDialog(OrderQueryActivity.this, mOrderDateBgnEt));
        mOrderDateEndEt.setOnClickListener(v -> DialogUtil.showDateDialog(OrderQueryActivity.this, mOrderDateEndEt));


        mSearchBtn.setOnClickListener(v -> {
            //快速点击判断
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.checkOrderListParam();
        });

        //扫码点击事件
        mOrderScanIv.setOnClickListener(v -> {
            //快速点击判断
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermission = new RxPermissions(OrderQueryActivity.this);
            // The permission subscription is kept in compositeDisposable with the screen's other
            // subscriptions.
            compositeDisposable.add(rxPermission.request(Manifest.permission.CAMERA).subscribe(granted -> {
                if (granted) {
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    // Request code 1001 is matched in onActivityResult to read the scanned number.
                    OrderQueryActivity.this.startActivityForResult(intent, 1001);
                } else {
                    ToastUtil.showToast("未授权");
                }
            }));
        });

        //开单网点输入联想
        mBillDeptNameAutv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text, not just the typed characters.
                // Suggestions come back through setViewBillDeptName.
                mPresenter.getDeptNameByQry(mBillDeptNameAutv.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @Override
    public OrderListParam getOrderListParam() {

        OrderListParam mOrderListParam = new OrderListParam();

        //未输入单号和参考号时按条件和日期查询，否则按单号查询且日期不传
        if ((TextUtils.isEmpty(mOrderNoEt.getText().toString())
                && TextUtils.isEmpty(mOrderRefNoEt.getText().toString()))) {
            mOrderListParam.setShipper(mShipperEt.getText().toString());
            mOrderListParam.setShipperMobile(mShipperMobileEt.getText().toString());
            mOrderListParam.setConsignee("");
            mOrderListParam.setConsigneeMobile("");
            // The typed branch name is looked up in DepartmentAccess, and the id of the match is
            // sent.
            mOrderListParam.setBillDeptId((new DepartmentAccess(getContext())).queryByDeptName(mBillDeptNameAutv.getText().toString()).getDeptId());
            mOrderListParam.setDiscDeptId("");
            //提起的时候给个确定的时间
            mOrderListParam.setOrderDateBgn(DateUtil.formatDateUnixFromString(mOrderDateBgnEt.getText().toString() + " 00:00:00:000"));
            mOrderListParam.setOrderDateEnd(DateUtil.formatDateUnixFromString(mOrderDateEndEt.getText().toString() + " 23:59:59:000"));
            mOrderListParam.setConsignee(mConsigneeEt.getText().toString());
            mOrderListParam.setConsigneeMobile(mConsigneeMobileEt.getText().toString());
        } else {
            // Either number may be empty here. The other criteria stay unset and both dates are
            // sent empty.
            mOrderListParam.setOrderNo(mOrderNoEt.getText().toString());
            mOrderListParam.setOrderRefNo(mOrderRefNoEt.getText().toString());
            mOrderListParam.setOrderDateBgn("");
            mOrderListParam.setOrderDateEnd("");
        }
        return mOrderListParam;
    }

    @Override
    public void setViewBillDeptName(List<String> BillDeptList) {
        // A new adapter is built each time suggestions arrive, replacing the previous list.
        FilterAdapter mDepartmentAdapter = new FilterAdapter(OrderQueryActivity.this, android.R.layout.simple_list_item_1,
                BillDeptList);
        //输入一个字即开始联想
        mBillDeptNameAutv.setAdapter(mDepartmentAdapter);
        mBillDeptNameAutv.setThreshold(1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1001:
                // A cancelled scan leaves the order number field unchanged.
                if (resultCode == RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String orderNo = bundle.getString("SCAN_RESULT_DATA");
                        if (!StringUtils.isEmpty(orderNo)) {
                            //去除首尾空格
                            orderNo = orderNo.trim();
                            // Codes longer than Config.ORDER_NO_LENGTH keep only their first
                            // ORDER_NO_LENGTH characters. Shorter codes are kept whole.
                            if (orderNo.length() > Config.ORDER_NO_LENGTH) {
                                orderNo = orderNo.substring(0, Config.ORDER_NO_LENGTH);
                            }
                            mOrderNoEt.setText(orderNo);
                        }
                    }
                }
                default:
        }
    }

    @Override
    public Context getContext() {
        // The activity itself is the context used for intents, the user cache and department
        // lookups.
        return this;
    }
}
