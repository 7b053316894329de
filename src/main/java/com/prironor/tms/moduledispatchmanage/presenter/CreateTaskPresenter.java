/*
 * Drives the create-task screen through its view contract. insertDispatchHdr reads the form values
 * from the view and turns them into a map. It shows a progress dialog, sends the map to the
 * dispatch service, and on a successful response closes the dialog, shows the server message and
 * tells the view the task was created. getTruckBeanByTruckCode looks up a truck by code through
 * TruckAccess on the calling thread and hands the result to the view. Network calls go through
 * addSubscribe from BasePresenter.
 */
package com.prironor.tms.moduledispatchmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.tms.moduledispatchmanage.apis.DispatchManageService;
import com.prironor.tms.moduledispatchmanage.contract.CreateTaskContract;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CreateTaskPresenter extends BasePresenter<CreateTaskContract.View>
        implements CreateTaskContract.Presenter  {

    private CreateTaskContract.View mView;
    private Context mContext;

    /**
     * The view's context is read once here and kept, because the progress dialog needs it later.
     */
    public CreateTaskPresenter(CreateTaskContract.View view) {
        this.mView = view;
        this.mContext = view.getContext();
    }

    @Override
    public void insertDispatchHdr() {
        // Starts as an empty map so that, if converting the view's parameter object throws, the
        // stack trace is printed and the request still goes out with no fields.
        Map mParams = new HashMap<>();
        try {
            mParams = ConvertMapUtils.objectToMap(mView.getCreateTaskParam());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog ("提示", "正在保存...") opens before the request is subscribed; onNext is the only
        // place in this class that closes it.
        DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(DispatchManageService.class)
                .insertDispatchHdr(mParams)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The server message is shown only when it is non-empty, but createSuccess
                        // runs either way.
                        if (!TextUtils.isEmpty(response.getMsg())){
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.createSuccess();
                    }
                }));
    }

    @Override
    public void getTruckBeanByTruckCode(String truckCode) {
        // A null or empty truck code returns early, so the view is not called at all in that case.
        if (TextUtils.isEmpty(truckCode)){
            return;
        }
        TruckBean truckBean = new TruckAccess(X.app()).queryTruckByTruckCode(truckCode);
        mView.setTruckBeanInfo(truckBean);
    }
}
