/*
 * Pairs a list view with a presenter that loads project items for display with a total count.
 */
package com.prironor.tms.main.modulejumeng.manage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;

import java.util.List;

public interface ProjectManageContract {

    interface View extends IBaseView {

        /**
         * count is the response total, not the size of the list passed alongside it.
         */
        void showProjectManageList(List<ProjectManageBean> projectManageBeans, int count);

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();

    }

    interface Presenter extends IBasePresenter<View> {

        void itemQueryItem();

    }
}
