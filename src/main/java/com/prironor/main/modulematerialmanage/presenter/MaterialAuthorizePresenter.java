/*
 * Manages the list of material class authorizations. It loads material classes, suggests
 * department names from the local cache, queries authorizations using the view's filter and
 * deletes selected entries. Network calls share the same compose chain and addSubscribe
 * registration, and results return through typed view callbacks. selectItemsClass and
 * selectDepartment behave like the ones in AuthorizedSuppliesPresenter. A successful delete shows
 * the server message in a toast and calls deleteItemClassSuc, and a failed delete shows the error
 * in a message dialog.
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
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.MaterialAuthorizeContract;
import com.prironor.main.modulematerialmanage.entity.MaterialAuthBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.SelectItemsClassAuthParam;

import java.util.List;
import java.util.Map;

public class MaterialAuthorizePresenter extends BasePresenter<MaterialAuthorizeContract.View>
        implements MaterialAuthorizeContract.Presenter {
    private MaterialAuthorizeContract.View mView;
    private Context mContext;
    public MaterialAuthorizePresenter(MaterialAuthorizeContract.View view){
        mView = view;
        mContext = mView.getContext();
    }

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
     * Returns early on empty input and updates the view only when the local query yields at least
     * one name.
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
     * A failed map conversion returns before the progress dialog opens.
     */
    @Override
    public void selectItemsClassAuth() {

        SelectItemsClassAuthParam selectItemsClassAuthParam = mView.getSelectItemsClassAuthParam();
        Map<String, Object> map;
        try{
            map = ConvertMapUtils.objectToMap(selectItemsClassAuthParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        DialogUtil.createProgressDialog(mContext, "温馨提示", "正在查询...");
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectItemsClassAuth(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialAuthBean>>>(mView) {
                    @Override
                    public void onNext( BaseResponse<List<MaterialAuthBean>> response) {
                        // The dialog is dismissed before the rows and total reach the view.
                        DialogUtil.dismissDialog();
                        mView.showSelectAuthList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        mView.endRefreshing();
                    }
                }));
    }

    /**
     * An empty ids string shows a toast and sends nothing. Otherwise the whole string becomes the
     * single element of the array, so "3,5" is sent as one element "3,5" and is not split.
     */
    @Override
    public void batchDelectItemsClassAuth(String ids) {
        if(TextUtils.isEmpty(ids)){
            ToastUtil.showToast("数据不能为空!");
            return;
        }
        String[] idStrArr = new String[]{ids};
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .batchDelectItemsClassAuth(idStrArr)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext( BaseResponse<Object> response) {
                        // The toast shows the message text from the server response, followed by
                        // the view's delete callback.
                        ToastUtil.showToast(response.getMsg());
                        mView.deleteItemClassSuc();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // After the base error handling with true, a message dialog shows the
                        // throwable's message with one OK button and no callback.
                        super.onError(throwable, true);
                        DialogUtil.createMessageDialog(mContext, throwable.getMessage(), "OK", null, null);
                    }
                }));
    }
}
