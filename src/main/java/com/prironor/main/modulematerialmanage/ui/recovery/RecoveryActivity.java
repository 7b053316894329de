/*
 * Builds a list of material items to recover, then submits them as one batch. Item numbers come
 * from a hardware scan broadcast, the camera scan screen or typing; checkItemsObjNo rejects
 * numbers already in the list and otherwise fills mSelectItemsObjParam and asks the presenter to
 * look the item up, with results arriving in showMaterialDataList. The deposit total is recomputed
 * from the list after each add or delete. A deposit status must be chosen before the recovery
 * button turns every row into JSON in materialRecoveryParam and calls batchAddItemsObjReturn, and
 * batchAddReturnSuc then clears the list, input and status.
 */
package com.prironor.main.modulematerialmanage.ui.recovery;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.StringUtils;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.core.util.zxing.ScanActivity;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulematerialmanage.R;
import com.prironor.main.modulematerialmanage.adapter.RecoveryAdapter;
import com.prironor.main.modulematerialmanage.contract.RecoveryContract;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.MaterialRecoveryParam;
import com.prironor.main.modulematerialmanage.param.RecoveryParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;
import com.prironor.main.modulematerialmanage.presenter.RecoveryPresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户物资管理/物资回收
 */
public class RecoveryActivity extends BaseActivity<RecoveryPresenter> implements RecoveryContract.View, View.OnClickListener {

    private ImageView mScanIv;
    private EditText mNoEt;
    private TextView mNoAddBtn;

    private LinearLayout mMarginAmountRootLl;//保证金总额（三个状态）
    private TextView mMarginAmountTv, mPayReturnTv, mPayYesTv, mPayNoTv;
    private Button mRecoveryBtn;

    private RecyclerView mRv;
    private RecoveryAdapter mAdapter;

    /**
     * Shared with the presenter and read by the scan receiver, which takes the latest result from
     * it.
     */
    private ScanManager mScanManager;
    /**
     * Query object reused for every lookup; checkItemsObjNo fills it and getSelectItemsObjParam
     * exposes it.
     */
    private SelectItemsObjParam mSelectItemsObjParam;

    /**
     * Holds the JSON batch built on submit and is exposed through getMaterialRecoveryParam.
     */
    private MaterialRecoveryParam materialRecoveryParam;
    private RxPermissions rxPermissions;

    /**
     * Null or empty blocks submit; each of the three status buttons sets it, and a successful
     * batch clears it.
     */
    private String mPaidDepositStatus; //选择的保证金状态

    /**
     * 创建扫描广播接收器
     */
    BroadcastReceiver mScanFinishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns early when ViewUtil.isFastClick reports a too-quick repeat, so a burst of
            // broadcasts fills the field only once.
            if (ViewUtil.isFastClick()) {
                return;
            }

