/*
 * Maps named permissions to dotted code strings such as Z.01.01.01, where a longer code extends
 * the code of its group, as Z.01.11.01 extends Z.01.11. Each enum constant keeps its code in a
 * field set once by the constructor and returns it from toString, so printing or concatenating a
 * constant yields the code and not the constant name. The nested classes hold further codes as
 * public static final Strings, reached through the class path as in
 * MenuPressionStatus.Customer.ADD. These Strings are not enum constants, and no method here maps a
 * code back to a constant.
 */
package com.prironor.main.modulebase.entity.dicts;

/**
 * Declaration order fixes ordinal(), which follows neither the codes nor their groups. valueOf
 * expects a constant name such as ORDER_QUERY; passing a code such as Z.01.01.03 makes it throw
 * IllegalArgumentException.
 */
public enum  MenuPressionStatus {
    //接货
    ORDER_INPUT("Z.01.01.01"),
    /**
     * Codes under Z.01.01 are spread over this list (ORDER_DELETE, ORDER_REPRINT, ORDER_PAY) and
     * the nested classes Allot, ItemDesc, OrderDelete and TransportCost, so check every one of
     * them before choosing a new Z.01.01 suffix.
     */
    ORDER_QUERY("Z.01.01.03"),
    ORDER_MODIFY("Z.01.01.04"),
    ORDER_INPUT_EXPREE("Z.01.01.15"),//快递接货
    // 货包装车
    GOODS_BOX_TRANSPORT("Z.01.03.02"),
    // 客户提货
    CUSTOMER_SIGNIN("Z.01.05.01"),
    // 派件
    DISPATCH_DELIVERY("Z.01.06.02"),
    // 出发
    STOCK_SEND("Z.01.07"),
    // 到达
    STOCK_ARRIVE("Z.01.08"),
    // 移库
    MOVE_WAREHOUSE_MANAGER("Z.01.11"),
    /**
     * Children of MOVE_WAREHOUSE_MANAGER: each code is its parent's code plus one two-digit
     * segment.
     */
    MOVE_WAREHOUSE_ADD("Z.01.11.01"),
    MOVE_WAREHOUSE_SURE("Z.01.11.02"),
    MOVE_WAREHOUSE_PRINT_LABEL("Z.01.11.03"),
    /**
     * Part of the Z.01.01 group even though it is declared here; its position affects only
     * ordinal().
     */
    ORDER_DELETE("Z.01.01.12"), //删单
    ORDER_REPRINT("Z.01.01.11"),//清单补打
    // 异常货件登记
    ERROR_ORDER("Z.01.10.01"),

    // 货包
    GOODS_BOX_MANAGE("Z.01.03"),
    // 新增货包条码
    NEW_GOODS_BOX("Z.01.03.01"),
    // 货包封车
    GOODS_BOX_SEALING("Z.01.03.05"),
    // 货包删车
    GOODS_BOX_DELETE("Z.01.03.07"),
    // 货包解封
    GOODS_BOX_UNLOCKED("Z.01.03.08"),
    // 货包修改
    GOODS_BOX_MODIFY("Z.01.03.09"),
    //货包加锁
    GOODS_BOX_LOCKED("Z.01.03.06"),

    /**
     * Continues the Z.01.05 group of CUSTOMER_SIGNIN, and CustomerSign below adds .07 and .08, so
     * suffixes .01 to .08 are all taken.
     */
    CUSTOMER_REPRINT("Z.01.05.02"), // 客户签收补打
    CUSTOMER_EXCEPTION("Z.01.05.03"), // 客户签收异常
    CUSTOMER_PRE_PRINT("Z.01.05.04"), // 客户签收预打印
    CUSTOMER_UNSIGN("Z.01.05.05"), // 客户提货解封
    CUSTOMER_SIGN_AND_PRINT("Z.01.05.06"), // 签收并打印

    /**
     * Suffixes used in the Z.01.06 group, across this enum and the Dispatch class, are .02, .05 to
     * .10, .12 and .13.
     */
    DISPATCH_OUT_CAR("Z.01.06.05"),
    DISPATCH_DELETE("Z.01.06.13"),//派件删除
    DISPATCH_SIGN("Z.01.06.06"),// 派件签收
    DISPATCH_REFUSE("Z.01.06.07"),
    DISCPATH_PRINT("Z.01.06.08"),
    DISPATCH_UPLOAD_PHOTO("Z.01.06.09"),

