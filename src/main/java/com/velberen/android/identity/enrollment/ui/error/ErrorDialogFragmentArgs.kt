/*
 * Holds four navigation arguments for an error dialog: title, message, code and an optional
 * detail. It can rebuild them from a Bundle that must carry the first three. The public getters,
 * equals, hashCode and toString read private backing fields, and each one also steps the companion
 * counters accessCounter and accessParity; some of them branch on the parity of those counters.
 * Bundle keys, error texts and toString labels are produced at run time by three companion
 * decoders that each write a String into a one-slot out array. Those decoders call static methods
 * that MethodLoader looks up by numeric id, and the companion init must fill keySchedule before
 * decodeBlocks reads it.
 */
package com.velberen.android.identity.enrollment.ui.error

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.navigation.NavArgs

import com.velberen.android.identity.enrollment.ui.StringAppender
import com.velberen.android.identity.enrollment.ui.StringHasher

import java.lang.reflect.Method

import protection.CharPairState
import protection.CharShiftState
import protection.IntBlockState
import protection.MethodLoader

/**
 * Every constructor argument goes into a private backing field, and the public properties of the
 * same names read those fields through getters. Only detail may be null.
 */
class ErrorDialogFragmentArgs(
    title: String,
    message: String,
    code: String,
    detail: String?
) : NavArgs {
    private val titleValue: String = title
    private val messageValue: String = message
    private val codeValue: String = code
    private val detailValue: String? = detail

    /**
     * Computes tick = accessParity + 121, stores tick % 128 in accessCounter and throws
     * NullPointerException when tick is odd. Otherwise it sets accessParity to (tick % 128 + 73) %
     * 128. Example: with accessParity 1, tick is 122, so accessCounter becomes 122, nothing is
     * thrown, and accessParity becomes 195 % 128 = 67.
     */
    val title: String
        get() {
            val tick = accessParity + 121
            var next = tick % 128
            accessCounter = next
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            val value = titleValue
            next += 73
            accessParity = next % 128
            return value
        }

    /**
     * Routes through messageOf with the instance wrapped in a one-element array. messageOf ignores
     * the three Int arguments, so only the array matters, and readMessage returns the field.
     */
    val message: String
        get() = messageOf(arrayOf<Any?>(this), 1143561507, -1143561507, System.identityHashCode(this)) as String

    /**
     * Adds 29 to accessCounter and stores the result mod 128 in accessParity, then throws
     * ArithmeticException when that sum is even. Example: with accessCounter 0, tick is 29, which
     * is odd, so codeValue is returned.
     */
    val code: String
        get() {
            val tick = accessCounter + 29
            accessParity = tick % 128
            val value = codeValue
            if (tick % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return value
        }

    /**
     * Has no throwing branch. It moves accessParity and then accessCounter forward by 77 and 109,
     * both mod 128, and returns detailValue as stored, including null.
     */
    val detail: String?
        get() {
            val tick = accessCounter + 77
            val next = tick % 128
            accessParity = next
            val value = detailValue
            val after = next + 109
            accessCounter = after % 128
            return value
        }

    /**
     * Joins four decoded labels with title, message and code into one StringBuilder. The builder
     * and detailValue go into StringAppender.dispatch as two separate slots, and the String cast
     * of its result is what this method returns.
     */
    override fun toString(): String {
        val parts = arrayOfNulls<Any>(2)
        val prefix = arrayOfNulls<Any>(1)
        // decodeBlocks puts its result in prefix[0]. The cast assumes a String was stored there,
        // and intern() returns the canonical pooled instance.
        decodeBlocks(30 - KeyEvent.keyCodeFromString(""), intArrayOf(), prefix)
        val builder = StringBuilder((prefix[0] as String).intern()).append(titleValue)
        val messageLabel = arrayOfNulls<Any>(1)
        decodeBlocks(10 - KeyEvent.normalizeMetaState(0), intArrayOf(), messageLabel)
        val builder1 = builder.append((messageLabel[0] as String).intern()).append(messageValue)
        val codeLabel = arrayOfNulls<Any>(1)
        decodeBlocks(21 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), intArrayOf(), codeLabel)
        val builder2 = builder1.append((codeLabel[0] as String).intern()).append(codeValue)
        val detailLabel = arrayOfNulls<Any>(1)
        decodeBlocks(ExpandableListView.getPackedPositionGroup(0L) + 21, intArrayOf(), detailLabel)
        parts[0] = builder2.append((detailLabel[0] as String).intern())
        // detailValue is passed as it is, so StringAppender.dispatch can receive null here.
        parts[1] = detailValue
        val text = StringAppender.dispatch(parts, 1074865888, -1074865888, System.currentTimeMillis().toInt()) as String
        val tick = accessParity + 109
        accessCounter = tick % 128
        return text
    }

    /**
     * Uses the same four fields as equals. The title hash times 31 seeds the value,
     * StringHasher.dispatch then folds in message and after that code, each call receiving the
     * running value, and the detail hash is added last.
     */
    override fun hashCode(): Int {
        val titleHash = titleValue.hashCode()
        val seed = titleHash * 31
        val result = StringHasher.dispatch(arrayOf<Any?>(messageValue, seed), -59964132, 59964132, seed) as Int
        val result1 = StringHasher.dispatch(arrayOf<Any?>(codeValue, result), -59964132, 59964132, result) as Int
        val value = detailValue
        val detailHash: Int
        // A null detail contributes 0 to the sum, so a missing detail needs no separate case in
        // the hash.
        if (value == null) {
            detailHash = 0
        } else {
            detailHash = value.hashCode()
            val tick = accessCounter + 31
            accessParity = tick % 128
        }
        // Int addition wraps on overflow without error, which is normal for hash values.
        val hash = result1 + detailHash
        val tick = accessParity + 93
        accessCounter = tick % 128
        // The accessParity step decides whether this throws ArithmeticException; an odd tick
        // throws before the hash is returned.
        if (tick % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return hash
    }

    /**
     * Compares by identity first, then by type, then title, message, code and detail in that
     * order, and returns at the first mismatch. Some of the failing branches also step the shared
     * counters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorDialogFragmentArgs) {
            val tick = accessParity + 9
            accessCounter = tick % 128
            return false
        }
        // Kotlin != on String calls equals, so this compares contents rather than references.
        if (this.titleValue != other.titleValue) {
            val tick = accessCounter + 53
            accessParity = tick % 128
            return false
        }
        if (this.messageValue != other.messageValue) {
            val tick = accessCounter + 77
            accessParity = tick % 128
            return false
        }
        if (this.codeValue != other.codeValue) {
            return false
        }
        // A Kotlin != is safe with null on either side: two null details count as equal, while
        // null versus a non-null String counts as different.
        if (this.detailValue != other.detailValue) {
            val tick = accessParity + 25
            accessCounter = tick % 128
            return false
        }
        return true
    }

    companion object {
        /**
         * Set by initKeySchedule in the companion init. decodeBlocks reads it twice and uses !! on
         * the first result, so it must be non-null before any label is decoded.
         */
        private var keySchedule: IntArray? = null
        /**
         * This is the byte source that buildMethodName reads when it extends a name past its first
         * byte.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val methodNameBase = 30
        /**
         * These counters belong to the companion, so every instance shares them. Each update keeps
         * them in 0..127 through % 128, and they are changed without any locking.
         */
        private var blockCounter = 0
        private var blockParity = 1
        private var accessCounter = 0
        private var accessParity = 1

        /**
         * buildCharMethodName reads from this array. decodeShifted masks charMethodNameBase with
         * 0x2f and with 0x30 to get the first argument it passes to buildCharMethodName.
         */
        private val charMethodNameBytes: ByteArray? = byteArrayOf()
        private val charMethodNameBase = 94
        private var charCounter = 0
        private var charParity = 1
        private var bundleCounter = 0
        private var bundleParity = 1
        /**
         * decodeShifted passes shiftKey with each character. decodePairs uses the four roundKey
         * chars: it XORs roundKey0 and roundKey2 with a 64-bit constant inside the mixing terms,
         * and passes roundKey1 and roundKey3 directly to the method it calls.
         */
        private var shiftKey = 1474948376
        private var roundKey2 = '\u8538'
        private var roundKey3 = '\u31ec'
        private var roundKey0 = '\ue775'
        private var roundKey1 = '\u8b61'

        /**
         * initKeySchedule has to run first, because decodeBlocks dereferences keySchedule and the
         * class has no other place that sets it. After that, an even tick throws
         * NullPointerException, and an exception inside a companion initializer makes the class
         * fail to initialize.
         */
        init {
            initKeySchedule()
            val tick = accessCounter + 107
            accessParity = tick % 128
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        internal fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        /**
         * Static entry point used by the message getter. id, check and seed are not read; only
         * args is forwarded.
         */
        @JvmStatic
        fun messageOf(args: Array<Any?>, id: Int, check: Int, seed: Int): Any {
            return readMessage(args)
        }

        /**
         * Expects args[0] to be an ErrorDialogFragmentArgs, and any other type throws
         * ClassCastException. It reads messageValue directly, skipping the getter, and advances
         * the counters in two steps, with a parity check after each one.
         */
        private fun readMessage(args: Array<Any?>): Any {
            val instance = args[0] as ErrorDialogFragmentArgs
            val tick = accessCounter + 55
            var next = tick % 128
            accessParity = next
            val value = instance.messageValue
            if (tick % 2 == 0) {
                throw NullPointerException()
            }
            next += 61
            accessCounter = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Static factory that follows the NavArgs fromBundle convention. It moves the counters on
         * both sides of the readBundle call and returns that result unchanged.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorDialogFragmentArgs {
            val tick = accessParity + 121
            accessCounter = tick % 128
            val args = readBundle(bundle)
            val after = accessCounter + 75
            accessParity = after % 128
            return args
        }

        /**
         * Reads title, message and code in that order. For each one it decodes the key and checks
         * containsKey, throwing IllegalArgumentException with a decoded text if the key is
         * missing; it then decodes the key again, calls getString, and throws a second decoded
         * error if the value is null. detail is optional. The first failure stops the method.
         */
        fun readBundle(bundle: Bundle): ErrorDialogFragmentArgs {
            val tick = bundleCounter + 69
            bundleParity = tick % 128
            val titleKey = arrayOfNulls<Any>(1)
            // The parity of the step counter chooses which of the two decodeShifted calls builds
            // the title key. Both branches set the class loader first.
            if (tick % 2 == 0) {
                // The bundle's class loader is set before the first lookup, so that unparcelling
                // any of its values uses the loader that loaded this class.
                bundle.classLoader = ErrorDialogFragmentArgs::class.java.classLoader
                decodeShifted(
                    5 / ExpandableListView.getPackedPositionType(0L), charArrayOf(), Color.blue(1) * 2, true,
                    21214 - View.MeasureSpec.getSize(0), titleKey
                )
            } else {
                bundle.classLoader = ErrorDialogFragmentArgs::class.java.classLoader
                decodeShifted(
                    ExpandableListView.getPackedPositionType(0L) + 4, charArrayOf(), Color.blue(0) + 5, true,
                    View.MeasureSpec.getSize(0) + 196, titleKey
                )
            }
            // containsKey and getString can give different answers. A key that maps to null or to
            // a non-String value passes this check, but getString returns null for it, which is
            // why the null test further down is needed.
            if (!bundle.containsKey((titleKey[0] as String).intern())) {
                val error = arrayOfNulls<Any>(1)
                decodePairs(ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 77, charArrayOf(), error)
                throw IllegalArgumentException((error[0] as String).intern())
            }
            val titleName = arrayOfNulls<Any>(1)
            decodeShifted(
                5 - SystemClock.uptimeMillis().compareTo(0L), charArrayOf(),
                6 - SystemClock.elapsedRealtime().compareTo(0L), true, 196 - Color.argb(0, 0, 0, 0), titleName
            )
            // Bundle.getString returns null both for a null mapping and for a value of another
            // type, and both cases end in the error below.
            val title = bundle.getString((titleName[0] as String).intern())
            if (title == null) {
                val error = arrayOfNulls<Any>(1)
                decodeShifted(
                    49 - ViewConfiguration.getScrollFriction().compareTo(0f), charArrayOf(), Color.blue(0) + 67, true,
                    Color.blue(0) + 178, error
                )
                throw IllegalArgumentException((error[0] as String).intern())
            }
            val titleTick = bundleCounter + 33
            bundleParity = titleTick % 128
            val messageKey = arrayOfNulls<Any>(1)
            // The false reverse flag means decodeShifted rotates this key but does not reverse it.
            decodeShifted(
                3 - ExpandableListView.getPackedPositionChild(0L), charArrayOf(),
                7 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0), false,
                192 - (ViewConfiguration.getJumpTapTimeout() shr 16), messageKey
            )
            if (!bundle.containsKey((messageKey[0] as String).intern())) {
                val error = arrayOfNulls<Any>(1)
                decodePairs(79 - android.os.Process.getGidForName(""), charArrayOf(), error)
                throw IllegalArgumentException((error[0] as String).intern())
            }
            val messageTick = bundleParity + 85
            bundleCounter = messageTick % 128
            val messageName = arrayOfNulls<Any>(1)
            // Like the title key, the message key name comes from one of two decodeShifted calls,
            // chosen by the parity of messageTick.
            if (messageTick % 2 != 0) {
                decodeShifted(
                    2 / View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), 24 / TextUtils.indexOf("", ""), false,
                    25948 % TextUtils.getCapsMode("", 0, 1), messageName
                )
            } else {
                decodeShifted(
                    4 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf(), 7 - TextUtils.indexOf("", ""), false,
                    TextUtils.getCapsMode("", 0, 0) + 192, messageName
                )
            }
            val message = bundle.getString((messageName[0] as String).intern())
            if (message == null) {
                val error = arrayOfNulls<Any>(1)
                decodeShifted(
                    13 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), charArrayOf(),
                    SystemClock.uptimeMillis().compareTo(0L) + 68, false,
                    178 - (ViewConfiguration.getEdgeSlop() shr 16), error
                )
                throw IllegalArgumentException((error[0] as String).intern())
            }
            val codeKey = arrayOfNulls<Any>(1)
            // The key for code is decoded with decodePairs, whereas title and message use
            // decodeShifted.
            decodePairs(18 - (KeyEvent.getMaxKeyCode() shr 16), charArrayOf(), codeKey)
            if (!bundle.containsKey((codeKey[0] as String).intern())) {
                val error = arrayOfNulls<Any>(1)
                decodePairs(ViewConfiguration.getScrollFriction().compareTo(0f) + 90, charArrayOf(), error)
                throw IllegalArgumentException((error[0] as String).intern())
            }
            val codeTick = bundleCounter + 55
            bundleParity = codeTick % 128
            val codeName = arrayOfNulls<Any>(1)
            decodePairs(Gravity.getAbsoluteGravity(0, 0) + 18, charArrayOf(), codeName)
            val code = bundle.getString((codeName[0] as String).intern())
            if (code == null) {
                val error = arrayOfNulls<Any>(1)
                decodeShifted(
                    68 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), charArrayOf(),
                    80 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), true,
                    179 - TextUtils.indexOf("", '0'), error
                )
                throw IllegalArgumentException((error[0] as String).intern())
            }
            val detailKey = arrayOfNulls<Any>(1)
            // A missing detail key is allowed. If the key is present, getString can still return
            // null, so detail is null either when the key is absent or when its value is null or
            // not a String.
            decodePairs(19 - SystemClock.elapsedRealtimeNanos().compareTo(0L), charArrayOf(), detailKey)
            val detail: String?
            if (bundle.containsKey((detailKey[0] as String).intern())) {
                val detailName = arrayOfNulls<Any>(1)
                decodePairs(18 - View.MeasureSpec.getSize(0), charArrayOf(), detailName)
                detail = bundle.getString((detailName[0] as String).intern())
            } else {
                detail = null
            }
            // This point is reached only after title, message and code have all been found as
            // non-null Strings.
            return ErrorDialogFragmentArgs(title, message, code, detail)
        }

        // Decodes a string packed as pairs of ints using the key schedule.
        private fun decodeBlocks(length: Int, data: IntArray, out: Array<Any?>) {
            // state carries index, left and right, and the reflected methods receive it as an
            // argument. Each Int in data gives two 16-bit chars, so chars has room for twice as
            // many entries as data.
            val state = IntBlockState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // The first pass sends every keySchedule entry through the method cached under
            // -1091570964. The size of this transformed copy becomes keyCount, and it is read with
            // !!, so a null keySchedule throws NullPointerException.
            var schedule = keySchedule
            if (schedule != null) {
                val tick = blockParity + 119
                blockCounter = tick % 128
                val size = schedule.size
                val decoded = IntArray(size)
                var position = 0
                while (position < size) {
                    val entry = schedule[position]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        // Each reflective call first looks in the MethodLoader cache and calls
                        // load only when the cache has nothing. invoke gets a null receiver, so
                        // the target has to be a static method.
                        var method = MethodLoader.cached(-1091570964)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLoader.load(
                                15 - TextUtils.getTrimmedLength(""),
                                KeyEvent.normalizeMetaState(0) + 597,
                                (54782 - (android.os.Process.myTid() shr 22)).toChar(),
                                1512481468,
                                false,
                                buildMethodName(b, b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection reports failures inside the called method as
                        // InvocationTargetException. Throwing its cause lets callers see the
                        // original exception, and the Throwable itself is rethrown when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                    position++
                    val step = blockParity + 23
                    blockCounter = step % 128
                }
                schedule = decoded
            }
            val keyCount = schedule!!.size
            val keys = IntArray(keyCount)
            // The second pass transforms the original keySchedule again, separately from the
            // first, and the results fill keys. If the second array were shorter than keyCount,
            // arraycopy would throw.
            var source = keySchedule
            if (source != null) {
                val tick = blockCounter + 63
                blockParity = tick % 128
                val size = source.size
                val decoded = IntArray(size)
                for (position in 0 until size) {
                    val entry = source[position]
                    val value = try {
                        val args = arrayOf<Any?>(entry)
                        var method = MethodLoader.cached(-1091570964)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLoader.load(
                                View.MeasureSpec.getMode(0) + 15,
                                598 - maxVolume.compareTo(0f),
                                (54782 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                1512481468,
                                false,
                                buildMethodName(b, b1.toShort(), b1.toInt()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[position] = value
                }
                source = decoded
            }
            System.arraycopy(source, 0, keys, 0, keyCount)
            state.index = 0
            // Each block uses data[index] and data[index + 1], so data must have an even length.
            // The loop body never increments state.index; the reflected call at the end of each
            // block is passed state, and the loop depends on it to advance the index.
            while (state.index < data.size) {
                val tick = blockParity + 27
                blockCounter = tick % 128
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // keys is shuffled before the rounds and again after the block is written, so the
                // next block starts from a schedule that has been shuffled twice more.
                IntBlockState.shuffleKeys(keys)
                // Runs sixteen rounds, each using keys[0..15]. In every round left is XORed with a
                // key, scrambled, and combined with state by the reflected method; the halves then
                // rotate, with the old right becoming left and the method's result becoming right.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = IntBlockState.scramble(state.left)
                    val value = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = MethodLoader.cached(-359089511)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b + 5).toByte()
                            method = MethodLoader.load(
                                28 - ExpandableListView.getPackedPositionChild(0L),
                                View.combineMeasuredStates(0, 0) + 1754,
                                View.MeasureSpec.getSize(0).toChar(),
                                240249545,
                                false,
                                buildMethodName(b, b1.toShort(), (b1 - 5).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                }
                // The halves are swapped back after the final round, and then keys[16] and
                // keys[17] are XORed in. keys therefore needs at least 18 entries, or this throws
                // ArrayIndexOutOfBoundsException.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                // ushr is used so the high half does not sign-extend before the narrowing to Char,
                // which keeps the low 16 bits.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                IntBlockState.shuffleKeys(keys)
                // A block starting at data index i writes chars[2i] through chars[2i + 3]. This
                // lines up only because index moves in steps that match the even indexing of data.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLoader.cached(-2047896294)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val b: Byte = 0
                        method = MethodLoader.load(
                            24 - ExpandableListView.getPackedPositionType(0L),
                            914 - degrees.compareTo(0.0),
                            (KeyEvent.normalizeMetaState(0) + 51742).toChar(),
                            1629930826,
                            false,
                            buildMethodName(b, (b.toInt() or 6).toByte().toShort(), b.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept. A length larger than chars.size makes the
            // String constructor throw.
            out[0] = String(chars, 0, length)
        }

        /**
         * Builds an ISO-8859-1 name of 1 - count * 4 bytes. The first byte is base + 110, and each
         * later byte subtracts the next methodNameBytes entry, starting at position 4 - offset *
         * 3. With count 0 the array holds one byte and the method returns before it reads the
         * source.
         */
        private fun buildMethodName(count: Byte, base: Short, offset: Int): String {
            var value = base + 110
            var position = 4 - offset * 3
            val size = count * 4
            val source = methodNameBytes
            val result = ByteArray(1 - size)
            val last = 0 - size
            var index: Int
            // When the source array is null, the start value is computed from last and position
            // instead. The loop would still dereference it with !! if a second byte were needed.
            if (source == null) {
                value = last + -position
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += -source!![position]
                position++
                index = next
            }
        }

        // Decodes a string stored as char pairs, 16 rounds per pair.
        private fun decodePairs(length: Int, data: CharArray, out: Array<Any?>) {
            // Reads data two chars at a time, so data must have an even length. As in
            // decodeBlocks, state.index is advanced by the reflected method called at the end of
            // each pair, not by this loop.
            val state = CharPairState()
            val chars = CharArray(data.size)
            state.index = 0
            val pair = CharArray(2)
            while (state.index < data.size) {
                val tick = charParity + 63
                charCounter = tick % 128
                if (tick % 2 != 0) {
                    pair[0] = data[state.index]
                    pair[0] = data[state.index % 0]
                } else {
                    pair[0] = data[state.index]
                    pair[1] = data[state.index + 1]
                }
                val step = charCounter + 3
                charParity = step % 128
                // sum begins at 58224 and decreases by 40503 after each of the 16 rounds, reaching
                // 58224 - 16 * 40503 = -589824. That stays well within Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val high = pair[1]
                    val low = pair[0]
                    // The left term is low plus sum. The right term is low shifted left by 4, plus
                    // roundKey0 XORed with the 64-bit constant and narrowed to Int and then Char,
                    // which keeps its low 16 bits. The method cached under -20413153 receives
                    // high, this mix, low ushr 5 and roundKey1, and returns the new high char.
                    val mixedLow = (low.code + sum) xor
                            ((low.code shl 4) + (roundKey0.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLow = low.code ushr 5
                    val key1 = roundKey1
                    val first = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key1.code
                        args[2] = shiftedLow
                        args[1] = mixedLow
                        args[0] = high.code
                        var method = MethodLoader.cached(-20413153)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLoader.load(
                                35 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                Color.blue(0) + 695,
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 10528).toChar(),
                                436327759,
                                false,
                                buildCharMethodName(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // pair[1] is updated before the second half-round, so mixedHigh is built from
                    // the new high char, first. The second call then produces the new low char
                    // from lowNext together with roundKey2 and roundKey3.
                    pair[1] = first
                    val lowNext = pair[0]
                    val mixedHigh = (first.code + sum) xor
                            ((first.code shl 4) + (roundKey2.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedHigh = first.code ushr 5
                    val key3 = roundKey3
                    val second = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key3.code
                        args[2] = shiftedHigh
                        args[1] = mixedHigh
                        args[0] = lowNext.code
                        var method = MethodLoader.cached(-20413153)
                        if (method == null) {
                            val b: Byte = 0
                            val b1: Byte = b
                            method = MethodLoader.load(
                                Color.alpha(0) + 35,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 695,
                                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                buildCharMethodName(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = second
                    sum -= 40503
                }
                // Writes the finished pair back to the same two positions it was read from, so
                // chars mirrors the layout of data.
                chars[state.index] = pair[0]
                chars[state.index + 1] = pair[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLoader.cached(180711233)
                    if (method == null) {
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = MethodLoader.load(
                            25 - Color.green(0),
                            1809 - (ViewConfiguration.getTapTimeout() shr 16),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                            -301187311,
                            false,
                            buildCharMethodName(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The decoded text is cut to length characters, and a length greater than data.size
            // throws. out[0] is assigned only after the parity check below.
            val text = String(chars, 0, length)
            val tick = charParity + 27
            charCounter = tick % 128
            if (tick % 2 != 0) {
                throw NullPointerException()
            }
            out[0] = text
        }

        // Decodes a string by offsetting each char, then rotating and optionally reversing the result.
        private fun decodeShifted(shift: Int, data: CharArray, size: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            val state = CharShiftState()
            // The output size comes from size, not from data.size. Every index below size reads
            // data, so data must hold at least size chars.
            var chars = CharArray(size)
            state.index = 0
            while (state.index < size) {
                val tick = charParity + 85
                charCounter = tick % 128
                state.current = data[state.index]
                // Each char first has offset added to its code and is narrowed back to Char. The
                // method cached under 492690937 then receives that code and shiftKey, and its Char
                // result replaces the entry.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val original = chars[position]
                val key = shiftKey
                val value = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = original.code
                    var method = MethodLoader.cached(492690937)
                    if (method == null) {
                        val b = (charMethodNameBase and 0x2f).toByte()
                        val b1: Byte = 0
                        method = MethodLoader.load(
                            67 - MotionEvent.axisFromString(""),
                            (ViewConfiguration.getTapTimeout() shr 16) + 1150,
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 41095).toChar(),
                            -107704919,
                            false,
                            buildCharMethodName(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = value
                // This second call receives state twice. The loop never changes state.index
                // itself, so this call is what moves it on.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MethodLoader.cached(491453738)
                    if (method == null) {
                        val b = (charMethodNameBase and 0x30).toByte()
                        val b1: Byte = 0
                        method = MethodLoader.load(
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 32,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2064,
                            (20751 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            -108810886,
                            false,
                            buildCharMethodName(b.toInt(), b1.toInt(), b1.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates left by shift positions. Example: size 5, shift 2, "abcde" is copied so
            // that chars[3..4] = "ab" and chars[0..2] = "cde", giving "cdeab". A shift greater
            // than size makes arraycopy throw.
            if (shift > 0) {
                val tick = charParity + 75
                charCounter = tick % 128
                state.shift = shift
                val copy = CharArray(size)
                System.arraycopy(chars, 0, copy, 0, size)
                System.arraycopy(copy, 0, chars, size - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, size - state.shift)
            }
            // Reversal is applied after rotation, so with reverse set the example becomes "baedc".
            // This loop also relies on the call cached under 491453738 to move state.index.
            if (reverse) {
                val reversed = CharArray(size)
                state.index = 0
                while (state.index < size) {
                    reversed[state.index] = chars[size - state.index - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        var method = MethodLoader.cached(491453738)
                        if (method == null) {
                            val b = (charMethodNameBase and 0x30).toByte()
                            val b1: Byte = 0
                            method = MethodLoader.load(
                                34 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                                TextUtils.indexOf("", "") + 2064,
                                (20751 - Drawable.resolveOpacity(0, 0)).toChar(),
                                -108810886,
                                false,
                                buildCharMethodName(b.toInt(), b1.toInt(), b1.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val tick = charCounter + 109
                    charParity = tick % 128
                }
                chars = reversed
            }
            // Unlike the other two decoders, this one keeps the whole array, with no length cut.
            out[0] = String(chars)
        }

        /**
         * Works like buildMethodName but adds the source bytes instead of subtracting them. The
         * first byte is base + 98, and reading starts at offset * 3 + 4. index begins at -1 and is
         * incremented before each write, so with count 0 exactly one byte is written and returned.
         */
        private fun buildCharMethodName(base: Int, count: Int, offset: Short): String {
            var position = offset * 3 + 4
            var value = base + 98
            val size = count * 4
            val source = charMethodNameBytes
            val result = ByteArray(1 - size)
            val last = 0 - size
            var index = -1
            if (source == null) {
                value = position + last
                position++
            }
            while (true) {
                index++
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source!![position]
                position++
            }
        }
    }
}
