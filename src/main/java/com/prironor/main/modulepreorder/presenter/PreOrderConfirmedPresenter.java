/*
 * Requests the confirmed pre-order list with the view's query conditions and hands the rows and
 * the total back to the view. It also prints the orders of the rows the view reports as selected.
 * Both flows read the view at call time, so the query and the selection must be ready before the
 * call. The list request is registered through addSubscribe, and its result arrives in a
 * BaseObserver bound to the view.
 */
package com.prironor.main.modulepreorder.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.contract.PreOrderConfirmedContract;
import com.prironor.main.modulepreorder.entity.bean.PreOrderBean;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the confirmed pre-orders and prints the orders made from the selected ones.
 */
public class PreOrderConfirmedPresenter extends BasePresenter<PreOrderConfirmedContract.View> implements PreOrderConfirmedContract.Presenter {

    private PreOrderConfirmedContract.View mView;

    public PreOrderConfirmedPresenter(PreOrderConfirmedContract.View view) {
        mView = view;
    }

    @Override
    public void getConfirmedPreOrderList() {
        // Stays empty if converting the query throws, so the request still goes out, only without
        // any conditions or paging.
        Map<String, String> map = new HashMap<>();
        try {
            map = ConvertMapUtils.objectToMap(mView.getQueryConfirmedPreOrderParam());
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
                        // The total is passed along so the view can decide whether more pages
                        // remain.
                        mView.showConfirmedPreOrderList(response.getRows(), response.getTotal());
                    }
                }));
    }

    /**
     * isPrintAll adds the stub and the labels to the customer copy; a preview is not offered by
     * the direct printer, so isPreview changes nothing here.
     */
    @Override
    public void print(boolean isPrintAll, boolean isPreview) {
        List<String> orderIds = new ArrayList<>();
        for (PreOrderBean bean : mView.getSelectPreOrderList()) {
            orderIds.add(bean.getOrderId());
        }
        // When no row is selected, nothing is printed and no PrintBean is built.
        if (orderIds.isEmpty()) {
            ToastUtil.showToast("请至少选择一条");
            return;
        }
        PrintBean printBean = new PrintBean();
        // Two selected rows with order ids a and b give the single id string a,b.
        printBean.setOrderId(String.join(",", orderIds));
        // The customer copy is always printed.
        printBean.setPrintCustomer(true);
        printBean.setPrintSutb(isPrintAll);
        printBean.setPrintLabel(isPrintAll);
        new PrintManager().printOrders(printBean);
    }
}
