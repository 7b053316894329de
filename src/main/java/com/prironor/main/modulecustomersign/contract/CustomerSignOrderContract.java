package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;

import java.util.List;

/**
 * Contract of the sign-order list: the presenter reads the query and the selected rows from the
 * view when it acts.
 */
public interface CustomerSignOrderContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * 按查询条件获取签收单列表
         */
        void getSignOrderList();

        /**
         * 打印选中的签收单
         *
         * @param reprint 是否为补打
         */
        void print(boolean reprint);

        /**
         * 批量打印选中的签收单
         *
         * @param reprint 是否为补打
         */
        void printBatch(boolean reprint);

        /**
         * 取消签收
         */
        void unSign(String orderId, String signinId);
    }

    interface View extends IBaseView {

        QuerySignOrderParam getSignOrderParam();

        void showSignOrderList(List<SignOrderBean> list, int total);

        void endRefreshing();

        SignOrderBean getSelectSignOrder();

        List<SignOrderBean> selectSignOrderList();

        /**
         * 取消签收成功后重新加载
         */
        void refuseSignOrderList();
    }
}
