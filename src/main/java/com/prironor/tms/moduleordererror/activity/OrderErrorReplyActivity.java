/*
 * Collects a reply text for an order error and returns it to the calling screen through setResult,
 * making no network call. A tap on confirm is dropped if it comes too soon after the last one,
 * refused with a toast if the trimmed text is empty, and otherwise puts the text and an empty
 * image URL into the result and closes.
 */
package com.prironor.tms.moduleordererror.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduleordererror.R;

/**
 * 异常回复: the reply text for an order error, handed back to the details screen as the result
 * (replyContent, imageUrl). This screen has no presenter; the details screen sends the reply.
 */
public class OrderErrorReplyActivity extends BaseActivity<BasePresenter<IBaseView>> {

    private EditText mContentEt;
    private Button mConfirmBtn;

    /**
     * Left empty because this screen sends no requests of its own.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_error_reply;
    }

    @Override
    protected void initView() {
        setToolbarTitle("异常回复");
        mContentEt = findViewById(R.id.order_error_reply_content_et);
        mConfirmBtn = findViewById(R.id.order_error_reply_confirm_btn);
    }

    @Override
    protected void initEvent() {
        mConfirmBtn.setOnClickListener(v -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Trimming before the check makes input of only spaces count as empty.
            if (TextUtils.isEmpty(mContentEt.getText().toString().trim())) {
                ToastUtil.showToast("请输入回复内容");
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("replyContent", mContentEt.getText().toString().trim());
            // The image URL is always empty from this screen; the key is still set for the
            // receiver.
            intent.putExtra("imageUrl", "");
            // RESULT_OK is set only on this path, so leaving by back gives the caller Android's
            // default cancelled result with no reply.
            setResult(RESULT_OK, intent);
            finish();
        });
    }
}
