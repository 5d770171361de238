/*
 * Routes a challenge request to its dialog. handle hands the instance and a ChallengeDependencies
 * to dispatch. For a ChallengeIdHolder, it asks the dependencies' graph provider for the
 * ChallengeIdGraph of the held id and passes that graph's challengeComponent to
 * ChallengeDialogHandler.handle; for ByteStringDecoder it returns without a lookup. Both subtypes
 * build their toString text at run time with decode routines that resolve helper methods
 * reflectively and combine character or byte tables with keys kept in companion or object fields.
 * Static counter and seed pairs are shared by all calls in each scope, and the parity of several
 * of them decides whether a call continues or throws.
 */
package com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.analytics.CharAppender
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Either a [ChallengeIdHolder] for a known challenge id or the [ByteStringDecoder] placeholder.
 */
internal sealed class StringDecoder {

    /**
     * Puts this instance and dependencies into the argument array; the three Int arguments are not
     * read, since dispatch forwards only the array to dispatchImpl.
     */
    fun handle(dependencies: ChallengeDependencies) {
        dispatch(arrayOf<Any?>(this, dependencies), -941969882, 941969882, System.identityHashCode(this))
    }

    companion object {
        /**
         * Shared by every dispatch in the process. Each step writes one of the pair from the other
         * plus a constant, mod 128, so parity checks depend on how many dispatches ran before.
         */
        private var dispatchCounter = 0
        private var dispatchSeed = 1

        /**
         * Expects args[0] to be a StringDecoder and args[1] a ChallengeDependencies; any other
         * type fails with ClassCastException. Every path that does not throw returns null.
         */
        private fun dispatchImpl(args: Array<Any?>): Any? {
            val decoder = args[0] as StringDecoder
            val dependencies = args[1] as ChallengeDependencies
            val seed = dispatchSeed
            val low = seed and 0x77
            val mixed = (seed xor 0x77) or low
            // step equals seed + 0x77 written with bit operations: the xor gives the carry-free
            // sum and the shifted and adds the carries. On the first call seed is 1, so step is
            // 120 and dispatchCounter becomes 120.
            val step = (low xor mixed) + ((mixed and low) shl 1)
            dispatchCounter = step % 128
            // Split over the sealed hierarchy: anything that is neither a ChallengeIdHolder nor
            // the ByteStringDecoder object throws NoWhenBranchMatchedException.
            if (decoder !is ChallengeIdHolder) {
                if (decoder != ByteStringDecoder) {
                    throw NoWhenBranchMatchedException()
                }
                val current = dispatchSeed
                val masked = current and 0x25
                // next equals current + 0x25. With the initial seed 1 it is 38, which is stored
                // before returning null with no graph lookup.
                val next = (((current xor 0x25) or masked) shl 1) - ((current or 0x25) and masked.inv())
                dispatchCounter = next % 128
                return null
            }
            val counter = dispatchCounter
            // check equals counter + 0x58 - 1, since (a and b) + (a or b) is a + b. From a counter
            // of 120 this gives 207, dispatchSeed becomes 79, and the odd result skips the branch
            // below.
            val check = (counter and 0x58) + (counter or 0x58) - 1
            dispatchSeed = check % 128
            // On an even check, the provider and id are read and a NullPointerException is thrown
            // before any graph is looked up.
            if (check % 2 == 0) {
                dependencies.graphProvider()
                decoder.challengeId
                throw NullPointerException()
            }
            // graphProvider yields a function from challenge id to ChallengeIdGraph, invoked once
            // below with this holder's id.
            val provider: (String) -> ChallengeIdGraph = dependencies.graphProvider()
            val challengeId = decoder.challengeId
            val afterLookup = dispatchCounter
            val lookupMask = afterLookup and 0xb
            // lookupStep equals afterLookup + 0xb; from 120 it is 131, leaving dispatchSeed at 3.
            val lookupStep = ((afterLookup or 0xb) and lookupMask.inv()) + (lookupMask shl 1)
            dispatchSeed = lookupStep % 128
            // The id is used only here: the graph's challengeComponent is what the dialog handler
            // receives.
            val component = provider(challengeId).challengeComponent()
            val afterInvoke = dispatchCounter
            val invokeSum = (afterInvoke and 0x1a) + (afterInvoke or 0x1a)
            // invokeSum is afterInvoke + 0x1a, and adding its inverse to its double gives one
            // less, so invokeStep is afterInvoke + 0x19. From 120 that is 145, and dispatchSeed
            // becomes 17.
            val invokeStep = invokeSum.inv() + (invokeSum shl 1)
            dispatchSeed = invokeStep % 128
            // The component is the only element of the argument array; the trailing Int values are
            // two constants and the truncated current time.
            ChallengeDialogHandler.handle(arrayOf<Any?>(component), 646338268, -646338266, System.currentTimeMillis().toInt())
            val last = dispatchSeed
            val flipped = (last.inv() and 0x15) or (last and 0x15.inv())
            // finalStep equals last + 0x15: the doubled or minus the xor is the sum, and
            // subtracting (-flipped).inv() plus one removes exactly flipped. From 17 it is 38,
            // which is even, so null is returned; an odd value throws after the dialog handler has
            // already run.
            val finalStep = ((((last xor 0x15) or (last and 0x15)) shl 1) - (-flipped).inv()) - 1
            dispatchCounter = finalStep % 128
            if (finalStep % 2 != 0) {
                throw NullPointerException()
            }
            return null
        }

        /**
         * Entry point used by handle; key, check and salt are accepted but not read.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any? = dispatchImpl(args)
    }

    /** Holds the id of a challenge. */
    class ChallengeIdHolder(private val id: String) : StringDecoder() {

        /**
         * Returns id only when branchSeed is odd: then seed + 19 and seed + 9 are both even. With
         * the initial seed 1, first is 20 and second is 10. An even seed makes first odd and
         * throws ArithmeticException. Only branchCounter is written here, so repeated reads give
         * the same outcome until equals rewrites branchSeed.
         */
        val challengeId: String
            get() {
                val seed = branchSeed
                val first = seed + 19
                branchCounter = first % 128
                val parity = first % 2
                val value = id
                if (parity != 0) {
                    throw ArithmeticException("/ by zero")
                }
                val second = seed + 9
                branchCounter = second % 128
                if (second % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                return value
            }

        /**
         * Builds the text from a decoded prefix, then id, then ')', joined by
         * CharAppender.appendAll, whose result is cast to String.
         */
        override fun toString(): String {
            val parts = arrayOfNulls<Any>(3)
            // For long-press timeouts below 65536 ms the shift yields 0, so prefixLength is 31.
            // The zero-length vector compares equal to 0, so offset is 93.
            val prefixLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 31
            val zeroLength = PointF.length(0.0f, 0.0f)
            val offset = (93 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)).toByte()
            val encoded = charArrayOf()
            val decoded = arrayOfNulls<Any>(1)
            decode(prefixLength, offset, encoded, decoded)
            // intern makes equal prefixes from separate calls share one String instance.
            val prefix = (decoded[0] as String).intern()
            parts[0] = StringBuilder(prefix)
            parts[1] = id
            parts[2] = ')'
            val result = CharAppender.appendAll(parts, -1691920905, 1691920905, System.currentTimeMillis().toInt()) as String
            // Only branchCounter is written, so this does not change later challengeId or equals
            // outcomes.
            val step = branchSeed + 95
            branchCounter = step % 128
            return result
        }

        /**
         * Consistent with equals, which compares only id, because the value is id.hashCode(); the
         * counter writes do not affect it.
         */
        override fun hashCode(): Int {
            val first = branchSeed + 27
            branchCounter = first % 128
            val hash = id.hashCode()
            val second = branchSeed + 89
            branchCounter = second % 128
            return hash
        }

        /**
         * Compares by identity, then type, then id. With branchSeed 1, step is 112 and even, so
         * the comparison proceeds; an even branchSeed makes step odd and throws first. A
         * non-holder argument sets branchSeed to (112 + 39) % 128 = 23, which is odd, so later
         * challengeId and equals calls still continue.
         */
        override fun equals(other: Any?): Boolean {
            val step = branchSeed + 111
            var counter = step % 128
            branchCounter = counter
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            if (other !is ChallengeIdHolder) {
                counter += 39
                branchSeed = counter % 128
                return false
            }
            return id == other.id
        }

        companion object {
            /**
             * lookupTable is the byte source methodName reads to build helper names; cipherTable
             * and cipherKey are the table and width that decode passes through a helper before
             * use.
             */
            private val lookupTable: ByteArray? = byteArrayOf()
            private val decoderSeed = 168
            /**
             * decodeCounter and decodeSeed only advance during decode and never steer it.
             * branchCounter and branchSeed are shared by challengeId, toString, hashCode and
             * equals.
             */
            private var decodeCounter = 0
            private var decodeSeed = 1
            private var branchCounter = 0
            private var branchSeed = 1
            private var cipherTable: CharArray? = charArrayOf()
            private var cipherKey = '\ucfcf'

            // Decodes [length] chars of [source] pairwise through the cipher table, then xors each with a fixed mask.
            private fun decode(length: Int, offset: Byte, source: CharArray, out: Array<Any?>) {
                // Holds the current pair, the loop index and the row and column values. The code
                // below reads the row and column fields after the helper calls without setting
                // them itself.
                val state = ICustomTabsService()
                var table = cipherTable
                // A null cipherTable skips this step and leaves table null; decoding any pair of
                // differing chars then requires a non-null table because of table!!.
                if (table != null) {
                    val decodedTable = CharArray(table.size)
                    for (index in table.indices) {
                        val encoded = table[index]
                        // Each table char goes through a reflectively resolved helper. The numeric
                        // id lookup is tried first, and only a null result leads to resolving a
                        // method by a computed name with one int parameter.
                        val decoded = try {
                            val params = arrayOf<Any?>(encoded.code)
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                            if (method == null) {
                                // These platform calls return fixed results for these arguments
                                // (an empty string's index and trimmed length), so nameLength and
                                // nameOffset are constants; nameKey depends only on the sign of
                                // elapsed time.
                                val nameLength = 41 - TextUtils.indexOf("", "", 0)
                                val nameOffset = 1218 - TextUtils.getTrimmedLength("")
                                val nanos = SystemClock.elapsedRealtimeNanos()
                                val nameKey = (1 - (if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1)).toChar()
                                val base = lookupTable!!.size.toByte()
                                val width = (base - 4).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                                        methodName(base.toInt(), width.toInt(), (width - 1).toByte().toInt()),
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *params) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps a thrown exception in InvocationTargetException,
                            // so rethrowing the cause surfaces the helper's own exception; an
                            // exception with no cause is rethrown as is.
                            throw e.cause ?: e
                        }
                        decodedTable[index] = decoded
                    }
                    table = decodedTable
                }
                // The key goes through the same helper as the table chars. Its code acts as the
                // row width, so every table index below is row * key + column.
                val encodedKey = cipherKey
                val key = try {
                    val params = arrayOf<Any?>(encodedKey.code)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val nameLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 41
                        val nameOffset = 1218 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val nameKey = (1 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)).toChar()
                        val base = lookupTable!!.size.toByte()
                        val width = (base - 4).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1453215924, false,
                                methodName(base.toInt(), width.toInt(), (width - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Int::class.java))
                    }
                    (method as Method).invoke(null, *params) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val result = CharArray(length)
                val end: Int
                // For an odd length, the last char has no partner and is only shifted down by
                // offset. For example, length 31 leaves index 30 on its own, and the pairs cover
                // indices 0 to 29.
                if (length % 2 != 0) {
                    end = length - 1
                    result[end] = (source[end].code - offset).toChar()
                    val step = decodeCounter + 115
                    decodeSeed = step % 128
                } else {
                    end = length
                }
                if (end > 1) {
                    val first = decodeSeed + 65
                    decodeCounter = first % 128
                    state.ICustomTabsCallbackStub = 0
                    val second = decodeSeed + 83
                    decodeCounter = second % 128
                    // Walks the source two chars at a time, keeping the index in
                    // state.ICustomTabsCallbackStub so the helpers see the current position.
                    while (state.ICustomTabsCallbackStub < end) {
                        val step = decodeCounter + 79
                        decodeSeed = step % 128
                        state.CoroutineDebuggingKt = source[state.ICustomTabsCallbackStub]
                        state.ICustomTabsCallback = source[state.ICustomTabsCallbackStub + 1]
                        // A pair of identical chars skips the table; both are shifted down by
                        // offset.
                        if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                            result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - offset).toChar()
                            result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - offset).toChar()
                        } else {
                            // This helper's result is compared with state.ICustomTabsService to
                            // choose which of the three index rules below maps the pair back into
                            // the table.
                            val position = try {
                                val params = arrayOf<Any?>(state, state, key.code, state, state, key.code,
                                        state, state, key.code, state, state, key.code, state)
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                                if (method == null) {
                                    val nameLength = ExpandableListView.getPackedPositionGroup(0L) + 23
                                    val nameOffset = 1926 - Color.argb(0, 0, 0, 0)
                                    val nameKey = (KeyEvent.normalizeMetaState(0) + 4345).toChar()
                                    val base: Byte = 1
                                    val width = (base - 1).toByte()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1009003530, false,
                                            methodName(base.toInt(), width.toInt(), (width - 1).toByte().toInt()),
                                            arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                                    Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                                    Any::class.java, Any::class.java, Int::class.java, Any::class.java))
                                }
                                (method as Method).invoke(null, *params) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (position == state.ICustomTabsService) {
                                // In this case a second helper supplies the first index, while the
                                // second index is the second row times key plus
                                // state.ICustomTabsService.
                                val firstIndex = try {
                                    val params = arrayOf<Any?>(state, state, key.code, key.code, state, state,
                                            key.code, key.code, state, key.code, state)
                                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                    if (method == null) {
                                        val nameLength = ((Process.getThreadPriority(0) + 20) shr 6) + 68
                                        val nameOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1150
                                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                        val nameKey = (41096 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
                                        val base: Byte = 0
                                        val width = base
                                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -423821741, false,
                                                methodName(base.toInt(), width.toInt(), (width - 1).toByte().toInt()),
                                                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                                        Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                                                        Int::class.java, Any::class.java))
                                    }
                                    (method as Method).invoke(null, *params) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                                result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                                val matched = decodeSeed + 69
                                decodeCounter = matched % 128
                            } else if (state.a == state.ArtificialStackFrames) {
                                state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
                                state.ICustomTabsService = (state.ICustomTabsService + key.code - 1) % key.code
                                val firstIndex = state.a * key.code + state.ICustomTabsCallbackStubProxy
                                val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
                                result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            } else {
                                val firstIndex = state.a * key.code + state.ICustomTabsService
                                val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsCallbackStubProxy
                                result[state.ICustomTabsCallbackStub] = table!![firstIndex]
                                result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
                            }
                        }
                        state.ICustomTabsCallbackStub += 2
                    }
                }
                // The final mask applies to every char, including the unpaired last one and
                // identical pairs.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                // The caller reads the result from out[0].
                out[0] = String(result)
            }

            /**
             * Produces an ISO-8859-1 string of 1 - 2 * second bytes. The first byte is 121 - 2 *
             * first, and each later byte adds the next lookupTable entry, reading from index third
             * + 5 onward. For example, second = -2 gives 5 bytes that use four successive table
             * entries.
             */
            private fun methodName(first: Int, second: Int, third: Int): String {
                var index = third + 4
                val source = lookupTable
                val doubled = second * 2
                var value = 121 - first * 2
                val bytes = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position: Int
                if (source == null) {
                    position = 0
                    value = last + value
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    index++
                    if (position == last) {
                        return String(bytes, Charsets.ISO_8859_1)
                    }
                    position++
                    value += source!![index]
                }
            }
        }
    }

    /** Placeholder used when no challenge id is known. */
    object ByteStringDecoder : StringDecoder() {
        /**
         * All three keys are set once by initKeys. Wherever maskKey and offsetKey enter count or
         * index arithmetic, they are first xored with the fixed long mask; the helpers receive
         * them raw. No code in this object assigns shortTable.
         */
        private var appendKey = 0
        private var maskKey = 0
        private var offsetKey = 0
        private var shortTable: ShortArray? = null
        private var byteTable: ByteArray? = null
        private val lookupTable: ByteArray? = byteArrayOf()
        private val decoderSeed = 163
        private var decodeCounter = 0
        private var decodeSeed = 1
        private var branchCounter = 0
        private var branchSeed = 1

        /**
         * initKeys runs when the object is first accessed, before any decode. With branchSeed 1
         * the step is 78 and even, so initialization completes and branchCounter is left at 78.
         */
        init {
            initKeys()
            val step = branchSeed + 77
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        // Rebuilds a string by walking the byte or short table backwards and chaining each char onto the previous one.
        private fun decode(mask: Byte, start: Int, shift: Short, extra: Int, seed: Int, out: Array<Any?>) {
            // Carries the previous char, the current char, the loop counter and the backward read
            // position between loop steps and the append helper.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val currentMask = maskKey
            // The first count comes from a helper given seed and the raw maskKey. A result of -1
            // means the count is read from the tables instead; any other value is used directly.
            var count = try {
                val params = arrayOf<Any?>(seed, currentMask)
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val cpuTime = Process.getElapsedCpuTime()
                    val nameLength = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 40
                    val nameOffset = 1217 - TextUtils.indexOf("", '0', 0, 0)
                    val nameKey = KeyEvent.normalizeMetaState(0).toChar()
                    val base: Byte = -1
                    val width = (base + 4).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228, false,
                            methodName(base, width.toInt(), (width - 3).toByte().toShort()),
                            arrayOf<Class<*>>(Int::class.java, Int::class.java))
                }
                (method as Method).invoke(null, *params) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // flag is 1 only when count is -1, and it is added to the starting read position
            // below.
            val flag = if (count == -1) 1 else 0
            if ((flag xor 1) == 0) {
                // Each byteTable entry passes through a helper only to fill a local copy, whose
                // nullness decides between the byte and short sources; the count itself is read
                // from byteTable.
                var table = byteTable
                if (table != null) {
                    val decodedTable = ByteArray(table.size)
                    for (index in table.indices) {
                        val step = decodeSeed + 63
                        decodeCounter = step % 128
                        val encoded = table[index]
                        val decoded = try {
                            val params = arrayOf<Any?>(encoded.toInt())
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val nameLength = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 33
                                val nameOffset = 1982 - TextUtils.indexOf("", '0')
                                val nameKey = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 8567).toChar()
                                val base: Byte = -1
                                val width = (base + 3).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -734731147, false,
                                        methodName(base, width.toInt(), (width - 2).toByte().toShort()),
                                        arrayOf<Class<*>>(Int::class.java))
                            }
                            (method as Method).invoke(null, *params) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decodedTable[index] = decoded
                    }
                    table = decodedTable
                }
                if (table != null) {
                    val source = byteTable
                    val currentOffset = offsetKey
                    val position = try {
                        val params = arrayOf<Any?>(start, currentOffset)
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val nameLength = 41 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                            val nameOffset = TextUtils.indexOf("", '0') + 1219
                            val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                            val base: Byte = -1
                            val width = (base + 4).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, 1993533228, false,
                                    methodName(base, width.toInt(), (width - 3).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java))
                        }
                        (method as Method).invoke(null, *params) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is the entry at position, unmasked with the fixed long constant
                    // and truncated to a byte, plus the unmasked maskKey, truncated again, so it
                    // lies between -128 and 127.
                    count = ((source!![position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (maskKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // With no byte table, the count comes from shortTable at start plus the
                    // unmasked offsetKey, with the same unmasking and a short truncation, so it
                    // lies between -32768 and 32767.
                    count = ((shortTable!![start + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (maskKey.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A count of zero or less leaves the builder empty, so the decoded text is the empty
            // string.
            if (count > 0) {
                // Reading starts count - 2 slots past start, adjusted by the unmasked offsetKey
                // and flag, and moves back one slot per char. For start s, count 4, flag 0 and an
                // unmasked offset of 0, the loop reads s + 2, then s + 1, then s.
                parcel.ArtificialStackFrames = start + count - 2 + (offsetKey.toLong() xor 0x386a4e3d0bf406c7L).toInt() + flag
                val currentAppendKey = appendKey
                // The append helper gets the parcel, extra, appendKey and the builder and returns
                // a StringBuilder. The char then appended from the parcel is the first char and
                // becomes the previous char.
                val appended = try {
                    val params = arrayOf<Any?>(parcel, extra, currentAppendKey, builder)
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val realtime = SystemClock.elapsedRealtime()
                        val nameLength = 22 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
                        val nameOffset = TextUtils.indexOf("", "", 0, 0) + 2043
                        val nameKey = (12290 - View.MeasureSpec.getSize(0)).toChar()
                        val base: Byte = -1
                        val width = (base + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(nameLength, nameOffset, nameKey, -1074284560, false,
                                methodName(base, width.toInt(), width.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *params)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub
                // This xor copy is used only for its nullness; the loop reads byteTable directly
                // and unmasks each entry itself.
                var table = byteTable
                if (table != null) {
                    val step = decodeCounter + 9
                    decodeSeed = step % 128
                    val decodedTable = ByteArray(table.size)
                    for (index in table.indices) {
                        decodedTable[index] = (table[index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    table = decodedTable
                }
                // When a byte table exists, the parity of decodeSeed + 117 picks the source: even
                // reads byteTable and odd reads shortTable. Without a byte table, the short table
                // is always used.
                val useBytes: Int
                if (table != null) {
                    val step = decodeSeed + 117
                    decodeCounter = step % 128
                    useBytes = if (step % 2 == 0) 1 else 0
                } else {
                    useBytes = 0
                }
                parcel.ICustomTabsCallback = 1
                // Each further char is the previous char's code plus (value + shift) xored with
                // mask, truncated to a char. The loop adds count - 1 chars, so together with the
                // first char the text has count chars.
                while (parcel.ICustomTabsCallback < count) {
                    if ((useBytes xor 1) != 1) {
                        val value = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub = (parcel.a.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // Set whenever decode returns; it is empty when count is zero or less.
            out[0] = builder.toString()
        }

        /**
         * Sets the three keys and an empty byteTable; only the object's init calls it.
         */
        private fun initKeys() {
            offsetKey = 1030187908
            maskKey = 200541865
            appendKey = -980033027
            byteTable = byteArrayOf()
        }

        /**
         * Computes decode's arguments from platform calls that return fixed results here, such as
         * a transparent color and a group position of 0. Only start depends on how the thread's
         * CPU time compares with -1. Each call therefore decodes from the same arguments unless
         * the tables or helpers change.
         */
        override fun toString(): String {
            val first = branchCounter + 11
            branchSeed = first % 128
            val mask = (-41 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val start = -915631426 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val shift = ExpandableListView.getPackedPositionGroup(0L).toShort()
            val extra = 832444692 - Color.argb(0, 0, 0, 0)
            // The modifier meta-state mask, truncated to a byte, minus 105 becomes the seed for
            // the count helper.
            val seed = KeyEvent.getModifierMetaStateMask().toByte() - 105
            val decoded = arrayOfNulls<Any>(1)
            decode(mask, start, shift, extra, seed, decoded)
            val result = (decoded[0] as String).intern()
            val second = branchCounter + 67
            branchSeed = second % 128
            return result
        }

        /**
         * Returns a constant, consistent with equals, which accepts only this object. With
         * branchSeed 1 the step is 78 and even; an odd step throws NullPointerException. toString
         * and equals rewrite branchSeed, so the outcome depends on earlier calls.
         */
        override fun hashCode(): Int {
            val step = branchSeed + 77
            branchCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return -68381548
        }

        /**
         * The identity branch returns true only when branchCounter + 115 is odd and otherwise
         * throws ArithmeticException. After init leaves branchCounter at 78, the step is 193, so
         * the check passes. Because this is an object, the type check below also matches only
         * itself.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val step = branchCounter + 115
                branchSeed = step % 128
                if (step % 2 == 0) {
                    throw ArithmeticException("/ by zero")
                }
                return true
            }
            if (other !is ByteStringDecoder) {
                val step = branchCounter + 23
                branchSeed = step % 128
                return false
            }
            return true
        }

        /**
         * Produces an ISO-8859-1 string of third * 3 + 1 bytes. The first byte is 111 - second,
         * and each later byte subtracts the next lookupTable entry, reading from index first + 5
         * onward. For example, third = 1 gives 4 bytes.
         */
        private fun methodName(first: Byte, second: Int, third: Short): String {
            var value = 111 - second
            val source = lookupTable
            var index = first + 4
            val last = third * 3
            val bytes = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value = -source!![index] + value
                position = next
            }
        }
    }
}
