/*
 * Handles a report-review screen with two MaterialService calls. auditItemsObjError sends a
 * ReportReviewParam from the view, and selectItemsObjSend looks up items from a
 * SelectItemsObjParam and shows them with their total. Both run the same steps in order: read the
 * parameter object from the view, flatten it with ConvertMapUtils, then subscribe to the Retrofit
 * call through the RxObservableUtil transformers. Only the lookup opens a progress dialog, and it
 * closes that dialog on both success and error. The presenter extends BasePresenter, so it takes
 * only the view.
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
import com.prironor.main.modulematerialmanage.contract.ReportReviewContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.ReportReviewParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class ReportReviewPresenter extends BasePresenter<ReportReviewContract.View> implements ReportReviewContract.Presenter {

    private ReportReviewContract.View mView;
    /**
     * View context, needed to open the lookup's progress dialog.
     */
    private Context mContext;

    public ReportReviewPresenter(ReportReviewContract.View view) {
        this.mView = view;
        mContext = view.getContext();
    }

    @Override
    public void auditItemsObjError() {
        ReportReviewParam reportReviewParam = mView.getReportReviewParam();
        Map reportReviewParamMap = null;
        try {
            // If the review parameters cannot be converted, the stack trace is printed and no
            // request is sent.
            reportReviewParamMap = ConvertMapUtils.objectToMap(reportReviewParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // No progress dialog is shown for this call, and its errors are left to BaseObserver's
        // default handling.
        addSubscribe((Disposable) RetrofitUtil.init().create(MaterialService.class).auditItemsObjError(reportReviewParamMap)
                .compose(RxObservableUtil.<BaseResponse<List<MaterialErrorBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MaterialErrorBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialErrorBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialErrorBean>> response) {

                    }
                }));
    }

    @Override
    public void selectItemsObjSend() {
        SelectItemsObjParam selectItemsObjParam = mView.getSelectItemsObjParam();
        Map selectItemsObjParamMap = null;
        try {
            // A conversion failure returns before the dialog opens, so no dialog is left without a
            // callback to close it.
            selectItemsObjParamMap = ConvertMapUtils.objectToMap(selectItemsObjParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(MaterialService.class).selectItemsObjSend(selectItemsObjParamMap)
                .compose(RxObservableUtil.<BaseResponse<List<MaterialSendBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MaterialSendBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialSendBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialSendBean>> response) {
                        DialogUtil.dismissDialog();
                        // The dialog is dismissed first, then the rows and total go to the view in
                        // one call.
                        mView.showMaterialDataList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs before the dialog is dismissed.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
