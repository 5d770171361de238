/*
 * Handles the reply to a terms-and-conditions update request and turns it into a view-state change
 * on TCPromotionViewModel. onSuccess accepts a reply whose status code matches the expected value,
 * logs a decoded tag and message, and passes the view model with a mapping object to
 * TCPromotionViewModel.updateViewState. Any other code is logged with the code appended, and a
 * different mapping object is passed. onError goes through dispatch into handleError, which logs
 * the code and maps the state with toErrorState; every log text is rebuilt at run time by decode.
 * The companion counters flipA and flipB are shared by all instances, and the parity of each
 * update picks the branch a method takes.
 */
package com.velberen.credittracker.alert.ui.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.updatetermsandconditions.UpdateTermsAndConditionResponse
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import protection.DecodeState
import protection.MethodCache

/**
 * Holds the view model it was built for; every state update from this callback is sent with that
 * reference.
 */
class AcceptTermsCallback internal constructor(private val viewModel: TCPromotionViewModel)
    : ApiCallback<UpdateTermsAndConditionResponse> {

    override fun onSuccess(response: ApiResponse<UpdateTermsAndConditionResponse>) {
        // Worked trace from a fresh companion: flipA is 0, so counter is 97, which is odd and
        // selects the comparison with 200; flipB becomes 97 while flipA is untouched, so a later
        // call takes the same branch again.
        val counter = flipA + 97
        flipB = counter % 128
        // The expected status code depends on the counter's parity, so whether a reply counts as
        // accepted follows the shared counter state as well as the response.
        val accepted = if (counter % 2 == 0) {
            response.statusCode == 32063
        } else {
            response.statusCode == 200
        }
        // On the accepted path both log strings are decoded before the state update, so an
        // exception thrown inside decode stops the update from being sent.
        if (accepted) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val tagMask = ((if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) - 1).toByte()
            val maxVolume = AudioTrack.getMaxVolume()
            val tagStart = 11901554 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)
            val tagAddend = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort()
            val tagAppend = 96780166 - TextUtils.indexOf("", "", 0)
            val complexToFloat = TypedValue.complexToFloat(0)
            val tagLength = (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) - 48
            val tagOut = arrayOfNulls<Any>(1)
            // The five arguments come from platform calls on fixed inputs combined with constants;
            // for example TypedValue.complexToFloat(0) is 0f, so the sign test yields 0 and
            // tagLength is -48.
            decode(tagMask, tagStart, tagAddend, tagAppend, tagLength, tagOut)
            // decode stores its result in the one-element array, and the cast relies on that
            // stored value being a String; intern makes equal decoded texts share one instance.
            val tag = (tagOut[0] as String).intern()
            val minVolume = AudioTrack.getMinVolume()
            val messageMask = (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toByte()
            val messageStart = 11901620 - Color.green(0)
            val messageAddend = (AndroidCharacter.getMirror('0').code - 48).toShort()
            val messageAppend = 96780166 - Drawable.resolveOpacity(0, 0)
            val messageLength = -26 - View.MeasureSpec.getMode(0)
            val messageOut = arrayOfNulls<Any>(1)
            decode(messageMask, messageStart, messageAddend, messageAppend, messageLength, messageOut)
            LogInstrumentation.d(tag, (messageOut[0] as String).intern())
            // The view model and the mapping object travel together in one argument array; the
            // last integer is the low 32 bits of the current time in milliseconds.
            TCPromotionViewModel.updateViewState(
                arrayOf<Any?>(viewModel, TCPromotionViewModelLambda0()),
                558331254, -558331252, System.currentTimeMillis().toInt()
            )
            // Returning here keeps the accepted path from also running the failure logging and the
            // second update below.
            return
        }
        // The status code is read before decoding starts; StringBuilder.append(Int) later writes
        // it in decimal after the decoded prefix.
        val statusCode = response.statusCode
        // Color.rgb(0, 0, 0) is opaque black, -16777216, so this mask is 0; Color.alpha(0) and
        // Color.green(0) below likewise give 0.
        val tagMask = (Color.rgb(0, 0, 0) + 16777216).toByte()
        val tagStart = 11901553 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val tagAddend = Color.alpha(0).toShort()
        val tagAppend = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 96780166
        val tagLength = -48 - Color.green(0)
        val tagOut = arrayOfNulls<Any>(1)
        decode(tagMask, tagStart, tagAddend, tagAppend, tagLength, tagOut)
        val tag = (tagOut[0] as String).intern()
        val prefixMask = ((Process.getThreadPriority(0) + 20) shr 6).toByte()
        val prefixStart = 11901661 - View.resolveSize(0, 0)
        val prefixAddend = View.MeasureSpec.getMode(0).toShort()
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixAppend = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 96780167
        val prefixLength = -28 - ExpandableListView.getPackedPositionType(0L)
        val prefixOut = arrayOfNulls<Any>(1)
        decode(prefixMask, prefixStart, prefixAddend, prefixAppend, prefixLength, prefixOut)
        val prefix = (prefixOut[0] as String).intern()
        LogInstrumentation.e(tag, StringBuilder(prefix).append(statusCode).toString())
        // The failure path sends a different mapping object from the accepted path, so the two
        // outcomes differ in the state function passed along with the view model.
        TCPromotionViewModel.updateViewState(
            arrayOf<Any?>(viewModel, TCPromotionViewModelLambda2()),
            558331254, -558331252, System.currentTimeMillis().toInt()
        )
        // Only flipB changes here; flipA is left as it was, so repeated calls see the same
        // parities.
        val next = flipA + 81
        flipB = next % 128
    }

    /**
     * Errors are not handled inline: the callback and the response are packed into an array and
     * processed by the companion's handleError through dispatch.
     */
    override fun onError(response: ApiResponse<UpdateTermsAndConditionResponse>) {
        // dispatch ignores its three integer arguments, so the identity hash of this callback has
        // no effect on the result.
        dispatch(arrayOf<Any?>(this, response), -32942426, 32942426, System.identityHashCode(this))
    }

    companion object {
        /**
         * Keys and table entries are XORed with MASK as Longs and then narrowed, so only MASK's
         * low 32, 16 or 8 bits reach the Int, Short or Byte values.
         */
        private const val MASK = 0x386a4e3d0bf406c7L

        /**
         * The shorts table is read only when encodedBytes is null; otherwise the byte table drives
         * both the length and the character loop.
         */
        private var encodedShorts: ShortArray? = null
        private val lookupNameBytes = byteArrayOf()
        private const val LOOKUP_SEED = 180
        /**
         * decode advances these counters modulo 128, but only the parity test on the table-length
         * path uses them to choose a branch.
         */
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        /**
         * flipA and flipB start at 0 and 1 and are read and written by every instance and
         * companion method without synchronization.
         */
        private var flipA = 0
        private var flipB = 1
        /**
         * These keys are only read: some are passed unchanged to the reflected methods, and others
         * are XORed with MASK first.
         */
        private var decodeOffset = -188849336
        private var decodeKey = 200541827
        private var appendKey = -238074359
        private var encodedBytes: ByteArray? = byteArrayOf()

        /**
         * Forwards the argument array unchanged to handleError and returns its result.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, third: Int): Any? {
            return handleError(args)
        }

        /**
         * The parity of flipB + 1 picks between two copyWith argument sets that differ in the
         * second flag and the trailing count, 3 or 4; flipB 1 gives counter 2, which is even, so
         * the count-4 set is used.
         */
        private fun failureState(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
            val counter = flipB + 1
            flipA = counter % 128
            val copied: Any? = if (counter % 2 != 0) {
                TCPromotionViewModel.ViewState.copyWith(
                    arrayOf<Any?>(state, false, false, false, 3), -1173579249, 1173579249, 3
                )
            } else {
                TCPromotionViewModel.ViewState.copyWith(
                    arrayOf<Any?>(state, false, true, false, 4), -1173579249, 1173579249, 4
                )
            }
            return copied as TCPromotionViewModel.ViewState
        }

        /**
         * Starting from flipA 0, counter is 11, which is odd, so the copy uses flags false, false,
         * true; an even counter sets all three flags true, and the count is 2 either way.
         */
        private fun successState(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
            val counter = flipA + 11
            flipB = counter % 128
            val copied: Any? = if (counter % 2 == 0) {
                TCPromotionViewModel.ViewState.copyWith(
                    arrayOf<Any?>(state, true, true, true, 2), -1173579249, 1173579249, 2
                )
            } else {
                TCPromotionViewModel.ViewState.copyWith(
                    arrayOf<Any?>(state, false, false, true, 2), -1173579249, 1173579249, 2
                )
            }
            return copied as TCPromotionViewModel.ViewState
        }

        private fun handleError(args: Array<Any?>): Any? {
            val callArgs = arrayOfNulls<Any>(2)
            // Unpacks the array in the order onError built it, callback first and response second;
            // any other layout fails these casts.
            val callback = args[0] as AcceptTermsCallback
            val response = args[1] as ApiResponse<*>
            val statusCode = response.statusCode
            val complexToFloat = TypedValue.complexToFloat(0)
            val tagMask = (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1).toByte()
            val tagStart = 11901553 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val tagAddend = Color.green(0).toShort()
            val tagAppend = 96780166 - Color.blue(0)
            val tagLength = TextUtils.indexOf("", "", 0, 0) - 48
            val tagOut = arrayOfNulls<Any>(1)
            decode(tagMask, tagStart, tagAddend, tagAppend, tagLength, tagOut)
            val tag = (tagOut[0] as String).intern()
            val prefixMask = View.MeasureSpec.getMode(0).toByte()
            val prefixStart = 11901572 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val prefixAddend = (ViewConfiguration.getScrollBarSize() shr 8).toShort()
            val prefixAppend = 96780166 - (ViewConfiguration.getEdgeSlop() shr 16)
            val prefixLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) - 19
            val prefixOut = arrayOfNulls<Any>(1)
            decode(prefixMask, prefixStart, prefixAddend, prefixAppend, prefixLength, prefixOut)
            val prefix = (prefixOut[0] as String).intern()
            LogInstrumentation.e(tag, StringBuilder(prefix).append(statusCode).toString())
            callArgs[0] = callback.viewModel
            // This path passes a Kotlin lambda over toErrorState instead of a separate mapping
            // class, together with the callback's view model.
            callArgs[1] = { state: TCPromotionViewModel.ViewState -> toErrorState(state) }
            TCPromotionViewModel.updateViewState(callArgs, 558331254, -558331252, System.currentTimeMillis().toInt())
            // flipA 0 gives 19, which is odd, so flipB becomes 19 and null is returned.
            val counter = flipA + 19
            flipB = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Starting from flipA 0, counter is 103, which is odd, so the copy uses flags false,
         * false, true and count 2; an even counter copies with all flags true and count 4.
         */
        private fun errorState(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
            val counter = flipA + 103
            flipB = counter % 128
            val copied: Any? = if (counter % 2 == 0) {
                TCPromotionViewModel.ViewState.copyWith(
                    arrayOf<Any?>(state, true, true, true, 4), -1173579249, 1173579249, 4
                )
            } else {
                TCPromotionViewModel.ViewState.copyWith(
                    arrayOf<Any?>(state, false, false, true, 2), -1173579249, 1173579249, 2
                )
            }
            return copied as TCPromotionViewModel.ViewState
        }

        // Rebuilds a string constant from the encoded tables and writes it to out[0].
        private fun decode(xorMask: Byte, start: Int, addend: Short, appendArg: Int, lengthArg: Int, out: Array<Any?>) {
            // state carries the read cursor (index), the character count (position) and the
            // current and previous characters across the reflected append call and the loop.
            val state = DecodeState()
            val builder = StringBuilder()
            val key = decodeKey
            // The first reflected call maps lengthArg and decodeKey to the output length; a result
            // of -1 switches to the table-derived length below.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = lengthArg
                // A method is first looked up by its id, and MethodCache.resolve runs only when
                // the lookup returns null, with arguments built from platform readings and a name
                // from lookupName.
                var method = MethodCache.lookup(-1843677316)
                if (method == null) {
                    val first = 41 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    val second = TextUtils.getTrimmedLength("") + 1218
                    val marker = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                    val zero: Byte = 0
                    method = MethodCache.resolve(
                        first, second, marker, 1993533228, false,
                        lookupName(zero.toInt(), zero, (zero + 3).toByte()),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps exceptions, so rethrowing the cause lets callers see the
                // invoked method's own exception; an exception with no cause is rethrown
                // unchanged.
                throw e.cause ?: e
            }
            // usesTable stays as 1 or 0 so the start cursor can add one extra position when the
            // length came from the table.
            val usesTable = if (length == -1) 1 else 0
            if (usesTable != 0) {
                val counter = decodeCounterA + 81
                decodeCounterB = counter % 128
                if (counter % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                // Each table byte goes through a reflected one-argument method into a new array;
                // that array is only used for the null check, and the reads that follow use
                // encodedBytes itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        val value = bytes[i]
                        converted[i] = try {
                            val args = arrayOf<Any?>(value.toInt())
                            var method = MethodCache.lookup(821933093)
                            if (method == null) {
                                val first = 34 - (ViewConfiguration.getTapTimeout() shr 16)
                                val second = TextUtils.indexOf("", '0') + 1984
                                val marker = ((ViewConfiguration.getEdgeSlop() shr 16) + 8567).toChar()
                                val zero: Byte = 0
                                method = MethodCache.resolve(
                                    first, second, marker, -734731147, false,
                                    lookupName(zero.toInt(), zero, (zero + 2).toByte()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = converted
                }
                length = if (bytes != null) {
                    val table = encodedBytes
                    val offsetKey = decodeOffset
                    // The reflected method maps start and decodeOffset to an index. The byte there
                    // is unmasked and added to the unmasked decodeKey, and the sum, narrowed to a
                    // signed byte, becomes the length.
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offsetKey
                        args[0] = start
                        var method = MethodCache.lookup(-1843677316)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16777257
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val second = 1219 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                            val marker = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val zero: Byte = 0
                            method = MethodCache.resolve(
                                first, second, marker, 1993533228, false,
                                lookupName(zero.toInt(), zero, (zero + 3).toByte()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((table!![index].toLong() xor MASK).toInt().toByte() + (decodeKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    ((encodedShorts!![start + (decodeOffset.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                            + (decodeKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all character work, so the builder is stored without
            // any characters appended.
            if (length > 0) {
                // The cursor begins at the far end of the encoded run; for example start 10,
                // length 5, unmasked offset 0 and no table length give index 13, and the loop then
                // reads 13, 12, 11 and 10.
                val base = start + length - 2 + (decodeOffset.toLong() xor MASK).toInt()
                val extra: Int
                if (usesTable != 0) {
                    extra = 1
                } else {
                    val counter = decodeCounterA + 125
                    decodeCounterB = counter % 128
                    extra = 0
                }
                state.index = base + extra
                val seed = appendKey
                // The first character comes from a reflected call that receives state, appendArg,
                // appendKey and the builder; its return value is cast to StringBuilder and gets
                // state.current appended, so both come from that call.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = appendArg
                    args[0] = state
                    var method = MethodCache.lookup(1530849184)
                    if (method == null) {
                        val first = 21 - TextUtils.indexOf("", "")
                        val second = 2043 - (Process.myTid() shr 22)
                        val marker = (TextUtils.indexOf("", "", 0, 0) + 12290).toChar()
                        val zero: Byte = 0
                        method = MethodCache.resolve(
                            first, second, marker, -1074284560, false,
                            lookupName(zero.toInt(), zero, zero),
                            arrayOf<Class<*>>(
                                Any::class.java, Int::class.javaPrimitiveType!!,
                                Int::class.javaPrimitiveType!!, Any::class.java
                            )
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                // A masked copy of the table is built only to set hasTable; the loop reads
                // encodedBytes directly and masks each element again.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val converted = ByteArray(size)
                    for (i in 0 until size) {
                        val counter = decodeCounterB + 43
                        decodeCounterA = counter % 128
                        converted[i] = (bytes[i].toLong() xor MASK).toInt().toByte()
                    }
                    bytes = converted
                }
                val hasTable = if (bytes != null) 1 else 0
                state.position = 1
                // position starts at 1 because the first character is already in the builder. Each
                // pass adds a delta to the previous character: the unmasked element plus addend,
                // narrowed, then XORed with xorMask. For example, previous 'A' (65) with a delta
                // of 2 gives 'C'.
                while (state.position < length) {
                    val counter = decodeCounterA + 79
                    decodeCounterB = counter % 128
                    if (hasTable != 0) {
                        // The cursor is decremented after each read, so the run is consumed from
                        // its end toward start.
                        val value = (encodedBytes!![state.index--].toLong() xor MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // out[0] is written on every path that reaches this point, including when length was
            // not positive.
            out[0] = builder.toString()
        }

        /**
         * From flipA 0, the first counter is 115, which is odd, so errorState runs once; the
         * second counter is 105, also odd, and that result is returned.
         */
        @JvmStatic
        fun toErrorState(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
            val counter = flipA + 115
            flipB = counter % 128
            if (counter % 2 == 0) {
                errorState(state)
                throw NullPointerException()
            }
            val result = errorState(state)
            val next = flipA + 105
            flipB = next % 128
            if (next % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        /**
         * From flipB 1, flipA becomes 78 and successState then sets flipB to 89. The second
         * counter is 142, which is even, so flipA ends at 14 and the result is returned.
         */
        @JvmStatic
        fun toSuccessState(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
            val counter = flipB + 77
            flipA = counter % 128
            val result = successState(state)
            val next = flipB + 53
            flipA = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return result
        }

        /**
         * From flipB 1, counter is 4 and parity is 0. failureState then sets flipA to 2 and copies
         * with count 4, and that result is returned.
         */
        @JvmStatic
        fun toFailureState(state: TCPromotionViewModel.ViewState): TCPromotionViewModel.ViewState {
            val counter = flipB + 3
            flipA = counter % 128
            val parity = counter % 2
            val result = failureState(state)
            if (parity != 0) {
                throw ArithmeticException("/ by zero")
            }
            return result
        }

        // Builds the lookup name handed to MethodCache.resolve.
        private fun lookupName(count: Int, offset: Byte, seed: Byte): String {
            val source = lookupNameBytes
            // Every call here passes count 0, so the result is one byte long and the loop returns
            // right after writing it; lookupNameBytes is never indexed, and the seed alone sets
            // that byte.
            val scaled = count * 4
            var value = 111 - seed
            var index = 3 - offset * 2
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = source[index] + value
            }
        }
    }
}
