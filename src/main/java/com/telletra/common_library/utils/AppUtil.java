/*
 * Collects stateless helpers used across the app: version lookup, request parameter and header
 * maps, dp conversion, decimal arithmetic on strings, input checks, text styling, view animations,
 * camera and phone intents, and WeChat sharing. The only mutable state is the last accepted click
 * time, guarded by the class lock in isDoubleClick. Screen-size, dp and string-array helpers read
 * resources through BaseApplication.getInstance(). Sharing downloads a thumbnail on a background
 * thread, then builds and sends the request on the activity's UI thread.
 */
package com.telletra.common_library.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.telletra.common_library.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.sharesdk.wechat.moments.WechatMoments;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Pattern;

/**
 * @ClassName AppUtil
 * @Description 应用工具类
 */
public class AppUtil {

    /** 两次点击的最小间隔（毫秒），间隔内的点击视为重复点击 */
    private static final long MIN_CLICK_DELAY_TIME = 500;
    /** 上次有效点击的时间，初值保证第一次点击总是有效 */
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /** 密码：6-18位字母、数字 */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("^[A-Za-z0-9]{6,18}$");
    /** 手机号：1开头的11位数字，第二位3-9 */
    private static final Pattern MOBILE_PATTERN = Pattern.compile("^1[3-9]\\d{9}$");
    /** 非负整数 */
    private static final Pattern NUMERIC_PATTERN = Pattern.compile("^[0-9]+$");

    /** 动画时长（毫秒） */
    private static final long ANIMATION_DURATION = 300;

    private AppUtil() {
    }

    /**
     * 当前应用的版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        try {
            // Flag 0 asks for no extra package data; only the version fields are read.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 当前应用的版本号，取不到时为0
     */
    public static int getLocalVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * 是否重复点击：距上次有效点击不足500毫秒返回true，否则记下本次点击并返回false
     */
    public static synchronized boolean isDoubleClick() {
        // elapsedRealtime counts from boot and ignores wall-clock changes, so adjusting the clock
        // cannot block or release clicks.
        long time = SystemClock.elapsedRealtime();
        // With lastClickTime starting at -500, a first call at t >= 0 gives t + 500 >= 500 and
        // passes; a call 300 ms later gives 300 < 500 and is rejected without moving
        // lastClickTime, so taps stay blocked until 500 ms after the last accepted one.
        if (time - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 请求参数，isAddPhone为true时带上手机号（phone）
     */
    @SuppressWarnings("unchecked")
    public static <T> TreeMap<String, T> getParamMap(boolean isAddPhone, String phone) {
        // TreeMap keeps keys sorted, so parameters come out in key order.
        TreeMap<String, T> map = new TreeMap<>();
        if (isAddPhone) {
            // A String is stored under type T, so T must accept a String when this entry is read
            // back; a null phone becomes an empty string.
            map.put("phone", (T) (phone == null ? "" : phone));
        }
        return map;
    }

    /**
     * 请求头：手机号（phone），isAddToken为true时带上登录保存的token
     */
    public static Map<String, String> getHeadMap(boolean isAddToken, String phone) {
        Map<String, String> map = new HashMap<>();
        // phone is put unconditionally, empty when null.
        map.put("phone", phone == null ? "" : phone);
        if (isAddToken) {
            map.put("token", SpUtils.getSpToken());
        }
        return map;
    }

    /**
     * 老师端请求头：与getHeadMap相同，另带上登录保存的用户角色（userRole）
     */
    public static Map<String, String> getTeacherHeadMap(boolean isAddToken, String phone) {
        // Starts from getHeadMap's mutable HashMap, so the phone and token rules are the same for
        // both header sets.
        Map<String, String> map = getHeadMap(isAddToken, phone);
        map.put("userRole", SpUtils.getUserRole());
        return map;
    }

    /**
     * 屏幕宽度（像素）
     */
    public static int getScreenWidth() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight() {
        return BaseApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * dp转px（四舍五入），按应用的屏幕密度
     */
    public static int dip2px(float dpValue) {
        return dp2px(BaseApplication.getInstance(), dpValue);
    }

    /**
     * dp转px（四舍五入）
     */
    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at
        // density 2.75 gives 27.5, plus 0.5 is 28.
        return (int) (dp2FloatPx(context, dpValue) + 0.5f);
    }

    /**
     * dp转px，保留小数
     */
    public static float dp2FloatPx(Context context, float dpValue) {
        return dpValue * context.getResources().getDisplayMetrics().density;
    }

    /**
     * 精确除法：v1 / v2，保留scale位小数（四舍五入）
     */
    public static float divide(String v1, String v2, int scale) {
        // A non-numeric string throws NumberFormatException and a zero divisor throws
        // ArithmeticException. Example: divide("2", "3", 2) gives 0.67 under HALF_UP.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 精确乘法：v1 * v2
     */
    public static double multiply(String v1, String v2) {
        // The product is exact in BigDecimal; only the final doubleValue conversion rounds.
        return new BigDecimal(v1).multiply(new BigDecimal(v2)).doubleValue();
    }

    /**
     * 精确加法：v1 + v2
     */
    public static double add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2)).doubleValue();
    }

