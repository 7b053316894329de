/*
 * Pairs a view and presenter for the published task list. The presenter fetches pages filtered by
 * status, searches by task number, or changes a task's status.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledispatchmanage.entity.TaskManageBean;

import java.util.List;

/**
 * @description 已发布任务列表
 */
public interface IssueTaskListContract {

    interface View extends IBaseView{

        /**
         * listSize accompanies the list so the view can judge paging.
         */
        void showDispatchHdrList(List<TaskManageBean> taskManageBeanList, int listSize);

        void updateSuccess();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View>{

        void selectDispatchHdr(String dispatchStatus, int pageNum, int pageSize);

        void selectDispatchHdrByDispatchNo(String dispatchCode);

        /**
         * The view learns the outcome through updateSuccess.
         */
        void updateDispatchHdrDispatchStatus(String dispatchId, String status);
    }
}
