/*
 * Holds three StaticText blocks, a Dp ratio and a ComponentViewListener for a form header, and
 * instances come only from the companion create factory because the constructor is private. create
 * turns three caller strings into Content objects whose padding, style and alignment strings come
 * from decodePairs, wraps each through createText, fixes the ratio at 296 dp and attaches an empty
 * listener. toString builds a labelled description from pieces produced by decode, while equals
 * and hashCode both cover all five values. The getters, toString, hashCode, equals, create and
 * createText also advance counters shared through the companion, and several of them throw
 * depending on the parity of a sum, so whether a call throws depends on which calls ran before it.
 */
package com.velberen.credittracker.shared.ui.decorator.gettoknowyou

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.unit.Dp
import com.velberen.credittracker.api.model.page.Content
import com.velberen.credittracker.api.model.page.SpacingStyle
import com.velberen.credittracker.api.model.page.StaticText
import com.velberen.credittracker.shared.ui.ComponentViewListener
import decoding.DecodeState
import decoding.PairDecodeState
import decoding.ReflectionCache
import java.lang.reflect.Method

/**
 * The five values are fixed at construction and read only through getters. Each getter also steps
 * the shared evenCounter and oddCounter, so reading a value changes state that later calls check.
 */
class FormHeaderDecorator private constructor(
    private val primaryTextValue: StaticText,
    private val secondaryTextValue: StaticText,
    private val tertiaryTextValue: StaticText,
    private val ratioValue: Dp,
    private val listenerValue: ComponentViewListener
) {
    /**
     * Adds 99 to evenCounter, stores the sum mod 128 in oddCounter and throws NullPointerException
     * when the sum is even. Right after class init evenCounter is 68, so the sum is 167, which is
     * odd, and the text is returned.
     */
    val primaryText: StaticText
        get() {
            val step = evenCounter + 99
            oddCounter = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return primaryTextValue
        }

    /**
     * Steps twice: oddCounter plus 99 goes into evenCounter, then evenCounter plus 125 goes into
     * oddCounter. It throws ArithmeticException only when the second sum is even. From the initial
     * oddCounter of 1, this gives 100, then 225, which is odd, so the text is returned.
     */
    val secondaryText: StaticText
        get() {
            val step = oddCounter + 99
            evenCounter = step % 128
            val text = secondaryTextValue
            val next = evenCounter + 125
            oddCounter = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return text
        }

    /**
     * Throws if evenCounter plus 95 is even. Otherwise an odd sum stays odd after mod 128, and
     * adding 79 to it is even, so the second check can never fire once the first passes. For
     * example, 68 gives 163, then 35, then 114.
     */
    val tertiaryText: StaticText
        get() {
            val step = evenCounter + 95
            var next = step % 128
            oddCounter = next
            val text = tertiaryTextValue
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            next += 79
            evenCounter = next % 128
            if (next % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            return text
        }

    /**
     * Only steps the counters, evenCounter plus 93 into oddCounter and then oddCounter plus 109
     * into evenCounter, and it never throws.
     */
    val ratio: Dp
        get() {
            val step = evenCounter + 93
            oddCounter = step % 128
            val value = ratioValue
            val next = oddCounter + 109
            evenCounter = next % 128
            return value
        }

    /**
     * Throws NullPointerException when oddCounter plus 79 is odd. With oddCounter at its initial 1
     * the sum is 80, so evenCounter becomes 80 and the listener is returned.
     */
    val listener: ComponentViewListener
        get() {
            val step = oddCounter + 79
            evenCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return listenerValue
        }

    /**
     * All five values are read before any decoding. Each decode call then yields the label placed
     * before one value, and a last call yields a suffix. Every decode argument combines a literal
     * with an Android framework result, which is used as a shift, a sign or a packed position.
     */
    override fun toString(): String {
        val primary = primaryTextValue
        val secondary = secondaryTextValue
        val tertiary = tertiaryTextValue
        val ratioText = ratioValue.toString()
        val viewListener = listenerValue

        // complexToFraction is used only for its sign, which moves the length argument to 33, 34
        // or 35.
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(
            8 - ExpandableListView.getPackedPositionChild(0L),
            charArrayOf(),
            34 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
            true,
            207 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            prefixOut
        )
        // decode returns its text through slot 0 of the one-element out array. intern gives the
        // canonical String instance, which becomes the builder's starting text.
        val builder = StringBuilder((prefixOut[0] as String).intern()).append(primary)

        val secondaryOut = arrayOfNulls<Any>(1)
        decode(
            2 - (KeyEvent.getMaxKeyCode() shr 16),
            charArrayOf(),
            (ViewConfiguration.getEdgeSlop() shr 16) + 19,
            true,
            202 - ExpandableListView.getPackedPositionType(0L),
            secondaryOut
        )
        builder.append((secondaryOut[0] as String).intern()).append(secondary)

        val tertiaryOut = arrayOfNulls<Any>(1)
        decode(
            69 - AndroidCharacter.getMirror('0').code,
            charArrayOf(),
            TextUtils.getOffsetBefore("", 0) + 21,
            false,
            206 - (ViewConfiguration.getTapTimeout() shr 16),
            tertiaryOut
        )
        builder.append((tertiaryOut[0] as String).intern()).append(tertiary)

        val ratioOut = arrayOfNulls<Any>(1)
        decode(
            4 - Color.argb(0, 0, 0, 0),
            charArrayOf(),
            13 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            false,
            199 - (ViewConfiguration.getEdgeSlop() shr 16),
            ratioOut
        )
        builder.append((ratioOut[0] as String).intern()).append(ratioText)

        // elapsedRealtimeNanos is used only for its sign, which picks 197, 198 or 199 as the base
        // for this label.
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val listenerOut = arrayOfNulls<Any>(1)
        decode(
            5 - Color.argb(0, 0, 0, 0),
            charArrayOf(),
            (ViewConfiguration.getPressedStateDuration() shr 16) + 11,
            true,
            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 198,
            listenerOut
        )
        builder.append((listenerOut[0] as String).intern()).append(viewListener)

        val minVolume = AudioTrack.getMinVolume()
        val suffixOut = arrayOfNulls<Any>(1)
        // This suffix call is the only one here given a non-empty char array (a single char). Its
        // rotation and length come from helpers applied to an empty string and a zero measure
        // spec.
        decode(
            1 - TextUtils.getOffsetAfter("", 0),
            charArrayOf('\u0000'),
            1 - View.MeasureSpec.getSize(0),
            false,
            149 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            suffixOut
        )
        val result = builder.append((suffixOut[0] as String).intern()).toString()
        // The counter step after building never throws.
        val step = evenCounter + 5
        oddCounter = step % 128
        return result
    }

    /**
     * Folds all five values in constructor order with the usual 31 multiplier, so equal decorators
     * hash alike. Before returning, it adds 53 to the evenCounter it just set and throws
     * NullPointerException if that sum is even.
     */
    override fun hashCode(): Int {
        val step = oddCounter + 11
        evenCounter = step % 128
        // Int overflow in the fold wraps around silently, which changes only the value and does
        // not break agreement with equals.
        val result = (((primaryTextValue.hashCode() * 31 + secondaryTextValue.hashCode()) * 31
                + tertiaryTextValue.hashCode()) * 31 + ratioValue.hashCode()) * 31 + listenerValue.hashCode()
        val next = evenCounter + 53
        oddCounter = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Throws ArithmeticException before any comparison if oddCounter plus 93 is odd. When that
     * passes, oddCounter is odd, so the identity branch's oddCounter plus 7 is even and its check
     * never fires.
     */
    override fun equals(other: Any?): Boolean {
        var step = oddCounter
        val first = step + 93
        evenCounter = first % 128
        if (first % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        if (this === other) {
            step += 7
            evenCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return true
        }
        // Fields are compared with each type's equals, in constructor order, and the method
        // returns false at the first difference.
        if (other !is FormHeaderDecorator) {
            return false
        }
        if (primaryTextValue != other.primaryTextValue) {
            return false
        }
        if (secondaryTextValue != other.secondaryTextValue) {
            return false
        }
        if (tertiaryTextValue != other.tertiaryTextValue) {
            return false
        }
        if (ratioValue != other.ratioValue) {
            return false
        }
        // Only a listener mismatch steps the counters again. evenCounter is even here, so even
        // plus 43 is odd and odd plus 53 is even, which means this throw cannot fire. Because
        // create makes a fresh anonymous listener on every call, two separately created decorators
        // reach this branch.
        if (listenerValue != other.listenerValue) {
            val mismatch = evenCounter + 43
            oddCounter = mismatch % 128
            val next = oddCounter + 53
            evenCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        return true
    }

    /**
     * Every counter and key here is shared by all instances, and its value depends on the order of
     * every earlier call that touched it.
     */
    companion object {
        /**
         * methodName reads its bytes from here by index.
         */
        private val nameBytes = byteArrayOf()
        /**
         * These counters are used only by decode.
         */
        private var decodeEvenCounter = 0
        private var decodeOddCounter = 1
        /**
         * Both are read and written by the getters, toString, equals and hashCode. Class init sets
         * evenCounter to 68 and leaves oddCounter at 1.
         */
        private var evenCounter = 0
        private var oddCounter = 1
        /**
         * Set once in init and passed, together with each shifted char code, to the first
         * reflective call in decode.
         */
        private var cipherKey = 0

        private val pairNameBytes = byteArrayOf()
        /**
         * Only the low three bits are used: 89 and 7 gives 1, which becomes the seed, and the size
         * becomes 0.
         */
        private val pairNameSeed = 89
        private var pairEvenCounter = 0
        private var pairOddCounter = 1
        /**
         * createOddCounter is never written after its initializer, so it stays 1. create and
         * createText only write createEvenCounter.
         */
        private var createEvenCounter = 0
        private var createOddCounter = 1
        /**
         * The two mix keys are XORed with a 64-bit constant and truncated to Char before use. The
         * two round keys are passed to the reflective call unchanged.
         */
        private val secondMixKey = '\u02f5'
        private val secondRoundKey = '\ua9e8'
        private val firstMixKey = '\u89c6'
        private val firstRoundKey = '\udd72'

        /**
         * Runs once when the companion is first used. It sets cipherKey, then sets evenCounter to
         * (1 + 67) % 128 = 68, before any getter can read it.
         */
        init {
            initCipherKey()
            evenCounter = (oddCounter + 67) % 128
        }

        private fun initCipherKey() {
            cipherKey = 1474948387
        }

        /**
         * Each of the three blocks is built the same way: four SpacingStyle paddings, a style
         * string and an alignment string, all from decodePairs. baseSpacing fills two padding
         * slots in each block, the second and fourth for the primary and tertiary blocks and the
         * first and third for the secondary block. The rest of the slots get their own decoded
         * values.
         */
        fun create(primaryText: String, secondaryText: String, tertiaryText: String): FormHeaderDecorator {
            val threadTime = SystemClock.currentThreadTimeMillis()
            val baseOut = arrayOfNulls<Any>(1)
            // threadTime is used only for its sign relative to -1, which picks a length of 10, 11
            // or 12.
            decodePairs((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 11, charArrayOf(), baseOut)
            val baseSpacing = (baseOut[0] as String).intern()

            val minVolume = AudioTrack.getMinVolume()
            val primaryFirstOut = arrayOfNulls<Any>(1)
            decodePairs(13 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1), charArrayOf(), primaryFirstOut)
            val primaryFirstStyle = SpacingStyle((primaryFirstOut[0] as String).intern())
            val primarySecondStyle = SpacingStyle(baseSpacing)
            val primaryThirdOut = arrayOfNulls<Any>(1)
            decodePairs(TextUtils.indexOf("", '0', 0) + 15, charArrayOf(), primaryThirdOut)
            val primarySpacing = listOf(
                primaryFirstStyle,
                primarySecondStyle,
                SpacingStyle((primaryThirdOut[0] as String).intern()),
                SpacingStyle(baseSpacing)
            )
            // The packed position is used only for its sign, which moves the style length around
            // 8.
            val primaryPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val primaryStyleOut = arrayOfNulls<Any>(1)
            decodePairs(8 - (if (primaryPosition < 0L) -1 else if (primaryPosition == 0L) 0 else 1), charArrayOf(), primaryStyleOut)
            val primaryStyle = (primaryStyleOut[0] as String).intern()
            val primaryAlignmentOut = arrayOfNulls<Any>(1)
            decodePairs((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6, charArrayOf(), primaryAlignmentOut)
            val primaryAlignment = (primaryAlignmentOut[0] as String).intern()
            // Content gets the caller's text together with the decoded style, padding list and
            // alignment. createText then wraps it and sets its component type.
            val primary = createText(
                Content(primaryText, primaryStyle, padding = primarySpacing, alignment = primaryAlignment)
            )

            val secondaryFirstStyle = SpacingStyle(baseSpacing)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val secondarySecondOut = arrayOfNulls<Any>(1)
            decodePairs(
                16 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                charArrayOf(),
                secondarySecondOut
            )
            val secondarySecondStyle = SpacingStyle((secondarySecondOut[0] as String).intern())
            val secondaryThirdStyle = SpacingStyle(baseSpacing)
            val secondaryFourthOut = arrayOfNulls<Any>(1)
            // The meta-state mask is narrowed to a Byte before adding 16, so only its low eight
            // bits, read as signed, affect the length.
            decodePairs(KeyEvent.getModifierMetaStateMask().toByte() + 16, charArrayOf(), secondaryFourthOut)
            val secondarySpacing = listOf(
                secondaryFirstStyle,
                secondarySecondStyle,
                secondaryThirdStyle,
                SpacingStyle((secondaryFourthOut[0] as String).intern())
            )
            val secondaryStyleOut = arrayOfNulls<Any>(1)
            decodePairs(Color.alpha(0) + 11, charArrayOf(), secondaryStyleOut)
            val secondaryStyle = (secondaryStyleOut[0] as String).intern()
            val secondaryPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val secondaryAlignmentOut = arrayOfNulls<Any>(1)
            decodePairs(5 - (if (secondaryPosition < 0L) -1 else if (secondaryPosition == 0L) 0 else 1), charArrayOf(), secondaryAlignmentOut)
            val secondaryAlignment = (secondaryAlignmentOut[0] as String).intern()
            val secondary = createText(
                Content(secondaryText, secondaryStyle, padding = secondarySpacing, alignment = secondaryAlignment)
            )

            val tertiaryFirstOut = arrayOfNulls<Any>(1)
            decodePairs(12 - TextUtils.indexOf("", '0'), charArrayOf(), tertiaryFirstOut)
            val tertiaryFirstStyle = SpacingStyle((tertiaryFirstOut[0] as String).intern())
            val tertiarySecondStyle = SpacingStyle(baseSpacing)
            val tertiaryThirdOut = arrayOfNulls<Any>(1)
            decodePairs(Color.alpha(0) + 14, charArrayOf(), tertiaryThirdOut)
            val tertiarySpacing = listOf(
                tertiaryFirstStyle,
                tertiarySecondStyle,
                SpacingStyle((tertiaryThirdOut[0] as String).intern()),
                SpacingStyle(baseSpacing)
            )
            val tertiaryStyleOut = arrayOfNulls<Any>(1)
            decodePairs(9 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), charArrayOf(), tertiaryStyleOut)
            val tertiaryStyle = (tertiaryStyleOut[0] as String).intern()
            val tertiaryAlignmentOut = arrayOfNulls<Any>(1)
            decodePairs(6 - KeyEvent.keyCodeFromString(""), charArrayOf(), tertiaryAlignmentOut)
            val tertiaryAlignment = (tertiaryAlignmentOut[0] as String).intern()
            val tertiary = createText(
                Content(tertiaryText, tertiaryStyle, padding = tertiarySpacing, alignment = tertiaryAlignment)
            )

            // Every decorator gets the same 296 dp ratio, and create takes no parameter for it.
            val width = Dp(296.0f)
            // A new empty object is made on each call and keeps identity equality. As a result,
            // decorators from different create calls never compare equal and usually hash
            // differently.
            val listener = object : ComponentViewListener {
            }
            val decorator = FormHeaderDecorator(
                primary,
                secondary,
                tertiary,
                width,
                listener
            )
            // The step result is stored in createEvenCounter only, so later parity checks on
            // createOddCounter are unaffected.
            val step = createOddCounter + 67
            createEvenCounter = step % 128
            return decorator
        }

        /**
         * complexToFloat(0) is zero, so the type is decoded with length 11. The later check adds
         * 73 to createOddCounter, which is always 1, giving 74. That is even, so the
         * NullPointerException branch is never reached.
         */
        private fun createText(content: Content): StaticText {
            val staticText = StaticText(content)
            val complexToFloat = TypedValue.complexToFloat(0)
            val typeOut = arrayOfNulls<Any>(1)
            decodePairs((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 11, charArrayOf(), typeOut)
            staticText.componentType = (typeOut[0] as String).intern()
            val step = createOddCounter + 73
            createEvenCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return staticText
        }

        // Shifts each character by base, passes it through a keyed transform, then optionally rotates and reverses the result.
        private fun decode(rotation: Int, chars: CharArray, length: Int, reverse: Boolean, base: Int, out: Array<Any?>) {
            // DecodeState carries the index and current char between this method and the
            // reflective helpers, which receive the state object as both arguments.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            // This loop body never changes state.index, so the loop depends on the second
            // reflective call to advance it up to length.
            while (state.index < length) {
                val step = decodeOddCounter + 25
                decodeEvenCounter = step % 128
                state.current = chars[state.index]
                // Char arithmetic: base plus the input char code, cut to 16 bits by toChar. For
                // example, base 207 and char code 10 give 217.
                result[state.index] = (base + state.current.code).toChar()
                val position = state.index
                val encoded = result[position]
                val key = cipherKey
                val decoded = try {
                    // A fixed-id lookup is tried first, and load runs only on a miss. The
                    // parameter types given to load match the two Int arguments passed to invoke.
                    var method: Any? = ReflectionCache.lookup(492690937)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val zero: Byte = 0
                        val same = zero
                        method = ReflectionCache.load(
                            67 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1150,
                            (41097 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
                            -107704919,
                            false,
                            methodName(zero.toShort(), same.toInt(), same),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (method as Method).invoke(null, encoded.code, key) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, so an exception raised inside the invoked method
                    // surfaces as itself rather than wrapped in InvocationTargetException.
                    throw e.cause ?: e
                }
                result[position] = decoded
                try {
                    var method: Any? = ReflectionCache.lookup(491453738)
                    if (method == null) {
                        val zero: Byte = 0
                        val one = (zero + 1).toByte()
                        method = ReflectionCache.load(
                            TextUtils.indexOf("", '0') + 34,
                            2064 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            (20751 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                            -108810886,
                            false,
                            methodName(zero.toShort(), one.toInt(), (one - 1).toByte()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Left-rotates the result by rotation positions through a copy. For example, with
            // length 5 and rotation 2, abcde becomes cdeab. rotation must not exceed length, or
            // arraycopy throws.
            if (rotation > 0) {
                val step = decodeEvenCounter + 17
                decodeOddCounter = step % 128
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                val next = decodeOddCounter + 111
                decodeEvenCounter = next % 128
            }
            // Fills reversed from the end of the result, so cdeab becomes baedc. As in the first
            // loop, state.index is advanced only through the reflective call.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val step = decodeOddCounter + 111
                    decodeEvenCounter = step % 128
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        var method: Any? = ReflectionCache.lookup(491453738)
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val zero: Byte = 0
                            val one = (zero + 1).toByte()
                            method = ReflectionCache.load(
                                TextUtils.indexOf("", '0', 0) + 34,
                                2065 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 20751).toChar(),
                                -108810886,
                                false,
                                methodName(zero.toShort(), one.toInt(), (one - 1).toByte()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Builds a reflection member name from nameBytes.
        private fun methodName(start: Short, seed: Int, size: Byte): String {
            // The first byte is seed * 2 + 112, and each later byte subtracts the next nameBytes
            // entry from the previous byte. length is 1 - size * 2, so every call here, all of
            // which pass size 0, returns after one byte without reading nameBytes.
            var index = 3 - start * 3
            val bytes = nameBytes
            val length = 1 - size * 2
            var value = seed * 2 + 112
            val name = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                name[position] = value.toByte()
                index++
                if (next == length) {
                    // Each byte becomes a char by its unsigned value, so bytes above 127 map to
                    // chars 128 to 255 rather than negative codes.
                    return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                }
                value = -bytes[index] + value
                position = next
            }
        }

        // Decodes pairs of characters with sixteen keyed rounds each and keeps the first length characters.
        private fun decodePairs(length: Int, chars: CharArray, out: Array<Any?>) {
            val state = PairDecodeState()
            // result matches chars in size and the loop reads two chars per pass, so chars needs
            // an even length. The final String keeps only the first length chars, so length may
            // not exceed chars.size.
            val result = CharArray(chars.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < chars.size) {
                pair[0] = chars[state.index]
                pair[1] = chars[state.index + 1]
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, going
                // negative in plain Int arithmetic. Within a round, the new high char is derived
                // from the low char, and then the new low char from that fresh high char, so the
                // order of the two halves matters.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val step = pairOddCounter + 125
                    pairEvenCounter = step % 128
                    val high = pair[1]
                    val low = pair[0]
                    // The mix key's XOR with the 64-bit constant passes through Int and then Char,
                    // so only its low 16 bits are added to low shifted left by 4.
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (firstMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val lowKey = firstRoundKey
                    val newHigh = try {
                        var method: Any? = ReflectionCache.lookup(-20413153)
                        if (method == null) {
                            val zero: Byte = 0
                            val same = zero
                            method = ReflectionCache.load(
                                35 - (ViewConfiguration.getTapTimeout() shr 16),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 695,
                                (TextUtils.indexOf("", "", 0, 0) + 10528).toChar(),
                                436327759,
                                false,
                                pairMethodName(zero, same.toShort(), same.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, high.code, mixedLow, shiftedLow, lowKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The new high char is stored before the low half is mixed, because the second
                    // half of the round reads it back.
                    pair[1] = newHigh
                    val currentLow = pair[0]
                    val mixedHigh = (newHigh.code + sum) xor
                            ((newHigh.code shl 4) + (secondMixKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedHigh = newHigh.code ushr 5
                    val highKey = secondRoundKey
                    val newLow = try {
                        var method: Any? = ReflectionCache.lookup(-20413153)
                        if (method == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val zero: Byte = 0
                            val same = zero
                            method = ReflectionCache.load(
                                36 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (if (decDegrees > 0.0) 1 else if (decDegrees == 0.0) 0 else -1) + 695,
                                ((ViewConfiguration.getTapTimeout() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                pairMethodName(zero, same.toShort(), same.toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, currentLow.code, mixedHigh, shiftedHigh, highKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = newLow
                    sum -= 40503
                    round++
                }
                // The finished pair overwrites its own positions in result. As in decode,
                // state.index is not changed in this body and is advanced only through the
                // reflective call.
                result[state.index] = pair[0]
                result[state.index + 1] = pair[1]
                try {
                    var method: Any? = ReflectionCache.lookup(180711233)
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val seed = (pairNameSeed and 7).toByte()
                        val size = (seed - 1).toByte()
                        method = ReflectionCache.load(
                            26 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                            1809 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            Color.green(0).toChar(),
                            -301187311,
                            false,
                            pairMethodName(seed, size.toShort(), size.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // This per-pair step writes pairOddCounter, which the next pair's rounds read.
                val step = pairEvenCounter + 3
                pairOddCounter = step % 128
            }
            // String(result, 0, length) throws if length is greater than result.size.
            out[0] = String(result, 0, length)
        }

        // Builds a reflection member name from pairNameBytes.
        private fun pairMethodName(seed: Byte, size: Short, start: Int): String {
            // The first byte is seed + 98, and each later byte subtracts the next pairNameBytes
            // entry. last is size * 3, so every call here, all of which pass size 0, returns a
            // one-byte name without reading pairNameBytes.
            var index = 3 - start * 4
            var value = seed + 98
            val last = size * 3
            val bytes = pairNameBytes
            val name = ByteArray(last + 1)
            var position = 0
            while (true) {
                name[position] = value.toByte()
                if (position == last) {
                    return String(CharArray(name.size) { (name[it].toInt() and 0xff).toChar() })
                }
                index++
                position++
                value = -bytes[index] + value
            }
        }
    }
}
