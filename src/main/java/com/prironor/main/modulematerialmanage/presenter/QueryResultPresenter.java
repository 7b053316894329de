/*
 * Fetches the item-error list for a query-result screen, using the QueryExceptionParam supplied by
 * the view. The parameters are flattened into a map and sent through
 * MaterialService.selectItemsObjError with the RxObservableUtil transformers applied. The rows and
 * total from the response are handed to showErrorList. No progress dialog is shown, and error
 * handling is left to BaseObserver.
 */
package com.prironor.main.modulematerialmanage.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.QueryResultContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.param.QueryExceptionParam;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class QueryResultPresenter extends BasePresenter<QueryResultContract.View> implements QueryResultContract.Presenter {

    private QueryResultContract.View mView;

    public QueryResultPresenter(QueryResultContract.View view) {
        this.mView = view;
    }

    @Override
    public void selectItemsObjError() {
        QueryExceptionParam queryExceptionParam = mView.getQueryParam();
        Map queryExceptionParamMap = null;
        try {
            // On a conversion failure the stack trace is printed and the method returns without
            // sending the request.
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
                        // The rows and the total count from one response are passed in a single
                        // call.
                        mView.showErrorList(response.getRows(), response.getTotal());
                    }
                }));
    }
}
