package com.prironor.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.prironor.stub.server.StubServer.Call;
import static com.prironor.stub.server.StubServer.Fail;
import static com.prironor.stub.server.StubServer.Op;
import static com.prironor.stub.server.StubServer.Store;

/**
 * The operations behind the jumeng endpoints (rows in {@link Endpoints#TABLE}).
 * Record sets: jmPreOrder (incoming goods orders, key orderNumber), jmOrder (orders placed with
 * jumeng, key orderNumber), jmModify (change applications, key applyCode), jmSpecialLine,
 * jmItem (projects), jmMerchant, jmBusiness; the waybills not yet ordered are orderHdr records
 * signed by the customer (orderStatus 10505).
 */
final class JmEndpoints {

    private JmEndpoints() {
    }

    static final String GOODS = "jmPreOrder";
    static final String ORDER = "jmOrder";
    static final String MODIFY = "jmModify";

    /** The apply status groups of the order tabs 1 to 4 (in progress, passed, refused, cancelled). */
    private static final Map<String, List<String>> STATUS_GROUP = new HashMap<>();

    static {
        STATUS_GROUP.put("1", Arrays.asList("10", "20", "21", "30", "31"));
        STATUS_GROUP.put("2", Collections.singletonList("32"));
        STATUS_GROUP.put("3", Arrays.asList("29", "33", "34"));
        STATUS_GROUP.put("4", Arrays.asList("90", "91"));
    }

    // ---- helpers ----------------------------------------------------------------------------

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static JsonElement json(String text) {
        try {
            return empty(text) ? JsonNull.INSTANCE : JsonParser.parseString(text);
        } catch (RuntimeException e) {
            throw new Fail(500, "参数格式错误");
        }
    }

