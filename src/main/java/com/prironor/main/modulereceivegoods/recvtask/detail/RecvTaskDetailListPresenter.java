/*
 * Runs the receive task detail requests for the detail screen. Each method creates the
 * RecvGoodsService through RetrofitUtil and composes rxSchedulerHelper and then
 * handleResponseResult. It subscribes with a BaseObserver bound to the view and hands the result
 * to addSubscribe. The cancel, revoke and receive actions show the server message on success and
 * then call selectReceiveTaskDtl again with the task id, so the screen's list is rebuilt from the
 * server. The check action calls back to the view instead of reloading.
 */
package com.prironor.main.modulereceivegoods.recvtask.detail;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.RxPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulereceivegoods.apis.RecvGoodsService;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskDetailBean;

import java.util.List;

public class RecvTaskDetailListPresenter extends RxPresenter<RecvTaskDetailListContract.View> implements RecvTaskDetailListContract.Presenter {

    /**
     * Held alongside the view that RxPresenter manages, so the callbacks can reach the contract's
     * View methods directly.
     */
    private RecvTaskDetailListContract.View mView;
    private Context mContext;

    public RecvTaskDetailListPresenter(RecvTaskDetailListContract.View view) {
        mView = view;
        // Calls getContext on the view during construction, so a non-null view is required.
        mContext = mView.getContext();
    }

    @Override
    public void selectReceiveByReceiveId(String recvId) {
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class)
                .selectReceiveByReceiveId(recvId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<RecvTaskDetailBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<RecvTaskDetailBean> recvTaskDetailBeanBaseResponse) {

                    }
                }));
    }

    @Override
    public void selectReceiveTaskDtl(String recvId) {
        // On success, the rows of the response are passed unchanged to the view, which replaces
        // its adapter data with them.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class)
                .selectReceiveTaskDtl(recvId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<RecvTaskDetailBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<RecvTaskDetailBean>> response) {
                        mView.setReceiveDetailData(response.getRows());
                    }
                }));
    }

    @Override
    public void revokeTaskPreOrder(String receiveTaskId,String preOrderId) {
        // On success, shows the server message and reloads the same task's detail list.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class)
                .revokeTaskPreOrder(receiveTaskId,preOrderId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        //保存删除成功返回
                        ToastUtil.showToast(baseResponse.getMsg());
                        selectReceiveTaskDtl(receiveTaskId);

                    }
                }));
    }

    @Override
    public void cancelTaskPreOrder(String receiveTaskId, String preOrderId, String context) {
        // The third argument is the note typed in the cancel dialog and is sent along with both
        // ids.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class)
                .cancelTaskPreOrder(receiveTaskId,preOrderId,context)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        //保存删除成功返回
                        ToastUtil.showToast(baseResponse.getMsg());
                        // Reloads with receiveTaskId rather than preOrderId, so the screen keeps
                        // showing the whole task.
                        selectReceiveTaskDtl(receiveTaskId);
                    }
                }));
    }

    @Override
    public void receiveTaskPreOrder(String receiveTaskId,String preOrderId) {
        // Only the pre-order id is sent in the request, and receiveTaskId is used just for the
        // reload after success.
        addSubscribe(RetrofitUtil.init().create(RecvGoodsService.class)
                .receiveTaskPreOrder(preOrderId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        ToastUtil.showToast(baseResponse.getMsg());
                        selectReceiveTaskDtl(receiveTaskId);
                    }
                }));
    }

    @Override
    public void checkReceiveTaskPreOrder(String receiveTaskId, String preOrderId) {
        // On success, shows the server message and passes preOrderId to the view, which opens the
        // edit page.
        addSubscribe(
                RetrofitUtil.init().create(RecvGoodsService.class)
                        .checkReceiveTaskPreOrder(receiveTaskId,preOrderId)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> baseResponse) {
                                ToastUtil.showToast(baseResponse.getMsg());
                                // 不做数据刷新操作
                                mView.checkReceiveTaskPreOrderSuc(preOrderId);
                            }
                        }));
    }
}
