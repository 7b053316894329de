/*
 * Moves a delivery task through its statuses using the shared Store record sets. CREATE adds a
 * header at 16301. LOAD copies waiting deliveryOrder rows into new deliveryDtl rows at 16605 and
 * marks those orders 1. OUT moves waybills to 16602 and the header to 16302. SIGN sets 16601 or
 * 16603 and closes the header at 16303 once no waybill is still open. DELETE works only on 16301
 * headers: it removes their waybills and puts the linked orders back to 0. Each operation runs
 * with the request Call and a record-set name, and refuses input by throwing Fail.
 */
package com.prironor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.prironor.stub.server.StubServer.Call;
import static com.prironor.stub.server.StubServer.Fail;
import static com.prironor.stub.server.StubServer.Op;
import static com.prironor.stub.server.StubServer.Store;
import static com.prironor.stub.server.StubServer.str;
import static com.prironor.stub.server.StubServer.list;

/**
 * The operations behind the delivery-task endpoints (rows in {@link Endpoints#TABLE}).
 * Record sets: delivery (task headers, key deliveryId; deliveryStatus 16301 待出库, 16302 派送中,
 * 16303 派送完成; outStatus 0 未出库, 3 出库中, 1 出库完成), deliveryDtl (the waybills of a task,
 * key deliveryDtlId; signinStatus 16605 未出库, 16602 派送中, 16601 已签收, 16603 拒收) and
 * deliveryOrder (waybills to deliver, key orderId; deliveryOrderStatus 0 待派送, 1 已配载).
 */
final class DispatchEndpoints {

    private DispatchEndpoints() {
    }

    static final String DELIVERY = "delivery";
    static final String DTL = "deliveryDtl";
    static final String ORDER = "deliveryOrder";

