/*
 * Fetches a user profile and a profile picture with HTTP GET requests through a SimpleStack, and
 * turns each response into a result type with an injected deserializer. Both public methods take
 * the same path. They URL-encode an id, pass it to an injected function that yields the URL, add
 * query parameters and the shared headers from configureBuilder, then execute the request.
 * NetworkResponse.Expected maps to its value, and NetworkResponse.Error is logged and mapped to a
 * Failure. Parameter names, header fields and log messages are built at call time by the
 * companion's decipherTable and decipherBlocks, which pass fixed char data through methods looked
 * up in MethodRegistry and invoked by reflection.
 */
package com.velberen.android.identity.signin.networking.internal

import android.graphics.Color
import android.graphics.PointF
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.networking.internal.accounts.ProfilePictureResponseDeserializer
import com.velberen.android.identity.signin.networking.internal.accounts.ProfilePictureResult
import com.velberen.android.identity.signin.networking.internal.accounts.UserProfileResult
import com.velberen.android.identity.signin.networking.internal.utils.Utf8UrlEncoder
import runtime.CharCursor
import runtime.MethodRegistry
import runtime.PairCursor
import java.lang.reflect.Method

/**
 * Holds no mutable state, so both suspend methods can run at the same time; all per-request data
 * lives in locals.
 */
