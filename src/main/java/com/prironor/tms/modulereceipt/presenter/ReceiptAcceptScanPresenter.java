/*
 * Drives the screen that takes in one transfer's receipt rows, either row by row from a scanned
 * order number or in bulk from the rows the user has selected. getTransferDtlList loads the rows
 * of the view's current transfer id and hands them to the view. Both receive paths build a request
 * from the view's current rows through one of the two orderReceiptForAuthParam overloads, flatten
 * it into a string map, and submit it. A successful scan only patches the matching row locally,
 * while a successful rejection reloads the whole list. Every request is registered through
 * addSubscribe, and every map conversion failure stops the call before any request is sent.
 */
package com.prironor.tms.modulereceipt.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.CommonUtil;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.modulereceipt.apis.ReceiptService;
import com.prironor.tms.modulereceipt.contract.ReceiptAcceptScanContract;
import com.prironor.tms.modulereceipt.entity.bean.TransferDtlBean;
import com.prironor.tms.modulereceipt.entity.param.OrderReceiptForAuthParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 回单接收(扫描)
 */
public class ReceiptAcceptScanPresenter extends BaseScanPresenter<ReceiptAcceptScanContract.View> implements ReceiptAcceptScanContract.Presenter {

    private ReceiptAcceptScanContract.View mView;
    private Context mContext;

    /**
     * The scan manager and receiver go to the base class; the view is also kept here so that the
     * callbacks can reach its transfer id and rows.
     */
    public ReceiptAcceptScanPresenter(ReceiptAcceptScanContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        super(view.getContext(), scanManager, scanReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void getTransferDtlList() {
        // The progress dialog opened here is closed in onNext; the error path below does not
        // dismiss it itself.
        DialogUtil.createProgressDialog(mContext,"温馨提示", "正在查询...");
        addSubscribe(
                RetrofitUtil.init().create(ReceiptService.class).getTransferDtlList(mView.getTransferId(),"")
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<TransferDtlBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<TransferDtlBean>> listBaseResponse) {
                                DialogUtil.dismissDialog();
                                mView.showTransferDtlList(listBaseResponse.getRows());
                            }
                            @Override
                            public void onError(Throwable e) {
                                // The base error handling runs first; the view is then told to
                                // stop its refresh indicator.
                                super.onError(e);
                                mView.endRefreshing();
                            }

                        })
        );
    }

    @Override
    public void receiveTransferByOrderNo(final String orderNo) {
        // Picks at most one row, the first whose receipt order number equals the scanned value,
        // and takes its id.
        OrderReceiptForAuthParam orderReceiptForAuthParam = orderReceiptForAuthParam(mView.getTransferDtlBean(),mView.getTransferId(),orderNo);
        // An empty id string means the scanned number matched no row of this transfer, so nothing
        // is sent.
        if (TextUtils.isEmpty(orderReceiptForAuthParam.getReceiptOrderIds())){
            ToastUtil.showToast("该回单运单在该批次不存在!");
            return;
        }
        Map<String, String> map;
        try {
            // Conversion can throw; the catch shows a toast, reports the exception to Bugly and
            // returns without any request.
            map = ConvertMapUtils.objectToMap(orderReceiptForAuthParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("接收参数转换异常");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(
                RetrofitUtil.init().create(ReceiptService.class).receiveTransfer(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                            @Override
                            public void onNext(BaseResponse<Object> response) {
                                // The scanned row is updated in memory and the list redrawn, with
                                // no reload from the server; the scan input is then cleared for
                                // the next scan.
                                refreshDateListByIds(orderNo);
                                mView.clearOrderBarNoEt();
                            }
                            @Override
                            public void onError(Throwable e) {
                                // Calls the two-argument base handler, then shows the error
                                // message in a dialog with a single OK button.
                                super.onError(e, true);
                                DialogUtil.createSecondDialog(mContext, e.getMessage(), "OK", null, null);
                            }
                        })
        );
    }

    /**
     * Sets the flag on the first row whose order number matches and stops there; later duplicates
     * stay unchanged. Each row reached must have a non-null order number, since equals is called
     * on the row's value.
     */
    private void refreshDateListByIds(String orderNo) {
        List<TransferDtlBean> list = mView.getTransferDtlBean();
        for (TransferDtlBean bean: list){
            if (bean.getReceiptOrderNo().equals(orderNo)){
                bean.setIsLoaded("0");
                break;
            }
        }
        mView.showTransferDtlList(list);
    }

    @Override
    public void receiveTransfer() {
        // Collects the ids of every selected row; with none selected the id string is empty and
        // the user is prompted instead.
        OrderReceiptForAuthParam orderReceiptForAuthParam = orderReceiptForAuthParam(mView.getTransferDtlBean(),mView.getTransferId());
        if (TextUtils.isEmpty(orderReceiptForAuthParam.getReceiptOrderIds())){
            ToastUtil.showToast("请选择回单运单!");
            return;
        }
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(orderReceiptForAuthParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("接收参数转换异常");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(
                RetrofitUtil.init().create(ReceiptService.class).receiveTransfer(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast("接收成功");
                        // After success the view takes over through transferSuccess; the row list
                        // is not refreshed here.
                        mView.transferSuccess();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createSecondDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                })
        );
    }

    @Override
    public void sendBackOrderReceipt(OrderReceiptForAuthParam orderReceiptForAuthParam) {
        // Any transferId already in the caller's parameter is replaced with the view's current
        // one.
        orderReceiptForAuthParam.setTransferId(mView.getTransferId());
        Map<String, String> map;
        try {
            map = ConvertMapUtils.objectToMap(orderReceiptForAuthParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("拒绝参数转换异常");
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe(
                RetrofitUtil.init().create(ReceiptService.class).sendBackOrderReceipt(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Reloads the full row list, which also opens the progress dialog again.
                        getTransferDtlList();
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);
                        DialogUtil.createSecondDialog(mContext, e.getMessage(), "OK", null, null);
                    }
                })
        );
    }

    /**
     * Keeps list order. For example, if rows A and C out of A, B, C are selected, the ids of A
     * then C are joined by CommonUtil.list2String into one string.
     */
    private OrderReceiptForAuthParam orderReceiptForAuthParam(List<TransferDtlBean> data, String transferId) {
        OrderReceiptForAuthParam params = new OrderReceiptForAuthParam();
        List<String> idList = new ArrayList<>();
        for (TransferDtlBean object : data) {
            if (object.isSelect()) {
                idList.add(object.getReceiptOrderId());
            }
        }
        params.setTransferId(transferId);
        params.setReceiptOrderIds(CommonUtil.list2String(idList));
        return params;
    }

    /**
     * Compares orderNo against each row's value, so a row with a null order number is just
     * skipped; orderNo itself must not be null.
     */
    private OrderReceiptForAuthParam orderReceiptForAuthParam(List<TransferDtlBean> dataList, String transferId, String orderNo) {
        OrderReceiptForAuthParam params = new OrderReceiptForAuthParam();
        List<String> idList = new ArrayList<>();
        for (TransferDtlBean object : dataList) {
            if(orderNo.equals(object.getReceiptOrderNo())){
                idList.add(object.getReceiptOrderId());
                break;
            }
        }
        params.setTransferId(transferId);
        params.setReceiptOrderIds(CommonUtil.list2String(idList));
        return params;
    }
}
