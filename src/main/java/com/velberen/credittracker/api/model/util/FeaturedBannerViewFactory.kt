/*
 * Turns a component payload into a featured banner view, or returns null when the banner's
 * experience type does not match. createView hands off to createBannerView, which compares the
 * banner's experienceType with a string from decode. On a match it builds a FeaturedBannerView
 * wired to a FeaturedBannerViewModel and the data's listener; otherwise it logs the type under the
 * tag and returns null. Every string the factory uses (the log tag, the expected type and the log
 * message prefix) comes from decode, which calls static methods looked up through MethodCache.
 * Nothing in the factory is held between calls.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.model.page.FeaturedBanner
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.data.FeaturedBannerViewModel
import com.velberen.credittracker.shared.ui.view.FeaturedBannerView
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import java.lang.reflect.Method

import cipher.DecodeCursor
import cipher.MethodCache

class FeaturedBannerViewFactory : ComponentViewFactory<Component, View>() {

    /**
     * Create the view with the backing view model associated to the data
     */
    override fun createView(context: Context, data: ComponentData): View? {
        return createBannerView(context, data)
    }

    /**
     * Each read of tag runs decode twice, so the string is rebuilt on every access instead of
     * being stored; intern returns the one pooled instance for equal contents.
     */
    override val tag: String
        get() {
            // The first decoded value is only decoded and then discarded.
            val first = arrayOfNulls<Any>(1)
            decode(View.resolveSize(0, 0) + 25, charArrayOf(), first)
            (first[0] as String).intern()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val out = arrayOfNulls<Any>(1)
            // The thread time is reduced to a sign value of -1, 0 or 1, so the requested length is
            // 23 when the time is below -1, 24 when it is exactly -1 and 25 otherwise.
            decode((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 24, charArrayOf(), out)
            return (out[0] as String).intern()
        }

    /**
     * Create the banner view using the backing view model to create the view
     */
    fun createBannerView(context: Context, data: ComponentData): FeaturedBannerView? {
        val banner = data.component as FeaturedBanner
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val typeOut = arrayOfNulls<Any>(1)
        // As with the thread time, the packed position only adds its sign, so the length is 16, 17
        // or 18.
        decode(17 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), charArrayOf(), typeOut)
        // Kotlin == on strings compares contents, so a match does not depend on the interning.
        return if (banner.experienceType == (typeOut[0] as String).intern()) {
            // apply returns the view itself, so setupView has run on it before it is returned.
            FeaturedBannerView(context).apply {
                setupView(
                    FeaturedBannerViewModel(context, banner),
                    data.listener
                )
            }
        } else {
            // Reading tag here triggers its two decode calls before the message itself is decoded.
            val logTag = tag
            val messageOut = arrayOfNulls<Any>(1)
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216, so this length works
            // out to -16777192 + 16777216 = 24.
            decode(-16777192 - Color.rgb(0, 0, 0), charArrayOf(), messageOut)
            LogInstrumentation.e(logTag, (messageOut[0] as String).intern() + banner.experienceType)
            null
        }
    }

    companion object {

        /**
         * Only the low 16 bits of a key XORed with this mask survive the later toChar(), so the
         * upper bits never affect a result.
         */
        private const val KEY_MASK = -0x15DE7E6668B6F6CFL

        /**
         * keyA and keyC are mixed with KEY_MASK inside decode, while keyB and keyD are passed
         * unchanged as the fourth argument of the resolved method.
         */
        private val keyA: Char = '\uFE18'
        private val keyB: Char = '\uF2F6'
        private val keyC: Char = '\u8303'
        private val keyD: Char = '\u2894'

        /**
         * Supplies both the seed byte at index 2 and the step bytes read by decodeName.
         */
        private val nameBytes: ByteArray = byteArrayOf()

        /**
         * Decodes [data] pair by pair with 16 rounds per pair, each half computed by a
         * reflectively resolved function, and stores the first [length] chars in out[0].
         */
        private fun decode(length: Int, data: CharArray, out: Array<Any?>) {
            val cursor = DecodeCursor()
            val result = CharArray(data.size)
            cursor.index = 0
            val block = CharArray(2)
            // Each pass reads two chars, data[index] and data[index + 1], so data is handled as
            // consecutive pairs.
            while (cursor.index < data.size) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, e.g. 17721
                // after the first and -22782 after the second; its lowest value, -589824, stays
                // well inside Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = block[1]
                    val low = block[0]
                    // Feeds the low half into the replacement of the high half: (low + sum) XOR
                    // ((low shl 4) + the masked keyA char), with low ushr 5 passed alongside.
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (keyA.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val newHigh: Char = try {
                        val args = arrayOf<Any?>(high.code, mixedLow, shiftedLow, keyB.code)
                        var method = MethodCache.lookup(-1948964367)
                        // resolve is only reached when lookup returns null for this id; both
                        // halves use the same id -1948964367.
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val seed = nameBytes[2]
                            method = MethodCache.resolve(
                                TextUtils.indexOf("", "", 0) + 29,
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 26731).toChar(),
                                309 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                508581636,
                                false,
                                decodeName(seed, seed.toInt(), seed.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a callee's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    block[1] = newHigh
                    val currentLow = block[0]
                    // Uses the freshly replaced high half, so within one round the low half always
                    // depends on that round's new high half.
                    val mixedHigh = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (keyC.code.toLong() xor KEY_MASK).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val newLow: Char = try {
                        val args = arrayOf<Any?>(currentLow.code, mixedHigh, shiftedHigh, keyD.code)
                        var method = MethodCache.lookup(-1948964367)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val seed = nameBytes[2]
                            method = MethodCache.resolve(
                                29 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (26731 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                Color.blue(0) + 309,
                                508581636,
                                false,
                                decodeName(seed, seed.toInt(), seed.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLow
                    // Subtracting after both halves are updated means each round's two halves
                    // share one sum value.
                    sum -= 40503
                }
                result[cursor.index] = block[0]
                result[cursor.index + 1] = block[1]
                // Advances the cursor to the next pair.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(874229177)
                    if (method == null) {
                        method = MethodCache.resolve(
                            TextUtils.indexOf("", '0', 0, 0) + 43,
                            AndroidCharacter.getMirror('0') - 48,
                            TextUtils.indexOf("", "", 0, 0) + 156,
                            -1583426740,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the result become the string.
            out[0] = String(result, 0, length)
        }

        /**
         * Builds a method name from [nameBytes], starting at [seed] and applying successive negated steps.
         */
        private fun decodeName(seed: Byte, offset: Int, count: Int): String {
            // With decode passing the same seed as offset and count, the name has 1 - 2 * seed
            // bytes and begins at value 121 - 3 * seed.
            val length = 1 - count * 2
            val bytes = nameBytes
            var value = 121 - offset * 3
            var index = seed * 4 + 4
            val name = ByteArray(length)
            var position = 0
            while (true) {
                name[position] = value.toByte()
                if (++position == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the name's char count
                    // equals length.
                    return String(name, Charsets.ISO_8859_1)
                }
                // Each byte after the first is the previous value minus the next byte of
                // nameBytes, read forward from index seed * 4 + 4.
                val step = -bytes[index]
                index++
                value += step
            }
        }
    }
}
