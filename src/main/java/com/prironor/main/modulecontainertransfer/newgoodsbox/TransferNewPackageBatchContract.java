/*
 * Defines how the new-batch screen and its presenter talk to each other. The view forwards user
 * input to the presenter, and the presenter answers through the view's show methods and setEnable.
 */
package com.prironor.main.modulecontainertransfer.newgoodsbox;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageInfoBean;

import java.util.List;

public interface TransferNewPackageBatchContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * The activity passes the department id looked up from the cache as deptCode, and the
         * typed department name as discDeptName.
         */
        void addNewPackageBatch(String packageNumber, String deptCode, String discDeptName, String dlvrDeptNo);

        void modifyPackageBatch(String packageNumber, String packageId);

        void inquiryAllPackageInfo();

        void selectDepartment(String departmentName);

    }

    interface View extends IBaseView {

        void showArrivalDepart(List<String> departList);

        void showAllPackageInfo(List<PackageInfoBean> packageInfoBeans);

        void setEnable(boolean enable);

    }
}
