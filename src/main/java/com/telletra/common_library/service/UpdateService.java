/*
 * Downloads an update APK in the background, reports progress over EventBus and, once the file
 * passes a size and signature check, opens the system installer. onCreate injects appService
 * through ARouter; each start reads the app name, URL and version from the intent, prepares a
 * notification object and launches UpdateThread. The task's worker step calls downloadUpdateFile,
 * which must call MemoryAvailable before writing because that call picks the storage location and
 * creates updateFile. onPostExecute then turns the returned code into an install intent or an
 * EventBus failure message and stops the service.
 */
package com.telletra.common_library.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.telletra.common_library.R;
import com.telletra.common_library.base.BaseApplication;
import com.telletra.common_library.inter.AppService;
import com.telletra.common_library.utils.AppUtil;
import com.telletra.common_library.utils.EventUtils;
import com.telletra.common_library.utils.MemoryStatusUtils;
import com.telletra.common_library.utils.ToastUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 在线更新
 */

@SuppressWarnings("ALL")
public class UpdateService extends Service {

    /**
     * Result codes passed from downloadUpdateFile to onPostExecute; DOWNLOAD_FAIL covers network,
     * IO and signature failures alike.
     */
    private static final int DOWNLOAD_COMPLETE = 1;
    private static final int DOWNLOAD_NOMEMORY = -1;
    private static final int DOWNLOAD_FAIL = -2;
    /**
     * Each constant is an upper bound for a unit in getSize: below SIZE_BT sizes print in B, below
     * SIZE_KB in KB, and below SIZE_MB in MB.
     */
    private static final float SIZE_BT = 1024;
    private static final float SIZE_KB = 1024 * 1024;
    private static final float SIZE_MB = 1024 * 1024 * 1024;
    /**
     * Chooses which EventBus event classes receive progress and failure messages: the home
     * variants when true, the settings variants otherwise.
     */
    private boolean isFromHome;
    private String appName = null;
    private String appUrl = null;
    private String versionName;
    private File updateDir = null;
    /**
     * Set by createFile during the space check and null until then; onPostExecute reads it to
     * build the install URI.
     */
    private File updateFile = null;
    private Notification updateNotification = null;
    private Intent updateIntent = null;
    private PendingIntent updatePendingIntent = null;
    /**
     * Kept as a field so the finally block in downloadUpdateFile can close it whichever way the
     * method exits.
     */
    private FileOutputStream fos;
    /**
     * Filled by ARouter.inject in onCreate; its application id is passed to AppUtil.getUriForFile
     * when the install URI is built.
     */
    @Autowired
    AppService appService;

    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service; binding returns no binder.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any download completes, since onPostExecute dereferences appService.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try {
            // Callers must supply the extras under the keys isFromHome, appname, appurl and
            // versionName; missing names show as null in the labels, and a missing appurl makes
            // the download fail.
            isFromHome = intent.getBooleanExtra("isFromHome", false);
            appName = intent.getStringExtra("appname");
            appUrl = intent.getStringExtra("appurl");
            versionName = intent.getStringExtra("versionName");
            updateNotification = new Notification();
            updateNotification.icon = R.drawable.ic_launcher;
            updateNotification.tickerText = "正在下载 " + appName + "V" + versionName;
            updateNotification.when = System.currentTimeMillis();
            updateIntent = new Intent(this, BaseApplication.class);
            updatePendingIntent = PendingIntent.getActivity(this, 0,
                    updateIntent, 0);
            updateNotification.contentIntent = updatePendingIntent;
            updateNotification.contentIntent.cancel();
            updateNotification.contentView = new RemoteViews(getPackageName(),
                    R.layout.common_download_notification);

            updateNotification.contentView.setTextViewText(
                    R.id.download_notice_name_tv, appName + "V" + versionName + " 正在下载");
            updateNotification.contentView.setTextViewText(
                    R.id.download_notice_speed_tv, "0MB (0%)");
            // Runs the download off the main thread; each start command launches its own task.
            new UpdateThread().execute();
        } catch (NullPointerException e) {
            e.printStackTrace();
            ToastUtils.showToast("更新版本出错，请重试一次");
        }
    }

    private int downloadUpdateFile(String curl) {
        // Stays -1 unless the server answers 200; OkHttp also reports -1 when the length is
        // unknown.
        int fileSize = -1;
        InputStream is = null;
        try {
            URL url = new URL(curl);
            OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
                    .connectTimeout(3, TimeUnit.SECONDS)
                    .build();
            Request.Builder builder = new Request.Builder();
            Request request = builder
                    .url(url)
                    .build();
            Call call = okHttpClient.newCall(request);
            Response response = call.execute();
            if (response.code() == HttpURLConnection.HTTP_OK) {
                fileSize = (int) response.body().contentLength();

            }
            // Example: a fileSize of 5 MB needs more than 6 MB free, while -1 needs more than
            // 1048575 bytes.
            if (MemoryAvailable(fileSize)) {
                is = response.body().byteStream();
            } else {
                // Closing the body releases the connection when there is no room.
                response.body().close();
                return DOWNLOAD_NOMEMORY;
            }
            if (null != is) {
                // Opened in overwrite mode, so the file holds only this download's bytes.
                fos = new FileOutputStream(updateFile, false);

                // 每次读4KB数据,每次数据增量的更新，通过EventBus发送
                byte[] tmpByte = new byte[4 * 1024];
                int length = 0;
                long tmpLength = 0;
                // Progress is posted after every chunk; because each read returns at most 4096
                // bytes, a 10 MB file posts at least 2560 events.
                while ((length = is.read(tmpByte)) > 0) {
                    fos.write(tmpByte, 0, length);
                    tmpLength += length;
                    if (isFromHome) {
                        EventBus.getDefault().post(new EventUtils.onClickHomeUpdate(tmpLength, fileSize, getMsgSpeed(tmpLength, fileSize)));
                    } else {
                        EventBus.getDefault().post(new EventUtils.onClickSettingUpdate(tmpLength, fileSize, getMsgSpeed(tmpLength, fileSize)));
                    }
                }

                // 清除缓冲并关闭
                fos.flush();
                // Succeeds only if no more bytes arrived than announced and the APK is signed like
                // the installed app. With fileSize -1 the length is unknown, so only the signature
                // is checked.
                if ((fileSize < 0 || tmpLength <= fileSize) && hasSameSignature(updateFile)) {
                    return DOWNLOAD_COMPLETE;
                } else {
                    return DOWNLOAD_FAIL;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return DOWNLOAD_FAIL;
        } finally {
            try {
                if (null != fos) {
                    fos.close();
                }
                if (null != is) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only when the body stream stayed null.
        return DOWNLOAD_FAIL;
    }

    /**
     * Returns true only when the APK parses, carries at least one signature, and its signature
     * array equals the installed package's array element by element in the same order; a
     * NameNotFoundException gives false.
     */
    private boolean hasSameSignature(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads the stream in 1 KB chunks until the end of the stream, closes it, and decodes the
     * bytes with the platform default charset.
     */
    private static String getStringFromInputStream(InputStream inputStream)
            throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int length;
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        inputStream.close();
        String result = outputStream.toString();
        outputStream.close();
        return result;
    }

    /**
     * As a side effect, when there is enough space it also picks the directory and recreates
     * updateFile; external storage is preferred, and internal storage is the fallback when
     * external storage is missing or too small.
     */
    private boolean MemoryAvailable(long fileSize) {
        boolean hasEnoughSpace = false;
        // 预留1MB余量
        fileSize += 1024 * 1024;

        if (MemoryStatusUtils.externalMemoryAvailable()) {
            hasEnoughSpace = MemoryStatusUtils.getAvailableExternalMemorySize() > fileSize;
            if (hasEnoughSpace) {
                createFile(true);
            } else {
                hasEnoughSpace = MemoryStatusUtils.getAvailableInternalMemorySize() > fileSize;
                if (hasEnoughSpace) {
                    createFile(false);
                }
            }
        } else {
            hasEnoughSpace = MemoryStatusUtils.getAvailableInternalMemorySize() > fileSize;
            if (hasEnoughSpace) {
                createFile(false);
            }
        }
        return hasEnoughSpace;
    }

    /**
     * 获取已下载的数据的文件大小
     *
     * @param downloadsize 下载的文件大小
     * @param filesize     总文件的大小
     * @return 文件的格式例如 1.5MB/2.5MB
     * <p>
     * 小于1M的话返回kb为单位，小于1G的话返回M为单位
     */
    public static String getMsgSpeed(long downloadsize, long filesize) {
        // Example: 1536 and 2621440 give 1.5KB/2.5MB with a trailing space; an unknown total of -1
        // gives 1.5KB/ and a space, because getSize returns an empty string.
        StringBuffer mstring = new StringBuffer();
        mstring.append(getSize(downloadsize)).append("/")
                .append(getSize(filesize)).append(" ");
        return mstring.toString();
    }

    public static String getSize(long size) {
        // Rounds to one decimal: 1536 becomes 15 tenths and shows as 1.5KB, while 512 shows as
        // 512.0B. Negative sizes and sizes of 1 GB or more fall through to an empty string.
        if (size >= 0 && size < SIZE_BT) {
            double i = (Math.round(size * 10)) / 10.0;
            return i + "B";
        } else if (size >= SIZE_BT && size < SIZE_KB) {
            double i = (Math.round((size / SIZE_BT) * 10)) / 10.0;
            return i + "KB";
        } else if (size >= SIZE_KB && size < SIZE_MB) {
            double i = (Math.round((size / SIZE_KB) * 10)) / 10.0;
            return i + "MB";
        } else {
            return "";
        }
    }

    /**
     * 获取当前下载的百分比
     *
     * @param downloadsize
     * @param filesize
     * @return
     */
    public static String getPercentSize(long downloadsize, long filesize) {
        // A zero total leaves (0.0%) and avoids dividing by zero; 512 of 2048 gives (25.0%).
        String usePercent = "0.0";
        if (filesize != 0) {
            DecimalFormat df = new DecimalFormat("0.0");
            usePercent = df.format((double) downloadsize / (double) filesize * 100.0);
        }
        return "(" + usePercent + "%)";
    }

    private void createFile(boolean isExternal) {
        if (isExternal) {
            // 如果外部存储可用，将文件存在目录MyTempOneForOne里面。
            updateDir = new File(Environment.getExternalStorageDirectory(),
                    "MyTempOneForOne");
        } else {
            updateDir = this.getFilesDir();
        }
        // Naming example: appname Demo and version 1.2 give DemoV1.2.apk.
        updateFile = new File(updateDir.getPath(), appName + "V" + versionName + ".apk");
        if (!updateDir.exists()) {
            updateDir.mkdirs();
        }
        if (!updateFile.exists()) {

            try {
                updateFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // An existing file is deleted and recreated so no old bytes remain; createNewFile
            // failures are only logged.
            updateFile.delete();
            try {
                updateFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * doInBackground runs the download on a worker thread, and onPostExecute handles its result on
     * the main thread.
     */
    class UpdateThread extends AsyncTask<Void, Void, Integer> {
        @Override
        protected Integer doInBackground(Void... params) {
            return downloadUpdateFile(appUrl);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            // The boxed Integer is unboxed for each comparison with the int codes.
            if (result == DOWNLOAD_COMPLETE) {
                Log.d("update", "下载成功");
                // Grants the owner read-write and everyone else read access to the APK; a failure
                // is only logged.
                String command = "chmod 644" + " " + updateFile.getPath();
                Runtime runtime = Runtime.getRuntime();
                try {
                    runtime.exec(command);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Uri data = AppUtil.getUriForFile(UpdateService.this, updateFile, (appService.getApplicationId()));

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // NEW_TASK is required because the installer is started from a service context
                // rather than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(data, "application/vnd.android.package-archive");
                updatePendingIntent = PendingIntent.getActivity(
                        UpdateService.this, 0, intent, 0);
                updateNotification.contentIntent = updatePendingIntent;
                updateNotification.contentView.setTextViewText(
                        R.id.download_notice_speed_tv,
                        getString(R.string.update_notice_finish));
                updateNotification.contentView.setTextViewText(
                        R.id.download_notice_name_tv, appName + "V" + versionName);
                updateNotification.tickerText = appName + "V" + versionName + "下载完成";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                startActivity(intent);
                stopSelf();
            } else if (result == DOWNLOAD_NOMEMORY) {
                updateNotification.tickerText = appName + "V" + versionName + "下载失败";
                updateNotification.when = System.currentTimeMillis();
                updateNotification.contentView.setTextViewText(
                        R.id.download_notice_speed_tv,
                        getString(R.string.update_notice_nomemory));
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                // Stops the service, then posts a no-space message to the home or settings event
                // class chosen by isFromHome.
                stopSelf();
                if (isFromHome) {
                    EventBus.getDefault().post(new EventUtils.onHomeShowUpdateMessage("内存不足，下载失败！"));
                } else {
                    EventBus.getDefault().post(new EventUtils.onShowUpdateMessage("内存不足，下载失败！"));
                }
            } else if (result == DOWNLOAD_FAIL) {
                updateNotification.tickerText = appName + "V" + versionName + "下载失败";
                updateNotification.when = System.currentTimeMillis();

                updateNotification.contentView.setTextViewText(
                        R.id.download_notice_speed_tv,
                        getString(R.string.update_notice_error));
                updateNotification.flags |= Notification.FLAG_AUTO_CANCEL;
                updateNotification.defaults = Notification.DEFAULT_SOUND;
                // Same as the no-space branch, but with a generic failure message.
                stopSelf();
                if (isFromHome) {
                    EventBus.getDefault().post(new EventUtils.onHomeShowUpdateMessage("下载失败!"));
                } else {
                    EventBus.getDefault().post(new EventUtils.onShowUpdateMessage("下载失败!"));
                }
            }
        }
    }
}
