/*
 * Pairs a view and a presenter for a paged order list, a details view and two actions on a single
 * order. The presenter builds each list request from the view's query parameter and loads details
 * from the order number. It reports each action's success through its own callback.
 */
package com.prironor.tms.main.modulejumeng.goods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.bean.goods.BeeGoodsDetailsBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsQueryParam;

import java.util.List;

public interface BeeGoodsListContract {
    interface View extends IBaseView {

        BeeGoodsQueryParam getBeeGoodsQueryParam();

        void showBeeGoodsData(List<BeeGoodsBean> goodsBeans, int total);

        void showDetailsData(BeeGoodsDetailsBean detailsBean);

        /**
         * Called after receiveOrder succeeds; rejectOrderSuc is the matching callback for
         * rejectOrder.
         */
        void receiveOrderSuc();

        void rejectOrderSuc();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<BeeGoodsListContract.View> {

        /**
         * 获取待发货列表
         */
        public void getPreOrderJumList();

        /**
         * 待发货详情
         * @param orderNo
         */
        public void preOrderJumDetails(String orderNo);

        /**
         * 操作待发
         * @param orderNo
         */
        public void receiveOrder(String orderNo);

        /**
         * 取消待发
         * @param orderNo
         */
        public void rejectOrder(String orderNo);

    }
}
