/*
 * Loads a list of change-order records for a confirmation screen whose base presenter is also
 * given a ScanManager and a device BroadcastReceiver. The single query reads its filter object
 * from the View and flattens it into a key-value map with ConvertMapUtils. It then sends the map
 * with the rxHttp transformer and registers the subscription with addSubscribe. Rows and total go
 * back to the View; on error the View's refreshing state is ended after the base error handling.
 */
package com.prironor.tms.main.modulejumeng.order.presenter;

import android.content.BroadcastReceiver;

import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.tms.main.modulejumeng.order.api.BeeOrderService;
import com.prironor.tms.main.modulejumeng.order.bean.ChangeOrderListBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderChangeListParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeChangeOrderConfirmContract;

import java.util.List;
import java.util.Map;

public class BeeChangeOrderConfirmPresenter extends BaseScanPresenter<BeeChangeOrderConfirmContract.View>
        implements BeeChangeOrderConfirmContract.Presenter {

    private BeeChangeOrderConfirmContract.View mView;

    public BeeChangeOrderConfirmPresenter(BeeChangeOrderConfirmContract.View view,
                                          ScanManager scanManager,
                                          BroadcastReceiver mDeviceReceiver) {
        // The base presenter gets the view's Context together with the scanner and receiver; mView
        // can only be assigned after super, which Java requires to come first.
        super(view.getContext(), scanManager, mDeviceReceiver);
        this.mView = view;
    }

    @Override
    public void queryPreOrderJumModifyLz() {
        // The filter is read fresh from the View on each call, so whatever the View holds at that
        // moment decides the query.
        BeeOrderChangeListParam beeOrderChangeListParam = mView.getListParam();
        Map<String, Object> queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(beeOrderChangeListParam);
        } catch (Exception e) {
            e.printStackTrace();
            // A conversion failure is reported to the user as a parameter-error toast.
            ToastUtil.showToast("参数异常");
        }
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .queryPreOrderJumModifyLz(queryMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<ChangeOrderListBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<ChangeOrderListBean>> response) {
                        // Rows and total from the same response are handed over in one call.
                        mView.showPreOrderList(response.getRows(),response.getTotal());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The View's refreshing state is ended only on this error path; the
                        // success branch calls only showPreOrderList.
                        mView.endRefreshing();
                    }
                })
        );
    }
}
