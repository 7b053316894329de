/*
 * Declares the view and presenter pair for creating and editing a project, where the presenter
 * pulls form data from the view and pushes results back through the view's callbacks.
 */
package com.prironor.tms.main.modulejumeng.manage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectDetailsBean;
import com.prironor.tms.main.modulejumeng.manage.bean.ProjectManageBean;
import com.prironor.tms.main.modulejumeng.manage.bean.param.AddProjectParam;

import java.util.List;

public interface AddProjectContract {

    interface View extends IBaseView {

        void saveSuccess();

        void addSuccess();

        void setDetailsInfo(ProjectDetailsBean detailsBean);

        void showProjectBean(List<ProjectManageBean> projectManageBeans);

        /**
         * showEditProjectBean receives the same level 1 and 2 filtered list as showProjectBean,
         * fetched from the same endpoint, and only the callback differs.
         */
        void showEditProjectBean(List<ProjectManageBean> projectManageBeans);

        /**
         * This is read again at the start of each save call, so values must be in place before
         * itemAdd, itemBankUpdate or itemBasicsUpdate is invoked.
         */
        AddProjectParam getAddProjectParam();

    }

    interface Presenter extends IBasePresenter<View> {

        void itemBasicsUpdate();

        void itemBankUpdate(boolean  isEditBasic);

        void itemAdd();

        void itemGet(String itemId);

        void getItemList();

        void getEditItemList();

    }
}
