/*
 * Loads one dispatch task header by rule id for a read-only details screen. It opens a progress
 * dialog ("提示", "正在查询..."), sends the request through DispatchManageService, and registers it with
 * addSubscribe. On success it closes the dialog and gives the view the single IssueTaskDetailsBean
 * carried in the response rows. The context for the dialog is taken from the view when the
 * presenter is built.
 */
package com.prironor.tms.moduledispatchmanage.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.moduledispatchmanage.apis.DispatchManageService;
import com.prironor.tms.moduledispatchmanage.contract.TaskDetailsContract;
import com.prironor.tms.moduledispatchmanage.entity.IssueTaskDetailsBean;

public class TaskDetailsPresenter extends BasePresenter<TaskDetailsContract.View>
    implements TaskDetailsContract.Presenter {

    private TaskDetailsContract.View mView;
    private Context mContext;

    public TaskDetailsPresenter(TaskDetailsContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void selectDispatchHdrByRuleId(String ruleId) {
        DialogUtil.createProgressDialog(mContext, "提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchManageService.class)
                .selectDispatchHdrByRuleId(ruleId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<IssueTaskDetailsBean>>(mView){
                    @Override
                    public void onNext(BaseResponse<IssueTaskDetailsBean> response) {
                        DialogUtil.dismissDialog();
                        // The dialog is closed before the view is updated, so any view work that
                        // follows runs with the dialog gone.
                        mView.setDispatchHdrData(response.getRows());
                    }
                }));
    }
}
