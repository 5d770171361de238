/*
 * Assembles a step-up challenge session from a per-challenge graph, its session object and stored
 * attributes, and turns slices of a shared character table into lookup keys. The build lambda
 * resolves the challenge id and loads that challenge's session. It then fills in the challenge key
 * and session key through fallbacks keyed by decodeKey results, and only then reads status,
 * channel, metadata, items, device attributes and ACR info. decodeKey first maps every table char
 * through a reflectively resolved method, then copies a slice and applies optional chained mixing,
 * rotation, reversal and subtraction in that order. MethodCache keeps resolved methods under fixed
 * integer ids, and methodName builds the names passed to it from nameTable.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph

import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.networking.smartstepup.data.modelsDispatch
import com.velberen.android.identity.networking.smartstepup.internal.acr.AcrInfo
import support.CharIndex
import support.MethodCache
import java.lang.reflect.Method
import com.velberen.android.identity.networking.smartstepup.data.ChallengeSession as StepUpChallengeSession

class ChallengeServices {
    /**
     * Passes the challenge id straight to graphProvider and yields the session key from whatever
     * the graph's repository returns.
     */
    private val callA: suspend (String) -> String? = { challengeId ->
        val repo = graphProvider(challengeId).sessionRepo
        repo.getSessionId().sessionKey
    }

    private val buildChallengeSession: suspend () -> StepUpChallengeSession? = build@{
        // Returns null before any graph work when no challenge id is available, so graphProvider
        // is only reached with a non-null id.
        val challengeId = challengeIdSource() ?: return@build null
        val graph = graphProvider(challengeId)
        val session = graph.sessionLoader()

        // Falls back from the graph to the session metadata and then to the stored attributes.
        var challengeKey = graph.challengeKeyLoader()
        if (challengeKey == null) {
            // Each lookup decodes its key anew and interns it, so equal keys resolve to one shared
            // String instance.
            challengeKey = session.metadata[decodeKey(byteArrayOf(), false, intArrayOf()).intern()]
            if (challengeKey == null) {
                val attributes = attributeStore.attributesLoader()
                // The cast to String? means a non-string value under this key throws
                // ClassCastException instead of being treated as missing.
                challengeKey = attributes[decodeKey(byteArrayOf(), false, intArrayOf()).intern()] as String?
            }
        }

        // The session key falls back only to the stored attributes, never to the metadata, and may
        // stay null; a null session key is still passed on.
        var sessionKey = session.sessionKey
        if (sessionKey == null) {
            val attributes = attributeStore.attributesLoader()
            sessionKey = attributes[decodeKey(byteArrayOf(), false, intArrayOf()).intern()] as String?
        }

        // Only a missing challenge key aborts the build, and the check comes after both fallbacks,
        // so the attribute store may already have been read twice.
        if (challengeKey == null) {
            return@build null
        }

        val status = session.status.toString()
        val channel = session.write()
        val metadata = session.metadata
        // The result is read as a nullable map and decides whether any items are produced.
        val rawMap = ChallengeSession.dispatch(
            arrayOf(session), -461906616, 461906619,
            System.identityHashCode(session)
        ) as Map<*, *>?
        var items: List<*>? = null
        // Items stay null when no map comes back; otherwise modelsDispatch turns the map into a
        // list.
        if (rawMap != null) {
            items = modelsDispatch(
                arrayOf(rawMap), -1341100256, 1341100256,
                System.currentTimeMillis().toInt()
            ) as List<*>
        }
        val deviceAttributes = graph.deviceAttributesLoader()
        // Unlike the map dispatch, this result is cast to a non-null AcrInfo, so a null result
        // throws here.
        val acrInfo = ChallengeSession.dispatch(
            arrayOf(session), 1141759590, -1141759590,
            System.identityHashCode(session)
        ) as AcrInfo
        // As the last expression of the labelled block, this object becomes the lambda's value.
        StepUpChallengeSession(
            challengeKey, status, sessionKey, channel, metadata, items,
            deviceAttributes, acrInfo
        )
    }

    companion object {
        private const val METHOD_NAME_SEED = 2

        private val nameTable: ByteArray? = byteArrayOf()

        private val keyTable: CharArray? = charArrayOf()

        // Rethrows the cause of a failed reflective call when there is one.
        private inline fun <T> unwrapped(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A reflective invoke wraps thrown exceptions, so the cause is the real failure; a
                // throwable without a cause is rethrown unchanged.
                throw e.cause ?: e
            }

        // Builds a lookup key from a slice of the shared character table.
        private fun decodeKey(flags: ByteArray?, reverse: Boolean, params: IntArray): String {
            // Shared position counter for the mixing and reversal loops; the mixing loop hands it
            // to a reflective call instead of incrementing it directly.
            val cursor = CharIndex()
            // params holds offset, length, shift and rotation in that order and needs at least
            // four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = keyTable
            // Every char of the table is mapped, not just the requested slice, before the slice is
            // copied out.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (index in table.indices) {
                    val encoded = table[index]
                    decoded[index] = unwrapped {
                        // The method is cached under a fixed id, so resolve runs only on a cache
                        // miss.
                        var method = MethodCache.cached(1596916003)
                        if (method == null) {
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            // The sign term is 1 for any positive uptime, making the first
                            // argument 40 in that case.
                            method = MethodCache.resolve(
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 39,
                                118 - View.MeasureSpec.getSize(0),
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 31112).toChar(),
                                -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, encoded.code) as Char
                    }
                }
                // Only the local reference is replaced; keyTable itself keeps its stored contents.
                table = decoded
            }

            var chars = CharArray(length)
            // Throws if offset plus length runs past the end of the table.
            System.arraycopy(table, offset, chars, 0, length)

            // For each position, flags choose which of two reflected two-argument methods combines
            // the current char with the previous output char; a flag of 1 picks the first.
            if (flags != null) {
                val mixed = CharArray(length)
                cursor.position = 0
                // The first char is combined with the zero char as its predecessor.
                var previous = '\u0000'
                while (cursor.position < length) {
                    val index = cursor.position
                    val current = chars[cursor.position]
                    if (flags[cursor.position] == 1.toByte()) {
                        mixed[index] = unwrapped {
                            var method = MethodCache.cached(-1572799673)
                            if (method == null) {
                                // With the seed of 2, first is 1 and second is 0, so methodName
                                // receives base 1, half 0 and offset 0.
                                val first = (METHOD_NAME_SEED - 1).toByte()
                                val second = (first - 1).toByte()
                                method = MethodCache.resolve(
                                    View.resolveSize(0, 0) + 36,
                                    532 - Gravity.getAbsoluteGravity(0, 0),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    1183427351, false,
                                    methodName(first.toInt(), second.toInt(), second),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        mixed[index] = unwrapped {
                            var method = MethodCache.cached(953205604)
                            if (method == null) {
                                // Here first and second are both 0, so methodName receives base 0,
                                // half 0 and offset 0.
                                val first = (METHOD_NAME_SEED - 2).toByte()
                                val second = first
                                method = MethodCache.resolve(
                                    24 - TextUtils.indexOf("", ""),
                                    TextUtils.lastIndexOf("", '0', 0) + 346,
                                    (3705 - View.getDefaultSize(0, 0)).toChar(),
                                    -602303692, false,
                                    methodName(first.toInt(), second.toInt(), second),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Chaining uses the mixed output rather than the input char, so each result
                    // depends on every earlier result.
                    previous = mixed[cursor.position]
                    // No other statement in this loop changes cursor.position, so the loop's
                    // progress depends on this call.
                    unwrapped {
                        var method = MethodCache.cached(-898039892)
                        if (method == null) {
                            method = MethodCache.resolve(
                                MotionEvent.axisFromString("") + 31,
                                253 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = mixed
            }

            // Rotates left by rotation: with length 5 and rotation 2, abcde becomes cdeab.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }

            // Reversal runs after rotation and the two do not commute; abcde rotated by 2 and then
            // reversed gives baedc.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.position = 0
                while (cursor.position < length) {
                    reversed[cursor.position] = chars[length - cursor.position - 1]
                    cursor.position++
                }
                chars = reversed
            }

            if (shift > 0) {
                cursor.position = 0
                while (cursor.position < length) {
                    // Subtracts params[2], the same value as shift, from every char; with shift 3,
                    // d becomes a.
                    chars[cursor.position] = chars[cursor.position] - params[2]
                    cursor.position++
                }
            }
            return String(chars)
        }

        // Builds the name of a looked-up method from the name table.
        private fun methodName(base: Int, half: Int, offset: Byte): String {
            // With offset 0 and base 0, index starts at 3 and the first byte is 105; half 0 gives
            // a one-byte name.
            var index = 3 - offset * 3
            val last = half * 2
            val table = nameTable
            var current = base + 105
            // The name has 2 * half + 1 bytes, and each byte after the first adds the next
            // nameTable entry to the running value.
            val bytes = ByteArray(last + 1)
            var position = 0
            // With no table, the starting index is folded into the first byte instead.
            if (table == null) {
                current += index
            }
            while (true) {
                bytes[position] = current.toByte()
                // index is advanced before the table is read, so the first entry used sits one
                // past the starting index.
                index++
                if (position == last) {
                    return asciiString(bytes)
                }
                position++
                current += table!![index]
            }
        }

        // Maps each byte to the char with the same low eight bits.
        private fun asciiString(bytes: ByteArray): String =
            String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
    }
}
