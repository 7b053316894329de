/*
 * Drives a customer sign-in screen: it reads inputs from the view, calls the sign services, and
 * pushes results back through view callbacks. The query, cancel, batch-sign and payment-parameter
 * calls share one pipeline: a Retrofit service call, the scheduler and response-result composers
 * from RxObservableUtil, a BaseObserver bound to the view, and registration through addSubscribe.
 * Printing calls PrintManager directly, with no network call. Before posting a batch, signGroup
 * uses a per-company flag fixed in the constructor to decide whether to open a payment-type dialog
 * instead.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.BigDecimalUtils;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulecustomersign.apis.CustomerSignService;
import com.prironor.main.modulecustomersign.contract.CustomerSignNewContract;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderResultBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerSignNewPresenter extends BaseScanPresenter<CustomerSignNewContract.View> implements CustomerSignNewContract.Presenter {

    private UserBean mUserBean;

    private Context mContext;

    /**
     * Computed once per presenter, so changing the openPayCompany setting has no effect on an
     * instance that already exists.
     */
    private final boolean mIsOpenPay;

    /**
     * Initialised true and not reassigned in this class, so the payment branch of signGroup is
     * decided by its other three conditions.
     */
    private boolean isPay = true;

    /**
     * Kept as the concrete contract view because the superclass constructor receives only its
     * context.
     */
    private CustomerSignNewContract.View mView;

    public CustomerSignNewPresenter(CustomerSignNewContract.View view, ScanManager mScanManager, BroadcastReceiver mScanReceiver) {
        super(view.getContext(), mScanManager, mScanReceiver);
        mView = view;
        this.mContext = view.getContext();
        mUserBean = SharedPreferencesUser.getInstance().getUser(mContext);
        ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
        // contains performs a substring test on the configured value. With a value of "12,34" and
        // company id "34", the result is true.
        mIsOpenPay = configSystemAccess.query("openPayCompany").getParamValue().contains(mUserBean.getCompanyId());
    }

    @Override
    public void getSignOrderList() {
        QuerySignOrderParam param = mView.getSignOrderParam();
        Map<String, String> map;

        // The permission lookup and the map conversion both sit inside the try. A failure in
        // either shows a toast, reports the exception and returns before the progress dialog
        // opens, so no dialog is left to dismiss.
        try {
            // On every query, module is overwritten with the name of the customer sign-in
            // permission, replacing whatever the view put there.
            param.setModule(new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.CUSTOMER_SIGNIN.toString()).getName());
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询中...");
        addSubscribe(RetrofitUtil
                .init()
                .create(CustomerSignService.class)
                .getSignList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SignOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SignOrderBean>> listBaseResponse) {
                        // On success the dialog is closed here, and the view receives both the
                        // rows and the total reported by the response.
                        DialogUtil.dismissDialog();
                        mView.showSignOrderList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }
                }));
    }

    @Override
    public void print(boolean reprint) {
        // Acts on the view's current selection. The progress dialog closes as soon as
        // PrintManager.print returns.
        SignOrderBean signOrderBean = mView.getSelectSignOrder();
        PrintBean printBean = new PrintBean();
        printBean.setReprint(reprint);
        printBean.setPrintDelivery(true);
        printBean.setOrderId(signOrderBean.getOrderId());
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
        new PrintManager().print(printBean);
        DialogUtil.dismissDialog();
    }

    @Override
    public void printBatch(boolean reprint) {
        List<String> strings = new ArrayList<>();
        PrintBean printBean = new PrintBean();
        // Collects the order id of every selected row in selection order. CommonUtil.list2String
        // joins them into one orderId value, so a single printOrders call covers the batch.
        for (SignOrderBean signOrderBean : mView.selectSignOrderList()) {
            strings.add(signOrderBean.getOrderId());
        }
        printBean.setOrderId(CommonUtil.list2String(strings));
        printBean.setReprint(reprint);
        printBean.setPrintDelivery(true);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印。。。");
        new PrintManager().printOrders(printBean);
        DialogUtil.dismissDialog();
    }

    @Override
    public void unSign(String orderId, String cause) {
        // Shows no progress dialog. On success, the view is asked to reload its list so the
        // cancelled order shows its new state.
        addSubscribe(RetrofitUtil.init().create(CustomerSignService.class).cancelSign(orderId, cause)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> signOrderResultBeanBaseResponse) {
                        ToastUtil.showToast("取消签收成功");
                        mView.refuseSignOrderList();
                    }
                })
        );
    }

    @Override
    public void signGroup(boolean print, boolean openPay) {
        List<AddSignOrderParam> params = mView.getListSignOrderParams();
        // Sums paidAmount across all params through BigDecimalUtils.add and builds a comma-joined
        // id string. For paid amounts "10.5" and "0" with ids "a" and "b", this yields 10.5 and
        // "a,b".
        double totalAmount = 0.0;
        String orderIds = "";
        for (AddSignOrderParam param : params) {
            // parseDouble throws on null or non-numeric text, which ends the method before any
            // dialog or request.
            totalAmount = BigDecimalUtils.add(totalAmount, Double.parseDouble(param.getPaidAmount()));

            // The first id is appended without a comma because orderIds is still empty; each later
            // id gets a leading comma.
            if (TextUtils.isEmpty(orderIds)) {
                orderIds += param.getOrderId();
            } else {
                orderIds += "," + param.getOrderId();
            }

        }
        // Payment is offered only when the caller asks for it, the company is in openPayCompany,
        // isPay holds and the sum is above zero. An empty list sums to 0 and falls through to the
        // sign request. String.valueOf turns 10.5 into "10.5" for the dialog.
        if (openPay && this.mIsOpenPay && isPay && totalAmount > 0) {
            mView.showSelectPayTypeDialog(orderIds, String.valueOf(totalAmount));
        } else {
            // Sends the whole parameter list as one JSON string, so all orders are signed in a
            // single request.
            String paramsStr = GsonUtil.GsonString(params);
            DialogUtil.createProgressDialog(mContext, "温馨提示", "签收中...");
            addSubscribe(RetrofitUtil.init().create(CustomerSignService.class).batchAddSign(paramsStr)
                    .compose(RxObservableUtil.rxSchedulerHelper())
                    .compose(RxObservableUtil.handleResponseResult())
                    .subscribeWith(new BaseObserver<BaseResponse<SignOrderResultBean>>(mView) {
                        @Override
                        public void onNext(BaseResponse<SignOrderResultBean> signOrderResultBeanBaseResponse) {
                            ToastUtil.showToast("签收成功");
                            // signOrderFinish runs before the sign dialog is dismissed and before
                            // any printing starts.
                            mView.signOrderFinish();
                            DialogUtil.dismissDialog();
                            // Printing reuses the params captured from the outer method, so
                            // exactly the orders just signed are printed. reprint is not set on
                            // this PrintBean.
                            if (print) {
                                List<String> strings = new ArrayList<>();
                                PrintBean printBean = new PrintBean();
                                for (AddSignOrderParam param : params) {
                                    strings.add(param.getOrderId());
                                }
                                printBean.setOrderId(CommonUtil.list2String(strings));
                                printBean.setPrintDelivery(true);
                                DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印...");
                                new PrintManager().printOrders(printBean);
                                DialogUtil.dismissDialog();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Dismisses the progress dialog after the base error handling, so a
                            // failed sign does not leave the dialog open.
                            super.onError(e);
                            DialogUtil.dismissDialog();
                        }
                    })
            );
        }
    }

    @Override
    public void getPaymentParam(String ids, String fee, String tips) {
        // Passes the ids, fee and tips text, with the other three arguments fixed literals sent as
        // given. The returned rows go to showSystrm.
        addSubscribe(RetrofitUtil.init().create(CommonService.class).getPaymentParam("", ids, "2", fee, "6", tips)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentParamBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentParamBean> response) {
                        mView.showSystrm(response.getRows());
                    }
                })
        );
    }
}
