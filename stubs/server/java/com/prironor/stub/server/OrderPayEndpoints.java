package com.prironor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.prironor.stub.server.StubServer.Call;
import static com.prironor.stub.server.StubServer.Fail;
import static com.prironor.stub.server.StubServer.Op;
import static com.prironor.stub.server.StubServer.Store;
import static com.prironor.stub.server.StubServer.str;

/**
 * The operations behind the pre-order, order (list, delete, route), payment (POS settle,
 * cashier, pending), cash-to-bank and loader group endpoints (rows in {@link Endpoints#TABLE}).
 * Record sets: preOrderHdr (pre-orders, key preOrderId; 12601 to accept, 12602 confirmed) and
 * preOrderDtl (their bar numbers, checked or not), orderHdr (orders; 10501 received at the
 * dept, 10505 signed), orderDtl (labels), orderRoute (route events; with orderBarNo: a label's),
 * payOrder (payment orders, key trxId; 26401 waiting for payment) and paymentRecord (payments
 * started at the cashier), amountCodAudit (collected cash per order; 17201 not transferred,
 * 17202 transferred), codBatchHdr (transfer batches; 17301 not paid), codPaymentHdr (transfers
 * to customers), loaderGroup. The payment gateway is a billing service: its stand-in answers
 * every started payment as not paid.
 */
final class OrderPayEndpoints {

