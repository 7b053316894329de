/*
 * Pairs a view and presenter for auditing error reports. selectItemsObjSend lists items from
 * getSelectItemsObjParam into showMaterialDataList, and auditItemsObjError takes no arguments, so
 * the audit input reaches it through getReportReviewParam. The contract gives no success callback.
 */
package com.prironor.main.modulematerialmanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulematerialmanage.entity.MaterialSendBean;
import com.prironor.main.modulematerialmanage.param.ReportReviewParam;
import com.prironor.main.modulematerialmanage.param.SelectItemsObjParam;

import java.util.List;

public interface ReportReviewContract {

    interface View extends IBaseView {

        void showMaterialDataList(List<MaterialSendBean> materialSendList, int pageNo);

        SelectItemsObjParam getSelectItemsObjParam();

        ReportReviewParam getReportReviewParam();
    }

    interface Presenter extends IBasePresenter<View> {

        void selectItemsObjSend();

        void auditItemsObjError();
    }

}
