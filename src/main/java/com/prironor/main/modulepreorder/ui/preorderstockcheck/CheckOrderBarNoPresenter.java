/*
 * Loads the sub-orders of one pre-order. It opens a progress dialog, then calls the pre-order
 * detail service through Retrofit with the shared scheduler and response-result transformers, and
 * hands the response rows to the view. The subscription is registered with addSubscribe on the
 * base presenter. The dialog is dismissed in both onNext and onError.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.entity.bean.CheckOrderBarNoBean;

import java.util.List;

public class CheckOrderBarNoPresenter extends BasePresenter<CheckOrderBarNoContract.View> implements CheckOrderBarNoContract.Presenter {

    private Context mContext;
    /**
     * Used as the target of the result callback and as the source of the dialog context.
     */
    private CheckOrderBarNoContract.View mView;

    public CheckOrderBarNoPresenter(CheckOrderBarNoContract.View view){
        this.mView = view;
        // The context is taken once, at construction, from the view passed in.
        this.mContext = view.getContext();
    }

    @Override
    public void getCheckOrderBarNoList(String preOrderId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init()
                        .create(PreOrderService.class)
                        .selectPreOrderDtl(preOrderId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<CheckOrderBarNoBean>>>(mView) {

                            @Override
                            public void onNext(BaseResponse<List<CheckOrderBarNoBean>> response) {
                                DialogUtil.dismissDialog();
                                // Only the rows of the response reach the view. A null rows value
                                // is passed on, and the activity treats it the same as an empty
                                // list.
                                CheckOrderBarNoPresenter.this.mView.showCheckOrderBarNoList(response.getRows());
                            }

                            @Override
                            public void onError(Throwable t) {
                                // super.onError runs first, with the view handed to BaseObserver,
                                // and only then is the dialog closed.
                                super.onError(t);
                                DialogUtil.dismissDialog();
                            }


                        })
        );
    }
}
