/*
 * Runs the paged write-off account list query. It pulls the current filters and page from the
 * view, converts them to a string map and sends them through the receive-pay service. Rows and
 * total go back to the same view, and on error an empty result is sent so the view can end its
 * refresh or load-more state.
 */
package com.prironor.tms.modulereceivepay.presenter;

import android.content.Context;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.modulereceivepay.api.ReceivePayService;
import com.prironor.tms.modulereceivepay.contract.WriteOffAccountListContract;
import com.prironor.tms.modulereceivepay.entity.WriteOffAccountBean;
import com.prironor.tms.modulereceivepay.param.WriteOffQueryParam;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;
import java.util.Map;

public class WriteOffAccountListPresenter extends BasePresenter<WriteOffAccountListContract.View> implements WriteOffAccountListContract.Presenter {

    private WriteOffAccountListContract.View mView;
    private Context mContext;

    public WriteOffAccountListPresenter(WriteOffAccountListContract.View view) {
        mView = view;
        mContext = view.getContext();
    }

    @Override
    public void selectTransferDffList() {
        // The param is read on every call, so the request always carries the view's current dates,
        // spinner choices and page number.
        WriteOffQueryParam param = mView.getWriteOffQueryParam();
        Map<String, String> map = null;
        try {
            map = ConvertMapUtils.objectToMap(param);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("查询参数异常");
            CrashReport.postCatchedException(e);
            return;
        }
        ReceivePayService service = RetrofitUtil.init().create(ReceivePayService.class);
        addSubscribe(
                service.selectTransferDffList(map)
                        .compose(RxObservableUtil.rxSchedulerHelper())
                        .compose(RxObservableUtil.handleResponseResult())
                        .subscribeWith(new BaseObserver<BaseResponse<List<WriteOffAccountBean>>>(mView) {
                            @Override
                            public void onNext(BaseResponse<List<WriteOffAccountBean>> response) {
                                mView.setTransferDffListData(response.getRows(), response.getTotal());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first. Passing null with total 0 then lets
                                // the view stop its spinner without changing its counters, and on
                                // page one its total == 0 test is met before data.size() is
                                // reached.
                                super.onError(e);
                                mView.setTransferDffListData(null, 0);
                            }
                        })
        );
    }

}
