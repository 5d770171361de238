/*
 * Runs a single fix-up inside a certificate-pinned WebView and reports how it went through event
 * and log calls. onCreate first checks the current fix-up. If the fix-up is missing or has an
 * empty uri, it finishes early, and the empty-uri case also records a failure result. Otherwise it
 * inflates the layout and wires up a JavaScript bridge, toast and side-effect collectors, a
 * WebViewClient that swaps the loader for the page and reports main-frame errors, and toolbar and
 * back handling that both call applyFixUp. Each return path out of onCreate pairs
 * TraceMachine.enterMethod with exitMethod. Each log text is built at runtime into a one-slot
 * array, then cast and interned before use.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.identity.flexiblefixup.ActivityCancellationHandler
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.colors.ktx.ColorUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import java.lang.reflect.Method
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import o.MediaBrowserCompatItemCallback
import o.RemoteActionCompatParcelizer

/**
 * Abstract, so only subclasses of this activity are launched; it also implements
 * TraceFieldInterface so TraceMachine can attach a trace to it.
 */
abstract class FixupWebViewBaseActivity : AppCompatActivity(), TraceFieldInterface {

    /**
     * Passed to TraceMachine.enterMethod in onCreate; if that call throws NoSuchFieldError, the
     * retry passes null instead of this field.
     */
    private var trace: Trace? = null
    /**
     * Computed from argsFor(this) on first access, not when the activity is constructed.
     */
    private val args: Args by lazy { argsFor(this) }
    /**
     * Built on first use, so fixUpName() is not called while the activity is being constructed.
     */
    protected val logger: ClassLogger by lazy { loggerFor(fixupName()) }

    /**
     * Assigned only after setContentView in onCreate; the early-return paths never set it, so
     * reading it there would throw UninitializedPropertyAccessException.
     */
    private lateinit var progressIndicator: CircularProgressIndicator
    /**
     * Same rule as progressIndicator: the WebViewClient callbacks read it, and they only exist
     * after it has been assigned.
     */
    private lateinit var webView: CertPinnedWebView

