/*
 * Contract for one team's scan details, keyed by group id and scheduling date passed straight to
 * getTeamScanDetail; the view has no getParam, and showList takes a single TeamScanDetailBean
 * rather than a list.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanDetailBean;

public interface TeamScanDetailContract {

    interface View extends IBaseView{
        void notifyData();
        void showList(TeamScanDetailBean bean);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<TeamScanDetailContract.View>{
        void getTeamScanDetail(String groupId,String schedulingDate);
    }
}
