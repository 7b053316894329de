/*
 * Drives the project add and edit screen by turning the view's AddProjectParam into a request map,
 * calling ManageService, and reporting back through the view's callbacks. Every request runs
 * through the same pipeline of rxSchedulerHelper, handleResponseResult and a BaseObserver bound to
 * the view, and addSubscribe hands the subscription to BasePresenter. Saves show a progress dialog
 * that onNext dismisses. Editing can chain two requests, bank update followed by basic update,
 * while the two list loaders share one endpoint and one level filter.
 */
package com.prironor.tms.main.modulejumeng.manage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.manage.api.ManageService;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectDetailsBean;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;
import com.prironor.tms.main.modulejumeng.manage.contract.AddProjectContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddProjectPresenter extends BasePresenter<AddProjectContract.View> implements AddProjectContract.Presenter {

    /**
     * Kept from the constructor; every callback below reports through this reference.
     */
    private AddProjectContract.View mView;
    private Context mContext;

    public AddProjectPresenter(AddProjectContract.View view) {
        mView = view;
        // Captured once so each save can open its progress dialog without asking the view again.
        mContext = view.getContext();
    }


    @Override
    public void itemAdd() {
        Map<String, Object> param;
        try {
            // Conversion failure only prints the stack trace and returns, so no dialog is shown,
            // no request is sent and the view gets no callback.
            param = ConvertMapUtils.objectToMap(mView.getAddProjectParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The dialog opens before the request is subscribed, and this method closes it only in
        // onNext.
        DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        addSubscribe(RetrofitUtil.init().create(ManageService.class).itemAdd(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The server message is toasted only when it is non-empty, but addSuccess
                        // runs either way.
                        if (!TextUtils.isEmpty(response.getMsg())) {
                            ToastUtil.showToast(response.getMsg());
                        }
                        mView.addSuccess();
                    }
                })
        );
    }

    @Override
    public void itemBankUpdate(boolean  isEditBasic) {
        Map<String, Object> param;
        try {
            param = ConvertMapUtils.objectToMap(mView.getAddProjectParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // When isEditBasic is true no dialog opens here because itemBasicsUpdate opens its own.
        // With true the flow is bank update, then basic update with a dialog, then saveSuccess;
        // with false it is dialog, bank update, dismiss, then saveSuccess. Either way saveSuccess
        // fires once on success.
        if (!isEditBasic) {
            DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        }
        addSubscribe(RetrofitUtil.init().create(ManageService.class).itemBankUpdate(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        // Basic info is saved after the bank info when both were edited
                        if (isEditBasic) {
                            // itemBasicsUpdate reads getAddProjectParam again, so the basic update
                            // uses the form values as they stand when the bank response arrives.
                            itemBasicsUpdate();
                        } else {
                            DialogUtil.dismissDialog();
                            mView.saveSuccess();
                        }
                    }
                })
        );
    }

    @Override
    public void itemBasicsUpdate() {
        Map<String, Object> param;
        try {
            param = ConvertMapUtils.objectToMap(mView.getAddProjectParam());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "提示", "正在保存...");
        addSubscribe(RetrofitUtil.init().create(ManageService.class).itemBasicsUpdate(param)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.saveSuccess();
                    }
                })
        );
    }

    @Override
    public void itemGet(String  itemId) {
        addSubscribe(RetrofitUtil.init().create(ManageService.class).itemGet(itemId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<ProjectDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<ProjectDetailsBean> response) {
                        // A null payload is ignored and the view keeps whatever details it already
                        // showed.
                        if (response.getRows() != null) {
                            mView.setDetailsInfo(response.getRows());
                        }
                    }
                })
        );
    }

    @Override
    public void getItemList() {
        addSubscribe(RetrofitUtil.init().create(ManageService.class).getItemList()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ProjectManageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ProjectManageBean>> response) {
                        // The rows go through getProjectOneAndTwo before reaching the view.
                        mView.showProjectBean(getProjectOneAndTwo(response.getRows()));
                    }
                })
        );
    }

    @Override
    public void getEditItemList() {
        addSubscribe(RetrofitUtil.init().create(ManageService.class).getItemList()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<ProjectManageBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ProjectManageBean>> response) {
                        mView.showEditProjectBean(getProjectOneAndTwo(response.getRows()));
                    }
                })
        );
    }


    /**
     * Keeps only the items of level 1 and 2.
     */
    private List<ProjectManageBean> getProjectOneAndTwo(List<ProjectManageBean> rows) {
        // rows must be non-null because the loop dereferences it directly. Levels are compared as
        // strings with the literal first, so a null level is simply dropped; for levels "1", "3",
        // "2" and null, only the first and third beans are kept, in their original order.
        List<ProjectManageBean> list = new ArrayList<>();
        for (ProjectManageBean bean : rows) {
            if ("1".equals(bean.getItemLevel()) || "2".equals(bean.getItemLevel())) {
                list.add(bean);
            }
        }
        return list;
    }
}
