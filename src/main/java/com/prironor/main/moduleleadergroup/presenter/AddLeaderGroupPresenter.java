/*
 * Drives the loader group screen through two independent requests. The employee list uses the
 * department id of the user stored by SharedPreferencesUser. Creation serializes the view's
 * LeaderGroupVo into one JSON string. Both requests go through the scheduler and response helpers
 * and report back on the view, and neither one shows a progress dialog.
 */
package com.prironor.main.moduleleadergroup.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.GsonUtil;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.moduleleadergroup.api.LeaderGroupService;
import com.prironor.main.moduleleadergroup.contract.AddLeaderGroupContract;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

import java.util.List;

/**
 * Loads the employees of the user's department and creates a loader group from the chosen ones.
 */
public class AddLeaderGroupPresenter extends BasePresenter<AddLeaderGroupContract.View> implements AddLeaderGroupContract.Presenter {

    private AddLeaderGroupContract.View mView;

    public AddLeaderGroupPresenter(AddLeaderGroupContract.View view) {
        mView = view;
    }

    @Override
    public void selectLoaderEmployeeList() {
        // The department is read from the stored user on every call rather than kept in the
        // presenter.
        String deptId = SharedPreferencesUser.getInstance().getUser(mView.getContext()).getDeptId();
        addSubscribe(RetrofitUtil.init().create(LeaderGroupService.class)
                .selectLoaderEmployeeList(deptId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<LeaderGroupVo.User>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<LeaderGroupVo.User>> response) {
                        mView.setUserList(response.getRows());
                    }
                }));
    }

    @Override
    public void addLoaderGroup() {
        addSubscribe(RetrofitUtil.init().create(LeaderGroupService.class)
                .addLoaderGroup(GsonUtil.GsonString(mView.getLeaderGroupVo()))
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        ToastUtil.showToast(response.getMsg());
                        // The server message is toasted before success, so the screen reacts only
                        // after the group has been created.
                        mView.success();
                    }
                }));
    }
}
