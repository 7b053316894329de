package com.prironor.tms.main.modulearbitrate.contract;

import com.prironor.main.core.ui.IBaseView;
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean;
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateManageBean;

import java.util.List;

/**
 * MVP contract for dealing with an arbitration's duties: the record, then its duties.
 */
public interface ArbitrateDutyDealContract {

    interface View extends IBaseView {
        void setViewArbitrateManage(ArbitrateManageBean arbitrateManageBean);

        void setViewArbitrateDuty(List<ArbitrateDutyBean> dutyList);
    }
}
