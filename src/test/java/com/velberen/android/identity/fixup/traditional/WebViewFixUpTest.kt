package com.velberen.android.identity.fixup.traditional

import android.app.Application
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.createFixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseActivity
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraphImpl
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewEvents
import com.velberen.android.identity.flexiblefixup.webview.JSBridgeJsonDeserializer
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.defaultTheme
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A flexible fix-up done in the web view (fraud, last name, mobile number), its handler built as
 * the identity SDK builds it (createWebViewFixUpHandler): the handler keeps the caller under an id
 * and builds its screen's intent, whose extra name is an emptied table's text, so the screen never
 * starts and the caller hears no result (the fix-up manager would count it as not executed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewFixUpTest {

    @Test
    fun theFraudFixUpStopsAtItsScreensHiddenExtraName() {
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = defaultDispatchers()
        // The device-info supplier throws if it is ever called, so a read of it would show up as
        // the failure instead of the intent building.
        val webViewGraph = FixupWebViewBaseGraphImpl(
            NoOpIdentityLogger(), dispatchers, GravityThemeRepo(dispatchers, GravityTheme.defaultTheme) { false },
            { }, NoOpIdentityAnalyticsHandler(), { IdentitySession(sessionId = "s-1") }, { "" },
            JSBridgeJsonDeserializer, { error("no device info here") }, FixupWebViewEvents(), createFixUpCallbackRepository(),
        )
        // The handler comes from the traditional fix-up graph on the web-view graph, the same path
        // the SDK builds it through.
        val handler = TraditionalFixUpGraphImpl(TraditionalFixUpParams(app, webViewGraph)).getHandler()

        // handle suspends, so it runs under runBlocking; whatever it throws is kept for the checks
        // below.
        val failure = runCatching { runBlocking { handler.handle(FixUp(FixUpType.FRAUD, "https://127.0.0.1/fixup", false)) } }.exceptionOrNull()

        // The frames of the failure and all its causes, since the stop may be wrapped.
        val frames = generateSequence(failure) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()
        // The stop must be in the screen's Args.createIntent, before any intent exists to start.
        assertTrue("$failure", frames.any { it.className == FixupWebViewBaseActivity.Args::class.java.name && it.methodName == "createIntent" })
        // Nothing was started, so the web-view screen never opened.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