    /**
     * 字符串为null或只有空白时为空
     */
    public static boolean isEmpty(String str) {
        // trim strips leading and trailing whitespace, so a string of only spaces or tabs counts
        // as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 密码格式：6-18位字母、数字
     */
    public static boolean formatpsd(String password) {
        // matches() requires the whole string to fit the pattern; null returns false instead of
        // throwing.
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    /**
     * 手机号格式：11位，1开头
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE_PATTERN.matcher(mobile).matches();
    }

    /**
     * 是否全是数字（至少一位）
     */
    public static boolean isNumeric(String str) {
        // Only ASCII digits 0-9 count; signs, decimal points and the empty string fail.
        return str != null && NUMERIC_PATTERN.matcher(str).matches();
    }

    /**
     * 文字分两种颜色：前index个字符为color1，其余为color2
     */
    public static void setTextStyle(String text, TextView textView, int index, int color1, int color2) {
        // Clamps index into 0..length so setSpan never gets an out-of-range end: for "abc" with
        // index 5, split is 3 and the second span is empty.
        int split = Math.max(0, Math.min(index, text.length()));
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(color1), 0, split, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(color2), split, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 放大start到end之间的文字（如金额中的数字）
     */
    public static void setTextSizeStyle(String text, TextView textView, int start, int end) {
        int from = Math.max(0, Math.min(start, text.length()));
        // to is at least from, so an end before start gives an empty span instead of an invalid
        // range.
        int to = Math.max(from, Math.min(end, text.length()));
        SpannableString spannableString = new SpannableString(text);
        // 18 with dip set to true means 18 dp, so the enlarged size scales with screen density.
        spannableString.setSpan(new AbsoluteSizeSpan(18, true), from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 箭头转回原位（收起）
     */
    public static void rotateUp(View view) {
        // Animates from the current rotation, so reversing mid-animation continues from where the
        // arrow is instead of jumping.
        ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), 0f).setDuration(ANIMATION_DURATION).start();
    }

    /**
     * 箭头旋转180度（展开）
     */
    public static void rotateDown(View view) {
        ObjectAnimator.ofFloat(view, "rotation", view.getRotation(), 180f).setDuration(ANIMATION_DURATION).start();
    }

    /**
     * 展开：显示控件，高度从0增长到内容高度
     */
    public static void animateOpen(final View view) {
        view.setVisibility(View.VISIBLE);
        // Measuring with UNSPECIFIED in both dimensions gives the height the content wants with no
        // parent limit; that height is the animation's target.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        ValueAnimator animator = createHeightAnimator(view, 0, view.getMeasuredHeight());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Once the animation ends, the fixed pixel height is replaced by WRAP_CONTENT so
                // later content changes can resize the view.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * 收起：高度降到0后隐藏控件
     */
    public static void animateClose(final View view) {
        // Starts from the current laid-out height; a view not laid out yet has height 0 and is
        // simply hidden at the end.
        ValueAnimator animator = createHeightAnimator(view, view.getHeight(), 0);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Height goes back to WRAP_CONTENT after hiding, so the view is not left with a
                // fixed height of 0.
                view.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);
            }
        });
        animator.start();
    }

    /**
     * Shared by open and close: each frame writes the animated int into layoutParams.height and
     * reapplies the params, which requests a new layout.
     */
    private static ValueAnimator createHeightAnimator(final View view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = (int) animation.getAnimatedValue();
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }

    /**
     * 应用是否已退到后台
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null; the loop is then skipped and the app is reported
        // as in the background.
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (context.getPackageName().equals(info.processName)) {
                    // The first process whose name equals the package name decides; any importance
                    // other than IMPORTANCE_FOREGROUND counts as background.
                    return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        // No matching process also counts as background.
        return true;
    }

    /**
     * 光标移到文字末尾
     */
    public static void setEditTextCursorLocation(EditText editText) {
        // Selecting at the text length puts the caret after the last character.
        editText.setSelection(editText.getText().length());
    }

    /**
     * 读取字符串数组资源
     */
    public static String[] getStringArray(int resId) {
        return BaseApplication.getInstance().getResources().getStringArray(resId);
    }

