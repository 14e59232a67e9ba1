/*
 * Part of the stand-in for the app's REST server (see ApiServer): the public courses. A student's
 * courses (myCourses), a course's details with its teacher, catalogue (catalogues, whose video
 * files this server serves under /video/) and whether the student has shared it (courseShares),
 * a teacher's info and courses, contacting a teacher (stored in contacts) and marking a course
 * shared. Tables beside seed.json's courses and teachers come from apiserver/seed-public.json.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static apiserver.MainApi.obj;
import static apiserver.Store.str;

final class CourseApi {
    private CourseApi() {
    }

    static void register(ApiServer s) {
        Store db = s.store();
        try {
            db.seed("apiserver/seed-public.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.api("getMyCourseList", true, r -> {
            String studentId = student(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject mine : db.where("myCourses", "studentId", studentId)) {
                JsonObject c = db.find("courses", "id", str(mine, "courseId"));
                if (c != null) {
                    rows.add(courseVo(db, r, c));
                }
            }
            return obj("list", page(rows, r));
        });
        s.api("getCourseDetails", true, r -> {
            String studentId = student(r);
            JsonObject c = course(db, r.required("courseId"));
            JsonObject teacher = db.find("teachers", "teacherId", str(c, "teacherId"));
            JsonArray teachers = new JsonArray();
            if (teacher != null) {
                teachers.add(obj("photo", str(teacher, "photo"), "teaName", str(teacher, "teaName"), "note", str(teacher, "note")));
            }
            List<JsonObject> items = db.where("catalogues", "courseId", str(c, "id"));
            items.sort(Comparator.comparingInt(i -> i.get("sort").getAsInt()));
            JsonArray catalogue = new JsonArray();
            for (JsonObject i : items) {
                catalogue.add(obj("catalogOneName", str(i, "name"), "catalogOneUrl", r.base + "video/" + str(i, "video")));
            }
            return obj("courseId", c.get("id"), "courseName", str(c, "courseName"), "courseImage", r.base + "img/" + str(c, "image"),
                    "courseRemark", str(c, "remark"), "teaPhone", str(teacher, "teaPhone"),
                    "isShare", shared(db, studentId, str(c, "id")) ? 1 : 0, "teacherVoList", teachers, "courseCatalogOneVoList", catalogue);
        });
        s.api("getTeacherInfo", true, r -> {
            JsonObject t = teacher(db, r.required("teacherId"));
            return obj("photo", str(t, "photo"), "teaName", str(t, "teaName"), "note", str(t, "note"), "teaPhone", str(t, "teaPhone"));
        });
        s.api("getTeacherDetailList", true, r -> {
            JsonObject t = teacher(db, r.required("teacherId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : db.where("courses", "teacherId", str(t, "teacherId"))) {
                rows.add(courseVo(db, r, c));
            }
            return obj("list", page(rows, r));
        });
        s.api("contactTeacher", true, r -> {
            String studentId = student(r);
            String type = r.required("contactType");
            String id = r.required("contactId");
            String teacherId;
            if ("0".equals(type)) {
                teacherId = str(course(db, id), "teacherId");
            } else if ("1".equals(type)) {
                teacherId = str(teacher(db, id), "teacherId");
            } else {
                throw new ApiError(400, "参数contactType错误");
            }
            db.insert("contacts", obj("studentId", studentId, "contactType", type, "contactId", id, "teacherId", teacherId,
                    "time", LocalDateTime.now().withNano(0).toString()));
            return null;
        });
        s.api("courseShare", true, r -> {
            String studentId = student(r);
            String courseId = str(course(db, r.required("courseId")), "id");
            synchronized (db) {
                if (!shared(db, studentId, courseId)) {
                    db.insert("courseShares", obj("studentId", studentId, "courseId", courseId));
                }
            }
            return null;
        });
        s.get("/video/", "video/mp4", (r, file) -> {
            JsonObject item = db.find("catalogues", "video", file);
            return item == null ? null : mp4(item.get("seconds").getAsLong() * 1000);
        });
    }

    /** The studentId sent, which must be the caller's own. */
    private static String student(ApiServer.Request r) {
        String studentId = r.required("studentId");
        if (!studentId.equals(r.my("studentId"))) {
            throw new ApiError(403, "无权查看其他学生的课程");
        }
        return studentId;
    }

    private static JsonObject course(Store db, String id) {
        JsonObject c = db.find("courses", "id", id);
        if (c == null) {
            throw new ApiError(404, "课程不存在");
        }
        return c;
    }

    private static JsonObject teacher(Store db, String id) {
        JsonObject t = db.find("teachers", "teacherId", id);
        if (t == null) {
            throw new ApiError(404, "老师不存在");
        }
        return t;
    }

    private static boolean shared(Store db, String studentId, String courseId) {
        for (JsonObject share : db.where("courseShares", "studentId", studentId)) {
            if (courseId.equals(str(share, "courseId"))) {
                return true;
            }
        }
        return false;
    }

    /** A course as the course lists show it. */
    private static JsonObject courseVo(Store db, ApiServer.Request r, JsonObject c) {
        JsonObject teacher = db.find("teachers", "teacherId", str(c, "teacherId"));
        return obj("id", c.get("id"), "courseName", str(c, "courseName"), "courseImage", r.base + "img/" + str(c, "image"),
                "teaName", str(teacher, "teaName"), "totalVideo", db.where("catalogues", "courseId", str(c, "id")).size());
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

    /** A small MP4 file: its type box and a movie header that gives its length (no tracks). */
    private static byte[] mp4(long ms) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isommp41");
        out.writeInt(8 + 108);
        out.writeBytes("moov");
        out.writeInt(108);
        out.writeBytes("mvhd");
        out.writeInt(0);                // version 0, no flags
        out.writeInt(0);                // created
        out.writeInt(0);                // modified
        out.writeInt(1000);             // time scale: ms
        out.writeInt((int) ms);         // duration
        out.writeInt(0x00010000);       // rate 1.0
        out.writeShort(0x0100);         // volume 1.0
        out.write(new byte[10]);
        for (int m : new int[]{0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            out.writeInt(m);
        }
        out.write(new byte[24]);
        out.writeInt(1);                // next track id
        return bytes.toByteArray();
    }
}
