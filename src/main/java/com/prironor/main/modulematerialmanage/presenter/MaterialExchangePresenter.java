/*
 * Drives a material exchange between two employees on a scanning screen. exchangeItemsCheck first
 * asks the server to check the receiving and sending employees. If the check passes it calls
 * exchangeItems directly; if it fails it shows the error in a confirm dialog whose confirm button
 * still runs exchangeItems. exchangeItems and selectItemsObjSend each read a parameter object from
 * the view, convert it to a map, open a progress dialog and dismiss it on both success and error.
 * Scanning support comes from BaseScanPresenter.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.CallbackMsg;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.MaterialExchangeContract;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.ExchangeItemsParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import java.util.List;
import java.util.Map;

public class MaterialExchangePresenter extends BaseScanPresenter<MaterialExchangeContract.View>
        implements MaterialExchangeContract.Presenter {
    private Context mContext;
    private MaterialExchangeContract.View mView;
    public MaterialExchangePresenter(MaterialExchangeContract.View view, ScanManager scanManager,
                                     BroadcastReceiver scanReceiver){
        super(view.getContext(), scanManager, scanReceiver);
        mContext = view.getContext();
        mView = view;
    }


    /**
     * Reached either directly or through exchangeItemsCheck; each call re-reads the parameter
     * object from the view. A failed conversion returns before the dialog opens.
     */
    @Override
    public void exchangeItems() {
        ExchangeItemsParam exchangeItemsParam = mView.getExchangeItemsParam();
        Map<String, Object> map;
        try{
           map = ConvertMapUtils.objectToMap(exchangeItemsParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在交换...");
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .exchangeItems(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext( BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The dialog is dismissed before exchangeItemsSuc tells the view the
                        // exchange went through.
                        mView.exchangeItemsSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * No dialog is shown during the check itself, since exchangeItems opens its own. For example,
     * if the check fails with message M, a dialog shows M, and confirming dismisses it and then
     * starts the exchange with its progress dialog.
     */
    @Override
    public void exchangeItemsCheck(String receiveEmpId, String sendEmpId) {
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
        .exchangeItemsCheck(receiveEmpId, sendEmpId)
        .compose(RxObservableUtil.rxSchedulerHelper())
        .compose(RxObservableUtil.handleResponseResult())
        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
            @Override
            public void onNext( BaseResponse<Object> response) {
                exchangeItems();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                // The "" + prefix turns a null message into the text "null" rather than passing
                // null to the dialog.
                DialogUtil.createMessageDialog(mContext, "" + throwable.getMessage(), "确认", "取消", new CallbackMsg() {
                    @Override
                    public void confirmClick() {
                        // dismissDialog runs before exchangeItems, which then opens its own
                        // progress dialog.
                        DialogUtil.dismissDialog();
                        exchangeItems();
                    }

                    @Override
                    public void cancelClick() {
                        // Cancel only closes the dialog; no exchange request is made.
                        DialogUtil.dismissDialog();
                    }
                });
            }
        }));
    }

    /**
     * Same query as in AddExceptionPresenter, but wrapped in a progress dialog that is dismissed
     * on success and on error. A failed conversion returns before the dialog opens.
     */
    @Override
    public void selectItemsObjSend() {
        SelectItemsObjParam selectItemsObjParam = mView.getSelectItemsObjParam();
        Map<String, Object> map;
        try{
            map = ConvertMapUtils.objectToMap(selectItemsObjParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectItemsObjSend(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialSendBean>>>(mView) {
                    @Override
                    public void onNext( BaseResponse<List<MaterialSendBean>> response) {
                        DialogUtil.dismissDialog();
                        mView.showMaterialDataList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
