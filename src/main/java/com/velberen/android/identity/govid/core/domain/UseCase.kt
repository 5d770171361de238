/*
 * Defines the contract for domain use cases, plus a wrapper that runs them on the graph's main
 * dispatcher and turns exceptions into reported Result.Unexpected values. Implementations supply
 * only the single-argument execute, and callers normally go through the two-argument overload,
 * which calls it inside withContext. On failure, the wrapper builds a tag and a message by passing
 * integer arguments to decodeText. That method assembles text one character at a time from
 * companion tables and Method objects invoked reflectively. Both strings and the exception then go
 * to the ErrorHandler taken from Graph.
 */
package com.velberen.android.identity.govid.core.domain

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import com.velberen.android.identity.common.Result
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.core.Graph

import java.lang.reflect.Method

import kotlin.math.sign

import kotlinx.coroutines.withContext

import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * UseCase model operating within the business domain.
 */
interface UseCase<in I, out O> {

    /**
     * Reads the handler from the Graph singleton on every call, so the current graph instance
     * decides who receives reports.
     */
    private fun errorHandler(): ErrorHandler {
        val errorhandler: ErrorHandler = Graph.instance.errorHandler
        return errorhandler
    }

    /**
     * When handleExceptionsAsErrors is false, failures propagate unchanged. Only Exception
     * subclasses are caught, so an Error thrown by the use case still escapes.
     */
    suspend fun execute(input: I, handleExceptionsAsErrors: Boolean = true): Result<O> {
        // The use case and any error reporting both run on Graph's main dispatcher.
        return withContext(Graph.instance.dispatchers.main) {
            try {
                execute(input)
            } catch (e: Exception) {
                if (!handleExceptionsAsErrors) {
                    throw e
                }

                // Report strings are produced only on the failure path, so a successful run never
                // touches the companion tables.
                val handler = errorHandler()
                // A one-slot array serves as an out-parameter, because decodeText returns Unit and
                // writes its text into slot 0. The arguments are built from platform calls with
                // fixed inputs; for example, TypedValue.complexToFloat(0) is 0.0, so compareToZero
                // yields 0.
                val tagOut = arrayOfNulls<Any>(1)
                decodeText(
                    compareToZero(TypedValue.complexToFloat(0).toDouble()).toByte(),
                    356715900 - compareToZero(TypedValue.complexToFloat(0).toDouble()),
                    (68 - SystemClock.elapsedRealtime().sign).toShort(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 780997101,
                    -24 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    tagOut
                )
                // The cast assumes decodeText always fills slot 0 with a String, which it does on
                // every path that returns normally.
                val tag = (tagOut[0] as String).intern()
                val messageOut = arrayOfNulls<Any>(1)
                decodeText(
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                    356715913 + (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (19 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort(),
                    780997101 - View.resolveSizeAndState(0, 0, 0),
                    -12 - View.combineMeasuredStates(0, 0),
                    messageOut
                )
                // The second argument is passed as null, and only the tag, the message and the
                // caught exception carry information.
                handler.report(
                    tag,
                    null,
                    (messageOut[0] as String).intern(),
                    e
                )
                // The exception is turned into a value, so callers see a failed Result instead of
                // a throw.
                Result.Unexpected(e)
            }
        }

    }

    /**
     * Implementations do the actual work here. Calling this overload directly skips the dispatcher
     * switch and the error reporting.
     */
    suspend fun execute(input: I): Result<O>

    companion object {
        // Table entries and keys are XORed with this value and then narrowed with toInt and toByte
        // or toShort, so only its low bits affect the results.
        private const val MASK: Long = 0x386a4e3d0bf406c7L

        private val encodedTable: ByteArray? = byteArrayOf()

        // This table is read only on the branches taken when byteTable is null.
        private var shortTable: ShortArray? = null

        // It starts non-null, so the byte-table branches in decodeText are taken for as long as it
        // stays non-null.
        private var byteTable: ByteArray? = byteArrayOf()

        private val indexKey: Int = -515312523

        private val lengthKey: Int = 200541921

        private val stepKey: Int = -628692913

        // Mirrors a signed comparison against zero; NaN yields -1.
        private fun compareToZero(value: Double): Int =
            if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Builds a lookup name from the encoded table; each byte maps to one char.
        private fun decodeChunk(lengthUnits: Short, startUnits: Short, base: Short): String {
            // The output buffer holds lengthUnits * 4 + 1 bytes. With the all-zero arguments used
            // below, the buffer has one slot, so the result is a single character whose code is
            // base + 108.
            var acc: Int = startUnits * 4 + 4
            val lim = encodedTable
            var value: Int = base + 108
            val pad: Int = lengthUnits * 4 + 1
            val out = ByteArray(pad)
            var idx = 0
            // When the table is null, the first value and the read position are shifted. With a
            // one-slot buffer the table is never indexed, so a null table cannot fail in that
            // case.
            if (lim == null) {
                val start = acc
                value = -start + value
                acc = start + 1
            }
            // Each later byte is the previous value minus the next table entry, so the output is a
            // running difference read forward from acc.
            while (true) {
                out[idx] = value.toByte()
                if (++idx == pad) {
                    // Each byte is masked to 0..255 before becoming a Char, which keeps negative
                    // bytes from turning into high code points.
                    return String(CharArray(pad) { (out[it].toInt() and 0xff).toChar() })
                }
                value = -lim!![acc++] + value
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decodeText(
            xorKey: Byte,
            offset: Int,
            shift: Short,
            seed: Int,
            lengthSeed: Int,
            result: Array<Any?>
        ) {
            // The parcel's fields hold the shared state: a is the previous character,
            // ICustomTabsCallbackStub is the current one, ICustomTabsCallback is the loop counter
            // and ArtificialStackFrames is the table read index.
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val lengthKeyValue = lengthKey
            // The helper is looked up by an integer id. If that lookup returns null, the longer
            // overload resolves it, and the resulting Method is invoked statically on lengthSeed
            // and lengthKey.
            var length: Int = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getDeadChar(0, 0) + 41,
                        compareToZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 1218,
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        1993533228,
                        false,
                        decodeChunk(0, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthSeed, lengthKeyValue) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps thrown exceptions in InvocationTargetException. Rethrowing
                // the cause surfaces the original exception to the caller.
                throw e.cause ?: e
            }

            // A result of -1 means the length must come from a table instead. The flag is also
            // added to the start index further down.
            val tableFlag = if (length == -1) 1 else 0

            if (tableFlag != 0) {
                // The per-byte copy only determines whether table is non-null. The length itself
                // is read from byteTable.
                var table = byteTable
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (index in 0 until table.size) {
                        val current = table[index]
                        copy[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - ViewConfiguration.getZoomControlsTimeout().sign,
                                    1983 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    (TextUtils.getTrimmedLength("") + 8567).toChar(),
                                    -734731147,
                                    false,
                                    decodeChunk(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = copy
                }
                if (table != null) {
                    val source = byteTable
                    val indexKeyValue = indexKey
                    val tableIndex: Int = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                42 - SystemClock.elapsedRealtimeNanos().sign,
                                (ViewConfiguration.getTapTimeout() shr 16) + 1218,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                1993533228,
                                false,
                                decodeChunk(0, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, indexKeyValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry is XORed with MASK and narrowed to a byte, then the masked
                    // lengthKey is added and the sum is narrowed to a byte again. As a result the
                    // length can wrap to a negative value.
                    length = ((source!![tableIndex].toLong() xor MASK).toInt().toByte()
                            + (lengthKey.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    // This is the same calculation for the short table, with the index offset by
                    // the masked indexKey.
                    length = ((shortTable!![offset + (indexKey.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }

            // A zero or negative length skips assembly, and slot 0 then receives the untouched
            // builder's text.
            if (length > 0) {
                // The read index starts near the end of the entry range and is decremented after
                // each read, so entries are consumed backwards.
                parcel.ArtificialStackFrames = offset + length - 2 + (indexKey.toLong() xor MASK).toInt() + tableFlag
                val stepKeyValue = stepKey
                // The helper returns the builder. Its effect on the parcel supplies the first
                // character, which is appended next and then becomes the previous character.
                val appended: Any? = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.normalizeMetaState(0) + 21,
                            2043 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (12290 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            -1074284560,
                            false,
                            decodeChunk(0, 0, 3),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel, seed, stepKeyValue, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                parcel.a = parcel.ICustomTabsCallbackStub

                // Only whether the copy is non-null matters. Entries are read again from byteTable
                // inside the loop.
                var table = byteTable
                if (table != null) {
                    val copy = ByteArray(table.size)
                    for (index in 0 until table.size) {
                        copy[index] = (table[index].toLong() xor MASK).toInt().toByte()
                    }
                    table = copy
                }
                val useBytes = table != null

                // The counter starts at 1 because the first character was already appended, so the
                // loop adds length - 1 more characters.
                parcel.ICustomTabsCallback = 1
                while (parcel.ICustomTabsCallback < length) {
                    if (useBytes) {
                        // Each character is the previous character's code plus ((entry + shift),
                        // narrowed, XOR xorKey). Every character therefore depends on the one
                        // before it, and reading order matters.
                        val current = (byteTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((current + shift).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val current = (shortTable!![parcel.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((current + shift).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }

            // The assembled text, possibly empty, is written to the caller's out-array.
            result[0] = builder.toString()
        }
    }
}
