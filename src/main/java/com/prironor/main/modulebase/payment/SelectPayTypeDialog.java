/*
 * Lets the user pick a payment type with radio buttons and passes the choice to a listener. show
 * stores the order id and amount, sets whether mXxRb is visible and checks mWxRb. Confirm maps the
 * checked button to a type code and passes it with the stored values. Both buttons close the
 * dialog.
 */
package com.prironor.main.modulebase.payment;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.modulebase.R;

public class SelectPayTypeDialog {

    private View view;
    private BaseDialog dialog;
    private Context context;

    private RadioButton mWxRb;
    private RadioButton mZfbRb;
    private RadioButton mXxRb;
    private Button mCancelBtn;
    private Button mConfirmBtn;

    private onDialogClickListener listener;

    /**
     * Both start empty and are overwritten by each show, so confirm always passes the values from
     * the latest show call.
     */
    private String orderId = "";
    private String transAmount = "";

    public SelectPayTypeDialog(Context context){
        this.context = context;
        initView();
    }

    /**
     * Views are looked up only when the dialog is first created. Unlike PaymentPayDialog,
     * cancelability is not set here.
     */
    private void initView(){
        if (view == null){
            view = View.inflate(context, R.layout.dialog_select_pay,null);
        }
        if (dialog == null){
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context,45))
                    .setMargin(40,0,40,0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mWxRb = view.findViewById(R.id.dialog_pay_wx_rb);
            mZfbRb = view.findViewById(R.id.dialog_pay_zfb_rb);
            mXxRb = view.findViewById(R.id.dialog_pay_xx_rb);
            mCancelBtn = view.findViewById(R.id.dialog_pay_cancel_btn);
            mConfirmBtn = view.findViewById(R.id.dialog_pay_confirm_btn);
        }

        initEvent();
    }

    private void initEvent(){
        // mWxRb maps to "35306", mZfbRb to "35307", and any other state, such as mXxRb checked, to
        // an empty type. The listener is called before the dialog closes. With no listener set,
        // confirm only closes the dialog.
        mConfirmBtn.setOnClickListener(view -> {
            if (listener != null){
                if (mWxRb.isChecked()){
                    listener.queryClick(orderId,"35306",transAmount);
                }else if (mZfbRb.isChecked()){
                    listener.queryClick(orderId,"35307",transAmount);
                }else {
                    listener.queryClick(orderId,"",transAmount);
                }
            }
            dismiss();
        });

        // Cancel closes the dialog without calling the listener, so the caller gets no callback.
        mCancelBtn.setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     *
     * @param isShoubarOrder 是否显示 mXxRb 支付选项（true：显示， false：不显示）
     */
    public void show(String orderID,String transAmount,boolean isShoubarOrder){
        if (dialog != null){
            this.orderId = orderID;
            this.transAmount = transAmount;

            mXxRb.setVisibility(isShoubarOrder ? View.VISIBLE:View.GONE);
                    // mWxRb is checked on every show, so if the user changes nothing, confirm
                    // sends "35306".
                    mWxRb.setChecked(true);
            dialog.show();
        }
    }

    private void dismiss(){
        // The guard makes a call on an already closed dialog do nothing.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setOnDialogClickListener(onDialogClickListener listener){
        this.listener = listener;
    }

    public interface onDialogClickListener{
        void queryClick(String orderId,String payType,String totalFee);
    }
}
