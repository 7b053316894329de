/*
 * Handles the batch screen's validation, server calls and local department lookup. Create and
 * modify first check the required text and show a toast, stopping at the first empty field.
 * Otherwise they disable the confirm button, show a progress dialog and call PackageInfoService
 * through the rxHttp transformer. On success the server message is shown as a toast and the view
 * is closed; on failure the button is re-enabled after the base observer's error handling. Package
 * suggestions and department matches go back to the view through the contract's show methods.
 */
package com.prironor.main.modulecontainertransfer.newgoodsbox;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulecontainertransfer.api.PackageInfoService;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;

import java.util.List;

public class TransferNewPackageBatchPresenter extends BasePresenter<TransferNewPackageBatchContract.View>
        implements TransferNewPackageBatchContract.Presenter{

    private Context mContext;
    private TransferNewPackageBatchContract.View mView;

    public TransferNewPackageBatchPresenter(TransferNewPackageBatchContract.View view) {
        this.mView = view;
        // The context is read from the view once, at construction, and is used for the progress
        // dialogs.
        this.mContext = mView.getContext();
    }

    @Override
    public void addNewPackageBatch(String packageNumber, String deptCode, String discDeptName, String dlvrDeptNo) {
        if (TextUtils.isEmpty(packageNumber)) {
            ToastUtil.showToast("请输入货箱编号！");
            return;
        }
        // Checked after the package number, so when both are empty only the package-number toast
        // appears.
        if (TextUtils.isEmpty(discDeptName)) {
            ToastUtil.showToast("请输入所属部门！");
            return;
        }

        // Disabled before the request so repeated taps do not send it again; only onError turns it
        // back on, because success closes the screen.
        mView.setEnable(false);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "货箱创建中...");
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).createPackage(packageNumber, deptCode, discDeptName, dlvrDeptNo)
                .compose(RxObservableUtil.rxHttp()).subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base observer's error handling runs first, then the button is
                        // re-enabled so the user can retry.
                        super.onError(t);
                        mView.setEnable(true);
                    }
                })
        );
    }

    @Override
    public void modifyPackageBatch(String packageNumber, String packageId) {
        if (TextUtils.isEmpty(packageNumber)) {
            ToastUtil.showToast("请输入货箱编号！");
            return;
        }
        // Unlike creation, only the package number is validated, since the id comes from the box
        // passed to the screen.
        mView.setEnable(false);
        DialogUtil.createProgressDialog(mContext, "温馨提示", "货箱修改中...");
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).updatePackageNumberById(packageNumber, packageId)
                .compose(RxObservableUtil.rxHttp()).subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        ToastUtil.showToast(objectBaseResponse.getMsg());
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mView.setEnable(true);
                    }
                })
        );
    }

    @Override
    public void inquiryAllPackageInfo() {
        addSubscribe(RetrofitUtil.init().create(PackageInfoService.class).inquiryAllPackageInfo()
                .compose(RxObservableUtil.rxHttp()).subscribeWith(new BaseObserver<BaseResponse<List<PackageInfoBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<PackageInfoBean>> listBaseResponse) {
                        // Only the response's rows are handed to the view as the dropdown items.
                        mView.showAllPackageInfo(listBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void selectDepartment(String departmentName) {
        if (TextUtils.isEmpty(departmentName)) {
            return;
        }
        // Opens the department cache with the application context rather than mContext.
        DepartmentAccess departmentAccess = new DepartmentAccess(X.app());
        List<String> result = departmentAccess.queryDeptNameByQry(departmentName);
        // A null or empty result leaves the previous suggestion adapter in place.
        if (result != null && result.size() > 0) {
            mView.showArrivalDepart(result);
        }
    }

}
