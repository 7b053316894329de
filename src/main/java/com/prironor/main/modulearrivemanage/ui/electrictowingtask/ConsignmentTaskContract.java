/*
 * Declares the two sides of the towing-task screen. The presenter runs the task operations and
 * queries, and answers through the view callbacks, which update fields, sounds and the lock
 * countdown.
 */
package com.prironor.main.modulearrivemanage.ui.electrictowingtask;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskBean;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListBean;
import com.prironor.main.modulearrivemanage.entity.bean.ExpiredTimeBean;

import java.util.List;

public interface ConsignmentTaskContract {

    /**
     * Implemented by ConsignmentTaskActivity and driven by the presenter's results.
     */
    interface View extends IBaseView {
        void playErrorSound();
        void playSuccess();
        void start(ConsignmentTaskBean bean);
        void showListBean(List<ConsignmentTaskListBean> list);

        void showTime(ExpiredTimeBean bean);
        void refreshData();
        void clearOrderBarNoEt();
    }

    interface Presenter extends IBasePresenter<View> {
        void addForkliftTask(String orderNo);
        /**
         * Takes the scanned code and the operator code, and the activity calls it only when it
         * holds a task id.
         */
        void completeForkliftTask(String orderNo, String opertorCode);
        void cancelForkliftTask(String taskId);
        void delForkliftTask(String taskId);
        /**
         * The activity passes both bounds as strings from DateUtil.formatDateUnixFromString,
         * covering a full-day span.
         */
        void selectForkliftTaskApp(String createTimeStart, String createTimeEnd, String OpertorCode);
        void getExpiredTime(String id);
    }
}
