/*
 * Carries one order's data as a flat set of private fields, each with a getter and a setter:
 * identifiers, the create, disc, current and bill groups of department and region fields, status
 * codes next to separate display-value strings, shipper and consignee details with coordinates,
 * cargo measures, and a large block of amounts with Pt and PtValue counterparts. Each accessor
 * only returns or assigns its own field, with no validation, parsing or cross-field update, so the
 * caller must keep codes, value texts, parts and totals consistent. Amounts, quantities, flags and
 * coordinates are Strings that start as null, while the five time fields are primitive longs that
 * start at 0. Default Java serialization writes every field, because none is static or transient.
 */
package com.prironor.tms.main.modulejumeng.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives the stream version from the class's
 * shape. Adding, removing or retyping any field here changes that version, and streams written by
 * the old shape then fail to deserialize. Every field is a String or a long, so serializing an
 * instance needs no further setup.
 */
public class OrderBean implements Serializable {

    /**
     * orderId and orderNo are separate fields. Setting one never fills or checks the other, so
     * code that looks an order up by either key must have set that key itself.
     */
    private String orderId ; //订单id
    private String orderNo ; //订单编号
    /**
     * tenantId is held like every other String field: it is null until set, and nothing in this
     * bean ties the other identifiers to it.
     */
    private String tenantId ; //租户id
    /**
     * The create, disc, current and bill groups are independent copies of department, company,
     * brand and region data. Moving an order between departments changes nothing here unless the
     * caller rewrites each affected field of the right group.
     */
    private String createDeptId ; //开单部门
    private String currentDeptId ; //当前部门
    private String discCompanyId ; //发车水户
    private String discBrandId ; //发车品牌
    private String discLcId ; //发车区域
    private String discDeptId ; //发车部门

    /**
     * The current* group has its own department name, type, type value and area code further down.
     * Updating currentDeptId alone leaves all of those holding the previous department's data.
     */
    private String currentCompanyId ; //当前水户
    private String currentBrandId ; //当前品牌
    private String currentLcId ; //当前区域
    private String currentAreaCode ; //当前区域code
    /**
     * The bill* group is spread across this block and the billLcId, bill address, billDeptName and
     * billDeptType fields below, so a full change of bill department touches several separate
     * places.
     */
    private String billCompanyId ; //收件水户
    private String billBrandId ; //收件品牌
    /**
     * billDeptId pairs with billDeptName, billDeptType and billDeptTypeValue, which are declared
     * lower down. This bean never derives one of them from another.
     */
    private String billDeptId ;
    /**
     * A primitive long, so an order whose date was never set reads back as 0, and a caller cannot
     * tell that apart from a date that was deliberately set to 0. The unit is whatever the setter
     * was given, because no conversion happens here.
     */
    private long   orderDate ; //下单时间
    /**
     * The code is kept as a String. Compare it with equals, for example
     * "1".equals(getOrderType()), because == on Strings compares references and can fail for equal
     * text. A null code also has to be handled before any call on it.
     */
    private String orderType ; //0=>普通订单, 1=>直达订单, 2=>特惠订单
    /**
     * orderTypeValue is a separate display string. setOrderType("2") leaves it unchanged, so a
     * screen that shows this field after only the code was updated shows stale text.
     */
    private String orderTypeValue ; //业务类型
    /**
     * Each status change needs setOrderStatus and, separately, setOrderStatusValue. The bean
     * enforces no order of statuses, so moving from "4" back to "0" is accepted like any other
     * assignment.
     */
    private String orderStatus ; //0=>开单, 1=>接单, 2=>计划, 3=>装车, 4=>签收, 5=>回单, 6=>整批退货
    private String orderStatusValue ; //订单状态value
    /**
     * orderMode pairs with orderModeValue in the same way as the other code fields: the setter for
     * one never touches the other.
     */
    private String orderMode ; //0=>正常流转, 1=>滞留, 2=>合单
    private String orderModeValue ; //运输方式
    /**
     * Unlike most code fields, abnormalStatus has no matching *Value field, so any display text
     * for it has to come from outside this bean.
     */
    private String abnormalStatus ; //异常状态,0,丢件，1,破损,2,延误
    private String serviceType ; //0=>取送,  1=>干线
    private String serviceTypeValue ; //服务方式
    /**
     * linkStatus pairs with linkStatusValue. linkType is a third field that is unrelated to them
     * here and is set on its own.
     */
    private String linkStatus ; //0=>甩货 , 1=>不甩货
    private String linkStatusValue;
    private String linkType;
    /**
     * Totals are plain Strings and are never recomputed from the individual amounts, so
     * totalAmount can disagree with the sum of the amount fields unless the caller keeps it in
     * step.
     */
    private String totalAmount ; //总金额
    private String totalRev ;//总收入
    private String contractNo ; //合同编号
    private String contractName; //合同名称
    /**
     * The codes are text, so "0" and "00" count as different values, and any range check on [0, 1,
     * 2] happens only where the code is read, never in this setter.
     */
    private String businessType ; //业务类型 [0:提货 1:送货 2:提送货]
    private String businessTypeValue ; //业务类型value
    private String dlvrDeptNo ; //派送网点
    private String dlvrDeptNoValue ; //派送网点value
    /**
     * deliveryType and deliveryTypeValue are set independently, and neither is validated against
     * businessType.
     */
    private String deliveryType;//送货方式

    private String deliveryTypeValue;
    /**
     * Quantities are Strings, so a caller that does arithmetic must parse them. null, an empty
     * string and non-numeric text all pass through this bean unchanged and fail only at parse
     * time.
     */
    private String arriveQty ; //到达后提货件数
    /**
     * A primitive long like orderDate, so it reads 0 when never set.
     */
    private long   arriveTime ; //到达四川现场交货时间
    /**
     * shipper, shipperName, shipperMobile and shipperAddr are four unrelated Strings as far as
     * this bean goes. Setting one fills none of the others.
     */
    private String shipper ; //发货人
    private String shipperName ;
    private String shipperMobile ; //发货人手机
    private String shipperAddr ; //发货人地址
    /**
     * The consignee fields have no separate name field, unlike the shipper fields, so there is
     * only consignee itself to hold the consignee's identity or name.
     */
    private String consignee ; //收货人
    private String consigneeMobile ; //收货人手机
    private String consigneeAddr ; //收货人地址
    /**
     * A flag stored as the text "0" or "1", not as a boolean. Any other string, null included, is
     * accepted and stored as it is.
     */
    private String isSendMsg ; //是否发送短信[0:不发送 1:发送]
    private String isSendMsgValue ; //是否发送短信value