    // 无主货物
    NO_MASTER_GOODS("Z.01.12"),

    // 改单申请
    ORDER_EDIT_APPLY("Z.01.13"),
    /**
     * Children of ORDER_EDIT_APPLY, numbered .01 to .05.
     */
    NEW_ORDER_EDIT_APPLY("Z.01.13.01"),
    REVERT_ORDER_EDIT_APPLY("Z.01.13.02"),
    AUDIT_ORDER_EDIT_APPLY("Z.01.13.03"),
    ORDER_EDIT_APPLY_DETAILS("Z.01.13.04"),
    ORDER_EDIT_APPLY_LIST("Z.01.13.05"),

    /**
     * These continue the children of NO_MASTER_GOODS after .01 to .05, which are declared further
     * down.
     */
    NO_MASTER_GOODS_CLAIMED("Z.01.12.06"),
    NO_MASTER_GOODS_MY_CLAIMED("Z.01.12.07"),
    NO_MASTER_GOODS_REPORT("Z.01.12.08"),

    // 预订单
    PREORDER_MANAGE("Z.01.14"),
    /**
     * Sits at the top-level code Z.01.28 and not under PREORDER_MANAGE's Z.01.14, so a prefix test
     * on Z.01.14 does not match it.
     */
    PREORDER_STOCK_CHECK("Z.01.28"),
    PREORDER_UPDATE("Z.01.14.01"),
    PREORDER_CONFRIM("Z.01.14.02"),
    PREORDER_EXTRACT("Z.01.14.03"),

    NO_MASTER_REPORT("Z.01.12.01"),
    NO_MASTER_CLAIMED_APPLY("Z.01.12.02"),
    NO_MASTER_AUDITING("Z.01.12.03"),
    NO_MASTER_CANCLE_APPLY("Z.01.12.04"),
    NO_MASTER_MODIFY_REPORT("Z.01.12.05"),

    // 中转结算
    TRANSFER_SETTLE("Z.01.17"),
    TRANSFER_SETTLE_MANAGE("Z.01.17.01"),
    TRANSFER_SETTLE_SIGNIN("Z.01.17.02"),
    /**
     * A third level: these three codes extend TRANSFER_SETTLE_SIGNIN, giving five segments.
     */
    TRANSFER_SETTLE_SIGNIN_SIGIN("Z.01.17.02.01"),
    TRANSFER_SETTLE_SIGNIN_UNSIGIN("Z.01.17.02.02"),
    TRANSFER_SETTLE_SIGNIN_PRINT("Z.01.17.02.03"),
    TRANSFER_SETTLE_CANCEL("Z.01.17.03"),

    // 预付款管理
    PRE_PAY_MANAGE("Z.03"),
    /**
     * Children of PRE_PAY_MANAGE, whose code Z.03 has only two segments; each child adds one
     * segment.
     */
    PRE_PAY_WITHDRAW_APPLY("Z.03.01"),
    PRE_PAY_ACCOUNT_MANGER("Z.03.02"),
    PRE_PAY_CREDIT_MANAGE("Z.03.03"),

    // 返货
    REVERSE_MANAGE("Z.01.18"),
    REVERSE_APPLY("Z.01.18.01"),
    REVERSE_AUDIT("Z.01.18.02"),
    REVERSE_REJECT("Z.01.18.03"),
    REVERSE_CANCEL("Z.01.18.04"),

    // 理赔
    CLAIM_MANAGE("Z.01.09"),
    /**
     * Suffix .05 is unused in the CLAIM group, which runs .01 to .04 and then .06 to .10.
     */
    CLAIM_APPLY("Z.01.09.01"),
    CLAIM_AUDIT("Z.01.09.02"),
    CLAIM_REJECT("Z.01.09.03"),
    CLAIM_CANCEL("Z.01.09.04"),
    CLAIM_UPDATE("Z.01.09.06"),
    CLAIM_DEAL_RECORD("Z.01.09.07"),
    CLAIM_DUTY("Z.01.09.08"),
    CLAIM_PAY("Z.01.09.09"),
    CLAIM_FINISH("Z.01.09.10"),

    //量方记录
    WEIGHT_VOLUME_MANAGER("Z.01.10.03"),


