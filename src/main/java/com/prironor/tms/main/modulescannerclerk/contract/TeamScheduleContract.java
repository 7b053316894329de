/*
 * Contract for the team schedule list: the query comes from getParam, showList takes results plus
 * a separate total, and addManualOperatorScheduling is a second presenter action that takes no
 * arguments.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScheduleListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScheduleQueryParam;

import java.util.List;

public interface TeamScheduleContract {

    interface View extends IBaseView{
        TeamScheduleQueryParam getParam();
        void notifyData();
        void showList(List<TeamScheduleListBean> list, int total);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<TeamScheduleContract.View>{
        void getTeamScheduleList();
        void addManualOperatorScheduling();
    }
}
