/*
 * Drives the recovery screen in two steps. selectItemsObjSend looks up items from a
 * SelectItemsObjParam and shows them. batchAddItemsObjReturn then submits a MaterialRecoveryParam
 * built by the view as a single batch request. Each method reads its parameter object from the
 * view, flattens it with ConvertMapUtils, opens a progress dialog and subscribes to the
 * MaterialService call through the RxObservableUtil transformers. Every dialog opened here is
 * dismissed in both onNext and onError of the matching observer. Scanning support comes from
 * BaseScanPresenter.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.RecoveryContract;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.MaterialRecoveryParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class RecoveryPresenter extends BaseScanPresenter<RecoveryContract.View> implements RecoveryContract.Presenter {

    private RecoveryContract.View mView;
    /**
     * Context taken from the view and kept to create progress dialogs.
     */
    private Context mContext;

    public RecoveryPresenter(RecoveryContract.View view, ScanManager manager, BroadcastReceiver receiver) {
        super(view.getContext(), manager, receiver);
        mContext = view.getContext();
        this.mView = view;
    }

    @Override
    public void selectItemsObjSend() {
        SelectItemsObjParam selectItemsObjParam = mView.getSelectItemsObjParam();
        Map selectItemsObjParamMap = null;
        try {
            // A conversion failure prints the stack trace and returns before the dialog is shown,
            // so nothing is left to dismiss.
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
                        // Rows and total count from the lookup are handed to the view in one call.
                        mView.showMaterialDataList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the dialog is closed so it does not
                        // outlive the failed request.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    @Override
    public void batchAddItemsObjReturn() {
        MaterialRecoveryParam materialRecoveryParam = mView.getMaterialRecoveryParam();
        Map materialRecoveryParamMap = null;
        try {
            // Same early return as the lookup: nothing is submitted and no dialog opens if the
            // parameters cannot be converted.
            materialRecoveryParamMap = ConvertMapUtils.objectToMap(materialRecoveryParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在保存...");
        addSubscribe((Disposable) RetrofitUtil.init().create(MaterialService.class).batchAddItemsObjReturn(materialRecoveryParamMap)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The response body is not read; reaching onNext is itself the success
                        // signal passed to the view.
                        mView.batchAddReturnSuc();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The save dialog is also closed on failure, after the base handler has
                        // run.
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
