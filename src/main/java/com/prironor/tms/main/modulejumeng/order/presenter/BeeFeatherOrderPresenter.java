/*
 * Backs the order-entry screen: looking up an order or its details, listing special lines and
 * customer items, pricing an order, and saving a new order, an edit or a change application.
 * Parameter-driven methods pull a param object from the View, flatten it to a Map with
 * ConvertMapUtils and pass it to a BeeOrderService endpoint; id-driven ones pass the string
 * straight through. Requests use either rxHttp or the pair of scheduler and response-result
 * transformers, and every subscription is registered with addSubscribe. Each result reaches the
 * View through one callback, and all three save operations end in createSuccess. Dialogs opened
 * here are closed in onNext, and no observer in this class overrides onError.
 */
package com.prironor.tms.main.modulejumeng.order.presenter;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BasePresenter;
import com.prironor.main.core.util.ConvertMapUtils;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountInfo;
import com.prironor.tms.main.modulejumeng.bean.CustomerItem;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;
import com.prironor.tms.main.modulejumeng.bean.SpecialLineBean;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.bean.goods.GoodsApplyParam;
import com.prironor.tms.main.modulejumeng.bean.order.BeeOrderDetailsBean;
import com.prironor.tms.main.modulejumeng.order.api.BeeOrderService;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderCreateParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.OrderCalculateParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.SpecialLineParam;
import com.prironor.tms.main.modulejumeng.order.contract.BeeFeatherOrderContract;

import java.util.List;
import java.util.Map;

public class BeeFeatherOrderPresenter extends BasePresenter<BeeFeatherOrderContract.View>
        implements BeeFeatherOrderContract.Presenter  {

    /**
     * Unlike BeeChangeOrderConfirmCheckPresenter, no Context is stored, so each dialog takes
     * mView.getContext() at call time.
     */
    private BeeFeatherOrderContract.View mView;

    public BeeFeatherOrderPresenter(BeeFeatherOrderContract.View view){
        this.mView = view;
    }

    @Override
    public void selectOrderHdrByOrderNo(String orderNo) {
        // No progress dialog is shown for this lookup; the order header from the rows payload goes
        // straight to showOrderInfo.
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .selectOrderHdrByOrderNo(orderNo)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<OrderBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<OrderBean> objectBaseResponse) {
                        mView.showOrderInfo(objectBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void querySelfSpecialLine() {
        // The same SpecialLineParam object feeds both special-line queries.
        SpecialLineParam specialLineParam = mView.getSpecialLineParam();
        Map<String, Object> queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(specialLineParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .querySelfSpecialLine(queryMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<SpecialLineBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SpecialLineBean>> response) {
                        mView.showSpecialLine(response.getRows());
                    }
                })
        );
    }

    @Override
    public void querySelfSpecialLineApply() {
        SpecialLineParam specialLineParam = mView.getSpecialLineParam();
        Map<String, Object> queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(specialLineParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        // Hits the same querySelfSpecialLine endpoint as the method above with the same parameter
        // object; only the View callback, showSpecialLineApply, differs.
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .querySelfSpecialLine(queryMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<SpecialLineBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SpecialLineBean>> response) {
                        mView.showSpecialLineApply(response.getRows());
                    }
                })
        );
    }

    @Override
    public void orderCalculatePrice() {
        OrderCalculateParam calculateParam = mView.getCalculateParam();
        Map<String, Object> queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(calculateParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        // The dialog opens after the conversion step, so a conversion failure's toast appears
        // before it.
        DialogUtil.createProgressDialog(mView.getContext(),"提示","正在询价...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .orderCalculate(queryMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<BeeAmountInfo>>(mView) {
                    @Override
                    public void onNext(BaseResponse<BeeAmountInfo> response) {
                        DialogUtil.dismissDialog();
                        // The priced amount from the rows payload is handed to the View once the
                        // dialog is closed.
                        mView.showAmountInfo(response.getRows());
                    }
                })
        );
    }

    @Override
    public void orderCreate() {
        // Create and modify both read this BeeOrderCreateParam; they differ only in the endpoint
        // they call.
        BeeOrderCreateParam orderCreateParam = mView.getBeeOrderCreateParam();
        Map<String, Object> queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(orderCreateParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        DialogUtil.createProgressDialog(mView.getContext(),"提示","正在保存...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .orderCreate(queryMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        // The response body is ignored; reaching onNext is taken as a successful
                        // save.
                        mView.createSuccess();
                    }
                })
        );
    }

    @Override
    public void orderModify() {
        BeeOrderCreateParam orderCreateParam = mView.getBeeOrderCreateParam();
        Map<String, Object> queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(orderCreateParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        // Same dialog text and flow as orderCreate, sent to orderModify instead.
        DialogUtil.createProgressDialog(mView.getContext(),"提示","正在保存...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .orderModify(queryMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.createSuccess();
                    }
                })
        );
    }

    @Override
    public void queryOrderDetail(String orderCode) {
        // Takes an order code directly, with no param conversion, and delivers the order details
        // to setBeeOrderDetailsInfo.
        DialogUtil.createProgressDialog(mView.getContext(),"提示","正在查询...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .queryOrderDetail(orderCode)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<BeeOrderDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<BeeOrderDetailsBean> BeeOrderDetailsBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.setBeeOrderDetailsInfo(BeeOrderDetailsBeanBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void preOrderJumDetails(String id) {
        // Takes an id and yields goods details rather than order details, through the same
        // scheduler and response-result pair.
        DialogUtil.createProgressDialog(mView.getContext(),"提示","正在查询...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .preOrderJumDetails(id)
                .compose(RxObservableUtil.rxSchedulerHelper())
                .compose(RxObservableUtil.handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<BeeGoodsDetailsBean>>(mView) {
                    @Override
                    public void onNext(BaseResponse<BeeGoodsDetailsBean> beeGoodsDetailsBeanBaseResponse) {
                        DialogUtil.dismissDialog();
                        mView.setBeeGoodsDetailsInfo(beeGoodsDetailsBeanBaseResponse.getRows());
                    }
                })
        );
    }

    @Override
    public void queryCustomerItem() {
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .queryCustomerItem("1","1")
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<List<CustomerItem>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<CustomerItem>> response) {
                        mView.showCustomerItem(response.getRows());
                    }
                })
        );
    }

    @Override
    public void addPreOrderJumModify() {
        // The change application is built from GoodsApplyParam, yet it ends in the same
        // createSuccess callback as create and modify, so the callback alone does not say which
        // save finished.
        GoodsApplyParam goodsApplyParam = mView.getGoodsApplyParam();
        Map<String, Object> queryMap = null;
        try {
            queryMap = ConvertMapUtils.objectToMap(goodsApplyParam);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("参数异常");
        }
        DialogUtil.createProgressDialog(mView.getContext(),"提示","正在保存...");
        addSubscribe(RetrofitUtil.init().create(BeeOrderService.class)
                .addPreOrderJumModify(queryMap)
                .compose(RxObservableUtil.rxHttp())
                .subscribeWith(new BaseObserver<BaseResponse<Object>>(mView) {
                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        DialogUtil.dismissDialog();
                        mView.createSuccess();
                    }
                })
        );
    }
}
