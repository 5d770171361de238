/*
 * Validates a one time pin through a remote call, turns the network response into a result that
 * treats two specific 404 errors as normal pin outcomes, and sends a validate event for the OTP
 * challenge type. validatePin fetches the session, calls the remote, maps the response with
 * validatePinResponse and hands the result to reportResult before returning it. The event
 * outcomes, the error ids and a log message are all strings built at run time. decodeString in the
 * companion and the file-level decode build them, and both call helper methods through reflection
 * that they look up or resolve by numeric id.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.network.OneTimePinRemote
import com.velberen.android.identity.challenge.network.internal.ValidatePinRequest
import com.velberen.android.identity.challenge.network.internal.ValidatePinResponse
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.internal.EApiError
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.toEApiError
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import decoder.DecoderState
import decoder.ReflectionCache
import java.lang.reflect.Method
import kotlin.math.sign
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * Validates a one time pin against the remote and reports the outcome as a validate event.
 */
internal class LegacyOneTimePinValidator(
    private val remote: OneTimePinRemote,
    /**
     * Get the current [ChallengeSession]
     */
    private val getSession: suspend () -> ChallengeSession,
    private val logger: IdentityLogger,
    private val eventHandler: KeyPairEventHandler,
) : OneTimePinValidator {
    companion object {
        private val keyBytes: ByteArray = byteArrayOf()

        /**
         * Decodes an encrypted string literal and stores it in [out] at index 0.
         */
        private fun decodeString(length: Int, key: Byte, encoded: CharArray, out: Array<Any?>) {
            // state carries the pair index, the two current characters and their rows and columns.
            // It is passed as arguments to the reflective helpers, so they and this method share
            // it.
            val state = DecoderState()
            var table = charTable
            val mapped = CharArray(table.size)
            var position = 0
            // First pass: each grid character goes through a reflective Int-to-Char method, looked
            // up by id or resolved. The mapped copy replaces only the local table, so charTable
            // itself is never changed here.
            while (position < table.size) {
                mapped[position] =
                    try {
                        var method = ReflectionCache.lookup(-1302920988)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                41 - (ViewConfiguration.getTapTimeout() shr 16),
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1218,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                1453215924,
                                false,
                                buildLiteral(0, 0, keyBytes.size.toByte()),
                                arrayOf<Class<*>>(Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, table[position].code) as Char
                    } catch (e: Throwable) {
                        // Reflective calls wrap thrown exceptions in InvocationTargetException;
                        // rethrowing the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                position++
            }
            table = mapped

            // Width of the character grid used to look up pairs
            val width: Int =
                try {
                    // This uses the same method as the grid mapping, applied to tailChar. The code
                    // of the returned char serves as the row length in every row*width+column
                    // index below.
                    var method = ReflectionCache.lookup(-1302920988)
                    if (method == null) {
                        method = ReflectionCache.resolve(
                            KeyEvent.keyCodeFromString("") + 41,
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1218,
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            1453215924,
                            false,
                            buildLiteral(0, 0, keyBytes.size.toByte()),
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    }
                    ((method as Method).invoke(null, tailChar.code) as Char).code
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

            val result = CharArray(length)
            // An odd length leaves one character without a partner. It is only shifted back by
            // key, and the pair loop stops before it. Example: length 7 gives pairLength 6, so
            // pairs start at 0, 2 and 4, and index 6 is handled here.
            val pairLength =
                if (length % 2 != 0) {
                    val last = length - 1
                    result[last] = (encoded[last].code - key).toChar()
                    last
                } else {
                    length
                }
            if (pairLength > 1) {
                state.index = 0
                while (state.index < pairLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // Two equal characters are not looked up in the grid; both are only shifted
                    // back by key.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - key).toChar()
                        result[state.index + 1] = (state.second.code - key).toChar()
                    } else {
                        // This call receives state and width and returns a column. The branches
                        // below read row and column fields of state that this method never sets,
                        // so they rely on the values state holds after this call.
                        val column: Int =
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width, state, state, width, state,
                                    state, width, state, state, width, state
                                )
                                var method = ReflectionCache.lookup(655524774)
                                if (method == null) {
                                    val maxVolume = AudioTrack.getMaxVolume()
                                    method = ReflectionCache.resolve(
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 24,
                                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1925,
                                        (4345 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                        -1009003530,
                                        false,
                                        buildLiteral(0, 0, 1),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                            Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        // Same column: the first index comes from a further reflective call, while
                        // the second is the unshifted secondRow*width+secondColumn.
                        if (column == state.secondColumn) {
                            val firstIndex: Int =
                                try {
                                    val args = arrayOf<Any?>(
                                        state, state, width, width, state, state,
                                        width, width, state, width, state
                                    )
                                    var method = ReflectionCache.lookup(41266691)
                                    if (method == null) {
                                        method = ReflectionCache.resolve(
                                            View.MeasureSpec.getSize(0) + 68,
                                            TextUtils.lastIndexOf("", '0') + 1151,
                                            (ExpandableListView.getPackedPositionType(0L) + 41096).toChar(),
                                            -423821741,
                                            false,
                                            buildLiteral(0, 0, 0),
                                            arrayOf<Class<*>>(
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                                Any::class.java, Integer.TYPE, Any::class.java
                                            )
                                        )
                                    }
                                    (method as Method).invoke(null, *args) as Int
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left, wrapping around, and
                            // adding width before the modulo keeps the result non-negative.
                            // Example with width 5: column 0 becomes (0+5-1)%5 = 4, and column 3
                            // becomes 2.
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            state.secondColumn = (state.secondColumn + width - 1) % width
                            val firstIndex = state.firstRow * width + state.firstColumn
                            val secondIndex = state.secondRow * width + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Otherwise each cell keeps its own row and takes the other cell's
                            // column. Example with width 5: rows 1 and 3 with columns 2 and 4 give
                            // indexes 1*5+4 = 9 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * width + state.secondColumn
                            val secondIndex = state.secondRow * width + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Last step for every character, including the unpaired one: xor with a fixed 16-bit
            // mask, which undoes itself if applied twice.
            for (index in 0 until length) {
                val c = result[index]
                result[index] = (c.code xor 0x359a).toChar()
            }
            // The string is returned through out[0], so a caller can reuse one array for several
            // decodes.
            out[0] = String(result)
        }

        /**
         * Grid read by decodeString. Its mapped form must hold width characters per row for the
         * computed indexes to stay in range.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Mapped in decodeString to give the grid width.
         */
        private var tailChar: Char = '\ucfcf'

        /**
         * Builds a Latin-1 string of i*4+1 bytes. The first byte is 121-2*b, and each later one
         * adds keyBytes[index], with index starting at 4-4*s. When i is 0, as in every call here,
         * the loop returns after one byte without reading keyBytes.
         */
        private fun buildLiteral(s: Short, i: Int, b: Byte): String {
            var value = 121 - b * 2
            var index = 3 - s * 4
            val bs = keyBytes
            val count = i * 4
            val bytes = ByteArray(count + 1)
            var position = -1
            if (bs == null) {
                value = index + count
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                index++
                if (position == count) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += bs[index]
            }
        }
    }

    /**
     * outcome starts as one decoded string. It is replaced by a second only when the result holds
     * no exception and its value is Success. The event flag is whether outcome equals a third
     * decoded string. All three decodes share array, so each value is read before the next call
     * overwrites index 0.
     */
    private fun reportResult(data: Result<ValidatePinResponse>) {
        val array = arrayOfNulls<Any>(1)
        var outcome: String
        val exception = data.exceptionOrNull()
        decodeString(7 - Color.argb(0, 0x0, 0x0, 0x0), (37 - Gravity.getAbsoluteGravity(0, 0)).toByte(), charArrayOf(), array)
        outcome = (array[0] as String).intern()
        if (exception == null && data.getOrNull() is ValidatePinResponse.Success) {
            decodeString(MotionEvent.axisFromString("") + 8, (Color.blue(0) + 20).toByte(), charArrayOf(), array)
            outcome = (array[0] as String).intern()
        }
        val eventHandler = this.eventHandler
        val challengeType = ChallengeType.OTP
        val minVolume = AudioTrack.getMinVolume()
        decodeString(
            7 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            (20 - TextUtils.getTrimmedLength("")).toByte(),
            charArrayOf(),
            array
        )
        // The handler receives the OTP challenge type together with that flag; the Result itself
        // is not changed.
        eventHandler.handle(
            EventConstants.Validate.event(challengeType, outcome == (array[0] as String).intern()),
        )
    }

    override suspend fun validatePin(
        sessionId: String,
        pin: String,
        otpId: String,
        loanId: String?,
    ): Result<ValidatePinResponse> =
        run {
            // getSession runs on each validation, so each request carries the session current at
            // that moment.
            val session = getSession()
            val response =
                remote.validatePin(ValidatePinRequest(pin, otpId), session)
                    .validatePinResponse(logger)
                    .also {
                        // Reporting happens inside also, so it runs before the result is returned
                        // and sees the same success or failure the caller gets.
                        reportResult(it)
                    }
            response
        }
}

/**
 * Source of the byte increments in methodName; it is not read when the first argument is 0.
 */
private val NAME_BYTES = byteArrayOf()

/**
 * Used in decode only after xor with a second constant, so only the combined value is applied.
 */
private const val DECODE_KEY = -4485592593125421834L

/**
 * True only for code 404 with an id equal to a decoded string; validatePinResponse maps these to
 * PinValidationError.
 */
private fun isMatchingError(error: EApiError): Boolean {
   return error.id == decode(19661 - View.getDefaultSize(0, 0), charArrayOf()).intern() && error.code == 404
}

/**
 * Converts a network response into a [ValidatePinResponse] result, mapping known API errors
 * to [ValidatePinResponse.PinDataNotFound] and [ValidatePinResponse.PinValidationError].
 */
fun NetworkResponse<out ValidatePinResponse>.validatePinResponse(
   logger: IdentityLogger
): Result<ValidatePinResponse> {
   // Expected values pass through unchanged. An Error without a response returns its own error as
   // the failure.
   return when (this) {
      is NetworkResponse.Expected -> {
         Result.success(value)
      }
      is NetworkResponse.Error -> {
         try {
            val networkResponse = response
            if (networkResponse == null) {
               Result.failure(error)
            } else {
               val apiError = networkResponse.toEApiError()
               // The not-found check runs first, so it wins if an error would satisfy both checks.
               // Any other API error keeps the original error as the failure.
               if (isNotFoundError(apiError)) {
                  Result.success(ValidatePinResponse.PinDataNotFound)
               } else if (isMatchingError(apiError)) {
                  Result.success(ValidatePinResponse.PinValidationError)
               } else {
                  Result.failure(error)
               }
            }
         } catch (exception: Exception) {
            // Exceptions from converting the response or decoding the ids are logged at priority 5
            // with a decoded message. They become the failure instead of being thrown.
            logger.log(decode(59561 - TextUtils.getOffsetAfter("", 0), charArrayOf()).intern(), exception, 5)
            Result.failure(exception)
         }
      }
   }
}

/**
 * Same 404 rule as isMatchingError but against a different decoded id; matches become
 * PinDataNotFound.
 */
private fun isNotFoundError(error: EApiError): Boolean {
   return error.id == decode(41231 - Gravity.getAbsoluteGravity(0, 0), charArrayOf()).intern() && error.code == 404
}

// Decodes an obfuscated string constant through reflectively resolved helper methods.
private fun decode(key: Int, chars: CharArray): String {
   // parcelizer holds the shared state: ArtificialStackFrames is seeded from key and a is the loop
   // index. Both reach the reflective helpers because parcelizer is passed to them.
   try {
      val parcelizer = RemoteActionCompatParcelizer()
      parcelizer.ArtificialStackFrames = key
      val length = chars.size
      val values = LongArray(length)
      parcelizer.a = 0
      // This loop never changes a itself; it relies on the advance call at the end of each pass to
      // move a forward.
      while (parcelizer.a < chars.size) {
         val index = parcelizer.a
         val c = chars[parcelizer.a]
         var transform = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
         if (transform == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val pointLength = PointF.length(0.0f, 0.0f)
            transform = MediaBrowserCompat.CoroutineDebuggingKt(
               (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 37,
               283 - (ViewConfiguration.getTouchSlop() shr 8),
               (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
               871061962,
               false,
               "",
               arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
            )
         }
         // The transform takes the char code and the state and returns a Long. Xor with the
         // combined key gives the value whose low 16 bits become the output character.
         val transformed = (transform as Method).invoke(null, c.code, parcelizer, parcelizer) as Long
         values[index] = transformed xor (DECODE_KEY xor 0x63ac783c8156cb00L)
         var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
         if (advance == null) {
            advance = MediaBrowserCompat.CoroutineDebuggingKt(
               21 - (ViewConfiguration.getTouchSlop() shr 8),
               660 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
               (((Process.getThreadPriority(0) + 20) shr 6) + 23601).toChar(),
               -930504990,
               false,
               methodName(0, 0, 0),
               arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
         }
         (advance as Method).invoke(null, parcelizer, parcelizer)
      }
      val result = CharArray(length)
      // The second pass resets a so the same advance call walks the indexes again while the
      // characters are written.
      parcelizer.a = 0
      while (parcelizer.a < chars.size) {
         // toInt then toChar keeps only the lowest 16 bits of each value.
         result[parcelizer.a] = values[parcelizer.a].toInt().toChar()
         var advance = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
         if (advance == null) {
            advance = MediaBrowserCompat.CoroutineDebuggingKt(
               21 - Color.red(0),
               View.combineMeasuredStates(0, 0) + 660,
               (23602 - ViewConfiguration.getZoomControlsTimeout().sign).toChar(),
               -930504990,
               false,
               methodName(0, 0, 0),
               arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
         }
         (advance as Method).invoke(null, parcelizer, parcelizer)
      }
      return String(result)
   } catch (throwable: Throwable) {
      // Unwraps exceptions that reflection wraps, as decodeString does.
      throw throwable.cause ?: throwable
   }
}

// Builds the name of a reflectively resolved helper method.
private fun methodName(first: Byte, second: Short, third: Int): String {
   // Writes first*4+1 bytes. The first is third*3+100, and each later one adds NAME_BYTES at an
   // index starting at 4-3*second. With first 0, as in both calls here, the loop returns after one
   // byte without reading NAME_BYTES.
   val source = NAME_BYTES
   val last = first * 4
   var value = third * 3 + 100
   var sourceIndex = 3 - second * 3
   val bytes = ByteArray(last + 1)
   var index = 0
   while (true) {
      // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to exactly one char.
      bytes[index] = value.toByte()
      if (index == last) {
         return String(bytes, Charsets.ISO_8859_1)
      }
      sourceIndex++
      index++
      value += source[sourceIndex]
   }
}
