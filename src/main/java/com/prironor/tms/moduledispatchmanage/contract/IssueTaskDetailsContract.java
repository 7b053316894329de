/*
 * Pairs a view and presenter for a published task's detail screen. The presenter loads details by
 * dispatch id, changes the task's status, and fetches the driver name and mobile for a truck code.
 * Each result returns through the matching view callback.
 */
package com.prironor.tms.moduledispatchmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.moduledispatchmanage.entity.IssueTaskDetailsBean;

/**
 * @description 已发布任务详情
 */
public interface IssueTaskDetailsContract {

    interface View extends IBaseView {

        void setDispatchHdrData(IssueTaskDetailsBean issueTaskDetailsBean);

        void updateSuccess();

        void setViewDriverAndDriverMobile(String driverName, String driverMobile);
    }

    interface Presenter extends IBasePresenter<View> {

        void selectDispatchHdrByRuleId(String dispatchId);

        void updateDispatchHdrDispatchStatus(String dispatchId, String status);

        void getDriverAndDriverMobileByTruckCode(String truckCode);
    }
}
