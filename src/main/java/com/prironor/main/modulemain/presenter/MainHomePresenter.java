/*
 * Loads the current user's menu permissions and a set of system image URLs from the server, and
 * builds the fixed tree of home-screen menu groups that pair each entry with a permission code and
 * a route path. Both network methods use the same chain. They create MainService from
 * RetrofitUtil, apply the two RxObservableUtil transformers, and subscribe a BaseObserver bound to
 * the view. Each resulting subscription is handed to the base presenter through addSubscribe.
 * getMenuListData writes the returned permission rows into the local PermissionAccess table before
 * closing its dialog. getHomeMenuBeans makes no call and reads no stored permissions; it only
 * builds objects.
 */
package com.prironor.main.modulemain.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.prironor.libdialog.DialogUtil;
import com.prironor.main.core.Config;
import com.prironor.main.core.http.RetrofitUtil;
import com.prironor.main.core.http.response.BaseResponse;
import com.prironor.main.core.http.rx.BaseObserver;
import com.prironor.main.core.http.rx.RxObservableUtil;
import com.prironor.main.core.presenter.BaseScanPresenter;
import com.prironor.main.core.util.MobileUtil;
import com.prironor.main.core.util.X;
import com.prironor.main.core.util.log.ToastUtil;
import com.prironor.main.core.util.scan.ScanManager;
import com.prironor.main.modulebase.cache.PermissionAccess;
import com.prironor.main.modulebase.entity.bean.HomeMenuPerissionBean;
import com.prironor.main.modulebase.entity.dicts.MenuPressionStatus;
import com.prironor.main.modulemain.R;
import com.prironor.main.modulemain.api.MainService;
import com.prironor.main.modulemain.contract.MainHomeContract;
import com.prironor.main.modulemain.entity.bean.HomeMenuBean;
import com.prironor.main.modulemain.entity.bean.HomeMenuChildBean;
import com.prironor.main.modulemain.entity.bean.SystemImageUrlBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The scan manager and scan receiver are accepted only to pass to BaseScanPresenter; no method in
 * this class touches scanning itself.
 */
public class MainHomePresenter extends BaseScanPresenter<MainHomeContract.View> implements MainHomeContract.Presenter{

    /**
     * Held so that the anonymous observers can call showMenuList and showSystemImageUrl, and so
     * that each BaseObserver can be given the view.
     */
    private MainHomeContract.View mView;
    /**
     * Read from the view once, in the constructor, and used as the host of the progress dialog in
     * getMenuListData, so the view must already have a usable context when the presenter is built.
     */
    private Context mContext;

    /**
     * view.getContext() is called before any field is set, so view must be non-null on entry; the
     * same context is passed to the base class and stored in mContext.
     */
    public MainHomePresenter(MainHomeContract.View view, ScanManager scanManager, BroadcastReceiver scanReveiver) {
        super(view.getContext(), scanManager, scanReveiver);
        this.mView = view;
        this.mContext = mView.getContext();
    }

