/*
 * Shows a new version and its notes, and hands both buttons to one OnCloseListener along with a
 * confirm flag. When a listener is set, closing the dialog is left to it. Without a listener,
 * either button just dismisses the dialog.
 */
package com.prironor.main.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.prironor.main.modulemain.R;

/**
 * 版本升级提示框：显示新版本号和更新说明，“确认”与“取消”都交给监听者处理
 */
public class UpdataDialog extends Dialog implements View.OnClickListener {

    private String content;
    private String versionCode;
    /**
     * 强制更新时不显示“取消”，也不能用返回键关闭
     */
    private boolean mustUpdate;
    private OnCloseListener listener;

    public UpdataDialog(Context context, int themeResId, String content, String versionCode,
                        boolean mustUpdate, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.versionCode = versionCode;
        this.mustUpdate = mustUpdate;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_dialog_updata);
        // setCancelable(false) also blocks the back key, and with the cancel button hidden the
        // confirm button becomes the only remaining control.
        setCancelable(!mustUpdate);
        TextView versionTv = findViewById(R.id.main_dialog_updata_version_tv);
        TextView contentTv = findViewById(R.id.main_dialog_updata_content_tv);
        Button cancelBtn = findViewById(R.id.main_dialog_updata_cancel_btn);
        Button confirmBtn = findViewById(R.id.main_dialog_updata_confirm_btn);
        // Prefixes a V: a versionCode of 2.3.1 shows as V2.3.1, and a null one shows as Vnull.
        versionTv.setText("V" + versionCode);
        contentTv.setText(content);
        cancelBtn.setVisibility(mustUpdate ? View.GONE : View.VISIBLE);
        cancelBtn.setOnClickListener(this);
        confirmBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than the confirm button counts as cancel; only the two buttons registered
        // above call this method.
        boolean confirm = v.getId() == R.id.main_dialog_updata_confirm_btn;
        if (listener != null) {
            // The dialog stays open here and the listener must dismiss it, which lets a forced
            // update keep it on screen.
            listener.onClick(this, confirm);
        } else {
            dismiss();
        }
    }

    public interface OnCloseListener {
        /**
         * @param confirm true：点击“确认”，false：点击“取消”
         */
        void onClick(Dialog dialog, boolean confirm);
    }
}