    // 仓位号
    WAREHOUSE_LOCATION_MANAGER("Z.01.04.08"),

    /**
     * Its code falls under ArriveVoyage.MANAGE (Z.01.04), next to the ArriveVoyage strings, which
     * use .01, .02, .04 to .08 and .10 to .19.
     */
    LEADER_GROUP_MANAGER("Z.01.04.09"),//组长组员

    /**
     * The Z.01.19 group runs .01 to .08 across the next constants, declared out of order, with
     * SHIPPER_RECEIPT (.08) before .05 to .07.
     */
    CASHIER_ACTIVITY("Z.01.19.01"),//今日现款
    PENDING_PAYMENT("Z.01.19.02"),//待付款
    DELIVERY_RECEIPT("Z.01.19.03"),//派件回单
    HISTORY_PAYMENT("Z.01.19.04"),//历史付款
    SHIPPER_RECEIPT("Z.01.19.08"),//派件托运单

    OBSOLETE_ORDER_RECORD("Z.01.15"),//废弃单记录

    PAYMENT_ASSISTANT("Z.01.19.05"),//收款助手

    POS_ASSISTANT("Z.01.19.06"),//POS 机助手

    POS_ARRIVED("Z.01.19.07"),//到达POS

    /**
     * The semicolon ends the constant list. Everything declared after it is an ordinary member and
     * not an enum constant.
     */
    ORDER_PAY("Z.01.01.19");//额外费用

    // 用户扫码管理
    public static final String USERSCAN = "Z.04.08";

    // 改派管理
    public class Allot {
        /**
         * Nested classes are members of the enum and are reached as
         * MenuPressionStatus.Allot.ALLOT_SCAN. As compile-time constants these values are copied
         * into the calling classes when they compile, so changing a value needs those callers to
         * be recompiled.
         */
        public static final String ALLOT_SCAN = "Z.01.01.09";// 扫码改派
        /**
         * Both of these extend ALLOT_SCAN's code by one segment.
         */
        public static final String ALLOT_ALL_BY_CB = "Z.01.01.09.02";// 货包改派
        public static final String ALLOT_BY_BT = "Z.01.01.09.01";// 全部改派
    }

    // 客户管理
    public class Customer {
        public static final String MANAGE = "Z.04.04";// 客户管理
        public static final String ADD = "Z.04.04.01";// 添加
        public static final String UPDATE = "Z.04.04.02";// 修改
        public static final String DELETE = "Z.04.04.03";// 删除
        public static final String AUDIT = "Z.04.04.04";// 审核
    }

    // 客户管理-客户费用权限
    public class CustomerMoneyPression {
        /**
         * Suffixes here are declared out of numeric order (.05 before .04 and .06); the code
         * identifies each permission, not its position.
         */
        public static final String MANAGE = "Z.04.03";// 客户费用权限管理
        public static final String CONSIGNEE = "Z.04.03.01";// 提货费用
        public static final String SHIPPER = "Z.04.03.02";// 托运费用
        public static final String DELETE = "Z.04.03.03";// 删除
        public static final String AUDIT = "Z.04.03.05";// 审核
        public static final String UPDATE = "Z.04.03.04";// 修改
        public static final String ADD = "Z.04.03.06";// 添加
        public static final String MODIFY_DEPT = "Z.04.03.07";// 调整目的部门
    }
    
