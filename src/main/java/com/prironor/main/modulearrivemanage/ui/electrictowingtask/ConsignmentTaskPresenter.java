/*
 * Sends the consignment task screen's server calls: creating, cancelling, listing, completing and
 * deleting tasks, and fetching a task's expiry time. Each call builds an ArriveVoyageService
 * request, applies the shared scheduler and response-checking transformers, and registers the
 * subscription with addSubscribe. The create, cancel, complete and delete calls show a progress
 * dialog. On success they show the server message as a toast, dismiss the dialog and notify the
 * view. On error they let BaseObserver handle it first, play the error sound and, when the error
 * message contains a known phrase, ask the view to refresh its data.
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
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulearrivemanage.api.ArriveVoyageService;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskBean;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListBean;
import com.prironor.main.modulearrivemanage.entity.bean.ExpiredTimeBean;

import java.util.List;

public class ConsignmentTaskPresenter extends BaseScanPresenter<ConsignmentTaskContract.View> implements ConsignmentTaskContract.Presenter {

    private ConsignmentTaskContract.View mView;

    /**
     * Taken from the view at construction and used for the progress dialogs.
     */
    private Context mContext;

    public ConsignmentTaskPresenter(ConsignmentTaskContract.View mView, ScanManager scanManager, BroadcastReceiver receiver) {
        super(mView.getContext(), scanManager, receiver);
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    /**
     * 创建托运任务
     *
     * @param operatorCode 操作人
     */
    @Override
    public void addForkliftTask(String operatorCode) {
        // On success, the toast and the dialog dismissal come before mView.start receives the new
        // task from getRows; the success feedback plays last.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在创建...");
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .addForkliftTask(operatorCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ConsignmentTaskBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ConsignmentTaskBean> response) {
                        ToastUtil.showToast(response.getMsg());
                        DialogUtil.dismissDialog();
                        mView.start(response.getRows());
                        // 更新UI
                        mView.playSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, so BaseObserver's own handling happens before
                        // the error sound.
                        super.onError(e);
                        mView.playErrorSound();
                        // 存在未完成的任务时刷新数据
                        if (e.getMessage() != null && e.getMessage().contains("任务还未完成")) {
                            // Reached only when the message is non-null and contains the phrase,
                            // which means a task is still unfinished. Other errors stop after the
                            // error sound.
                            mView.refreshData();
                        }
                    }
                }));
    }

    /**
     * 取消托运任务
     *
     * @param operatorCode 操作人
     */
    @Override
    public void cancelForkliftTask(String operatorCode) {
        // Only the operator code is sent, not a task number. On success the order bar number input
        // is cleared.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在取消...");
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .cancelForkliftTask(operatorCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        DialogUtil.dismissDialog();
                        mView.clearOrderBarNoEt();
                        // 更新UI
                        mView.playSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.playErrorSound();
                        // 未找到进行中的任务时刷新数据
                        if (e.getMessage() != null && e.getMessage().contains("未找到进行中的任务")) {
                            // Same substring rule as in addForkliftTask, but with the phrase
                            // meaning no task in progress was found.
                            mView.refreshData();
                        }
                    }
                }));
    }

    /**
     * 获取任务列表
     *
     * @param taskNo        托运任务号
     * @param orderBarNo    托运单号
     * @param operatorCode  操作人
     */
    @Override
    public void selectForkliftTaskApp(String taskNo, String orderBarNo, String operatorCode) {
        // Sends the task number, order bar number and operator code as separate values. The
        // returned rows go to showListBean before the dialog closes.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在加载...");
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .selectForkliftTaskApp(taskNo, orderBarNo, operatorCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ConsignmentTaskListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ConsignmentTaskListBean>> response) {

                        // 更新UI
                        mView.showListBean(response.getRows());
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * 提交拖运单明细
     *
     * @param taskNo 托运任务号
     * @param orderBarNoStr 托运单条码号
     */
    @Override
    public void completeForkliftTask(String taskNo, String orderBarNoStr) {
        // orderBarNoStr is sent as one string together with the task number. On success the order
        // bar input is cleared and success feedback plays.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在提交...");
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .completeForkliftTask(taskNo, orderBarNoStr)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        DialogUtil.dismissDialog();
                        mView.clearOrderBarNoEt();
                        // 更新UI
                        mView.playSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.playErrorSound();
                        // 未找到进行中的任务时刷新数据
                        if (e.getMessage() != null && e.getMessage().contains("未找到进行中的任务")) {
                            // Refresh is triggered only for the no-task-in-progress message; other
                            // failures end with the error sound.
                            mView.refreshData();
                        }
                    }
                }));
    }

    /**
     * 获取托运任务过期时间
     *
     * @param taskNo 托运任务号
     */
    @Override
    public void getExpiredTime(String taskNo) {

        // Runs without a progress dialog and without its own onError, so a failure gets only
        // BaseObserver's handling. On success the expiry bean goes to showTime.
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .getExpiredTime(taskNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ExpiredTimeBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ExpiredTimeBean> response) {
                        // 更新UI
                        mView.showTime(response.getRows());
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
        // Unlike the list presenter's delete, success does not reload any list here; it clears the
        // order bar input and plays success feedback.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在删除...");
        addSubscribe(RetrofitUtil.init().create(ArriveVoyageService.class)
                .delForkliftTask(taskNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        DialogUtil.dismissDialog();
                        mView.clearOrderBarNoEt();
                        // 更新UI
                        mView.playSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.playErrorSound();
                        // 未找到进行中的任务时刷新数据
                        if (e.getMessage() != null && e.getMessage().contains("未找到进行中的任务")) {
                            // Errors follow the same rule as cancelling and completing: refresh
                            // only on the no-task-in-progress message.
                            mView.refreshData();
                        }
                    }
                }));
    }
}