    /**
     * Fetches the permission rows for the "Android" platform and caches them. The view is told to
     * show the menu only when at least one row comes back.
     */
    @Override
    public void getMenuListData() {
        // The progress dialog opens before the request starts, so it covers the whole round trip.
        // It is dismissed in onNext, on the early return as well as at the end of the success branch.
        DialogUtil.createProgressDialog(mContext,"温馨提示","正在加载...");
        // The scheduler transformer is applied first, then the response handler, and only after
        // both does onNext receive the typed BaseResponse.
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .getHomeMenuList("Android")
                .compose(RxObservableUtil.<BaseResponse<List<HomeMenuPerissionBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<HomeMenuPerissionBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<HomeMenuPerissionBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<HomeMenuPerissionBean>> baseResponse) {
                        // The null test comes before getRows(), so a missing response is caught
                        // without dereferencing it. Zero rows is treated the same way: the user
                        // sees a no-permission toast and the method stops before the table is
                        // touched. The dialog has to be closed here, because the dismiss call at
                        // the end of the success path is skipped.
                        if (baseResponse == null || baseResponse.getRows().size() == 0){
                            ToastUtil.showToast("用户暂无权限，请管理员分配权限");
                            DialogUtil.dismissDialog();
                            return;
                        }

                        List<HomeMenuPerissionBean> menuPerissionSet = new ArrayList<>(baseResponse.getRows());

                        //返回权限之后执行加载页加载主菜单
                        mView.showMenuList();
                        // The view is notified one line above, before this write, so the stored
                        // table may still hold the previous set when showMenuList runs. clearTable
                        // runs before insert, so the new rows replace the old set instead of being
                        // added to it.
                        PermissionAccess access = new PermissionAccess(X.app(),true);
                        access.clearTable();
                        access.insert(baseResponse.getRows());
                        // Closing the dialog last keeps it on screen until the table write has
                        // finished.
                        DialogUtil.dismissDialog();
                    }
                }));
    }

    /**
     * Requests image entries for the "PC" platform through the same service and transformer chain
     * as getMenuListData, but shows no progress dialog.
     */
    @Override
    public void selectSystemImageUrl() {
        addSubscribe(RetrofitUtil.init().create(MainService.class)
                .selectSystemImageUrl("PC")
                .compose(RxObservableUtil.<BaseResponse<List<SystemImageUrlBean>>>rxSchedulerHelper())
                .compose(RxObservableUtil.<List<SystemImageUrlBean>>handleResponseResult())
                .subscribeWith(new BaseObserver<BaseResponse<List<SystemImageUrlBean>>>(mView) {
                    @Override
                    public void onNext(BaseResponse<List<SystemImageUrlBean>> baseResponse) {
                        // The list is presized to the number of rows. There is no empty check
                        // here, so zero rows give an empty list and the view is still notified.
                        List<String> imageUrls = new ArrayList<>(baseResponse.getRows().size());
                        for (SystemImageUrlBean systemImageUrlBean : baseResponse.getRows()){
                            // Each URL is a plain concatenation of Config.baseIp and the row's
                            // relative path, with no separator added. For example, a base of "B/"
                            // and a path of "img/1.png" give "B/img/1.png", so either the base or
                            // the path must carry the slash.
                            imageUrls.add(Config.baseIp+systemImageUrlBean.getImageUrl());
                        }
                        // Called once, after the loop has handled every row.
                        mView.showSystemImageUrl();
                    }
                }));
    }


    /**
     * Builds the complete home menu in memory on each call and returns a new list. Each group is a
     * list of HomeMenuChildBean entries holding a title, an icon resource, a permission code and a
     * route path. Each non-empty group is then wrapped in a HomeMenuBean with its heading. Nothing
     * here filters by the user's permissions; every entry built is returned.
     */
    public List<HomeMenuBean> getHomeMenuBeans() {
        List<HomeMenuBean> menuBeans = new ArrayList<>();

        //一级菜单：运单管理
        List<HomeMenuChildBean> orderMenu = new ArrayList<>();
        // The constructor argument order is title, icon, permission code, route. Titles are not
        // unique across groups: 改单申请 and 订单管理 each appear in more than one group.
        orderMenu.add(new HomeMenuChildBean("运单管理",R.mipmap.main_home_order_query, MenuPressionStatus.ORDER_MODIFY.toString(),"/order/OrderQueryActivity"));
        orderMenu.add(new HomeMenuChildBean("改单申请",R.mipmap.main_home_modify_order_apply,MenuPressionStatus.ORDER_EDIT_APPLY.toString(),"/order/OrderModifyApplyListActivity"));
        // This entry and 快运/项目录入 below share the route /order/OrderInputWebViewActivity and differ
        // only in title and permission code.
        orderMenu.add(new HomeMenuChildBean("运单录入",R.mipmap.main_home_order_input,MenuPressionStatus.ORDER_INPUT.toString(),"/order/OrderInputWebViewActivity"));
        orderMenu.add(new HomeMenuChildBean("订单管理",R.mipmap.main_home_order_confirm,MenuPressionStatus.PREORDER_MANAGE.toString(),"/preorder/PreOrderQueryActivity"));
        orderMenu.add(new HomeMenuChildBean("订单清点",R.mipmap.main_home_order_confirm,MenuPressionStatus.PREORDER_STOCK_CHECK.toString(),"/preorder/PreOrderStockCheckActivity"));
        orderMenu.add(new HomeMenuChildBean("快运/项目录入",R.mipmap.main_home_order_input,MenuPressionStatus.ORDER_INPUT_EXPREE.toString(),"/order/OrderInputWebViewActivity"));
        orderMenu.add(new HomeMenuChildBean("作废记录",R.mipmap.main_home_obsolete_order,MenuPressionStatus.OBSOLETE_ORDER_RECORD.toString(),"/order/ObsoleteOrderQueryActivity"));
        orderMenu.add(new HomeMenuChildBean("反结算管理",R.mipmap.main_home_reverse,MenuPressionStatus.REVERSE_MANAGE.toString(),"/reverse/ReverseOrderListActivity"));
        // From here on, some codes are literal strings rather than MenuPressionStatus values. Both
        // kinds go into the same field, so a mistyped literal is not caught at compile time.
        orderMenu.add(new HomeMenuChildBean("弃货管理",R.mipmap.main_home_renounce,"Z.01.16","/renounce/RenounceOrderListActivity"));
        orderMenu.add(new HomeMenuChildBean("退货管理",R.mipmap.main_home_return,"Z.01.22","/return/ReturnOrderListActivity"));

        //一级菜单：运输管理
        List<HomeMenuChildBean> transportMenu = new ArrayList<>();
        transportMenu.add(new HomeMenuChildBean("货箱运输",R.mipmap.main_home_container_transport,MenuPressionStatus.GOODS_BOX_MANAGE.toString(),"/transfer/TransferGoodsBoxListActivity"));
        transportMenu.add(new HomeMenuChildBean("派车管理",R.mipmap.main_home_transport_manage,"Z.01.02.11","/transport/TransportQueryActivity"));

        transportMenu.add(new HomeMenuChildBean("发车出库",R.mipmap.main_home_voyage_load,"Z.01.02","/voyageload/VoyageLoadListActivity"));
        transportMenu.add(new HomeMenuChildBean("到货入库",R.mipmap.main_home_delivery_manage,"Z.01.04","/arriveVoyage/ArriveSignActivity"));
        // Unlike every other entry in this method, both the permission code and the route are
        // empty strings.
        transportMenu.add(new HomeMenuChildBean("到货通知",R.mipmap.main_home_delivery_inform,"","")); //没有按钮权限
        transportMenu.add(new HomeMenuChildBean("分拨入库",R.mipmap.main_home_delivery_manage, "Z.01.01.09","/allot/ScanAllotActivity"));
        transportMenu.add(new HomeMenuChildBean("客户签收",R.mipmap.main_home_signin,MenuPressionStatus.CUSTOMER_SIGNIN.toString(),"/customerSign/CustomerSignNewActivity"));
        transportMenu.add(new HomeMenuChildBean("派送任务",R.mipmap.main_home_delivery_task,MenuPressionStatus.DISPATCH_DELIVERY.toString(),"/dispatch/DeliveryTaskActivity"));

        // 派送任务 and 派送确认 both use DISPATCH_DELIVERY, so one permission code stands for two entries
        // with different routes.
        transportMenu.add(new HomeMenuChildBean("派送确认",R.mipmap.main_home_delivery_confirmation,MenuPressionStatus.DISPATCH_DELIVERY.toString(),"/dispatch/DeliveryConfirmationActivity"));
        transportMenu.add(new HomeMenuChildBean("转货签收",R.mipmap.main_home_transfer_signin,MenuPressionStatus.TRANSFER_SETTLE_SIGNIN.toString(),"/transferSettle/TransferSettleQueryActivity"));
        transportMenu.add(new HomeMenuChildBean("转货管理",R.mipmap.main_home_transfer_manage,MenuPressionStatus.TRANSFER_SETTLE_MANAGE.toString(),"/transferSettle/TransferSettleMainActivity"));
        transportMenu.add(new HomeMenuChildBean("接货任务",R.mipmap.main_home_recv_task,"Z.01.20.01","/recv/RecvTaskListActivity"));
        transportMenu.add(new HomeMenuChildBean("接货确认",R.mipmap.main_home_recv_confirm,"Z.01.20.02","/recv/RecvConfirmListActivity"));
        transportMenu.add(new HomeMenuChildBean("货箱卸车",R.mipmap.main_home_goodsbox_unload,"Z.01.04.12","/arriveVoyage/GoodsBoxUnloadActivity"));

        transportMenu.add(new HomeMenuChildBean("车辆签到",R.mipmap.main_home_vehicle_signin,"Z.01.26","/transport/TransportVehicleSignInActivity"));
        transportMenu.add(new HomeMenuChildBean("回单发出",R.mipmap.main_home_recv_task,"Z.01.24.01","/receipt/ReceiptSendListActivity"));
        transportMenu.add(new HomeMenuChildBean("回单接收",R.mipmap.main_home_recv_confirm,"Z.01.24.02","/receipt/ReceiptAcceptListActivity"));

        // 托运任务 uses the same icon as 接货确认 and 回单接收; icons are not unique across entries.
        transportMenu.add(new HomeMenuChildBean("托运任务",R.mipmap.main_home_recv_confirm,"Z.01.04.17","/arriveVoyage/ConsignmentTaskActivity"));

        transportMenu.add(new HomeMenuChildBean("回流货扫描",R.mipmap.main_home_return_goods,"Z.01.04.18","/stock/ReturnGoodsActivity"));

        //一级菜单：库存管理
        List<HomeMenuChildBean> stockMenu = new ArrayList<>();
        // The three stock-check entries share one icon and the route
        // /stock/StockCheckListActivity. They differ only in title and in codes Z.01.07.06,
        // Z.01.07.07 and Z.01.07.08.
        stockMenu.add(new HomeMenuChildBean("发货盘点",R.mipmap.main_home_stocking,"Z.01.07.06","/stock/StockCheckListActivity"));
        stockMenu.add(new HomeMenuChildBean("到货盘点",R.mipmap.main_home_stocking,"Z.01.07.07","/stock/StockCheckListActivity"));
        stockMenu.add(new HomeMenuChildBean("库存盘点",R.mipmap.main_home_stocking,"Z.01.07.08","/stock/StockCheckListActivity"));
        stockMenu.add(new HomeMenuChildBean("移库入库",R.mipmap.main_home_cargo_tranfer,MenuPressionStatus.MOVE_WAREHOUSE_MANAGER.toString(),"/move/MoveWarehouseActivity"));
        stockMenu.add(new HomeMenuChildBean("异常管理",R.mipmap.main_home_order_error_manage,"Z.01.10","/orderError/OrderErrorManageListActivity"));
        stockMenu.add(new HomeMenuChildBean("异常上报",R.mipmap.main_home_question_order,"Z.01.10.01","/base/BaseExceptionActivity"));
        stockMenu.add(new HomeMenuChildBean("无主货",R.mipmap.main_home_noowner_goods,MenuPressionStatus.NO_MASTER_GOODS.toString(),"/nomaster/NoMasterManagerActivity"));
        stockMenu.add(new HomeMenuChildBean("取消转货",R.mipmap.main_home_cancel_transfer,MenuPressionStatus.TRANSFER_SETTLE_CANCEL.toString(),"/transferSettle/CancelTransOrderActivity"));
        stockMenu.add(new HomeMenuChildBean("理赔管理",R.mipmap.main_home_claim,MenuPressionStatus.CLAIM_MANAGE.toString(),"/claim/ClaimOrderListActivity"));
        stockMenu.add(new HomeMenuChildBean("偷重偷方",R.mipmap.main_home_weight_volume,MenuPressionStatus.WEIGHT_VOLUME_MANAGER.toString(),"/weightVolumeManager/WeightVolumeManagerActivity"));
        stockMenu.add(new HomeMenuChildBean("库位管理",R.mipmap.main_home_warehouse_location,MenuPressionStatus.WAREHOUSE_LOCATION_MANAGER.toString(),"/warehouseLocation/WarehouseLocationActivity"));
        stockMenu.add(new HomeMenuChildBean("装卸组",R.mipmap.main_home_leader_group,MenuPressionStatus.LEADER_GROUP_MANAGER.toString(),"/addLeaderGroupManager/AddLeaderGroupActivity"));
        stockMenu.add(new HomeMenuChildBean("仲裁管理",R.mipmap.main_home_arbitrate,"Z.01.23","/arbitrate/ArbitrateSearchActivity"));
        stockMenu.add(new HomeMenuChildBean("班组维护",R.mipmap.main_home_team_manage,"Z.04.05", "/scanner/TeamManageActivity"));
        stockMenu.add(new HomeMenuChildBean("排班管理",R.mipmap.main_home_team_schedule,"Z.04.06", "/scanner/TeamScheduleActivity"));
        stockMenu.add(new HomeMenuChildBean("班组扫描统计",R.mipmap.main_home_statistics,"Z.04.07.01", "/scanner/TeamScanListActivity"));
        stockMenu.add(new HomeMenuChildBean("员工扫描统计",R.mipmap.main_home_statistics,"Z.04.08", "/scanner/UserScanListActivity"));
        stockMenu.add(new HomeMenuChildBean("线路提成比例",R.mipmap.main_home_payment,"Z.04.09", "/scanner/CommissionRateListActivity"));

        // 预付款管理
        List<HomeMenuChildBean> prePayMenu = new ArrayList<>();
        prePayMenu.add(new HomeMenuChildBean("预付管理",R.mipmap.main_home_pre_pay,MenuPressionStatus.PRE_PAY_MANAGE.toString(),"/prepay/PrePayManageActivity"));
        // 账户管理 and 充值管理 reuse the order-query icon while routing to screens under /report.
        prePayMenu.add(new HomeMenuChildBean("账户管理",R.mipmap.main_home_order_query,MenuPressionStatus.PRE_PAY_ACCOUNT_MANGER.toString(),"/report/ReportActivity"));
        prePayMenu.add(new HomeMenuChildBean("充值管理",R.mipmap.main_home_order_query,MenuPressionStatus.PRE_PAY_CREDIT_MANAGE.toString(),"/report/PrepayCreditManageActivity"));


        //一级菜单：财务管理
        List<HomeMenuChildBean> financeMenu = new ArrayList<>();
        // Every finance entry uses the same main_home_payment icon and a code under Z.05, told
        // apart only by title, code and route.
        financeMenu.add(new HomeMenuChildBean("代收款转账单",R.mipmap.main_home_payment,"Z.05.01", "/payment/PaymentManageActivity"));
        financeMenu.add(new HomeMenuChildBean("网点结算单",R.mipmap.main_home_payment,"Z.05.02", "/deptstatement/DeptStatementSearchActivity"));
        financeMenu.add(new HomeMenuChildBean("垫付费支付",R.mipmap.main_home_payment,"Z.05.03", "/amountpay/AmountDffSearchActivity"));
        financeMenu.add(new HomeMenuChildBean("月结运单结算",R.mipmap.main_home_payment,"Z.05.05", "/amountpay/OrderAmountSettleSearchActivity"));
        financeMenu.add(new HomeMenuChildBean("部门回款单",R.mipmap.main_home_payment,"Z.05.06", "/deptPayment/DeptPaymentSearchActivity"));
        financeMenu.add(new HomeMenuChildBean("缴款审核",R.mipmap.main_home_payment,"Z.05.07", "/deptPayment/PayInAuditListActivity"));
        financeMenu.add(new HomeMenuChildBean("现金转银行",R.mipmap.main_home_payment,"Z.05.08", "/payment/CashToBankListActivity"));
        financeMenu.add(new HomeMenuChildBean("垫付运费",R.mipmap.main_home_payment,"Z.05.09.01", "/receivePay/WriteOffAccountListActivity"));

        //一级菜单：客户关系
        List<HomeMenuChildBean> customerServiceMenu = new ArrayList<>();
        customerServiceMenu.add(new HomeMenuChildBean("客户回访",R.mipmap.main_home_customer_visit,"Z.04.01","/customerVisit/CustomerVisitSearchActivity"));
        customerServiceMenu.add(new HomeMenuChildBean("放货管理",R.mipmap.main_home_modify_order_apply,"Z.04.02","/orderFree/OrderFreeSearchActivity"));
        customerServiceMenu.add(new HomeMenuChildBean("散户管理",R.mipmap.main_home_customer_monry,"Z.04.03.01","/customer/CustomerMoneyListActivity"));
        customerServiceMenu.add(new HomeMenuChildBean("客户信息",R.mipmap.main_home_customer_monry,"Z.04.04","/customerVip/CustomerSearchActivity"));

        //一级菜单：收款管理
        List<HomeMenuChildBean> alipayMenu = new ArrayList<>();
        alipayMenu.add(new HomeMenuChildBean("提货收款",R.mipmap.main_home_delivery_receipt,MenuPressionStatus.DELIVERY_RECEIPT.toString(),"/pay/OrderSearchActivity"));
        alipayMenu.add(new HomeMenuChildBean("待支付",R.mipmap.main_home_pending_payment,MenuPressionStatus.PENDING_PAYMENT.toString(),"/pay/PendingPaymentActivity"));
        alipayMenu.add(new HomeMenuChildBean("支付助手",R.mipmap.main_home_payment_assistant,MenuPressionStatus.PAYMENT_ASSISTANT.toString(),"/pay/PaymentAssistantActivity"));
        alipayMenu.add(new HomeMenuChildBean("历史订单",R.mipmap.main_home_history_payment,MenuPressionStatus.HISTORY_PAYMENT.toString(),"/pay/PaymentHistoryActivity"));
        alipayMenu.add(new HomeMenuChildBean("POS抵现",R.mipmap.main_home_pos_arrived,MenuPressionStatus.POS_ARRIVED.toString(),"/pay/posArrivedActivity"));

        //一级菜单:物资管理
        List<HomeMenuChildBean> AssistMenu = new ArrayList<>();
        AssistMenu.add(new HomeMenuChildBean("物资发放",R.mipmap.main_home_material_recipients,"Z.01.25.01","/materialManage/AidRecipientsActivity"));
        AssistMenu.add(new HomeMenuChildBean("物资回收",R.mipmap.main_home_material_recovery,"Z.01.25.02","/materialManage/MaterialsRecoveryActivity"));
        AssistMenu.add(new HomeMenuChildBean("物资异常",R.mipmap.main_home_material_exception_reporting,"Z.01.25.03","/materialManage/ExceptionReportingActivity"));
        AssistMenu.add(new HomeMenuChildBean("物资交换",R.mipmap.main_home_material_shared,"Z.01.25.04","/materialManage/SuppliesSharedActivity"));
        AssistMenu.add(new HomeMenuChildBean("物资授权",R.mipmap.main_home_material_authorize,"Z.01.25.05","/materialManage/MaterialAuthorizeActivity"));

        //加盟业务
        List<HomeMenuChildBean> projectBusinessBean = new ArrayList<>();
        // Codes starting with Y. form a second code family next to the Z. codes used elsewhere.
        projectBusinessBean.add(new HomeMenuChildBean("客商管理", R.mipmap.main_home_merchant_manage, "Y.03.01", "/juMeng/MerchantManageActivity"));
        projectBusinessBean.add(new HomeMenuChildBean("项目管理", R.mipmap.main_home_project_manage, "Y.03.02", "/juMeng/ProjectManageActivity"));
        projectBusinessBean.add(new HomeMenuChildBean("业务认证", R.mipmap.main_home_business_certification, "Y.03.03", "/juMeng/BusinessCertificationActivity"));

        //蜂羽下单
        List<HomeMenuChildBean> citrusOrderBean = new ArrayList<>();
        // All four entries in this group share the single code Y.02, and the three entries of the
        // next group share Y.01. Within each of these groups the entries cannot be told apart by
        // code, only by route.
        citrusOrderBean.add(new HomeMenuChildBean("蜂羽下单", R.mipmap.main_home_bee_order, "Y.02", "/juMeng/BeeOrderQueryActivity"));
        citrusOrderBean.add(new HomeMenuChildBean("改单申请", R.mipmap.main_home_bee_order_apply, "Y.02", "/juMeng/BeeChangeOrderActivity"));
        citrusOrderBean.add(new HomeMenuChildBean("改单确认", R.mipmap.main_home_bee_order_confirm, "Y.02", "/juMeng/BeeChangeOrderConfirmActivity"));
        citrusOrderBean.add(new HomeMenuChildBean("订单管理", R.mipmap.main_home_bee_order_manage, "Y.02", "/juMeng/BeeOrderManageQueryActivity"));

        //蜂羽来货
        List<HomeMenuChildBean> bestEmpiresBean = new ArrayList<>();
        bestEmpiresBean.add(new HomeMenuChildBean("蜂羽来货", R.mipmap.main_home_bee_goods, "Y.01", "/juMeng/BeeGoodsQueryActivity"));
        bestEmpiresBean.add(new HomeMenuChildBean("改单申请", R.mipmap.main_home_goods_apply, "Y.01", "/juMeng/BeeGoodsChangeActivity"));
        bestEmpiresBean.add(new HomeMenuChildBean("改单确认", R.mipmap.main_home_goods_confirm, "Y.01", "/juMeng/BeeGoodsChangeConfirmActivity"));

        //一级菜单：调度管理
        List<HomeMenuChildBean> scheduleMenu = new ArrayList<>();
        scheduleMenu.add(new HomeMenuChildBean("任务子单",R.mipmap.main_home_task_list,"Z.01.27.01","/dispatchManage/TaskOrderCreateActivity"));
        scheduleMenu.add(new HomeMenuChildBean("创建任务",R.mipmap.main_home_create_task,"Z.01.27.02","/dispatchManage/CreateTaskQueryActivity"));
        scheduleMenu.add(new HomeMenuChildBean("下发任务",R.mipmap.main_home_issued_task,"Z.01.27.03","/dispatchManage/IssueTaskActivity"));
        scheduleMenu.add(new HomeMenuChildBean("调度任务",R.mipmap.main_home_task_manage,"Z.01.27.04","/dispatchManage/TaskManageActivity"));

        //POS助手只在N5机型上显示
        if (MobileUtil.getMobileModel().equals("N5")){
            // Appended only when MobileUtil.getMobileModel() returns exactly "N5", compared
            // case-sensitively with equals. It then becomes the sixth entry of the collection
            // group, after 5 entries added unconditionally. It reuses HISTORY_PAYMENT, the same
            // code as 历史订单.
            alipayMenu.add(new HomeMenuChildBean("POS助手",R.mipmap.main_home_pos_assistant,MenuPressionStatus.HISTORY_PAYMENT.toString(),"/pay/PosAssistantActivity"));
        }

            // Every list above is filled unconditionally, so each of these size checks is true as
            // the code stands; a group is dropped only if all its entries are removed. The order
            // of these adds fixes the order of the result, and it differs from build order: the
            // collection group comes third, ahead of stock, although its list was built later.
            if (orderMenu.size() >0) {
                menuBeans.add(new HomeMenuBean("运单管理", orderMenu));
            }
            if (transportMenu.size() > 0) {
                menuBeans.add(new HomeMenuBean("运输管理", transportMenu));
            }
        if (alipayMenu.size() > 0) {
            menuBeans.add(new HomeMenuBean("收款管理",alipayMenu));
        }
        if (stockMenu.size() >0 ){
            menuBeans.add(new HomeMenuBean("库存管理",stockMenu));
        }
        if (prePayMenu.size() > 0){
            menuBeans.add(new HomeMenuBean("预付管理",prePayMenu));
        }
        // Headings are set here, apart from the section comments above: the finance list is headed
        // 财务, the customer list 客服 and the franchise list 聚盟.
        if (financeMenu.size() > 0){
            menuBeans.add(new HomeMenuBean("财务",financeMenu));
        }
        if ( customerServiceMenu.size() > 0){
            menuBeans.add(new HomeMenuBean("客服",customerServiceMenu));
        }

        if (AssistMenu.size()>0){
            menuBeans.add(new HomeMenuBean("物资管理",AssistMenu));
        }

        if (scheduleMenu.size() > 0){
            menuBeans.add(new HomeMenuBean("调度管理",scheduleMenu));
        }

        if (projectBusinessBean.size() > 0){
            menuBeans.add(new HomeMenuBean("聚盟", projectBusinessBean));
        }

        if (citrusOrderBean.size() > 0){
            menuBeans.add(new HomeMenuBean("蜂羽下单", citrusOrderBean));
        }

        if (bestEmpiresBean.size() > 0){
            menuBeans.add(new HomeMenuBean("蜂羽来货", bestEmpiresBean));
        }
        // With the lists as built, all twelve groups are present in the returned list.
        return menuBeans;
    }
}
