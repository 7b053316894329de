/*
 * Pairs a view and presenter for a paged list of delivery task headers. The presenter's
 * selectDeliveryHdr takes no arguments, while the view exposes a DispatchCarHistoryParam and
 * receives results along with a total size.
 */
package com.prironor.main.moduledispatch.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.moduledispatch.entity.bean.DispatchCarHistoryBean;
import com.prironor.main.moduledispatch.entity.param.DispatchCarHistoryParam;

import java.util.List;

public interface DispatchConfirmTaskContract {
    interface View extends IBaseView{
        void showDeliveryHdrData(List<DispatchCarHistoryBean> dataList, int totalSize);

        DispatchCarHistoryParam getDispatchCarHistoryParam();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View>{
        void selectDeliveryHdr();
    }
}
