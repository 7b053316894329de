/*
 * Builds a list of orders whose collected cash is to be moved to a bank, adding one order number
 * at a time. The number can be typed and searched, scanned through the camera ScanActivity, or
 * delivered by the hardware scanner broadcast. requestData rejects a number already in the list,
 * otherwise the presenter queries it and showCashToBankListData appends the rows and refreshes the
 * footer totals. Deleting a row recalculates the totals. Next sends the joined order ids to
 * TransferInfoActivity, and a successful result clears the list. Scanning runs between onResume
 * and onPause, and key presses go to the presenter first.
 */
package com.example.moudleaddpayment.cashtobank.list;

import android.Manifest;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.moudleaddpayment.R;
import com.example.moudleaddpayment.cashtobank.adapter.CashToBankListAdapter;
import com.example.moudleaddpayment.cashtobank.bean.CashToBankBean;
import com.example.moudleaddpayment.cashtobank.bean.CashToBankListParam;
import com.example.moudleaddpayment.cashtobank.next.TransferInfoActivity;
import com.example.moudleaddpayment.cashtobank.unpaid.UnpaidBatchListActivity;
import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/payment/CashToBankListActivity")
public class CashToBankListActivity extends BaseActivity<CashToBankListPresenter> implements CashToBankListContract.View {
    private RecyclerView           mRecyclerView;
    private EditText               mOrderNoEt;
    private ImageView              mSearchIv;
    private ImageView              mScanIv;
    private TextView               mOrderCountTv;
    private TextView               mAmountFreeTv;
    private TextView               mAmountKfTv;
    private TextView               mAmountCodTv;
    private Button                 mNextBtn;
    private CashToBankListAdapter  mAdapter;
    private CashToBankListParam    mCashToBankListParam;

    private ScanManager            mScanManager;

