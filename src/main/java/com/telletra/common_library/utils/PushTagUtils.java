/*
 * Keeps push tags in step with the signed-in account: login replaces the tag set with the phone
 * number, and purchased course ids are then added on top of it.
 */
package com.telletra.common_library.utils;

import android.content.Context;
import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * @ClassName PushTagUtils
 * @Description 极光推送标签：登录后以手机号为标签，再加上所买课程的id
 */
public class PushTagUtils {
    /** 操作序列号，随结果返回 */
    private static final int SEQUENCE_LOGIN_TAG = 1;
    private static final int SEQUENCE_COURSE_TAG = 2;

    private PushTagUtils() {
    }

    /**
     * 登录或注册成功：标签重设为当前手机号（覆盖之前账号的标签）
     */
    public static void initLoginAndRegistPushTag(Context context, String phone) {
        Set<String> tags = new LinkedHashSet<>();
        if (!TextUtils.isEmpty(phone)) {
            tags.add(phone);
        }
        // setTags replaces the whole tag set, so an empty phone still sends an empty set and the
        // tags of the earlier account are replaced by it.
        JPushInterface.setTags(context, SEQUENCE_LOGIN_TAG, tags);
    }

    /**
     * 加上课程id标签（在已有标签之上增加）
     */
    public static void addCourseIdPushTag(Context context, List<?> courseIds) {
        if (courseIds == null || courseIds.isEmpty()) {
            return;
        }
        Set<String> tags = new LinkedHashSet<>();
        for (Object courseId : courseIds) {
            // Each id becomes a tag through its string form; nulls and ids that print as empty are
            // skipped, and the set drops repeats, e.g. [5, "5", null] gives the one tag "5".
            if (courseId != null && !TextUtils.isEmpty("" + courseId)) {
                tags.add("" + courseId);
            }
        }
        // The SDK is not called when every id was filtered out.
        if (!tags.isEmpty()) {
            JPushInterface.addTags(context, SEQUENCE_COURSE_TAG, tags);
        }
    }
}
