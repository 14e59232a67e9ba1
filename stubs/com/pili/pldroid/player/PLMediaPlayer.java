/*
 * Stand-in for PLDroid player's PLMediaPlayer (Qiniu's player is not served). A player here is a
 * renderer without a picture: prepareAsync fetches the media file named by setDataSource on a
 * thread of its own and reads its length from the file (an MP4's movie header, "mvhd"); a file
 * whose length it cannot read plays for FIXED_DURATION. Playing runs on the main looper's clock
 * (SystemClock.uptimeMillis, a Handler on the main looper), so position, duration, seek and speed
 * follow that clock and the listeners (prepared, info, buffering, completion, error) are called
 * on the main thread.
 */
package com.pili.pldroid.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.ByteBuffer;

public class PLMediaPlayer {
    /** Length in ms of a media file whose length cannot be read. */
    public static final long FIXED_DURATION = 60_000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AVOptions options;
    private PLOnPreparedListener onPrepared;
    private PLOnCompletionListener onCompletion;
    private PLOnErrorListener onError;
    private PLOnInfoListener onInfo;
    private PLOnBufferingUpdateListener onBuffering;
    private String source;
    private SurfaceHolder display;
    private boolean looping;
    /** Counts prepares; a fetch that finishes after a newer prepare, stop or release is dropped. */
    private int generation;
    private boolean prepared;
    private boolean playing;
    private boolean rendered;
    private long duration;
    /** Position at baseTime; while playing the position grows from it at speed. */
    private long basePosition;
    private long baseTime;
    private double speed = 1.0;
    private final Runnable complete = this::complete;

    public PLMediaPlayer(Context context, AVOptions options) {
        this.options = options == null ? new AVOptions() : options;
    }

    public void setOnPreparedListener(PLOnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        onCompletion = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        onError = listener;
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        onInfo = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        onBuffering = listener;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setWakeMode(Context context, int mode) {
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.trim().isEmpty()) {
            throw new IOException("no data source");
        }
        source = path.trim();
    }

    /** Fetches the file on a thread of its own; prepared (or error) arrives on the main thread. */
    public void prepareAsync() {
        if (source == null) {
            throw new IllegalStateException("setDataSource first");
        }
        final int run = ++generation;
        final String path = source;
        final long begin = System.currentTimeMillis();
        Thread loader = new Thread(() -> {
            int tries = 1 + Math.max(0, options.getInteger(AVOptions.KEY_OPEN_RETRY_TIMES, 0));
            int error = PLOnErrorListener.ERROR_CODE_IO_ERROR;
            for (int i = 0; i < tries; i++) {
                try {
                    long length = lengthOf(read(path));
                    handler.post(() -> prepared(run, length, (int) (System.currentTimeMillis() - begin)));
                    return;
                } catch (RefusedException e) {
                    error = PLOnErrorListener.ERROR_CODE_OPEN_FAILED;
                    break;
                } catch (IOException e) {
                    error = PLOnErrorListener.ERROR_CODE_IO_ERROR;
                }
            }
            final int code = error;
            handler.post(() -> {
                if (run == generation && onError != null) {
                    onError.onError(code);
                }
            });
        }, "PLMediaPlayer");
        loader.setDaemon(true);
        loader.start();
    }

    private void prepared(int run, long length, int time) {
        if (run != generation) {
            return;
        }
        prepared = true;
        duration = length;
        basePosition = 0;
        if (onBuffering != null) {
            onBuffering.onBufferingUpdate(100);
        }
        if (onPrepared != null) {
            onPrepared.onPrepared(time);
        }
    }

    public void start() {
        if (!prepared || playing) {
            return;
        }
        if (basePosition >= duration) {
            basePosition = 0;
        }
        playing = true;
        baseTime = SystemClock.uptimeMillis();
        schedule();
        if (!rendered) {
            rendered = true;
            info(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START);
        }
    }

    public void pause() {
        if (playing) {
            basePosition = getCurrentPosition();
            playing = false;
            handler.removeCallbacks(complete);
        }
    }

    public void stop() {
        pause();
        generation++;
        prepared = false;
        rendered = false;
        basePosition = 0;
    }

