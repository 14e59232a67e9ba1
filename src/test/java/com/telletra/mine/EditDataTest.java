/*
 * Tests the edit-data screen, opened from the mine tab's row. It covers the profile the server
 * stores, the avatar chosen from the gallery or the camera and then cropped, uploaded and shown,
 * and the district picked on wheel dialogs and saved. Native graphics mode gives decoded bitmaps
 * real pixels, which assertColour reads. Permission answers go through answerPermissions after the
 * matching tap, and started() empties the queue of screens started for a result, so each call sees
 * only later starts.
 */
package com.telletra.mine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.telletra.common_library.utils.SharePreUtils;
import com.telletra.main.tab.MineFragment;
import com.telletra.mine.activity.EditDataActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Edit data (from the mine tab's row): the stored profile, avatar and district. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditDataTest {
    @Rule public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void showsTheStoredProfile() throws Exception {
        server.login(ServerRule.STUDENT);
        // A blue JPEG is uploaded through the API and its URL saved as the account photo, so the
        // screen must load and show that image. The URL is the first element of "data".
        String photo = Screens.post("uploadAvatar", RequestBody.create(MediaType.parse("image/jpeg"), jpeg(Color.BLUE)))
                .getAsJsonArray("data").get(0).getAsString();
        assertEquals(200, Screens.post("updateStuInfo", Screens.form("photo", photo)).get("code").getAsInt());

        EditDataActivity edit = openEditData(Screens.mineTab());

        assertEquals("张小明", Screens.text(edit, R.id.tv_nickname_value));
        assertEquals("初二", Screens.text(edit, R.id.tv_grade_value));
        assertEquals("北京市  北京市", Screens.text(edit, R.id.tv_district_value));
        // Blue (0x0000FF) at the centre of the shown avatar.
        assertColour(0x0000FF, edit.findViewById(R.id.circular_image_head_img));
    }

    @Test
    public void avatarIsAskedForCroppedUploadedAndShown() throws Exception {
        server.login(ServerRule.STUDENT);
        // The photo flow is exercised with external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MineFragment mine = Screens.mineTab();
        EditDataActivity edit = openEditData(mine);

        Screens.tap(edit.findViewById(R.id.rl_set_avatar));
        // The avatar row opens a popup with gallery and camera buttons.
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Screens.tap(popup.getContentView().findViewById(R.id.rl_pw_btn_photo));
        // The first request is denied, so a toast follows and the popup stays usable for a second
        // try.
        answerPermissions(edit, PackageManager.PERMISSION_DENIED);
        assertEquals("开启权限后才能使用", ShadowToast.getTextOfLatestToast());

        Screens.tap(popup.getContentView().findViewById(R.id.rl_pw_btn_photo));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermissions(edit, PackageManager.PERMISSION_GRANTED);
        // The gallery pick is answered with a media content URI.
        ShadowActivity.IntentForResult pick = started(edit, Intent.ACTION_PICK);
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // the crop screen writes the cropped photo where it was asked to
        ShadowActivity.IntentForResult crop = started(edit, "com.android.camera.action.CROP");
        // The crop intent names its output file, and a red JPEG written there stands for the
        // cropped picture.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream file = new java.io.FileOutputStream(new File(out.getPath()))) {
            file.write(jpeg(Color.RED));
        }
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        ServerRule.settle();

        // The upload must leave a server avatar URL on the account and the same URL in the
        // "avatar" preference. The mine tab's own head image, not just the edit screen's, must
        // turn red.
        String photo = account().get("photo").getAsString();
        assertTrue(photo, photo.startsWith("http://localhost:8089/avatar/"));
        assertEquals(photo, SharePreUtils.getsPreString(app, "avatar", ""));
        assertColour(0xFF0000, mine.getView().findViewById(R.id.circular_image_head_img));
    }

    @Test
    public void cameraPhotoGoesToTheCropScreen() throws Exception {
        server.login(ServerRule.STUDENT);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EditDataActivity edit = openEditData(Screens.mineTab());

        Screens.tap(edit.findViewById(R.id.rl_set_avatar));
        Screens.tap(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.rl_pw_btn_cam));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPermissions(edit, PackageManager.PERMISSION_GRANTED);
        ShadowActivity.IntentForResult capture = started(edit, MediaStore.ACTION_IMAGE_CAPTURE);
        Uri photo = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera is given a FileProvider URI under the app's authority.
        assertEquals("com.telletra.oneforone.fileprovider", photo.getAuthority());
        // The result carries no data because the picture goes to the URI passed in EXTRA_OUTPUT.
        shadowOf(edit).receiveResult(capture.intent, Activity.RESULT_OK, null);

        // The crop screen receives that same camera URI.
        assertEquals(photo, started(edit, "com.android.camera.action.CROP").intent.getData());
    }

    @Test
    public void districtIsChosenOnTheServersWheelsAndSaved() throws Exception {
        server.login(ServerRule.STUDENT);
        EditDataActivity edit = openEditData(Screens.mineTab());

        Screens.tap(edit.findViewById(R.id.rl_set_district));
        // Keeps the last dialog fragment's dialog, as shown() in UpdateTest does.
        Dialog dialog = null;
        for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
            dialog = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : dialog;
        }
        // Province two rows below centre, then city one row below, must come to the server's 广东省
        // and 深圳市.
        turn(dialog.findViewById(R.id.id_province), 2);
        turn(dialog.findViewById(R.id.id_city), 1);
        Screens.tap(dialog.findViewById(R.id.tv_confirm));

        JsonObject account = account();
        // The account stores the names and cityId 302. The screen joins the names with two spaces,
        // and the preferences hold the city name and provinceId 3.
        assertEquals("广东省 深圳市", account.get("province").getAsString() + " " + account.get("city").getAsString());
        assertEquals(302, account.get("cityId").getAsInt());
        assertEquals("广东省  深圳市", Screens.text(edit, R.id.tv_district_value));
        assertEquals("深圳市", SharePreUtils.getsPreString(app, "cityName", ""));
        assertEquals(3, SharePreUtils.getSp(app).getInt("provinceId", 0));
    }

    private EditDataActivity openEditData(MineFragment mine) {
        return Screens.open(mine.getView().findViewById(R.id.rl_edit_data), EditDataActivity.class);
    }

    private JsonObject account() {
        return server.server.store().find("accounts", "phone", ServerRule.STUDENT);
    }

    /** A tap on the wheel, rows below its centre: the wheel turns there and reports the item. */
    private static void turn(WheelView wheel, int rows) {
        // The row height is taken as 18sp converted to pixels and multiplied by 2.4: at a scale of
        // 1 that is 43.2 px. Two rows therefore land 86.4 px below the centre.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics()) * 2.4f;
        float y = wheel.getHeight() / 2f + rows * row;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, y, 0));
        ServerRule.settle();
    }

    /** The image the view shows has the colour (RRGGBB, as near as a JPEG keeps it) at its centre. */
    private static void assertColour(int rgb, ImageView view) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Shifts 0, 8 and 16 compare the blue, green and red bytes, each within 16 to allow for
        // JPEG loss. For 0xFF0000, a red byte of 0xFC passes.
        int pixel = shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
        for (int shift = 0; shift < 24; shift += 8) {
            assertEquals(Integer.toHexString(pixel), rgb >> shift & 0xFF, pixel >> shift & 0xFF, 16);
        }
    }

    private static byte[] jpeg(Color color) throws IOException {
        // A solid 200 by 200 image in one colour, encoded as JPEG bytes.
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 200, 200);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", bytes);
        return bytes.toByteArray();
    }

    /** The screen last started for a result with this action (those started before it are passed). */
    private static ShadowActivity.IntentForResult started(Activity a, String action) {
        ShadowActivity.IntentForResult found = null;
        // Every queued start is removed. Of those, the earliest with the given action is returned,
        // and null if none matches.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            found = found == null && action.equals(next.intent.getAction()) ? next : found;
        }
        return found;
    }

    /** The system's answer to the last permission request, delivered as the system delivers it. */
    private static void answerPermissions(Activity a, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // Every requested permission gets the same answer.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, answer);
        Intent data = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        // The hidden Activity dispatch method is called with the names and results in an intent,
        // instead of calling onRequestPermissionsResult directly.
        ReflectionHelpers.callInstanceMethod(Activity.class, a, "dispatchRequestPermissionsResult",
                ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, data));
        ServerRule.settle();
    }
}
