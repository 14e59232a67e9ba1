package com.telletra.common_library.http;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.JsonParser;
import com.telletra.common_library.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import apiserver.ApiServer;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/** HttpApi against the server stand-in: the user info needs the session the login opened. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpApiTest {

    @Test
    public void userInfoNeedsTheLoginSession() throws Exception {
        ApiServer server = ApiServer.start(0);
        try {
            String host = "http://localhost:" + server.port() + "/";
            OkHttpClient client = new OkHttpClient();
            // built as the modules build it (MainActivityModule)
            HttpApi api = new Retrofit.Builder().baseUrl(host).client(client).addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(HttpApi.class);
            Map<String, String> heads = new HashMap<>();
            heads.put("phone", "13800000001");
            assertEquals(401, api.getUserInfo(heads, new TreeMap<>()).blockingFirst().getCode());

            String login = client.newCall(new Request.Builder().url(host + "api/loginByPassword")
                    .post(new FormBody.Builder().add("phone", "13800000001").add("password", "123456").build())
                    .build()).execute().body().string();
            heads.put("token", new JsonParser().parse(login).getAsJsonObject().getAsJsonObject("data").get("token").getAsString());
            UserInfoBean info = api.getUserInfo(heads, new TreeMap<>()).blockingFirst();
            assertEquals(200, info.getCode());
            assertEquals("张小明", info.getData().getStuName());
            assertEquals(8, info.getData().getGradeInstId());
        } finally {
            server.stop();
        }
    }
}
