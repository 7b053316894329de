/*
 * Team add/edit contract: addTeam and modifyTeam take no arguments, leaving getParam as their only
 * input here, and getTeamInfo looks up one team by groupId for showTeamInfo.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamAddParam;

public interface TeamAddContract {

    interface View extends IBaseView{
        TeamAddParam getParam();
        void showTeamInfo(TeamManageListBean bean);
    }

    interface Presenter extends IBasePresenter<TeamAddContract.View>{
        void addTeam();
        void modifyTeam();
        void getTeamInfo(String groupId);
    }
}
