package com.velberen.analytics

import android.app.Application
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The OneAnalytics handler: tracking the life cycle needs the application, and building the
 * handler reads its settings' fallback names from the obfuscator's emptied table, so it stops
 * there, before any event is spooled or sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OneAnalyticsHandlerTest {

    @Test
    fun lifecycleTrackingNeedsTheApplicationAndSetupStopsAtTheHiddenNames() {
        val app = RuntimeEnvironment.getApplication()
        val stack = OkHttp3NetworkStack(OkHttpClient(), false)
        val settings = AnalyticsSettings(appId = "app", appVersion = "1.0")

        // With a null second argument and background tracking asked for, construction is refused
        // at once.
        val refused = assertThrows(IllegalStateException::class.java) {
            OneAnalyticsHandler(AnalyticsClient(app, null, stack, settings), background = true)
        }
        // The message is compared word for word, so any rewording of it fails this test.
        assertEquals(
            "An application and application version must be provided in the analytic client in order to track life cycle",
            refused.message
        )

        // Passing the application as the second argument gets past the life-cycle check.
        // Construction then fails on an array index instead, so the check is shown to be the only
        // thing stopping the first call.
        assertThrows(ArrayIndexOutOfBoundsException::class.java) {
            OneAnalyticsHandler(AnalyticsClient(app, app, stack, settings), 1, 0)
        }
    }
}