    /**
     * Handed to the presenter's scan base. On each broadcast it reads the latest result from the
     * shared mScanManager and feeds it into the same path as a typed number. isFastClick drops
     * repeats that arrive too close together.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (ViewUtil.isFastClick()) {
                return;
            }
            String scanResult = mScanManager.getScanResult();
            setOrderNoEt(scanResult);
        }
    };

    @Override
    protected void initPresenter() {
        // Created before the presenter because the presenter and mScanFinishReceiver must use this
        // same instance. The receiver already exists as a field initializer.
        mScanManager = new ScanManager();
        mPresenter = new CashToBankListPresenter(this, mScanManager, mScanFinishReceiver);
    }

    @Override
    protected int initLayout() {
        return R.layout.payment_activity_cash_to_bank_list;
    }

    @Override
    protected void initView() {
        setToolbarTitle("现金转银行");
        mToolbarOptionIv.setVisibility(View.GONE);
        mToolbarOptionTv.setVisibility(View.VISIBLE);
        mToolbarOptionTv.setText("未支付批次");

        mRecyclerView = findViewById(R.id.recyclerView);
        mOrderNoEt = findViewById(R.id.title_order_no_et);
        mSearchIv = findViewById(R.id.title_order_no_search_iv);
        mScanIv = findViewById(R.id.title_order_no_scan_iv);

        mOrderCountTv = findViewById(R.id.cash_to_bank_order_count_tv);
        mAmountFreeTv = findViewById(R.id.cash_to_bank_amount_free_tv);
        mAmountKfTv = findViewById(R.id.cash_to_bank_amount_kf_tv);
        mAmountCodTv = findViewById(R.id.cash_to_bank_amount_cod_tv);
        mNextBtn = findViewById(R.id.cash_to_bank_next_btn);


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 判断是否显示 下一步按钮
        PermissionAccess permissionAccess = new PermissionAccess(this);
        // Next is shown only when this permission code is granted. INVISIBLE keeps the button's
        // layout space when it is hidden.
        mNextBtn.setVisibility(permissionAccess.hasPermissionByCode("Z.05.08.01") ? View.VISIBLE : View.INVISIBLE);

        mAdapter = new CashToBankListAdapter(mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        // 未支付批次
        mToolbarOptionTv.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setClass(this, UnpaidBatchListActivity.class);
            startActivity(intent);
        });
        // 单号搜索
        mSearchIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Blank or whitespace-only input sends no request.
            if (!TextUtils.isEmpty(mOrderNoEt.getText().toString().trim())) {
                requestData();
            }
        });
        // 下一步
        mNextBtn.setOnClickListener(v -> {
            // With no listed orders there is nothing to pass to the transfer screen.
            if (mAdapter.getData().size() == 0) {
                return;
            }
            Intent intent = new Intent();
            intent.setClass(this, TransferInfoActivity.class);
            intent.putExtra("orderIdList", getOrderIdList());
            // Request code 112 is matched in onActivityResult to reset the list after a completed
            // transfer.
            startActivityForResult(intent, 112);
        });
        // 扫码
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            RxPermissions rxPermissions = new RxPermissions(this);
            // The permission subscription is kept in compositeDisposable. When the camera
            // permission is granted, ScanActivity starts with code 1001, whose result
            // onActivityResult hands to setOrderNoEt.
            compositeDisposable.add(rxPermissions
                    .request(Manifest.permission.CAMERA)
                    .subscribe(granted -> {
                        if (granted) {
                            Intent intent = new Intent(this.getContext(), ScanActivity.class);
                            startActivityForResult(intent, 1001);
                        } else {
                            ToastUtil.showToast("未授权");
                        }
                    })
            );
        });

        mOrderNoEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(mOrderNoEt.getText().toString().trim())) {
                requestData();
            }
            // Returning false leaves the editor's default action handling in place, even after a
            // search.
            return false;
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_cash_to_bank_list_delete_tv) {
                mAdapter.removeItem(position);
                if (mAdapter.getData() == null || mAdapter.getData().size() == 0) {
                    // The list is empty here, so the totals are zeroed directly because
                    // setBottomData leaves the footer unchanged for an empty list.
                    mAmountCodTv.setText("0.0");
                    mAmountFreeTv.setText("0.0");
                    mAmountKfTv.setText("0.0");
                    mOrderCountTv.setText("0");
                } else {
                    setBottomData(mAdapter.getData());
                }
            }
        });
    }

    /**
     * Compares the trimmed input with each listed row's order number and queries only when none
     * match. For example, with "A1" already listed, input " A1 " trims to "A1", matches, and shows
     * the duplicate toast without any request.
     */
    private void requestData() {
        boolean b = true;
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mOrderNoEt.getText().toString().trim().equals(mAdapter.getData().get(i).getOrderNo())) {
                    b = false;
                }
            }
        }
        if (b) {
            mPresenter.selectAmountCodAuditList4lzToBank();
        } else {
            ToastUtil.showToast("运单号已存在!");
        }
    }

    /**
     * Collects each row's order id in adapter order and joins them with CommonUtil.list2String. An
     * empty adapter gives the joined form of an empty list.
     */
    private String getOrderIdList() {
        List<String> list = new ArrayList<>();
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                list.add(mAdapter.getData().get(i).getOrderId());
            }
        }
        return CommonUtil.list2String(list);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ScanActivity returns its text under "SCAN_RESULT_DATA". It goes through setOrderNoEt, so
        // it is trimmed and searched like a hardware scan.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                setOrderNoEt(bundle.getString("SCAN_RESULT_DATA"));
            }
        }
        // After a successful transfer, the listed orders are gone from this screen, so the list
        // and all footer totals are reset.
        if (requestCode == 112 && resultCode == RESULT_OK) {
            mAdapter.clear();
            mAmountCodTv.setText("0.0");
            mAmountFreeTv.setText("0.0");
            mAmountKfTv.setText("0.0");
            mOrderCountTv.setText("0");
        }
    }

    /**
     * Trims the input and cuts it to Config.ORDER_NO_LENGTH before filling the field and
     * searching. With a limit of 12, for example, a 15-character scan keeps its first 12
     * characters. Null or empty input does nothing.
     */
    private void setOrderNoEt(String orderNo) {
        if (!StringUtils.isEmpty(orderNo)) {
            orderNo = orderNo.trim();
            if (orderNo.length() > Config.ORDER_NO_LENGTH) {
                orderNo = orderNo.substring(0, Config.ORDER_NO_LENGTH);
            }
            mOrderNoEt.setText(orderNo);
            requestData();
        }
    }

    @Override
    public CashToBankListParam getCashToBankListParam() {
        // One param object is reused. Each call overwrites orderNoLike with the current trimmed
        // field text and sets the fixed payment status. It is read when the request is built,
        // before showCashToBankListData clears the field.
        if (mCashToBankListParam == null) {
            mCashToBankListParam = new CashToBankListParam();
        }
        mCashToBankListParam.setOrderNoLike(mOrderNoEt.getText().toString().trim());
        mCashToBankListParam.setPaymentStatus("17201");
        return mCashToBankListParam;
    }

    @Override
    public void showCashToBankListData(List<CashToBankBean> dataList, int count) {
        // New rows are appended when the list already has rows, otherwise they replace the adapter
        // data. The totals are then recomputed over the whole list, and the field is emptied for
        // the next number.
        if (mAdapter.getData() != null && mAdapter.getData().size() != 0) {
            mAdapter.addNewData(dataList);
        } else {
            mAdapter.setData(dataList);
        }
        setBottomData(mAdapter.getData());
        mOrderNoEt.setText("");
    }

    /**
     * Sums amountCod, totalAmountKf and amountCodStuff over every row and shows the row count. For
     * example, two rows with amountCod 10.5 and 4.5 show "15.0". A null or empty list leaves the
     * footer as it was.
     */
    private void setBottomData(List<CashToBankBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            double sum = 0.0;
            double sumFree = 0.0;
            double sumKf = 0.0;
            for (int i = 0; i < dataList.size(); i++) {
                CashToBankBean cashToBankBean = dataList.get(i);
                sum = sum + cashToBankBean.getAmountCod();
                sumKf = sumKf + cashToBankBean.getTotalAmountKf();
                sumFree = sumFree + cashToBankBean.getAmountCodStuff();
            }
            mAmountCodTv.setText(String.valueOf(sum));
            mAmountFreeTv.setText(String.valueOf(sumFree));
            mAmountKfTv.setText(String.valueOf(sumKf));
            mOrderCountTv.setText(String.valueOf(dataList.size()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning is active only while the screen is in the foreground. onPause ends it.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter handles a key first. If it consumes the key, the activity's default
        // handling is skipped.
        boolean handle = mPresenter.onKeyDown(keyCode, event);
        if (handle) {
            return handle;
        }
        return super.onKeyDown(keyCode, event);
    }
}
