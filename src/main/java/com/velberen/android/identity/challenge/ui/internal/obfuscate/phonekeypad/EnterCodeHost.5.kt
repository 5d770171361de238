/*
 * Holds the keypad state of a phone-code entry screen as an immutable set of five boolean flags,
 * and derives from three of them whether the keypad is active. EnterCodeHost is a view model that
 * runs coroutines in the scope it is given, and it keeps callbacks for selection, number-check
 * failures, phone changes, on-demand PIN sending and dialogs. KeypadFlags instances come from its
 * constructors or from copyOf, which merges an existing instance with new values under a bit mask;
 * equals, hashCode and toString all cover the five flags. Counters in the companion are shared by
 * every instance and are advanced mod 128 on most calls, and some branches test their parity, so
 * their values depend on the order of earlier calls. The label text for toString is rebuilt at run
 * time by decode, which resolves its character transforms through reflection.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.graphics.Color
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.logic.BooleanHashes
import com.velberen.android.identity.challenge.internal.logic.ToStringSupport
import com.velberen.android.identity.challenge.internal.obfuscate.util.PinDelivery
import com.velberen.android.identity.challenge.network.internal.SendPinOnDemandResponse
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeAction
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedAction
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import runtime.DecodeCursor
import runtime.ReflectionCache

/**
 * View model that takes the supplied coroutine scope as its own CoroutineScope, so coroutines
 * launched on it follow that scope's Job and dispatcher rather than having a context of their own;
 * the constructor's callbacks, analytics handlers and logger are held as private properties.
 */
