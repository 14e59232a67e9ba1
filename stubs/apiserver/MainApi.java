/*
 * Part of the stand-in for the app's REST server (see ApiServer): the calls of the main screen,
 * its four tabs and the teacher's schedule (update check, course ids, unpaid orders, user info,
 * customer service, banners, grades with subjects, public courses, a month of lessons, lesson
 * feedback, the teacher's lessons, a lesson's state), the update package, placeholder images
 * and the pages the app opens (home, zhibo, protocol, privacy, share).
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static apiserver.Store.str;

final class MainApi {
    private static final String HTML = "text/html; charset=utf-8";

    private MainApi() {
    }

    static void register(ApiServer s) {
        Store db = s.store();
        s.api("updateVersion", false, r -> latestVersion(db, r));
        s.api("getCourseIds", true, r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonObject l : db.where("lessons", "studentId", r.my("studentId"))) {
                ids.add(str(l, "courseId"));
            }
            return toArray(new ArrayList<>(ids));
        });
        s.api("getNoPayOrderCount", true, r -> {
            OrderApi.expire(db);
            int count = 0;
            for (JsonObject o : db.where("orders", "studentId", r.my("studentId"))) {
                count += "wait".equals(str(o, "state")) ? 1 : 0;
            }
            return obj("orderWaitCount", count);
        });
        s.api("getUserInfo", true, r -> Sessions.profile(r.account));
        s.api("getCustomerServiceInfo", true, r -> {
            List<JsonObject> rows = db.table("customerService");
            if (rows.isEmpty()) {
                throw new ApiError(404, "暂无客服信息");
            }
            return obj("userPhone", str(rows.get(0), "userPhone"));
        });
        s.api("getBannerData", false, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject b : db.table("banners")) {
                String target = str(b, "dimensionId");
                boolean exists = "1".equals(str(b, "type")) ? db.find("teachers", "teacherId", target) != null
                        : db.find("courses", "id", target) != null;
                if (exists) {
                    list.add(obj("type", b.get("type"), "dimensionId", target, "imageUrl", r.base + "img/" + str(b, "image")));
                }
            }
            return obj("list", list);
        });
        s.api("getGradeAndSubjectList", false, r -> {
            JsonArray stages = new JsonArray();
            for (JsonObject g : db.table("stages")) {
                JsonArray subjects = new JsonArray();
                for (JsonElement id : g.getAsJsonArray("subjects")) {
                    JsonObject subject = db.find("subjects", "subjectId", id.getAsString());
                    subjects.add(obj("subjectId", id.getAsString(), "subjectName", str(subject, "subjectName")));
                }
                stages.add(obj("name", str(g, "name"), "viewCode", str(g, "viewCode"), "subjectVoList", subjects));
            }
            return stages;
        });
        s.api("getPublicCourseData", false, r -> {
            String grade = r.param("gradeId");
            // grades 1 to 6 are the primary stage, whose view code is 100
            String stage = grade != null && grade.matches("[1-6]") ? "100" : grade;
            String subject = r.param("subjectId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.table("courses")) {
                if ((stage == null || stage.equals(str(c, "viewCode"))) && (subject == null || subject.equals(str(c, "subjectId")))) {
                    JsonObject teacher = db.find("teachers", "teacherId", str(c, "teacherId"));
                    rows.add(obj("id", c.get("id"), "courseName", str(c, "courseName"), "courseImage", r.base + "img/" + str(c, "image"),
                            "teaName", str(teacher, "teaName"), "totalVideo", c.get("totalVideo")));
                }
            }
            return obj("list", page(rows, r));
        });
        s.api("getSchedulingMonthList", true, r -> {
            int year = r.intParam("year", 0);
            int month = r.intParam("month", 0);
            if (year < 1 || month < 1 || month > 12) {
                throw new ApiError(400, "日期错误");
            }
            String prefix = String.format("%04d-%02d-", year, month);
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonObject l : sorted(db.where("lessons", "studentId", r.my("studentId")))) {
                if (str(l, "attendDate").startsWith(prefix)) {
                    days.computeIfAbsent(str(l, "attendDate"), d -> new JsonArray()).add(lessonVo(db, l));
                }
            }
            JsonArray out = new JsonArray();
            days.forEach((day, list) -> out.add(obj("day", day, "schedulingVo", list)));
            return out;
        });
        s.api("saveCourseFollow", true, r -> {
            JsonObject lesson = lesson(db, r, false);
            if (flow(lesson) != 2) {
                throw new ApiError(400, "课程尚未结束，不能反馈");
            }
            if (db.find("courseFollows", "schedulingInfoNo", str(lesson, "schedulingInfoNo")) != null) {
                throw new ApiError(400, "该课程已反馈");
            }
            int level = r.intParam("level", 0);
            String content = r.required("content").trim();
            if (level < 1 || level > 5) {
                throw new ApiError(400, "请您先进行评分");
            }
            if (content.isEmpty() || content.length() > 200) {
                throw new ApiError(400, "反馈内容为1到200字");
            }
            db.insert("courseFollows", obj("schedulingInfoNo", str(lesson, "schedulingInfoNo"), "studentId", r.my("studentId"),
                    "content", content, "level", level));
            return null;
        });
        s.api("getCourseFollow", true, r -> {
            JsonObject follow = db.find("courseFollows", "schedulingInfoNo", str(lesson(db, r, false), "schedulingInfoNo"));
            if (follow == null) {
                throw new ApiError(404, "暂无反馈");
            }
            return obj("content", str(follow, "content"), "level", follow.get("level"));
        });
        s.api("getSchedulingList", true, r -> {
            if (!"5".equals(r.my("role"))) {
                throw new ApiError(403, "仅老师可查看");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : sorted(db.where("lessons", "teacherId", r.my("teacherId")))) {
                rows.add(lessonVo(db, l));
            }
            return obj("list", page(rows, r));
        });
        s.api("getCourseState", true, r -> {
            JsonObject lesson = lesson(db, r, true);
            return obj("flow", flow(lesson), "roomId", str(lesson, "roomId"), "roomPanel", str(lesson, "roomPanel"));
        });

        s.get("/api/download/", "application/vnd.android.package-archive", (r, file) -> apk(db.find("versions", "file", file)));
        s.get("/img/", "image/png", (r, name) -> name.endsWith(".png") ? png(name) : null);
        s.get("/home", HTML, (r, rest) -> {
            StringBuilder teachers = new StringBuilder();
            for (JsonObject t : db.table("teachers")) {
                teachers.append("<li>").append(esc(str(t, "teaName"))).append("：").append(esc(str(t, "note"))).append("</li>");
            }
            return page("home", "teachers", teachers.toString());
        });
        s.get("/zhibo", HTML, (r, rest) -> {
            String room1 = r.param("roomId");
            String room2 = r.param("room2");
            String lesson = "房间不存在";
            for (JsonObject l : db.where("lessons", "roomId", room1)) {
                if (room2 != null && room2.equals(str(l, "roomPanel"))) {
                    JsonObject vo = lessonVo(db, l);
                    lesson = str(vo, "subjectName") + " " + str(vo, "teacherName") + " " + str(vo, "attendDate") + " "
                            + str(vo, "attendBeginTime") + "-" + str(vo, "attendEndTime");
                }
            }
            return page("zhibo", "room1", esc(room1), "room2", esc(room2), "lesson", esc(lesson));
        });
        s.get("/protocol", HTML, (r, rest) -> page("protocol"));
        s.get("/privacy", HTML, (r, rest) -> page("privacy"));
        s.get("/share", HTML, (r, rest) -> {
            String id = rest.startsWith("/") ? rest.substring(1) : r.param("courseId");
            JsonObject c = db.find("courses", "id", id);
            if (c == null) {
                return null;
            }
            JsonObject teacher = db.find("teachers", "teacherId", str(c, "teacherId"));
            return page("share", "courseName", esc(str(c, "courseName")), "teaName", esc(str(teacher, "teaName")),
                    "totalVideo", str(c, "totalVideo"));
        });
    }

    /** The newest version (highest code) with its package address. */
    private static JsonElement latestVersion(Store db, ApiServer.Request r) {
        JsonObject latest = null;
        for (JsonObject v : db.table("versions")) {
            if (latest == null || Integer.parseInt(str(v, "code")) > Integer.parseInt(str(latest, "code"))) {
                latest = v;
            }
        }
        return latest == null ? null : obj("code", str(latest, "code"), "name", str(latest, "name"), "describe", str(latest, "describe"),
                "force", latest.get("force"), "address", r.base + "api/download/" + str(latest, "file"));
    }

    /** The lesson named by schedulingInfoNo if it is the caller's own (as student, or as its teacher). */
    private static JsonObject lesson(Store db, ApiServer.Request r, boolean teacherToo) {
        JsonObject l = db.find("lessons", "schedulingInfoNo", r.required("schedulingInfoNo"));
        boolean mine = l != null && (same(r.my("studentId"), str(l, "studentId"))
                || teacherToo && same(r.my("teacherId"), str(l, "teacherId")));
        if (!mine) {
            throw new ApiError(404, "课程不存在");
        }
        return l;
    }

    private static boolean same(String a, String b) {
        return a != null && !a.isEmpty() && a.equals(b);
    }

    /** 1 not started, 2 over, 3 cancelled, 4 live (opened by its teacher, or now within its time). */
    static int flow(JsonObject l) {
        if ("cancelled".equals(str(l, "state"))) {
            return 3;
        }
        LocalDate day = LocalDate.parse(str(l, "attendDate"));
        LocalDateTime begin = LocalDateTime.of(day, LocalTime.parse(str(l, "begin")));
        LocalDateTime end = LocalDateTime.of(day, LocalTime.parse(str(l, "end")));
        LocalDateTime now = LocalDateTime.now();
        if ("live".equals(str(l, "state")) || !now.isBefore(begin) && now.isBefore(end)) {
            return 4;
        }
        return now.isBefore(begin) ? 1 : 2;
    }

    private static JsonObject lessonVo(Store db, JsonObject l) {
        String no = str(l, "schedulingInfoNo");
        JsonObject subject = db.find("subjects", "subjectId", str(l, "subjectId"));
        JsonObject teacher = db.find("teachers", "teacherId", str(l, "teacherId"));
        JsonObject student = db.find("accounts", "studentId", str(l, "studentId"));
        return obj("schedulingInfoNo", no, "attendDate", str(l, "attendDate"), "attendBeginTime", str(l, "begin"),
                "attendEndTime", str(l, "end"), "subjectName", str(subject, "subjectName"), "teacherName", str(teacher, "teaName"),
                "stuName", str(student, "stuName"), "flow", flow(l),
                "courseFollowVal", db.find("courseFollows", "schedulingInfoNo", no) == null ? 0 : 1,
                "roomId", str(l, "roomId"), "roomPanel", str(l, "roomPanel"));
    }

    private static List<JsonObject> sorted(List<JsonObject> lessons) {
        lessons.sort(Comparator.comparing(l -> str(l, "attendDate") + " " + str(l, "begin")));
        return lessons;
    }

    /** Rows of page pageNum (from 1) of pageSize rows (10 when not sent). */
    private static JsonArray page(List<JsonObject> rows, ApiServer.Request r) {
        int num = r.intParam("pageNum", 1);
        int size = r.intParam("pageSize", 10);
        if (num < 1 || size < 1) {
            throw new ApiError(400, "分页参数错误");
        }
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < rows.size() && i < num * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** The update package: a zip that names its version. */
    private static byte[] apk(JsonObject version) throws IOException {
        if (version == null) {
            return null;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.properties"));
            zip.write(("versionCode=" + str(version, "code") + "\nversionName=" + str(version, "name") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    /** A solid placeholder image, its colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(375, 150, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(0x404040 | name.hashCode() & 0xbfbfbf));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The HTML page apiserver/NAME.html with each {{key}} replaced by its value. */
    private static byte[] page(String name, String... keyValues) throws IOException {
        try (InputStream in = MainApi.class.getClassLoader().getResourceAsStream("apiserver/" + name + ".html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (int i = 0; i < keyValues.length; i += 2) {
                html = html.replace("{{" + keyValues[i] + "}}", String.valueOf(keyValues[i + 1]));
            }
            return html.getBytes(StandardCharsets.UTF_8);
        }
    }

    private static String esc(String s) {
        return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static JsonArray toArray(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(a::add);
        return a;
    }

    /** A JSON object from key, value pairs (values: JSON, text, numbers). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add((String) kv[i], (JsonElement) v);
            } else if (v instanceof Number) {
                o.add((String) kv[i], new JsonPrimitive((Number) v));
            } else if (v != null) {
                o.addProperty((String) kv[i], v.toString());
            }
        }
        return o;
    }
}
