/*
 * MVP contract for syncing local reference data and checking for a new app version. The presenter
 * refreshes trucks, drivers, departments, dictionary, system settings, users and areas, and the
 * view shows an upgrade dialog with a CheckUpdateBean.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.CheckUpdateBean;

public interface UpdateContract {

    /**
     * The truck, driver and department updates each take a boolean requestFlag, while the other
     * methods take no arguments.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 更新车辆信息
         * @param requestFlag
         */
        void updateTruck(boolean requestFlag);

        /**
         * 更新司机信息
         * @param requestFlag
         */
        void updateDriver(boolean requestFlag);

        /**
         * 更新部门信息
         * @param requestFlag
         */
        void updateDepartment(boolean requestFlag);

        /**
         * 检测更新版本
         */
        void checkUpdateVersion();

        /**
         * 更新字典
         */
        void updateDictionary();

        /**
         * 更新参数设置
         */
        void updateConfigSystem();

        /**
         * 同步用户
         */
        void updateUser();


        /**
         * 下载全部地区
         */
        void selectAllGovernorArea();

        /**
         * 下载精简地区
         */
        void selectAllGovernorAreaJm();
    }

    /**
     * showUpDateDialog is the only way this contract hands a result to the view.
     */
    interface View extends IBaseView {

        /**
         * 升级提示
         *
         * @param bean 升级信息
         */
        void showUpDateDialog(CheckUpdateBean bean);

    }
}
