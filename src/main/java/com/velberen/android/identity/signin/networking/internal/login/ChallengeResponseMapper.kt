/*
 * Turns a login response body into a LoginResult.PartialSuccess, with the constructor flag
 * useFixUpFlow choosing between two builders. The fix-up path returns a Challenge whose landing
 * URLs come from LoginFixUpResponseMapper. The other path returns a FixUpFlowChallenge with a help
 * URI when the body's first landing URL entry is non-null, and a plain Challenge otherwise. The
 * help URI text is built at run time by the companion's decodeString, which runs a 16-round
 * Feistel-style loop over packed int pairs using round keys and helpers fetched by reflection.
 * decodeName builds a string argument for those reflective lookups.
 */
package com.velberen.android.identity.signin.networking.internal.login

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.networking.internal.EApiErrorAction
import com.velberen.android.identity.signin.networking.internal.LoginResult
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import java.lang.reflect.Method
import java.net.URI

/**
 * Converts API login responses into typed state.
 */
internal class ChallengeResponseMapper(
    private val useFixUpFlow: Boolean,
    private val fixUpResponseMapper: LoginFixUpResponseMapper
) {

    // region Auth challenges
    fun mapChallenge(
        body: LoginNetworkResponseBody,
        userId: String?,
        maskedEmail: String,
        maskedPhone: String
    ): LoginResult.PartialSuccess {
        // The flag is fixed at construction, so one mapper instance always takes the same branch;
        // userId, maskedEmail and maskedPhone pass unchanged to whichever builder runs.
        return when {
            useFixUpFlow -> buildFixUpChallenge(body, userId, maskedEmail, maskedPhone)
            else -> buildFromBody(body, userId, maskedEmail, maskedPhone)
        }
    }
    // endregion

    private fun buildFromBody(
        body: LoginNetworkResponseBody,
        userId: String?,
        maskedEmail: String,
        maskedPhone: String
    ): LoginResult.PartialSuccess {
        // firstOrNull() != null holds only when the list is non-empty and its first element is not
        // null; an empty list or a null first entry falls through to the plain Challenge.
        if (body.landingUrlEntries.urls.firstOrNull() != null) {
            val decoded = arrayOfNulls<Any>(1)
            // decodeString writes its result into decoded[0] instead of returning it; the first
            // argument is how many chars are kept from the decoded buffer.
            decodeString(Process.getGidForName("") + 44, intArrayOf(), decoded)
            // URI.create throws IllegalArgumentException if the decoded text is not a valid URI,
            // and nothing here catches it, so it reaches the caller of mapChallenge.
            val helpUri = URI.create((decoded[0] as String).intern())
            // Only userId and the help URI are carried on this branch; the masked contacts,
            // session id and transaction id are dropped.
            return LoginResult.PartialSuccess.FixUpFlowChallenge(
                helpUrl = EApiErrorAction.HelpUrl(helpUri),
                email = userId
            )
        } else {
            // body.extra is passed on as the challenge type, and no landing URLs are set on this
            // branch.
            return LoginResult.PartialSuccess.Challenge(
                maskedEmail = maskedEmail,
                maskedPhone = maskedPhone,
                sessionId = body.sessionId,
                transactionId = body.transactionId,
                email = userId,
                challengeType = body.extra
            )
        }
    }

    private fun buildFixUpChallenge(
        body: LoginNetworkResponseBody,
        userId: String?,
        maskedEmail: String,
        maskedPhone: String
    ): LoginResult.PartialSuccess.Challenge {

        val sessionId = body.sessionId
        val transactionId = body.transactionId
        val challengeType = body.extra

        // Unlike buildFromBody, the list is not checked here; it is handed to
        // LoginFixUpResponseMapper as it is, so an empty list still reaches the mapper.
        val landingUrls = fixUpResponseMapper.mapLandingUrls(body.landingUrlEntries.urls)
        return LoginResult.PartialSuccess.Challenge(
            maskedEmail = maskedEmail,
            maskedPhone = maskedPhone,
            sessionId = sessionId,
            transactionId = transactionId,
            email = userId,
            challengeType = challengeType,
            landingUrls = landingUrls,
        )
    }

    /**
     * Both tables are private vals that start empty, so every key loop in decodeString runs zero
     * times and the null branch in decodeName is never taken.
     */
    private companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val keyTable: IntArray? = intArrayOf()

        // Decodes the encoded int pairs in data into a string of charCount chars, stored in out[0].
        private fun decodeString(charCount: Int, data: IntArray, out: Array<Any?>) {
            // state carries the two 32-bit halves of the current block (ArtificialStackFrames and
            // a) and the block offset ICustomTabsCallback across the loop and the reflective
            // calls.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            // Each int in data holds two 16-bit chars, so the output buffer is twice data.size
            // long.
            val chars = CharArray(data.size * 2)
            var keys = keyTable
            if (keys != null) {
                val mapped = IntArray(keys.size)
                for (index in keys.indices) {
                    val value = try {
                        val args = arrayOf<Any?>(keys[index])
                        // Each table entry is replaced by the Int from a static method invoked by
                        // reflection; the lookup by numeric id is tried first, and only when it
                        // yields null is a second overload called with literals adjusted by
                        // platform calls on zero or empty inputs.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val zeroLength = PointF.length(0.0f, 0.0f)
                            val first = (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1) + 15
                            val second = 597 - ExpandableListView.getPackedPositionGroup(0L)
                            val third = (54782 - Color.alpha(0)).toChar()
                            val seed: Byte = 0
                            val same: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1512481468, false,
                                decodeName(seed.toInt(), same, same.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps a thrown exception in InvocationTargetException, so
                        // rethrowing its cause surfaces the original error; a throwable without a
                        // cause is rethrown as it is.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                keys = mapped
            }
            // keys was built from keyTable, so keyCount equals keyTable's size; the !! fails only
            // when keyTable is null.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // keyTable is mapped a second time through the same reflective id, and this result is
            // what reaches roundKeys, so the first pass's array is used only for its length.
            var source = keyTable
            if (source != null) {
                val mapped = IntArray(source.size)
                for (index in source.indices) {
                    val value = try {
                        val args = arrayOf<Any?>(source[index])
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val first = 15 - Gravity.getAbsoluteGravity(0, 0)
                            val second = 597 - (Process.myTid() shr 22)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val third = (54783
                                    - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)).toChar()
                            val seed: Byte = 0
                            val same: Byte = seed
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 1512481468, false,
                                decodeName(seed.toInt(), same, same.toShort()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                }
                source = mapped
            }
            // arraycopy throws if source is null or shorter than keyCount, so both passes must
            // produce arrays of the same length.
            System.arraycopy(source, 0, roundKeys, 0, keyCount)
            state.ICustomTabsCallback = 0
            // data is read two ints per block, so its size is expected to be even; with an odd
            // size, data[offset + 1] goes out of bounds.
            while (state.ICustomTabsCallback < data.size) {
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                // Example: chars 0x0001 and 0x0002 give (1 shl 16) + 2 = 65538, which rebuilds the
                // int they were split from.
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Each round xors the left half with a round key, passes it through the helper,
                // combines the result by reflection, then moves the right half left and stores the
                // result on the right; this reads roundKeys[0] through roundKeys[15].
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val result = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val first = 29 - TextUtils.getOffsetAfter("", 0)
                            val second = 1754 - TextUtils.getCapsMode("", 0, 0)
                            val third = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val seed: Byte = 0
                            val shifted = (seed + 5).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first, second, third, 240249545, false,
                                decodeName(seed.toInt(), shifted, (shifted - 5).toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = result
                }
                // Swapping the halves back and then xoring them with roundKeys[16] and
                // roundKeys[17] finishes the block, so 18 round keys are needed in all; ushr keeps
                // the top 16 bits unsigned when splitting each half into chars.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Four chars are written per block starting at twice the int offset, matching the
                // two chars packed into each int.
                chars[state.ICustomTabsCallback * 2] = block[0]
                chars[state.ICustomTabsCallback * 2 + 1] = block[1]
                chars[state.ICustomTabsCallback * 2 + 2] = block[2]
                chars[state.ICustomTabsCallback * 2 + 3] = block[3]
                // After each block, state is passed twice to one more reflective helper before the
                // loop condition is checked again.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val first = 24 - (ViewConfiguration.getScrollBarSize() shr 8)
                        val second = 914 - Gravity.getAbsoluteGravity(0, 0)
                        val third = (-16725474 - Color.rgb(0, 0, 0)).toChar()
                        val seed: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            first, second, third, 1629930826, false,
                            decodeName(seed.toInt(), (seed.toInt() or 6).toByte(), seed.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first charCount chars are kept, which trims the unused tail of the last
            // block; charCount must not exceed chars.size.
            out[0] = String(chars, 0, charCount)
        }

        // Builds a short string from the byte table, starting at the given offset.
        private fun decodeName(offset: Int, start: Byte, count: Short): String {
            // index starts at offset * 2 + 4. The first byte is start + 110, and each later byte
            // adds the next table value to a running total.
            var index = offset * 2 + 4
            val table = nameTable
            // size is count * 2 + 1. Every caller above passes count 0, so size is 1 and the loop
            // writes one byte and returns before reading nameTable.
            val size = count * 2 + 1
            var value = start + 110
            val bytes = ByteArray(size)
            var position = 0
            // Reached only when nameTable is null: the first byte becomes index + size and reading
            // starts one entry later.
            if (table == null) {
                val next = index + 1
                value = index + size
                index = next
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == size) {
                    // ISO_8859_1 maps each byte to exactly one char, so the returned string's
                    // length equals size.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += table!![index]
                index++
            }
        }
    }
}
