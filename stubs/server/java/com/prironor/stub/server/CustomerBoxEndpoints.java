package com.prironor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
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
 * The operations behind customer sign, customer memory, container (goods box) transfer and
 * receive goods (rows in {@link Endpoints#TABLE}). Record sets:
 * <ul>
 * <li>orderHdr (key orderId): waybills; those with orderStatus 10504 到货 can be signed, 10505 客户签收.</li>
 * <li>customerMemory (key customerId): customers; auditType "1" audited. deliveryGroup (key groupId).</li>
 * <li>packageHdr (key packageId): goods boxes; packageStatus 11601 计划, 11602 装箱, 11603 封箱.
 * packageDtl (key packageDtlId): the labels (orderNo + 4-digit piece index) loaded in a box.
 * Boxes are loaded with the waybills bound for their destination (orderHdr.discDeptId).</li>
 * <li>receiveTask (key receiveTaskId): taskStatus TS001 已指派, TS002 已受理, TS003 已退回,
 * TS005 接货中, TS006 已完成. receiveTaskDtl: its pre-orders (taskDtlStatus TD01 待核对,
 * TD02 已核对, TD09 已取消). receive (key receiveId): receive orders of a deliveryer
 * (deliveryId = empId); completedStatus 29604 接货完成, 29605 接货失败.</li>
 * </ul>
 */
final class CustomerBoxEndpoints {

    private CustomerBoxEndpoints() {
    }

    static final String ORDER = "orderHdr";
    static final String BOX = "packageHdr";
    static final String BOX_DTL = "packageDtl";

    private static final String ARRIVE = "10504";
    private static final String SIGNED = "10505";
    private static final String PLANN = "11601";
    private static final String STOWAGE = "11602";
    private static final String LOCKED = "11603";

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

    private static long num(String s) {
        try {
            return empty(s) ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(table)) {
            if (!empty(value) && value.equals(str(r, field))) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject one(String table, String field, String value, String missing) {
        List<JsonObject> found = where(table, field, value);
        if (found.isEmpty()) {
            throw new Fail(500, missing);
        }
        return found.get(0);
    }

    private static String dictName(String typeCode, String code) {
        for (JsonObject d : Store.table("dictionary")) {
            if (typeCode.equals(str(d, "typeCode")) && code.equals(str(d, "dictionaryCode"))) {
                return str(d, "dictionaryName");
            }
        }
        return "";
    }

    // ---- customer sign ----------------------------------------------------------------------

    /** Signable waybills (到货 or signed) matching the fields sent, within the arrival day range sent. */
    static final Op SIGN_LIST = (c, t) -> {
        long from = num(c.get("startArriveTime"));
        long to = num(c.get("endArriveTime"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : c.match(t)) {
            String status = str(r, "orderStatus");
            long arrive = num(r, "arriveTime").longValue();
            if ((ARRIVE.equals(status) || SIGNED.equals(status))
                    && (from <= 0 || arrive >= from) && (to <= 0 || arrive <= to)) {
                out.add(r);
            }
        }
        return out;
    };

    private static final String[] SIGN_FIELDS = {"signinPic", "signinIdcard", "signinProxyPic", "signinProxyIdcard",
            "signinRemark", "signinType", "signinImgUrl", "errorType", "errorImgUrl", "errorQty", "receiptImgUrl",
            "signatureImgUrl", "signinQty", "paidAmount", "editAbnormalStatus"};

    /** Signs every waybill of the JSON list customerSignins; nothing is signed when one is refused. */
    static final Op BATCH_SIGN = (c, t) -> {
        if (empty(c.get("customerSignins"))) {
            throw new Fail(500, "请选择要签收的运单");
        }
        JsonArray signins = JsonParser.parseString(c.get("customerSignins")).getAsJsonArray();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : signins) {
            JsonObject s = e.getAsJsonObject();
            JsonObject order = one(t, "orderId", str(s, "orderId"), "运单不存在");
            if (SIGNED.equals(str(order, "orderStatus"))) {
                throw new Fail(500, "运单" + str(order, "orderNo") + "已签收，不能重复签收");
            }
            if (!ARRIVE.equals(str(order, "orderStatus"))) {
                throw new Fail(500, "运单" + str(order, "orderNo") + "未到货，不能签收");
            }
            if (empty(str(s, "signinPic"))) {
                throw new Fail(500, "请输入签收人姓名");
            }
            orders.add(order);
        }
        long now = System.currentTimeMillis();
        for (int i = 0; i < orders.size(); i++) {
            JsonObject s = signins.get(i).getAsJsonObject();
            JsonObject order = orders.get(i);
            for (String f : SIGN_FIELDS) {
                if (!empty(str(s, f))) {
                    order.addProperty(f, str(s, f));
                }
            }
            order.addProperty("signinId", Store.newId());
            order.addProperty("signinTime", now);
            order.addProperty("orderStatus", SIGNED);
            order.addProperty("orderStatusValue", "已签收");
        }
        return orders;
    };

    /** Takes a waybill's signing back: it is 到货 again. */
    static final Op CANCEL_SIGN = (c, t) -> {
        JsonObject order = one(t, "orderId", c.get("orderId"), "运单不存在");
        if (!SIGNED.equals(str(order, "orderStatus"))) {
            throw new Fail(500, "运单" + str(order, "orderNo") + "未签收，不能取消签收");
        }
        if (!empty(c.get("signinId")) && !c.get("signinId").equals(str(order, "signinId"))) {
            throw new Fail(500, "签收记录不存在");
        }
        for (String f : SIGN_FIELDS) {
            order.remove(f);
        }
        order.remove("signinId");
        order.remove("signinTime");
        order.addProperty("orderStatus", ARRIVE);
        order.addProperty("orderStatusValue", "到货");
        return Collections.singletonList(order);
    };

    // ---- customer memory --------------------------------------------------------------------

    /** Customers of the vest type sent whose name and mobile contain the texts sent. */
    static final Op CUSTOMER_LIST = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(t)) {
            if ((empty(c.get("customerVestType")) || c.get("customerVestType").equals(str(r, "customerVestType")))
                    && (empty(c.get("customerName")) || str(r, "customerName").contains(c.get("customerName")))
                    && (empty(c.get("customerMobile")) || str(r, "customerMobile").contains(c.get("customerMobile")))) {
                out.add(r);
            }
        }
        return out;
    };

    /** A new customer (not audited); a mobile already kept for the same vest type is refused. */
    static final Op CUSTOMER_ADD = (c, t) -> {
        for (JsonObject r : Store.table(t)) {
            if (str(r, "customerMobile").equals(c.get("customerMobile"))
                    && str(r, "customerVestType").equals(empty(c.get("customerVestType")) ? "" : c.get("customerVestType"))) {
                throw new Fail(500, "该客户电话已存在");
            }
        }
        List<JsonObject> added = Endpoints.ADD.run(c, t);
        JsonObject r = added.get(0);
        r.addProperty("auditType", "0");
        r.addProperty("industryInfoValue", dictName("IndustryInfo", str(r, "industryInfo")));
        r.addProperty("customerTypeValue", dictName("customerStatus", str(r, "customerType")));
        r.addProperty("bankNameValue", dictName("BankName", str(r, "bankName")));
        return added;
    };

    /** Audits a customer once. */
    static final Op CUSTOMER_AUDIT = (c, t) -> {
        JsonObject r = one(t, "customerId", c.get("customerId"), "客户不存在");
        if ("1".equals(str(r, "auditType"))) {
            throw new Fail(500, "该客户已审核");
        }
        r.addProperty("auditType", "1");
        return Collections.singletonList(r);
    };

    /** Distance from the department sent to the point sent (longitude, latitude), in metres ("米"). */
    static final Op DISTANCE = (c, t) -> {
        JsonObject dept = one("department", "deptId", c.get("deptId"), "部门不存在");
        double lng1 = Math.toRadians(num(dept, "xLong").doubleValue());
        double lat1 = Math.toRadians(num(dept, "yLati").doubleValue());
        double lng2 = Math.toRadians(Double.parseDouble(c.get("longitude")));
        double lat2 = Math.toRadians(Double.parseDouble(c.get("latitude")));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
        long metres = Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
        JsonObject r = new JsonObject();
        r.addProperty("distinct", metres + "米");
        return Collections.singletonList(r);
    };

    // ---- goods boxes ------------------------------------------------------------------------

    private static JsonObject box(String packageId) {
        return one(BOX, "packageId", packageId, "货箱不存在");
    }

    private static List<JsonObject> labelsOf(String packageId) {
        return where(BOX_DTL, "packageId", packageId);
    }

    /** Waybills bound for the box's destination that are not signed, in seed order. */
    private static List<JsonObject> stockOf(JsonObject box) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : where(ORDER, "discDeptId", str(box, "discPlaceId"))) {
            if (!SIGNED.equals(str(o, "orderStatus"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static int loadedAnywhere(String orderNo) {
        return where(BOX_DTL, "orderNo", orderNo).size();
    }

    /** A waybill as a box row: its pieces, those in this box and those still in stock. */
    private static JsonObject boxOrder(JsonObject order, String packageId) {
        int inBox = 0;
        for (JsonObject l : labelsOf(packageId)) {
            if (str(l, "orderNo").equals(str(order, "orderNo"))) {
                inBox++;
            }
        }
        int qty = num(order, "itemQty").intValue();
        JsonObject r = new JsonObject();
        r.addProperty("orderId", str(order, "orderId"));
        r.addProperty("orderNo", str(order, "orderNo"));
        r.addProperty("itemDesc", str(order, "itemDesc"));
        r.addProperty("itemQty", qty);
        r.addProperty("loadedQty", inBox);
        r.addProperty("localQty", Math.max(0, qty - loadedAnywhere(str(order, "orderNo"))));
        r.addProperty("serviceProduct", str(order, "serviceProduct"));
        r.addProperty("limitStatus", "正常");
        return r;
    }

    /** Keeps the box's loaded totals (share of each waybill's weight, volume and freight) and stock figures. */
    private static void total(JsonObject box) {
        String id = str(box, "packageId");
        Map<String, Integer> pieces = new LinkedHashMap<>();
        for (JsonObject l : labelsOf(id)) {
            pieces.merge(str(l, "orderNo"), 1, Integer::sum);
        }
        BigDecimal kgs = BigDecimal.ZERO, cbm = BigDecimal.ZERO, freight = BigDecimal.ZERO;
        int qty = 0;
        for (Map.Entry<String, Integer> e : pieces.entrySet()) {
            JsonObject order = one(ORDER, "orderNo", e.getKey(), "运单不存在");
            BigDecimal share = BigDecimal.valueOf(e.getValue()).divide(num(order, "itemQty").max(BigDecimal.ONE), 6, RoundingMode.HALF_UP);
            kgs = kgs.add(num(order, "itemKgs").multiply(share));
            cbm = cbm.add(num(order, "itemCbm").multiply(share));
            freight = freight.add(num(order, "amountFreight").multiply(share));
            qty += e.getValue();
        }
        int stockCount = 0, localQty = 0;
        for (JsonObject o : stockOf(box)) {
            int left = num(o, "itemQty").intValue() - loadedAnywhere(str(o, "orderNo"));
            if (left > 0) {
                stockCount++;
                localQty += left;
            }
        }
        box.addProperty("orderCount", pieces.size());
        box.addProperty("totalQty", qty);
        box.addProperty("totalKgs", kgs.setScale(2, RoundingMode.HALF_UP));
        box.addProperty("totalCbm", cbm.setScale(3, RoundingMode.HALF_UP));
        box.addProperty("loadedFreight", freight.setScale(2, RoundingMode.HALF_UP));
        box.addProperty("stockCount", stockCount);
        box.addProperty("localQty", localQty);
        box.addProperty("isLoaded", qty > 0 ? "1" : "0");
        if (!LOCKED.equals(str(box, "packageStatus"))) {
            status(box, qty > 0 ? STOWAGE : PLANN);
        }
    }

    private static void status(JsonObject box, String status) {
        box.addProperty("packageStatus", status);
        box.addProperty("packageStatusValue", dictName("packageStatus", status));
    }

    private static void notLocked(JsonObject box) {
        if (LOCKED.equals(str(box, "packageStatus"))) {
            throw new Fail(500, "货箱已封箱，不能操作");
        }
    }

    /** A new box (计划) bound for the department sent; a box number in use by an open box is refused. */
    static final Op BOX_CREATE = (c, t) -> {
        if (empty(c.get("packageNumber"))) {
            throw new Fail(500, "请输入货箱编号！");
        }
        JsonObject dept = one("department", "deptId", c.get("discPlaceId"), "目的部门不存在");
        for (JsonObject b : Store.table(t)) {
            if (c.get("packageNumber").equals(str(b, "packageNumber")) && !LOCKED.equals(str(b, "packageStatus"))) {
                throw new Fail(500, "货箱编号" + c.get("packageNumber") + "正在使用");
            }
        }
        JsonObject user = Endpoints.currentUser(c);
        JsonObject b = new JsonObject();
        String id = Store.newId();
        b.addProperty("packageId", id);
        b.addProperty("packageNo", "BZ" + id);
        b.addProperty("packageNumber", c.get("packageNumber"));
        b.addProperty("discPlaceId", str(dept, "deptId"));
        b.addProperty("discPlaceName", str(dept, "deptName"));
        b.addProperty("dlvrDeptNo", empty(c.get("dlvrDeptNo")) ? "" : c.get("dlvrDeptNo"));
        b.addProperty("dlvrDeptNoValue", empty(c.get("dlvrDeptNo")) ? "" : dictName("dlvrDeptNo", c.get("dlvrDeptNo")));
        b.addProperty("createDeptId", str(user, "deptId"));
        b.addProperty("createDeptName", str(user, "deptName"));
        b.addProperty("currentDeptId", str(user, "deptId"));
        b.addProperty("currentDeptName", str(user, "deptName"));
        b.addProperty("isLocked", "0");
        b.addProperty("insTime", System.currentTimeMillis());
        Store.table(t).add(b);
        total(b);
        return Collections.singletonList(b);
    };

    /** Renames a box that holds nothing yet. */
    static final Op BOX_RENAME = (c, t) -> {
        JsonObject b = box(c.get("packageId"));
        if (empty(c.get("packageNumber"))) {
            throw new Fail(500, "请输入货箱编号！");
        }
        if (!labelsOf(str(b, "packageId")).isEmpty()) {
            throw new Fail(500, "货箱已配载，不能修改");
        }
        b.addProperty("packageNumber", c.get("packageNumber"));
        return Collections.singletonList(b);
    };

    /** Deletes the empty boxes sent (packageIds, comma separated). */
    static final Op BOX_DELETE = (c, t) -> {
        List<JsonObject> boxes = new ArrayList<>();
        for (String id : list(c.get("packageIds"))) {
            JsonObject b = box(id);
            if (!labelsOf(id).isEmpty()) {
                throw new Fail(500, "货箱" + str(b, "packageNumber") + "已配载，不能删除");
            }
            boxes.add(b);
        }
        if (boxes.isEmpty()) {
            throw new Fail(500, "请选择货箱");
        }
        Store.table(t).removeAll(boxes);
        return boxes;
    };

    /** Seals (isLocked 1, only a loaded box) or unseals (0, only a sealed box) a box. */
    static final Op BOX_LOCK = (c, t) -> {
        JsonObject b = box(c.get("packageId"));
        if ("1".equals(c.get("isLocked"))) {
            notLocked(b);
            if (labelsOf(str(b, "packageId")).isEmpty()) {
                throw new Fail(500, "货箱未配载，不能封箱");
            }
            status(b, LOCKED);
            b.addProperty("isLocked", "1");
        } else {
            if (!LOCKED.equals(str(b, "packageStatus"))) {
                throw new Fail(500, "货箱未封箱，不能解封");
            }
            b.addProperty("isLocked", "0");
            status(b, STOWAGE);
            total(b);
        }
        return Collections.singletonList(b);
    };

    /** A box with its totals (packageHdr) and the waybills loaded in it (packageDtlList). */
    static final Op BOX_LOADED = (c, t) -> {
        JsonObject b = box(c.get("packageId"));
        total(b);
        JsonArray dtls = new JsonArray();
        for (JsonObject o : Store.table(ORDER)) {
            JsonObject row = boxOrder(o, str(b, "packageId"));
            if (row.get("loadedQty").getAsInt() > 0) {
                dtls.add(row);
            }
        }
        JsonObject r = new JsonObject();
        r.add("packageHdr", b.deepCopy());
        r.add("packageDtlList", dtls);
        return Collections.singletonList(r);
    };

    /** The waybills of the box's destination stock and those already in the box. */
    static final Op BOX_ORDERS = (c, t) -> {
        JsonObject b = box(c.get("packageId"));
        String id = str(b, "packageId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : Store.table(ORDER)) {
            JsonObject row = boxOrder(o, id);
            if (row.get("loadedQty").getAsInt() > 0 || stockOf(b).contains(o)) {
                out.add(row);
            }
        }
        return out;
    };

    /** Loads labels (orderNo + 4-digit piece index, or a whole waybill number) into an open box. */
    static final Op BOX_LOAD = (c, t) -> {
        JsonObject b = box(c.get("packageId"));
        notLocked(b);
        List<String> codes = list(c.get("orderBarNos"));
        if (codes.isEmpty()) {
            throw new Fail(500, "请输入或选择标签号");
        }
        List<JsonObject> stock = stockOf(b);
        List<String[]> labels = new ArrayList<>();
        for (String code : codes) {
            JsonObject order = null;
            int from = 1, to = 0;
            for (JsonObject o : stock) {
                int qty = num(o, "itemQty").intValue();
                if (code.equals(str(o, "orderNo"))) {
                    order = o;
                    to = qty;
                } else if (code.length() == str(o, "orderNo").length() + 4 && code.startsWith(str(o, "orderNo"))) {
                    int index = (int) num(code.substring(code.length() - 4));
                    if (index >= 1 && index <= qty) {
                        order = o;
                        from = index;
                        to = index;
                    }
                }
            }
            if (order == null) {
                throw new Fail(500, "标签号" + code + "不在本货箱目的地的库存中");
            }
            for (int i = from; i <= to; i++) {
                String label = str(order, "orderNo") + String.format("%04d", i);
                if (!where(BOX_DTL, "orderBarNo", label).isEmpty()) {
                    if (from == to) {
                        throw new Fail(500, "标签号" + label + "已装箱");
                    }
                    continue;
                }
                labels.add(new String[]{label, str(order, "orderNo"), str(order, "orderId")});
            }
        }
        if (labels.isEmpty()) {
            throw new Fail(500, "运单已全部装箱");
        }
        String orderNo = "";
        for (String[] l : labels) {
            JsonObject d = new JsonObject();
            d.addProperty("packageDtlId", Store.newId());
            d.addProperty("packageId", str(b, "packageId"));
            d.addProperty("orderBarNo", l[0]);
            d.addProperty("orderNo", l[1]);
            d.addProperty("orderId", l[2]);
            Store.table(BOX_DTL).add(d);
            orderNo = l[1];
        }
        total(b);
        return Collections.singletonList(boxOrder(one(ORDER, "orderNo", orderNo, "运单不存在"), str(b, "packageId")));
    };

    /** Takes labels (or every label of the waybill numbers sent) out of an open box. */
    static final Op BOX_UNLOAD = (c, t) -> {
        JsonObject b = box(c.get("packageId"));
        notLocked(b);
        List<String> codes = list(c.get("orderBarNos"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : labelsOf(str(b, "packageId"))) {
            if (codes.contains(str(l, "orderBarNo")) || codes.contains(str(l, "orderNo"))) {
                out.add(l);
            }
        }
        if (out.isEmpty()) {
            throw new Fail(500, "该运单未装入此货箱");
        }
        Store.table(BOX_DTL).removeAll(out);
        total(b);
        return out;
    };

    /** The boxes named in packageNos: a JSON array of numbers, or of objects with packageNo. */
    static final Op BOX_PRINT = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        if (empty(c.get("packageNos"))) {
            throw new Fail(500, "请选择货箱");
        }
        for (JsonElement e : JsonParser.parseString(c.get("packageNos")).getAsJsonArray()) {
            String no = e.isJsonObject() ? str(e.getAsJsonObject(), "packageNo") : e.getAsString();
            out.add(one(t, "packageNo", no, "货箱" + no + "不存在"));
        }
        return out;
    };

    // ---- receive goods ----------------------------------------------------------------------

    /** Moves a receive task from one of the states allowed to the next state. */
    static Op taskTo(String status, String value, String refused, String remarkField, String... from) {
        return (c, t) -> {
            JsonObject task = one(t, "receiveTaskId", c.get("receiveTaskId"), "接货任务不存在");
            boolean allowed = false;
            for (String f : from) {
                allowed |= f.equals(str(task, "taskStatus"));
            }
            if (!allowed) {
                throw new Fail(500, refused);
            }
            if (remarkField != null) {
                if ("refusedRemark".equals(remarkField) && empty(c.get(remarkField))) {
                    throw new Fail(500, "请输入退回原因");
                }
                task.addProperty(remarkField, empty(c.get(remarkField)) ? "" : c.get(remarkField));
            }
            task.addProperty("taskStatus", status);
            task.addProperty("taskStatusValue", value);
            return Collections.singletonList(task);
        };
    }

    private static JsonObject taskDtl(Call c, String table) {
        for (JsonObject d : where(table, "receiveTaskId", c.get("receiveTaskId"))) {
            if (str(d, "preOrderId").equals(c.get("preOrderId"))) {
                return d;
            }
        }
        throw new Fail(500, "预约单不存在");
    }

    /** Checks a pre-order of a task (not a cancelled one). */
    static final Op CHECK_PRE_ORDER = (c, t) -> {
        JsonObject d = taskDtl(c, t);
        if ("TD09".equals(str(d, "taskDtlStatus"))) {
            throw new Fail(500, "预约单已取消，不能核对");
        }
        d.addProperty("taskDtlStatus", "TD02");
        d.addProperty("taskDtlStatusValue", "已核对");
        return Collections.singletonList(d);
    };

    /** Cancels a pre-order of a task once. */
    static final Op CANCEL_PRE_ORDER = (c, t) -> {
        JsonObject d = taskDtl(c, t);
        if ("TD09".equals(str(d, "taskDtlStatus"))) {
            throw new Fail(500, "预约单已取消");
        }
        d.addProperty("taskDtlStatus", "TD09");
        d.addProperty("taskDtlStatusValue", "已取消");
        d.addProperty("cancelRemark", empty(c.get("cancelRemark")) ? "" : c.get("cancelRemark"));
        return Collections.singletonList(d);
    };

    /** The deliveryer's receive orders not yet confirmed. */
    static final Op RECEIVE_OPEN = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : where(t, "deliveryId", c.get("deliveryId"))) {
            if (empty(str(r, "completedStatus"))) {
                out.add(r);
            }
        }
        return out;
    };

    /** Confirms a receive order received (29604) or failed (29605, with its reason). */
    static final Op RECEIVE_CONFIRM = (c, t) -> {
        JsonObject r = one(t, "receiveId", c.get("receiveId"), "收货单不存在");
        if (!empty(str(r, "completedStatus"))) {
            throw new Fail(500, "该收货单已确认");
        }
        String status = c.get("completedStatus");
        if (!"29604".equals(status) && !"29605".equals(status)) {
            throw new Fail(500, "接货状态无效");
        }
        if ("29605".equals(status) && empty(c.get("completedRemark"))) {
            throw new Fail(500, "请输入失败原因");
        }
        r.addProperty("completedStatus", status);
        r.addProperty("completedRemark", empty(c.get("completedRemark")) ? "" : c.get("completedRemark"));
        r.addProperty("completedTime", System.currentTimeMillis());
        return Collections.singletonList(r);
    };
}