    public void release() {
        stop();
        handler.removeCallbacksAndMessages(null);
        onPrepared = null;
        onCompletion = null;
        onError = null;
        onInfo = null;
        onBuffering = null;
        display = null;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getDuration() {
        return prepared ? duration : 0;
    }

    public long getCurrentPosition() {
        if (!prepared) {
            return 0;
        }
        if (!playing) {
            return basePosition;
        }
        long position = basePosition + (long) ((SystemClock.uptimeMillis() - baseTime) * speed);
        return Math.min(position, duration);
    }

    /** Moves to ms (kept within the media); the player buffers there, then goes on as it was. */
    public void seekTo(long ms) {
        if (!prepared) {
            if (onError != null) {
                onError.onError(PLOnErrorListener.ERROR_CODE_SEEK_FAILED);
            }
            return;
        }
        basePosition = Math.max(0, Math.min(ms, duration));
        baseTime = SystemClock.uptimeMillis();
        schedule();
        info(PLOnInfoListener.MEDIA_INFO_BUFFERING_START);
        info(PLOnInfoListener.MEDIA_INFO_BUFFERING_END);
    }

    /** speed is a fraction: the numerator in the high 16 bits, the denominator in the low 16. */
    public void setPlaySpeed(int speed) {
        int numerator = speed >>> 16;
        int denominator = speed & 0xffff;
        if (numerator == 0 || denominator == 0) {
            return;
        }
        basePosition = getCurrentPosition();
        baseTime = SystemClock.uptimeMillis();
        this.speed = (double) numerator / denominator;
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(complete);
        if (playing) {
            handler.postDelayed(complete, (long) Math.ceil((duration - basePosition) / speed));
        }
    }

    private void complete() {
        basePosition = duration;
        playing = false;
        if (looping) {
            start();
        } else if (onCompletion != null) {
            onCompletion.onCompletion();
        }
    }

    private void info(int what) {
        handler.post(() -> {
            if (onInfo != null) {
                onInfo.onInfo(what, 0);
            }
        });
    }

    /** A refusal by the server (an HTTP error status): trying again does not help. */
    private static class RefusedException extends IOException {
        RefusedException(String message) {
            super(message);
        }
    }

    private byte[] read(String path) throws IOException {
        InputStream in;
        if (path.contains("://")) {
            URLConnection connection = new URL(path).openConnection();
            int timeout = options.getInteger(AVOptions.KEY_PREPARE_TIMEOUT, 10_000);
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (connection instanceof HttpURLConnection) {
                int status = ((HttpURLConnection) connection).getResponseCode();
                if (status >= 400) {
                    throw new RefusedException("HTTP " + status + " for " + path);
                }
            }
            in = connection.getInputStream();
        } else {
            in = new FileInputStream(path);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The length in ms from the movie header of an MP4 file, or FIXED_DURATION. */
    static long lengthOf(byte[] file) {
        ByteBuffer moov = box(ByteBuffer.wrap(file), "moov");
        ByteBuffer mvhd = moov == null ? null : box(moov, "mvhd");
        if (mvhd == null || mvhd.remaining() < 4) {
            return FIXED_DURATION;
        }
        int version = mvhd.get() & 0xff;
        mvhd.position(mvhd.position() + 3 + (version == 1 ? 16 : 8));
        if (mvhd.remaining() < (version == 1 ? 12 : 8)) {
            return FIXED_DURATION;
        }
        long timescale = mvhd.getInt() & 0xffffffffL;
        long units = version == 1 ? mvhd.getLong() : mvhd.getInt() & 0xffffffffL;
        return timescale == 0 || units <= 0 ? FIXED_DURATION : units * 1000 / timescale;
    }

    /** The body of the first box of that type among the boxes in data, or null. */
    private static ByteBuffer box(ByteBuffer data, String type) {
        ByteBuffer in = data.slice();
        while (in.remaining() >= 8) {
            int start = in.position();
            long size = in.getInt() & 0xffffffffL;
            byte[] name = new byte[4];
            in.get(name);
            int header = 8;
            if (size == 1 && in.remaining() >= 8) {
                size = in.getLong();
                header = 16;
            } else if (size == 0) {
                size = in.limit() - start;
            }
            if (size < header || start + size > in.limit()) {
                return null;
            }
            if (type.equals(new String(name, java.nio.charset.StandardCharsets.US_ASCII))) {
                ByteBuffer body = in.duplicate();
                body.position(start + header);
                body.limit((int) (start + size));
                return body.slice();
            }
            in.position((int) (start + size));
        }
        return null;
    }
}