    private static JsonObject obj(JsonElement e) {
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static BigDecimal num(String s) {
        try {
            return empty(s) ? BigDecimal.ZERO : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal b) {
        return b.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A new id whose code (prefix + id) no record of the table holds in the field yet. */
    private static String freshId(String table, String field, String prefix) {
        while (true) {
            String id = Store.newId();
            boolean taken = false;
            for (JsonObject r : Store.table(table)) {
                taken |= (prefix + id).equals(str(r, field));
            }
            if (!taken) {
                return id;
            }
        }
    }

    /** The record whose field equals value; refused with msg when there is none. */
    private static JsonObject one(String table, String field, String value, String msg) {
        if (!empty(value)) {
            for (JsonObject r : Store.table(table)) {
                if (value.equals(str(r, field))) {
                    return r;
                }
            }
        }
        throw new Fail(500, msg);
    }

    /**
     * The records matching the form fields, with the time field between the begin and end
     * fields sent (epoch milliseconds) and param names mapped to record fields ("param=field",
     * "param=" drops the param). Newest first.
     */
    private static List<JsonObject> match(Call c, String table, String timeField, String bgn, String end, String... renames) {
        Map<String, List<String>> f = c.filters();
        String from = c.get(bgn);
        String to = c.get(end);
        f.remove(bgn);
        f.remove(end);
        for (String r : renames) {
            String[] p = r.split("=", -1);
            List<String> v = f.remove(p[0]);
            if (v != null && !p[1].isEmpty()) {
                f.put(p[1], v);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Call.match(table, f)) {
            long t = num(str(r, timeField)).longValue();
            if ((!empty(from) && !"0".equals(from) && t < num(from).longValue())
                    || (!empty(to) && !"0".equals(to) && t > num(to).longValue())) {
                continue;
            }
            out.add(r);
        }
        out.sort((a, b) -> num(str(b, timeField)).compareTo(num(str(a, timeField))));
        return out;
    }

    /** Sets a value at a dotted path ("receiver.toContact"), making the objects on the way. */
    private static void setPath(JsonObject r, String path, String value) {
        String[] p = path.split("\\.");
        JsonObject o = r;
        for (int i = 0; i < p.length - 1; i++) {
            if (!o.has(p[i]) || !o.get(p[i]).isJsonObject()) {
                o.add(p[i], new JsonObject());
            }
            o = o.getAsJsonObject(p[i]);
        }
        o.addProperty(p[p.length - 1], value);
    }

    private static JsonObject detail(String content, String field, String oldValue, String newValue) {
        JsonObject d = new JsonObject();
        d.addProperty("content", content);
        d.addProperty("field", field);
        d.addProperty("oldValue", oldValue);
        d.addProperty("newValue", newValue);
        return d;
    }

    /** One change row per field whose new value differs from the old one. */
    private static void diff(JsonArray out, String content, String field, String oldValue, String newValue) {
        if (!oldValue.equals(newValue)) {
            out.add(detail(content, field, oldValue, newValue));
        }
    }

    /** A short text of cargo lines: "name count package weight kg volume m³; ...". */
    private static String cargoText(JsonArray goods) {
        StringBuilder b = new StringBuilder();
        for (JsonElement e : goods) {
            JsonObject g = obj(e);
            String name = empty(str(g, "cargoName")) ? str(g, "name") : str(g, "cargoName");
            String count = empty(str(g, "cargoCount")) ? str(g, "count") : str(g, "cargoCount");
            if (b.length() > 0) {
                b.append("; ");
            }
            b.append(name).append(' ').append(count).append(str(g, "packageType"))
                    .append(' ').append(str(g, "weight")).append("kg ").append(str(g, "volume")).append("m³");
        }
        return b.toString();
    }

    // ---- incoming goods (jmPreOrder) ----------------------------------------------------------

    /** A goods order as a list row: sender and receiver fields flat, cargo as JSON text. */
    private static JsonObject goodsRow(JsonObject r) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonPrimitive() || e.getValue().isJsonNull()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        for (String side : new String[]{"sender", "receiver"}) {
            obj(r.get(side)).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        }
        row.addProperty("cargoInfoList", arr(r.get("goods")).toString());
        return row;
    }

    /** Incoming goods list, filtered by the fields sent and the creation time range. */
    static final Op GOODS_LIST = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : match(c, t, "insTime", "insTimeBegin", "insTimeEnd")) {
            out.add(goodsRow(r));
        }
        return out;
    };

    static final Op GOODS_DETAILS = (c, t) ->
            Collections.singletonList(one(t, "orderNumber", c.get("orderNumber"), "订单不存在"));

    /** Takes up (20) or refuses (29) an incoming order; only an order waiting (10) can be. */
    static Op goodsDecide(String status, String statusValue) {
        return (c, t) -> {
            JsonObject r = one(t, "orderNumber", c.get("orderNumber"), "订单不存在");
            if (!"10".equals(str(r, "preOrderStatus"))) {
                throw new Fail(500, "订单" + str(r, "preOrderStatusValue") + "，不能操作");
            }
            r.addProperty("preOrderStatus", status);
            r.addProperty("preOrderStatusValue", statusValue);
            return Collections.singletonList(r);
        };
    }

    // ---- change applications (jmModify) -------------------------------------------------------

    private static Set<String> numbers(String table) {
        Set<String> s = new HashSet<>();
        for (JsonObject r : Store.table(table)) {
            s.add(str(r, "orderNumber"));
        }
        return s;
    }

    /** Change applications of the goods orders (status codes as sent). */
    static final Op GOODS_MODIFY_LIST = (c, t) -> {
        Set<String> goods = numbers(GOODS);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : match(c, t, "insTime", "", "")) {
            if (goods.contains(str(r, "orderNumber"))) {
                out.add(r);
            }
        }
        return out;
    };

