/*
 * Defines the contract between the consignment task list screen and its presenter. The presenter
 * runs list and delete requests, and the view receives task rows, summary counts and two feedback
 * callbacks.
 */
package com.prironor.main.modulearrivemanage.ui.electrictowingtask;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ConsignmentTaskListInfoBean;
import com.prironor.main.modulearrivemanage.entity.param.ConsignmentTaskQueryParam;

import java.util.List;

public interface ConsignmentTaskListContract {

    interface Presenter extends IBasePresenter<View> {
        void selectForkliftTaskApp(ConsignmentTaskQueryParam param);
        void delForkliftTask(String taskNo);
    }

    interface View extends IBaseView {

        /**
         * countList carries the summary totals; the list screen reads only its first entry.
         */
        void showListBean(List<ConsignmentTaskListInfoBean.ForkliftTaskListBean> forkliftTaskList, List<ConsignmentTaskListInfoBean.CountForkliftTaskMapBean> countList);

        /**
         * 错误警告
         */
        void playErrorSound();

        /**
         * 查询成功，并反馈
         */
        void playSuccess(String message);
    }
}