    /**
     * 文件的Uri：7.0及以上经FileProvider（authority为applicationId + ".fileprovider"）
     */
    public static Uri getUriForFile(Context context, File file, String applicationId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, applicationId + ".fileprovider", file);
        }
        return Uri.fromFile(file);
    }

    /**
     * 拍照，照片保存到file
     */
    public static void startActionCapture(Activity activity, File file, int requestCode, String applicationId) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file, applicationId));
        // The grant flags let the camera app read and write the content Uri it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context context, String phoneNum) {
        // ACTION_CALL dials at once and needs the CALL_PHONE permission at run time.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 颜色值转为6位十六进制（RRGGBB，不带#）
     */
    public static String getColorValue(int color) {
        // Masking with 0xFFFFFF drops the alpha byte: opaque red 0xFFFF0000 gives FF0000, and %06X
        // pads small values, so 0x0000FF gives 0000FF.
        return String.format(Locale.US, "%06X", color & 0xFFFFFF);
    }

    /**
     * 某年某月的天数，month从1开始
     */
    public static int getMonthOfDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets every field, so no time of day is left over; month is shifted to
        // Calendar's 0-based months. A leap-year February gives 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 淡出后隐藏控件
     */
    public static void startAlphaAnimation(final View view, Context context) {
        Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hidden only after the fade ends, so the view stays visible while it fades.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }

    /**
     * 秒数转为倒计时文字：不足1小时为mm:ss，否则为HH:mm:ss
     */
    public static String secondToMyTime(long second) {
        // Negative input is shown as 00:00.
        if (second < 0) {
            second = 0;
        }
        // For 3725 seconds: hour 1, minute 3725 % 3600 = 125, 125 / 60 = 2, sec 5, giving
        // 01:02:05; 125 seconds gives 02:05.
        long hour = second / 3600;
        long minute = second % 3600 / 60;
        long sec = second % 60;
        if (hour > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hour, minute, sec);
        }
        return String.format(Locale.US, "%02d:%02d", minute, sec);
    }

    /**
     * 选中时放大再复原
     */
    public static void setScalse(View view) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes go 1 to 1.2 to 1 over the same 300 ms, so the view grows evenly and ends at
        // normal size.
        animatorSet.playTogether(ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.2f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.2f, 1f));
        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.start();
    }

    /**
     * 时间戳（毫秒）转为yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDate(long time) {
        // A new SimpleDateFormat is made on each call because the class is not thread-safe; the
        // time is shown in the device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    /**
     * 显示控件并淡入（弹窗背后的遮罩）
     */
    public static void propetyAnim(View view) {
        view.setVisibility(View.VISIBLE);
        // Alpha restarts from 0 on every call, even if the view was already visible.
        ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(ANIMATION_DURATION).start();
    }

    /** 微信开放平台的AppID（与支付使用同一个） */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** 分享的transaction：courseShare:课程id:时间，WXEntryActivity据此取回分享的课程id */
    public static final String SHARE_TRANSACTION = "courseShare";

    /**
     * 分享网页到微信：platform为Wechat.NAME时分享给好友，为WechatMoments.NAME时分享到朋友圈。
     * image在后台下载后缩成缩略图（取不到时不带缩略图）；分享结果由微信回到WXEntryActivity，
     * transaction中带着courseId
     */
    public static void showShare(String platform, Activity activity, String url, String image, String title, String text, String courseId) {
        // The API is created against the application context and registered with the app id before
        // any request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        // If WeChat is not installed, nothing is sent and a toast is shown.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast("请先安装微信");
            return;
        }
        // The thumbnail download is network I/O and runs off the main thread; building and sending
        // the request then happens on the activity's UI thread.
        new Thread(() -> {
            byte[] thumb = getShareThumb(image);
            activity.runOnUiThread(() -> {
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = url;
                WXMediaMessage message = new WXMediaMessage(webpage);
                message.title = title;
                message.description = text;
                message.thumbData = thumb;
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // For courseId 42 this gives "courseShare:42:" followed by the send time in
                // milliseconds, which keeps each transaction distinct.
                req.transaction = SHARE_TRANSACTION + ":" + courseId + ":" + System.currentTimeMillis();
                req.message = message;
                // Any platform other than WechatMoments.NAME, including null, goes to a chat
                // session.
                req.scene = WechatMoments.NAME.equals(platform) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                // false means the request could not be handed to WeChat.
                if (!api.sendReq(req)) {
                    ToastUtils.showToast("分享失败");
                }
            });
        }, "showShare").start();
    }

    /**
     * 分享缩略图：下载图片，缩成宽150像素的JPEG（微信限制缩略图大小）；取不到时为null
     */
    private static byte[] getShareThumb(String image) {
        try {
            // A null or malformed URL throws MalformedURLException, which is caught below and
            // leaves the share without a thumbnail.
            HttpURLConnection connection = (HttpURLConnection) new URL(image).openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            // A decode failure gives null; a zero width would break the height division below.
            if (bitmap == null || bitmap.getWidth() <= 0) {
                return null;
            }
            // Keeps the aspect ratio at width 150, at least 1 pixel high: a 600x400 image gives
            // 150 * 400 / 600 = 100.
            int height = Math.max(1, 150 * bitmap.getHeight() / bitmap.getWidth());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            Bitmap.createScaledBitmap(bitmap, 150, height, true).compress(Bitmap.CompressFormat.JPEG, 80, out);
            return out.toByteArray();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
