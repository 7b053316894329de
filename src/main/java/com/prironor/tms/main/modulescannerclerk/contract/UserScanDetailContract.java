/*
 * Contract for one user's scan details: the user id is passed directly to getUserScanDetail, and
 * the view gets one UserScanDetailBean through showList instead of a list.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanDetailBean;

public interface UserScanDetailContract {

    interface View extends IBaseView{
        void notifyData();
        void showList(UserScanDetailBean bean);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<UserScanDetailContract.View>{
        void getUserScanDetail(String userId);

    }
}
