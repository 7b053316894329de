/*
 * Drives the pre-order stock check screen with two server calls: one loads the check list using
 * the view's query parameters tagged with a module name, and one submits a scanned pre-order bar
 * number for counting. Each request opens a progress dialog, runs through the shared rxHttp
 * transformer, and passes its result back to the view. Both the success path and the error path
 * dismiss the dialog, so it closes after any response. Each subscription is handed to addSubscribe
 * from the scan base presenter.
 */
package com.prironor.main.modulepreorder.ui.preorderstockcheck;

import android.content.BroadcastReceiver;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.request.BaseParam;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulepreorder.apis.PreOrderService;
import com.prironor.main.modulepreorder.entity.bean.PreOrderStockCheckBean;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class PreOrderStockCheckPresenter extends BaseScanPresenter<PreOrderStockCheckContract.View>
        implements PreOrderStockCheckContract.Presenter {
    /**
     * Typed view used for every callback and dialog context in this presenter; assigned once in
     * the constructor.
     */
    private PreOrderStockCheckContract.View mView;

    public PreOrderStockCheckPresenter(PreOrderStockCheckContract.View view, ScanManager mScanManager, BroadcastReceiver broadcastReceiver
    ) {
        // The context is taken from the view, so the view must already be able to supply one when
        // the presenter is built.
        super(view.getContext(), mScanManager, broadcastReceiver);
        mView = view;
    }

    @Override
    public void selectCheckList() {
        BaseParam param = mView.getParam();
        Map<String, String> map = null;
        try {
            // The module name is set on the view's parameter object before conversion so it is
            // sent as one of the map entries; if conversion throws, the user sees a toast.
            param.setModule("preOrderHdr");
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        // Opened before the request goes out; onNext and onError below both dismiss it.
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "数据加载中...");
        PreOrderService service = RetrofitUtil.init().create(PreOrderService.class);
        Disposable disposable =
                service.selectCheckList(map)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<List<PreOrderStockCheckBean>>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<List<PreOrderStockCheckBean>> baseResponse) {
                                        DialogUtil.dismissDialog();
                                        // The row list and the total count are passed together,
                                        // and the refresh indicator is stopped only after the view
                                        // has the data.
                                        mView.showPreOrderStockCheckList(baseResponse.getRows(), baseResponse.getTotal());
                                        mView.endRefresh();
                                    }

                                    @Override
                                    public void onError(Throwable e, boolean isNetWork) {
                                        // The base observer's error handling runs first, then the
                                        // dialog and refresh indicator are cleared so the list
                                        // does not stay in a loading state.
                                        super.onError(e, isNetWork);
                                        DialogUtil.dismissDialog();
                                        mView.endRefresh();
                                    }
                                });
        addSubscribe(disposable);
    }

    @Override
    public void checkScanPreOrderBarNo(String preOrderBarNo) {
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在清点...");
        PreOrderService service = RetrofitUtil.init().create(PreOrderService.class);
        Disposable disposable =
                service.checkScanPreOrderBarNo(preOrderBarNo)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(
                                new BaseObserver<BaseResponse<PreOrderStockCheckBean>>(mView) {
                                    @Override
                                    public void onNext(
                                            BaseResponse<PreOrderStockCheckBean> baseResponse) {
                                        DialogUtil.dismissDialog();
                                        // The server's message is shown as is, and the returned
                                        // bean goes to the view together with the bar number that
                                        // was scanned.
                                        ToastUtil.showToast(baseResponse.getMsg());
                                        mView.showPreOrderStockCheckData(baseResponse.getRows(), preOrderBarNo);
                                    }

                                    @Override
                                    public void onError(Throwable e, boolean isNetWork) {
                                        super.onError(e, isNetWork);
                                        DialogUtil.dismissDialog();
                                        // On failure the view is still called, but with null data
                                        // and an empty bar number instead of the scanned value.
                                        mView.showPreOrderStockCheckData(null, "");
                                    }
                                });
        addSubscribe(disposable);
    }

}
