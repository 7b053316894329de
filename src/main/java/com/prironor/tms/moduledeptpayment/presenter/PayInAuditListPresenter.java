/*
 * Loads the list of payment-in audit records and the detail of one record. The list query reads
 * SelectPaymentDeptHdrListParam from the view and converts it to a map before calling
 * DeptPaymentService. The detail query sends a payment number directly. Both go through the shared
 * RxObservableUtil transformers and addSubscribe, and report results to the view.
 */
package com.prironor.tms.moduledeptpayment.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.apis.DeptPaymentService;
import com.prironor.tms.moduledeptpayment.contract.PayInAuditListContract;
import com.prironor.tms.moduledeptpayment.entity.bean.PayInAuditBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

/**
 * @Describe 收款单审核
 */
public class PayInAuditListPresenter extends BasePresenter<PayInAuditListContract.View>
        implements PayInAuditListContract.Presenter {

    /**
     * View reference that every callback below reports to.
     */
    private PayInAuditListContract.View mView;

    private Context mContext;

    public PayInAuditListPresenter(PayInAuditListContract.View view) {
        mView = view;
        // The context is captured at construction, so the view must be able to supply it by then.
        mContext = mView.getContext();
    }

    /**
     * 收款单审核列表
     */
    @Override
    public void selectPayInAuditList() {
        // The same header-list parameter type serves this audit list, built fresh from the view on
        // each call.
        SelectPaymentDeptHdrListParam listParam = mView.selectPaymentDeptHdrListParam();
        Map params = null;
        try {
            params = ConvertMapUtils.objectToMap(listParam);
        } catch (Exception e) {
            e.printStackTrace();
            // On conversion failure the exception goes to Bugly, a toast is shown and no request
            // is sent.
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }
        // The cast is needed because the raw Map argument erases the chain's generic return type.
        addSubscribe((Disposable) RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPayInAuditList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<PayInAuditBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PayInAuditBean>> listBaseResponse) {
                        // The row list and the total count from the response are handed to the
                        // view together.
                        mView.showListView(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Ends the refresh state after a failed load, so the view stops its
                        // loading indicator.
                        mView.endRefreshing();
                    }
                })
        );
    }

    /**
     * 收款单审核详情
     */
    @Override
    public void selectPayInAudit(String paymentNo) {
        // There is no onError override here, so a failed detail load is handled only by
        // BaseObserver.
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPayInAuditByPaymentId(paymentNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<PayInAuditBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<PayInAuditBean> payInAuditBeanResponse) {
                        // The single PayInAuditBean comes from getRows and is given to
                        // setViewPayInAudit.
                        mView.setViewPayInAudit(payInAuditBeanResponse.getRows());
                    }
                })
        );
    }
}
