/*
 * Part of the stand-in for the app's REST server (see ApiServer): the calls of the mine tab's
 * orders (course orders, equipment deposit orders), their payment (Alipay and WeChat sign, pay
 * validation and pay state), the student's course hours (bought, refunded, the lessons planned for
 * an order) and class performance (the teachers' lesson reports). Course orders are the "orders"
 * rows of seed.json, the other tables come from seed-orders.json. An order row carries
 * createdSecondsAgo and, while unpaid, residueSeconds: both count from the moment the row is
 * first read, and an unpaid order whose time has run out is cancelled. Nothing here ever marks an
 * order paid: validation and pay state answer "未支付" until the store says "paid".
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static apiserver.MainApi.obj;
import static apiserver.Store.str;

final class OrderApi {
    private static final String COURSE = "orders";
    private static final String EQUIPMENT = "equipmentOrders";
    private static final SecureRandom RANDOM = new SecureRandom();

    private OrderApi() {
    }

    static void register(ApiServer s) {
        Store db = s.store();
        try {
            db.seed("apiserver/seed-orders.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.api("getOrderList", true, r -> {
            String payState = r.required("payState");
            if (!"wait".equals(payState) && !"all".equals(payState)) {
                throw new ApiError(400, "支付状态错误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : newestFirst(mine(db, COURSE, r))) {
                if ("all".equals(payState) || "wait".equals(str(o, "state"))) {
                    rows.add(o);
                }
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : page(rows, r)) {
                out.add(courseOrderVo(db, o));
            }
            return out;
        });
        s.api("getEquipmentOrderList", true, r -> {
            checkStudent(r);
            JsonArray out = new JsonArray();
            for (JsonObject o : newestFirst(mine(db, EQUIPMENT, r))) {
                out.add(obj("id", o.get("id"), "sn", str(o, "orderNo"), "createTime", time(o.get("createTime").getAsLong()),
                        "payAmount", o.get("payAmount"), "payState", payState(o), "residueTime", residue(o)));
            }
            return out;
        });
        s.api("getCourseShowList", true, r -> {
            List<JsonObject> lessons = new ArrayList<>();
            for (JsonObject l : db.where("lessons", "studentId", r.my("studentId"))) {
                if (db.find("lessonReports", "schedulingInfoNo", str(l, "schedulingInfoNo")) != null) {
                    lessons.add(l);
                }
            }
            lessons.sort(Comparator.comparing((JsonObject l) -> str(l, "attendDate") + " " + str(l, "begin")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject l : page(lessons, r)) {
                JsonObject report = db.find("lessonReports", "schedulingInfoNo", str(l, "schedulingInfoNo"));
                out.add(obj("attendDate", str(l, "attendDate"), "attendBeginTime", str(l, "begin"), "attendEndTime", str(l, "end"),
                        "subjectName", subjectName(db, str(l, "subjectId")), "teacherName", teacherName(db, str(l, "teacherId")),
                        "content", str(report, "content")));
            }
            return out;
        });
        s.api("getMyCourseTimeList", true, r -> courseHours(db, r, "paid"));
        s.api("getRefundCourseTimeList", true, r -> courseHours(db, r, "refunded"));
        s.api("getHavePlanCourseList", true, r -> {
            JsonObject order = order(db, COURSE, "id", r.required("orderId"), r);
            List<JsonObject> lessons = plannedLessons(db, order, null);
            lessons.sort(Comparator.comparing(l -> str(l, "attendDate") + " " + str(l, "begin")));
            JsonArray out = new JsonArray();
            for (JsonObject l : lessons) {
                out.add(obj("attendDate", str(l, "attendDate"), "attendBeginTime", str(l, "begin"), "attendEndTime", str(l, "end"),
                        "subjectName", subjectName(db, str(l, "subjectId")), "rankName", rankName(db, str(l, "teacherId")),
                        "teaName", teacherName(db, str(l, "teacherId"))));
            }
            return out;
        });

        s.api("getAlipaySign", true, r -> alipaySign(db, unpaid(order(db, COURSE, "id", r.required("orderId"), r)), "课时费"));
        s.api("getEquipmentAlipaySign", true, r -> alipaySign(db, unpaid(order(db, EQUIPMENT, "id", r.required("orderId"), r)), "设备押金"));
        s.api("getWechatSign", true, r -> wechatSign(db, unpaid(order(db, COURSE, "id", r.required("orderId"), r))));
        s.api("getEquipmentWechatSign", true, r -> wechatSign(db, unpaid(order(db, EQUIPMENT, "id", r.required("orderId"), r))));
        s.api("alipayValidation", true, r -> paid(order(db, COURSE, "orderNo", r.required("orderSn"), r)));
        s.api("alipayEquipmentValidation", true, r -> paid(order(db, EQUIPMENT, "orderNo", r.required("orderSn"), r)));
        s.api("getWechatPayState", true, r -> paid(order(db, COURSE, "id", r.required("orderId"), r)));
        s.api("getEquipmentWechatPayState", true, r -> paid(order(db, EQUIPMENT, "id", r.required("orderId"), r)));
    }

    /**
     * Gives rows read for the first time their createTime and payment deadline (from
     * createdSecondsAgo and residueSeconds) and cancels the unpaid orders whose time has run out.
     */
    static void expire(Store db) {
        long now = System.currentTimeMillis();
        synchronized (db) {
            for (String table : new String[]{COURSE, EQUIPMENT}) {
                for (JsonObject o : db.table(table)) {
                    if (!o.has("createTime")) {
                        o.addProperty("createTime", now - 1000L * longField(o, "createdSecondsAgo"));
                    }
                    if (!o.has("expiresAt") && o.has("residueSeconds")) {
                        o.addProperty("expiresAt", now + 1000L * longField(o, "residueSeconds"));
                    }
                    if ("wait".equals(str(o, "state")) && (!o.has("expiresAt") || now >= o.get("expiresAt").getAsLong())) {
                        o.addProperty("state", "cancelled");
                    }
                }
            }
        }
    }

    private static long longField(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsLong() : 0;
    }

    /** The caller's rows of an order table, with their times brought up to date. */
    private static List<JsonObject> mine(Store db, String table, ApiServer.Request r) {
        expire(db);
        return db.where(table, "studentId", r.my("studentId"));
    }

    /** The caller's order whose field equals value; 404 for another's or none. */
    private static JsonObject order(Store db, String table, String field, String value, ApiServer.Request r) {
        for (JsonObject o : mine(db, table, r)) {
            if (value.equals(str(o, field))) {
                return o;
            }
        }
        throw new ApiError(404, "订单不存在");
    }

    /** A stuId sent with the call must be the caller's own. */
    private static void checkStudent(ApiServer.Request r) {
        String stuId = r.param("stuId");
        if (stuId != null && !stuId.equals(r.my("studentId"))) {
            throw new ApiError(403, "无权查看该学生的订单");
        }
    }

    private static List<JsonObject> newestFirst(List<JsonObject> rows) {
        rows.sort(Comparator.comparingLong((JsonObject o) -> o.get("createTime").getAsLong()).reversed()
                .thenComparing(o -> str(o, "orderNo")));
        return rows;
    }

    /** Rows of page pageNum (from 1) of pageSize rows (10 when not sent). */
    private static List<JsonObject> page(List<JsonObject> rows, ApiServer.Request r) {
        int num = r.intParam("pageNum", 1);
        int size = r.intParam("pageSize", 10);
        if (num < 1 || size < 1) {
            throw new ApiError(400, "分页参数错误");
        }
        return rows.subList(Math.min(rows.size(), (num - 1) * size), Math.min(rows.size(), num * size));
    }

    /** 0 unpaid, 1 paid, 2 cancelled (refunded orders read as cancelled too). */
    private static int payState(JsonObject o) {
        String state = str(o, "state");
        return "wait".equals(state) ? 0 : "paid".equals(state) ? 1 : 2;
    }

    /** Seconds left to pay an unpaid order, 0 for the others. */
    private static long residue(JsonObject o) {
        if (!"wait".equals(str(o, "state"))) {
            return 0;
        }
        return Math.max(0, (o.get("expiresAt").getAsLong() - System.currentTimeMillis()) / 1000);
    }

    private static BigDecimal amount(JsonObject o, String field) {
        return o.has(field) ? o.get(field).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** What the student pays: the equipment deposit, or the course price less its discount. */
    private static BigDecimal payAmount(JsonObject o) {
        return o.has("payAmount") ? amount(o, "payAmount") : amount(o, "originalAmount").subtract(amount(o, "discountAmount"));
    }

    private static int hours(JsonObject order) {
        int sum = 0;
        for (JsonElement item : order.getAsJsonArray("items")) {
            sum += item.getAsJsonObject().get("hours").getAsInt();
        }
        return sum;
    }

    private static JsonObject courseOrderVo(Store db, JsonObject o) {
        JsonArray teachers = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject teacher = db.find("teachers", "teacherId", str(item, "teacherId"));
            teachers.add(obj("photo", str(teacher, "photo"), "subjectName", subjectName(db, str(item, "subjectId")),
                    "teaName", str(teacher, "teaName"), "payCourseHour", item.get("hours")));
        }
        return obj("id", o.get("id"), "sn", str(o, "orderNo"), "createTime", o.get("createTime"), "payCourseHours", hours(o),
                "originalAmount", amount(o, "originalAmount"), "discountAmount", amount(o, "discountAmount"),
                "payAmount", payAmount(o), "payState", payState(o), "residueTime", residue(o), "orderInfoVoList", teachers);
    }

    /**
     * The hours of the caller's course orders in a state, one row per teacher of an order: bought,
     * and what is left after the lessons planned with that teacher for the order's course.
     */
    private static JsonArray courseHours(Store db, ApiServer.Request r, String state) {
        checkStudent(r);
        JsonArray out = new JsonArray();
        for (JsonObject o : newestFirst(mine(db, COURSE, r))) {
            if (!state.equals(str(o, "state"))) {
                continue;
            }
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                int bought = item.get("hours").getAsInt();
                int planned = plannedLessons(db, o, str(item, "teacherId")).size();
                out.add(obj("orderId", o.get("id"), "payTime", time(o.get("createTime").getAsLong()),
                        "gradeName", r.my("gradeInstName"), "rankName", rankName(db, str(item, "teacherId")),
                        "payCourseHour", bought, "surplusCourseHour", Math.max(0, bought - planned)));
            }
        }
        return out;
    }

    /** The student's lessons of the order's course that are not cancelled (with one teacher, or all). */
    private static List<JsonObject> plannedLessons(Store db, JsonObject order, String teacherId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject l : db.where("lessons", "studentId", str(order, "studentId"))) {
            if (str(order, "courseId").equals(str(l, "courseId")) && !"cancelled".equals(str(l, "state"))
                    && (teacherId == null || teacherId.equals(str(l, "teacherId")))) {
                lessons.add(l);
            }
        }
        return lessons;
    }

    private static JsonObject unpaid(JsonObject o) {
        switch (payState(o)) {
            case 0:
                return o;
            case 1:
                throw new ApiError(400, "订单已支付");
            default:
                throw new ApiError(400, "订单已取消");
        }
    }

    /** Payment is confirmed only by the store; this server itself never marks an order paid. */
    private static JsonElement paid(JsonObject o) {
        if (payState(o) != 1) {
            throw new ApiError(400, "订单未支付");
        }
        return obj("orderSn", str(o, "orderNo"), "payState", 1);
    }

    /** Alipay's app-pay order string for the order, signed with the stand-in merchant key. */
    private static JsonElement alipaySign(Store db, JsonObject o, String subject) {
        JsonObject account = db.find("payAccounts", "channel", "alipay");
        JsonObject biz = obj("out_trade_no", str(o, "orderNo"), "total_amount", payAmount(o).setScale(2).toPlainString(),
                "subject", subject, "product_code", "QUICK_MSECURITY_PAY");
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", str(account, "appId"));
        params.put("method", "alipay.trade.app.pay");
        params.put("charset", "utf-8");
        params.put("sign_type", "HMAC-SHA256");
        params.put("timestamp", time(System.currentTimeMillis()));
        params.put("version", "1.0");
        params.put("biz_content", biz.toString());
        String content = join(params, false);
        params.put("sign", hmac(str(account, "key"), content));
        return obj("orderStr", join(params, true));
    }

    /** The arguments of WeChat's app pay request for the order, signed as WeChat signs them (MD5 with the key). */
    private static JsonElement wechatSign(Store db, JsonObject o) {
        JsonObject account = db.find("payAccounts", "channel", "wechat");
        Map<String, String> params = new TreeMap<>();
        params.put("appid", str(account, "appId"));
        params.put("partnerid", str(account, "partnerId"));
        params.put("prepayid", "wx" + md5(str(o, "orderNo") + payAmount(o) + System.nanoTime()).substring(0, 30).toLowerCase(Locale.ROOT));
        params.put("package", "Sign=WXPay");
        params.put("noncestr", md5(Long.toString(RANDOM.nextLong())).substring(0, 32));
        params.put("timestamp", Long.toString(System.currentTimeMillis() / 1000));
        params.put("sign", md5(join(params, false) + "&key=" + str(account, "key")));
        JsonObject out = new JsonObject();
        params.forEach(out::addProperty);
        return out;
    }

    private static String join(Map<String, String> params, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(sb.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                    .append(encode ? URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8) : e.getValue());
        }
        return sb.toString();
    }

    private static String hmac(String key, String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    private static String subjectName(Store db, String subjectId) {
        return str(db.find("subjects", "subjectId", subjectId), "subjectName");
    }

    private static String teacherName(Store db, String teacherId) {
        return str(db.find("teachers", "teacherId", teacherId), "teaName");
    }

    private static String rankName(Store db, String teacherId) {
        return str(db.find("teacherRanks", "teacherId", teacherId), "rankName");
    }
}
