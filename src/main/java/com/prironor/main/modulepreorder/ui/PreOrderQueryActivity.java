/*
 * Collects an order number, a VIP number and a shipper mobile, then opens the result list with
 * them. On confirm it builds a QueryPreOrderParam, caps the end date at the end of today and
 * passes the param as a serializable extra to PreOrderListActivity. The Route annotation registers
 * the screen under ArouterUtil.PREORDER_MANAGE, so ARouter can open it by that path.
 */
package com.prironor.main.modulepreorder.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulepreorder.R;
import com.prironor.main.modulepreorder.entity.param.QueryPreOrderParam;

/**
 * PreOrderQueryActivity 订单查询
 *
 */
@Route(path = ArouterUtil.PREORDER_MANAGE)
public class PreOrderQueryActivity extends BaseActivity {

    private EditText mOrderNoEt, mVipNoEt, mShipperMobileEt;
    private Button mConfirmBtn;

    @Override
    protected int initLayout() {
        return R.layout.preorder_activity_pre_order_query;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        setToolbarTitle("订单查询");
        mOrderNoEt = findViewById(R.id.preorderQuery_orderNo_et);
        mVipNoEt = findViewById(R.id.preorderQuery_vipNo_et);
        mShipperMobileEt = findViewById(R.id.preorderQuery_shipperMobile_et);
        mConfirmBtn = findViewById(R.id.preorderQuery_confirm_btn);
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops taps that ViewUtil.isFastClick reports as too close together, so one press
                // opens one result screen.
                if (ViewUtil.isFastClick()) {
                    return;
                }
                QueryPreOrderParam queryPreOrderParam = new QueryPreOrderParam();
                // Empty fields are sent as empty strings, not null, since getText().toString() on
                // an empty field gives "".
                queryPreOrderParam.setPreOrderNo(mOrderNoEt.getText().toString());
                // The VIP number field is sent as the contract number.
                queryPreOrderParam.setContractNo(mVipNoEt.getText().toString());
                queryPreOrderParam.setShipperMobile(mShipperMobileEt.getText().toString());
                // Only an end bound is set here: today's date plus " 23:59:59:999", turned into a
                // unix value by DateUtil, so the results cover orders up to the end of today.
                queryPreOrderParam.setPreOrderDateEnd(DateUtil.formatDateUnixFromString(DateUtil.getCurrentDateStr() + " 23:59:59:999"));
                //跳转到查询结果
                Intent intent = new Intent(getContext(), PreOrderListActivity.class);
                Bundle bundle = new Bundle();
                // The key must match the one PreOrderListActivity reads in initView.
                bundle.putSerializable(QueryPreOrderParam.class.getName(), queryPreOrderParam);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVipNoEt = null;
        mShipperMobileEt = null;
    }

    /**
     * Returns the activity itself, which the Intent above uses as its context.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
