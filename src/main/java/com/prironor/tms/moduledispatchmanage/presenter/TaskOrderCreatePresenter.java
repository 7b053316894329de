/*
 * Presenter for the screen that creates or edits a dispatch order. It extends BaseScanPresenter,
 * so the scan manager and broadcast receiver go to the base together with the view's context.
 * addDispatchOrder and editDispatchOrder both read the same getCreateParam object from the view
 * and turn it into a map. They send it to different service calls and both end in createSuccess.
 * queryDispatchOrderByOrderNo fills the form from an existing order. getTruckBeanByTruckCode looks
 * up a truck through TruckAccess without any network call.
 */
package com.prironor.tms.moduledispatchmanage.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.tms.moduledispatchmanage.apis.DispatchManageService;
import com.prironor.tms.moduledispatchmanage.contract.TaskOrderCreateContract;
import com.prironor.tms.moduledispatchmanage.entity.TaskOrderListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class TaskOrderCreatePresenter extends BaseScanPresenter<TaskOrderCreateContract.View>
        implements TaskOrderCreateContract.Presenter {
    private TaskOrderCreateContract.View mView;
    private Context mContext;

    public TaskOrderCreatePresenter(TaskOrderCreateContract.View view, ScanManager scanManager
            , BroadcastReceiver receiver) {
        // super must run first in Java, so the base receives the context straight from the view
        // rather than from mContext.
        super(view.getContext(), scanManager, receiver);
        this.mView = view;
        this.mContext = view.getContext();
    }


    @Override
    public void getTruckBeanByTruckCode(String truckCode) {
        // A null or empty code returns early, and setViewTruckBean is not called.
        if (TextUtils.isEmpty(truckCode)){
            return;
        }
        TruckBean truckBean = new TruckAccess(X.app()).queryTruckByTruckCode(truckCode);
        mView.setViewTruckBean(truckBean);
    }

    @Override
    public void addDispatchOrder() {
        // Starts empty so that, if conversion throws, the stack trace is printed and the add
        // request is still sent with no fields.
        Map mParams = new HashMap<>();
        try {
            mParams = ConvertMapUtils.objectToMap(mView.getCreateParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog ("提示", "正在保存...") is opened only after the map is built and closed in onNext.
        DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(DispatchManageService.class)
                .addDispatchOrder(mParams)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())){
                            ToastUtil.showToast(response.getMsg());
                        }
                        // The same createSuccess callback serves both add and edit, so the view
                        // cannot tell them apart from this call.
                        mView.createSuccess();
                    }
                }));
    }

    @Override
    public void queryDispatchOrderByOrderNo(String orderNo) {
        // The query has its own dialog text ("正在查询..."). The order number goes to the service
        // unchanged.
        DialogUtil.createProgressDialog(mContext, "提示", "正在查询...");
        addSubscribe(RetrofitUtil.init()
                .create(DispatchManageService.class)
                .queryDispatchOrderByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<TaskOrderListBean>>(mView){
                    @Override
                    public void onNext(BaseResponse<TaskOrderListBean> response) {
                        DialogUtil.dismissDialog();
                        // getRows holds a single TaskOrderListBean here, and it goes to the view
                        // so the form can be filled for editing.
                        mView.setDispatchOrderInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void editDispatchOrder() {
        // Built the same way as in addDispatchOrder. The only difference is the editDispatchOrder
        // service call below, so the parameter object must carry whatever identifies the order
        // being edited.
        Map mParams = new HashMap<>();
        try {
            mParams = ConvertMapUtils.objectToMap(mView.getCreateParam());
        } catch (Exception e) {
            e.printStackTrace();
        }
        DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        addSubscribe((Disposable) RetrofitUtil.init()
                .create(DispatchManageService.class)
                .editDispatchOrder(mParams)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView){
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        if (!TextUtils.isEmpty(response.getMsg())){
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.createSuccess();
                    }
                }));
    }
}
