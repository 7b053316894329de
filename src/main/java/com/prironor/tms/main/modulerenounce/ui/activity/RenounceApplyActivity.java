/*
 * Screen for filing a renounce application: the user types an order number and a reason, and the
 * confirm button is enabled only while both are non-empty. Tapping confirm asks the presenter to
 * submit, and the presenter reads the input back through getRenounceApplyParam. On finishing, a
 * result code is set for the calling screen before the base finish runs.
 */
package com.prironor.tms.main.modulerenounce.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.tms.main.modulerenounce.R;
import com.prironor.tms.main.modulerenounce.contract.RenounceApplyContract;
import com.prironor.tms.main.modulerenounce.entity.param.RenounceApplyParam;
import com.prironor.tms.main.modulerenounce.presenter.RenounceApplyPresenter;

public class RenounceApplyActivity extends BaseActivity<RenounceApplyPresenter> implements RenounceApplyContract.View, TextWatcher {

    private Button mApplyConfirmBtn;

    private EditText mOrderNoEt;
    private EditText mApplyReasonEt;

    @Override
    protected void initPresenter() {
        mPresenter = new RenounceApplyPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.renounce_activity_renounce_apply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("弃货申请");

        mOrderNoEt = findViewById(R.id.renounceApply_orderNo_et);
        mApplyReasonEt = findViewById(R.id.renounceApply_applyReason_et);

        mApplyConfirmBtn = findViewById(R.id.renounceApply_applyConfirm_btn);
    }

    @Override
    protected void initEvent() {
        // The activity watches both fields, so an edit in either one re-checks the button state.
        mOrderNoEt.addTextChangedListener(this);
        mApplyReasonEt.addTextChangedListener(this);

        mApplyConfirmBtn.setOnClickListener(v -> {
            // Repeated taps that ViewUtil.isFastClick reports are ignored, so one quick double tap
            // sends one request.
            if (ViewUtil.isFastClick()) return;
            mPresenter.renounceApply();
        });
    }

    @Override
    public RenounceApplyParam getRenounceApplyParam() {
        // Text is passed untrimmed, exactly as typed.
        RenounceApplyParam applyParam = new RenounceApplyParam();
        applyParam.setOrderNo(mOrderNoEt.getText().toString());
        applyParam.setApplyReason(mApplyReasonEt.getText().toString());
        return applyParam;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both fields are checked whichever one changed; a field holding only spaces counts as
        // non-empty.
        if (TextUtils.isEmpty(mOrderNoEt.getText().toString())
                || TextUtils.isEmpty(mApplyReasonEt.getText().toString())) {
            mApplyConfirmBtn.setEnabled(false);
        } else {
            mApplyConfirmBtn.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void finishThis() {
        // The result code is set before the base finishThis so the caller receives it.
        setResult(2011);
        super.finishThis();
    }
}
