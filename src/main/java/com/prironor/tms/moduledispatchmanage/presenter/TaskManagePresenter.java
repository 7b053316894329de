/*
 * Feeds the task-management list. selectDispatchHdr loads a page of dispatch headers and passes
 * rows plus total to the view. A failed load still ends the view's refresh state.
 * updateDispatchHdrDispatchStatus changes one header's status behind a progress dialog and then
 * reports success. Both requests come from DispatchManageService and are registered with
 * addSubscribe.
 */
package com.prironor.tms.moduledispatchmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledispatchmanage.apis.DispatchManageService;
import com.prironor.tms.moduledispatchmanage.contract.TaskManageContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;

import java.util.List;

public class TaskManagePresenter extends BasePresenter<TaskManageContract.View>
        implements TaskManageContract.Presenter {

    private TaskManageContract.View mView;
    private Context mContext;

    public TaskManagePresenter(TaskManageContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void selectDispatchHdr(String dispatchNo, int pageNum, int pageSize) {
        // The dispatch number, page number and page size are passed to the service as given.
        // Paging starts from whatever pageNum the view sends.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchManageService.class)
                .selectDispatchHdr(dispatchNo, pageNum, pageSize)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TaskManageBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<TaskManageBean>> response) {
                        mView.showDispatchHdrList(response.getRows(), response.getTotal());
                    }

                    // super.onError is called before endRefreshing so the base handling still
                    // runs, and the list stops refreshing when a load fails.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void updateDispatchHdrDispatchStatus(String dispatchNo, String status) {
        // The progress dialog ("提示", "正在操作...") is closed in onNext before the server message is
        // shown.
        DialogUtil.createProgressDialog(mContext, "提示", "正在操作...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchManageService.class)
                .updateDispatchHdrDispatchStatus(dispatchNo, status)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // A non-empty server message is shown as a toast. updateSuccess follows
                        // whether or not a message came back.
                        if(!TextUtils.isEmpty(response.getMsg())){
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.updateSuccess();
                    }
                }));
    }
}
