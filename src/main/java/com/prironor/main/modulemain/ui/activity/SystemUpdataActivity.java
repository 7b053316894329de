/*
 * Screen for updating the installed APK and the locally cached department, truck and driver data;
 * it shows each item's current version and sends row taps to UpdatePresenter. The presenter calls
 * back into showUpDateDialog with the server's version info, and a confirmed update downloads the
 * APK. A tap counter on the toolbar title makes two hidden configuration rows visible. Of these,
 * the order and request URL row opens its screen only after PasswordDialog returns the expected
 * string.
 */
package com.prironor.main.modulemain.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prironor.main.core.Config;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.apk.UploadApkUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SettingAccess;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.dialog.PasswordDialog;
import com.prironor.main.modulemain.dialog.UpdataDialog;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.UpdatePresenter;

/**
 * 系统APK及基础类数据更新
 */
public class SystemUpdataActivity extends BaseActivity<UpdatePresenter>
        implements UpdateContract.View, View.OnClickListener {

    private LinearLayout    mDeptNameUpdataLin;
    private TextView        mDeptNameUpdataVersionTv;
    private LinearLayout    mCarUpdataLin;
    private TextView        mCarUpdataVersionTv;
    private LinearLayout    mDriverUpdataLin;
    private TextView        mDriverUpdataVersionTv;
    private LinearLayout    mSystemUpdataLin;
    private TextView        mSystemUpdataVersionTv;
    private LinearLayout    mBaseUrlUpdataLin;
    /**
     * Time of the last counted title tap, in milliseconds; 0 means no sequence is in progress.
     */
    private long firstTime = 0;
    /**
     * Number of title taps in the current sequence, where each tap came within 2 seconds of the
     * one before.
     */
    private int pointCount = 0;
    private LinearLayout mOrderAndRequestUrlUpdateLin;
    /**
     * Created in initView and given its dismiss listener in initEvent, so initView must run first.
     */
    private PasswordDialog mDialog;

    private SettingAccess mSettingAccess;
    private TextView mPosCodeTv;
    private LinearLayout mPosLayout;

    /**
     * 初始化MVP
     */
    @Override
    protected void initPresenter() {
        mPresenter = new UpdatePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_system_updata;
    }

    @Override
    protected void initView() {
        setToolbarTitle("系统更新");
        mSettingAccess = new SettingAccess(SystemUpdataActivity.this);
        mSystemUpdataLin = findViewById(R.id.main_updata_system_updata_version_lin);
        mSystemUpdataVersionTv = findViewById(R.id.main_updata_system_updata_version_tv);
        mDeptNameUpdataLin = findViewById(R.id.main_updata_deptname_lin);
        mDeptNameUpdataVersionTv = findViewById(R.id.main_updata_deptname_version_tv);
        mCarUpdataLin = findViewById(R.id.main_updata_car_lin);
        mCarUpdataVersionTv = findViewById(R.id.main_updata_car_version_tv);
        mDriverUpdataLin = findViewById(R.id.main_updata_driver_lin);
        mDriverUpdataVersionTv = findViewById(R.id.main_updata_driver_version_tv);
        mBaseUrlUpdataLin = findViewById(R.id.main_updata_baseUrl_lin);
        mOrderAndRequestUrlUpdateLin = findViewById(R.id.main_order_and_request_url_lin);
        // Each cached data set's version is read from SettingAccess by its table key and shown
        // with a "V" prefix; the system row shows the installed app's version name instead.
        mDeptNameUpdataVersionTv.setText("V" + mSettingAccess.getVersion("TA_DEPARTMENT"));
        mCarUpdataVersionTv.setText("V" + mSettingAccess.getVersion("TA_TRUCK"));
        mDriverUpdataVersionTv.setText("V" + mSettingAccess.getVersion("TA_DRIVER"));
        mSystemUpdataVersionTv.setText("V" + MobileUtil.getLocalVersionName(
                SystemUpdataActivity.this));

        mDialog= new PasswordDialog(this);
    }

    @Override
    protected void initEvent() {
        mDeptNameUpdataLin.setOnClickListener(this);
        mCarUpdataLin.setOnClickListener(this);
        mDriverUpdataLin.setOnClickListener(this);
        mSystemUpdataLin.setOnClickListener(this);
        mBaseUrlUpdataLin.setOnClickListener(this);
        mOrderAndRequestUrlUpdateLin.setOnClickListener(this);
        // 2秒内连续点击标题4次，显示调试入口
        mToolbarTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The window is measured from the previous tap, not the first, because firstTime
                // moves on each counted tap. Taps at 0, 1.5, 3 and 4 seconds give counts 1, 2, 3
                // and 4, so the toast appears on the third tap and both rows are shown on the
                // fourth.
                long lastTime = System.currentTimeMillis();
                if (lastTime - firstTime < 2 * 1000 || firstTime == 0) {
                    pointCount++;
                    firstTime = lastTime;
                    if (pointCount == 3) {
                        ToastUtil.showToast("再点击一次启动调试模式！");
                    } else if (pointCount == 4) {
                        mBaseUrlUpdataLin.setVisibility(View.VISIBLE);
                        mOrderAndRequestUrlUpdateLin.setVisibility(View.VISIBLE);
                        // Resetting both values lets the sequence be repeated later from a count
                        // of 1.
                        firstTime = 0;
                        pointCount = 0;
                    }
                } else {
                    // A gap of 2 seconds or more zeroes the counter without counting this tap, so
                    // the next tap starts a new sequence at 1.
                    firstTime = 0;
                    pointCount = 0;
                }
            }
        });
        // The dismiss listener gets the entered text; only an exact match with the fixed string
        // opens OrderAndRequestUrlActivity. Because the literal's equals is called, null or empty
        // input takes the error toast branch.
        mDialog.setOnDismissListener(content -> {
            if ("PASSWORD_PLACEHOLDER".equals(content)){
                Intent intent=new Intent();
                intent.setClass(SystemUpdataActivity.this, OrderAndRequestUrlActivity.class);
                startActivity(intent);
            }else {
                ToastUtil.showToast("密码错误！");
            }
        });

    }

    /**
     * Maps each row to its action: the system row asks the presenter for version info, and the
     * three data rows ask it to refresh their table. The base URL row opens ConfigIpActivity
     * directly, while the order and request URL row must pass the password dialog first.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.main_updata_system_updata_version_lin) {  //System
            mPresenter.checkUpdateVersion();
        } else if (id == R.id.main_updata_deptname_lin) { //DeptInfo
            mPresenter.updateDepartment(true);
        } else if (id == R.id.main_updata_car_lin) {  //Car
            mPresenter.updateTruck(true);
        } else if (id == R.id.main_updata_driver_lin) { //Driver
            mPresenter.updateDriver(true);
        } else if (id == R.id.main_updata_baseUrl_lin) {  //BaseUrl
            Intent intent=new Intent();
            intent.setClass(this, ConfigIpActivity.class);
            startActivity(intent);
        } else if (id == R.id.main_order_and_request_url_lin) {  //OrderAndRequestUrl
            mDialog.show();
        }
    }

    @Override
    public void showUpDateDialog(final CheckUpdateBean checkUpdateBean) {
        // A local version code of "-1" is treated as a read failure, and no comparison is made.
        if ("-1".equals(MobileUtil.getLocalVersionCode(SystemUpdataActivity.this))){
            ToastUtil.showToast("获取本地版本号失败，清退出重新登陆！");
        }else {
            if (checkUpdateBean != null) {
                // Codes are compared as strings for equality, so any difference from the server's
                // code, higher or lower, offers the update dialog. A null bean shows nothing at
                // all.
                if (!MobileUtil.getLocalVersionCode(SystemUpdataActivity.this).equals(checkUpdateBean.getVersionCode())) {
                    UpdataDialog dialog = new UpdataDialog(SystemUpdataActivity.this, R.style.dialog,
                            checkUpdateBean.getRemark(),
                            checkUpdateBean.getVersionCode(), false, new UpdataDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {//返回true，表示点击“确认”按钮
                                dialog.dismiss();
                                // The download URL is the configured base address joined to the
                                // relative path returned by the server.
                                String apkUrl = Config.baseIp + checkUpdateBean.getApkUrl();
                                UploadApkUtil.upLoadAPK(SystemUpdataActivity.this, apkUrl);
                            }
                        }
                    });
                    dialog.show();
                } else {
                    ToastUtil.showToast("当前已是最新版本!");
                }
            }
        }

    }



}
