/*
 * Contract for editing one schedule entry: getTeamInfo loads it by schedulingId for showTeamInfo,
 * modifyTeam has no arguments so getParam is its input here, and the view also offers
 * finishActivity so the presenter can end the screen.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScheduleModifyParam;

public interface TeamScheduleModifyContract {

    interface View extends IBaseView{
        TeamScheduleModifyParam getParam();
        void showTeamInfo(TeamScheduleListBean bean);
        void finishActivity();
    }

    interface Presenter extends IBasePresenter<TeamScheduleModifyContract.View>{
        void modifyTeam();
        void getTeamInfo(String schedulingId);
    }
}