    // 趟次到达权限管理
    public class ArriveVoyage {
        public static final String MANAGE = "Z.01.04";// 趟次到达管理
        public static final String ARRIVE_ALL = "Z.01.04.01";// 到达所有趟次
        public static final String ARRIVE_WITH_NO_BARCODE = "Z.01.04.02";//趟次下没有条码的运输单
        public static final String FINISH_VOYAGE = "Z.01.04.04";// 完成卸车
        public static final String SURE_VOYAGE = "Z.01.04.05";// 卸车确认
        public static final String UNSEAL_VOYAGE = "Z.01.04.06";// 卸车解封
        public static final String ARRIVE_SELECT_ALL = "Z.01.04.07";// 勾选全到达
        /**
         * The same string as the enum constant WAREHOUSE_LOCATION_MANAGER, so a comparison by
         * value cannot tell the two apart.
         */
        public static final String ARRIVE_SELECT_SIGNLE = "Z.01.04.08";// 勾选单票到达
        public static final String SELECT_ORDERBARNO_ARRIVE = "Z.01.04.11";// 选择到达运输单条码
        public static final String ARRIVE_WITH_NO_VOYAGE = "Z.01.04.10";// 放行到达
        public static final String GOODSBOX_UNLOAD = "Z.01.04.12";// 货包拆散
        public static final String GOODSBOX_PRINTING = "Z.01.04.13";// 货包补打
        public static final String GOODSBOX_MODIFY = "Z.01.04.19";// 货包修改
        public static final String END_DUMP_TRUCK = "Z.01.04.14";// 接驳装卸车
        /**
         * VoyageLoad.UP_ORDER_ERROR has the same name but a different code, so qualify it with its
         * nested class.
         */
        public static final String UP_ORDER_ERROR = "Z.01.04.15";//上传趟次图片
        public static final String UP_ORDER_BAR_ERROR = "Z.01.04.16";//上传运输单条码图片
        public static final String FORKLIFT_TASK = "Z.01.04.17";//叉车到达任务
        public static final String ORDER_ROLL_BACK = "Z.01.04.18";//订单中转回滚
    }

    // 趟次装车权限管理
    public class VoyageLoad {
        /**
         * Transport below nests one level deeper inside this group, at Z.01.02.11.
         */
        public static final String MANAGE = "Z.01.02";//装车权限管理
        public static final String ADD_VOYAGE = "Z.01.02.03";//创建一个趟次
        public static final String PRINT_VOYAGE = "Z.01.02.12";//打印趟次
        public static final String SELECT_ORDERBARNO_LOAD = "Z.01.02.13";//趟次选择运输单条码装车
        public static final String CANCEL_TRANSPORT = "Z.01.02.14";//运输单取消趟次
        public static final String DELETE_VOYAGE = "Z.01.02.05";//删除趟次
        public static final String PRINT_VOYAGE_DTL = "Z.01.02.09";//趟次打印单票
        public static final String LOAD_ALL = "Z.01.02.01";//装车所有趟次
        public static final String LOAD_WITH_NO_BARCODE = "Z.01.02.02";//趟次下没有条码的运输单
        public static final String SELECT_ALL_LOAD = "Z.01.02.07";// 勾选全装车
        public static final String SELECT_SIGNLE_LOAD = "Z.01.02.10";// 勾选单票装车
        public static final String UP_ORDER_ERROR = "Z.01.02.15";//上传趟次图片
        public static final String UP_ORDER_BAR_ERROR = "Z.01.02.16";//上传运输单条码图片
        public static final String LOAD_BY_BUTTON_UN_UP_PHOTO = "Z.01.02.17";// 按单装车
    }

    //运输单管理
    public class Transport {
         /**
          * MANAGE has four segments and its children add a fifth.
          */
         public static final String MANAGE = "Z.01.02.11";//运输单管理
         public static final String UP_CONTRACT = "Z.01.02.11.01";//上传托运单
         public static final String PRINT_TRANSPORT = "Z.01.02.11.02";//打印托运单
         public static final String CREATE = "Z.01.02.11.03";//创建运输单
         public static final String EDIT = "Z.01.02.11.04";//修改运输单
         public static final String DELETE = "Z.01.02.11.05";//删除运输单
         public static final String TRANSPORT_MANAGE = "Z.01.02.11.06";//运输单管理(右边)
         public static final String TRANSPORT_LOAD = "Z.01.02.11.07";//运输单装车
         public static final String LOAD_BY_ITEM_ORDER = "Z.01.02.11.08";//勾选订单装车
         public static final String LOAD_BY_INPUT_ORDER_NO = "Z.01.02.11.09";//扫码运输单条码装车
         public static final String LOAD_BY_SELECT_ALL = "Z.01.02.11.10";//勾选订单装车 - 全选装车
         public static final String LOAD_BY_SELECT_SIGN = "Z.01.02.11.11";//勾选订单装车 - 单选装车
    }

