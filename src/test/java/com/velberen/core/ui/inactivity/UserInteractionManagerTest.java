package com.velberen.core.ui.inactivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** The inactivity timer schedules nothing without a session and fires the timeout once its time has passed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserInteractionManagerTest {

    @Test
    public void timesOutOnlyAfterTheInactivityPeriod() {
        UserInteractionManager manager = UserInteractionManager.getInstance(RuntimeEnvironment.getApplication());
        manager.startTimer();
        manager.resetTimer();
        manager.rescheduleTimer();
        // No session: nothing is scheduled while time is left.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());

        // Eleven minutes passes the ten-minute period with a minute to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        manager.rescheduleTimer();
        // The ten minutes have passed: the timeout is posted at once, session or not.
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
        // Running the posted timeout leaves nothing further due at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }
}
