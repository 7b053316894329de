/*
 * Loads team scan statistics and lets the user audit one record. getTeamScanList reads a query
 * object from the view, converts it to a map and requests a list; auditTeamScan sends a single
 * statistics id. Both requests open a progress dialog on the view's Context, pass through the
 * shared RxObservableUtil transformers, and are registered through addSubscribe from the base
 * presenter. Results go back to the view as rows plus a total, or as a request to reload.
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
import com.prironor.tms.main.modulescannerclerk.contract.TeamScanContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScanQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class TeamScanPresenter extends BasePresenter<TeamScanContract.View> implements TeamScanContract.Presenter {

    private TeamScanContract.View mView;
    /**
     * Taken from the view once, in the constructor. Every progress dialog here is created on it,
     * so the view must already have a Context when the presenter is built.
     */
    private Context mContext;

    public TeamScanPresenter(TeamScanContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTeamScanList() {
        Map map;
        // The view supplies the query object on each call, so changed filters are picked up every
        // time the list is requested.
        TeamScanQueryParam param = mView.getParam();
        // Conversion runs before the dialog opens, so a failure here returns with only a toast and
        // leaves no dialog to dismiss.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(ScannerClerkService.class)
                .selectOperatorLineStatisticsList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TeamScanListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TeamScanListBean>> response) {
                        DialogUtil.dismissDialog();
                        // The view gets both the page rows and the total count carried by the
                        // response.
                        mView.showList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; then the dialog is closed
                        // and the refresh indicator stopped, so the list is not left in a loading
                        // state.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void auditTeamScan(String statisticsId) {
        // No parameter mapping is needed for an audit, so the dialog opens at once with the
        // caller's statistics id.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在审核...");
        addSubscribe(RetrofitUtil.init().create(ScannerClerkService.class)
                .auditOperatorLineStatistics(statisticsId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The response body is typed as Object and is not read; the view is only
                        // told to reload its data.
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
