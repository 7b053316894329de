/*
 * Runs the vehicle sign-in flow for its view. selectVoyageHdrByVoyageNo looks up a voyage header
 * by voyage number and hands it to the view, or tells the view to show its error state if the call
 * fails. addTruckSignIn then sends the voyage number with the chosen sign-in type. Both calls go
 * through TransportService with the same scheduler and response helpers and are tracked with
 * addSubscribe.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportVehicleSignInContract;
import com.prironor.main.moduletransport.entity.bean.TruckSignInResultBean;
import com.prironor.main.moduletransport.entity.bean.VoyageHdrBean;

/**
 * 车辆签到：按车次编号查询车次，再以所选签到类型签到
 */
public class TransportVehicleSignInPresenter extends BaseScanPresenter<TransportVehicleSignInContract.View>
        implements TransportVehicleSignInContract.Presenter {

    private TransportVehicleSignInContract.View mView;

    public TransportVehicleSignInPresenter(TransportVehicleSignInContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        // The scan manager and receiver go to BaseScanPresenter, which needs the view's context.
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
    }

    @Override
    public void selectVoyageHdrByVoyageNo(String voyageNo) {
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .selectVoyageHdrByVoyageNo(voyageNo)
                .compose(RxObservableUtil.<BaseResponse<VoyageHdrBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<VoyageHdrBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageHdrBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<VoyageHdrBean> response) {
                        // getRows holds the header; the view keeps it for the sign-in that
                        // follows.
                        mView.setVoyageHdrBean(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // BaseObserver's own error handling runs first, and then the view switches
                        // to its error display.
                        super.onError(e);
                        mView.showErrorInfo();
                    }
                }));
    }

    @Override
    public void addTruckSignIn(String voyageNo, String truckSignIn) {
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .addTruckSignIn(voyageNo, truckSignIn)
                .compose(RxObservableUtil.<BaseResponse<TruckSignInResultBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<TruckSignInResultBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TruckSignInResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TruckSignInResultBean> response) {
                        // The toast shows the server's message text; the result body itself has no
                        // fields to read.
                        ToastUtil.showToast(response.getMsg());
                        // Reached only when the reply passed handleResponseResult; a failed
                        // sign-in never calls this.
                        mView.truckSignInSuccess();
                    }
                }));
    }
}
