package com.telletra.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telletra.common_library.custom.FragmentTabHost;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.SpUtils;
import com.telletra.main.activity.MainActivity;
import com.telletra.main.tab.MineFragment;
import com.telletra.oneforone.ServerRule;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Opens the mine screens the way the app does: the main screen's mine tab, its rows, their rows. */
final class Screens {
    private Screens() {
    }

    /** The main screen with its mine tab selected (the user info is loaded from the server). */
    static MineFragment mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentTabHost host = main.findViewById(com.telletra.main.R.id.tabhost);
        host.setCurrentTab(3);
        ServerRule.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** A tap on the view, as a user's (past AppUtil.isDoubleClick), then the requests finish. */
    static void tap(View view) {
        ReflectionHelpers.setStaticField(AppUtil.class, "lastClickTime", -1000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        view.performClick();
        ServerRule.settle();
    }

    /** Taps the view and opens the screen it starts, which must be cls. */
    static <T extends Activity> T open(View view, Class<T> cls) {
        tap(view);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(cls, next).setup().get();
        ServerRule.settle();
        return screen;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar now shown on the activity. */
    static String snackbar(Activity a) {
        return text(a, com.google.android.material.R.id.snackbar_text);
    }

    /** POST api/method straight to the server stand-in, with the saved session's headers. */
    static JsonObject post(String method, RequestBody body) throws IOException {
        Request request = new Request.Builder().url("http://localhost:8089/api/" + method).post(body)
                .header("phone", SpUtils.getSpPhone()).header("token", SpUtils.getSpToken()).build();
        return new JsonParser().parse(new OkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
    }

    /** Form fields: name, value, ... */
    static RequestBody form(String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return form.build();
    }
}
