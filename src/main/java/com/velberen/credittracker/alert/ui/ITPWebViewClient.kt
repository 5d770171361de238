/*
 * Handles page events for a WebView driven from a Compose screen and reports back through two
 * callbacks and a MutableState flag. A URL containing a marker string is stopped and handed to
 * onRedirect, a failed main-frame load calls onMainFrameError, and the loading flag turns false
 * once a page from expectedHost becomes visible. Each log tag and message is built at runtime by
 * decode, which turns each character into a key through a method looked up by reflection and uses
 * advance to move its per-call state between characters.
 */
package com.velberen.credittracker.alert.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.net.Uri
import android.net.http.SslError
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import androidx.compose.runtime.MutableState
import com.velberen.credittracker.shared.util.EnvironmentChecker
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

internal class ITPWebViewClient(
    private val onRedirect: () -> Unit,
    private val expectedHost: String,
    private val loadingState: MutableState<Boolean>,
    private val visualStateTag: String,
    private val onMainFrameError: () -> Unit
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url?.toString() ?: ""
        LogInstrumentation.d(
            decode(17738 - Process.getElapsedCpuTime().sign, charArrayOf()).intern(),
            decode(11657 - ExpandableListView.getPackedPositionForGroup(0).sign, charArrayOf()).intern() + url
        ) // NON-NLS
        // Returning true stops the WebView from loading this URL, leaving navigation to
        // onRedirect; every other URL gets the default handling.
        if (url.contains(decode(23100 - SystemClock.elapsedRealtime().sign, charArrayOf()).intern())) {
            onRedirect()
            return true
        }
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The sign is worked out by hand as 1, 0 or -1 and added to the seed, so positive friction
        // gives 17737.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        LogInstrumentation.d(
            decode(frictionSign + 17736, charArrayOf()).intern(),
            decode(TextUtils.indexOf("", "", 0) + 5167, charArrayOf()).intern() + url
        ) // NON-NLS
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Decoded once so that the page-finished line and the later visual-state line share one
        // tag.
        val tag = decode(TextUtils.indexOf("", "", 0) + 17737, charArrayOf()).intern()
        LogInstrumentation.d(
            tag,
            decode(11393 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf()).intern() + url
        ) // NON-NLS
        // Runs once the current page content is ready to be drawn
        view?.postVisualStateCallback(
            0L,
            object : WebView.VisualStateCallback() {
                // The request id 0 passed above is not checked here; any completion logs
                // visualStateTag.
                override fun onComplete(requestId: Long) {
                    LogInstrumentation.d(tag, visualStateTag)
                }
            }
        )
    }

    override fun onReceivedSslError(
        view: WebView?,
        handler: SslErrorHandler?,
        error: SslError?
    ) {
        // The platform's default onReceivedSslError cancels the load, so both branches end without
        // proceeding past the certificate error.
        if (EnvironmentChecker.isProduction()) {
            LogInstrumentation.w(
                decode(ImageFormat.getBitsPerPixel(0) + 17738, charArrayOf()).intern(),
                decode(58511 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf()).intern()
            ) // NON-NLS
            super.onReceivedSslError(view, handler, error)
        } else {
            LogInstrumentation.e(
                decode(17737 - Color.alpha(0), charArrayOf()).intern(),
                decode((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 45631, charArrayOf()).intern()
            ) // NON-NLS
            // A null handler is skipped, and only the log entry remains.
            handler?.cancel()
        }
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Failures of subresources such as images or scripts are ignored, and only the main
        // document's failure reaches the caller.
        if (request?.isForMainFrame == true) {
            onMainFrameError()
        }
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        // Content from the expected host is now visible
        if (url != null && Uri.parse(url).host == expectedHost) {
            // The match is exact and case-sensitive, so a subdomain or a URL without a host leaves
            // the flag unchanged; this class never sets the flag back to true.
            loadingState.markContentVisible()
        }
    }
}

// The page from the expected host is showing: loading is over.
private fun MutableState<Boolean>.markContentVisible() {
    value = false
}

/**
 * XORed with a second constant in decode to form the mask applied to every key.
 */
private const val STRING_KEY = 38837309968543324L

/**
 * Read by methodName, which picks a different start value when this is null.
 */
private val METHOD_NAME_BYTES: ByteArray? = byteArrayOf()

// Rethrows the underlying cause of a failed reflective call
private inline fun <T> unwrapping(block: () -> T): T =
    try {
        block()
    } catch (e: Throwable) {
        // Reflection wraps failures in InvocationTargetException, so rethrowing the cause surfaces
        // the real error; a throwable with no cause is rethrown as is.
        throw e.cause ?: e
    }

// Moves the decoder state to the next character through a reflectively loaded step
private fun advance(parcelizer: RemoteActionCompatParcelizer) {
    unwrapping {
        // A cached Method is tried first, and the step method is built only when the lookup
        // returns null.
        var stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
        if (stepMethod == null) {
            stepMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                21 - View.getDefaultSize(0, 0),
                660 - (KeyEvent.getMaxKeyCode() shr 16),
                (23601 - TextUtils.getOffsetBefore("", 0)).toChar(),
                -930504990,
                false,
                methodName(-1, 0, 0),
                arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
        }
        (stepMethod as Method).invoke(null, parcelizer, parcelizer)
    }
}

// Decodes an obfuscated string, one character per reflective key lookup
private fun decode(seed: Int, chars: CharArray): String {
    // A fresh parcelizer per call means no state is shared between decode calls; the seed must be
    // set before any key lookup.
    val parcelizer = RemoteActionCompatParcelizer()
    parcelizer.ArtificialStackFrames = seed
    val length = chars.size
    val keys = LongArray(length)
    parcelizer.a = 0
    // An empty array skips both loops and returns an empty string without any reflective call.
    while (parcelizer.a < chars.size) {
        // The index is captured before advance moves the shared state, so the key lands in the
        // right slot.
        val index = parcelizer.a
        val c = chars[parcelizer.a]
        val value = unwrapping {
            var keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
            if (keyMethod == null) {
                keyMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 37,
                    283 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (1 - Process.getElapsedCpuTime().sign).toChar(),
                    871061962,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                )
            }
            (keyMethod as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
        }
        // Every key is masked with the same value, so only the per-character key varies.
        keys[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
        advance(parcelizer)
    }
    val decoded = CharArray(length)
    // The second pass restarts at 0 and again relies on advance, not a local counter, to step
    // forward.
    parcelizer.a = 0
    while (parcelizer.a < chars.size) {
        // toInt keeps the low 32 bits and toChar the low 16, so only those bits of each masked key
        // reach the output.
        decoded[parcelizer.a] = keys[parcelizer.a].toInt().toChar()
        advance(parcelizer)
    }
    return String(decoded)
}

// Builds the name of the reflectively loaded step method
private fun methodName(offset: Int, lengthSeed: Int, start: Byte): String {
    var value = 100 - start * 2
    val scaled = lengthSeed * 3
    val table = METHOD_NAME_BYTES
    var index = offset + 4
    // The output holds 1 - 3 * lengthSeed bytes, and the loop stops when pos reaches last, so
    // lengthSeed 0 writes one byte without reading the table.
    val out = ByteArray(1 - scaled)
    val last = 0 - scaled
    var pos = -1
    if (table == null) {
        // With no table, the first byte comes from index minus last instead of from start.
        value = index + -last
    }
    while (true) {
        pos++
        out[pos] = value.toByte()
        if (pos == last) {
            // Masking with 0xff maps each signed byte to a char from 0 to 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        index++
        value += -table!![index]
    }
}
