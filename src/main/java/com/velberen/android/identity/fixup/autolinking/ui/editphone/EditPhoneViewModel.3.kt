/*
 * Holds the edit-phone screen's view model, which keeps EditPhoneState and emits EditPhoneEvent
 * side effects through its base class, and also serves as a CoroutineScope by borrowing the
 * injected scope's context. Its Intention subtypes name the delete-phone dialog actions. The
 * companion builds strings at run time: decryptString copies a slice of a character table, passes
 * each character through methods looked up by reflection and cached in MethodCache, then may
 * rotate, reverse and shift the slice. The companion counters counterA and counterB are shared
 * across calls, and each step writes one from the other, so which branch runs depends on earlier
 * calls.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.autolinking.base.ui.navigation.AutolinkingScreenCoordinator
import com.velberen.android.identity.fixup.autolinking.internal.repository.contactpoints.ContactPointsRepository
import com.velberen.android.identity.mvi.StateFlowViewModelWithSideEffectsImpl
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import guard.CipherState
import guard.MethodCache

/**
 * The class implements CoroutineScope itself, so coroutines launched on the model run in the
 * context of the injected scope rather than one of their own.
 */
class EditPhoneViewModel(
    private val scope: CoroutineScope,
    private val eventHandler: KeyPairEventHandler,
    private val contactPointsRepository: ContactPointsRepository
) : StateFlowViewModelWithSideEffectsImpl<EditPhoneState, EditPhoneEvent>(), CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() {
            // Only the next counter is written here and the result comes from scope; for example,
            // a contextCounter of 0 gives 25, which is odd, so scope's context is returned.
            val next = contextCounter + 25
            contextCounterNext = next % 128
            if (next % 2 == 0) {
                scope.coroutineContext
                throw NullPointerException()
            }
            return scope.coroutineContext
        }

    /**
     * A sealed set of user actions for the delete flow, each a singleton whose init block runs
     * once, on the object's first access.
     */
    sealed class Intention {
        object ConfirmDelete : Intention() {
            private var seedCounter = 0
            private var stateCounter = 1

            init {
                val current = seedCounter
                val masked = current and 0x1f
                // The expression reduces to current + 31, because (c and 31) + (c or 31) equals c
                // + 31; with seedCounter 0 it stores 31.
                val next = masked - ((current xor 0x1f) or masked).inv() - 1
                stateCounter = next % 128
            }
        }

        object DeletePhoneClicked : Intention() {
            private var seedCounter = 1
            private var stateCounter = 0

            init {
                val current = seedCounter
                // Adding (c and 0x70) to (c or 0x70) equals c + 0x70, so with seedCounter 1 next
                // is 1 + 112 - 1 = 112, and 112 is stored.
                val next = (current and 0x70) + (current or 0x70) - 1
                stateCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }

        object DismissDeleteDialog : Intention() {
            private var seedCounter = 1
            private var stateCounter = 0

            init {
                val current = seedCounter
                // The xor plus the shifted and equals current + 0x21; with seedCounter 1 that is
                // 32 + 2 = 34, which is stored.
                val next = (current xor 0x21) + ((current and 0x21) shl 1)
                stateCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    companion object {
        /**
         * The byte table that decodeString reads; each entry after the first output byte is
         * subtracted from the running value.
         */
        private val encodedBytes = ByteArray(0)
        /**
         * Only its low two bits are used, to build the seeds passed to decodeString for the
         * paired-character helper.
         */
        private var seed = 0
        /**
         * counterA and counterB are written alternately, each as the other plus a constant mod
         * 128, so the parity of one picks the next branch in decryptString.
         */
        private var counterA = 0
        private var counterB = 0
        private var contextCounter = 0
        private var contextCounterNext = 0
        /**
         * The table that decryptString maps and slices; the mapping step runs only while it is
         * non-null.
         */
        private var encodedChars: CharArray? = null

        /**
         * Decodes a slice of the encoded character table, described by [params]
         * (offset, length, shift, rotation), and stores the result in out[0].
         */
        private fun decryptString(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The state's position field is the loop cursor, shared between this method and the
            // reflected helper that advances it.
            val state = CipherState()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                // Every character of the whole table is mapped before slicing, so the cost grows
                // with the table size, not with length.
                for (i in 0 until size) {
                    val c = source[i]
                    val value: Char
                    try {
                        var method: Any? = MethodCache.getCached(1596916003)
                        // The method is resolved only when the cache lookup for this fixed id
                        // returns null, so later calls reuse the cached Method.
                        if (method == null) {
                            method = MethodCache.resolve(
                                Drawable.resolveOpacity(0, 0) + 40,
                                Gravity.getAbsoluteGravity(0, 0) + 118,
                                (ExpandableListView.getPackedPositionType(0L) + 31112).toChar(), -1142533773,
                                false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        value = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // and rethrowing the cause lets callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                }
                source = mapped
            }
            var result = CharArray(length)
            // offset plus length must not exceed the source size, or System.arraycopy throws
            // IndexOutOfBoundsException.
            System.arraycopy(source, offset, result, 0, length)
            // When flags are given, each output character comes from a two-argument helper fed the
            // current character and the previous output character, so a change at one position
            // changes every later one.
            if (flags != null) {
                val decoded = CharArray(length)
                state.position = 0
                var previous = '\u0000'
                while (state.position < length) {
                    // A flag of 1 uses the helper cached under one id, and any other flag value
                    // uses the helper cached under another id.
                    if (flags[state.position].toInt() == 1) {
                        val next = counterA + 31
                        counterB = next % 128
                        if (next % 2 == 0) {
                            val index = state.position
                            val current = result[state.position]
                            val value: Char
                            try {
                                var method: Any? = MethodCache.getCached(-1572799673)
                                if (method == null) {
                                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    val nameLength = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 36
                                    val nameOffset = 532 - KeyEvent.normalizeMetaState(0)
                                    val key = Drawable.resolveOpacity(0, 0).toChar()
                                    val base = (seed and 3).toByte()
                                    val start = (base - 1).toByte()
                                    method = MethodCache.resolve(
                                        nameLength, nameOffset, key, 1183427351, false,
                                        decodeString(base, start.toShort(), start.toShort()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                value = (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                            val trap = 3 / 0
                        } else {
                            // This branch resolves and calls the same cached helper as the even
                            // branch, with the same arguments.
                            val index = state.position
                            val current = result[state.position]
                            val value: Char
                            try {
                                var method: Any? = MethodCache.getCached(-1572799673)
                                if (method == null) {
                                    val nameLength = 36 - Gravity.getAbsoluteGravity(0, 0)
                                    val nameOffset = 532 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val key = Color.blue(0).toChar()
                                    val base = (seed and 3).toByte()
                                    val start = (base - 1).toByte()
                                    method = MethodCache.resolve(
                                        nameLength, nameOffset, key, 1183427351, false,
                                        decodeString(base, start.toShort(), start.toShort()),
                                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                    )
                                }
                                value = (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[index] = value
                        }
                    } else {
                        // Flags other than 1 resolve the helper under id 953205604, still passing
                        // the current and the previous character.
                        val index = state.position
                        val current = result[state.position]
                        val value: Char
                        try {
                            var method: Any? = MethodCache.getCached(953205604)
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 24
                                val nameOffset = 344 - TextUtils.indexOf("", '0', 0)
                                val minVolume = AudioTrack.getMinVolume()
                                val key = (3705 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                                val base = 0.toByte()
                                val start = base
                                method = MethodCache.resolve(
                                    nameLength, nameOffset, key, -602303692, false,
                                    decodeString(base, start.toShort(), start.toShort()),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            value = (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    // The output character, not the input one, is what feeds the next position.
                    previous = decoded[state.position]
                    // Advances state.position through a reflected helper.
                    try {
                        var method: Any? = MethodCache.getCached(-898039892)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val nameLength = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 29
                            val nameOffset = 253 - TextUtils.indexOf("", "", 0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.resolve(
                                nameLength, nameOffset,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                783396860, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // From here the later steps work on the decoded characters.
                result = decoded
            }
            // Rotation happens before reversal and shift, so the three steps cannot be reordered
            // without changing the output.
            if (rotation > 0) {
                val next = counterB + 31
                counterA = next % 128
                if (next % 2 != 0) {
                    val copy = CharArray(length)
                    System.arraycopy(result, 1, copy, 0, length)
                    System.arraycopy(copy, 1, result, length + rotation, rotation)
                    System.arraycopy(copy, rotation, result, 0, length % rotation)
                } else {
                    // This branch rotates left by rotation: for "abcde" with rotation 2, split is
                    // 3, "ab" goes to indexes 3 and 4 and "cde" to 0 through 2, giving "cdeab".
                    val copy = CharArray(length)
                    System.arraycopy(result, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, result, split, rotation)
                    System.arraycopy(copy, rotation, result, 0, split)
                }
            }
            if (reverse) {
                val next = counterA + 89
                counterB = next % 128
                val reversed: CharArray
                if (next % 2 == 0) {
                    reversed = CharArray(length)
                    state.position = 1
                } else {
                    reversed = CharArray(length)
                    state.position = 0
                }
                // Index i receives result[length - 1 - i]; starting from 0, "abc" becomes "cba".
                while (state.position < length) {
                    reversed[state.position] = result[length - state.position - 1]
                    state.position++
                }
                result = reversed
            }
            // Each character code is lowered by params[2], the same value as shift; for example,
            // code 100 with shift 3 becomes 97.
            if (shift > 0) {
                state.position = 0
                while (state.position < length) {
                    result[state.position] = (result[state.position].code - params[2]).toChar()
                    state.position++
                }
            }
            // The string is returned only through out, so the caller must pass an array with at
            // least one slot.
            out[0] = String(result)
        }

        @JvmStatic
        fun getEventHandler(model: EditPhoneViewModel): AutolinkingScreenCoordinator {
            // The model is wrapped in an array and passed with two constants and the current time
            // cut to Int; a result of any other type fails the cast with ClassCastException.
            return dispatch(
                arrayOf<Any?>(model), -1573625821, 1573625821,
                System.currentTimeMillis().toInt()
            ) as AutolinkingScreenCoordinator
        }

        /**
         * Builds a short name from the encoded byte table.
         */
        private fun decodeString(valueSeed: Byte, indexSeed: Short, lengthSeed: Short): String {
            // Seeds map to positions by a factor of three: indexSeed 1 starts reading at index 7,
            // lengthSeed 2 gives 7 output bytes, and the first byte is valueSeed + 105.
            var position = indexSeed * 3 + 4
            var value = valueSeed + 105
            val size = lengthSeed * 3 + 1
            val byteArray: ByteArray? = encodedBytes
            val chars = ByteArray(size)
            var pos: Int
            if (byteArray == null) {
                pos = 0
                value += -size
                position++
            } else {
                pos = 0
            }
            // Each pass writes the running value as a byte, then subtracts the next table byte, so
            // table entries are the differences between consecutive output bytes.
            while (true) {
                chars[pos] = value.toByte()
                if (++pos == size) {
                    // ISO-8859-1 turns each byte into exactly one char from 0 to 255, so the
                    // string length equals size.
                    return String(chars, Charsets.ISO_8859_1)
                }
                value += -byteArray!![position]
                position++
            }
        }
    }
}
