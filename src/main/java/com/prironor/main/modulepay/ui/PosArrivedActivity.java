/*
 * Lists orders offered for POS cash offset, lets the user select them row by row or all at once,
 * shows the selected total and count, and submits the selection as one payment order. The
 * presenter loads the list on resume and on pull-down, using query parameters taken from the
 * launching Intent, and delivers it through setListData. Row selection is kept in the adapter's
 * isCheck map, keyed by row index, which getCheckOrderList reads against mList to collect order
 * ids. Tapping settle disables the button and asks the presenter to create the payment order. The
 * presenter can then re-enable the button through settleEnable or call jumpPayment, which opens
 * the cashier with the created order.
 */
package com.prironor.main.modulepay.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulepay.R;
import com.prironor.main.modulepay.adapter.PosArrivedAdapter;
import com.prironor.main.modulepay.contract.PosArrivedContract;
import com.prironor.main.modulepay.entity.Order;
import com.prironor.main.modulepay.entity.PaymentOrderBean;
import com.prironor.main.modulepay.entity.PaymentOrderParam;
import com.prironor.main.modulepay.entity.QuerySignOrderParam;
import com.prironor.main.modulepay.presenter.PosArrivedPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description : POS抵现运单列表
 */
@Route(path = ArouterUtil.POS_ARRIVED)
public class PosArrivedActivity extends BaseActivity<PosArrivedContract.Presenter>
        implements PosArrivedContract.View,
        View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        CompoundButton.OnCheckedChangeListener,
        PosArrivedAdapter.SelectChangeListener {

    /**
     * This list is handed to the adapter when it is created and is later changed in place, so the
     * activity and adapter share it; replacing the reference would leave the adapter on the old
     * list.
     */
    private List<Order> mList = new ArrayList<>();          //待结算列表
    private PosArrivedAdapter mAdapter;                     //待结算列表Adapter
    private SwipeRefreshLayout mRefreshLayout;              //刷新
    private RecyclerView mRecyclerView;                     //运输单列表
    private CheckBox mAllCbx;                               //全选
    private TextView mTotalAmountTv;                        //累计
    private Button mSettleBtn;                              //结算

    @Override
    protected void initPresenter() {
        mPresenter = new PosArrivedPresenter(this);
    }

    /**
     * 界面布局
     *
     * @return int
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_delivery_receipt;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initView() {
        setToolbarTitle("POS抵现运单");

        mAllCbx = findViewById(R.id.deliveryReceipt_allCbx);
        mTotalAmountTv = findViewById(R.id.deliveryReceipt_totalAmountTv);
        mSettleBtn = findViewById(R.id.deliveryReceipt_settleBtn);

        mRefreshLayout = findViewById(R.id.include_refreshLayout);
        mRecyclerView = findViewById(R.id.include_recyclerView);

        // The pull-down spinner cycles through these three colours, with the first one repeated
        // last.
        mRefreshLayout.setColorSchemeColors(
                ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9),
                ContextCompat.getColor(getContext(), R.color.pay_color_FF4081),
                ContextCompat.getColor(getContext(), R.color.pay_color_3F8BE9)
        );

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * 初始化事件
     */
    @Override
    protected void initEvent() {
        mRefreshLayout.setOnRefreshListener(this);
        mSettleBtn.setOnClickListener(this);
        mAllCbx.setOnCheckedChangeListener(this);
    }

    //-------------------------------------------------------------------------
    // 跳收银台
    //-------------------------------------------------------------------------

    /**
     * 点击结算
     *
     * @param v View
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.deliveryReceipt_settleBtn) {
            // The button is disabled before the request so further taps cannot submit the same
            // selection again while the presenter works; settleEnable or jumpPayment follow.
            mSettleBtn.setEnabled(false);
            mPresenter.insertPaymentOrder();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        mPresenter.getSignedOrderList();
    }

    //-------------------------------------------------------------------------
    // 初始化界面生命周期
    //-------------------------------------------------------------------------

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the list, which also clears any selection through
        // setListData.
        mPresenter.getSignedOrderList();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    //-------------------------------------------------------------------------
    // 设置视图
    //-------------------------------------------------------------------------

    /**
     * 设置运单列表
     *
     * @param list List<Order>
     */
    @Override
    public void setListData(List<Order> list) {
        // Resets the total and count and unchecks select-all, since selections made on the old
        // list no longer apply. If select-all was checked, unchecking it fires onCheckedChanged,
        // which calls checkChange(false) on the presenter.
        setContent(0, 0);
        mAllCbx.setChecked(false);

        mList.clear();
        mList.addAll(list);

        // The adapter is built on the first delivery because it needs mList; later loads only
        // notify it, as mList was already refilled in place.
        if (mAdapter == null) {
            mAdapter = new PosArrivedAdapter(getContext(), mList);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnSelectChangeListener(this);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void cancelLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * 跳转支付
     *
     * @param pob PaymentOrderBean
     */
    @Override
    public void jumpPayment(PaymentOrderBean pob) {
        Intent intent = new Intent(PosArrivedActivity.this, CashierActivity.class);
        Bundle bundle = new Bundle();
        // The created order is passed to the cashier as a Serializable under PaymentOrderBean's
        // full class name.
        bundle.putSerializable(PaymentOrderBean.class.getName(), pob);
        intent.putExtras(bundle);
        startActivity(intent);

        finishThis();
    }

    @Override
    public void settleEnable(boolean b) {
        mSettleBtn.setEnabled(b);
    }

    //-------------------------------------------------------------------------
    // 点击事件
    //-------------------------------------------------------------------------

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The select-all box leaves it to the presenter to apply the change to the rows.
        mPresenter.checkChange(isChecked);
    }

    /**
     * 设置合计
     */
    @Override
    public void onSelectChangeListener(double totalAmount, int size) {
        // The amount is printed by plain double-to-string conversion, so 12.5 shows as ¥12.5 and
        // 10 shows as ¥10.0; the button shows the selected count, e.g. 结算(2).
        mTotalAmountTv.setText("¥" + String.valueOf(totalAmount));
        mSettleBtn.setText("结算(" + size + ")");
    }

    //-------------------------------------------------------------------------
    // 获取页面入参
    //-------------------------------------------------------------------------

    @Override
    public PosArrivedAdapter getAdapter() {
        //获取Adapter
        return mAdapter;
    }

    @Override
    public List<Order> getList() {
        //获取待抵现运单列表
        return mList;
    }

    @Override
    public void setContent(double totalAmount, int size) {
        //设置合计
        mTotalAmountTv.setText("¥" + totalAmount);
        // setListData calls this with (0, 0), which shows ¥0.0 and 结算(0).
        mSettleBtn.setText("结算(" + size + ")");
    }

    @Override
    public QuerySignOrderParam getSignOrderParam() {
        //启动界面时附带的查询参数
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The caller must have put the parameters under QuerySignOrderParam's full class
                // name; if the key is missing, null is returned.
                return (QuerySignOrderParam) bundle.getSerializable(QuerySignOrderParam.class.getName());

            }
        }
        // Reached when there is no Intent or it carries no extras.
        return null;
    }

    /**
     * 生成结算参数
     *
     * @return PaymentOrderParam
     */
    @Override
    public PaymentOrderParam getPaymentOrderParam() {
        PaymentOrderParam param = new PaymentOrderParam();
        // Only the ids of checked rows are sent, together with the fixed business type "3".
        param.setList(getCheckOrderList());
        param.setBusinessType("3");
        return param;
    }

    /**
     * Collects the order ids of checked rows in list order. With no adapter or no check map it
     * returns an empty list. Example: three orders with isCheck {0: true, 1: false, 2: true} give
     * the ids of orders 0 and 2.
     */
    private List<String> getCheckOrderList() {
        List<String> list = new ArrayList<>();
        int size = 0;
        if (mAdapter == null) {
            return list;
        }

        HashMap<Integer, Boolean> isCheck = mAdapter.getIsCheck();

        if (isCheck == null) {
            return list;
        }

        if (mList != null) {
            size = mList.size();
            for (int i = 0; i < size; i++) {
                //当checkbox被选中时
                if (isCheck.get(i)) {
                    list.add(mList.get(i).getOrderId());
                }
            }
        }
        return list;
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the context for the adapter and for colour lookups.
        return this;
    }

}
