/*
 * Loads the current customer merchant into the view and submits a new merchant built from the
 * view's MerchantAddParam. Both requests use the shared Rx pipeline with a BaseObserver bound to
 * the view, open a progress dialog first and close it in onNext.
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
import com.prironor.tms.main.modulejumeng.manage.bean.MerchantBean;
import com.prironor.tms.main.modulejumeng.manage.contract.MerchantManageContract;

import java.util.Map;

public class MerchantManagePresenter extends BasePresenter<MerchantManageContract.View> implements MerchantManageContract.Presenter {

    private MerchantManageContract.View mView;
    /**
     * Held only for the progress dialogs.
     */
    private Context mContext;

    public MerchantManagePresenter(MerchantManageContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void customerMerchantGet() {
        DialogUtil.createProgressDialog(mContext, "提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(ManageService.class).customerMerchantGet()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<MerchantBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<MerchantBean> response) {
                        // Here the dialog closes before the view is updated, and a null payload
                        // leaves the view untouched.
                        DialogUtil.dismissDialog();
                        if (response.getRows() != null) {
                            mView.setMerchantInfo(response.getRows());
                        }
                    }
                })
        );
    }

    @Override
    public void addMerchant() {
        Map<String, Object> param;
        try {
            // The parameter is read from the view at call time; if conversion fails, the method
            // prints the exception and returns silently.
            param = ConvertMapUtils.objectToMap(mView.getMerchantAddParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        addSubscribe(RetrofitUtil.init().create(ManageService.class).customerMerchantAdd(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // On success the only feedback is the dismissed dialog and an optional
                        // toast, because no view callback is invoked here.
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                    }
                })
        );
    }
}
