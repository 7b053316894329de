/*
 * Builds a new stock-check sheet. It uses the stock type from the "typeCode" extra, the logged-in
 * user's department and name, today's date and an optional range of arrival dates. Saving asks the
 * presenter to create the sheet. getStockCheckCreateParam completes the shared mParam with the
 * device number and date bounds each time it is called. On success, createSuc opens the scan
 * screen for the new sheet and closes this one.
 */
package com.prironor.main.modulestock.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.StockType;
import com.prironor.main.modulestock.R;
import com.prironor.main.modulestock.contract.StockCheckCreateContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckCreateParam;
import com.prironor.main.modulestock.presenter.StockCheckCreatePresenter;

/**
 * 功能：库存盘点创建页面
 */
public class StockCheckCreateActivity extends BaseActivity<StockCheckCreatePresenter> implements StockCheckCreateContract.View {

    // 组件
    private TextView mCheckTypeTv;
    private AutoEditTextView mStorageTimeBgnEt, mStorageTimeEndEt, mCheckDateEt, mCheckDeptEt, mCheckPersonEt;
    private ImageView mStorageTimeBgnIv, mStorageTimeEndIv;
    private Button mSaveBtn;

    // 变量
    private StockCheckCreateParam mParam;
    /**
     * Stock type code from the caller. When it is null or empty, mParam gets no stock type and the
     * type label keeps its layout text.
     */
    private String mTypeCode;

    @Override
    protected void initPresenter() {
        mPresenter = new StockCheckCreatePresenter(this);
        // One param object serves the whole screen. Its type is set once in initView, and the
        // other fields are set on each getStockCheckCreateParam call.
        mParam = new StockCheckCreateParam();
        mTypeCode = getIntent().getStringExtra("typeCode");
    }

    @Override
    protected int initLayout() {
        return R.layout.stock_activity_stock_check_create;
    }

    @Override
    protected void initView() {
        setToolbarTitle("创建盘点单");
        // 组件
        mCheckTypeTv = findViewById(R.id.stockCheckCreate_type_tv);
        mStorageTimeBgnEt = findViewById(R.id.stockCheckCreate_storageTimeBgn_et);
        mStorageTimeBgnIv = findViewById(R.id.stockCheckCreate_storageTimeBgn_Select_iv);
        mStorageTimeEndEt = findViewById(R.id.stockCheckCreate_storageTimeEnd_et);
        mStorageTimeEndIv = findViewById(R.id.stockCheckCreate_storageTimeEnd_Select_iv);
        mCheckDeptEt = findViewById(R.id.stockCheckCreate_dept_et);
        mCheckPersonEt = findViewById(R.id.stockCheckCreate_person_et);
        mCheckDateEt = findViewById(R.id.stockCheckCreate_checkDate_et);
        mSaveBtn = findViewById(R.id.stockCheckCreate_save_btn);

        // With TYPE_NULL the two date fields take no keyboard input, so their dates are filled in
        // through the date dialogs opened by the icons.
        mStorageTimeBgnEt.setInputType(InputType.TYPE_NULL);
        mStorageTimeEndEt.setInputType(InputType.TYPE_NULL);

        if (!TextUtils.isEmpty(mTypeCode)) {
            mParam.setStockType(mTypeCode);
            // Only these three codes get a label. Any other code is still stored in mParam, but
            // the label is left unchanged.
            if (mTypeCode.equals(StockType.SEND.toString())) {
                mCheckTypeTv.setText("发货库存");
            } else if (mTypeCode.equals(StockType.ARRIVE.toString())) {
                mCheckTypeTv.setText("到货库存");
            } else if (mTypeCode.equals(StockType.SCAN.toString())) {
                mCheckTypeTv.setText("全部库存");
            }
        }
        // Department, person and check date are filled in for display. getStockCheckCreateParam
        // does not copy them into mParam.
        UserBean user = SharedPreferencesUser.getInstance().getUser(getContext());

        mCheckDeptEt.setText(user.getDeptName());
        mCheckPersonEt.setText(user.getEmpName());
        mCheckDateEt.setText(DateUtil.getCurrentDateStr());

    }

    @Override
    protected void initEvent() {
        mStorageTimeBgnIv.setOnClickListener(v -> DialogUtil.showDateDialog(StockCheckCreateActivity.this, mStorageTimeBgnEt));
        mStorageTimeEndIv.setOnClickListener(v -> DialogUtil.showDateDialog(StockCheckCreateActivity.this, mStorageTimeEndEt));
        mSaveBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            mPresenter.createStockCheck();
        });
    }

    @Override
    public StockCheckCreateParam getStockCheckCreateParam() {
        // The device number is read and set again on every call.
        mParam.setStockMachine(MobileUtil.getIemiNo(this));
        // The begin day is widened to its first millisecond and the end day to its last, so both
        // days are fully included. A day D becomes "D 00:00:00:000" and "D 23:59:59:999".
        // A cleared field clears its bound from an earlier call.
        mParam.setArriveTimeBegin(null);
        mParam.setArriveTimeEnd(null);
        if (!TextUtils.isEmpty(mStorageTimeBgnEt.getText().toString())) {
            mParam.setArriveTimeBegin(
                    DateUtil.formatDateUnixFromString(mStorageTimeBgnEt.getText().toString() + " 00:00:00:000"));
        }
        if (!TextUtils.isEmpty(mStorageTimeEndEt.getText().toString())) {
            mParam.setArriveTimeEnd(
                    DateUtil.formatDateUnixFromString(mStorageTimeEndEt.getText().toString() + " 23:59:59:999"));
        }


        return mParam;
    }

    @Override
    public void createSuc(StockCheckBean data) {
        // The new sheet is passed as a Serializable extra keyed by StockCheckBean's class name,
        // the same key the list screen uses. finish removes this form, so going back from the scan
        // screen skips it.
        Intent intent = new Intent(this, StockCheckScanActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(StockCheckBean.class.getName(), data);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();

    }

}
