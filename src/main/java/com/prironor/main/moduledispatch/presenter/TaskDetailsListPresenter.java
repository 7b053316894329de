/*
 * Fetches one delivery by id and shows only its detail lines. selectDeliveryHdrByDeliverid calls
 * the service, composes rxHttp and registers the subscription with addSubscribe. On a response it
 * passes the delivery's detail list to showDeliveryDtlList.
 */
package com.prironor.main.moduledispatch.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.contract.TaskDetailsListContract;
import com.prironor.main.moduledispatch.entity.bean.DispatchConfirmListBean;

public class TaskDetailsListPresenter extends BasePresenter<TaskDetailsListContract.View> implements TaskDetailsListContract.Presenter {
    private TaskDetailsListContract.View mView;

    public TaskDetailsListPresenter(TaskDetailsListContract.View view) {
        mView = view;
    }

    @Override
    public void selectDeliveryHdrByDeliverid(String deliveryId) {
        addSubscribe(RetrofitUtil.init()
                .create(DispatchService.class)
                .selectDeliveryHdrByDeliverid(deliveryId)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<DispatchConfirmListBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DispatchConfirmListBean> response) {
                        // Here rows is a single DispatchConfirmListBean, not a list. The detail
                        // list is read from that one bean, and the response's total is not used.
                        mView.showDeliveryDtlList(response.getRows().getDeliveryDtlList());
                    }
                })
        );
    }
}
