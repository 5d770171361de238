/*
 * Hosts a fix-up flow inside a web view and reports how it ended. On create it looks up the fix-up
 * by the id in its intent args, shows a spinner until the page finishes, and routes toolbar
 * navigation, back presses, page events and JS bridge messages to a view model whose side effects
 * are collected on lifecycleScope. Companion entry points such as dispatchEvent and
 * processResponse give code outside the class access to the private putExtraHeader, which puts
 * headers and then loads the page, and handleJSBridgeResponse, which maps the page's reply to a
 * FixUpResult through the processSuccess, processFailure and processCancel hooks and sends it back
 * as SendResult. Subclasses supply the graph that provides events, event handler, logger,
 * view-model factory and callback repository. Log messages, result reasons and the intent extra
 * key are built at runtime by companion decoders.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.identity.common.ActivityArgs
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.mvi.android.CoroutineViewModelProvider
import com.velberen.gravity.dialog.GravityDialog
import decoder.CharDecodeState
import decoder.MethodCache
import decoder.StringDecodeState
import java.lang.reflect.Method
import kotlinx.coroutines.launch
import runtime.ParcelState
import runtime.ReflectionCache

/**
 * Abstract base for each fix-up kind's screen; a subclass must implement getGraph and
 * processSuccess and may override the failure and cancel results. TraceFieldInterface lets the
 * tracing library hand in a Trace through _nr_setTrace.
 */
