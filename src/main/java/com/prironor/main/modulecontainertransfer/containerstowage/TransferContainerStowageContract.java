/*
 * Pairs the container-stowage screen with its presenter. The presenter queries packages, waybills
 * and totals, and loads, unloads, locks and prints. It reports each outcome back through the View
 * callbacks, and reads the screen's current waybill list through getPackageOrderList.
 */
package com.prironor.main.modulecontainertransfer.containerstowage;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageHdrBean;
import com.prironor.main.modulecontainertransfer.entity.bean.PackageOrderBean;

import java.util.List;

/**
 * 描    述：集卡转运-集装箱装箱
 */


public interface TransferContainerStowageContract {

    interface View extends IBaseView {

        void showOrderListInPackage(List<PackageOrderBean> bean);

        void showPackageInfo(List<GoodsBoxListBean> bean);

        void setTotalInfo(PackageHdrBean bean);

        void unLoadPackageSuccess();

        /**
         * Receives the totals returned by a load request, whereas setTotalInfo receives the totals
         * from list queries.
         */
        void setTotalInfoUpdate(PackageHdrBean bean);

        /**
         * Returns the live list the screen shows. The presenter reads its selection flags before
         * loading, and reorders the list in place after a successful load.
         */
        List<PackageOrderBean> getPackageOrderList();

        void playSuccess();

        void playErrorSound(String errorMessage);

        /**
         * Called once the server accepts the unload, with the same waybill that was passed to
         * unLoadPackageInfo.
         */
        void afterUnLoadFromPackage(PackageOrderBean bean);

        void afterLoadToPackage();

    }

    interface Presenter extends IBasePresenter<TransferContainerStowageContract.View> {

        void getPackageList();

        // 获取运单待装数和已装数
        void getOrderToLoadAndLoadedByPackageId(String packageId);

        void getLoadedInfoByPackageId(String packageId);

        void getOrderLoadedByPackageId(String packageId);

        // 装箱
        void loadToPackage(String packageId, String orderBarNos);
        // 卸货
        void unLoadPackageInfo(String packageId, PackageOrderBean bean);
        // 扫描运单 卸货
        void unLoadPackageInfoByScan(String packageId, String orderId);
        // 封箱
        void lockedPackage(String packageId, String orderBarNos);

        boolean isLockedPackage(List<HomeMenuPerissionBean> list);
        // 查询箱并打印
        void selectPackageForPrint(String packageId);

    }


}
