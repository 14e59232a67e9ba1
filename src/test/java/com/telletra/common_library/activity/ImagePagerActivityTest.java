/*
 * Starts ImagePagerActivity with a "url" extra on localhost and calls ServerRule.settle() before
 * any checks. It then checks that the ImageView holds a drawable and that the loading view is
 * GONE. It then sends a down and an up event at the same spot and checks that the activity is
 * finishing.
 */
package com.telletra.common_library.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.telletra.common_library.R;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The picture of the "url" extra, shown by Universal-Image-Loader; a tap closes it. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerActivityTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsThePictureAndClosesOnATap() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putExtra("url", "http://localhost:8089/img/banner_teacher.png");
        // setup() runs the activity through create, start, resume and into the visible state
        // before any check.
        ImagePagerActivity pager = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        ServerRule.settle();
        ImageView image = pager.findViewById(R.id.image);
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, pager.findViewById(R.id.loading).getVisibility());

        long now = SystemClock.uptimeMillis();
        // Both events share one down time, and the up comes 50 ms later at the same point, so the
        // view gets a short tap rather than a long press.
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // Advances the paused main looper's clock by one second and runs everything due in that
        // time, so a close that is posted or delayed also counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(pager.isFinishing());
    }
}
