/*
 * Maps an AuthStatus to a label string and to an enabled flag, and builds a FetchFeatureFlags
 * wrapped by withEvents. Labels come from decodeChars, which writes its result into a one-slot
 * output array. In decodeChars, each character is offset, then passed through a reflectively
 * looked-up static Method together with magic, and the result is optionally rotated left and
 * reversed. A shared DecodeCursor carries the loop position, and decodeString builds a name passed
 * to those lookups.
 */
@file:JvmName("FetchFeatureFlagsKt")

package com.velberen.android.identity.featureregistry.optimizely.internal

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.SimpleStack

import java.lang.reflect.Method

import kotlinx.serialization.json.Json

import decoding.DecodeCursor
import o.MediaBrowserCompat

/**
 * Each branch computes decodeChars arguments and returns the interned String it leaves in
 * output[0]; the when is exhaustive, so a new AuthStatus constant needs a branch here.
 */
fun describeStatus(authStatus: AuthStatus): String {
   return when (authStatus) {
      AuthStatus.PRE_AUTH -> {
         val complexToFloat = TypedValue.complexToFloat(0)
         val scrollFriction = ViewConfiguration.getScrollFriction()
         val output = arrayOfNulls<Any>(1)
         // The if-chains turn a float into its sign, so for the shift a positive value gives 72,
         // zero gives 71 and a negative value gives 70.
         decodeChars(
            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 71,
            charArrayOf(),
            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 95,
            false,
            286 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            output
         )
         (output[0] as String).intern()
      }
      AuthStatus.POST_AUTH -> {
         val output = arrayOfNulls<Any>(1)
         decodeChars(
            32 - TextUtils.lastIndexOf("", '0'),
            charArrayOf(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 70,
            true,
            287 - View.MeasureSpec.getMode(0),
            output
         )
         (output[0] as String).intern()
      }
   }
}

/**
 * Delegates to isStatusEnabled, where PRE_AUTH gives true and POST_AUTH gives false.
 */
fun isAuthStatusEnabled(status: AuthStatus): Boolean {
   return isStatusEnabled(status)
}

private fun isStatusEnabled(authStatus: AuthStatus): Boolean {
   return when (authStatus) {
      AuthStatus.PRE_AUTH -> true
      AuthStatus.POST_AUTH -> false
   }
}

/**
 * A factory to create a configured [FetchFeatureFlags].
 *
 * @param stack configured [SimpleStack].
 * @param url base url.
 * @param tokenProvider function that provides the token.
 * @param authStatus [AuthStatus] the flags are fetched for.
 * @see [FeatureFlag]
 */
public fun createFetchFeatureFlags(
   stack: SimpleStack,
   url: String,
   tokenProvider: suspend () -> String,
   accountId: String,
   logger: IdentityLogger,
   json: Json,
   authStatus: AuthStatus,
   deviceId: String?,
   accessTokenProvider: suspend () -> String,
   refreshTokenProvider: suspend () -> String,
   cobrandIdProvider: suspend () -> String,
   locationIdProvider: suspend () -> Int,
   clientIdProvider: suspend () -> String,
   passCodeProvider: suspend () -> String,
   keyPairEventHandler: KeyPairEventHandler
): FetchFeatureFlags {
   // Arguments are positional and ordered differently from this function's parameters (deviceId,
   // logger and json come last), so keep both lists aligned when either changes.
   val fetchFeatureFlags = FetchFeatureFlagsImpl(
      stack,
      url,
      tokenProvider,
      accountId,
      authStatus,
      accessTokenProvider,
      refreshTokenProvider,
      cobrandIdProvider,
      clientIdProvider,
      passCodeProvider,
      locationIdProvider,
      deviceId,
      logger,
      json
   )

   // Callers receive the withEvents wrapper, bound to the same authStatus, not the bare impl.
   return fetchFeatureFlags.withEvents(keyPairEventHandler, authStatus)
}

private val seed: Int = 108
private val magic: Int = 1474948598
private val encodedData = byteArrayOf()

// Decodes the encoded characters through reflectively resolved helpers and stores the result in output[0].
private fun decodeChars(shift: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, output: Array<Any?>) {
    // The cursor holds the index (mark), the current input char (value) and the rotation (shift),
    // and is handed to the reflective calls.
    val reader = DecodeCursor()
    reader.mark = 0
    var decoded = CharArray(length)

    while (reader.mark < length) {
        reader.value = encoded[reader.mark]
        decoded[reader.mark] = (offset + reader.value.code).toChar()

        val index = reader.mark
        val current = decoded[index]

        val result: Char
        try {
            // The single-id lookup is tried first; only if it returns null is the longer form
            // used, which also names (int, int) parameter types; the result is invoked statically
            // with the char code and magic.
            val method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    67 - ExpandableListView.getPackedPositionChild(0L),
                    TextUtils.getCapsMode("", 0, 0) + 1150,
                    (TextUtils.indexOf("", '0', 0) + 41097).toChar(),
                    -107704919,
                    false,
                    decodeString(0, 0, 0),
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )
            result = (method as Method).invoke(null, current.code, magic) as Char
        } catch (t: Throwable) {
            // Method.invoke wraps callee exceptions in InvocationTargetException, so the cause is
            // rethrown to surface the original error.
            throw t.cause ?: t
        }
        decoded[index] = result

        try {
            // The loop has no increment of its own and ends only when reader.mark reaches length,
            // so it relies on this call, which receives the cursor, to advance mark.
            val method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                ?: MediaBrowserCompat.CoroutineDebuggingKt(
                    33 - KeyEvent.keyCodeFromString(""),
                    2064 - (ViewConfiguration.getTapTimeout() shr 16),
                    (20751 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                    -108810886,
                    false,
                    decodeString(0, 0, 1),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            (method as Method).invoke(null, reader, reader)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
    }

    // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab"; shift must not
    // exceed length or arraycopy throws.
    if (shift > 0) {
        reader.shift = shift

        // Rotate left logic
        val temp = CharArray(length)
        System.arraycopy(decoded, 0, temp, 0, length)

        // Step 1: copy ending part to beginning
        System.arraycopy(temp, reader.shift, decoded, 0, length - reader.shift)

        // Step 2: copy beginning part to end
        System.arraycopy(temp, 0, decoded, length - reader.shift, reader.shift)
    }

    if (reverse) {
        val reversed = CharArray(length)
        // Reset needed because the first loop left mark at length; the reflective call again
        // advances it, so "abc" becomes "cba".
        reader.mark = 0
        while (reader.mark < length) {
            reversed[reader.mark] = decoded[length - reader.mark - 1]
            try {
                val method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    ?: MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getModifierMetaStateMask().toByte() + 34,
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 2064,
                        (20751 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        -108810886,
                        false,
                        decodeString(0, 0, 1),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, reader, reader)
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }
        decoded = reversed
    }

    output[0] = String(decoded)
}

/**
 * Builds a Latin-1 string of 2*halfLength+1 bytes: the first is start*2+112, and each later byte
 * adds the next signed byte of encodedData, starting at index 4 - 3*position.
 */
private fun decodeString(position: Int, halfLength: Int, start: Short): String {
    var index = 3 - position * 3
    val length = halfLength * 2 + 1
    var value = start * 2 + 112
    val source = encodedData
    val bytes = ByteArray(length)

    var pos = 0
    while (true) {
        bytes[pos] = value.toByte()
        if (++pos == length) {
            // With halfLength 0 the length is 1, so this returns before any encodedData byte is
            // read.
            return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        value += source[index].toInt()      // Adds encoded byte (with sign)
    }
}
