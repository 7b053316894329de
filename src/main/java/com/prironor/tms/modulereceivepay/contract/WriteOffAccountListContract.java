/*
 * Pairs the transfer list view with its presenter; the presenter's query takes no arguments, so it
 * reads criteria from the view's getWriteOffQueryParam.
 */
package com.prironor.tms.modulereceivepay.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.modulereceivepay.entity.WriteOffAccountBean;
import com.prironor.tms.modulereceivepay.param.WriteOffQueryParam;

import java.util.List;

public interface WriteOffAccountListContract {

    interface View extends IBaseView {

        /**
         * The total is passed apart from the list, so it need not equal list.size().
         */
        void setTransferDffListData(List<WriteOffAccountBean> list, int total);

        WriteOffQueryParam getWriteOffQueryParam();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 查询 转账信息 列表
         */
        void selectTransferDffList();
    }
}
