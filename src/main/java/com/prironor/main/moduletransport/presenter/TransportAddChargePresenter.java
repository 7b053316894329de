/*
 * Fetches the charge mode list for one fixed charge-type code and hands the rows to the view. The
 * constructor captures the view and its context. The single request goes through the shared
 * retrofit service and the scheduler and response-unwrapping transformers, and its subscription is
 * registered through addSubscribe.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportAddChargeContract;
import com.prironor.main.moduletransport.entity.bean.ChargeModeBean;

import java.util.List;

public class TransportAddChargePresenter extends BasePresenter<TransportAddChargeContract.View>
        implements TransportAddChargeContract.Presenter{

    private Context mContext;
    /**
     * Kept as its own reference to the view, and the subscriber callbacks use it.
     */
    private TransportAddChargeContract.View mView;

    public TransportAddChargePresenter(TransportAddChargeContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }


    @Override
    public void selectChargeModeListByChargeType() {
        // The literal 16013 is passed as the charge-type argument on every call, so callers cannot
        // choose another.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .selectChargeModeListByChargeType("16013")
                .compose(RxObservableUtil.<BaseResponse<List<ChargeModeBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<ChargeModeBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ChargeModeBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ChargeModeBean>> listBaseResponse) {
                        mView.setChargeModeListData(listBaseResponse.getRows());
                    }

                    // Only the base observer's handling runs on failure, so the view's list is
                    // left unchanged.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));

    }

}
