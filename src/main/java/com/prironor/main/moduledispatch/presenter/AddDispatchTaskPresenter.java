/*
 * Builds and submits a new dispatch task from the add-task screen, and loads the truck, driver and
 * dispatcher choices that screen offers. Each lookup either turns a parameter object from the view
 * into a string map or passes plain strings, and calls the matching DispatchService endpoint on a
 * fresh Retrofit service. The call is composed with the scheduler and response-check transformers,
 * and the returned rows go back to the view. Every subscription is registered with the base
 * presenter through addSubscribe. Saving shows a progress dialog and, on success, passes the new
 * delivery id to the view so it can move to the next page.
 */
package com.prironor.main.moduledispatch.presenter;

import android.content.Context;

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
import com.prironor.main.moduledispatch.contract.AddDispatchTaskContract;
import com.prironor.main.moduledispatch.entity.bean.DispatcherBean;
import com.prironor.main.moduledispatch.entity.param.CreateDeliveryerTaskParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class AddDispatchTaskPresenter extends BasePresenter<AddDispatchTaskContract.View>
        implements AddDispatchTaskContract.Presenter {

    /**
     * View kept for the callbacks; each request here reports its results through it and hands it
     * to the BaseObserver.
     */
    private AddDispatchTaskContract.View mView;
    /**
     * Taken from the view once, at construction, and used only as the owner of the save progress
     * dialog.
     */
    private Context mContext;

    public AddDispatchTaskPresenter(AddDispatchTaskContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    /**
     * Fetches the trucks the user can pick. If the view's truck parameter cannot be converted to a
     * map, the stack trace is printed and no request is made, so the view receives no list.
     */
    @Override
    public void getTruckNumData() {
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(mView.getTruckParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // rxSchedulerHelper is composed before handleResponseResult, and the resulting disposable
        // is kept so the base presenter can release it with the others.
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectTrucks(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> baseResponse) {
                        // Only the rows are forwarded; any paging total in the response is not
                        // used here.
                        mView.showTruckNumData(baseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Follows the same flow as the truck lookup, using the view's driver parameter and the driver
     * endpoint; a conversion failure again skips the request without telling the view.
     */
    @Override
    public void getDriverData() {
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(mView.getDriverParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDrivers(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> baseResponse) {
                        mView.showDriverData(baseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    /**
     * Loads the dispatchers for one delivery group and truck. Both strings go to the service as
     * given, with no map conversion, so this method has no early-return path.
     */
    @Override
    public void getDispatcherData(String deliverGroup, String truckNo) {
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .selectDeliveryerGroupDtl(deliverGroup, truckNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DispatcherBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DispatcherBean>> baseResponse) {
                        mView.showDispatcherData(baseResponse.getRows());
                    }
                }
                );
        addSubscribe(disposable);
    }

    @Override
    public void cerateDeliveryerTask(CreateDeliveryerTaskParam param) {
        // The observer below closes this dialog on both success and error.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在保存...");
        Map<String, String> params;
        try {
            params = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Disposable disposable = RetrofitUtil.init().create(DispatchService.class)
                .createDeliveryerTaskMobile(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast(baseResponse.getMsg());
                        // The rows field of this response is cast to String and used as the
                        // delivery id that the view carries to the next page.
                        String deliveryId = (String) baseResponse.getRows();
                        mView.goToNextPage(deliveryId);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's own error handling runs first, and only then is the
                        // save dialog closed.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }
}
