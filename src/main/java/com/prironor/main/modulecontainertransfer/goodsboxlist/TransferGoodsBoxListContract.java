/*
 * Pairs the goods box list screen with its presenter: the view supplies the query and shows rows,
 * totals and department suggestions, while the presenter runs the list, delete, unlock,
 * destination lookup and print work.
 */
package com.prironor.main.modulecontainertransfer.goodsboxlist;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulecontainertransfer.entity.bean.GoodsBoxListBean;
import com.prironor.main.modulecontainertransfer.entity.param.GetGoodsBoxListParam;

import java.util.List;

public interface TransferGoodsBoxListContract {
    interface View extends IBaseView {
        void showGoodsBoxList(List<GoodsBoxListBean> goodsBoxListBeans, int total);
        void afterLockedPackageOption();
        void afterDeleteOption();
        GetGoodsBoxListParam getGoodsBoxListParam();
        void refreshDate();
        void setViewDiscDeptName(List<String> discPlaceNames);

        /**
         * Ends the pull-down or load-more state when the list request fails.
         */
        void endRefreshing();


    }
    /**
     * Results come back through View callbacks such as showGoodsBoxList, setViewDiscDeptName and
     * afterDeleteOption.
     */
    interface Presenter extends IBasePresenter<TransferGoodsBoxListContract.View> {
        void getGoodsBoxList();
        void deleteGoodsBox(String ID);
        void getDiscDeptNameByQry(String discPlaceName);
        void unLockedPackage(String packageId);
        void selectPackageForPrint(String json);
    }


}
