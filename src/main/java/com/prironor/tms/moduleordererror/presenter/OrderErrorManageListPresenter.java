/*
 * Loads the filtered order-error list and runs the cancel and appeal actions from the list screen.
 * getOrderErrorList takes the filter object from the view, turns it into a string map, shows a
 * progress dialog and sends the query. The rows and the total count go back to the view, and an
 * error ends the view's refreshing state. Cancel and appeal each toast the server message and ask
 * the view to refresh its data.
 */
package com.prironor.tms.moduleordererror.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.apis.OrderErrorService;
import com.prironor.tms.moduleordererror.contract.OrderErrorManageListContract;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.annotations.NonNull;

import java.util.List;
import java.util.Map;

public class OrderErrorManageListPresenter extends BasePresenter<OrderErrorManageListContract.View>
    implements OrderErrorManageListContract.Presenter{

    private OrderErrorManageListContract.View mView;
    private Context mContext;

    public OrderErrorManageListPresenter(OrderErrorManageListContract.View view) {
        this.mView = view;
        // The context is kept for the progress dialog shown before each list query.
        mContext = view.getContext();
    }

    @Override
    public void getOrderErrorList() {
        OrderErrorMangeListParam param = mView.getQueryParam();
        Map<String, String> mapParam = null;
        try {
            mapParam = ConvertMapUtils.objectToMap(param);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // The progress dialog opens before the request and is dismissed in onNext just before the
        // rows are shown.
        DialogUtil.createProgressDialog(mContext,"温馨提示", "获取信息中...");
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .selectOrderErrorAnduty(mapParam)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderErrorBean>>>(mView) {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<OrderErrorBean>> response) {
                        DialogUtil.dismissDialog();
                        // getTotal passes the server's total count along with the rows.
                        mView.showOrderErrorList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base error handling first, then ends the view's refreshing
                        // state.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void cancelOrderError(String orderErrorId, String cancelReason) {
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .cancelOrderError(orderErrorId, cancelReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // After a successful cancel, the view is told to refresh rather than the
                        // list being edited here.
                        mView.refreshErrorOrderData();
                    }
                })
        );
    }

    @Override
    public void orderErrorAppeal(String orderErrorId,
                                 String appealContent, String appealRemark) {
        // Sends the appeal content and remark with the error id, then refreshes the same way a
        // cancel does.
        addSubscribe(RetrofitUtil.init().create(OrderErrorService.class)
                .orderErrorAppeal(orderErrorId, appealContent, appealRemark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(@NonNull BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshErrorOrderData();
                    }
                })
        );
    }
}
