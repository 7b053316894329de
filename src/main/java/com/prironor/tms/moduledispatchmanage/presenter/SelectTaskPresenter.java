/*
 * Loads the order list the user picks orders from. queryDispatchOrderListByCondition turns the
 * view's query parameter object into a map and sends it to the dispatch service. It then passes
 * the returned rows and total count to the view. No progress dialog is shown, and the subscription
 * is registered with addSubscribe.
 */
package com.prironor.tms.moduledispatchmanage.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.moduledispatchmanage.apis.DispatchManageService;
import com.prironor.tms.moduledispatchmanage.contract.SelectTaskContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectTaskPresenter extends BasePresenter<SelectTaskContract.View>
        implements SelectTaskContract.Presenter{

    private SelectTaskContract.View mView;
    private Context mContext;

    public SelectTaskPresenter(SelectTaskContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void queryDispatchOrderListByCondition() {
        // Starts empty so that, if conversion throws, the stack trace is printed and the query
        // runs with no conditions.
        Map mParams = new HashMap<>();
        try {
            mParams = ConvertMapUtils.objectToMap(mView.getQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
        }

        addSubscribe((Disposable) RetrofitUtil.init()
                .create(DispatchManageService.class)
                .queryDispatchOrderListByCondition(mParams)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TaskOrderListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TaskOrderListBean>> response) {
                        // The total is passed with the rows so the view can page beyond the rows
                        // it already has.
                        mView.showDispatchOrderList(response.getRows(), response.getTotal());
                    }
                }));
    }
}
