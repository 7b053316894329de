package com.prironor.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.prironor.stub.server.StubServer.Call;
import static com.prironor.stub.server.StubServer.Endpoint;
import static com.prironor.stub.server.StubServer.Fail;
import static com.prironor.stub.server.StubServer.Op;
import static com.prironor.stub.server.StubServer.Shape;
import static com.prironor.stub.server.StubServer.Shape.NONE;
import static com.prironor.stub.server.StubServer.Shape.ONE;
import static com.prironor.stub.server.StubServer.Shape.ROWS;
import static com.prironor.stub.server.StubServer.Shape.TEXT;
import static com.prironor.stub.server.StubServer.Store;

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

    // ---- P2 printing ------------------------------------------------------------------------

    /** P2 printing: the records whose field is one of the values sent in param (repeated or comma separated). */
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

    /** P2 printing: the orders sent in param, each with the time it is printed; refused when none is found. */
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

    // ---- P1 main settings and base ----------------------------------------------------------

    /** P1: the records whose field equals the value sent (nothing when no value is sent). */
    static Op exact(String field, String param) {
        return (c, t) -> {
            String v = c.get(param);
            if (v == null || v.isEmpty()) {
                return Collections.emptyList();
            }
            return Call.match(t, Collections.singletonMap(field, Collections.singletonList(v)));
        };
    }

    /** P1: one order header by orderNo; refused when the number is unknown. */
    static final Op ORDER_BY_NO = (c, t) -> {
        List<JsonObject> found = exact("orderNo", "orderNo").run(c, t);
        if (found.isEmpty()) {
            throw new Fail(500, "运单不存在");
        }
        return found;
    };

    /** P1: update only the listed fields of the record with the sent key. */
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

    /** P1: change an employee's password after checking the old one. */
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
     * P1: apply for login registration of a device. A new application is stored as pending; a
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

    /** P1: report an order exception; it starts as reported (14501). */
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

    /** P1: a payment QR code for the orders sent; the payment starts unpaid (26401). */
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
            // P7 reports: headers (column define), report data (filtered by the fields sent)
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
            // P2 printing: templates, print data, print records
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
            // P1 main settings and base: password, dept address book, login registration,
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
