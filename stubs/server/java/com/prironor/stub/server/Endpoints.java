/*
 * Maps request paths to operations through TABLE, which the static block indexes into BY_PATH for
 * find. Each operation receives the Call and the row's record-set name and returns the records for
 * the row's reply shape, or throws Fail with a status and message. LOGIN stores the employee under
 * a fresh token in Store.SESSIONS, and currentUser reads that entry back for the operations that
 * need the caller. Voyages advance by operation: newVoyage plans them at 11401, LOAD sets 11402,
 * DEPART sets 11403, and voyageState moves them on to 11404 and 11405.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static com.prironor.stub.server.StubServer.Call;
import static com.prironor.stub.server.StubServer.Endpoint;
import static com.prironor.stub.server.StubServer.Fail;
import static com.prironor.stub.server.StubServer.Op;
import static com.prironor.stub.server.StubServer.Shape;
import static com.prironor.stub.server.StubServer.Shape.NONE;
import static com.prironor.stub.server.StubServer.Shape.ONE;
import static com.prironor.stub.server.StubServer.Shape.KEY;
import static com.prironor.stub.server.StubServer.Shape.PATHS;
import static com.prironor.stub.server.StubServer.Shape.ROWS;
import static com.prironor.stub.server.StubServer.Shape.TEXT;
import static com.prironor.stub.server.StubServer.Store;
import static com.prironor.stub.server.StubServer.str;
import static com.prironor.stub.server.StubServer.list;

/**
 * The endpoint table of the back-office stand-in, and its operations. One row per endpoint:
 * path (relative to /tms/), record set, operation, reply shape.
 */
final class Endpoints {

    private Endpoints() {
    }

    // ---- operations -------------------------------------------------------------------------

    /** List: the records matching the form fields sent (paging fields page, the rest filter). */
    static final Op FIND = (c, t) -> c.match(t);

