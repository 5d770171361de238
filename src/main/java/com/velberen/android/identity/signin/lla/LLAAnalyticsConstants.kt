/*
 * Builds the analytics page descriptors used by this package: a root page named by the outer
 * decode, and three nested objects, Delete, Retrieve and Update, that chain further decoded names
 * under it through IdentityAnalyticKt.subPage. Each object's init first runs its key-setup method,
 * then decodes its names, interns them and keeps the resulting Page in a val returned by a
 * @JvmStatic getter. The decoders find helper methods by numeric id in MethodCache, call load on a
 * miss with a short name built by key(), invoke them reflectively and rethrow the helper's own
 * exception. Counter fields in each object are advanced modulo 128 by init, the getters and
 * decode, so they carry state from call to call. Each nested init reads the outer page getter, so
 * the outer object finishes initializing before any nested page is built.
 */
package com.velberen.android.identity.signin.lla

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticKt
import decoder.MethodCache
import decoder.PairState
import decoder.RotationState
import decoder.ShiftState
import decoder.StreamState
import java.lang.reflect.Method

object LLAAnalyticsConstants {
    /**
     * Mixed into every output character of the outer decode: seedValue, stateIndexB and secondChar
     * are each XORed with it at the point of use, so the values initKeys stores take effect only
     * after this XOR.
     */
    private const val STREAM_MASK = -0x1eb204ed18984560L

    /**
     * Set by initKeys together with stateIndexB and seedValue, and read once per character by
     * decode; before initKeys runs they hold zero, which is why the init block calls it first.
     */
    private var secondChar: Char = '\u0000'
    private var stateIndexB: Int = 0
    private var seedValue: Long = 0L
    /**
     * Read by key() only when the requested name is longer than one byte; every key() call in this
     * object asks for one byte, so these contents are not reached from the calls shown here.
     */
    private val keyBytes = byteArrayOf()
    private val keyMask: Int = 167
    /**
     * Each counter is rewritten as another counter plus a positive constant, modulo 128, so it
     * stays within 0..127 and carries state from one call to the next; decode, init and the getter
     * all update them.
     */
    private var cursorA: Int = 0
    private var cursorB: Int = 1
    private var pageIndexA: Int = 0
    private var pageIndexB: Int = 1
    /**
     * Assigned once in init and returned by the page getter; each nested object reads it through
     * that getter as the parent of its own pages.
     */
    private val rootPage: IdentityAnalytic.Page

    init {
        // Must come before decode, because decode reads seedValue, stateIndexB and secondChar on
        // every character.
        initKeys()
        // Reading the static CREATOR field makes the JVM initialize the Page class at this point,
        // before the constructor call below.
        IdentityAnalytic.Page.CREATOR
        // Becomes decode's shift, which is added to the third table entry; the toChar there keeps
        // only the low 16 bits of that sum.
        val offset = TextUtils.getCapsMode("", 0, 0) - 1113578444
        val input = charArrayOf()
        // Passed as decode's seed, which is XORed into the first key entry before the loop starts.
        val seed = (KeyEvent.normalizeMetaState(0) + 14839).toChar()
        val table = charArrayOf()
        val keys = charArrayOf()
        // Serves as an out-parameter: decode returns nothing and stores its String in slot 0,
        // which is cast back below.
        val result = arrayOfNulls<Any>(1)
        decode(offset, input, seed, table, keys, result)
        // intern() makes equal names share one String instance from the JVM pool.
        val name = (result[0] as String).intern()
        rootPage = IdentityAnalytic.Page(name)
        // Derives pageIndexA from pageIndexB, so the first getter call starts from a counter set
        // here.
        val step = pageIndexB + 99
        pageIndexA = step % 128
        val parity = step % 2
    }

