/*
 * Links the loader group screen to its presenter. The presenter fills the employee picker through
 * setUserList, reads the finished group from getLeaderGroupVo and reports creation through
 * success.
 */
package com.prironor.main.moduleleadergroup.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduleleadergroup.entity.LeaderGroupVo;

import java.util.List;

/**
 * MVP contract of the loader group screen.
 */
public interface AddLeaderGroupContract {

    interface View extends IBaseView {
        void setUserList(List<LeaderGroupVo.User> data);

        LeaderGroupVo getLeaderGroupVo();

        void success();
    }

    interface Presenter extends IBasePresenter<View> {
        void selectLoaderEmployeeList();

        void addLoaderGroup();
    }
}
