/*
 * Loads the scan details for one statistics line and shows them in the view. The caller passes the
 * line id, a progress dialog opens on the view's Context, and the request runs through the shared
 * RxObservableUtil transformers. The subscription is registered with addSubscribe from the base
 * presenter.
 */
package com.prironor.tms.main.modulescannerclerk.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.tms.main.modulescannerclerk.apis.ScannerClerkService;
import com.prironor.tms.main.modulescannerclerk.contract.UserScanDetailContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanDetailBean;

public class UserScanDetailPresenter extends BasePresenter<UserScanDetailContract.View> implements UserScanDetailContract.Presenter {

    private UserScanDetailContract.View mView;
    private Context mContext;

    public UserScanDetailPresenter(UserScanDetailContract.View view) {
        mView = view;
        // Fixed at construction; the loading dialog is created on this Context, so the view must
        // provide one before the presenter exists.
        mContext = mView.getContext();
    }

    @Override
    public void getUserScanDetail(String statisticsLineId) {
        // The id is used as given, with no mapping step, so the dialog opens immediately.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在加载...");
        addSubscribe(RetrofitUtil.init().create(ScannerClerkService.class)
                .selectOperatorEmpStatisticsScanLineList(statisticsLineId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<UserScanDetailBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<UserScanDetailBean> response) {
                        DialogUtil.dismissDialog();
                        // getRows holds a single UserScanDetailBean here, as the observer's type
                        // declares, and no total is passed.
                        mView.showList(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; then the dialog is closed and
                        // the refresh indicator stopped.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }
}
