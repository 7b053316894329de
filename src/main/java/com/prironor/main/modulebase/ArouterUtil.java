/*
 * Holds the route path strings used to open screens, one public static final String per screen,
 * each written as "/group/Name". The class has no methods and no state; callers just read a
 * constant as a navigation target. Every value is a compile-time constant, so Java copies it into
 * each caller's bytecode, and an edited value only takes effect in modules that are recompiled. No
 * two constants share a value. The first segment groups related screens, but one feature's screens
 * are sometimes split across several groups, and a group can reappear under more than one heading.
 */
package com.prironor.main.modulebase;

/**
 * 路由路径地址
 */
public class ArouterUtil {

    //主页面 --------------------------------------------------------------
    public static final String MAIN_MAIN = "/main/MainMenuActivity";
    /**
     * Shares the /main group with MAIN_MAIN but names a different screen, so the two constants are
     * not interchangeable.
     */
    public static final String MAIN_MAIN_NEW = "/main/MainMenuNewActivity";
    public static final String MAIN_LOGIN = "/main/LoginActivity";
    /**
     * MAIN_LOGIN and MAIN_LOGIN_CHECK differ only in the screen segment; both stay in the /main
     * group.
     */
    public static final String MAIN_LOGIN_CHECK = "/main/LoginCheckActivity";

    //地图搜索页面 --------------------------------------------------------------
    public static final String MAP_SEARCH_LOCATION_SUGGEST = "/map/LocationSuggestActivity";
    /**
     * All four map constants use the /map group, and the suggest, customer and dept variants each
     * name their own screen rather than reusing the plain location path.
     */
    public static final String MAP_SEARCH_LOCATION = "/map/LocationActivity";
    public static final String MAP_SEARCH_LOCATION_CUSTOMER = "/map/LocationCustomerActivity";
    public static final String MAP_SEARCH_LOCATION_DEPT = "/map/LocationDeptActivity";

    //运力管理页面 -------------------------------------------------------------
    public static final String TRUCK_QUERY = "/truckdriver/TruckListActivity";
    /**
     * TRUCK_QUERY, DRIVER_QUERY and TRANSPORT_COST all share the /truckdriver group.
     */
    public static final String DRIVER_QUERY = "/truckdriver/DriverListActivity";
    public static final String TRANSPORT_COST = "/truckdriver/TransportCostListActivity";

    //收货模块 ----------------------------------------------------------------
    public static final String RECV_GOODS_TASK = "/recv/RecvTaskListActivity";
    /**
     * Both receiving constants use the /recv group, and each names its own list screen.
     */
    public static final String RECV_GOODS_CONFIRM = "/recv/RecvConfirmListActivity";

    //回单流转 ----------------------------------------------------------------
    public static final String RECEIPT_LIST = "/receipt/ReceiptAcceptListActivity";

    //中转查询 ----------------------------------------------------------------
    public static final String TMS_TRANSFER_GOODS_BOX_LIST = "/transfer/TransferGoodsBoxListActivity";

    //部门回款 -------------------------------------------------------------------
    public static final String DEPT_PAYMENT = "/deptPayment/DeptPaymentSearchActivity";
    //待审核回款记录 --------------------------------------------------------------------
    public static final String PAY_IN_AUDIT_LIST = "/deptPayment/PayInAuditListActivity";
    /**
     * Uses the lower-case /deptstatement group, separate from /deptPayment above; Java strings are
     * case-sensitive, so a differently cased spelling would be a different value.
     */
    public static final String DEPT_STATEMENT = "/deptstatement/DeptStatementSearchActivity";


    //移库页面 -------------------------------------------------------------------
    public static final String MOVE_WAREHOUSE = "/move/MoveWarehouseActivity";
    /**
     * The log screen sits in /moveWarehouse while MOVE_WAREHOUSE uses /move, so these two related
     * paths have different group segments.
     */
    public static final String MOVE_WAREHOUSE_LOG = "/moveWarehouse/MoveWarehouseLogActivity";

    /**
     * Has its own /warehouseLocation group, apart from both move groups.
     */
    public static final String WAREHOUSE_LOCATION_MANAGER = "/warehouseLocation/WarehouseLocationActivity";

    //异常处理模块 ------------------------------------------------------------------
    public static final String ORDER_ERROR_ADD = "/orderError/OrderErrorAddActivity";
    /**
     * The add and manage screens for order errors share the /orderError group.
     */
    public static final String ORDER_ERROR_MANAGE = "/orderError/OrderErrorManageListActivity";

    /**
     * The group segment begins with "add" while the constant name does not; callers get whatever
     * screen the value names, whatever the constant is called.
     */
    public static final String LEADER_GROUP_MANAGER = "/addLeaderGroupManager/AddLeaderGroupActivity";