    /**
     * Name under which jsBridge is registered with addJavascriptInterface; page scripts reach the
     * bridge through this name.
     */
    private val jsInterfaceName = ""
    /**
     * The onCreate local of the same name shadows this field until it is assigned at the end of
     * toolbar setup.
     */
    private lateinit var toolbar: MaterialToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        // The tracing name is written into slot 0 of this array by decodeMaskedString and read
        // back as a String, so the cast fails if nothing is written.
        val tracingName = arrayOfNulls<Any>(1)
        decodeMaskedString(
            charArrayOf(),
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018090)
                .substring(0, 4).codePointAt(3) - 47,
            charArrayOf(),
            ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018120)
                .substring(0, 4).length - 4).toChar(),
            charArrayOf(),
            tracingName
        )
        // Tracing must start before enterMethod below, and each return path from onCreate must end
        // with exitMethod.
        TraceMachine.startTracing((tracingName[0] as String).intern())
        // If enterMethod throws NoSuchFieldError, the catch block decodes a second name and enters
        // the method again with a null trace.
        try {
            val methodName = arrayOfNulls<Any>(1)
            decodeString(KeyEvent.getMaxKeyCode() shr 16, charArrayOf(), methodName)
            TraceMachine.enterMethod(trace, (methodName[0] as String).intern(), null)
        } catch (e: NoSuchFieldError) {
            val methodName = arrayOfNulls<Any>(1)
            decodeString(
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132018884)
                    .substring(0, 12).length - 12,
                charArrayOf(),
                methodName
            )
            TraceMachine.enterMethod(null, (methodName[0] as String).intern(), null)
        }
        // Injection runs before super.onCreate, so injected members are set before the framework
        // restores state or anything below reads them.
        component().webViewComponent().inject(this)
        super.onCreate(savedInstanceState)

        // Read once into a local so the null check below smart-casts it; the JS bridge later reads
        // fixUpOrNull again instead of using this value.
        val fixUp = fixUpOrNull

        // With no fix-up, the activity logs fixUpId, sends the event, finishes and returns before
        // the layout is set, so none of the views or callbacks are created.
        if (fixUp == null) {
            val message = arrayOfNulls<Any>(1)
            decodeMaskedString(
                charArrayOf(),
                (ViewConfiguration.getTouchSlop() shr 8) - 983920964,
                charArrayOf(),
                ((Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.applicationInfo.targetSdkVersion + 2540).toChar(),
                charArrayOf(),
                message
            )
            logger.warn((message[0] as String).intern(), fixUpId)
            eventHandler(events.fixUpInvocationSuccessEvent())
            finish()
            // Closes the trace opened above; without it, this early return would leave the method
            // entry unmatched.
            TraceMachine.exitMethod()
            return
        } else {
            // Records the fix-up code on events before any later event (openEvent, page events,
            // fixUpOpenEvent) is sent.
            events.useFixUpCode(fixUp.id.code)
        }

        // An empty uri stores a Failure result under fixUpId before finishing, so whatever reads
        // the repository sees a failure rather than no result.
        if (fixUp.uri.isEmpty()) {
            val message = arrayOfNulls<Any>(1)
            decodeString(
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.packageName.codePointAt(5) - 97,
                charArrayOf(),
                message
            )
            logger.warn((message[0] as String).intern(), fixUp.uri)
            eventHandler(events.missingUrlForUi())
            val reason = arrayOfNulls<Any>(1)
            decodeString(
                (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null) as Context).applicationContext.resources.getString(2132020471)
                    .substring(0, 5).codePointAt(3) - 47,
                charArrayOf(),
                reason
            )
            repository().saveFixUpResult(fixUpId, FixUpResult.Failure((reason[0] as String).intern()))
            finish()
            TraceMachine.exitMethod()
            return
        }

        // The layout is inflated only after both checks pass, which is why the views are lateinit.
        setContentView(com.velberen.android.identity.flexiblefixup.webview.R.layout.activity_fixup_web_view)
        progressIndicator = findViewById(com.velberen.android.identity.flexiblefixup.webview.R.id.progress_indicator)
        webView = findViewById(com.velberen.android.identity.flexiblefixup.webview.R.id.web_view)
        // The loader shows and the WebView stays hidden until onPageFinished sees progress 100.
        progressIndicator.visibility = View.VISIBLE
        webView.visibility = View.INVISIBLE

        // repeatOnLifecycle starts collecting when the activity reaches STARTED and cancels it
        // when it drops below, so toasts are not shown while the activity is stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                toast().collect {
                    Toast.makeText(this@FixupWebViewBaseActivity, it, Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Registered before the WebView is configured, so it observes the lifecycle for the
        // activity's whole life.
        lifecycle.addObserver(ActivityCancellationHandler(this))

        // The callback reads fixUpOrNull when a message arrives; it posts a result only if both
        // the message and the fix-up are non-null, and otherwise finishes without a result.
        val jsBridge = JsBridgeInterface { fixupMessage ->
            val currentFixUp = fixUpOrNull
            if (fixupMessage != null && currentFixUp != null) {
                postResult(fixUp = currentFixUp, message = fixupMessage, ui = this)
                return@JsBridgeInterface
            }
            finish()
        }

        // collectLatest cancels handling of the previous effect if a new one arrives while the
        // handler is still suspended. This collector is not tied to STARTED, so it runs until
        // lifecycleScope is cancelled.
        val sideEffectHandler = FixupWebViewSideEffectHandler(this, fixUp)
        lifecycleScope.launch {
            viewModel.sideEffects.collectLatest {
                sideEffectHandler.handleEffect(it)
            }
        }

        // The bridge is registered before the WebViewClient is set and before the page events
        // below are sent.
        webView.addJavascriptInterface(jsBridge, jsInterfaceName)

        // Sent after the bridge and the side-effect collector are in place, but before the
        // WebViewClient exists.
        eventHandler(events.openEvent())

        // The client only logs, sends events and toggles visibility; it does not override URL
        // loading.
        webView.webViewClient = object : WebViewClient() {
            // string decoding state for this client's log messages
            private val nameBytes: ByteArray? = byteArrayOf()
            // offsetKey, lengthKey and charKey are each combined with xorMask or passed to the
            // looked-up methods in decodeMessage to get a length, a start index and the first
            // character.
            private val offsetKey = 810106597
            private val lengthKey = -1621053931
            private val charKey = 2032904523
            private val cipherBytes: ByteArray? = byteArrayOf()
            private val cipherShorts: ShortArray? = null
            private val xorMask = 0xd630b6129f60ae77uL.toLong()

            // onPageFinished can run while progress is below 100; then the loader stays visible
            // and pageFinishedEvent is not sent.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                if (webView.progress == 100) {
                    val message = arrayOfNulls<Any>(1)
                    decodeMessage(
                        -99 - (Process.myPid() shr 22),
                        ((Process.getThreadPriority(0) + 20) shr 6).toByte(),
                        (-63 - TextUtils.getOffsetBefore("", 0)).toShort(),
                        1356230510 + Color.alpha(0),
                        431290675 - (ViewConfiguration.getEdgeSlop() shr 16),
                        message
                    )
                    logger.info((message[0] as String).intern())
                    progressIndicator.visibility = View.INVISIBLE
                    webView.visibility = View.VISIBLE
                    eventHandler(events.pageFinishedEvent())
                }
            }

            // Logs and sends pageStartedEvent on every page start, with no check on progress or
            // frame.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each decodeMessage argument is a constant plus a term from a platform call; the
                // comparisons reduce the packed position to -1, 0 or 1.
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val packedPositionForGroupAgain = ExpandableListView.getPackedPositionForGroup(0)
                val message = arrayOfNulls<Any>(1)
                decodeMessage(
                    TextUtils.getCapsMode("", 0, 0) - 99,
                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toByte(),
                    (20 - (if (packedPositionForGroupAgain < 0L) -1
                    else if (packedPositionForGroupAgain == 0L) 0 else 1)).toShort(),
                    1339453334 - Color.rgb(0, 0, 0),
                    Drawable.resolveOpacity(0, 0) + 431290675,
                    message
                )
                logger.info((message[0] as String).intern())
                eventHandler(events.pageStartedEvent())
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Any?.toString() returns "null" for a null receiver, so a missing error or
                // request gives the text "null" rather than throwing.
                val errorMsg = error?.description.toString()
                val invalidUrl = request?.url.toString()
                // Only main-frame failures are logged and reported; failures of subresources such
                // as images are ignored.
                if (request?.isForMainFrame == true) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val messageStart = arrayOfNulls<Any>(1)
                    decodeMessage(
                        -100 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toByte(),
                        (42 - (Process.myTid() shr 22)).toShort(),
                        1356230564 + (if (globalActionKeyTimeout < 0L) -1
                        else if (globalActionKeyTimeout == 0L) 0 else 1),
                        431290651 - KeyEvent.normalizeMetaState(0),
                        messageStart
                    )
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val messageMiddle = arrayOfNulls<Any>(1)
                    decodeMessage(
                        -99 - View.getDefaultSize(0, 0),
                        Color.alpha(0).toByte(),
                        (23 - TextUtils.indexOf("", '0')).toShort(),
                        View.resolveSizeAndState(0, 0, 0) + 1356230592,
                        431290609 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        messageMiddle
                    )
                    // The warning joins the first decoded text, the error description, the second
                    // decoded text and the URL, in that order.
                    logger.warn(
                        (messageStart[0] as String).intern() + errorMsg +
                            (messageMiddle[0] as String).intern() + invalidUrl
                    )
                    // The same description and URL reach the event as appear in the log line.
                    eventHandler(events.invalidUrlReceived(errorMsg, invalidUrl))
                }
            }

            // Builds one string into out[0]. Each helper Method is first looked up by an integer
            // id; when that lookup returns null, it comes from MediaBrowserCompatItemCallback.a
            // instead. The length comes from the first helper, the first character from the append
            // helper, and each later character is chained from the one before it.
            private fun decodeMessage(
                seed: Int,
                mask: Byte,
                shift: Short,
                offset: Int,
                charSeed: Int,
                out: Array<Any?>
            ) {
                val state = RemoteActionCompatParcelizer()
                val builder = StringBuilder()
                try {
                    var lengthLookup = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040)
                    if (lengthLookup == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        lengthLookup = MediaBrowserCompatItemCallback.a(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 21,
                            (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                            TextUtils.getTrimmedLength("") + 1991,
                            1090996021,
                            false,
                            nameFor(0, 3, 0),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    // The helper maps seed and lengthKey to the string length; the value -1 sends
                    // control to the table branch below.
                    var length = (lengthLookup as Method).invoke(null, seed, lengthKey) as Int
                    // -1 means the length is read from the cipher tables
                    val lengthFromTable = length == -1
                    // Each byte of the table is mapped through byteLookup into a new array;
                    // cipherBytes itself is not changed.
                    if (lengthFromTable) {
                        var table = cipherBytes
                        if (table != null) {
                            val decoded = ByteArray(table.size)
                            for (index in table.indices) {
                                var byteLookup = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-427550175)
                                if (byteLookup == null) {
                                    byteLookup = MediaBrowserCompatItemCallback.a(
                                        TextUtils.getOffsetAfter("", 0) + 36,
                                        (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                                        374 - Drawable.resolveOpacity(0, 0),
                                        1929471188,
                                        false,
                                        nameFor(0, 0, 0),
                                        arrayOf<Class<*>>(Int::class.java)
                                    )
                                }
                                decoded[index] = (byteLookup as Method).invoke(null, table[index].toInt()) as Byte
                            }
                            table = decoded
                        }
                        // With a byte table, the length is one table byte at an index from
                        // indexLookup(offset, offsetKey), unmasked with xorMask and shifted by the
                        // masked lengthKey; otherwise a short entry at offset plus the masked
                        // offsetKey is used the same way.
                        length = if (table != null) {
                            val source = cipherBytes
                            var indexLookup = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-729663040)
                            if (indexLookup == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                indexLookup = MediaBrowserCompatItemCallback.a(
                                    Color.rgb(0, 0, 0) + 16777237,
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    1992 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                    1090996021,
                                    false,
                                    nameFor(0, 3, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            val index = (indexLookup as Method).invoke(null, offset, offsetKey) as Int
                            ((source!![index].toLong() xor xorMask).toInt().toByte() +
                                (lengthKey.toLong() xor xorMask).toInt()).toByte().toInt()
                        } else {
                            ((cipherShorts!![offset + (offsetKey.toLong() xor xorMask).toInt()].toLong() xor xorMask)
                                .toInt().toShort() + (lengthKey.toLong() xor xorMask).toInt()).toShort().toInt()
                        }
                    }
                    // A length of zero or less skips decoding entirely, so out[0] gets an empty
                    // string.
                    if (length > 0) {
                        // This start index is read with post-decrement below, so the table is
                        // walked from this index downward, one entry per character.
                        state.CoroutineDebuggingKt = offset + length - 2 + (offsetKey.toLong() xor xorMask).toInt() +
                            (if (lengthFromTable) 1 else 0)
                        // The helper gets the state, charSeed, charKey and builder and returns a
                        // builder; the first character is then appended from
                        // state.ArtificialStackFrames.
                        var appendLookup = MediaBrowserCompatItemCallback.ICustomTabsCallbackStub(-122676799)
                        if (appendLookup == null) {
                            appendLookup = MediaBrowserCompatItemCallback.a(
                                36 - Color.red(0),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                View.combineMeasuredStates(0, 0) + 338,
                                1832216372,
                                false,
                                nameFor(0, 1, 0),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                            )
                        }
                        ((appendLookup as Method).invoke(null, state, charSeed, charKey, builder) as StringBuilder)
                            .append(state.ArtificialStackFrames)
                        // Keeps the previous character, because each next character is its code
                        // plus the next table value.
                        state.ICustomTabsCallbackStub = state.ArtificialStackFrames
                        var table = cipherBytes
                        if (table != null) {
                            val decoded = ByteArray(table.size)
                            for (index in table.indices) {
                                decoded[index] = (table[index].toLong() xor xorMask).toInt().toByte()
                            }
                            table = decoded
                        }
                        // Only whether the XOR-mapped copy exists decides the branch below; the
                        // loop itself reads cipherBytes or cipherShorts directly.
                        val fromBytes = table != null
                        state.a = 1
                        // The loop appends length minus one more characters, since the first
                        // character was appended before it.
                        while (state.a < length) {
                            if (fromBytes) {
                                val value = (cipherBytes!![state.CoroutineDebuggingKt--].toLong() xor xorMask)
                                    .toInt().toByte()
                                // The sum is cut to a byte before the XOR, so value plus shift of
                                // 130 becomes -126; the short branch cuts to 16 bits instead.
                                state.ArtificialStackFrames = (state.ICustomTabsCallbackStub.code +
                                    ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                            } else {
                                val value = (cipherShorts!![state.CoroutineDebuggingKt--].toLong() xor xorMask)
                                    .toInt().toShort()
                                state.ArtificialStackFrames = (state.ICustomTabsCallbackStub.code +
                                    ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                            }
                            builder.append(state.ArtificialStackFrames)
                            state.ICustomTabsCallbackStub = state.ArtificialStackFrames
                            state.a++
                        }
                    }
                    // Written even when length is zero or less, so callers always find a String in
                    // slot 0 unless an exception is thrown.
                    out[0] = builder.toString()
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException; rethrowing the cause passes on the original
                    // exception.
                    throw e.cause ?: e
                }
            }

            // Fills a byte array of size 1 - 3*size, starting from 71 - seed and subtracting
            // nameBytes entries for each later byte. With size 0, as in every call here, the array
            // holds one byte and the loop returns on its first pass without reading nameBytes.
            private fun nameFor(start: Int, seed: Int, size: Byte): String {
                val scaledSize = size * 3
                var current = 71 - seed
                val source = nameBytes
                var position = 3 - start * 3
                val bytes = ByteArray(1 - scaledSize)
                val last = 0 - scaledSize
                var index = -1
                if (source == null) {
                    // With null nameBytes, the starting value is negated and added to last before
                    // the first byte is stored.
                    current = -current + last
                    index = -1
                }
                while (true) {
                    index++
                    bytes[index] = current.toByte()
                    position++
                    if (index == last) {
                        // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns
                        // each byte into the low 8 bits of one character.
                        return java.lang.String(bytes, 0).toString()
                    }
                    current = -source!![position] + current
                }
            }
        }

        val toolbar: MaterialToolbar = findViewById(com.velberen.android.identity.flexiblefixup.webview.R.id.toolbar)
        // Toolbar navigation and the back callback both call applyFixUp, so the two exits behave
        // the same way.
        toolbar.setNavigationOnClickListener {
            applyFixUp(fixUp, this)
        }
        ColorUtils.applyColors(toolbar)
        // The title comes from the uri, which the check above ensures is not empty.
        toolbar.title = titleFor(fixUp.uri)
        this.toolbar = toolbar

        // Asks the view model for cookies only after the bridge, side-effect collector and client
        // are in place.
        viewModel.dispatch(FixupBaseViewModel.Intention.GetCookies)

        // Bound to this activity as lifecycle owner, so the callback is removed when the activity
        // is destroyed; back runs applyFixUp in place of the default finish.
        onBackPressedDispatcher.addCallback(
            owner = this,
            onBackPressed = { applyFixUp(fixUp, this@FixupWebViewBaseActivity) }
        )

        val openedMessage = arrayOfNulls<Any>(1)
        decodeString(
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext.resources.getString(2132018831)
                .substring(0, 5).length - 5,
            charArrayOf(),
            openedMessage
        )
        // The last log and event of a successful setup; exitMethod after them closes the trace on
        // the normal path.
        logger.info((openedMessage[0] as String).intern())
        eventHandler(events.fixUpOpenEvent())
        TraceMachine.exitMethod()
    }

    private companion object {
        private var decodeLong: Long = 0
        private var decodeChar: Char = '\u0000'
        private var decodeInt: Int = 0
        private var decodeCounter: Int = 0
        private var decodeParity: Int = 0
        private var flowCounter: Int = 0
        private var flowParity: Int = 0
    }
}
