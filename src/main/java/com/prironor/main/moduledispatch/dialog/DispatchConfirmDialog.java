/*
 * Shows a bottom-anchored dialog that displays a receivable amount and collects a received amount,
 * then hands a DispatchConfirmParam back through onDialogQueryClickListener. The constructor
 * inflates the layout and builds the BaseDialog once in initView, which then wires the close and
 * save handlers in initEvent. show replaces the held parameter, writes its receivable amount,
 * clears the input and opens the dialog. On save the input is validated and a zero or negative
 * value asks for a second confirmation. getQueryParam then copies the typed text into that same
 * parameter object before the listener runs and the dialog closes.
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
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmParam;

/**
 * 弹框
 */
public class DispatchConfirmDialog {

    private Context context;
    private View view;
    private BaseDialog dialog;
    private ImageView mCloseIv;
    private TextView mYsAmountTv;
    private AutoEditTextView mSsAmountAt;
    private Button mSaveBtn;

    /**
     * Default instance gives getQueryParam a target before show is ever called; show swaps in the
     * caller's object, so setReceivedAmount later writes into the object the caller passed.
     */
    private DispatchConfirmParam mParam = new DispatchConfirmParam();

    /**
     * InterFace
     */
    onDialogQueryClickListener listener;

    /**
     * Constructor
     * @param context
     */
    public DispatchConfirmDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * 初始化Dialog视图
     */
    private void initView() {
        // The null checks make initView build the view and dialog only once, and the child views
        // are looked up in the same block, so they exist whenever the dialog does.
        if (view == null)
            view = View.inflate(context, R.layout.dialog_dispatch_confirm, null);
        if (dialog == null) {
            dialog = new BaseDialog.Builder(context)
                    .setMargin(0, 60, 0, 0)
                    .setGravity(Gravity.BOTTOM)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();
            mCloseIv = view.findViewById(R.id.dialog_dispatchConfirm_close_iv);
            mYsAmountTv = view.findViewById(R.id.dialog_dispatchConfirm_ysAmount_tv);
            mSsAmountAt = view.findViewById(R.id.dialog_dispatchConfirm_ssAmount_at);
            mSaveBtn = view.findViewById(R.id.dialog_dispatchConfirm_save_btn);
        }
        initEvent();
    }

    /**
     * 初始化事件
     */
    private void initEvent() {
        mCloseIv.setOnClickListener(view -> dismiss());

        mSaveBtn.setOnClickListener(view -> {
            // Ignores the tap when ViewUtil.isFastClick reports a rapid repeat, so one save does
            // not reach the listener twice.
            if (ViewUtil.isFastClick()) {
                return;
            }

            if(TextUtils.isEmpty(mSsAmountAt.getText().toString())){
                ToastUtil.showToast("请输入实收金额");
                return;
            }

            // Text that is not a number, such as "1.2.3", gets the same prompt as empty input;
            // "0", "0.00" or "-5" parse and fall into the confirmation branch below.
            double ssAmount;
            try {
                ssAmount = Double.parseDouble(mSsAmountAt.getText().toString());
            } catch (NumberFormatException e) {
                ToastUtil.showToast("请输入实收金额");
                return;
            }

            if(ssAmount <= 0){
                // Only confirm passes the parameter on and closes this dialog; cancel closes just
                // the prompt and leaves this dialog open with the typed value for correction.
                DialogUtil.createSecondDialog(context, "实收金额为0，请确认是否派送完成？", "确认", "取消", new DialogCallback() {
                    @Override
                    public void confirmClick(Dialog dialog) {
                        dialog.dismiss();
                        if (listener != null) {
                            listener.queryClick(getQueryParam());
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
                    listener.queryClick(getQueryParam());
                }
                dismiss();
            }
        });
    }

    /**
     * getParamValue
     * @return
     */
    final DispatchConfirmParam getQueryParam() {
        // Stores the raw text, not the parsed double, so "5.50" is sent exactly as typed.
        mParam.setReceivedAmount(mSsAmountAt.getText().toString());
        return mParam;
    }

    /**
     * 弹出Dialog
     * @param param
     */
    public void show(DispatchConfirmParam param) {
        if (dialog != null) {
            this.mParam = param;
            // Shows the new parameter's receivable amount and clears the received field, so a
            // value typed for an earlier entry is not resubmitted.
            if(mYsAmountTv !=null)mYsAmountTv.setText(mParam.getReceivableAmount());
            if(mSsAmountAt != null)mSsAmountAt.setText("");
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

    /**
     * listener
     */
    public interface onDialogQueryClickListener {
        void queryClick(DispatchConfirmParam dispatchConfirmParam);
    }

    public void setOnDialogQueryClickListener(DispatchConfirmDialog.onDialogQueryClickListener listener) {
        this.listener = listener;
    }
}
