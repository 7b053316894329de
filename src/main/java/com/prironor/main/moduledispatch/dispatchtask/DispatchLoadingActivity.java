/*
 * Builds the list of waybills to load onto the delivery task named by the "deliverId" extra, then
 * submits them. Order numbers come from typed text, the camera scan screen or the hardware scanner
 * broadcast, and each path ends in search(). The presenter reads the shared query param back and
 * returns matches to showWaitDispatchListData. mOrderNos and the adapter's rows are kept in step,
 * and setBottomData recounts the totals after every change. The confirm button sends the collected
 * order numbers, and afterLoadDeliveryMobile closes the screen.
 */
package com.prironor.main.moduledispatch.dispatchtask;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.moduledispatch.R;
import com.prironor.main.moduledispatch.adapter.DispatchTaskLoadAdapter;
import com.prironor.main.moduledispatch.contract.DispatchLoadingContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;
import com.prironor.main.moduledispatch.entity.param.WaitDispatchListParam;
import com.prironor.main.moduledispatch.presenter.DispatchLoadingPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * description 派送做任务-装车
 */

public class DispatchLoadingActivity extends BaseActivity<DispatchLoadingPresenter> implements DispatchLoadingContract.View, BGAOnItemChildClickListener {
    private RecyclerView mRecyclerView;
    private ImageView mScanIv;
    private EditText mNoEt;
    private TextView mSearchBtn;
    private TextView mQtyTv;
    private TextView mCountTv;
    private TextView mYsAmountTv;
    private TextView mDeliverTv;
    private TextView mTruckTv;
    private Button mConfirmBtn;

    private DispatchTaskLoadAdapter mAdapter;
    private WaitDispatchListParam mSingleWaitDispatchListParam;
    private ScanManager mScanManager;
    private RxPermissions rxPermissions;
    private NumberFormat num;

    /**
     * Order numbers of the rows shown in the adapter; it is used for duplicate checks and as the
     * confirm payload.
     */
    private List<String> mOrderNos = new ArrayList<>();

    /**
     * Replaced in getIntentData; getStringExtra gives null when the extra is missing.
     */
    private String mDeliverid = "";

    @Override
    protected void initPresenter() {
        mScanManager = new ScanManager();
        // mScanFinishReceiver is a field initializer, so it already exists when it is passed here
        // at this point.
        mPresenter = new DispatchLoadingPresenter(this, mScanManager, mScanFinishReceiver);

        mSingleWaitDispatchListParam = new WaitDispatchListParam();
        num = NumberFormat.getPercentInstance();
        num.setMinimumFractionDigits(1);
    }

    @Override
    protected int initLayout() {
        return R.layout.dispatch_activity_loading;
    }

