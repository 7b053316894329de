/*
 * getExceptionTypeData requests the dictionary entries for one fixed type code. On success it
 * passes the response rows to the view's showExceptionTypeData. The subscription is handed to
 * addSubscribe from the base presenter rather than kept here.
 */
package com.prironor.main.modulecustomersign.presenter;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomersign.contract.CustomerSignExceptionContract;

import java.util.List;

/**
 * Loads the exception sign types (dictionary "SignErrorType") for the exception sign screen.
 */
public class CustomerSignExceptionPresenter extends BasePresenter<CustomerSignExceptionContract.View> implements CustomerSignExceptionContract.Presenter {

    /**
     * Set once by the constructor and used twice per request: as the BaseObserver's view and as
     * the target of the result callback.
     */
    private CustomerSignExceptionContract.View mView;

    public CustomerSignExceptionPresenter(CustomerSignExceptionContract.View view) {
        mView = view;
    }

    @Override
    public void getExceptionTypeData() {
        addSubscribe(RetrofitUtil.init().create(CommonService.class)
                .selectDictionaryAllByTypeCode("SignErrorType")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<DictionaryBean>> result) {
                        mView.showExceptionTypeData(result.getRows());
                    }
                }));
    }
}
