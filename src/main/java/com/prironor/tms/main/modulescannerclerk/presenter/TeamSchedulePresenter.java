/*
 * Lists team schedules and asks the server to generate the current day's schedule.
 * getTeamScheduleList reads a query object from the view, converts it to a map and requests a page
 * of TeamScheduleListBean rows. addManualOperatorScheduling takes no view input and, on success,
 * asks the view to reload. Each request opens a progress dialog on the Context captured in the
 * constructor, runs through the shared RxObservableUtil transformers and is registered with
 * addSubscribe.
 */
package com.prironor.tms.main.modulescannerclerk.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulescannerclerk.apis.ScannerClerkService;
import com.prironor.tms.main.modulescannerclerk.contract.TeamScheduleContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScheduleQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TeamSchedulePresenter extends BasePresenter<TeamScheduleContract.View> implements TeamScheduleContract.Presenter {

    private TeamScheduleContract.View mView;
    /**
     * Read from the view once in the constructor; both progress dialogs use it.
     */
    private Context mContext;

    public TeamSchedulePresenter(TeamScheduleContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTeamScheduleList() {
        Map map;
        // A new query object is read from the view on every call, so paging or filter changes made
        // in the view take effect here.
        TeamScheduleQueryParam param = mView.getParam();
        // Mapping happens before the dialog opens, so a conversion failure shows a toast and
        // returns without leaving a dialog open.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(ScannerClerkService.class)
                .selectOperatorSchedulingList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TeamScheduleListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TeamScheduleListBean>> response) {
                        DialogUtil.dismissDialog();
                        // The rows and total count go to the view first, and only then is the
                        // refresh indicator stopped.
                        mView.showList(response.getRows(), response.getTotal());
                        mView.endRefreshing();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error cleanup mirrors success: after the base observer handles the
                        // error, the dialog is closed and refreshing ends, so the view never stays
                        // in a loading state.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void addManualOperatorScheduling() {
        // The dialog text says the day's schedule is being generated; this request uses no
        // parameters from the view.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在生成当日排班...");
        addSubscribe(RetrofitUtil.init().create(ScannerClerkService.class)
                .addManualOperatorScheduling("")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The response content is not read; on success the view is only told to
                        // reload, which can show the newly generated schedule.
                        mView.notifyData();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
