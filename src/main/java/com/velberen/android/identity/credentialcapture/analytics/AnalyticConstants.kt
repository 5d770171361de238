/*
 * Builds, once per holder object, the analytic page, action and error values for a biometrics
 * dialog, a password dialog and a swipe dialog. Each name is rebuilt at initialization from stored
 * character or integer arrays by a private decoder in that holder. Each Action and Error holder
 * reads its Page holder's page first, which makes Kotlin run that Page initializer before any name
 * is built; it then pairs the page with an interned name and passes the array to buildAnalytic,
 * while Page holders wrap their name in IdentityAnalytic.Page. Many decoding steps call methods
 * fetched from MethodCache by integer key and invoke them reflectively, rethrowing the target's
 * own exception. Every holder also keeps private counters reduced modulo 128 that its getters and
 * decoders advance, and some getters throw when a counter sum has the wrong parity.
 */
package com.velberen.android.identity.credentialcapture.analytics

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic
import com.velberen.android.identity.signin.biometric.BiometricPromptResult
import decoding.BlockCipherState
import decoding.CharCursor
import decoding.LongCursor
import decoding.MethodCache
import decoding.PairCipherState
import decoding.ShiftCursor
import decoding.StreamCipherState
import java.lang.reflect.Method

/**
 * The outer initializer only updates stateCounter. Each nested holder is a separate object that
 * initializes on its own first access, not when this one does.
 */
object AnalyticConstants {
    private var stateToggle = 1
    private var stateCounter = 0

    init {
        val current = stateToggle
        val shared = current and 5
        // The expression equals current + 5. ((a xor b) or (a and b)) shl 1 is 2 * (a or b), and
        // the inverted negation term is (a xor b) - 1, so the total is 2 * (a or b) - (a xor b) =
        // a + b. With current 1 this gives 6.
        val next = (((current xor 5) or shared) shl 1) - (-((current or 5) and shared.inv())).inv() - 1
        // Reduced modulo 128 so the counter stays within 0 to 127; 6 stays 6.
        stateCounter = next % 128
        val parity = next % 2
    }

    /**
     * Holds the biometrics dialog's Action, Error and Page holders; its own initializer only moves
     * stateToggle.
     */
    object BiometricsDialog {
        private var stateCounter = 0
        private var stateToggle = 1

        init {
            val current = stateCounter
            val shared = current and 0x4d
            // shared + ((current xor 0x4d) or shared) equals current + 0x4d, because (a xor b) or
            // (a and b) is a or b, and (a and b) + (a or b) is a + b. From 0 it gives 77, so
            // stateToggle becomes 77.
            val next = shared + ((current xor 0x4d) or shared)
            stateToggle = next % 128
            val parity = next % 2
        }

        /**
         * Creates SUBMIT and CANCEL for the biometrics page once, on first access, and hands them
         * out through getters that only move counters.
         */
        object Action {
            /**
             * Source characters for decode, filled by initKeys. Each decode call remaps a copy of
             * this array and reads a window of that copy, leaving the array itself unchanged.
             */
            private var encodedChars: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 158
            /**
             * decodeCounter and decodeToggle are written by decode, and the parity of their sums
             * picks whether some decode loops start at index 0 or 1. accessCounter and
             * accessToggle are moved only by the getters and by init.
             */
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var accessCounter = 0
            private var accessToggle = 1

            /**
             * Returns the action stored by init. Reading it also moves the access counters: from
             * the state init leaves (accessCounter 0, accessToggle 63), the first read gives 63 +
             * 69 = 132, so accessCounter becomes 4, and then 4 + 39 = 43 for accessToggle. No
             * branch depends on these values, so the getter always returns the stored action.
             */
            val SUBMIT: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val next = accessToggle + 69
                    accessCounter = next % 128
                    val counter = accessCounter
                    val parity = next % 2
                    val action = field
                    val after = counter + 39
                    accessToggle = after % 128
                    val afterParity = after % 2
                    return action
                }

            /**
             * Returns the stored cancel action. Like SUBMIT it only moves the counters, here
             * adding 47 twice (accessCounter into accessToggle, then accessToggle into
             * accessCounter), and it has no branch that could throw.
             */
            val CANCEL: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val next = accessCounter + 47
                    accessToggle = next % 128
                    val toggle = accessToggle
                    val parity = next % 2
                    val action = field
                    val after = toggle + 47
                    accessCounter = after % 128
                    val afterParity = after % 2
                    return action
                }

