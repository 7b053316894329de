/*
 * Interfaces only: a return-goods view that shows ReturnGoodsBean rows and plays success or error
 * feedback, and a presenter that loads rollback statistics and adds or updates order rollbacks.
 */
package com.prironor.main.modulestock.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulestock.entity.ReturnGoodsBean;

import java.util.List;

public interface ReturnGoodsContract {
	interface View extends IBaseView {
		void countDownTime();

		void playErrorSound();

		void playSuccess();

		void showData(List<ReturnGoodsBean> beanList);
	}

	interface Presenter extends IBasePresenter<View> {
		void selectOrderRollbackStatistics();

		/**
		 * Takes a bar number and a duty type as two strings, the same pair SelectDutyTypeDialog
		 * hands to queryClick.
		 */
		void addOrderRollback(String orderBarNo,String dutyTypeValue,boolean cancelDuty);

		void updateOrderRollbackDutyType(String param, String value);
	}
}
