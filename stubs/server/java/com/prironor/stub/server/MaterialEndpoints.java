package com.prironor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.prironor.stub.server.StubServer.Call;
import static com.prironor.stub.server.StubServer.Fail;
import static com.prironor.stub.server.StubServer.Op;
import static com.prironor.stub.server.StubServer.Store;

/**
 * The operations behind the material endpoints (rows in
 * {@link Endpoints#TABLE}). Record sets: itemsClass (item classes, key itemsClassId),
 * itemsClassAuth (authorizations of a holder for a class, key itemsOwnerId; sendCount items still
 * to issue), itemsObj (items, key itemsObjId; itemsObjStatus 44301 in stock, 44302 issued),
 * itemsObjSend (issued items, key itemsSendId; isValid 1 while held), itemsObjReturn (recovered
 * items, key itemsReturnId; paidDepositStatus 44401 not paid, 44402 paid, 44403 returned),
 * itemsObjError (exception reports, key itemsErrorId; errorStatus 44001 reported .. 44006
 * completed), itemsObjDuty (duties of a report, key itemsDutyId) and uploadFile (key fileId).
 */
final class MaterialEndpoints {

    private MaterialEndpoints() {
    }

    /** item (itemsObj) states: in stock, issued to a holder. */
    static final String ITEM_IN_STOCK = "44301";
    static final String ITEM_ISSUED = "44302";

