/*
 * Drives the send-scan screen for one receipt transfer. getTransferDtl fetches the details already
 * loaded on the transfer, then chains a second request for receipts still waiting to be sent from
 * the arrival department, and merges both into one list for the view. loadReceiptDtl and
 * unLoadReceiptDtl post load changes to the server and then patch the view's current list locally
 * rather than refetching it. sendTransfer dispatches the transfer and closes the screen. The
 * transfer id and arrival department are read from mView.getTransferReceipt() at every call, so
 * the view must hold that object before any of these methods run.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptSendScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.bean.TransferHdrAndDtl;
import com.prironor.tms.modulereceipt.entity.bean.TransferReceiptBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 PDA专线回单路由-发出扫描 Presenter
 */
public class ReceiptSendScanPresenter extends BaseScanPresenter<ReceiptSendScanContract.View> implements ReceiptSendScanContract.Presenter {

    private ReceiptSendScanContract.View mView;
    private Context mContext;

    public ReceiptSendScanPresenter(ReceiptSendScanContract.View view, ScanManager scanManager, BroadcastReceiver mScanReceiver) {
        super(view.getContext(), scanManager, mScanReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * 获取回单列表
     */
    @Override
    public void getTransferDtl(String transferId) {

        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .getTransferReceiptAndDtl(transferId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TransferHdrAndDtl>>(mView) {
                    @Override
                    public void onNext(BaseResponse<TransferHdrAndDtl> result) {
                        // Only the detail list of the header-and-detail result is used. It is
                        // handed to the second request, so the merged list appears only from that
                        // request's onNext.
                        List<TransferDtlBean> loadList = result.getRows().getTransferReceiptDtls();
                        getOrderReceiptList(loadList);
                    }
                }));
    }

    /**
     * 获取到达部门待发出回单列表
     */
    private void getOrderReceiptList(List<TransferDtlBean> loadList) {

        // The arrival department comes from the view at call time, not from the first response.
        TransferReceiptBean transferReceipt = mView.getTransferReceipt();

        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .getOrderReceiptList(transferReceipt.getArrivedDeptId(), "receiptBillToSend")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TransferDtlBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TransferDtlBean>> result) {
                        mergeDateList(loadList, result.getRows());
                    }
                }));
    }

    /**
     * The merged list puts the server's pending rows first, then the loaded rows, each marked
     * isLoaded "1" in place. A null or empty list on either side is skipped. Example: 3 pending
     * and 2 loaded give 5 rows, and positions 3 and 4 carry "1".
     */
    private void mergeDateList(List<TransferDtlBean> loadList, List<TransferDtlBean> serverList) {

        List<TransferDtlBean> list = new ArrayList<>();
        if (null != serverList && serverList.size() > 0) {
            list.addAll(serverList);
        }

        if (null != loadList && loadList.size() > 0) {
            for (TransferDtlBean bean : loadList) {
                bean.setIsLoaded("1");
            }
            list.addAll(loadList);
        }

        mView.showTransferDtlList(list);
    }

    /**
     * 保存装载
     */
    @Override
    public void loadReceiptDtl(String orderIds) {
        // orderIds is a comma-separated id string; the same string goes to the server and, on
        // success, to mergeDateListByIds.
        TransferReceiptBean transferReceipt = mView.getTransferReceipt();

        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .createTransferReceiptDtl(transferReceipt.getTransferId(), orderIds, "receiptBill")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        mergeDateListByIds(orderIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the base two-argument error handling, the server's message is also
                        // shown in a dialog with one OK button.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }

    /**
     * 解除装载
     */
    @Override
    public void unLoadReceiptDtl(String ids, String receiptOrderNo) {

        // The server receives ids, but the local list is updated by receiptOrderNo, so both must
        // refer to the same row.
        TransferReceiptBean transferReceipt = mView.getTransferReceipt();

        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .delTransferReceiptDtl(transferReceipt.getTransferId(), ids, "receiptBill")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        deleteDateListByIds(receiptOrderNo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }

    /**
     * 发出
     */
    @Override
    public void sendTransfer() {
        TransferReceiptBean transferReceipt = mView.getTransferReceipt();
        addSubscribe(RetrofitUtil
                .init()
                .create(ReceiptService.class)
                .sendTransfer(transferReceipt.getTransferId())
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> result) {
                        // The screen is closed only after a successful send; on error it stays
                        // open with the message dialog.
                        ToastUtil.showToast("发出成功");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                }));
    }

    /**
     * 根据IDS,更新list(勾选装载后)
     */
    private void mergeDateListByIds(String ids) {
        // Ids must be separated by bare commas; any spaces are kept in the pieces and would not
        // equal a receiptOrderId.
        String[] idList = ids.split(",");

        List<TransferDtlBean> newList = new ArrayList<>();
        List<TransferDtlBean> loadedList = new ArrayList<>();
        List<TransferDtlBean> unloadList = new ArrayList<>();
        // The current rows are split into already-loaded rows (isLoaded "1") and all others.
        List<TransferDtlBean> localList = mView.getLocalDate();
        for (TransferDtlBean bean : localList) {
            if ("1".equals(bean.getIsLoaded())) {
                loadedList.add(bean);
            } else {
                unloadList.add(bean);
            }
        }
        // Each unloaded row whose receiptOrderId is in the id list becomes loaded and deselected,
        // and is inserted at the front. Example: unloaded [A,B,C] with ids "A,C" gives [A], then
        // [A,B], then [C,A,B]. Newly loaded rows therefore end up first, in reverse scan order.
        for (TransferDtlBean bean : unloadList) {
            boolean idequl = false;
            for (String id : idList) {
                if (id.equals(bean.getReceiptOrderId())) {
                    bean.setIsLoaded("1");
                    bean.setSelect(false);
                    idequl = true;
                }
            }

            if (idequl) {
                newList.add(0, bean);
            } else {
                newList.add(bean);
            }
        }
        // Rows that were already loaded go after all the others.
        newList.addAll(loadedList);
        mView.showTransferDtlList(newList);
    }

    /**
     * 根据回单号,更新list(解除装载后)
     */
    private void deleteDateListByIds(String receiptOrderNo) {

        // The view's own list is changed in place and shown again. Every row is expected to have a
        // non-null receiptOrderNo, since equals is called on it. The break resets only the first
        // matching row, and its position does not change.
        List<TransferDtlBean> newList = mView.getLocalDate();
        for (TransferDtlBean bean : newList) {
            if (bean.getReceiptOrderNo().equals(receiptOrderNo)) {
                bean.setIsLoaded("0");
                break;
            }
        }

        mView.showTransferDtlList(newList);
    }

}
