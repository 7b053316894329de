/*
 * Loads and saves the address book record of the logged-in user's department through the main HTTP
 * service. selectAddressBookByDeptId takes the department id from the cached user and passes the
 * returned record to the view. saveDeptAddressBook takes the record the view has edited, flattens
 * it into a map tagged with the same module value, posts it, and closes the screen on success.
 * Both requests are registered with addSubscribe on the base presenter and pass through the shared
 * scheduler and response-result transformers.
 */
package com.prironor.main.modulemain.presenter;

import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.SharedPreferencesUser;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.DeptAddressBookEditContract;
import com.prironor.main.modulemain.entity.bean.DeptAddressBook;

import java.util.Map;

public class DeptAddressBookEditPresenter extends BasePresenter<DeptAddressBookEditContract.View> implements DeptAddressBookEditContract.Presenter {

    private DeptAddressBookEditContract.View mView;
    /**
     * Taken from the view once in the constructor and used only as the owner of the progress
     * dialog.
     */
    private Context mContext;

    public DeptAddressBookEditPresenter(DeptAddressBookEditContract.View view) {
        this.mView = view;
        this.mContext = mView.getContext();
    }

    /**
     * 联系方式
     */
    @Override
    public void selectAddressBookByDeptId() {
        // A user must already be cached in SharedPreferencesUser, because the department id comes
        // from it. Only responses that handleResponseResult lets through reach onNext and
        // setDeptAddressBookInfo.
        addSubscribe(RetrofitUtil.init().create(MainService.class).selectAddressBookByDeptId(
                SharedPreferencesUser.getInstance().getUser(X.app()).getDeptId(),
                "branchesAddList")
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<DeptAddressBook>>(mView) {

                    @Override
                    public void onNext(BaseResponse<DeptAddressBook> response) {
                        mView.setDeptAddressBookInfo(response.getRows());
                    }
                })
        );
    }

    /**
     * 保存通讯录
     */
    @Override
    public void saveDeptAddressBook() {
        DeptAddressBook deptAddressBook = mView.getDeptAddressBook();
        Map<String, Object> deptAddressBookMap;
        try {
            deptAddressBookMap = ConvertMapUtils.objectToMap(deptAddressBook);
            // The module key is added after conversion so it travels with the record's own fields.
            deptAddressBookMap.put("module", "branchesAddList");
        } catch (Exception e) {
            e.printStackTrace();
            // If conversion fails, the method toasts and returns before any dialog is shown or
            // request is sent, so there is nothing to dismiss.
            ToastUtil.showToast("参数无效");
            return;
        }

        // The dialog opens only once the map exists, and onNext dismisses it before the success
        // toast.
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在保存...");

        addSubscribe(RetrofitUtil.init().create(MainService.class).editAddressBookByDeptId(deptAddressBookMap)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        ToastUtil.showToast("保存成功！");
                        mView.finishThis();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first, then the error message is shown as a
                        // toast.
                        super.onError(e);
                        ToastUtil.showToast(e.getMessage());
                    }
                }));
    }
}
