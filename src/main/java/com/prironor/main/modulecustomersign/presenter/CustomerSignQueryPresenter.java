/*
 * Loads dictionary entries for a given type code and fills the view's transfer-status spinner with
 * them. An extra entry is placed at the front. The scan manager and broadcast receiver are passed
 * to BaseScanPresenter together with the view's context. The request is registered through
 * addSubscribe.
 */
package com.prironor.main.modulecustomersign.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.api.CommonService;
import com.prironor.main.modulebase.entity.bean.DictionaryBean;
import com.prironor.main.modulecustomersign.contract.CustomerSignQueryContract;

import java.util.List;

public class CustomerSignQueryPresenter extends BaseScanPresenter<CustomerSignQueryContract.View> implements CustomerSignQueryContract.Presenter{
    private CustomerSignQueryContract.View mView;

    public CustomerSignQueryPresenter(CustomerSignQueryContract.View view, ScanManager scanManager, BroadcastReceiver receiver) {
        // The base constructor needs the context, so it is taken from the view before mView is
        // assigned.
        super(view.getContext(), scanManager, receiver);
        mView = view;
    }

    /**
     * 获取签收中转字典中转状态
     */
    @Override
    public void getForTransfer(String dictionaryTypeCode) {
        addSubscribe(
                RetrofitUtil.init().create(CommonService.class)
                        .selectDictionaryAllByTypeCode(dictionaryTypeCode)
                        .compose(RxObservableUtil.rxHttp())
                        .subscribeWith(new BaseObserver<BaseResponse<List<DictionaryBean>>>(mView) {

                            @Override
                            public void onNext(BaseResponse<List<DictionaryBean>> result) {
                                List<DictionaryBean> queryResult = result.getRows();
                                // The row list returned by the response is changed in place. An
                                // entry with an empty code and the label 全部 is inserted at index
                                // 0, so it becomes the spinner's first item ahead of every
                                // dictionary entry.
                                queryResult.add(0, new DictionaryBean("", "全部"));
                                mView.setSignTransferSpn(queryResult);
                            }
                        }));
    }
}
