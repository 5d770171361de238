/*
 * Builds the credit score bar view for a page component and supplies this factory's tag text. The
 * tag is produced by decryptChars, which runs reflective per-character steps around a
 * RemoteActionCompatParcelizer holding the key and the current index. The companion object holds
 * shared counters: stateFlag and stateSlot, which the tag getter and the view-creation methods
 * update in turn and which pick branches by parity, and stateStep and stateCursor, which pick the
 * branch inside decryptChars. The companion init sets cipherKey before any decoding step can read
 * it.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.api.model.page.ScoreBarComponent
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.CreditScorebarView
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Factory for a component whose data carries a ScoreBarComponent. Its result is returned as a
 * plain View through createView.
 */
class ScoreBarFactory : ComponentViewFactory<Component, View>() {

    /**
     * Picks one of two decoding branches by the parity of stateFlag + 97 and stores that sum mod
     * 128 in stateSlot. Only the second decryptChars result of the chosen branch is cast, interned
     * and returned.
     */
    override val tag: String get() {
        val i = 2 % 2
        val o1: Any?
        val i2 = stateFlag + 97
        // While stateFlag still holds its initial 1, i2 is 98. That makes stateSlot 98 and sends
        // control to the even else branch.
        stateSlot = i2 % 128
        if (i2 % 2 != 0) {
            // The first decoded value is only produced, not used.
            val decoded = run {
                val t = 21169 ushr ImageFormat.getBitsPerPixel(0)
                val c = charArrayOf()
                val out0 = arrayOfNulls<Any>(1)
                decryptChars(t, c, out0)
                (out0[0] as String).intern()
            }
            // The zoom timeout is reduced to its sign (-1, 0 or 1) before it is combined with the
            // key constant.
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out1 = arrayOfNulls<Any>(1)
            decryptChars(
                12270 % (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                charArrayOf(),
                out1
            )
            // o1 holds whatever decryptChars left in out1[0]; the final return casts it to String.
            o1 = out1[0]
        } else {
            // Like the other branch, this block decodes and interns a value that is then dropped.
            val decoded = run {
                val t2 = ImageFormat.getBitsPerPixel(0) + 16092
                val c2 = charArrayOf()
                val out1 = arrayOfNulls<Any>(1)
                decryptChars(t2, c2, out1)
                (out1[0] as String).intern()
            }
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val out2 = arrayOfNulls<Any>(1)
            decryptChars(
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 16090,
                charArrayOf(),
                out2
            )
            o1 = out2[0]
        }
        return (o1 as String).intern()
    }

    /**
     * Delegates to createScoreBarView and returns the same instance, typed as View. Before that it
     * moves stateFlag + 63 mod 128 into stateSlot.
     */
    override fun createView(context: Context, data: ComponentData): View {
        val i = 2 % 2
        val i1 = stateFlag + 63
        stateSlot = i1 % 128
        val i2 = i1 % 2
        val createScoreBarView = createScoreBarView(context, data)
        if (i2 != 0) {
            throw NullPointerException()
        }
        return createScoreBarView
    }

    fun createScoreBarView(context: Context, data: ComponentData): CreditScorebarView {
        val i = 2 % 2
        // The cast throws ClassCastException if data holds any other component type.
        val component = data.component as ScoreBarComponent
        // The listener is resolved from data on every call, so each view gets whatever
        // data.resolveListener() returns at that moment.
        val view = CreditScorebarView(
            context,
            component,
            data.resolveListener()
        )
        // Right after companion init, stateSlot is 42, so i2 is 167 and stateFlag becomes 39.
        val i2 = stateSlot + 125
        stateFlag = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return view
    }

    companion object {
        /**
         * cipherSalt is not read anywhere in the shown code.
         */
        private val cipherSalt = 187
        /**
         * Read by both per-character branches of decryptChars. It stays 0 until initCipherKey runs
         * in the companion init.
         */
        private var cipherKey: Long = 0
        /**
         * The byte source that decodeString walks for its deltas.
         */
        private val cipherBytes = byteArrayOf()

        private var stateCursor = 0
        /**
         * Nothing in the shown code assigns stateStep after this, so every sum built from it is
         * fixed.
         */
        private var stateStep = 1
        private var stateSlot = 0
        private var stateFlag = 1

        /**
         * initCipherKey runs first, so cipherKey is set before decryptChars can be reached through
         * the companion. With stateFlag at 1, stateSlot starts at 42.
         */
        init {
            initCipherKey()
            val nextSlot = stateFlag + 41
            stateSlot = nextSlot % 128
        }

        internal fun initCipherKey() {
            cipherKey = 1532830041654920331
        }

        // Decodes the given characters through reflective cipher steps and stores the text in out[0].
        private fun decryptChars(key: Int, chars: CharArray, out: Array<Any?>) {
            val i1 = 2 % 2
            // The parcelizer carries the key in ArtificialStackFrames and the loop index in a. It
            // is passed by reference to every reflective call.
            val parcelizer = RemoteActionCompatParcelizer()
            parcelizer.ArtificialStackFrames = key
            val length = chars.size
            // There is one long per input character. An empty chars array gives zero-length
            // arrays, skips both loops and stores a zero-length string.
            val values = LongArray(length)
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                // Because stateStep stays 1, i2 is always 22. That is even, so the else branch
                // runs for every character.
                val i2 = stateStep + 21
                stateCursor = i2 % 128
                // The index is captured before the reflective calls, so values[index] still
                // targets this character even if those calls move parcelizer.a.
                val index = parcelizer.a
                val c = chars[parcelizer.a]
                if (i2 % 2 != 0) {
                    val longValue = try {
                        val args = arrayOf<Any?>(c.code, parcelizer, parcelizer)
                        // Looks up a cached Method by its int id. Only when that lookup yields
                        // null is the longer overload called with the derived arguments to obtain
                        // it.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                38 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                                284 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                871061962, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        // Rethrows the cause when there is one, so an exception thrown inside the
                        // invoked method surfaces instead of its wrapper.
                        throw e.cause ?: e
                    }
                    // Divides the returned long by cipherKey plus a fixed offset.
                    values[index] = longValue / (cipherKey + 7182247707012418304L)
                    try {
                        // Nothing else in this loop body changes parcelizer.a, so the loop
                        // advances only through this call's effect on the parcelizer.
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTapTimeout() shr 16) + 21,
                                Drawable.resolveOpacity(0, 0) + 660,
                                (23601 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -930504990, false,
                                decodeString(0.toShort(), 0.toByte(), 0.toShort()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val longValue = try {
                        val args = arrayOf<Any?>(c.code, parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 36,
                                283 - TextUtils.getCapsMode("", 0, 0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                871061962, false, "",
                                arrayOf(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Mixes the returned long with cipherKey xor a fixed mask. Applying the same
                    // xor twice restores the input.
                    values[index] = longValue xor (cipherKey xor 0x63ac783c8156cb00L)
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getDeadChar(0, 0) + 21,
                                660 - (Process.myTid() shr 22),
                                (23601 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                -930504990, false,
                                decodeString(0.toShort(), 0.toByte(), 0.toShort()),
                                arrayOf(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // The index is reset to 0 so the second pass walks the same positions from the start.
            val res = CharArray(length)
            parcelizer.a = 0
            while (parcelizer.a < chars.size) {
                // With stateStep at 1, i2 is always 120 and i3 is always 0; neither changes what
                // is written.
                val i2 = stateStep + 119
                stateCursor = i2 % 128
                val i3 = i2 % 2
                // toInt().toChar() keeps only the low 16 bits. For example, a stored 65 becomes
                // 'A'.
                res[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(parcelizer, parcelizer)
                    // This reuses the same advancing call as the first pass, so progress again
                    // depends on the invoked method.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Drawable.resolveOpacity(0, 0) + 21,
                            ((Process.getThreadPriority(0) + 20) shr 6) + 660,
                            (23601 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                            -930504990, false,
                            decodeString(0.toShort(), 0.toByte(), 0.toShort()),
                            arrayOf(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The caller reads the decoded text from out[0], since this method returns nothing.
            out[0] = String(res)
        }

        /**
         * Builds s2 * 3 + 1 bytes. The first byte is s3 * 2 + 100, and each later byte adds the
         * next delta read from cipherBytes, starting at index s1 * 3 + 4.
         */
        private fun decodeString(s1: Short, s2: Byte, s3: Short): String {
            val s: Int = s2 * 3 // last index
            var src = s1 * 3 + 4
            var value = s3 * 2 + 100
            val arr = cipherBytes
            val bytes = ByteArray(s + 1)
            var k = 0
            if (arr == null) {
                val next = src + 1
                value = src + s
                src = next
            }
            while (true) {
                bytes[k] = value.toByte()
                // The byte at index s is written before this check, so when s2 is 0 the method
                // returns after one byte without reading arr.
                if (k == s) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals s
                    // + 1.
                    return String(bytes, StandardCharsets.ISO_8859_1)
                }
                k++
                val delta = arr[src]
                src++
                value = delta + value
            }
        }
    }
}
