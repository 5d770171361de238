/*
 * Builds Android views for StaticText page components: createView hands off to createTextView,
 * which casts the component to StaticText and has StaticTextHelper produce a styled TextView from
 * its content and gravity text configuration. The tag property is produced by decodeString, which
 * mixes a char array pairwise in 16 rounds using key chars set in the companion's init, invoking
 * static methods that MethodCache resolves by numeric id and whose names readBytes assembles. The
 * companion counters frameSeed and frameIndex are shared by every instance and each member
 * advances them modulo 128.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import com.velberen.credittracker.api.model.page.StaticText
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.util.StaticTextHelper
import java.lang.reflect.Method
import runtime.DecoderState
import runtime.MethodCache

class StaticTextViewFactory : ComponentViewFactory<Component, View>() {

    override val tag: String
        get() {
            // Each counter update is reduced modulo 128, so frameSeed and frameIndex stay in
            // 0..127.
            val step = frameSeed + 105
            frameIndex = step % 128
            val first = arrayOfNulls<Any>(1)
            // The length argument is 21, since Color.argb(0, 0, 0, 0) packs to 0; this first
            // decoded value is interned and then dropped.
            decodeString(charArrayOf(), 21 - Color.argb(0, 0, 0, 0), first)
            (first[0] as String).intern()
            val second = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), 21 - Color.argb(0, 0, 0, 0), second)
            // Only the second decode, interned, is returned as the tag.
            val decodedTag = (second[0] as String).intern()
            val nextStep = frameIndex + 113
            frameSeed = nextStep % 128
            return decodedTag
        }

    override fun createView(context: Context, data: ComponentData): View {
        val step = frameSeed + 85
        frameIndex = step % 128
        val parity = step % 2
        // The view is created before any counter check, so createTextView's side effects on the
        // counters happen first.
        val view: View = createTextView(context, data)
        if (parity != 0) {
            throw NullPointerException()
        }
        val nextStep = frameSeed + 51
        frameIndex = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
        return view
    }

    fun createTextView(context: Context, data: ComponentData): TextView {
        val step = frameSeed + 95
        frameIndex = step % 128
        // A component that is not a StaticText fails here with ClassCastException.
        val staticText = data.component as StaticText
        // The third argument is passed as null; the !! turns a null result from the helper into a
        // NullPointerException rather than returning a nullable view.
        val view = StaticTextHelper().createStyledView(
            staticText.content,
            context,
            null,
            staticText.gravityTextConfig
        )!!
        val nextStep = frameIndex + 89
        frameSeed = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return view
    }

    companion object {
        /**
         * Shared step counters, reset in init and advanced by the tag getter and the view factory
         * methods.
         */
        private var frameSeed: Int = 1
        private var frameIndex: Int = 0
        private var keyThree: Char = '\u0000'
        private var keyTwo: Char = '\u0000'
        private val sourceBytes: ByteArray = byteArrayOf()
        private val baseOffset: Int = 229
        private var seedMask: Char = '\u0000'
        private var stateValue: Int = 1
        private var stateSeed: Int = 0
        private var keyOne: Char = '\u0000'

        /**
         * Counters are reset before initSeeds so the keys are in place before any decodeString
         * call.
         */
        init {
            stateSeed = 0
            stateValue = 1
            frameIndex = 0
            frameSeed = 1
            initSeeds()
            frameIndex = (frameSeed + 95) % 128
            if ((frameSeed + 95) % 2 != 0) {
                val blackhole = 3 / 0
            }
        }

        // Decodes char pairs in 16 rounds each; every round and every step of the pair counter
        // goes through a method resolved once and cached by MethodCache.
        private fun decodeString(encoded: CharArray, length: Int, result: Array<Any?>) {
            // DecoderState carries the pair index; the loop does not advance it itself, the
            // reflective call at the end of each pass does.
            val decoder = DecoderState()
            val output = CharArray(encoded.size)
            decoder.index = 0
            val buffer = CharArray(2)
            // Two chars are read per pass from index and index + 1, so the input length must be
            // even for the else branch to stay in bounds.
            while (decoder.index < encoded.size) {
                val pickStep = stateSeed + 17
                stateValue = pickStep % 128
                if (pickStep % 2 == 0) {
                    buffer[1] = encoded[decoder.index]
                    buffer[0] = encoded[decoder.index % 0]
                } else {
                    buffer[0] = encoded[decoder.index]
                    buffer[1] = encoded[decoder.index + 1]
                }
                val padStep = stateSeed + 5
                stateValue = padStep % 128
                if (padStep % 2 == 0) {
                    val blackhole = 4 / 4
                }
                // The round constant starts at 58224 and drops by 40503 after each round, e.g.
                // 58224, then 17721, then -22782; sixteen rounds stay far inside Int range.
                var seed = 58224
                var i = 0
                while (i < 16) {
                    val roundStep = stateSeed + 55
                    stateValue = roundStep % 128
                    val right = buffer[1]
                    val left = buffer[0]
                    val mask = 0xb62f5644e4eaba88uL
                    // The 64-bit mask is cut to its low 32 bits by toInt and to 16 bits by toChar
                    // before its char code is used.
                    val maskedSeed = (seedMask.code.toLong() xor mask.toLong()).toInt().toChar()
                    // The right half is replaced from a value mixed from the left half, and the
                    // left half is then replaced from the new right half, so each round depends on
                    // both chars.
                    val leftMixed = (left.code + seed) xor ((left.code shl 4) + maskedSeed.code)
                    val leftShifted = left.code ushr 5
                    val firstKey = keyTwo
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = leftShifted
                        args[1] = leftMixed
                        args[0] = right.code
                        // On a cache miss the arguments for MethodCache.resolve are rebuilt from
                        // platform calls; a hit skips all of that.
                        var method = MethodCache.lookup(159522560)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // The selector is 1 minus the sign of the maximum volume, e.g. a
                            // maximum of 1.0 gives sign 1 and selector 0.
                            val selector = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val lengthArg = 24 - TextUtils.indexOf("", '0', 0, 0)
                            // Any scroll bar size below 256 shifts to 0, leaving the offset at
                            // 1792.
                            val offsetArg = 1792 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            method = MethodCache.resolve(
                                selector, lengthArg, offsetArg, 1126573013,
                                false, readBytes(base.toInt(), zero.toInt(), (zero + 1).toByte()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception, so its cause is rethrown to
                        // surface the original error.
                        throw e.cause ?: e
                    }
                    buffer[1] = newRight
                    val newLeft = buffer[0]
                    // The same shift-and-add mixing is applied to the new right half, keyed with
                    // keyOne instead of seedMask.
                    val rightMixed = (newRight.code + seed) xor
                        ((newRight.code shl 4) + (keyOne.code.toLong() xor mask.toLong()).toInt().toChar().code)
                    val rightShifted = newRight.code ushr 5
                    val secondKey = keyThree
                    val mixedLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = rightShifted
                        args[1] = rightMixed
                        args[0] = newLeft.code
                        var method = MethodCache.lookup(159522560)
                        if (method == null) {
                            val selector = KeyEvent.keyCodeFromString("").toChar()
                            // Color.rgb(0, 0, 0) is opaque black, -16777216, so the length
                            // argument works out to 25.
                            val lengthArg = -16777191 - Color.rgb(0, 0, 0)
                            // Color.green(0) is 0, so the offset is 1792.
                            val offsetArg = Color.green(0) + 1792
                            val base: Byte = -1
                            val zero = (base + 1).toByte()
                            method = MethodCache.resolve(
                                selector, lengthArg, offsetArg, 1126573013,
                                false, readBytes(base.toInt(), zero.toInt(), (zero + 1).toByte()),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    buffer[0] = mixedLeft
                    seed -= 40503
                    i++
                }
                // The finished pair is written back at the same positions it was read from.
                output[decoder.index] = buffer[0]
                output[decoder.index + 1] = buffer[1]
                try {
                    // The decoder is passed as both arguments; this call is what moves
                    // decoder.index to the next pair.
                    val args = arrayOf<Any?>(decoder, decoder)
                    var method = MethodCache.lookup(-484008888)
                    if (method == null) {
                        val selector = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                        val lengthArg = Color.blue(0) + 25
                        // Color.blue(0) and Color.green(0) are both 0, giving 25 and 1817.
                        val offsetArg = Color.green(0) + 1817
                        val base: Byte = -1
                        val zero = (base + 1).toByte()
                        method = MethodCache.resolve(
                            selector, lengthArg, offsetArg, -1451056995, false,
                            readBytes(base.toInt(), zero.toInt(), zero),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed the input size.
            result[0] = String(output, 0, length)
        }

        /**
         * Sets the four key chars used by every decode round; it must run before decodeString.
         */
        private fun initSeeds() {
            seedMask = '\u30ff'
            keyThree = '\uebec'
            keyOne = '\ua6ef'
            keyTwo = '\uebaa'
        }

        // Builds a method name from the byte table; each byte becomes one char.
        private fun readBytes(start: Int, offset: Int, count: Byte): String {
            val source = sourceBytes
            // Reading starts four positions past start, e.g. start -1 begins at index 3.
            var index = start + 4
            val scaled = offset * 4
            var remaining = 106 - count * 8
            // With offset 0 the output is a single byte and last is 0, so the loop returns right
            // after its first write.
            val output = ByteArray(1 - scaled)
            val last = 0 - scaled
            var outputIndex: Int
            if (source == null) {
                remaining = -remaining + last
                outputIndex = 0
            } else {
                outputIndex = 0
            }
            while (true) {
                // Each output byte is the running value, which starts at 106 minus 8 times count.
                output[outputIndex] = remaining.toByte()
                index += 1
                val current = outputIndex + 1
                if (outputIndex == last) {
                    // Bytes are masked with 0xff before widening so values above 127 map to chars
                    // 128..255 instead of negative codes.
                    return String(CharArray(output.size) { (output[it].toInt() and 0xff).toChar() })
                }
                // Later bytes come from subtracting the next table byte from the running value.
                remaining = -source[index] + remaining
                outputIndex = current
            }
        }
    }
}