    private static String text(JsonObject r, String field) {
        JsonElement v = r == null ? null : r.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static java.math.BigDecimal num(JsonObject r, String field) {
        try {
            return new java.math.BigDecimal(r.get(field).getAsString());
        } catch (RuntimeException e) {
            return java.math.BigDecimal.ZERO;
        }
    }

    private static boolean blank(String s) {
        return s == null || s.isEmpty();
    }

    private static void copy(JsonObject from, JsonObject to, String... fields) {
        for (String f : fields) {
            if (from.has(f)) {
                to.add(f, from.get(f).deepCopy());
            }
        }
    }

    /** the authorization of a holder for an item class. */
    private static JsonObject authOf(String ownUserId, String itemsClassId) {
        Map<String, List<String>> f = new HashMap<>();
        f.put("ownUserId", Collections.singletonList(String.valueOf(ownUserId)));
        f.put("itemsClassId", Collections.singletonList(String.valueOf(itemsClassId)));
        List<JsonObject> found = Call.match("itemsClassAuth", f);
        if (found.isEmpty()) {
            throw new Fail(500, "未找到该领用人的物资授权");
        }
        return found.get(0);
    }

    /** epoch milliseconds, or a yyyy-MM-dd date (its first or last millisecond). */
    private static long millis(String value, boolean endOfDay) {
        if (value.matches("\\d+")) {
            return Long.parseLong(value);
        }
        try {
            long day = new java.text.SimpleDateFormat("yyyy-MM-dd").parse(value).getTime();
            return endOfDay ? day + 86_400_000L - 1 : day;
        } catch (java.text.ParseException e) {
            throw new Fail(500, "日期格式错误: " + value);
        }
    }

    /**
     * the records matching the fields sent whose time field lies between beginTime and
     * endTime (either may be missing); the exception query sends the type name as errorTypeId.
     */
    static Op inPeriod(String timeField) {
        return (c, t) -> {
            Map<String, List<String>> f = c.filters();
            List<String> begin = f.remove("beginTime");
            List<String> end = f.remove("endTime");
            if (f.containsKey("errorTypeId")) {
                f.put("errorTypeName", f.remove("errorTypeId"));
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject r : Call.match(t, f)) {
                long at = num(r, timeField).longValue();
                if ((begin == null || at >= millis(begin.get(0), false)) && (end == null || at <= millis(end.get(0), true))) {
                    out.add(r);
                }
            }
            return out;
        };
    }

    /** a new authorization of an item class for a holder, by the current user. */
    static final Op ADD_ITEMS_CLASS_AUTH = (c, t) -> {
        JsonObject cls = Endpoints.one("itemsClass", "itemsClassId", c.get("itemsClassId"), "物资类别不存在");
        if (blank(c.get("ownUserId"))) {
            throw new Fail(500, "请选择领用人");
        }
        List<JsonObject> added = Endpoints.ADD.run(c, t);
        JsonObject r = added.get(0);
        copy(cls, r, "itemsClassName", "itemsTypeId", "itemsTypeIdValue");
        r.addProperty("ownCount", 0);
        r.addProperty("insUser", text(Endpoints.currentUser(c), "empName"));
        r.addProperty("insTime", System.currentTimeMillis());
        return added;
    };

    /** delete the authorizations sent; refused when none exists. */
    static final Op REMOVE_ITEMS_CLASS_AUTH = (c, t) -> {
        List<JsonObject> removed = Endpoints.REMOVE.run(c, t);
        if (removed.isEmpty()) {
            throw new Fail(500, "授权不存在");
        }
        return removed;
    };

    /**
     * an item in stock that the holder may take (class of the authorization), with the count
     * the authorization still allows (sendCountSum).
     */
    static final Op AID_ITEM_BY_NO = (c, t) -> {
        JsonObject obj = Endpoints.one(t, "itemsObjNo", c.get("itemsObjNo"), "物资编号不存在");
        if (!StubServer.same(String.valueOf(text(obj, "itemsClassId")), String.valueOf(c.get("itemsClassId")))) {
            throw new Fail(500, "该物资不属于授权的物资类别");
        }
        if (!ITEM_IN_STOCK.equals(text(obj, "itemsObjStatus"))) {
            throw new Fail(500, "该物资已发放");
        }
        JsonObject r = obj.deepCopy();
        r.addProperty("sendCountSum", num(authOf(c.get("ownUserId"), c.get("itemsClassId")), "sendCount"));
        return Collections.singletonList(r);
    };

    /**
     * issue items (itemsObjSends: JSON list of item, class and holder): each becomes a send
     * record of its holder, the item is issued and the authorization's count goes down. Nothing
     * is issued when one item can't be.
     */
    static final Op AID_RECIPIENTS = (c, t) -> {
        if (blank(c.get("itemsObjSends"))) {
            throw new Fail(500, "发放物资不能为空");
        }
        List<JsonObject[]> todo = new ArrayList<>();
        Map<JsonObject, Integer> taken = new HashMap<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(c.get("itemsObjSends")).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject obj = Endpoints.one("itemsObj", "itemsObjId", text(p, "itemsObjId"), "物资不存在");
            if (!ITEM_IN_STOCK.equals(text(obj, "itemsObjStatus"))) {
                throw new Fail(500, "物资" + text(obj, "itemsObjNo") + "已发放");
            }
            JsonObject auth = authOf(text(p, "ownUserId"), text(p, "itemsClassId"));
            taken.merge(auth, 1, Integer::sum);
            if (num(auth, "sendCount").intValue() < taken.get(auth)) {
                throw new Fail(500, "超过剩余授权数量");
            }
            todo.add(new JsonObject[]{p, obj, auth});
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject[] one : todo) {
            JsonObject obj = one[1];
            JsonObject auth = one[2];
            JsonObject send = new JsonObject();
            send.addProperty(Store.key(t), Store.newId());
            copy(obj, send, "itemsObjId", "itemsObjNo", "itemsClassId", "itemsClassName", "itemsTypeId", "itemsTypeIdValue",
                    "amountDeposit", "amountRent", "amountRepair", "amountWorth", "itemsLife");
            copy(auth, send, "ownUserId", "ownUserName", "ownDeptId", "ownDeptName");
            send.addProperty("sendUserMobile", text(one[0], "sendUserMobile"));
            send.add("totalDeposit", obj.get("amountDeposit"));
            send.addProperty("paidDepositStatus", "44402");
            send.addProperty("paidDepositStatusValue", "已缴纳");
            send.addProperty("isValid", "1");
            send.addProperty("insTime", System.currentTimeMillis());
            Store.table(t).add(send);
            obj.addProperty("itemsObjStatus", ITEM_ISSUED);
            auth.addProperty("sendCount", num(auth, "sendCount").intValue() - 1);
            auth.addProperty("ownCount", num(auth, "ownCount").intValue() + 1);
            out.add(send);
        }
        return out;
    };

