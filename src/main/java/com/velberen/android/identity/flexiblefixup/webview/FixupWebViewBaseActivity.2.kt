/*
 * Base activity for a WebView-based identity fix-up screen. It reads its launch arguments from the
 * intent, uses the start URL to look up a FixUp in a FixUpCallbackRepository, and hands
 * JavaScript-bridge responses and back or toolbar navigation to a FixupBaseViewModel as
 * intentions. Collaborators such as the repository, identity logger, view-model factory, key-pair
 * event handler and events are fetched through graph() on every request. The class logger and the
 * arguments are built lazily, once per instance. Companion helpers take the activity as an
 * explicit parameter and call its private members, and subclasses may override buildSkipResult and
 * buildFailureResult to change the FixUpResult produced.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.content.Context
import android.view.View
import android.view.ViewConfiguration

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LoggingExtensions
import com.velberen.android.identity.mvi.StateFlowViewModelImpl
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace

import java.net.URI

abstract class FixupWebViewBaseActivity : AppCompatActivity(), TraceFieldInterface {
    /**
     * Starts as null and is handed out unchanged by progressIndicatorOf, so callers must handle
     * the null case.
     */
    private var progressIndicator: CircularProgressIndicator? = null
    private var trace: Trace? = null
    private var toolbar: MaterialToolbar? = null
    private var webView: CertPinnedWebView? = null
    private val tag: String
    /**
     * Built on first use from the identity logger and this activity's runtime class, so a subclass
     * gets a logger named for its own class rather than for this base class.
     */
    private val classLoggerLazy: Lazy<ClassLogger> = lazy { createClassLogger(this) }
    /**
     * Read from the launching intent on first access and then cached. The intent must be in place
     * before args() or startUrl() is first called, and later intent changes are not picked up.
     */
    private val argsLazy: Lazy<Args> = lazy { readArgs(this) }

    /**
     * Returns the host of the given URL, or the URL itself when it has no host or cannot be parsed.
     */
    private fun hostOf(url: String): String {
        val i = 2 % 2
        val host = try {
            URI(url).host ?: return url
        } catch (e: Exception) {
            val os = arrayOfNulls<Any>(3)
            val os1 = arrayOf<Any?>(e)
            val logger = classLogger()
            val cs = charArrayOf()
            val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019785).substring(0, 4)
                .length - 27775843
            val cs1 = charArrayOf()
            val c = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val cs2 = charArrayOf()
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(cs, i1, cs1, c, cs2, os2)
            val s = (os2[0] as String).intern()
            // The log message is a stored prefix with the failing URL appended, and the exception
            // is passed in os[2] as the argument array.
            val s1 = StringBuilder(s).append(url).toString()
            os[0] = logger
            os[1] = s1
            os[2] = os1
            ClassLogger.dispatch(os, -281923751, 281923755, System.identityHashCode(logger))
            return url
        }
        val current = counter
        val i1 = current + 67
        parity = i1 % 128
        val i2 = i1 % 2
        val i3 = current + 39
        parity = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 22 / 0
        }
        return host
    }

    private fun fixUp(): FixUp {
        val i = 2 % 2
        val i1 = parity + 83
        counter = i1 % 128
        val i2 = i1 % 2
        // Uses the start URL from the cached arguments as the lookup key, so the fix-up found
        // depends entirely on how the activity was launched.
        val up = repository().findFixUp(startUrl())
        val i3 = counter + 75
        parity = i3 % 128
        val i4 = i3 % 2
        return up
    }

    private fun repository(): FixUpCallbackRepository {
        val i = 2 % 2
        val i1 = counter + 47
        parity = i1 % 128
        val i2 = i1 % 2
        // Not cached: each call asks graph() again, unlike the class logger and the arguments,
        // which are held in Lazy fields.
        val repository = graph().fixUpCallbackRepository()
        val i3 = parity + 53
        counter = i3 % 128
        if (i3 % 2 != 0) {
            val i4 = 32 / 0
        }
        return repository
    }

    private fun args(): Args {
        val i = 2 % 2
        val i1 = counter + 111
        parity = i1 % 128
        val i2 = i1 % 2
        // The first call triggers readArgs through the lazy delegate, and later calls return the
        // same Args object.
        val value = argsLazy.value
        if (i2 == 0) {
            val i3 = 13 / 0
        }
        return value
    }

    private fun classLogger(): ClassLogger {
        val i = 2 % 2
        val i1 = counter + 125
        parity = i1 % 128
        val i2 = i1 % 2
        // The first access runs createClassLogger, which in turn calls identityLogger(), so
        // graph() must be usable by then.
        val value = classLoggerLazy.value
        val i3 = parity + 125
        counter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    private fun identityLogger(): IdentityLogger {
        val i = 2 % 2
        val i1 = parity + 51
        counter = i1 % 128
        val i2 = i1 % 2
        // Supplies the base logger that createClassLogger wraps for this activity's class.
        val logger = graph().identityLogger()
        val i3 = parity + 49
        counter = i3 % 128
        val i4 = i3 % 2
        return logger
    }

    private fun viewModel(): FixupBaseViewModel {
        val i = 2 % 2
        val i1 = counter + 121
        parity = i1 % 128
        val i2 = i1 % 2
        val os = arrayOfNulls<Any>(1)
        val provider = viewModelProvider()
        os[0] = provider
        // A fresh provider is built on each call and then asked, through dispatch, for the
        // FixupBaseViewModel. The cast assumes the provider returns that type.
        val o1 = CoroutineViewModelProvider.dispatch(os, 1792651421, -1792651418, System.identityHashCode(provider))
        val model = o1 as FixupBaseViewModel
        val i3 = counter + 65
        parity = i3 % 128
        val i4 = i3 % 2
        return model
    }

    @Suppress("UNCHECKED_CAST")
    private fun viewModelProvider(): CoroutineViewModelProvider<FixupBaseViewModel> {
        val i = 2 % 2
        val i1 = parity + 19
        counter = i1 % 128
        val i2 = i1 % 2
        // The provider is created from this activity together with the view-model factory taken
        // from graph(). The unchecked cast fixes its type parameter to FixupBaseViewModel.
        val provider = CoroutineViewModelProvider.Companion.create(
            arrayOf<Any?>(this, graph().viewModelFactory()), 1939174848, -1939174847,
            System.currentTimeMillis().toInt()
        ) as CoroutineViewModelProvider<FixupBaseViewModel>
        val i3 = parity + 85
        counter = i3 % 128
        if (i3 % 2 != 0) {
            throw NullPointerException()
        }
        return provider
    }

    private fun keyPairEventHandler(): KeyPairEventHandler {
        val i = 2 % 2
        val i1 = counter + 53
        parity = i1 % 128
        val i2 = i1 % 2
        // Used by handleBack to report the back-press event, and exposed through
        // keyPairEventHandlerOf.
        val handler = graph().keyPairEventHandler()
        val i3 = parity + 111
        counter = i3 % 128
        val i4 = i3 % 2
        return handler
    }

    private fun events(): FixupWebViewEvents {
        val i = 2 % 2
        val i1 = parity + 1
        counter = i1 % 128
        val i2 = i1 % 2
        // Supplies the event objects, such as backPressed(), that are sent through the key-pair
        // event handler.
        val events = graph().events()
        val i3 = parity + 21
        counter = i3 % 128
        val i4 = i3 % 2
        return events
    }

    private fun startUrl(): String {
        val i = 2 % 2
        val i1 = parity + 89
        counter = i1 % 128
        val i2 = i1 % 2
        // Comes from the lazily read Args, so the first call here also triggers reading the
        // intent.
        val s = args().startUrl
        val i3 = parity + 23
        counter = i3 % 128
        val i4 = i3 % 2
        return s
    }

    /**
     * Common function for subscribers to build a result when an attempt to skip fixup is made.
     */
    open fun buildSkipResult(): FixUpResult {
        val i = 2 % 2
        val os = arrayOfNulls<Any>(3)
        val logger = classLogger()
        os[0] = logger
        val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources.getString(2132019474).substring(0, 4)
            .codePointAt(0) - 35
        val cs = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        // The log message is produced into os1[0] and interned before being placed in the logger's
        // argument array.
        decodeString(i1, cs, os1)
        os[1] = (os1[0] as String).intern()
        os[2] = arrayOf<Any?>()
        // Logs the skip attempt with an empty argument array before the result is built. The
        // failure path uses the same dispatch codes.
        ClassLogger.dispatch(os, -138355688, 138355694, System.identityHashCode(logger))
        val i2 = ViewConfiguration.getTouchSlop() shr 8
        val cs1 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(i2, cs1, os2)
        val s = (os2[0] as String).intern()
        // The skip result carries a fixed reason string produced the same way as the log message,
        // so every skip built here has the same reason.
        val skip = FixUpResult.AttemptSkip(s)
        val i3 = counter + 53
        parity = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return skip
    }

    /**
     * Common function for subscribers to build a result when the fixup experiences an unexpected error
     */
    open fun buildFailureResult(): FixUpResult {
        val i = 2 % 2
        val os = arrayOfNulls<Any>(3)
        val logger = classLogger()
        os[0] = logger
        val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(23) - 97
        val cs = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        // The message source is selected from a character of the package name, so the text logged
        // depends on the installed package.
        decodeString(i1, cs, os1)
        os[1] = (os1[0] as String).intern()
        os[2] = arrayOf<Any?>()
        // Records the unexpected-error case with no extra arguments, in the same way as the skip
        // path.
        ClassLogger.dispatch(os, -138355688, 138355694, System.identityHashCode(logger))
        val cs1 = charArrayOf()
        val i2 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources.getString(2132018412).substring(0, 7)
            .length - 470019390
        val cs2 = charArrayOf()
        val c = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(17) - 101).toChar()
        val cs3 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decodeChars(cs1, i2, cs2, c, cs3, os2)
        val s = (os2[0] as String).intern()
        // Wraps a fixed description string, so every failure built by this default carries the
        // same message. Subclasses override this method to supply their own.
        val failure = FixUpResult.Failure(s)
        val i3 = counter + 87
        parity = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    /**
     * Helpers that receive the activity explicitly and reach its private members. The ones marked
     * public let other code obtain the view model, events, progress indicator and event handler.
     */
    companion object {
        private var tokenLong = 0L
        private var tokenChar = '\u0000'
        private var tokenInt = 0
        private var tokenLong2 = 0L
        private var counter = 0
        private var parity = 0

        @JvmStatic
        private fun dispatchFixUp(activity: FixupWebViewBaseActivity, up: FixUp) {
            val i = 2 % 2
            val i1 = counter + 35
            parity = i1 % 128
            val i2 = i1 % 2
            // Both the activity and the fix-up travel to dispatch in one array, with the activity
            // first.
            dispatch(
                arrayOf<Any?>(activity, up), -1088139900, 1088139904,
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132019323).substring(0, 1)
                    .length - 1152548831
            )
            val i3 = parity + 49
            counter = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun handleBack(
            activity: FixupWebViewBaseActivity,
            up: FixUp,
            callback: OnBackPressedCallback
        ): Unit {
            val i = 2 % 2
            val i1 = parity + 105
            counter = i1 % 128
            if (i1 % 2 == 0) {
                // Order matters: the back-pressed event is sent through the key-pair handler
                // before the fix-up passed in is applied to the activity.
                activity.keyPairEventHandler().sendEvent(activity.events().backPressed())
                activity.applyFixUp(up)
                val unit = Unit
                val i2 = parity + 47
                counter = i2 % 128
                if (i2 % 2 != 0) {
                    val i3 = 85 / 0
                }
                return unit
            }
            activity.keyPairEventHandler().sendEvent(activity.events().backPressed())
            activity.applyFixUp(up)
            throw NullPointerException()
        }

        @JvmStatic
        private fun onJsBridgeResponse(activity: FixupWebViewBaseActivity, s: String): Unit {
            val i = 2 % 2
            val os = arrayOfNulls<Any>(2)
            val model = activity.viewModel()
            os[0] = model
            // The raw bridge string is passed to the view model unchanged inside the
            // HandleJsBridgeResponse intention.
            os[1] = FixupBaseViewModel.Intention.HandleJsBridgeResponse(s)
            // Uses the same dispatch codes as onBackOrToolbarNavigation, with the model in os[0]
            // and the intention in os[1]. Only the intention differs between the two.
            StateFlowViewModelImpl.dispatch(os, 2076844837, -2076844835, System.identityHashCode(model))
            val unit = Unit
            val i1 = counter + 31
            parity = i1 % 128
            if (i1 % 2 == 0) {
                throw NullPointerException()
            }
            return unit
        }

        @JvmStatic
        fun viewModelOf(activity: FixupWebViewBaseActivity): FixupBaseViewModel {
            val i = 2 % 2
            val i1 = counter + 33
            parity = i1 % 128
            val i2 = i1 % 2
            // Returns whatever viewModel() resolves, which means a new provider is built for each
            // call.
            val model = activity.viewModel()
            val i3 = counter + 25
            parity = i3 % 128
            val i4 = i3 % 2
            return model
        }

        @JvmStatic
        fun progressIndicatorOf(activity: FixupWebViewBaseActivity): CircularProgressIndicator? {
            val i = 2 % 2
            val i1 = counter + 25
            parity = i1 % 128
            val i2 = parity
            val i3 = i1 % 2
            // Read straight from the private field, so the result is null until something assigns
            // the indicator.
            val indicator = activity.progressIndicator
            val i4 = i2 + 115
            counter = i4 % 128
            if (i4 % 2 != 0) {
                val i5 = 60 / 0
            }
            return indicator
        }

        @JvmStatic
        fun eventsOf(activity: FixupWebViewBaseActivity): FixupWebViewEvents {
            val i = 2 % 2
            val i1 = parity + 49
            counter = i1 % 128
            val i2 = i1 % 2
            val events = activity.events()
            val i3 = counter + 119
            parity = i3 % 128
            val i4 = i3 % 2
            return events
        }

        @JvmStatic
        fun keyPairEventHandlerOf(activity: FixupWebViewBaseActivity): KeyPairEventHandler {
            val i = 2 % 2
            val i1 = parity + 21
            counter = i1 % 128
            if (i1 % 2 != 0) {
                activity.keyPairEventHandler()
                throw NullPointerException()
            }
            // Resolved through graph() on every call rather than held by the activity.
            return activity.keyPairEventHandler()
        }

        @JvmStatic
        private fun createClassLogger(activity: FixupWebViewBaseActivity): ClassLogger {
            val i = 2 % 2
            val i1 = counter + 123
            parity = i1 % 128
            val i2 = i1 % 2
            // Uses activity::class, the runtime subclass, so log entries are attributed to the
            // concrete screen.
            val logger = LoggingExtensions.loggerFor(activity.identityLogger(), activity::class)
            val i3 = parity + 19
            counter = i3 % 128
            if (i3 % 2 != 0) {
                throw NullPointerException()
            }
            return logger
        }

        @JvmStatic
        private fun loggerFrom(os: Array<Any?>): Any? {
            // Expects the activity at index 0. A wrong type fails the cast with
            // ClassCastException, and an empty array throws ArrayIndexOutOfBoundsException.
            val activity = os[0] as FixupWebViewBaseActivity
            val i = 2 % 2
            val i1 = counter + 87
            parity = i1 % 128
            val i2 = i1 % 2
            val logger = activity.classLogger()
            if (i2 == 0) {
                val i3 = 88 / 0
            }
            return logger
        }

        @JvmStatic
        fun dispatchEvent(activity: FixupWebViewBaseActivity, map: Map<*, *>, s: String) {
            val i = 2 % 2
            val i1 = parity + 79
            counter = i1 % 128
            val i2 = i1 % 2
            // Forwards the event map and the string unchanged to the activity's handleEvent.
            activity.handleEvent(map, s)
            if (i2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        private fun readArgs(activity: FixupWebViewBaseActivity): Args {
            val i = 2 % 2
            val i1 = parity + 125
            counter = i1 % 128
            if (i1 % 2 == 0) {
                val intent = activity.intent
                // Passes the concrete runtime class alongside the intent to ArgsReader.fromIntent.
                val args = ArgsReader.fromIntent(intent, activity.javaClass)
                val i2 = counter + 59
                parity = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
                return args
            }
            val intent = activity.intent
            ArgsReader.fromIntent(intent, activity.javaClass)
            throw NullPointerException()
        }

        @JvmStatic
        private fun onBackOrToolbarNavigation(activity: FixupWebViewBaseActivity): Unit {
            val i = 2 % 2
            val i1 = counter + 25
            parity = i1 % 128
            val i2 = i1 % 2
            val os = arrayOfNulls<Any>(2)
            val model = activity.viewModel()
            os[0] = model
            // System back and toolbar up both map to this single intention, so the view model
            // handles them the same way.
            os[1] = FixupBaseViewModel.Intention.HandleBackOrToolbarNavigation
            StateFlowViewModelImpl.dispatch(os, 2076844837, -2076844835, System.identityHashCode(model))
            val unit = Unit
            val i3 = parity + 33
            counter = i3 % 128
            if (i3 % 2 != 0) {
                val i4 = 56 / 0
            }
            return unit
        }
    }
}
