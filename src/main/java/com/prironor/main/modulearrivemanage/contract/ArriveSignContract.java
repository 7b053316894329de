/*
 * Declares the arrive-sign screen as a nested View and Presenter pair, with Presenter bound to
 * View through IBasePresenter<View>. Presenter methods take scanned or typed order bar numbers,
 * order numbers and voyage numbers, and View methods take back lists, totals, sounds and check
 * results. Data also flows the other way: getArriveSignItemList and getArriveSignParam let the
 * presenter pull the current list and the request parameters from the screen.
 */
package com.prironor.main.modulearrivemanage.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignItemBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveSignTotalInfoBean;
import com.prironor.main.modulearrivemanage.entity.bean.ArriveVoyageBean;
import com.prironor.main.modulearrivemanage.entity.param.ArriveSignParam;

import java.util.List;

public interface ArriveSignContract {

    interface View extends IBaseView{
        void vailedManualOrderBarNoResult(String isReturn);
        void clearOrderBarNoEt();
        void playErrorSound();
        void setViewVoyage(List<ArriveVoyageBean> selectedVoyageNoBeanList);
        void playSuccess(String msg);
        List<ArriveSignItemBean> getArriveSignItemList();
        void setTotalInfoBean(ArriveSignTotalInfoBean totalInfoBean);
        /**
         * The page number travels with each list; this contract does not fix which value means the
         * first page.
         */
        void showArriveSignItemList(List<ArriveSignItemBean> data,int pageNo);

        void showCheckOrderResult(boolean isDiffrent,String message);

        ArriveSignParam getArriveSignParam();

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();
    }

    interface Presenter extends IBasePresenter<View>{
        void vailedManualOrderBarNo(String orderBarNo);
        void selectVoyageByBarcodeNo(String voyageNo);
        void getOrderSignList();
        void arriveSign();
        void arriveSignNew(String orderBarNo);// 批量扫描
        void arriveFinish();
        void getArriveVoyageList(String voyageNo);
        void selectOrderHdrByOrderNo(String orderNo);
        void buildManualOrderBarNoRoute(String orderNo);

        void checkIsOrderStock(String orderNo);

        void arrivedSignCheckByOrderNo(String voyageId,String orderNo,int dlvrDeptNo);// 到达签收校验

    }

}
