/*
 * MVP contract for editing a department's address book: the presenter queries and saves a
 * DeptAddressBook, and the view returns the current one and shows one it is given.
 */
package com.prironor.main.modulemain.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulemain.entity.bean.DeptAddressBook;

public interface DeptAddressBookEditContract {

    /**
     * Both methods take no arguments, so whatever they need has to come from the bound view.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询该部门
         */
        void selectAddressBookByDeptId();

        /**
         * 修改
         */
        void saveDeptAddressBook();

    }

    interface View extends IBaseView {
        /**
         * 获取数据
         * @return
         */
        DeptAddressBook getDeptAddressBook();

        /**
         * 设置数据
         * @param bean
         */
        void setDeptAddressBookInfo(DeptAddressBook bean);
    }
}