    public static final String VEHICLE_UNLOCK_MANAGER = "/vehicleUnlockManager/VehicleUnlockActivity";

    /**
     * Like the two constants above it, this one has a group of its own named after the manager
     * screen.
     */
    public static final String WEIGHT_VOLUME_MANAGER = "/weightVolumeManager/WeightVolumeManagerActivity";

    //销退管理 ----------------------------------------------------------------------
    public static final String RETURN_MANAGE = "/return/ReturnOrderListActivity";
    /**
     * REVERSE_MANAGE lives in /reverse, separate from RETURN_MANAGE's /return group, although both
     * name order-list screens.
     */
    public static final String REVERSE_MANAGE = "/reverse/ReverseOrderListActivity";

    //货物索赔 -----------------------------------------------------------------------
    public static final String CLAIM_MANAGE = "/claim/ClaimOrderListActivity";

    /**
     * Declared under the claim heading but placed in its own /renounce group.
     */
    public static final String RENOUNCE_MANAGE = "/renounce/RenounceOrderListActivity";

    //网点库存 ----------------------------------------------------------------------
    public static final String STOCK_SEND = "/stock/StockCheckListActivity";
    //交货回单 ----------------------------------------------------------------------
    public static final String DELIVERY_RECEIPT = "/pay/OrderSearchActivity";
    //历史缴款记录 --------------------------------------------------------------------
    public static final String HISTORY_PAYMENT = "/pay/PaymentHistoryActivity";
    //缴款助手 -----------------------------------------------------------------------
    public static final String PAYMENT_ASSISTANT = "/pay/PaymentAssistantActivity";
    //待缴款总额 -----------------------------------------------------------------------
    public static final String PENDING_PAYMENT = "/pay/PendingPaymentActivity";
    //POS机助手 -----------------------------------------------------------------------
    public static final String POS_ASSISTANT = "/pay/PosAssistantActivity";
    /**
     * Shares the /pay group with the payment and POS screens around it; POS_ARRIVED just below
     * spells its screen segment with a lower-case p.
     */
    public static final String CASHIER_ACTIVITY = "/pay/CashierActivity";
    //POS机到账页面 --------------------------------------------------------------------
    public static final String POS_ARRIVED = "/pay/posArrivedActivity";
    /**
     * Opens a screen in /base, the same group as TRANSPORT_CLOUD_PRINT and BASE_PREVIEW_PHOTO
     * further down.
     */
    public static final String BASE_ORDER_EXCEPTION = "/base/BaseExceptionActivity";
    /**
     * The lower-case /nomaster segment forms a group of its own.
     */
    public static final String NO_MASTER = "/nomaster/NoMasterManagerActivity";
    /**
     * The constant name speaks of prepay accounts, while the value targets /report/ReportActivity;
     * the value decides which screen opens.
     */
    public static final String PRE_PAY_ACCOUNT_MANAGE = "/report/ReportActivity";
    /**
     * Sits in /report with PRE_PAY_ACCOUNT_MANAGE, not in the /prepay group that PRE_PAY_MANAGE
     * uses.
     */
    public static final String PRE_PAY_CREDIT_MANAGE = "/report/PrepayCreditManageActivity";
    //退货 -----------------------------------------------------------------------
    public static final String RETURN_GOODS = "/stock/ReturnGoodsActivity";

    //预收款管理 -----------------------------------------------------------------------------
    public static final String PRE_PAY_MANAGE = "/prepay/PrePayManageActivity";

    //回单发送列表 -----------------------------------------------------------------------------
    public static final String RECEIPT_SEND_LIST = "/receipt/ReceiptSendListActivity";

    //订单查询 -------------------------------------------------------------------
    public static final String TMS_ORDER_QUERY = "/order/OrderQueryActivity";
    /**
     * The value targets OrderTrackActivity, so the constant name and the screen segment differ.
     */
    public static final String TMS_ORDER_DEATILS = "/order/OrderTrackActivity";
    public static final String TMS_ORDER_MODIFY_APPLY = "/order/OrderModifyApplyActivity";
    /**
     * The modify-apply screen and its list are separate paths within /order.
     */
    public static final String TMS_ORDER_MODIFY_APPLY_LIST = "/order/OrderModifyApplyListActivity";

    //任务管理 --------------------------------------------------------------------------------
    public static final String CREATE_TASK_QUERY = "/dispatchManage/CreateTaskQueryActivity";
    /**
     * The task-management constants use /dispatchManage; the delivery and car-dispatch screens
     * further down use the shorter /dispatch group instead.
     */
    public static final String TASK_ORDER_CREATE = "/dispatchManage/TaskOrderCreateActivity";
    public static final String TASK_MANAGE = "/dispatchManage/TaskManageActivity";

