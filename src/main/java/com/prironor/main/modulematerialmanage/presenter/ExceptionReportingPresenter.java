/*
 * Fetches material exception records for a reporting screen. The query parameters come from the
 * view's MaterialErrorParam, are flattened to a map and sent through
 * MaterialService.selectItemsObjError, and the rows and total go back to showErrorList. No dialog
 * is shown, and only the view is cached.
 */
package com.prironor.main.modulematerialmanage.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.modulematerialmanage.apis.MaterialService;
import com.prironor.main.modulematerialmanage.contract.ExceptionReportingContract;
import com.prironor.main.modulematerialmanage.entity.MaterialErrorBean;
import com.prironor.main.modulematerialmanage.param.MaterialErrorParam;

import java.util.List;
import java.util.Map;

public class ExceptionReportingPresenter extends BasePresenter<ExceptionReportingContract.View>
        implements ExceptionReportingContract.Presenter {
    private ExceptionReportingContract.View mView;
    public ExceptionReportingPresenter(ExceptionReportingContract.View view){
        mView = view;
    }

    /**
     * If the parameter object cannot be converted, the stack trace is printed and the method
     * returns without a request, so endRefreshing is not called on that path.
     */
    @Override
    public void selectItemsObjError(String date) {
        MaterialErrorParam materialErrorParam = mView.getMaterialErrorParam();
        Map<String, Object> map;
        try{
            map = ConvertMapUtils.objectToMap(materialErrorParam);
        }catch (Exception e){
            e.printStackTrace();
            return;
        }
        addSubscribe(RetrofitUtil.init().create(MaterialService.class)
                .selectItemsObjError(map)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<MaterialErrorBean>>>(mView) {
                    @Override
                    public void onNext( BaseResponse<List<MaterialErrorBean>> response) {
                        mView.showErrorList(response.getRows(), response.getTotal());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Uses the base onError overload with true instead of the single-argument
                        // form, then calls endRefreshing.
                        super.onError(throwable, true);
                        mView.endRefreshing();
                    }
                }));
    }
}
