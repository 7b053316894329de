/*
 * Binds the order entry screen to its presenter. The view supplies parameters on request: the line
 * query, goods apply, create and calculate parameters. The presenter's argument-free methods read
 * those parameters, while lookups such as details or order header take an order number directly.
 * Results return through the view's show and set callbacks: line lists, customer items, order and
 * goods details, the computed amount, and createSuccess. Because BeeOrderCreateParam extends
 * OrderCalculateParam, the view can answer both getBeeOrderCreateParam and getCalculateParam from
 * one object.
 */
package com.prironor.tms.main.modulejumeng.order.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.bean.BeeAmountInfo;
import com.prironor.tms.main.modulejumeng.bean.CustomerItem;
import com.prironor.tms.main.modulejumeng.bean.OrderBean;
import com.prironor.tms.main.modulejumeng.bean.SpecialLineBean;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.bean.goods.GoodsApplyParam;
import com.prironor.tms.main.modulejumeng.bean.order.BeeOrderDetailsBean;
import com.prironor.tms.main.modulejumeng.order.bean.param.BeeOrderCreateParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.OrderCalculateParam;
import com.prironor.tms.main.modulejumeng.order.bean.param.SpecialLineParam;

import java.util.List;

public interface BeeFeatherOrderContract {
    interface View extends IBaseView {
        //运单查询参数(专线)
        SpecialLineParam getSpecialLineParam();

        GoodsApplyParam getGoodsApplyParam();

        void showOrderInfo(OrderBean orderBean);

        void showSpecialLine(List<SpecialLineBean> specialLines);
        void showSpecialLineApply(List<SpecialLineBean> specialLineApplies);
        void showCustomerItem(List<CustomerItem> customerItems);

        void setBeeOrderDetailsInfo(BeeOrderDetailsBean orderDetails);
        void setBeeGoodsDetailsInfo(BeeGoodsDetailsBean goodsDetailsBean);
        void showAmountInfo(BeeAmountInfo amountInfo);

        void createSuccess();
        //创建参数
        BeeOrderCreateParam getBeeOrderCreateParam();
        //计算参数
        OrderCalculateParam getCalculateParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void querySelfSpecialLine();

        void querySelfSpecialLineApply();

        void queryCustomerItem();

        void selectOrderHdrByOrderNo(String orderNo);

        void addPreOrderJumModify();

        void orderCalculatePrice();

        void orderCreate();

        void orderModify();

        void queryOrderDetail(String orderNumber);

        void preOrderJumDetails(String orderNo);
    }
}