    // 库存盘点
    public class Stock {
        /**
         * Unlike the dotted codes, module is a plain identifier string; TransportCost and
         * FeesPayment follow the same pattern.
         */
        public static final String module = "stockCheckHdr";
        public static final String STOCK_BY_ORDER = "Z.01.07.01";//运单号汇出
        public static final String STOCK_BY_BTN = "Z.01.07.02";//全选仓位号汇出
        public static final String STOCK_UP_PHOTO = "Z.01.07.03";//上传汇出图片
        /**
         * Not the enum constant STOCK_SEND: that one is a MenuPressionStatus holding Z.01.07, the
         * parent of these codes, while this one is a String.
         */
        public static final String STOCK_SEND = "Z.01.07.06";//出发
        /**
         * Also differs from the enum STOCK_ARRIVE, whose code Z.01.08 lies outside this group.
         */
        public static final String STOCK_ARRIVE = "Z.01.07.07";//到达
        public static final String STOCK_SCAN = "Z.01.07.08";//扫码
    }

    // 添加客户拜访菜单权限 [Customer Visit]
    public class CustomerVisit {
        public static final String MANAGE = "Z.04.01";//客户拜访
        public static final String ADD = "Z.04.01.01";//添加
        public static final String UPDATE = "Z.04.01.02";//编辑
        public static final String DELETE = "Z.04.01.03";//删除
    }

    public class OrderFree {
        /**
         * Holds only a group code, with no child action codes.
         */
        public static final String MANAGE = "Z.04.02";//"单票结清权限管理"
    }

    
    // 统计报表
    public class Report {
        /**
         * Report codes sit under Z.02 and are not declared in numeric order. Used suffixes are .01
         * to .10, .15, .16, .18 to .21, .23 to .29 and .31 to .38.
         */
        public static final String ORDER_REV_SUM = "Z.02.01";// = "订单汇总";
        public static final String DISC_ITEM_SUM = "Z.02.02";// = "分类物品汇总";
        public static final String BILL_STOCK = "Z.02.03";// = "利润账单汇总";
        public static final String DISC_STOCK = "Z.02.04";// = "分类利润汇总";
        public static final String DISC_STOCK_SUM = "Z.02.06";//"分类利润汇总准确用法";
        public static final String BILL_TOTAL = "Z.02.07";// = "总利润账单汇总";
        public static final String CUST_SIGNIN_SUM = "Z.02.05";// = "客户签收情况";
        public static final String DISC_ORDER = "Z.02.09";// = "分类订单利润";
        public static final String PAYMENT = "Z.02.10";// = "应收款";
        public static final String RETENTION_ORDER = "Z.02.08";// = "滞留订单";
        public static final String AMOUNT_COD_TOTAL = "Z.02.31";// = "COD汇总报表";
        public static final String SIGN_REPORT = "Z.02.32";// = "签收报表";
        public static final String QUALITY_REWARDPUNISH_REPORT = "Z.02.33";// = "本部出货签收奖罚表";
        public static final String CLAIM_RECOVERY_REPORT = "Z.02.35";//理赔追偿报表
        public static final String THIRD_QUALITY_REWARDPUNISH_REPORT = "Z.02.34";// = "第三方出货签收奖罚表";
        public static final String DEPT_PROFIT_REPORT = "Z.02.29";// = "分部装载利润";
        public static final String LINE_PROFIT_DIVIDE = "Z.02.16";// = "路线利润分列";
        public static final String VOYAGE_SIGN_INNOTES = "Z.02.36";// = "趟次回单统计";
        public static final String DEPART = "Z.02.15";// = "部门利润";
        public static final String SCAN_LOAD_BY_USER = "Z.02.27";// = "全面扫码装车";
        public static final String SCAN_OUT_BY_USER = "Z.02.28";// = "分部出库利润";
        public static final String ORDER_SALES = "Z.02.19";// = "销售员订单报表";
        public static final String ORDER_VISIT = "Z.02.18";// = "客户拜访表";
        public static final String ORDER_STATUS_REPORT = "Z.02.37";// = "订单状态跟踪";
        public static final String ORDER_STATUS_SUM_REPORT = "Z.02.38";// = "订单状况汇总表";
        public static final String WARE_HOUSE_STOCK = "Z.02.21";// = "仓库盘存签收";
        public static final String ORDER_USER_REPORT = "Z.02.20";// = "用户接货时效";
        public static final String VOYAGE_LOAD = "Z.02.23";// = "趟次装车汇总";
        public static final String VOYAGE_OUT = "Z.02.24";// = "趟次出车汇总";
         public static final String TRANSPORT_ORDER_BILL = "Z.02.25";// = "运输单汇总";
         public static final String TRANSPORT_ORDER_DISC = "Z.02.26";// = "运输单装车利润";
    }

