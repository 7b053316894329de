/*
 * Backs an exception-query screen with three independent lookups: department-name suggestions, the
 * list of item classes, and the list of reported item errors. Department suggestions are read
 * through DepartmentAccess on the calling thread. The two other lookups are Retrofit calls through
 * MaterialService, passed through the shared RxObservableUtil transformers and subscribed via
 * addSubscribe. None of these requests opens a progress dialog, and failures are left to
 * BaseObserver's default handling. Scanning support comes from BaseScanPresenter.
 */
package com.prironor.main.modulematerialmanage.presenter;

import android.content.BroadcastReceiver;
import android.text.TextUtils;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.DepartmentAccess;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.QueryExceptionContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.entity.MaterialTypeDetailsBean;
import com.prironor.main.modulematerialmanage.param.QueryExceptionParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class QueryExceptionPresenter extends BaseScanPresenter<QueryExceptionContract.View> implements QueryExceptionContract.Presenter {

    private QueryExceptionContract.View mView;

    public QueryExceptionPresenter(QueryExceptionContract.View view, ScanManager manager, BroadcastReceiver receiver) {
        super(view.getContext(), manager, receiver);
        this.mView = view;
    }

    @Override
    public void selectDepartment(String deptName) {
        // A null or empty name returns at once, so no lookup runs and the view is not called.
        if(TextUtils.isEmpty(deptName)){
            return ;
        }
        List<String> deptNameList = new DepartmentAccess(X.app()).queryDeptNameByQry(deptName);
        // Only a non-empty result reaches the view; when nothing matches, showArrivalDepart is not
        // called at all.
        if(deptNameList != null && deptNameList.size() > 0){
            mView.showArrivalDepart(deptNameList);
        }
    }

    @Override
    public void selectItemsClass() {
        // Takes no parameters from the view; the class list and its total are passed straight to
        // showTypeDetails.
        addSubscribe(RetrofitUtil.init().create(MaterialService.class).selectItemsClass()
                .compose(RxObservableUtil.<BaseResponse<List<MaterialTypeDetailsBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MaterialTypeDetailsBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialTypeDetailsBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialTypeDetailsBean>> response) {
                        mView.showTypeDetails(response.getRows(), response.getTotal());
                    }
                }));
    }

    @Override
    public void selectItemsObjError() {
        QueryExceptionParam queryExceptionParam =  mView.getQueryParam();
        Map queryExceptionParamMap = null;
        try {
            // If the query parameters cannot be turned into a map, the stack trace is printed and
            // no request is sent.
            queryExceptionParamMap = ConvertMapUtils.objectToMap(queryExceptionParam);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        addSubscribe((Disposable) RetrofitUtil.init().create(MaterialService.class).selectItemsObjError(queryExceptionParamMap)
                .compose(RxObservableUtil.<BaseResponse<List<MaterialErrorBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<MaterialErrorBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialErrorBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<MaterialErrorBean>> response) {
                        // Rows and total from the error query go to the view together in one call.
                        mView.showErrorList(response.getRows(), response.getTotal());
                    }
                }));
    }
}
