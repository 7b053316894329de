/*
 * Contract for the team list: showList receives results plus a separate total, delete removes one
 * team by groupId, and the view also reports selected teams.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamManageListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamManageQueryParam;

import java.util.List;

public interface TeamManageContract {

    interface View extends IBaseView{
        TeamManageQueryParam getParam();
        void notifyData();
        void showList(List<TeamManageListBean> list, int total);
        void endRefreshing();
        List<String> getSelescTeam();
    }

    interface Presenter extends IBasePresenter<TeamManageContract.View>{
        void delete(String groupId);
        void getTeamManageList();
        /**
         * Takes no arguments, so the teams it applies to have to come from view state such as
         * getSelescTeam.
         */
        void addManualOperatorScheduling();
    }
}