    // 废货管理
    public class Renounce {
        public static final String MANAGE = "Z.01.16";//废货管理
        /**
         * Suffixes follow the action and not the declaration order: APPLY .01, CANCEL_APPLY .02,
         * AUDIT .03, REJECT .04, PRINT .05.
         */
        public static final String APPLY = "Z.01.16.01";//添加废货
        public static final String AUDIT = "Z.01.16.03";//审核废货
        public static final String CANCEL_APPLY = "Z.01.16.02";//撤销废货
        public static final String REJECT = "Z.01.16.04";//驳回废货
        public static final String PRINT = "Z.01.16.05";//打印废货

    }

    public class TransportCost {
        public static final String module = "transportationCost";
        public static final String ADD = "Z.01.01.18.01";// 添加运费
        public static final String EDIT = "Z.01.01.18.02";// 修改运费
        public static final String DELETE = "Z.01.01.18.03";// 删除运费
        public static final String AUDIT = "Z.01.01.18.04";// 审核运费
        /**
         * Declared last, but it is the parent of the four five-segment codes above.
         */
        public static final String MANAGE = "Z.01.01.18";// 运费管理
    }
    
    public class FeesPayment {
        public static final String module = "chargePending";
        public static final String ADD = "Z.05.07.01";// 添加费用
        public static final String DELETE = "Z.05.07.02";// 删除费用
        public static final String AUDIT = "Z.05.07.03";// 审核费用
        /**
         * The same string as PayInAudit.MANAGE, so a comparison by value cannot tell these two
         * apart.
         */
        public static final String MANAGE = "Z.05.07";// 费用应付管理
    }

    public class RecvGoodsManage {
        public static final String MANAGE = "Z.01.20";// 收货管理
        public static final String TASK = "Z.01.20.01";// 收货任务
        public static final String CONFIRM = "Z.01.20.02";// 收货确认
        public static final String RECEIVEADD = "Z.01.20.03";//新增待收货运输单
        public static final String RECEIVEMODIFY = "Z.01.20.04";//待收货运输单修改
        public static final String RECEIVEDELETE = "Z.01.20.05";//待收货运输单删除
        public static final String RECEIVEFINISH = "Z.01.20.06";//待收货任务完成
    }

    public class JuMeng {
        /**
         * Uses the Y prefix, as do UnionGoods and UnionOrders, rather than Z.
         */
        public static final String BUSINESSCERTIFICATION = "Y.03.03";//商户认证
        public static final String MERCHANTMANAGE = "Y.03.01";//商户管理
        public static final String PROJECTMANAGE = "Y.03.02";//项目管理
        public static final String PROJECTMANAGEADD = "Y.03.02.01";//新增项目

    }

    public class DeptInfo {
        public static final String MANAGE = "Z.06.01";//部门信息管理
        public static final String EDIT = "Z.06.01.01";//修改
    }

    public class UnionGoods {
        public static final String MANAGE = "Y.01";//集盟货物
    }
    public class UnionOrders {
        public static final String MANAGE = "Y.02";//集盟订单
    }

    public class DispatchManage {
        public static final String MANAGE = "Z.01.27";//派件管理
        public static final String TASKLIST = "Z.01.27.01";// 派件任务
        public static final String CREATETASK = "Z.01.27.02";// 创建任务单
        public static final String ISSUEDTASK = "Z.01.27.03";// 已发任务单
        public static final String TASKMANAGE = "Z.01.27.04";// 任务单管理
    }

    // 车辆签到
    public class VehicleSignIn {
        public static final String MANAGE = "Z.01.26";// 车辆签到管理
        /**
         * These field names are lower camel case, unlike the other constants, so references must
         * match that spelling exactly.
         */
        public static final String signPort = "Z.01.26.01";// 厂内卸车
        public static final String signPlatform = "Z.01.26.02";// 月台卸车
        public static final String outPlatform = "Z.01.26.03";// 滑道装车
        public static final String outPort = "Z.01.26.04";// 厂内配送
    }

    // 物料管理
    public class MaterialsManage {
        public static final String MANAGE = "Z.01.25";//物料管理
        public static final String AIDRECIPIENTS = "Z.01.25.01";// 辅助领用
        public static final String MATERIALSRECOVERY = "Z.01.25.02";// 物料回收
        public static final String EXCEPTIONREPORTING = "Z.01.25.03";// 异常上报
        public static final String SUPPLIESSHARED = "Z.01.25.04";// 物料报损
        public static final String MATERIALAUTHORIZE = "Z.01.25.05";// 物料授权
    }

