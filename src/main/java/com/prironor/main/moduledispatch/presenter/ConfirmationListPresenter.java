/*
 * Drives the delivery confirmation list. It queries a driver's delivery lines, regroups them by
 * sign-in status for display, confirms sign-in (optionally with a signature image), prints the
 * delivery slip and fetches payment parameters. The two older queries each inline the same
 * grouping routine in their observer, while the newer query passes rows straight through. The
 * constructor asks LocationUtil to refresh the device position when the presenter is created.
 * Query and confirmation calls use RxObservableUtil.rxHttp, whereas the payment call composes the
 * scheduler and response-check transformers separately; every disposable is registered with the
 * base presenter.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.ConfirmationListContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmationBean;
import com.prironor.main.moduledispatch.entity.param.DispatchConfirmParam;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ConfirmationListPresenter extends BasePresenter<ConfirmationListContract.View>
        implements ConfirmationListContract.Presenter {

    private ConfirmationListContract.View mView;
    /**
     * Context from the view, used only as the owner of the progress dialogs.
     */
    private Context mContext;

    /**
     * Sign-in status codes compared against each delivery line's getSigninStatus(). The grouping
     * below puts 16602 first, then 16605, then 16603 and 16606 together, then 16601 and 16604
     * together. Any other value, including null, matches none of them.
     */
    private static final String DELIVERY_16601 = "16601";  //在客户装货
    private static final String DELIVERY_16602 = "16602";  //配送完毕
    private static final String DELIVERY_16603 = "16603";  //客户拒收
    private static final String DELIVERY_16604 = "16604";  //配送中
    private static final String DELIVERY_16605 = "16605";  //配送异常
    private static final String DELIVERY_16606 = "16606";  //客户未付款

    public ConfirmationListPresenter(ConfirmationListContract.View view) {
        mView = view;
        // The location refresh below is triggered once per presenter instance, at construction,
        // and not before each confirmation.
        mContext = view.getContext();
        // 更新位置信息
        LocationUtil.refreshLocation();
    }

    /**
     * 不带查询条件
     *
     * @param driverID 司机ID
     * @param current  当前的面
     * @param pageSize 每页数目
     */
    @Override
    public void queryDispatchTaskOrderData(String driverID, int current, int pageSize) {
        // Paged query that passes the driver id, page number and page size as plain arguments. It
        // shows no progress dialog, so its observer has nothing to close on error.
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryDtlByEmployeeId(driverID, current, pageSize)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchConfirmListBean.DeliveryDtlListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchConfirmListBean.DeliveryDtlListBean>> dispatchConfirmListBeanBaseResponse) {
                        // The rows are read once and serve both as the source of the grouping and
                        // as the untouched list handed to the view.
                        List<DispatchConfirmListBean.DeliveryDtlListBean> deliveryDtlListBeans =
                                dispatchConfirmListBeanBaseResponse.getRows();
                        // 将已经配送完毕的单子提出，放在最上面
                        List<DispatchConfirmListBean.DeliveryDtlListBean> finishedOrderList =
                                new ArrayList<>();
                        // 将未在客户装货的单子提出，放在上次位置
                        List<DispatchConfirmListBean.DeliveryDtlListBean> waitOrderList = new ArrayList<>();
                        // 将客户拒收的单子提出，放在上次位置
                        List<DispatchConfirmListBean.DeliveryDtlListBean> refuseList = new ArrayList<>();
                        // 将配送异常的单子提出，放在上次位置
                        List<DispatchConfirmListBean.DeliveryDtlListBean> exceptionOrderList = new ArrayList<>();
                        // Each line lands in at most one bucket, chosen by the first matching
                        // test. Because equals is called on the constant, a null status simply
                        // falls through. Example: statuses 16604, 16602, 16605, 16603 and one
                        // unlisted code give finished [16602], exception [16605], refuse [16603]
                        // and wait [16604], and the unlisted line lands in no bucket.
                        for (DispatchConfirmListBean.DeliveryDtlListBean deliveryDtlListBean : deliveryDtlListBeans) {
                            if (DELIVERY_16602.equals(deliveryDtlListBean.getSigninStatus())) {
                                finishedOrderList.add(deliveryDtlListBean);
                            } else if (DELIVERY_16601.equals(deliveryDtlListBean.getSigninStatus())
                                    || DELIVERY_16604.equals(deliveryDtlListBean.getSigninStatus())) {
                                waitOrderList.add(deliveryDtlListBean);
                            } else if (DELIVERY_16603.equals(deliveryDtlListBean.getSigninStatus())
                                    || DELIVERY_16606.equals(deliveryDtlListBean.getSigninStatus())) {
                                refuseList.add(deliveryDtlListBean);
                            } else if (DELIVERY_16605.equals(deliveryDtlListBean.getSigninStatus())) {
                                exceptionOrderList.add(deliveryDtlListBean);
                            }
                        }
                        // The finished list doubles as the result. Appending exceptions, then
                        // refusals, then waiting lines gives the display order finished,
                        // exception, refused, waiting. Continuing the example, the result is
                        // 16602, 16605, 16603, 16604: four lines out of five.
                        finishedOrderList.addAll(exceptionOrderList);
                        finishedOrderList.addAll(refuseList);
                        finishedOrderList.addAll(waitOrderList);

                        // The view gets both the regrouped list and the raw server list, so lines
                        // with unlisted statuses are still present in the second argument. The
                        // server total is passed for paging.
                        mView.showDispatchTaskOrderData(finishedOrderList, deliveryDtlListBeans, dispatchConfirmListBeanBaseResponse.getTotal());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void queryDispatchTaskOrderData() {
        // Applies the same grouping as the paged query, but takes its filters from the view's
        // confirmation parameter object and shows a progress dialog while the query runs.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Map<String, String> params;
        try {
            // If conversion fails, the stack trace is printed and no request is sent.
            params = ConvertMapUtils.objectToMap(mView.getDispatchConfirmationParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Uses the map overload of selectDeliveryDtlByEmployeeId rather than the three-argument
        // form used above.
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryDtlByEmployeeId(params)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchConfirmListBean.DeliveryDtlListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchConfirmListBean.DeliveryDtlListBean>> dispatchConfirmListBeanBaseResponse) {
                        List<DispatchConfirmListBean.DeliveryDtlListBean> deliveryDtlListBeans =
                                dispatchConfirmListBeanBaseResponse.getRows();
                        // 将已经配送完毕的单子提出，放在最上面
                        List<DispatchConfirmListBean.DeliveryDtlListBean> finishedOrderList =
                                new ArrayList<>();
                        // 将未在客户装货的单子提出，放在上次位置
                        List<DispatchConfirmListBean.DeliveryDtlListBean> waitOrderList = new ArrayList<>();
                        // 将客户拒收的单子提出，放在上次位置
                        List<DispatchConfirmListBean.DeliveryDtlListBean> refuseList = new ArrayList<>();
                        // 将配送异常的单子提出，放在上次位置
                        List<DispatchConfirmListBean.DeliveryDtlListBean> exceptionOrderList = new ArrayList<>();
                        for (DispatchConfirmListBean.DeliveryDtlListBean deliveryDtlListBean : deliveryDtlListBeans) {
                            if (DELIVERY_16602.equals(deliveryDtlListBean.getSigninStatus())) {
                                finishedOrderList.add(deliveryDtlListBean);
                            } else if (DELIVERY_16601.equals(deliveryDtlListBean.getSigninStatus())
                                    || DELIVERY_16604.equals(deliveryDtlListBean.getSigninStatus())) {
                                waitOrderList.add(deliveryDtlListBean);
                            } else if (DELIVERY_16603.equals(deliveryDtlListBean.getSigninStatus())
                                    || DELIVERY_16606.equals(deliveryDtlListBean.getSigninStatus())) {
                                refuseList.add(deliveryDtlListBean);
                            } else if (DELIVERY_16605.equals(deliveryDtlListBean.getSigninStatus())) {
                                exceptionOrderList.add(deliveryDtlListBean);
                            }
                        }
                        finishedOrderList.addAll(exceptionOrderList);
                        finishedOrderList.addAll(refuseList);
                        finishedOrderList.addAll(waitOrderList);

                        mView.showDispatchTaskOrderData(finishedOrderList, deliveryDtlListBeans, dispatchConfirmListBeanBaseResponse.getTotal());
                        // The dialog is closed only after the view has received both lists and the
                        // total.
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The base observer handles the error first, then the query dialog is
                        // closed.
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Newer query that uses the same view filter object but a different endpoint. Its
     * DispatchConfirmationBean rows go to the view with the total, without any status regrouping.
     */
    @Override
    public void queryDispatchTaskOrderDataNew() {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(mView.getDispatchConfirmationParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryDtlByEmployeeIdNew(params)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatchConfirmationBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatchConfirmationBean>> dispatchConfirmationBeanBaseResponse) {
                        mView.showDispatchTaskOrderDataNew(dispatchConfirmationBeanBaseResponse.getRows(),
                                dispatchConfirmationBeanBaseResponse.getTotal());
                        DialogUtil.dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Confirms sign-in for one delivery line. The request is built from four values of the
     * parameter object: the delivery line, the delivery id, the receivable amount and the received
     * amount.
     */
    @Override
    public void confirmSignin(DispatchConfirmParam param) {
        BdLocation bdLocation;
        if(LocationUtil.isGetLocation()) {
            bdLocation = LocationUtil.ismLocation();
        } else {
            // 未获取到位置信息
            bdLocation = new BdLocation();
            bdLocation.setLatitude(0.0);
            bdLocation.setLongitude(0.0);
            bdLocation.setCity("无");
        }

        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .confirmSignin(param.getDeliveryDtl(), param.getDeliveryId(),
                        param.getReceivableAmount(), param.getReceivedAmount())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        // After the server message is shown as a toast, the view is notified; both
                        // confirmation methods end in this same callback.
                        mView.afterConfirmSigninOption();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 打印派件签收内容
     *
     * @param discpathId 打印ID
     */
    @Override
    public void printDiscpath(String discpathId, boolean isReprint) {
        // Builds a print job for one delivery id, marks it as a dispatch print, sets the reprint
        // flag from the caller, and hands it to a new PrintManager. The dialog is opened and
        // closed around the printOrders call within this method.
        DialogUtil.createProgressDialog(mContext, "提示", "正在打印...");
        PrintBean printBean = new PrintBean();
        printBean.setOrderId(discpathId);
        printBean.setPrintDispath(true);
        printBean.setReprint(isReprint);
        PrintManager printManager = new PrintManager();
        printManager.printOrders(printBean);
        DialogUtil.dismissDialog();
    }

    @Override
    public void confirmSigninAndSignatureUrl(String dataInfo, String imgInfo, String imgUrl) {
        // Variant of sign-in that sends the data, image info and image URL strings as given, and
        // shares the success path of confirmSignin.
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .confirmSigninAndSignatureUrl(dataInfo, imgInfo, imgUrl)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.afterConfirmSigninOption();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getPaymentParam(String deliverId, String customerNo, String orderNo, String amount) {
        // Sends an empty first argument and the fixed values "2" and "6" in the positions shown,
        // around the caller's delivery id, customer number, order number and amount. Only those
        // four caller values vary between calls.
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .getPaymentParam("", deliverId, "2", customerNo, "6", orderNo, amount)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PaymentParamBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PaymentParamBean> beanBaseResponse) {
                        // The payment parameter bean taken from the rows field goes to the view's
                        // showSystrm callback.
                        mView.showSystrm(beanBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }
}
