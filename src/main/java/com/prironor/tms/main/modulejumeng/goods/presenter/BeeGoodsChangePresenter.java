/*
 * Loads the two change lists for the screen. Each call converts the view's current list parameter
 * into a request map, calls the goods service and pushes the rows and total back to the view. The
 * base scan presenter receives the context, scan manager and receiver, but no scanning is done in
 * this class. Every request is registered through addSubscribe. On failure the base observer's
 * handling runs before the view's refresh indicator is stopped.
 */
package com.prironor.tms.main.modulejumeng.goods.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.main.modulejumeng.goods.api.GoodsService;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsChangeBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsConfirmBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsChangeListParam;
import com.prironor.tms.main.modulejumeng.goods.contract.BeeGoodsChangeContract;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class BeeGoodsChangePresenter extends BaseScanPresenter<BeeGoodsChangeContract.View>
        implements BeeGoodsChangeContract.Presenter {

    /**
     * The contract view passed in; every request reads its parameter from here and every response
     * goes back to it.
     */
    private BeeGoodsChangeContract.View mView;

    /**
     * Takes the view's context up front, so the view must already be able to supply its context
     * when the presenter is built.
     */
    public BeeGoodsChangePresenter(BeeGoodsChangeContract.View mGoodsView, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(mGoodsView.getContext(), scanManager, scanReceiver);
        this.mView = mGoodsView;
    }

    @Override
    public void getPreOrderJumModify() {
        BeeGoodsChangeListParam beeGoodsChangeListParam = mView.getListParam();
        Map map = null;
        // Conversion errors are caught here, printed and shown to the user as a toast rather than
        // thrown to the caller.
        try {
            map = ConvertMapUtils.objectToMap(beeGoodsChangeListParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }

        addSubscribe(
                (Disposable) RetrofitUtil.init().create(GoodsService.class)
                        .getPreOrderJumModify(map)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<BeeGoodsChangeBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<BeeGoodsChangeBean>> response) {
                                // Passes the response rows and total count through unchanged; no
                                // paging arithmetic is done in the presenter.
                                mView.showPreOrderList(response.getRows(), response.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Base error handling runs first, then the view's pull-down or
                                // load-more state is ended so the list does not stay in its
                                // loading state.
                                super.onError(e);
                                mView.endRefreshing();
                            }
                        })
        );
    }

    @Override
    public void getPreOrderJumModifyConfirmList() {
        // Same parameter and conversion as the modify list above; only the service endpoint and
        // the row type differ.
        BeeGoodsChangeListParam beeGoodsChangeListParam = mView.getListParam();
        Map map = null;
        try {
            map = ConvertMapUtils.objectToMap(beeGoodsChangeListParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }

        addSubscribe(
                (Disposable) RetrofitUtil.init().create(GoodsService.class)
                        .getPreOrderJumModifyConfirm(map)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<BeeGoodsConfirmBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<BeeGoodsConfirmBean>> response) {
                                mView.showPreOrderConfirmList(response.getRows(), response.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.endRefreshing();
                            }
                        })
        );
    }

}
