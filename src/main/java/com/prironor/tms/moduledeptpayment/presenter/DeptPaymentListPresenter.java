/*
 * Loads the list of debt payment headers and recalls the audit of a single payment. It uses the
 * same Retrofit and RxObservableUtil pipeline as the other presenters, with each subscription
 * registered through addSubscribe. A successful recall calls the list query again, which reads
 * fresh parameters from the view, so the shown list reflects the change. If the query parameters
 * fail to convert to a map, the error is reported and no request is sent.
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
import com.prironor.tms.moduledeptpayment.contract.DeptPaymentListContract;
import com.prironor.tms.moduledeptpayment.entity.bean.DeptPaymentBean;
import com.prironor.tms.moduledeptpayment.entity.param.SelectPaymentDeptHdrListParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class DeptPaymentListPresenter extends BasePresenter<DeptPaymentListContract.View>
        implements DeptPaymentListContract.Presenter {



    /**
     * View reference used for parameters, results and refresh state.
     */
    private DeptPaymentListContract.View mView;

    private Context mContext;

    public DeptPaymentListPresenter(DeptPaymentListContract.View view) {
        mView = view;
        // The Context is captured once here and used later for the recall error dialog.
        mContext = mView.getContext();
    }

    /**
     * 欠款单列表查询
     */
    @Override
    public void selectDeptPaymentList() {
        // The current query conditions come from the view each time the list is loaded or
        // reloaded.
        SelectPaymentDeptHdrListParam selectPaymentDeptHdrListParam = mView.selectPaymentDeptHdrListParam();
        Map params = null;
        try {
            params = ConvertMapUtils.objectToMap(selectPaymentDeptHdrListParam);
        } catch (Exception e) {
            e.printStackTrace();
            // A conversion failure is logged, sent to Bugly as a caught exception and announced by
            // a toast. The method then returns without a request, and endRefreshing is not called.
            CrashReport.postCatchedException(e);
            ToastUtil.showToast("查询参数转换异常");
            return;
        }
        // The cast is needed because the raw Map argument erases the chain's generic types.
        addSubscribe((Disposable) RetrofitUtil.init().create(DeptPaymentService.class)
                .selectPaymentDeptHdrList(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeptPaymentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeptPaymentBean>> listBaseResponse) {
                        // The rows and the total count are handed to the view together for
                        // display.
                        mView.showListView(listBaseResponse.getRows(), listBaseResponse.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Stops the view's refreshing state once the base error handling has run.
                        mView.endRefreshing();
                    }
                })
        );
    }

    /**
     * 取消审核欠款单
     */
    @Override
    public void cancelAudit(String paymentNo) {
        // The recall endpoint takes an array of payment ids, so the single number is wrapped in a
        // one-element array.
        String[] paymentIdArr = new String[1];
        paymentIdArr[0] = paymentNo;
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .recallSettlePaymentDeptHdr(paymentIdArr)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // Reloads the list with the view's current parameters after the server
                        // accepts the recall.
                        selectDeptPaymentList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the base handler's two-argument form with true, then shows the
                        // exception message in an OK dialog built from the stored context.
                        super.onError(e, true);
                        DialogUtil.createMessageDialog(mContext, e.getMessage(),
                                "OK", null, null);
                    }
                })
        );
    }
}
