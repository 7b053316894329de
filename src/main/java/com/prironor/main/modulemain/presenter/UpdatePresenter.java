/*
 * Refreshes the app's local reference tables from the server: departments, drivers, trucks, system
 * parameters, dictionary, users and two governor-area sets, plus a version check that reports back
 * to the view. Each public method builds a Retrofit call and runs it through RxObservableUtil's
 * scheduler and response-result transformers. It then subscribes a BaseObserver bound to the view
 * and hands the returned Disposable to addSubscribe. On success most handlers clear the matching
 * table and insert the returned rows, so local data is replaced rather than merged. Department,
 * driver and truck refreshes also record an entry in the settings table through the shared
 * mSettingAccess, and the system-parameter refresh then re-applies timeout and print settings from
 * the stored values.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.cache.ConfigSystemAccess;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulebase.cache.DictionaryAccess;
import com.prironor.main.modulebase.cache.DriverAccess;
import com.prironor.main.modulebase.cache.GovernorAreaAccess;
import com.prironor.main.modulebase.cache.GovernorAreaJmAccess;
import com.prironor.main.modulebase.cache.SettingAccess;
import com.prironor.main.modulebase.cache.TruckAccess;
import com.prironor.main.modulebase.cache.UserAccess;
import com.prironor.main.modulebase.entity.bean.ConfigSystemBean;
import com.prironor.main.modulebase.entity.bean.DepartmentBean;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulebase.entity.bean.DriverBean;
import com.prironor.main.modulebase.entity.bean.GovernorArea;
import com.prironor.main.modulebase.entity.bean.TruckBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulebase.entity.param.GetDriverParam;
import com.prironor.main.modulebase.entity.param.GetTruckParam;
import com.prironor.main.modulebase.view.governorAreaJm.adapter.GovernorAreaJm;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdatePresenter extends BasePresenter<UpdateContract.View> implements UpdateContract.Presenter {

    /**
     * View passed to the constructor; it is handed to every BaseObserver and is called directly
     * for showUpDateDialog.
     */
    private UpdateContract.View mView;

    /**
     * Context read from the view once at construction and used for progress dialogs and toasts, so
     * the view must be able to supply it when the presenter is built.
     */
    private Context mContext;

    /**
     * Settings table access created once and shared by the department, driver and truck callbacks
     * to record that each table was rewritten.
     */
    private SettingAccess mSettingAccess;

    public UpdatePresenter(UpdateContract.View view) {
        mView = view;
        mContext = mView.getContext();
        mSettingAccess = new SettingAccess(X.app(), true);
    }

    @Override
    public void updateDepartment(boolean isShow) {
        // With isShow false no dialog is created, yet the success handler below still calls
        // dismissDialog.
        if (isShow){
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新部门信息...");
        }

        // Empty map, so the department list is requested without any filter.
        Map<String, Object> param = new HashMap<>();
        Disposable disposable = RetrofitUtil.init().create(MainService.class).selectAllDepartment(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DepartmentBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DepartmentBean>> baseResponse) {
                        DepartmentAccess access = new DepartmentAccess(X.app(), true);
                        // Clearing before inserting makes the table mirror the response exactly;
                        // an empty row list leaves the table empty.
                        access.clearTable();
                        access.insert(baseResponse.getRows());

                        /*更新部门配置表信息*/
                        mSettingAccess.insert("TA_DEPARTMENT", "1.0");
                        // Dismissed only after the table write, so a shown dialog stays up while
                        // rows are stored.
                        DialogUtil.dismissDialog();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void updateDriver(boolean isShow) {

        // Only active drivers are requested: getDriverParam sets active to 1 before the bean is
        // flattened into a query map.
        GetDriverParam driverParam = getDriverParam();
        Map<String, Object> param = null;
        try {
            param = ConvertMapUtils.objectToMap(driverParam);
        } catch (Exception e) {
            e.printStackTrace();
            // This return happens before any dialog is shown, so a failed conversion leaves
            // nothing open to dismiss and sends no request.
            return;
        }

        if (isShow){
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新驾驶员信息...");
        }
        Disposable disposable = RetrofitUtil.init().create(MainService.class).selectDrivers(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DriverBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DriverBean>> baseResponse) {
                        // Unlike the department path, the dialog closes before the table is
                        // rewritten.
                        DialogUtil.dismissDialog();
                        /*更新驾驶员基础信息表*/
                        DriverAccess access = new DriverAccess(X.app(), true);
                        access.clearTable();
                        access.insert(baseResponse.getRows());

                        /*更新驾驶员配置表信息*/
                        mSettingAccess.insert("TA_DRIVER", "1.0");
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling, a message containing the password-expired
                        // text is also shown as a long toast; other errors get only the base
                        // handling.
                        if (!TextUtils.isEmpty(e.getMessage())
                                && e.getMessage().contains("密码过期")){
                            Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void updateTruck(boolean isShow) {
        // Same filtering as drivers: only trucks with active set to 1 are requested.
        GetTruckParam truckParam = getTruckParam();
        Map<String, Object> param = null;
        try {
            param = ConvertMapUtils.objectToMap(truckParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        if (isShow){
            DialogUtil.createProgressDialog(mContext, "温馨提示", "正在更新车辆信息...");
        }
        Disposable disposable = RetrofitUtil.init().create(MainService.class).selectTrucks(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<TruckBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<TruckBean>> baseResponse) {
                        // Dialog closes first, then the truck table is cleared and refilled.
                        DialogUtil.dismissDialog();
                        /*更新车辆基础信息表*/
                        TruckAccess access = new TruckAccess(X.app(), true);
                        access.clearTable();
                        access.insert(baseResponse.getRows());

                        /*更新车辆配置表信息*/
                        mSettingAccess.insert("TA_TRUCK", "1.0");
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void updateConfigSystem() {
        // Fetches the parameter list selected by the "systemParameter" condition.
        Disposable disposable = RetrofitUtil.init().create(CommonService.class).selectSystemParamListByConditions("systemParameter")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ConfigSystemBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ConfigSystemBean>> baseResponse) {
                        ConfigSystemAccess access = new ConfigSystemAccess(X.app(), true);
                        access.clearTable();
                        access.insert(baseResponse.getRows());
                        // Must run after the insert above, because initAccessConfig reads its
                        // values back from the freshly written table.
                        initAccessConfig();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void updateDictionary() {
        Disposable disposable = RetrofitUtil.init().create(CommonService.class).selectDictionaryAll()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> baseResponse) {
                        DictionaryAccess access = new DictionaryAccess(X.app(), true);
                        access.clearTable();
                        // No settings entry is recorded for the dictionary, unlike departments,
                        // drivers and trucks.
                        access.insert(baseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void checkUpdateVersion(){
        Disposable disposable = RetrofitUtil.init().create(MainService.class).checkUpDateVersion()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CheckUpdateBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<CheckUpdateBean> baseResponse) {
                        // The view gets the result bean here and null from onError below, so
                        // showUpDateDialog is reached on both outcomes.
                        mView.showUpDateDialog(baseResponse.getRows());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs the two-argument base handler, then signals failure to the view by
                        // passing null.
                        super.onError(e, true);
                        mView.showUpDateDialog(null);
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void updateUser() {
        Disposable disposable = RetrofitUtil.init().create(CommonService.class).selectEmployeesByConditions(1, 65535)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<UserBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<UserBean>> baseResponse) {
                        UserAccess access = new UserAccess(X.app(), true);
                        access.clearTable();
                        access.insert(baseResponse.getRows());
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void selectAllGovernorArea() {
        // Uses the rxSchedulerHSign transformer instead of rxSchedulerHelper, as does
        // selectAllGovernorAreaJm.
        Disposable disposable = RetrofitUtil.init().create(CommonService.class).selectAllGovernorArea()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<GovernorArea>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<GovernorArea>> baseResponse) {

                        GovernorAreaAccess areaAccess = new GovernorAreaAccess(X.app(), true);
                        areaAccess.clearTable();
                        areaAccess.insert(baseResponse.getRows());

                        // Chaining here and again in onError means the second area set is
                        // requested only after this request ends, whether it succeeded or failed.
                        selectAllGovernorAreaJm();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e, true);

                        selectAllGovernorAreaJm();
                    }
                });
        addSubscribe(disposable);
    }

    @Override
    public void selectAllGovernorAreaJm() {
        // Also callable on its own through the contract; it rewrites its table without touching
        // the settings table.
        Disposable disposable = RetrofitUtil.init().create(CommonService.class).selectAllGovernorAreaJm()
                .compose(RxObservableUtil.rxSchedulerHSign())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<GovernorAreaJm>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<GovernorAreaJm>> baseResponse) {
                        GovernorAreaJmAccess access = new GovernorAreaJmAccess(X.app(), true);
                        access.clearTable();
                        access.insert(baseResponse.getRows());

                    }
                });
        addSubscribe(disposable);
    }

    private GetDriverParam getDriverParam(){
        GetDriverParam param = new GetDriverParam();
        param.setActive(1);
        return param;
    }

    private GetTruckParam getTruckParam(){
        GetTruckParam param = new GetTruckParam();
        param.setActive(1);
        return param;
    }

    /**
     * 根据系统参数初始化网络超时时间和打印配置
     */
    private void initAccessConfig(){
        try {
            ConfigSystemAccess configSystemAccess = new ConfigSystemAccess(X.app());
            // Reads the stored timeout parameter; for example a value of "30" is parsed and passed
            // as 30 to RetrofitUtil.changeConnectTime.
            ConfigSystemBean connectTimeConfig = configSystemAccess.query("mobileConnectNetOutTime");
            // The inner catch keeps a non-numeric value such as "abc" from stopping the print
            // check below; the timeout is then left unchanged.
            try {
                RetrofitUtil.changeConnectTime(Integer.valueOf(connectTimeConfig.getParamValue()));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            ConfigSystemBean newPrint = configSystemAccess.query("openNewPrint");
            // Only the exact string "1" turns the flag on; any other value, "true" included, sets
            // Config.newPrint to false.
            Config.newPrint = "1".equals(newPrint.getParamValue());
            // When the flag is on, print templates are refreshed through a new
            // PrintTemplatePresenter.
            if (Config.newPrint) {
                PrintTemplatePresenter presenter = new PrintTemplatePresenter();
                presenter.updatePrintTemplateNew();
            }
        } catch (NumberFormatException e) {

        }
    }
}
