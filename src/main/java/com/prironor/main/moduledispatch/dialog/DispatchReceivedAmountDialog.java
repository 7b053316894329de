/*
 * Shows a centered dialog that displays a receivable amount and collects a received amount,
 * returning the typed text together with two positions through onDialogClickListener. Construction
 * builds the view and dialog once and wires the close and save handlers. show writes the
 * receivable amount, clears the input and records position1 and position2, and the save handler
 * hands that same pair back unchanged. Saving rejects empty or unparsable input and asks for
 * confirmation when the value is zero or negative. The dialog closes after the listener runs.
 */
package com.prironor.main.moduledispatch.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DialogCallback;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.view.AutoEditTextView;
import com.prironor.main.moduledispatch.R;

/**
 * 弹框
 */
public class DispatchReceivedAmountDialog {
    private Context context;
    private View view;
    private BaseDialog dialog;
    private ImageView mCloseIv;
    private TextView mYsAmountTv;
    AutoEditTextView mSsAmountAt;
    private Button mSaveBtn;

    /**
     * InterFace
     */
    onDialogClickListener listener;

    /**
     * Set by each show and returned as given with the amount; both keep their last values until
     * the next show.
     */
    int position1,position2;

    /**
     * Constructor
     * @param context
     */
    public DispatchReceivedAmountDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * 初始化Dialog视图
     */
    private void initView() {
        if (view == null)
            view = View.inflate(context, R.layout.dispatch_dialog_dispatch_received_amount, null);
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setMargin(30, 60, 30, 60)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mCloseIv = view.findViewById(R.id.dialog_dispatchReceivedAmount_close_iv);
            mYsAmountTv = view.findViewById(R.id.dialog_dispatchReceivedAmount_ysAmount_tv);
            mSsAmountAt = view.findViewById(R.id.dialog_dispatchReceivedAmount_ssAmount_at);
            mSaveBtn = view.findViewById(R.id.dialog_dispatchReceivedAmount_save_btn);
        }
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mCloseIv.setOnClickListener(view -> dismiss());

        mSaveBtn.setOnClickListener(view -> {
            if (ViewUtil.isFastClick()) {
                return;
            }
            // Whitespace-only text is not empty here, so it reaches parseDouble, which trims it; "
            // " then fails and shows the same prompt below.
            if(TextUtils.isEmpty(mSsAmountAt.getText().toString())){
                ToastUtil.showToast("请输入实收金额");
                return;
            }

            double ssAmount;
            try {
                ssAmount = Double.parseDouble(mSsAmountAt.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请输入实收金额");
                return;
            }
            if(ssAmount <= 0){
                // Cancel closes only the prompt and keeps this dialog and the typed value for
                // correction; confirm sends the text as typed, for example "0" or "-1".
                DialogUtil.createSecondDialog(context, "实收金额为0，请确认是否保存？", "确认", "取消", new DialogCallback() {
                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                        if (listener != null) {
                            // The text is read again at confirm time rather than reused from when
                            // save was tapped.
                            listener.queryClick(mSsAmountAt.getText().toString(),position1,position2);
                        }
                        dismiss();
                    }

                    @Override
                    public void cancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });
            }else{
                if (listener != null) {
                    listener.queryClick(mSsAmountAt.getText().toString(),position1,position2);
                }
                dismiss();
            }
        });
    }


    /**
     * 弹出Dialog
     * @param ysAmount
     * @param position1
     */
    public void show(String ysAmount,int position1,int position2) {

        // The positions are stored together with opening the dialog, so a save pairs the amount
        // with the positions from the latest show.
        if (dialog != null) {
            if(mYsAmountTv != null){
                mYsAmountTv.setText(ysAmount);
            }
            if(mSsAmountAt != null)mSsAmountAt.setText("");
            this.position1 = position1;
            this.position2 = position2;
            dialog.show();
        }
    }

    /**
     * 关闭Dialog
     */
    final void dismiss() {
        // Checks isShowing so the close icon and both save paths can call this even after the
        // dialog has already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface onDialogClickListener{
        void queryClick(String ssAmount,int position1,int position2);
    }

    public void setOnDialogClickListener(DispatchReceivedAmountDialog.onDialogClickListener listener){
        this.listener = listener;
    }
}