    /**
     * take back issued items (itemsObjReturn: JSON list of send, item and deposit state):
     * each becomes a return record, its send record is closed and the item is in stock again.
     */
    static final Op BATCH_RETURN = (c, t) -> {
        if (blank(c.get("itemsObjReturn"))) {
            throw new Fail(500, "回收物资不能为空");
        }
        List<JsonObject[]> todo = new ArrayList<>();
        for (JsonElement e : com.google.gson.JsonParser.parseString(c.get("itemsObjReturn")).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            JsonObject send = Endpoints.one("itemsObjSend", "itemsSendId", text(p, "sendId"), "发放记录不存在");
            if (!"1".equals(text(send, "isValid"))) {
                throw new Fail(500, "物资" + text(send, "itemsObjNo") + "已回收");
            }
            todo.add(new JsonObject[]{p, send});
        }
        List<JsonObject> out = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (JsonObject[] one : todo) {
            JsonObject r = one[0].deepCopy();
            JsonObject send = one[1];
            r.addProperty(Store.key(t), Store.newId());
            copy(send, r, "itemsTypeIdValue");
            r.addProperty("paidDepositStatusValue", "44401".equals(text(r, "paidDepositStatus")) ? "未缴纳"
                    : "44402".equals(text(r, "paidDepositStatus")) ? "已缴纳" : "已退还");
            r.addProperty("returnTime", now);
            r.addProperty("returnDate", now);
            r.addProperty("isValid", "1");
            Store.table(t).add(r);
            send.addProperty("isValid", "0");
            Map<String, List<String>> obj = Collections.singletonMap("itemsObjId", Collections.singletonList(String.valueOf(text(send, "itemsObjId"))));
            Call.match("itemsObj", obj).forEach(o -> o.addProperty("itemsObjStatus", ITEM_IN_STOCK));
            out.add(r);
        }
        return out;
    };

    private static JsonObject validSend(String itemsSendId) {
        JsonObject send = Endpoints.one("itemsObjSend", "itemsSendId", itemsSendId, "发放记录不存在");
        if (!"1".equals(text(send, "isValid"))) {
            throw new Fail(500, "物资" + text(send, "itemsObjNo") + "已回收");
        }
        return send;
    }

    /** two issued items may be exchanged; items of different classes need the user's confirmation. */
    static final Op EXCHANGE_CHECK = (c, t) -> {
        JsonObject a = validSend(c.get("itemsSendId"));
        JsonObject b = validSend(c.get("sendId"));
        if (!String.valueOf(text(a, "itemsClassId")).equals(text(b, "itemsClassId"))) {
            throw new Fail(500, "两个物资类别不同，是否继续交换？");
        }
        return Collections.emptyList();
    };

    /** exchange two issued items: their send records swap holders. */
    static final Op EXCHANGE = (c, t) -> {
        JsonObject a = validSend(c.get("itemsSendId"));
        JsonObject b = validSend(c.get("sendId"));
        for (String f : new String[]{"ownUserId", "ownUserName", "ownDeptId", "ownDeptName", "sendUserMobile"}) {
            JsonElement va = a.get(f);
            JsonElement vb = b.get(f);
            a.add(f, vb == null ? com.google.gson.JsonNull.INSTANCE : vb);
            b.add(f, va == null ? com.google.gson.JsonNull.INSTANCE : va);
        }
        return java.util.Arrays.asList(a, b);
    };

    /** report an exception on an issued item; it starts as reported (44001). */
    static final Op ADD_ITEMS_OBJ_ERROR = (c, t) -> {
        JsonObject send = Endpoints.one("itemsObjSend", "itemsSendId", c.get("sendId"), "未查询到物资发放记录");
        if (blank(c.get("errorRemark"))) {
            throw new Fail(500, "备注不能为空");
        }
        List<JsonObject> added = Endpoints.ADD.run(c, t);
        JsonObject r = added.get(0);
        copy(send, r, "itemsObjId", "itemsTypeId", "itemsTypeIdValue");
        r.addProperty("errorStatus", "44001");
        r.addProperty("errorStatusValue", "已上报");
        r.addProperty("insUser", text(Endpoints.currentUser(c), "empName"));
        r.addProperty("insTime", System.currentTimeMillis());
        return added;
    };
}
