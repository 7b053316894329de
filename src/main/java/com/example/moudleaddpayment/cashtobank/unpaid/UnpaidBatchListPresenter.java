/*
 * Fetches one page of unpaid batches for the list screen: the view's query param is converted to a
 * field map and posted through PaymentService. Rows and the server's total go straight back to the
 * view, and a failed request makes the view stop its refresh or load-more indicator.
 */
package com.example.moudleaddpayment.cashtobank.unpaid;

import android.content.Context;

import com.example.moudleaddpayment.api.PaymentService;
import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchBean;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnpaidBatchListPresenter extends BasePresenter<UnpaidBatchListContract.View> implements UnpaidBatchListContract.Presenter {

    private Context mContext;
    private UnpaidBatchListContract.View mView;

    public UnpaidBatchListPresenter(UnpaidBatchListContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * 查询未支付批次
     */
    @Override
    public void selectCodBatchHdrList() {
        // A failed conversion only prints the error, so the query is then sent with this empty
        // map.
        Map<String, Object> param = new HashMap<>();
        try {
            param = ConvertMapUtils.objectToMap(mView.getUnpaidBatchQueryParam());
        } catch (Exception e) {
            e.printStackTrace();
        }

        Disposable disposable = RetrofitUtil.init().create(PaymentService.class)
                .selectCodBatchHdrList(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<UnpaidBatchBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<UnpaidBatchBean>> response) {
                        UnpaidBatchListPresenter.this.mView.showUnpaidBatchListData(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs first, then the list
                        // indicator is stopped so the view is not left spinning.
                        super.onError(e);
                        UnpaidBatchListPresenter.this.mView.endRefreshing();
                    }
                });
        // Handed to the base presenter instead of being dropped.
        addSubscribe(disposable);
    }
}
