/*
 * Collects the reason for a failed receipt. The confirmation arrives in the intent, the typed
 * reason is written into it as completedRemark, and the same object goes back as the result.
 */
package com.prironor.main.modulereceivegoods.recvconfirm;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereceivegoods.R;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveConfirmParam;

/**
 * 接货失败: the reason of a failed receipt is typed here; the confirmation received under
 * ReceiveConfirmParam's class name goes back with it under the same key.
 */
public class RecvGoodsFailActivity extends BaseActivity {

    private ReceiveConfirmParam mParam;
    private EditText mReasonEt;
    private Button mConfirmBtn;

    @Override
    protected void initPresenter() {
        // Read in initPresenter, before the click listener can run; the caller must put the param
        // under this key, or a confirm click throws on null.
        mParam = (ReceiveConfirmParam) getIntent().getSerializableExtra(ReceiveConfirmParam.class.getName());
    }

    @Override
    protected int initLayout() {
        return R.layout.recvgoods_activity_recv_goods_fail;
    }

    @Override
    protected void initView() {
        setToolbarTitle("接货失败");
        mReasonEt = findViewById(R.id.recv_fail_reason_et);
        mConfirmBtn = findViewById(R.id.recv_fail_confirm_btn);
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(v -> {
            String reason = mReasonEt.getText().toString();
            // Only an empty field is refused; a reason made only of spaces passes.
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showToast("请输入失败原因");
                return;
            }
            mParam.setCompletedRemark(reason);
            // Returns RESULT_OK with the updated param under the same key the caller used.
            setResult(RESULT_OK, new Intent().putExtra(ReceiveConfirmParam.class.getName(), mParam));
            finish();
        });
    }
}
