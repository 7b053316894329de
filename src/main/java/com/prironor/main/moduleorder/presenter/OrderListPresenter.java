/*
 * Queries the order list, deletes one order and fetches payment parameters, each as a Retrofit
 * call whose subscription is registered with addSubscribe and whose result goes back to the view.
 * getOrderList stamps the query with the name of the order-query permission entry before turning
 * it into a map, shows a loading dialog, and dismisses it once a result arrives. deleteOrderList
 * asks the view to reload through notifyOrderData after the server replies. The view is cast to
 * Context for the dialog, so its implementation must be a Context.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderListContract;
import com.prironor.main.moduleorder.entity.bean.OrderBean;
import com.prironor.main.moduleorder.entity.param.OrderListParam;

import java.util.List;
import java.util.Map;

public class OrderListPresenter extends BasePresenter<OrderListContract.View> implements OrderListContract.Presenter {

    private OrderListContract.View mView;

    public OrderListPresenter(OrderListContract.View view) {
        mView = view;
    }

    @Override
    public void getOrderList() {
        // Starts as null but is read only after the try block succeeds, because the catch branch
        // returns.
        Map<String, Object> map = null;
        try {
            OrderListParam orderQueryInfo = mView.getOrderQueryInfo();
            // Any exception in this block, including one from the permission lookup or the name
            // read, lands in the catch below, which shows a query-parameter error toast and sends
            // nothing.
            orderQueryInfo.setModule(new PermissionAccess(X.app())
                    .getPermissionByCode(MenuPressionStatus.ORDER_QUERY.toString()).getName());
            map = ConvertMapUtils.objectToMap(orderQueryInfo);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }

        // The cast throws ClassCastException unless the view implementation is a Context. The
        // dialog is dismissed at the end of onNext.
        DialogUtil.createProgressDialog((Context) mView, "", "数据加载中...");
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .getOrderQueryList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<OrderBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderBean>> orderBeanBaseResponse) {
                        // Null rows show a "no data" toast, end the loading state and leave the
                        // current list on screen. The total is passed on only together with
                        // non-null rows.
                        if(orderBeanBaseResponse.getRows() == null){
                            ToastUtil.showToast("暂无运单数据");
                            mView.endRefreshing();
                        }else{
                            mView.showOrderList(orderBeanBaseResponse.getRows(), orderBeanBaseResponse.getTotal());
                        }
                        // Runs after either branch, so the dialog closes whether or not rows came
                        // back.
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first, then the view's refresh
                        // indicator is stopped.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void deleteOrderList(String orderId, String deleteReason) {
        // The id is checked before the reason, so a request missing both shows only the id toast.
        if(TextUtils.isEmpty(orderId)){
            ToastUtil.showToast("运单ID为空，请重新选择");
            return;
        }

        if(TextUtils.isEmpty(deleteReason)){
            ToastUtil.showToast("删除理由不能为空");
            return;
        }

        // The service takes an array of ids, so the single order is wrapped in a one-element
        // array.
        String [] ids = new String[1];
        ids[0] = orderId;
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .getOrderDeleteList(ids, deleteReason)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        // The server's message is shown as a toast, then the view is told to
                        // reload its order data.
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.notifyOrderData();
                    }
                })
        );
    }

    @Override
    public void getPaymentParam(String branCode, String orderId, String resOrderNo) {
        // These three fixed values are passed alongside the caller's arguments, in the order
        // authCode, branCode, modulesId, orderId, modulesType, resOrderNo that the service method
        // takes.
        String modulesId = "1";
        String authCode = "";
        String modulesType = "6";

        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .getPaymentParam(authCode, branCode, modulesId, orderId, modulesType, resOrderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<PaymentParamBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentParamBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentParamBean> paymentParamBeanBaseResponse) {
                        // The payment parameters are forwarded as returned and may be null.
                        mView.showSystrm(paymentParamBeanBaseResponse.getRows());
                    }
                })
        );
    }
}
