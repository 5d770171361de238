/*
 * Keeps the chosen phone or email in an immutable State and lets callers wait for it. Every reduce
 * call goes through the companion's liftException and reaches reduceState. A Reset intention
 * clears the choice. Selected stores a new value and completes each deferred queued in
 * intentAction. DelayedGet completes at once when a value is already set, and otherwise parks its
 * deferred in intentAction until a later Selected. The intention and state classes build the text
 * prefix of their toString results at run time, through reflective helpers that MethodCache looks
 * up by integer id.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import java.lang.reflect.Method
import java.util.Collections
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import o.IntBox
import runtime.MethodCache
import runtime.MixCursor
import runtime.PermutationCursor

/**
 * Passes a fresh State holding no selection to the IntentionViewModel base as its initial state,
 * together with the scope, the logger and this class.
 */
class PhoneOrEmailViewModel(scope: CoroutineScope, logger: IdentityLogger) :
    IntentionViewModel<PhoneOrEmailViewModel.Intention, PhoneOrEmailViewModel.State, Nothing>(
        State(), scope, logger, PhoneOrEmailViewModel::class
    ) {

    // Requests waiting until a phone or email has been selected
    private val intentAction: MutableList<CompletableDeferred<PhoneOrEmail>?> =
        Collections.synchronizedList(ArrayList())

    /**
     * Packs the model, the current state and the intention into one array and routes it through
     * liftException. The constants sum to -1568304117 + 1568304118 = 1, so the first hop goes to
     * liftErrorMessage.
     */
    override fun reduce(
        state: State, intention: Intention
    ): State {
        return liftException(
            arrayOf<Any?>(this, state, intention), -1568304117, 1568304118, System.identityHashCode(this)
        ) as State
    }

    companion object {
        // Calls reduceState when first + second != 1, otherwise goes through liftErrorMessage
        @JvmStatic
        fun liftException(args: Array<Any?>, first: Int, second: Int, seed: Int): Any? {
            // Each pair of inv() calls below rebuilds an AND: notBoth.inv() is first and second,
            // and (notFirst or seed).inv() is first and not seed.
            val notFirst = first.inv()
            val notSecond = second.inv()
            val notBoth = notFirst or notSecond
            // Checked over all eight bit cases of first, second and seed, the three bitwise terms
            // always add up to first + second. The sum therefore reduces to -344(first+second) +
            // 345(first+second) = first + second, and seed never changes which branch runs.
            return if (first * -344 + second * -344 +
                (notBoth.inv() or (notFirst or seed).inv()) * 345 +
                ((first or notSecond).inv() or (notFirst or seed.inv()).inv()) * 345 +
                (notBoth or seed).inv() * 345 != 1
            ) reduceState(args) else liftErrorMessage(args)
        }

        /**
         * Copies the three arguments into a new array, checking each type by cast. A wrong type at
         * any slot throws ClassCastException before any reduction takes place.
         */
        private fun liftErrorMessage(args: Array<Any?>): Any? {
            val forwarded = arrayOfNulls<Any>(3)
            val model = args[0] as PhoneOrEmailViewModel
            forwarded[0] = model
            forwarded[1] = args[1] as State
            forwarded[2] = args[2] as Intention
            // The constants sum to 1195674580 + -1195674580 = 0, which differs from 1, so this
            // second hop always reaches reduceState and cannot loop.
            return liftException(forwarded, 1195674580, -1195674580, System.identityHashCode(model)) as State
        }

        /**
         * Runs the state transition itself. The when over the sealed Intention needs no else
         * branch, because it covers all three subclasses.
         */
        private fun reduceState(args: Array<Any?>): Any? {
            val phoneOrEmailViewModel = args[0] as PhoneOrEmailViewModel
            val state = args[1] as State
            val intention = args[2] as Intention
            return when (intention) {
                // Reset drops any stored value. Deferreds already queued in intentAction stay
                // queued.
                Intention.Reset -> State.of(null)
                is Intention.Selected -> {
                    // Builds the new state first, then resumes the waiters, so every waiter
                    // receives the same value that the new state holds.
                    val state2 = State.of(intention.email)
                    // Walks the whole queue and completes each waiting deferred with the selected
                    // value. A deferred that is already complete ignores the extra complete call.
                    val it = phoneOrEmailViewModel.intentAction.iterator()
                    while (it.hasNext()) {
                        it.next()!!.complete(intention.email)
                    }
                    state2
                }
                is Intention.DelayedGet -> {
                    // With no selection yet, the request is queued and the unchanged state object
                    // comes back. The reduction therefore leaves the visible state as it was.
                    if (state.phoneOrEmail == null) {
                        phoneOrEmailViewModel.intentAction.add(intention.deferred)
                        return state
                    }
                    // Once a selection exists, the caller is answered at once and the state does
                    // not change.
                    intention.deferred.complete(state.phoneOrEmail)
                    state
                }
            }
        }
    }

    /**
     * Covers the three inputs the reducer accepts: a reset, a concrete selection, and a request to
     * wait for the selection.
     */
    sealed class Intention {

        /**
         * Each instance gets its own CompletableDeferred by default. The caller keeps the
         * reference and awaits it, and reduceState completes it.
         */
        class DelayedGet(val deferred: CompletableDeferred<PhoneOrEmail> = CompletableDeferred()) : Intention() {

            override fun toString(): String {
                // The key-repeat delay shifted right by 16 is zero for any delay below 65536, so
                // count is usually 1.
                val count = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1
                val any = arrayOfNulls<Any>(1)
                // initialState writes its result into any[0] instead of returning it, so any must
                // have at least one slot.
                initialState(count, CharArray(0), any)
                // The decoded prefix is interned and followed by the deferred and a closing
                // parenthesis.
                return StringBuilder((any[0] as String).intern()).append(deferred).append(')').toString()
            }

            // Always throws a NullPointerException
            override fun hashCode(): Int {
                throw NullPointerException()
            }

            /**
             * Two DelayedGet instances are equal only when their deferred objects compare equal.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is DelayedGet) {
                    return false
                }
                if (deferred != other.deferred) {
                    return false
                }
                return true
            }

            companion object {
                private val decodeKeys = byteArrayOf()
                private const val cipherKey = -4718057420456635919L

                // Decodes an encoded literal and stores it in result[0]
                private fun initialState(count: Int, encoded: CharArray, result: Array<Any?>) {
                    // The permuted copy keeps a four-char header. Each later char is combined with
                    // header char index % 4, and the header is cut off at the end.
                    val cVar = PermutationCursor()
                    val charArray = PermutationCursor.permute(cipherKey xor 0xfd7ea5f3076c89feuL.toLong(), encoded, count)
                    cVar.index = 4
                    // Nothing else in this loop body changes cVar.index. The loop ends only
                    // because the second reflective call advances the cursor.
                    while (cVar.index < charArray.size) {
                        cVar.offset = cVar.index - 4
                        val position = cVar.index
                        // Example: at index 6 the char is XORed with the header char at 6 % 4 = 2,
                        // and offset is 6 - 4 = 2.
                        val mixed = (charArray[cVar.index].code xor charArray[cVar.index % 4].code).toLong()
                        val offset = cVar.offset.toLong()
                        val key = cipherKey
                        charArray[position] = try {
                            // The method is looked up by its id first and loaded only on a miss,
                            // so the load arguments are computed at most once per cached id.
                            var method = MethodCache.get(-2017583314)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodCache.load(
                                    TextUtils.indexOf("", '0', 0) + 26,
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1834,
                                    (38002 - TextUtils.getTrimmedLength("")).toChar(),
                                    1668763518, false, decodeLiteral(zero, zero.toShort(), zero),
                                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                                )
                            }
                            (method as Method).invoke(null, mixed, offset, key) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps anything the target throws in an
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception, and the Throwable itself is used when there is
                            // no cause.
                            throw e.cause ?: e
                        }
                        try {
                            var method = MethodCache.get(1673083216)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodCache.load(
                                    android.os.Process.getGidForName("") + 32,
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 436,
                                    (31773 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    -2022676224, false, decodeLiteral(zero, zero.toShort(), (zero + 1).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cVar, cVar)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Only the chars after the four-char header become the decoded text.
                    result[0] = String(charArray, 4, charArray.size - 4)
                }

                // Builds a method name for the lookups above from decodeKeys
                private fun decodeLiteral(b: Byte, s: Short, b2: Byte): String {
                    // Reading starts at index s * 2 + 4 of keys, and the first byte starts from
                    // 120 - b2 * 2.
                    var n = s * 2 + 4
                    val keys = decodeKeys
                    var n2 = 120 - b2 * 2
                    val n3 = b * 4
                    // The output has b * 4 + 1 bytes. Each byte after the first is the previous
                    // one plus the next key.
                    val array = ByteArray(n3 + 1)
                    var position = -1
                    while (true) {
                        position++
                        array[position] = n2.toByte()
                        // The check comes before any key is read, so when b is 0 one byte is
                        // returned and keys is never indexed.
                        if (position == n3) {
                            // ISO_8859_1 maps each byte to exactly one char, so the string length
                            // equals the byte count.
                            return String(array, Charsets.ISO_8859_1)
                        }
                        val key = keys[n]
                        n++
                        n2 += key
                    }
                }
            }
        }

        object Reset : Intention()

        /**
         * Carries the value the user picked, which reduceState stores in State and hands to every
         * waiter.
         */
        class Selected(val email: PhoneOrEmail) : Intention() {

            override fun toString(): String {
                val fraction = TypedValue.complexToFloat(0)
                // shift is the sign of complexToFloat(0): 1, 0 or -1.
                val shift = if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1
                // The touch slop shifted right by 8 becomes a char, and it is zero whenever the
                // slop is below 256.
                val c = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val any = arrayOfNulls<Any>(1)
                initialState(shift, CharArray(0), c, CharArray(0), CharArray(0), any)
                return StringBuilder((any[0] as String).intern()).append(email).append(')').toString()
            }

            /**
             * equals compares email by reference, so equal instances share one email object and
             * therefore one hash code.
             */
            override fun hashCode(): Int {
                return email.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is Selected) {
                    return false
                }
                // Equality needs the same PhoneOrEmail instance. Two separately built but equal
                // values do not match.
                if (email !== other.email) {
                    return false
                }
                return true
            }

            companion object {
                private val decodeKeys = byteArrayOf()
                private const val cipherKey = -2211835783358727520L
                private const val cipherMask = -412632416
                private const val cipherChar = '\ua7f0'

                // Decodes an encoded literal and stores it in result[0]
                private fun initialState(
                    p0_: Int, p1_: CharArray, p2_: Char, p3_: CharArray, p4_: CharArray, p5_: Array<Any?>
                ) {
                    // The MixCursor holds both the loop index and the value that the reflective
                    // steps leave behind in cVar.value.
                    val cVar = MixCursor()
                    // Working copies are made so that the swaps below never change the caller's
                    // arrays.
                    val charArray3 = p4_.copyOf()
                    val charArray4 = p3_.copyOf()
                    // The first key char is XORed with p2_ and the third table char is shifted by
                    // p0_, before any decoding step runs.
                    charArray3[0] = (charArray3[0].code xor p2_.code).toChar()
                    charArray4[2] = (charArray4[2].code + p0_).toChar()
                    val length = p1_.size
                    val charArray2 = CharArray(length)
                    cVar.index = 0
                    // Unlike the other decoders, this loop advances its own index at the end of
                    // each pass.
                    while (cVar.index < length) {
                        // The first reflective step derives, from the cursor alone, which slot of
                        // charArray4 is read in this pass.
                        val tableIndex = try {
                            var method = MethodCache.get(-753666793)
                            if (method == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                method = MethodCache.load(
                                    16 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                                    2248 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 59293).toChar(),
                                    937076039, false, "", arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cVar) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The second step derives the slot of charArray3 that receives the new key
                        // value.
                        val keyIndex = try {
                            var method = MethodCache.get(-1634654498)
                            if (method == null) {
                                val b = decodeKeys[2]
                                method = MethodCache.load(
                                    KeyEvent.keyCodeFromString("") + 15,
                                    ExpandableListView.getPackedPositionType(0L) + 597,
                                    (54782 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                    2052617870, false, decodeLiteral(0, b, (b - 3).toByte()),
                                    arrayOf<Class<*>>(Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, cVar) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The key char chosen by index % 4 is scaled by 32718 and handed, with the
                        // table char, to a step that updates the cursor.
                        val mixed = charArray3[cVar.index % 4].code * 32718
                        val tableChar = charArray4[tableIndex]
                        try {
                            var method = MethodCache.get(2027879510)
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val zero: Byte = 0
                                val one = (zero + 1).toByte()
                                method = MethodCache.load(
                                    20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                    801 - (android.os.Process.myPid() shr 22),
                                    (TextUtils.indexOf("", '0') + 1).toChar(),
                                    -1676170234, false, decodeLiteral(zero.toShort(), one, (-one).toByte()),
                                    arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, cVar, mixed, tableChar.code)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The key char at keyIndex is combined with the same table char, and the
                        // result overwrites charArray4[keyIndex].
                        val mixed2 = charArray3[keyIndex].code * 32718
                        val tableChar2 = charArray4[tableIndex]
                        val swapped = try {
                            var method = MethodCache.get(-1971348590)
                            if (method == null) {
                                val zero: Byte = 0
                                method = MethodCache.load(
                                    43 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                    TextUtils.indexOf("", "", 0) + 1259,
                                    (16854 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    1857473474, false, decodeLiteral(zero.toShort(), zero, (zero - 1).toByte()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, mixed2, tableChar2.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        charArray4[keyIndex] = swapped
                        // The value left in the cursor by the step above becomes the new key char.
                        // Each output char therefore depends on the passes before it.
                        charArray3[keyIndex] = cVar.value
                        val position = cVar.index
                        val encodedChar = p1_[cVar.index]
                        val mask = 0xe14dfb12e767baa0uL.toLong()
                        // The output char is the new key char XORed with the encoded char and with
                        // three constants, each first XORed with mask and then narrowed through
                        // Int or Char.
                        charArray2[position] = ((charArray3[keyIndex].code xor encodedChar.code).toLong() xor
                            (cipherKey xor mask) xor
                            (cipherMask.toLong() xor mask).toInt().toLong() xor
                            (cipherChar.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                        cVar.index++
                    }
                    // The result goes into p5_[0], so the caller's array needs at least one slot.
                    p5_[0] = String(charArray2)
                }

                // Builds a method name for the lookups above from decodeKeys
                private fun decodeLiteral(s: Short, b: Byte, b2: Byte): String {
                    // Key reading starts at index b2 + 4, but n is incremented before the first
                    // read. The first key used is therefore at b2 + 5.
                    var n = b2 + 4
                    val keys = decodeKeys
                    val n2 = s * 4
                    var n3 = 69 - b
                    // The output has s * 4 + 1 bytes, starting from 69 - b. Each later byte
                    // subtracts the next key.
                    val array = ByteArray(n2 + 1)
                    var position = -1
                    while (true) {
                        position++
                        array[position] = n3.toByte()
                        n++
                        if (position == n2) {
                            return String(array, Charsets.ISO_8859_1)
                        }
                        n3 += -keys[n]
                    }
                }
            }
        }
    }

    /**
     * The private constructor forces callers outside this class to use State.of or the no-argument
     * constructor. The no-argument constructor means no selection.
     */
    class State private constructor(val phoneOrEmail: PhoneOrEmail?) {

        constructor() : this(null)

        override fun toString(): String {
            // getDefaultSize returns its size argument for a zero measure spec, so c is the char
            // with code 0.
            val c = View.getDefaultSize(0, 0).toChar()
            // The tap timeout shifted right by 16 is zero for any timeout below 65536, which
            // leaves the length at 19.
            val length = 19 - (ViewConfiguration.getTapTimeout() shr 16)
            val maxVolume = AudioTrack.getMaxVolume()
            // offset is the sign of the maximum volume minus one, so a positive maximum volume
            // gives 0.
            val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1
            val any = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, any)
            // The decoded prefix is interned, and the held value and a closing parenthesis follow
            // it.
            return StringBuilder((any[0] as String).intern()).append(phoneOrEmail).append(')').toString()
        }

        override fun hashCode(): Int {
            // A state without a selection hashes to 0.
            val email = phoneOrEmail ?: return 0
            return email.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is State) {
                return false
            }
            // Equality is by reference to the held value. Two states built with State.of from the
            // same instance are equal, and two states with no selection are also equal.
            if (phoneOrEmail !== other.phoneOrEmail) {
                return false
            }
            return true
        }

        companion object {
            private val decodeKeys = byteArrayOf()
            private val cipherTable = charArrayOf()
            private const val cipherKey = 6826817468430951396L

            @JvmStatic
            fun of(phoneOrEmail: PhoneOrEmail?): State {
                return State(phoneOrEmail)
            }

            // Decodes length chars of cipherTable starting at offset and stores the text in result[0]
            private fun decodeString(key: Char, length: Int, offset: Int, result: Array<Any?>) {
                // Runs two passes over a shared IntBox cursor. The first pass expands and mixes
                // each table char into a long, and the second pass turns those longs into chars.
                val cursor = IntBox()
                val values = LongArray(length)
                cursor.value = 0
                // The loop body never increments cursor.value directly. Progress depends on the
                // reflective call that receives the cursor twice.
                while (cursor.value < length) {
                    val position = cursor.value
                    // Reads cipherTable[offset + position], so offset plus length must not exceed
                    // the table size.
                    val encoded = cipherTable[offset + position]
                    val expanded = try {
                        var method = MethodCache.get(660603269)
                        if (method == null) {
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            method = MethodCache.load(
                                29 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 771,
                                ((android.os.Process.myTid() shr 22) + 38418).toChar(),
                                -1012313643, false, decodeLiteral(one, zero, zero.toShort()),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The expanded value is mixed with its position, cipherKey and the key char's
                    // code, and the long that comes back is stored for the second pass.
                    val mixed = try {
                        var method = MethodCache.get(-2045371220)
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodCache.load(
                                31 - MotionEvent.axisFromString(""),
                                192 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                (65159 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                1658801404, false, "",
                                arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, expanded, position.toLong(), cipherKey, key.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[position] = mixed
                    try {
                        var method = MethodCache.get(-1967682321)
                        if (method == null) {
                            val zero: Byte = 0
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodCache.load(
                                17 - View.combineMeasuredStates(0, 0),
                                2184 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (MotionEvent.axisFromString("") + 32850).toChar(),
                                1853807807, false, decodeLiteral(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The cursor is reset, and the same reflective advance step, id -1967682321,
                // drives the second pass.
                val chars = CharArray(length)
                cursor.value = 0
                while (cursor.value < length) {
                    // toInt().toChar() keeps only the low 16 bits of each mixed long.
                    chars[cursor.value] = values[cursor.value].toInt().toChar()
                    try {
                        var method = MethodCache.get(-1967682321)
                        if (method == null) {
                            val zero: Byte = 0
                            method = MethodCache.load(
                                TextUtils.indexOf("", "", 0) + 17,
                                KeyEvent.keyCodeFromString("") + 2183,
                                (32849 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                1853807807, false, decodeLiteral(zero, zero, zero.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result[0] = String(chars)
            }

            // Builds a method name for the lookups above from decodeKeys
            private fun decodeLiteral(b: Byte, b2: Byte, s: Short): String {
                // The start value is b * 52 + 65, and keys are read from index b2 * 3 + 4.
                var n = b * 52 + 65
                val keys = decodeKeys
                val twice = s * 2
                var index = b2 * 3 + 4
                // The array has 1 - 2s bytes and the loop stops at position -2s. With s = 0 that
                // is one byte and no key read, and a positive s gives a negative array size.
                val array = ByteArray(1 - twice)
                val last = 0 - twice
                var position = 0
                while (true) {
                    array[position] = n.toByte()
                    val next = position + 1
                    if (position == last) {
                        return String(array, Charsets.ISO_8859_1)
                    }
                    // Each following byte is the previous value minus the next key, and it is
                    // truncated to a byte when stored.
                    n = -keys[index] + n
                    index++
                    position = next
                }
            }
        }
    }
}