    /**
     * A two-value flag stored as a String, like isSendMsg. It has no matching *Value field.
     */
    private String isPrStringThd;//第三方排车 0:自有车辆 1:第三方车辆
    /**
     * inputMode and inputModeValue follow the same code-plus-text pattern and are never kept in
     * step by the bean.
     */
    private String inputMode ; //录入方式[0:开单录入 1:下单录入]
    private String inputModeValue ; //录入方式value
    /**
     * signWay pairs with signWayValue. The bean copies no code into the text field.
     */
    private String signWay;//0:签收,  1:签收+回单,  2:加急配送
    private String signWayValue;//0:签收,  1:签收+回单,  2:加急配送
    /**
     * orderSales and the three bank fields are free Strings. bankName and bankNameValue are two
     * separate fields, so a caller that shows the bank name must choose which one it reads.
     */
    private String orderSales;
    private String bankNameValue;
    private String bankName;
    private String bankAccount;

    /**
     * orderRoute is an opaque String with no parsing or format check.
     */
    private String orderRoute; //航线

    /**
     * amountFreight is kept apart from amountFreightPt, standardFreight and amountFreightPtValue
     * below. None of them is derived from another here.
     */
    private String amountFreight; //运费
    private String itemName;

    /**
     * The rate is stored next to amountBxf, but no insurance amount is ever computed from it here.
     * Changing the rate leaves amountBxf as it was.
     */
    private String amountBxfRate ; //保险费率

    /**
     * itemQty, itemKgs and itemCbm are numeric-looking Strings that keep their exact text. "2" and
     * "2.0" stay distinct, and no unit conversion happens.
     */
    private String itemQty ; //件数
    /**
     * itemPkg, itemPkgKeyin and itemPkgValue are three separate package fields, and the bean never
     * copies one into another.
     */
    private String itemPkg ;
    private String itemPkgKeyin ;
    private String itemPkgValue ;
    /**
     * itemJson is kept as raw text and is never parsed or checked here, so malformed JSON is
     * stored and returned unchanged.
     */
    private String itemJson ;
    private String itemKgs ; //公斤
    private String itemCbm ; //体积
    private String itemType ; //货物类型
    private String serviceProduct ; //服务产品
    /**
     * A text flag like isSendMsg, paired with isInstallValue, which is not filled in from it.
     */
    private String isInstall; //是否带单[0:不带单 1:带单]
    private String isInstallValue; //是否带单value
    private String orderRefNo ;
    private String freeStatus;
    private String freeStatusValue;
    /**
     * amountXf, totalAmountXf, amountXfyj and totalAmountXfyj are four independent Strings. A
     * caller that changes the per-order figure must update the totals itself.
     */
    private String amountXf ; //鞋服
    private String itemDesc ; //货物描述
    private String hdType ; //回单类型
    private String hdTypeValue ; //回单类型value
    private String forHd ; //回单要求
    private String forReceive ; //接货要求
    /**
     * forTransfer holds one of the codes listed in its comment as text, and forTransferValue holds
     * its display string. Both are set separately.
     */
    private String forTransfer ; //发车要求 [0:不中转 1:中转 2:直接发车 3:直送网点]
    private String forTransferValue ; //发车要求Value
    private String forDelivery ; //派送要求
    /**
     * The total* amounts sit beside their per-order counterparts, such as amountTf and amountKf,
     * with no link between them. A change to one does not flow into the other.
     */
    private String totalAmountTf ;
    private String totalAmountKf;
    private String totalAmountXf;
    private String amountOriTf; //原总费用

    /**
     * billPrStringName is used as it stands. Like discPrStringName, it is a plain String with an
     * ordinary getter and setter.
     */
    private String billPrStringName ; //原总队名称
    private String transferStatus ;
    private String transferStatusValue;
    private String customerRemark ;//客户备注
    /**
     * checkStatus sits next to checkQty and checkPrice lower down. The three are independent, so a
     * damaged quantity can be recorded without any status or price.
     */
    private String checkStatus ;//破损状态
    private String checkStatusValue ;//破损状态value
    /**
     * Code 3 stands for two conditions in one value, so a caller testing for either condition must
     * accept "3" as well as "1" or "2". String comparison with equals applies as for the other
     * codes.
     */
    private String lostStatus ; //签收方式[0:正常 1:短少 2:破损 3:短少+破损 4:丢失 5:串货]
    private String lostStatusValue ; //签收方式value
    /**
     * isLoaded is a text flag with no *Value counterpart.
     */
    private String isLoaded; //是否在装货中发生改变[0:不是 ,1:是]
    /**
     * The four coordinate fields are Strings, so their precision is whatever text was set. A point
     * needs both its X and its Y field, and the bean never checks that they are set together.
     */
    private String consigneeXLong ;
    private String consigneeYLati ;
    private String shipperXLong ;
    private String shipperYLati ;
    /**
     * A primitive long that reads 0 until set. It is not derived from orderDate, arriveTime or any
     * other field.
     */
    private long    estimatedArrivalTime ;//预计到达时间
    private String checkQty ; //破损件数
    private String orderRemark ;//备注
    /**
     * insUser, orderInsUser and updUser are three separate user fields. None of the setters fills
     * any of them in automatically.
     */
    private String insUser ; //录入用户
    /**
     * insTime and updTime change only through their setters, so saving a change through this bean
     * leaves updTime at its old value unless the caller also calls setUpdTime.
     */
    private long   insTime ; //录单时间
    private String orderInsUser ; //录单人
    private String updUser ; //修改用户
    private long    updTime ; //修改时间
    private String contractMobile ; //合同联系人
    /**
     * isAutoNo is a text flag. It has no effect on orderNo inside this bean.
     */
    private String isAutoNo ; //是否自定义订单号


    /**
     * The disc address fields, from discProvince down to discAreaCode, are independent Strings.
     * Changing discDeptId rewrites none of them.
     */
    private String totalAmountHdf ;
    private String discProvince;
    private String discCity;
    private String discDistrict ; //区
    private String discPrStringName ;
    private String billLcId ; //开单发车区域
    private String discAreaCode ; //发车地区code
    /**
     * amountTransfer and amountTransferPt are separate fields, and amountTransferPtValue is a
     * third. Each one changes only through its own setter.
     */
    private String amountTransfer ; //中间1
    private String amountShf ; //送货费


    private String amountXfyj ;
    private String totalAmountTfyj; //总到达费用原价
    private String totalAmountXfyj; //总鞋服 原价
    /**
     * The ten amountOts slots are separate fields rather than an array, so each one is reached
     * only through its own numbered getter and setter, and no loop over them exists here. Adding
     * an eleventh slot means a new field and a new accessor pair, plus matching Pt and PtValue
     * fields to keep the pattern.
     */
    private String amountOts1;
    private String amountOts2;
    private String amountOts3;
    private String amountOts4;
    private String amountOts5;
    private String amountOts6;
    private String amountOts7;
    private String amountOts8;
    private String amountOts9;
    private String amountOts10;

