/*
 * Builds the data for a home screen menu and tells a view when to show it. It layers that work
 * over a base presenter that also receives a scan manager and a broadcast receiver. The view
 * triggers getMenuListData, which only asks the view to display the menu. The grouped entries come
 * from getHomeMenuBeans, which creates a fresh nested list of headings and menu items on every
 * call. One item is added only when the device model reported by MobileUtil is exactly "N5".
 */
package com.prironor.main.modulemain.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.contract.MainHomeNewContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Works with MainHomeNewContract.View. It keeps its own references to that view and its context
 * beside whatever the base class holds from the same constructor arguments.
 */
public class MainHomeNewPresenter extends BaseScanPresenter<MainHomeNewContract.View> implements MainHomeNewContract.Presenter {

    /**
     * Same view passed to the constructor. getMenuListData calls back into it, so it must be set
     * before any contract method is used.
     */
    private MainHomeNewContract.View mView;
    /**
     * Read from the view once at construction. No method shown here reads it again.
     */
    private Context mContext;

    public MainHomeNewPresenter(MainHomeNewContract.View view, ScanManager scanManager, BroadcastReceiver scanReceiver) {
        // The base presenter is given the view's context rather than the view itself, together
        // with the scan collaborators unchanged. The view must therefore already return a usable
        // context when the presenter is built.
        super(view.getContext(), scanManager, scanReceiver);
        mView = view;
        mContext = mView.getContext();
    }

    /**
     * Loads no data and passes none. It only tells the view to show its menu list, leaving the
     * view to fetch the entries itself.
     */
    @Override
    public void getMenuListData() {
        mView.showMenuList();
    }

