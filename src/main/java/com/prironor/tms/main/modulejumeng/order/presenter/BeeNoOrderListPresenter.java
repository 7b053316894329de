/*
 * Loads a list of orders for the View. It reads a BeeOrderQueryParam, flattens it with
 * ConvertMapUtils, opens a progress dialog and queries the no-order-list endpoint through the
 * scheduler and response-result transformers. On success the dialog is closed and rows and total
 * go to showBeeOrderList. On error the View's refreshing state is ended after the base observer's
 * handling.
 */
package com.prironor.tms.main.modulejumeng.order.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;
import com.prironor.tms.main.modulejumeng.order.api.BeeOrderService;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderQueryParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeNoOrderListContract;

import java.util.List;
import java.util.Map;

public class BeeNoOrderListPresenter extends BasePresenter<BeeNoOrderListContract.View>
        implements BeeNoOrderListContract.Presenter {

    private BeeNoOrderListContract.View mView;

    public BeeNoOrderListPresenter(BeeNoOrderListContract.View view){
        this.mView = view;
    }

    @Override
    public void queryNoOrderList() {
        BeeOrderQueryParam orderListParam = mView.getQueryParam();
        // Not initialised; because the catch block returns, every path that reaches the request
        // below has assigned it, so the compiler accepts its use.
        Map<String, Object> queryMap;
        try {
            queryMap = ConvertMapUtils.objectToMap(orderListParam);
        } catch (Exception e) {
            e.printStackTrace();
            // A conversion failure ends the call silently: no toast, no dialog and no request are
            // made.
            return;
        }
        // The dialog opens only after conversion has succeeded.
        DialogUtil.createProgressDialog(mView.getContext(),"提示","正在获取数据...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .queryNoOrderList(queryMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<OrderBean>> response) {
                        DialogUtil.dismissDialog();
                        // Dismissing before updating the list closes the dialog first, then rows
                        // and the server total go to the View in one call.
                        mView.showBeeOrderList(response.getRows(),response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Runs after the base observer's error handling; the success branch
                        // instead dismisses the dialog and shows the list.
                        mView.endRefreshing();
                    }
                })
        );
    }
}
