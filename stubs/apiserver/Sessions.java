/*
 * Part of the stand-in for the app's REST server (see ApiServer): accounts, sessions and
 * verification codes. An account is a row of the "accounts" table (phone, password, role, and
 * its profile fields); logging in opens a session whose token the app then sends in the "phone"
 * and "token" request headers. A verification code is "sent" by printing it and keeping it,
 * readable through sentCode (and GET api/sentCode?phone=...).
 */
package apiserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Sessions {
    /** Profile fields of an account, as the app reads them after login and in the user info. */
    static final String[] PROFILE = {"studentId", "stuName", "photo", "provinceId", "province",
            "cityId", "city", "gradeInstId", "gradeInstName"};
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    Sessions(Store store) {
        this.store = store;
    }

    /** The account with this phone and password; fails with code 400 otherwise. */
    JsonObject checkPassword(String phone, String password) {
        JsonObject account = store.find("accounts", "phone", phone);
        if (account == null || password == null || !password.equals(Store.str(account, "password"))) {
            throw new ApiError(400, "账号或密码错误");
        }
        return account;
    }

    /** Opens a new session for the account (replacing an earlier one) and returns its token. */
    String open(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(Store.str(account, "phone"), token);
        return token;
    }

    void close(String phone) {
        tokens.remove(phone);
    }

    /** The account of a live session with this phone and token, or null. */
    JsonObject account(String phone, String token) {
        if (phone == null || token == null || !token.equals(tokens.get(phone))) {
            return null;
        }
        return store.find("accounts", "phone", phone);
    }

    /** The login answer: token, role and the account's profile as "student". */
    JsonObject loginData(JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("token", open(account));
        data.addProperty("role", Store.str(account, "role"));
        data.add("student", profile(account));
        return data;
    }

    static JsonObject profile(JsonObject account) {
        JsonObject p = new JsonObject();
        for (String f : PROFILE) {
            if (account.has(f)) {
                p.add(f, account.get(f));
            }
        }
        return p;
    }

    /** "Sends" a new six-digit code to the phone: prints it and keeps it for sentCode. */
    public static String sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(phone, code);
        System.out.println("ApiServer: verification code for " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone, or null. */
    public static String sentCode(String phone) {
        return phone == null ? null : CODES.get(phone);
    }

    /** True once when code is the last one sent to phone; a used code is dropped. */
    static boolean useCode(String phone, String code) {
        return code != null && phone != null && CODES.remove(phone, code);
    }
}