abstract class FixupWebViewBaseActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * Nullable because it is only found in onCreate; it is made visible there and set to GONE when
     * a page finishes, so it covers the web view while loading.
     */
    private var progressIndicator: CircularProgressIndicator? = null

    private var trace: Trace? = null

    private var toolbar: MaterialToolbar? = null

    /**
     * Assigned in onCreate only after the fix-up is found, so reading it earlier, or after
     * onCreate returned early, throws UninitializedPropertyAccessException.
     */
    private lateinit var webView: CertPinnedWebView

    /**
     * Set once in the initializer from decoded text and never reassigned.
     */
    private val tag: String

    /**
     * Runs at construction, before the activity has a base context. Resources are therefore read
     * through the process's Application, obtained reflectively from
     * ActivityThread.currentApplication.
     */
    init {
        // The value is decoded at runtime from encoded resource values.
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            charArrayOf(),
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018299).substring(0, 4)
                .codePointAt(1) - 45,
            charArrayOf(),
            ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132019332).substring(0, 6)
                .codePointAt(3) + 55777).toChar(),
            charArrayOf(),
            decoded
        )
        // The decoder leaves its String in slot 0 of the array; interning shares one instance with
        // equal literals.
        tag = (decoded[0] as String).intern()
    }

    /**
     * The default lazy is synchronized; the intent is parsed on first read, which is args.fixUpId
     * in onCreate. If the extra is missing, parseArgs throws there.
     */
    private val argsLazy: Lazy<Args> = lazy { loadArgs(this) }

    /**
     * Deferred because building the logger needs the graph, which the subclass can only give once
     * it is constructed.
     */
    private val loggerLazy: Lazy<ClassLogger> = lazy { createLogger(this) }

    /**
     * Reached from the toolbar through buildFixupClickCallback. It reports an event built from the
     * events object, then takes the same applyFixUp path as the back button.
     */
    private fun onFixUpSelected(fixUp: FixUp) {
        val step = flowCounterA + 79
        flowCounterB = step % 128
        val handler = eventHandler
        val eventArgs = arrayOfNulls<Any>(1)
        eventArgs[0] = events
        handler.handle(
            FixupWebViewEvents.dispatch(eventArgs, -1688837567, 1688837569, System.identityHashCode(eventArgs[0])) as Event
        )
        applyFixUp(fixUp)
        if (step % 2 == 0) {
            throw ArithmeticException()
        }
        flowCounterB = (flowCounterA + 65) % 128
    }

    /**
     * Adds each header to the web view and only then loads targetUrl, so all of them are in place
     * before loadUrl. It reports one event before the loop, added(key) for each entry and one
     * after. An empty map reports no added events but still loads the page.
     */
    private fun putExtraHeader(extraHeaders: Map<String, String>, targetUrl: String) {
        val step = flowCounterB + 15
        flowCounterA = step % 128
        if (step % 2 != 0) {
            eventHandler.handle(events.adding())
            extraHeaders.entries.iterator()
            throw NullPointerException()
        }
        eventHandler.handle(events.adding())
        val iterator = extraHeaders.entries.iterator()
        while (iterator.hasNext()) {
            val loopStep = flowCounterB + 51
            flowCounterA = loopStep % 128
            val entry = iterator.next()
            val key = entry.key
            val value = entry.value
            if (loopStep % 2 != 0) {
                throw ArithmeticException()
            }
            // A Map holds each key once, so each header name is put exactly once per call.
            webView.putExtraHeader(key, value)
            eventHandler.handle(events.added(key))
        }
        val handler = eventHandler
        val eventArgs = arrayOfNulls<Any>(1)
        eventArgs[0] = events
        handler.handle(
            FixupWebViewEvents.dispatch(eventArgs, -258666884, 258666885, System.identityHashCode(eventArgs[0])) as Event
        )
        if (!this::webView.isInitialized) {
            flowCounterA = (flowCounterB + 77) % 128
        }
        webView.loadUrl(targetUrl)
    }

    /**
     * Suspends because processSuccess may suspend. Whichever branch runs, the result is sent to
     * the view model, so the page's answer always produces one SendResult.
     */
    private suspend fun handleJSBridgeResponse(result: Result<JSBridgeResponse>) {
        val fixUpResult: FixUpResult
        val error = result.exceptionOrNull()
        // A failed Result is logged with its exception and turned into a Failure carrying a
        // decoded reason. The subclass hooks are not consulted on this path.
        if (error != null) {
            val logArgs = arrayOfNulls<Any>(4)
            val classLogger = logger
            logArgs[0] = classLogger
            logArgs[1] = error
            val message = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018219).substring(6, 8)
                    .codePointAt(1) + 348745048,
                charArrayOf(),
                ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion - 35).toChar(),
                charArrayOf(),
                message
            )
            logArgs[2] = (message[0] as String).intern()
            logArgs[3] = arrayOfNulls<Any>(0)
            classLogger.error(error, logArgs[2])
            val failureMessage = arrayOfNulls<Any>(1)
            decodeChars(
                charArrayOf(),
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(11) - 111,
                charArrayOf(),
                ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(9) - 97).toChar(),
                charArrayOf(),
                failureMessage
            )
            val failure = FixUpResult.Failure((failureMessage[0] as String).intern())
            flowCounterA = (flowCounterB + 107) % 128
            fixUpResult = failure
        } else {
            // Cannot throw here because exceptionOrNull returned null above.
            val response = result.getOrThrow()
            // A when used as an expression must be exhaustive without an else, so these three
            // statuses are every JSBridgeStatus there is.
            fixUpResult = when (response.status) {
                JSBridgeStatus.SUCCESS -> processSuccess(response.payload)
                JSBridgeStatus.FAILURE -> processFailure()
                JSBridgeStatus.CANCEL -> processCancel()
            }
        }
        val intentionArgs = arrayOfNulls<Any>(2)
        val model = viewModel
        intentionArgs[0] = model
        intentionArgs[1] = FixupBaseViewModel.Intention.SendResult(fixUpResult)
        model.dispatch(intentionArgs[1] as FixupBaseViewModel.Intention)
    }

    /**
     * Used by both back and toolbar navigation. When fixUp.isEnabled is true it dispatches
     * HandleBackOrToolbarNavigation at once. Otherwise it shows a dialog whose first callback
     * calls finishFixUp, dispatching the same intention, and whose second does nothing.
     */
    private fun applyFixUp(fixUp: FixUp) {
        val logArgs = arrayOfNulls<Any>(3)
        val classLogger = logger
        logArgs[0] = classLogger
        val message = arrayOfNulls<Any>(1)
        decodeString(
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018546).substring(0, 5)
                .codePointAt(2) - 43,
            charArrayOf(),
            message
        )
        logArgs[1] = (message[0] as String).intern()
        logArgs[2] = arrayOfNulls<Any>(0)
        classLogger.debug(logArgs[1])

        if (fixUp.isEnabled) {
            flowCounterA = (flowCounterB + 5) % 128
            val intentionArgs = arrayOfNulls<Any>(2)
            val model = viewModel
            intentionArgs[0] = model
            intentionArgs[1] = FixupBaseViewModel.Intention.HandleBackOrToolbarNavigation
            model.dispatch(intentionArgs[1] as FixupBaseViewModel.Intention)
            val step = flowCounterB + 89
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException()
            }
            return
        }
        // The dialog's title comes from a string resource id; the two booleans and the callbacks
        // are passed in builder order.
        val builder = FixupDialogBuilder(2132019210, false, { finishFixUp(this) }, {}, true)
        // The fragment tag is the runtime subclass name, so each fix-up kind tags its own dialog.
        builder.buildDialog()
            .show(supportFragmentManager, javaClass.name)
    }

    /** The fix-up kind's graph, supplied by the screen of that kind. */
    internal abstract fun getGraph(): FixupWebViewBaseGraph

    /** What the fix-up reports when its page ends in success with [payload]. */
    abstract suspend fun processSuccess(payload: String): FixUpResult

    /** What the fix-up reports when its page ends in failure. */
    open fun processFailure(): FixUpResult = buildFailureResult()

    /** What the fix-up reports when its page is cancelled. */
    open fun processCancel(): FixUpResult = buildSkipResult()

    /**
     * Unsynchronized lazy, so getGraph is called at most once and only from the thread that first
     * reads it, which here is the main thread in onCreate.
     */
    private val graph: FixupWebViewBaseGraph by lazy(LazyThreadSafetyMode.NONE) { getGraph() }

    /**
     * Each access goes through the graph, so the first use of events forces the graph to be built.
     */
    private val events: FixupWebViewEvents
        get() = graph.events

    private val eventHandler: KeyPairEventHandler
        get() = graph.keyPairEventHandler

    private val logger: ClassLogger
        get() = loggerLazy.value

    private val args: Args
        get() = argsLazy.value

    /**
     * Built through the graph's factory, so the graph must exist before this is first read. The
     * first read is the GetCookies dispatch in onCreate, or the bridge lambda if a message arrives
     * earlier.
     */
    private val viewModel: FixupBaseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        CoroutineViewModelProvider.of<FixupBaseViewModel>(this, graph.viewModelFactory).get()
    }

    /**
     * The order matters. The fix-up is looked up before any view is inflated, the views are bound
     * before listeners use them, and the side-effect collector starts before the first intention
     * is dispatched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fix-up this screen was started for, kept by the repository under the id in its args.
        val fixUp = graph.fixUpCallbackRepository.getFixUp(args.fixUpId)
        // If the repository holds no fix-up under the id, the screen reports it and closes without
        // inflating anything. webView stays uninitialized in that case.
        if (fixUp == null) {
            eventHandler.handle(events.missingFixUp())
            finish()
            return
        }
        eventHandler.handle(events.created())
        setContentView(R.layout.ICustomTabsCallbackStub)
        progressIndicator = findViewById(R.id.CoroutineDebuggingKt)
        toolbar = findViewById(R.id.ICustomTabsCallback)
        // The !! turns a layout without this id into a NullPointerException right here instead of
        // a later, less clear failure.
        webView = findViewById<CertPinnedWebView>(R.id.ArtificialStackFrames)!!
        // The spinner stays up and the web view stays hidden until onPageFinished swaps them.
        progressIndicator?.visibility = View.VISIBLE
        webView.visibility = View.INVISIBLE
        // The navigation listener captures this screen and the fix-up, so a toolbar press acts on
        // the fix-up found above.
        toolbar?.setNavigationOnClickListener(FixupWebViewBaseActivityExternalSyntheticLambda3(this, fixUp))
        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // intercepts every back press until the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, true, FixupWebViewBaseActivityExternalSyntheticLambda4(this, fixUp))
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                eventHandler.handle(events.pageLoadStarted())
            }

            // Fires for every finished load, including reloads from popupWebViewCallback, and each
            // time hides the spinner and shows the page.
            override fun onPageFinished(view: WebView?, url: String?) {
                eventHandler.handle(events.pageLoadFinished())
                progressIndicator?.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }

            // Errors are only reported as events and the UI is left unchanged. A missing request
            // or error still yields the text "null", because toString on a null receiver returns
            // that.
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                eventHandler.handle(
                    FixupWebViewEvents.dispatch(
                        arrayOf<Any?>(events, request?.url.toString(), error?.description.toString()), 3, 0, 0
                    ) as Event
                )
            }
        }
        // Methods of the bridge object run on a thread of the web view, not the main thread. Each
        // message is handed straight to the view model through the captured lambda.
        webView.addJavascriptInterface(JsBridge(FixupWebViewBaseActivityExternalSyntheticLambda2(this)), JS_BRIDGE_NAME)
        val sideEffectHandler = FixupWebViewSideEffectHandler(this, fixUp)
        // lifecycleScope is cancelled when the activity is destroyed, which ends this collection,
        // so effects are not handled after onDestroy.
        lifecycleScope.launch {
            viewModel.sideEffects.collect { sideEffectHandler.handleEffect(it) }
        }
        // The first intention sent. Per the companion's dispatchEvent, the page's cookies reach
        // the web view as headers before the fix-up page loads.
        viewModel.dispatch(FixupBaseViewModel.Intention.GetCookies)
    }

    /**
     * Always reports destroyed. This also holds after an early finish, since the graph was already
     * resolved in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        eventHandler.handle(events.destroyed())
    }

    /**
     * Only stores the trace; nothing else in this class reads it.
     */
    override fun _nr_setTrace(trace: Trace?) {
        this.trace = trace
    }

    // The object the fix-up page calls over the JS bridge; each message goes to the view model.
    private class JsBridge(private val onMessage: (String) -> Unit) {
        /**
         * Only methods with this annotation can be called from the page's JavaScript on current
         * Android versions.
         */
        @JavascriptInterface
        fun postMessage(message: String) = onMessage(message)
    }

    /**
     * Common function for subscribers to build a result when an attempt to skip fixup is made.
     */
    open fun buildSkipResult(): FixUpResult {
        val i = 2 % 2
        val os = arrayOfNulls<Any>(3)
        val logger = this.logger
        os[0] = logger
        val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources.getString(2132019474).substring(0, 4)
            .codePointAt(0) - 35
        val cs = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i1, cs, os1)
        os[1] = (os1[0] as String).intern()
        os[2] = arrayOf<Any?>()
        logger.debug(os[1])
        val i2 = ViewConfiguration.getTouchSlop() shr 8
        val cs1 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        decodeString(i2, cs1, os2)
        val s = (os2[0] as String).intern()
        // The reason text is fixed by the decoder inputs, so every skip built here carries the
        // same reason.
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
        val logger = this.logger
        os[0] = logger
        val i1 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(23) - 97
        val cs = charArrayOf()
        val os1 = arrayOfNulls<Any>(1)
        decodeString(i1, cs, os1)
        os[1] = (os1[0] as String).intern()
        os[2] = arrayOf<Any?>()
        logger.debug(os[1])
        val cs1 = charArrayOf()
        val i2 = (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.resources.getString(2132018412).substring(0, 7)
            .length - 470019390
        val cs2 = charArrayOf()
        val c = ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
            .invoke(null) as Context).applicationContext.packageName.codePointAt(17) - 101).toChar()
        val cs3 = charArrayOf()
        val os2 = arrayOfNulls<Any>(1)
        // Unlike buildSkipResult, the reason here goes through decodeChars with an empty key, data
        // and table, not through decodeString.
        decodeChars(cs1, i2, cs2, c, cs3, os2)
        val s = (os2[0] as String).intern()
        val failure = FixUpResult.Failure(s)
        val i3 = counter + 87
        parity = i3 % 128
        if (i3 % 2 == 0) {
            throw NullPointerException()
        }
        return failure
    }

    /**
     * Shared by every instance. The cipher fields feed the decoders, and the counters are static
     * state that changes on each call.
     */
    companion object {
        private var cipherKey: Long = 0
        private var cipherChar: Char = '\u0000'
        private var cipherIndex: Int = 0
        private var cipherMask: Long = 0
        private val cipherBytes = byteArrayOf()
        private val cipherOffset = 135
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1

        /**
         * Runs once when the class loads, so initCipher has set the keys before any instance's
         * initializer calls a decoder.
         */
        init {
            initCipher()
            Color.rgb(0, 0, 0)
            ExpandableListView.getPackedPositionGroup(0L)
            val step = flowCounterB + 45
            flowCounterA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // The JS bridge object's name in the page is hidden in the source.
        private const val JS_BRIDGE_NAME = ""
        private var counter = 0
        private var parity = 0

        /**
         * Tags the logger with the runtime subclass, so each fix-up kind logs under its own class.
         */
        @JvmStatic
        fun createLogger(activity: FixupWebViewBaseActivity): ClassLogger =
            activity.graph.logger.classLogger(activity::class)

        /**
         * Passes the runtime class, so Args.activityClass names the subclass that was started.
         */
        @JvmStatic
        fun loadArgs(activity: FixupWebViewBaseActivity): Args = Args.parseArgs(activity.intent, activity.javaClass)

        // The page's cookies go to the web view as headers, then the fix-up's page is loaded.
        @JvmStatic
        fun dispatchEvent(activity: FixupWebViewBaseActivity, params: Map<String, String>, url: String) {
            // Forwards to putExtraHeader: every entry becomes a header, then url is loaded.
            activity.putExtraHeader(params, url)
        }

        @JvmStatic
        internal suspend fun processResponse(activity: FixupWebViewBaseActivity, response: Result<Any?>) {
            // The cast is unchecked. If the Result holds something other than a JSBridgeResponse,
            // reading it with getOrThrow in handleJSBridgeResponse throws ClassCastException.
            @Suppress("UNCHECKED_CAST")
            activity.handleJSBridgeResponse(response as Result<JSBridgeResponse>)
        }

        /**
         * Gives outside callers the same repository onCreate used to find the fix-up.
         */
        @JvmStatic
        fun resultCallback(activity: FixupWebViewBaseActivity): FixUpCallbackRepository =
            activity.graph.fixUpCallbackRepository

        // The id the fix-up's result is handed back under.
        @JvmStatic
        fun currentResult(activity: FixupWebViewBaseActivity): String = activity.args.fixUpId

        // Leaving the fix-up (its dialog confirmed) reports it skipped.
        @JvmStatic
        fun finishFixUp(activity: FixupWebViewBaseActivity) {
            // Also what applyFixUp dispatches directly when the fix-up is enabled, so the dialog
            // and the direct path end in the same intention.
            activity.viewModel.dispatch(FixupBaseViewModel.Intention.HandleBackOrToolbarNavigation)
        }

        @JvmStatic
        fun finishFlowCallback(activity: FixupWebViewBaseActivity): Any? {
            finishFixUp(activity)
            return null
        }

        @JvmStatic
        fun buildFixupCallback(activity: FixupWebViewBaseActivity, message: String) {
            // The raw string from the page is passed on as it is; any parsing is left to the view
            // model.
            activity.viewModel.dispatch(FixupBaseViewModel.Intention.HandleJsBridgeResponse(message))
        }

        // The toolbar's navigation.
        @JvmStatic
        fun buildFixupClickCallback(activity: FixupWebViewBaseActivity, fixUp: FixUp) {
            activity.onFixUpSelected(fixUp)
        }

        @JvmStatic
        fun initializeFixupStateBackCallback(activity: FixupWebViewBaseActivity, fixUp: FixUp, callback: OnBackPressedCallback) {
            activity.eventHandler.handle(activity.events.backNavigation())
            activity.applyFixUp(fixUp)
        }

        @JvmStatic
        fun popupWebViewCallback(activity: FixupWebViewBaseActivity) {
            // Reloads the current page, after which onPageFinished runs again.
            activity.webView.reload()
        }

        // Sets the string keys that the decoders below read.
        private fun initCipher() {
            cipherKey = 4788292294741813342L
            cipherIndex = 610746453
            cipherChar = '\u4055'
            cipherMask = 1095550248485359032L
        }

        // Builds a Latin-1 name from the decode table, used for resolving reflective helpers.
        private fun decodeName(base: Short, halfLength: Byte, start: Short): String {
            val table = cipherBytes
            var value = 111 - base
            var index = 3 - start * 2
            val last = halfLength * 2
            val out = ByteArray(last + 1)
            var position = 0
            if (table == null) {
                value += index
            }
            while (true) {
                out[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = table[index] + value
                position = next
            }
        }

        // Decodes chars (after a four-char header) into out[0] using reflectively resolved helpers.
        private fun decodeString(offset: Int, chars: CharArray, out: Array<Any?>) {
            val state = StringDecodeState()
            val decoded = StringDecodeState.prepare(cipherMask xor 0x2d7ad3d184ac39ceL, chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                state.position = state.index - 4
                val target = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val seed = cipherMask
                val decodedChar: Char
                try {
                    // Each helper is looked up by its id in MethodCache first and only resolved on
                    // a miss, so resolution happens once per id.
                    var method: Any? = MethodCache.lookup(533475008)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val tableByte = cipherBytes[1]
                        method = MethodCache.resolve(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 22,
                            ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar(),
                            1951 - TextUtils.lastIndexOf("", '0', 0, 0),
                            -1974906827, false,
                            decodeName((cipherOffset and 0x1d).toByte().toShort(), tableByte, tableByte.toShort()),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    decodedChar = (method as Method).invoke(null, mixed, position, seed) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's own exception, so the cause is rethrown
                    // to surface the real failure to the caller.
                    throw e.cause ?: e
                }
                decoded[target] = decodedChar
                try {
                    var method: Any? = MethodCache.lookup(1815059025)
                    if (method == null) {
                        val tableByte = cipherBytes[1]
                        method = MethodCache.resolve(
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 29,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 1530,
                            -106240860, false,
                            decodeName((cipherOffset and 0x1f).toByte().toShort(), tableByte, tableByte.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four header chars, so the output is four chars shorter than the prepared
            // array.
            out[0] = String(decoded, 4, decoded.size - 4)
        }

        // Decodes data with a shuffled key and table into out[0] using reflectively resolved helpers.
        private fun decodeChars(data: CharArray, shift: Int, key: CharArray, seed: Char, table: CharArray, out: Array<Any?>) {
            val state = CharDecodeState()
            val keyLength = key.size
            val keyCopy = CharArray(keyLength)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(key, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val dataLength = data.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val first: Int
                val second: Int
                try {
                    var method: Any? = MethodCache.lookup(-191625897)
                    if (method == null) {
                        val tableByte = cipherBytes[1]
                        method = MethodCache.resolve(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 60,
                            Color.argb(0, 0, 0, 0).toChar(),
                            Color.blue(0) + 1408,
                            1628535714, false,
                            decodeName((cipherOffset and 0xb).toByte().toShort(), tableByte, tableByte.toShort()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    // Two helpers derive indexes from the shared state. The first picks a table
                    // slot and the second a key slot for this step.
                    first = (method as Method).invoke(null, state) as Int
                    var secondMethod: Any? = MethodCache.lookup(694307626)
                    if (secondMethod == null) {
                        val tableByte = cipherBytes[1]
                        secondMethod = MethodCache.resolve(
                            (ViewConfiguration.getEdgeSlop() shr 16) + 41,
                            ((ViewConfiguration.getPressedStateDuration() shr 16) + 5445).toChar(),
                            View.MeasureSpec.getSize(0) + 1488,
                            -1125698081, false,
                            decodeName((cipherOffset and 1).toByte().toShort(), tableByte, tableByte.toShort()),
                            arrayOf<Class<*>?>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char for this step is taken at index % 4, so the key cycles over four
                // slots whatever its length.
                val keyProduct = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    var method: Any? = MethodCache.lookup(-1554994236)
                    if (method == null) {
                        method = MethodCache.resolve(
                            32 - TextUtils.getOffsetBefore("", 0),
                            (18189 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            Color.argb(0, 0, 0, 0) + 20,
                            919983409, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = keyCopy[second].code * 32718
                val secondTableChar = tableCopy[first]
                val mixedChar: Char
                try {
                    var method: Any? = MethodCache.lookup(-565855552)
                    if (method == null) {
                        val tableByte = cipherBytes[1]
                        method = MethodCache.resolve(
                            21 - TextUtils.indexOf("", "", 0),
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1898,
                            1270924341, false,
                            decodeName(tableByte.toShort(), tableByte, tableByte.toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    mixedChar = (method as Method).invoke(null, secondProduct, secondTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The table and key slots picked by second are overwritten on each step, so later
                // chars depend on all earlier ones and the order of decoding cannot change.
                tableCopy[second] = mixedChar
                keyCopy[second] = state.current
                // Each output char is the data char XORed with the updated key slot and with
                // values folded from cipherKey, cipherIndex and cipherChar, then cut down to a
                // char.
                result[state.index] = ((data[state.index].code xor keyCopy[second].code).toLong()
                        xor (cipherKey xor 0x7362222b24674055L)
                        xor (cipherIndex.toLong() xor 0x7362222b24674055L).toInt().toLong()
                        xor (cipherChar.code.toLong() xor 0x7362222b24674055L).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                state.index++
            }
            // The output has exactly as many chars as data.
            out[0] = String(result)
        }

    }

    /** What the screen is started with: the id its fix-up is kept under and the screen to start. */
    data class Args(val fixUpId: String, val activityClass: Class<out Context>, val title: String? = null) : ActivityArgs {

        /**
         * Puts fixUpId under a decoded extra name of 12 chars, since Color.green(0) is 0.
         * parseArgs decodes the same name, so an intent built here parses back to the same id.
         */
        override fun createIntent(context: Context): Intent {
            val keyNameOut = arrayOfNulls<Any>(1)
            decryptString(Color.green(0) + 12, intArrayOf(), keyNameOut)
            return Intent(context, activityClass).putExtra((keyNameOut[0] as String).intern(), fixUpId)
        }

        fun toIntent(context: Context): Intent = createIntent(context)

        companion object {
            private val encodedStrings: ByteArray? = byteArrayOf()
            private const val keyByte = 165
            private var evenCounter: Int = 0
            private var oddCounter: Int = 1
            private var stepIndex = 0
            private var rotationState: Int = 1
            private var keyTable: IntArray? = intArrayOf()

            // Reads the extra under the decoded key. A present value, even an empty one, gives
            // Args; a missing one throws IllegalArgumentException with a decoded 19-char message,
            // since getAbsoluteGravity(0, 0) is 0.
            fun parseArgs(intent: Intent, activityClass: Class<out Context>): Args {
                val entryStep = stepIndex + 43
                rotationState = entryStep % 128
                val keyNameLength = Color.green(0) + 12
                val keyNameOut = arrayOfNulls<Any>(1)
                decryptString(keyNameLength, intArrayOf(), keyNameOut)
                val stringExtra = intent.getStringExtra((keyNameOut[0] as String).intern())
                if (stringExtra != null) {
                    val args = Args(stringExtra, activityClass)
                    val exitStep = rotationState + 21
                    stepIndex = exitStep % 128
                    if (exitStep % 2 != 0) {
                        throw NullPointerException()
                    }
                    return args
                }
                val messageLength = Gravity.getAbsoluteGravity(0, 0) + 19
                val messageOut = arrayOfNulls<Any>(1)
                decryptString(messageLength, intArrayOf(), messageOut)
                val message = (messageOut[0] as String).intern()
                throw IllegalArgumentException(message)
            }

            // Decodes `encoded` in 64-bit blocks (16 Feistel rounds, 18 round keys) and
            // stores the first `outLength` chars in out[0].
            private fun decryptString(outLength: Int, encoded: IntArray, out: Array<Any?>) {
                val state = ParcelState()
                val chunk = CharArray(4)
                val buf = CharArray(encoded.size * 2)
                // keyTable is passed through a helper entry by entry before use. The table is
                // processed twice, and the second result is copied into subkeys.
                var firstKeys = keyTable
                if (firstKeys != null) {
                    val step = evenCounter + 51
                    oddCounter = step % 128
                    val size = firstKeys.size
                    val decoded = IntArray(size)
                    var index = 0
                    while (index < size) {
                        val loopStep = evenCounter + 107
                        oddCounter = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val key = firstKeys[index]
                            val value = try {
                                var method = ReflectionCache.getCached(428034377)
                                if (method == null) {
                                    method = ReflectionCache.lookupMethod(
                                        TextUtils.indexOf("", '0') + 25,
                                        (View.MeasureSpec.getSize(0) + 6427).toChar(),
                                        198 - Color.argb(0, 0, 0, 0), -1945749572, false, "",
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, key) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            continue
                        }
                        val key = firstKeys[index]
                        val value = try {
                            var method = ReflectionCache.getCached(428034377)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = ReflectionCache.lookupMethod(
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 23,
                                    (View.getDefaultSize(0, 0) + 6427).toChar(),
                                    198 - (ViewConfiguration.getLongPressTimeout() shr 16), -1945749572, false,
                                    "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    firstKeys = decoded
                }
                val keyCount = firstKeys!!.size
                val subkeys = IntArray(keyCount)
                var secondKeys = keyTable
                if (secondKeys != null) {
                    val step = oddCounter + 83
                    evenCounter = step % 128
                    val size = secondKeys.size
                    val decoded = IntArray(size)
                    var index = 0
                    while (index < size) {
                        val loopStep = evenCounter + 33
                        oddCounter = loopStep % 128
                        if (loopStep % 2 == 0) {
                            val key = secondKeys[index]
                            val value = try {
                                var method = ReflectionCache.getCached(428034377)
                                if (method == null) {
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    method = ReflectionCache.lookupMethod(
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 24,
                                        ((ViewConfiguration.getTouchSlop() shr 8) + 6427).toChar(),
                                        198 - ExpandableListView.getPackedPositionType(0L), -1945749572, false,
                                        "", arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, key) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            continue
                        }
                        val key = secondKeys[index]
                        val value = try {
                            var method = ReflectionCache.getCached(428034377)
                            if (method == null) {
                                val nameLength = 23 - ExpandableListView.getPackedPositionChild(0L)
                                val nameChar = (TextUtils.getTrimmedLength("") + 6427).toChar()
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = ReflectionCache.lookupMethod(
                                    nameLength, nameChar,
                                    199 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                    -1945749572, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, key) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                        index++
                    }
                    secondKeys = decoded
                }
                // Copies as many entries as the first pass produced, so both passes must give
                // tables of the same size.
                System.arraycopy(secondKeys, 0, subkeys, 0, keyCount)
                state.index = 0
                while (state.index < encoded.size) {
                    // Each pair of ints forms a 64-bit block, split into four 16-bit chars. For
                    // example, an int of 0x00410042 gives chunk chars 0x0041 and 0x0042, and left
                    // is rebuilt as 0x00410042.
                    chunk[0] = (encoded[state.index] shr 16).toChar()
                    chunk[1] = encoded[state.index].toChar()
                    chunk[2] = (encoded[state.index + 1] shr 16).toChar()
                    chunk[3] = encoded[state.index + 1].toChar()
                    state.left = (chunk[0].code shl 16) + chunk[1].code
                    state.right = (chunk[2].code shl 16) + chunk[3].code
                    ParcelState.expand(subkeys)
                    for (round in 0 until 16) {
                        // In each round, left is XORed with the round's subkey and mixed, and a
                        // helper returns the new right while the old right becomes left.
                        state.left = state.left xor subkeys[round]
                        val mixed = ParcelState.mix(state.left)
                        val roundResult = try {
                            var method = ReflectionCache.getCached(-1342132339)
                            if (method == null) {
                                val nameLength = 26 - (ViewConfiguration.getScrollBarSize() shr 8)
                                val nameChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val nameKey = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) +
                                    469
                                val first: Byte = 0
                                val second: Byte = first
                                method = ReflectionCache.lookupMethod(
                                    nameLength, nameChar, nameKey, 629526904, false,
                                    decodeString(first.toInt(), second, second.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, state, mixed, state, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = roundResult
                    }
                    // After the last round the halves are swapped back, and the last two subkeys
                    // whiten right and left.
                    val swapped = state.left
                    state.left = state.right
                    state.right = swapped
                    state.right = state.right xor subkeys[16]
                    state.left = state.left xor subkeys[17]
                    // ushr keeps the top 16 bits free of sign extension when the halves are split
                    // back into chars.
                    chunk[0] = (state.left ushr 16).toChar()
                    chunk[1] = state.left.toChar()
                    chunk[2] = (state.right ushr 16).toChar()
                    chunk[3] = state.right.toChar()
                    ParcelState.expand(subkeys)
                    // The four chars go into buf at index * 2, and buf holds two chars per input
                    // int.
                    buf[state.index * 2] = chunk[0]
                    buf[state.index * 2 + 1] = chunk[1]
                    buf[state.index * 2 + 2] = chunk[2]
                    buf[state.index * 2 + 3] = chunk[3]
                    try {
                        var method = ReflectionCache.getCached(-225483324)
                        if (method == null) {
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val nameLength = 27 -
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                            val nameChar = (10524 - TextUtils.lastIndexOf("", '0')).toChar()
                            val nameKey = (KeyEvent.getMaxKeyCode() shr 16) + 1872
                            val first = (3 and keyByte).toByte()
                            val second = (first - 1).toByte()
                            method = ReflectionCache.lookupMethod(
                                nameLength, nameChar, nameKey, 1728715569, false,
                                decodeString(first.toInt(), second, second.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first outLength chars are kept, so outLength must not exceed twice the
                // encoded size.
                out[0] = String(buf, 0, outLength)
            }

            // Builds lengthFactor * 3 + 1 bytes. The first is 67 - base, and each next byte
            // subtracts the source byte at an offset that starts at 3 - offsetSeed * 4 and moves
            // forward before each read. lengthFactor 2 gives 7 bytes, read as ISO-8859-1.
            private fun decodeString(base: Int, lengthFactor: Byte, offsetSeed: Short): String {
                var idx = 67 - base
                val len = lengthFactor * 3
                var offset = 3 - offsetSeed * 4
                val source = encodedStrings
                val bArr1 = ByteArray(len + 1)
                var i1 = 0
                if (source == null) {
                    idx = -idx + offset
                }
                while (true) {
                    offset++
                    bArr1[i1] = idx.toByte()
                    val next = i1 + 1
                    if (i1 == len) {
                        return String(bArr1, 0, bArr1.size, Charsets.ISO_8859_1)
                    }
                    idx += -source!![offset]
                    i1 = next
                }
            }
        }
    }

}
