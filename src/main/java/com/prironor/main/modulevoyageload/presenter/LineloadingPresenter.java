/*
 * Presenter for the line-loading screen: it loads a list of departments and a list of voyages
 * using paging and filter values read from the view, and it creates a voyage from the view's form.
 * Each request turns a parameter object into a string map with ConvertMapUtils, builds a
 * VoyageLoadService call through RetrofitUtil and registers the subscription with addSubscribe.
 * The two list loads show a progress dialog that both their success and error handlers close.
 * Before addVoyage sends anything, it checks the form, resolves the driver id from local truck and
 * driver data and checks a system setting. On success it opens VoyageLoadingActivity with the new
 * voyage.
 */
package com.prironor.main.modulevoyageload.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulevoyageload.api.VoyageLoadService;
import com.prironor.main.modulevoyageload.contract.LineloadingContract;
import com.prironor.main.modulevoyageload.entity.bean.LineLoadingBean;
import com.prironor.main.modulevoyageload.entity.bean.VoyageLoadBean;
import com.prironor.main.modulevoyageload.entity.param.AddVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.LineLoadVoyageParam;
import com.prironor.main.modulevoyageload.entity.param.LineLoadingParam;
import com.prironor.main.modulevoyageload.ui.VoyageLoadingActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class LineloadingPresenter extends BasePresenter<LineloadingContract.View> implements LineloadingContract.Presenter {

    /**
     * Kept next to the base class's view so the callbacks can call the screen-specific methods of
     * the contract.
     */
    private LineloadingContract.View mView;
    /**
     * Taken from the view once in the constructor, and used for dialogs, config lookups and
     * starting the next activity.
     */
    private Context mContext;

    public LineloadingPresenter(LineloadingContract.View mView) {
        this.mView = mView;
        this.mContext = mView.getContext();
    }

    @Override
    public void crossLoadDeptList() {
        // If the view's parameters cannot be turned into a map, the exception goes to the crash
        // reporter and the method returns before any dialog or request.
        LineLoadingParam param = mView.getLineLoadingParam();
        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return;
        }
        // The dialog opens only after the map is built, so every path that opens it reaches a
        // dismissDialog in onNext or onError.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "数据加载中...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .crossLoadDeptList(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<LineLoadingBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LineLoadingBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // When rows is null the list is not refreshed, but the dialog is still
                        // dismissed above and the pull-down or load-more state is ended.
                        if (listBaseResponse.getRows() != null) {
                            mView.showLineLoadList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                        } else {
                            mView.endRefreshing();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs BaseObserver's own error handling first, then closes the dialog and
                        // ends refreshing so the list does not stay in its loading state.
                        super.onError(e);
                        DialogUtil.dismissDialog();
                        mView.endRefreshing();
                    }
                }));
    }

    @Override
    public void crossVoyageList() {
        LineLoadVoyageParam param = mView.getLineLoadVoyageParam();
        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "数据加载中...");
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .crossVoyageList(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<VoyageLoadBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<VoyageLoadBean>> listBaseResponse) {
                        DialogUtil.dismissDialog();
                        // Unlike crossLoadDeptList, null rows leave the refresh state as it is,
                        // and onError here does not call endRefreshing.
                        if (listBaseResponse.getRows() != null) {
                            mView.showVoyageLoadList(listBaseResponse.getRows(), listBaseResponse.getTotal());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    @Override
    public void addVoyage() {
        AddVoyageParam voyageParam = mView.addVoyageParam();
        // checkAddVoyage shows a toast for the first missing field, so this path returns without
        // any further message.
        if (!checkAddVoyage(voyageParam)) {
            return;
        }
        // The driver id is filled in from the typed driver name before the other checks, because
        // the system-driver rule below reads it.
        voyageParam.setDriverId1(getDriverID(voyageParam.getDriverName1()));
        // An empty place id means the typed destination name was not matched to a known
        // department.
        if (TextUtils.isEmpty(voyageParam.getDiscPlaceId())) {
            ToastUtil.showToast("运达部门不存在或未更新部门信息");
            return;
        }
        // When this setting is 1, a voyage may only be created for a driver found in local data;
        // with any other value an empty driver id is sent as it is.
        Integer sysValue = new ConfigSystemAccess(mContext).queryParamValue("mobileCreateVoyageBySystemDriver");
        if (sysValue == 1 && TextUtils.isEmpty(voyageParam.getDriverId1())) {
            ToastUtil.showToast("驾驶员在系统中不存在");
            return;
        }
        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(voyageParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        // Unlike the list loads, this call shows no progress dialog and has no onError override,
        // so failures are left to BaseObserver.
        addSubscribe(RetrofitUtil.init().create(VoyageLoadService.class)
                .addVoyage(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<VoyageLoadBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<VoyageLoadBean> response) {
                        ToastUtil.showToast("创建成功");

                        // The created voyage is passed as a Serializable under the bean's class
                        // name, which is the key the opened activity must read.
                        Intent voyageLoadIntent = new Intent(mContext, VoyageLoadingActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(VoyageLoadBean.class.getName(), response.getRows());
                        voyageLoadIntent.putExtras(bundle);
                        mContext.startActivity(voyageLoadIntent);
                    }
                }));
    }

    /**
     * Looks up the id in order: an empty name gives ""; otherwise the truck record found by driver
     * name is used if it has a driver id; failing that, the driver table is searched with the name
     * passed to getDriverByID.
     */
    private String getDriverID(String driverName) {
        if (TextUtils.isEmpty(driverName)) {
            return "";
        }
        TruckBean truck = new TruckAccess(X.app()).queryTruckByDriverName(driverName);
        if (!TextUtils.isEmpty(truck.getDriverId())) {
            return truck.getDriverId();
        }

        return new DriverAccess(mContext).getDriverByID(driverName).getDriverId();
    }

    /**
     * Checks the fields in this order and stops at the first empty one with a toast; a truck code
     * or a trailer code alone satisfies the vehicle check.
     */
    private boolean checkAddVoyage(AddVoyageParam param) {
        if (TextUtils.isEmpty(param.getDiscPlaceName())) {
            ToastUtil.showToast("请输入运达部门");
            return false;
        }
        if (TextUtils.isEmpty(param.getTruckCode()) && TextUtils.isEmpty(param.getTruckCodeG())) {
            ToastUtil.showToast("请输入车牌号或挂车牌号");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverMobile1())) {
            ToastUtil.showToast("请输入联系电话");
            return false;
        }
        if (TextUtils.isEmpty(param.getDriverName1())) {
            ToastUtil.showToast("请输入驾驶员");
            return false;
        }
        return true;
    }
}
