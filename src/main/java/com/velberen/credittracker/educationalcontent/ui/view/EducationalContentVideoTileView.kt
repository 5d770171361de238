/*
 * Shows an education tile as a video tile and turns taps on it into an intent for
 * EducationalVideoViewActivity. setupView hands the tile to the activity, swaps the arrow icon for
 * a play image taken from the tile, and rebuilds the body text as the current body, a decoded
 * string and the italic video time. Both clickable views build the same intent and differ only in
 * one boolean extra. The companion turns char-array constants into strings through a 16-round
 * pairwise mix whose step function and cursor advance are fetched from MethodCache and invoked by
 * reflection.
 */
package com.velberen.credittracker.educationalcontent.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Process
import android.os.SystemClock
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.EducationTile
import com.velberen.credittracker.educationalcontent.ui.EducationalVideoViewActivity
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.ImageUtils
import runtime.CipherCursor
import runtime.MethodCache
import java.lang.reflect.Method

class EducationalContentVideoTileView : EducationalContentTileView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    /**
     * Builds the view straight from a model and listener; the first three constructors chain down
     * to the three-argument form used by layout inflation.
     */
    constructor(context: Context, component: EducationTile, listener: ComponentViewListener) : super(context, component, listener)

    override fun setupView(component: EducationTile) {
        // Runs on every setupView, so the tile most recently set up is the last one handed to the
        // activity.
        EducationalVideoViewActivity.setTile(component)
        // Starts from whatever bodyView already shows, so the result is that text followed by the
        // decoded string and the video time.
        val description =
                SpannableString(binding.bodyView.text)
        val videoTime = SpannableString(component.videoTimeDescription)
        // Italicises the whole video time, from index 0 to its length.
        videoTime.setSpan(StyleSpan(Typeface.ITALIC), 0, videoTime.length, 0)
        // Decodes the play image from the tile's base64 field, with ic_play_video passed as the
        // fallback resource.
        binding.arrowView.setImageDrawable(ImageUtils.loadDrawable(context, component.playButtonImageBase64, R.drawable.ic_play_video))
        val builder = SpannableStringBuilder()
        // Uptime is positive on a running device, so the length argument is its sign, 1, and
        // decrypt keeps one char of the two it decodes.
        val uptime = SystemClock.uptimeMillis()
        builder.append(description).append(decrypt(if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1, charArrayOf('\u4704', '\u3166')).intern()).append(videoTime)
        binding.bodyView.text = builder
    }

    override fun setComponentViewListener(listener: ComponentViewListener) {
        // A fresh intent is built on each tap; the container sends resume false and the close view
        // sends true.
        binding.container.setOnClickListener {
            onComponentAction(listener, createVideoIntent(false))
        }
        binding.closeView.setOnClickListener {
            onComponentAction(listener, createVideoIntent(true))
        }
    }

    private fun createVideoIntent(shouldResume: Boolean): Intent {
        val createdIntent = Intent(context, EducationalVideoViewActivity::class.java)
        // The key of the extra is decoded at call time and interned, so each intent gets the same
        // pooled String as its key.
        createdIntent.putExtra(decrypt(TextUtils.getOffsetAfter("", 0) + 10, charArrayOf()).intern(), shouldResume)
        return createdIntent
    }

    companion object {
        private val NAME_DATA = byteArrayOf()
        /**
         * Only the low three bits are used: 81 and 7 is 1, so the cursor advance calls methodName
         * with base 1 and count 0.
         */
        private const val NAME_SEED = 81
        /**
         * Each round key is XORed with a fixed 64-bit mask and cut to 16 bits before it is mixed
         * in.
         */
        private const val FIRST_ROUND_KEY = '\ubdb2'
        private const val FIRST_ROUND_SALT = '\u17d5'
        private const val SECOND_ROUND_KEY = '\u1fad'
        private const val SECOND_ROUND_SALT = '\u2755'

        // Decodes an encrypted string constant, two chars at a time, through methods resolved at runtime.
        private fun decrypt(length: Int, data: CharArray): String {
            // The cursor holds the index of the current pair and is moved only by the reflected
            // call at the end of each pass.
            val cursor = CipherCursor()
            val result = CharArray(data.size)
            cursor.position = 0
            val pair = CharArray(2)
            // Each pass reads position and position + 1, so data is read as pairs of chars.
            while (cursor.position < data.size) {
                pair[0] = data[cursor.position]
                pair[1] = data[cursor.position + 1]
                // sum starts at 58224 and falls by 40503 after each round as an Int: 58224, 17721,
                // -22782 and so on.
                var sum = 58224
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val firstMix = (first.code + sum) xor
                            ((first.code shl 4) + (FIRST_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val firstShift = first.code ushr 5
                    val firstSalt = FIRST_ROUND_SALT
                    val firstValue = try {
                        val args = arrayOf<Any?>(second.code, firstMix, firstShift, firstSalt.code)
                        // resolve is reached only when the cache has no method under this id.
                        var method = MethodCache.lookup(-20413153)
                        if (method == null) {
                            method = MethodCache.resolve(
                                    34 - TextUtils.indexOf("", '0', 0),
                                    695 - View.MeasureSpec.getMode(0),
                                    (10528 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    436327759,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so the callee's own exception escapes instead of the
                        // reflective wrapper.
                        throw e.cause ?: e
                    }
                    // The step result replaces the second char, and the next half-round mixes from
                    // this new value into the first char.
                    pair[1] = firstValue
                    val other = pair[0]
                    val secondMix = (firstValue.code + sum) xor
                            ((firstValue.code shl 4) + (SECOND_ROUND_KEY.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val secondShift = firstValue.code ushr 5
                    val secondSalt = SECOND_ROUND_SALT
                    val secondValue = try {
                        val args = arrayOf<Any?>(other.code, secondMix, secondShift, secondSalt.code)
                        // Same id as the first half-round, so both halves call one method,
                        // resolved by whichever half runs first.
                        var method = MethodCache.lookup(-20413153)
                        if (method == null) {
                            method = MethodCache.resolve(
                                    (ViewConfiguration.getLongPressTimeout() shr 16) + 35,
                                    694 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 10528).toChar(),
                                    436327759,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = secondValue
                    sum -= 40503
                }
                // The mixed pair goes back to the positions it was read from before the cursor
                // moves.
                result[cursor.position] = pair[0]
                result[cursor.position + 1] = pair[1]
                // Moves the cursor on to the next pair.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodCache.lookup(180711233)
                    if (method == null) {
                        // When CPU time is positive its sign is 1, making the char argument below
                        // 1 - 1, that is 0.
                        val cpuTime = Process.getElapsedCpuTime()
                        val seed = (NAME_SEED and 7).toByte()
                        val count = (seed - 1).toByte()
                        method = MethodCache.resolve(
                                TextUtils.getCapsMode("", 0, 0) + 25,
                                TextUtils.getTrimmedLength("") + 1809,
                                (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                -301187311,
                                false,
                                methodName(seed.toInt(), count.toShort(), count.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Keeps only the first length chars, as in setupView where a two-char pair yields a
            // one-char string.
            return String(result, 0, length)
        }

        // Builds the name of a runtime-resolved method from NAME_DATA.
        private fun methodName(base: Int, half: Short, start: Short): String {
            val source = NAME_DATA
            // Each output byte is a running sum: the first is base + 98 and each later one adds
            // the next NAME_DATA byte.
            var value = base + 98
            // The name has half * 2 + 1 bytes; with half 0 it is the single byte base + 98 and
            // NAME_DATA is not read.
            val last = half * 2
            // start 0 begins reading at index 4, start 1 at index 0.
            var index = 4 - start * 4
            val bytes = ByteArray(last + 1)
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to one char, so the name is exactly last + 1 chars
                    // long.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = source[index] + value
                index++
            }
        }
    }
}
