package com.velberen.android.identity.govid.ui

import android.app.Application
import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.extensions.internal.coroutines.CoroutineScoper
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.defaultTheme
import com.velberen.android.identity.logging.IdentityLogger
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.annotation.Config

/**
 * The gov-ID capture as the SDK starts it (GovIdSdkImpl builds the UI SDK this way, then sets the
 * result callback): the UI SDK builds the capture graph on the app's data layer and handlers, and
 * the capture's start stops at the funnel's start page, whose name is hidden (no piece holds it),
 * before the initiate screen is started (the landing and document camera screens follow it, the
 * camera's extras' names hidden too).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GovIdCaptureTest {

    // The data layer the app hands in (the core SDK stops as it is built, see README).
    private val dataLayer = Proxy.newProxyInstance(DataLayer::class.java.classLoader, arrayOf(DataLayer::class.java)) { self, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(self)
            "equals" -> self === args?.get(0)
            else -> null
        }
    } as DataLayer

    /**
     * Every analytic the capture tracks lands here; the start stops before any is sent.
     */
    private val tracked = mutableListOf<IdentityAnalytic>()

    @Test
    fun captureStartsOnTheAppsDataLayerAndStopsAtTheFunnelPage() {
        val app = RuntimeEnvironment.getApplication()
        // A single dispatchers instance is shared by the UI SDK and its theme repo.
        val dispatchers = defaultDispatchers()
        // Building the UI SDK sets the shared Graph.graph, which is checked next.
        GovIdUiSdk.Builder()
            .context(app)
            .dataLayer(dataLayer)
            .logger(object : IdentityLogger { override fun log(message: String, error: Throwable?, level: Int) = Unit })
            .analyticsHandler(object : IdentityAnalyticsHandler { override fun track(analytic: IdentityAnalytic) { tracked += analytic } })
            .scoper(CoroutineScoper(Dispatchers.Unconfined))
            .dispatchers(dispatchers)
            .gravityThemeRepo(GravityThemeRepo(dispatchers, GravityTheme.defaultTheme) { false })
            .sharedPreferences(app.getSharedPreferences("govid", Context.MODE_PRIVATE))
            .build()
        // The capture graph holds the very data layer the app handed in, not a copy.
        assertSame(dataLayer, Graph.graph.dataLayer)

        try {
            // Setting the result callback starts the capture; returning normally would mean the
            // start page was named.
            GovIdUiSdk.setResultCallback { }
            fail("the funnel's start page was named")
        } catch (e: IllegalStateException) {
            // The stop must be in the funnel page's start, before anything is tracked or started.
            assertTrue(e.stackTrace.any { it.className.endsWith("AnalyticConstants\$Funnel\$Page") && it.methodName == "start" })
        }
        assertTrue(tracked.isEmpty())
        // The initiate screen was never started.
        assertNull(Shadows.shadowOf(app).nextStartedActivity)
    }
}
