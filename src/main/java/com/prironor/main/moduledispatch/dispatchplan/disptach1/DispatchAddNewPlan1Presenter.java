/*
 * Runs the network calls behind the new delivery plan screen. Each request is built from the
 * DispatchService proxy and passed through the shared scheduler and response helpers. It is then
 * registered with addSubscribe and answered on the view. The three lookups push their rows into
 * the matching show method. Task creation shows a progress dialog, and on success it toasts the
 * server message and closes the screen.
 */
package com.prironor.main.moduledispatch.dispatchplan.disptach1;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.moduledispatch.api.DispatchService;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import java.util.List;
import java.util.Map;

public class DispatchAddNewPlan1Presenter extends BasePresenter<DispatchAddNewPlan1Contract.View>
        implements DispatchAddNewPlan1Contract.Presenter {

    /**
     * The view passed to the constructor. Every request reads its query objects from it, and every
     * callback writes back to it.
     */
    private DispatchAddNewPlan1Contract.View mView;

    public DispatchAddNewPlan1Presenter(DispatchAddNewPlan1Contract.View view) {
        mView = view;
    }

    @Override
    public void getDriverData() {
        Map<String, String> params;
        // Converting the view's query object can throw. On failure the stack trace is printed and
        // no request is sent, so the driver list on screen stays as it was.
        try {
            params = ConvertMapUtils.objectToMap(mView.getDriverParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .selectDrivers(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> baseResponse) {
                        // getRows carries the list payload of the reply and is passed on as is, so
                        // an empty or null list reaches the view unchanged.
                        mView.showDriverData(baseResponse.getRows());
                    }
                }));
    }

    @Override
    public void getTruckNumData() {
        Map<String, String> params;
        // This uses the same guard as the driver lookup: a failed conversion ends the call before
        // any request is made.
        try {
            params = ConvertMapUtils.objectToMap(mView.getTruckParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .selectTrucks(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> baseResponse) {
                        mView.showTruckNumData(baseResponse.getRows());
                    }
                }));
    }

    @Override
    public void getDispatcherData(String groupId, String deptId) {
        // Unlike the other two lookups, the ids go straight into the request, with no map
        // conversion and no guard.
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryerGroupDtl(groupId, deptId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatcherBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatcherBean>> baseResponse) {
                        mView.showDispatcherData(baseResponse.getRows());
                    }
                }));
    }

    @Override
    public void cerateDeliveryerTask(CreateDeliveryerTaskParam param) {
        // The map is built before the progress dialog opens, so a conversion failure returns
        // without leaving a dialog on screen.
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mView.getContext(), "温馨提示", "正在保存...");
        addSubscribe(RetrofitUtil.init().create(DispatchService.class)
                .cerateDeliveryerTask(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // On success the dialog is closed before finishThis ends the screen, and
                        // the server's msg is the only feedback shown.
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(baseResponse.getMsg());
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError keeps the shared BaseObserver error handling. The override
                        // only adds dismissing the save dialog opened above.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }
}