    /** Insert: one record from the form fields; the key field gets a fresh id when not sent. */
    static final Op ADD = (c, t) -> {
        JsonObject r = new JsonObject();
        c.form.forEach((k, v) -> r.addProperty(k, String.join(",", v)));
        String key = Store.key(t);
        if (c.get(key) == null || c.get(key).isEmpty()) {
            r.addProperty(key, Store.newId());
        }
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    /** Update: the record whose key field equals the one sent gets every other field sent. */
    static final Op EDIT = (c, t) -> {
        String key = Store.key(t);
        if (c.get(key) == null || c.get(key).isEmpty()) {
            throw new Fail(500, "缺少参数: " + key);
        }
        List<JsonObject> found = StubServer.Call.match(t, Collections.singletonMap(key, Collections.singletonList(c.get(key))));
        if (found.isEmpty()) {
            throw new Fail(500, "记录不存在");
        }
        JsonObject r = found.get(0);
        c.form.forEach((k, v) -> {
            if (!StubServer.PAGING.contains(k)) {
                r.addProperty(k, String.join(",", v));
            }
        });
        return found;
    };

    /** Delete: the records matching the fields sent (at least one filter needed). */
    static final Op REMOVE = (c, t) -> {
        if (c.filters().isEmpty()) {
            throw new Fail(500, "缺少删除条件");
        }
        List<JsonObject> found = c.match(t);
        Store.table(t).removeAll(found);
        return found;
    };

    /** The matching records, highest numeric value of field first (reply shape ONE: the latest). */
    static Op latest(String field) {
        return (c, t) -> {
            List<JsonObject> found = new ArrayList<>(c.match(t));
            found.sort((a, b) -> number(b, field).compareTo(number(a, field)));
            return found;
        };
    }

    private static BigDecimal number(JsonObject r, String field) {
        try {
            return new BigDecimal(r.get(field).getAsString());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    /** Login: username/password against the employee records; returns the employee with a fresh token. */
    static final Op LOGIN = (c, t) -> {
        String user = c.get("username");
        String password = c.get("password");
        for (JsonObject r : Store.table(t)) {
            if (r.has("loginCode") && r.get("loginCode").getAsString().equals(user)) {
                if (password == null || !r.has("loginPassword")
                        || !r.get("loginPassword").getAsString().equals(password)) {
                    break;
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                Store.SESSIONS.put(token, r);
                JsonObject reply = r.deepCopy();
                reply.addProperty("token", token);
                return Collections.singletonList(reply);
            }
        }
        throw new Fail(500, "用户名或密码错误");
    };

    /** The employee who owns the request's token (Authorization header). */
    static JsonObject currentUser(Call c) {
        JsonObject user = c.token == null ? null : Store.SESSIONS.get(c.token);
        if (user == null) {
            throw new Fail(401, "登录已过期，请重新登录");
        }
        return user;
    }

    /**
     * Menu of the token's owner: the matching records whose permissionCode the user's role grants
     * (record set roleMenu: roleId, permissionCode; "*" grants all, a code grants its sub-codes).
     */
    static final Op USER_MENU = (c, t) -> {
        JsonElement role = currentUser(c).get("roleId");
        List<String> granted = new ArrayList<>();
        for (JsonObject g : Store.table("roleMenu")) {
            if (role != null && !role.isJsonNull() && role.getAsString().equals(g.get("roleId").getAsString())) {
                granted.add(g.get("permissionCode").getAsString());
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : c.match(t)) {
            String code = m.has("permissionCode") ? m.get("permissionCode").getAsString() : "";
            for (String g : granted) {
                if (g.equals("*") || code.equals(g) || code.startsWith(g + ".")) {
                    out.add(m);
                    break;
                }
            }
        }
        return out;
    };

    // ---- printing ---------------------------------------------------------------------------

    /** The records whose field is one of the values sent in param (repeated or comma separated). */
    static Op anyOf(String field, String param) {
        return (c, t) -> {
            List<String> wanted = new ArrayList<>();
            for (String v : c.form.getOrDefault(param, Collections.emptyList())) {
                for (String one : v.split(",")) {
                    if (!one.trim().isEmpty()) {
                        wanted.add(one.trim());
                    }
                }
            }
            return Call.match(t, Collections.singletonMap(field, wanted));
        };
    }

    /** The orders sent in param, each with the time it is printed; refused when none is found. */
    static Op printOrders(String param) {
        return (c, t) -> {
            String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : anyOf("orderId", param).run(c, t)) {
                JsonObject printed = r.deepCopy();
                printed.addProperty("printTime", now);
                out.add(printed);
            }
            if (out.isEmpty()) {
                throw new Fail(500, "运单不存在");
            }
            return out;
        };
    }

    // ---- main settings and base -------------------------------------------------------------

    /** The records whose field equals the value sent (nothing when no value is sent). */
    static Op exact(String field, String param) {
        return (c, t) -> {
            String v = c.get(param);
            if (v == null || v.isEmpty()) {
                return Collections.emptyList();
            }
            return Call.match(t, Collections.singletonMap(field, Collections.singletonList(v)));
        };
    }

    /** One order header by orderNo; refused when the number is unknown. */
    static final Op ORDER_BY_NO = (c, t) -> {
        List<JsonObject> found = exact("orderNo", "orderNo").run(c, t);
        if (found.isEmpty()) {
            throw new Fail(500, "运单不存在");
        }
        return found;
    };

    /** Update only the listed fields of the record with the sent key. */
    static Op editFields(String... fields) {
        return (c, t) -> {
            String key = Store.key(t);
            List<JsonObject> found = exact(key, key).run(c, t);
            if (found.isEmpty()) {
                throw new Fail(500, "记录不存在");
            }
            for (String f : fields) {
                if (c.get(f) != null) {
                    found.get(0).addProperty(f, c.get(f));
                }
            }
            return found;
        };
    }

    /** Change an employee's password after checking the old one. */
    static final Op CHANGE_PASSWORD = (c, t) -> {
        List<JsonObject> found = exact("empId", "empId").run(c, t);
        if (found.isEmpty()) {
            throw new Fail(500, "用户不存在");
        }
        String newPassword = c.get("newPassword");
        if (newPassword == null || newPassword.isEmpty()) {
            throw new Fail(500, "新密码不能为空");
        }
        JsonObject emp = found.get(0);
        if (!emp.has("loginPassword") || !emp.get("loginPassword").getAsString().equals(c.get("oldPassword"))) {
            throw new Fail(500, "原密码错误");
        }
        emp.addProperty("loginPassword", newPassword);
        return found;
    };

    /**
     * Apply for login registration of a device. A new application is stored as pending; a
     * second one for the same account and device is refused with the state of the first.
     */
    static final Op APPLY_LOGIN_REGISTER = (c, t) -> {
        Map<String, List<String>> same = new HashMap<>();
        same.put("loginCode", Collections.singletonList(String.valueOf(c.get("loginCode"))));
        same.put("machineCode", Collections.singletonList(String.valueOf(c.get("machineCode"))));
        List<JsonObject> found = Call.match(t, same);
        if (!found.isEmpty()) {
            throw new Fail(500, "该设备已提交登录申请，状态：" + found.get(0).get("applyStatusValue").getAsString());
        }
        List<JsonObject> added = ADD.run(c, t);
        added.get(0).addProperty("applyStatus", "0");
        added.get(0).addProperty("applyStatusValue", "待审核");
        return added;
    };

    /** Report an order exception; it starts as reported (14501). */
    static final Op ADD_ORDER_ERROR = (c, t) -> {
        if (c.get("orderNo") == null || c.get("orderNo").isEmpty()) {
            throw new Fail(500, "请先查询运单");
        }
        if (c.get("errorType") == null || c.get("errorType").isEmpty()) {
            throw new Fail(500, "请选择异常类型");
        }
        List<JsonObject> added = ADD.run(c, t);
        added.get(0).addProperty("errrorStatus", "14501");
        return added;
    };

    /** A payment QR code for the orders sent; the payment starts unpaid (26401). */
    static final Op PAYMENT_CODE = (c, t) -> {
        if (c.get("transAmount") == null || c.get("transAmount").isEmpty()) {
            throw new Fail(500, "支付金额不能为空");
        }
        JsonObject r = new JsonObject();
        c.form.forEach((k, v) -> r.addProperty(k, String.join(",", v)));
        String no = "PAY" + Store.newId();
        r.addProperty("businessOrderNumber", no);
        r.addProperty("paymentAmount", c.get("transAmount"));
        r.addProperty("paymentType", c.get("payType"));
        r.addProperty("paymentStatus", "26401");
        r.addProperty("paymentStatusValue", "待支付");
        r.addProperty("qrCode", "https://pay.example/qr/" + no);
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };


    // ---- map, transport, stock ------------------------------------------------------------

    private static String dictionaryName(String code) {
        for (JsonObject d : Store.table("dictionary")) {
            if (code != null && code.equals(str(d, "dictionaryCode"))) {
                return str(d, "dictionaryName");
            }
        }
        return "";
    }

    private static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    /**
     * Departments with coordinates, nearest to the point sent first, each with its distance
     * (durationValue metres, durationText), its service-area fence (deptElectronFence records)
     * and whether the point lies inside that fence (ptInPoly).
     */
    static final Op NEAR_DEPTS = (c, t) -> {
        double lng;
        double lat;
        try {
            lng = Double.parseDouble(c.get("longitude"));
            lat = Double.parseDouble(c.get("latitude"));
        } catch (RuntimeException e) {
            throw new Fail(500, "坐标不正确");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Store.table(t)) {
            double x;
            double y;
            try {
                x = Double.parseDouble(str(d, "xLong"));
                y = Double.parseDouble(str(d, "yLati"));
            } catch (RuntimeException e) {
                continue;
            }
            JsonObject r = d.deepCopy();
            long metres = Math.round(6371000 * 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(Math.toRadians(y - lat) / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(y)) * Math.pow(Math.sin(Math.toRadians(x - lng) / 2), 2))));
            r.addProperty("durationValue", String.valueOf(metres));
            r.addProperty("durationText", String.format("%.1f公里", metres / 1000.0));
            JsonArray fence = new JsonArray();
            List<double[]> corners = new ArrayList<>();
            for (JsonObject p : Call.match("deptElectronFence", Collections.singletonMap("deptId",
                    Collections.singletonList(str(d, "deptId"))))) {
                JsonObject point = new JsonObject();
                point.addProperty("xLong", p.get("xLong").getAsDouble());
                point.addProperty("yLati", p.get("yLati").getAsDouble());
                fence.add(point);
                corners.add(new double[]{p.get("xLong").getAsDouble(), p.get("yLati").getAsDouble()});
            }
            boolean inside = false;
            for (int i = 0, j = corners.size() - 1; i < corners.size(); j = i++) {
                double[] a = corners.get(i);
                double[] b = corners.get(j);
                if ((a[1] > lat) != (b[1] > lat) && lng < (b[0] - a[0]) * (lat - a[1]) / (b[1] - a[1]) + a[0]) {
                    inside = !inside;
                }
            }
            r.add("deptElectronFenceList", fence);
            r.addProperty("ptInPoly", inside);
            out.add(r);
        }
        out.sort((a, b) -> Long.compare(Long.parseLong(str(a, "durationValue")), Long.parseLong(str(b, "durationValue"))));
        return out;
    };

    /** Trucks whose code contains truckKey, except those of kind noTruckKind (trailers). */
    static final Op TRUCKS_BY_KEY = (c, t) -> {
        String key = c.get("truckKey") == null ? "" : c.get("truckKey");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(t)) {
            if (str(r, "truckCode").contains(key) && !str(r, "truckKind").equals(c.get("noTruckKind"))) {
                out.add(r);
            }
        }
        return out;
    };

    /** The codes (as "path" for the PATHS reply) of the trucks of kind truckKind containing truckCode. */
    static final Op TRUCK_CODES = (c, t) -> {
        String key = c.get("truckCode") == null ? "" : c.get("truckCode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(t)) {
            if (str(r, "truckCode").contains(key) && str(r, "truckKind").equals(c.get("truckKind"))) {
                JsonObject code = new JsonObject();
                code.addProperty("path", str(r, "truckCode"));
                out.add(code);
            }
        }
        return out;
    };

    /** Short barge (12501) between departments of one city, trunk line (12502) otherwise. */
    static final Op TRANSPORT_TYPE = (c, t) -> {
        JsonObject load = one(t, "deptId", c.get("loadDeptId"), "起运部门不存在");
        JsonObject disc = one(t, "deptId", c.get("discPlaceId"), "运达部门不存在");
        String type = str(load, "city").equals(str(disc, "city")) ? "12501" : "12502";
        JsonObject r = new JsonObject();
        r.addProperty("transportType", type);
        r.addProperty("transportTypeValue", dictionaryName(type));
        return Collections.singletonList(r);
    };

    /** A new transport from the JSON header, with its charges and route; gets id and number. */
    static final Op ADD_TRANSPORT = (c, t) -> {
        JsonObject hdr = JsonParser.parseString(c.get("transportHdr")).getAsJsonObject();
        if (str(hdr, "discPlaceId").isEmpty()) {
            throw new Fail(500, "运达部门不存在，请检查！");
        }
        String id = Store.newId();
        hdr.addProperty("transportId", id);
        hdr.addProperty("transportNo", "TN" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id);
        hdr.addProperty("transportTypeValue", dictionaryName(str(hdr, "transportType")));
        hdr.addProperty("insTime", now());
        hdr.addProperty("insUser", str(currentUser(c), "empName"));
        hdr.add("transportChargeList", JsonParser.parseString(c.get("transportChargeList")));
        hdr.add("transportDtlList", JsonParser.parseString(c.get("transportDtlList")));
        Store.table(t).add(hdr);
        return Collections.singletonList(hdr);
    };

    /** The stored transport with the sent header's id takes the sent header, charges and route. */
    static final Op EDIT_TRANSPORT = (c, t) -> {
        JsonObject hdr = JsonParser.parseString(c.get("transportHdr")).getAsJsonObject();
        JsonObject stored = one(t, "transportId", str(hdr, "transportId"), "任务单不存在");
        hdr.entrySet().forEach(e -> stored.add(e.getKey(), e.getValue()));
        stored.add("transportChargeList", JsonParser.parseString(c.get("transportChargeList")));
        stored.add("transportDtlList", JsonParser.parseString(c.get("transportDtlList")));
        stored.addProperty("updTime", now());
        return Collections.singletonList(stored);
    };

    /** One record by the key field sent, refused with msg when unknown. */
    static Op byKey(String field, String msg) {
        return (c, t) -> Collections.singletonList(one(t, field, c.get(field), msg));
    }

    /** Sign a voyage's truck in (one sign-in per voyage and sign-in type); kept with the sign-in records. */
    static final Op SIGN_IN = (c, t) -> {
        JsonObject voyage = one("voyage", "voyageNo", c.get("voyageNo"), "车次不存在");
        String way = c.get("truckSignIn");
        if (way == null || way.isEmpty()) {
            throw new Fail(500, "请选择签到类型");
        }
        for (JsonObject r : Store.table(t)) {
            if (str(r, "voyageNo").equals(c.get("voyageNo")) && str(r, "truckSignIn").equals(way)) {
                throw new Fail(500, "该车次已" + dictionaryName(way));
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("rowId", "signIn-" + Store.newId());
        for (String f : new String[]{"voyageNo", "voyageId", "truckCode", "discPlaceId", "discPlaceName"}) {
            r.addProperty(f, str(voyage, f));
        }
        r.addProperty("truckSignIn", way);
        r.addProperty("signinTime", now());
        r.addProperty("signinState", "1");
        r.addProperty("signinStateName", "已签到");
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    /**
     * A new stock check of the type sent for the user's department, planned (15501), holding
     * the orders in stock there: sent from it (15401), arriving at it (15402), or both (15403).
     * Reply: {"stockCheckHdr": the new header}.
     */
    static final Op ADD_STOCK_CHECK = (c, t) -> {
        String type = c.get("stockType");
        if (type == null || type.isEmpty()) {
            throw new Fail(500, "盘点类型不可为空");
        }
        JsonObject user = currentUser(c);
        String dept = str(user, "deptId");
        String id = Store.newId();
        JsonObject hdr = new JsonObject();
        hdr.addProperty("stockId", id);
        hdr.addProperty("stockNo", "PD" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + id);
        hdr.addProperty("stockType", type);
        hdr.addProperty("stockStatus", "15501");
        hdr.addProperty("stockDate", System.currentTimeMillis());
        hdr.addProperty("stockDeptId", dept);
        hdr.addProperty("stockDeptName", str(user, "deptName"));
        hdr.addProperty("stockUserName", str(user, "empName"));
        hdr.addProperty("stockMachine", c.get("stockMachine"));
        Store.table(t).add(hdr);
        for (JsonObject o : Store.table("orderHdr")) {
            boolean sent = dept.equals(str(o, "billDeptId"));
            boolean arriving = dept.equals(str(o, "discDeptId"));
            if (type.equals("15401") ? sent : type.equals("15402") ? arriving : sent || arriving) {
                JsonObject dtl = new JsonObject();
                dtl.addProperty("stockDtlId", Store.newId());
                dtl.addProperty("stockId", id);
                for (String f : new String[]{"orderId", "orderNo", "itemDesc"}) {
                    dtl.addProperty(f, str(o, f));
                }
                int qty = o.has("itemQty") ? o.get("itemQty").getAsInt() : 0;
                dtl.addProperty("itemQty", qty);
                dtl.addProperty("stockQty", qty);
                dtl.addProperty("realQty", 0);
                dtl.addProperty("stockOrderType", "15601");
                Store.table("stockCheckDtl").add(dtl);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("stockCheckHdr", hdr);
        return Collections.singletonList(reply);
    };

    private static JsonObject openStockCheck(String stockId) {
        JsonObject hdr = one("stockCheckHdr", "stockId", stockId, "盘点单不存在");
        if ("15503".equals(str(hdr, "stockStatus"))) {
            throw new Fail(500, "盘点已结束，不可继续盘点");
        }
        return hdr;
    }

    private static JsonObject stockLine(String stockId, JsonObject order) {
        for (JsonObject d : Store.table("stockCheckDtl")) {
            if (str(d, "stockId").equals(stockId) && str(d, "orderId").equals(str(order, "orderId"))) {
                return d;
            }
        }
        return null;
    }

    private static boolean counted(String stockId, String orderBarNo) {
        for (JsonObject s : Store.table("stockRecord")) {
            if (str(s, "stockId").equals(stockId) && str(s, "orderBarNo").equals(orderBarNo)) {
                return true;
            }
        }
        return false;
    }

    private static void count(String stockId, String orderBarNo, String stockUrl) {
        JsonObject s = new JsonObject();
        s.addProperty("stockRecordId", Store.newId());
        s.addProperty("stockId", stockId);
        s.addProperty("orderBarNo", orderBarNo);
        s.addProperty("stockUrl", stockUrl);
        Store.table("stockRecord").add(s);
    }

    /**
     * Count one label in an open check: its order's counted quantity goes up by one (an order
     * not in the check is added as excess, 15603) and the check is in progress (15502). A label
     * is counted once.
     */
    static final Op STOCK_SCAN = (c, t) -> {
        String stockId = c.get("stockId");
        JsonObject hdr = openStockCheck(stockId);
        JsonObject label = one("orderDtl", "orderBarNo", c.get("orderBarNo"), "标签号不存在");
        if (counted(stockId, c.get("orderBarNo"))) {
            throw new Fail(500, "该标签已盘点");
        }
        JsonObject order = one("orderHdr", "orderId", str(label, "orderId"), "运单不存在");
        JsonObject line = stockLine(stockId, order);
        if (line == null) {
            line = new JsonObject();
            line.addProperty("stockDtlId", Store.newId());
            line.addProperty("stockId", stockId);
            for (String f : new String[]{"orderId", "orderNo", "itemDesc"}) {
                line.addProperty(f, str(order, f));
            }
            line.addProperty("itemQty", order.has("itemQty") ? order.get("itemQty").getAsInt() : 0);
            line.addProperty("stockQty", 0);
            line.addProperty("realQty", 0);
            line.addProperty("stockOrderType", "15603");
            Store.table(t).add(line);
        }
        count(stockId, c.get("orderBarNo"), c.get("stockUrl"));
        line.addProperty("realQty", line.get("realQty").getAsInt() + 1);
        hdr.addProperty("stockStatus", "15502");
        return Collections.singletonList(line);
    };

    /** Count a whole order of an open check (by orderId or orderNo): every label, and the full quantity. */
    static final Op STOCK_ORDER = (c, t) -> {
        String stockId = c.get("stockId");
        JsonObject hdr = openStockCheck(stockId);
        JsonObject order = c.get("orderId") != null ? one("orderHdr", "orderId", c.get("orderId"), "运单不存在")
                : one("orderHdr", "orderNo", c.get("orderNo"), "运单不存在");
        JsonObject line = stockLine(stockId, order);
        if (line == null) {
            throw new Fail(500, "该运单不在本次盘点中");
        }
        for (JsonObject label : Call.match("orderDtl", Collections.singletonMap("orderId",
                Collections.singletonList(str(order, "orderId"))))) {
            if (!counted(stockId, str(label, "orderBarNo"))) {
                count(stockId, str(label, "orderBarNo"), null);
            }
        }
        line.addProperty("realQty", line.get("stockQty").getAsInt());
        hdr.addProperty("stockStatus", "15502");
        return Collections.singletonList(line);
    };

    /** The labels of an order in a check, each marked counted ("1") or not ("0"). */
    static final Op STOCK_LABELS = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject label : Call.match(t, Collections.singletonMap("orderId", Collections.singletonList(
                String.valueOf(c.get("orderId")))))) {
            JsonObject r = new JsonObject();
            r.addProperty("orderBarNo", str(label, "orderBarNo"));
            r.addProperty("isStock", counted(c.get("stockId"), str(label, "orderBarNo")) ? "1" : "0");
            out.add(r);
        }
        return out;
    };

    /** End an open check (15503). */
    static final Op FINISH_STOCK_CHECK = (c, t) -> {
        JsonObject hdr = openStockCheck(c.get("stockId"));
        hdr.addProperty("stockStatus", "15503");
        return Collections.singletonList(hdr);
    };

    /** A photo (url and remark) for an order of an open check. */
    static final Op STOCK_PHOTO = (c, t) -> {
        openStockCheck(c.get("stockId"));
        JsonObject line = stockLine(c.get("stockId"), one("orderHdr", "orderId", c.get("orderId"), "运单不存在"));
        if (line == null) {
            throw new Fail(500, "该运单不在本次盘点中");
        }
        line.addProperty("stockUrl", c.get("stockUrl"));
        line.addProperty("stockRemark", c.get("stockRemark"));
        return Collections.singletonList(line);
    };

    /** The returned-goods records the user scanned. */
    static final Op MY_ROLLBACKS = (c, t) -> Call.match(t, Collections.singletonMap("rollbackScanCode",
            Collections.singletonList(str(currentUser(c), "empCode"))));

    /** Record a returned-goods scan of a label (or an order number): once per label. */
    static final Op ADD_ROLLBACK = (c, t) -> {
        String no = c.get("orderNo");
        List<JsonObject> labels = no == null ? Collections.emptyList()
                : Call.match("orderDtl", Collections.singletonMap("orderBarNo", Collections.singletonList(no)));
        JsonObject order = labels.isEmpty() ? one("orderHdr", "orderNo", no, "运单不存在")
                : one("orderHdr", "orderId", str(labels.get(0), "orderId"), "运单不存在");
        for (JsonObject r : Store.table(t)) {
            if (str(r, "orderBarNo").equals(no)) {
                throw new Fail(500, "该运单已扫描");
            }
        }
        JsonObject user = currentUser(c);
        JsonObject r = new JsonObject();
        r.addProperty("orderRollbackId", Store.newId());
        r.addProperty("orderBarNo", no);
        for (String f : new String[]{"orderId", "orderNo", "itemDesc", "itemQty", "discDeptId", "discDeptName", "billDeptId", "billDeptName"}) {
            r.addProperty(f, str(order, f));
        }
        r.addProperty("rollbackScanCode", str(user, "empCode"));
        r.addProperty("rollbackScanName", str(user, "empName"));
        r.addProperty("rollbackScanTime", System.currentTimeMillis());
        r.addProperty("isScan", c.get("isScan"));
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    /** Set the duty type of a returned-goods record. */
    static final Op ROLLBACK_DUTY = (c, t) -> {
        JsonObject r = one(t, "orderBarNo", c.get("orderBarNo"), "回流记录不存在");
        if (c.get("dutyType") == null || c.get("dutyType").isEmpty()) {
            throw new Fail(500, "请选择责任类型");
        }
        r.addProperty("dutyType", c.get("dutyType"));
        r.addProperty("dutyTypeValue", dictionaryName(c.get("dutyType")));
        return Collections.singletonList(r);
    };

    // ---- voyage load and arrival ------------------------------------------------------------

    /** Voyage states (codes of VoyageStatus) and the text shown for each. */
    private static final String PLANN = "11401";
    private static final String STOWAGE = "11402";
    private static final String ON_PASSAGE = "11403";
    private static final String ARRIVE = "11404";
    private static final String FINISH = "11405";
    private static final Map<String, String> VOYAGE_STATUS = new HashMap<>();

    static {
        VOYAGE_STATUS.put(PLANN, "车次计划");
        VOYAGE_STATUS.put(STOWAGE, "货物配载");
        VOYAGE_STATUS.put(ON_PASSAGE, "车次在途");
        VOYAGE_STATUS.put(ARRIVE, "车次到车");
        VOYAGE_STATUS.put(FINISH, "卸货完成");
    }

    /** The records matching the form, where the listed fields may carry comma-separated alternatives. */
    static Op findAnyOf(String... commaFields) {
        return (c, t) -> {
            Map<String, List<String>> filters = c.filters();
            for (String f : commaFields) {
                if (filters.containsKey(f)) {
                    filters.put(f, c.values(f));
                }
            }
            return Call.match(t, filters);
        };
    }

    /** The records of a table whose field equals the value. */
    private static List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table(table)) {
            if (value != null && value.equals(str(r, field))) {
                out.add(r);
            }
        }
        return out;
    }

    private static JsonObject oneOf(String table, String field, String value, String missing) {
        List<JsonObject> found = where(table, field, value);
        if (found.isEmpty()) {
            throw new Fail(500, missing);
        }
        return found.get(0);
    }

    private static JsonObject voyageOf(Call c) {
        return oneOf("voyage", "voyageId", c.get("voyageId"), "车次不存在");
    }

    private static JsonObject orderOf(JsonObject piece) {
        return oneOf("orderHdr", "orderNo", str(piece, "orderNo"), "运单" + str(piece, "orderNo") + "不存在");
    }

    private static String deptName(String deptId) {
        List<JsonObject> d = where("department", "deptId", deptId);
        return d.isEmpty() ? "" : str(d.get(0), "deptName");
    }

    private static boolean loaded(JsonObject piece) {
        return "1".equals(str(piece, "isLoaded"));
    }

    private static void setStatus(JsonObject voyage, String status) {
        voyage.addProperty("voyageStatus", status);
        voyage.addProperty("voyageStatusValue", VOYAGE_STATUS.get(status));
    }

    /** The pieces of an order still in stock at the department and those loaded on the voyage. */
    private static int[] pieceCounts(String orderNo, String deptId, String voyageId) {
        int[] n = new int[2];
        for (JsonObject d : where("orderDtl", "orderNo", orderNo)) {
            if (loaded(d) && voyageId.equals(str(d, "voyageId"))) {
                n[1]++;
            } else if (!loaded(d) && deptId.equals(str(d, "currentDeptId"))) {
                n[0]++;
            }
        }
        return n;
    }

    /** A voyage's totals from what is loaded on it: orders, pieces, and each order's freight, weight and volume. */
    private static void retotal(JsonObject voyage) {
        Set<String> orders = new LinkedHashSet<>();
        int qty = 0;
        for (JsonObject d : where("orderDtl", "voyageId", str(voyage, "voyageId"))) {
            if (loaded(d)) {
                qty++;
                orders.add(str(d, "orderNo"));
            }
        }
        BigDecimal amount = BigDecimal.ZERO;
        BigDecimal kgs = BigDecimal.ZERO;
        BigDecimal cbm = BigDecimal.ZERO;
        for (String no : orders) {
            for (JsonObject o : where("orderHdr", "orderNo", no)) {
                amount = amount.add(number(o, "amountFreight"));
                kgs = kgs.add(number(o, "itemKgs"));
                cbm = cbm.add(number(o, "itemCbm"));
            }
        }
        voyage.addProperty("totalOrder", orders.size());
        voyage.addProperty("totalQty", qty);
        voyage.addProperty("totalAmount", amount);
        voyage.addProperty("totalFreight", amount);
        voyage.addProperty("totalKgs", kgs);
        voyage.addProperty("totalCbm", cbm);
    }

    /** One row of the loading list: an order with its stock and loaded pieces. */
    private static JsonObject loadRow(JsonObject o, int[] n, boolean hdrNames) {
        JsonObject r = new JsonObject();
        r.addProperty(hdrNames ? "order_no" : "no", str(o, "orderNo"));
        r.addProperty(hdrNames ? "item_desc" : "itemDesc", str(o, "itemDesc"));
        r.addProperty(hdrNames ? "item_qty" : "itemQty", number(o, "itemQty"));
        r.addProperty("localQty", n[0]);
        r.addProperty(hdrNames ? "loadedQty" : "selectQty", n[1]);
        r.addProperty("orderNo", str(o, "orderNo"));
        r.addProperty("orderId", str(o, "orderId"));
        r.addProperty("orderCount", 1);
        r.addProperty("amountFreight", number(o, "amountFreight"));
        r.addProperty("itemKgs", number(o, "itemKgs"));
        r.addProperty("itemCbm", number(o, "itemCbm"));
        r.addProperty("dataType", "11701");
        r.addProperty("serviceProduct", str(o, "serviceProduct"));
        r.addProperty("serviceLevel", str(o, "serviceLevel"));
        r.addProperty("dlvrDeptNo", str(o, "dlvrDeptNo"));
        return r;
    }

    /** Orders to load on a voyage: stock of its load place bound for its destination, and what is loaded on it. */
    static final Op LOAD_LIST = (c, t) -> {
        JsonObject v = voyageOf(c);
        Set<String> orders = new LinkedHashSet<>();
        for (JsonObject d : Store.table("orderDtl")) {
            boolean onVoyage = loaded(d) && str(v, "voyageId").equals(str(d, "voyageId"));
            boolean inStock = !loaded(d) && str(v, "loadPlaceId").equals(str(d, "currentDeptId"))
                    && !where("orderHdr", "orderNo", str(d, "orderNo")).isEmpty()
                    && str(v, "discPlaceId").equals(str(orderOf(d), "discDeptId"));
            if (onVoyage || inStock) {
                orders.add(str(d, "orderNo"));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (String no : orders) {
            out.add(loadRow(oneOf("orderHdr", "orderNo", no, "运单不存在"),
                    pieceCounts(no, str(v, "loadPlaceId"), str(v, "voyageId")), false));
        }
        return out;
    };

    /** Load pieces (by bar number or whole orders) on a voyage that has not left; all are checked first. */
    static final Op LOAD = (c, t) -> {
        JsonObject v = voyageOf(c);
        if (!PLANN.equals(str(v, "voyageStatus")) && !STOWAGE.equals(str(v, "voyageStatus"))) {
            throw new Fail(500, "车次" + str(v, "voyageNo") + "已发车，不能装车");
        }
        if (!c.values("packageNos").isEmpty()) {
            throw new Fail(500, "货箱" + c.values("packageNos").get(0) + "不在本部门库存");
        }
        List<JsonObject> pieces = new ArrayList<>();
        for (String bar : c.values("orderBarNos")) {
            pieces.add(oneOf("orderDtl", "orderBarNo", bar, "标签" + bar + "不存在"));
        }
        for (String no : c.values("orderNos")) {
            for (JsonObject d : where("orderDtl", "orderNo", no)) {
                if (!loaded(d) && str(v, "loadPlaceId").equals(str(d, "currentDeptId"))) {
                    pieces.add(d);
                }
            }
        }
        if (pieces.isEmpty()) {
            throw new Fail(500, "没有可装车的货物");
        }
        for (JsonObject d : pieces) {
            if (loaded(d)) {
                throw new Fail(500, "标签" + str(d, "orderBarNo") + "已经配载，不能再次配载");
            }
            if (!str(v, "loadPlaceId").equals(str(d, "currentDeptId"))) {
                throw new Fail(500, "标签" + str(d, "orderBarNo") + "不在本部门库存");
            }
            JsonObject o = orderOf(d);
            if (!str(v, "discPlaceId").equals(str(o, "discDeptId"))) {
                throw new Fail(500, "不能将到达地为" + str(o, "discDeptName") + "的运单装到发往" + str(v, "discPlaceName") + "的车次");
            }
        }
        Set<String> orders = new LinkedHashSet<>();
        for (JsonObject d : pieces) {
            d.addProperty("isLoaded", "1");
            d.addProperty("voyageId", str(v, "voyageId"));
            orders.add(str(d, "orderNo"));
        }
        setStatus(v, STOWAGE);
        retotal(v);
        JsonArray list = new JsonArray();
        for (String no : orders) {
            list.add(loadRow(oneOf("orderHdr", "orderNo", no, "运单不存在"), pieceCounts(no, str(v, "loadPlaceId"), str(v, "voyageId")), true));
        }
        JsonObject result = new JsonObject();
        result.add("orderHdrInfoList", list);
        result.add("totalKgs", v.get("totalKgs"));
        result.add("totalCbm", v.get("totalCbm"));
        return Collections.singletonList(result);
    };

    /** Take loaded bar numbers off a voyage that has not left; a voyage left empty is a plan again. */
    static final Op UNLOAD = (c, t) -> {
        JsonObject v = voyageOf(c);
        if (!PLANN.equals(str(v, "voyageStatus")) && !STOWAGE.equals(str(v, "voyageStatus"))) {
            throw new Fail(500, "车次" + str(v, "voyageNo") + "已发车，不能卸载");
        }
        List<JsonObject> off = new ArrayList<>();
        for (String bar : c.values("orderBarNos")) {
            JsonObject d = oneOf("orderDtl", "orderBarNo", bar, "标签" + bar + "不存在");
            if (loaded(d) && str(v, "voyageId").equals(str(d, "voyageId"))) {
                off.add(d);
            }
        }
        if (off.isEmpty()) {
            throw new Fail(500, "没有装在本车次的标签");
        }
        for (JsonObject d : off) {
            d.addProperty("isLoaded", "0");
            d.addProperty("voyageId", "");
        }
        retotal(v);
        if (v.get("totalQty").getAsInt() == 0) {
            setStatus(v, PLANN);
        }
        return off;
    };

    /** A new voyage planned from the form; its number starts with SN like every voyage number. */
    private static JsonObject newVoyage(Map<String, String> fields) {
        JsonObject r = new JsonObject();
        fields.forEach(r::addProperty);
        String id = Store.newId();
        r.addProperty("voyageId", "V" + id);
        r.addProperty("voyageNo", "SN" + id);
        r.addProperty("loadPlaceName", deptName(str(r, "loadPlaceId")));
        if (str(r, "discPlaceName").isEmpty()) {
            r.addProperty("discPlaceName", deptName(str(r, "discPlaceId")));
        }
        r.addProperty("sealStatus", "11901");
        r.addProperty("sealStatusValue", "未施封");
        r.addProperty("transportTime", System.currentTimeMillis());
        setStatus(r, PLANN);
        retotal(r);
        Store.table("voyage").add(r);
        return r;
    }

    static final Op ADD_VOYAGE = (c, t) -> {
        if (c.get("discPlaceId") == null || c.get("discPlaceId").isEmpty()) {
            throw new Fail(500, "运达部门不存在");
        }
        if (c.get("loadPlaceId") == null || c.get("loadPlaceId").isEmpty()) {
            throw new Fail(500, "发车部门不存在");
        }
        Map<String, String> fields = new LinkedHashMap<>();
        c.form.forEach((k, v) -> fields.put(k, String.join(",", v)));
        return Collections.singletonList(newVoyage(fields));
    };

    /** The open voyage of a dispatch note, or a new one planned from the note. */
    static final Op VOYAGE_OF_TRANSPORT = (c, t) -> {
        for (JsonObject v : where("voyage", "transportNo", c.get("transportNo"))) {
            if (PLANN.equals(str(v, "voyageStatus")) || STOWAGE.equals(str(v, "voyageStatus"))) {
                return Collections.singletonList(v);
            }
        }
        JsonObject hdr = oneOf("transportHdr", "transportNo", c.get("transportNo"), "派车单不存在");
        Map<String, String> fields = new LinkedHashMap<>();
        for (String f : new String[]{"transportId", "transportNo", "loadPlaceId", "discPlaceId", "discPlaceName", "truckCode", "truckCodeG"}) {
            fields.put(f, str(hdr, f));
        }
        fields.put("driverName1", str(hdr, "driverName"));
        fields.put("driverMobile1", str(hdr, "driverMobile"));
        return Collections.singletonList(newVoyage(fields));
    };

    /** The voyages of a dispatch note: type 1 those still loading, type 2 those arriving. */
    static final Op VOYAGES_OF_TRANSPORT = (c, t) -> {
        List<String> states = "2".equals(c.get("type")) ? Arrays.asList(ON_PASSAGE, ARRIVE) : Arrays.asList(PLANN, STOWAGE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : where("voyage", "transportNo", c.get("transportNo"))) {
            if (states.contains(str(v, "voyageStatus"))) {
                out.add(v);
            }
        }
        return out;
    };

    /** A transport's loading list: the rows of its open voyage's list (voyage planned on first call), each with the voyage's id. */
    static final Op TRANSPORT_LOAD_LIST = (c, t) -> {
        String voyageId = str(VOYAGE_OF_TRANSPORT.run(c, "voyage").get(0), "voyageId");
        Call byVoyage = new Call(c.path, c.token);
        byVoyage.form.put("voyageId", Collections.singletonList(voyageId));
        List<JsonObject> rows = LOAD_LIST.run(byVoyage, t);
        rows.forEach(r -> r.addProperty("voyageId", voyageId));
        return rows;
    };

    /** Open voyages between a load place and a destination (and of the dispatch note, when one is sent). */
    static final Op CROSS_VOYAGES = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : where("voyage", "discPlaceId", c.get("discPlaceId"))) {
            boolean open = PLANN.equals(str(v, "voyageStatus")) || STOWAGE.equals(str(v, "voyageStatus"));
            boolean sameNote = c.get("transportNo") == null || c.get("transportNo").isEmpty()
                    || c.get("transportNo").equals(str(v, "transportNo"));
            if (open && sameNote && str(v, "loadPlaceId").equals(c.get("loadPlaceId"))) {
                out.add(v);
            }
        }
        return out;
    };

    /** The departments holding stock bound for a destination, with their orders, pieces and freight. */
    static final Op CROSS_DEPTS = (c, t) -> {
        Map<String, JsonObject> byDept = new LinkedHashMap<>();
        Map<String, Set<String>> orders = new HashMap<>();
        for (JsonObject d : Store.table("orderDtl")) {
            String dept = str(d, "currentDeptId");
            if (loaded(d) || dept.isEmpty() || where("orderHdr", "orderNo", str(d, "orderNo")).isEmpty()) {
                continue;
            }
            JsonObject o = orderOf(d);
            String wanted = c.get("loadPlaceId");
            if (!str(o, "discDeptId").equals(c.get("discPlaceId")) || (wanted != null && !wanted.isEmpty() && !wanted.equals(dept))) {
                continue;
            }
            JsonObject row = byDept.computeIfAbsent(dept, k -> {
                JsonObject r = new JsonObject();
                r.addProperty("billDeptId", k);
                r.addProperty("billDeptName", deptName(k));
                r.addProperty("itemQty", 0);
                r.addProperty("amountFreight", BigDecimal.ZERO);
                return r;
            });
            row.addProperty("itemQty", row.get("itemQty").getAsInt() + 1);
            if (orders.computeIfAbsent(dept, k -> new HashSet<>()).add(str(o, "orderNo"))) {
                row.addProperty("amountFreight", number(row, "amountFreight").add(number(o, "amountFreight")));
            }
            row.addProperty("orderCount", orders.get(dept).size());
        }
        return new ArrayList<>(byDept.values());
    };

    /** The orders loaded on a voyage, with the pieces loaded and those still in stock. */
    static final Op LOADED_ORDERS = (c, t) -> {
        JsonObject v = voyageOf(c);
        Set<String> orders = new LinkedHashSet<>();
        for (JsonObject d : where("orderDtl", "voyageId", str(v, "voyageId"))) {
            orders.add(str(d, "orderNo"));
        }
        List<JsonObject> out = new ArrayList<>();
        for (String no : orders) {
            JsonObject o = oneOf("orderHdr", "orderNo", no, "运单不存在");
            int loadQty = where("orderDtl", "voyageId", str(v, "voyageId")).stream().filter(d -> no.equals(str(d, "orderNo"))).mapToInt(d -> 1).sum();
            JsonObject r = loadRow(o, pieceCounts(no, str(v, "loadPlaceId"), str(v, "voyageId")), false);
            r.addProperty("totalQty", number(o, "itemQty"));
            r.addProperty("loadQty", loadQty);
            r.addProperty("loadKgs", number(o, "itemKgs"));
            r.addProperty("loadCbm", number(o, "itemCbm"));
            r.addProperty("voyageId", str(v, "voyageId"));
            out.add(r);
        }
        return out;
    };

    /** Move voyages from one of the given states to another; a voyage in any other state is refused. */
    static Op voyageState(String to, String refusal, String... from) {
        return (c, t) -> {
            List<JsonObject> found = new ArrayList<>();
            List<String> ids = c.values("voyageIds");
            ids.addAll(c.values("voyageId"));
            for (String id : ids) {
                JsonObject v = oneOf("voyage", "voyageId", id, "车次不存在");
                if (!Arrays.asList(from).contains(str(v, "voyageStatus"))) {
                    throw new Fail(500, "车次" + str(v, "voyageNo") + refusal);
                }
                found.add(v);
            }
            if (found.isEmpty()) {
                throw new Fail(500, "请选择车次");
            }
            for (JsonObject v : found) {
                setStatus(v, to);
                if (ARRIVE.equals(to)) {
                    v.addProperty("arrivedTime", System.currentTimeMillis());
                    v.addProperty("isArrived", "1");
                }
                if (ON_PASSAGE.equals(to) && STOWAGE.equals(from[0])) {
                    v.addProperty("transportTime", System.currentTimeMillis());
                    v.addProperty("sealStatus", "11902");
                    v.addProperty("sealStatusValue", "已施封");
                }
            }
            return found;
        };
    }

    /** Departure: only a voyage with goods on it leaves. */
    static final Op DEPART = (c, t) -> {
        JsonObject v = voyageOf(c);
        if (!STOWAGE.equals(str(v, "voyageStatus")) || v.get("totalQty").getAsInt() == 0) {
            throw new Fail(500, "未配载运单，不允许发空车");
        }
        return voyageState(ON_PASSAGE, "不是配载状态", STOWAGE).run(c, t);
    };

    /** Delete planned voyages (nothing is loaded on a plan). */
    static final Op DELETE_VOYAGES = (c, t) -> {
        List<JsonObject> found = new ArrayList<>();
        for (String id : c.values("voyageIds")) {
            JsonObject v = oneOf("voyage", "voyageId", id, "车次不存在");
            if (!PLANN.equals(str(v, "voyageStatus"))) {
                throw new Fail(500, "车次" + str(v, "voyageNo") + "已配载，不能删除");
            }
            found.add(v);
        }
        Store.table("voyage").removeAll(found);
        return found;
    };

    /** The seal of arrived voyages is taken off. */
    static final Op UNSEAL = (c, t) -> {
        List<JsonObject> found = new ArrayList<>();
        for (String id : c.values("voyageIds")) {
            JsonObject v = oneOf("voyage", "voyageId", id, "车次不存在");
            if (!"11902".equals(str(v, "sealStatus"))) {
                throw new Fail(500, "车次" + str(v, "voyageNo") + "未施封");
            }
            v.addProperty("sealStatus", "11903");
            v.addProperty("sealStatusValue", "已解封");
            found.add(v);
        }
        return found;
    };

    /** The department of the token's owner. */
    private static String userDept(Call c) {
        return str(currentUser(c), "deptId");
    }

    /** The pieces arriving: on the voyage sent, else on any voyage under way to the user's department. */
    private static List<JsonObject> arriving(Call c, String voyageId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Store.table("orderDtl")) {
            String id = str(d, "voyageId");
            if (id.isEmpty() || (voyageId != null && !voyageId.isEmpty() && !voyageId.equals(id))) {
                continue;
            }
            List<JsonObject> v = where("voyage", "voyageId", id);
            if (v.isEmpty()) {
                continue;
            }
            boolean underWay = ON_PASSAGE.equals(str(v.get(0), "voyageStatus")) || ARRIVE.equals(str(v.get(0), "voyageStatus"));
            if ((voyageId != null && !voyageId.isEmpty()) || (underWay && userDept(c).equals(str(v.get(0), "discPlaceId")))) {
                out.add(d);
            }
        }
        return out;
    }

    /** One row of the arrival list per order: pieces loaded, arrived and their bar numbers. */
    private static List<JsonObject> signRows(List<JsonObject> pieces, Set<String> only) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject d : pieces) {
            String no = str(d, "orderNo");
            if ((only != null && !only.contains(no)) || where("orderHdr", "orderNo", no).isEmpty()) {
                continue;
            }
            JsonObject row = rows.computeIfAbsent(no, k -> {
                JsonObject o = orderOf(d);
                JsonObject r = new JsonObject();
                r.addProperty("no", k);
                r.addProperty("orderNo", k);
                r.addProperty("orderId", str(o, "orderId"));
                r.addProperty("itemDesc", str(o, "itemDesc"));
                r.addProperty("itemQty", number(o, "itemQty"));
                r.addProperty("discDeptId", str(o, "discDeptId"));
                r.addProperty("voyageId", str(d, "voyageId"));
                r.addProperty("detailType", "11701");
                r.addProperty("loadQty", 0);
                r.addProperty("arrivedQty", 0);
                r.add("orderBarNos", new JsonArray());
                return r;
            });
            row.addProperty("loadQty", row.get("loadQty").getAsInt() + 1);
            if ("1".equals(str(d, "isArrived"))) {
                row.addProperty("arrivedQty", row.get("arrivedQty").getAsInt() + 1);
            }
            row.addProperty("checkQty", row.get("arrivedQty").getAsInt());
            row.getAsJsonArray("orderBarNos").add(str(d, "orderBarNo"));
        }
        return new ArrayList<>(rows.values());
    }