    private OrderPayEndpoints() {
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static BigDecimal num(JsonObject r, String field) {
        try {
            return new BigDecimal(str(r, field).trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }

    private static List<JsonObject> where(String table, String field, String value) {
        return Call.match(table, Collections.singletonMap(field, Collections.singletonList(value)));
    }

    /** The records matching the filters sent (less the named fields), the time field within begin..end. */
    private static List<JsonObject> within(Call c, String table, String timeField, String begin, String end, String... ignored) {
        Map<String, List<String>> f = c.filters();
        String from = c.get(begin);
        String to = c.get(end);
        f.remove(begin);
        f.remove(end);
        for (String i : ignored) {
            f.remove(i);
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Call.match(table, f)) {
            long at = num(r, timeField).longValue();
            if ((blank(from) || at >= Long.parseLong(from)) && (blank(to) || at <= Long.parseLong(to))) {
                out.add(r);
            }
        }
        return out;
    }

    private static void status(JsonObject r, String field, String code, String name) {
        r.addProperty(field, code);
        r.addProperty(field + "Value", name);
    }

    // ---- pre-orders -------------------------------------------------------------------------

    /** Pre-orders by number, member, shipper mobile and status, booked up to preOrderDateEnd. */
    static final Op PRE_ORDERS = (c, t) -> within(c, t, "preOrderDate", "preOrderDateBegin", "preOrderDateEnd");

    /**
     * Confirms the pre-orders sent: each becomes an order received at the user's dept, with one
     * label per piece; the rows are the new order numbers.
     */
    static final Op TRANSFORM = (c, t) -> {
        JsonObject user = Endpoints.currentUser(c);
        List<String> ids = c.values("preOrderIds");
        if (ids.isEmpty()) {
            throw new Fail(500, "请至少选择一条");
        }
        List<JsonObject> pre = new ArrayList<>();
        for (String id : ids) {
            List<JsonObject> found = where(t, "preOrderId", id);
            if (found.isEmpty()) {
                throw new Fail(500, "预约单不存在");
            }
            if (!"12601".equals(str(found.get(0), "preOrderStatus"))) {
                throw new Fail(500, "预约单" + str(found.get(0), "preOrderNo") + "已确认");
            }
            pre.add(found.get(0));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : pre) {
            String orderId = "OY" + Store.newId();
            String orderNo = "YD" + System.currentTimeMillis() % 100000000 + Store.newId();
            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            o.addProperty("orderNo", orderNo);
            for (String f : new String[]{"shipper", "shipperMobile", "contractNo", "itemDesc", "itemQty", "itemKgs", "itemCbm",
                    "amountFreight", "amountCod", "totalAmountXf", "discDeptId", "discDeptName", "itemPkgValue"}) {
                o.add(f, p.get(f));
            }
            o.addProperty("itemPkgKeyin", str(p, "itemPkgValue"));
            o.addProperty("billDeptId", str(user, "deptId"));
            o.addProperty("billDeptName", str(user, "deptName"));
            // what the print code reads: the companies, the insurance fee and the flags
            o.addProperty("billCompanyId", str(user, "companyId"));
            List<JsonObject> disc = where("department", "deptId", str(p, "discDeptId"));
            o.addProperty("discCompanyId", disc.isEmpty() ? "" : str(disc.get(0), "companyId"));
            o.addProperty("amountBxf", 0.0);
            for (String flag : new String[]{"forHd", "forDelivery", "forReceive", "forFreeItem"}) {
                o.addProperty(flag, "0");
            }
            o.addProperty("isAutoNo", "1");
            status(o, "orderStatus", "10501", "网点收货");
            o.addProperty("orderDate", System.currentTimeMillis());
            Store.table("orderHdr").add(o);
            // one label per piece: the order number and the piece's number in four digits
            for (int i = 1; i <= num(p, "itemQty").intValue(); i++) {
                JsonObject label = new JsonObject();
                label.addProperty("orderBarNo", orderNo + String.format("%04d", i));
                label.addProperty("orderNo", orderNo);
                label.addProperty("orderId", orderId);
                label.addProperty("isLoaded", "0");
                label.addProperty("voyageId", "");
                label.addProperty("currentDeptId", str(user, "deptId"));
                label.addProperty("currentDeptName", str(user, "deptName"));
                label.addProperty("isArrived", "0");
                Store.table("orderDtl").add(label);
            }
            status(p, "preOrderStatus", "12602", "已确认");
            p.addProperty("orderId", orderId);
            p.addProperty("orderNo", orderNo);
            JsonObject reply = new JsonObject();
            reply.addProperty("path", orderNo);
            out.add(reply);
        }
        return out;
    };

    /** The pre-orders the current user has counted, the last counted first. */
    static final Op CHECK_LIST = (c, t) -> {
        String emp = str(Endpoints.currentUser(c), "empId");
        List<JsonObject> out = new ArrayList<>(where(t, "checkUser", emp));
        out.sort((a, b) -> num(b, "checkTime").compareTo(num(a, "checkTime")));
        return out;
    };

    /** Counts one scanned pre-order bar number; the reply is its pre-order with the new count. */
    static final Op CHECK_SCAN = (c, t) -> {
        String barNo = c.get("preOrderBarNo");
        List<JsonObject> found = blank(barNo) ? Collections.emptyList() : where(t, "preOrderBarNo", barNo.trim());
        if (found.isEmpty()) {
            throw new Fail(500, "订单条码不存在");
        }
        JsonObject dtl = found.get(0);
        if ("已清点".equals(str(dtl, "checkStatus"))) {
            throw new Fail(500, "该条码已清点");
        }
        JsonObject user = Endpoints.currentUser(c);
        long now = System.currentTimeMillis();
        dtl.addProperty("checkStatus", "已清点");
        dtl.addProperty("checkUser", str(user, "empId"));
        dtl.addProperty("checkTime", now);
        JsonObject pre = where("preOrderHdr", "preOrderId", str(dtl, "preOrderId")).get(0);
        pre.addProperty("checkNum", num(pre, "checkNum").intValue() + 1);
        pre.addProperty("checkUser", str(user, "empId"));
        pre.addProperty("checkTime", now);
        return Collections.singletonList(pre);
    };

    // ---- orders -----------------------------------------------------------------------------

    /** Orders by the conditions sent, made within orderDateBgn..orderDateEnd when these are sent. */
    static final Op ORDERS = (c, t) -> within(c, t, "orderDate", "orderDateBgn", "orderDateEnd", "module");

    /** Deletes orders still at the dept that received them; a reason is needed. */
    static final Op DELETE_ORDER = (c, t) -> {
        if (blank(c.get("deleteReason"))) {
            throw new Fail(500, "删除原因不能为空");
        }
        List<JsonObject> gone = new ArrayList<>();
        for (String id : c.values("orderIds")) {
            for (JsonObject o : where(t, "orderId", id)) {
                if (!"10501".equals(str(o, "orderStatus"))) {
                    throw new Fail(500, "运单" + str(o, "orderNo") + "已发运，不能删除");
                }
                gone.add(o);
            }
        }
        Store.table(t).removeAll(gone);
        return gone;
    };

    /** The order with its labels (and where each is); its events come from the event route. */
    static final Op ROUTE_MAIN = (c, t) -> {
        List<JsonObject> orders = where("orderHdr", "orderNo", blank(c.get("orderNo")) ? "" : c.get("orderNo"));
        if (orders.isEmpty()) {
            throw new Fail(500, "运单不存在");
        }
        JsonObject order = orders.get(0);
        JsonObject hdr = new JsonObject();
        hdr.addProperty("orderNo", str(order, "orderNo"));
        hdr.addProperty("orderStatusValue", str(order, "orderStatusValue"));
        JsonArray labels = new JsonArray();
        for (JsonObject d : where("orderDtl", "orderNo", str(order, "orderNo"))) {
            JsonObject l = new JsonObject();
            l.addProperty("orderBarNo", str(d, "orderBarNo"));
            l.addProperty("orderBarStatusValue", "1".equals(str(d, "isLoaded")) ? "已装车" : "在库");
            l.addProperty("currentDeptName", str(order, "billDeptName"));
            labels.add(l);
        }
        JsonObject route = new JsonObject();
        route.add("orderHdr", hdr);
        route.add("eventRouteList", new JsonArray());
        route.add("orderDtlList", labels);
        return Collections.singletonList(route);
    };

    private static List<JsonObject> events(String table, String field, String value, boolean labelEvents) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : where(table, field, value)) {
            if (labelEvents == !blank(str(r, "orderBarNo"))) {
                out.add(r);
            }
        }
        out.sort((a, b) -> num(a, "eventTime").compareTo(num(b, "eventTime")));
        return out;
    }

    /** The order's own events, oldest first. */
    static final Op ORDER_EVENTS = (c, t) -> events(t, "orderNo", String.valueOf(c.get("orderNo")), false);

    /** A label's events, oldest first. */
    static final Op LABEL_EVENTS = (c, t) -> events(t, "orderBarNo", String.valueOf(c.get("orderBarNo")), true);

    /** A hand-written event of the order, by the current user at their dept. */
    static final Op ADD_ROUTE = (c, t) -> {
        if (blank(c.get("eventLog"))) {
            throw new Fail(500, "请输入事件内容");
        }
        if (where("orderHdr", "orderNo", String.valueOf(c.get("orderNo"))).isEmpty()) {
            throw new Fail(500, "运单不存在");
        }
        JsonObject user = Endpoints.currentUser(c);
        JsonObject r = new JsonObject();
        r.addProperty("routeId", Store.newId());
        r.addProperty("orderNo", c.get("orderNo"));
        r.addProperty("eventTime", System.currentTimeMillis());
        r.addProperty("deptName", str(user, "deptName"));
        r.addProperty("userName", str(user, "empName"));
        status(r, "eventNode", "19999", "手工录入");
        r.addProperty("eventLog", c.get("eventLog").trim());
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    // ---- payment: POS settle, cashier, pending ------------------------------------------------

    /** Signed orders not settled yet, each with the amount to pay (its total, else its freight). */
    static final Op SIGNED_ORDERS = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : where(t, "orderStatus", "10505")) {
            if (blank(str(o, "posTrxId"))) {
                JsonObject r = o.deepCopy();
                r.addProperty("totalAmount", (o.has("totalAmount") ? num(o, "totalAmount") : num(o, "amountFreight")).doubleValue());
                out.add(r);
            }
        }
        return out;
    };

