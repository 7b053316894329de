/*
 * Runs the merchant certification screen by loading a business's existing certification, saving a
 * draft application and submitting it. Add and commit both convert the view's BusinessParam with
 * ConvertMapUtils.objectToMap, call ManageService through the shared Rx pipeline, show a progress
 * dialog, toast any server message and then call addSuccess. The view must have its form filled in
 * before either call, since the parameter is read only at call time.
 */
package com.prironor.tms.main.modulejumeng.manage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.manage.api.ManageService;
import com.prironor.tms.main.modulejumeng.manage.bean.BusinessBean;
import com.prironor.tms.main.modulejumeng.manage.contract.BusinessCertificationContract;

import java.util.Map;

public class BusinessCertificationPresenter extends BasePresenter<BusinessCertificationContract.View> implements BusinessCertificationContract.Presenter {

    private BusinessCertificationContract.View mView;
    /**
     * Used only as the parent for the progress dialogs.
     */
    private Context mContext;

    public BusinessCertificationPresenter(BusinessCertificationContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void subBusinessGetInfo(String businessId) {
        // The query dialog is opened before the request, and onNext closes it after the view has
        // been updated.
        DialogUtil.createProgressDialog(mContext, "提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(ManageService.class).subBusinessGetInfo(businessId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<BusinessBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<BusinessBean> response) {
                        // A null payload leaves the view unchanged, but the dialog is still
                        // dismissed.
                        if (response.getRows() != null) {
                            mView.setBusinessGetInfo(response.getRows());
                        }
                        DialogUtil.dismissDialog();
                    }
                })
        );
    }

    @Override
    public void subBusinessApplyAdd() {
        Map<String, Object> param;
        try {
            // If conversion fails, the exception is printed and the method returns before any
            // dialog or request.
            param = ConvertMapUtils.objectToMap(mView.getBusinessParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        addSubscribe(RetrofitUtil.init().create(ManageService.class).subBusinessApplyAdd(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.addSuccess();
                    }
                })
        );
    }

    /**
     * The request is built the same way as in subBusinessApplyAdd, from the same BusinessParam,
     * and differs only in the endpoint and the dialog text.
     */
    @Override
    public void subBusinessApplyCommit() {
        Map<String, Object> param;
        try {
            param = ConvertMapUtils.objectToMap(mView.getBusinessParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "提示", "正在提交...");
        addSubscribe(RetrofitUtil.init().create(ManageService.class).subBusinessApplyCommit(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        // The add and commit paths share this callback, so the view cannot tell
                        // from it which of the two succeeded.
                        mView.addSuccess();
                    }
                })
        );
    }
}
