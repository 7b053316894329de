/*
 * Backs a screen that grants and edits material class authorizations for employees. The pickers
 * are filled from several sources. Department employees and material class details come from
 * MaterialService, while department name suggestions come from the local DepartmentAccess cache
 * with no network call. addItemsClassAuth sends the view's AddItemsClassAuthParam as a map, and
 * editItemsClassAuth sends id, quantity, employee id and remark as separate arguments. Both save
 * paths show a progress dialog, close it on success and report through the same addAuthMaterialSuc
 * callback.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.AuthorizedSuppliesContract;
import com.prironor.main.modulematerialmanage.entity.DeptEmpBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.AddItemsClassAuthParam;

import java.util.List;
import java.util.Map;

public class AuthorizedSuppliesPresenter extends BasePresenter<AuthorizedSuppliesContract.View>
        implements AuthorizedSuppliesContract.Presenter {
    private AuthorizedSuppliesContract.View mView;
    private Context mContext;

    public AuthorizedSuppliesPresenter(AuthorizedSuppliesContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * A null or empty department id returns without a request, so the view's employee list stays
     * as it was.
     */
    @Override
    public void selectEmployeeByDepartmentId(String departmentId) {
        if(TextUtils.isEmpty(departmentId)){
            return;
        }
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectEmployeeByDepartmentId(departmentId)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<DeptEmpBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DeptEmpBean>> response) {
                        // Only the rows are used here; the response total is not passed on.
                        mView.showDeptEmpList(response.getRows());
                    }
                }));
    }

    /**
     * Takes no filter and fetches the class details in one request, passing rows and total to the
     * view.
     */
    @Override
    public void selectItemsClass() {
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectItemsClass()
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialTypeDetailsBean>>>(mView) {
                    @Override
                    public void onNext( BaseResponse<List<MaterialTypeDetailsBean>> response) {
                        mView.showTypeDetails(response.getRows(), response.getTotal());
                    }
                }));
    }
    /**
     * This is a local lookup using X.app() as the context for DepartmentAccess. For example, an
     * empty deptName returns at once, and a query with no matches leaves the previous suggestions
     * in place, because showArrivalDepart runs only for a non-null, non-empty list.
     */
    @Override
    public void selectDepartment(String deptName) {
        if(TextUtils.isEmpty(deptName)){
            return;
        }
        List<String> deptNameList = new DepartmentAccess(X.app()).queryDeptNameByQry(deptName);
        if(deptNameList != null && deptNameList.size() > 0){
            mView.showArrivalDepart(deptNameList);
        }
    }

    /**
     * A failed map conversion returns before the dialog opens, so nothing is shown and nothing is
     * sent.
     */
    @Override
    public void addItemsClassAuth() {
        AddItemsClassAuthParam addItemsClassAuthParam = mView.getAddAuthParam();
        Map<String, Object> map;
        try{
            map = ConvertMapUtils.objectToMap(addItemsClassAuthParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "数据保存中...");
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .addItemsClassAuth(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext( BaseResponse<Object> response) {
                        // The dialog is dismissed before the view is told the save succeeded.
                        DialogUtil.dismissDialog();
                        mView.addAuthMaterialSuc();
                    }
                }));
    }

    /**
     * No local checks are made; id, num, empId and authRemark go to the service as given once the
     * dialog is open. Success reuses addAuthMaterialSuc, so the view gets the same callback for an
     * edit as for an add.
     */
    @Override
    public void editItemsClassAuth(int id, final double num, String empId, String authRemark) {
        DialogUtil.createProgressDialog(mContext, "温馨提示", "数据保存中...");
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .editItemsClassAuth(id, num,  empId, authRemark)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext( BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.addAuthMaterialSuc();
                    }
                }));
    }

}
