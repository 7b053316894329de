/*
 * Drives the account login screen. The constructor starts a location lookup and keeps the latest
 * fix in bdLocation. tmsLogin validates the typed account and password and sends them with the
 * location, device id and version code. On success it stores the token, sets the push alias, saves
 * the user with or without the password, and then starts the permission download, the config
 * update, the print template refresh and upUserLoginInfo. getPerissionListData replaces the local
 * permission table with the server's menu list and opens the main menu.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.LogUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.libbaidumap.api.Callback;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.LoginContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.moduleprint.presenter.PrintTemplatePresenter;

import java.util.List;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    private LoginContract.View mView;
    private Context mContext;
    /**
     * Stays null until the location callback succeeds. It is written by that callback and read by
     * tmsLogin.
     */
    private BdLocation bdLocation;

    public LoginPresenter(LoginContract.View view) {
        mView = view;
        mContext = mView.getContext();

        LocationUtil.initLocation(mContext, new Callback<BdLocation>() {
            @Override
            public void onSuccess(BdLocation bdLocation) {
                LoginPresenter.this.bdLocation = bdLocation;
            }

            @Override
            public void onError(String error) {
                // A location failure is only logged, and login can still proceed because tmsLogin
                // fills in placeholder values.
                LogUtils.i(error);
            }
        });
    }

    /**
     * 使用TMS账号登陆
     */
    @Override
    public void tmsLogin() {

        // 获取用户输入 check input
        final UserBean userInput = mView.getUserInput();
        // checkUserInput shows a toast for the first empty field, and in that case nothing is
        // sent.
        if (!checkUserInput(userInput)) {
            return;
        }

        // check 地址
        if (null == bdLocation) {
            // Placeholder coordinates of 0,0 and city "无" let the request be built without a fix.
            // A later successful callback replaces this object.
            bdLocation = new BdLocation();
            bdLocation.setLongitude(0d);
            bdLocation.setLatitude(0d);
            bdLocation.setCity("无");
        }

        // onNext dismisses this dialog before it does anything else.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在登陆...");

        // Arguments follow the loginAndToken order: account, password, platform "Android",
        // longitude, latitude, city, two empty strings, device id from MobileUtil, and local
        // version code.
        addSubscribe(RetrofitUtil.init().create(MainService.class).loginAndToken(userInput.getLoginCode(),
                userInput.getLoginPassword(),
                "Android",
                bdLocation.getLongitude(),
                bdLocation.getLatitude(),
                bdLocation.getCity(),
                "",
                "",
                MobileUtil.getIemiNo(mContext),
                MobileUtil.getLocalVersionCode(mContext))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<UserBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<UserBean> response) {

                        DialogUtil.dismissDialog();

                        SharedPreferences sharedPreferences
                                = PreferenceManager.getDefaultSharedPreferences(X.app());
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The token is stored in the default SharedPreferences under the key
                        // "token", and apply writes it asynchronously.
                        editor.putString("token", response.getRows().getToken());
                        editor.apply();

                        UserBean userBean = response.getRows();
                        //JPUSH 设置别名
                        JPushInterface.setAlias(mContext, 1000, userBean.getEmpId());

                        // Both branches save the returned user. Only this branch copies the typed
                        // password into the bean and marks it saved, while the other branch saves
                        // the user and then calls clearPassword.
                        if (userInput.isSavePassword()) {
                            userBean.setLoginPassword(userInput.getLoginPassword());
                            userBean.setSavePassword(true);
                            SharedPreferencesUser.getInstance().saveUser(X.app(), userBean);
                        } else {
                            // 不保存密码
                            SharedPreferencesUser.getInstance().saveUser(X.app(), userBean);
                            SharedPreferencesUser.getInstance().clearPassword(X.app());
                        }
                        // 获取权限
                        getPerissionListData();

                        mView.updateConfig();
                        //更新打印模版
                        new PrintTemplatePresenter().updatePrintTemplate();

                        upUserLoginInfo();

                    }
                }));
    }

    public void getPerissionListData() {
        // Dismissed in onNext after the permission table has been rewritten.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在获取系统权限...");
        addSubscribe(RetrofitUtil.init().create(MainService.class).getHomeMenuList("Android")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<HomeMenuPerissionBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<HomeMenuPerissionBean>> response) {
                        // An empty list only triggers a warning toast, and processing continues.
                        if (response == null || response.getRows().size() == 0) {
                            ToastUtil.showToast("用户暂无权限，请管理员分配权限");
                        }
                        PermissionAccess permissionAccess = new PermissionAccess(X.app(), true);
                        // The table is cleared before insert so it holds only the latest server
                        // list. An empty list leaves it empty.
                        permissionAccess.clearTable();
                        permissionAccess.insert(response.getRows());
                        DialogUtil.dismissDialog();
                        // Navigation happens after the table write, so the menu screen reads the
                        // new permissions.
                        ARouter.getInstance().build("/main/MainMenuActivity").navigation();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Uses the two-argument base onError, then toasts the error message.
                        super.onError(e, true);
                        ToastUtil.showToast(e.getMessage());
                    }
                }));
    }

    @Override
    public void selectCompanyLogo() {
        addSubscribe(RetrofitUtil.init().create(MainService.class).checkUpDateVersion()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<CheckUpdateBean>>(mView) {

                    @Override
                    public void onNext(BaseResponse<CheckUpdateBean> response) {
                    }
                }));
    }

    /**
     * Checks the account before the password. For example, an account "a" with an empty password
     * toasts "请输入密码" and returns false.
     */
    private boolean checkUserInput(UserBean bean) {
        // 请输入TMS登陆账号
        if (TextUtils.isEmpty(bean.getLoginCode())) {
            ToastUtil.showToast("请输入账号");
            return false;
        }
        // 请输入密码
        if (TextUtils.isEmpty(bean.getLoginPassword())) {
            ToastUtil.showToast("请输入密码");
            return false;
        }
        return true;
    }


    /**
     * Branches on LocationUtil.isGetLocation: it either calls ismLocation or builds a local
     * BdLocation with zero coordinates.
     */
    private void upUserLoginInfo() {
        if (LocationUtil.isGetLocation()) {
            LocationUtil.ismLocation();
        } else {
            BdLocation bdLocation = new BdLocation();
            bdLocation.setLatitude(0.0);
            bdLocation.setLongitude(0.0);
        }
    }
}
