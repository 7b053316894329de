/*
 * Handles the first of two chained requests for an arbitration. When the management record
 * arrives, its rows are pushed to the presenter's view, and then a second request fetches the duty
 * records for the same arbitrateId. That second response is handled by
 * SelectArbitrateDutyResultObserver.
 */
package com.prironor.tms.main.modulearbitrate.presenter

import com.prironor.main.core.http.RetrofitUtil
import com.prironor.main.core.http.response.BaseResponse
import com.prironor.main.core.http.rx.BaseObserver
import com.prironor.main.core.http.rx.RxObservableUtil
import com.prironor.main.core.ui.IBaseView
import com.prironor.tms.main.modulearbitrate.apis.ArbitrateService
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean

class SelectArbitrateDutyObserver(private val presenter: ArbitrateDutyDealPresenter, arbitrateId: String, view: IBaseView) :
    BaseObserver<BaseResponse<ArbitrateManageBean>>(view) {

    /**
     * Kept so that the follow-up duty request can be issued with the same id once the first
     * response arrives.
     */
    private val arbitrateId: String = arbitrateId

    override fun onNext(baseResponse: BaseResponse<ArbitrateManageBean>) {
        presenter.mView.setViewArbitrateManage(baseResponse.rows)
        // The follow-up subscription is registered through presenter.addSubscribe. Scheduler
        // switching is applied before the response-result handling.
        presenter.addSubscribe(RetrofitUtil.init().create(ArbitrateService::class.java)
            .selectArbitrateDutyByArbitrateId(arbitrateId)
            .compose(RxObservableUtil.rxSchedulerHelper())
            .compose(RxObservableUtil.handleResponseResult())
            .subscribeWith(SelectArbitrateDutyResultObserver(this, presenter.mView)))
    }
}
