/*
 * Collects a login-check application for the current device. It shows the cached user's login code
 * and gathers the applicant's name, phone and reason. Submit calls the presenter, which pulls the
 * request through getLoginCheckParam. That method builds the request from the user, device data,
 * the form text, the current time, and the location snapshot taken when the view opened.
 */
package com.prironor.main.modulemain.ui.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.DateUtil;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.libbaidumap.entity.bean.BdLocation;
import com.prironor.main.libbaidumap.utils.LocationUtil;
import com.prironor.main.modulebase.ArouterUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.LoginCheckContract;
import com.prironor.main.modulemain.entity.param.LoginCheckParam;
import com.prironor.main.modulemain.presenter.LoginCheckPresenter;

@Route(path = ArouterUtil.MAIN_LOGIN_CHECK)
public class LoginCheckActivity extends BaseActivity<LoginCheckPresenter> implements LoginCheckContract.View{

    private UserBean mUserBean;
    private BdLocation mBdLocation;

    private EditText mLoginCheckApplyNameEdit;
    private EditText mLoginCheckApplyMobileEdit;
    private EditText mLoginCheckApplyReasonEdit;
    private Button mLoginCheckSubmitBtn;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginCheckPresenter(this);
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_login_check;
    }

    @Override
    protected void initView() {
        // The user is read once and used without a null check, so a cached user must exist before
        // this screen opens.
        mUserBean = SharedPreferencesUser.getInstance().getUser(this);
        setToolbarTitle(getString(R.string.main_login_check_apply));
        TextView loginCheckLoginNameTv = findViewById(R.id.main_login_check_login_name_tv);
        mLoginCheckApplyNameEdit = findViewById(R.id.main_login_check_apply_name_et);
        mLoginCheckApplyMobileEdit = findViewById(R.id.main_login_check_apply_phone_et);
        mLoginCheckApplyReasonEdit = findViewById(R.id.main_login_check_apply_reason_et);
        mLoginCheckSubmitBtn = findViewById(R.id.main_login_check_submit_btn);

        loginCheckLoginNameTv.setText(mUserBean.getLoginCode());
        // The location is captured only once, at view setup; later fixes are not picked up.
        mBdLocation = LocationUtil.ismLocation();

    }

    @Override
    protected void initEvent() {
        mLoginCheckSubmitBtn.setOnClickListener(view -> {
                mPresenter.loginCheck();
        });
    }


    /**
     * Builds a new request on every call from the current form contents.
     */
    @Override
    public LoginCheckParam getLoginCheckParam() {
        LoginCheckParam loginCheckParam = new LoginCheckParam();
        loginCheckParam.setLoginCode(mUserBean.getLoginCode());
        // The login code fills both the login-code and username fields.
        loginCheckParam.setUsername(mUserBean.getLoginCode());
        loginCheckParam.setMachineType("18302");
        loginCheckParam.setMachineName(MobileUtil.getMobileModel());
        loginCheckParam.setMachineCode(MobileUtil.getIemiNo(this));
        // The form text is passed as typed, without trimming or checks.
        loginCheckParam.setApplyPic(mLoginCheckApplyNameEdit.getText().toString());
        loginCheckParam.setApplyMobile(mLoginCheckApplyMobileEdit.getText().toString());
        loginCheckParam.setApplyResason(mLoginCheckApplyReasonEdit.getText().toString());
        // The apply time is the current Unix time from DateUtil, stored as a string.
        loginCheckParam.setApplyTime(String.valueOf(DateUtil.getCurrentTimeUnix()));
        loginCheckParam.setTerminal("Android");
        // If no location was captured, the longitude, latitude and city fields are left unset.
        if (mBdLocation != null) {
            loginCheckParam.setXLong(mBdLocation.getLongitude());
            loginCheckParam.setYLati(mBdLocation.getLatitude());
            loginCheckParam.setCity(mBdLocation.getCity());
        }
        return loginCheckParam;
    }

}
