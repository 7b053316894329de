/*
 * Drives the dispatch-out screen: it fetches one delivery's details, lists orders waiting for
 * dispatch, and posts the out-delivery and load actions. It extends BaseScanPresenter and hands
 * the view's Context, the ScanManager and the BroadcastReceiver to the base constructor. Each
 * action builds a DispatchService call, composes RxObservableUtil transformers and registers the
 * subscription with addSubscribe. Results go back to the view through the contract. After a
 * successful outDelivery or loadDeliveryMobile, the presenter calls DeliveryHdrByDeliverid with
 * the same id, so the view's detail list reloads.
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
import com.prironor.main.moduledispatch.contract.DispatchOutContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

import java.util.List;
import java.util.Map;

public class DispatchOutPresenter extends BaseScanPresenter<DispatchOutContract.View>
        implements DispatchOutContract.Presenter {
    DispatchOutContract.View mView;
    private Context mContext;

    public DispatchOutPresenter(DispatchOutContract.View view, ScanManager scanManager, BroadcastReceiver receiver){
        // Java requires super to run first, so the Context comes straight from the view parameter
        // rather than from mView.
        super(view.getContext(), scanManager,receiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void DeliveryHdrByDeliverid(String deliveryId) {
        DialogUtil.createProgressDialog(mContext,"温馨提示","加载中...");
        // Unlike the one-argument lookup used by other presenters, this call sends a fixed second
        // argument with every delivery id.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryHdrByDeliverid(deliveryId,"16605")
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DispatchConfirmListBean>>(mView){
                    @Override
                    public void onNext(BaseResponse<DispatchConfirmListBean> response) {
                        DialogUtil.dismissDialog();
                        // The response carries both rows and a total, and both go to the view
                        // together.
                        mView.showDispatchConfirmListData(response.getRows(), response.getTotal());
                    }
                })
        );
    }

    @Override
    public void outDelivery(String deliveryId, String realCarLoad) {
        DialogUtil.createProgressDialog(mContext,"温馨提示","出库中...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .outDelivery4Order(deliveryId, realCarLoad)
                .compose(RxObservableUtil.handleResponseResult())
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("出库成功");
                        // Re-querying with the same deliveryId refreshes the view with the
                        // delivery's state after the out-delivery. It also opens a second progress
                        // dialog.
                        DeliveryHdrByDeliverid(deliveryId);
                    }
                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first. The dialog is then closed and the
                        // exception's message is shown as a toast.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(e.getMessage());
                    }
                })
        );
    }


    @Override
    public void getWaitDispatchListData() {
        // map is assigned only inside the try, and the catch returns, so map is always set when it
        // reaches the request.
        Map<String,String> map ;
        try{
            // If converting the view's param object to a map throws, the stack trace is printed
            // and the method returns without a request or any view callback.
            map = ConvertMapUtils.objectToMap(mView.getWaitDispatchListParam());
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        // No progress dialog here. This chain composes rxSchedulerHelper before
        // handleResponseResult, where the other calls use rxHttp.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryOrderHdr(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<WaitDispatchListBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<WaitDispatchListBean>> response){
                        mView.showWaitDispatchListData(response.getRows());
                    }
                })
        );
    }
    @Override
    public void loadDeliveryMobile(String deliveryId,String realCarLoad) {
        DialogUtil.createProgressDialog(mContext, "温馨提示","正在加载...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .loadDeliveryMobile(deliveryId,realCarLoad)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(response.getMsg());
                        DeliveryHdrByDeliverid(deliveryId);
                    }
                })
        );
    }


}
