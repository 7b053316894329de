/*
 * Fetches order details and recalculated amounts for an order-details screen and hands the results
 * back to the view. Each request goes through a service built by RetrofitUtil and is registered
 * with addSubscribe, so the base presenter holds its subscription. The detail query opens a
 * progress dialog first and closes it only when a response reaches onNext. The recalculation opens
 * no dialog and reads its inputs from the view at the moment it is called.
 */
package com.prironor.tms.main.modulejumeng.order.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountInfo;
import com.prironor.tms.main.modulejumeng.bean.order.BeeOrderDetailsBean;
import com.prironor.tms.main.modulejumeng.order.api.BeeOrderService;
import com.prironor.tms.main.modulejumeng.order.bean.param.ModifyCalculateParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeOrderDetailsContract;

import java.util.Map;

public class BeeOrderDetailsPresenter extends BasePresenter<BeeOrderDetailsContract.View> implements BeeOrderDetailsContract.Presenter {

    /**
     * The view given to the constructor. The dialog context, the calculation inputs and both
     * result callbacks all go through it.
     */
    private BeeOrderDetailsContract.View mView;

    public BeeOrderDetailsPresenter(BeeOrderDetailsContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void queryOrderDetail(String orderNo) {
        DialogUtil.createProgressDialog(mView.getContext(), "提示",
                "正在查询...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .queryOrderDetail(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<BeeOrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<BeeOrderDetailsBean> response) {
                        DialogUtil.dismissDialog();
                        // The dialog is dismissed before the view update, so it is already gone
                        // when the view receives the rows.
                        mView.setBeeOrderDetailsInfo(response.getRows());
                    }
                }));
    }

    @Override
    public void modifyCalculate() {
        ModifyCalculateParam calculateParam = mView.getCalculateParam();

        Map<String, Object> map = null;
        try {
            // Turns the view's parameter object into the map that is passed to the modifyCalculate
            // service call.
            map = ConvertMapUtils.objectToMap(calculateParam);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Composes the single rxHttp transformer, where queryOrderDetail composes
        // rxSchedulerHelper and then handleResponseResult.
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .modifyCalculate(map)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<BeeAmountInfo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<BeeAmountInfo> response) {
                        mView.showAmountInfo(response.getRows());
                    }
                }));
    }

}