internal class UserProfileRemote(
    private val simpleStack: SimpleStack,
    identityLogger: IdentityLogger,
    private val userIdEncoder: (String) -> String,
    private val pictureIdEncoder: (String) -> String,
    private val utf8Encoder: Utf8UrlEncoder,
    private val pictureDeserializer: ProfilePictureResponseDeserializer,
    private val profileDeserializer: ResponseDeserializer<UserProfileResult>
) {
    private val logger: ClassLogger = identityLogger.classLogger(UserProfileRemote::class)

    /**
     * Wraps the UTF-8 encoder and casts its result to String, so an encoder that returns any other
     * type fails here with a ClassCastException.
     */
    private val encodeSegment: (String) -> String = { segment ->
        utf8Encoder(segment) as String
    }

    /**
     * Returns the deserialized profile on an expected response and UserProfileResult.Failure on an
     * error response; exceptions thrown by execute or deserialize are not caught and reach the
     * caller.
     */
    suspend fun userProfile(referenceId: String, userId: String): UserProfileResult {
        // The id is escaped before userIdEncoder sees it, so that function receives a segment that
        // is already URL-encoded and must not encode it again.
        val encodedUserId = encodeSegment(userId)
        // Two query parameters are added: the encoded reference id, and a fixed value that is
        // itself passed through utf8Encoder before use.
        val request = SimplerRequest.builder().get()
            .url(userIdEncoder(encodedUserId))
            .queryParameter(
                key = decipherTable(byteArrayOf(), false, intArrayOf()).intern(),
                value = encodeSegment(referenceId)
            )
            .queryParameter(
                key = decipherBlocks((android.os.Process.myPid() shr 22) + 6, charArrayOf()).intern(),
                value = utf8Encoder(
                    decipherTable(
                        byteArrayOf(1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1),
                        false,
                        intArrayOf()
                    ).intern()
                ) as String
            )
            .configureBuilder()
            .build()
        // The deserializer, not this method, decides between Expected and Error, so a change to
        // how a response is classified belongs in the injected ResponseDeserializer.
        return when (val result = profileDeserializer.deserialize(simpleStack.execute(request))) {
            is NetworkResponse.Expected -> result.value
            is NetworkResponse.Error -> {
                // The whole result is logged through its toString, so whatever that string
                // contains reaches the error log.
                logger.error(
                    decipherBlocks(
                        32 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        charArrayOf()
                    ).intern(),
                    result.toString()
                )
                // Error responses become a Failure value instead of an exception, so callers must
                // check the result type.
                UserProfileResult.Failure
            }
        }
    }

    /**
     * Same request and response flow as userProfile, but with one query parameter and with
     * pictureDeserializer producing a ProfilePictureResult.
     */
    suspend fun profilePicture(imageId: String, externalUserId: String): ProfilePictureResult {
        // Only the image id is URL-encoded; externalUserId is passed to queryParameter as given.
        val encodedImageId = encodeSegment(imageId)
        val request = SimplerRequest.builder().get()
            .url(pictureIdEncoder(encodedImageId))
            .queryParameter(
                key = decipherTable(
                    byteArrayOf(0, 1, 1, 1, 1, 0, 0, 1, 0, 1, 1, 1, 1, 0, 1, 1),
                    true,
                    intArrayOf()
                ).intern(),
                value = externalUserId
            )
            .configureBuilder()
            .build()
        // An expected response yields the deserialized picture result; an error response is logged
        // and becomes ProfilePictureResult.Failure.
        return when (val result = pictureDeserializer.deserialize(simpleStack.execute(request))) {
            is NetworkResponse.Expected -> result.value
            is NetworkResponse.Error -> {
                logger.error(
                    decipherBlocks(TextUtils.getCapsMode("", 0, 0) + 32, charArrayOf()).intern(),
                    result.toString()
                )
                // As in userProfile, callers see a Failure value rather than an exception for an
                // error response.
                ProfilePictureResult.Failure
            }
        }
    }

    // Adds the two fixed headers shared by both requests.
    private fun SimplerRequest.Builder.configureBuilder(): SimplerRequest.Builder {
        // Both the name and the value of this header come from decipherTable, so they are rebuilt
        // on every request.
        header(
            decipherTable(byteArrayOf(0, 0, 1, 0, 0, 0), true, intArrayOf()).intern(),
            decipherTable(byteArrayOf(), false, intArrayOf()).intern()
        )
        val length = PointF.length(0.0f, 0.0f)
        // The length passed to decipherBlocks follows the sign of PointF.length(0, 0), which is
        // the hypotenuse of a zero vector and so is zero, giving 9 - 0 = 9.
        header(
            decipherTable(byteArrayOf(), false, intArrayOf()).intern(),
            decipherBlocks(
                9 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                charArrayOf()
            ).intern()
        )
        // Returns the same builder so the call can sit inside the request chain before build().
        return this
    }

    companion object {
        /**
         * decodeMethodName reads this array only when its count argument makes the output longer
         * than one char.
         */
        private val NAME_KEY = byteArrayOf()
        private const val NAME_SEED = 26
        /**
         * Each use XORs a block key char with this mask and keeps only the low sixteen bits
         * through toInt().toChar().
         */
        private const val BLOCK_KEY_MASK = 0x234a556318e91bf6L
        /**
         * When non-null, decipherTable maps every entry through a resolved method before it takes
         * any slice.
         */
        private val charTable: CharArray? = charArrayOf()
        private val blockKey0 = '\ub011'
        private val blockKey1 = '\u1dcd'
        private val blockKey2 = '\u9a64'
        private val blockKey3 = '\ud099'

        // Deciphers character pairs with sixteen rounds of a block cipher and keeps the first [length] chars.
        private fun decipherBlocks(length: Int, data: CharArray): String {
            // The cursor's index is the start of the current pair; the loop has no increment of
            // its own and relies on the reflective call at the end of each pass to move it.
            val cursor = PairCursor()
            val decoded = CharArray(data.size)
            cursor.index = 0
            val block = CharArray(2)
            // Each pass reads data[index] and data[index + 1], so data must have an even length or
            // the last pass reads past the end.
            while (cursor.index < data.size) {
                block[0] = data[cursor.index]
                block[1] = data[cursor.index + 1]
                // The round value starts at 58224 and drops by 40503 after each round, so after
                // the first round it is 17721 and after all sixteen rounds it is -589824; it is an
                // Int and is never wrapped to sixteen bits.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each round updates one half from a mix of the other half: this value, built
                    // from the left char, feeds the method that computes the new right char.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (blockKey0.code.toLong() xor BLOCK_KEY_MASK).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val key1 = blockKey1
                    // If MethodRegistry has no method cached under this id, one is resolved from
                    // computed arguments and a name from decodeMethodName, then invoked statically
                    // with four ints.
                    val newRight = try {
                        var method = MethodRegistry.cached(-20413153)
                        if (method == null) {
                            val first = 35 - TextUtils.getTrimmedLength("")
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val second = 695 -
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            val third = (10528 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
                            method = MethodRegistry.resolve(
                                first, second, third, 436327759, false,
                                decodeMethodName(0, -1, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, key1.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException, so
                        // rethrowing its cause gives callers the invoked method's own exception.
                        throw e.cause ?: e
                    }
                    // The new right char has to be stored before the left half is mixed, because
                    // the second step is computed from it.
                    block[1] = newRight
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (blockKey2.code.toLong() xor BLOCK_KEY_MASK).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val key3 = blockKey3
                    // The second half-round looks up the same registry id as the first, but passes
                    // the current left char, the mix of the new right char and the other two key
                    // chars.
                    val newLeft = try {
                        var method = MethodRegistry.cached(-20413153)
                        if (method == null) {
                            val first = TextUtils.getCapsMode("", 0, 0) + 35
                            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                            val second = 694 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                            val third = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10528).toChar()
                            method = MethodRegistry.resolve(
                                first, second, third, 436327759, false,
                                decodeMethodName(0, -1, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, key3.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    // The round value changes only after both halves are updated, so both
                    // half-rounds within one round use the same value.
                    sum -= 40503
                    round++
                }
                // Output pairs land at the same positions as the input pairs, so decoded has the
                // same layout as data.
                decoded[cursor.index] = block[0]
                decoded[cursor.index + 1] = block[1]
                // This call receives the cursor twice and is the only step that can advance
                // cursor.index, so the while loop depends on it to end.
                try {
                    var method = MethodRegistry.cached(180711233)
                    if (method == null) {
                        val length0 = PointF.length(0.0f, 0.0f)
                        val first = 25 - (if (length0 > 0.0f) 1 else if (length0 == 0.0f) 0 else -1)
                        val second = 1809 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val third = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
                        method = MethodRegistry.resolve(
                            first, second, third, -301187311, false,
                            decodeMethodName(1, -1, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed data.size or the
            // String constructor throws.
            return String(decoded, 0, length)
        }

        // Deciphers a slice of the character table: unmasking, rotation, reversal and shift as [params] and [mask] say.
        private fun decipherTable(mask: ByteArray?, reverse: Boolean, params: IntArray): String {
            // Steps run in a fixed order: map the table, slice, unmask, rotate, reverse, shift;
            // reordering them changes the output.
            val cursor = CharCursor()
            // params must hold at least four ints, in the order start, length, shift, rotation.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    // Each char of the table is mapped by a one-argument method resolved through
                    // MethodRegistry, and the mapped copy replaces the table for this call only.
                    mapped[i] = try {
                        var method = MethodRegistry.cached(1596916003)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val first = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 39
                            val second = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 118
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MethodRegistry.resolve(
                                first, second,
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 31112).toChar(),
                                -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var result = CharArray(length)
            // The slice [start, start + length) must lie inside the table, or arraycopy throws.
            System.arraycopy(table, start, result, 0, length)
            // With a mask, each char is rewritten by one of two two-argument methods, chosen by
            // whether its mask byte is 1; mask must be at least length long.
            if (mask != null) {
                val unmasked = CharArray(length)
                cursor.index = 0
                // Each output char feeds the next step as previous, so unmasking is chained and
                // the chars must be processed in order from index zero.
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index].toInt() == 1) {
                        val index = cursor.index
                        val current = result[cursor.index]
                        unmasked[index] = try {
                            var method = MethodRegistry.cached(-1572799673)
                            if (method == null) {
                                val first = 35 - TextUtils.lastIndexOf("", '0', 0)
                                val length0 = PointF.length(0.0f, 0.0f)
                                val second = (if (length0 > 0.0f) 1 else if (length0 == 0.0f) 0 else -1) + 532
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val third = (1 - (if (zoomControlsTimeout < 0L) -1
                                else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
                                method = MethodRegistry.resolve(
                                    first, second, third, 1183427351, false,
                                    decodeMethodName(NAME_SEED and 0x2c, -1, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = cursor.index
                        val current = result[cursor.index]
                        unmasked[index] = try {
                            var method = MethodRegistry.cached(953205604)
                            if (method == null) {
                                val first = 24 - Color.green(0)
                                val second = 345 - (android.os.Process.myPid() shr 22)
                                val third = (View.resolveSizeAndState(0, 0, 0) + 3705).toChar()
                                method = MethodRegistry.resolve(
                                    first, second, third, -602303692, false,
                                    decodeMethodName(7, -1, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous takes the value just written, not the input char, which carries the
                    // chain forward.
                    previous = unmasked[cursor.index]
                    // As in decipherBlocks, this reflective call receives the cursor and is the
                    // only step that advances it.
                    try {
                        var method = MethodRegistry.cached(-898039892)
                        if (method == null) {
                            method = MethodRegistry.resolve(
                                View.resolveSizeAndState(0, 0, 0) + 30,
                                253 - Gravity.getAbsoluteGravity(0, 0),
                                KeyEvent.normalizeMetaState(0).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = unmasked
            }
            // Rotates left by rotation positions: for "abcde" with rotation 2, chars 0..1 move to
            // the end and chars 2..4 to the front, giving "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                // A rotation larger than length makes split negative, and arraycopy then throws.
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal happens after rotation, so "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            // When shift is positive, each char code is lowered by params[2], the same value as
            // shift; for example 'e' (101) with shift 3 becomes 'b' (98).
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    result[cursor.index] = result[cursor.index] - params[2]
                    cursor.index++
                }
            }
            return String(result)
        }

        // Builds the name of a reflectively resolved decoding method.
        private fun decodeMethodName(seed: Int, offset: Byte, count: Byte): String {
            // count controls the output length: the buffer holds 1 - 3 * count bytes, so count 0
            // gives one byte and count -1 gives four.
            val extra = count * 3
            var value = seed + 98
            val key = NAME_KEY
            // The key index starts at offset + 4 and is incremented before each byte is written,
            // so the first key byte read is at offset + 5.
            var keyIndex = offset + 4
            val bytes = ByteArray(1 - extra)
            val last = 0 - extra
            var index = 0
            // Writes the current value as a byte, returns once the final index is filled, and
            // otherwise adds the next key byte to value before writing the next byte.
            while (true) {
                keyIndex++
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff before it becomes a char, so values above 127
                    // map to codes 128 to 255 and not to negative codes.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                value += key[keyIndex]
            }
        }
    }
}
