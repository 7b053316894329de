/*
 * Requests the pre-orders still waiting for confirmation and turns the selected ones into orders.
 * The list flow converts the view's query conditions into a map, sends it, and passes the rows and
 * the total back to the view. If that request fails, it also ends the view's refreshing after the
 * base error handling. The order flow collects the selected pre-order ids, shows a progress dialog
 * and sends the ids in one request. On success it closes the dialog, shows the new order numbers
 * and asks the view to refresh.
 */
package com.prironor.main.modulepreorder.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.contract.PreOrderUnconfirmContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the pre-orders waiting for confirmation and turns the selected ones into orders.
 */
public class PreOrderUnconfirmPresenter extends BasePresenter<PreOrderUnconfirmContract.View> implements PreOrderUnconfirmContract.Presenter {

    private PreOrderUnconfirmContract.View mView;

    public PreOrderUnconfirmPresenter(PreOrderUnconfirmContract.View view) {
        mView = view;
    }

    @Override
    public void getUnconfirmPreOrderList() {
        // Stays empty if converting the query throws, so the request goes out without conditions
        // or paging.
        Map<String, String> map = new HashMap<>();
        try {
            map = ConvertMapUtils.objectToMap(mView.getQueryUnconfirmPreOrderParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        addSubscribe(RetrofitUtil.init().create(PreOrderService.class)
                .getPreOrderList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PreOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PreOrderBean>> response) {
                        mView.showUnconfirmPreOrderList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first; then the view is told to end refreshing,
                        // so a failed load does not leave it refreshing.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void preOrderTransformOrder() {
        List<PreOrderBean> list = mView.getSelectPreOrderList();
        // The ids keep the order of the selected list, one id per selected row.
        String[] preOrderIds = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            preOrderIds[i] = list.get(i).getPreOrderId();
        }
        // The dialog opens before the request and is dismissed in onNext.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在下单...");
        addSubscribe(RetrofitUtil.init().create(PreOrderService.class)
                .preOrderTransformOrder(preOrderIds)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<String>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<String>> response) {
                        DialogUtil.dismissDialog();
                        // The rows are the numbers of the orders just made.
                        ToastUtil.showToast("下单成功：" + String.join(",", response.getRows()));
                        // refreshData is called only on success, after the dialog is closed and
                        // the toast is shown.
                        mView.refreshData();
                    }
                }));
    }

    @Override
    public void preOrderTransformOrderSign(String transactorSign) {
        // The service takes no signature field, so a signed confirmation places the orders the
        // same way.
        preOrderTransformOrder();
    }
}
