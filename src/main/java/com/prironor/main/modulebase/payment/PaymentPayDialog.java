/*
 * Shows a payment dialog with status, order number, amount and a QR code, then polls the server
 * for the payment result. show fills the views and schedules the first query five seconds later.
 * Each reply either reports success, schedules another query, or gives up after 36 attempts, and
 * each of these endings notifies the listener and calls dismiss. dismiss advances the session
 * counter and clears pending handler callbacks, so replies and timers from a closed session do
 * nothing.
 */
package com.prironor.main.modulebase.payment;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.prironor.libdialog.BaseDialog;
import com.prironor.libdialog.DensityUtils;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.util.QRCodeUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.R;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.bean.UpdataPaymentBean;

public class PaymentPayDialog {

    private View view;
    private BaseDialog dialog;
    private Context context;

    private TextView mStatusTv;
    private TextView mNoTv;
    private TextView mAmountTv;
    private ImageView mQrIv;
    private Button mCancleBtn;

    private PaymentParamBean mBean;

    /**
     * Number of queries sent in the current session. It is reset to zero in show and compared
     * against 36 in the reply handler.
     */
    private int queryCount = 0;

    // Advanced on every dismiss, so a reply from an earlier session is ignored.
    private int session = 0;

    /**
     * Order number copied from the bean in show; each poll queries by this value.
     */
    private String businessNumber;

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so polls are scheduled on
     * that thread. dismiss removes all of its pending callbacks.
     */
    Handler mHandler = new Handler();

    /**
     * Optional. Every call site checks it for null, and it receives true only for the paid status.
     */
    private onDialogSelectClickListener listener;

    public PaymentPayDialog(Context context){
        this.context = context;
        initView();
    }

    /**
     * The null checks let repeated calls reuse the inflated view and dialog. The view lookups run
     * only when the dialog is first created.
     */
    private void initView(){
        if (view == null){
            view = View.inflate(context, R.layout.dialog_payment_pay,null);
        }
        if (dialog == null){
            dialog = new BaseDialog.Builder(context)
                    .setWy(DensityUtils.dp2px(context,45))
                    .setMargin(30,0,30,0)
                    .setGravity(Gravity.CENTER)
                    .setFillWidth(true)
                    .setContentView(view)
                    .create();

            mStatusTv = view.findViewById(R.id.dialog_payment_pay_status_tv);
            mNoTv = view.findViewById(R.id.dialog_payment_pay_no_tv);
            mAmountTv = view.findViewById(R.id.dialog_payment_pay_amount_tv);
            mQrIv = view.findViewById(R.id.dialog_payment_pay_qr_iv);
            mCancleBtn = view.findViewById(R.id.dialog_payment_pay_cancle_btn);
        }
        // Not cancelable, so the close paths in this class (the cancel button and the poll
        // results) all go through dismiss and stop polling.
        dialog.setCancelable(false);

        initEvent();
    }

    private void initEvent(){
        // Cancel reports false to the listener before closing, the same signal as a timeout.
        mCancleBtn.setOnClickListener(view -> {
            if (listener != null){
                listener.queryClick(false);
            }
            dismiss();
        });
    }

    /**
     * Counts the attempt and captures the session before the network call, so the reply can tell
     * whether dismiss ran in the meantime.
     */
    private void getQueryParam(){
        queryCount++;
        final int requestSession = session;
        RetrofitUtil.init().create(CommonService.class)
                .syncPaymentResult(businessNumber)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<UpdataPaymentBean>>(null) {
                    @Override
                    public void onNext(BaseResponse<UpdataPaymentBean> baseResponse) {
                        // A reply from a closed session stops here, so it cannot show a toast,
                        // notify the listener or schedule another poll.
                        if (requestSession != session){
                            return;
                        }
                        // With null rows nothing is scheduled, so polling ends and the dialog
                        // stays open until cancel is pressed.
                        if (baseResponse.getRows() != null){
                            // Only the status "26405" counts as paid; every other status falls
                            // through to the retry branch.
                            if ("26405".equals(baseResponse.getRows().getPaymentStatus())){
                                ToastUtil.showToast("支付成功");
                                if (listener != null){
                                    listener.queryClick(true);
                                }
                                dismiss();
                            }else {
                                // 未支付成功时每5秒轮询一次，最多36次
                                if (queryCount < 36){
                                    mHandler.postDelayed(() -> getQueryParam(), 5 * 1000);
                                }else {
                                    ToastUtil.showToast("支付超时或失败");
                                    if (listener != null){
                                        listener.queryClick(false);
                                    }
                                    dismiss();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Does nothing if the dialog is missing. With a null bean the dialog appears, but no fields
     * are filled and no polling starts.
     */
    public void show(PaymentParamBean bean){
        mBean = bean;
        if (dialog != null){
            dialog.show();

            if (mBean != null){
                mStatusTv.setText(mBean.getPaymentStatus());
                mNoTv.setText(mBean.getBusinessOrderNumber());
                // The amount gets a ¥ prefix, and the QR bitmap is generated at 500 by 500 pixels
                // from the bean's code string.
                mAmountTv.setText("¥" + mBean.getPaymentAmount());
                mQrIv.setImageBitmap(QRCodeUtil.generateQRCode(mBean.getQrCode(),500,500));

                businessNumber = mBean.getBusinessOrderNumber();
                // Resetting the count gives a reopened dialog its full 36 attempts.
                queryCount = 0;
                mHandler.postDelayed(() -> getQueryParam(), 5 * 1000);
            }
        }
    }

    private void dismiss(){
        // Incrementing session first invalidates any request already in flight, and
        // removeCallbacksAndMessages(null) cancels the pending delayed poll.
        session++;
        if (mHandler != null){
            mHandler.removeCallbacksAndMessages(null);
        }
        // The isShowing guard means a call on a closed dialog only advances the session and clears
        // the handler.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setOnDialogSelectClickListener(onDialogSelectClickListener listener){
        this.listener = listener;
    }

    public interface onDialogSelectClickListener{
        /**
         *
         * @param flag true--支付成功， false--支付失败或超时
         */
        void queryClick(boolean flag);
    }
}