    public class OrderDelete {
        public static final String MANAGE = "Z.01.01.17";//删单管理
        /**
         * OrderDeleteStatus has fields with the same names (Apply, Repeal, Audit) that hold status
         * values such as 41901 instead of menu codes, so qualify them when using both classes.
         */
        public static final String Apply = "Z.01.01.17.01";//删单申请
        public static final String Repeal = "Z.01.01.17.02";//删单撤销
        public static final String Audit = "Z.01.01.17.03";//删单审核
    }
    public class ItemDesc {
        public static final String MANAGE = "Z.01.01.16";//申报项管理
    }

    public class ReceivePayManage {
        public static final String MANAGE = "Z.05.09";//收款核销管理
        public static final String WRITE_OFF_ACCOUNT = "Z.05.09.01";//收款核销
    }

    // 司机管理
    public class Driver {
        /**
         * Driver (Z.07.02) and Truck (Z.07.01) share the Z.07 group and use the same suffixes .01
         * to .03 for add, edit and delete.
         */
        public static final String MANAGE = "Z.07.02";//司机管理
        public static final String ADD = "Z.07.02.01";//添加司机信息
        public static final String EDIT = "Z.07.02.02";//修改司机信息
        public static final String DELETE = "Z.07.02.03";//删除司机信息
    }

    // 车辆管理
    public class Truck {
        public static final String MANAGE = "Z.07.01";//货车管理
        public static final String ADD = "Z.07.01.01";//添加货车信息
        public static final String EDIT = "Z.07.01.02";//修改货车信息
        public static final String DELETE = "Z.07.01.03";//删除货车信息
    }

    public class Receipt {
        public static final String MANAGE = "Z.01.24";//回单管理
        public static final String SEND = "Z.01.24.01";//回单寄出
        public static final String ACCEPT = "Z.01.24.02";//回单收回
        public static final String BATCH_ADD = "Z.01.24.03";//批量添加
        public static final String BATCH_DELETE = "Z.01.24.04";//批量删除
        public static final String SELECT_ALL = "Z.01.24.05";//全部选中
    }

    // 异常货件登记
    public class OrderError {
        public static final String MANAGE = "Z.01.10";//异常货件登记
        /**
         * The same string as the enum constant ERROR_ORDER, so a comparison by value cannot tell
         * the two apart.
         */
        public static final String ADD = "Z.01.10.01";//异常货件登记添加
        public static final String CANCEL = "Z.01.10.02";//异常货件登记撤销
        /**
         * The same string as the enum constant WEIGHT_VOLUME_MANAGER, so matching by value treats
         * them as one.
         */
        public static final String REPLY = "Z.01.10.03";//异常货件登记回复
        public static final String FINISH = "Z.01.10.04";//异常货件登记完结
        public static final String CLAIM = "Z.01.10.05";//异常货件登记理赔
        public static final String APPEAL = "Z.01.10.06";//异常货件登记申诉
    }

    // 派件管理
    public class Dispatch {
          public static final String SIGNATURE = "Z.01.06.10";//手签
          public static final String PAY = "Z.01.06.12";//到付
    }

    public class CustomerSign {
          public static final String SIGNATURE = "Z.01.05.07";//手签
          public static final String PAY = "Z.01.05.08";//到付
    }

    //仲裁
    public class Arbitrate {
        public static final String MANAGE = "Z.01.23";//仲裁
        public static final String ADD = "Z.01.23.01";//添加仲裁
        public static final String UPDATE = "Z.01.23.02";//更新仲裁
        public static final String CANCEL = "Z.01.23.03";//撤销仲裁
        public static final String ACCEPT = "Z.01.23.04";//处理仲裁
        public static final String DEAL = "Z.01.23.05";//协商仲裁
        public static final String AUDIT = "Z.01.23.06";//审核仲裁
        public static final String FINISH = "Z.01.23.07";//完结仲裁
        public static final String PAY = "Z.01.23.08";//赔付仲裁
    }

