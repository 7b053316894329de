package com.prironor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prironor.stub.server.StubServer.Call;
import static com.prironor.stub.server.StubServer.Fail;
import static com.prironor.stub.server.StubServer.Op;
import static com.prironor.stub.server.StubServer.Store;
import static com.prironor.stub.server.StubServer.str;

/**
 * The operations behind the dispatch manage, order error, receipt, write-off and dept
 * payment endpoints (rows in {@link Endpoints#TABLE}). Record sets: dispatchOrder (task orders,
 * key orderNo; 67402 waiting, 67403 on a task), dispatchHdr (tasks, key dispatchId; 68806 not
 * issued, 68801 issued, 68802 received, 68805 refused, 68803 arrived, 68804 finished), orderError
 * and orderErrorRecord, orderReceipt (receipts, key receiptOrderId; 13801 not sent, 13803 sent) and
 * transferReceipt (transfers, key transferId), transferDff and orderDff (write-offs), paymentDept
 * and paymentDeptRecord (dept payments and their payments). Code names come from the dictionary.
 */
final class TmsEndpoints {

    private TmsEndpoints() {
    }

    // ---- helpers ----------------------------------------------------------------------------

    private static BigDecimal num(String v) {
        try {
            return new BigDecimal(v.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    /** The name of a dictionary code ("" when unknown). */
    private static String dict(String code) {
        for (JsonObject d : Store.table("dictionary")) {
            if (!code.isEmpty() && code.equals(str(d, "dictionaryCode"))) {
                return str(d, "dictionaryName");
            }
        }
        return "";
    }

    private static String deptName(String deptId) {
        for (JsonObject d : Store.table("department")) {
            if (!deptId.isEmpty() && deptId.equals(str(d, "deptId"))) {
                return str(d, "deptName");
            }
        }
        return "";
    }

    private static void status(JsonObject r, String field, String code) {
        r.addProperty(field, code);
        r.addProperty(field + "Value", dict(code));
    }

    /** The records of a table whose field equals value. */
    private static List<JsonObject> where(String table, String field, String value) {
        return Call.match(table, Collections.singletonMap(field, Collections.singletonList(value)));
    }

    /** The record whose field equals value; refused with msg when there is none. */
    private static JsonObject one(String table, String field, String value, String msg) {
        List<JsonObject> found = value == null || value.isEmpty() ? Collections.emptyList() : where(table, field, value);
        if (found.isEmpty()) {
            throw new Fail(500, msg);
        }
        return found.get(0);
    }

    /** Time bound sent as epoch milliseconds; empty or 0 (an empty date field) means none. */
    private static boolean within(JsonObject r, String field, List<String> begin, List<String> end) {
        BigDecimal at = num(str(r, field));
        BigDecimal from = begin == null ? BigDecimal.ZERO : num(begin.get(0));
        BigDecimal to = end == null ? BigDecimal.ZERO : num(end.get(0));
        return (from.signum() == 0 || at.compareTo(from) >= 0) && (to.signum() == 0 || at.compareTo(to) <= 0);
    }

    /**
     * The records matching the fields sent (param names renamed by the pairs param, field) whose
     * time field lies between the two bound params.
     */
    static Op findIn(String timeField, String beginParam, String endParam, String... renames) {
        return (c, t) -> {
            Map<String, List<String>> f = c.filters();
            List<String> begin = f.remove(beginParam);
            List<String> end = f.remove(endParam);
            for (int i = 0; i < renames.length; i += 2) {
                List<String> v = f.remove(renames[i]);
                if (v != null) {
                    f.put(renames[i + 1], v);
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : Call.match(t, f)) {
                if (within(r, timeField, begin, end)) {
                    out.add(r);
                }
            }
            return out;
        };
    }

    // ---- dispatch manage --------------------------------------------------------------------

    static final String ORDER_WAITING = "67402";
    static final String ORDER_ON_TASK = "67403";

    /** The names of the order's codes and departments. */
    private static void fillOrder(JsonObject r) {
        r.addProperty("orderTypeValue", dict(str(r, "orderType")));
        r.addProperty("transportTypeValue", dict(str(r, "transportType")));
        r.addProperty("loadDeptName", deptName(str(r, "loadDeptId")));
        r.addProperty("unloadDeptName", deptName(str(r, "unloadDeptId")));
    }

    /** A new task order (waiting for a task), numbered by the server. */
    static final Op ORDER_ADD = (c, t) -> {
        if (c.get("refNo") == null || c.get("refNo").isEmpty()) {
            throw new Fail(500, "关联编号不能为空");
        }
        List<JsonObject> added = Endpoints.ADD.run(c, t);
        JsonObject r = added.get(0);
        r.addProperty("orderNo", "DD" + Store.newId());
        status(r, "orderStatus", ORDER_WAITING);
        r.addProperty("orderTime", now());
        r.addProperty("insTime", now());
        r.addProperty("insUser", str(Endpoints.currentUser(c), "empName"));
        fillOrder(r);
        return added;
    };

    /** Changes a task order; one already on a task can't be changed. */
    static final Op ORDER_EDIT = (c, t) -> {
        JsonObject r = one(t, "orderNo", c.get("orderNo"), "调度单不存在");
        if (!ORDER_WAITING.equals(str(r, "orderStatus"))) {
            throw new Fail(500, "调度单已生成任务，不能修改");
        }
        c.form.forEach((k, v) -> {
            if (!StubServer.PAGING.contains(k)) {
                r.addProperty(k, String.join(",", v));
            }
        });
        r.addProperty("updTime", now());
        fillOrder(r);
        return Collections.singletonList(r);
    };

    /** Deletes the task orders sent (orderNos); one on a task can't be deleted. */
    static final Op ORDER_DELETE = (c, t) -> {
        List<JsonObject> found = new ArrayList<>();
        for (String no : c.values("orderNos")) {
            JsonObject r = one(t, "orderNo", no, "调度单不存在: " + no);
            if (!ORDER_WAITING.equals(str(r, "orderStatus"))) {
                throw new Fail(500, "调度单" + no + "已生成任务，不能删除");
            }
            found.add(r);
        }
        if (found.isEmpty()) {
            throw new Fail(500, "请选择调度单");
        }
        Store.table(t).removeAll(found);
        return found;
    };

    static final Op ORDER_ONE = (c, t) -> Collections.singletonList(one(t, "orderNo", c.get("orderNo"), "调度单不存在"));

    /** A new task (not issued) of the waiting orders sent; the orders are then on the task. */
    static final Op TASK_INSERT = (c, t) -> {
        List<String> nos = c.values("orderNos");
        if (nos.isEmpty()) {
            throw new Fail(500, "请选择运单");
        }
        if (c.get("truckCode") == null || c.get("truckCode").isEmpty()) {
            throw new Fail(500, "车牌号不能为空");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (String no : nos) {
            JsonObject o = one("dispatchOrder", "orderNo", no, "运单不存在: " + no);
            if (!ORDER_WAITING.equals(str(o, "orderStatus"))) {
                throw new Fail(500, "运单" + no + "已生成任务");
            }
            orders.add(o);
        }
        JsonObject r = new JsonObject();
        for (String f : new String[]{"truckCode", "truckTypeId", "truckTypeName", "driverId", "driverName", "driverMobile"}) {
            if (c.get(f) != null) {
                r.addProperty(f, c.get(f));
            }
        }
        String id = Store.newId();
        r.addProperty("dispatchId", id);
        r.addProperty("dispatchNo", "RW" + id);
        status(r, "dispatchStatus", "68806");
        BigDecimal kgs = BigDecimal.ZERO;
        BigDecimal cbm = BigDecimal.ZERO;
        for (JsonObject o : orders) {
            kgs = kgs.add(num(str(o, "goodsKgs")));
            cbm = cbm.add(num(str(o, "goodsCbm")));
            o.addProperty("dispatchId", id);
            status(o, "orderStatus", ORDER_ON_TASK);
        }
        r.addProperty("orderQty", orders.size());
        r.addProperty("totalKgs", kgs);
        r.addProperty("totalCbm", cbm);
        r.addProperty("totalContainer", 0);
        r.addProperty("insTime", now());
        r.addProperty("insUser", str(Endpoints.currentUser(c), "empName"));
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    /** A task with its orders (dispatchOrders). */
    static final Op TASK_ONE = (c, t) -> {
        JsonObject r = one(t, "dispatchId", c.get("dispatchId"), "任务不存在").deepCopy();
        com.google.gson.JsonArray orders = new com.google.gson.JsonArray();
        where("dispatchOrder", "dispatchId", str(r, "dispatchId")).forEach(orders::add);
        r.add("dispatchOrders", orders);
        return Collections.singletonList(r);
    };

    /** The state a task must be in to move to a state. */
    private static final Map<String, String> TASK_FROM = new HashMap<>();

    static {
        TASK_FROM.put("68801", "68806");
        TASK_FROM.put("68802", "68801");
        TASK_FROM.put("68805", "68801");
        TASK_FROM.put("68803", "68802");
        TASK_FROM.put("68804", "68803");
    }

    /** Moves the tasks sent (dispatchIds) to the status sent, each from the state before it. */
    static final Op TASK_STATUS = (c, t) -> {
        String to = c.get("status") == null ? "" : c.get("status");
        List<JsonObject> found = new ArrayList<>();
        for (String id : c.values("dispatchIds")) {
            JsonObject r = one(t, "dispatchId", id, "任务不存在");
            if (!TASK_FROM.containsKey(to) || !TASK_FROM.get(to).equals(str(r, "dispatchStatus"))) {
                throw new Fail(500, "任务" + str(r, "dispatchNo") + "当前为" + str(r, "dispatchStatusValue") + "，不能操作");
            }
            found.add(r);
        }
        if (found.isEmpty()) {
            throw new Fail(500, "请选择任务");
        }
        for (JsonObject r : found) {
            status(r, "dispatchStatus", to);
            r.addProperty("updTime", now());
            if ("68804".equals(to)) {
                r.addProperty("complishTime", now());
            }
        }
        return found;
    };

    // ---- order errors -----------------------------------------------------------------------

    /** The error as listed: names of its codes and the facts of its waybill. */
    private static JsonObject errorView(JsonObject e) {
        JsonObject r = e.deepCopy();
        r.addProperty("errrorStatusValue", dict(str(e, "errrorStatus")));
        r.addProperty("errorTypeValue", dict(str(e, "errorType")));
        r.addProperty("createOrderClaimValue", dict(str(e, "createOrderClaim")));
        List<JsonObject> orders = where("orderHdr", "orderNo", str(e, "orderNo"));
        if (!orders.isEmpty()) {
            for (String f : new String[]{"billDeptName", "discDeptName", "orderDate"}) {
                if (!r.has(f) && orders.get(0).has(f)) {
                    r.add(f, orders.get(0).get(f));
                }
            }
        }
        return r;
    }

    /** Errors matching the fields sent, reported and (waybill) dated within the ranges sent. */
    static final Op ERROR_LIST = (c, t) -> {
        Map<String, List<String>> f = c.filters();
        List<String> upBegin = f.remove("createTimeBegin");
        List<String> upEnd = f.remove("createTimeEnd");
        List<String> orderBegin = f.remove("orderDateBgn");
        List<String> orderEnd = f.remove("orderDateEnd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Call.match(t, f)) {
            JsonObject r = errorView(e);
            if (within(r, "createTime", upBegin, upEnd) && within(r, "orderDate", orderBegin, orderEnd)) {
                out.add(0, r);
            }
        }
        return out;
    };

    static final Op ERROR_ONE = (c, t) ->
            Collections.singletonList(errorView(one(t, "orderErrorId", c.get("orderErrorId"), "异常记录不存在")));

    /** Moves an error to a state; refused in the states listed. */
    static Op errorTo(String to, String refused, String msg, String... keep) {
        List<String> not = Arrays.asList(refused.split(","));
        return (c, t) -> {
            JsonObject e = one(t, "orderErrorId", c.get("orderErrorId"), "异常记录不存在");
            if (not.contains(str(e, "errrorStatus"))) {
                throw new Fail(500, msg);
            }
            e.addProperty("errrorStatus", to);
            for (String f : keep) {
                if (c.get(f) != null) {
                    e.addProperty(f, c.get(f));
                }
            }
            e.addProperty("updTime", now());
            return Collections.singletonList(e);
        };
    }

    /** Appeal: only a decided or rejected error (14503, 14504, 14509) may be appealed. */
    static final Op ERROR_APPEAL = (c, t) -> {
        JsonObject e = one(t, "orderErrorId", c.get("orderErrorId"), "异常记录不存在");
        if (!Arrays.asList("14503", "14504", "14509").contains(str(e, "errrorStatus"))) {
            throw new Fail(500, "该异常当前不能申诉");
        }
        return errorTo("14505", "", "", "dealRemark", "dealImgUrl").run(c, t);
    };

    /** A reply to an error, by the current user. */
    static final Op RECORD_ADD = (c, t) -> {
        one("orderError", "orderErrorId", c.get("orderErrorId"), "异常记录不存在");
        List<JsonObject> added = Endpoints.ADD.run(c, t);
        added.get(0).addProperty("replyUser", str(Endpoints.currentUser(c), "empName"));
        added.get(0).addProperty("replyTime", now());
        return added;
    };

    // ---- receipts ---------------------------------------------------------------------------

    static final String RECEIPT_NOT_SENT = "13801";

    /**
     * Receipts: those on the transfer sent (transferId), else those not yet sent matching the
     * fields sent, signed back within the range sent.
     */
    static final Op RECEIPTS = (c, t) -> {
        Map<String, List<String>> f = c.filters();
        List<String> begin = f.remove("startReceiptTime");
        List<String> end = f.remove("endReceiptTime");
        f.remove("module");
        if (!f.containsKey("transferId")) {
            f.put("receiptStatus", Collections.singletonList(RECEIPT_NOT_SENT));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Call.match(t, f)) {
            if (within(r, "receiptTime", begin, end)) {
                out.add(r);
            }
        }
        return out;
    };

    /** Sends the receipts chosen (receiptOrderIds) to a department as a new transfer. */
    static final Op TRANSFER_SEND = (c, t) -> {
        List<String> ids = c.values("receiptOrderIds");
        if (ids.isEmpty()) {
            throw new Fail(500, "请选择回单");
        }
        String arrived = c.get("arrivedDeptId") == null ? "" : c.get("arrivedDeptId");
        if (deptName(arrived).isEmpty()) {
            throw new Fail(500, "请选择到达网点");
        }
        List<JsonObject> receipts = new ArrayList<>();
        for (String id : ids) {
            JsonObject r = one("orderReceipt", "receiptOrderId", id, "回单不存在");
            if (!RECEIPT_NOT_SENT.equals(str(r, "receiptStatus"))) {
                throw new Fail(500, "回单" + str(r, "receiptOrderNo") + "已发出");
            }
            receipts.add(r);
        }
        JsonObject user = Endpoints.currentUser(c);
        JsonObject tr = new JsonObject();
        String id = Store.newId();
        tr.addProperty("transferId", id);
        tr.addProperty("transferNo", "HD" + id);
        status(tr, "transferStatus", "13903");
        tr.addProperty("transferDeptId", str(user, "deptId"));
        tr.addProperty("transferDeptName", str(user, "deptName"));
        tr.addProperty("transferUser", str(user, "empName"));
        tr.addProperty("transferTime", now());
        tr.addProperty("arrivedDeptId", arrived);
        tr.addProperty("arrivedDeptName", deptName(arrived));
        for (String f : new String[]{"receiptTitles", "expressName", "expressNo", "modeTransport"}) {
            tr.addProperty(f, c.get(f) == null ? "" : c.get(f));
        }
        tr.addProperty("receiptCount", receipts.size());
        List<String> left = new ArrayList<>();
        for (JsonObject r : receipts) {
            if (!str(r, "transferId").isEmpty()) {
                left.add(str(r, "transferId"));
            }
            r.addProperty("transferId", id);
            r.addProperty("transferNo", "HD" + id);
            status(r, "receiptStatus", "13803");
        }
        for (String old : left) {
            where(t, "transferId", old).forEach(o -> o.addProperty("receiptCount", where("orderReceipt", "transferId", old).size()));
        }
        Store.table(t).add(tr);
        return Collections.singletonList(tr);
    };

    // ---- dept payments ----------------------------------------------------------------------

    /** Audits a dept payment not yet audited. */
    static final Op PAYMENT_AUDIT = (c, t) -> {
        JsonObject p = one(t, "paymentId", c.get("paymentId"), "回款单不存在");
        if ("1".equals(str(p, "isAudit"))) {
            throw new Fail(500, "该回款单已审核");
        }
        p.addProperty("isAudit", "1");
        p.addProperty("auditUser", str(Endpoints.currentUser(c), "empName"));
        p.addProperty("auditTime", now());
        return Collections.singletonList(p);
    };

    /** Takes back the audit of the dept payments sent (paymentIds). */
    static final Op PAYMENT_RECALL = (c, t) -> {
        List<JsonObject> found = new ArrayList<>();
        for (String id : c.values("paymentIds")) {
            JsonObject p = one(t, "paymentId", id, "回款单不存在");
            if (!"1".equals(str(p, "isAudit"))) {
                throw new Fail(500, "回款单" + str(p, "paymentNo") + "未审核");
            }
            found.add(p);
        }
        if (found.isEmpty()) {
            throw new Fail(500, "请选择回款单");
        }
        found.forEach(p -> p.addProperty("isAudit", "0"));
        return found;
    };

    /**
     * Adds the payments (paymentDeptRecordListJSON) to a dept payment not yet audited; its paid
     * amount grows and its remaining amount shrinks by each.
     */
    static final Op PAYMENT_RECORDS_ADD = (c, t) -> {
        JsonObject p = one("paymentDept", "paymentId", c.get("paymentId"), "回款单不存在");
        if ("1".equals(str(p, "isAudit"))) {
            throw new Fail(500, "已审核的回款单不能添加收款");
        }
        String json = c.get("paymentDeptRecordListJSON");
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json == null || json.isEmpty() ? "[]" : json).getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "paidChannel").isEmpty()) {
                throw new Fail(500, "请选择缴款渠道");
            }
            if (num(str(r, "paidAmount")).signum() <= 0) {
                throw new Fail(500, "收款金额必须大于0");
            }
            records.add(r);
        }
        if (records.isEmpty()) {
            throw new Fail(500, "收款记录不能为空");
        }
        for (JsonObject r : records) {
            BigDecimal amount = num(str(r, "paidAmount"));
            r.addProperty(Store.key(t), Store.newId());
            r.addProperty("paymentId", str(p, "paymentId"));
            r.addProperty("paidChannelValue", dict(str(r, "paidChannel")));
            r.addProperty("insTime", now());
            Store.table(t).add(r);
            p.addProperty("paidAmount", num(str(p, "paidAmount")).add(amount));
            p.addProperty("remainAmount", num(str(p, "remainAmount")).subtract(amount));
        }
        return records;
    };
}
