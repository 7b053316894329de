package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.SignOrderBarNoBean;

import java.util.List;

/**
 * Screen of the sub-order bar numbers of one arrival row: the presenter queries them with the
 * row's fields and the view shows them.
 */
public interface SignOrderBarNoContract {
    interface View extends IBaseView {

        ArriveSignItemBean getArriveSignItem();

        void showSignOrderBarNoList(List<SignOrderBarNoBean> signOrderBarNoList);
    }

    interface Presenter extends IBasePresenter<View> {

        void getSignOrderBarNoList();
    }
}
