/*
 * Fetches a single team schedule by its scheduling id and submits edits to it. getTeamInfo shows a
 * progress dialog and hands the returned TeamScheduleListBean to the view. modifyTeam reads the
 * edited parameter object from the view and logs it before and after converting it to a map. It
 * then posts the map, shows the server's message and closes the screen. Both requests pass through
 * the shared RxObservableUtil transformers and are registered with addSubscribe.
 */
package com.prironor.tms.main.modulescannerclerk.presenter;

import android.content.Context;
import android.util.Log;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulescannerclerk.apis.ScannerClerkService;
import com.prironor.tms.main.modulescannerclerk.contract.TeamScheduleModifyContract;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScheduleModifyParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class TeamScheduleModifyPresenter extends BasePresenter<TeamScheduleModifyContract.View> implements TeamScheduleModifyContract.Presenter {

    private TeamScheduleModifyContract.View mView;
    private Context mContext;

    public TeamScheduleModifyPresenter(TeamScheduleModifyContract.View view) {
        mView = view;
        // Captured once at construction; the dialog in getTeamInfo is created on this Context.
        mContext = mView.getContext();
    }

    @Override
    public void getTeamInfo(String schedulingId) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(ScannerClerkService.class)
                .selectOperatorSchedulingByShedulingId(schedulingId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TeamScheduleListBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TeamScheduleListBean> response) {
                        DialogUtil.dismissDialog();
                        // For this request getRows holds one bean, not a list, matching the
                        // response type declared on the observer.
                        mView.showTeamInfo(response.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    @Override
    public void modifyTeam() {
        Map map;
        TeamScheduleModifyParam param = mView.getParam();
        // The parameter object is logged as JSON here and the converted map below, so the two can
        // be compared when a field does not reach the request.
        Log.d(TAG, "modifyTeam: " + GsonUtil.GsonString(param));
        // If conversion fails, only a toast is shown and no request is sent.
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            return;
        }
        Log.d(TAG, "modifyTeam: " + GsonUtil.GsonString(map));
        // No progress dialog is opened for the edit, so neither callback dismisses one.
        addSubscribe((Disposable) RetrofitUtil.init().create(ScannerClerkService.class)
                .editOperatorScheduling(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Shows the message returned by the server, then asks the view to finish,
                        // which closes the edit screen.
                        ToastUtil.showToast(response.getMsg());
                        mView.finishActivity();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base observer's error handling runs, and the screen stays open.
                        super.onError(e);
                    }
                }));
    }
}
