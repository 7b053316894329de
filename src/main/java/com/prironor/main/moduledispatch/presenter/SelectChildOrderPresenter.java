/*
 * Loads the orders waiting for dispatch, on a screen that also gets scanning through
 * BaseScanPresenter. The constructor passes the view's Context, the ScanManager and the
 * BroadcastReceiver to the base class and keeps the view. getWaitDispatchListData converts the
 * view's param object into a string map and requests selectDeliveryOrderHdr with it. It passes the
 * returned rows to showWaitDispatchListData.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.SelectChildOrderContract;
import com.prironor.main.moduledispatch.entity.bean.WaitDispatchListBean;

import java.util.List;
import java.util.Map;

public class SelectChildOrderPresenter extends BaseScanPresenter<SelectChildOrderContract.View> implements SelectChildOrderContract.Presenter {
    private Context mContext;
    private SelectChildOrderContract.View mView;
    public SelectChildOrderPresenter(SelectChildOrderContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        super(view.getContext(),scanManager, receiver);
        mContext = view.getContext();
        mView = view;
    }

    @Override
    public void getWaitDispatchListData() {
        Map<String,String> map ;
        try{
            // If the conversion throws, the stack trace is printed and the method returns
            // silently: no request is sent and the view gets no callback.
            map = ConvertMapUtils.objectToMap(mView.getWaitDispatchListParam());
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        // No progress dialog is opened. The chain composes rxSchedulerHelper, then
        // handleResponseResult, and errors fall to BaseObserver's default onError.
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
}