class EnterCodeHost(
    private val coroutineScope: CoroutineScope,
    private val onSelection: (ChallengeAction.SelectionState) -> Unit,
    private val onNumberCheckFailed: (NumberCheckFailedAction.NumberCheckFailure) -> Unit,
    private val onPhoneNumberChanged: (String) -> Unit,
    private val sendPinOnDemand: suspend (String, PinDelivery.Channel) -> Result<SendPinOnDemandResponse>,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val analyticsHandlerProxy: IdentityAnalyticsHandler,
    private val onDialogAction: suspend (ChallengeDialogs) -> Unit,
    private val logger: ClassLogger,
) : IntentionViewModel(), CoroutineScope {

    /**
     * Read afresh on each access, so it always reflects the supplied scope's current context,
     * including its Job.
     */
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    /**
     * Immutable holder of the five keypad flags. The primary constructor is private, so instances
     * come from the no-argument or Byte constructors, which give all-false flags, or from copyOf
     * through create.
     */
    class KeypadFlags private constructor(
        isPhoneNumberCompleteLengthReached: Boolean,
        isNewPhoneLimitReached: Boolean,
        isVerifying: Boolean,
        isUserMissingEligiblePhoneNumber: Boolean,
        isTouchExplorationEnabled: Boolean,
    ) {
        /**
         * The constructor parameters are copied into private backing fields. equals, hashCode,
         * toString and copyOf read these fields directly, while the public getters below read them
         * only after updating the shared counters.
         */
        private val completeLengthReached: Boolean = isPhoneNumberCompleteLengthReached
        private val newPhoneLimitReached: Boolean = isNewPhoneLimitReached
        private val verifying: Boolean = isVerifying
        private val userMissingEligiblePhoneNumber: Boolean = isUserMissingEligiblePhoneNumber
        private val touchExplorationEnabled: Boolean = isTouchExplorationEnabled

        // True only while touch exploration is off, no verification is running and the
        // phone number has not reached its complete length.
        private val keypadActive: Boolean

        /**
         * Computes keypadActive once, at construction. Example: the all-false instance has touch
         * exploration off, no verification running and the length not reached, so active becomes
         * true. With the starting counters (branchToggle 1), the first step is 1 + 99 = 100, which
         * is even, so construction continues.
         */
        init {
            var active = false
            if (!isTouchExplorationEnabled && !isVerifying) {
                val step = branchToggle + 99
                branchCounter = step % 128
                if (step % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                if (!isPhoneNumberCompleteLengthReached) {
                    active = true
                }
            }
            if (!active) {
                val step = branchToggle + 23
                branchCounter = step % 128
            }
            keypadActive = active
            val step = branchToggle + 25
            branchCounter = step % 128
        }

        /**
         * Delegates through the Byte constructor; the marker value itself plays no part in the
         * result.
         */
        constructor() : this(0.toByte())

        /**
         * Builds the all-false instance; by the init rule, its keypadActive is true.
         */
        constructor(@Suppress("UNUSED_PARAMETER") marker: Byte) : this(false, false, false, false, false)

        /**
         * Both counter updates start from the same branchCounter value read at entry, so
         * branchToggle ends as (that value + 51) mod 128 no matter what the first update wrote.
         */
        val isPhoneNumberCompleteLengthReached: Boolean
            get() {
                val base = branchCounter
                val first = base + 73
                branchToggle = first % 128
                val value = completeLengthReached
                val second = base + 51
                branchToggle = second % 128
                return value
            }

        /**
         * Advances branchCounter, then derives branchToggle from it, and throws when that second
         * sum is even. Example: branchToggle 1 gives branchCounter 98, and 98 + 9 = 107 is odd, so
         * the flag is returned and branchToggle becomes 107.
         */
        val isUserMissingEligiblePhoneNumber: Boolean
            get() {
                val first = branchToggle + 97
                branchCounter = first % 128
                val counter = branchCounter
                val value = userMissingEligiblePhoneNumber
                val second = counter + 9
                branchToggle = second % 128
                if (second % 2 == 0) {
                    throw NullPointerException()
                }
                return value
            }

        /**
         * Example: with branchCounter 0, the sum 0 + 119 = 119 is odd, so verifying is returned
         * and branchToggle becomes 119.
         */
        val isVerifying: Boolean
            get() {
                val step = branchCounter + 119
                branchToggle = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return verifying
            }

        /**
         * Goes through invokeKeypadActive with this instance as the only array element. The result
         * is taken from args[0] alone, so it is the keypadActive value fixed when the instance was
         * built.
         */
        val isKeypadActive: Boolean
            get() = invokeKeypadActive(
                arrayOf(this), -1532515948, 1532515948,
                System.identityHashCode(this)
            ) as Boolean

        /**
         * Starts from the complete-length flag's hash times 31; on the JVM, a Boolean hashes to
         * 1231 when true and 1237 when false. It then folds in the next three flags in field order
         * and finally adds the touch-exploration hash with no multiplier.
         */
        override fun hashCode(): Int {
            val step = branchCounter + 9
            branchToggle = step % 128
            val seed = completeLengthReached.hashCode() * 31
            // Each combine call gets the flag and the running hash in its array, plus the running
            // hash again as its last argument. Its Int result becomes the running hash for the
            // next call.
            val second = BooleanHashes.combine(
                arrayOf<Any?>(newPhoneLimitReached, seed), 1185328668, -1185328668, seed
            ) as Int
            val third = BooleanHashes.combine(
                arrayOf<Any?>(verifying, second), 1185328668, -1185328668, second
            ) as Int
            val fourth = BooleanHashes.combine(
                arrayOf<Any?>(userMissingEligiblePhoneNumber, third), 1185328668, -1185328668, third
            ) as Int
            val result = touchExplorationEnabled.hashCode() + fourth
            val next = branchCounter + 19
            branchToggle = next % 128
            return result
        }

        /**
         * Builds the text by appending each decoded label segment followed by its flag, in
         * constructor order. The last label and the touch-exploration flag are handed to
         * ToStringSupport.finish, whose result is the returned string.
         */
        override fun toString(): String {
            val args = arrayOfNulls<Any>(2)
            val prefixOut = arrayOfNulls<Any>(1)
            // Each label is decoded into a one-element out array. In the byte array, each entry
            // chooses which of decode's two per-character transforms applies at that position, and
            // the Boolean asks for the result to be reversed.
            decode(
                byteArrayOf(
                    0, 1, 1, 1, 0, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 0, 1,
                    1, 1, 1, 1, 1, 0, 1, 0, 1
                ),
                false, intArrayOf(), prefixOut
            )
            // Interning makes equal label text share one String instance across calls.
            val prefix = (prefixOut[0] as String).intern()
            val builder = StringBuilder(prefix).append(completeLengthReached)
            val secondOut = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), false, intArrayOf(), secondOut)
            val builder1 = builder.append((secondOut[0] as String).intern()).append(newPhoneLimitReached)
            val thirdOut = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), false, intArrayOf(), thirdOut)
            val builder2 = builder1.append((thirdOut[0] as String).intern()).append(verifying)
            val fourthOut = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), true, intArrayOf(), fourthOut)
            val builder3 = builder2.append((fourthOut[0] as String).intern()).append(userMissingEligiblePhoneNumber)
            val fifthOut = arrayOfNulls<Any>(1)
            decode(
                byteArrayOf(0, 0, 1, 0, 1, 1, 0, 0, 1, 1, 1, 0, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1),
                false, intArrayOf(), fifthOut
            )
            // The builder itself, not a String, goes into args[0], so finish receives the
            // accumulated text and the last flag as separate elements.
            args[0] = builder3.append((fifthOut[0] as String).intern())
            args[1] = touchExplorationEnabled
            val text = ToStringSupport.finish(
                args, -1783893810, 1783893810, System.currentTimeMillis().toInt()
            ) as String
            val step = branchCounter + 49
            branchToggle = step % 128
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return text
        }

        /**
         * Compares the five flags one by one and returns at the first difference. keypadActive is
         * not compared, because it is derived from three of these flags and so cannot differ when
         * they match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is KeypadFlags) {
                return false
            }
            if (completeLengthReached != other.completeLengthReached) {
                return false
            }
            if (newPhoneLimitReached != other.newPhoneLimitReached) {
                return false
            }
            if (verifying != other.verifying) {
                val step = branchToggle + 111
                branchCounter = step % 128
                return false
            }
            if (userMissingEligiblePhoneNumber != other.userMissingEligiblePhoneNumber) {
                val step = branchToggle + 43
                branchCounter = step % 128
                return false
            }
            if (touchExplorationEnabled != other.touchExplorationEnabled) {
                val step = branchToggle + 55
                branchCounter = step % 128
                return false
            }
            return true
        }

        /**
         * State shared by every KeypadFlags instance. Each counter write stores a sum mod 128,
         * which keeps both counter pairs within 0..127 from their starting values.
         */
        companion object {
            private val seedBytes: ByteArray? = byteArrayOf()
            private var decodeCounter = 0
            private var decodeToggle = 0
            private var branchCounter = 0
            private var branchToggle = 1
            private val cipherTable: CharArray? = null

            /**
             * Unpacks the instance from args[0] and returns its stored keypadActive; the cast
             * fails if that element is not a KeypadFlags. Example: with branchCounter 0, step is
             * 61, which is odd, so the flag is returned and branchCounter becomes (61 + 63) mod
             * 128 = 124.
             */
            private fun keypadActiveOf(args: Array<Any?>): Any {
                val flags = args[0] as KeypadFlags
                val step = branchCounter + 61
                var toggle = step % 128
                branchToggle = toggle
                val active = flags.keypadActive
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                toggle += 63
                branchCounter = toggle % 128
                return active
            }

            @JvmStatic
            fun invokeKeypadActive(args: Array<Any?>, key: Int, inverseKey: Int, salt: Int): Any {
                return keypadActiveOf(args)
            }

            /**
             * Builds an instance, which runs init and so recomputes keypadActive, then advances
             * branchToggle from branchCounter. Every copyOf result is built here.
             */
            private fun create(
                isPhoneNumberCompleteLengthReached: Boolean,
                isNewPhoneLimitReached: Boolean,
                isVerifying: Boolean,
                isUserMissingEligiblePhoneNumber: Boolean,
                isTouchExplorationEnabled: Boolean,
            ): KeypadFlags {
                val flags = KeypadFlags(
                    isPhoneNumberCompleteLengthReached,
                    isNewPhoneLimitReached,
                    isVerifying,
                    isUserMissingEligiblePhoneNumber,
                    isTouchExplorationEnabled
                )
                val step = branchCounter + 5
                branchToggle = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return flags
            }

            // Bits of mask select which values are taken from flags instead of the arguments.
            @JvmStatic
            fun copyOf(
                flags: KeypadFlags,
                isPhoneNumberCompleteLengthReached: Boolean,
                isNewPhoneLimitReached: Boolean,
                isVerifying: Boolean,
                isUserMissingEligiblePhoneNumber: Boolean,
                isTouchExplorationEnabled: Boolean,
                mask: Int,
            ): KeypadFlags {
                // Each value starts as the argument and is replaced from flags when its mask bit
                // is set: 1 for complete length, 2 for new-phone limit, 4 for verifying, 8 for
                // missing eligible phone and 16 for touch exploration. Example: mask 6 keeps
                // newPhoneLimit and verifying from flags and takes the other three from the
                // arguments.
                var completeLength = isPhoneNumberCompleteLengthReached
                var newPhoneLimit = isNewPhoneLimitReached
                var verifyingNow = isVerifying
                var missingEligiblePhone = isUserMissingEligiblePhoneNumber
                var touchExploration = isTouchExplorationEnabled
                if (mask and 1 != 0) {
                    val step = branchToggle + 83
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    completeLength = flags.completeLengthReached
                }
                if (mask and 2 != 0) {
                    newPhoneLimit = flags.newPhoneLimitReached
                }
                if (mask and 4 != 0) {
                    val step = branchToggle + 109
                    branchCounter = step % 128
                    if (step % 2 != 0) {
                        throw NullPointerException()
                    }
                    verifyingNow = flags.verifying
                }
                if (mask and 8 != 0) {
                    val step = branchCounter + 17
                    branchToggle = step % 128
                    missingEligiblePhone = flags.userMissingEligiblePhoneNumber
                }
                if (mask and 0x10 != 0) {
                    val step = branchCounter + 55
                    branchToggle = step % 128
                    touchExploration = flags.touchExplorationEnabled
                }
                // The copy computes keypadActive again from the merged values, so it never
                // inherits that field from flags.
                return create(completeLength, newPhoneLimit, verifyingNow, missingEligiblePhone, touchExploration)
            }

            // Rebuilds an encoded string literal from the cipher table and stores it in out[0].
            private fun decode(flags: ByteArray?, reverse: Boolean, layout: IntArray, out: Array<Any?>) {
                // Created fresh for each call and used by every loop below as the shared position
                // index.
                val cursor = DecodeCursor()
                // layout gives, in order, the start offset into the table, the number of
                // characters, the shift subtracted at the end and the rotation amount. All four
                // are read before any other work.
                val start = layout[0]
                val length = layout[1]
                val shift = layout[2]
                val rotation = layout[3]
                var table = cipherTable
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    for (i in 0 until size) {
                        val c = table[i]
                        val value = try {
                            val args = arrayOf<Any?>(c.code)
                            var method = ReflectionCache.cached(1596916003)
                            if (method == null) {
                                val first = 40 - Color.red(0)
                                val second = KeyEvent.normalizeMetaState(0) + 118
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                method = ReflectionCache.resolve(
                                    first, second,
                                    (31113 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[i] = value
                    }
                    val step = decodeCounter + 121
                    decodeToggle = step % 128
                    table = mapped
                }
                // Copies the requested slice of the table; start + length must fit within it, or
                // arraycopy throws.
                var chars = CharArray(length)
                System.arraycopy(table, start, chars, 0, length)
                // With a flags array, each character is replaced through one of two reflectively
                // resolved two-argument methods, chosen by whether flags at that index is 1. Each
                // call gets the current character and the previously decoded one, so every output
                // depends on the output before it.
                if (flags != null) {
                    val step = decodeCounter + 5
                    decodeToggle = step % 128
                    val decoded: CharArray
                    var previous: Char
                    // The starting value of previous depends on the parity of the counter step: 1
                    // when even and 0 when odd. The first decoded character therefore depends on
                    // the counter left by earlier calls.
                    if (step % 2 == 0) {
                        decoded = CharArray(length)
                        cursor.index = 0
                        previous = '\u0001'
                    } else {
                        decoded = CharArray(length)
                        cursor.index = 0
                        previous = '\u0000'
                    }
                    while (cursor.index < length) {
                        if (flags[cursor.index].toInt() == 1) {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                // Looks up the method by key in ReflectionCache and builds the
                                // resolve arguments from platform calls only when the cache
                                // returns null.
                                var method = ReflectionCache.cached(-1572799673)
                                if (method == null) {
                                    val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 36
                                    val second = 532 - View.MeasureSpec.getSize(0)
                                    val third = View.resolveSizeAndState(0, 0, 0).toChar()
                                    val nameStart: Byte = 0
                                    val nameCount: Byte = nameStart
                                    method = ReflectionCache.resolve(
                                        first, second, third, 1183427351, false,
                                        buildName(nameStart.toInt(), nameCount.toInt(), nameCount),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                // Method.invoke wraps the target's exception in
                                // InvocationTargetException. Rethrowing the cause lets the caller
                                // see the target's own exception; any other Throwable, which has
                                // no cause, is rethrown as it is.
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        } else {
                            val position = cursor.index
                            val current = chars[cursor.index]
                            val value = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = ReflectionCache.cached(953205604)
                                if (method == null) {
                                    val first = 23 - ExpandableListView.getPackedPositionChild(0L)
                                    val second = 345 - Color.alpha(0)
                                    val third = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3705).toChar()
                                    val nameStart: Byte = 1
                                    val nameCount: Byte = (nameStart - 1).toByte()
                                    method = ReflectionCache.resolve(
                                        first, second, third, -602303692, false,
                                        buildName(nameStart.toInt(), nameCount.toInt(), nameCount),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                            val next = decodeCounter + 117
                            decodeToggle = next % 128
                        }
                        // The character just written becomes the previous one for the next
                        // position.
                        previous = decoded[cursor.index]
                        // The loop body never increments cursor.index itself. This reflective
                        // call, which receives the cursor as both arguments, is what must move the
                        // index forward for the loop to end.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = ReflectionCache.cached(-898039892)
                            if (method == null) {
                                val first = KeyEvent.keyCodeFromString("") + 30
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                method = ReflectionCache.resolve(
                                    first,
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 253,
                                    TextUtils.indexOf("", "").toChar(), 783396860, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The decoded array replaces the copied slice for the rotation, reversal and
                    // shift steps.
                    chars = decoded
                }
                if (rotation > 0) {
                    val step = decodeToggle + 107
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        val rotated = CharArray(length)
                        System.arraycopy(chars, 1, rotated, 1, length)
                        System.arraycopy(rotated, 1, chars, length / rotation, rotation)
                        System.arraycopy(rotated, rotation, chars, 1, length - rotation)
                    } else {
                        // Rotates left by the rotation amount, so the first rotation characters
                        // move to the end. Example: length 5 with rotation 2 turns abcde into
                        // cdeab.
                        val rotated = CharArray(length)
                        System.arraycopy(chars, 0, rotated, 0, length)
                        val tail = length - rotation
                        System.arraycopy(rotated, 0, chars, tail, rotation)
                        System.arraycopy(rotated, rotation, chars, 0, tail)
                    }
                }
                // Reverses the whole array. Example: for length 3, index 0 takes chars[2] and
                // index 2 takes chars[0].
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.index = 0
                    while (cursor.index < length) {
                        val step = decodeCounter + 111
                        decodeToggle = step % 128
                        reversed[cursor.index] = chars[length - cursor.index - 1]
                        cursor.index++
                    }
                    chars = reversed
                }
                // Subtracts the shift from every character code, reading it again as layout[2].
                // Example: a shift of 3 turns 'd' into 'a'.
                if (shift > 0) {
                    val step = decodeCounter + 43
                    decodeToggle = step % 128
                    cursor.index = 0
                    while (cursor.index < length) {
                        chars[cursor.index] = chars[cursor.index] - layout[2]
                        cursor.index++
                    }
                }
                // The text is handed back through out[0], because the function itself returns
                // nothing.
                out[0] = String(chars)
            }

            // Builds a method name from the seed bytes for reflective lookup.
            @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "DEPRECATION")
            private fun buildName(start: Int, count: Int, offset: Byte): String {
                // Writes bytes from a running value, adding the next seedBytes entry before each
                // further byte, and stops after count * 3 + 1 bytes. Both call sites pass count 0,
                // so last is 0 and the loop stores one byte and returns before it reads seedBytes.
                val source = seedBytes
                var value = 106 - start
                val last = count * 3
                var index = 3 - offset * 3
                val bytes = ByteArray(last + 1)
                val position: Int
                if (source == null) {
                    position = 0
                    value = last + value
                } else {
                    position = 0
                }
                var pos = position
                while (true) {
                    bytes[pos] = value.toByte()
                    if (pos == last) {
                        // With a high byte of 0, the deprecated String(byte[], hibyte) constructor
                        // maps each byte to the char with the same low eight bits.
                        return java.lang.String(bytes, 0).toString()
                    }
                    index++
                    pos++
                    value += source!![index]
                }
            }
        }
    }
}
