/*
 * A presenter that creates a stock check pairs with a view that supplies the creation parameters
 * through getStockCheckCreateParam and receives the created StockCheckBean through createSuc.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.StockCheckBean;
import com.prironor.main.modulestock.entity.param.StockCheckCreateParam;

public interface StockCheckCreateContract {
	interface Presenter extends IBasePresenter<View> {
		void createStockCheck();
	}

	interface View extends IBaseView {
		StockCheckCreateParam getStockCheckCreateParam();

		void createSuc(StockCheckBean stockCheckBean);
	}
}
