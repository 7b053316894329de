/*
 * Contract for the team scan statistics list: besides loading results through getParam and
 * showList, the presenter can audit one entry, identified by its lineStatisticsId string.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.TeamScanListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.TeamScanQueryParam;

import java.util.List;

public interface TeamScanContract {

    interface View extends IBaseView{
        TeamScanQueryParam getParam();
        void notifyData();
        void showList(List<TeamScanListBean> list, int total);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<TeamScanContract.View>{
        void auditTeamScan(String lineStatisticsId);
        void getTeamScanList();
    }
}
