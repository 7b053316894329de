/*
 * Lets the user pick receipt orders to send and passes their ids to the next step. The list holds
 * either the orders of one existing transfer or those matching an order number and a sign-date
 * range. initPresenter hands a ScanManager and mScanFinishReceiver to the presenter, onResume
 * starts scanning and reloads, and onPause stops scanning. Results arrive through
 * showReceiptSendList. The select-all box, the row checkboxes and the two counters all work on the
 * select flags of the adapter's beans. The next button joins the selected receipt order ids with
 * commas and opens ReceiptSendNextActivity.
 */
package com.prironor.tms.modulereceipt.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.core.view.MyDividerDecoration;
import com.prironor.tms.modulereceipt.R;
import com.prironor.tms.modulereceipt.adapter.ReceiptSendAdapter;
import com.prironor.tms.modulereceipt.contract.ReceiptSendContract;
import com.prironor.tms.modulereceipt.entity.bean.ReceiptSendBean;
import com.prironor.tms.modulereceipt.presenter.ReceiptSendPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class ReceiptSendActivity extends BaseActivity<ReceiptSendPresenter> implements ReceiptSendContract.View {

    private EditText                                mOrderNoEt;
    private EditText                                mSignDateBgnEt;
    private EditText          mSignDateEndEt;
    private Button            mSearchBtn;
    private ReceiptSendAdapter                      mAdapter;
    private CheckBox                                mSelectAllCbx;
    private TextView                                mTotalCountTv;
    private TextView                                mSelectCountTv;
    private Button                                  mNextBtn;
    private ImageView                               mScanIv;
    private ScanManager                             mScanManager;
    /**
     * Read only from the launching intent; when non-empty, every query loads by this id and the
     * order number and dates are ignored.
     */
    private String                                  mTransferId;

    @Override
    protected void initPresenter() {
        // The manager must exist before the presenter is built, because both it and
        // mScanFinishReceiver are handed over here; the receiver is a field initializer, so it is
        // already assigned when this runs.
        mScanManager = new ScanManager();
        mPresenter = new ReceiptSendPresenter(this, mScanManager, mScanFinishReceiver);
        if (getIntent() != null){
            mTransferId = getIntent().getStringExtra("transferId");
        }
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_receipt_send;
    }

    @Override
    protected void initView() {
        setToolbarTitle("回单发出");
        mScanIv = findViewById(R.id.receipt_send_scan_iv);
        mOrderNoEt = (EditText) findViewById(R.id.receipt_send_order_no_et);
        mSignDateBgnEt = (EditText) findViewById(R.id.receipt_send_sign_date_bgn_et);
        mSignDateEndEt = (EditText) findViewById(R.id.receipt_send_sign_date_end_et);
        mSearchBtn = (Button) findViewById(R.id.receipt_send_query_btn);
        mSelectAllCbx = (CheckBox) findViewById(R.id.receipt_send_selectAll_cbx);
        mTotalCountTv = (TextView) findViewById(R.id.receipt_send_totalCount_tv);
        mSelectCountTv = (TextView) findViewById(R.id.receipt_send_selectCount_tv);
        mNextBtn = (Button) findViewById(R.id.receipt_send_next_btn);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.base_include_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new MyDividerDecoration(this, 2, ContextCompat.getColor(this, R.color.base_bg_color_gray)));
        // TYPE_NULL keeps the soft keyboard from opening on the date fields, so dates are entered
        // only through the date dialogs wired in initEvent.
        mSignDateBgnEt.setInputType(InputType.TYPE_NULL);
        mSignDateEndEt.setInputType(InputType.TYPE_NULL);
        mAdapter = new ReceiptSendAdapter(recyclerView);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mSignDateBgnEt.setOnClickListener(v -> DialogUtil.showDateDialog(this, mSignDateBgnEt));
        mSignDateEndEt.setOnClickListener(v -> DialogUtil.showDateDialog(this, mSignDateEndEt));

        // isFastClick drops taps that follow too closely, so a burst of taps sends one query.
        mSearchBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
               return;
            }
            getData();
        });
        mScanIv.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }
            // Camera permission is requested on each tap and the subscription is kept in
            // compositeDisposable; only when it is granted is the scanner opened with request code
            // 1001, which onActivityResult matches.
            RxPermissions rxPermission = new RxPermissions(this);
            compositeDisposable.add(
            rxPermission.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                if (granted){
                    // 跳转扫码页面
                    Intent intent = new Intent(getContext(), ScanActivity.class);
                    startActivityForResult(intent, 1001);
                }else {
                    // 用户点击拒绝
                    ToastUtil.showToast("未授权");
                }
            }));

        });

        // Sets every loaded bean to the box's new state and clears the order number field. Because
        // showReceiptSendList unchecks this box, a reload while it is checked runs this listener
        // and deselects every new row.
        mSelectAllCbx.setOnCheckedChangeListener((buttonView, isChecked) -> {
            mOrderNoEt.setText("");
            for (int index = 0; index < mAdapter.getData().size(); index ++ ) {
                ReceiptSendBean orderBean = mAdapter.getItem(index);
                orderBean.setSelect(isChecked);
            }
            mAdapter.notifyDataSetChanged();
            setBottomData();
        });

        // Only the row checkbox id is handled and i indexes the adapter data; no notify is needed
        // because the tapped checkbox already shows its new state.
        mAdapter.setOnItemChildCheckedChangeListener((baseQuickAdapter, compoundButton, i, b) -> {
            if (compoundButton.getId() == R.id.item_receipt_send_scan_select_cbx){
                mOrderNoEt.setText("");
                ReceiptSendBean orderBean = mAdapter.getData().get(i);
                orderBean.setSelect(b);
                setBottomData();
            }
        });

        mNextBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()){
                return;
            }

            // With no rows loaded the button does nothing.
            if (mAdapter.getData() == null || mAdapter.getData().size() == 0){
                return;
            }
            // Example: if rows with ids A and C are selected, the loop builds "A,C," and the
            // substring below trims it to "A,C". With nothing selected the string stays empty and
            // no screen opens.
            String strChoose = "";
            for (ReceiptSendBean orderBean : mAdapter.getData()) {
                if (orderBean.isSelect()){
                    strChoose += orderBean.getReceiptOrderId() + ",";
                }
            }
            if (!TextUtils.isEmpty(strChoose)){

                strChoose = strChoose.substring(0, strChoose.length() - 1);
                Intent intent = new Intent(this, ReceiptSendNextActivity.class);
                intent.putExtra("receiptOrderIds", strChoose);
                startActivity(intent);
            }
        });
    }

    private void getData() {
        String orderNo = mOrderNoEt.getText().toString().trim();
        // The begin date gets the start of its day and the end date the last millisecond of its
        // day appended, so a range from one day to the same day covers that whole day.
        String sigDateBgn = DateUtil.formatDateUnixFromString(mSignDateBgnEt.getText().toString() + " 00:00:00:000");
        String sigDateEnd = DateUtil.formatDateUnixFromString(mSignDateEndEt.getText().toString() + " 23:59:59:999");
        if (!TextUtils.isEmpty(mTransferId)) {
            mPresenter.getOrderReceiptListById(mTransferId);
        }else {
            mPresenter.getOrderReceiptList(orderNo, sigDateBgn, sigDateEnd);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the camera scanner is used. No query runs here, but
        // onResume follows the return from the scanner and calls getData with the scanned order
        // number.
        if (requestCode == 1001 && resultCode == RESULT_OK){
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String scanResult = bundle.getString("SCAN_RESULT_DATA");
                mOrderNoEt.setText(scanResult);
            }
        }
    }

    /**
     * Fires for hardware scans routed through the presenter; it takes the text from the shared
     * ScanManager, puts it in the order field and queries at once.
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String scanResult = mScanManager.getScanResult();
            mOrderNoEt.setText(scanResult);
            getData();
        }
    };

    /**
     * Reloading on each resume refreshes the list after returning from the next screen or the
     * scanner.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.startScan();
        getData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public void showReceiptSendList(List<ReceiptSendBean> list) {
        // The order field is cleared after loading so the next search starts empty. Unchecking
        // select-all may fire its listener, which also runs over the new rows, before the counters
        // are recomputed.
        mAdapter.setData(list);
        mOrderNoEt.setText("");
        mSelectAllCbx.setChecked(false);
        setBottomData();
    }

    /**
     * The selected count comes from the bean flags, and the total comes from the adapter's item
     * count.
     */
    private void setBottomData() {
        int choose = 0;
        for (ReceiptSendBean orderBean : mAdapter.getData()) {
            if (orderBean.isSelect()){
                choose ++;
            }
        }
        mTotalCountTv.setText(String.valueOf(mAdapter.getItemCount()));
        mSelectCountTv.setText(String.valueOf(choose));
    }
}
