/*
 * Loads the list of items for the materials-recovery screen. selectItemsObjReturn reads a
 * SelectItemsObjReturnParam from the view, converts it into a map, shows a progress dialog and
 * requests the list through MaterialService. The result is handed back as rows plus a total count.
 * Unlike the scan presenters, it extends BasePresenter and needs only the view.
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
import com.prironor.main.modulematerialmanage.contract.MaterialsRecoveryContract;
import com.prironor.main.modulematerialmanage.entity.MaterialRecoveryBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjReturnParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class MaterialsRecoveryPresenter extends BasePresenter<MaterialsRecoveryContract.View> implements MaterialsRecoveryContract.Presenter {

    private MaterialsRecoveryContract.View mView;
    /**
     * The view's context, used only to open the progress dialog.
     */
    private Context mContext;

    public MaterialsRecoveryPresenter(MaterialsRecoveryContract.View view) {
        this.mView = view;
        mContext  = view.getContext();
    }
    @Override
    public void selectItemsObjReturn() {
        SelectItemsObjReturnParam selectItemsObjReturnParam = mView.getSelectItemsObjReturnParam();
        Map selectItemsObjReturnParamMap = null;
        try {
            // A conversion failure prints the stack trace and returns before the dialog opens or
            // any request is made.
            selectItemsObjReturnParamMap = ConvertMapUtils.objectToMap(selectItemsObjReturnParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(MaterialService.class).selectItemsObjReturn(selectItemsObjReturnParamMap)
                .compose(RxObservableUtil.<BaseResponse<List<MaterialRecoveryBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MaterialRecoveryBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialRecoveryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialRecoveryBean>> response) {
                        // The dialog is closed first, then the rows and total go to the view in
                        // one call.
                        DialogUtil.dismissDialog();
                        mView.showSelectRecoveryList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling in BaseObserver runs before the view is notified.
                        super.onError(e);
                        mView.endRefreshing();
                    }
                }));
    }
}
