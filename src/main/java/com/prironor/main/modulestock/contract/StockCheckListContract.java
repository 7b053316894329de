package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckListParam;

import java.util.List;

/**
 * Contract for the stock check list: the view supplies the query and shows each page; the
 * presenter queries, finishes and creates checks.
 */
public interface StockCheckListContract {
	interface View extends IBaseView {
		void showStockCheckList(List<StockCheckBean> stockCheckBeans, int total);

		StockCheckListParam getStockCheckListParam();

		/**
		 * Ends the pull-down or load-more state when the list request fails.
		 */
		void endRefreshing();
	}

	interface Presenter extends IBasePresenter<View> {
		void getStockCheckList();

		void stockFinish(StockCheckBean stockCheckBean);

		void createStockCheck(String stockType);
	}
}