    @Override
    protected void initView() {
        setToolbarTitle("新增派送任务");
        initViewLayout();
        // Must run before DeliveryHdrByDeliverid below, which needs the id to load the header
        // shown by showDispatchData.
        getIntentData();
        rxPermissions = new RxPermissions(this);

        mAdapter = new DispatchTaskLoadAdapter(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        mPresenter.DeliveryHdrByDeliverid(mDeliverid);
    }

    private void initViewLayout() {
        mScanIv = findViewById(R.id.dispatch_sacn_iv);
        mNoEt = findViewById(R.id.dispatch_no_et);
        mSearchBtn = findViewById(R.id.dispatch_search_btn_tv);
        mQtyTv = findViewById(R.id.dispatch_planLoad_qty_tv);
        mCountTv = findViewById(R.id.dispatch_planLoad_count_tv);
        mYsAmountTv = findViewById(R.id.dispatch_planLoad_ysAmount_tv);
        mDeliverTv = findViewById(R.id.dispatch_planLoad_delivery_tv);
        mTruckTv = findViewById(R.id.dispatch_planLoad_truck_tv);
        mConfirmBtn = findViewById(R.id.dispatch_planLoad_confirmVoyage_btn);
        mRecyclerView = findViewById(R.id.base_include_recycler);
    }

    private void getIntentData() {
        mDeliverid = getIntent().getStringExtra("deliverId");
    }

    @Override
    protected void initEvent() {
        // Asks for camera permission each time. The subscription goes into compositeDisposable,
        // and request code 1001 must match the check in onActivityResult.
        mScanIv.setOnClickListener(v -> compositeDisposable.add(rxPermissions
                .request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
                    } else {
                        ToastUtil.showToast("未授权");
                    }
                })));

        mSearchBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            if (TextUtils.isEmpty(mNoEt.getText().toString())){
                ToastUtil.showToast("查询内容不能为空！");
                return;
            }
            search();
        });

        mConfirmBtn.setOnClickListener(view -> {
            if (mOrderNos.isEmpty()){
                ToastUtil.showToast("请选择要装车的运单！");
            }else {
                // The order numbers go out as one string built by CommonUtil.list2String, in the
                // order mOrderNos holds them.
                mPresenter.loadDeliveryMobile(mDeliverid, CommonUtil.list2String(mOrderNos));
            }
        });
    }

    /**
     * The only child click handled here removes the row. mOrderNos is then rebuilt from the rows
     * left, so the removed order can be added again and the totals drop.
     */
    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        mAdapter.removeItem(position);

        mOrderNos.clear();
        for (WaitDispatchListBean bean : mAdapter.getData()) {
            mOrderNos.add(bean.getOrderNo());
        }
        setBottomData();
    }

    /**
     * The presenter takes its query from getWaitDispatchListParam, so the order number and module
     * must be set before the call.
     */
    private void search() {
        mSingleWaitDispatchListParam.setOrderNo(mNoEt.getText().toString());
        mSingleWaitDispatchListParam.setModule("deliveryHdrAdd");
        mPresenter.getWaitDispatchListData();
    }

    @Override
    public WaitDispatchListParam getWaitDispatchListParam() {
        return mSingleWaitDispatchListParam;
    }

    @Override
    public void showWaitDispatchListData(List<WaitDispatchListBean> waitDispatchListBeans, int totalSize) {
        if (waitDispatchListBeans != null && waitDispatchListBeans.size() >= 1) {
            // Duplicates are detected against the order numbers already listed.
            // Each new order is prepended at index 0 and recorded in mOrderNos.
            for (WaitDispatchListBean bean : waitDispatchListBeans) {
                // mOrderNos grows inside the loop, so a repeat in the same result is also
                // rejected. Because each row goes to index 0, results [A, B] are shown as B above
                // A.
                if (!mOrderNos.contains(bean.getOrderNo())){
                    mAdapter.addItem(0, bean);

                    mOrderNos.add(bean.getOrderNo());
                }else {
                    ToastUtil.showToast("运单（"+bean.getOrderNo()+"）已添加，请勿重复操作");
                }
            }
            mAdapter.notifyDataSetChanged();
            setBottomData();
        } else {
            ToastUtil.showToast("未查询到此运单");
        }
    }

    /**
     * Recomputes all totals from the adapter rows and not by small changes. For example, rows with
     * item quantities 3 and 2 show qty 5 and count 2, and the prepay amounts are added with
     * BigDecimalUtils.add.
     */
    private void setBottomData(){
        //商品数量
        int qty = 0;
        //代收合计
        double ysAmount = 0;
        for (WaitDispatchListBean bean: mAdapter.getData()){
            qty+=bean.getItemQty();
            ysAmount = BigDecimalUtils.add(ysAmount, bean.getPrepayAmount());
        }
        int count = mAdapter.getData().size();

        mQtyTv.setText(String.valueOf(qty));
        mCountTv.setText(String.valueOf(count));
        mYsAmountTv.setText(String.valueOf(ysAmount));
    }

    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The same debounce as the buttons drops a scan that arrives too soon after the one
            // before.
            if (ViewUtil.isFastClick()){
                return;
            }
            String preCode = mScanManager.getScanResult();
            int type = BarcodeType.barcodeType(mScanManager.getScanResult());
            // Only order and package barcodes start a search, after subOrderBarNo turns them into
            // an order number. Transport and truck codes are known but ignored, and any other code
            // shows a toast.
            switch (type) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    mNoEt.setText(BarcodeType.subOrderBarNo(preCode));
                    search();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            // 处理扫描结果（在界面上显示）
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    // The camera screen returns its text under "SCAN_RESULT_DATA". It is trimmed
                    // and then goes through the same subOrderBarNo and search path as a hardware
                    // scan.
                    String scanResult = bundle.getString("SCAN_RESULT_DATA").trim();
                    if (!StringUtils.isEmpty(scanResult)) {
                        mNoEt.setText(BarcodeType.subOrderBarNo(scanResult));
                        search();
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is tied to the foreground: it starts here and stops in onPause.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean result = false;
        // The presenter gets the key first. Only keys it does not consume go on to the default
        // handling.
        result = mPresenter.onKeyDown(keyCode,event);
        if(result) {
            return result;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void afterLoadDeliveryMobile() {
        finishThis();
    }

    @Override
    public void showDispatchData(DispatchConfirmListBean dispatchConfirmListBean) {
        if (dispatchConfirmListBean != null){
            mDeliverTv.setText(dispatchConfirmListBean.getDeliveryerName() + " " + dispatchConfirmListBean.getDeliveryerMobile());
            // Only the deliveryer and truck are shown from the header; the waybill totals come
            // from setBottomData.
            mTruckTv.setText(CommonUtil.judgmentTxtValue(dispatchConfirmListBean.getTruckCode()));
        }
    }
}
