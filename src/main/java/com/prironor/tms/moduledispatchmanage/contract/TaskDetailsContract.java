/*
 * Pairs a view and presenter for a task's detail screen, where the presenter loads details by
 * dispatch id and hands them to setDispatchHdrData.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledispatchmanage.entity.IssueTaskDetailsBean;

/**
 * @description 任务详情
 */
public interface TaskDetailsContract {

    interface View extends IBaseView{

        void setDispatchHdrData(IssueTaskDetailsBean issueTaskDetailsBean);

    }

    interface Presenter extends IBasePresenter<View>{

        void selectDispatchHdrByRuleId(String dispatchId);

    }
}