    /** Settles the signed orders sent (orderList: JSON list of ids) into one payment order waiting for payment. */
    static final Op SETTLE = (c, t) -> {
        JsonObject user = Endpoints.currentUser(c);
        JsonArray ids = blank(c.get("orderList")) ? new JsonArray() : JsonParser.parseString(c.get("orderList")).getAsJsonArray();
        if (ids.size() == 0) {
            throw new Fail(500, "请选择要结算的运单");
        }
        List<JsonObject> orders = new ArrayList<>();
        JsonArray list = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement id : ids) {
            JsonObject o = null;
            for (JsonObject s : SIGNED_ORDERS.run(c, "orderHdr")) {
                if (id.getAsString().equals(str(s, "orderId"))) {
                    o = s;
                }
            }
            if (o == null) {
                throw new Fail(500, "运单未签收或已结算");
            }
            orders.add(where("orderHdr", "orderId", id.getAsString()).get(0));
            JsonObject item = new JsonObject();
            item.addProperty("orderId", str(o, "orderId"));
            item.addProperty("orderNo", str(o, "orderNo"));
            item.addProperty("totalAmount", num(o, "totalAmount").doubleValue());
            list.add(item);
            total = total.add(num(o, "totalAmount"));
        }
        JsonObject p = new JsonObject();
        String trxId = "T" + Store.newId();
        p.addProperty("trxId", trxId);
        p.addProperty("businessType", c.get("businessType"));
        p.addProperty("businessTypeValue", "3".equals(c.get("businessType")) ? "POS抵现" : "运单收款");
        p.addProperty("transAmount", total.doubleValue());
        status(p, "paymentStatus", "26401", "待支付");
        p.addProperty("insTime", System.currentTimeMillis());
        p.addProperty("deptId", str(user, "deptId"));
        p.add("orderList", list);
        Store.table(t).add(p);
        for (JsonObject o : orders) {
            o.addProperty("posTrxId", trxId);
        }
        return Collections.singletonList(p);
    };

    /** Payment orders waiting for payment, of the dept in the JSON conditions ("map"), newest first. */
    static final Op PENDING = (c, t) -> {
        JsonObject map = blank(c.get("map")) ? new JsonObject() : JsonParser.parseString(c.get("map")).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : where(t, "paymentStatus", "26401")) {
            if (blank(str(map, "deptId")) || str(map, "deptId").equals(str(p, "deptId"))) {
                out.add(p);
            }
        }
        out.sort((a, b) -> num(b, "insTime").compareTo(num(a, "insTime")));
        return out;
    };

    /** Starts a payment of a waiting payment order with the gateway, which answers it as not paid. */
    static final Op INITIATE = (c, t) -> {
        List<JsonObject> orders = where("payOrder", "trxId", String.valueOf(c.get("trxId")));
        if (orders.isEmpty()) {
            throw new Fail(500, "付款单不存在");
        }
        if (!"26401".equals(str(orders.get(0), "paymentStatus"))) {
            throw new Fail(500, "付款单已支付");
        }
        JsonObject r = new JsonObject();
        r.addProperty("paymentOrderNumber", "PN" + Store.newId());
        r.addProperty("trxId", c.get("trxId"));
        r.addProperty("transAmount", num(orders.get(0), "transAmount").doubleValue());
        r.addProperty("paymentAmount", num(orders.get(0), "transAmount").doubleValue());
        status(r, "paymentType", String.valueOf(c.get("payType")), "35306".equals(c.get("payType")) ? "扫码支付" : "POS支付");
        status(r, "paymentStatus", "26401", "未支付");
        r.addProperty("respName", "等待付款");
        r.addProperty("transactionTime", System.currentTimeMillis());
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    // ---- cash to bank -----------------------------------------------------------------------

    /** Collected cash of the orders whose number contains orderNoLike, in the payment status sent. */
    static final Op COD_ORDERS = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        String like = c.get("orderNoLike");
        for (JsonObject r : where(t, "paymentStatus", String.valueOf(c.get("paymentStatus")))) {
            if (blank(like) || str(r, "orderNo").contains(like.trim())) {
                out.add(r);
            }
        }
        return out;
    };

    /** Moves the cash of the orders sent (orderIdList) to a customer's bank account as one unpaid batch. */
    static final Op CASH_TO_BANK = (c, t) -> {
        JsonObject user = Endpoints.currentUser(c);
        List<JsonObject> orders = new ArrayList<>();
        for (String id : c.values("orderIdList")) {
            List<JsonObject> found = where("amountCodAudit", "orderId", id);
            if (found.isEmpty()) {
                throw new Fail(500, "运单不存在");
            }
            if (!"17201".equals(str(found.get(0), "paymentStatus"))) {
                throw new Fail(500, "运单" + str(found.get(0), "orderNo") + "已转账");
            }
            orders.add(found.get(0));
        }
        if (orders.isEmpty()) {
            throw new Fail(500, "请添加运单");
        }
        String batchId = Store.newId();
        JsonObject b = new JsonObject();
        b.addProperty("batchId", batchId);
        b.addProperty("batchNo", "PC" + batchId);
        for (String f : new String[]{"contractName", "contractMobile", "bankAccount", "bankName", "remark"}) {
            b.addProperty(f, c.get(f));
        }
        for (JsonObject d : Store.table("dictionary")) {
            if ("BankName".equals(str(d, "typeCode")) && str(d, "dictionaryCode").equals(c.get("bankName"))) {
                b.addProperty("bankNameValue", str(d, "dictionaryName"));
            }
        }
        BigDecimal cod = BigDecimal.ZERO;
        BigDecimal stuff = BigDecimal.ZERO;
        BigDecimal kf = BigDecimal.ZERO;
        BigDecimal fact = BigDecimal.ZERO;
        JsonArray orderNos = new JsonArray();
        for (JsonObject o : orders) {
            cod = cod.add(num(o, "amountCod"));
            stuff = stuff.add(num(o, "amountCodStuff"));
            kf = kf.add(num(o, "totalAmountKf"));
            fact = fact.add(num(o, "amountCodFact"));
            orderNos.add(str(o, "orderNo"));
            status(o, "paymentStatus", "17202", "已转账");
        }
        b.addProperty("batchCount", orders.size());
        b.addProperty("totalCod", cod.doubleValue());
        b.addProperty("paymentStuff", stuff.doubleValue());
        b.addProperty("totalAmountKf", kf.doubleValue());
        b.addProperty("paymentAmount", fact.doubleValue());
        b.add("orderNos", orderNos);
        status(b, "paymentStatus", "17301", "未支付");
        b.addProperty("operatorName", str(user, "empName"));
        b.addProperty("insTime", System.currentTimeMillis());
        Store.table(t).add(b);
        return Collections.singletonList(b);
    };

    /** Unpaid batches by order number, customer and mobile, made within orderDateBegin..orderDateEnd. */
    static final Op UNPAID_BATCHES = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : within(c, t, "insTime", "orderDateBegin", "orderDateEnd")) {
            if ("17301".equals(str(b, "paymentStatus"))) {
                out.add(b);
            }
        }
        out.sort((a, b) -> num(b, "insTime").compareTo(num(a, "insTime")));
        return out;
    };

    /** Transfers by bank, audit and payment status, customer and type, paid within paymentTimeBegin..paymentTimeEnd. */
    static final Op PAYMENT_HDRS = (c, t) -> within(c, t, "paymentTime", "paymentTimeBegin", "paymentTimeEnd", "module");

    // ---- loader group -----------------------------------------------------------------------

    /** A loader group (JSON loaderGroupVo: loaderGroup.leaderId, loaderGroupDtlList[].empId) with its members. */
    static final Op ADD_GROUP = (c, t) -> {
        JsonObject vo = blank(c.get("loaderGroupVo")) ? new JsonObject() : JsonParser.parseString(c.get("loaderGroupVo")).getAsJsonObject();
        JsonArray members = vo.has("loaderGroupDtlList") ? vo.getAsJsonArray("loaderGroupDtlList") : new JsonArray();
        if (members.size() == 0) {
            throw new Fail(500, "请选择组员");
        }
        String leaderId = vo.has("loaderGroup") ? str(vo.getAsJsonObject("loaderGroup"), "leaderId") : "";
        List<JsonObject> leader = where("employee", "empId", leaderId);
        if (leader.isEmpty()) {
            throw new Fail(500, "组长不存在");
        }
        JsonArray ids = new JsonArray();
        JsonArray names = new JsonArray();
        for (JsonElement m : members) {
            ids.add(str(m.getAsJsonObject(), "empId"));
            names.add(str(m.getAsJsonObject(), "empName"));
        }
        JsonObject g = new JsonObject();
        g.addProperty("groupId", Store.newId());
        g.addProperty("leaderId", leaderId);
        g.addProperty("leaderName", str(leader.get(0), "empName"));
        g.add("memberIds", ids);
        g.add("memberNames", names);
        g.addProperty("insTime", System.currentTimeMillis());
        Store.table(t).add(g);
        return Collections.singletonList(g);
    };
}
