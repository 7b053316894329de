/*
 * Drives the stock-check scanning screen: loads the orders of one check, records counts by barcode
 * or by order id, and finishes the check. getStockOrderList fetches a page filtered by a duty code
 * taken from the cached STOCK_SEND permission and regroups the rows so partly counted orders come
 * first. stockCheckScan and stockByOrderId each send one count and merge the returned order into
 * the view's current list through updateScanItemList, which moves it to the top. mLastOrderBarNo
 * is shared by both count paths to refuse a barcode that is still in flight, and each observer
 * resets it to "" when its request ends.
 */
package com.prironor.main.modulestock.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulestock.apis.StockService;
import com.prironor.main.modulestock.contract.StockCheckScanContract;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StockCheckScanPresenter extends BaseScanPresenter<StockCheckScanContract.View> implements StockCheckScanContract.Presenter{
    private StockCheckScanContract.View mView;
    private Context mContext;
    /**
     * Barcode of the pending count request or "", shared by stockCheckScan and stockByOrderId, so
     * a pending barcode is refused on either path.
     */
    private String mLastOrderBarNo = "";
    public StockCheckScanPresenter(StockCheckScanContract.View view, ScanManager scanManager, BroadcastReceiver broadcastReceiver) {
        super(view.getContext(), scanManager, broadcastReceiver);
        this.mView = view;
        this.mContext = mView.getContext();
    }

    @Override
    public void getStockOrderList(String stockId, int pageNo, int pageSize) {
        if (TextUtils.isEmpty(stockId)){
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        // The duty code is the name of the STOCK_SEND entry in the local permission cache and is
        // sent as a filter with the query.
        String dutyByCode = new PermissionAccess(X.app()).getPermissionByCode(MenuPressionStatus.STOCK_SEND.toString()).getName();

        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .selectStockOrderList(stockId, dutyByCode, pageNo, pageSize)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockOrderBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockOrderBean>> response) {
                        DialogUtil.dismissDialog();
                        List<StockOrderBean> stockOrderBeanList = response.getRows();
                        List<StockOrderBean> stockOrderBeans1 = new ArrayList<>(stockOrderBeanList.size());
                        List<StockOrderBean> stockOrderBeans2 = new ArrayList<>(stockOrderBeanList.size());
                        List<StockOrderBean> stockOrderBeans3 = new ArrayList<>(stockOrderBeanList.size());
                        for (StockOrderBean stockOrderBean : stockOrderBeanList){
                            // Buckets by counted quantity against stock quantity. With stockQty 5:
                            // realQty 0 goes to the first list, 3 to the second, and 5 or 7 to the
                            // third, since anything not zero and not strictly between 0 and
                            // stockQty falls through to else.
                            if (stockOrderBean.getRealQty() == 0){
                                stockOrderBeans1.add(stockOrderBean);
                            } else if (stockOrderBean.getRealQty() > 0 && stockOrderBean.getRealQty() < stockOrderBean.getStockQty()){
                                stockOrderBeans2.add(stockOrderBean);
                            } else {
                                stockOrderBeans3.add(stockOrderBean);
                            }
                        }
                        // Partly counted first, then not counted, then the rest
                        stockOrderBeans2.addAll(stockOrderBeans1);
                        stockOrderBeans2.addAll(stockOrderBeans3);
                        // Order within each bucket follows the server's order; the total passed on
                        // is the server's count, not the merged list's size.
                        mView.showStockOrderList(stockOrderBeans2, response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the refresh indicator so the view can refresh again after a failed
                        // load.
                        mView.endRefreshing();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void stockFinish(String stockId) {
        // An empty check id is refused before any dialog or request.
        if (TextUtils.isEmpty(stockId)){
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在结束盘点...");
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .finishStockCheck(stockId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<StockCheckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<StockCheckBean>> response) {
                        DialogUtil.dismissDialog();
                        // The view decides what to do once the check is closed.
                        mView.checkFinish();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void stockCheckScan() {
        // Both the check id and the barcode must be present; then a barcode equal to the pending
        // one is refused as a duplicate.
        StockCheckScanParam param = mView.getStockScanParam();
        if (TextUtils.isEmpty(param.getStockId())){
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        if (TextUtils.isEmpty(param.getOrderBarNo())){
            ToastUtil.showToast("请输入标签号");
            return;
        }
        if (mLastOrderBarNo.equals(param.getOrderBarNo())){
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        if (!TextUtils.isEmpty(param.getOrderBarNo())){
            mLastOrderBarNo = param.getOrderBarNo();
        }
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .stockScan(param.getStockId(), param.getOrderBarNo(), param.getStockUrl())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockOrderBean> response) {
                        DialogUtil.dismissDialog();
                        // Cleared so the same barcode can be counted again after this request.
                        mLastOrderBarNo = "";
                        List<StockOrderBean> beanList = mView.getStockOrderList();
                        // The list comes from the view and is modified in place, then shown again
                        // with 0 passed as the total rather than a server count.
                        List<StockOrderBean> tempList = updateScanItemList(beanList, response.getRows());
                        mView.showStockOrderList(tempList, 0);
                        // Clears the input so the next barcode can be entered.
                        mView.clearOrderBarNo();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Cleared on failure too, so a retry of the same barcode is not refused as
                        // a duplicate.
                        mLastOrderBarNo = "";
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Finds the first entry whose trimmed order number equals the scanned one, removes it and
     * inserts the scanned bean at index 0; with no match the bean is simply inserted at 0, and an
     * empty list just gets it added. For [A,B,C] a scan returning updated B gives [B',A,C]; a scan
     * of D gives [D,A,B,C]. The passed list itself is changed and returned.
     */
    private List<StockOrderBean> updateScanItemList(List<StockOrderBean> stockOrderBeanList, StockOrderBean scanOrderBean){
        if (stockOrderBeanList.size() > 0){
            int changeItemPosition = -1;
            for (int i = 0; i < stockOrderBeanList.size(); i++){
                // Both order numbers are trimmed, so surrounding whitespace does not stop a match
                // and leave a duplicate row.
                if (stockOrderBeanList.get(i).getOrderNo().trim().equals(scanOrderBean.getOrderNo().trim())){
                    changeItemPosition = i;
                    break;
                }
            }
            if (changeItemPosition >= 0){
                stockOrderBeanList.remove(changeItemPosition);
                stockOrderBeanList.add(0, scanOrderBean);
            } else {
                stockOrderBeanList.add(0, scanOrderBean);
            }
        } else {
            stockOrderBeanList.add(scanOrderBean);
        }
        return stockOrderBeanList;
    }

    @Override
    public void stockByOrderId(String orderBarNo, String orderId) {
        // orderId drives the request; orderBarNo is used only for the duplicate guard.
        StockCheckScanParam param = mView.getStockScanParam();
        if (TextUtils.isEmpty(param.getStockId())){
            ToastUtil.showToast("盘点ID为空");
            return;
        }
        if (mLastOrderBarNo.equals(orderBarNo)){
            ToastUtil.showToast("正在执行...请勿重复操作!");
            return;
        }
        // Only a non-empty barcode is recorded as pending.
        if (!TextUtils.isEmpty(orderBarNo)){
            mLastOrderBarNo = orderBarNo;
        }
        Disposable disposable = RetrofitUtil.init()
                .create(StockService.class)
                .stockByOrderId(orderId, param.getStockId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<StockOrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<StockOrderBean> response) {
                        DialogUtil.dismissDialog();
                        mLastOrderBarNo = "";
                        List<StockOrderBean> beanList = mView.getStockOrderList();
                        List<StockOrderBean> tempList = updateScanItemList(beanList, response.getRows());
                        // Unlike stockCheckScan, the input field is not cleared here.
                        mView.showStockOrderList(tempList, 0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLastOrderBarNo = "";
                    }
                });
        addSubscribe(disposable);
    }
}
