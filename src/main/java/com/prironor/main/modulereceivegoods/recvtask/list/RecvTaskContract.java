/*
 * Contract between the receive task list screen and its presenter. The view supplies paging
 * request parameters and receives each page of tasks with the server's total count. The presenter
 * runs the list query and the task actions: start, end with a remark, refuse with a remark, and
 * accept.
 */
package com.prironor.main.modulereceivegoods.recvtask.list;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereceivegoods.entity.bean.RecvTaskListBean;
import com.prironor.main.modulereceivegoods.entity.param.GetRecvTaskListParam;
import com.prironor.main.modulereceivegoods.entity.param.ReceiveTaskListParam;

import java.util.List;

public interface RecvTaskContract {
    interface View extends IBaseView{
        /**
         * The view fills in the page number, a page size of 100 and the assigned receive status
         * before returning this object.
         */
        GetRecvTaskListParam getRecvTaskListParam();

        ReceiveTaskListParam getReceiveTaskListParam();

        /**
         * total is the server-wide count, and the view compares it with the rows it has shown to
         * decide whether more pages exist.
         */
        void setRecvTaskListData(List<RecvTaskListBean> list, int total);

        /**
         * Resets paging to page 1 and reloads, so the next response replaces the list.
         */
        void refreshData();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View>{
        void selectReceiveTaskList();

        void receiveTaskStart(String reveiveTaskId);

        void receiveTaskEnd(String reveiveTaskId,String remark);

        void refusedReceiveTask(String reveiveTaskId,String remark);

        void acceptReceiveTask(String reveiveTaskId);

    }
}
