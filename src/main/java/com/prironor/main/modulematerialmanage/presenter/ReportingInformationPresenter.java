/*
 * Runs two paged material queries through MaterialService and hands the rows and total count back
 * to the view. Each query opens a progress dialog and builds its request through RetrofitUtil. It
 * applies the shared scheduler and response-handling transformers, then dismisses the dialog in
 * onNext before calling the matching view method. The duty query takes its key as an argument,
 * while the send query reads its filters from the view and flattens them into a map first. Each
 * subscription is handed to addSubscribe from BasePresenter.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.ReportingInformationContract;
import com.prironor.main.modulematerialmanage.entity.DutyDetailsBean;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ReportingInformationPresenter extends BasePresenter<ReportingInformationContract.View>
        implements ReportingInformationContract.Presenter {

    private ReportingInformationContract.View mView;
    /**
     * Taken from the view once in the constructor and used only as the host for the progress
     * dialog.
     */
    private Context mContext;

    public ReportingInformationPresenter(ReportingInformationContract.View view) {
        mView = view;
        mContext = mView.getContext();
    }

    @Override
    public void selectItemsObjDuty(String dutyNo) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable d = RetrofitUtil.init().create(MaterialService.class)
                .selectItemsObjDuty(dutyNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DutyDetailsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DutyDetailsBean>> baseResponse) {
                        // The dialog is closed before the rows reach the view, so the list appears
                        // without the spinner over it.
                        DialogUtil.dismissDialog();
                        mView.showDutyDataList(baseResponse.getRows(), baseResponse.getTotal());
                    }
                });

        addSubscribe(d);
    }

    @Override
    public void selectItemsObjSend() {
        // The filter object is read from the view at call time, so whatever the screen holds at
        // that moment is what gets sent.
        SelectItemsObjParam param = mView.getSelectItemsObjParam();
        Map<String, Object> paramMap;
        try {
            paramMap = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            // If the param cannot be turned into a map, the method returns before any dialog
            // opens, so nothing needs closing and no request is made.
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        Disposable d = RetrofitUtil.init().create(MaterialService.class)
                .selectItemsObjSend(paramMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialSendBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialSendBean>> baseResponse) {
                        DialogUtil.dismissDialog();
                        mView.showMaterialDataList(baseResponse.getRows(), baseResponse.getTotal());
                    }

                    // Runs the base error handling first, then closes the dialog opened above so
                    // it does not stay on screen after a failed query.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });

        addSubscribe(d);
    }
}
