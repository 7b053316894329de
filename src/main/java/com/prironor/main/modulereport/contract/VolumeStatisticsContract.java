/*
 * Defines the view and presenter pair for volume statistics. The view supplies a
 * VolumeStatisticsParam and receives VolumeBean rows, a total count and one extra VolumeBean
 * passed apart from the list. The presenter exposes crossLoadDeptList.
 */
package com.prironor.main.modulereport.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulereport.entity.bean.VolumeBean;
import com.prironor.main.modulereport.entity.param.VolumeStatisticsParam;

import java.util.List;

public interface VolumeStatisticsContract {
    interface View extends IBaseView {
        void showLineLoadList(List<VolumeBean> list, int total, VolumeBean volumeBean);

        VolumeStatisticsParam getVolumeStatisticsParam();

        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {
        void crossLoadDeptList();
    }
}
