/*
 * Submits a login-check application. The view's parameter object is validated field by field,
 * converted to a map and posted. When the call succeeds, the screen shows the server's message and
 * closes. If conversion fails, the exception is toasted and reported through Bugly crash reporting
 * instead of being thrown.
 */
package com.prironor.main.modulemain.presenter;

import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.entity.bean.UserBean;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.LoginCheckContract;
import com.prironor.main.modulemain.entity.param.LoginCheckParam;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class LoginCheckPresenter extends BasePresenter<LoginCheckContract.View> implements LoginCheckContract.Presenter {

    private LoginCheckContract.View mView;

    public LoginCheckPresenter(LoginCheckContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void loginCheck() {

        LoginCheckParam loginCheckParam = mView.getLoginCheckParam();
        // check
        if (!checkParam(loginCheckParam)) {
            return;
        }

        Map<String, Object> paramsMap;
        try {
            paramsMap = ConvertMapUtils.objectToMap(mView.getLoginCheckParam());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            // The caught exception is reported to crash reporting, and the method returns so no
            // request is made.
            CrashReport.postCatchedException(e);
            return;
        }

        addSubscribe((Disposable) RetrofitUtil.init().create(MainService.class).loginCheck(paramsMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<UserBean>>>(mView) {

                    @Override
                    public void onNext(BaseResponse<List<UserBean>> response) {
                        // Shows the message text returned by the server rather than a fixed
                        // string.
                        ToastUtil.showToast(response.getMsg());
                        mView.finishThis();
                    }
                })
        );
    }

    /**
     * Checks the login code, applicant, mobile number and reason in that order and stops at the
     * first empty one. TextUtils.isEmpty treats null and "" alike. For example, if loginCode is
     * set and applyPic is null, it toasts "请输入申请人" and returns false. It returns true only when
     * all four are non-empty.
     */
    private boolean checkParam(LoginCheckParam param) {
        if (TextUtils.isEmpty(param.getLoginCode())) {
            ToastUtil.showToast("登录账号不能为空");
            return false;
        }
        // 请输入申请人
        if (TextUtils.isEmpty(param.getApplyPic())) {
            ToastUtil.showToast("请输入申请人");
            return false;
        }
        if (TextUtils.isEmpty(param.getApplyMobile())) {
            ToastUtil.showToast("请输入申请手机号");
            return false;
        }
        if (TextUtils.isEmpty(param.getApplyResason())) {
            ToastUtil.showToast("请输入申请原因");
            return false;
        }

        return true;
    }
}
