/*
 * A stock-check scanning view and its presenter: the view exposes its scan parameters and its
 * current StockOrderBean list, and receives pages of orders with a page total. The presenter
 * scans, fetches orders page by page for a stock id, looks up one order and finishes the check.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockOrderBean;
import com.prironor.main.modulestock.entity.param.StockCheckScanParam;

import java.util.List;

public interface StockCheckScanContract {
	interface View extends IBaseView {
		void clearOrderBarNo();

		void showStockOrderList(List<StockOrderBean> stockOrderBeans, int pageTotal);

		void checkFinish();

		StockCheckScanParam getStockScanParam();

		List<StockOrderBean> getStockOrderList();

		void refreshStockOrderList();

		/**
		 * Ends the pull-down or load-more state when the list request fails.
		 */
		void endRefreshing();
	}

	interface Presenter extends IBasePresenter<View> {
		void stockCheckScan();

		/**
		 * Paging is driven by pageIndex and pageSize, and the view receives the rows with
		 * pageTotal through showStockOrderList.
		 */
		void getStockOrderList(String stockId, int pageIndex, int pageSize);

		void stockByOrderId(String stockId, String orderId);

		void stockFinish(String stockId);
	}
}
