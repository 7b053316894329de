package com.prironor.tms.main.libsignature;

import android.content.Intent;
import android.widget.Button;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.SignatureBitmapUtil;
import com.prironor.main.core.util.log.ToastUtil;

/**
 * 电子签名: the customer signs on the pad; the signature is left in SignatureBitmapUtil and the
 * caller gets RESULT_OK with the extras it sent (e.g. orderId, deliveryId).
 */
public class SignatureActivity extends BaseActivity {

    protected SignatureView mSignatureView;
    private Button mClearBtn;
    private Button mConfirmBtn;

    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.signature_activity_signature;
    }

    @Override
    protected void initView() {
        setToolbarTitle("电子签名");
        mSignatureView = findViewById(R.id.signature_pad_view);
        mClearBtn = findViewById(R.id.signature_clear_btn);
        mConfirmBtn = findViewById(R.id.signature_confirm_btn);
    }

    @Override
    protected void initEvent() {
        mClearBtn.setOnClickListener(v -> mSignatureView.clear());
        mConfirmBtn.setOnClickListener(v -> {
            if (!mSignatureView.isSigned()) {
                ToastUtil.showToast("请签名");
                return;
            }
            SignatureBitmapUtil.setSignatureBitmap(mSignatureView.getBitmap());
            onSigned();
        });
    }

    /**
     * Hands the signature back to the caller.
     */
    protected void onSigned() {
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
