/*
 * Drives reprinting of an order: it loads the order's barcode numbers, can move the ones ending in
 * a typed suffix to the top, and prints the chosen documents. print checks the order id and the
 * label range read from the view, then builds a PrintBean marked as a reprint. Either the selected
 * barcodes are reprinted or, when none are selected, a start-to-end label range is. The progress
 * dialog is dismissed right after printManager.print returns.
 */
package com.prironor.main.moduleorder.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.moduleorder.api.OrderService;
import com.prironor.main.moduleorder.contract.OrderReprintContract;
import com.prironor.main.moduleorder.entity.bean.OrderDtlBean;
import com.prironor.main.moduleprint.PrintManager;
import com.prironor.main.moduleprint.entity.bean.PrintBean;

import java.util.ArrayList;
import java.util.List;

public class OrderReprintPresenter extends BasePresenter<OrderReprintContract.View> implements OrderReprintContract.Presenter {

    private OrderReprintContract.View mView;
    /**
     * Read once from the view in the constructor and used only for the print progress dialog.
     */
    private Context mContext;

    public OrderReprintPresenter(OrderReprintContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }


    @Override
    public void getOrderDtlList(String orderNo) {
        addSubscribe(RetrofitUtil.init().create(OrderService.class)
                .selectOrderDtlByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.<List<OrderDtlBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<OrderDtlBean>>>(mView) {
                    @Override
                      public void onNext(BaseResponse<List<OrderDtlBean>> listBaseResponse) {
                        List<OrderDtlBean> rows = listBaseResponse.getRows();
                        // Null rows are treated as an empty list, so the view receives an empty
                        // list rather than null.
                        if (rows == null) {
                            rows = new ArrayList<>();
                        }
                        List<String> orderBarNoList = new ArrayList<>(rows.size());
                        for (OrderDtlBean dtl: rows) {
                            orderBarNoList.add(dtl.getOrderBarNo());
                        }
                        mView.showOrderBarNoList(orderBarNoList);
                    }
                }));
    }

    @Override
    public void print(String orderId) {
        if (TextUtils.isEmpty(orderId)) {
            ToastUtil.showToast("运单ID为空");
            return;
        }

        // For example start 5 with end 3 is rejected here, and end 12 with a total of 10 is
        // rejected below; a start of 0 passes both checks.
        if (mView.lableStartIndex() > mView.lableEndIndex()) {
            ToastUtil.showToast("开始件数不能大于结束件数");
            return;
        }

        if (mView.lableEndIndex() > mView.getTotalQty()) {
            ToastUtil.showToast("结束件数不能大于运单总件数");
            return;
        }

        PrintManager printManager = new PrintManager();
        PrintBean printBean = new PrintBean();
        printBean.setReprint(true);
        printBean.setOrderId(orderId);
        printBean.setPrintCustomer(mView.isSelectCustomer());
        printBean.setPrintSutb(mView.isSelectStub());
        List<String> orderBarNoList = mView.getSelectOrderBarNoList();
        printBean.setOrderBarNoList(orderBarNoList);
        // Label printing is on when any barcode is selected; with none selected this value is
        // replaced below.
        printBean.setPrintLabel(orderBarNoList.size() > 0);
        // 如果不是补打单号标签
        if (orderBarNoList.size() == 0) {
            // With no barcodes selected, labels print only for a positive start index, so start 0
            // with end 4 prints no labels.
            printBean.setPrintLabel(mView.lableStartIndex() > 0);
            printBean.setStartLabel(mView.lableStartIndex());
            printBean.setEndLabel(mView.lableEndIndex());
        }

        // Prints only if the customer copy, the stub, some barcodes or a positive start index is
        // chosen; otherwise the method ends with no toast.
        if (mView.isSelectCustomer() || mView.isSelectStub() ||
                orderBarNoList.size() > 0 || mView.lableStartIndex() > 0) {
            //打印
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在打印...");
            printManager.print(printBean);
            DialogUtil.dismissDialog();

        }
    }

    @Override
    public void sortOrderBarNoList(String reBarNoSuffix, List<String > barNoList) {
        if (TextUtils.isEmpty(reBarNoSuffix)) {
            return;
        }

        // A suffix that is not exactly three characters leaves the list unchanged, and the view is
        // not refreshed.
        if (reBarNoSuffix.length() != 3) {
            return;
        }

        // The loop walks the original list while editing this copy. Each match moves to the front,
        // so later matches end up ahead of earlier ones: [A001, B002, C001] with suffix 001
        // becomes [C001, A001, B002].
        List<String > reSortList = new ArrayList<>(barNoList.size());
        reSortList.addAll(barNoList);
        for (String barNo : barNoList) {
            if (barNo.endsWith(reBarNoSuffix)) {
                reSortList.remove(barNo);
                reSortList.add(0, barNo);
            }
        }

        // 刷新列表数据
        mView.showOrderBarNoList(reSortList);
    }
}