    /**
     * Each amountOtsNPt field is matched to amountOtsN only by its number. The bean never reads
     * one to set the other.
     */
    private String amountOts1Pt;
    private String amountOts2Pt;
    private String amountOts3Pt;
    private String amountOts4Pt;
    private String amountOts5Pt;
    private String amountOts6Pt;
    private String amountOts7Pt;
    private String amountOts8Pt;
    private String amountOts9Pt;
    private String amountOts10Pt;

    /**
     * The PtValue fields complete a three-way set with amountOtsN and amountOtsNPt. All three are
     * independent Strings, so a caller that shows slot 4 must read amountOts4, amountOts4Pt and
     * amountOts4PtValue separately.
     */
    private String amountOts1PtValue;
    private String amountOts2PtValue;
    private String amountOts3PtValue;
    private String amountOts4PtValue;
    private String amountOts5PtValue;
    private String amountOts6PtValue;
    private String amountOts7PtValue;
    private String amountOts8PtValue;
    private String amountOts9PtValue;
    private String amountOts10PtValue;

    /**
     * Five numbered allocation amounts with the same one-field-per-slot layout as amountOts, but
     * with no Pt counterparts.
     */
    private String amountAlloc1;
    private String amountAlloc2;
    private String amountAlloc3;
    private String amountAlloc4;
    private String amountAlloc5;

    /**
     * hdCount is a count stored as text, so it is null until set and must be parsed before any
     * arithmetic.
     */
    private String hdCount;

    /**
     * The COD group holds its amounts and a service id and value as separate Strings. amountCod is
     * never summed from amountCodService, amountCodStuff or amountCodFreight here.
     */
    private String amountCod;
    private String amountCodService;
    private String amountCodStuff;
    private String amountCodFreight;
    private String amountCodServiceId;
    private String amountCodServiceValue;

    /**
     * codStatus and codStatusValue follow the code-plus-text pattern. Neither is checked against
     * the COD amounts.
     */
    private String codStatus;
    private String codStatusValue;

    /**
     * Each fee below has its own field, and many have a Pt twin and a PtValue text. The bean keeps
     * them only as stored strings and does no pricing, so changing a base fee never alters its Pt
     * field or any total.
     */
    private String amountTfyj; //到达原价
    private String amountTf; //到达价
    private String amountYj; //送货原价
    private String amountYjPt; //平台-原价
    private String amountDff; //到达费
    private String amountDffPt; //平台-到达费
    private String amountShfPt; //平台-送货费

    /**
     * amountBelow and amountShf are two distinct fields that a caller sets and reads separately.
     */
    private String amountBelow; // 送货费

    private String amountBzf; //标准费用
    private String amountBzfPt; //标准费平台

    private String amountJhf;//接货费

    private String amountJhfPt; //平台-接货费用
    /**
     * amountKf is separate from totalAmountKf above. A change to one is not copied into the other.
     */
    private String amountKf; //开单总费用

    private String amountCcf; //操仓费
    private String amountCcfPt; //操仓费平台
    private String amountBxf;//保险费

    private String amountHdf; //回单费
    private String amountTransferPt;//平台提货费用
    /**
     * standardFreight, amountFreightPt, checkPrice and itemPrice are standalone Strings. itemPrice
     * is never multiplied by itemQty here.
     */
    private String standardFreight;//标准运费
    private String amountFreightPt; //原价运费
    private String checkPrice; // 破损费用
    private String itemPrice;//件价
    /**
     * This block of PtValue fields pairs by name with the amount*Pt fields above, for example
     * amountShfPtValue with amountShfPt. No accessor ties a pair together.
     */
    private String amountTransferPtValue;
    private String amountYjPtValue;
    private String amountCcfPtValue;
    private String amountBzfPtValue;
    private String amountDffPtValue;
    private String amountJhfPtValue;
    private String amountFreightPtValue;
    private String amountShfPtValue;

    /**
     * The bill address fields form a group parallel to the disc* address fields, and each is set
     * on its own.
     */
    private String billAreaCode;
    private String billDistrict;
    private String billCity;
    private String billProvince;

    /**
     * The department names are kept apart from their ids. currentDeptName, discDeptName and
     * billDeptName stay as set even when the matching id changes.
     */
    private String currentDeptName;
    private String discDeptName;
    private String billDeptName;

    /**
     * Each department type has a code and a value text. The three pairs for bill, current and disc
     * are independent of each other and of the department ids.
     */
    private String billDeptType;
    private String billDeptTypeValue;

    private String currentDeptType;
    private String currentDeptTypeValue;

    private String discDeptType;
    private String discDeptTypeValue;

    /**
     * createDeptName is kept apart from createDeptId in the same way as the other department
     * names.
     */
    private String createDeptName;

    /**
     * The accessors below are not in field order, so find a pair by its name rather than by its
     * position. Every one of them only returns or assigns its field.
     */
    public String getAmountBxfRate() {
        return amountBxfRate;
    }

    public void setAmountBxfRate(String amountBxfRate) {
        this.amountBxfRate = amountBxfRate;
    }

    public String getTransferStatusValue() {
        return transferStatusValue;
    }

    public void setTransferStatusValue(String transferStatusValue) {
        this.transferStatusValue = transferStatusValue;
    }

    public String getAmountCcf() {
        return amountCcf;
    }

    public void setAmountCcf(String amountCcf) {
        this.amountCcf = amountCcf;
    }

    public String getLostStatusValue() {
        return lostStatusValue;
    }

    public void setLostStatusValue(String lostStatusValue) {
        this.lostStatusValue = lostStatusValue;
    }

    public String getOrderInsUser() {
        return orderInsUser;
    }

    public void setOrderInsUser(String orderInsUser) {
        this.orderInsUser = orderInsUser;
    }

    public String getAmountBzfPt() {
        return amountBzfPt;
    }

    public void setAmountBzfPt(String amountBzfPt) {
        this.amountBzfPt = amountBzfPt;
    }

    public String getBillDistrict() {
        return billDistrict;
    }

    public void setBillDistrict(String billDistrict) {
        this.billDistrict = billDistrict;
    }

    public String getBillBrandId() {
        return billBrandId;
    }

    public void setBillBrandId(String billBrandId) {
        this.billBrandId = billBrandId;
    }

    public String getConsigneeXLong() {
        return consigneeXLong;
    }

