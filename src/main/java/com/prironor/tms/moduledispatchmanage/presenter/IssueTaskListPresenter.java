/*
 * Feeds the issued-task list screen. selectDispatchHdr fetches one page of dispatch headers, and
 * selectDispatchHdrByDispatchNo fetches headers matching a dispatch number. Both send rows and the
 * total count to the same showDispatchHdrList. updateDispatchHdrDispatchStatus changes one
 * header's status behind a progress dialog and then reports success. Every request is built from
 * DispatchManageService, and its subscription is registered with addSubscribe.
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
import com.prironor.tms.moduledispatchmanage.contract.IssueTaskListContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;

import java.util.List;

public class IssueTaskListPresenter extends BasePresenter<IssueTaskListContract.View>
        implements IssueTaskListContract.Presenter {

    private IssueTaskListContract.View mView;
    private Context mContext;

    public IssueTaskListPresenter(IssueTaskListContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void selectDispatchHdr(String dispatchHdrId, int pageNum, int pageSize) {
        addSubscribe(RetrofitUtil.init()
                .create(DispatchManageService.class)
                .selectDispatchHdr(dispatchHdrId, pageNum, pageSize)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TaskManageBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<TaskManageBean>> response) {
                        mView.showDispatchHdrList(response.getRows(), response.getTotal());
                    }

                    // super.onError runs first so the base observer handles the failure, then
                    // endRefreshing stops the list's refresh state, which would otherwise keep
                    // spinning after a failed load.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void selectDispatchHdrByDispatchNo(String dispatchNo) {
        // The second argument is the fixed string "68806" on every call. Unlike the paged query,
        // this one shows no dialog and has no onError override, so it never calls endRefreshing.
        addSubscribe(RetrofitUtil.init()
                .create(DispatchManageService.class)
                .selectDispatchHdrByDispatchNo(dispatchNo, "68806")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TaskManageBean>>>(mView){
                    @Override
                    public void onNext(BaseResponse<List<TaskManageBean>> response) {
                        mView.showDispatchHdrList(response.getRows(), response.getTotal());
                    }
                }));
    }

    @Override
    public void updateDispatchHdrDispatchStatus(String dispatchNo, String status) {
        // This is the only request in this class with a progress dialog, and its onNext closes it
        // before the toast and updateSuccess.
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
                        if (!TextUtils.isEmpty(response.getMsg())){
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.updateSuccess();
                    }
                }));
    }
}