    /**
     * Creates eight item lists, each a group, then wraps each non-empty one in a HomeMenuBean with
     * a heading. Every item holds a title, a mipmap icon, a code string and a route path. Nothing
     * is cached, so each call allocates new lists that a caller may change without affecting later
     * calls. Counted from the shown entries, the groups hold 10, 15, 5, 11, 3, 5, 5 and 5 items in
     * display order. That totals 59 items, or 60 on an N5.
     */
    public List<HomeMenuBean> getHomeMenuBeans() {
        // Outer result, one HomeMenuBean per group, in the order the groups are added at the end
        // rather than the order the item lists are declared.
        List<HomeMenuBean> homeMenuBeans = new ArrayList<>();

        // First group, shown under the 运单管理 heading. Items appear in the order they are added
        // here.
        List<HomeMenuChildBean> homeMenuChildBeans1 = new ArrayList<>();
        homeMenuChildBeans1.add(new HomeMenuChildBean("运单管理", R.mipmap.main_home_order_query, MenuPressionStatus.ORDER_MODIFY.toString(), "/order/OrderQueryActivity"));
        homeMenuChildBeans1.add(new HomeMenuChildBean("改单申请", R.mipmap.main_home_modify_order_apply, MenuPressionStatus.ORDER_EDIT_APPLY.toString(), "/order/OrderModifyApplyListActivity"));
        // 运单录入 and 快运/项目录入 share one route but carry different codes. Only the code, not the
        // route, tells them apart.
        homeMenuChildBeans1.add(new HomeMenuChildBean("运单录入", R.mipmap.main_home_order_input, MenuPressionStatus.ORDER_INPUT.toString(), "/order/OrderInputWebViewActivity"));
        homeMenuChildBeans1.add(new HomeMenuChildBean("订单管理", R.mipmap.main_home_order_confirm, MenuPressionStatus.PREORDER_MANAGE.toString(), "/preorder/PreOrderQueryActivity"));
        homeMenuChildBeans1.add(new HomeMenuChildBean("订单清点", R.mipmap.main_home_order_confirm, MenuPressionStatus.PREORDER_STOCK_CHECK.toString(), "/preorder/PreOrderStockCheckActivity"));
        homeMenuChildBeans1.add(new HomeMenuChildBean("快运/项目录入", R.mipmap.main_home_order_input, MenuPressionStatus.ORDER_INPUT_EXPREE.toString(), "/order/OrderInputWebViewActivity"));
        homeMenuChildBeans1.add(new HomeMenuChildBean("作废记录", R.mipmap.main_home_obsolete_order, MenuPressionStatus.OBSOLETE_ORDER_RECORD.toString(), "/order/ObsoleteOrderQueryActivity"));
        homeMenuChildBeans1.add(new HomeMenuChildBean("反结算管理", R.mipmap.main_home_reverse, MenuPressionStatus.REVERSE_MANAGE.toString(), "/reverse/ReverseOrderListActivity"));
        // From here on some items give their code as a literal dotted string in the slot otherwise
        // filled by MenuPressionStatus.toString(). Both forms end up as plain strings in the bean.
        homeMenuChildBeans1.add(new HomeMenuChildBean("弃货管理",R.mipmap.main_home_renounce,"Z.01.16","/renounce/RenounceOrderListActivity"));
        homeMenuChildBeans1.add(new HomeMenuChildBean("退货管理",R.mipmap.main_home_return,"Z.01.22","/return/ReturnOrderListActivity"));

        // Second group, 运输管理, the largest at 15 items.
        List<HomeMenuChildBean> homeMenuChildBeans2 = new ArrayList<>();
        homeMenuChildBeans2.add(new HomeMenuChildBean("货箱运输", R.mipmap.main_home_container_transport, MenuPressionStatus.GOODS_BOX_MANAGE.toString(), "/transfer/TransferGoodsBoxListActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("派车管理", R.mipmap.main_home_transport_manage,"Z.01.02.11","/transport/TransportQueryActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("发车出库", R.mipmap.main_home_voyage_load,"Z.01.02","/voyageload/VoyageLoadListActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("到货入库", R.mipmap.main_home_delivery_manage,"Z.01.04","/arriveVoyage/ArriveSignActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("到货通知", R.mipmap.main_home_delivery_inform,"",""));
        homeMenuChildBeans2.add(new HomeMenuChildBean("分拨入库", R.mipmap.main_home_delivery_manage,"Z.01.01.09","/allot/ScanAllotActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("客户签收", R.mipmap.main_home_signin, MenuPressionStatus.CUSTOMER_SIGNIN.toString(), "/customerSign/CustomerSignNewActivity"));
        // 派送任务 and 派送确认 both use DISPATCH_DELIVERY, so a code is not unique across items. Only the
        // route separates these two.
        homeMenuChildBeans2.add(new HomeMenuChildBean("派送任务", R.mipmap.main_home_delivery_task, MenuPressionStatus.DISPATCH_DELIVERY.toString(), "/dispatch/DeliveryTaskActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("派送确认", R.mipmap.main_home_delivery_confirmation, MenuPressionStatus.DISPATCH_DELIVERY.toString(), "/dispatch/DeliveryConfirmationActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("转货签收", R.mipmap.main_home_transfer_signin, MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString(), "/transferSettle/TransferSettleQueryActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("转货管理", R.mipmap.main_home_transfer_manage, MenuPressionStatus.TRANSFER_SETTLE_MANAGE.toString(), "/transferSettle/TransferSettleMainActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("接货任务",R.mipmap.main_home_recv_task,"Z.01.20.01","/recv/RecvTaskListActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("接货确认",R.mipmap.main_home_recv_confirm,"Z.01.20.02","/recv/RecvConfirmListActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("货箱卸车",R.mipmap.main_home_goodsbox_unload,"Z.01.04.12","/arriveVoyage/GoodsBoxUnloadActivity"));
        homeMenuChildBeans2.add(new HomeMenuChildBean("车辆签到",R.mipmap.main_home_vehicle_signin,"Z.01.26","/transport/TransportVehicleSignInActivity"));

        // Third group, displayed as 库存管理, yet added to the result after the collection group built
        // from list 7.
        List<HomeMenuChildBean> homeMenuChildBeans3 = new ArrayList<>();
        // 发货盘点 and 到货盘点 open the same route and differ only by STOCK_SEND versus STOCK_ARRIVE in
        // the code slot.
        homeMenuChildBeans3.add(new HomeMenuChildBean("发货盘点", R.mipmap.main_home_stocking, MenuPressionStatus.STOCK_SEND.toString(), "/stock/StockCheckListActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("到货盘点", R.mipmap.main_home_stocking, MenuPressionStatus.STOCK_ARRIVE.toString(), "/stock/StockCheckListActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("移库入库", R.mipmap.main_home_cargo_tranfer, MenuPressionStatus.MOVE_WAREHOUSE_MANAGER.toString(), "/move/MoveWarehouseActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("异常上报", R.mipmap.main_home_question_order,"Z.01.10.01","/base/BaseExceptionActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("无主货", R.mipmap.main_home_noowner_goods, MenuPressionStatus.NO_MASTER_GOODS.toString(), "/nomaster/NoMasterManagerActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("取消转货", R.mipmap.main_home_cancel_transfer, MenuPressionStatus.TRANSFER_SETTLE_CANCEL.toString(), "/transferSettle/CancelTransOrderActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("理赔管理",R.mipmap.main_home_claim,MenuPressionStatus.CLAIM_MANAGE.toString(),"/claim/ClaimOrderListActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("偷重偷方", R.mipmap.main_home_weight_volume, MenuPressionStatus.WEIGHT_VOLUME_MANAGER.toString(), "/weightVolumeManager/WeightVolumeManagerActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("库位管理", R.mipmap.main_home_warehouse_location, MenuPressionStatus.WAREHOUSE_LOCATION_MANAGER.toString(), "/warehouseLocation/WarehouseLocationActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("装卸组", R.mipmap.main_home_leader_group, MenuPressionStatus.LEADER_GROUP_MANAGER.toString(), "/addLeaderGroupManager/AddLeaderGroupActivity"));
        homeMenuChildBeans3.add(new HomeMenuChildBean("仲裁管理",R.mipmap.main_home_arbitrate,"Z.01.23","/arbitrate/ArbitrateSearchActivity"));

        // Fourth group, 预付管理, with three items. 账户管理 and 充值管理 reuse the order query icon.
        List<HomeMenuChildBean> homeMenuChildBeans4 = new ArrayList<>();
        homeMenuChildBeans4.add(new HomeMenuChildBean("预付管理",R.mipmap.main_home_pre_pay, MenuPressionStatus.PRE_PAY_MANAGE.toString(),"/prepay/PrePayManageActivity"));
        homeMenuChildBeans4.add(new HomeMenuChildBean("账户管理",R.mipmap.main_home_order_query, MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString(),"/report/ReportActivity"));
        homeMenuChildBeans4.add(new HomeMenuChildBean("充值管理",R.mipmap.main_home_order_query, MenuPressionStatus.PRE_PAY_CREDIT_MANAGE.toString(),"/report/PrepayCreditManageActivity"));

        // Fifth group, shown under 财务. All five items share one icon and have literal codes.
        List<HomeMenuChildBean> homeMenuChildBeans5 = new ArrayList<>();
        homeMenuChildBeans5.add(new HomeMenuChildBean("代收款转账单", R.mipmap.main_home_payment,"Z.05.01","/payment/PaymentManageActivity"));
        homeMenuChildBeans5.add(new HomeMenuChildBean("网点结算单", R.mipmap.main_home_payment,"Z.05.02","/deptstatement/DeptStatementSearchActivity"));
        homeMenuChildBeans5.add(new HomeMenuChildBean("垫付费支付", R.mipmap.main_home_payment,"Z.05.03","/amountpay/AmountDffSearchActivity"));
        homeMenuChildBeans5.add(new HomeMenuChildBean("月结运单结算", R.mipmap.main_home_payment,"Z.05.05","/amountpay/OrderAmountSettleSearchActivity"));
        homeMenuChildBeans5.add(new HomeMenuChildBean("部门回款单", R.mipmap.main_home_payment,"Z.05.06","/deptPayment/DeptPaymentSearchActivity"));

        // Sixth group, 客服. 收货人管理 and 发货人管理 open the same route and differ only by code.
        List<HomeMenuChildBean> homeMenuChildBeans6 = new ArrayList<>();
        homeMenuChildBeans6.add(new HomeMenuChildBean("客户回访", R.mipmap.main_home_customer_visit,"Z.04.01","/customerVisit/CustomerVisitSearchActivity"));
        homeMenuChildBeans6.add(new HomeMenuChildBean("放货管理", R.mipmap.main_home_modify_order_apply, "Z.04.02" ,"/orderFree/OrderFreeSearchActivity"));
        // Same screen as the next item. The code string is the only value that distinguishes
        // receiver from sender here.
        homeMenuChildBeans6.add(new HomeMenuChildBean("收货人管理", R.mipmap.main_home_customer_monry, "Z.04.03.01", "/customer/CustomerMoneyListActivity"));
        homeMenuChildBeans6.add(new HomeMenuChildBean("发货人管理", R.mipmap.main_home_customer_monry, "Z.04.03.02", "/customer/CustomerMoneyListActivity"));
        homeMenuChildBeans6.add(new HomeMenuChildBean("客户信息", R.mipmap.main_home_customer_monry,"Z.04.04","/customerVip/CustomerSearchActivity"));

        // Seventh group, 收款管理. The conditional block below may append to it, and it is placed
        // third in the result.
        List<HomeMenuChildBean> homeMenuChildBeans7 = new ArrayList<>();
        homeMenuChildBeans7.add(new HomeMenuChildBean("提货收款", R.mipmap.main_home_delivery_receipt, MenuPressionStatus.DELIVERY_RECEIPT.toString(), "/pay/OrderSearchActivity"));
        homeMenuChildBeans7.add(new HomeMenuChildBean("待支付", R.mipmap.main_home_pending_payment, MenuPressionStatus.PENDING_PAYMENT.toString(), "/pay/PendingPaymentActivity"));
        homeMenuChildBeans7.add(new HomeMenuChildBean("支付助手", R.mipmap.main_home_payment_assistant, MenuPressionStatus.PAYMENT_ASSISTANT.toString(), "/pay/PaymentAssistantActivity"));
        homeMenuChildBeans7.add(new HomeMenuChildBean("历史订单", R.mipmap.main_home_history_payment, MenuPressionStatus.HISTORY_PAYMENT.toString(), "/pay/PaymentHistoryActivity"));
        homeMenuChildBeans7.add(new HomeMenuChildBean("POS抵现", R.mipmap.main_home_pos_arrived, MenuPressionStatus.POS_ARRIVED.toString(), "/pay/posArrivedActivity"));

        // Eighth group, 物资管理, added last.
        List<HomeMenuChildBean> homeMenuChildBeans8 = new ArrayList<>();
        homeMenuChildBeans8.add(new HomeMenuChildBean("物资发放", R.mipmap.main_home_material_recipients,"Z.01.25.01","/materialManage/AidRecipientsActivity"));
        homeMenuChildBeans8.add(new HomeMenuChildBean("物资回收", R.mipmap.main_home_material_recovery,"Z.01.25.02","/materialManage/MaterialsRecoveryActivity"));
        homeMenuChildBeans8.add(new HomeMenuChildBean("物资异常", R.mipmap.main_home_material_exception_reporting,"Z.01.25.03","/materialManage/ExceptionReportingActivity"));
        homeMenuChildBeans8.add(new HomeMenuChildBean("物资交换", R.mipmap.main_home_material_shared,"Z.01.25.04","/materialManage/SuppliesSharedActivity"));
        homeMenuChildBeans8.add(new HomeMenuChildBean("物资授权", R.mipmap.main_home_material_authorize,"Z.01.25.05","/materialManage/MaterialAuthorizeActivity"));

        // The POS assistant is only offered on N5 terminals
        if (MobileUtil.getMobileModel().equals("N5")) {
            // Appended after 历史订单's sibling items, so on an N5 this group ends with POS助手 and
            // holds six items instead of five. It reuses the HISTORY_PAYMENT code. The model check
            // is a case-sensitive exact match.
            homeMenuChildBeans7.add(new HomeMenuChildBean("POS助手", R.mipmap.main_home_pos_assistant, MenuPressionStatus.HISTORY_PAYMENT.toString(), "/pay/PosAssistantActivity"));
        }
        // Each group is added only when its list has items. An empty list would leave out both the
        // heading and its HomeMenuBean instead of producing an empty section.
        if (homeMenuChildBeans1.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("运单管理", homeMenuChildBeans1));
        }
        if (homeMenuChildBeans2.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("运输管理", homeMenuChildBeans2));
        }
        // Group 7 is placed here, between transport and inventory. Moving this block changes the
        // order of sections the view receives.
        if (homeMenuChildBeans7.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("收款管理", homeMenuChildBeans7));
        }
        if (homeMenuChildBeans3.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("库存管理", homeMenuChildBeans3));
        }
        if (homeMenuChildBeans4.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("预付管理", homeMenuChildBeans4));
        }
        if (homeMenuChildBeans5.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("财务", homeMenuChildBeans5));
        }
        if (homeMenuChildBeans6.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("客服", homeMenuChildBeans6));
        }
        if (homeMenuChildBeans8.size() > 0) {
            homeMenuBeans.add(new HomeMenuBean("物资管理",homeMenuChildBeans8));
        }
        // Holds up to eight HomeMenuBean entries in the order added above: 运单管理, 运输管理, 收款管理, 库存管理,
        // 预付管理, 财务, 客服, 物资管理.
        return homeMenuBeans;
    }

}
