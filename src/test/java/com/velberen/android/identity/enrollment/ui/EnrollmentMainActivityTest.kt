package com.velberen.android.identity.enrollment.ui

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EnrollmentMainActivityTest {

    /** The enrollment screen, started from its manifest entry, comes up. */
    @Test
    fun startsFromItsManifestEntry() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent().setComponent(ComponentName(app, EnrollmentMainActivity::class.java))
        // resolveActivity returns null unless the manifest declares the activity under this exact
        // class name.
        assertEquals(EnrollmentMainActivity::class.java.name, app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name)

        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(EnrollmentMainActivity::class.java, intent).setup().get()

        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
    }
}
