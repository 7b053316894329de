/*
 * Pairs a view and presenter for task management. The presenter pages through tasks by status and
 * changes a task's status, then reports back through showDispatchHdrList, updateSuccess, or
 * endRefreshing when loading fails.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;

import java.util.List;

/**
 * @description 任务管理
 */
public interface TaskManageContract {

    interface View extends IBaseView{

        void showDispatchHdrList(List<TaskManageBean> taskManageBeanList, int listSize);

        void updateSuccess();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View>{

        void selectDispatchHdr(String dispatchStatus, int pageNum, int pageSize);

        void updateDispatchHdrDispatchStatus(String dispatchId, String status);
    }
}
