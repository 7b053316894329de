/*
 * Loads the deliveryer's receive order rows into the view, and sends the view's confirmation.
 * After a successful send it shows the server message and reloads the same list. The delivery id
 * from the last load is kept so that the reload can reuse it.
 */
package com.prironor.main.modulereceivegoods.recvconfirm;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereceivegoods.apis.RecvGoodsService;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;

import java.util.List;
import java.util.Map;

/**
 * Presenter of the receive confirm list: loads the deliveryer's receive orders and reports each
 * one received or failed.
 */
public class RecvConfirmPresenter extends RxPresenter<RecvConfirmContract.View> implements RecvConfirmContract.Presenter {

    /**
     * The view passed in; the success callbacks and each BaseObserver report to it.
     */
    private RecvConfirmContract.View mView;
    /**
     * Set on every load; it stays null until selectReceiveHdrByDeliveryId is called, and a
     * confirmation sent before any load reloads with null.
     */
    private String mDeliveryId;

    public RecvConfirmPresenter(RecvConfirmContract.View view) {
        mView = view;
    }

    @Override
    public void selectReceiveHdrByDeliveryId(String deliveryId) {
        mDeliveryId = deliveryId;
        // Each request runs through rxSchedulerHelper and then handleResponseResult before it
        // reaches the observer, whose onNext is the success path.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class).selectReceiveHdrByDeliveryId(deliveryId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<RecvTaskDetailBean.ReceiveDtlsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<RecvTaskDetailBean.ReceiveDtlsBean>> response) {
                        // The rows of the response go straight to the view.
                        mView.setReceiveHdrData(response.getRows());
                    }
                }));
    }

    @Override
    public void receivrSuccess() {
        Map<String, String> map;
        try {
            // The param is flattened into a string map for the request; if that fails, a toast is
            // shown and no request is sent.
            map = ConvertMapUtils.objectToMap(mView.getReceiveConfirmParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class).receivrSuccess(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // Reloads the list for the same deliveryer after the message is shown.
                        selectReceiveHdrByDeliveryId(mDeliveryId);
                    }
                }));
    }
}
