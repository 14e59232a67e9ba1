/*
 * Starts SplashActivity with a stored session for each role and checks where it lands:
 * MainActivity for the student, TeacherSchedulerActivity for the teacher. ServerRule.settle() lets
 * the splash screen's work finish before Screens.open reads the next started intent, builds that
 * activity and checks it is not finishing.
 */
package com.telletra.main;

import static org.junit.Assert.assertFalse;

import com.telletra.main.activity.MainActivity;
import com.telletra.main.activity.SplashActivity;
import com.telletra.main.activity.TeacherSchedulerActivity;
import com.telletra.oneforone.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start with a session lands by role. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule public ServerRule server = new ServerRule();

    @Test
    public void studentLandsOnMain() throws Exception {
        server.login(ServerRule.STUDENT);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.settle();
        assertFalse(Screens.open(MainActivity.class).isFinishing());
    }

    @Test
    public void teacherLandsOnTheSchedule() throws Exception {
        server.login(ServerRule.TEACHER);
        Robolectric.buildActivity(SplashActivity.class).setup();
        ServerRule.settle();
        assertFalse(Screens.open(TeacherSchedulerActivity.class).isFinishing());
    }
}
