package com.velberen.android.identity.fixup.autolinking

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingMainActivity
import com.velberen.android.identity.fixup.autolinking.base.ComposeInformationDialog
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.createFixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraphImpl
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewEvents
import com.velberen.android.identity.flexiblefixup.webview.JSBridgeJsonDeserializer
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.defaultTheme
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.gravity.compose.theme.GravityTheme as ComposeGravityTheme
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The auto-linking fix-up as the identity SDK builds it: its handler registers the caller and opens
 * the auto-linking screens, whose navigation host starts on the landing screen built by the graph's
 * fragment factory; the landing view model, built by its own factory, stops at the MVI base's log
 * line, an emptied table's text (the code's own behaviour), before the caller hears a result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutolinkingFixUpTest {

    @Test
    fun theFixUpOpensTheLandingScreenUpToItsViewModelsHiddenLogText() {
        val app = RuntimeEnvironment.getApplication()
        val handler = autolinkingHandler(app)
        val results = mutableListOf<FixUpResult>()

        handler.handleFixUp(FixUp(FixUpType.AUTOLINK, "https://127.0.0.1/fixup", false)) { results += it }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(AutolinkingMainActivity::class.java.name, started.component!!.className)
        val failure = runCatching { Robolectric.buildActivity(AutolinkingMainActivity::class.java, started).setup() }.exceptionOrNull()

        val trace = generateSequence(failure) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        assertTrue("$failure", trace.any { it.className == LandingScreenDispatcherFactory::class.java.name })
        assertTrue("$failure", trace.any { it.methodName == "attachLogging" })
        assertEquals(emptyList<FixUpResult>(), results)
        // The failure left the screen's next steps on the main looper: run them (the first stops again
        // at the same text), so no dispatch stays pending on Compose's frame clock, which later tests
        // in the same JVM share.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The flow's information dialog says it was dismissed only when the user dismisses it. (Its text
     * stops at the description's separator, an emptied table's text: the code's own behaviour.)
     */
    @Test
    fun theInformationDialogReportsADismissalOnlyWhenTheUserDismissesIt() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var dismissals = 0
        activity.setContent {
            ComposeGravityTheme {
                ComposeInformationDialog(title = "Number saved", message = "Done", primaryButtonText = "OK", primaryOnClick = {}, onDismiss = { dismissals++ })
            }
        }
        val failure = runCatching { shadowOf(Looper.getMainLooper()).idle() }.exceptionOrNull()
        assertTrue("$failure", failure!!.stackTrace.any { it.methodName == "splitAnnotatedString" })
        assertEquals(0, dismissals)

        ShadowDialog.getLatestDialog().onBackPressed()
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, dismissals)
    }
}

/** The auto-linking fix-up handler as the identity SDK builds it (EditContactPointsTest uses it too). */
internal fun autolinkingHandler(app: Application): AutolinkingFixUpHandlerImpl {
    val dispatchers = defaultDispatchers()
    val webViewGraph = FixupWebViewBaseGraphImpl(
        NoOpIdentityLogger(), dispatchers, GravityThemeRepo(dispatchers, GravityTheme.defaultTheme) { false },
        { }, NoOpIdentityAnalyticsHandler(), { IdentitySession(sessionId = "s-1") }, { "" },
        JSBridgeJsonDeserializer, { error("no device info here") }, FixupWebViewEvents(), createFixUpCallbackRepository(),
    )
    return AutolinkingFixUpHandlerBuilder()
        .setContext(app)
        .setKeepAlive(NoOpKeepAlive())
        .setNetworkStack(OkHttp3NetworkStack(OkHttpClient(), false))
        .setLabel("http://127.0.0.1/")
        .setGraph(webViewGraph)
        .setTag("client")
        .setAnalyticsProvider { error("no analytics here") }
        .build() as AutolinkingFixUpHandlerImpl
}
