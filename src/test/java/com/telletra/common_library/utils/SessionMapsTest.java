/*
 * @Before saves a phone, a token, a default phone and a grade id through SharePreUtils. The tests
 * then read them back through SpUtils, clear them, build header and param maps with AppUtil, and
 * time repeated taps through isDoubleClick.
 */
package com.telletra.common_library.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.TreeMap;

/**
 * What every request carries: the session that login saves with SharePreUtils is read back by
 * SpUtils and goes into the request headers and params; repeated taps are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionMapsTest {
    private Context context;

    /**
     * Runs before every test, so each one starts with a saved session regardless of what another
     * test cleared.
     */
    @Before
    public void login() {
        context = RuntimeEnvironment.getApplication();
        SharePreUtils.putPreString(context, "phone", "13800138000");
        SharePreUtils.putPreString(context, "token", "t-1");
        SharePreUtils.putPreString(context, "default_phone", "13800138000");
        SharePreUtils.putPreint(context, "gradeId", 8);
    }

    @Test
    public void spUtilsReadsWhatSharePreUtilsWroteAndLogoutKeepsOnlyDefaultPhone() {
        assertEquals("13800138000", SpUtils.getSpPhone());
        assertEquals("t-1", SpUtils.getSpToken());
        assertEquals(8, SpUtils.getSpGradeId());

        // After clearing, token and phone read back as "". default_phone stays.
        SpUtils.clearSpData(context);
        assertEquals("", SpUtils.getSpToken());
        assertEquals("", SpUtils.getSpPhone());
        assertEquals("13800138000", SharePreUtils.getsPreString(context, "default_phone", ""));
    }

    @Test
    public void headersCarryPhoneAndTokenOnlyWhenAsked() {
        // true asks for the saved token. The phone comes from the argument.
        Map<String, String> session = AppUtil.getHeadMap(true, SpUtils.getSpPhone());
        assertEquals("13800138000", session.get("phone"));
        assertEquals("t-1", session.get("token"));

        // With false, the given phone is used even though it differs from the saved one, and there
        // is no token key at all.
        Map<String, String> noToken = AppUtil.getHeadMap(false, "13900139000");
        assertEquals("13900139000", noToken.get("phone"));
        assertFalse(noToken.containsKey("token"));

        // The teacher variant must yield the same phone and token for the same arguments.
        Map<String, String> teacher = AppUtil.getTeacherHeadMap(true, SpUtils.getSpPhone());
        assertEquals("13800138000", teacher.get("phone"));
        assertEquals("t-1", teacher.get("token"));
    }

    @Test
    public void paramsStartEmptyOrWithThePhone() {
        // false gives an empty map, with not even a phone key.
        TreeMap<String, Object> params = AppUtil.getParamMap(false, "");
        assertTrue(params.isEmpty());

        // true puts only the given phone in, so the map has exactly one entry.
        TreeMap<String, String> withPhone = AppUtil.getParamMap(true, "" + SpUtils.getSpPhone());
        assertEquals(1, withPhone.size());
        assertEquals("13800138000", withPhone.get("phone"));
    }

    @Test
    public void theFirstTapCountsAndATapWithinHalfASecondOfTheLastIsARepeat() {
        // The first call is not a repeat. An immediate second call is.
        assertFalse(AppUtil.isDoubleClick());
        assertTrue(AppUtil.isDoubleClick());
        // Under Robolectric this moves the fake clock forward 500 ms without a real wait. A gap of
        // exactly 500 ms must already count as a new tap.
        SystemClock.sleep(500);
        assertFalse(AppUtil.isDoubleClick());
    }
}
