/*
 * Defines the view and presenter roles for the order-error management list. The presenter reads
 * the query from the view, loads a page of records, and handles the cancel and appeal actions. The
 * view receives the results or is told to end its refresh state.
 */
package com.prironor.tms.moduleordererror.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.OrderErrorBean;
import com.prironor.tms.moduleordererror.entity.param.OrderErrorMangeListParam;

import java.util.List;

public interface OrderErrorManageListContract {

    interface View extends IBaseView{

        /**
         * The presenter reads the filters and paging from here on each list load.
         */
        OrderErrorMangeListParam getQueryParam();

        /**
         * total is passed with each page so the view can tell whether more rows remain.
         */
        void showOrderErrorList(List<OrderErrorBean> models,int total);

        void refreshErrorOrderData();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        /**获取异常件列表**/
        void getOrderErrorList();

        /**取消错签、丢货**/
        void cancelOrderError(String orderErrorId,String cancelCause);
        /**申诉**/
        void orderErrorAppeal(String orderErrorId,String dealRemark,String dealImgUrls);



    }

}
