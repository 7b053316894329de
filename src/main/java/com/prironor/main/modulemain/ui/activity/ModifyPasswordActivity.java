/*
 * Lets the signed-in user change the login password. A save tap that does not come too soon after
 * the last one reads the three fields trimmed and checks them in order. It then posts the cached
 * user's ids, the old password and the new one through MainService while a progress dialog shows.
 * The subscription is added to compositeDisposable. On success the dialog closes, the remembered
 * password is cleared and the screen finishes.
 */
package com.prironor.main.modulemain.ui.activity;

import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.ui.BaseActivity;
import com.prironor.main.core.util.ViewUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.api.MainService;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改登录密码：原密码、新密码、确认新密码
 */
public class ModifyPasswordActivity extends BaseActivity {

    private EditText mOldPwdEt;
    private EditText mNewPwdEt;
    private EditText mConfirmPwdEt;
    private Button mSaveBtn;

    /**
     * There is no presenter; the request is built and sent directly in this activity.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    protected int initLayout() {
        return R.layout.main_activity_modify_password;
    }

    @Override
    protected void initView() {
        setToolbarTitle("修改密码");
        mOldPwdEt = findViewById(R.id.main_modify_pwd_old_et);
        mNewPwdEt = findViewById(R.id.main_modify_pwd_new_et);
        mConfirmPwdEt = findViewById(R.id.main_modify_pwd_confirm_et);
        mSaveBtn = findViewById(R.id.main_modify_pwd_save_btn);
    }

    @Override
    protected void initEvent() {
        mSaveBtn.setOnClickListener(v -> {
            // ViewUtil.isFastClick decides whether this tap follows the last one too closely; such
            // taps send no request.
            if (ViewUtil.isFastClick()) {
                return;
            }
            modifyPassword();
        });
    }

    private void modifyPassword() {
        // Each value is trimmed, so input made only of spaces counts as empty and surrounding
        // spaces never reach the server.
        String oldPwd = mOldPwdEt.getText().toString().trim();
        String newPwd = mNewPwdEt.getText().toString().trim();
        String confirmPwd = mConfirmPwdEt.getText().toString().trim();
        // The checks stop at the first failure: empty old password, then empty new password, then
        // a mismatch. A filled new password with an empty confirmation fails as a mismatch.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtil.showToast("请输入原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtil.showToast("请输入新密码");
            return;
        }
        if (!newPwd.equals(confirmPwd)) {
            ToastUtil.showToast("两次输入的新密码不一致");
            return;
        }
        // The cached user supplies empId and loginCode, which say whose password changes.
        UserBean user = SharedPreferencesUser.getInstance().getUser(this);
        Map<String, String> params = new HashMap<>();
        params.put("empId", user.getEmpId());
        params.put("loginCode", user.getLoginCode());
        params.put("oldPassword", oldPwd);
        params.put("newPassword", newPwd);

        DialogUtil.createProgressDialog(this, "温馨提示", "正在保存...");
        // The request passes through the two RxObservableUtil transformers and then reaches a
        // BaseObserver built with this activity. Only onNext is overridden here, so anything else
        // is left to BaseObserver.
        compositeDisposable.add(RetrofitUtil.init().create(MainService.class).modifyPassword(params)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(this) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("密码修改成功");
                        // 已记住的旧密码不再可用
                        SharedPreferencesUser.getInstance().clearPassword(ModifyPasswordActivity.this);
                        // The screen finishes last, after the toast and the removal of the saved
                        // password.
                        finishThis();
                    }
                }));
    }
}
