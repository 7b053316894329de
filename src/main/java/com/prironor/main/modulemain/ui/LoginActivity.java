/*
 * Login screen that collects credentials, restores remembered ones and launches the bulk refresh
 * of local reference data. It is the view for both LoginPresenter, which runs the login when the
 * button is tapped, and UpdatePresenter, whose refreshes start from the updateConfig callback.
 * getUserInput both reads the form and stores it through SharedPreferencesUser, so the stored user
 * reflects the last attempt. A second back press within two seconds exits the app.
 */
package com.prironor.main.modulemain.ui;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.NetworkUtil;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.LoginContract;
import com.prironor.main.modulemain.contract.UpdateContract;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;
import com.prironor.main.modulemain.presenter.LoginPresenter;
import com.prironor.main.modulemain.presenter.UpdatePresenter;

/**
 * @desc: Login界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View, UpdateContract.View {

    private Button mLoginBtn;

    private EditText mLoginAccountTv;

    private EditText mLoginPwdTv;

    private CheckBox mLoginRememberPwdCbx;

    private TextView mNetworkStatusTv;

    /**
     * Second presenter, held through its contract type; it shares this activity as its view.
     */
    private UpdateContract.Presenter mUpdatePresenter;

    /**
     * Time of the last back press that showed the exit hint; 0 means none yet.
     */
    private long firstTime = 0;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenter(this);
        // UpdatePresenter calls getContext on this activity inside its constructor.
        mUpdatePresenter = new UpdatePresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_login;
    }

    @Override
    protected void initView() {
        setToolbarTitle(getString(R.string.main_login_title_bar));

        mLoginAccountTv = (EditText) findViewById(R.id.login_account_edit);
        mLoginPwdTv = (EditText) findViewById(R.id.login_pwd_edit);

        mLoginRememberPwdCbx = (CheckBox) findViewById(R.id.login_remember_pwd_cbx);
        mLoginBtn = (Button) findViewById(R.id.login_btn);
        mNetworkStatusTv = (TextView) findViewById(R.id.login_network_status_tv);

        TextView mVersionTv = (TextView) findViewById(R.id.login_vrsion_tv);
        mVersionTv.setText(String.format("版本号:V%s", MobileUtil.getLocalVersionName(getContext())));

        UserBean loginUser = SharedPreferencesUser.getInstance().getUser(this);
        // Fields are pre-filled only when a stored user exists and chose to save the password;
        // otherwise the form stays empty.
        if (loginUser != null && loginUser.isSavePassword()){
            mLoginAccountTv.setText(loginUser.getLoginCode());
            mLoginPwdTv.setText(loginUser.getLoginPassword());
            mLoginRememberPwdCbx.setChecked(loginUser.isSavePassword());
        }

        mNetworkStatusTv.setText(NetworkUtil.getNetworkType(this));
    }

    @Override
    protected void initEvent() {
        mLoginBtn.setOnClickListener(v -> {
            // Taps that isFastClick flags are dropped before reaching the presenter.
            if (ViewUtil.isFastClick()){
                return;
            }

            mPresenter.tmsLogin();
        });
    }

    @Override
    public UserBean getUserInput() {
        // Each call overwrites the stored user with the current form, including the remember flag,
        // before returning it.
        UserBean userBean = new UserBean();
        userBean.setLoginCode(mLoginAccountTv.getText().toString());
        userBean.setLoginPassword(mLoginPwdTv.getText().toString());
        userBean.setSavePassword(mLoginRememberPwdCbx.isChecked());
        userBean.setMachineCode(MobileUtil.getIemiNo(this));
        SharedPreferencesUser.getInstance().saveUser(X.app(),userBean);
        return userBean;
    }

    @Override
    public void updateConfig() {
        /*更新部门信息*/
        mUpdatePresenter.updateDepartment(false);
        /*更新驾驶员信息*/
        mUpdatePresenter.updateDriver(false);
        /*更新字典*/
        mUpdatePresenter.updateDictionary();
        /*更新系统参数配置*/
        mUpdatePresenter.updateConfigSystem();
        /*更新车辆信息*/
        mUpdatePresenter.updateTruck(false);
        /*同步用户*/
        mUpdatePresenter.updateUser();
        /*查询所有代理区域*/
        mUpdatePresenter.selectAllGovernorArea();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 10000 ms with firstTime 0 gives 10000 > 2000, so the hint shows
            // and firstTime becomes 10000; a press at 11500 gives 1500 and exits.
            if (secondTime - firstTime > 2000) {
                ToastUtil.showToast("再按一次退出程序");
                firstTime = secondTime;
                return true;
            } else {
                // After exitApp the event still falls through to super.onKeyUp.
                exitApp();
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void showUpDateDialog(CheckUpdateBean bean) {

    }
}
