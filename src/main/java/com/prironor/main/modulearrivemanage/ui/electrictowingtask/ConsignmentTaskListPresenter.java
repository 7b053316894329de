/*
 * Loads the consignment task list and its counts from ArriveVoyageService in one request, and
 * deletes tasks, pushing the results to the view. selectForkliftTaskApp remembers its parameters,
 * so a successful delete reloads with the same filters. Each request passes through the shared
 * scheduler and response-checking transformers and is registered with addSubscribe.
 */
package com.prironor.main.modulearrivemanage.ui.electrictowingtask;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListInfoBean;
import com.prironor.main.modulearrivemanage.entity.param.ConsignmentTaskQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ConsignmentTaskListPresenter extends BaseScanPresenter<ConsignmentTaskListContract.View> implements ConsignmentTaskListContract.Presenter {

    private ConsignmentTaskListContract.View mView;

    private Context mContext;
    /**
     * Last query parameters, reused by delForkliftTask; null until the first selectForkliftTaskApp
     * call.
     */
    private ConsignmentTaskQueryParam mParam;

    public ConsignmentTaskListPresenter(ConsignmentTaskListContract.View mView, ScanManager scanManager, BroadcastReceiver receiver) {
        super(mView.getContext(), scanManager, receiver);
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void selectForkliftTaskApp(ConsignmentTaskQueryParam param) {
        // Saved before conversion, so even a query that fails to convert becomes the one a later
        // delete reloads.
        this.mParam = param;

        Map paramsMap;
        // If the parameter object cannot be turned into a map, the error is printed and reported,
        // a toast is shown, and neither a request nor the progress dialog starts.
        try {
            //设置查询参数
            paramsMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数异常");
            return;
        }

        // This dialog is dismissed in onNext, after the view has been updated.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在加载...");
        addSubscribe((Disposable) RetrofitUtil.init().create(ArriveVoyageService.class)
                .countAndlistForkliftTask(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConsignmentTaskListInfoBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConsignmentTaskListInfoBean> response) {
                        // 更新UI
                        ConsignmentTaskListInfoBean infoBean = response.getRows();
                        // The task rows and the count entries both come from the same response
                        // body.
                        mView.showListBean(infoBean.getForkliftTaskList(), infoBean.getCountForkliftTaskMap());
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * 删除托运任务
     *
     * @param taskNo 托运任务号
     */
    @Override
    public void delForkliftTask(String taskNo) {

        // Shows no progress dialog. On success it re-runs the last query instead of changing the
        // list locally.
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .delForkliftTask(taskNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // 刷新任务列表
                        selectForkliftTaskApp(mParam);
                    }
                }));
    }
}
