/*
 * Defines both sides of the goods-box unloading screen. The view supplies the request inputs and
 * shows results and feedback, and the presenter runs the list query and the unload request.
 */
package com.prironor.main.modulearrivemanage.ui.goodsboxunload;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.GoodsboxBean;
import com.prironor.main.modulearrivemanage.entity.param.GoodsboxUnloadParam;

import java.util.List;

public interface GoodsBoxUnloadContract {
    interface View extends IBaseView {

        /**
         * Carries the isScan flag and voyage id that arrivedPackage uses to choose its source
         * list.
         */
        GoodsboxUnloadParam getGoodsboxUnloadParam();

        void showGoodsboxList(List<GoodsboxBean> rows,int total);

        /**
         * Checked rows, used by arrivedPackage when isScan is 0; the scan list below is used when
         * it is 1.
         */
        List<GoodsboxBean> getSelectGoodsboxItemList();

        List<GoodsboxUnloadParam.PackageNoBean> getScanGoodsboxItemList();

        void clearOrderBarNoEt();

        void unloadSucess();

        void playErrorSound();

        void playSuccess(String mode);

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View> {

        void arrivedPackage();

        void selectPackageForSign(String mVoyageId);
    }
}
