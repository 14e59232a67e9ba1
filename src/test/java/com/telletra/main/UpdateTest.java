/*
 * Checks the app's update flow against the test server. A row added to the server's "versions"
 * table makes the main screen show an update dialog, and its buttons either close the dialog or
 * start UpdateService. The test then runs that service itself, waits for the server, and checks
 * the progress dialog, the install intent and the downloaded file. newer() must run first because
 * it sets main, which shown() reads. download() takes the next started service intent, so it must
 * come after the tap that starts the download.
 */
package com.telletra.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.google.gson.JsonParser;
import com.google.gson.JsonObject;
import com.telletra.common_library.service.UpdateService;
import com.telletra.main.activity.MainActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.zip.ZipFile;

/** A newer version on the server, its dialog, the download by UpdateService and the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Each test's server: helpers edit its store directly, and ServerRule.settle() is called after
     * every step that waits on it.
     */
    @Rule public ServerRule server = new ServerRule();
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void roomForTheDownload() {
        // Robolectric's StatFs knows no free space for a path unless it is registered. 10000
        // total, free and available blocks on the data directory give the download room.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 10000, 10000, 10000); // no SD card here
    }

    /** The last dialog fragment shown (the update and progress dialogs). */
    private Dialog shown() {
        // Stays null when no dialog fragment is present. A fragment that is not a dialog leaves
        // the earlier pick in place, so the last dialog wins.
        Dialog last = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            last = f instanceof DialogFragment ? ((DialogFragment) f).getDialog() : last;
        }
        return last;
    }

    /**
     * force 1 expects the hard-update layout alone and 0 the soft one. The version row is inserted
     * before the main screen starts, so the screen's first look at the server already sees version
     * 13.
     */
    private Dialog newer(int force) {
        server.server.store().insert("versions", (JsonObject) new JsonParser().parse(
                "{code: '13', name: '1.3.0', describe: '修复问题', force: " + force + ", file: 'oneforone-1.3.0.apk'}"));
        // This sets the field that shown() reads.
        main = Screens.main(false);
        Dialog dialog = shown();
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_buy_success)).getText().toString());
        assertEquals(force == 1 ? View.GONE : View.VISIBLE, dialog.findViewById(R.id.ll_soft_update).getVisibility());
        assertEquals(force == 1 ? View.VISIBLE : View.GONE, dialog.findViewById(R.id.rl_hard_update).getVisibility());
        return dialog;
    }

    /** Runs the service the dialog started; returns the package it downloaded. */
    private File download(boolean signedLikeTheApp) throws Exception {
        // getNextStartedService removes the intent it returns, so a later call returns null unless
        // another service was started.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), start.getComponent().getClassName());
        // The path is built from the intent's extras: an appname of X and a versionName of 1.3.0
        // give X + "V1.3.0.apk" in the files directory.
        File apk = new File(app.getFilesDir(), start.getStringExtra("appname") + "V" + start.getStringExtra("versionName") + ".apk");
        if (signedLikeTheApp) { // the platform's reading of a package signed like the installed app
            // The same Signature array goes on the installed package and on the archive info
            // registered for the download's path, so the two compare equal. Without this branch no
            // archive info exists for the file.
            Signature[] key = {new Signature("0a0b0c")};
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures = key;
            PackageInfo archive = new PackageInfo();
            archive.packageName = app.getPackageName();
            archive.signatures = key;
            shadowOf(app.getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        }
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, as the system would
        // for the first start.
        Robolectric.buildService(UpdateService.class, start).create().startCommand(0, 1);
        ServerRule.settle();
        return apk;
    }

    @Test
    public void cancelClosesTheDialog() {
        // A soft update (force 0) shows the cancel button.
        Dialog dialog = newer(0);
        Screens.tap(dialog.findViewById(R.id.rl_cancel));
        assertFalse(dialog.isShowing());
        // Cancelling must not have started UpdateService.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aForcedUpdateAsksAgainWhenDeniedThenDownloadsAndInstalls() throws Exception {
        Screens.tap(newer(1).findViewById(R.id.rl_hard_update));
        // The request code the activity used is handed back with a denial, as the system would
        // report a refusal.
        int asked = shadowOf(main).getLastRequestedPermission().requestCode;
        main.onRequestPermissionsResult(asked, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Screens.settle();
        assertEquals("开启权限后才能使用", ShadowToast.getTextOfLatestToast());
        // A forced update's dialog stays up after the refusal, so the user can tap again.
        assertTrue(shown().isShowing());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // shown() is read again because the dialog on screen after the denial is the one to tap.
        Screens.tap(shown().findViewById(R.id.rl_hard_update));
        // After the tap the latest dialog fragment is the progress dialog.
        Dialog progress = shown();
        File apk = download(true);
        // A finished download leaves the bar at 100 and closes the progress dialog.
        assertEquals(100, ((NumberProgressBar) progress.findViewById(R.id.pb_progressbar)).getProgress());
        assertFalse(progress.isShowing());
        Intent install = shadowOf(app).getNextStartedActivity();
        // The installer is reached by viewing the file with the APK MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(apk.getName()));
        // The download is a zip whose version.properties carries versionCode=13, which shows it is
        // the server's version-13 package.
        try (ZipFile zip = new ZipFile(apk)) { // the server's package of version 13
            assertTrue(new String(zip.getInputStream(zip.getEntry("version.properties")).readAllBytes()).contains("versionCode=13"));
        }
    }

    @Test
    public void aPackageNotSignedLikeTheAppIsNotInstalled() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.tap(newer(0).findViewById(R.id.rl_confirm));
        Dialog progress = shown();
        // The file downloads with content. Without matching archive info, the tip shows the
        // failure text and no installer starts.
        assertTrue(Files.size(download(false).toPath()) > 0);
        assertEquals("下载失败!", ((TextView) progress.findViewById(R.id.tv_tip)).getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
