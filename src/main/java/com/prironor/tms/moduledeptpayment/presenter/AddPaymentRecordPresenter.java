/*
 * Reads the record the user entered from the view, shows a progress dialog and posts the record.
 * On success it toasts the server's message and closes the screen. The class does not override
 * onError, so failure handling is left entirely to BaseObserver.
 */
package com.prironor.tms.moduledeptpayment.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.moduledeptpayment.apis.DeptPaymentService;
import com.prironor.tms.moduledeptpayment.contract.AddPaymentRecordContract;
import com.prironor.tms.moduledeptpayment.entity.bean.PaymentDeptRecordBean;

import java.util.Collections;

/**
 * @Describe 添加部门收款记录: the entered record goes to the server as a one-element JSON list.
 */
public class AddPaymentRecordPresenter extends BasePresenter<AddPaymentRecordContract.View>
        implements AddPaymentRecordContract.Presenter {

    private AddPaymentRecordContract.View mView;

    public AddPaymentRecordPresenter(AddPaymentRecordContract.View view) {
        mView = view;
    }

    @Override
    public void addDeptPaymentRecord() {
        // The record is read once, before the dialog opens. Its paymentId is used both as its own
        // argument and inside the JSON body.
        PaymentDeptRecordBean record = mView.addPaymentDeptRecordParam();
        DialogUtil.createProgressDialog(mView.getContext(), "提示", "正在保存...");
        // The record is wrapped in a one-element list before serializing, so the body is a JSON
        // array holding this single record, e.g. "[{...}]".
        addSubscribe(RetrofitUtil.init().create(DeptPaymentService.class)
                .addPaymentDeptRecordList(record.getPaymentId(), GsonUtil.GsonString(Collections.singletonList(record)))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }
}
