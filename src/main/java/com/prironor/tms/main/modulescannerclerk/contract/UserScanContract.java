/*
 * Contract for the per-user scan list with a single presenter action: the query comes from
 * getParam and results reach showList together with a separate total count.
 */
package com.prironor.tms.main.modulescannerclerk.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulescannerclerk.entity.bean.UserScanListBean;
import com.prironor.tms.main.modulescannerclerk.entity.param.UserScanQueryParam;

import java.util.List;

public interface UserScanContract {

    interface View extends IBaseView{
        UserScanQueryParam getParam();
        void notifyData();
        void showList(List<UserScanListBean> list, int total);
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<UserScanContract.View>{
        void getUserScanList();
    }
}
