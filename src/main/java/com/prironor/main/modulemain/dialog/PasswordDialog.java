/*
 * Wraps a plain Dialog that holds one password field and a confirm button, rather than extending
 * Dialog.
 */
package com.prironor.main.modulemain.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.main.modulemain.R;

/**
 * 输入密码的对话框，点击“确定”后关闭并把输入内容交给监听者
 */
public class PasswordDialog {

    private Dialog dialog;
    private EditText mPasswordEt;
    private OnDismissListener listener;

    public PasswordDialog(Context context) {
        View view = View.inflate(context, R.layout.main_dialog_password, null);
        mPasswordEt = view.findViewById(R.id.main_dialog_password_et);
        Button confirmBtn = view.findViewById(R.id.main_dialog_password_confirm_btn);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // Only the confirm button reports input. Closing the dialog any other way, such as with
        // the back key, calls no listener.
        confirmBtn.setOnClickListener(v -> {
            String content = mPasswordEt.getText().toString().trim();
            // The dialog is dismissed before the callback, so the listener can show it again
            // without it being closed afterwards.
            dialog.dismiss();
            if (listener != null) {
                listener.onDismiss(content);
            }
        });
    }

    public void show() {
        // Clears the field so that text from an earlier attempt does not appear again.
        mPasswordEt.setText("");
        dialog.show();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.listener = listener;
    }

    public interface OnDismissListener {
        void onDismiss(String content);
    }
}
