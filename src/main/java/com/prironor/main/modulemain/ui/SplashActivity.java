/*
 * Serves as the startup screen: it sets up the location client, asks for a fixed group of runtime
 * permissions, and starts the version check only when every one of them is granted. The update
 * presenter answers through showUpDateDialog. From there the flow goes to login, to a forced
 * download, or to an optional-update dialog. Refusing any permission, or pressing back, exits the
 * app, so the screen has no way out except these paths.
 */
package com.prironor.main.modulemain.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.apk.Callback;
import com.prironor.main.core.util.apk.UploadApkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.ring.ScanRingManage;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.SplashContract;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.SplashPresenter;
import com.prironor.main.modulemain.presenter.UpdatePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class SplashActivity extends BaseActivity implements SplashContract.View, UpdateContract.View {

    /**
     * mPresenter holds the splash presenter; this second presenter drives the version check,
     * because the activity implements both views.
     */
    private UpdateContract.Presenter mUpdatePresenter;

    @Override
    protected void initPresenter() {
        mPresenter = new SplashPresenter(this);
        mUpdatePresenter = new UpdatePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_splash;
    }

    @Override
    protected void initView() {
        LocationUtil.initLocationClient(X.app());

        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single Boolean that is true only if all seven permissions are
        // granted. The subscription goes into compositeDisposable, which ties its lifetime to the
        // base activity's disposables.
        compositeDisposable.add(rxPermissions.
                request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only full consent leads on to the update check; one refusal shows a
                        // toast and exits.
                        if (aBoolean) {
                            // 已授权
                            mUpdatePresenter.checkUpdateVersion();
                        } else {
                            // 未授权
                            ToastUtil.showToast("未授权");
                            exitApp();
                        }
                    }
                }));
    }

    @Override
    protected void initEvent() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The first back press exits the app. Held-key repeats are consumed without
                // effect, so back never simply closes the splash.
                if (event.getRepeatCount() == 0) {
                    exitApp();
                    return true;
                }
                return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showUpDateDialog(CheckUpdateBean checkUpdateBean) {

        // No update data means nothing to compare, so the user goes to login after a one-second
        // delay.
        if (checkUpdateBean == null) {
            new Handler().postDelayed(() ->
                            startLoginActivity()
                    , 1000);
            return;
        }
        // A local version code of "-1" is taken as a failed lookup; the app still moves on to
        // login.
        if ("-1".equals(MobileUtil.getLocalVersionCode(this))) {
            ToastUtil.showToast("获取本地版本号失败，清退出重新登陆！");
            new Handler().postDelayed(() ->
                            startLoginActivity()
                    , 1000);
            return;
        }

        // Versions are compared only for string equality, so any difference counts as an update.
        // For example, local "12" against server "11" still takes the update branch.
        if (MobileUtil.getLocalVersionCode(this).equals(checkUpdateBean.getVersionCode())) {
            ToastUtil.showToast("当前已是最新版本");
            new Handler().postDelayed(this::startLoginActivity, 1000);
        } else {
            String apkPath = Config.baseIp + checkUpdateBean.getApkUrl().substring(1);
      // For a forced update ("1") the download starts with no dialog; only the error callback
      // continues to login.
      if ("1".equals(checkUpdateBean.getUpdateMust())){ //是否强制更新  是
        UploadApkUtil.upLoadAPK(this, apkPath, new Callback() {
          @Override
          public void onError(String s) {
            startLoginActivity();
          }
        });
      } else {  //是否强制更新  否
        // For an optional update, a dialog shows the remark and the version. Accepting starts the
        // download; declining continues to login.
        UpdataDialog dialog = new UpdataDialog(this, R.style.dialog,
                checkUpdateBean.getRemark(), checkUpdateBean.getVersionCode(), false,
                    (dialog1, isUpdata)->{
                      if (isUpdata){
                        dialog1.dismiss();
                        UploadApkUtil.upLoadAPK(this,apkPath);
                      } else {
                        dialog1.dismiss();
                        startLoginActivity();
                      }
                    });
        dialog.show();
      }
        }
    }

  /**
     * 跳转到登录页面
     * */
    private void startLoginActivity() {
        // The ring scanner link is started before login opens.
        ScanRingManage.startLink();

        Intent intent = new Intent(getBaseContext(), LoginActivity.class);
        startActivity(intent);
        // finish() removes the splash from the back stack, so back from login cannot return here.
        finish();
    }


}