    /** Change applications of the placed orders; status 1 to 4 stands for a group of codes. */
    static final Op ORDER_MODIFY_LIST = (c, t) -> {
        Set<String> orders = numbers(ORDER);
        List<String> group = STATUS_GROUP.get(c.get("applyStatus"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : match(c, t, "insTime", "", "", "applyStatus=")) {
            if (orders.contains(str(r, "orderNumber")) && (group == null || group.contains(str(r, "applyStatus")))) {
                out.add(r);
            }
        }
        return out;
    };

    /** An application with its changed fields. */
    static final Op MODIFY_DETAILS = (c, t) -> {
        JsonObject r = one(t, "applyCode", c.get("applyCode"), "改单申请不存在");
        JsonObject out = new JsonObject();
        out.add("preOrderJumModify", r);
        out.add("updDetailsList", arr(r.get("updDetailsList")));
        return Collections.singletonList(out);
    };

    /**
     * Passes (32) an application waiting for review (20) and applies its changes to the order,
     * or refuses it (29) with the remark as reason.
     */
    static Op modifyDecide(boolean pass) {
        return (c, t) -> {
            JsonObject r = one(t, "applyCode", c.get("applyCode"), "改单申请不存在");
            if (!"20".equals(str(r, "applyStatus"))) {
                throw new Fail(500, "该申请不是待审核状态");
            }
            r.addProperty("applyStatus", pass ? "32" : "29");
            r.addProperty("auditTime", System.currentTimeMillis());
            r.addProperty(pass ? "reviewResult" : "rejectReason", c.get("remark"));
            if (pass) {
                String number = str(r, "orderNumber");
                JsonObject order = numbers(GOODS).contains(number)
                        ? one(GOODS, "orderNumber", number, "订单不存在")
                        : one(ORDER, "orderNumber", number, "订单不存在");
                for (JsonElement d : arr(r.get("updDetailsList"))) {
                    if (!empty(str(obj(d), "field"))) {
                        setPath(order, str(obj(d), "field"), str(obj(d), "newValue"));
                    }
                }
            }
            return Collections.singletonList(r);
        };
    }

    private static JsonObject newApplication(JsonObject order, String modifyType, JsonArray details) {
        if (details.size() == 0) {
            throw new Fail(500, "未修改任何内容");
        }
        for (JsonObject m : Store.table(MODIFY)) {
            if (str(m, "orderNumber").equals(str(order, "orderNumber")) && STATUS_GROUP.get("1").contains(str(m, "applyStatus"))) {
                throw new Fail(500, "该订单已有改单申请在处理中");
            }
        }
        JsonObject m = new JsonObject();
        String id = freshId(MODIFY, "applyCode", "GD");
        m.addProperty("applyId", id);
        m.addProperty("applyCode", "GD" + id);
        m.addProperty("orderNumber", str(order, "orderNumber"));
        m.addProperty("orderNo", empty(str(order, "orderNo")) ? str(order, "outWaybill") : str(order, "orderNo"));
        m.addProperty("modifyType", modifyType);
        m.addProperty("paymentWay", str(order, "paymentWay"));
        m.addProperty("applyStatus", "31");
        m.addProperty("source", "79002");
        m.addProperty("applyFromName", "力展");
        m.addProperty("insTime", System.currentTimeMillis());
        m.add("updDetailsList", details);
        Store.table(MODIFY).add(m);
        return m;
    }

    /** Carrier change of an incoming goods order: contacts and cargo against the stored order. */
    static final Op GOODS_MODIFY_ADD = (c, t) -> {
        JsonObject order = one(GOODS, "orderNumber", c.get("orderNumber"), "订单不存在");
        JsonObject sender = obj(json(c.get("sender")));
        JsonObject receiver = obj(json(c.get("receiver")));
        JsonArray goods = arr(json(c.get("goods")));
        JsonObject oldSender = obj(order.get("sender"));
        JsonObject oldReceiver = obj(order.get("receiver"));
        JsonArray d = new JsonArray();
        diff(d, "发货人", "sender.fromContact", str(oldSender, "fromContact"), str(sender, "contact"));
        diff(d, "发货人电话", "sender.fromContactPhone", str(oldSender, "fromContactPhone"), str(sender, "contactPhone"));
        diff(d, "收货人", "receiver.toContact", str(oldReceiver, "toContact"), str(receiver, "contact"));
        diff(d, "收货人电话", "receiver.toContactPhone", str(oldReceiver, "toContactPhone"), str(receiver, "contactPhone"));
        diff(d, "货物信息", "", cargoText(arr(order.get("goods"))), cargoText(goods));
        return Collections.singletonList(newApplication(order, c.get("modifyType"), d));
    };

    /** Shipper change of a placed order: contacts, addresses, cargo and remark. */
    static final Op ORDER_MODIFY = (c, t) -> {
        JsonObject order = one(ORDER, "orderNumber", c.get("orderNumber"), "订单不存在");
        JsonArray d = new JsonArray();
        for (String side : new String[]{"fromAddress", "toAddress"}) {
            JsonObject old = obj(order.get(side));
            JsonObject now = obj(json(c.get(side)));
            String who = side.startsWith("from") ? "发货" : "收货";
            diff(d, who + "人", side + ".contact", str(old, "contact"), str(now, "contact"));
            diff(d, who + "人电话", side + ".contactPhone", str(old, "contactPhone"), str(now, "contactPhone"));
            diff(d, who + "地址", side + ".address", str(old, "address"), str(now, "address"));
        }
        diff(d, "货物信息", "", cargoText(arr(order.get("cargoInfoList"))), cargoText(arr(json(c.get("cargoInfoList")))));
        diff(d, "备注", "remark", str(order, "remark"), String.valueOf(c.get("remark") == null ? "" : c.get("remark")));
        return Collections.singletonList(newApplication(order, c.get("modifyType"), d));
    };

    // ---- price ----------------------------------------------------------------------------------

    /**
     * Price of an order on a special line: main line fee = the larger of weight x price per kg,
     * volume x price per m³ and the line's minimum (before the line's discount); a service fee on
     * it; delivery and receipt fees as fee items.
     */
    static JsonObject price(Call c) {
        JsonArray cargo = arr(json(c.get("cargoInfoList")));
        BigDecimal kg = BigDecimal.ZERO;
        BigDecimal cbm = BigDecimal.ZERO;
        for (JsonElement e : cargo) {
            kg = kg.add(num(str(obj(e), "weight")));
            cbm = cbm.add(num(str(obj(e), "volume")));
        }
        if (kg.signum() <= 0 && cbm.signum() <= 0) {
            throw new Fail(500, "请填写货物重量或体积");
        }
        JsonObject line = one("jmSpecialLine", "specialLineCode", c.get("specialLineCode"), "请选择专线");
        BigDecimal original = kg.multiply(num(str(line, "pricePerKg")))
                .max(cbm.multiply(num(str(line, "pricePerCbm"))))
                .max(num(str(line, "minFee")));
        BigDecimal mainLine = original.multiply(num(str(line, "discount")));
        BigDecimal rate = num(str(line, "serviceRate"));
        BigDecimal mainService = mainLine.multiply(rate);
        JsonArray items = new JsonArray();
        BigDecimal itemFee = BigDecimal.ZERO;
        if ("1".equals(c.get("deliveryType"))) {
            itemFee = itemFee.add(fee(items, "送货费", num(str(line, "deliveryFee"))));
        }
        String receiptType = c.get("receiptType");
        if (!empty(receiptType) && !"1".equals(receiptType)) {
            BigDecimal copies = num(str(obj(json(c.get("receiptInfo"))), "receiptTotal")).max(BigDecimal.ONE);
            itemFee = itemFee.add(fee(items, "回单费", num(str(line, "receiptFee")).multiply(copies)));
        }
        BigDecimal itemService = itemFee.multiply(rate);
        JsonObject a = new JsonObject();
        a.addProperty("mainLineFee", money(mainLine));
        a.addProperty("originalMainLineFee", money(original));
        a.addProperty("mainLineServiceFee", money(mainService));
        a.addProperty("itemFeeTotal", money(itemFee));
        a.addProperty("itemServiceFeeTotal", money(itemService));
        a.addProperty("totalAmount", money(mainLine.add(mainService).add(itemFee).add(itemService)));
        a.addProperty("originTotalAmount", money(original.add(mainService).add(itemFee).add(itemService)));
        a.add("feeItemList", items);
        return a;
    }

    private static BigDecimal fee(JsonArray items, String name, BigDecimal value) {
        JsonObject i = new JsonObject();
        i.addProperty("item", name);
        i.addProperty("itemFee", money(value));
        items.add(i);
        return value;
    }

    static final Op CALCULATE = (c, t) -> Collections.singletonList(price(c));

    // ---- placed orders (jmOrder) ----------------------------------------------------------------

    private static final Map<String, String> PICKUP = map("1", "上门取货", "2", "自送专线", "3", "自送分拨");
    private static final Map<String, String> DELIVERY = map("1", "送货上门", "2", "收货人自提");
    private static final Map<String, String> PAYMENT = map("1", "企业支付", "2", "个人支付", "3", "到付");
    private static final Map<String, String> UPSTAIRS = map("1", "送货上楼有电梯", "2", "送货上楼无电梯", "20", "无需送货上楼");
    private static final Map<String, String> UNLOADING = map("1", "人工", "2", "分拣", "3", "专业工具", "20", "不需要卸货");
    private static final Map<String, String> WAREHOUSE = map("1", "无需进仓", "2", "电商仓", "3", "海关仓", "4", "码头仓", "5", "商超仓", "99", "其他");

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A placed order as a list row: addresses flat (the detailed address under fromAddress/toAddress). */
    private static JsonObject orderRow(JsonObject r) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                row.add(e.getKey(), e.getValue());
            }
        }
        row.addProperty("orderNo", str(r, "outWaybill"));
        for (String side : new String[]{"from", "to"}) {
            JsonObject a = obj(r.get(side + "Address"));
            row.addProperty(side + "ProvinceName", str(a, "province"));
            row.addProperty(side + "CityName", str(a, "city"));
            row.addProperty(side + "DistrictName", str(a, "district"));
            row.addProperty(side + "StreetName", str(a, "street"));
            row.addProperty(side + "Address", str(a, "address"));
            row.addProperty(side + "Contact", str(a, "contact"));
            row.addProperty(side + "ContactPhone", str(a, "contactPhone"));
        }
        row.addProperty("cargoInfoList", arr(r.get("cargoInfoList")).toString());
        return row;
    }

    /** A placed order as its details: codes with their names. */
    private static JsonObject orderDetails(JsonObject r) {
        JsonObject d = r.deepCopy();
        d.addProperty("orderStatusStr", str(r, "preOrderStatusValue"));
        d.addProperty("orderTypeStr", "10".equals(str(r, "orderType")) ? "零担" : str(r, "orderType"));
        d.addProperty("pickupTypeStr", PICKUP.getOrDefault(str(r, "pickupType"), ""));
        d.addProperty("deliveryTypeStr", DELIVERY.getOrDefault(str(r, "deliveryType"), ""));
        d.addProperty("paymentWayStr", PAYMENT.getOrDefault(str(r, "paymentWay"), ""));
        JsonObject service = obj(r.get("valueAddedRequest")).deepCopy();
        service.addProperty("needGoUpstairsStr", UPSTAIRS.getOrDefault(str(service, "needGoUpstairs"), ""));
        service.addProperty("unloadingServiceStr", UNLOADING.getOrDefault(str(service, "unloadingService"), ""));
        service.addProperty("warehouseTypeStr", WAREHOUSE.getOrDefault(str(service, "warehouseType"), ""));
        d.add("addedService", service);
        d.remove("valueAddedRequest");
        // number fields of the details left empty on the form are sent as absent (0)
        for (JsonObject o : new JsonObject[]{d, service, obj(d.get("receiptInfo"))}) {
            for (String k : new ArrayList<>(o.keySet())) {
                if (o.get(k).isJsonPrimitive() && o.get(k).getAsString().isEmpty()) {
                    o.remove(k);
                }
            }
        }
        return d;
    }

    /** Placed orders: our waybill number as orderNo, the order time range, newest first. */
    static final Op ORDER_LIST = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : match(c, t, "insTime", "preOrderDateBgn", "preOrderDateEnd", "orderNo=outWaybill")) {
            out.add(orderRow(r));
        }
        return out;
    };

    static final Op ORDER_DETAILS = (c, t) ->
            Collections.singletonList(orderDetails(one(t, "orderNumber", c.get("orderNumber"), "订单不存在")));

    private static void need(String value, String msg) {
        if (empty(value)) {
            throw new Fail(500, msg);
        }
    }

    /**
     * The province, city and district not chosen on the form, from the waybill (side bill: where
     * it starts, disc: where it goes).
     */
    private static void area(JsonObject address, JsonObject waybill, String side) {
        for (String level : new String[]{"Province", "City", "District"}) {
            if (empty(str(address, level.toLowerCase()))) {
                address.addProperty(level.toLowerCase(), str(waybill, side + level));
            }
        }
    }

    /**
     * Places an order for one of our waybills: contacts and cargo are required, a waybill is
     * ordered once; the price is worked out again here, the area comes from the waybill where the
     * form chose none. It starts unpaid (10).
     */
    static final Op ORDER_CREATE = (c, t) -> {
        JsonObject from = obj(json(c.get("fromAddress")));
        JsonObject to = obj(json(c.get("toAddress")));
        need(str(from, "contact"), "请填写发货人");
        need(str(from, "contactPhone"), "请填写发货人电话");
        need(str(to, "contact"), "请填写收货人");
        need(str(to, "contactPhone"), "请填写收货人电话");
        need(c.get("pickupType"), "请选择取货方式");
        JsonArray cargo = arr(json(c.get("cargoInfoList")));
        if (cargo.size() == 0 || empty(str(obj(cargo.get(0)), "cargoName"))) {
            throw new Fail(500, "请填写货物名称");
        }
        String waybill = c.get("outWaybill");
        for (JsonObject o : Store.table(t)) {
            if (!empty(waybill) && waybill.equals(str(o, "outWaybill")) && !"90".equals(str(o, "preOrderStatus"))) {
                throw new Fail(500, "运单" + waybill + "已下单");
            }
        }
        for (JsonObject o : Store.table("orderHdr")) {
            if (!empty(waybill) && waybill.equals(str(o, "orderNo"))) {
                area(from, o, "bill");
                area(to, o, "disc");
            }
        }
        JsonObject amount = price(c);
        JsonObject r = new JsonObject();
        for (String k : new String[]{"outWaybill", "createTime", "specialLineCode", "orderType", "orderSubType", "itemCode",
                "pickupType", "deliveryType", "needNotify", "receiptType", "paymentWay", "remark", "claimWorth", "orderProxyFee"}) {
            r.addProperty(k, c.get(k) == null ? "" : c.get(k));
        }
        r.add("fromAddress", from);
        r.add("toAddress", to);
        r.add("cargoInfoList", cargo);
        JsonObject receipt = obj(json(c.get("receiptInfo")));
        receipt.addProperty("receiptType", c.get("receiptType"));
        r.add("receiptInfo", receipt);
        r.add("valueAddedRequest", obj(json(c.get("valueAddedRequest"))));
        r.add("feeItemList", amount.get("feeItemList"));
        r.addProperty("totalPrice", amount.get("totalAmount").getAsString());
        String prefix = "JM" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        r.addProperty("orderNumber", prefix + freshId(t, "orderNumber", prefix));
        r.addProperty("source", "79002");
        r.addProperty("preOrderStatus", "10");
        r.addProperty("preOrderStatusValue", "待支付");
        r.addProperty("insTime", System.currentTimeMillis());
        if (empty(str(r, "createTime"))) {
            r.addProperty("createTime", now());
        }
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    private static JsonObject status(JsonObject r, String code, String value) {
        r.addProperty("preOrderStatus", code);
        r.addProperty("preOrderStatusValue", value);
        return r;
    }

    /** Cancels an order that is not paid yet. */
    static final Op ORDER_CANCEL = (c, t) -> {
        JsonObject r = one(t, "orderNumber", c.get("orderNumber"), "订单不存在");
        if ("20".equals(str(r, "preOrderStatus")) || "90".equals(str(r, "preOrderStatus"))) {
            throw new Fail(500, "订单" + str(r, "preOrderStatusValue") + "，不能取消");
        }
        return Collections.singletonList(status(r, "90", "已取消"));
    };

    /** Starts paying an unpaid order (15). */
    static final Op ORDER_PAY = (c, t) -> {
        JsonObject r = one(t, "orderNumber", c.get("orderNumber"), "订单不存在");
        if (!"10".equals(str(r, "preOrderStatus"))) {
            throw new Fail(500, "订单" + str(r, "preOrderStatusValue") + "，不能发起支付");
        }
        return Collections.singletonList(status(r, "15", "支付中"));
    };

    /**
     * Synchronises the payment with the payment gateway, a billing service whose stand-in answers
     * every payment as not paid: the order stays paying (15).
     */
    static final Op ORDER_PAY_STATUS = (c, t) -> {
        JsonObject r = one(t, "orderNumber", c.get("orderNumber"), "订单不存在");
        if (!"15".equals(str(r, "preOrderStatus"))) {
            throw new Fail(500, "订单未发起支付");
        }
        return Collections.singletonList(r);
    };

    /**
     * Our waybills signed by the customer (orderHdr) that have no placed order yet; filtered by
     * the fields sent and the arrival time range.
     */
    static final Op NO_ORDER_LIST = (c, t) -> {
        Set<String> placed = new HashSet<>();
        for (JsonObject o : Store.table(ORDER)) {
            if (!"90".equals(str(o, "preOrderStatus"))) {
                placed.add(str(o, "outWaybill"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : match(c, t, "arriveTime", "arriveTimeBgn", "arriveTimeEnd",
                "destDeptName=discPlaceName", "source=", "module=", "isDelete=")) {
            if (!placed.contains(str(r, "orderNo"))) {
                out.add(r);
            }
        }
        return out;
    };

    // ---- merchant, projects, certification ------------------------------------------------------

    /** The merchant of the logged-in user, or none. */
    private static JsonObject merchant(Call c) {
        String emp = str(Endpoints.currentUser(c), "empId");
        for (JsonObject m : Store.table("jmMerchant")) {
            if (emp.equals(str(m, "empId"))) {
                return m;
            }
        }
        return null;
    }

    static final Op MERCHANT_GET = (c, t) -> {
        JsonObject m = merchant(c);
        return m == null ? Collections.emptyList() : Collections.singletonList(m);
    };

    /** Saves the user's merchant (a new one gets an id and code); a committed one is refused. */
    static final Op MERCHANT_SAVE = (c, t) -> {
        need(c.get("name"), "企业名称不能为空");
        need(c.get("lawPhone"), "法人电话不能为空");
        JsonObject m = merchant(c);
        if (m == null) {
            m = new JsonObject();
            String id = freshId(t, "externalCode", "CM");
            m.addProperty("merchantId", id);
            m.addProperty("externalCode", "CM" + id);
            m.addProperty("empId", str(Endpoints.currentUser(c), "empId"));
            m.addProperty("commit", "0");
            Store.table(t).add(m);
        } else if ("1".equals(str(m, "commit"))) {
            throw new Fail(500, "客商信息已提交，不能修改");
        }
        for (String k : new String[]{"userName", "name", "businessNo", "lawRealName", "lawPhone", "lawIdCode",
                "description", "landline", "registeredAddress"}) {
            m.addProperty(k, c.get(k) == null ? "" : c.get(k));
        }
        return Collections.singletonList(m);
    };

    /**
     * Adds a project of the user's merchant: the name is required and unique; its level is one
     * below its parent's (level 1 without parent); a new project is enabled and committed.
     */
    static final Op ITEM_ADD = (c, t) -> {
        need(c.get("itemName"), "项目名称不能为空");
        JsonObject m = merchant(c);
        if (m == null) {
            throw new Fail(500, "请先维护客商信息");
        }
        int level = 1;
        for (JsonObject i : Store.table(t)) {
            if (c.get("itemName").equals(str(i, "itemName"))) {
                throw new Fail(500, "项目名称已存在");
            }
            if (!empty(c.get("parentItemCode")) && c.get("parentItemCode").equals(str(i, "itemCode"))) {
                level = num(str(i, "itemLevel")).intValue() + 1;
            }
        }
        JsonObject r = new JsonObject();
        c.form.forEach((k, v) -> r.addProperty(k, String.join(",", v)));
        String id = freshId(t, "itemCode", "XM");
        r.addProperty("itemId", id);
        r.addProperty("itemCode", "XM" + id);
        r.addProperty("itemLevel", String.valueOf(level));
        r.addProperty("customerMerchantCode", str(m, "externalCode"));
        r.addProperty("status", "1");
        r.addProperty("commit", "1");
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    /** The certification of the sub-business code sent, for the user's merchant (none when not started). */
    static final Op BUSINESS_GET = (c, t) -> {
        JsonObject m = merchant(c);
        String code = m == null ? "" : str(m, "externalCode");
        for (JsonObject b : Store.table(t)) {
            if (code.equals(str(b, "customerMerchantCode")) && str(b, "subBusinessCode").equals(c.get("subBusinessCode"))) {
                return Collections.singletonList(b);
            }
        }
        return Collections.emptyList();
    };

    private static final String[] DOCUMENTS = {"localLawidCardFront", "localLawidCardBack", "localBusinessLicense"};

    /** Saves the certification documents of a record (to be submitted, 10). */
    static final Op BUSINESS_SAVE = (c, t) -> {
        JsonObject b = one(t, "businessId", c.get("businessId"), "认证信息不存在");
        if ("20".equals(str(b, "applyStatus"))) {
            throw new Fail(500, "认证已提交审核，不能修改");
        }
        for (String k : DOCUMENTS) {
            if (c.get(k) != null) {
                b.addProperty(k, c.get(k));
            }
        }
        b.addProperty("applyStatus", "10");
        b.addProperty("applyStatusDesc", "待提交");
        return Collections.singletonList(b);
    };

    /** Submits a saved certification for review (20); all three documents are needed. */
    static final Op BUSINESS_COMMIT = (c, t) -> {
        JsonObject b = one(t, "businessId", c.get("businessId"), "认证信息不存在");
        if ("20".equals(str(b, "applyStatus"))) {
            throw new Fail(500, "认证已提交审核");
        }
        for (String k : DOCUMENTS) {
            if (empty(str(b, k))) {
                throw new Fail(500, "请先上传并保存认证资料");
            }
        }
        b.addProperty("applyStatus", "20");
        b.addProperty("applyStatusDesc", "待审核");
        return Collections.singletonList(b);
    };

    /** An uploaded certification image (multipart part "file"): its saved path, relative to the server. */
    static final Op UPLOAD_JM = (c, t) -> {
        List<JsonObject> out = Endpoints.UPLOAD.run(c, t);
        out.get(0).addProperty("localSavePath", str(out.get(0), "path").substring(1));
        return out;
    };
}
