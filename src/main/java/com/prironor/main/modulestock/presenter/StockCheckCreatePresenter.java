/*
 * Creates a stock check from parameters supplied by the view. createStockCheck converts the
 * StockCheckCreateParam into a string map with ConvertMapUtils, shows a progress dialog, posts the
 * map through StockService.addStockCheck, and on success dismisses the dialog and passes the
 * created header to the view's createSuc. The subscription is registered with addSubscribe.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockCheckCreateContract;
import com.prironor.main.modulestock.entity.param.StockCheckCreateParam;
import com.prironor.main.modulestock.entity.param.StockCheckHdr;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class StockCheckCreatePresenter extends BasePresenter<StockCheckCreateContract.View> implements StockCheckCreateContract.Presenter{

    private StockCheckCreateContract.View mView;
    private Context mContext;

    public StockCheckCreatePresenter(StockCheckCreateContract.View view) {
        this.mView = view;
        // Context is cached for the progress dialog opened in createStockCheck.
        this.mContext = mView.getContext();
    }

    @Override
    public void createStockCheck() {
        StockCheckCreateParam param = mView.getStockCheckCreateParam();
        Map<String, String> map;
        // If conversion throws, the stack trace is printed, a parameter-error toast is shown and
        // nothing is sent.
        try {
            map  = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            return;
        }
        // Opened only after conversion succeeds, so the early-return path above never leaves a
        // dialog showing.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建盘点...");
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .addStockCheck(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockCheckHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockCheckHdr> response) {
                        DialogUtil.dismissDialog();
                        // The response rows hold a wrapper; getStockCheckHdr unwraps the created
                        // header before it reaches the view.
                        mView.createSuc(response.getRows().getStockCheckHdr());
                    }
                });
        addSubscribe(disposable);
    }
}
