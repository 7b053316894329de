/*
 * Drives the material-use screen. It reads request parameters from the view, flattens them into a
 * map and sends them through MaterialService, then reports the outcome back to the view. Both
 * request methods run the same steps in order: fetch the parameter object, convert it, open a
 * progress dialog, then subscribe to the Retrofit call passed through the RxObservableUtil
 * transformers. Each progress dialog opened before a request is closed on success and on error, so
 * the two callbacks must stay paired. Scanning support comes from BaseScanPresenter, which is
 * given the view's context, the ScanManager and the receiver.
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
import com.prironor.main.modulematerialmanage.contract.MaterialUseContract;
import com.prironor.main.modulematerialmanage.entity.MaterialDetailsBean;
import com.prironor.main.modulematerialmanage.param.MaterialUseParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MaterialUsePresenter extends BaseScanPresenter<MaterialUseContract.View> implements MaterialUseContract.Presenter {

    private MaterialUseContract.View mView;
    /**
     * Context taken from the view and kept for creating progress dialogs; it is the same context
     * handed to the base class.
     */
    private Context mContext;

    public MaterialUsePresenter(MaterialUseContract.View view, ScanManager manager, BroadcastReceiver receiver) {
        super(view.getContext(), manager, receiver);
        this.mView = view;
        mContext = view.getContext();
    }

    @Override
    public void aidRecipientsForApp(String tag) {
        MaterialUseParam materialUseParam = mView.getMaterialUseParam();
        Map materialUseParamMap = null;
        // If the parameter object cannot be converted, the stack trace is printed and the method
        // returns before any dialog is shown, so no dialog is left open with no request to close
        // it.
        try {
            materialUseParamMap = ConvertMapUtils.objectToMap(materialUseParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在领用...");
        addSubscribe((Disposable) RetrofitUtil.init().create(MaterialService.class).aidRecipientsForApp(materialUseParamMap)
                .compose(RxObservableUtil.<BaseResponse<Object>>rxSchedulerHelper())
                .compose(RxObservableUtil.<Object>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // On success the server's message text, not a data payload, is passed to
                        // the view.
                        mView.useDataSuc(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs first; the dialog is then
                        // dismissed so it does not stay on screen after a failed request.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    @Override
    public void selectAidItemObjByNo() {
        SelectItemsObjParam selectItemsObjParam = mView.getSelectItemsObjParam();
        Map selectItemsObjParamMap = null;
        try {
            // Same early return as above: no dialog and no request when the lookup parameters
            // cannot be converted.
            selectItemsObjParamMap = ConvertMapUtils.objectToMap(selectItemsObjParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe((Disposable) RetrofitUtil.init().create(MaterialService.class).selectAidItemObjByNo(selectItemsObjParamMap)
                .compose(RxObservableUtil.<BaseResponse<MaterialDetailsBean>>rxSchedulerHelper())
                .compose(RxObservableUtil.<MaterialDetailsBean>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<MaterialDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<MaterialDetailsBean> response) {
                        DialogUtil.dismissDialog();
                        // The rows and the total count from the one response are passed to the
                        // view in a single call.
                        mView.showMaterialData(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
