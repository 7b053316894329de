/*
 * Handles loading waybills onto a delivery on a scan-enabled screen. It passes the view's context,
 * a scan manager and a receiver to BaseScanPresenter. It offers lookups of one delivery header and
 * of the orders waiting for dispatch (filtered, unfiltered, or by delivery id), plus a call that
 * loads one waybill into a delivery. All three waiting-order lookups feed the same
 * showWaitDispatchListData callback with rows and total. Progress dialogs are shown only for
 * loading a waybill and for the unfiltered list.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.DispatchLoadingContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DispatchLoadingPresenter extends BaseScanPresenter<DispatchLoadingContract.View>
        implements DispatchLoadingContract.Presenter {

    private DispatchLoadingContract.View mView;
    private Context mContext;
    public DispatchLoadingPresenter(DispatchLoadingContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(), scanManager, receiver);
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void DeliveryHdrByDeliverid(String deliveryid) {
        // Fetches one delivery header by id. Here handleResponseResult is composed before rxHttp,
        // and the single header bean in the rows field goes to showDispatchData.
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryHdrByDeliverid(deliveryid)
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DispatchConfirmListBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DispatchConfirmListBean> objectBaseResponse) {
                        mView.showDispatchData(objectBaseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void getWaitDispatchListData() {
        // Filtered waiting list: the view's parameter object becomes a map, and a conversion
        // failure prints the stack trace and sends nothing.
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(mView.getWaitDispatchListParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryOrderHdr(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitDispatchListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WaitDispatchListBean>> baseResponse) {
                        mView.showWaitDispatchListData(baseResponse.getRows(), baseResponse.getTotal());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 加载待配送的运单到车辆
     *
     * @param deliveryId 配送ID
     * @param ewbNo      运单号
     */
    @Override
    public void loadDeliveryMobile(String deliveryId, String ewbNo) {
        // Sends the delivery id and waybill number as given. On success the dialog is closed, the
        // server message is shown as a toast, and afterLoadDeliveryMobile is called in that order.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载...");
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .loadDeliveryMobile(deliveryId, ewbNo)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.afterLoadDeliveryMobile();
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * 获得配送单列表数据
     */
    @Override
    public void loadWaitDispatchListData() {
        // Unfiltered variant that calls selectDeliveryOrderHdr with no arguments; its dialog is
        // closed on both success and failure.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryOrderHdr()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitDispatchListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WaitDispatchListBean>> baseResponse) {
                        DialogUtil.dismissDialog();
                        mView.showWaitDispatchListData(baseResponse.getRows(), baseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void selectDeliveryHdrList(String deliveryId) {
        // Lists the orders of one delivery, sending the fixed string "deliveryHdrAdd" as the
        // second argument. It shows no dialog, and its result reuses showWaitDispatchListData with
        // rows and total.
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryHdrList(deliveryId,"deliveryHdrAdd")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitDispatchListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<WaitDispatchListBean>> objectBaseResponse) {
                        mView.showWaitDispatchListData(objectBaseResponse.getRows(),objectBaseResponse.getTotal());
                    }
                });
        addSubscribe(disposable);
    }
}
