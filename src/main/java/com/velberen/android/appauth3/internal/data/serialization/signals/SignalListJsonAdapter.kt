/*
 * Converts a list of Signal objects into one JSON string, keyed by each signal's UUID, and hands
 * each known subtype to its own injected object adapter. Parsing is not supported: fromJson always
 * throws NotImplementedError, and its message comes from decode. decode copies a slice of
 * charTable, may pass each char through helper methods found by reflection, then rotates, reverses
 * and shifts the slice according to its params before writing the string into out[0]. buildName
 * produces a helper method name from nameBytes.
 */
package com.velberen.android.appauth3.internal.data.serialization.signals

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.appauth3.internal.data.serialization.JsonObjectAdapter
import com.velberen.android.appauth3.internal.data.serialization.toJsonString
import com.velberen.android.appauth3.signals.Signal
import com.velberen.android.identity.networking.internal.JsonAdapter

import java.lang.reflect.Method

import o.IconCompatParcelizer
import o.MediaBrowserCompat

import org.json.JSONObject

internal class SignalListJsonAdapter(
    private val hostAppInfoAdapter: JsonObjectAdapter<Signal.HostAppInfo>,
    private val rootBeerAdapter: JsonObjectAdapter<Signal.RootBeer>,
    private val safetyNetAdapter: JsonObjectAdapter<Signal.SafetyNet>,
    private val deviceFingerprintAdapter: JsonObjectAdapter<Signal.C1DeviceFingerprint>,
) : JsonAdapter<List<Signal>> {
    /**
     * fromJson never returns normally, because parseSignals ends in a throw.
     */
    override fun fromJson(json: String): List<Signal> = parseSignals(json)

    /**
     * toJson does not use the decode path at all; it goes straight to the per-type adapters.
     */
    override fun toJson(o: List<Signal>): String = serializeSignals(o)

    /**
     * associate keeps the last value for a repeated key, so two signals with the same UUID leave
     * only the later one in list order. An empty list gives an empty JSONObject.
     */
    private fun serializeSignals(signals: List<Signal>) =
        JSONObject(
            signals.associate {
                // Any Signal subtype not matched in the when below serializes to an empty object
                // instead of failing.
                it.id.uuid.toString() to
                        when (it) {
                            is Signal.HostAppInfo -> hostAppInfoAdapter.toJson(it)
                            is Signal.RootBeer -> rootBeerAdapter.toJson(it)
                            is Signal.SafetyNet -> safetyNetAdapter.toJson(it)
                            is Signal.C1DeviceFingerprint -> deviceFingerprintAdapter.toJson(it)
                            else -> JSONObject()
                        }
            }
        ).toJsonString()

    private companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private var charTable: CharArray? = charArrayOf()

        @JvmStatic
        private fun parseSignals(json: String): List<Signal> {
            // The message is decoded into slot 0 before the throw, then interned.
            val message = arrayOfNulls<Any>(1)
            decode(byteArrayOf(), true, intArrayOf(), message)
            // NotImplementedError extends Error rather than Exception, so a caller that catches
            // only Exception does not intercept it.
            throw NotImplementedError((message[0] as String).intern())
        }

        // Decodes an obfuscated string from charTable through runtime-loaded helper methods and stores it in out[0].
        @Suppress("DEPRECATION")
        @JvmStatic
        private fun decode(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The parcelizer's ArtificialStackFrames field serves as the index in every loop
            // below.
            val parcelizer = IconCompatParcelizer()
            // params holds, in order: the start offset into the table, the slice length, the shift
            // and the rotation.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // When charTable is non-null, each of its chars is mapped by a one-argument helper
            // into a new array, and charTable itself is left unchanged.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val c = table[i]
                    mapped[i] = try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                41 - SystemClock.uptimeMillis().compareTo(0L),
                                119 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                                (31112 - Color.alpha(0)).toChar(), -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // offset plus length must lie within the table, or arraycopy throws.
            System.arraycopy(table, offset, chars, 0, length)
            // For each char, the mask chooses one of two helpers. Both helpers take the current
            // char and the previously decoded char, so every output depends on the one before it.
            if (mask != null) {
                val decoded = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (parcelizer.ArtificialStackFrames < length) {
                    val index = parcelizer.ArtificialStackFrames
                    val c = chars[parcelizer.ArtificialStackFrames]
                    // Only a mask byte equal to 1 selects the first helper; any other value,
                    // including 0, selects the second.
                    if (mask[parcelizer.ArtificialStackFrames].toInt() == 1) {
                        decoded[index] = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    SystemClock.elapsedRealtime().compareTo(0L) + 35,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 532,
                                    ExpandableListView.getPackedPositionType(0L).toChar(), 1183427351, false,
                                    buildName(0, 0, 1),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        decoded[index] = try {
                            val method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24,
                                    345 - (ViewConfiguration.getTouchSlop() shr 8),
                                    (3705 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), -602303692, false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            (method as Method).invoke(null, c.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous holds the decoded char, not the input char, and this is what chains
                    // each step to the last.
                    previous = decoded[parcelizer.ArtificialStackFrames]
                    // The loop body has no increment of its own, so the index moves forward only
                    // through this helper call, which receives the parcelizer.
                    try {
                        val method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                            ?: MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - View.MeasureSpec.getSize(0),
                                (ViewConfiguration.getEdgeSlop() shr 16) + 253,
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), 783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, parcelizer, parcelizer)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // This rotates the slice left by rotation, which must not exceed length. For example,
            // "abcde" with rotation 2 gives split 3, "ab" moves to positions 3 and 4, "cde" moves
            // to 0 to 2, and the result is "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the order matters: "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    reversed[parcelizer.ArtificialStackFrames] = chars[length - parcelizer.ArtificialStackFrames - 1]
                    parcelizer.ArtificialStackFrames++
                }
                chars = reversed
            }
            // params[2] is the same value as shift, and it is subtracted from every char code. For
            // example, code 100 with shift 3 becomes 97, and toChar keeps the result within 16
            // bits.
            if (shift > 0) {
                parcelizer.ArtificialStackFrames = 0
                while (parcelizer.ArtificialStackFrames < length) {
                    chars[parcelizer.ArtificialStackFrames] =
                        (chars[parcelizer.ArtificialStackFrames].code - params[2]).toChar()
                    parcelizer.ArtificialStackFrames++
                }
            }
            // Slot 0 receives the final string after every enabled step has run.
            out[0] = String(chars)
        }

        // Builds the name of a runtime-loaded helper method from nameBytes.
        @Suppress("DEPRECATION", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
        @JvmStatic
        private fun buildName(indexSeed: Int, lengthSeed: Int, valueSeed: Short): String {
            // With lengthSeed 0, as at every call here, last is 0, so result holds one byte taken
            // from valueSeed + 105, and the loop returns before reading nameBytes.
            var value = valueSeed + 105
            var index = 3 - indexSeed * 4
            val last = lengthSeed * 4
            val source = nameBytes
            val result = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // index advances before any read, so the first source byte read would be at 4 -
                // indexSeed * 4.
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns each
                    // byte into one char from 0 to 255.
                    return java.lang.String(result, 0).toString()
                }
                // Each further char is the running value minus the next source byte.
                value = -source!![index] + value
                position = next
            }
        }
    }
}
