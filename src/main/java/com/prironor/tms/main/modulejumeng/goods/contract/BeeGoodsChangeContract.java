/*
 * Pairs a view and a presenter for two paged lists that share one query parameter object. The
 * presenter reads the view's list parameter and requests one of the two lists. It hands back the
 * rows with the total count, or ends the view's refresh state when the request fails.
 */
package com.prironor.tms.main.modulejumeng.goods.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsChangeBean;
import com.prironor.tms.main.modulejumeng.goods.bean.BeeGoodsConfirmBean;
import com.prironor.tms.main.modulejumeng.goods.bean.param.BeeGoodsChangeListParam;

import java.util.List;

public interface BeeGoodsChangeContract {
    interface View extends IBaseView {

        /**
         * Both presenter calls read this afresh on every request, so it must already hold the page
         * and filters wanted at call time.
         */
        BeeGoodsChangeListParam getListParam();

        /**
         * 待发货确认修改信息填写
         * @param billList
         * @param total
         */
        void showPreOrderList(List<BeeGoodsChangeBean> billList, int total);

        /**
         * 待发货确认修改
         *
         * @param billList
         * @param total
         */
        void showPreOrderConfirmList(List<BeeGoodsConfirmBean> billList, int total);

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<BeeGoodsChangeContract.View> {

        /**
         * 待发货确认修改信息填写
         */
        public void getPreOrderJumModify();

        /**
         * 待发货确认修改
         */
        public void getPreOrderJumModifyConfirmList();

    }
}
