/*
 * Drives a goods-receiving task list screen: it loads the task list and runs four actions on a
 * single task by its id (accept, refuse, start, end). Every request gets a new service proxy,
 * passes through the scheduler transformer and then the response-handling transformer, and is
 * handed to addSubscribe so the RxPresenter base keeps the subscription. Results reach the screen
 * only through the view contract. A loaded list goes to setRecvTaskListData, and a finished action
 * shows the server message and then calls refreshData so the list is loaded again.
 */
package com.prironor.main.modulereceivegoods.recvtask.list;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereceivegoods.apis.RecvGoodsService;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveTaskListParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class RecvTaskPresenter extends RxPresenter<RecvTaskContract.View> implements RecvTaskContract.Presenter{

    private Context mContext;
    private RecvTaskContract.View mView;

    /**
     * The context is read from the view here, so the view must be able to supply it when the
     * presenter is built.
     */
    public RecvTaskPresenter(RecvTaskContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void selectReceiveTaskList() {
        // The parameters are read from the view on each call, so every query uses the filter
        // values shown on screen at that moment.
        ReceiveTaskListParam receiveTaskListParam = mView.getReceiveTaskListParam();
        Map<String, String> map;
        // If the parameter object cannot be turned into a map, no request is sent: the user sees a
        // toast, and the exception is printed and posted to Bugly's crash reporter as a caught
        // exception.
        try {
            map = ConvertMapUtils.objectToMap(receiveTaskListParam);
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // The scheduler transformer is applied before the response handler. BaseObserver gets the
        // view, which lets its default callbacks act on the screen.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class).selectReceiveTaskList(map)
                .compose(RxObservableUtil.<BaseResponse<List<RecvTaskListBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<RecvTaskListBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<RecvTaskListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<RecvTaskListBean>> response) {
                        // The rows and the total count are passed separately, so the view can show
                        // one page while it knows the full result size.
                        mView.setRecvTaskListData(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs first, then the pull-to-refresh indicator
                        // is stopped so the list does not stay in a loading state after a failure.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                })
        );
    }

    @Override
    public void acceptReceiveTask(String receiveTaskId) {
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class).acceptReceiveTask(receiveTaskId)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // The message text comes from the server response. The list is reloaded
                        // right after so it shows the result of the accept.
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshData();
                   }
                })
        );
    }

    @Override
    public void refusedReceiveTask(String receiveTaskId, String reason) {
        // The refusal reason is sent together with the task id. Success is handled the same way as
        // accept.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class).refusedReceiveTask(receiveTaskId, reason)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshData();
                    }
                })
        );
    }

    @Override
    public void receiveTaskStart(String receiveTaskId) {
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class).receiveTaskStart(receiveTaskId)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshData();
                    }
                })
        );
    }

    @Override
    public void receiveTaskEnd(String receiveTaskId, String scanNo) {
        // Ending a task also sends the scanned number, scanNo, along with the task id.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class).receiveTaskEnd(receiveTaskId, scanNo)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        mView.refreshData();
                    }
                })
        );
    }
}