            String barcode = mScanManager.getScanResult();
            int barcodeType = BarcodeType.barcodeType(mScanManager.getScanResult());
            // Only order and package codes fill the number field; transport-number and truck codes
            // are ignored silently, and any other code shows an unrecognized-barcode toast.
            switch (barcodeType) {
                case BarcodeType.ORDER:
                case BarcodeType.PACKAGE:
                    // This only fills the field; the item is looked up only when the add button is
                    // pressed.
                    mNoEt.setText(barcode);
                    break;
                case BarcodeType.TRANSPORT_NO:
                case BarcodeType.TRUCK:
                    break;
                default:
                    ToastUtil.showToast("系统无法识别条码号");
            }
        }
    };

    @Override
    protected void initPresenter() {
        // The scan manager is created before the presenter so the presenter receives it together
        // with the receiver that reads its result.
        mScanManager = new ScanManager();
        mPresenter = new RecoveryPresenter(this, mScanManager, mScanFinishReceiver);

        // Both param objects are created once here and reused for the activity's lifetime, so
        // later calls overwrite their fields.
        mSelectItemsObjParam = new SelectItemsObjParam();
        materialRecoveryParam = new MaterialRecoveryParam();
    }

    @Override
    protected int initLayout() {
        return R.layout.material_activity_recovery;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.material_materials_recovery));

        initLayoutView();
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new RecoveryAdapter(mRv, this);
        mRv.setAdapter(mAdapter);

        rxPermissions = new RxPermissions(this);

        // The deposit area starts hidden and appears only when showTotalMoneyView runs after rows
        // are added or deleted.
        if (mMarginAmountRootLl.getVisibility() == View.VISIBLE) {
            mMarginAmountRootLl.setVisibility(View.GONE);
        }
    }

    private void initLayoutView() {
        mScanIv = (ImageView) findViewById(R.id.material_sacn_iv);
        mNoEt = (EditText) findViewById(R.id.material_no_et);
        mNoAddBtn = (TextView) findViewById(R.id.material_no_add_btn_tv);
        //保证金总额
        mMarginAmountRootLl = (LinearLayout) findViewById(R.id.material_margin_amount_three_root_ll);

        mMarginAmountTv = (TextView) findViewById(R.id.material_margin_amount_tv);
        //支付状态
        mPayReturnTv = (TextView) findViewById(R.id.material_margin_amount_pay_returned_tv);
        mPayYesTv = (TextView) findViewById(R.id.material_margin_amount_pay_yes_tv);
        mPayNoTv = (TextView) findViewById(R.id.material_margin_amount_pay_no_tv);

        mRecoveryBtn = (Button) findViewById(R.id.material_recovery_btn);
        mRv = (RecyclerView) findViewById(R.id.material_recovery_rv);
    }

    @Override
    protected void initEvent() {
        // Only the row's delete button is handled; removing the row triggers a fresh deposit
        // total.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int viewId = view.getId();
            MaterialSendBean materialSendBean = mAdapter.getItem(position);
            if (viewId == R.id.item_recovery_delete_btn_tv) {
                mAdapter.removeItem(position);
                showTotalMoneyView(); //显示或者隐藏总保证金的布局
            }
        });
        // Camera permission is requested on each tap and the subscription is kept in
        // compositeDisposable; request code 1001 is the one onActivityResult checks.
        mScanIv.setOnClickListener(view -> compositeDisposable.add(rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) { // 在android 6.0之前会默认返回true
                // 已经获取权限
                startActivityForResult(new Intent(getContext(), ScanActivity.class), 1001);
            } else {
                // 未获取权限
                ToastUtil.showToast("未授权");
            }
        })));
        mRecoveryBtn.setOnClickListener(this);
        mNoAddBtn.setOnClickListener(this);
        mPayYesTv.setOnClickListener(this);
        mPayNoTv.setOnClickListener(this);
        mPayReturnTv.setOnClickListener(this);

    }

    /**
     * 条码扫描返回
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        返回数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1001 with RESULT_OK are used; a missing extras bundle or
        // an empty result leaves the field unchanged, and a valid one is trimmed and only fills
        // the field.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                String barcode = bundle.getString("SCAN_RESULT_DATA");
                if (!StringUtils.isEmpty(barcode)) {
                    mNoEt.setText(barcode.trim());
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with endScan in onPause, so scanning is tied to the period when the screen is in
        // front.
        mPresenter.startScan();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPresenter.endScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The presenter sees the key first; when it returns true the event is consumed, otherwise
        // default handling runs.
        boolean scnaning = mPresenter.onKeyDown(keyCode, event);
        if (scnaning) {
            return scnaning;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.material_no_add_btn_tv) {
            if (ViewUtil.isFastClick()) {
                return;
            }

            // An empty number shows a toast; a non-empty one goes through the duplicate check
            // before any lookup. The text is not trimmed here.
            String sendNo = mNoEt.getText().toString();
            if (!TextUtils.isEmpty(sendNo)){
                checkItemsObjNo(sendNo);
            } else {
                ToastUtil.showToast("物资编号不能为空！");
            }

        } else if (view.getId() == R.id.material_recovery_btn) {
            // The status check runs before the debounce, so tapping without a status always shows
            // this toast.
            if (TextUtils.isEmpty(mPaidDepositStatus)) {
                ToastUtil.showToast("请先选择保证金状态！");
                return;
            }
            if (ViewUtil.isFastClick()) {
                return;
            }

            // One RecoveryParam is built per row. Row fields come from the bean, while the chosen
            // status and the list-wide deposit total are copied into every row; with two rows of
            // deposit 10 and 20, both params carry total 30.
            List<MaterialSendBean> listData = mAdapter.getData();
            List<RecoveryParam> recoveryParams = new ArrayList<>();
            for (int i = 0; i < listData.size(); i++){
                RecoveryParam recoveryParam = new RecoveryParam();

                recoveryParam.setItemsTypeId(listData.get(i).getItemsTypeId());//typeId
                recoveryParam.setItemsClassId(listData.get(i).getItemsClassId());//classId
                recoveryParam.setItemsClassName(listData.get(i).getItemsClassName());//className
                recoveryParam.setItemsObjId(listData.get(i).getItemsObjId());//itemsObjId
                recoveryParam.setItemsObjNo(listData.get(i).getItemsObjNo());//物资编号
                recoveryParam.setPaidDepositStatus(mPaidDepositStatus);//保证金缴纳状态
                recoveryParam.setTotalDeposit(mTotalMoney);//保证金总额
                recoveryParam.setOwnDeptName(listData.get(i).getOwnDeptName());//递货部门
                recoveryParam.setOwnUserName(listData.get(i).getOwnUserName());//递货员
                recoveryParam.setOwnUserMobile(listData.get(i).getSendUserMobile());//递货员电话
                recoveryParam.setSendId(listData.get(i).getItemsSendId());//发放单Id
                recoveryParam.setItemsObjRemark(listData.get(i).getSendRemark());//发放单备注
                recoveryParam.setSendTime(listData.get(i).getInsTime());//发放单发放时间
                recoveryParams.add(recoveryParam);
            }

            // With an empty list nothing is sent and no message appears.
            if (recoveryParams.size() != 0) {
                Gson gson = new Gson();
                String s = gson.toJson(recoveryParams);
                // The batch travels as one JSON array string in materialRecoveryParam, which
                // getMaterialRecoveryParam exposes before the presenter call.
                materialRecoveryParam.setItemsObjReturn(s);

                mPresenter.batchAddItemsObjReturn();
            }

        }else if (view.getId() == R.id.material_margin_amount_pay_returned_tv) {

            // Each status button stores its own code, highlights itself with the yes drawable and
            // blue text, and resets the other two, so exactly one button looks selected.
            mPaidDepositStatus = "44403";
            mPayReturnTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_yes_btn_bg));
            mPayReturnTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_4876e8));

            mPayYesTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_no_btn_bg));
            mPayYesTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));

            mPayNoTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_no_btn_bg));
            mPayNoTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));

        } else if (view.getId() == R.id.material_margin_amount_pay_yes_tv) {

            // Same pattern as the other two status buttons, with this button's own code.
            mPaidDepositStatus = "44402";
            mPayYesTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_yes_btn_bg));
            mPayYesTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_4876e8));

            mPayNoTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_no_btn_bg));
            mPayNoTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));

            mPayReturnTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_no_btn_bg));
            mPayReturnTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));

        } else if (view.getId() == R.id.material_margin_amount_pay_no_tv) {
            mPaidDepositStatus = "44401";
            mPayNoTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_yes_btn_bg));
            mPayNoTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_4876e8));

            mPayYesTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_no_btn_bg));
            mPayYesTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));

            mPayReturnTv.setBackground(ContextCompat.getDrawable(this, R.drawable.material_pay_no_btn_bg));
            mPayReturnTv.setTextColor(ContextCompat.getColor(this, R.color.base_tv_color_606266));
        }

    }

    /**
     * Compares the number exactly against each row's item number, and a match anywhere sets the
     * flag; " A1" and "A1" therefore count as different.
     */
    private void checkItemsObjNo(String no) {
        int size = mAdapter.getItemCount();
        boolean hasBarcode = false;
        if (size != 0) {
            for (int i = 0; i < mAdapter.getItemCount(); i++) {
                if (no.equals(mAdapter.getItem(i).getItemsObjNo())) {
                    hasBarcode = true;
                }
            }
        }
        if (hasBarcode) {
            ToastUtil.showToast("请勿重复添加物资！");
        } else {
            // Only a new number updates the shared query, marked valid with "1", before the
            // presenter lookup; results come back through showMaterialDataList.
            mSelectItemsObjParam.setItemsObjNo(no);
            mSelectItemsObjParam.setIsValid("1");//物资是否有效
            mPresenter.selectItemsObjSend();
        }
    }

    @Override
    public void showMaterialDataList(List<MaterialSendBean> materialSendBeans, int total) {
        // Null or empty results show a toast and leave the list unchanged.
        if (materialSendBeans != null && materialSendBeans.size() > 0) {

            // Appends when rows exist and otherwise sets the data, so earlier rows survive across
            // lookups.
            if (mAdapter.getItemCount() != 0) {
                mAdapter.addMoreData(materialSendBeans);
            } else {
                mAdapter.setData(materialSendBeans);
            }

            showTotalMoneyView(); //显示或者隐藏总保证金的布局
        } else {
            ToastUtil.showToast("暂时没有查询到数据！");
        }
    }

    /**
     * Running deposit sum that showTotalMoneyView resets and rebuilds; submit copies it into every
     * RecoveryParam.
     */
    private Double mTotalMoney = 0D;

    /**
     * Shows the deposit area, then sums getTotalDeposit over all rows in a Runnable posted to a
     * Handler on the current looper, so the total is written only after the current event finishes
     * and mTotalMoney reads zero until then. For example, rows of 12.5 and 7.5 give 20.0, which
     * CommonUtil.formatDouble2 formats for display.
     */
    private void showTotalMoneyView() {
        if (mMarginAmountRootLl.getVisibility() == View.GONE) {
            mMarginAmountRootLl.setVisibility(View.VISIBLE);
        }

        // The reset comes before summing so a deletion lowers the total instead of adding to the
        // old sum.
        mTotalMoney = 0D;

        Handler handler = new Handler();
        handler.postAtTime(new Runnable() {
            @Override
            public void run() {
                List<MaterialSendBean> listData = mAdapter.getData();
                if (listData.size() != 0) {
                    for (int i = 0; i < listData.size(); i++) {
                        mTotalMoney += listData.get(i).getTotalDeposit();
                    }
                }
                //保证金总额
                mMarginAmountTv.setText(CommonUtil.formatDouble2(mTotalMoney));
            }
        }, 1000);
    }

    @Override
    public SelectItemsObjParam getSelectItemsObjParam() {
        // Returns the shared object that checkItemsObjNo fills just before calling
        // selectItemsObjSend.
        return mSelectItemsObjParam;
    }

    @Override
    public MaterialRecoveryParam getMaterialRecoveryParam() {
        return materialRecoveryParam;
    }

    @Override
    public void batchAddReturnSuc() {
        // Clears rows, input and chosen status, so the next batch must pick a status again; the
        // deposit area stays hidden until rows are added.
        ToastUtil.showToast("回收成功");

        mAdapter.clear();
        mNoEt.setText("");
        mPaidDepositStatus = "";
        if (mMarginAmountRootLl.getVisibility() == View.VISIBLE) {
            mMarginAmountRootLl.setVisibility(View.GONE);
        }
    }
}
