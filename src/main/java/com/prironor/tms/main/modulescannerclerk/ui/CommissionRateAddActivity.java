/*
 * Screen for creating or editing one line commission rate. The "rateId" extra picks the mode: an
 * empty or null id means add, and any other value means edit. In edit mode the presenter is asked
 * for the existing record, and the line name field is locked. The presenter calls back into
 * showCommissionRateInfo to fill the form and into getParam to read it when Save is pressed.
 */
package com.prironor.tms.main.modulescannerclerk.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.modulebase.cache.AccessUtil;
import com.prironor.main.modulebase.warpinterface.OnTextWatcher;
import com.prironor.tms.main.modulescannerclerk.R;
import com.prironor.tms.main.modulescannerclerk.contract.CommissionRateAddContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.CommissionRateBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.CommissionRateAddParam;
import com.prironor.tms.main.modulescannerclerk.presenter.CommissionRateAddPresenter;

/**
 * <B>新增/修改线路提成比例</B>
 */
public class CommissionRateAddActivity extends BaseActivity<CommissionRateAddPresenter>
        implements CommissionRateAddContract.View{

    private AutoCompleteTextView mLineNameAt;
    private EditText mRateEt;
    private Button mSaveBtn;

    /**
     * Every branch in this class tests this with TextUtils.isEmpty, so null and "" both mean add
     * mode.
     */
    private String mRateId;

    @Override
    protected void initPresenter() {
        mPresenter = new CommissionRateAddPresenter(this);
        Bundle extras = getIntent().getExtras();
        // Bundle.getString returns null when the key is absent, which the isEmpty checks treat the
        // same as add mode.
        mRateId = extras.getString("rateId");
    }

    @Override
    protected int initLayout() {
        return R.layout.scanner_activity_commission_rate_add;
    }

    @Override
    protected void initView() {
        mLineNameAt = findViewById(R.id.commissionRateAdd_lineName_at);
        mRateEt = findViewById(R.id.commissionRateAdd_rate_et);
        mSaveBtn = findViewById(R.id.commissionRateAdd_save_btn);

        if(TextUtils.isEmpty(mRateId)){
            setToolbarTitle("新增线路提成比例");
        } else {
            setToolbarTitle("修改线路提成比例");
            mPresenter.getCommissionRateInfo(mRateId);
            // The line cannot change while editing; getParam then sends only the rate id and the
            // rate, not the line name or id.
            mLineNameAt.setEnabled(false);
        }
    }

    @Override
    protected void initEvent() {
        mLineNameAt.addTextChangedListener(new OnTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change calls AccessUtil.getDeptNameByQry with this field, including
                // the setText done in showCommissionRateInfo.
                AccessUtil.getDeptNameByQry(CommissionRateAddActivity.this,mLineNameAt);
            }
        });

        mSaveBtn.setOnClickListener(v -> {
            // A tap for which ViewUtil.isFastClick returns true is dropped, so neither add nor
            // modify is sent for it.
            if(ViewUtil.isFastClick()){
                return;
            }
            if(TextUtils.isEmpty(mRateId)){
                mPresenter.addCommissionRate();
            }else{
                mPresenter.modifyCommissionRate();
            }
        });
    }

    @Override
    public void showCommissionRateInfo(CommissionRateBean bean) {
        mLineNameAt.setText(CommonUtil.judgmentTxtValue(bean.getLineName()));
        // The rate is turned into text with String.valueOf before CommonUtil.judgmentCostValue
        // processes it for display.
        mRateEt.setText(CommonUtil.judgmentCostValue(String.valueOf(bean.getCommissionRate())));
    }

    @Override
    public CommissionRateAddParam getParam() {
        CommissionRateAddParam param = new CommissionRateAddParam();
        if(TextUtils.isEmpty(mRateId)){
            param.setLineName(mLineNameAt.getText().toString());
            // The line id is not kept when a name is picked; it is looked up here from whatever
            // name text is in the field at save time.
            param.setLineId(AccessUtil.getDeptIdByDeptName(this,mLineNameAt.getText().toString()));
        } else{
            param.setRateId(mRateId);
        }
        // The rate goes out as the raw field text in both modes; nothing here parses or
        // range-checks it.
        param.setCommissionRate(mRateEt.getText().toString());
        return param;
    }
}
