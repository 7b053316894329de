package com.example.moudleaddpayment.cashtobank.unpaid;

import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchBean;
import com.example.moudleaddpayment.cashtobank.bean.UnpaidBatchQueryParam;
import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;

import java.util.List;

/**
 * MVP contract for the unpaid batch list. The presenter runs the query, and the view supplies the
 * parameters and shows each page.
 */
public interface UnpaidBatchListContract {
    interface Presenter extends IBasePresenter<View> {
        /**
         * 查询未支付批次
         */
        void selectCodBatchHdrList();
    }

    /**
     * showUnpaidBatchListData gets one page of rows plus the server's total. The view treats a
     * total of 0 as no count.
     */
    interface View extends IBaseView {
        /**
         * 获取查询参数
         *
         * @return 查询参数
         */
        UnpaidBatchQueryParam getUnpaidBatchQueryParam();

        /**
         * 显示未支付批次列表数据
         *
         * @param dataList 批次列表
         * @param total    总条数
         */
        void showUnpaidBatchListData(List<UnpaidBatchBean> dataList, int total);

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }
}
