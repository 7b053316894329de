/*
 * Drives an exception-entry screen that has scanning support, can list sent materials and can
 * submit an exception record. Each request reads its parameter object from the view and flattens
 * it to a map with ConvertMapUtils. It then builds a MaterialService call, composes it with the
 * two RxObservableUtil transformers and registers the subscription through addSubscribe. Results
 * go back to the view as list rows plus a total for the query, or as a success callback for the
 * submission. Scanning support comes from BaseScanPresenter, which is built from the view's
 * context, the ScanManager and the receiver.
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
import com.prironor.main.modulematerialmanage.contract.AddExceptionContract;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.AddExceptionParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import java.util.List;
import java.util.Map;

public class AddExceptionPresenter extends BaseScanPresenter<AddExceptionContract.View>
        implements AddExceptionContract.Presenter {
    /**
     * The view given to the constructor; every callback reports through it, and its context is
     * cached in mContext for the progress dialog.
     */
    private AddExceptionContract.View mView;
    private Context mContext;
    public AddExceptionPresenter(AddExceptionContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        // view.getContext() is called before anything else, so the view must not be null.
        super(view.getContext(), scanManager, scanReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * If converting the parameter object throws, the stack trace is printed and the method returns
     * with no request, so the view gets neither a list nor dataError.
     */
    @Override
    public void selectItemsObjSend() {
        SelectItemsObjParam selectItemsObjParam = mView.getSelectItemsObjParam();
        Map<String, Object> map;
        try{
            map = ConvertMapUtils.objectToMap(selectItemsObjParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectItemsObjSend(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialSendBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialSendBean>> response) {
                        // Rows and total are handed to the view unchanged.
                        mView.showMaterialDataList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // dataError runs after the base observer's own error handling, so both
                        // happen on every failed query.
                        mView.dataError();
                    }
                }));
    }

    /**
     * The progress dialog opens only after the map conversion succeeds, so an early return leaves
     * no dialog open.
     */
    @Override
    public void addItemsObjError() {

        AddExceptionParam addExceptionParam = mView.getAddExceptionParam();
        Map<String, Object> map;
        try{
            map = ConvertMapUtils.objectToMap(addExceptionParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在提交...");

        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .addItemsObjError(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The dialog is dismissed before addExceptionSuc, and on error it is
                        // dismissed without any extra view callback.
                        mView.addExceptionSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
