/*
 * Presenter for the screen that lists the barcodes loaded for one order on a voyage and unloads
 * them. It extends BaseScanPresenter, which receives the scanner and its receiver.
 * getLoadOrderBarNoList fetches the barcode list for an order and voyage. Unloading a whole item
 * first fetches that same list, builds the unload parameters from it in getUnloadParam, and only
 * then sends the unload request. Unloading a single scanned barcode sends one request directly.
 * Both unload paths show a toast and call unloadOrderSuc on success.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.entity.dicts.BarcodeType;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.LoadOrderBarNoContract;
import com.prironor.main.modulevoyageload.entity.bean.LoadOrderBarNoBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadingItemBean;
import com.prironor.main.modulevoyageload.entity.param.VoyageLoadingParam;

import java.util.ArrayList;
import java.util.List;

public class LoadOrderBarNoPresenter extends BaseScanPresenter<LoadOrderBarNoContract.View> implements LoadOrderBarNoContract.Presenter {

    private LoadOrderBarNoContract.View mView;

    private Context mContext;

    /**
     * The scanner and its broadcast receiver are handed to BaseScanPresenter together with the
     * view's context.
     */
    public LoadOrderBarNoPresenter(LoadOrderBarNoContract.View mView, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(mView.getContext(), scanManager, scanReceiver);
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void getLoadOrderBarNoList(VoyageLoadingItemBean itemBean) {
        // The item's order number and voyage id are the query keys, and the returned rows go to
        // the view without filtering.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .getLoadOrderBarNo(itemBean.getOrderNo(), itemBean.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> response) {
                        mView.showLoadOrderBarNoList(response.getRows());
                    }
                }));
    }

    @Override
    public void unloadOrderFromVoyage(VoyageLoadingItemBean item) {
        // The view's parameter object supplies the voyage id that is checked here and later sent
        // in the unload call, while the barcode query below uses the item's own voyage id.
        VoyageLoadingParam param = mView.getVoyageLoadingParam();
        if (TextUtils.isEmpty(param.getVoyageId())) {
            Toast.makeText(mContext, "车次ID为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(item.getNo())) {
            Toast.makeText(mContext, "单号为空", Toast.LENGTH_SHORT).show();
            return;
        }

        // The unload request starts only inside this onNext, so if the barcode query fails nothing
        // is unloaded.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .getLoadOrderBarNo(item.getOrderNo(), item.getVoyageId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LoadOrderBarNoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LoadOrderBarNoBean>> response) {
                        // 获取已装运单条码列表
                        List<LoadOrderBarNoBean> loadList = response.getRows();
                        // 封装卸载参数
                        VoyageLoadingParam unloadParam = getUnloadParam(param, item, loadList);

                        // The nested request is also registered with addSubscribe, so it is
                        // managed the same way as the outer one.
                        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                                .unloadOrderFromVoyage(unloadParam.getVoyageId(), unloadParam.getPackageNos(), unloadParam.getOrderBarNos())
                                .compose(RxObservableUtil.rxSchedulerHelper())
                                .compose(RxObservableUtil.handleResponseResult())
                                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                                    @Override
                                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                                        Toast.makeText(mContext, "卸载成功", Toast.LENGTH_SHORT).show();
                                        mView.unloadOrderSuc();
                                    }
                                }));
                    }
                }));
    }

    @Override
    public void unloadOrderFromVoyage(String voyageId, String orderBarNo) {
        // Each array holds one entry, and the package slot is an empty string, so only the scanned
        // barcode is named for unloading.
        String[] orderBarNos = {orderBarNo};
        String[] packageNos = {""};
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .unloadOrderFromVoyage(voyageId, packageNos, orderBarNos)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadingItemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadingItemBean>> response) {
                        Toast.makeText(mContext, "卸载成功", Toast.LENGTH_SHORT).show();
                        mView.unloadOrderSuc();
                    }
                }));
    }

    /**
     * Fills the unload arrays on the parameter object it is given and returns that same object,
     * overwriting any arrays it already held.
     */
    private VoyageLoadingParam getUnloadParam(VoyageLoadingParam param,
                                              VoyageLoadingItemBean item, List<LoadOrderBarNoBean> loadList) {
        // 条码类型为1时按本车次已装载的运单条码卸载，否则按包裹号卸载
        String[] orderBarNos;
        String[] packageNos;
        // For barcode type 1, entries are kept only if loaded (isLoaded 1) and on the item's voyage.
        // If nothing matches, orderBarNos is empty.
        if (BarcodeType.barcodeType(item.getNo()) == BarcodeType.ORDER) {
            // Sized from the item quantity, but only index 0 is set; for example, itemQty 2 gives
            // {"", null, null}.
            packageNos = new String[item.getItemQty() + 1];
            List<String> loadListStr = new ArrayList<>();
            for (LoadOrderBarNoBean bean : loadList) {
                // For example, with three rows of which two have isLoaded 1 and this item's voyage
                // id, orderBarNos ends up with those two barcodes in list order.
                if (bean.getIsLoaded() == 1 && item.getVoyageId().equals(bean.getVoyageId())) {
                    loadListStr.add(bean.getOrderBarNo());
                }
            }

            orderBarNos = new String[loadListStr.size()];
            for (int i = 0; i < loadListStr.size(); i++) {
                orderBarNos[i] = loadListStr.get(i);
            }
            packageNos[0] = "";
        } else {
            // For other barcode types the item number itself is sent as the one package number,
            // with a single empty barcode entry.
            orderBarNos = new String[]{""};
            packageNos = new String[]{item.getNo()};
        }
        param.setOrderBarNos(orderBarNos);
        param.setPackageNos(packageNos);
        return param;
    }
}
