package com.velberen.android.identity.fixup.autolinking

import android.app.Application
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingMainActivity
import com.velberen.android.identity.fixup.autolinking.ui.editemail.EditEmailFragment
import com.velberen.android.identity.fixup.autolinking.ui.editphone.EditPhoneFragment
import com.velberen.android.identity.fixup.autolinking.validator.EmailValidator
import com.velberen.android.identity.flexiblefixup.FixUp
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
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The auto-linking edit screens as the flow opens them: the fix-up built as the identity SDK builds
 * it starts the auto-linking screens (whose landing view model stops at the MVI base's hidden log
 * text), and the navigation action that the screen coordinator emits for an edit screen opens it in
 * the activity's navigation host, its fragment made by the graph's fragment factory. (The
 * coordinator's own log line is hidden text too, so the action is taken on the host directly.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditContactPointsTest {

    /** Opens the edit screen of [action] and shows it; returns where it stopped. */
    private fun openEditScreen(action: Int): Throwable? {
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = defaultDispatchers()
        val webViewGraph = FixupWebViewBaseGraphImpl(
            NoOpIdentityLogger(), dispatchers, GravityThemeRepo(dispatchers, GravityTheme.defaultTheme) { false },
            { }, NoOpIdentityAnalyticsHandler(), { IdentitySession(sessionId = "s-1") }, { "" },
            JSBridgeJsonDeserializer, { error("no device info here") }, FixupWebViewEvents(), createFixUpCallbackRepository(),
        )
        val handler = AutolinkingFixUpHandlerBuilder()
            .setContext(app)
            .setKeepAlive(NoOpKeepAlive())
            .setNetworkStack(OkHttp3NetworkStack(OkHttpClient(), false))
            .setLabel("http://127.0.0.1/")
            .setGraph(webViewGraph)
            .setTag("client")
            .setAnalyticsProvider { error("no analytics here") }
            .build() as AutolinkingFixUpHandlerImpl
        handler.handleFixUp(FixUp(FixUpType.AUTOLINK, "https://127.0.0.1/fixup", false)) { }
        val controller = Robolectric.buildActivity(AutolinkingMainActivity::class.java, shadowOf(app).nextStartedActivity)
        runCatching { controller.setup() }
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        val host = controller.get().supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

        val failure = runCatching {
            host.navController.navigate(action)
            shadowOf(Looper.getMainLooper()).idle()
            controller.visible()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        // Run what the failure left on the main looper, so nothing stays pending for later tests.
        runCatching { shadowOf(Looper.getMainLooper()).idle() }
        return failure
    }

    private fun Throwable?.frames() = generateSequence(this) { it.cause }.flatMap { it.stackTrace.asSequence() }.toList()

    @Test
    fun theEditEmailScreenDrawsItsTopBarAndStopsAtTheValidatorsHiddenPattern() {
        val failure = openEditScreen(R.id.autolinking_action_edit_email)

        // Past the top bar (its back arrow drawn), the screen's content builds its view model,
        // whose first state checks the e-mail with the validator, whose pattern is an emptied
        // table's text.
        val frames = failure.frames()
        assertTrue("$failure", frames.any { it.className == EditEmailFragment::class.java.name && it.methodName == "Content" })
        assertTrue("$failure", frames.any { it.className == EmailValidator::class.java.name && it.methodName == "<clinit>" })
    }

    @Test
    fun theEditPhoneScreenOpensAndStopsReadingItsPhoneType() {
        val failure = openEditScreen(R.id.autolinking_action_edit_phone)

        // The screen needs its phone type and mode among its arguments, whose names are hidden, so
        // no caller in the flow passes them.
        assertTrue("$failure", failure is NullPointerException)
        assertTrue("$failure", failure.frames().first().let { it.className == EditPhoneFragment::class.java.name && it.methodName == "onCreateView" })
    }
}
