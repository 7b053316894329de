/*
 * Backs the screen for a single issued dispatch task. It loads the task header by rule id, fills
 * the driver fields from a truck code, and changes the dispatch status. The two network calls show
 * a progress dialog with the context captured in the constructor. Each sends its request through
 * DispatchManageService and registers it with addSubscribe, then closes the dialog in onNext
 * before updating the view. The driver lookup is synchronous and makes no network call.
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
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.tms.moduledispatchmanage.apis.DispatchManageService;
import com.prironor.tms.moduledispatchmanage.contract.IssueTaskDetailsContract;
import com.prironor.tms.moduledispatchmanage.entity.IssueTaskDetailsBean;

public class IssueTaskDetailsPresenter extends BasePresenter<IssueTaskDetailsContract.View>
        implements IssueTaskDetailsContract.Presenter {

    private IssueTaskDetailsContract.View mView;
    private Context mContext;

    public IssueTaskDetailsPresenter(IssueTaskDetailsContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void selectDispatchHdrByRuleId(String ruleId) {
        // The dialog text ("提示", "正在操作...") is the same one the status update below uses.
        DialogUtil.createProgressDialog(mContext, "提示", "正在操作...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchManageService.class)
                .selectDispatchHdrByRuleId(ruleId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<IssueTaskDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<IssueTaskDetailsBean> response) {
                        DialogUtil.dismissDialog();
                        // For this call getRows carries a single IssueTaskDetailsBean, not a list,
                        // and it goes to the view unchanged.
                        mView.setDispatchHdrData(response.getRows());
                    }
                }));
    }

    @Override
    public void getDriverAndDriverMobileByTruckCode(String truckCode) {
        // A null or empty code returns early, leaving the driver fields as they were.
        if (TextUtils.isEmpty(truckCode)){
            return;
        }
        TruckBean truckBean = new TruckAccess(X.app()).queryTruckByTruckCode(truckCode);
        // The name and mobile are read from the TruckBean returned for that code and passed as two
        // separate values.
        mView.setViewDriverAndDriverMobile(truckBean.getDriverName(), truckBean.getDriverMobile());
    }

    @Override
    public void updateDispatchHdrDispatchStatus(String dispatchNo, String status) {
        // Both arguments go to the service as given. The server decides what status values are
        // valid.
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
                        // The view learns of success through updateSuccess even when the server
                        // sends no message to show.
                        if (!TextUtils.isEmpty(response.getMsg())){
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.updateSuccess();
                    }
                }));
    }
}
