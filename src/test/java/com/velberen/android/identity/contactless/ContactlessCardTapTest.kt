package com.velberen.android.identity.contactless

import android.app.Application
import android.os.Looper
import android.content.Context
import android.widget.ImageView
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.contactless.common.ContactlessAnalyticsHandler
import com.velberen.android.identity.contactless.helper.ContactlessHelperGraph
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.gravity.defaultTheme
import com.velberen.android.identity.imageloading.IdentityImageLoader
import com.velberen.android.identity.imageloading.LoadResult
import com.velberen.android.identity.keepalive.NoOpKeepAlive
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The card tap as the contactless SDK is built for a challenge: the builder hands its dependencies
 * to the SDK's graph, whose NFC helper graph builds the contactless analytics handler first; that
 * handler's constructor stops at its emptied table's hidden name (the code's own behaviour), so no
 * challenge can start and the caller's validator is never asked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactlessCardTapTest {

    @Test
    fun buildingTheSdkStopsAtTheAnalyticsHandlersHiddenName() {
        val app = RuntimeEnvironment.getApplication()
        val dispatchers = defaultDispatchers()
        // MainScope work runs on the main looper, which Robolectric runs only when it is idled.
        val scope = MainScope()
        val validated = mutableListOf<String>()
        val builder = ContactlessSdkBuilder()
            .setContext(app)
            .setScope(scope)
            .setDispatchers(dispatchers)
            .setValidator(object : ContactlessValidator {
                override suspend fun validate(
                    referenceId: String, eventId: String?, url: String?, appId: String, fdis: String,
                    crlUrl: String?, type: ContactlessCardType,
                ): ContactlessValidationResult {
                    // Records every card payload that is validated; this list must stay empty.
                    validated += fdis
                    return ContactlessValidationResult.Success
                }
            })
            .setInitiator(object : ContactlessInitiator {
                // A fixed success; the build fails before any challenge could ask for it.
                override suspend fun initiateChallenge(pos: String) = ContactlessInitiateChallengeResult.Success("salt", "p-1")
            })
            .setNonceProvider { NonceRepo(scope, NoOpIdentityLogger()) }
            .setKeyPairProvider { null }
            .setAnalyticsHandler(NoOpIdentityAnalyticsHandler())
            .setKeepAlive(NoOpKeepAlive())
            .setImageLoader(object : IdentityImageLoader {
                override fun loadImage(url: String, view: ImageView, context: Context, onResult: (LoadResult) -> Unit) = Unit
            })
            .setThemeRepo(GravityThemeRepo(dispatchers, GravityTheme.defaultTheme) { false })

        // build() is expected to throw; runCatching keeps the throwable for the trace checks.
        val failure = runCatching { builder.build() }.exceptionOrNull()
        // Drains anything queued on the main looper, so a validation posted there would still show
        // up in validated.
        shadowOf(Looper.getMainLooper()).idle()

        // If build() succeeds, failure is null and the !! fails the test.
        val trace = failure!!.stackTrace.map { "${it.className}.${it.methodName}" }
        // Both frames must be on the stack: the handler's constructor ran inside the helper
        // graph's constructor.
        assertTrue("$failure", ContactlessAnalyticsHandler::class.java.name + ".<init>" in trace)
        assertTrue("$failure", ContactlessHelperGraph::class.java.name + ".<init>" in trace)
        assertEquals(emptyList<String>(), validated)
    }
}
