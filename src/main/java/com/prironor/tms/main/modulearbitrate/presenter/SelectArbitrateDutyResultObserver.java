/*
 * Receives the duty-list response and passes its rows straight to the view's setViewArbitrateDuty.
 */
package com.prironor.tms.main.modulearbitrate.presenter;

import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.tms.main.modulearbitrate.contract.ArbitrateDutyDealContract;
import com.prironor.tms.main.modulearbitrate.entity.bean.ArbitrateDutyBean;

import java.util.List;

/**
 * Second step of SelectArbitrateDutyObserver's chain: shows the arbitration's duties.
 */
public class SelectArbitrateDutyResultObserver extends BaseObserver<BaseResponse<List<ArbitrateDutyBean>>> {

    /**
     * Kept so onNext can reach the contract's setViewArbitrateDuty.
     */
    private final ArbitrateDutyDealContract.View mView;

    public SelectArbitrateDutyResultObserver(SelectArbitrateDutyObserver parent, ArbitrateDutyDealContract.View view) {
        // The view also goes to BaseObserver, whose error and completion handling applies here
        // because only onNext is overridden.
        super(view);
        this.mView = view;
    }

    @Override
    public void onNext(BaseResponse<List<ArbitrateDutyBean>> response) {
        // No null or empty check: whatever getRows returns reaches the view as is.
        mView.setViewArbitrateDuty(response.getRows());
    }
}