    public void setConsigneeXLong(String consigneeXLong) {
        this.consigneeXLong = consigneeXLong;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getDiscBrandId() {
        return discBrandId;
    }

    public void setDiscBrandId(String discBrandId) {
        this.discBrandId = discBrandId;
    }

    /**
     * Returns the forFreeItem field, which is declared just after this pair. The getter returns
     * null until the setter is called.
     */
    public String getForFreeItem() {
        return forFreeItem;
    }

    public void setForFreeItem(String forFreeItem) {
        this.forFreeItem = forFreeItem;
    }

    /**
     * Declared between accessors rather than with the other fields. Java resolves field references
     * anywhere in the class body, so this placement changes no behaviour.
     */
    private String forFreeItem; //散货

    public String getDiscLcId() {
        return discLcId;
    }

    public void setDiscLcId(String discLcId) {
        this.discLcId = discLcId;
    }

    public String getAmountDff() {
        return amountDff;
    }

    public void setAmountDff(String amountDff) {
        this.amountDff = amountDff;
    }

    public String getAmountCodServiceValue() {
        return amountCodServiceValue;
    }

    public void setAmountCodServiceValue(String amountCodServiceValue) {
        this.amountCodServiceValue = amountCodServiceValue;
    }

    public String getFreeStatusValue() {
        return freeStatusValue;
    }

    public void setFreeStatusValue(String freeStatusValue) {
        this.freeStatusValue = freeStatusValue;
    }

    /**
     * The amountOts getters return each slot's stored text, or null if the slot was never set, so
     * a caller that sums slots must handle null as well as non-numeric text.
     */
    public String getAmountOts1() {
        return amountOts1;
    }

    public void setAmountOts1(String amountOts1) {
        this.amountOts1 = amountOts1;
    }

    public String getAmountOts2() {
        return amountOts2;
    }

    public void setAmountOts2(String amountOts2) {
        this.amountOts2 = amountOts2;
    }

    public String getAmountOts3() {
        return amountOts3;
    }

    public void setAmountOts3(String amountOts3) {
        this.amountOts3 = amountOts3;
    }

    public String getAmountOts6Pt() {
        return amountOts6Pt;
    }

    public void setAmountOts6Pt(String amountOts6Pt) {
        this.amountOts6Pt = amountOts6Pt;
    }

    public String getAmountOts4() {
        return amountOts4;
    }

    public void setAmountOts4(String amountOts4) {
        this.amountOts4 = amountOts4;
    }

    public String getAmountOts5() {
        return amountOts5;
    }

    public void setAmountOts5(String amountOts5) {
        this.amountOts5 = amountOts5;
    }

    public String getCurrentBrandId() {
        return currentBrandId;
    }

    public void setCurrentBrandId(String currentBrandId) {
        this.currentBrandId = currentBrandId;
    }

    public String getAmountShfPt() {
        return amountShfPt;
    }

    public void setAmountShfPt(String amountShfPt) {
        this.amountShfPt = amountShfPt;
    }

    public String getOrderSales() {
        return orderSales;
    }

    public void setOrderSales(String orderSales) {
        this.orderSales = orderSales;
    }

    public String getAmountTransfer() {
        return amountTransfer;
    }

    public void setAmountTransfer(String amountTransfer) {
        this.amountTransfer = amountTransfer;
    }

    public String getDiscProvince() {
        return discProvince;
    }

    public void setDiscProvince(String discProvince) {
        this.discProvince = discProvince;
    }

    /**
     * Returns discPrStringName as stored. The name is used here as it stands, and nothing else in
     * the bean reads it.
     */
    public String getDiscPrStringName() {
        return discPrStringName;
    }

    public void setDiscPrStringName(String discPrStringName) {
        this.discPrStringName = discPrStringName;
    }

    public String getAmountOts9PtValue() {
        return amountOts9PtValue;
    }

    public void setAmountOts9PtValue(String amountOts9PtValue) {
        this.amountOts9PtValue = amountOts9PtValue;
    }

    public String getAmountOts5PtValue() {
        return amountOts5PtValue;
    }

    public void setAmountOts5PtValue(String amountOts5PtValue) {
        this.amountOts5PtValue = amountOts5PtValue;
    }

    public String getCurrentAreaCode() {
        return currentAreaCode;
    }

    public void setCurrentAreaCode(String currentAreaCode) {
        this.currentAreaCode = currentAreaCode;
    }

    public String getAmountOts6() {
        return amountOts6;
    }

    public void setAmountOts6(String amountOts6) {
        this.amountOts6 = amountOts6;
    }

    /**
     * Returns 0 when arriveTime was never set, because the field is a primitive long.
     */
    public long getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(long arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getCurrentDeptId() {
        return currentDeptId;
    }

    public void setCurrentDeptId(String currentDeptId) {
        this.currentDeptId = currentDeptId;
    }

    public String getAmountOts7() {
        return amountOts7;
    }

    public void setAmountOts7(String amountOts7) {
        this.amountOts7 = amountOts7;
    }

    public String getAmountOts8() {
        return amountOts8;
    }

    public void setAmountOts8(String amountOts8) {
        this.amountOts8 = amountOts8;
    }

    public String getAmountOts9() {
        return amountOts9;
    }

    public void setAmountOts9(String amountOts9) {
        this.amountOts9 = amountOts9;
    }

    public String getAmountOts1PtValue() {
        return amountOts1PtValue;
    }

    public void setAmountOts1PtValue(String amountOts1PtValue) {
        this.amountOts1PtValue = amountOts1PtValue;
    }

    public String getAmountTransferPt() {
        return amountTransferPt;
    }

    public void setAmountTransferPt(String amountTransferPt) {
        this.amountTransferPt = amountTransferPt;
    }

    public String getBillDeptName() {
        return billDeptName;
    }

    public void setBillDeptName(String billDeptName) {
        this.billDeptName = billDeptName;
    }

    public String getAmountTfyj() {
        return amountTfyj;
    }

    public void setAmountTfyj(String amountTfyj) {
        this.amountTfyj = amountTfyj;
    }

    public String getAmountOts7Pt() {
        return amountOts7Pt;
    }

    public void setAmountOts7Pt(String amountOts7Pt) {
        this.amountOts7Pt = amountOts7Pt;
    }

    /**
     * Returns the deliveryOrderStatus field declared just after this pair. Its matching value text
     * has its own accessors further down.
     */
    public String getDeliveryOrderStatus() {
        return deliveryOrderStatus;
    }

    public void setDeliveryOrderStatus(String deliveryOrderStatus) {
        this.deliveryOrderStatus = deliveryOrderStatus;
    }

    /**
     * deliveryOrderStatus and deliveryOrderStatusValue are a code-plus-text pair declared here
     * between accessors. As with orderStatus, neither setter updates the other.
     */
    private String deliveryOrderStatus;
    private String deliveryOrderStatusValue;

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getAmountOriTf() {
        return amountOriTf;
    }

    public void setAmountOriTf(String amountOriTf) {
        this.amountOriTf = amountOriTf;
    }

    public String getForHd() {
        return forHd;
    }

    public void setForHd(String forHd) {
        this.forHd = forHd;
    }

    public String getServiceProduct() {
        return serviceProduct;
    }

    public void setServiceProduct(String serviceProduct) {
        this.serviceProduct = serviceProduct;
    }

    public String getForTransfer() {
        return forTransfer;
    }

    public void setForTransfer(String forTransfer) {
        this.forTransfer = forTransfer;
    }

    public String getAmountYjPt() {
        return amountYjPt;
    }

    public void setAmountYjPt(String amountYjPt) {
        this.amountYjPt = amountYjPt;
    }

    public String getInsUser() {
        return insUser;
    }

    public void setInsUser(String insUser) {
        this.insUser = insUser;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getAmountFreight() {
        return amountFreight;
    }

    public void setAmountFreight(String amountFreight) {
        this.amountFreight = amountFreight;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getItemQty() {
        return itemQty;
    }

    public void setItemQty(String itemQty) {
        this.itemQty = itemQty;
    }

    public String getAmountDffPtValue() {
        return amountDffPtValue;
    }

    public void setAmountDffPtValue(String amountDffPtValue) {
        this.amountDffPtValue = amountDffPtValue;
    }

    public String getBillCompanyId() {
        return billCompanyId;
    }

    public void setBillCompanyId(String billCompanyId) {
        this.billCompanyId = billCompanyId;
    }

    public String getAmountBelow() {
        return amountBelow;
    }

    public void setAmountBelow(String amountBelow) {
        this.amountBelow = amountBelow;
    }

    /**
     * Returns amountCod exactly as set. The COD sub-amounts are never consulted.
     */
    public String getAmountCod() {
        return amountCod;
    }

    public void setAmountCod(String amountCod) {
        this.amountCod = amountCod;
    }

    public String getAmountTf() {
        return amountTf;
    }

    public void setAmountTf(String amountTf) {
        this.amountTf = amountTf;
    }

    public String getShipperXLong() {
        return shipperXLong;
    }

    public void setShipperXLong(String shipperXLong) {
        this.shipperXLong = shipperXLong;
    }

    public String getAmountBzfPtValue() {
        return amountBzfPtValue;
    }

    public void setAmountBzfPtValue(String amountBzfPtValue) {
        this.amountBzfPtValue = amountBzfPtValue;
    }

    public String getDiscCity() {
        return discCity;
    }

    public void setDiscCity(String discCity) {
        this.discCity = discCity;
    }

    public String getUpdUser() {
        return updUser;
    }

    public void setUpdUser(String updUser) {
        this.updUser = updUser;
    }

    public String getBillLcId() {
        return billLcId;
    }

    public void setBillLcId(String billLcId) {
        this.billLcId = billLcId;
    }

    public String getAmountCodService() {
        return amountCodService;
    }

    public void setAmountCodService(String amountCodService) {
        this.amountCodService = amountCodService;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAmountOts10() {
        return amountOts10;
    }

    public void setAmountOts10(String amountOts10) {
        this.amountOts10 = amountOts10;
    }

    public String getItemKgs() {
        return itemKgs;
    }

    public void setItemKgs(String itemKgs) {
        this.itemKgs = itemKgs;
    }

    public String getIsSendMsgValue() {
        return isSendMsgValue;
    }

    public void setIsSendMsgValue(String isSendMsgValue) {
        this.isSendMsgValue = isSendMsgValue;
    }

    public String getAmountOts4Pt() {
        return amountOts4Pt;
    }

    public void setAmountOts4Pt(String amountOts4Pt) {
        this.amountOts4Pt = amountOts4Pt;
    }

    public String getItemJson() {
        return itemJson;
    }

    public void setItemJson(String itemJson) {
        this.itemJson = itemJson;
    }

    public String getLinkStatus() {
        return linkStatus;
    }

    public void setLinkStatus(String linkStatus) {
        this.linkStatus = linkStatus;
    }

    public String getCodStatus() {
        return codStatus;
    }

    public void setCodStatus(String codStatus) {
        this.codStatus = codStatus;
    }

    public String getOrderMode() {
        return orderMode;
    }

    public void setOrderMode(String orderMode) {
        this.orderMode = orderMode;
    }

    public String getDlvrDeptNoValue() {
        return dlvrDeptNoValue;
    }

    public void setDlvrDeptNoValue(String dlvrDeptNoValue) {
        this.dlvrDeptNoValue = dlvrDeptNoValue;
    }

    public String getAmountTransferPtValue() {
        return amountTransferPtValue;
    }

    public void setAmountTransferPtValue(String amountTransferPtValue) {
        this.amountTransferPtValue = amountTransferPtValue;
    }

    public String getCodStatusValue() {
        return codStatusValue;
    }

    public void setCodStatusValue(String codStatusValue) {
        this.codStatusValue = codStatusValue;
    }

    /**
     * Returns the primitive orderDate, so an unset date comes back as 0 and never as null.
     */
    public long getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(long orderDate) {
        this.orderDate = orderDate;
    }

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public String getAmountOts7PtValue() {
        return amountOts7PtValue;
    }

    public void setAmountOts7PtValue(String amountOts7PtValue) {
        this.amountOts7PtValue = amountOts7PtValue;
    }

    public String getArriveQty() {
        return arriveQty;
    }

    public void setArriveQty(String arriveQty) {
        this.arriveQty = arriveQty;
    }

    public String getAmountCodStuff() {
        return amountCodStuff;
    }

    public void setAmountCodStuff(String amountCodStuff) {
        this.amountCodStuff = amountCodStuff;
    }

    public String getTotalAmountKf() {
        return totalAmountKf;
    }

    public void setTotalAmountKf(String totalAmountKf) {
        this.totalAmountKf = totalAmountKf;
    }

    public String getCheckStatusValue() {
        return checkStatusValue;
    }

    public void setCheckStatusValue(String checkStatusValue) {
        this.checkStatusValue = checkStatusValue;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public String getAmountOts2PtValue() {
        return amountOts2PtValue;
    }

    public void setAmountOts2PtValue(String amountOts2PtValue) {
        this.amountOts2PtValue = amountOts2PtValue;
    }

    public String getDeliveryOrderStatusValue() {
        return deliveryOrderStatusValue;
    }

    public void setDeliveryOrderStatusValue(String deliveryOrderStatusValue) {
        this.deliveryOrderStatusValue = deliveryOrderStatusValue;
    }

    public String getInputModeValue() {
        return inputModeValue;
    }

    public void setInputModeValue(String inputModeValue) {
        this.inputModeValue = inputModeValue;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    public String getCreateDeptName() {
        return createDeptName;
    }

    public void setCreateDeptName(String createDeptName) {
        this.createDeptName = createDeptName;
    }

    public String getAmountAlloc3() {
        return amountAlloc3;
    }

    public void setAmountAlloc3(String amountAlloc3) {
        this.amountAlloc3 = amountAlloc3;
    }

    public String getAmountOts10Pt() {
        return amountOts10Pt;
    }

    public void setAmountOts10Pt(String amountOts10Pt) {
        this.amountOts10Pt = amountOts10Pt;
    }

    public String getAmountAlloc4() {
        return amountAlloc4;
    }

    public void setAmountAlloc4(String amountAlloc4) {
        this.amountAlloc4 = amountAlloc4;
    }

    public String getAmountAlloc1() {
        return amountAlloc1;
    }

    public void setAmountAlloc1(String amountAlloc1) {
        this.amountAlloc1 = amountAlloc1;
    }

    public String getAmountAlloc2() {
        return amountAlloc2;
    }

    public void setAmountAlloc2(String amountAlloc2) {
        this.amountAlloc2 = amountAlloc2;
    }

    public String getDlvrDeptNo() {
        return dlvrDeptNo;
    }

    public void setDlvrDeptNo(String dlvrDeptNo) {
        this.dlvrDeptNo = dlvrDeptNo;
    }

    public String getAmountCodFreight() {
        return amountCodFreight;
    }

    public void setAmountCodFreight(String amountCodFreight) {
        this.amountCodFreight = amountCodFreight;
    }

    public String getAmountAlloc5() {
        return amountAlloc5;
    }

    public void setAmountAlloc5(String amountAlloc5) {
        this.amountAlloc5 = amountAlloc5;
    }

    public String getAmountOts5Pt() {
        return amountOts5Pt;
    }

    public void setAmountOts5Pt(String amountOts5Pt) {
        this.amountOts5Pt = amountOts5Pt;
    }

    public String getBillCity() {
        return billCity;
    }

    public void setBillCity(String billCity) {
        this.billCity = billCity;
    }

    public String getBillProvince() {
        return billProvince;
    }

    public void setBillProvince(String billProvince) {
        this.billProvince = billProvince;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * Returns the flag text exactly as stored, so a caller must compare it with equals and handle
     * null before calling anything on it.
     */
    public String getIsPrStringThd() {
        return isPrStringThd;
    }

    public void setIsPrStringThd(String isPrStringThd) {
        this.isPrStringThd = isPrStringThd;
    }

    public String getAmountXf() {
        return amountXf;
    }

    public void setAmountXf(String amountXf) {
        this.amountXf = amountXf;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Returns orderId as set, or null if it was never set. The getter does not fall back to
     * orderNo.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDiscCompanyId() {
        return discCompanyId;
    }

    public void setDiscCompanyId(String discCompanyId) {
        this.discCompanyId = discCompanyId;
    }

    public String getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(String isLoaded) {
        this.isLoaded = isLoaded;
    }

    public String getIsInstall() {
        return isInstall;
    }

    public void setIsInstall(String isInstall) {
        this.isInstall = isInstall;
    }

    public String getCheckQty() {
        return checkQty;
    }

    public void setCheckQty(String checkQty) {
        this.checkQty = checkQty;
    }

    public String getAmountBzf() {
        return amountBzf;
    }

    public void setAmountBzf(String amountBzf) {
        this.amountBzf = amountBzf;
    }

    public String getOrderTypeValue() {
        return orderTypeValue;
    }

    public void setOrderTypeValue(String orderTypeValue) {
        this.orderTypeValue = orderTypeValue;
    }

    public String getDiscDeptType() {
        return discDeptType;
    }

    public void setDiscDeptType(String discDeptType) {
        this.discDeptType = discDeptType;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getStandardFreight() {
        return standardFreight;
    }

    public void setStandardFreight(String standardFreight) {
        this.standardFreight = standardFreight;
    }

    public String getAmountOts2Pt() {
        return amountOts2Pt;
    }

    public void setAmountOts2Pt(String amountOts2Pt) {
        this.amountOts2Pt = amountOts2Pt;
    }

    public String getForReceive() {
        return forReceive;
    }

    public void setForReceive(String forReceive) {
        this.forReceive = forReceive;
    }

    public String getSignWayValue() {
        return signWayValue;
    }

    public void setSignWayValue(String signWayValue) {
        this.signWayValue = signWayValue;
    }

    public String getBankNameValue() {
        return bankNameValue;
    }

    public void setBankNameValue(String bankNameValue) {
        this.bankNameValue = bankNameValue;
    }

    public String getAmountJhfPt() {
        return amountJhfPt;
    }

    public void setAmountJhfPt(String amountJhfPt) {
        this.amountJhfPt = amountJhfPt;
    }

    public String getTotalAmountXf() {
        return totalAmountXf;
    }

    public void setTotalAmountXf(String totalAmountXf) {
        this.totalAmountXf = totalAmountXf;
    }

    public String getInputMode() {
        return inputMode;
    }

    public void setInputMode(String inputMode) {
        this.inputMode = inputMode;
    }

    public String getBillDeptId() {
        return billDeptId;
    }

    public void setBillDeptId(String billDeptId) {
        this.billDeptId = billDeptId;
    }

    public String getIsSendMsg() {
        return isSendMsg;
    }

    public void setIsSendMsg(String isSendMsg) {
        this.isSendMsg = isSendMsg;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public String getBillPrStringName() {
        return billPrStringName;
    }

    public void setBillPrStringName(String billPrStringName) {
        this.billPrStringName = billPrStringName;
    }

    public String getCreateDeptId() {
        return createDeptId;
    }

    public void setCreateDeptId(String createDeptId) {
        this.createDeptId = createDeptId;
    }

    /**
     * Returns insTime, which stays 0 until a caller sets it.
     */
    public long getInsTime() {
        return insTime;
    }

    /**
     * Stores the value without any range check, so negative times are kept as given.
     */
    public void setInsTime(long insTime) {
        this.insTime = insTime;
    }

    public String getServiceTypeValue() {
        return serviceTypeValue;
    }

    public void setServiceTypeValue(String serviceTypeValue) {
        this.serviceTypeValue = serviceTypeValue;
    }

    public String getContractNo() {
        return contractNo;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public String getAmountOts4PtValue() {
        return amountOts4PtValue;
    }

    public void setAmountOts4PtValue(String amountOts4PtValue) {
        this.amountOts4PtValue = amountOts4PtValue;
    }

    public String getAmountOts8PtValue() {
        return amountOts8PtValue;
    }

    public void setAmountOts8PtValue(String amountOts8PtValue) {
        this.amountOts8PtValue = amountOts8PtValue;
    }

    public String getShipperYLati() {
        return shipperYLati;
    }

    public void setShipperYLati(String shipperYLati) {
        this.shipperYLati = shipperYLati;
    }

    public String getCurrentCompanyId() {
        return currentCompanyId;
    }

    public void setCurrentCompanyId(String currentCompanyId) {
        this.currentCompanyId = currentCompanyId;
    }

    public String getOrderStatusValue() {
        return orderStatusValue;
    }

    public void setOrderStatusValue(String orderStatusValue) {
        this.orderStatusValue = orderStatusValue;
    }

    public String getDiscDeptTypeValue() {
        return discDeptTypeValue;
    }

    public void setDiscDeptTypeValue(String discDeptTypeValue) {
        this.discDeptTypeValue = discDeptTypeValue;
    }

    public String getHdCount() {
        return hdCount;
    }

    public void setHdCount(String hdCount) {
        this.hdCount = hdCount;
    }

    /**
     * Returns the lostStatus code text. It does not translate the code into lostStatusValue.
     */
    public String getLostStatus() {
        return lostStatus;
    }

    public void setLostStatus(String lostStatus) {
        this.lostStatus = lostStatus;
    }

    public String getCheckPrice() {
        return checkPrice;
    }

    public void setCheckPrice(String checkPrice) {
        this.checkPrice = checkPrice;
    }

    public String getAmountOts3Pt() {
        return amountOts3Pt;
    }

    public void setAmountOts3Pt(String amountOts3Pt) {
        this.amountOts3Pt = amountOts3Pt;
    }

    public String getBillAreaCode() {
        return billAreaCode;
    }

    public void setBillAreaCode(String billAreaCode) {
        this.billAreaCode = billAreaCode;
    }

    public String getAmountFreightPtValue() {
        return amountFreightPtValue;
    }

    public void setAmountFreightPtValue(String amountFreightPtValue) {
        this.amountFreightPtValue = amountFreightPtValue;
    }

    public String getHdType() {
        return hdType;
    }

    public void setHdType(String hdType) {
        this.hdType = hdType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getTotalAmountTfyj() {
        return totalAmountTfyj;
    }

    public void setTotalAmountTfyj(String totalAmountTfyj) {
        this.totalAmountTfyj = totalAmountTfyj;
    }

    public String getAmountJhfPtValue() {
        return amountJhfPtValue;
    }

    public void setAmountJhfPtValue(String amountJhfPtValue) {
        this.amountJhfPtValue = amountJhfPtValue;
    }

    public String getCurrentDeptType() {
        return currentDeptType;
    }

    public void setCurrentDeptType(String currentDeptType) {
        this.currentDeptType = currentDeptType;
    }

    public String getAmountDffPt() {
        return amountDffPt;
    }

    public void setAmountDffPt(String amountDffPt) {
        this.amountDffPt = amountDffPt;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getAmountShfPtValue() {
        return amountShfPtValue;
    }

    public void setAmountShfPtValue(String amountShfPtValue) {
        this.amountShfPtValue = amountShfPtValue;
    }

    public String getTransferStatus() {
        return transferStatus;
    }

    public void setTransferStatus(String transferStatus) {
        this.transferStatus = transferStatus;
    }

    public String getIsInstallValue() {
        return isInstallValue;
    }

    public void setIsInstallValue(String isInstallValue) {
        this.isInstallValue = isInstallValue;
    }

    public String getDiscDeptId() {
        return discDeptId;
    }

    public void setDiscDeptId(String discDeptId) {
        this.discDeptId = discDeptId;
    }

    public String getSignWay() {
        return signWay;
    }

    public void setSignWay(String signWay) {
        this.signWay = signWay;
    }

    public String getShipperMobile() {
        return shipperMobile;
    }

    public void setShipperMobile(String shipperMobile) {
        this.shipperMobile = shipperMobile;
    }

    public String getAmountCodServiceId() {
        return amountCodServiceId;
    }

    public void setAmountCodServiceId(String amountCodServiceId) {
        this.amountCodServiceId = amountCodServiceId;
    }

    public long getUpdTime() {
        return updTime;
    }

    /**
     * Only assigns the field. No other setter calls this one, so updTime changes only when a
     * caller passes a value here.
     */
    public void setUpdTime(long updTime) {
        this.updTime = updTime;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getItemPkg() {
        return itemPkg;
    }

    public void setItemPkg(String itemPkg) {
        this.itemPkg = itemPkg;
    }

    public String getLinkStatusValue() {
        return linkStatusValue;
    }

    public void setLinkStatusValue(String linkStatusValue) {
        this.linkStatusValue = linkStatusValue;
    }

    public String getOrderModeValue() {
        return orderModeValue;
    }

    public void setOrderModeValue(String orderModeValue) {
        this.orderModeValue = orderModeValue;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getConsigneeYLati() {
        return consigneeYLati;
    }

    public void setConsigneeYLati(String consigneeYLati) {
        this.consigneeYLati = consigneeYLati;
    }

    public String getAmountOts8Pt() {
        return amountOts8Pt;
    }

    public void setAmountOts8Pt(String amountOts8Pt) {
        this.amountOts8Pt = amountOts8Pt;
    }

    public String getBillDeptType() {
        return billDeptType;
    }

    public void setBillDeptType(String billDeptType) {
        this.billDeptType = billDeptType;
    }

    /**
     * Returns the stored total text, which is never recomputed from the individual amounts.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAmountKf() {
        return amountKf;
    }

    public void setAmountKf(String amountKf) {
        this.amountKf = amountKf;
    }

    public String getAmountShf() {
        return amountShf;
    }

    public void setAmountShf(String amountShf) {
        this.amountShf = amountShf;
    }

    public String getTotalAmountTf() {
        return totalAmountTf;
    }

    public void setTotalAmountTf(String totalAmountTf) {
        this.totalAmountTf = totalAmountTf;
    }

    public String getForDelivery() {
        return forDelivery;
    }

    public void setForDelivery(String forDelivery) {
        this.forDelivery = forDelivery;
    }

    public String getIsAutoNo() {
        return isAutoNo;
    }

    public void setIsAutoNo(String isAutoNo) {
        this.isAutoNo = isAutoNo;
    }

    public String getHdTypeValue() {
        return hdTypeValue;
    }

    public void setHdTypeValue(String hdTypeValue) {
        this.hdTypeValue = hdTypeValue;
    }

    public String getAmountOts6PtValue() {
        return amountOts6PtValue;
    }

    public void setAmountOts6PtValue(String amountOts6PtValue) {
        this.amountOts6PtValue = amountOts6PtValue;
    }

    public String getOrderRoute() {
        return orderRoute;
    }

    public void setOrderRoute(String orderRoute) {
        this.orderRoute = orderRoute;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    /**
     * Assigns only the code. Because orderStatusValue is untouched, a caller that moves the order
     * to a new status must also call setOrderStatusValue to keep the display text in line.
     */
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCurrentDeptName() {
        return currentDeptName;
    }

    public void setCurrentDeptName(String currentDeptName) {
        this.currentDeptName = currentDeptName;
    }

    public String getItemPkgKeyin() {
        return itemPkgKeyin;
    }

    public void setItemPkgKeyin(String itemPkgKeyin) {
        this.itemPkgKeyin = itemPkgKeyin;
    }

    public String getAmountBxf() {
        return amountBxf;
    }

    public void setAmountBxf(String amountBxf) {
        this.amountBxf = amountBxf;
    }

    public String getAmountFreightPt() {
        return amountFreightPt;
    }

    public void setAmountFreightPt(String amountFreightPt) {
        this.amountFreightPt = amountFreightPt;
    }

    public String getAmountOts1Pt() {
        return amountOts1Pt;
    }

    public void setAmountOts1Pt(String amountOts1Pt) {
        this.amountOts1Pt = amountOts1Pt;
    }

    public String getAmountOts3PtValue() {
        return amountOts3PtValue;
    }

    public void setAmountOts3PtValue(String amountOts3PtValue) {
        this.amountOts3PtValue = amountOts3PtValue;
    }

    public String getDiscDeptName() {
        return discDeptName;
    }

    public void setDiscDeptName(String discDeptName) {
        this.discDeptName = discDeptName;
    }

    public String getItemPkgValue() {
        return itemPkgValue;
    }

    public void setItemPkgValue(String itemPkgValue) {
        this.itemPkgValue = itemPkgValue;
    }

    public String getCurrentLcId() {
        return currentLcId;
    }

    public void setCurrentLcId(String currentLcId) {
        this.currentLcId = currentLcId;
    }

    /**
     * Returns 0 when no estimate was set, which a caller must treat as no value rather than as a
     * real time.
     */
    public long getEstimatedArrivalTime() {
        return estimatedArrivalTime;
    }

    public void setEstimatedArrivalTime(long estimatedArrivalTime) {
        this.estimatedArrivalTime = estimatedArrivalTime;
    }

    public String getBillDeptTypeValue() {
        return billDeptTypeValue;
    }

    public void setBillDeptTypeValue(String billDeptTypeValue) {
        this.billDeptTypeValue = billDeptTypeValue;
    }

    public String getAmountXfyj() {
        return amountXfyj;
    }

    public void setAmountXfyj(String amountXfyj) {
        this.amountXfyj = amountXfyj;
    }

    public String getAmountOts10PtValue() {
        return amountOts10PtValue;
    }

    public void setAmountOts10PtValue(String amountOts10PtValue) {
        this.amountOts10PtValue = amountOts10PtValue;
    }

    public String getCurrentDeptTypeValue() {
        return currentDeptTypeValue;
    }

    public void setCurrentDeptTypeValue(String currentDeptTypeValue) {
        this.currentDeptTypeValue = currentDeptTypeValue;
    }

    public String getFreeStatus() {
        return freeStatus;
    }

    public void setFreeStatus(String freeStatus) {
        this.freeStatus = freeStatus;
    }

    public String getDiscAreaCode() {
        return discAreaCode;
    }

    public void setDiscAreaCode(String discAreaCode) {
        this.discAreaCode = discAreaCode;
    }

    public String getTotalRev() {
        return totalRev;
    }

    public void setTotalRev(String totalRev) {
        this.totalRev = totalRev;
    }

    public String getAmountOts9Pt() {
        return amountOts9Pt;
    }

    public void setAmountOts9Pt(String amountOts9Pt) {
        this.amountOts9Pt = amountOts9Pt;
    }

    public String getAmountYj() {
        return amountYj;
    }

    public void setAmountYj(String amountYj) {
        this.amountYj = amountYj;
    }

    public String getForTransferValue() {
        return forTransferValue;
    }

    public void setForTransferValue(String forTransferValue) {
        this.forTransferValue = forTransferValue;
    }

    public String getAmountYjPtValue() {
        return amountYjPtValue;
    }

    public void setAmountYjPtValue(String amountYjPtValue) {
        this.amountYjPtValue = amountYjPtValue;
    }

    public String getDiscDistrict() {
        return discDistrict;
    }

    public void setDiscDistrict(String discDistrict) {
        this.discDistrict = discDistrict;
    }

    public String getItemCbm() {
        return itemCbm;
    }

    public void setItemCbm(String itemCbm) {
        this.itemCbm = itemCbm;
    }

    public String getAmountJhf() {
        return amountJhf;
    }

    public void setAmountJhf(String amountJhf) {
        this.amountJhf = amountJhf;
    }

    public String getTotalAmountXfyj() {
        return totalAmountXfyj;
    }

    public void setTotalAmountXfyj(String totalAmountXfyj) {
        this.totalAmountXfyj = totalAmountXfyj;
    }

    public String getAmountHdf() {
        return amountHdf;
    }

    public void setAmountHdf(String amountHdf) {
        this.amountHdf = amountHdf;
    }

    public String getTotalAmountHdf() {
        return totalAmountHdf;
    }

    public void setTotalAmountHdf(String totalAmountHdf) {
        this.totalAmountHdf = totalAmountHdf;
    }

    public String getContractMobile() {
        return contractMobile;
    }

    /**
     * Stores contractMobile, which is separate from contractNo and contractName. No format check
     * is done.
     */
    public void setContractMobile(String contractMobile) {
        this.contractMobile = contractMobile;
    }

    public String getShipperAddr() {
        return shipperAddr;
    }

    public void setShipperAddr(String shipperAddr) {
        this.shipperAddr = shipperAddr;
    }

    public String getAbnormalStatus() {
        return abnormalStatus;
    }

    public void setAbnormalStatus(String abnormalStatus) {
        this.abnormalStatus = abnormalStatus;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getDeliveryTypeValue() {
        return deliveryTypeValue;
    }

    public void setDeliveryTypeValue(String deliveryTypeValue) {
        this.deliveryTypeValue = deliveryTypeValue;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getOrderRemark() {
        return orderRemark;
    }

    public void setOrderRemark(String orderRemark) {
        this.orderRemark = orderRemark;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getAmountCcfPtValue() {
        return amountCcfPtValue;
    }

    public void setAmountCcfPtValue(String amountCcfPtValue) {
        this.amountCcfPtValue = amountCcfPtValue;
    }

    public String getConsigneeAddr() {
        return consigneeAddr;
    }

    public void setConsigneeAddr(String consigneeAddr) {
        this.consigneeAddr = consigneeAddr;
    }

    /**
     * Returns orderRefNo, which is held apart from orderId and orderNo.
     */
    public String getOrderRefNo() {
        return orderRefNo;
    }

    public void setOrderRefNo(String orderRefNo) {
        this.orderRefNo = orderRefNo;
    }

    public String getAmountCcfPt() {
        return amountCcfPt;
    }

    /**
     * Like every setter here, this only assigns the field. amountCcf and amountCcfPtValue are not
     * touched and must be kept in step by the caller.
     */
    public void setAmountCcfPt(String amountCcfPt) {
        this.amountCcfPt = amountCcfPt;
    }
}
