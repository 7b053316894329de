/*
 * Lists stock checks, finishes a check, and creates a new one that opens the scan screen.
 * getStockCheckList reads the filter from the view, requires a stock type, tags it with module
 * "stockCheckHdr", converts it to a map, and shows the rows with the total; on error it ends the
 * view's refreshing state. stockFinish closes a check by id and then re-runs getStockCheckList
 * with the view's current filter. createStockCheck sends the type together with the device
 * identifier from MobileUtil and starts StockCheckScanActivity with the new header in a Bundle.
 * Each call shows a progress dialog and registers its Disposable.
 */
package com.prironor.main.modulestock.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockCheckListContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckHdr;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;
import com.prironor.main.modulestock.ui.StockCheckScanActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class StockCheckListPresenter extends BasePresenter<StockCheckListContract.View> implements StockCheckListContract.Presenter{
    private StockCheckListContract.View mView;
    private Context mContext;

    public StockCheckListPresenter(StockCheckListContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void getStockCheckList() {
        StockCheckListParam param = mView.getStockCheckListParam();
        // An empty stock type aborts before the dialog is opened or any request is made.
        if (TextUtils.isEmpty(param.getStockType())){
            ToastUtil.showToast("盘点类型为空");
            return;
        }
        // Set on the param before conversion so the map that is sent carries the module key.
        param.setModule("stockCheckHdr");
        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .selectStockCheckList(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> response) {
                        DialogUtil.dismissDialog();
                        // The total comes from the server alongside the rows for the view's
                        // paging.
                        mView.showStockCheckList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the refresh indicator so the list can be pulled to refresh again
                        // after a failure.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void stockFinish(StockCheckBean stockCheckBean) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在结束盘点...");
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .finishStockCheck(stockCheckBean.getStockId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> response) {
                        DialogUtil.dismissDialog();
                        // Re-queries with whatever filter the view currently holds, so the
                        // finished check's new state is shown.
                        getStockCheckList();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void createStockCheck(String stockType) {
        // An empty type is refused before any dialog or request.
        if (TextUtils.isEmpty(stockType)){
            ToastUtil.showToast("盘点类型不可为空");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在创建盘点...");
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .addStockCheck(stockType, MobileUtil.getIemiNo(mContext))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockCheckHdr>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockCheckHdr> response) {
                        DialogUtil.dismissDialog();
                        Intent intent = new Intent(mContext, StockCheckScanActivity.class);
                        Bundle bundle = new Bundle();
                        // The header is stored under StockCheckBean's class name as the key, so
                        // the receiving screen must read the extra with that same key.
                        bundle.putSerializable(StockCheckBean.class.getName(), response.getRows().getStockCheckHdr());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
        addSubscribe(disposable);
    }
}
