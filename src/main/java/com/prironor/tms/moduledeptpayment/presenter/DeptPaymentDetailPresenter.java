/*
 * Loads one debt payment document, sends its audit request and loads its record list. Each call
 * builds a DeptPaymentService request through RetrofitUtil, applies the scheduler and
 * response-result transformers from RxObservableUtil, and registers the subscription with
 * addSubscribe from BasePresenter. Results go back to the view held in mView. The view also
 * supplies the record-list query parameters and the Context used for error dialogs.
 */
package com.prironor.tms.moduledeptpayment.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.apis.DeptPaymentService;
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentDetailContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptRecordListParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * @Describe 欠款缴纳单详情
 */
public class DeptPaymentDetailPresenter extends BasePresenter<DeptPaymentDetailContract.View>
        implements DeptPaymentDetailContract.Presenter {

    /**
     * Separate view reference that every callback below reports through.
     */
    private DeptPaymentDetailContract.View mView;

    private Context mContext;

    /**
     * The constructor calls getContext on the view, so the view must already be able to return a
     * context when the presenter is built.
     */
    public DeptPaymentDetailPresenter(DeptPaymentDetailContract.View view) {
        mView = view;
        // Kept for the audit error dialog, which needs a Context rather than the view.
        mContext = mView.getContext();
    }

    /**
     * 欠款缴纳信息
     */
    @Override
    public void selectDeptPayment(String paymentNo) {
        // The payment number is sent as-is, and the single bean returned in getRows goes to
        // setViewDeptPayment. There is no onError override here, so failures go only through
        // BaseObserver's default handling.
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptHdrByPaymentId(paymentNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DeptPaymentBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<DeptPaymentBean> deptPaymentBeanResponse) {
                        mView.setViewDeptPayment(deptPaymentBeanResponse.getRows());
                    }
                })
        );
    }

    /**
     * 欠款单审核
     */
    @Override
    public void auditPaymentDeptHdr(String paymentNo) {
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .auditPaymentDeptHdr(paymentNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // A successful audit shows the server's message first and then closes the
                        // screen through finishThis, so nothing further runs on this view.
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the base handler's two-argument form with true, then also shows the
                        // exception message in a dialog whose only button text is OK.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(),
                                "OK", null, null);
                    }
                })
        );
    }

    /**
     * 欠款记录列表
     */
    @Override
    public void selectPaymentDeptRecordList() {
        // Parameters are read from the view on every call, so the request uses whatever filter or
        // page state the view holds at that moment.
        SelectPaymentDeptRecordListParam listParam = mView.selectPaymentDeptRecordListParam();
        Map params = null;
        try {
            params = ConvertMapUtils.objectToMap(listParam);
        } catch (Exception e) {
            // If conversion throws, the trace is printed and the method returns before any request
            // is made; endRefreshing is not called on this path.
            e.printStackTrace();
            return;
        }
        // params is a raw Map, which makes the call unchecked and erases the chain's generic
        // return types; the cast gives back the Disposable that addSubscribe takes.
        addSubscribe((Disposable) RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptRecordList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PaymentDeptRecordBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PaymentDeptRecordBean>> listBaseResponse) {
                        // Both the row list and the total count from the response are handed to
                        // the view together.
                        mView.showListView(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the view's refresh state after a failed load, so the list does not
                        // stay in a refreshing state.
                        mView.endRefreshing();
                    }
                })
        );
    }
}
