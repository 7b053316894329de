/*
 * Drives the transport loading screen. Each method first checks its input where needed, then calls
 * one TransportService endpoint through RetrofitUtil. The call runs on the schedulers from
 * rxSchedulerHelper, the reply is unwrapped by handleResponseResult, and the subscription is
 * tracked with addSubscribe before the reply's rows reach the view. Loading and unloading both end
 * by calling the view's refresh, which calls the two list queries again, so the lists follow each
 * change. Scanning is set up by BaseScanPresenter from the scan manager and receiver the view
 * passes in.
 */
package com.prironor.main.moduletransport.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.moduletransport.api.TransportService;
import com.prironor.main.moduletransport.contract.TransportLoadingContract;
import com.prironor.main.moduletransport.entity.bean.TransportLoadOrderBarNoBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadResultBean;
import com.prironor.main.moduletransport.entity.bean.TransportLoadingItem;

import java.util.Collections;
import java.util.List;

/**
 * 运输单装车: the transport's loading list, an order's labels, loading and unloading on the
 * transport's voyage. A refused call shows the server's message (BaseObserver).
 */
public class TransportLoadingPresenter extends BaseScanPresenter<TransportLoadingContract.View>
        implements TransportLoadingContract.Presenter {

    /**
     * Needed for the progress dialog that loading opens; taken from the view once at construction.
     */
    private Context mContext;
    /**
     * Receives every reply; the same view is also given to each BaseObserver.
     */
    private TransportLoadingContract.View mView;

    public TransportLoadingPresenter(TransportLoadingContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        // The scan manager and receiver come from the view. The base class gets them so that the
        // screen's startScan and endScan calls act on them.
        super(view.getContext(), scanManager, scanReceiver);
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void getTransportOrderForLoad(String transportNo) {
        // The transport number goes as a one-entry map under the key transportNo. A null number is
        // still put into the map and sent.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .getTransportOrderForLoad(Collections.singletonMap("transportNo", transportNo))
                .compose(RxObservableUtil.<BaseResponse<List<TransportLoadingItem>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<TransportLoadingItem>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportLoadingItem>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportLoadingItem>> response) {
                        // getRows holds the order list. The view both shows it and takes the
                        // voyage id from its first row.
                        mView.showLoadingItemList(response.getRows());
                    }
                }));
    }

    @Override
    public void getLoadOrderBarNo(String orderNo, String voyageId) {
        // Called when a row is tapped, and again on each refresh while an order is chosen. The
        // returned rows replace the label list.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .getLoadOrderBarNo(orderNo, voyageId)
                .compose(RxObservableUtil.<BaseResponse<List<TransportLoadOrderBarNoBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<TransportLoadOrderBarNoBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportLoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportLoadOrderBarNoBean>> response) {
                        mView.showOrderBarNoList(response.getRows());
                    }
                }));
    }

    @Override
    public void loadOrderToVoyage(String voyageId, String orderBarNo, String orderNo, int isScan) {
        // The voyage id comes from the order list, so it is empty until a non-empty list has
        // arrived. In that case nothing is sent.
        if (TextUtils.isEmpty(voyageId)) {
            ToastUtil.showToast("车次编号为空，请选择车次!");
            return;
        }
        // At least one of the two must be present. A label loads only that label, and an order
        // number with an empty label loads the whole order. For example, ("", "A1") passes, while
        // ("", "") stops here with a toast.
        if (TextUtils.isEmpty(orderBarNo) && TextUtils.isEmpty(orderNo)) {
            ToastUtil.showToast("标签号为空，请重试");
            return;
        }
        // The dialog opens before the request is made and is closed in onNext once the load is
        // accepted.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在装车...");
        // An unused array goes as one empty string, as the voyage loading screen sends it.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .loadOrderToVoyage(voyageId, "2", new String[]{orderBarNo}, new String[]{""}, isScan, new String[]{orderNo})
                .compose(RxObservableUtil.<BaseResponse<TransportLoadResultBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<TransportLoadResultBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransportLoadResultBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransportLoadResultBean> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("装车成功");
                        // The load result is shown first; refresh then asks for the order list,
                        // and the label list if an order is open.
                        mView.showLoadResult(response.getRows());
                        // Refreshing after the result means the loaded counts on the rows come
                        // from the server rather than being updated locally.
                        mView.refresh();
                    }
                }));
    }

    @Override
    public void unloadOrderFromVoyage(String voyageId, String orderBarNo) {
        if (TextUtils.isEmpty(voyageId)) {
            ToastUtil.showToast("车次ID为空");
            return;
        }
        // Unlike loading, there is no whole-order path here: a label is required.
        if (TextUtils.isEmpty(orderBarNo)) {
            ToastUtil.showToast("单号为空");
            return;
        }
        // The label goes as a one-element array, with the other array sent as one empty string,
        // matching how loading sends its unused array.
        addSubscribe(RetrofitUtil.init()
                .create(TransportService.class)
                .unloadOrderFromVoyage(voyageId, new String[]{""}, new String[]{orderBarNo})
                .compose(RxObservableUtil.<BaseResponse<List<TransportLoadingItem>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<TransportLoadingItem>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransportLoadingItem>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransportLoadingItem>> response) {
                        // The list in the reply is not read; refresh fetches both lists again
                        // instead.
                        ToastUtil.showToast("卸载成功");
                        mView.refresh();
                    }
                }));
    }
}
