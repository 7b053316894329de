/*
 * Backs the order-error details screen: it fetches the order header, the error record and its
 * reply history, and performs the cancel, resolve and reply actions. Every call builds its
 * Retrofit service, applies the scheduler and response-result transformers, and registers the
 * subscription with addSubscribe. Read calls hand their rows to matching view methods. Each of the
 * three actions toasts the server message and closes the screen through finishThis, so the view
 * must be ready to finish after any of them.
 */
package com.prironor.tms.moduleordererror.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.ExceptionService;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.main.modulebase.entity.bean.OrderInfo;
import com.prironor.tms.moduleordererror.apis.OrderErrorService;
import com.prironor.tms.moduleordererror.contract.OrderErrorDetailsContract;
import com.prironor.tms.moduleordererror.entity.bean.ErrorReplyBean;

import io.reactivex.annotations.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderErrorDetailsPresenter extends BasePresenter<OrderErrorDetailsContract.View>
        implements OrderErrorDetailsContract.Presenter{

    /**
     * Set once in the constructor; every callback reports to the view through it.
     */
    private OrderErrorDetailsContract.View mView;
    private Context mContext;

    public OrderErrorDetailsPresenter(OrderErrorDetailsContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        // The header lookup here goes through ExceptionService and returns OrderInfo, unlike the
        // add presenter's CommonService call.
        addSubscribe(RetrofitUtil.init().create(ExceptionService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderInfo>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<OrderInfo> response) {
                        mView.showOrderInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void selectOrderErrorById(String orderErrorId) {
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .selectOrderErrorById(orderErrorId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderErrorBean>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<OrderErrorBean> response) {
                        // The error record is shown exactly as getRows returns it.
                        mView.showOrderErrorInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void selectOrderErrorRecord(String orderErrorId) {
        // Reply history is requested as page 1 with a page size of 100 in one request. The values
        // are strings because the service takes a string map.
        Map<String, String> param = new HashMap<>();
        param.put("orderErrorId", orderErrorId);
        param.put("pageNum", "1");
        param.put("pageSize","100");
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .selectOrderErrorRecord(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ErrorReplyBean>>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<ErrorReplyBean>> response) {
                        // The reply list is passed on as returned, with no sorting here.
                        mView.showErrorReplyInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void cancelOrderError(String orderErrorId) {
        // Sends an empty string as the second argument, where the list presenter passes its
        // cancelReason.
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .cancelOrderError(orderErrorId, "")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // Success ends the details screen instead of reloading its data.
                        mView.finishThis();
                    }
                })
        );
    }

    @Override
    public void resolveOrderError(String orderErrorId) {
        // Sends only the error id; no remark or reason goes with it.
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .resolveOrderError(orderErrorId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }

    @Override
    public void addOrderErrorRecord(String orderErrorId,
                                    String replyContent, String replyRemark) {
        // The reply content and remark go to the service as separate arguments, and success also
        // closes the screen.
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .addOrderErrorRecord(orderErrorId, replyContent, replyRemark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }

}
