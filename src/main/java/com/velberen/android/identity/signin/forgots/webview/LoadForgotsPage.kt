/*
 * Loads the forgot-credentials web page into a certificate-pinned WebView, driven by state held in
 * the shared WebViewWrapper. load() sets the wrapper as WebView client, builds a key string,
 * merges stored profiles into the wrapper's list and builds cookie extras based on the current use
 * case. It applies those extras, attaches a renderer watchdog, loads the use-case URL, then
 * reports an analytics page event and a key-pair event. The string constants it needs come from
 * decodeString, which runs each encoded character through helper methods looked up reflectively,
 * with decodeMethodName building the helper names.
 */
package com.velberen.android.identity.signin.forgots.webview

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.common.webview.C1WebViewRendererProcessClient
import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.identity.signin.forgots.ForgotsResult
import com.velberen.android.identity.signin.forgots.ForgotsUseCase
import com.velberen.android.identity.signin.forgots.useCaseKey
import com.velberen.android.identity.signin.internal.analytics.ForgotsKeyPairEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.profile.toProfile
import o.IntBox
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat

internal class LoadForgotsPage(
    private val webView: CertPinnedWebView,
    private val wrapper: WebViewWrapper
) {

    suspend fun load() {
        // Set before loadUrl below, so callbacks from the first page load already reach the
        // wrapper.
        webView.webViewClient = wrapper
        // The key string is a decoded prefix followed by the wrapper's token, or by a second
        // decoded constant when there is no provider or it returns null.
        val keyString = decodeString(
            (1 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
            14 - SystemClock.elapsedRealtimeNanos().sign,
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 47
        ).intern() + (wrapper.tokenProvider?.invoke() ?: decodeString(
            (19584 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
            floatSign(AudioTrack.getMinVolume()) + 12,
            ViewConfiguration.getGlobalActionKeyTimeout().sign + 59
        ).intern())
        val existingProfiles = wrapper.profiles
        val persistedProfiles = wrapper.profileManager.getProfiles()
        // Stored profiles are appended after the ones already in the wrapper's list; this code
        // does not remove duplicates.
        existingProfiles.addAll(persistedProfiles.map { it.toProfile() })
        // Must be assigned before the keyPairEvent call at the end of load(), which reads it back
        // from the wrapper.
        wrapper.forgotsKeyPairEvents = ForgotsKeyPairEvents(keyString)
        // Yields a nullable map: enrollment gives null when buildSession() returns null, while
        // login always gives a two-entry map.
        val cookieExtrasPair = when (wrapper.currentUseCase) {
            // Enrollment: cookie map built from the stored session, if there is one
            ForgotsUseCase.NATIVE_ENROLLMENT -> {
                wrapper.buildSession()?.let { session ->
                    wrapper.buildCookieMap(session)
                }
            }
            // Login: the key string plus the device info
            ForgotsUseCase.NATIVE_LOGIN -> {
                // The entry's name is a decoded constant; its value is the key string built above.
                val sessionToken = decodeString(
                    (22605 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 7,
                    72 - KeyEvent.getDeadChar(0, 0)
                ).intern() to keyString
                val deviceInfoProvider = wrapper.deviceInfoProvider
                // deviceInfoProvider is invoked here, so device info is read fresh on each load.
                val accessToken = decodeString(
                    (Color.rgb(0, 0, 0) + 16805156).toChar(),
                    Color.rgb(0, 0, 0) + 16777223,
                    79 - Gravity.getAbsoluteGravity(0, 0)
                ).intern() to deviceInfoProvider().extra
                // If both decoded names were equal, mapOf would keep only the later pair, leaving
                // a single entry.
                mapOf(sessionToken, accessToken)
            }
        }
        var cookieExtras: Map<String, String>? = cookieExtrasPair
        // Only the map's keys are logged, never the values; a null map logs as "null".
        wrapper.logger.debug(
            decodeString(
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                18 - (ViewConfiguration.getScrollBarSize() shr 8),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 86
            ).intern() + cookieExtras?.keys
        )
        // A null map skips this block entirely and the page still loads without extras.
        cookieExtras?.let { map ->
            if (map.isEmpty()) {
                wrapper.logger.verbose(
                    decodeString(
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 49,
                        ViewConfiguration.getZoomControlsTimeout().sign + 103
                    ).intern()
                )
                // The empty case reports a handled failure, yet load() carries on and still loads
                // the URL below.
                wrapper.errorHandler(ForgotsResult.Failure.HandledError)
            } else {
                WebViewWrapper.applyResult(webView, map)
            }
        }
        // Attached before loadUrl so a renderer that hangs during the first load is reported
        // through the wrapper.
        webView.setWebViewRenderProcessClient(C1WebViewRendererProcessClient { wrapper.onRendererUnresponsive() })
        val baseUrl = wrapper.invokeUrlExtension()
        // The final URL is derived from the base URL by the wrapper, which holds the current use
        // case.
        val useCaseUrl = wrapper.getUrlFor(baseUrl)
        webView.loadUrl(useCaseUrl)
        wrapper.analyticsHandler.track(
            SignInAnalyticConstants.SeamlessForgot.Page.pageEvent(
                wrapper.currentUseCase.useCaseKey
            )
        )
        // Sent after the page event, using the key-pair events object created from keyString
        // earlier in load().
        wrapper.keyPairHandler.sendEvent(
            wrapper.forgotsKeyPairEvents.keyPairEvent(
                wrapper.currentUseCase.useCaseKey
            )
        )
    }

    private companion object {
        private val METHOD_NAME_BYTES = byteArrayOf()
        private const val METHOD_NAME_SEED = 3
        private val ENCODED_CHARS = charArrayOf()
        private const val DECODE_KEY = -3674217382359686752L

        // -1, 0 or 1; anything that is not above or equal to zero counts as negative
        private fun floatSign(value: Float): Int =
            if (value > 0f) 1 else if (value == 0f) 0 else -1

        // Decodes an encoded string using helper methods resolved through reflection
        private fun decodeString(seed: Char, length: Int, offset: Int): String {
            // A mutable box is used because the loop counter is advanced by a reflectively invoked
            // helper, not by this code.
            val counter = IntBox()
            // A length of zero skips both loops and returns an empty string; a negative length
            // throws when this array is created.
            val values = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val position = counter.value
                // Characters are read from ENCODED_CHARS starting at offset, one per output
                // position.
                val encoded = ENCODED_CHARS[offset + position]
                val mixed = try {
                    // Each helper is first looked up by a single number; only when that lookup
                    // returns null is it resolved with the longer call that supplies a name and
                    // parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        // METHOD_NAME_SEED is 3, so nameSeed is 0, giving decodeMethodName a count
                        // of 0 and a one-character name.
                        val nameSeed = (METHOD_NAME_SEED - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ExpandableListView.getPackedPositionGroup(0L) + 30,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 771,
                            (38418 - (Process.myTid() shr 22)).toChar(),
                            -1012313643,
                            false,
                            decodeMethodName(nameSeed.toInt(), nameSeed, (nameSeed + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps a helper's exception in InvocationTargetException, so
                    // its cause is rethrown; lookup failures have no cause and are rethrown as
                    // they are.
                    throw e.cause ?: e
                }
                val decoded = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - ((Process.getThreadPriority(0) + 20) shr 6),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 192,
                            (65160 - floatSign(PointF.length(0f, 0f))).toChar(),
                            1658801404,
                            false,
                            "",
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, mixed, position.toLong(), DECODE_KEY, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = decoded
                try {
                    // The loop only ends because this helper advances counter.value; if it did
                    // not, the while condition would never become false.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val nameSeed = (METHOD_NAME_SEED - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            17 - Color.blue(0),
                            2184 - floatSign(ViewConfiguration.getScrollFriction()),
                            (32849 - (Process.myTid() shr 22)).toChar(),
                            1853807807,
                            false,
                            decodeMethodName(nameSeed.toInt(), nameSeed, nameSeed.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    // Advances the counter
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each decoded Long to a Char, keeping only its low 16 bits.
            val chars = CharArray(length)
            // The counter is reset because the first pass left it at length.
            counter.value = 0
            while (counter.value < length) {
                chars[counter.value] = values[counter.value].toInt().toChar()
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                    if (method == null) {
                        val nameSeed = (METHOD_NAME_SEED - 3).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Drawable.resolveOpacity(0, 0) + 17,
                            TextUtils.indexOf("", '0', 0) + 2184,
                            (KeyEvent.normalizeMetaState(0) + 32849).toChar(),
                            1853807807,
                            false,
                            decodeMethodName(nameSeed.toInt(), nameSeed, nameSeed.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, counter, counter)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper method
        private fun decodeMethodName(count: Int, start: Byte, base: Int): String {
            // With count 0 the name is one byte long; count 1 would give -2, and the ByteArray
            // allocation would throw.
            val length = 1 - count * 3
            // The first byte depends only on base; base 0 and base 1, as passed by the callers,
            // give values 52 apart.
            var value = base * 52 + 65
            val source = METHOD_NAME_BYTES
            // With start 0 reading would begin at index 4, but a one-byte name never reads from
            // source.
            var index = start * 2 + 4
            val out = ByteArray(length)
            var written = 0
            // The first byte is always written, so the loop runs only for names longer than one
            // byte.
            out[written++] = value.toByte()
            if (written != length) {
                var delta = source[index].toInt()
                while (true) {
                    index++
                    value -= delta
                    // Each later byte is the previous value minus the next source byte, so the
                    // name is built from a running difference.
                    out[written++] = value.toByte()
                    if (written == length) break
                    delta = source[index].toInt()
                }
            }
            // Masking with 0xFF maps each byte to a character code from 0 to 255 instead of
            // sign-extending it.
            return String(CharArray(length) { (out[it].toInt() and 0xFF).toChar() })
        }
    }
}
