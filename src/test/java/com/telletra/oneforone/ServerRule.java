package com.telletra.oneforone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telletra.common_library.utils.SharePreUtils;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Starts the API server stand-in where ConstantUtils.HOST points (localhost:8089) for one test,
 * and opens sessions on it the way the login screens save them.
 */
public class ServerRule extends ExternalResource {
    public static final String STUDENT = "13800000001";
    public static final String TEACHER = "13900000002";
    public static final String PASSWORD = "123456";
    public ApiServer server;

    @Override
    protected void before() throws IOException {
        // several worktrees test on this machine at once: wait for the port
        long end = System.currentTimeMillis() + 180_000;
        while (true) {
            try {
                server = ApiServer.start(8089);
                return;
            } catch (java.net.BindException e) {
                if (System.currentTimeMillis() > end) throw e;
                try { Thread.sleep(100); } catch (InterruptedException ie) { throw e; }
            }
        }
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Logs in through the server and stores the session as the login screen does. */
    public JsonObject login(String phone) throws IOException {
        String body = new OkHttpClient().newCall(new Request.Builder().url("http://localhost:8089/api/loginByPassword")
                .post(new FormBody.Builder().add("phone", phone).add("password", PASSWORD).build()).build())
                .execute().body().string();
        JsonObject data = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("data");
        Context context = RuntimeEnvironment.getApplication();
        SharePreUtils.putPreString(context, "default_phone", phone);
        SharePreUtils.putPreString(context, "phone", phone);
        SharePreUtils.putPreString(context, "token", data.get("token").getAsString());
        SharePreUtils.putPreString(context, "userRole", data.get("role").getAsString());
        JsonObject student = data.getAsJsonObject("student");
        if (student.has("studentId")) {
            SharePreUtils.putPreString(context, "userId", student.get("studentId").getAsString());
        }
        return data;
    }

    /** Lets requests on background threads finish and their results reach the main thread. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
