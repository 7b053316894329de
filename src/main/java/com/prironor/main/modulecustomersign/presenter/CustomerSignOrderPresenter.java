/*
 * Drives the sign-order list screen. It queries the list, prints one or several orders, and
 * cancels a sign-off. getSignOrderList merges the view's query parameters with a module name from
 * the permission cache, flattens them into a string map, and passes rows and total back to the
 * view. The print methods build a PrintBean from the view's current selection and hand it to
 * PrintManager. unSign calls the cancel endpoint and, on success, asks the view to reload via
 * refuseSignOrderList. Each network call is registered through addSubscribe.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomersign.apis.CustomerSignService;
import com.prironor.main.modulecustomersign.contract.CustomerSignOrderContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerSignOrderPresenter extends BasePresenter<CustomerSignOrderContract.View> implements CustomerSignOrderContract.Presenter {

    /**
     * The view and its context are cached at construction, so every later call uses the same view
     * instance.
     */
    private CustomerSignOrderContract.View mView;
    private Context mContext;

    public CustomerSignOrderPresenter(CustomerSignOrderContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * 获取签收列表
     */
    @Override
    public void getSignOrderList() {
        QuerySignOrderParam querySignOrderParam = mView.getSignOrderParam();
        Map<String, String> params;
        try {
            // The module name is looked up from the permission cache by the customer-sign menu
            // code. Any exception from that lookup or from the map conversion aborts the query
            // before any dialog or request: it shows a toast, prints the stack trace and reports
            // the exception to the crash service.
            querySignOrderParam.setModule(new PermissionAccess(X.app())
                    .getPermissionByCode(MenuPressionStatus.CUSTOMER_SIGNIN.toString()).getName());
            params = ConvertMapUtils.objectToMap(querySignOrderParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // This dialog is closed in onNext. On failure, closing it depends on BaseObserver.onError.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        addSubscribe(RetrofitUtil.init().create(CustomerSignService.class)
                .getSignList(params).compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult()).
                subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SignOrderBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Rows and total are passed together so the view can show the page and the
                        // overall count at the same time.
                        mView.showSignOrderList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the shared error handling first, then stops the view's refresh
                        // indicator so it does not keep spinning after a failed load.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * 签收单打印，可以选择补打印
     *
     * @param reprint 是否为补打
     */
    @Override
    public void print(boolean reprint) {
        // Uses the single order the view has selected. The reprint flag is passed through
        // unchanged, and this path calls print rather than printOrders.
        SignOrderBean signOrderBean = mView.getSelectSignOrder();
        PrintBean printBean = new PrintBean();
        printBean.setReprint(reprint);
        printBean.setPrintDelivery(true);
        printBean.setOrderId(signOrderBean.getOrderId());
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
        new PrintManager().print(printBean);
        DialogUtil.dismissDialog();
    }

    /**
     * 批量打印签收单
     *
     * @param reprint 是否为补打
     */
    @Override
    public void printBatch(boolean reprint) {
        // The ids are collected in the order selectSignOrderList returns them and joined into one
        // string. For example, two selected orders yield one PrintBean carrying both ids for
        // printOrders.
        List<String> orderIds = new ArrayList<>();
        PrintBean printBean = new PrintBean();
        for (SignOrderBean signOrderBean: mView.selectSignOrderList()){
            orderIds.add(signOrderBean.getOrderId());
        }
        printBean.setOrderId(CommonUtil.list2String(orderIds));
        printBean.setReprint(reprint);
        printBean.setPrintDelivery(true);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
        new PrintManager().printOrders(printBean);
        DialogUtil.dismissDialog();
    }

    /**
     * 取消签收
     * @param orderId 订单号
     */
    @Override
    public void unSign(String orderId, String signinType) {
        // No progress dialog is shown for cancelling. signinType is sent along with the order id,
        // and on success the view is told to reload through refuseSignOrderList.
        addSubscribe(
                RetrofitUtil.init().create(CustomerSignService.class)
                        .cancelSign(orderId, signinType).compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> result) {
                                ToastUtil.showToast("取消签收成功");
                                mView.refuseSignOrderList();
                            }
                        }));
    }
}