    //任务下发 --------------------------------------------------------------------------------
    public static final String ISSUE_TASK = "/dispatchManage/IssueTaskActivity";

    /**
     * Shares the /claim group with CLAIM_MANAGE, though it is declared far from that heading.
     */
    public static final String CLAIM_APPLY = "/claim/ClaimApplyActivity";
    /**
     * Sits above the pre-arrival heading but shares the /preorder group with the two constants
     * below it.
     */
    public static final String PREORDER_EXTRACT = "/preorder/PreOrderExtractListActivity";
    //预到件管理 ------------------------------------------------------------------------------
    public static final String PREORDER_MANAGE = "/preorder/PreOrderQueryActivity";
    public static final String PREORDER_STOCK_CHECK = "/preorder/PreOrderStockCheckActivity";
    //客户统收统付管理 ------------------------------------------------------------------------------
    public static final String CUSTOMER_MONEY_MANAGE = "/customer/CustomerMoneyListActivity";
    //作废单排查 ---------------------------------------------------------------------------------
    public static final String OBSOLETE_ORDER_QUERY = "/order/ObsoleteOrderQueryActivity";
    //运输卸车确认 ---------------------------------------------------------------------------------
    public static final String TRANSPORT_VEHICLE_SIGNIN = "/transport/TransportVehicleSignInActivity";
    //运输装车查询 ---------------------------------------------------------------------------------
    public static final String TRANSPORT_QUERY = "/transport/TransportQueryActivity";
    public static final String WRITE_OFF_ACCOUNT_LIST = "/receivePay/WriteOffAccountListActivity";
    public static final String CUSTOMER_VISIT = "/customerVisit/CustomerVisitSearchActivity";
    /**
     * Uses /customerVip, a group different from the /customer group of CUSTOMER_MONEY_MANAGE.
     */
    public static final String CUSTOMER_SEARCH = "/customerVip/CustomerSearchActivity";
    /**
     * AMOUNT_DFF_PAY and ORDER_AMOUNT_SETTLE are the only neighbours here that share a group,
     * /amountpay.
     */
    public static final String AMOUNT_DFF_PAY = "/amountpay/AmountDffSearchActivity";
    //仲裁查询(仲裁登记) ------------------------------------------------------------------------------------
    public static final String ARBITRATE_MANAGE = "/arbitrate/ArbitrateSearchActivity";
    public static final String ORDER_ITEM_DESC_MANAGE = "/order/ItemDescManageActivity";
    public static final String ORDER_AMOUNT_SETTLE = "/amountpay/OrderAmountSettleSearchActivity";
    public static final String ORDER_FREE = "/orderFree/OrderFreeSearchActivity";
    public static final String TMS_ORDER_REPRINT = "/order/OrderReprintActivity";
    /**
     * Belongs to /arriveVoyage, the same group as the arrive-voyage constants near the end.
     */
    public static final String CONSIGNMENT_TASK = "/arriveVoyage/ConsignmentTaskActivity";
    public static final String TMS_ORDER_INPUT_NEW = "/order/OrderInputWebViewActivity";
    /**
     * TMS_ORDER_INPUT_NEW and TMS_ORDER_INPUT name different screens in /order; this value's
     * screen segment ends in "Acitivty", exactly as written.
     */
    public static final String TMS_ORDER_INPUT = "/order/OrderInputWebAcitivty";
    public static final String TRANSPORT_CLOUD_PRINT = "/base/TransportCloudPrintActivity";
    /**
     * From here through BUSINESS_CERTIFICATION every constant uses the /juMeng group, including
     * all the Bee order and goods screens.
     */
    public static final String PROJECT_MANAGE = "/juMeng/ProjectManageActivity";
    public static final String BEE_ORDER = "/juMeng/BeeFeatherOrderActivity";
    public static final String BEE_CHANGE_ORDER = "/juMeng/BeeChangeOrderActivity";
    public static final String BEE_GOODS_QUERY = "/juMeng/BeeGoodsQueryActivity";
    public static final String BEE_ORDER_QUERY = "/juMeng/BeeOrderQueryActivity";
    public static final String BEE_CHANGE_GOODS = "/juMeng/BeeGoodsChangeActivity";
    public static final String BEE_CHANGE_GOODS_CONFIRM = "/juMeng/BeeGoodsChangeConfirmActivity";
    public static final String BEE_ORDER_MANAGE_QUERY = "/juMeng/BeeOrderManageQueryActivity";
    public static final String BEE_CHANGE_ORDER_CONFIRM = "/juMeng/BeeChangeOrderConfirmActivity";
    public static final String MERCHANT_MANAGE = "/juMeng/MerchantManageActivity";
    public static final String BUSINESS_CERTIFICATION = "/juMeng/BusinessCertificationActivity";

