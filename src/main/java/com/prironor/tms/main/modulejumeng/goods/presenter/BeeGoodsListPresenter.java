/*
 * Serves the pending-order list screen with three kinds of work: a paged list request built from
 * the view's query parameter, a details lookup by order number, and two actions on a single order.
 * The list call converts the parameter to a map and uses the single rxHttp transformer, ending the
 * view's refresh state on failure. Details and both actions instead show a progress dialog and
 * apply the scheduler helper, then the response-result handler. They dismiss the dialog on success
 * or error. All subscriptions are registered through addSubscribe.
 */
package com.prironor.tms.main.modulejumeng.goods.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.goods.api.GoodsService;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsQueryParam;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsListContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BeeGoodsListPresenter extends BasePresenter<BeeGoodsListContract.View>
        implements BeeGoodsListContract.Presenter {

    /**
     * Contract view for every callback; its context is cached in mContext at construction for the
     * progress dialogs.
     */
    private BeeGoodsListContract.View mView;
    private Context mContext;

    /**
     * Reads the context once, so the view must be able to supply it when the presenter is created.
     */
    public BeeGoodsListPresenter(BeeGoodsListContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void getPreOrderJumList() {
        // Read on each call, so the view's current page and filters decide which slice of the list
        // is fetched.
        BeeGoodsQueryParam goodsQueryParam = mView.getBeeGoodsQueryParam();
        Map map = null;
        // A conversion failure is caught, printed and shown as a toast instead of being thrown to
        // the caller.
        try {
            map = ConvertMapUtils.objectToMap(goodsQueryParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }

        addSubscribe(
            (Disposable) RetrofitUtil.init().create(GoodsService.class)
                    .getPreOrderJumList(map)
                    .compose(RxObservableUtil.rxHttp())
                    .subscribeWith(new BaseObserver<BaseResponse<List<BeeGoodsBean>>>(mView) {
                        @Override
                        public void onNext(BaseResponse<List<BeeGoodsBean>> response) {
                            // Rows and total go to the view exactly as returned; no paging
                            // arithmetic is done in the presenter.
                            mView.showBeeGoodsData(response.getRows(), response.getTotal());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Base error handling runs first, then the view's pull-down or
                            // load-more state is ended so the list stops showing progress.
                            super.onError(e);
                            mView.endRefreshing();
                        }
                    })
        );
    }

    @Override
    public void preOrderJumDetails(String orderNo) {
        // Opened before the request; both onNext and onError dismiss it, so it closes whichever
        // way the call ends.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(GoodsService.class)
                        .preOrderJumDetails(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<BeeGoodsDetailsBean>>(mView) {
                            @Override
                            public void onNext(BaseResponse<BeeGoodsDetailsBean> response) {
                                DialogUtil.dismissDialog();
                                // The single details object is carried in the response's rows
                                // field.
                                mView.showDetailsData(response.getRows());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        })
        );
    }

    @Override
    public void receiveOrder(String orderNo) {
        // Same dialog handling as the details call; the message toast and the view callback come
        // only after the dialog is dismissed.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作...");
        addSubscribe(
                RetrofitUtil.init().create(GoodsService.class)
                        .receiveOrder(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                // An empty or null server message skips the toast, but
                                // receiveOrderSuc is still called.
                                if(!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtil.showToast(response.getMsg());
                                }
                                mView.receiveOrderSuc();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        })
        );
    }

    @Override
    public void rejectOrder(String orderNo) {
        // Mirrors receiveOrder, differing only in the service endpoint and in reporting success
        // through rejectOrderSuc.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在操作...");
        addSubscribe(
                RetrofitUtil.init().create(GoodsService.class)
                        .rejectOrder(orderNo)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                DialogUtil.dismissDialog();
                                if(!TextUtils.isEmpty(response.getMsg())) {
                                    ToastUtil.showToast(response.getMsg());
                                }
                                mView.rejectOrderSuc();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog is dismissed after the base observer's error
                                // handling, matching the other non-list calls.
                                super.onError(e);
                                DialogUtil.dismissDialog();
                            }
                        })
        );
    }

}