    static final Op SIGN_LIST = (c, t) -> signRows(arriving(c, c.get("voyageId")), null);

    /** A piece arrives at the user's department. */
    private static void arrive(Call c, JsonObject d, String voyageId) {
        if (voyageId != null && !voyageId.isEmpty() && !voyageId.equals(str(d, "voyageId"))) {
            throw new Fail(500, "标签" + str(d, "orderBarNo") + "不在本车次，属于串货");
        }
        if ("1".equals(str(d, "isArrived"))) {
            throw new Fail(500, "标签" + str(d, "orderBarNo") + "重复签收");
        }
        d.addProperty("isArrived", "1");
        d.addProperty("checkStatus", "1");
        d.addProperty("isLoaded", "0");
        d.addProperty("currentDeptId", userDept(c));
        d.addProperty("currentDeptName", deptName(userDept(c)));
    }

    /** Arrival sign of bar numbers, goods boxes and whole orders; all are checked before any arrives. */
    static final Op SIGN = (c, t) -> {
        String voyageId = c.get("voyageId");
        List<JsonObject> pieces = new ArrayList<>();
        for (String json : new String[]{c.get("transOrderDtlListJson"), c.get("voyageDtlListJson")}) {
            if (json == null || json.isEmpty()) {
                continue;
            }
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                if (!str(item, "orderBarNo").isEmpty()) {
                    pieces.add(oneOf("orderDtl", "orderBarNo", str(item, "orderBarNo"), "标签" + str(item, "orderBarNo") + "不存在"));
                } else if (!str(item, "orderNo").isEmpty()) {
                    for (JsonObject d : arriving(c, voyageId)) {
                        if (str(item, "orderNo").equals(str(d, "orderNo")) && !"1".equals(str(d, "isArrived")) && !pieces.contains(d)) {
                            pieces.add(d);
                        }
                    }
                } else if (!str(item, "packageNo").isEmpty()) {
                    throw new Fail(500, "货箱" + str(item, "packageNo") + "请在货箱卸车签收");
                }
            }
        }
        if (pieces.isEmpty()) {
            throw new Fail(500, "请输入标签号或选择单号");
        }
        for (JsonObject d : pieces) {
            arrive(c, d.deepCopy(), voyageId);
        }
        Set<String> orders = new LinkedHashSet<>();
        for (JsonObject d : pieces) {
            arrive(c, d, voyageId);
            orders.add(str(d, "orderNo"));
        }
        return signRows(arriving(c, voyageId), orders);
    };

    /** Every piece of an order still to arrive arrives (whole-order sign). */
    static final Op SIGN_ORDER = (c, t) -> {
        String voyageId = c.get("voyageId");
        List<JsonObject> pieces = new ArrayList<>();
        for (JsonObject d : arriving(c, voyageId)) {
            if (str(d, "orderNo").equals(c.get("orderNo")) && !"1".equals(str(d, "isArrived"))) {
                pieces.add(d);
            }
        }
        if (pieces.isEmpty()) {
            throw new Fail(500, "运单" + c.get("orderNo") + "没有待签收的货物");
        }
        for (JsonObject d : pieces) {
            arrive(c, d, voyageId);
        }
        return signRows(arriving(c, voyageId), Collections.singleton(c.get("orderNo")));
    };

    /** A typed bar number is asked about before it is signed (the question is the reply); unknown ones are refused. */
    static final Op MANUAL_BAR_NO = (c, t) -> {
        JsonObject d = oneOf("orderDtl", "orderBarNo", c.get("orderBarNo"), "标签" + c.get("orderBarNo") + "不存在");
        JsonObject r = new JsonObject();
        r.addProperty("tip", "标签" + str(d, "orderBarNo") + "为手工录入，是否签收？");
        return Collections.singletonList(r);
    };

    /** The bar numbers of an order (on the voyage, when one is sent), each marked counted or not. */
    static final Op ORDER_BAR_NOS = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : where("orderDtl", "orderId", c.get("orderId"))) {
            String voyageId = c.get("voyageId");
            if (voyageId == null || voyageId.isEmpty() || voyageId.equals(str(d, "voyageId"))) {
                JsonObject r = d.deepCopy();
                r.addProperty("orderDtlId", str(d, "orderBarNo"));
                r.addProperty("checkStatus", "1".equals(str(d, "isArrived")) ? "1" : "0");
                out.add(r);
            }
        }
        return out;
    };

    /** Goods boxes still to unload at the user's department (of the voyage, when one is sent). */
    static final Op BOXES = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : where("goodsbox", "discPlaceId", userDept(c))) {
            String voyageId = c.get("voyageId");
            if (!"1".equals(str(b, "isArrived")) && (voyageId == null || voyageId.isEmpty() || voyageId.equals(str(b, "voyageId")))) {
                out.add(b);
            }
        }
        return out;
    };

    /** Unload goods boxes (a JSON list of packageNo); each must be on its way to the user's department. */
    static final Op UNLOAD_BOXES = (c, t) -> {
        String json = c.get("voyageDtlListJson");
        if (json == null || json.isEmpty()) {
            throw new Fail(500, "请选择货箱");
        }
        List<JsonObject> boxes = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
            String no = str(e.getAsJsonObject(), "packageNo");
            JsonObject b = oneOf("goodsbox", "packageNo", no, "货箱" + no + "不存在");
            if ("1".equals(str(b, "isArrived"))) {
                throw new Fail(500, "货箱" + no + "已卸车");
            }
            if (!userDept(c).equals(str(b, "discPlaceId"))) {
                throw new Fail(500, "货箱" + no + "不是发往本部门的货箱");
            }
            boxes.add(b);
        }
        for (JsonObject b : boxes) {
            b.addProperty("isArrived", "1");
            b.addProperty("currentDeptId", userDept(c));
            b.addProperty("currentDeptName", deptName(userDept(c)));
        }
        return boxes;
    };

    /** A towing task for a scanned bar number; an operator has one open task at a time. */
    static final Op ADD_TASK = (c, t) -> {
        JsonObject user = currentUser(c);
        for (JsonObject task : where(t, "opertorCode", str(user, "empCode"))) {
            if ("0".equals(str(task, "taskStatus"))) {
                throw new Fail(500, "您的任务" + str(task, "taskNo") + "还未完成");
            }
        }
        JsonObject d = oneOf("orderDtl", "orderBarNo", c.get("orderBarNo"), "标签" + c.get("orderBarNo") + "不存在");
        JsonObject o = orderOf(d);
        String id = Store.newId();
        long now = System.currentTimeMillis();
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "T" + id);
        task.addProperty("taskNo", "TY" + id);
        task.addProperty("orderBarNo", str(d, "orderBarNo"));
        task.addProperty("orderNo", str(d, "orderNo"));
        task.addProperty("opertorCode", str(user, "empCode"));
        task.addProperty("opertorName", str(user, "empName"));
        task.addProperty("depotNo", str(o, "dlvrDeptNo"));
        task.addProperty("discDeptId", str(o, "discDeptId"));
        task.addProperty("discDeptName", str(o, "discDeptName"));
        task.addProperty("taskStatus", "0");
        task.addProperty("taskDate", now);
        task.addProperty("taskStartTime", now);
        task.addProperty("taskPrice", "5");
        task.addProperty("taskLockTime", 0);
        Store.table(t).add(task);
        return Collections.singletonList(task);
    };

    private static JsonObject openTask(List<JsonObject> tasks) {
        for (JsonObject task : tasks) {
            if ("0".equals(str(task, "taskStatus"))) {
                return task;
            }
        }
        throw new Fail(500, "未找到进行中的任务");
    }

    /** The seconds a task still locks scanning (taskLockTime after its start), -2 when none. */
    static final Op TASK_TIME = (c, t) -> {
        JsonObject task = oneOf(t, "taskId", c.get("taskId"), "任务不存在");
        long left = number(task, "taskStartTime").longValue() + number(task, "taskLockTime").longValue() * 1000 - System.currentTimeMillis();
        JsonObject r = new JsonObject();
        r.addProperty("lockTime", left > 0 ? (int) ((left + 999) / 1000) : -2);
        r.addProperty("overTime", -2);
        return Collections.singletonList(r);
    };

    /** The open task ends: completed by its operator with its bar number (1), or cancelled (2). */
    static final Op COMPLETE_TASK = (c, t) -> {
        JsonObject task = openTask(where(t, "opertorCode", c.get("opertorCode")));
        if (!str(task, "orderBarNo").equals(c.get("orderBarNo"))) {
            throw new Fail(500, "标签" + c.get("orderBarNo") + "不是任务" + str(task, "taskNo") + "的货物");
        }
        task.addProperty("taskStatus", "1");
        task.addProperty("taskEndTime", System.currentTimeMillis());
        return Collections.singletonList(task);
    };

    static final Op CANCEL_TASK = (c, t) -> {
        JsonObject task = openTask(where(t, "taskId", c.get("taskId")));
        task.addProperty("taskStatus", "2");
        task.addProperty("taskEndTime", System.currentTimeMillis());
        return Collections.singletonList(task);
    };

    /** Whether a time field lies in the range sent (a missing or zero bound is open). */
    private static boolean within(JsonObject r, String field, String from, String to) {
        long v = number(r, field).longValue();
        long lo = from == null || from.isEmpty() ? 0 : Long.parseLong(from);
        long hi = to == null || to.isEmpty() || "0".equals(to) ? Long.MAX_VALUE : Long.parseLong(to);
        return (lo == 0 && hi == Long.MAX_VALUE) || (v >= lo && v <= hi);
    }

    /** An operator's tasks started in the range. */
    static final Op OPERATOR_TASKS = (c, t) -> {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : where(t, "opertorCode", c.get("opertorCode"))) {
            if (within(task, "taskStartTime", c.get("taskDateBegin"), c.get("taskDateEnd"))) {
                out.add(task);
            }
        }
        return out;
    };

    /** The tasks matching the query (status, operator, depot, start and end ranges) and their counts. */
    static final Op COUNT_TASKS = (c, t) -> {
        JsonArray list = new JsonArray();
        int done = 0;
        int cancelled = 0;
        int working = 0;
        for (JsonObject task : Store.table(t)) {
            boolean match = true;
            for (String f : new String[]{"taskStatus", "opertorCode", "opertorName", "depotNo"}) {
                String v = c.get(f);
                match &= v == null || v.isEmpty() || v.equals(str(task, f));
            }
            match &= within(task, "taskStartTime", c.get("taskStartTimeBegin"), c.get("taskStartTimeEnd"));
            match &= within(task, "taskEndTime", c.get("taskEndTimeBegin"), c.get("taskEndTimeEnd"));
            if (match) {
                list.add(task);
                done += "1".equals(str(task, "taskStatus")) ? 1 : 0;
                cancelled += "2".equals(str(task, "taskStatus")) ? 1 : 0;
                working += "0".equals(str(task, "taskStatus")) ? 1 : 0;
            }
        }
        JsonObject count = new JsonObject();
        count.addProperty("taskCount", String.valueOf(list.size()));
        count.addProperty("completeTaskCount", String.valueOf(done));
        count.addProperty("cancelTaskCount", String.valueOf(cancelled));
        count.addProperty("workTaskCount", String.valueOf(working));
        count.addProperty("expiredTaskCount", "0");
        JsonArray counts = new JsonArray();
        counts.add(count);
        JsonObject r = new JsonObject();
        r.add("forkliftTaskList", list);
        r.add("countForkliftTaskMap", counts);
        return Collections.singletonList(r);
    };

    // ---- scanner clerks, renounce, claim ------------------------------------------------------

    /** Now, and the start of today, as epoch milliseconds. */
    private static long nowMillis() {
        return System.currentTimeMillis();
    }

    private static long today() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String day(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(millis));
    }

    private static String textOf(JsonObject r, String field) {
        return r.has(field) && !r.get(field).isJsonNull() ? r.get(field).getAsString() : "";
    }

    /**
     * A search: the fields in like match when they contain the text sent; the number in
     * timeField lies between the bgn and end fields sent (epoch milliseconds); the other fields
     * the table knows match exactly.
     */
    static Op search(String timeField, String bgn, String end, String... like) {
        return (c, t) -> {
            Map<String, List<String>> filters = c.filters();
            for (String l : like) {
                filters.remove(l);
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : Call.match(t, filters)) {
                boolean ok = true;
                for (String l : like) {
                    String v = c.get(l);
                    ok &= v == null || v.isEmpty() || textOf(r, l).contains(v);
                }
                if (timeField != null) {
                    BigDecimal x = number(r, timeField);
                    ok &= c.get(bgn) == null || c.get(bgn).isEmpty() || x.compareTo(new BigDecimal(c.get(bgn))) >= 0;
                    ok &= c.get(end) == null || c.get(end).isEmpty() || x.compareTo(new BigDecimal(c.get(end))) <= 0;
                }
                if (ok) {
                    out.add(r);
                }
            }
            return out;
        };
    }

    /** The records whose key is among the comma separated ids sent in param are deleted. */
    static Op removeAll(String param) {
        return (c, t) -> {
            List<JsonObject> found = Call.match(t, Collections.singletonMap(Store.key(t), list(c.get(param))));
            if (found.isEmpty()) {
                throw new Fail(500, "记录不存在");
            }
            Store.table(t).removeAll(found);
            return found;
        };
    }

    /** The user name stamps of a new or changed record. */
    private static void stamp(Call c, JsonObject r, boolean add) {
        String who = textOf(currentUser(c), "empName");
        r.addProperty(add ? "insUser" : "updUser", who);
        r.addProperty(add ? "insTime" : "updTime", nowMillis());
    }

    /**
     * A scanner clerk team from the form: its operators (operatorUserId) and lines
     * (operatorDeptId) are looked up among the employees and departments.
     */
    private static void fillGroup(Call c, JsonObject g) {
        for (String f : new String[]{"groupName", "groupUser", "groupUserId", "scanUser", "scanUserId"}) {
            if (c.get(f) != null) {
                g.addProperty(f, c.get(f));
            }
        }
        com.google.gson.JsonArray operators = new com.google.gson.JsonArray();
        for (JsonObject e : Call.match("employee", Collections.singletonMap("empId", list(c.get("operatorUserId"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("groupId", textOf(g, "groupId"));
            o.addProperty("operatorUserId", textOf(e, "empId"));
            o.addProperty("operatorUserName", textOf(e, "empName"));
            operators.add(o);
        }
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        for (JsonObject d : Call.match("department", Collections.singletonMap("deptId", list(c.get("operatorDeptId"))))) {
            JsonObject o = new JsonObject();
            o.addProperty("groupId", textOf(g, "groupId"));
            o.addProperty("operatorDeptId", textOf(d, "deptId"));
            o.addProperty("operatorDeptName", textOf(d, "deptName"));
            lines.add(o);
        }
        g.add("operatorList", operators);
        g.add("operatorLineList", lines);
    }

    /** A new team; its name must be new. */
    static final Op ADD_GROUP = (c, t) -> {
        if (!Call.match(t, Collections.singletonMap("groupName", Collections.singletonList(String.valueOf(c.get("groupName"))))).isEmpty()) {
            throw new Fail(500, "班组名称已存在");
        }
        JsonObject g = new JsonObject();
        g.addProperty("groupId", Store.newId());
        g.addProperty("deptId", textOf(currentUser(c), "deptId"));
        g.addProperty("deptName", textOf(currentUser(c), "deptName"));
        fillGroup(c, g);
        stamp(c, g, true);
        Store.table(t).add(g);
        return Collections.singletonList(g);
    };

    /** The changes of a team. */
    static final Op EDIT_GROUP = (c, t) -> {
        List<JsonObject> found = exact("groupId", "groupId").run(c, t);
        if (found.isEmpty()) {
            throw new Fail(500, "班组不存在");
        }
        fillGroup(c, found.get(0));
        stamp(c, found.get(0), false);
        return found;
    };

    /**
     * Today's schedule of each team sent (comma separated groupId; none sent: every team),
     * made from the team; teams already scheduled today are left as they are.
     */
    static final Op ADD_SCHEDULING = (c, t) -> {
        List<String> ids = list(c.get("groupId"));
        List<JsonObject> groups = ids.isEmpty() ? Store.table("operatorGroup")
                : Call.match("operatorGroup", Collections.singletonMap("groupId", ids));
        List<JsonObject> added = new ArrayList<>();
        for (JsonObject g : groups) {
            Map<String, List<String>> same = new HashMap<>();
            same.put("groupId", Collections.singletonList(textOf(g, "groupId")));
            same.put("schedulingDate", Collections.singletonList(String.valueOf(today())));
            if (!Call.match(t, same).isEmpty()) {
                continue;
            }
            JsonObject s = new JsonObject();
            s.addProperty("schedulingId", Store.newId());
            s.addProperty("schedulingDate", today());
            for (String f : new String[]{"groupId", "groupName", "groupUser", "groupUserId", "scanUser", "scanUserId", "operatorType"}) {
                s.addProperty(f, textOf(g, f));
            }
            com.google.gson.JsonArray names = new com.google.gson.JsonArray();
            com.google.gson.JsonArray users = new com.google.gson.JsonArray();
            for (JsonElement o : g.has("operatorList") ? g.getAsJsonArray("operatorList") : new com.google.gson.JsonArray()) {
                JsonObject u = new JsonObject();
                u.addProperty("operatorUserName", textOf(o.getAsJsonObject(), "operatorUserName"));
                u.addProperty("operatorId", textOf(o.getAsJsonObject(), "operatorUserId"));
                users.add(u);
                names.add(textOf(o.getAsJsonObject(), "operatorUserName"));
            }
            com.google.gson.JsonArray lineNames = new com.google.gson.JsonArray();
            com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
            for (JsonElement o : g.has("operatorLineList") ? g.getAsJsonArray("operatorLineList") : new com.google.gson.JsonArray()) {
                JsonObject l = new JsonObject();
                l.addProperty("operatorDeptName", textOf(o.getAsJsonObject(), "operatorDeptName"));
                l.addProperty("operatorDeptId", textOf(o.getAsJsonObject(), "operatorDeptId"));
                lines.add(l);
                lineNames.add(textOf(o.getAsJsonObject(), "operatorDeptName"));
            }
            s.addProperty("sacnUserJson", users.toString());
            s.addProperty("sacnNameJson", names.toString());
            s.addProperty("scanUserNum", users.size());
            s.addProperty("lineIdJson", lines.toString());
            s.addProperty("lineNameJson", lineNames.toString());
            s.addProperty("temSacnUserJson", "[]");
            stamp(c, s, true);
            Store.table(t).add(s);
            added.add(s);
        }
        if (added.isEmpty()) {
            throw new Fail(500, "所选班组当日已排班");
        }
        return added;
    };

    /** The changes of a schedule. */
    static final Op EDIT_SCHEDULING = (c, t) -> {
        List<JsonObject> found = editFields("groupName", "groupUser", "groupUserId", "scanUser", "scanUserId",
                "sacnUserJson", "sacnNameJson", "lineIdJson", "lineNameJson", "temSacnUserJson").run(c, t);
        JsonObject s = found.get(0);
        s.addProperty("scanUserNum", com.google.gson.JsonParser.parseString(textOf(s, "sacnUserJson")).getAsJsonArray().size());
        stamp(c, s, false);
        return found;
    };

    /** One team's line statistics on one day (groupId, schedulingDate yyyy-MM-dd) with the team's total. */
    static final Op TEAM_SCAN_DETAIL = (c, t) -> {
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String name = "";
        for (JsonObject r : exact("groupId", "groupId").run(c, t)) {
            if (day(number(r, "schedulingDate").longValue()).equals(c.get("schedulingDate"))) {
                lines.add(r);
                total = total.add(number(r, "totalFreight"));
                name = textOf(r, "groupName");
            }
        }
        if (lines.size() == 0) {
            throw new Fail(500, "该班组当日无扫描统计");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("groupName", name);
        detail.addProperty("groupTotalFreight", total);
        detail.add("listMap", lines);
        return Collections.singletonList(detail);
    };

    /** A line statistic still waiting (95401) is audited (95402). */
    static final Op AUDIT_LINE_STATISTICS = (c, t) -> {
        List<JsonObject> found = exact("lineStatisticsId", "lineStatisticsId").run(c, t);
        if (found.isEmpty()) {
            throw new Fail(500, "统计记录不存在");
        }
        if (!"95401".equals(textOf(found.get(0), "auditStatus"))) {
            throw new Fail(500, "该统计已审核");
        }
        found.get(0).addProperty("auditStatus", "95402");
        found.get(0).addProperty("auditStatusValue", "已审核");
        stamp(c, found.get(0), false);
        return found;
    };

    /**
     * Employees' scans summed per employee and per day: filtered by the employee's name
     * (userName, contained), the line (deptId, else deptName) and the day range.
     */
    static final Op USER_SCAN_LIST = (c, t) -> {
        Map<String, JsonObject> users = new java.util.LinkedHashMap<>();
        Map<String, JsonObject> days = new HashMap<>();
        for (JsonObject r : Store.table(t)) {
            boolean ok = c.get("userName") == null || textOf(r, "sacnEmpUserName").contains(c.get("userName"));
            ok &= c.get("deptId") == null || c.get("deptId").isEmpty() ? c.get("deptName") == null || textOf(r, "lineName").contains(c.get("deptName"))
                    : textOf(r, "lineId").equals(c.get("deptId"));
            BigDecimal x = number(r, "schedulingDate");
            ok &= c.get("schedulingDateBgn") == null || c.get("schedulingDateBgn").isEmpty() || x.compareTo(new BigDecimal(c.get("schedulingDateBgn"))) >= 0;
            ok &= c.get("schedulingDateEnd") == null || c.get("schedulingDateEnd").isEmpty() || x.compareTo(new BigDecimal(c.get("schedulingDateEnd"))) <= 0;
            if (!ok) {
                continue;
            }
            String id = textOf(r, "sacnEmpUserId");
            JsonObject u = users.computeIfAbsent(id, k -> {
                JsonObject n = new JsonObject();
                n.addProperty("sacnEmpUserId", k);
                n.addProperty("sacnEmpUserName", textOf(r, "sacnEmpUserName"));
                n.addProperty("totalFreightUser", 0);
                n.add("dayList", new com.google.gson.JsonArray());
                return n;
            });
            u.addProperty("totalFreightUser", number(u, "totalFreightUser").add(number(r, "totalFreight")));
            String d = day(x.longValue());
            JsonObject dayRow = days.computeIfAbsent(id + d, k -> {
                JsonObject n = new JsonObject();
                n.addProperty("schedulingDate", d);
                n.addProperty("dayTotalFreight", 0);
                n.addProperty("empDayRateTotal", 0);
                u.getAsJsonArray("dayList").add(n);
                return n;
            });
            dayRow.addProperty("dayTotalFreight", number(dayRow, "dayTotalFreight").add(number(r, "totalFreight")));
            dayRow.addProperty("empDayRateTotal", number(dayRow, "empDayRateTotal").add(number(r, "lineEmpRateTotal")));
        }
        return new ArrayList<>(users.values());
    };

    /** One employee's scans (sacnEmpUserId) per day and line, with the employee's total. */
    static final Op USER_SCAN_DETAIL = (c, t) -> {
        List<JsonObject> rows = exact("sacnEmpUserId", "sacnEmpUserId").run(c, t);
        if (rows.isEmpty()) {
            throw new Fail(500, "该员工无扫描统计");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("sacnEmpUserId", c.get("sacnEmpUserId"));
        detail.addProperty("sacnEmpUserName", textOf(rows.get(0), "sacnEmpUserName"));
        Map<String, JsonObject> days = new java.util.TreeMap<>();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            JsonObject dayRow = days.computeIfAbsent(day(number(r, "schedulingDate").longValue()), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("dayTotalFreight", 0);
                n.add("dayLineList", new com.google.gson.JsonArray());
                return n;
            });
            dayRow.addProperty("dayTotalFreight", number(dayRow, "dayTotalFreight").add(number(r, "totalFreight")));
            dayRow.getAsJsonArray("dayLineList").add(r);
            total = total.add(number(r, "totalFreight"));
        }
        detail.addProperty("totalFreightSum", total);
        com.google.gson.JsonArray dayList = new com.google.gson.JsonArray();
        days.values().forEach(dayList::add);
        detail.add("dayList", dayList);
        return Collections.singletonList(detail);
    };

    /** A line's commission rate; a line has one rate. */
    static final Op ADD_LINE_RATE = (c, t) -> {
        if (!exact("lineId", "lineId").run(c, t).isEmpty()) {
            throw new Fail(500, "该线路已设置提成比例");
        }
        List<JsonObject> added = ADD.run(c, t);
        added.get(0).addProperty("commissionRate", new BigDecimal(c.get("commissionRate")));
        stamp(c, added.get(0), true);
        return added;
    };

    /** A new rate for a line. */
    static final Op EDIT_LINE_RATE = (c, t) -> {
        List<JsonObject> found = exact("rateId", "rateId").run(c, t);
        if (found.isEmpty()) {
            throw new Fail(500, "记录不存在");
        }
        found.get(0).addProperty("commissionRate", new BigDecimal(c.get("commissionRate")));
        stamp(c, found.get(0), false);
        return found;
    };

    /**
     * A renounce application (18701) for an order (orderNo) with its reason; the order's
     * details are copied in; an order has one open application.
     */
    static final Op ADD_RENOUNCE = (c, t) -> {
        List<JsonObject> orders = ORDER_BY_NO.run(c, "orderHdr");
        if (c.get("applyReason") == null || c.get("applyReason").trim().isEmpty()) {
            throw new Fail(500, "请输入申请原因");
        }
        Map<String, List<String>> open = new HashMap<>();
        open.put("orderNo", Collections.singletonList(c.get("orderNo")));
        open.put("renounceStatus", Collections.singletonList("18701"));
        if (!Call.match(t, open).isEmpty()) {
            throw new Fail(500, "该运单已申请弃货");
        }
        JsonObject o = orders.get(0);
        JsonObject r = new JsonObject();
        String id = Store.newId();
        r.addProperty("renounceId", id);
        r.addProperty("renounceNo", "QH" + id);
        r.addProperty("renounceStatus", "18701");
        for (String f : new String[]{"orderNo", "shipper", "shipperMobile", "consignee", "consigneeMobile", "itemDesc",
                "itemPkgValue", "itemKgs", "itemCbm", "amountCod", "amountFreight"}) {
            if (o.has(f)) {
                r.add(f, o.get(f));
            }
        }
        r.addProperty("applyReason", c.get("applyReason"));
        r.addProperty("applyUser", textOf(currentUser(c), "empName"));
        r.addProperty("applyDeptName", textOf(currentUser(c), "deptName"));
        r.addProperty("applyTime", nowMillis());
        Store.table(t).add(r);
        return Collections.singletonList(r);
    };

    /** A renounce application still applied (18701) moves to the given status. */
    static Op renounceTo(String status, boolean needReason) {
        return (c, t) -> {
            List<JsonObject> found = exact("renounceId", "renounceId").run(c, t);
            if (found.isEmpty()) {
                throw new Fail(500, "弃货单不存在");
            }
            if (!"18701".equals(textOf(found.get(0), "renounceStatus"))) {
                throw new Fail(500, "该弃货单已处理");
            }
            if (needReason && (c.get("rejectReason") == null || c.get("rejectReason").trim().isEmpty())) {
                throw new Fail(500, "请输入驳回原因");
            }
            found.get(0).addProperty("renounceStatus", status);
            if (needReason) {
                found.get(0).addProperty("rejectReason", c.get("rejectReason"));
            }
            return found;
        };
    }

    /** A claim (applied) for an order that exists. */
    static final Op ADD_CLAIM = (c, t) -> {
        ORDER_BY_NO.run(c, "orderHdr");
        List<JsonObject> added = ADD.run(c, t);
        added.get(0).addProperty("claimStatus", "已申请");
        stamp(c, added.get(0), true);
        return added;
    };

    /** The first record whose field equals value; refused with msg when there is none. */
    static JsonObject one(String table, String field, String value, String msg) {
        List<JsonObject> found = value == null || value.isEmpty() ? Collections.emptyList()
                : Call.match(table, Collections.singletonMap(field, Collections.singletonList(value)));
        if (found.isEmpty()) {
            throw new Fail(500, msg);
        }
        return found.get(0);
    }

    /** Store the uploaded files (multipart part "file"); the reply lists their paths. */
    static final Op UPLOAD = (c, t) -> {
        List<String> names = c.form.getOrDefault("file", Collections.emptyList());
        if (names.isEmpty()) {
            throw new Fail(500, "请选择文件");
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) {
            JsonObject r = new JsonObject();
            String id = Store.newId();
            r.addProperty(Store.key(t), id);
            r.addProperty("fileName", names.get(i));
            r.addProperty("size", c.form.get("fileSize").get(i));
            r.addProperty("path", "/upload/" + id + "-" + names.get(i));
            WebPages.keep(str(r, "path"), c.files.get("file").get(i));
            Store.table(t).add(r);
            out.add(r);
        }
        return out;
    };

    // ---- the table ----------------------------------------------------------------------------

    static final Endpoint[] TABLE = {
            row("mobileVersion/selectMobileVersion", "mobileVersion", latest("versionCode"), ONE),
            row("token/login", "employee", LOGIN, ONE),
            row("webMenu/selectAllWebMenuForAndroid", "webMenu", USER_MENU, ROWS),
            row("systemImageUrl/selectSystemImageUrl", "systemImageUrl", FIND, ROWS),
            row("department/selectAllDepartment", "department", FIND, ROWS),
            row("driver/selectDriversByConditions", "driver", FIND, ROWS),
            row("truck/selectTruckAll", "truck", FIND, ROWS),
            row("employee/selectEmployeesByConditions", "employee", FIND, ROWS),
            row("dictionary/selectDictionaryAll", "dictionary", FIND, ROWS),
            row("dictionary/selectDictionaryAllByTypeCode", "dictionary", FIND, ROWS),
            row("systemParam/selectSystemParamListByConditions", "systemParam", FIND, ROWS),
            row("systemParam/selectSystemParamByCode", "systemParam", FIND, ONE),
            row("governorArea/selectAllGovernorArea", "governorArea", FIND, ROWS),
            row("governorAreaJm/selectGovernorAreaJmAll", "governorAreaJm", FIND, ROWS),
            row("deptArea/selectAllDeptArea", "deptArea", FIND, ROWS),
            row("company/selectAllCompany", "company", FIND, ROWS),
            // reports: headers (column define), report data (filtered by the fields sent)
            row("columnDefine/selectByModuleIdAndDefineId", "columnDefine", FIND, ROWS),
            row("report/orderBillDeptInfoColumn", "columnDefine", FIND, TEXT),
            row("report/selectOrderRevSumReport", "rptOrderRevSum", FIND, ROWS),
            row("report/selectBusinessIncomReportDtl", "rptDiscItemSum", FIND, ROWS),
            row("report/selectBillStockReport", "rptBillStock", FIND, ROWS),
            row("report/selectDiscStockReport", "rptDiscStock", FIND, ROWS),
            row("report/selectCustSigninSumReport", "rptCustSigninSum", FIND, ROWS),
            row("report/selectDiscStockSumReport", "rptDiscStockSum", FIND, ROWS),
            row("report/orderBillDeptInfo", "rptBillTotal", FIND, TEXT),
            row("report/selectRetentionOrderReport", "rptRetentionOrder", FIND, ROWS),
            row("report/selectDiscOrderGroupReport", "rptDiscOrderGroup", FIND, ROWS),
            row("report/selectPaymentReport", "rptPayment", FIND, ROWS),
            row("report/selectTransferReport", "rptTransfer", FIND, ROWS),
            row("report/selectLineProfitDtlReport", "rptLineProfit", FIND, ROWS),
            row("report/selectOrderVisitReport", "rptOrderVisit", FIND, ROWS),
            row("report/selectOrderSalesReport", "rptOrderSales", FIND, ROWS),
            row("report/selectOrderInsUserReport", "rptOrderInsUser", FIND, ROWS),
            row("report/selectWareHouseStockReport", "rptWareHouseStock", FIND, ROWS),
            row("report/selectVoyageLoadReport", "rptVoyageLoad", FIND, ROWS),
            row("report/selectVoyageOutReport", "rptVoyageOut", FIND, ROWS),
            row("report/selectTransportOrderBillReport", "rptTransportOrderBill", FIND, ROWS),
            row("report/selectTransportOrderDiscReport", "rptTransportOrderDisc", FIND, ROWS),
            row("report/selectScanLoadByUserReport", "rptScanLoadByUser", FIND, ROWS),
            row("report/selectScanOutByUserReport", "rptScanOutByUser", FIND, ROWS),
            row("reportBusiness/signReport", "rptSignReport", FIND, ROWS),
            row("reportBusiness/qualityControlReport", "rptQualityControl", FIND, ROWS),
            row("report/recoverClaims", "rptRecoverClaims", FIND, ROWS),
            row("truckVoyage/selectTruckVoyageSignin", "rptVoyageSignin", FIND, ROWS),
            row("report/selectOrderStatusBroeReport", "rptOrderStatus", FIND, ROWS),
            row("report/selectOrderStatusBroeReportDtl", "rptOrderStatusDtl", FIND, ROWS),
            row("report/selectOrderStatusReport", "rptOrderStatusSum", FIND, ROWS),
            row("prepayAccount/selectPrepayAccount", "rptPrepayAccount", FIND, ROWS),
            row("report/selectBusinessIncomReportPhone", "businessIncome", FIND, ROWS),
            row("report/selectBusinessIncomReportPhoneDetails", "businessIncomeDtl", FIND, ROWS),
            // printing: templates, print data, print records
            row("template/selectPrintTemplateByIds", "printTemplate", anyOf("templateId", "templateIds"), ROWS),
            row("template/selectSystemConfigMobilePrintTemplate", "mobilePrintTemplate", FIND, ROWS),
            row("printRecord/batchAddPrintRecord", "printRecord", ADD, NONE),
            row("orderHdr/PrintSelectOrderHdrById", "orderHdr", printOrders("orderId"), ONE),
            row("orderHdr/printSelectOrderHdrByIds", "orderHdr", printOrders("orderIds"), ROWS),
            row("preOrderHdr/selectPrintByPreOrderBar", "preOrderHdr", anyOf("preOrderBarNo", "preOrderBarNo"), ONE),
            row("voyage/selectShortBargeVoyageDtlList", "voyage", anyOf("voyageId", "voyageId"), ONE),
            row("voyage/selectVoyageInfoByVoyageId", "voyage", anyOf("voyageId", "voyageId"), ONE),
            row("cod/printCodBatchHdr", "codBatchHdr", anyOf("batchId", "batchId"), ONE),
            row("transportHdr/selectList4Print", "transportHdr", anyOf("transportNo", "transportNos"), ROWS),
            // main settings and base: password, dept address book, login registration,
            // exception report, payment, street areas
            row("employee/editEmployeePassword", "employee", CHANGE_PASSWORD, NONE),
            row("addressBook/selectDeptAddressBookByDeptId", "department", exact("deptId", "deptId"), ONE),
            row("addressBook/editDeptAddressBookByDeptId", "department", editFields("deptPic", "deptMobile", "deptTel",
                    "messageMobile", "messageAddr", "deptAddr", "province", "city", "district", "xLong", "yLati"), NONE),
            row("loginRegister/applyLoginRegister", "loginRegister", APPLY_LOGIN_REGISTER, ROWS),
            row("orderHdr/selectOrderHdrByOrderNo", "orderHdr", ORDER_BY_NO, ONE),
            row("orderHdr/selectOrderDtlByOrderNo", "orderDtl", exact("orderNo", "orderNo"), ROWS),
            row("operPermission/selectEmployeeOperPermissionByEmpId", "operPermission", exact("empId", "empId"), ROWS),
            row("orderError/addOrderError", "orderError", ADD_ORDER_ERROR, NONE),
            row("cashier/getPaymentCode", "payment", PAYMENT_CODE, ONE),
            row("cashier/syncEbankPaymentResult", "payment", exact("businessOrderNumber", "businessNumber"), ONE),
            row("governorAreaJm/selectListByParIdAnlevel", "governorAreaJm", exact("parentId", "parentId"), ROWS),
            // material management (MaterialEndpoints): classes, authorizations, issue, return, exchange, exceptions
            row("itemsClass/selectItemsClass", "itemsClass", FIND, ROWS),
            row("employee/selectEmployeeByDepartmentId", "employee", exact("deptId", "deptId"), ROWS),
            row("itemsObjSend/selectItemsClassAuth", "itemsClassAuth", FIND, ROWS),
            row("itemsObjSend/addItemsClassAuth", "itemsClassAuth", MaterialEndpoints.ADD_ITEMS_CLASS_AUTH, NONE),
            row("itemsObjSend/editItemsClassAuth", "itemsClassAuth", editFields("sendCount", "totalDeposit", "ownRemark"), NONE),
            row("itemsObjSend/batchDelectItemsClassAuth", "itemsClassAuth", MaterialEndpoints.REMOVE_ITEMS_CLASS_AUTH, NONE),
            row("itemsObjSend/selectItemsObjSend", "itemsObjSend", FIND, ROWS),
            row("itemsObjSend/selectAidItemObjByNo", "itemsObj", MaterialEndpoints.AID_ITEM_BY_NO, ONE),
            row("itemsObjSend/aidRecipientsForApp", "itemsObjSend", MaterialEndpoints.AID_RECIPIENTS, NONE),
            row("itemsObjReturn/selectItemsObjReturn", "itemsObjReturn", MaterialEndpoints.inPeriod("returnTime"), ROWS),
            row("itemsObjReturn/batchAddItemsObjReturn", "itemsObjReturn", MaterialEndpoints.BATCH_RETURN, NONE),
            row("exchange/exchangeItemsCheck", "itemsObjSend", MaterialEndpoints.EXCHANGE_CHECK, NONE),
            row("exchange/exchangeItems", "itemsObjSend", MaterialEndpoints.EXCHANGE, NONE),
            row("itemsObjError/selectItemsObjError", "itemsObjError", MaterialEndpoints.inPeriod("insTime"), ROWS),
            row("itemsObjError/addItemsObjError", "itemsObjError", MaterialEndpoints.ADD_ITEMS_OBJ_ERROR, NONE),
            row("itemsObjDuty/selectItemsObjDuty", "itemsObjDuty", exact("itemsErrorId", "itemsErrorId"), ROWS),
            row("upload/uploadFileMobile", "uploadFile", UPLOAD, PATHS),
            // dispatch (DispatchEndpoints)
            row("deliveryerTask/selectDeliveryHdr", "delivery", DispatchEndpoints.SELECT_HDR, ROWS),
            row("deliveryerTask/createDeliveryerTaskMobile", "delivery", DispatchEndpoints.CREATE, KEY),
            row("deliveryerTask/cerateDeliveryerTask", "delivery", DispatchEndpoints.CREATE, KEY),
            row("deliveryerTask/deleteDeliveryByDelivrtyIds", "delivery", DispatchEndpoints.DELETE, NONE),
            row("deliveryerTask/selectDeliveryOrderHdr", "deliveryOrder", DispatchEndpoints.SELECT_WAIT, ROWS),
            row("deliveryerTask/loadDeliveryMobile", "deliveryDtl", DispatchEndpoints.LOAD, NONE),
            row("deliveryerTask/selectDeliveryHdrByDeliverid", "delivery", DispatchEndpoints.SELECT_ONE, ONE),
            row("deliveryerTask/selectDeliveryHdrByDeliverid4Status", "delivery", DispatchEndpoints.SELECT_ONE, ONE),
            row("deliveryerTask/outDelivery4Order", "deliveryDtl", DispatchEndpoints.OUT, NONE),
            row("deliveryerTask/selectDeliveryDtlByEmployeeId4All", "deliveryDtl", DispatchEndpoints.DTL_BY_EMPLOYEE, ROWS),
            row("deliveryerTask/confirmSignin", "deliveryDtl", DispatchEndpoints.SIGN, NONE),
            row("deliveryerTask/confirmSigninAndSignatureUrl", "deliveryDtl", DispatchEndpoints.SIGN, NONE),
            row("deliveryerTask/selectDeliveryDtlInfoByOrderIdAndDeliveryId", "deliveryDtl", DispatchEndpoints.ORDER_INFO, ONE),
            row("deliveryerTask/uploadImage", "deliveryDtl", DispatchEndpoints.UPLOAD_IMAGE, NONE),
            row("deliveryerGroupHdr/selectDeliveryerGroupDtl", "employee", FIND, ROWS),
            // jumeng: incoming goods, placed orders, change applications, merchant, projects, certification
            row("preOrderJum/getPreOrderJumList", JmEndpoints.GOODS, JmEndpoints.GOODS_LIST, ROWS),
            row("preOrderJum/preOrderJumDetails", JmEndpoints.GOODS, JmEndpoints.GOODS_DETAILS, ONE),
            row("preOrderJum/receiveOrder", JmEndpoints.GOODS, JmEndpoints.goodsDecide("20", "已接收"), NONE),
            row("preOrderJum/rejectOrder", JmEndpoints.GOODS, JmEndpoints.goodsDecide("29", "已拒绝"), NONE),
            row("preOrderJumModify/getPreOrderJumModify", JmEndpoints.MODIFY, JmEndpoints.GOODS_MODIFY_LIST, ROWS),
            row("preOrderJumModify/queryPreOrderJumModifyLz", JmEndpoints.MODIFY, JmEndpoints.ORDER_MODIFY_LIST, ROWS),
            row("preOrderJumModify/addPreOrderJumModify", JmEndpoints.MODIFY, JmEndpoints.GOODS_MODIFY_ADD, NONE),
            row("preOrderJumModify/modifyDetailsListApp", JmEndpoints.MODIFY, JmEndpoints.MODIFY_DETAILS, ONE),
            row("preOrderJumModify/orderModifyAudit", JmEndpoints.MODIFY, JmEndpoints.modifyDecide(true), NONE),
            row("preOrderJumModify/orderModifyReject", JmEndpoints.MODIFY, JmEndpoints.modifyDecide(false), NONE),
            row("jvMeng/modifyAudit", JmEndpoints.MODIFY, JmEndpoints.modifyDecide(true), NONE),
            row("jvMeng/modifyReject", JmEndpoints.MODIFY, JmEndpoints.modifyDecide(false), NONE),
            row("jvMeng/orderModify", JmEndpoints.MODIFY, JmEndpoints.ORDER_MODIFY, NONE),
            row("jvMeng/queryNoOrderList", "orderHdr", JmEndpoints.NO_ORDER_LIST, ROWS),
            row("jvMeng/querySelfSpecialLine", "jmSpecialLine", FIND, ROWS),
            row("jvMeng/orderCalculate", "jmSpecialLine", JmEndpoints.CALCULATE, ONE),
            row("jvMeng/modifyCalculate", "jmSpecialLine", JmEndpoints.CALCULATE, ONE),
            row("jvMeng/orderCreate", JmEndpoints.ORDER, JmEndpoints.ORDER_CREATE, NONE),
            row("jvMeng/queryOrderList", JmEndpoints.ORDER, JmEndpoints.ORDER_LIST, ROWS),
            row("jvMeng/queryOrderDetail", JmEndpoints.ORDER, JmEndpoints.ORDER_DETAILS, ONE),
            row("jvMeng/cancel", JmEndpoints.ORDER, JmEndpoints.ORDER_CANCEL, NONE),
            row("jvMeng/orderPay", JmEndpoints.ORDER, JmEndpoints.ORDER_PAY, NONE),
            row("jvMeng/queryPayStatus", JmEndpoints.ORDER, JmEndpoints.ORDER_PAY_STATUS, NONE),
            row("customer-merchant/get", "jmMerchant", JmEndpoints.MERCHANT_GET, ONE),
            row("customer-merchant/add", "jmMerchant", JmEndpoints.MERCHANT_SAVE, NONE),
            row("customer-merchant/item/queryItem", "jmItem", FIND, ROWS),
            row("customerMerchant/item/getItemList", "jmItem", FIND, ROWS),
            row("customer-merchant/item/get", "jmItem", exact("itemId", "itemId"), ONE),
            row("customer-merchant/item/add", "jmItem", JmEndpoints.ITEM_ADD, NONE),
            row("customer-merchant/item/basics/update", "jmItem", editFields("itemName", "itemIntroduction", "parentItemCode"), NONE),
            row("customer-merchant/item/bank/update", "jmItem", editFields("bankName", "bankCardNumber", "branchName", "branchNo",
                    "branchProvinceCode", "branchProvinceName", "branchCityCode", "branchCityName", "branchAddress",
                    "personalBankName", "personalBankCardNumber"), NONE),
            row("customer-merchant/sub-business/getInfo", "jmBusiness", JmEndpoints.BUSINESS_GET, ONE),
            row("customer-merchant/sub-business/apply/add", "jmBusiness", JmEndpoints.BUSINESS_SAVE, NONE),
            row("customer-merchant/sub-business/apply/commit", "jmBusiness", JmEndpoints.BUSINESS_COMMIT, NONE),
            row("upload/uploadFileMobile/jum", "uploadFile", JmEndpoints.UPLOAD_JM, ONE),
            // map, transport, stock
            row("deptElectronFence/selectDiscDeptList", "department", NEAR_DEPTS, ROWS),
            row("truck/selectTruckListByKeyStatusControls", "truck", TRUCKS_BY_KEY, ROWS),
            row("truck/selectTruckByUniqueMark", "truck", byKey("truckUniqueMark", "车辆不存在"), ONE),
            row("truck/getTruckCodeList", "truck", TRUCK_CODES, PATHS),
            row("transportHdr/selectTransportType", "department", TRANSPORT_TYPE, ONE),
            row("transportHdr/addTransportHdr", "transportHdr", ADD_TRANSPORT, ONE),
            row("transportHdr/editTransportHdr", "transportHdr", EDIT_TRANSPORT, NONE),
            row("transportHdr/selectTransportHdrById", "transportHdr", byKey("transportId", "任务单不存在"), ONE),
            row("chargeMode/selectChargeModeListByChargeType", "chargeMode", FIND, ROWS),
            row("voyage/selectVoyageHdrByVoyageNo", "voyage", byKey("voyageNo", "车次不存在"), ONE),
            row("truckSignIn/addTruckSignIn", "rptVoyageSignin", SIGN_IN, ONE),
            row("stockCheck/addStockCheckHdr", "stockCheckHdr", ADD_STOCK_CHECK, ONE),
            row("stockCheck/selectStockCheckHdrList", "stockCheckHdr", FIND, ROWS),
            row("stockCheck/selectCheckDtl", "stockCheckDtl", FIND, ROWS),
            row("stockCheck/checkStockCheckHdr", "stockCheckDtl", STOCK_SCAN, ONE),
            row("stockCheck/checkStockCheckHdrAll", "stockCheckDtl", STOCK_ORDER, ONE),
            row("stockCheck/selectStockRecordByOrderId", "orderDtl", STOCK_LABELS, ROWS),
            row("stockCheck/overStockCheckHdr", "stockCheckHdr", FINISH_STOCK_CHECK, ROWS),
            row("stockCheck/upPhotoByStockIdAndOrderId", "stockCheckDtl", STOCK_PHOTO, NONE),
            row("orderRollback/selectOrderRollbackByEmpCode", "orderRollback", MY_ROLLBACKS, ROWS),
            row("orderRollback/addOrderRollback", "orderRollback", ADD_ROLLBACK, NONE),
            row("orderRollback/updateOrderRollbackDutyType", "orderRollback", ROLLBACK_DUTY, NONE),
            // voyage load and arrival: voyages, loading, arrival sign, goods boxes, towing tasks
            row("voyage/selectVoyageByConditions", "voyage", findAnyOf("voyageStatus"), ROWS),
            row("voyage/addVoyageHdr", "voyage", ADD_VOYAGE, ONE),
            row("voyage/selectVoyageHdrOrCreateByTransportNo", "voyage", VOYAGE_OF_TRANSPORT, ONE),
            row("voyage/selectVoyageHdrByTransportNo", "voyage", VOYAGES_OF_TRANSPORT, ROWS),
            row("voyage/deleteVoyage", "voyage", DELETE_VOYAGES, NONE),
            row("voyage/cancelDepartVoyage", "voyage", voyageState(STOWAGE, "不在途，不能取消发车", ON_PASSAGE), NONE),
            row("voyage/confirmVoyage", "voyage", DEPART, NONE),
            row("voyage/selectOrderAndPackageForLoad", "orderDtl", LOAD_LIST, ROWS),
            row("voyage/selectOrderAndPackageForLoadByTransportNo", "orderDtl", TRANSPORT_LOAD_LIST, ROWS),
            row("voyage/selectOderDtlByOrderNo", "orderDtl", exact("orderNo", "orderNo"), ROWS),
            row("voyage/loadOrderToVoyage", "orderDtl", LOAD, ONE),
            row("voyage/unloadOrderFromVoyage", "orderDtl", UNLOAD, NONE),
            row("voyage/crossLoadDeptList", "orderDtl", CROSS_DEPTS, ROWS),
            row("voyage/crossVoyageList", "voyage", CROSS_VOYAGES, ROWS),
            row("voyage/selectOrderAndPackageLoaded", "orderDtl", LOADED_ORDERS, ROWS),
            row("transportHdr/selectTransportList4Voyage", "transportHdr", exact("discPlaceId", "discPlaceId"), ROWS),
            row("transportHdr/selectTransportHdrByNo", "transportHdr", (c, t) -> Collections.singletonList(oneOf(t, "transportNo", c.get("transportNo"), "派车单不存在")), ONE),
            row("transportHdr/selectTransportHdrByTransportNo", "transportHdr", (c, t) -> Collections.singletonList(oneOf(t, "transportNo", c.get("transportNo"), "派车单不存在")), ONE),
            row("truck/selectTruckByUniqueMark", "truckUniqueMark", (c, t) -> Collections.singletonList(oneOf(t, "truckUniqueMark", c.get("truckUniqueMark"), "车辆不存在")), ONE),
            row("arriveManage/selectVoyageHdrList", "voyage", findAnyOf("voyageStatus"), ROWS),
            row("arriveManage/updateVoyageArrivedByVoyageId", "voyage", voyageState(ARRIVE, "不在途，不能确认到货", ON_PASSAGE), ROWS),
            row("arriveManage/updateVoyageUnSealByVoyageId", "voyage", UNSEAL, ROWS),
            row("arriveManage/dischargeCompleteMore", "voyage", voyageState(FINISH, "未到达，不能完成卸货", ON_PASSAGE, ARRIVE), ROWS),
            row("arriveManage/dischargeComplete", "voyage", voyageState(FINISH, "未到达，不能完成卸货", ON_PASSAGE, ARRIVE), NONE),
            row("arriveManage/selectOrderCheckList", "orderDtl", SIGN_LIST, ROWS),
            row("arriveManage/arrivedSign", "orderDtl", SIGN, ROWS),
            row("arriveManage/arrivedSignCheckByOrderNo", "orderDtl", SIGN_ORDER, ROWS),
            row("arriveManage/vailedManualOrderBarNo", "manualBarNoCheck", MANUAL_BAR_NO, KEY),
            row("arriveManage/buildManualOrderBarNoRoute", "manualBarNoRoute", ADD, NONE),
            row("arriveManage/selectOrderDtlCheckListByVoyageIdAndOrderId", "orderDtl", ORDER_BAR_NOS, ROWS),
            row("arriveManage/selectPackageForSign", "goodsbox", BOXES, ROWS),
            row("arriveManage/arrivedPackage", "goodsbox", UNLOAD_BOXES, NONE),
            row("forkliftTask/addForkliftTask", "forkliftTask", ADD_TASK, ONE),
            row("forkliftTask/getExpiredTime", "forkliftTask", TASK_TIME, ONE),
            row("forkliftTask/cancelForkliftTask", "forkliftTask", CANCEL_TASK, NONE),
            row("forkliftTask/completeForkliftTask", "forkliftTask", COMPLETE_TASK, NONE),
            row("forkliftTask/delForkliftTask", "forkliftTask", (c, t) -> {
                JsonObject task = oneOf(t, "taskId", c.get("taskId"), "任务不存在");
                Store.table(t).remove(task);
                return Collections.singletonList(task);
            }, NONE),
            row("forkliftTask/selectForkliftTaskApp", "forkliftTask", OPERATOR_TASKS, ROWS),
            row("forkliftTask/countAndlistForkliftTask", "forkliftTask", COUNT_TASKS, ONE),
            // scanner clerks: teams, schedules, scan statistics, line commission rates
            row("operatorGroup/selectOperatorGroupList", "operatorGroup", search("insTime", "insTimeBgn", "insTimeEnd", "groupName"), ROWS),
            row("operatorGroup/deleteOperatorGroup", "operatorGroup", removeAll("groupIds"), NONE),
            row("operatorGroup/addOperatorGroup", "operatorGroup", ADD_GROUP, NONE),
            row("operatorGroup/editOperatorGroup", "operatorGroup", EDIT_GROUP, NONE),
            row("operator/selectOperatorGroupByGroupId", "operatorGroup", exact("groupId", "groupId"), ONE),
            row("operatorScheduling/selectOperatorSchedulingList", "operatorScheduling", search("schedulingDate", "schedulingDateBgn", "schedulingDateEnd", "groupName"), ROWS),
            row("operatorScheduling/selectOperatorSchedulingByGroupId", "operatorLineStatistics", TEAM_SCAN_DETAIL, ONE),
            row("operatorScheduling/selectOperatorSchedulingByShedulingId", "operatorScheduling", exact("schedulingId", "schedulingId"), ONE),
            row("operatorScheduling/addManualOperatorScheduling", "operatorScheduling", ADD_SCHEDULING, NONE),
            row("operatorScheduling/editOperatorScheduling", "operatorScheduling", EDIT_SCHEDULING, NONE),
            row("operatorLineStatistics/selectOperatorLineStatisticsList", "operatorLineStatistics", search("schedulingDate", "schedulingDateBgn", "schedulingDateEnd", "groupName"), ROWS),
            row("operatorLineStatistics/auditOperatorLineStatistics", "operatorLineStatistics", AUDIT_LINE_STATISTICS, NONE),
            row("operatorLineStatistics/selectOperatorEmpStatisticsScanUserList", "operatorEmpStatistics", USER_SCAN_LIST, ROWS),
            row("operatorLineStatistics/selectOperatorEmpStatisticsScanLineList", "operatorEmpStatistics", USER_SCAN_DETAIL, ONE),
            row("operatorLineRate/selectOperatorLineRateList", "operatorLineRate", search(null, null, null, "lineName"), ROWS),
            row("operatorLineRate/delOperatorLineRateByRateId", "operatorLineRate", removeAll("rateId"), NONE),
            row("operatorLineRate/selectOperatorLineRateByRateId", "operatorLineRate", exact("rateId", "rateId"), ONE),
            row("operatorLineRate/addOperatorLineRate", "operatorLineRate", ADD_LINE_RATE, NONE),
            row("operatorLineRate/editOperatorLineRate", "operatorLineRate", EDIT_LINE_RATE, NONE),
            // renounce (18701 applied, 18702 canceled, 18703 rejected, 18704 audited), claim, arbitrate duties
            row("orderRenounce/selectOrderRenounceList", "orderRenounce", FIND, ROWS),
            row("orderRenounce/selectOrderRenounceById", "orderRenounce", exact("renounceId", "renounceId"), ONE),
            row("orderRenounce/addOrderRenounce", "orderRenounce", ADD_RENOUNCE, NONE),
            row("orderRenounce/cancelOrderRenounce", "orderRenounce", renounceTo("18702", false), NONE),
            row("orderRenounce/auditOrderRenounce", "orderRenounce", renounceTo("18704", false), NONE),
            row("orderRenounce/rejectOrderRenounce", "orderRenounce", renounceTo("18703", true), NONE),
            row("claim/addClaimOrder", "claimOrder", ADD_CLAIM, NONE),
            row("claim/editClaimOrder", "claimOrder", EDIT, NONE),
            row("claim/selectClaimOrderById", "claimOrder", exact("claimId", "claimId"), ONE),
            row("arbitrate/selectArbitrateDutyByArbitrateId", "arbitrateDuty", exact("arbitrateId", "arbitrateId"), ROWS),
            // customer sign, customer memory, goods boxes, receive goods (CustomerBoxEndpoints)
            row("signin/getSignList", "orderHdr", CustomerBoxEndpoints.SIGN_LIST, ROWS),
            row("signin/batchAddSign", "orderHdr", CustomerBoxEndpoints.BATCH_SIGN, NONE),
            row("signin/cancelSign", "orderHdr", CustomerBoxEndpoints.CANCEL_SIGN, NONE),
            row("customerMemory/selectCustomerMemoryManageList", "customerMemory", CustomerBoxEndpoints.CUSTOMER_LIST, ROWS),
            row("customerMemory/selectCustomerMemoryById", "customerMemory", exact("customerId", "customerId"), ONE),
            row("customerMemory/insertCustomerMemory", "customerMemory", CustomerBoxEndpoints.CUSTOMER_ADD, NONE),
            row("customerMemory/updateCustomerMemory", "customerMemory", EDIT, NONE),
            row("customerMemory/deleteCustomerById", "customerMemory", removeAll("customerIds"), NONE),
            row("customerMemory/auditByCustomerId", "customerMemory", CustomerBoxEndpoints.CUSTOMER_AUDIT, NONE),
            row("customerMemory/selectCustomerMemoryDistinct", "department", CustomerBoxEndpoints.DISTANCE, ONE),
            row("deliveryerGroupHdr/selectDeliveryerGroupHdrByDeptId", "deliveryGroup", FIND, ROWS),
            row("packgeInfo/selectPackageHdrConditions", "packageHdr", FIND, ROWS),
            row("packageType/inquiryAllPackageInfo", "packageType", FIND, ROWS),
            row("packgeInfo/createPackage", "packageHdr", CustomerBoxEndpoints.BOX_CREATE, NONE),
            row("packgeInfo/updatePackageNumberById", "packageHdr", CustomerBoxEndpoints.BOX_RENAME, NONE),
            row("packgeInfo/deletePackageInfo", "packageHdr", CustomerBoxEndpoints.BOX_DELETE, NONE),
            row("packgeInfo/lockedPackage", "packageHdr", CustomerBoxEndpoints.BOX_LOCK, NONE),
            row("packgeInfo/selectPackageHdrById", "packageHdr", CustomerBoxEndpoints.BOX_LOADED, ONE),
            row("packgeInfo/selectOrderALLLoadedHdrByPackageNo", "packageHdr", CustomerBoxEndpoints.BOX_ORDERS, ROWS),
            row("packgeInfo/addPackageInfo", "packageHdr", CustomerBoxEndpoints.BOX_LOAD, ONE),
            row("packgeInfo/unLoadedPackageInfo", "packageHdr", CustomerBoxEndpoints.BOX_UNLOAD, NONE),
            row("packgeInfo/selectPackageForPrint", "packageHdr", CustomerBoxEndpoints.BOX_PRINT, ROWS),
            row("receiveTask/selectReceiveTaskList", "receiveTask", FIND, ROWS),
            row("receiveTask/acceptReceiveTask", "receiveTask", CustomerBoxEndpoints.taskTo("TS002", "已受理", "任务不是待受理状态，不能受理", null, "TS001"), NONE),
            row("receiveTask/refusedReceiveTask", "receiveTask", CustomerBoxEndpoints.taskTo("TS003", "已退回", "任务不是待受理状态，不能退回", "refusedRemark", "TS001"), NONE),
            row("receiveTask/receiveTaskStart", "receiveTask", CustomerBoxEndpoints.taskTo("TS005", "接货中", "任务未受理，不能出发", null, "TS002"), NONE),
            row("receiveTask/receiveTaskEnd", "receiveTask", CustomerBoxEndpoints.taskTo("TS006", "已完成", "任务未出发，不能结束", "endRemark", "TS005"), NONE),
            row("receiveTask/selectReceiveTaskDtl", "receiveTaskDtl", exact("receiveTaskId", "receiveTaskId"), ROWS),
            row("receiveTask/checkReceiveTaskPreOrder", "receiveTaskDtl", CustomerBoxEndpoints.CHECK_PRE_ORDER, NONE),
            row("receiveTask/cancelTaskPreOrder", "receiveTaskDtl", CustomerBoxEndpoints.CANCEL_PRE_ORDER, NONE),
            row("receive/selectReceiveHdrByDeliveryId", "receive", CustomerBoxEndpoints.RECEIVE_OPEN, ROWS),
            row("receive/receivrSuccess", "receive", CustomerBoxEndpoints.RECEIVE_CONFIRM, NONE),
            // dispatch manage, order errors, receipts, write-offs, dept payments (TmsEndpoints)
            row("dispatchOrder/queryDispatchOrderListByCondition", "dispatchOrder", TmsEndpoints.findIn("orderTime", "orderTimeBgn", "orderTimeEnd"), ROWS),
            row("dispatchOrder/queryDispatchOrderByOrderNo", "dispatchOrder", TmsEndpoints.ORDER_ONE, ONE),
            row("dispatchOrder/addDispatchOrder", "dispatchOrder", TmsEndpoints.ORDER_ADD, NONE),
            row("dispatchOrder/editDispatchOrder", "dispatchOrder", TmsEndpoints.ORDER_EDIT, NONE),
            row("dispatchOrder/deleteDispatchOrder", "dispatchOrder", TmsEndpoints.ORDER_DELETE, NONE),
            row("dispatchHdr/insertDispatchHdr", "dispatchHdr", TmsEndpoints.TASK_INSERT, NONE),
            row("dispatchHdr/selectDispatchHdr", "dispatchHdr", FIND, ROWS),
            row("dispatchHdr/selectDispatchHdrByRuleId", "dispatchHdr", TmsEndpoints.TASK_ONE, ONE),
            row("dispatchHdr/updateDispatchHdrDispatchStatus", "dispatchHdr", TmsEndpoints.TASK_STATUS, NONE),
            row("orderError/selectOrderErrorAnduty", "orderError", TmsEndpoints.ERROR_LIST, ROWS),
            row("orderError/selectOrderErrorById", "orderError", TmsEndpoints.ERROR_ONE, ONE),
            row("orderError/cancelOrderError", "orderError", TmsEndpoints.errorTo("14502", "14502,14508", "该异常已撤销或结案，不能撤销", "cancelCause"), NONE),
            row("orderError/resolveOrderError", "orderError", TmsEndpoints.errorTo("14508", "14502,14508", "该异常已撤销或结案，不能结案"), NONE),
            row("orderError/orderErrorAppeal", "orderError", TmsEndpoints.ERROR_APPEAL, NONE),
            row("orderErrorRecord/addOrderErrorRecord", "orderErrorRecord", TmsEndpoints.RECORD_ADD, NONE),
            row("orderErrorRecord/selectOrderErrorRecordByOrderErrorId", "orderErrorRecord", FIND, ROWS),
            row("OrderReceipt/getOrderReceiptList", "orderReceipt", TmsEndpoints.RECEIPTS, ROWS),
            row("transferReceipt/createTransferReceipt4Pda", "transferReceipt", TmsEndpoints.TRANSFER_SEND, NONE),
            row("transferReceipt/getTransferReceiptList", "transferReceipt", TmsEndpoints.findIn("transferTime", "startTransferTime", "endTransferTime", "hdOrderNo", "transferNo"), ROWS),
            row("transferReceipt/selectTransferReceiptDtlByTransferId", "orderReceipt", exact("transferId", "transferId"), ROWS),
            row("TransferDff/selectTransferDffList", "transferDff", TmsEndpoints.findIn("transferDate", "transferDateBgn", "transferDateEnd"), ROWS),
            row("TransferDff/selectOrderDffListByTransferId", "orderDff", exact("dffTransferId", "dffTransferId"), ROWS),
            row("paymentDept/selectPaymentDeptHdrList", "paymentDept", TmsEndpoints.findIn("balanceTime", "balanceTimeBegin", "balanceTimeEnd"), ROWS),
            row("paymentDept/selectPaymentDeptHdrByPaymentId", "paymentDept", byKey("paymentId", "回款单不存在"), ONE),
            row("paymentDept/auditPaymentDeptHdr", "paymentDept", TmsEndpoints.PAYMENT_AUDIT, NONE),
            row("paymentDept/recallSettlePaymentDeptHdr", "paymentDept", TmsEndpoints.PAYMENT_RECALL, NONE),
            row("paymentDept/addPaymentDeptRecordList", "paymentDeptRecord", TmsEndpoints.PAYMENT_RECORDS_ADD, NONE),
            row("paymentDept/selectPaymentDeptRecordList", "paymentDeptRecord", FIND, ROWS),
            // pre-orders, orders, payment, cash to bank, loader group (OrderPayEndpoints)
            row("preOrderHdr/selectPreOrderHdrList", "preOrderHdr", OrderPayEndpoints.PRE_ORDERS, ROWS),
            row("preOrderHdr/batchPreOrderHdrTransformOrder", "preOrderHdr", OrderPayEndpoints.TRANSFORM, PATHS),
            row("preOrderHdr/selectCheckList4Emp", "preOrderHdr", OrderPayEndpoints.CHECK_LIST, ROWS),
            row("preOrderHdr/checkScanPreOrderBarNo", "preOrderDtl", OrderPayEndpoints.CHECK_SCAN, ONE),
            row("preOrderHdr/selectPreOrderDtlListByPreOrderId", "preOrderDtl", exact("preOrderId", "preOrderId"), ROWS),
            row("orderHdr/selectOrderHdrList", "orderHdr", OrderPayEndpoints.ORDERS, ROWS),
            row("orderHdr/deleteOrderHdr", "orderHdr", OrderPayEndpoints.DELETE_ORDER, NONE),
            row("orderRoute/findFollowUpDtlByOrderNoV1", "orderRoute", OrderPayEndpoints.ROUTE_MAIN, ONE),
            row("orderRoute/findEventRouteDtlByOrderNo", "orderRoute", OrderPayEndpoints.ORDER_EVENTS, ROWS),
            row("orderRoute/selectRouteByOrderBarNo", "orderRoute", OrderPayEndpoints.LABEL_EVENTS, ROWS),
            row("orderRoute/addOrderRoute", "orderRoute", OrderPayEndpoints.ADD_ROUTE, NONE),
            row("payment/getSignedList", "orderHdr", OrderPayEndpoints.SIGNED_ORDERS, ROWS),
            row("cashier/addPaymentOrder", "payOrder", OrderPayEndpoints.SETTLE, ONE),
            row("cashier/selectPendingPaymentOrder", "payOrder", OrderPayEndpoints.PENDING, ROWS),
            row("cashier/initiatePayment", "paymentRecord", OrderPayEndpoints.INITIATE, ONE),
            row("payment/selectPaymentDetailsByTrxId", "paymentRecord", exact("trxId", "trxId"), ROWS),
            row("cod/selectAmountCodAuditList4lzToBank", "amountCodAudit", OrderPayEndpoints.COD_ORDERS, ROWS),
            row("cod/cashToBank", "codBatchHdr", OrderPayEndpoints.CASH_TO_BANK, ONE),
            row("cod/selectCodBatchHdrList", "codBatchHdr", OrderPayEndpoints.UNPAID_BATCHES, ROWS),
            row("cod/selectCodPaymentHdrList", "codPaymentHdr", OrderPayEndpoints.PAYMENT_HDRS, ROWS),
            row("loaderGroup/selectLoaderEmployeeList", "employee", exact("deptId", "deptId"), ROWS),
            row("loaderGroup/addLoaderGroup", "loaderGroup", OrderPayEndpoints.ADD_GROUP, NONE),
    };

    private static final Map<String, Endpoint> BY_PATH = new HashMap<>();

    static {
        for (Endpoint e : TABLE) {
            BY_PATH.put(e.path, e);
        }
    }

    static Endpoint row(String path, String table, Op op, Shape shape) {
        return new Endpoint(path, table, op, shape);
    }

    static Endpoint find(String path) {
        return BY_PATH.get(path);
    }
}
