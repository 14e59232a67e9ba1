/*
 * Part of the stand-in for the app's REST server (see ApiServer): the calls of the login,
 * registration and forgotten-password screens and of the trial-lesson reservation: verification
 * codes by purpose (type "0" login, "1" register, "2" forgotten password), login by code, a code
 * check that lets the phone register or set a new password once, registration, new password,
 * provinces with their cities, grades, the subjects of a grade, and saving a reservation. Grades
 * and provinces are seeded from apiserver/seed-login.json.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import static apiserver.MainApi.obj;
import static apiserver.Store.str;

final class LoginApi {
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,18}$");

    private LoginApi() {
    }

    static void register(ApiServer s) {
        Store db = s.store();
        try {
            db.seed("apiserver/seed-login.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // phone -> purpose of the last code sent to it; phone -> purpose its checked code allows
        Map<String, String> codeTypes = new ConcurrentHashMap<>();
        Map<String, String> verified = new ConcurrentHashMap<>();

        s.api("sendVerifyCode", false, r -> {
            String phone = phone(r);
            String type = r.required("type");
            if (!type.matches("[012]")) {
                throw new ApiError(400, "参数type错误");
            }
            boolean exists = db.find("accounts", "phone", phone) != null;
            if ("1".equals(type) && exists) {
                throw new ApiError(400, "该手机号已注册");
            }
            if (!"1".equals(type) && !exists) {
                throw new ApiError(400, "该手机号未注册");
            }
            Sessions.sendCode(phone);
            codeTypes.put(phone, type);
            return null;
        });
        s.api("loginByCode", false, r -> {
            String phone = phone(r);
            useCode(codeTypes, phone, r.required("code"), "0");
            JsonObject account = db.find("accounts", "phone", phone);
            if (account == null) {
                throw new ApiError(400, "该手机号未注册");
            }
            return s.sessions.loginData(account);
        });
        s.api("checkVerifyCode", false, r -> {
            String phone = phone(r);
            String type = r.required("type");
            useCode(codeTypes, phone, r.required("code"), type);
            verified.put(phone, type);
            return null;
        });
        s.api("regist", false, r -> {
            String phone = phone(r);
            if (!"1".equals(verified.get(phone))) {
                throw new ApiError(400, "请先验证手机号");
            }
            String name = r.param("stuName") == null ? "" : r.param("stuName").trim();
            if (name.isEmpty()) {
                throw new ApiError(400, "请填写姓名");
            }
            JsonObject province = db.find("provinces", "provinceId", r.param("provinceId"));
            JsonObject city = province == null ? null : city(province, r.param("cityId"));
            if (city == null) {
                throw new ApiError(400, "请选择地区");
            }
            JsonObject grade = db.find("grades", "gradeId", r.param("gradeId"));
            if (grade == null) {
                throw new ApiError(400, "请选择年级");
            }
            String password = newPassword(r);
            JsonObject account;
            synchronized (db) {
                if (db.find("accounts", "phone", phone) != null) {
                    throw new ApiError(400, "该手机号已注册");
                }
                account = obj("phone", phone, "password", password, "role", "1", "studentId", nextStudentId(db),
                        "stuName", name, "photo", "", "provinceId", province.get("provinceId"), "province", str(province, "province"),
                        "cityId", city.get("cityId"), "city", str(city, "city"), "gradeInstId", grade.get("gradeId"),
                        "gradeInstName", str(grade, "name"));
                db.insert("accounts", account);
            }
            verified.remove(phone);
            JsonObject data = s.sessions.loginData(account);
            data.getAsJsonObject("student").addProperty("stuId", str(account, "studentId"));
            return data;
        });
        s.api("setNewPassword", false, r -> {
            String phone = phone(r);
            JsonObject account = db.find("accounts", "phone", phone);
            if (account == null || !"2".equals(verified.get(phone))) {
                throw new ApiError(400, "请先验证手机号");
            }
            String password = newPassword(r);
            synchronized (db) {
                account.addProperty("password", password);
            }
            verified.remove(phone);
            s.sessions.close(phone);
            return null;
        });
        s.api("getProvinceAndCity", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject p : db.table("provinces")) {
                list.add(obj("provinceId", p.get("provinceId"), "province", str(p, "province"), "cityVoList", p.get("cities")));
            }
            return list;
        });
        s.api("getGrade", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject g : db.table("grades")) {
                list.add(obj("gradeId", g.get("gradeId"), "name", str(g, "name")));
            }
            return list;
        });
        s.api("getSubject", false, r -> {
            JsonObject grade = db.find("grades", "gradeId", r.required("gradeId"));
            if (grade == null) {
                throw new ApiError(404, "年级不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonElement id : grade.getAsJsonArray("subjects")) {
                JsonObject subject = db.find("subjects", "subjectId", id.getAsString());
                list.add(obj("subjectId", Integer.parseInt(id.getAsString()), "subjectName", str(subject, "subjectName")));
            }
            return list;
        });
        s.api("saveStudentMove", true, r -> {
            JsonObject grade = db.find("grades", "gradeId", r.param("gradeId"));
            if (grade == null) {
                throw new ApiError(400, "请选择年级");
            }
            String subjectId = r.param("SubjectId");
            boolean ofGrade = false;
            for (JsonElement id : grade.getAsJsonArray("subjects")) {
                ofGrade |= id.getAsString().equals(subjectId);
            }
            if (!ofGrade) {
                throw new ApiError(400, "请选择预约科目");
            }
            db.insert("reservations", obj("phone", r.my("phone"), "studentId", r.my("studentId"), "gradeId", grade.get("gradeId"),
                    "gradeName", str(grade, "name"), "subjectId", subjectId,
                    "subjectName", str(db.find("subjects", "subjectId", subjectId), "subjectName"),
                    "source", r.param("source"), "createTime", LocalDateTime.now().withNano(0).toString()));
            return null;
        });
    }

    private static String phone(ApiServer.Request r) {
        String phone = r.required("phone");
        if (!PHONE.matcher(phone).matches()) {
            throw new ApiError(400, "手机号码格式有误");
        }
        return phone;
    }

    /** Uses up the phone's last code if it is this one and was sent for this purpose. */
    private static void useCode(Map<String, String> codeTypes, String phone, String code, String type) {
        if (!type.equals(codeTypes.get(phone)) || !Sessions.useCode(phone, code)) {
            throw new ApiError(400, "验证码错误");
        }
        codeTypes.remove(phone);
    }

    /** The password and its confirmation, checked as the app checks them. */
    private static String newPassword(ApiServer.Request r) {
        String password = r.param("password");
        if (password == null || !PASSWORD.matcher(password).matches()) {
            throw new ApiError(400, "登录密码由6-18字母、数字组成");
        }
        if (!password.equals(r.param("confirmPassword"))) {
            throw new ApiError(400, "两次输入密码不一致");
        }
        return password;
    }

    private static JsonObject city(JsonObject province, String cityId) {
        for (JsonElement c : province.getAsJsonArray("cities")) {
            if (c.getAsJsonObject().get("cityId").getAsString().equals(cityId)) {
                return c.getAsJsonObject();
            }
        }
        return null;
    }

    private static String nextStudentId(Store db) {
        int max = 1000;
        for (JsonObject a : db.table("accounts")) {
            String id = str(a, "studentId");
            if (id != null && id.matches("\\d+")) {
                max = Math.max(max, Integer.parseInt(id));
            }
        }
        return String.valueOf(max + 1);
    }
}