    /**
     * Has a /print group of its own, apart from TRANSPORT_CLOUD_PRINT in /base.
     */
    public static final String PRINT_PREVIEW = "/print/PrintPreviewActivity";
    public static final String ORDER_DTL_ROUTE = "/order/OrderDtlRouteActivity";
    public static final String ORDER_DELETE_APPLY_QUERY = "/order/OrderDeleteApplyQueryActivity";
    /**
     * ORDER_DELETE_APPLY points at the list screen, while ORDER_DELETE_APPLY_QUERY above it points
     * at the query screen.
     */
    public static final String ORDER_DELETE_APPLY = "/order/OrderDeleteApplyListActivity";
    /**
     * These two material constants come before the materials heading but use the same
     * /materialManage group as the three below it.
     */
    public static final String MATERIAL_AUTHORIZE = "/materialManage/MaterialAuthorizeActivity";
    public static final String MATERIAL_EXCEPTION_REPORTING = "/materialManage/ExceptionReportingActivity";
    //物资管理 ------------------------------------------------------------------------------------
    public static final String MATERIAL_AID_RECIPIENTS = "/materialManage/AidRecipientsActivity";
    public static final String MATERIAL_SUPPLIES_SHARED = "/materialManage/SuppliesSharedActivity";
    public static final String MATERIAL_RECOVERY = "/materialManage/MaterialsRecoveryActivity";
    /**
     * The three TMS_TRANS_SETTLE constants share /transferSettle, which is separate from the
     * /transfer group of TMS_TRANSFER_GOODS_BOX_LIST.
     */
    public static final String TMS_TRANS_SETTLE_CANCEL_TRANSFER = "/transferSettle/CancelTransOrderActivity";
    public static final String TMS_TRANS_SETTLE_MAIN = "/transferSettle/TransferSettleMainActivity";
    public static final String TMS_TRANS_SETTLE_SIGN_QUERY = "/transferSettle/TransferSettleQueryActivity";
    public static final String TMS_CUSTOMER_SIGN = "/customerSign/CustomerSignQueryActivity";
    /**
     * /customerSign holds both a query screen and a separate new screen.
     */
    public static final String TMS_CUSTOMER_SIGN_NEW = "/customerSign/CustomerSignNewActivity";
    /**
     * The /dispatch group here is distinct from the /dispatchManage group of the task-management
     * constants.
     */
    public static final String TMS_DISPATCH_DELIVERY_TASK = "/dispatch/DeliveryTaskActivity";
    public static final String TMS_DISPATCH_DELIVERY_CONFIRMATION = "/dispatch/DeliveryConfirmationActivity";

    /**
     * /voyageload is its own group; TRANSPORT_LOAD_LIST below names another load-list screen,
     * under /transport.
     */
    public static final String TMS_VOYAGE_LOAD_VOYAGE_LOAD_LIST = "/voyageload/VoyageLoadListActivity";
    public static final String TMS_DISPATCH_CAR_SEND_ORDER = "/dispatch/DispatchCarSendOrderActivity";
    public static final String TMS_DISPATCH_CAR_CONFIRM = "/dispatch/DispatchConfirmActivity";
    public static final String TRANSPORT_LOAD_LIST = "/transport/TransportListActivity";
    public static final String TMS_ARRIVE_VOYAGE_LIST = "/arriveVoyage/ArriveVoyageListActivity";
    public static final String TMS_ARRIVE_VOYAGE_GOODS_BOX_UNLOAD = "/arriveVoyage/GoodsBoxUnloadActivity";
    /**
     * The three arrive-voyage constants share /arriveVoyage with CONSIGNMENT_TASK.
     */
    public static final String TMS_ARRIVE_SIGN = "/arriveVoyage/ArriveSignActivity";

    public static final String BASE_PREVIEW_PHOTO = "/base/PreviewPhotoActivity";
    /**
     * Every constant in this block uses /scanner except ALLOC_SCAN, which uses /allot.
     */
    public static final String TEAM_MANAGE = "/scanner/TeamManageActivity";
    public static final String USER_SCAN = "/scanner/UserScanListActivity";
    public static final String ALLOC_SCAN = "/allot/ScanAllotActivity";
    public static final String TEAM_SCAN = "/scanner/TeamScanListActivity";
    public static final String TEAM_SCHEDULE = "/scanner/TeamScheduleActivity";
    public static final String COMMISSION_RATE = "/scanner/CommissionRateListActivity";

    //转账管理 ---------------------------------------------
    public static final String CASH_TO_BANK_LIST = "/payment/CashToBankListActivity";
    /**
     * CASH_TO_BANK_LIST and COD_PAYMENT_MANAGE use /payment, a group distinct from the /pay group
     * of the cashier and POS constants.
     */
    public static final String COD_PAYMENT_MANAGE = "/payment/PaymentManageActivity";
}