            /**
             * Runs once on first access. initKeys must fill encodedChars before decode reads it;
             * then SUBMIT is built before CANCEL, each from the page and a decoded, interned name.
             */
            init {
                initKeys()
                val cancelArgs = arrayOfNulls<Any>(2)
                val submitArgs = arrayOfNulls<Any>(2)
                // Reading Page forces its initializer to finish first, so BIOMETRICS_DIALOG is
                // already set. Page's getter checks accessToggle + 37, and accessToggle stays 21
                // after Page's init, so the sum is 58, which is even, and both reads here return
                // normally.
                val page = Page
                // Slot 0 holds the page and slot 1 the name; buildAnalytic receives them in that
                // order.
                submitArgs[0] = page.BIOMETRICS_DIALOG
                val submitFlags = byteArrayOf()
                val submitLayout = intArrayOf()
                val submitOut = arrayOfNulls<Any>(1)
                // reverse is false, so the reversal stage is skipped for this name. flags and
                // layout control the remaining stages, and the String comes back in submitOut[0].
                decode(submitFlags, false, submitLayout, submitOut)
                // The cast assumes decode stored a String in out[0]. intern returns the pooled
                // instance, so equal names share one object.
                submitArgs[1] = (submitOut[0] as String).intern()
                // buildAnalytic receives the two-slot array, two fixed integers and the current
                // time truncated to Int. The cast makes any non-Action result fail here with
                // ClassCastException, which aborts this object's initialization.
                SUBMIT = buildAnalytic(
                    submitArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                cancelArgs[0] = page.BIOMETRICS_DIALOG
                val cancelFlags = byteArrayOf()
                val cancelLayout = intArrayOf()
                val cancelOut = arrayOfNulls<Any>(1)
                // Same path as SUBMIT except that reverse is true, so the decoded characters are
                // reversed before the shift stage.
                decode(cancelFlags, true, cancelLayout, cancelOut)
                cancelArgs[1] = (cancelOut[0] as String).intern()
                CANCEL = buildAnalytic(
                    cancelArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                // Leaves accessToggle at 63, the value the first getter call starts from.
                val next = accessCounter + 63
                accessToggle = next % 128
                val parity = next % 2
            }

            // Decodes an obfuscated literal into out[0].
            private fun decode(flags: ByteArray?, reverse: Boolean, layout: IntArray, out: Array<Any?>) {
                // Builds the string in stages. It remaps every source character through a
                // reflected Int-to-Char method, copies length characters from offset, and mixes
                // each copied character with the previous mixed one when flags is not null. It
                // then rotates left by rotation, reverses when asked, and finally subtracts
                // layout[2] from every code when that value is positive. Each stage reads the
                // previous stage's output, so their order fixes the result.
                val zero = 2 % 2
                val cursor = CharCursor()
                // layout supplies offset, length, shift amount and rotation in slots 0 to 3, so it
                // needs at least four entries. Slot 2 is both the switch for the last stage and
                // the amount subtracted there.
                val offset = layout[0]
                val length = layout[1]
                val shiftFlag = layout[2]
                val rotation = layout[3]
                // When encodedChars is set, source is replaced by a remapped copy; encodedChars
                // itself is never rewritten here.
                var source = encodedChars
                if (source != null) {
                    val next = decodeToggle + 53
                    decodeCounter = next % 128
                    val size: Int
                    val mapped: CharArray
                    var index: Int
                    // The parity of decodeToggle + 53 picks the first index to remap. On the first
                    // call from init decodeToggle is 1, so the sum is 54, which is even, and
                    // remapping starts at index 0.
                    if (next % 2 != 0) {
                        size = source.size
                        mapped = CharArray(size)
                        index = 1
                    } else {
                        size = source.size
                        mapped = CharArray(size)
                        index = 0
                    }
                    while (index < size) {
                        val encoded = source[index]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(encoded.code)
                            // find is tried first with a fixed key. Only when it returns null are
                            // the load arguments computed from platform calls and MethodCache.load
                            // called.
                            var method = MethodCache.find(1596916003)
                            if (method == null) {
                                method = MethodCache.load(
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 40,
                                    TextUtils.getOffsetBefore("", 0) + 118,
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 31112).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            // The method is invoked with a null receiver and takes the character
                            // code as an Int. Its result is cast to Char and stored at the same
                            // index, so the remapped copy keeps the source length.
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception, and the wrapper itself is rethrown when it has
                            // no cause.
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        index++
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                // Copies the window [offset, offset + length) of the remapped source;
                // System.arraycopy throws IndexOutOfBoundsException if that window runs past the
                // end.
                System.arraycopy(source, offset, chars, 0, length)
                // With null flags the mixing stage is skipped. Otherwise flags needs at least
                // length entries, one per output position.
                if (flags != null) {
                    val mixed = CharArray(length)
                    cursor.position = 0
                    var previous = '\u0000'
                    while (cursor.position < length) {
                        // A flag value of 1 selects one reflected two-argument method, and any
                        // other value selects a different one. Both take the current code in slot
                        // 0 and the previous code in slot 1 and return the mixed Char.
                        if (flags[cursor.position].toInt() == 1) {
                            val next = decodeToggle + 21
                            decodeCounter = next % 128
                            val parity = next % 2
                            val target = cursor.position
                            val current = chars[cursor.position]
                            val value: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.find(-1572799673)
                                if (method == null) {
                                    val elapsedRealtime = SystemClock.elapsedRealtime()
                                    // A three-way sign of elapsedRealtime (-1, 0 or 1) adjusts the
                                    // constant. This value and the ones below are computed only
                                    // when find returned null.
                                    val first = 37 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                                    val second = 531 - TextUtils.indexOf("", '0')
                                    val code = Gravity.getAbsoluteGravity(0, 0).toChar()
                                    val low: Byte = 0
                                    val high = low
                                    method = MethodCache.load(
                                        first, second, code, 1183427351, false,
                                        methodName(low.toShort(), high.toShort(), (high + 1).toByte()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                value = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[target] = value
                        } else {
                            val target = cursor.position
                            val current = chars[cursor.position]
                            val value: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.find(953205604)
                                if (method == null) {
                                    val first = 23 - TextUtils.lastIndexOf("", '0', 0)
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val second = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 344
                                    val code = (Color.blue(0) + 3705).toChar()
                                    val low: Byte = 0
                                    val high = low
                                    method = MethodCache.load(
                                        first, second, code, -602303692, false,
                                        methodName(low.toShort(), high.toShort(), high),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                value = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[target] = value
                        }
                        // previous is taken from the mixed array, not from the copied input, which
                        // chains the mix from one position to the next.
                        previous = mixed[cursor.position]
                        try {
                            // Nothing else in this loop changes cursor.position, so moving to the
                            // next position depends on this reflected call, which receives the
                            // cursor in both slots.
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.find(-898039892)
                            if (method == null) {
                                method = MethodCache.load(
                                    30 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    253 - TextUtils.getOffsetAfter("", 0), Color.blue(0).toChar(), 783396860,
                                    false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = mixed
                }
                // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab,
                // because copy[2..5) moves to the front and copy[0..2) moves to the end. rotation
                // must not exceed length, or split turns negative and arraycopy throws.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                // Reversal writes reversed[i] = chars[length - 1 - i]. The parity of decodeCounter
                // + 71 decides whether the loop starts at index 0 or 1.
                if (reverse) {
                    val next = decodeCounter + 71
                    decodeToggle = next % 128
                    val reversed: CharArray
                    if (next % 2 == 0) {
                        reversed = CharArray(length)
                        cursor.position = 1
                    } else {
                        reversed = CharArray(length)
                        cursor.position = 0
                    }
                    val step = decodeCounter + 61
                    decodeToggle = step % 128
                    val stepParity = step % 2
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1]
                        cursor.position++
                    }
                    chars = reversed
                }
                // Subtracts layout[2] from each code; for example, 0x44 with a shift of 3 becomes
                // 0x41. The parity of decodeCounter + 1 decides whether index 0 is included.
                if (shiftFlag > 0) {
                    val next = decodeCounter + 1
                    decodeToggle = next % 128
                    if (next % 2 == 0) {
                        cursor.position = 1
                    } else {
                        cursor.position = 0
                    }
                    while (cursor.position < length) {
                        chars[cursor.position] = (chars[cursor.position].code - layout[2]).toChar()
                        cursor.position++
                    }
                }
                // The result is handed back through out[0] instead of a return value; callers read
                // slot 0 and cast it.
                out[0] = String(chars)
            }

            private fun initKeys() {
                // Resets encodedChars on every call; init calls it before the first decode.
                encodedChars = charArrayOf()
            }

            /**
             * Builds last + 1 bytes, where last = second * 4. The first byte is third + 105, and
             * each later byte is the previous value minus the next nameBytes entry, read from
             * index first * 2 + 4. Both calls here pass second 0, so only the first byte is
             * produced and nameBytes is not read. ISO-8859-1 maps each byte to one char.
             */
            private fun methodName(first: Short, second: Short, third: Byte): String {
                val last = second * 4
                var index = first * 2 + 4
                var value = third + 105
                val source = nameBytes
                val result = ByteArray(last + 1)
                var step: Int
                var position: Int
                if (source == null) {
                    step = last
                    position = 0
                } else {
                    val head = 0
                    result[head] = value.toByte()
                    position = head + 1
                    if (head == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    value += -step
                    index++
                    val current = position
                    result[current] = value.toByte()
                    position = current + 1
                    if (current == last) {
                        break
                    }
                    step = source[index].toInt()
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }

        /**
         * Holds the biometrics error analytics: five fixed errors built in init, plus three
         * factory methods that build a fresh error on every call. All of them use the page from
         * Page, a name decoded by decodeBlocks or decodeStream, and a five-slot argument array.
         */
        object Error {
            /**
             * The three mix fields and blockKeys are filled by initKeys before any decoding. The
             * mix fields feed only decodeStream, and blockKeys feeds only decodeBlocks.
             */
            private var mixInt = 0
            private var mixLong = 0L
            private var blockKeys: IntArray? = null
            private var mixChar = '\u0000'
            private val nameBytes = byteArrayOf()
            private val nameSeed = 181
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var accessCounter = 0
            private var accessToggle = 1

            /**
             * Returns the stored error, but first moves the counters and throws
             * NullPointerException when accessCounter + 111 is even. On the first read after init,
             * accessToggle 1 gives 74, then 74 + 111 = 185, which is odd, so the getter returns
             * and leaves accessToggle at 57.
             */
            val decryptCipherKeyInvalid: IdentityAnalytic.Error
                get() {
                    val zero = 2 % 2
                    val next = accessToggle + 73
                    accessCounter = next % 128
                    val counter = accessCounter
                    val parity = next % 2
                    val error = field
                    val after = counter + 111
                    accessToggle = after % 128
                    if (after % 2 == 0) {
                        throw NullPointerException()
                    }
                    return error
                }

            /**
             * Both writes go to accessCounter, so repeated reads of this getter alone all start
             * from the same accessToggle. From accessToggle 1 the checked value is 1 + 71 = 72,
             * which is even, so the division by zero that throws ArithmeticException on an odd
             * value is not reached.
             */
            val decryptCipherIllegalBlockSize: IdentityAnalytic.Error
                get() {
                    val zero = 2 % 2
                    val toggle = accessToggle
                    val next = toggle + 23
                    accessCounter = next % 128
                    val parity = next % 2
                    val error = field
                    val after = toggle + 71
                    accessCounter = after % 128
                    if (after % 2 != 0) {
                        val trap = 90 / 0
                    }
                    return error
                }

            /**
             * Throws NullPointerException if accessCounter + 25 is even, or if that sum modulo 128
             * plus 45 is odd. From init's accessCounter 114: 139 is odd, 139 % 128 = 11, and 11 +
             * 45 = 56 is even, so the first read returns and leaves accessCounter at 56.
             */
            val decryptCipherUnknown: IdentityAnalytic.Error
                get() {
                    val zero = 2 % 2
                    val next = accessCounter + 25
                    var toggle = next % 128
                    accessToggle = toggle
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    val error = field
                    toggle += 45
                    accessCounter = toggle % 128
                    if (toggle % 2 != 0) {
                        throw NullPointerException()
                    }
                    return error
                }

            /**
             * Runs two checks on accessToggle: the first sum must be even and the second odd, or
             * NullPointerException is thrown. From accessToggle 1, the first sum is 1 + 43 = 44
             * and passes, the second is 44 + 51 = 95 and passes, and accessToggle is left at 95.
             */
            val encryptedTokenNull: IdentityAnalytic.Error
                get() {
                    val zero = 2 % 2
                    val next = accessToggle + 43
                    var counter = next % 128
                    accessCounter = counter
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    val error = field
                    counter += 51
                    accessToggle = counter % 128
                    if (counter % 2 == 0) {
                        throw NullPointerException()
                    }
                    return error
                }

            /**
             * Has no branch, so it always returns the stored error. It adds 95 to accessCounter to
             * set accessToggle, then adds 11 to that to set accessCounter.
             */
            val decryptTokenNull: IdentityAnalytic.Error
                get() {
                    val zero = 2 % 2
                    val next = accessCounter + 95
                    accessToggle = next % 128
                    val toggle = accessToggle
                    val parity = next % 2
                    val error = field
                    val after = toggle + 11
                    accessCounter = after % 128
                    val afterParity = after % 2
                    return error
                }

            /**
             * Builds the five fixed errors in order; the first read of page.BIOMETRICS_DIALOG
             * triggers Page's initializer. The first two names come from decodeBlocks with a
             * computed length, and the other three from decodeStream with a key, table, offset and
             * seed.
             */
            init {
                initKeys()
                // Each array holds page, name, two null slots and the integer 6 in slots 0 to 4;
                // the same 6 is passed again as the last buildAnalytic argument.
                val tokenNullArgs = arrayOfNulls<Any>(5)
                val encryptedNullArgs = arrayOfNulls<Any>(5)
                val unknownArgs = arrayOfNulls<Any>(5)
                val blockSizeArgs = arrayOfNulls<Any>(5)
                val keyInvalidArgs = arrayOfNulls<Any>(5)
                val page = Page
                keyInvalidArgs[0] = page.BIOMETRICS_DIALOG
                // Output length for decodeBlocks. It trims the decoded buffer, which holds two
                // characters per block Int, so it must not exceed blocks.size * 2.
                val keyInvalidLength = 33 - TextUtils.lastIndexOf("", '0')
                val keyInvalidBlocks = intArrayOf()
                val keyInvalidOut = arrayOfNulls<Any>(1)
                decodeBlocks(keyInvalidLength, keyInvalidBlocks, keyInvalidOut)
                keyInvalidArgs[1] = (keyInvalidOut[0] as String).intern()
                keyInvalidArgs[2] = null
                keyInvalidArgs[3] = null
                keyInvalidArgs[4] = 6
                // buildAnalytic's result is cast to Error. Any other type fails here with
                // ClassCastException and aborts this object's initialization.
                decryptCipherKeyInvalid = buildAnalytic(keyInvalidArgs, 2143604507, -2143604502, 6) as IdentityAnalytic.Error
                blockSizeArgs[0] = page.BIOMETRICS_DIALOG
                val blockSizeLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 40
                val blockSizeBlocks = intArrayOf()
                val blockSizeOut = arrayOfNulls<Any>(1)
                decodeBlocks(blockSizeLength, blockSizeBlocks, blockSizeOut)
                blockSizeArgs[1] = (blockSizeOut[0] as String).intern()
                blockSizeArgs[2] = null
                blockSizeArgs[3] = null
                blockSizeArgs[4] = 6
                decryptCipherIllegalBlockSize = buildAnalytic(blockSizeArgs, 2143604507, -2143604502, 6) as IdentityAnalytic.Error
                unknownArgs[0] = page.BIOMETRICS_DIALOG
                val unknownEncoded = charArrayOf()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // key, table, offset and seed parameterize decodeStream: key is XORed into the
                // first seed character, and the low 16 bits of offset are added to table slot 2.
                val unknownKey = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 17433).toChar()
                val unknownTable = charArrayOf()
                val unknownOffset = TextUtils.getCapsMode("", 0, 0) - 481111220
                val unknownSeed = charArrayOf()
                val unknownOut = arrayOfNulls<Any>(1)
                decodeStream(unknownEncoded, unknownKey, unknownTable, unknownOffset, unknownSeed, unknownOut)
                unknownArgs[1] = (unknownOut[0] as String).intern()
                unknownArgs[2] = null
                unknownArgs[3] = null
                unknownArgs[4] = 6
                decryptCipherUnknown = buildAnalytic(unknownArgs, 2143604507, -2143604502, 6) as IdentityAnalytic.Error
                encryptedNullArgs[0] = page.BIOMETRICS_DIALOG
                val encryptedNullEncoded = charArrayOf()
                val encryptedNullKey = TextUtils.getOffsetAfter("", 0).toChar()
                val encryptedNullTable = charArrayOf()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val encryptedNullOffset = 864445817 +
                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                val encryptedNullSeed = charArrayOf()
                val encryptedNullOut = arrayOfNulls<Any>(1)
                decodeStream(
                    encryptedNullEncoded, encryptedNullKey, encryptedNullTable, encryptedNullOffset,
                    encryptedNullSeed, encryptedNullOut
                )
                encryptedNullArgs[1] = (encryptedNullOut[0] as String).intern()
                encryptedNullArgs[2] = null
                encryptedNullArgs[3] = null
                encryptedNullArgs[4] = 6
                encryptedTokenNull = buildAnalytic(encryptedNullArgs, 2143604507, -2143604502, 6) as IdentityAnalytic.Error
                tokenNullArgs[0] = page.BIOMETRICS_DIALOG
                val tokenNullEncoded = charArrayOf()
                val tokenNullKey = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val tokenNullTable = charArrayOf()
                val tokenNullOffset = (KeyEvent.getMaxKeyCode() shr 16) - 1595296773
                val tokenNullSeed = charArrayOf()
                val tokenNullOut = arrayOfNulls<Any>(1)
                decodeStream(tokenNullEncoded, tokenNullKey, tokenNullTable, tokenNullOffset, tokenNullSeed, tokenNullOut)
                tokenNullArgs[1] = (tokenNullOut[0] as String).intern()
                tokenNullArgs[2] = null
                tokenNullArgs[3] = null
                tokenNullArgs[4] = 6
                decryptTokenNull = buildAnalytic(tokenNullArgs, 2143604507, -2143604502, 6) as IdentityAnalytic.Error
                // Leaves accessCounter at 114 with accessToggle still 1; the getters' worked
                // values above start from these.
                val next = accessToggle + 113
                accessCounter = next % 128
                val parity = next % 2
            }

            /**
             * Builds a new error on every call. Slot 3 carries the throwable, and slot 4 and the
             * last buildAnalytic argument are 2 instead of the 6 used by the fixed errors. The
             * name is decoded anew on each call by decodeStream.
             */
            fun decryptTokenException(t: Throwable): IdentityAnalytic.Error {
                val zero = 2 % 2
                val next = accessCounter + 7
                accessToggle = next % 128
                val parity = next % 2
                val args = arrayOfNulls<Any>(5)
                args[0] = Page.BIOMETRICS_DIALOG
                val encoded = charArrayOf()
                val key = KeyEvent.normalizeMetaState(0).toChar()
                val table = charArrayOf()
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // A three-way sign of the scroll friction adjusts the offset; only its low 16 bits
                // reach the table in decodeStream.
                val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 50950270
                val seed = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeStream(encoded, key, table, offset, seed, out)
                args[1] = (out[0] as String).intern()
                args[2] = null
                args[3] = t
                args[4] = 2
                val error = buildAnalytic(args, 2143604507, -2143604502, 2) as IdentityAnalytic.Error
                val after = accessCounter + 99
                accessToggle = after % 128
                val afterParity = after % 2
                return error
            }

            /**
             * Builds a new error whose message joins a decoded prefix, r.code, a decoded separator
             * and r.message with StringBuilder; if r.message is null, StringBuilder appends the
             * text null. Only the prefix and the separator are interned, not the joined message.
             */
            fun error(r: BiometricPromptResult.Failure.Error): IdentityAnalytic.Error {
                val zero = 2 % 2
                val args = arrayOfNulls<Any>(5)
                args[0] = Page.BIOMETRICS_DIALOG
                val encoded = charArrayOf()
                val key = (7021 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                val table = charArrayOf()
                val capsMode = TextUtils.getCapsMode("", 0, 0)
                val seed = charArrayOf()
                val prefixOut = arrayOfNulls<Any>(1)
                decodeStream(encoded, key, table, capsMode, seed, prefixOut)
                val prefix = (prefixOut[0] as String).intern()
                val builder = StringBuilder(prefix).append(r.code)
                val maxVolume = AudioTrack.getMaxVolume()
                val separatorLength = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 7
                val separatorBlocks = intArrayOf()
                val separatorOut = arrayOfNulls<Any>(1)
                decodeBlocks(separatorLength, separatorBlocks, separatorOut)
                args[1] = builder.append((separatorOut[0] as String).intern()).append(r.message).toString()
                args[2] = null
                args[3] = null
                args[4] = 6
                val error = buildAnalytic(args, 2143604507, -2143604502, 6) as IdentityAnalytic.Error
                val after = accessCounter + 45
                accessToggle = after % 128
                val afterParity = after % 2
                return error
            }

            /**
             * Builds a new error for the throwable, with slots 3 and 4 set to t and 2 as in
             * decryptTokenException, but with the name taken from decodeBlocks.
             */
            fun exceptionOccurred(t: Throwable): IdentityAnalytic.Error {
                val zero = 2 % 2
                val next = accessToggle + 119
                accessCounter = next % 128
                val parity = next % 2
                val args = arrayOfNulls<Any>(5)
                args[0] = Page.BIOMETRICS_DIALOG
                val length = 18 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val blocks = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decodeBlocks(length, blocks, out)
                args[1] = (out[0] as String).intern()
                args[2] = null
                args[3] = t
                args[4] = 2
                val error = buildAnalytic(args, 2143604507, -2143604502, 2) as IdentityAnalytic.Error
                val after = accessCounter + 103
                accessToggle = after % 128
                val afterParity = after % 2
                return error
            }

            // Decodes an obfuscated literal of the given length into out[0].
            private fun decodeBlocks(length: Int, blocks: IntArray, out: Array<Any?>) {
                // Decodes pairs of Ints as 64-bit blocks through a 16-round Feistel structure with
                // 18 round keys, writing four characters per block and keeping the first length
                // characters. The round keys come from blockKeys after each entry is remapped by a
                // reflected Int-to-Int method; blockKeys itself is not changed.
                val zero = 2 % 2
                val state = BlockCipherState()
                val halves = CharArray(4)
                // Each Int yields two characters, so a block of two Ints yields four. blocks must
                // have an even size, because each block reads index and index + 1.
                val decoded = CharArray(blocks.size * 2)
                var keys = blockKeys
                if (keys != null) {
                    val size = keys.size
                    val mapped = IntArray(size)
                    // Each key is remapped into a new array through a reflected Int-to-Int method.
                    // This first copy sets the size of roundKeys.
                    for (index in 0 until size) {
                        val next = decodeCounter + 75
                        decodeToggle = next % 128
                        val parity = next % 2
                        val key = keys[index]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = MethodCache.find(-1091570964)
                            if (method == null) {
                                val first = 15 - View.resolveSizeAndState(0, 0, 0)
                                val second = 597 - KeyEvent.keyCodeFromString("")
                                val code = (54782 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                val low: Byte = 0
                                method = MethodCache.load(
                                    first, second, code, 1512481468, false,
                                    methodName(6, low.toInt(), low.toInt()), arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                    }
                    keys = mapped
                }
                // roundKeys is sized from the remapped key count. The rounds read entries 0 to 15
                // and the final step reads 16 and 17, so at least 18 keys are needed.
                val size = keys!!.size
                val roundKeys = IntArray(size)
                var sourceKeys = blockKeys
                if (sourceKeys != null) {
                    val count = sourceKeys.size
                    val mapped = IntArray(count)
                    for (index in 0 until count) {
                        val key = sourceKeys[index]
                        val value: Int
                        try {
                            val args = arrayOf<Any?>(key)
                            var method = MethodCache.find(-1091570964)
                            if (method == null) {
                                val first = 15 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                val second = KeyEvent.getDeadChar(0, 0) + 597
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val code = (54782 -
                                    (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar()
                                val low: Byte = 0
                                method = MethodCache.load(
                                    first, second, code, 1512481468, false,
                                    methodName(6, low.toInt(), low.toInt()), arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                    }
                    val next = decodeCounter + 79
                    decodeToggle = next % 128
                    val parity = next % 2
                    sourceKeys = mapped
                }
                // Fills roundKeys from the second remapped copy of blockKeys.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, size)
                state.index = 0
                // Nothing in this loop adds to state.index except the reflected call at its end.
                // The output offsets state.index * 2 through state.index * 2 + 3 assume the index
                // moves by two Ints per block.
                while (state.index < blocks.size) {
                    // Each Int is split into its high 16 bits (shr 16, then toChar keeps the low
                    // 16) and its low 16 bits.
                    halves[0] = (blocks[state.index] shr 16).toChar()
                    halves[1] = blocks[state.index].toChar()
                    halves[2] = (blocks[state.index + 1] shr 16).toChar()
                    halves[3] = blocks[state.index + 1].toChar()
                    // Recombining rebuilds each Int exactly: 0x12345678 splits into 0x1234 and
                    // 0x5678, and (0x1234 shl 16) + 0x5678 gives 0x12345678 again.
                    state.left = (halves[0].code shl 16) + halves[1].code
                    state.right = (halves[2].code shl 16) + halves[3].code
                    // BlockCipherState.reverseKeys is applied to roundKeys before the rounds and
                    // again after them, on the same array that every block uses.
                    BlockCipherState.reverseKeys(roundKeys)
                    for (round in 0 until 16) {
                        // Each round XORs the left half with that round's key and passes it
                        // through roundFunction; the reflected method then produces the new right
                        // half, and the old right half becomes the new left.
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.roundFunction(state.left)
                        val value: Int
                        try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            var method = MethodCache.find(-359089511)
                            if (method == null) {
                                val first = Color.alpha(0) + 29
                                val second = TextUtils.lastIndexOf("", '0', 0) + 1755
                                val code = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                val low = (nameSeed and 3).toByte()
                                val high = (low - 1).toByte()
                                method = MethodCache.load(
                                    first, second, code, 240249545, false,
                                    methodName(low, high.toInt(), high.toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = value
                    }
                    // Swaps the halves back after the last round, then XORs the right half with
                    // key 16 and the left half with key 17.
                    val swapped = state.left
                    state.left = state.right
                    state.right = swapped
                    state.right = state.right xor roundKeys[16]
                    state.left = state.left xor roundKeys[17]
                    val left = state.left
                    val right = state.right
                    // ushr takes the high 16 bits without sign extension before they are narrowed
                    // to a char.
                    halves[0] = (state.left ushr 16).toChar()
                    halves[1] = state.left.toChar()
                    halves[2] = (state.right ushr 16).toChar()
                    halves[3] = state.right.toChar()
                    BlockCipherState.reverseKeys(roundKeys)
                    decoded[state.index * 2] = halves[0]
                    decoded[state.index * 2 + 1] = halves[1]
                    decoded[state.index * 2 + 2] = halves[2]
                    decoded[state.index * 2 + 3] = halves[3]
                    try {
                        // Advances state through a reflected call that receives it in both slots;
                        // the loop condition above depends on this call.
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodCache.find(-2047896294)
                        if (method == null) {
                            val first = 23 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val second = 913 - TextUtils.indexOf("", '0', 0)
                            val code = (51742 - View.MeasureSpec.getMode(0)).toChar()
                            val low: Byte = 0
                            val high = low
                            method = MethodCache.load(
                                first, second, code, 1629930826, false,
                                methodName(low, high.toInt(), high.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val next = decodeCounter + 9
                    decodeToggle = next % 128
                    val parity = next % 2
                }
                // String(decoded, 0, length) keeps only the first length characters, dropping the
                // rest of the last block.
                val result = String(decoded, 0, length)
                val next = decodeCounter + 13
                decodeToggle = next % 128
                // decodeCounter is written only by decodeStream, which keeps it even from its
                // start at 0. next is therefore odd here, and the NullPointerException branch is
                // not taken.
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = result
            }

            // Decodes an obfuscated literal into out[0].
            private fun decodeStream(
                encoded: CharArray,
                key: Char,
                table: CharArray,
                offset: Int,
                seed: CharArray,
                out: Array<Any?>
            ) {
                // Copies seed and table so the caller's arrays stay unchanged. For each position
                // it gets two indices, first and second, from state through reflected calls,
                // rewrites the table and key slots at second, and XORs the key at second with the
                // input character and a constant formed from the mix fields.
                val zero = 2 % 2
                val state = StreamCipherState()
                val seedSize = seed.size
                val streamKeys = CharArray(seedSize)
                val tableSize = table.size
                val streamTable = CharArray(tableSize)
                System.arraycopy(seed, 0, streamKeys, 0, seedSize)
                System.arraycopy(table, 0, streamTable, 0, tableSize)
                // key is XORed into the first seed character, and the low 16 bits of offset are
                // added to table slot 2, with the sum wrapping at 0x10000; an offset of 0x12345,
                // for example, contributes 0x2345. seed needs at least four entries and table at
                // least three.
                streamKeys[0] = (streamKeys[0].code xor key.code).toChar()
                streamTable[2] = (streamTable[2].code + offset.toChar().code).toChar()
                val size = encoded.size
                val decoded = CharArray(size)
                state.index = 0
                val next = decodeCounter + 43
                decodeToggle = next % 128
                val parity = next % 2
                // state.index advances only at the end of each pass, so positions are produced in
                // order and later positions see the table and key changes made by earlier ones.
                while (state.index < size) {
                    val first: Int
                    val second: Int
                    try {
                        val args = arrayOf<Any?>(state)
                        var method = MethodCache.find(-753666793)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = MethodCache.load(
                                16 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                2247 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1),
                                ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 59292).toChar(),
                                937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        // first and second come from two different reflected methods, each given
                        // state. first indexes streamTable, and second indexes both streamKeys and
                        // streamTable.
                        first = (method as Method).invoke(null, *args) as Int
                        val secondArgs = arrayOf<Any?>(state)
                        var secondMethod = MethodCache.find(-1634654498)
                        if (secondMethod == null) {
                            val firstIndex = 63 - AndroidCharacter.getMirror('0').code
                            val secondIndex = 597 - ExpandableListView.getPackedPositionType(0L)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val code = (54783 -
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                            val low = (nameSeed and 0x7b).toByte()
                            val high: Byte = 0
                            secondMethod = MethodCache.load(
                                firstIndex, secondIndex, code, 2052617870, false,
                                methodName(low, high.toInt(), high.toInt()), arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        second = (secondMethod as Method).invoke(null, *secondArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key for this step is chosen by position modulo 4, so positions 0, 4 and
                    // 8 share a seed slot. Its code times 32718 is passed, with the table
                    // character at first, to a reflected method that works on state.
                    val keyProduct = streamKeys[state.index % 4].code * 32718
                    val tableChar = streamTable[first]
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = tableChar.code
                        args[1] = keyProduct
                        args[0] = state
                        var method = MethodCache.find(2027879510)
                        if (method == null) {
                            val firstIndex = (ViewConfiguration.getTouchSlop() shr 8) + 19
                            val secondIndex = 801 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val length = PointF.length(0.0f, 0.0f)
                            val code = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
                            val low = (nameSeed and 0x78).toByte()
                            val high: Byte = 0
                            method = MethodCache.load(
                                firstIndex, secondIndex, code, -1676170234, false,
                                methodName(low, high.toInt(), high.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The key code at second times 32718, together with the table character at
                    // first, goes to a reflected method whose Char result replaces
                    // streamTable[second].
                    val secondProduct = streamKeys[second].code * 32718
                    val secondChar = streamTable[first]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = secondChar.code
                        args[0] = secondProduct
                        var method = MethodCache.find(-1971348590)
                        if (method == null) {
                            val firstIndex = 43 - (ViewConfiguration.getTapTimeout() shr 16)
                            val secondIndex = 1259 - (KeyEvent.getMaxKeyCode() shr 16)
                            val code = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 16855).toChar()
                            val low: Byte = 0
                            method = MethodCache.load(
                                firstIndex, secondIndex, code, 1857473474, false,
                                methodName(47, low.toInt(), low.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    streamTable[second] = value
                    // streamKeys[second] is overwritten with state.keyChar and then read below, so
                    // the output uses the updated key, not the seeded one.
                    streamKeys[second] = state.keyChar
                    val target = state.index
                    val source = encoded[state.index]
                    // The mask and the three mix fields are fixed after initKeys, so these terms
                    // form one constant per object. Each output is the key character XOR the input
                    // character XOR that constant, and toInt().toChar() keeps the low 16 bits.
                    val mask = 0xe14dfb12e767baa0uL.toLong()
                    decoded[target] = (
                        (streamKeys[second].code xor source.code).toLong() xor
                            (mixLong xor mask) xor
                            (mixInt.toLong() xor mask).toInt().toLong() xor
                            (mixChar.code.toLong() xor mask).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    state.index++
                }
                // decodeToggle was set from decodeCounter + 43, so after has the parity of
                // decodeCounter. decodeCounter starts at 0 and is written only here, so after is
                // always even and the throw is not reached; from 0 the counter becomes 98, then
                // 68.
                val result = String(decoded)
                val after = decodeToggle + 55
                decodeCounter = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = result
            }

            /**
             * Must run before any decoding: it fills blockKeys for decodeBlocks and the three mix
             * fields for decodeStream.
             */
            private fun initKeys() {
                blockKeys = intArrayOf()
                mixLong = -2211835783358727520L
                mixInt = 230479116
                mixChar = '\ubaa0'
            }

            /**
             * Produces count * 4 + 1 bytes. The first byte is 116 - base, and each later byte adds
             * the next nameBytes entry, read from index start * 3 + 4. Every call here passes
             * count 0, so one byte results and nameBytes is not read.
             */
            private fun methodName(base: Byte, count: Int, start: Int): String {
                var value = 116 - base
                val source = nameBytes
                val last = count * 4
                var index = start * 3 + 4
                val result = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    var following = index
                    position = 0
                    following++
                    value = index + last
                    index = following
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        break
                    }
                    val step = source[index]
                    position++
                    index++
                    value += step
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }

        /**
         * Decodes the biometrics page name once, on first access, and wraps it in
         * IdentityAnalytic.Page; Action and Error read it through the getter.
         */
        object Page {
            private var mixLong = 0L
            private var mixChar = '\u0000'
            private var mixInt = 0
            private val nameBytes = byteArrayOf()
            private val nameSeed = 124
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var accessCounter = 0
            private var accessToggle = 1

            /**
             * Throws NullPointerException when accessToggle + 37 is odd. accessToggle is written
             * only by init, which leaves it at 21, so the sum is always 58 and every read returns
             * the page.
             */
            val BIOMETRICS_DIALOG: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    val next = accessToggle + 37
                    accessCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    return field
                }

            /**
             * initKeys must set the mix fields before decodeStream reads them. The name is then
             * interned and wrapped, and the counters are moved last.
             */
            init {
                initKeys()
                val offset = TextUtils.indexOf("", "", 0)
                val encoded = charArrayOf()
                val key = TextUtils.getOffsetBefore("", 0).toChar()
                val table = charArrayOf()
                val seed = charArrayOf()
                val out = arrayOfNulls<Any>(1)
                // Same stream decoder as in Error, but with offset as the first parameter.
                decodeStream(offset, encoded, key, table, seed, out)
                val name = (out[0] as String).intern()
                BIOMETRICS_DIALOG = IdentityAnalytic.Page(name)
                val next = accessCounter + 21
                accessToggle = next % 128
                val parity = next % 2
            }

            // Decodes an obfuscated literal into out[0].
            private fun decodeStream(
                offset: Int,
                encoded: CharArray,
                key: Char,
                table: CharArray,
                seed: CharArray,
                out: Array<Any?>
            ) {
                // Follows the same procedure as Error.decodeStream. It copies seed and table,
                // folds key into seed slot 0 and the low 16 bits of offset into table slot 2, then
                // for each position takes two reflected indices, updates the table and keys at the
                // second one, and XORs key, input and a constant. The constant differs because
                // this object's initKeys sets its own mix values.
                val zero = 2 % 2
                val state = StreamCipherState()
                val seedSize = seed.size
                val streamKeys = CharArray(seedSize)
                val tableSize = table.size
                val streamTable = CharArray(tableSize)
                System.arraycopy(seed, 0, streamKeys, 0, seedSize)
                System.arraycopy(table, 0, streamTable, 0, tableSize)
                streamKeys[0] = (streamKeys[0].code xor key.code).toChar()
                streamTable[2] = (streamTable[2].code + offset.toChar().code).toChar()
                val size = encoded.size
                val decoded = CharArray(size)
                state.index = 0
                val next = decodeCounter + 65
                decodeToggle = next % 128
                if (next % 2 == 0) {
                    val remainder = 5 % 4
                }
                // state.index advances only at the end of each pass, so positions are produced in
                // order.
                while (state.index < size) {
                    val step = decodeCounter + 119
                    decodeToggle = step % 128
                    val stepParity = step % 2
                    val first: Int
                    val second: Int
                    try {
                        val args = arrayOf<Any?>(state)
                        var method = MethodCache.find(-753666793)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = MethodCache.load(
                                17 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                2246 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                                (59293 - ExpandableListView.getPackedPositionGroup(0L)).toChar(), 937076039,
                                false, "", arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        first = (method as Method).invoke(null, *args) as Int
                        val secondArgs = arrayOf<Any?>(state)
                        var secondMethod = MethodCache.find(-1634654498)
                        if (secondMethod == null) {
                            val firstIndex = 15 - Color.alpha(0)
                            val secondIndex = 597 - (ViewConfiguration.getScrollBarSize() shr 8)
                            val code = (54782 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            secondMethod = MethodCache.load(
                                firstIndex, secondIndex, code, 2052617870, false,
                                methodName(low.toInt(), high, high.toInt()), arrayOf<Class<*>>(Any::class.java)
                            )
                        }
                        second = (secondMethod as Method).invoke(null, *secondArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val keyProduct = streamKeys[state.index % 4].code * 32718
                    val tableChar = streamTable[first]
                    try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = tableChar.code
                        args[1] = keyProduct
                        args[0] = state
                        var method = MethodCache.find(2027879510)
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val firstIndex = 18 -
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                            val secondIndex = 800 - TextUtils.lastIndexOf("", '0', 0, 0)
                            val code = Color.alpha(0).toChar()
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            method = MethodCache.load(
                                firstIndex, secondIndex, code, -1676170234, false,
                                methodName(low.toInt(), high, (high + 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondProduct = streamKeys[second].code * 32718
                    val secondChar = streamTable[first]
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = secondChar.code
                        args[0] = secondProduct
                        var method = MethodCache.find(-1971348590)
                        if (method == null) {
                            val firstIndex = 43 - View.combineMeasuredStates(0, 0)
                            val secondIndex = View.resolveSize(0, 0) + 1259
                            val code = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 16855).toChar()
                            val low: Byte = -1
                            val high = (low + 1).toByte()
                            method = MethodCache.load(
                                firstIndex, secondIndex, code, 1857473474, false,
                                methodName(low.toInt(), high, (high + 2).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table and key at second are replaced before the output is computed, so
                    // this position already uses the new key.
                    streamTable[second] = value
                    streamKeys[second] = state.keyChar
                    val target = state.index
                    val source = encoded[state.index]
                    val mask = 0xe14dfb12e767baa0uL.toLong()
                    decoded[target] = (
                        (streamKeys[second].code xor source.code).toLong() xor
                            (mixLong xor mask) xor
                            (mixInt.toLong() xor mask).toInt().toLong() xor
                            (mixChar.code.toLong() xor mask).toInt().toChar().code.toLong()
                        ).toInt().toChar()
                    state.index++
                }
                val result = String(decoded)
                // decodeCounter is never assigned in this object and stays 0, so after is 25,
                // which is odd, and the NullPointerException branch is never taken.
                val after = decodeCounter + 25
                decodeToggle = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = result
            }

            /**
             * Sets the mix values XORed into every decodeStream output; must run before
             * decodeStream.
             */
            private fun initKeys() {
                mixLong = -2211835783358727520L
                mixInt = -412632416
                mixChar = '\u4015'
            }

            /**
             * Produces count * 2 + 1 bytes. The first byte is base + 67, and each later byte adds
             * nameBytes[index], with index first moved past start + 4. Every call here passes
             * count 0, so one byte results and nameBytes is not read.
             */
            private fun methodName(start: Int, count: Byte, base: Int): String {
                var index = start + 4
                val size = count * 2 + 1
                val source = nameBytes
                var value = base + 67
                val result = ByteArray(size)
                var position: Int
                if (source == null) {
                    value = size + value
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val following = position + 1
                    result[position] = value.toByte()
                    if (following == size) {
                        break
                    }
                    index++
                    value += source[index]
                    position = following
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }
    }

    /**
     * Holds the password dialog's Action and Page holders; its initializer adds 0x3b to
     * stateCounter.
     */
    object PasswordDialog {
        private var stateCounter = 0
        private var stateToggle = 1

        init {
            val current = stateCounter
            // ((current or 0x3b) shl 1) - (current xor 0x3b) equals current + 0x3b. From 0 it
            // gives 59, which is odd, so the division by zero below is not reached.
            val next = ((current or 0x3b) shl 1) - (current xor 0x3b)
            stateToggle = next % 128
            if (next % 2 == 0) {
                val trap = 14 / 0
            }
        }

        /**
         * Builds four password dialog actions once and returns them through getters. The getters
         * keep accessToggle odd and accessCounter even: init leaves them at 1 and 6, EXIT writes
         * an even value plus 57, and the others write an odd value plus an odd constant. As a
         * result, none of their throwing branches is reached.
         */
        object Action {
            /**
             * Grid characters for decode, filled by initKeys; decode remaps a copy and leaves this
             * array unchanged.
             */
            private var tableChars: CharArray? = null
            /**
             * Passed through the same reflected method as the grid entries to yield the grid width
             * used in the row and column arithmetic.
             */
            private var widthKey = '\u0000'
            private val nameBytes = byteArrayOf()
            private val nameSeed = 149
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var accessCounter = 0
            private var accessToggle = 1

            /**
             * Returns the stored action and writes only accessCounter. It divides by zero when
             * accessToggle + 41 is odd, which an odd accessToggle rules out; the first read gives
             * 1 + 41 = 42.
             */
            val FORGOT_PASSWORD: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val next = accessToggle + 41
                    accessCounter = next % 128
                    val parity = next % 2
                    val action = field
                    if (parity != 0) {
                        val trap = 75 / 0
                    }
                    return action
                }

            /**
             * Writes accessCounter twice and throws NullPointerException when accessToggle + 79 is
             * odd; from accessToggle 1 the value is 80.
             */
            val SUBMIT: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val toggle = accessToggle
                    val next = toggle + 53
                    accessCounter = next % 128
                    val parity = next % 2
                    val action = field
                    val after = toggle + 79
                    accessCounter = after % 128
                    if (after % 2 != 0) {
                        throw NullPointerException()
                    }
                    return action
                }

            /**
             * Checks accessToggle + 125 and accessToggle + 97 and throws NullPointerException if
             * either is odd; from 1 they give 126 and 98.
             */
            val CANCEL: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    var toggle = accessToggle
                    val next = toggle + 125
                    accessCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    val action = field
                    toggle += 97
                    accessCounter = toggle % 128
                    if (toggle % 2 != 0) {
                        throw NullPointerException()
                    }
                    return action
                }

            /**
             * The only getter here that writes accessToggle, which becomes (accessCounter + 57) %
             * 128; the division by zero runs when that sum is even. From init's accessCounter 6
             * the sum is 63, so the read returns.
             */
            val EXIT: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val counter = accessCounter
                    val next = counter + 97
                    accessToggle = next % 128
                    val parity = next % 2
                    val action = field
                    val after = counter + 57
                    accessToggle = after % 128
                    if (after % 2 == 0) {
                        val trap = 42 / 0
                    }
                    return action
                }

            /**
             * Runs once: initKeys first, then FORGOT_PASSWORD, SUBMIT, CANCEL and EXIT in order.
             * Each action is built from the password page and a name decoded from a length, a Byte
             * shift and the encoded characters.
             */
            init {
                initKeys()
                val exitArgs = arrayOfNulls<Any>(2)
                val cancelArgs = arrayOfNulls<Any>(2)
                val submitArgs = arrayOfNulls<Any>(2)
                val forgotArgs = arrayOfNulls<Any>(2)
                val page = Page
                // Reading Page here triggers its initializer first, so PASSWORD_DIALOG is already
                // set.
                forgotArgs[0] = page.PASSWORD_DIALOG
                val forgotLength = Gravity.getAbsoluteGravity(0, 0) + 15
                // The shift is narrowed to Byte, so a computed value above 127 wraps negative:
                // 200.toByte() is -56, and subtracting it later adds 56.
                val forgotShift = (91 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte()
                val forgotEncoded = charArrayOf()
                val forgotOut = arrayOfNulls<Any>(1)
                decode(forgotLength, forgotShift, forgotEncoded, forgotOut)
                forgotArgs[1] = (forgotOut[0] as String).intern()
                FORGOT_PASSWORD = buildAnalytic(
                    forgotArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                submitArgs[0] = page.PASSWORD_DIALOG
                val submitLength = 6 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val submitShift = (TextUtils.getOffsetAfter("", 0) + 30).toByte()
                val submitEncoded = charArrayOf()
                val submitOut = arrayOfNulls<Any>(1)
                decode(submitLength, submitShift, submitEncoded, submitOut)
                submitArgs[1] = (submitOut[0] as String).intern()
                SUBMIT = buildAnalytic(
                    submitArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                cancelArgs[0] = page.PASSWORD_DIALOG
                val cancelLength = 6 - TextUtils.getOffsetBefore("", 0)
                val cancelShift = (48 - (android.os.Process.myPid() shr 22)).toByte()
                val cancelEncoded = charArrayOf()
                val cancelOut = arrayOfNulls<Any>(1)
                decode(cancelLength, cancelShift, cancelEncoded, cancelOut)
                cancelArgs[1] = (cancelOut[0] as String).intern()
                CANCEL = buildAnalytic(
                    cancelArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                exitArgs[0] = page.PASSWORD_DIALOG
                val exitLength = 4 - (android.os.Process.myTid() shr 22)
                val exitShift = (Drawable.resolveOpacity(0, 0) + 110).toByte()
                val exitEncoded = charArrayOf()
                val exitOut = arrayOfNulls<Any>(1)
                decode(exitLength, exitShift, exitEncoded, exitOut)
                exitArgs[1] = (exitOut[0] as String).intern()
                EXIT = buildAnalytic(
                    exitArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                // accessToggle 1 + 5 = 6 is even, so the division by zero is skipped and
                // accessCounter starts at 6.
                val next = accessToggle + 5
                accessCounter = next % 128
                if (next % 2 != 0) {
                    val trap = 92 / 0
                }
            }

            // Decodes an obfuscated literal made of character pairs into out[0].
            private fun decode(length: Int, shift: Byte, encoded: CharArray, out: Array<Any?>) {
                // Decodes length characters two at a time against a character grid. Pairs in the
                // same column get one output from a reflected index method, pairs in the same row
                // step each column one to the left with wrap-around, and other pairs swap columns.
                // Every output is finally XORed with 0x359a.
                val zero = 2 % 2
                val state = PairCipherState()
                // When tableChars is set, table becomes a copy with every entry remapped through a
                // reflected Int-to-Char method.
                var table = tableChars
                if (table != null) {
                    val size = table.size
                    val mapped = CharArray(size)
                    for (index in 0 until size) {
                        val next = decodeCounter + 63
                        decodeToggle = next % 128
                        val parity = next % 2
                        val current = table[index]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(current.code)
                            var method = MethodCache.find(-1302920988)
                            if (method == null) {
                                val first = 40 - android.os.Process.getGidForName("")
                                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                val second = 1219 -
                                    (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                                val code = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
                                val low: Byte = 0
                                method = MethodCache.load(
                                    first, second, code, 1453215924, false,
                                    methodName(low, (low - 1).toByte().toShort(), nameBytes.size.toByte().toInt()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                    }
                    table = mapped
                }
                // widthKey goes through the same reflected method as the grid entries, and the
                // code of the Char result is the grid width.
                val keyChar = widthKey
                val width: Char
                try {
                    val args = arrayOf<Any?>(keyChar.code)
                    var method = MethodCache.find(-1302920988)
                    if (method == null) {
                        val first = KeyEvent.getModifierMetaStateMask().toByte() + 42
                        val second = 1218 - Color.red(0)
                        val code = View.MeasureSpec.getMode(0).toChar()
                        val low: Byte = 0
                        method = MethodCache.load(
                            first, second, code, 1453215924, false,
                            methodName(low, (low - 1).toByte().toShort(), nameBytes.size.toByte().toInt()),
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    width = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // decoded holds length chars, so encoded must have at least length entries.
                val decoded = CharArray(length)
                val pairLength: Int
                // Even lengths are decoded entirely as pairs. For odd lengths, the parity of
                // decodeToggle + 81 picks how pairLength and the last character are set.
                if (length % 2 != 0) {
                    val next = decodeToggle + 81
                    decodeCounter = next % 128
                    if (next % 2 != 0) {
                        pairLength = length + 39
                        decoded[pairLength] = (encoded[pairLength].code + shift).toChar()
                    } else {
                        // In this branch pairLength is length - 1: the last character is decoded
                        // alone as its code minus shift, and the pairs cover the rest. If the
                        // first call has an odd length, decodeToggle is 1 or 63 at this point, so
                        // the sum is 82 or 144 and this branch is taken.
                        pairLength = length - 1
                        decoded[pairLength] = (encoded[pairLength].code - shift).toChar()
                    }
                } else {
                    pairLength = length
                }
                // A pairLength of 0 or 1 skips the pair loop, leaving only any separately decoded
                // character and the final XOR.
                if (pairLength > 1) {
                    state.index = 0
                    while (state.index < pairLength) {
                        val next = decodeToggle + 21
                        decodeCounter = next % 128
                        val parity = next % 2
                        // Each pass reads encoded[index] and encoded[index + 1] into state, so
                        // pairLength must be even.
                        state.first = encoded[state.index]
                        state.second = encoded[state.index + 1]
                        if (state.first == state.second) {
                            val step = decodeToggle + 73
                            decodeCounter = step % 128
                            if (step % 2 != 0) {
                                decoded[state.index] = (state.first.code % shift).toChar()
                                decoded[state.index / 0] = (state.second.code / shift).toChar()
                            } else {
                                // Identical characters are not looked up in the grid; shift is
                                // subtracted from both.
                                decoded[state.index] = (state.first.code - shift).toChar()
                                decoded[state.index + 1] = (state.second.code - shift).toChar()
                            }
                            val after = decodeToggle + 77
                            decodeCounter = after % 128
                            val afterParity = after % 2
                        } else {
                            val column: Int
                            try {
                                // state fills most slots and the width the rest. The Int result is
                                // compared with state.secondColumn to decide whether the pair
                                // shares a column, and the row and column fields read below come
                                // from state after this call.
                                val args = arrayOf<Any?>(
                                    state, state, width.code, state, state, width.code, state,
                                    state, width.code, state, state, width.code, state
                                )
                                var method = MethodCache.find(655524774)
                                if (method == null) {
                                    val first = 23 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                                    val second = 1926 - Drawable.resolveOpacity(0, 0)
                                    val code = (4344 - ImageFormat.getBitsPerPixel(0)).toChar()
                                    val low: Byte = 0
                                    val high = (low - 1).toByte()
                                    method = MethodCache.load(
                                        first, second, code, -1009003530, false,
                                        methodName(low, high.toShort(), (-high).toByte().toInt()),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                            Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                column = (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Same column: the first output comes from a reflected index method,
                            // and the second from secondRow * width + secondColumn.
                            if (column == state.secondColumn) {
                                val firstIndex: Int
                                try {
                                    val args = arrayOf<Any?>(
                                        state, state, width.code, width.code, state, state,
                                        width.code, width.code, state, width.code, state
                                    )
                                    var method = MethodCache.find(41266691)
                                    if (method == null) {
                                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                        val first = 69 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                        val second = 1150 -
                                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                                        val code = (View.MeasureSpec.makeMeasureSpec(0, 0) + 41096).toChar()
                                        val low: Byte = 0
                                        val high = (low - 1).toByte()
                                        method = MethodCache.load(
                                            first, second, code, -423821741, false,
                                            methodName(low, high.toShort(), (high + 1).toByte().toInt()),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                Any::class.java, Int::class.java, Any::class.java
                                            )
                                        )
                                    }
                                    firstIndex = (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                                val after = decodeToggle + 43
                                decodeCounter = after % 128
                                val afterParity = after % 2
                            } else if (state.firstRow == state.secondRow) {
                                val step = decodeCounter + 125
                                decodeToggle = step % 128
                                val stepParity = step % 2
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            } else {
                                // Different row and column: each character takes the other's
                                // column on its own row. With width 5, positions (1, 0) and (2, 3)
                                // read indices 1 * 5 + 3 = 8 and 2 * 5 + 0 = 10.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                decoded[state.index] = table!![firstIndex]
                                decoded[state.index + 1] = table[secondIndex]
                            }
                        }
                        // Unlike the other decoders, this loop advances its own index by two per
                        // pair.
                        state.index += 2
                    }
                }
                // The XOR with 0x359a is applied to every output, including a separately decoded
                // last character; XORing with the same value twice restores the input.
                for (index in 0 until length) {
                    decoded[index] = (decoded[index].code xor 0x359a).toChar()
                }
                out[0] = String(decoded)
            }

            /**
             * Must run before decode: fills the grid and the width key.
             */
            private fun initKeys() {
                tableChars = charArrayOf()
                widthKey = '\ucfcf'
            }

            /**
             * Produces 1 - first * 3 bytes. The first byte is 121 - third * 2, and each later byte
             * subtracts the next nameBytes entry, read from index second + 5. Every call here
             * passes first 0, so one byte results and nameBytes is not read.
             */
            private fun methodName(first: Byte, second: Short, third: Int): String {
                val scaled = first * 3
                var value = 121 - third * 2
                var index = second + 4
                val source = nameBytes
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position: Int
                if (source == null) {
                    position = 0
                    value = index + -last
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    result[position] = value.toByte()
                    val following = position + 1
                    if (position == last) {
                        break
                    }
                    val step = source[index]
                    position = following
                    value += -step
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }

        /**
         * Decodes the password page name once and wraps it in IdentityAnalytic.Page.
         */
        object Page {
            private var encodedChars: CharArray? = null
            private var mixLong = 0L
            private val nameBytes = byteArrayOf()
            private val nameSeed = 224
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var accessCounter = 0
            private var accessToggle = 1

            /**
             * Has no branch, so it always returns the page. It writes accessToggle twice from
             * accessCounter, which stays 0 because nothing in this object writes it; accessToggle
             * ends at 57.
             */
            val PASSWORD_DIALOG: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    val counter = accessCounter
                    val next = counter + 27
                    accessToggle = next % 128
                    val parity = next % 2
                    val page = field
                    val after = counter + 57
                    accessToggle = after % 128
                    val afterParity = after % 2
                    return page
                }

            /**
             * initKeys must run first because decode reads encodedChars and mixLong. key, length
             * and offset select which stored characters are decoded.
             */
            init {
                initKeys()
                val key = TextUtils.getCapsMode("", 0, 0).toChar()
                val length = 8 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val offset = (android.os.Process.getThreadPriority(0) + 20) shr 6
                val out = arrayOfNulls<Any>(1)
                decode(key, length, offset, out)
                val name = (out[0] as String).intern()
                PASSWORD_DIALOG = IdentityAnalytic.Page(name)
                // 0 + 103 is odd, so the division by zero below is skipped.
                val next = accessCounter + 103
                accessToggle = next % 128
                if (next % 2 == 0) {
                    val trap = 86 / 0
                }
            }

            // Decodes an obfuscated literal into out[0].
            private fun decode(key: Char, length: Int, offset: Int, out: Array<Any?>) {
                // Decodes length characters starting at encodedChars[offset]. Each character is
                // widened to a Long by one reflected method, mixed with its position, mixLong and
                // the key by another, and stored; a second pass keeps the low 16 bits of each Long
                // as a char.
                val zero = 2 % 2
                val cursor = LongCursor()
                val values = LongArray(length)
                cursor.position = 0
                val next = decodeCounter + 115
                decodeToggle = next % 128
                val parity = next % 2
                // Nothing in this loop moves cursor.position except the reflected call at its end,
                // which receives the cursor twice.
                while (cursor.position < length) {
                    val index = cursor.position
                    // offset + length must not exceed the size of encodedChars; the !! throws
                    // NullPointerException if encodedChars is still null.
                    val encoded = encodedChars!![offset + index]
                    val expanded: Long
                    try {
                        val args = arrayOf<Any?>(encoded.code)
                        var method = MethodCache.find(660603269)
                        if (method == null) {
                            val first = 29 - TextUtils.indexOf("", '0', 0)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val second = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 771
                            val code = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 38418).toChar()
                            val low: Byte = 0
                            val high = low
                            method = MethodCache.load(
                                first, second, code, -1012313643, false,
                                methodName(low.toShort(), high.toShort(), high.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        expanded = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = index.toLong()
                    val seed = mixLong
                    val mixed: Long
                    try {
                        // Slots 0 to 3 carry the widened value, the position as a Long, mixLong
                        // and the key's code, matching the Long, Long, Long, Int parameter types
                        // given to load.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seed
                        args[1] = position
                        args[0] = expanded
                        var method = MethodCache.find(-2045371220)
                        if (method == null) {
                            val first = Color.rgb(0, 0, 0) + 16777248
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MethodCache.load(
                                first,
                                192 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 65160).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = mixed
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.find(-1967682321)
                        if (method == null) {
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val first = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 17
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val second = 2183 -
                                (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val code = (32850 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MethodCache.load(
                                first, second, code, 1853807807, false,
                                methodName(low.toShort(), high.toShort(), (high - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                val chars = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    // decodeCounter is never assigned in this object and stays 0, so step is
                    // always 115, which is odd. The branch that throws NullPointerException is
                    // therefore never taken.
                    val step = decodeCounter + 115
                    decodeToggle = step % 128
                    if (step % 2 == 0) {
                        chars[cursor.position] = values[cursor.position].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.find(-1967682321)
                            if (method == null) {
                                val first = 17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                val second = 2183 - TextUtils.getOffsetAfter("", 0)
                                val code = (Color.rgb(0, 0, 0) + 16810065).toChar()
                                val low: Byte = 0
                                val high = (low + 1).toByte()
                                method = MethodCache.load(
                                    first, second, code, 1853807807, false,
                                    methodName(low.toShort(), high.toShort(), (high - 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw NullPointerException()
                    }
                    // toInt().toChar() keeps the low 16 bits: 0x10041 becomes 0x0041.
                    chars[cursor.position] = values[cursor.position].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.find(-1967682321)
                        if (method == null) {
                            val first = 17 - (android.os.Process.myTid() shr 22)
                            val second = 2183 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val code = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 32849).toChar()
                            val low: Byte = 0
                            val high = (low + 1).toByte()
                            method = MethodCache.load(
                                first, second, code, 1853807807, false,
                                methodName(low.toShort(), high.toShort(), (high - 1).toByte().toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                out[0] = String(chars)
            }

            /**
             * Fills encodedChars and mixLong; must run before decode.
             */
            private fun initKeys() {
                encodedChars = charArrayOf()
                mixLong = -1418326904125346353L
            }

            /**
             * Produces count * 3 + 1 bytes. The first byte is 117 - step * 52, and each later byte
             * subtracts the next nameBytes entry, read from index 4 - start * 2. Every call here
             * passes count 0, so one byte results and nameBytes is not read.
             */
            private fun methodName(count: Short, step: Short, start: Short): String {
                val last = count * 3
                var index = 4 - start * 2
                val source = nameBytes
                var value = 117 - step * 52
                val result = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    var following = index
                    following++
                    value += -index
                    index = following
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        break
                    }
                    position++
                    val delta = source[index]
                    index++
                    value += -delta
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }
    }

    /**
     * Holds the swipe dialog's Action and Page holders; its initializer adds 0x23 to stateCounter.
     */
    object SureSwipeDialog {
        private var stateCounter = 0
        private var stateToggle = 1

        init {
            val current = stateCounter
            val shared = current and 0x23
            val distinct = (current or 0x23) and shared.inv()
            val carry = shared shl 1
            // The bit expression equals current + 0x23. From 0 it gives 35, which is odd, so the
            // NullPointerException below is not thrown.
            val next = ((distinct or carry) shl 1) - (distinct xor carry)
            stateToggle = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds three swipe dialog actions once. Its getters keep accessCounter even and
         * accessToggle odd (init leaves 120 and 1), so the throwing branches in SUBMIT and CANCEL
         * are not reached.
         */
        object Action {
            /**
             * Second argument to the reflected per-character method in decode; set by initKeys.
             */
            private var shiftKey = 0
            private val nameBytes = byteArrayOf()
            private val nameSeed = 32
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var accessCounter = 0
            private var accessToggle = 1

            /**
             * Has no branch, so it always returns the stored action while writing accessToggle
             * from accessCounter twice; from 120 the last value is 223 % 128 = 95.
             */
            val USE_PASSWORD: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val counter = accessCounter
                    val next = counter + 21
                    accessToggle = next % 128
                    val parity = next % 2
                    val action = field
                    val after = counter + 103
                    accessToggle = after % 128
                    val afterParity = after % 2
                    return action
                }

            /**
             * Throws NullPointerException when accessCounter + 107 is even and divides by zero
             * when accessCounter + 53 is even. From 120 the sums are 227 and 173, both odd, and
             * accessToggle is left at 45.
             */
            val SUBMIT: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    var counter = accessCounter
                    val next = counter + 107
                    accessToggle = next % 128
                    if (next % 2 == 0) {
                        throw NullPointerException()
                    }
                    val action = field
                    counter += 53
                    accessToggle = counter % 128
                    if (counter % 2 == 0) {
                        val trap = 14 / 0
                    }
                    return action
                }

            /**
             * Divides by zero when accessToggle + 123 is odd. From accessToggle 1 the sum is 124,
             * so the read returns and accessCounter becomes 124.
             */
            val CANCEL: IdentityAnalytic.Action
                get() {
                    val zero = 2 % 2
                    val next = accessToggle + 123
                    accessCounter = next % 128
                    val parity = next % 2
                    val action = field
                    if (parity != 0) {
                        val trap = 85 / 0
                    }
                    return action
                }

            /**
             * Runs once, building USE_PASSWORD, SUBMIT and CANCEL in that order from the swipe
             * page. Each name is decoded from a rotation, encoded characters, a length, a reverse
             * flag and a base.
             */
            init {
                initKeys()
                val cancelArgs = arrayOfNulls<Any>(2)
                val submitArgs = arrayOfNulls<Any>(2)
                val usePasswordArgs = arrayOfNulls<Any>(2)
                val page = Page
                usePasswordArgs[0] = page.SURESWIPE_DIALOG
                val usePasswordRotation = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 8
                val usePasswordEncoded = charArrayOf()
                val usePasswordLength = View.resolveSizeAndState(0, 0, 0) + 12
                val usePasswordBase = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 260
                val usePasswordOut = arrayOfNulls<Any>(1)
                // reverse is false for the first two names and true only for CANCEL.
                decode(usePasswordRotation, usePasswordEncoded, usePasswordLength, false, usePasswordBase, usePasswordOut)
                usePasswordArgs[1] = (usePasswordOut[0] as String).intern()
                USE_PASSWORD = buildAnalytic(
                    usePasswordArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                submitArgs[0] = page.SURESWIPE_DIALOG
                val submitRotation = 2 - TextUtils.getOffsetAfter("", 0)
                val submitEncoded = charArrayOf()
                val submitLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 6
                val submitBase = Color.argb(0, 0, 0, 0) + 266
                val submitOut = arrayOfNulls<Any>(1)
                decode(submitRotation, submitEncoded, submitLength, false, submitBase, submitOut)
                submitArgs[1] = (submitOut[0] as String).intern()
                SUBMIT = buildAnalytic(
                    submitArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                cancelArgs[0] = page.SURESWIPE_DIALOG
                val cancelRotation = 1 - android.os.Process.getGidForName("")
                val cancelEncoded = charArrayOf()
                val cancelLength = 6 - (ViewConfiguration.getEdgeSlop() shr 16)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val cancelBase = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 258
                val cancelOut = arrayOfNulls<Any>(1)
                decode(cancelRotation, cancelEncoded, cancelLength, true, cancelBase, cancelOut)
                cancelArgs[1] = (cancelOut[0] as String).intern()
                CANCEL = buildAnalytic(
                    cancelArgs, -2146485091, 2146485094,
                    System.currentTimeMillis().toInt()
                ) as IdentityAnalytic.Action
                // 1 + 119 gives accessCounter 120, the even starting value the getters rely on.
                val next = accessToggle + 119
                accessCounter = next % 128
                val parity = next % 2
            }

            // Decodes an obfuscated literal into out[0].
            private fun decode(
                rotation: Int,
                encoded: CharArray,
                length: Int,
                reverse: Boolean,
                base: Int,
                out: Array<Any?>
            ) {
                // Adds base to each encoded character and passes the result, with shiftKey, to a
                // reflected method. It then rotates the whole array left by rotation and, when
                // reverse is set, reverses it.
                val zero = 2 % 2
                val cursor = ShiftCursor()
                var chars = CharArray(length)
                cursor.position = 0
                // The only step that moves cursor.position in this loop is the reflected call at
                // its end.
                while (cursor.position < length) {
                    cursor.current = encoded[cursor.position]
                    // base is added before the reflected step: base 260 and code 5 give 265, and
                    // toChar keeps values up to 0xFFFF unchanged.
                    chars[cursor.position] = (base + cursor.current.code).toChar()
                    val index = cursor.position
                    val current = chars[index]
                    val key = shiftKey
                    val value: Char
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = key
                        args[0] = current.code
                        var method = MethodCache.find(492690937)
                        if (method == null) {
                            val first = ImageFormat.getBitsPerPixel(0) + 69
                            val minVolume = AudioTrack.getMinVolume()
                            val second = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1150
                            val code = (41096 - View.MeasureSpec.getMode(0)).toChar()
                            val low: Byte = 1
                            val high = (low - 1).toByte()
                            method = MethodCache.load(
                                first, second, code, -107704919, false,
                                methodName(low.toShort(), high, high.toInt()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        value = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[index] = value
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodCache.find(491453738)
                        if (method == null) {
                            val first = 33 - Drawable.resolveOpacity(0, 0)
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val second = 2065 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val code = (20752 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                            val low: Byte = 0
                            val high = low
                            method = MethodCache.load(
                                first, second, code, -108810886, false,
                                methodName(low.toShort(), high, high.toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                if (rotation > 0) {
                    val next = decodeCounter + 25
                    decodeToggle = next % 128
                    val parity = next % 2
                    // Rotates left by rotation: length 6 and rotation 2 turn abcdef into cdefab.
                    cursor.shift = rotation
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                    System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
                }
                // The parity of decodeToggle + 81 chooses how each reversed slot is filled, and
                // the reflected call in each branch advances cursor.position.
                if (reverse) {
                    val next = decodeCounter + 89
                    decodeToggle = next % 128
                    val reversed: CharArray
                    if (next % 2 == 0) {
                        reversed = CharArray(length)
                        cursor.position = 1
                    } else {
                        reversed = CharArray(length)
                        cursor.position = 0
                    }
                    while (cursor.position < length) {
                        val step = decodeToggle + 81
                        decodeCounter = step % 128
                        if (step % 2 != 0) {
                            reversed[cursor.position] = chars[cursor.position * length - 1]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method = MethodCache.find(491453738)
                                if (method == null) {
                                    val first = View.MeasureSpec.getSize(0) + 33
                                    val second = 2064 - TextUtils.indexOf("", "", 0)
                                    val code = (View.combineMeasuredStates(0, 0) + 20751).toChar()
                                    val low: Byte = 0
                                    val high = low
                                    method = MethodCache.load(
                                        first, second, code, -108810886, false,
                                        methodName(low.toShort(), high, high.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        } else {
                            // Mirror fill, reversed[i] = chars[length - 1 - i]: with length 4,
                            // index 0 reads 3 and index 3 reads 0.
                            reversed[cursor.position] = chars[length - cursor.position - 1]
                            try {
                                val args = arrayOf<Any?>(cursor, cursor)
                                var method = MethodCache.find(491453738)
                                if (method == null) {
                                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                    val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 32
                                    val second = 2063 - ImageFormat.getBitsPerPixel(0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val code = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 20750).toChar()
                                    val low: Byte = 0
                                    val high = low
                                    method = MethodCache.load(
                                        first, second, code, -108810886, false,
                                        methodName(low.toShort(), high, high.toInt()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                    )
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    }
                    chars = reversed
                }
                out[0] = String(chars)
            }

            /**
             * Sets shiftKey before decode runs.
             */
            private fun initKeys() {
                shiftKey = 1474948563
            }

            /**
             * Produces 1 - third * 3 bytes. The first byte is 114 - first * 2, and each later byte
             * subtracts the next nameBytes entry, read from index second * 4 + 4. Every call here
             * passes third 0, so one byte results and nameBytes is not read.
             */
            private fun methodName(first: Short, second: Byte, third: Int): String {
                var value = second * 4 + 4
                val scaled = third * 3
                val start = 114 - first * 2
                val source = nameBytes
                val result = ByteArray(1 - scaled)
                val last = 0 - scaled
                var index: Int
                var step: Int
                var position: Int
                if (source == null) {
                    index = value
                    step = last
                    position = 0
                } else {
                    val head = 0
                    index = value
                    value = start
                    result[head] = value.toByte()
                    position = head + 1
                    if (head == last) {
                        return String(result, Charsets.ISO_8859_1)
                    }
                    step = source[index].toInt()
                }
                while (true) {
                    value += -step
                    index++
                    val current = position
                    result[current] = value.toByte()
                    position = current + 1
                    if (current == last) {
                        break
                    }
                    step = source[index].toInt()
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }

        /**
         * Decodes the swipe page name once and wraps it in IdentityAnalytic.Page.
         */
        object Page {
            private var encodedChars: CharArray? = null
            private val nameBytes = byteArrayOf()
            private val nameSeed = 24
            private var decodeCounter = 0
            private var decodeToggle = 1
            private var accessCounter = 0
            private var accessToggle = 1

            /**
             * Throws NullPointerException when accessToggle + 113 or accessToggle + 27 is odd.
             * Only init writes accessToggle, leaving it at 53, so the sums are 166 and 80 and
             * every read returns the page.
             */
            val SURESWIPE_DIALOG: IdentityAnalytic.Page
                get() {
                    val zero = 2 % 2
                    var toggle = accessToggle
                    val next = toggle + 113
                    accessCounter = next % 128
                    if (next % 2 != 0) {
                        throw NullPointerException()
                    }
                    val page = field
                    toggle += 27
                    accessCounter = toggle % 128
                    if (toggle % 2 != 0) {
                        throw NullPointerException()
                    }
                    return page
                }

            /**
             * initKeys fills encodedChars before decode; reverse is false for this name.
             */
            init {
                initKeys()
                val flags = byteArrayOf()
                val layout = intArrayOf()
                val out = arrayOfNulls<Any>(1)
                decode(flags, false, layout, out)
                val name = (out[0] as String).intern()
                SURESWIPE_DIALOG = IdentityAnalytic.Page(name)
                val next = accessCounter + 53
                accessToggle = next % 128
                val parity = next % 2
            }

            // Decodes an obfuscated literal into out[0].
            private fun decode(flags: ByteArray?, reverse: Boolean, layout: IntArray, out: Array<Any?>) {
                // Uses the same stages as BiometricsDialog.Action.decode: remap, window copy,
                // optional flag-driven mixing, left rotation, optional reversal and optional shift
                // by layout[2]. Here, though, every loop starts at index 0 regardless of the
                // counters.
                val zero = 2 % 2
                val cursor = CharCursor()
                val offset = layout[0]
                val length = layout[1]
                val shiftFlag = layout[2]
                val rotation = layout[3]
                // The remapped copy replaces source only locally; encodedChars keeps the value
                // initKeys set.
                var source = encodedChars
                if (source != null) {
                    val size = source.size
                    val mapped = CharArray(size)
                    var index = 0
                    while (index < size) {
                        val encoded = source[index]
                        val value: Char
                        try {
                            val args = arrayOf<Any?>(encoded.code)
                            var method = MethodCache.find(1596916003)
                            if (method == null) {
                                method = MethodCache.load(
                                    39 - TextUtils.lastIndexOf("", '0', 0),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 118,
                                    (31112 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                                    -1142533773, false, "", arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            value = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[index] = value
                        index++
                        val next = decodeToggle + 9
                        decodeCounter = next % 128
                        val parity = next % 2
                    }
                    source = mapped
                }
                var chars = CharArray(length)
                System.arraycopy(source, offset, chars, 0, length)
                if (flags != null) {
                    val mixed = CharArray(length)
                    cursor.position = 0
                    // Each mixed character becomes previous for the next position, so this stage
                    // must run front to back.
                    var previous = '\u0000'
                    while (cursor.position < length) {
                        if (flags[cursor.position].toInt() == 1) {
                            val target = cursor.position
                            val current = chars[cursor.position]
                            val value: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.find(-1572799673)
                                if (method == null) {
                                    val first = 36 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                                    val complexToFloat = TypedValue.complexToFloat(0)
                                    val second = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 532
                                    val code = TextUtils.getOffsetBefore("", 0).toChar()
                                    val low: Byte = 0
                                    val high = (low + 1).toByte()
                                    method = MethodCache.load(
                                        first, second, code, 1183427351, false,
                                        methodName(low, high.toShort(), (high - 1).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                value = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[target] = value
                        } else {
                            val target = cursor.position
                            val current = chars[cursor.position]
                            val value: Char
                            try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = previous.code
                                args[0] = current.code
                                var method = MethodCache.find(953205604)
                                if (method == null) {
                                    val first = 24 - Color.argb(0, 0, 0, 0)
                                    val pointLength = PointF.length(0.0f, 0.0f)
                                    val second = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 345
                                    val uptimeMillis = SystemClock.uptimeMillis()
                                    val code = (3706 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                                    val low: Byte = 0
                                    val high = low
                                    method = MethodCache.load(
                                        first, second, code, -602303692, false,
                                        methodName(low, high.toShort(), high.toShort()),
                                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                    )
                                }
                                value = (method as Method).invoke(null, *args) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            mixed[target] = value
                        }
                        previous = mixed[cursor.position]
                        // This reflected call is the only step in the loop that moves
                        // cursor.position.
                        try {
                            val args = arrayOf<Any?>(cursor, cursor)
                            var method = MethodCache.find(-898039892)
                            if (method == null) {
                                val first = 29 - TextUtils.lastIndexOf("", '0')
                                val pointLength = PointF.length(0.0f, 0.0f)
                                method = MethodCache.load(
                                    first,
                                    (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 253,
                                    Color.red(0).toChar(), 783396860, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = mixed
                }
                // Rotates left by rotation: length 5 and rotation 1 turn abcde into bcdea.
                if (rotation > 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
                if (reverse) {
                    val reversed = CharArray(length)
                    cursor.position = 0
                    val next = decodeCounter + 69
                    decodeToggle = next % 128
                    val parity = next % 2
                    while (cursor.position < length) {
                        reversed[cursor.position] = chars[length - cursor.position - 1]
                        cursor.position++
                    }
                    chars = reversed
                }
                // Each code drops by layout[2] and wraps below zero through toChar: code 1 minus 3
                // gives 0xFFFE.
                if (shiftFlag > 0) {
                    cursor.position = 0
                    while (cursor.position < length) {
                        val next = decodeCounter + 125
                        decodeToggle = next % 128
                        val parity = next % 2
                        chars[cursor.position] = (chars[cursor.position].code - layout[2]).toChar()
                        cursor.position++
                    }
                }
                out[0] = String(chars)
            }

            /**
             * Fills encodedChars; must run before decode.
             */
            private fun initKeys() {
                encodedChars = charArrayOf()
            }

            /**
             * Produces count * 4 + 1 bytes. The first byte is base + 105, and each later byte
             * subtracts the next nameBytes entry, read from index 4 - start * 4. Both calls here
             * pass count 0, so one byte results and nameBytes is not read.
             */
            private fun methodName(count: Byte, base: Short, start: Short): String {
                val last = count * 4
                var index = 4 - start * 4
                val source = nameBytes
                var value = base + 105
                val result = ByteArray(last + 1)
                var position: Int
                if (source == null) {
                    var following = index
                    following++
                    value = last + -index
                    index = following
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        break
                    }
                    position++
                    val step = source[index]
                    index++
                    value += -step
                }
                return String(result, Charsets.ISO_8859_1)
            }
        }
    }
}
