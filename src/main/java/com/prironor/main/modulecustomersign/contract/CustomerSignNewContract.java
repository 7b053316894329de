package com.prironor.main.modulecustomersign.contract;

import com.prironor.main.core.presenter.IBasePresenter;
import com.prironor.main.core.ui.IBaseView;
import com.prironor.main.modulebase.entity.bean.PaymentParamBean;
import com.prironor.main.modulecustomersign.entity.bean.SignOrderBean;
import com.prironor.main.modulecustomersign.entity.param.AddSignOrderParam;
import com.prironor.main.modulecustomersign.entity.param.QuerySignOrderParam;

import java.util.List;

/**
 * Contract for the customer sign screen. The presenter pulls query conditions and selected orders
 * from the View instead of taking them as arguments.
 */
public interface CustomerSignNewContract {

    /**
     * Presenter bound to a View through IBasePresenter. For signGroup, print and printBatch, the
     * boolean flags choose between a preset behavior and prompting the user, as their docs
     * describe.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 客户签收
         *
         * @param isReceipt
         */
        void signGroup(boolean isReceipt, boolean isPop);

        /**
         * 按条件获取签收单列表，默认获取待签收单条件
         */
        void getSignOrderList();

        /**
         * 打印订单
         *
         * @param isPrintSend boolean true默认设置打印，false弹出选择框
         */
        void print(boolean isPrintSend);

        /**
         * 批量打印
         *
         * @param print
         */
        void printBatch(boolean print);

        /**
         * 获取支付参数
         *
         * @param orderNo
         * @param payType
         * @param id
         */
        void getPaymentParam(String orderNo, String payType, String id);

        /**
         * 取消签收
         *
         * @param orderId
         * @param signinId
         */
        void unSign(String orderId,String signinId);
    }

    /**
     * The presenter reads these getters at the moment it acts, so they must reflect the current
     * selection and filter whenever a presenter method runs.
     */
    interface View extends IBaseView {

        /**
         * 签收成功，清除选单列表
         */
        void signOrderFinish();

        /**
         * 取消签收成功
         */
        void refuseSignOrderList();

        /**
         * 返回查询条件
         *
         * @return QuerySignOrderParam 查询条件
         */
        QuerySignOrderParam getSignOrderParam();

        /**
         * 返回批量签收的订单列表
         *
         * @return List<AddSignOrderParam>
         */
        List<AddSignOrderParam> getListSignOrderParams();

        /**
         * 返回选中的订单列表
         *
         * @return List<SignOrderBean> 签收单列表
         */
        List<SignOrderBean> selectSignOrderList();

        /**
         * 打印当前订单
         *
         * @param systrm
         */
        void showSystrm(PaymentParamBean systrm);

        /**
         * 返回签收单列表
         *
         * @param signOrderList 签收单列表
         * @param page          查询签收单列表页数
         */
        void showSignOrderList(List<SignOrderBean> signOrderList, int page);

        /**
         * 弹出选择支付方式框
         *
         * @param orderNo
         * @param id
         */
        void showSelectPayTypeDialog(String orderNo, String id);

        /**
         * 返回选择的请单
         */
        SignOrderBean getSelectSignOrder();
    }

}
