/*
 * Loads per-user scan statistics for the list screen. getUserScanList reads the query object from
 * the view and converts it to a map, stopping with a toast if that fails. It then opens a progress
 * dialog and requests the list through the shared RxObservableUtil transformers, registering the
 * subscription with addSubscribe. Rows and the total count go back to the view on success.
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
import com.prironor.tms.main.modulescannerclerk.contract.UserScanContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.UserScanQueryParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class UserScanPresenter extends BasePresenter<UserScanContract.View> implements UserScanContract.Presenter {

    private UserScanContract.View mView;
    private Context mContext;

    public UserScanPresenter(UserScanContract.View view) {
        this.mView = view;
        // The Context is taken from the view once, here, and the query dialog is created on it.
        mContext = mView.getContext();
    }

    @Override
    public void getUserScanList() {
        Map map;
        // A new query object is read from the view on each call, so current filters and paging are
        // sent.
        UserScanQueryParam param = mView.getParam();
        // Converting before opening the dialog means a mapping failure leaves no dialog to
        // dismiss; the method just shows a toast and returns.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(ScannerClerkService.class)
                .selectOperatorEmpStatisticsScanUserList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<UserScanListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<UserScanListBean>> response) {
                        DialogUtil.dismissDialog();
                        // Both the page rows and the total count from the response are passed to
                        // the view.
                        mView.showList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base observer's error handling runs, the dialog is closed and
                        // refreshing stopped, so the list does not stay in a loading state.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }
}
