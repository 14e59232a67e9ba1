/*
 * Part of the stand-in for the app's REST server (see ApiServer): the calls of the mine screens
 * (provinces with their cities, the student's info: photo and district, name, grade, password
 * change, feedback, avatar upload) and the uploaded avatars at GET avatar/<name>. Districts and
 * grades come from apiserver/seed-mine.json; uploads, suggestions and changes stay in the store.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Iterator;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import static apiserver.MainApi.obj;
import static apiserver.Store.str;

final class MineApi {
    private static final String AVATAR = "avatar/";

    private MineApi() {
    }

    static void register(ApiServer s) {
        Store db = s.store();
        try {
            db.seed("apiserver/seed-mine.json");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.api("updateStuInfo", true, r -> {
            String photo = r.param("photo");
            String provinceId = r.param("provinceId");
            if (photo == null && provinceId == null) {
                throw new ApiError(400, "缺少参数");
            }
            if (photo != null) {
                int at = photo.lastIndexOf("/" + AVATAR);
                JsonObject avatar = at < 0 ? null : db.find("avatars", "name", photo.substring(at + AVATAR.length() + 1));
                if (avatar == null || !r.my("phone").equals(str(avatar, "phone"))) {
                    throw new ApiError(400, "头像不存在");
                }
                r.account.addProperty("photo", photo);
            }
            if (provinceId != null) {
                String cityId = r.required("cityId");
                // the provinces with their cities that LoginApi serves
                JsonObject province = db.find("provinces", "provinceId", provinceId);
                JsonObject city = null;
                for (JsonElement c : province == null ? new JsonArray() : province.getAsJsonArray("cities")) {
                    city = cityId.equals(str(c.getAsJsonObject(), "cityId")) ? c.getAsJsonObject() : city;
                }
                if (city == null) {
                    throw new ApiError(400, "地区不存在");
                }
                r.account.add("provinceId", province.get("provinceId"));
                r.account.add("province", province.get("province"));
                r.account.add("cityId", city.get("cityId"));
                r.account.add("city", city.get("city"));
            }
            return null;
        });
        s.api("setName", true, r -> {
            String name = r.required("stuName").trim();
            if (name.isEmpty() || name.length() > 12) {
                throw new ApiError(400, "姓名为1到12个字");
            }
            r.account.addProperty("stuName", name);
            return null;
        });
        s.api("setGrade", true, r -> {
            JsonObject grade = db.find("gradeInsts", "gradeInstId", r.required("gradeInstId"));
            if (grade == null) {
                throw new ApiError(400, "年级不存在");
            }
            r.account.add("gradeInstId", grade.get("gradeInstId"));
            r.account.addProperty("gradeInstName", str(grade, "gradeInstName"));
            return null;
        });
        s.api("modifyPassword", true, r -> {
            if (!r.my("phone").equals(r.param("phone"))) {
                throw new ApiError(400, "手机号与登录账号不一致");
            }
            if (!r.required("pwdOld").equals(r.my("password"))) {
                throw new ApiError(400, "原密码错误");
            }
            String pwd = r.required("pwd1");
            if (!pwd.matches("[A-Za-z0-9]{6,18}")) {
                throw new ApiError(400, "密码由6-18字母、数字组成");
            }
            if (!pwd.equals(r.param("pwd2"))) {
                throw new ApiError(400, "两次输入新密码不一致");
            }
            r.account.addProperty("password", pwd);
            // the old session ends: the app logs in again with the new password
            s.sessions.close(r.my("phone"));
            return null;
        });
        s.api("addSuggestion", true, r -> {
            String content = r.required("content").trim();
            if (content.isEmpty() || content.length() > 200) {
                throw new ApiError(400, "反馈内容为1到200字");
            }
            db.insert("suggestions", obj("phone", r.my("phone"), "content", content, "time", LocalDateTime.now().toString()));
            return null;
        });
        s.api("uploadAvatar", true, r -> {
            if (!isJpeg(r.body)) {
                throw new ApiError(400, "请上传JPEG图片");
            }
            String name = UUID.randomUUID().toString().replace("-", "") + ".jpg";
            db.insert("avatars", obj("name", name, "phone", r.my("phone"), "image", Base64.getEncoder().encodeToString(r.body)));
            JsonArray urls = new JsonArray();
            urls.add(r.base + AVATAR + name);
            return urls;
        });
        s.get("/" + AVATAR, "image/jpeg", (r, name) -> {
            JsonObject avatar = db.find("avatars", "name", name);
            return avatar == null ? null : Base64.getDecoder().decode(str(avatar, "image"));
        });
    }

    /** True when the bytes are an image that a JPEG reader can decode. */
    private static boolean isJpeg(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return false;
        }
        try (ImageInputStream in = ImageIO.createImageInputStream(new ByteArrayInputStream(bytes))) {
            Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
            if (!readers.hasNext()) {
                return false;
            }
            ImageReader reader = readers.next();
            try {
                reader.setInput(in);
                return "jpeg".equalsIgnoreCase(reader.getFormatName()) && reader.read(0) != null;
            } finally {
                reader.dispose();
            }
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