    // ---- helpers ----------------------------------------------------------------------------

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static BigDecimal num(JsonObject o, String k) {
        try {
            return empty(str(o, k)) ? BigDecimal.ZERO : new BigDecimal(str(o, k).trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static JsonObject delivery(String deliveryId) {
        for (JsonObject r : Store.table(DELIVERY)) {
            if (!empty(deliveryId) && deliveryId.equals(str(r, "deliveryId"))) {
                return r;
            }
        }
        throw new Fail(500, "派送任务不存在");
    }

    private static List<JsonObject> dtls(String deliveryId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(DTL)) {
            if (deliveryId.equals(str(r, "deliveryId"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** Still to be delivered: not out yet or out for delivery. */
    private static boolean open(JsonObject dtl) {
        String s = str(dtl, "signinStatus");
        return "16602".equals(s) || "16605".equals(s);
    }

    private static void status(JsonObject r, String field, String code, String label) {
        r.addProperty(field, code);
        r.addProperty(field + "Value", label);
    }

    /** A task header with its totals: counts, weights and the amounts to collect and collected. */
    private static JsonObject summary(JsonObject hdr) {
        JsonObject r = hdr.deepCopy();
        int qty = 0;
        int open = 0;
        int refused = 0;
        BigDecimal kgs = BigDecimal.ZERO, cbm = BigDecimal.ZERO, receivable = BigDecimal.ZERO, received = BigDecimal.ZERO;
        BigDecimal freight = BigDecimal.ZERO, cod = BigDecimal.ZERO, paidFreight = BigDecimal.ZERO, paidCod = BigDecimal.ZERO;
        List<JsonObject> list = dtls(str(hdr, "deliveryId"));
        for (JsonObject d : list) {
            qty += num(d, "loadedQty").intValue();
            kgs = kgs.add(num(d, "loadedKgs"));
            cbm = cbm.add(num(d, "loadedCbm"));
            receivable = receivable.add(num(d, "totalAmount"));
            received = received.add(num(d, "receivedAmount"));
            freight = freight.add(num(d, "totalAmountTf"));
            cod = cod.add(num(d, "amountCod"));
            if (open(d)) {
                open++;
            } else if ("16603".equals(str(d, "signinStatus"))) {
                refused++;
            } else {
                paidFreight = paidFreight.add(num(d, "totalAmountTf"));
                paidCod = paidCod.add(num(d, "amountCod"));
            }
        }
        r.addProperty("orderCount", list.size());
        r.addProperty("totalQty", qty);
        r.addProperty("totalKgs", kgs);
        r.addProperty("totalCbm", cbm);
        r.addProperty("amountFreight", freight);
        r.addProperty("amountCod", cod);
        r.addProperty("totalAmount", receivable);
        r.addProperty("beConfirmedCount", String.valueOf(open));
        r.addProperty("unsuccessfulCount", String.valueOf(refused));
        r.addProperty("receivableAmount", receivable.toPlainString());
        r.addProperty("receivedAmount", received.toPlainString());
        r.addProperty("affAmountFreight", paidFreight.toPlainString());
        r.addProperty("affAmountShf", paidCod.toPlainString());
        return r;
    }

    // ---- operations -------------------------------------------------------------------------

    /**
     * Tasks with the statuses sent (comma list) whose delivery time lies in the range sent
     * (epoch milliseconds), newest first, each with its totals.
     */
    static final Op SELECT_HDR = (c, t) -> {
        List<String> statuses = list(c.get("deliveryStatus"));
        String from = c.get("deliveryTimeBegIn");
        String to = c.get("deliveryTimeEnd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(t)) {
            long time = num(r, "deliveryTime").longValue();
            if ((statuses.isEmpty() || statuses.contains(str(r, "deliveryStatus")))
                    && (empty(from) || time >= Long.parseLong(from))
                    && (empty(to) || time <= Long.parseLong(to))) {
                out.add(summary(r));
            }
        }
        out.sort((a, b) -> num(b, "insTime").compareTo(num(a, "insTime")));
        return out;
    };

    /** New task for the deliverer, driver and truck sent; it waits for loading (16301). */
    static final Op CREATE = (c, t) -> {
        if (empty(c.get("deliveryerId"))) {
            throw new Fail(500, "请选择派送员");
        }
        if (empty(c.get("truckCode"))) {
            throw new Fail(500, "请选择车辆");
        }
        JsonObject user = Endpoints.currentUser(c);
        JsonObject r = new JsonObject();
        c.form.forEach((k, v) -> r.addProperty(k, String.join(",", v)));
        String id = Store.newId();
        long now = System.currentTimeMillis();
        r.addProperty("deliveryId", id);
        r.addProperty("deliveryNo", "PS" + id);
        status(r, "deliveryStatus", "16301", "待出库");
        r.addProperty("outStatus", "0");
        r.addProperty("deliveryDeptId", str(user, "deptId"));
        r.addProperty("deliveryDeptName", str(user, "deptName"));
        r.addProperty("insUser", str(user, "empName"));
        r.addProperty("insTime", now);
        r.addProperty("deliveryTime", now);
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    /** Cancels tasks not yet out (deliveryIds comma list); their waybills wait for dispatch again. */
    static final Op DELETE = (c, t) -> {
        List<JsonObject> found = new ArrayList<>();
        for (String id : list(c.get("deliveryIds"))) {
            JsonObject hdr = delivery(id);
            if (!"16301".equals(str(hdr, "deliveryStatus"))) {
                throw new Fail(500, "派送任务" + str(hdr, "deliveryNo") + "已出库，不能取消");
            }
            found.add(hdr);
        }
        if (found.isEmpty()) {
            throw new Fail(500, "请选择派送任务");
        }
        for (JsonObject hdr : found) {
            for (JsonObject d : dtls(str(hdr, "deliveryId"))) {
                for (JsonObject o : Store.table(ORDER)) {
                    if (str(o, "orderId").equals(str(d, "orderId"))) {
                        status(o, "deliveryOrderStatus", "0", "待派送");
                    }
                }
                Store.table(DTL).remove(d);
            }
            Store.table(t).remove(hdr);
        }
        return found;
    };

    /**
     * Waybills waiting for dispatch; orderNo, when sent, is a waybill or piece number, a
     * consignee or a consignee mobile.
     */
    static final Op SELECT_WAIT = (c, t) -> {
        String q = c.get("orderNo");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(t)) {
            if (!"0".equals(str(r, "deliveryOrderStatus"))) {
                continue;
            }
            boolean hit = empty(q) || q.equals(str(r, "orderNo")) || q.equals(str(r, "consignee"))
                    || q.equals(str(r, "consigneeMobile"));
            if (!hit && r.has("orderBarNos")) {
                for (JsonElement bar : r.getAsJsonArray("orderBarNos")) {
                    hit |= q.equals(str(bar.getAsJsonObject(), "orderBarNo"));
                }
            }
            if (hit) {
                out.add(r);
            }
        }
        return out;
    };

    /** Loads waiting waybills (orderNo comma list) onto a task that is not out yet. */
    static final Op LOAD = (c, t) -> {
        JsonObject hdr = delivery(c.get("deliveryId"));
        if (!"16301".equals(str(hdr, "deliveryStatus"))) {
            throw new Fail(500, "派送任务已出库，不能装车");
        }
        List<String> nos = list(c.get("orderNo"));
        if (nos.isEmpty()) {
            throw new Fail(500, "请选择要装车的运单");
        }
        List<JsonObject> orders = new ArrayList<>();
        for (String no : nos) {
            JsonObject order = null;
            for (JsonObject o : Store.table(ORDER)) {
                if (no.equals(str(o, "orderNo")) && "0".equals(str(o, "deliveryOrderStatus"))) {
                    order = o;
                }
            }
            if (order == null) {
                throw new Fail(500, "运单" + no + "不存在或已配载");
            }
            orders.add(order);
        }
        List<JsonObject> added = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject d = new JsonObject();
            for (String f : Arrays.asList("orderId", "orderNo", "consignee", "consigneeMobile", "itemDesc", "itemPkg",
                    "itemPkgValue", "totalQty", "loadedKgs", "loadedCbm", "amountCod", "amountFreight", "totalAmountTf",
                    "xLong", "yLati")) {
                if (o.has(f)) {
                    d.add(f, o.get(f));
                }
            }
            d.addProperty("deliveryDtlId", Store.newId());
            d.addProperty("deliveryId", str(hdr, "deliveryId"));
            d.addProperty("deliveryNo", str(hdr, "deliveryNo"));
            d.add("consigneeAddress", o.get("deliveryAddress"));
            d.add("loadedQty", o.get("totalQty"));
            d.add("totalAmount", o.get("prepayAmount"));
            d.add("deliveryTime", hdr.get("deliveryTime"));
            status(d, "signinStatus", "16605", "未出库");
            status(o, "deliveryOrderStatus", "1", "已配载");
            Store.table(DTL).add(d);
            added.add(d);
        }
        return added;
    };

    /** One task with its waybills; signinStatus, when sent, keeps only the waybills in it. */
    static final Op SELECT_ONE = (c, t) -> {
        JsonObject r = delivery(c.get("deliveryId")).deepCopy();
        String wanted = c.get("signinStatus");
        JsonArray list = new JsonArray();
        for (JsonObject d : dtls(str(r, "deliveryId"))) {
            if (empty(wanted) || wanted.equals(str(d, "signinStatus"))) {
                list.add(d);
            }
        }
        r.add("deliveryDtlList", list);
        return Collections.singletonList(r);
    };

    /** Sends waybills of a task (orderNo comma list) out for delivery. */
    static final Op OUT = (c, t) -> {
        JsonObject hdr = delivery(c.get("deliveryId"));
        List<String> nos = list(c.get("orderNo"));
        if (nos.isEmpty()) {
            throw new Fail(500, "请选择要出库的运单");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : dtls(str(hdr, "deliveryId"))) {
            if (nos.contains(str(d, "orderNo")) && "16605".equals(str(d, "signinStatus"))) {
                status(d, "signinStatus", "16602", "派送中");
                out.add(d);
            }
        }
        if (out.isEmpty()) {
            throw new Fail(500, "所选运单已出库");
        }
        boolean rest = false;
        for (JsonObject d : dtls(str(hdr, "deliveryId"))) {
            rest |= "16605".equals(str(d, "signinStatus"));
        }
        hdr.addProperty("outStatus", rest ? "3" : "1");
        if ("16301".equals(str(hdr, "deliveryStatus"))) {
            status(hdr, "deliveryStatus", "16302", "派送中");
            hdr.addProperty("deliveryTime", System.currentTimeMillis());
        }
        return out;
    };

    /**
     * The waybills of the tasks out for the logged-in deliverer, grouped by consignee. msg, when
     * sent, is a task id or a waybill number, consignee, mobile, task number or truck.
     */
    static final Op DTL_BY_EMPLOYEE = (c, t) -> {
        String empId = str(Endpoints.currentUser(c), "empId");
        String q = c.get("msg");
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject hdr : Store.table(DELIVERY)) {
            if (!empId.equals(str(hdr, "deliveryerId")) || "16301".equals(str(hdr, "deliveryStatus"))) {
                continue;
            }
            boolean taskHit = empty(q) || q.equals(str(hdr, "deliveryId")) || q.equals(str(hdr, "deliveryNo"))
                    || q.equals(str(hdr, "truckCode"));
            for (JsonObject d : dtls(str(hdr, "deliveryId"))) {
                if (!taskHit && !q.equals(str(d, "orderNo")) && !q.equals(str(d, "consignee"))
                        && !q.equals(str(d, "consigneeMobile"))) {
                    continue;
                }
                String key = str(d, "consignee") + "|" + str(d, "consigneeMobile") + "|" + str(d, "consigneeAddress");
                JsonObject g = groups.computeIfAbsent(key, k -> {
                    JsonObject n = new JsonObject();
                    for (String f : Arrays.asList("consignee", "consigneeMobile", "consigneeAddress", "xLong", "yLati")) {
                        if (d.has(f)) {
                            n.add(f, d.get(f));
                        }
                    }
                    n.add("deliveryDtlList", new JsonArray());
                    return n;
                });
                g.getAsJsonArray("deliveryDtlList").add(d);
                g.addProperty("orderNum", g.getAsJsonArray("deliveryDtlList").size());
                g.addProperty("loadedQty", num(g, "loadedQty").add(num(d, "loadedQty")));
                g.addProperty("totalAmount", num(g, "totalAmount").add(num(d, "totalAmount")));
                g.addProperty("receivableAmount", num(g, "receivableAmount").add(num(d, "totalAmount")));
                g.addProperty("receivedAmount", num(g, "receivedAmount").add(num(d, "receivedAmount")));
            }
        }
        return new ArrayList<>(groups.values());
    };

    /**
     * Signs in or refuses waybills of a task. deliveryDtl is a JSON list of {orderId, returnType,
     * returnReason, receivedAmount}; without it, orderIds (comma list) with the returnType,
     * returnReason and receivedAmount fields. A returnType other than empty or 0 refuses.
     */
    static final Op SIGN = (c, t) -> {
        JsonObject hdr = delivery(c.get("deliveryId"));
        List<JsonObject> items = new ArrayList<>();
        if (!empty(c.get("deliveryDtl"))) {
            for (JsonElement e : JsonParser.parseString(c.get("deliveryDtl")).getAsJsonArray()) {
                items.add(e.getAsJsonObject());
            }
        } else {
            for (String orderId : list(c.get("orderIds") != null ? c.get("orderIds") : c.get("orderId"))) {
                JsonObject i = new JsonObject();
                i.addProperty("orderId", orderId);
                i.addProperty("returnType", c.get("returnType"));
                i.addProperty("returnReason", c.get("returnReason"));
                i.addProperty("receivedAmount", c.get("receivedAmount"));
                items.add(i);
            }
        }
        if (items.isEmpty()) {
            throw new Fail(500, "请选择运单");
        }
        List<JsonObject> changed = new ArrayList<>();
        for (JsonObject i : items) {
            JsonObject d = null;
            for (JsonObject x : dtls(str(hdr, "deliveryId"))) {
                if (str(x, "orderId").equals(str(i, "orderId"))) {
                    d = x;
                }
            }
            if (d == null) {
                throw new Fail(500, "运单不在此派送任务中");
            }
            if (!open(d)) {
                throw new Fail(500, "运单" + str(d, "orderNo") + "当前为" + str(d, "signinStatusValue") + "，不能重复操作");
            }
            changed.add(d);
        }
        for (int n = 0; n < items.size(); n++) {
            JsonObject i = items.get(n);
            JsonObject d = changed.get(n);
            String returnType = str(i, "returnType");
            if (!empty(returnType) && !"0".equals(returnType)) {
                status(d, "signinStatus", "16603", "拒收");
                d.addProperty("returnType", returnType);
                d.addProperty("returnReason", str(i, "returnReason"));
                d.addProperty("rejectionImgUrl", c.get("rejectionImgUrl"));
            } else {
                status(d, "signinStatus", "16601", "已签收");
                d.addProperty("receivedAmount", empty(str(i, "receivedAmount")) ? "0" : str(i, "receivedAmount"));
                String signature = c.get("signatureImgUrl") != null ? c.get("signatureImgUrl") : c.get("signatureUrl");
                d.addProperty("signatureImgUrl", signature);
            }
        }
        boolean rest = false;
        for (JsonObject d : dtls(str(hdr, "deliveryId"))) {
            rest |= open(d);
        }
        if (!rest) {
            status(hdr, "deliveryStatus", "16303", "派送完成");
        }
        return changed;
    };

    /** One waybill of a task with the waybill's own details (shipper, departments, freight). */
    static final Op ORDER_INFO = (c, t) -> {
        for (JsonObject d : dtls(str(delivery(c.get("deliveryId")), "deliveryId"))) {
            if (str(d, "orderId").equals(c.get("orderId"))) {
                JsonObject r = d.deepCopy();
                for (JsonObject o : Store.table(ORDER)) {
                    if (str(o, "orderId").equals(str(d, "orderId"))) {
                        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                            if (!r.has(e.getKey())) {
                                r.add(e.getKey(), e.getValue());
                            }
                        }
                    }
                }
                return Collections.singletonList(r);
            }
        }
        throw new Fail(500, "运单不在此派送任务中");
    };

    /** Keeps the uploaded photos (signImgUrl, comma list of ids) on a waybill of a task. */
    static final Op UPLOAD_IMAGE = (c, t) -> {
        if (empty(c.get("signImgUrl"))) {
            throw new Fail(500, "请先选择图片");
        }
        for (JsonObject d : dtls(str(delivery(c.get("deliveryId")), "deliveryId"))) {
            if (str(d, "orderId").equals(c.get("orderId"))) {
                d.addProperty("signImgUrl", c.get("signImgUrl"));
                return Collections.singletonList(d);
            }
        }
        throw new Fail(500, "运单不在此派送任务中");
    };
}