    //运单退运
    public class Return {
        public static final String MANAGE = "Z.01.22";//运单退运管理
        public static final String APPLY = "Z.01.22.01";//申请运单退运
        public static final String AUDIT = "Z.01.22.02";//审核运单退运
        public static final String CANCEL_APPLY = "Z.01.22.03";//申请撤销运单退运
        public static final String REJECT = "Z.01.22.04";//驳回运单退运
        public static final String RETURN_ORDER_RETURN = "Z.01.22.05";//运单退运返回
    }
    
    // 应收结算
    public class OrderAmountSettle {
        /**
         * OrderAmountSettle, AmountDffPay and DeptStatement each define only a MANAGE code under
         * Z.05.
         */
        public static final String MANAGE = "Z.05.05";
    }

    // 差额付款
    public class AmountDffPay {
        public static final String MANAGE = "Z.05.03";
    }

    // 部门对帐单
    public class DeptStatement {
        public static final String MANAGE = "Z.05.02";
    }
    
    // cod应付款
    public class CodPayment {
        public static final String MANAGE = "Z.05.01";// cod应付款
        public static final String ADD = "Z.05.01.01";// 创建cod应付款
        public static final String UPDATE = "Z.05.01.02";// 更新cod应付款
        public static final String DELETE = "Z.05.01.03";// 删除cod应付款
    }

    // 部门财务
    public class DeptPayment {
        public static final String MANAGE = "Z.05.06";// 部门财务
        public static final String AUDIT = "Z.05.06.01";// 部门账单审核
        public static final String CANCEL_AUDIT = "Z.05.06.02";// 部门账单撤销审核
        public static final String ADD_PAYMENT = "Z.05.06.03";// 部门财务添加款项
        public static final String ADD = "Z.05.06.04";// 添加部门财务
        public static final String DELETE = "Z.05.06.05";// 删除部门财务
    }

    // 付款登记
    public class PayInAudit {
        /**
         * Shares Z.05.07 with FeesPayment.MANAGE.
         */
        public static final String MANAGE = "Z.05.07";// 付款登记
    }

    // 到帐登记
    public class CashToBank {
        public static final String MANAGE = "Z.05.08";// 到帐登记
        public static final String ADD = "Z.05.08.01";// 添加到帐登记
        public static final String DELETE = "Z.05.08.02";// 删除到帐登记
    }

    // 队伍管理
    public class TeamManage {
        /**
         * The group codes here are named after their class (TEAMMANAGE, TEAMSCHEDULE, TEAMSCAN,
         * COMMISSIONRATEMANAGE) instead of MANAGE.
         */
        public static final String TEAMMANAGE = "Z.04.05";//队伍管理
        public static final String ADD = "Z.04.05.01";//添加队伍
        public static final String MODIFY = "Z.04.05.02";//修改队伍
        public static final String DELETE = "Z.04.05.03";//删除队伍
    }

    public class TeamSchedule {
        public static final String TEAMSCHEDULE = "Z.04.06";//队伍排班
        public static final String QUERY = "Z.04.06.01";//查询队伍排班
        public static final String SHEDULE = "Z.04.06.02";//获取队伍排班
        public static final String MODIFY = "Z.04.06.03";//修改队伍排班
    }

    public class TeamScan {
        public static final String TEAMSCAN = "Z.04.07";//扫码审核
        public static final String QUERY = "Z.04.07.01";//查询审核
        public static final String AUDIT = "Z.04.07.02";//审核确认
    }

    // 扣佣方案
    public class CommissionRate {
        public static final String COMMISSIONRATEMANAGE = "Z.04.09";//扣佣方案
        public static final String ADD = "Z.04.09.01";//添加扣佣方案
        public static final String MODIFY = "Z.04.09.02";//修改扣佣方案
        public static final String DELETE = "Z.04.09.03";//删除扣佣方案
    }

    /**
     * Assigned only in the constructor, so each constant keeps the code it was declared with.
     */
    private String menuPressionStatus;

    /**
     * Enum constructors are implicitly private, so only the constant declarations above call it.
     */
    MenuPressionStatus(String menuPressionStatus) { this.menuPressionStatus = menuPressionStatus;}

    /**
     * Returns the code instead of the name, so String.valueOf(ORDER_QUERY) and string
     * concatenation give Z.01.01.03; use name() to get ORDER_QUERY.
     */
    @Override
    public String toString() {
        return menuPressionStatus;
    }
}