    @JvmStatic
    val page: IdentityAnalytic.Page
        get() {
            val zero = 2 % 2
            // The counter is read once so both steps start from the same value; pageIndexB is set
            // from current + 83 and then overwritten from current + 41, so only the second write
            // remains after the call.
            val current = pageIndexA
            val step = current + 83
            pageIndexB = step % 128
            val parity = step % 2
            // The returned page is the one built in init; the counter updates around it never
            // replace it.
            val result = rootPage
            val nextStep = current + 41
            pageIndexB = nextStep % 128
            if (nextStep % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

    // Decodes an obfuscated string into out[0]; the helper methods are looked up reflectively.
    private fun decode(shift: Int, input: CharArray, seed: Char, table: CharArray, keys: CharArray, out: Array<Any?>) {
        val zero = 2 % 2
        // The state object is what the reflective helpers receive; its index drives the loop, and
        // state.key is read only after the helpers for the current character have run.
        val state = StreamState()
        val keysLength = keys.size
        // Working copies keep the caller's arrays unchanged, since the loop writes into keyCopy
        // and tableCopy; keys needs at least one entry and table at least three, or the two setup
        // writes below throw ArrayIndexOutOfBoundsException.
        val keyCopy = CharArray(keysLength)
        val tableLength = table.size
        val tableCopy = CharArray(tableLength)
        System.arraycopy(keys, 0, keyCopy, 0, keysLength)
        System.arraycopy(table, 0, tableCopy, 0, tableLength)
        // Example: a first key entry of 65 with a seed of 14839 becomes 65 xor 14839 = 14774.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        // toChar wraps the sum to 16 bits: an entry of 65535 plus a shift of 2 becomes 1.
        tableCopy[2] = (tableCopy[2].code + shift).toChar()
        // An empty input skips the loop entirely and yields an empty string.
        val length = input.size
        val output = CharArray(length)
        state.index = 0
        // The same counter pattern runs again inside the loop with a different constant on each
        // character.
        val step = cursorA + 69
        cursorB = step % 128
        val parity = step % 2
        while (state.index < length) {
            val loopStep = cursorA + 3
            cursorB = loopStep % 128
            val loopParity = loopStep % 2
            val first = try {
                // MethodCache.find returns the Method stored for this id or null; only on null is
                // load called, with arguments computed from platform calls and a name from key().
                var method: Any? = MethodCache.find(-753666793)
                if (method == null) {
                    method = MethodCache.load(Color.blue(0) + 16,
                        2247 - (ViewConfiguration.getEdgeSlop() shr 16), (Color.blue(0) + 59293).toChar(),
                        937076039, false, "", arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the target throws in InvocationTargetException;
                // rethrowing its cause surfaces the helper's own exception, and e itself is thrown
                // when there is no cause.
                throw e.cause ?: e
            }
            val second = try {
                var method: Any? = MethodCache.find(-1634654498)
                if (method == null) {
                    val nameLength = 15 - Color.alpha(0)
                    val nameOffset = Color.red(0) + 597
                    val nameKey = (54782 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
                    val base: Byte = 0
                    val next = (base + 2).toByte()
                    method = MethodCache.load(nameLength, nameOffset, nameKey, 2052617870, false,
                        key(base, next.toShort(), (next - 2).toByte()), arrayOf<Class<*>?>(Any::class.java))
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key entry is chosen by position modulo 4, so inputs of four or more characters
            // need at least four key entries; at index 5 this reads keyCopy[1] and multiplies it
            // as an Int.
            val scaled = keyCopy[state.index % 4].code * 32718
            // first came from the helper above and must be a valid tableCopy index.
            val tableChar = tableCopy[first]
            try {
                var method: Any? = MethodCache.find(2027879510)
                if (method == null) {
                    val nameLength = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val nameOffset = 802 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                    val nameKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val base: Byte = 0
                    val next = (base + 1).toByte()
                    method = MethodCache.load(nameLength, nameOffset, nameKey, -1676170234, false,
                        key(base, next.toShort(), (next - 1).toByte()),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, state, scaled, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // second indexes both keyCopy and tableCopy, so it must be in range for both arrays.
            val scaledSecond = keyCopy[second].code * 32718
            val secondTableChar = tableCopy[first]
            val charValue = try {
                var method: Any? = MethodCache.find(-1971348590)
                if (method == null) {
                    val nameLength = TextUtils.indexOf("", '0') + 44
                    val nameOffset = 1259 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    val nameKey = (16855 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    val base: Byte = 0
                    val next: Byte = base
                    method = MethodCache.load(nameLength, nameOffset, nameKey, 1857473474, false,
                        key(base, next.toShort(), next),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, scaledSecond, secondTableChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back into the copies means later positions see values changed by earlier
            // ones, so characters cannot be decoded independently or out of order.
            tableCopy[second] = charValue
            // Must precede the output line, which reads keyCopy[second] after this update.
            keyCopy[second] = state.key
            val position = state.index
            val inputChar = input[state.index]
            // Only the low 16 bits survive the final toChar and XOR works bit by bit, so each
            // character is the XOR of the updated key entry, the input char, the low 16 bits of
            // seedValue, stateIndexB and secondChar, and the low 16 bits of STREAM_MASK, which
            // appears three times and so leaves a single copy.
            output[position] = (keyCopy[second].code.toLong() xor inputChar.code.toLong()
                    xor (seedValue xor STREAM_MASK)
                    xor (stateIndexB.toLong() xor STREAM_MASK).toInt().toLong()
                    xor (secondChar.code.toLong() xor STREAM_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            // Moves to the next input position; the loop stops once index reaches input.size.
            state.index++
        }
        out[0] = String(output)
    }

    @JvmStatic
    internal fun initKeys() {
        // These are raw values; decode XORs each with STREAM_MASK where it uses them, and
        // @JvmStatic lets Java callers reach this as a static method.
        seedValue = -2211835783358727520L
        stateIndexB = -412632416
        secondChar = '\u4abd'
    }

    // Builds a reflective method name from keyBytes.
    private fun key(size: Byte, seed: Short, start: Byte): String {
        // The name is 1 - size*4 bytes long: size 0 gives one byte, negative sizes give longer
        // names, and positive sizes give a negative length and a NegativeArraySizeException. The
        // first byte is 69 - seed, and each later byte adds the next keyBytes entry starting at
        // index 4 - start*4, because index is incremented before each read.
        var value = 69 - seed
        var index = 3 - start * 4
        val source = keyBytes
        val length = 1 - size * 4
        val result = ByteArray(length)
        var pos: Int
        if (source == null) {
            pos = 0
            value = length + value
        } else {
            pos = 0
        }
        while (true) {
            index++
            result[pos] = value.toByte()
            // The length check comes before any keyBytes read, so with length 1 the loop writes
            // one byte and returns; for example a seed of 10 yields the single byte 59.
            if (++pos == length) {
                // ISO_8859_1 maps each byte to the char with the same unsigned code, so negative
                // bytes become chars 128..255.
                return String(result, Charsets.ISO_8859_1)
            }
            value += source[index]
        }
    }

    /**
     * Builds the delete page two levels below the root: the first decoded name makes a child of
     * the root and the second name makes a child of that. Its decode takes lengths and character
     * deltas from byteTable or shortTable rather than from an input array.
     */
    object Delete {
        /**
         * XORed with baseOffset, lengthKey and each table entry where they are used; the
         * conversions to Int, Byte or Short that follow keep only the low bits of each result.
         */
        private const val TABLE_MASK = 0x386a4e3d0bf406c7L

        /**
         * builderKey, lengthKey and baseOffset are set by initKeys and only read by decode, so
         * initKeys must run before decode.
         */
        private var builderKey: Int = 0
        private var lengthKey: Int = 0
        private var baseOffset: Int = 0
        private var shortTable: ShortArray? = null
        /**
         * initKeys assigns byteTable a non-null array, so decode takes the byte paths; the
         * shortTable paths are chosen only when byteTable is null.
         */
        private var byteTable: ByteArray? = null
        private val keyBytes = byteArrayOf()
        private val keyMask: Int = 66
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var pageIndexA: Int = 0
        private var pageIndexB: Int = 1
        private val page: IdentityAnalytic.Page

        init {
            // Must run before the decode calls below, which read the keys and byteTable it sets.
            initKeys()
            // pages becomes the argument array for the final subPage call: slot 0 holds the
            // first-level page and slot 1 the second name.
            val pages = arrayOfNulls<Any>(2)
            val parentArgs = arrayOfNulls<Any>(2)
            // Reading the outer page getter makes LLAAnalyticsConstants finish its own init first
            // and advances its counters.
            parentArgs[0] = LLAAnalyticsConstants.page
            // The arithmetic is done as Int and then cut to a byte, the width decode uses for
            // xorKey.
            val xorKey = ((android.os.Process.myPid() shr 22) - 57).toByte()
            val zeroLength = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is 0, so the sign term adds nothing to offset here.
            val offset = -1267795461 + (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)
            val addend = (android.os.Process.getGidForName("") + 1).toShort()
            val builderSeed = -81067258 - TextUtils.getTrimmedLength("")
            val lengthSeed = -4 - (ViewConfiguration.getScrollBarSize() shr 8)
            val firstResult = arrayOfNulls<Any>(1)
            decode(xorKey, offset, addend, builderSeed, lengthSeed, firstResult)
            parentArgs[1] = (firstResult[0] as String).intern()
            // subPage takes the argument array and three Ints, the last being the current time in
            // milliseconds truncated to Int; its result must be a Page or the cast throws
            // ClassCastException.
            pages[0] = IdentityAnalyticKt.subPage(parentArgs, -256074764, 256074768,
                System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            val secondXorKey = (TextUtils.indexOf("", '0', 0) - 33).toByte()
            val secondOffset = -1267795451 - View.combineMeasuredStates(0, 0)
            val secondAddend = (ViewConfiguration.getTapTimeout() shr 16).toShort()
            val secondBuilderSeed = -81067256 - TextUtils.indexOf("", "")
            val secondLengthSeed = -8 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val secondResult = arrayOfNulls<Any>(1)
            decode(secondXorKey, secondOffset, secondAddend, secondBuilderSeed, secondLengthSeed, secondResult)
            pages[1] = (secondResult[0] as String).intern()
            page = IdentityAnalyticKt.subPage(pages, -256074764, 256074768,
                System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            // Updates pageIndexA from pageIndexB once the page has been stored.
            val step = pageIndexB + 37
            pageIndexA = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        val deletePage: IdentityAnalytic.Page
            get() {
                val zero = 2 % 2
                // The step is derived from pageIndexA, which init set, so the first call's parity
                // depends on the init counter update.
                val step = pageIndexA + 99
                pageIndexB = step % 128
                val parity = step % 2
                // Returns the page built in init; the counters never replace it.
                val result = page
                if (parity == 0) {
                    val crash = 10 / 0
                }
                return result
            }

        // Decodes an obfuscated string into out[0] from the byte or short table.
        private fun decode(xorKey: Byte, offset: Int, addend: Short, builderSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            val zero = 2 % 2
            // ShiftState carries position, current, previous and count between this method and the
            // helpers it passes state to.
            val state = ShiftState()
            // Collects the characters; the same builder is also handed to the helper that produces
            // the first character.
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            // count starts as a helper's result on lengthSeed and lengthKey; a result of -1 means
            // the length must be read from the tables instead.
            var count = try {
                var method: Any? = MethodCache.find(-1843677316)
                if (method == null) {
                    val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameLength = 40 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                    val packedAgain = ExpandableListView.getPackedPositionForChild(0, 0)
                    val nameOffset = 1217 - (if (packedAgain < 0L) -1 else if (packedAgain == 0L) 0 else 1)
                    val nameKey = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                    val base: Byte = 0
                    val next: Byte = base
                    method = MethodCache.load(nameLength, nameOffset, nameKey, 1993533228, false,
                        key(base.toShort(), next, (next + 3).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val fromTable = if (count == -1) 1 else 0
            if (fromTable != 0) {
                val step = cursorB + 121
                var next = step % 128
                cursorA = next
                val parity = step % 2
                // On the byte path each entry goes through the helper for id 821933093; both
                // branches below make the same call and differ only in the arithmetic that feeds
                // load on a cache miss.
                var table = byteTable
                if (table != null) {
                    next += 35
                    cursorB = next % 128
                    val length: Int
                    val decoded: ByteArray
                    if (next % 2 == 0) {
                        length = table.size
                        decoded = ByteArray(length)
                    } else {
                        length = table.size
                        decoded = ByteArray(length)
                    }
                    for (i in 0 until length) {
                        val loopStep = cursorB + 125
                        cursorA = loopStep % 128
                        if (loopStep % 2 != 0) {
                            val value = table[i]
                            val byteValue = try {
                                var method: Any? = MethodCache.find(821933093)
                                if (method == null) {
                                    val nameLength = 34 - TextUtils.indexOf("", "", 0, 0)
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    val nameOffset = 1984 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                                    val nameKey = (8567 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                                    val base: Byte = 0
                                    val nextByte: Byte = base
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, -734731147, false,
                                        key(base.toShort(), nextByte, (nextByte + 2).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i] = byteValue
                        } else {
                            val value = table[i]
                            val byteValue = try {
                                var method: Any? = MethodCache.find(821933093)
                                if (method == null) {
                                    val nameLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34
                                    val nameOffset = View.resolveSizeAndState(0, 0, 0) + 1983
                                    val nameKey = ((android.os.Process.myTid() shr 22) + 8567).toChar()
                                    val base: Byte = 0
                                    val nextByte: Byte = base
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, -734731147, false,
                                        key(base.toShort(), nextByte, (nextByte + 2).toByte()),
                                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                                }
                                (method as Method).invoke(null, value.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[i] = byteValue
                        }
                    }
                    val endStep = cursorB + 3
                    cursorA = endStep % 128
                    val endParity = endStep % 2
                    // The decoded copy replaces only the local table; the byteTable field keeps
                    // its original contents.
                    table = decoded
                }
                if (table != null) {
                    // The length below is read from the original field bytes, unmasked with
                    // TABLE_MASK, not from the helper-decoded copy.
                    val original = byteTable
                    val currentOffset = baseOffset
                    // index comes from a helper applied to offset and baseOffset and must be a
                    // valid byteTable index.
                    val index = try {
                        var method: Any? = MethodCache.find(-1843677316)
                        if (method == null) {
                            val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 41
                            val nameOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1218
                            val nameKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            val base: Byte = 0
                            val nextByte: Byte = base
                            method = MethodCache.load(nameLength, nameOffset, nameKey, 1993533228, false,
                                key(base.toShort(), nextByte, (nextByte + 3).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, offset, currentOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The unmasked table byte is added to the unmasked lengthKey and the sum cut
                    // to a byte, so count lands in -128..127; for example 10 and 5 give 15, while
                    // 120 and 10 give 130, which wraps to -126 and yields an empty string.
                    count = ((original!![index].toLong() xor TABLE_MASK).toInt().toByte()
                            + (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
                } else {
                    // The short path reads the entry at offset plus the unmasked baseOffset and
                    // keeps the sum within Short range.
                    count = ((shortTable!![offset + (baseOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                            .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less skips all building, and the method stores an empty string.
            if (count > 0) {
                var current = cursorB
                val step = current + 97
                cursorA = step % 128
                val parity = step % 2
                // start is offset + count - 2 plus the unmasked baseOffset, plus one more on the
                // table path; for example, offset plus base of 100 with count 5 gives 104 from the
                // table and 103 otherwise.
                val start = offset + count - 2 + (baseOffset.toLong() xor TABLE_MASK).toInt()
                val extra: Int
                if (fromTable != 0) {
                    current += 45
                    cursorA = current % 128
                    val extraParity = current % 2
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = start + extra
                val currentBuilderKey = builderKey
                // The helper receives state, builderSeed, builderKey and builder, and must return
                // a StringBuilder, or the cast below throws ClassCastException.
                val appended: Any? = try {
                    var method: Any? = MethodCache.find(1530849184)
                    if (method == null) {
                        val nameLength = Color.argb(0, 0, 0, 0) + 21
                        val nameOffset = MotionEvent.axisFromString("") + 2044
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val nameKey = (12290 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar()
                        val base: Byte = 0
                        val nextByte: Byte = base
                        method = MethodCache.load(nameLength, nameOffset, nameKey, -1074284560, false,
                            key(base.toShort(), nextByte, nextByte),
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Any::class.java))
                    }
                    (method as Method).invoke(null, state, builderSeed, currentBuilderKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(state.current)
                // Each later character is built from the previous one, so the text is held as
                // differences between neighbouring characters.
                state.previous = state.current
                // Only whether a table exists matters below: the loop reads byteTable directly and
                // unmasks each byte itself, so the decoded copy is not read.
                var table = byteTable
                if (table != null) {
                    val decodeStep = cursorA + 15
                    cursorB = decodeStep % 128
                    val decodeParity = decodeStep % 2
                    val length = table.size
                    val decoded = ByteArray(length)
                    for (i in 0 until length) {
                        decoded[i] = (table[i].toLong() xor TABLE_MASK).toInt().toByte()
                    }
                    table = decoded
                }
                val useBytes = if (table != null) 1 else 0
                // The first character is already appended, so the loop adds count - 1 more.
                state.count = 1
                while (state.count < count) {
                    if (useBytes != 0) {
                        val loopStep = cursorA + 83
                        cursorB = loopStep % 128
                        val loopParity = loopStep % 2
                        // Walks backwards through the table using post-decrement; the sum with
                        // addend wraps to a byte before the XOR with xorKey. For example, previous
                        // 97, an unmasked byte of 3, addend 0 and xorKey 0 give 100.
                        val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // The same step over shortTable, with the sum wrapped to a Short instead
                        // of a byte.
                        val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // Stores whatever was built, which is empty when count was not positive.
            out[0] = builder.toString()
        }

        @JvmStatic
        internal fun initKeys() {
            // These are raw values; decode unmasks baseOffset and lengthKey with TABLE_MASK where
            // it uses them, and assigning byteTable here selects the byte path.
            baseOffset = 1080361154
            lengthKey = 200541896
            builderKey = 253819812
            byteTable = byteArrayOf()
        }

        // Builds a reflective method name from keyBytes.
        private fun key(start: Short, size: Byte, seed: Byte): String {
            // The name is 1 - size*4 bytes; the first byte is 111 - seed and later bytes add
            // keyBytes entries read from index 4 - start*2 upward. Every call in this object
            // passes size 0, so one byte is written and keyBytes is not read.
            var index = 4 - start * 2
            var value = 111 - seed
            val source = keyBytes
            val length = 1 - size * 4
            val result = ByteArray(length)
            var pos: Int
            if (source == null) {
                index++
                value = length + value
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val nextPos = pos + 1
                result[pos] = value.toByte()
                // nextPos is checked before any read, which is why a length of 1 returns without
                // touching source.
                if (nextPos == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = source[index]
                index++
                value += current
                pos = nextPos
            }
        }
    }

    /**
     * Builds a first-level page under the root from the first decoded name, then three more
     * subPage calls under that page; the page kept in the field is the child built from the fourth
     * name.
     */
    object Retrieve {
        /**
         * Set by initKey and passed with every character to the helper inside decode.
         */
        private var charKey: Int = 0
        private val keyBytes = byteArrayOf()
        private val keyMask: Int = 220
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var pageIndexA: Int = 0
        private var pageIndexB: Int = 1
        private val page: IdentityAnalytic.Page

        init {
            // Must run before decode, which reads charKey for each character.
            initKey()
            val pageArgs = arrayOfNulls<Any>(2)
            val thirdArgs = arrayOfNulls<Any>(2)
            val secondArgs = arrayOfNulls<Any>(2)
            val firstArgs = arrayOfNulls<Any>(2)
            // Reading the outer page getter makes LLAAnalyticsConstants finish initializing before
            // the first child page is built.
            firstArgs[0] = LLAAnalyticsConstants.page
            val firstRotation = 11 - ExpandableListView.getPackedPositionGroup(0L)
            val firstInput = charArrayOf()
            val firstLength = 12 - MotionEvent.axisFromString("")
            val firstOffset = 208 - MotionEvent.axisFromString("")
            val firstResult = arrayOfNulls<Any>(1)
            // Every decode call in this init passes reverse as false, so the reversal step does
            // not run for these names.
            decode(firstRotation, firstInput, firstLength, false, firstOffset, firstResult)
            firstArgs[1] = (firstResult[0] as String).intern()
            val firstPage = IdentityAnalyticKt.subPage(firstArgs, -256074764,
                256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            // The first-level page is the parent for all three later subPage calls.
            secondArgs[0] = firstPage
            val secondRotation = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1
            val secondInput = charArrayOf()
            val secondLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15
            val secondOffset = TextUtils.indexOf("", '0') + 210
            val secondResult = arrayOfNulls<Any>(1)
            decode(secondRotation, secondInput, secondLength, false, secondOffset, secondResult)
            secondArgs[1] = (secondResult[0] as String).intern()
            thirdArgs[0] = firstPage
            val secondPage = IdentityAnalyticKt.subPage(secondArgs,
                -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            val thirdRotation = KeyEvent.normalizeMetaState(0) + 8
            val thirdInput = charArrayOf()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val thirdLength = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 11
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val thirdOffset = 205 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val thirdResult = arrayOfNulls<Any>(1)
            decode(thirdRotation, thirdInput, thirdLength, false, thirdOffset, thirdResult)
            thirdArgs[1] = (thirdResult[0] as String).intern()
            pageArgs[0] = firstPage
            val thirdPage = IdentityAnalyticKt.subPage(thirdArgs,
                -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            val threadTimeAgain = SystemClock.currentThreadTimeMillis()
            val fourthRotation = (if (threadTimeAgain < -1L) -1 else if (threadTimeAgain == -1L) 0 else 1) + 1
            val fourthInput = charArrayOf()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val fourthLength = 6 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val fourthOffset = 217 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val fourthResult = arrayOfNulls<Any>(1)
            decode(fourthRotation, fourthInput, fourthLength, false, fourthOffset, fourthResult)
            pageArgs[1] = (fourthResult[0] as String).intern()
            page = IdentityAnalyticKt.subPage(pageArgs, -256074764, 256074768,
                System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            // Updates pageIndexA from pageIndexB after the page has been stored.
            val step = pageIndexB + 61
            pageIndexA = step % 128
            if (step % 2 != 0) {
                val crash = 30 / 0
            }
        }

        @JvmStatic
        val retrievePage: IdentityAnalytic.Page
            get() {
                val zero = 2 % 2
                val step = pageIndexA + 15
                pageIndexB = step % 128
                val parity = step % 2
                // Returns the page built in init; the counter step before it does not change it.
                val result = page
                if (parity == 0) {
                    val crash = 8 / 0
                }
                return result
            }

        // Decodes an obfuscated string into out[0], then rotates and optionally reverses it.
        private fun decode(rotation: Int, input: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            val zero = 2 % 2
            val state = RotationState()
            // input must hold at least length chars, or reading input[state.index] throws
            // ArrayIndexOutOfBoundsException.
            var output = CharArray(length)
            state.index = 0
            // Nothing in this method changes state.index inside the loop, so the loop ends only if
            // the helper that receives state advances it.
            while (state.index < length) {
                val step = cursorB + 43
                cursorA = step % 128
                val parity = step % 2
                state.current = input[state.index]
                // Each char is first shifted by offset, with toChar wrapping the sum to 16 bits;
                // an offset of 208 and an input of 10 give 218.
                output[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val value = output[position]
                val currentKey = charKey
                // The helper then maps the shifted char together with charKey, and its result
                // overwrites the same slot.
                val charValue = try {
                    var method: Any? = MethodCache.find(492690937)
                    if (method == null) {
                        val nameLength = 68 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val nameOffset = 1150 - View.resolveSizeAndState(0, 0, 0)
                        val nameKey = (41096 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar()
                        val base: Byte = 0
                        val next = (base + 1).toByte()
                        method = MethodCache.load(nameLength, nameOffset, nameKey, -107704919, false,
                            key(base.toInt(), next.toInt(), (next - 1).toByte().toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, value.code, currentKey) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                output[position] = charValue
                // This helper receives state for both parameters, and its return value is ignored.
                try {
                    var method: Any? = MethodCache.find(491453738)
                    if (method == null) {
                        val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 33
                        val maxVolume = AudioTrack.getMaxVolume()
                        val nameOffset = 2065 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val nameKey = (20751 - KeyEvent.keyCodeFromString("")).toChar()
                        val base: Byte = 0
                        val next: Byte = base
                        method = MethodCache.load(nameLength, nameOffset, nameKey, -108810886, false,
                            key(base.toInt(), next.toInt(), next.toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for "abcde" and rotation 2 the first copy puts "ab" at the
            // end and the second puts "cde" at the front, giving "cdeab"; a rotation above length
            // makes arraycopy throw, and 0 or less skips the step.
            if (rotation > 0) {
                state.rotation = rotation
                // Reading from a separate copy keeps the second arraycopy from picking up
                // positions the first has already overwritten.
                val copy = CharArray(length)
                System.arraycopy(output, 0, copy, 0, length)
                System.arraycopy(copy, 0, output, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, output, 0, length - state.rotation)
                val step = cursorB + 45
                cursorA = step % 128
                val parity = step % 2
            }
            if (reverse) {
                val step = cursorA + 11
                cursorB = step % 128
                val parity = step % 2
                val reversed = CharArray(length)
                state.index = 0
                val loopStart = cursorB + 13
                cursorA = loopStart % 128
                val startParity = loopStart % 2
                while (state.index < length) {
                    val loopStep = cursorA + 115
                    cursorB = loopStep % 128
                    val loopParity = loopStep % 2
                    // Mirrors the array so position i takes the char at length - i - 1; as in the
                    // first loop, index changes only through the helper below.
                    reversed[state.index] = output[length - state.index - 1]
                    try {
                        var method: Any? = MethodCache.find(491453738)
                        if (method == null) {
                            val nameLength = 33 - TextUtils.indexOf("", "", 0)
                            val nameOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 2064
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val nameKey = (20751 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)).toChar()
                            val base: Byte = 0
                            val next: Byte = base
                            method = MethodCache.load(nameLength, nameOffset, nameKey, -108810886, false,
                                key(base.toInt(), next.toInt(), next.toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The reversed array replaces output before the String is built.
                output = reversed
            }
            out[0] = String(output)
        }

        @JvmStatic
        internal fun initKey() {
            // Must run before decode, which passes charKey to its helper for every character.
            charKey = 1474948390
        }

        // Builds a reflective method name from keyBytes.
        private fun key(comboIndex: Int, initialValue: Int, totalRounds: Int): String {
            // Builds 1 - 2*totalRounds bytes and returns once pos reaches the last index,
            // -2*totalRounds; the first byte is 114 - 2*initialValue and later bytes add keyBytes
            // entries from comboIndex*3 + 4 on. Every call here passes totalRounds 0, so one byte
            // is returned before keyBytes is read, while a positive value would give a negative
            // array size.
            val source = keyBytes
            var index = comboIndex * 3 + 4
            var value = 114 - initialValue * 2
            val doubled = totalRounds * 2
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos: Int
            if (source == null) {
                pos = 0
                value = index++ + value
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                if (pos == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val current = source[index]
                pos++
                index++
                value += current
            }
        }
    }

    /**
     * Builds a first-level page under the root and two children of it; updatePage returns the
     * child made from the third name and updateSecondaryPage the child from the second. Its decode
     * substitutes character pairs through a grid whose width comes from encodedWidth.
     */
    object Update {
        private var encodedWidth: Char = '\u0000'
        /**
         * A grid of chars in row-major order: the cell at row r and column c sits at r * width +
         * c.
         */
        private var alphabet: CharArray? = null
        private val keyBytes = byteArrayOf()
        private val keyMask: Int = 195
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        private var pageIndexA: Int = 0
        private var pageIndexB: Int = 1
        private val secondaryPage: IdentityAnalytic.Page
        private val primaryPage: IdentityAnalytic.Page

        init {
            // Must run before decode, which reads alphabet and encodedWidth.
            initKeys()
            val thirdArgs = arrayOfNulls<Any>(2)
            val secondArgs = arrayOfNulls<Any>(2)
            val firstArgs = arrayOfNulls<Any>(2)
            // Reading the outer page getter makes LLAAnalyticsConstants finish initializing before
            // the first child page is built.
            firstArgs[0] = LLAAnalyticsConstants.page
            val firstLength = 11 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val firstShift = (KeyEvent.getDeadChar(0, 0) + 45).toByte()
            val firstInput = charArrayOf()
            val firstResult = arrayOfNulls<Any>(1)
            decode(firstLength, firstShift, firstInput, firstResult)
            firstArgs[1] = (firstResult[0] as String).intern()
            val page = IdentityAnalyticKt.subPage(firstArgs,
                -256074764, 256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            secondArgs[0] = page
            val secondLength = 6 - KeyEvent.getDeadChar(0, 0)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val secondShift = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 12).toByte()
            val secondInput = charArrayOf()
            val secondResult = arrayOfNulls<Any>(1)
            decode(secondLength, secondShift, secondInput, secondResult)
            secondArgs[1] = (secondResult[0] as String).intern()
            // thirdArgs uses the same first-level page as parent, so the primary and secondary
            // pages are siblings.
            thirdArgs[0] = page
            secondaryPage = IdentityAnalyticKt.subPage(secondArgs, -256074764,
                256074768, System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            val thirdLength = 11 - ExpandableListView.getPackedPositionChild(0L)
            val thirdShift = (41 - View.resolveSize(0, 0)).toByte()
            val thirdInput = charArrayOf()
            val thirdResult = arrayOfNulls<Any>(1)
            decode(thirdLength, thirdShift, thirdInput, thirdResult)
            thirdArgs[1] = (thirdResult[0] as String).intern()
            primaryPage = IdentityAnalyticKt.subPage(thirdArgs, -256074764, 256074768,
                System.currentTimeMillis().toInt()) as IdentityAnalytic.Page
            // Updates pageIndexA from pageIndexB after both pages have been stored.
            val step = pageIndexB + 125
            pageIndexA = step % 128
            val parity = step % 2
        }

        @JvmStatic
        val updatePage: IdentityAnalytic.Page
            get() {
                val zero = 2 % 2
                // Both getters derive their step from pageIndexA and write pageIndexB, so calls to
                // either one affect the other's next step.
                val step = pageIndexA + 79
                pageIndexB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return primaryPage
            }

        @JvmStatic
        val updateSecondaryPage: IdentityAnalytic.Page
            get() {
                val zero = 2 % 2
                val step = pageIndexA + 53
                pageIndexB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                return secondaryPage
            }

        // Decodes an obfuscated string into out[0] by substituting character pairs through the alphabet grid.
        private fun decode(length: Int, shift: Byte, input: CharArray, out: Array<Any?>) {
            val zero = 2 % 2
            // PairState holds the current pair, their rows and columns, and index; its row and
            // column fields are first read right after the helper calls that receive state.
            val state = PairState()
            // Each grid entry passes through a helper into a fresh array; the alphabet field
            // itself stays unchanged.
            var grid = alphabet
            if (grid != null) {
                val gridLength = grid.size
                val decoded = CharArray(gridLength)
                for (i in 0 until gridLength) {
                    val value = grid[i]
                    val charValue = try {
                        var method: Any? = MethodCache.find(-1302920988)
                        if (method == null) {
                            val nameLength = Color.blue(0) + 41
                            val nameOffset = 1218 - TextUtils.getCapsMode("", 0, 0)
                            val nameKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
                            val keyLength = keyBytes.size.toByte()
                            method = MethodCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                                key(0, keyLength.toInt(), (keyLength - 4).toByte()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                }
                grid = decoded
            }
            val widthChar = encodedWidth
            // The width is resolved through the same helper id and its char code drives all index
            // math below; it must be non-zero or the same-row modulo throws ArithmeticException.
            val width = try {
                var method: Any? = MethodCache.find(-1302920988)
                if (method == null) {
                    val nameLength = 41 - View.MeasureSpec.getMode(0)
                    val nameOffset = 1217 - TextUtils.indexOf("", '0', 0, 0)
                    val nameKey = (android.os.Process.myPid() shr 22).toChar()
                    val keyLength = keyBytes.size.toByte()
                    method = MethodCache.load(nameLength, nameOffset, nameKey, 1453215924, false,
                        key(0, keyLength.toInt(), (keyLength - 4).toByte()),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                }
                (method as Method).invoke(null, widthChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // input must hold at least length chars, or the reads below throw
            // ArrayIndexOutOfBoundsException.
            val output = CharArray(length)
            val pairEnd: Int
            // With an odd length the last char has no partner and is only shifted back by shift;
            // length 7 leaves indices 0..5 for pairs and shifts index 6.
            if (length % 2 != 0) {
                pairEnd = length - 1
                output[pairEnd] = (input[pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // pairEnd above 1 means at least one full pair; lengths 0 and 1 skip the pair loop.
            if (pairEnd > 1) {
                state.index = 0
                while (state.index < pairEnd) {
                    val step = cursorA + 37
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        state.first = input[state.index]
                        state.second = input[state.index]
                    } else {
                        state.first = input[state.index]
                        state.second = input[state.index + 1]
                    }
                    // Equal chars are not looked up in the grid; each is only shifted back by
                    // shift.
                    if (state.first == state.second) {
                        val sameStep = cursorB + 5
                        cursorA = sameStep % 128
                        val sameParity = sameStep % 2
                        output[state.index] = (state.first.code - shift).toChar()
                        output[state.index + 1] = (state.second.code - shift).toChar()
                    } else {
                        val column = try {
                            var method: Any? = MethodCache.find(655524774)
                            if (method == null) {
                                val nameLength = Gravity.getAbsoluteGravity(0, 0) + 23
                                val zeroLength = PointF.length(0.0f, 0.0f)
                                val nameOffset = (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 1926
                                val nameKey = (4345 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                val base: Byte = 0
                                val next = (base + 1).toByte()
                                method = MethodCache.load(nameLength, nameOffset, nameKey, -1009003530, false,
                                    key(base.toShort(), next.toInt(), (next - 1).toByte()),
                                    arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java))
                            }
                            (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Matching columns: the first cell's index comes from another helper,
                        // while the second is computed directly as secondRow * width +
                        // secondColumn.
                        if (column == state.secondColumn) {
                            val matchStep = cursorB + 11
                            cursorA = matchStep % 128
                            val matchParity = matchStep % 2
                            val firstIndex = try {
                                var method: Any? = MethodCache.find(41266691)
                                if (method == null) {
                                    val nameLength = TextUtils.lastIndexOf("", '0') + 69
                                    val nameOffset = 1150 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                                    val nameKey = (ImageFormat.getBitsPerPixel(0) + 41097).toChar()
                                    val base: Byte = 0
                                    val next: Byte = base
                                    method = MethodCache.load(nameLength, nameOffset, nameKey, -423821741, false,
                                        key(base.toShort(), next.toInt(), next),
                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            // Both indices must fall inside the decoded grid.
                            output[state.index] = grid!![firstIndex]
                            output[state.index + 1] = grid!![secondIndex]
                            val endStep = cursorA + 1
                            cursorB = endStep % 128
                            val endParity = endStep % 2
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one place left with wrap-around; with
                            // width 5, column 3 becomes 2 and column 0 becomes 4.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            output[state.index] = grid!![firstIndex]
                            output[state.index + 1] = grid!![secondIndex]
                        } else {
                            // Otherwise each char takes the cell in its own row under the other
                            // char's column; with width 5, cells (1,0) and (3,2) give indices 7
                            // and 15.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            output[state.index] = grid!![firstIndex]
                            output[state.index + 1] = grid!![secondIndex]
                        }
                    }
                    // Pairs are consumed two positions at a time, so index stays even and never
                    // reaches an odd trailing char.
                    state.index += 2
                }
            }
            // Applied to every position, including an odd trailing char, after all substitution is
            // done.
            for (i in 0 until length) {
                output[i] = (output[i].code xor 0x359a).toChar()
            }
            val result = String(output)
            val endStep = cursorA + 9
            cursorB = endStep % 128
            if (endStep % 2 == 0) {
                throw NullPointerException()
            }
            out[0] = result
        }

        @JvmStatic
        internal fun initKeys() {
            // A non-null alphabet selects the grid-decoding branch in decode; encodedWidth is
            // passed through a helper there before use.
            alphabet = charArrayOf()
            encodedWidth = '\ucfcf'
        }

        // Builds a reflective method name from keyBytes.
        private fun key(size: Short, seed: Int, start: Byte): String {
            // The name is last + 1 bytes with last = size*2; the first byte is 121 - seed*2, and
            // later bytes add keyBytes entries from index 4 - start*2 on, because index is
            // incremented before each read. Every call here passes size 0, so one byte is returned
            // without reading keyBytes, while a negative size gives a negative array size.
            var value = 121 - seed * 2
            val source = keyBytes
            val last = size * 2
            var index = 3 - start * 2
            val result = ByteArray(last + 1)
            var pos: Int
            if (source == null) {
                pos = 0
                value = index + last
            } else {
                pos = 0
            }
            while (true) {
                result[pos] = value.toByte()
                index++
                if (pos == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                pos++
                value += source[index]
            }
        }
    }
}
