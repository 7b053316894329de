/*
 * Loads and deletes dispatch orders for a list view, and sends the results back to the view. The
 * list query turns the view's query object into a request map. Each request opens a progress
 * dialog and passes through the shared scheduler and response-handling transformers. Its
 * Disposable is then registered with the base presenter through addSubscribe. A successful delete
 * only asks the view to refresh its list.
 */
package com.prironor.tms.moduledispatchmanage.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.moduledispatchmanage.apis.DispatchManageService;
import com.prironor.tms.moduledispatchmanage.contract.TaskOrderListContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskOrderListPresenter extends BasePresenter<TaskOrderListContract.View>
        implements TaskOrderListContract.Presenter {

    /**
     * The view and its context are captured once at construction, so the context is whatever the
     * view returned at that moment.
     */
    private Context mContext;
    private TaskOrderListContract.View mView;

    public TaskOrderListPresenter(TaskOrderListContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    /**
     * 查询派车单列表
     */
    @Override
    public void queryDispatchOrderListByCondition() {
        Map<String, String> map = new HashMap<>();
        try {
            // If the conversion throws, the stack trace is printed and the empty map created above
            // is sent, so the request goes out with no parameters.
            map = ConvertMapUtils.objectToMap(mView.getQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only onNext below dismisses this dialog directly; the error path relies on
        // super.onError.
        DialogUtil.createProgressDialog(mContext, "\u63d0\u793a", "\u6b63\u5728\u67e5\u8be2...");
        Disposable d = RetrofitUtil.init()
                .create(DispatchManageService.class)
                .queryDispatchOrderListByCondition(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TaskOrderListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TaskOrderListBean>> response) {
                        DialogUtil.dismissDialog();
                        // Passes the page rows together with the server's total so the view can
                        // keep its own paging counts.
                        TaskOrderListPresenter.this.mView.showDispatchOrderList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the view is told to stop its
                        // refresh or load-more indicator so it doesn't keep spinning after a
                        // failure.
                        super.onError(e);
                        TaskOrderListPresenter.this.mView.endRefreshing();
                    }
                });
        // Registering the subscription with the presenter puts it under the base class's
        // management instead of leaving it untracked.
        addSubscribe(d);
    }

    /**
     * 删除派车单
     */
    @Override
    public void deleteDispatchOrder(String dispatchId) {
        // The same dialog pattern as the query: onNext below dismisses it.
        DialogUtil.createProgressDialog(mContext, "\u63d0\u793a", "\u6b63\u5728\u5220\u9664...");
        Disposable d = RetrofitUtil.init()
                .create(DispatchManageService.class)
                .deleteDispatchOrder(dispatchId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    // There is no onError override, so a failed delete gets only BaseObserver's
                    // handling and the list is not refreshed.
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        TaskOrderListPresenter.this.mView.refreshList();
                    }
                });
        addSubscribe(d);
    }

}
