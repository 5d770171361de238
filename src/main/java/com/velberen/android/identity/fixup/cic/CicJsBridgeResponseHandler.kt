/*
 * Turns the JS bridge result of a CIC run into a FixUpResult and reports each outcome through the
 * event handler and the class logger. processSuccess first rejects a null or empty profile ID and
 * then parses the payload. A parse failure returns a Failure from inside the onFailure lambda. For
 * a parsed result it deletes the listed profiles before comparing the result's id with the profile
 * ID, so deletion happens whether or not the profile is cleared. Log and failure texts are built
 * at run time by the companion's decoders, which fetch helper methods from MethodRegistry and call
 * them through invokeStatic.
 */
package com.velberen.android.identity.fixup.cic

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.fixup.cic.analytics.CicEvents
import com.velberen.android.identity.fixup.cic.models.ProfileReferenceId
import com.velberen.android.identity.fixup.cic.models.parseResponse
import com.velberen.android.identity.flexiblefixup.FixUpAction
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger as classLoggerFor
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase
import codec.BlockCipherState
import codec.DecodeCursor
import codec.MethodRegistry
import java.lang.reflect.Method
import java.util.Locale

/**
 * Handles the result of a CIC JS bridge response.
 *
 * @property logger The [IdentityLogger] used by the [ClassLogger] that logs details.
 * @property eventHandler The event handler to process events with.
 * @property events The CIC events.
 */
class CicJsBridgeResponseHandler(
    private val logger: IdentityLogger,
    private val eventHandler: KeyPairEventHandler,
    private val events: CicEvents,
    private val deleteProfileUseCase: DeleteProfileUseCase
) {

    /**
     * Created on first use, so the logger lookup happens only once a log call is actually made.
     */
    private val classLogger: ClassLogger by lazy { logger.classLoggerFor(CicJsBridgeResponseHandler::class) }

    /**
     * Handle a successful run of CIC.
     *
     * @param resultDataString The result payload from the CIC success JS.
     * @param profileId Profile ID associated with the challenge.
     */
    suspend fun processSuccess(resultDataString: String, profileId: String?): FixUpResult {
        // Both null and "" take this path, which returns before resultDataString is parsed or any
        // profile is deleted.
        if (profileId.isNullOrEmpty()) {
            classLogger.warn(
                decodeChars(
                    8 - KeyEvent.normalizeMetaState(0),
                    charArrayOf(),
                    39 - TextUtils.lastIndexOf("", '0', 0, 0),
                    true,
                    KeyEvent.normalizeMetaState(0) + 93
                ).intern()
            )
            // The missing event is emitted before the Failure is built, so listeners see it even
            // though the caller only receives the failure text.
            eventHandler.handle(events.missingEvent)
            // These two values are used only in the argument arithmetic of the decodeChars call
            // below.
            val maxVolume = AudioTrack.getMaxVolume()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            return FixUpResult.Failure(
                decodeChars(
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 5,
                    charArrayOf(),
                    39 - globalActionKeyTimeout.compareTo(0L),
                    true,
                    View.getDefaultSize(0, 0) + 96
                ).intern()
            )
        }

        // parseResponse yields a Result. onFailure runs its lambda only for a failed parse.
        val resultDTO = resultDataString.parseResponse()
            .onFailure {
                // When the exception carries no message, a decoded fallback is used, so both the
                // log call and the event always get a non-null message.
                val message = it.message
                    ?: decodeBlocks(TextUtils.lastIndexOf("", '0') + 36, intArrayOf()).intern()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // Logs the throwable together with the message and the raw, unparsed payload as
                // arguments.
                classLogger.error(
                    it,
                    decodeChars(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 45,
                        charArrayOf(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 58,
                        false,
                        85 - zoomControlsTimeout.compareTo(0L)
                    ).intern(),
                    message,
                    resultDataString
                )
                // This event comes from a companion factory built from the message, not from the
                // events instance used by the other paths.
                eventHandler.handle(CicEvents.invalidJsBridgeMessage(message))
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // This is a non-local return from processSuccess out of the inline lambda, so
                // getOrThrow below is only ever reached with a successful parse.
                return FixUpResult.Failure(
                    decodeChars(
                        Color.green(0) + 14,
                        charArrayOf(),
                        16 - (android.os.Process.myPid() shr 22),
                        false,
                        currentThreadTimeMillis.compareTo(-1L) + 103
                    ).intern()
                )
            }.getOrThrow()

        // Logs the parsed id and its pages before any deletion starts.
        classLogger.verbose(
            decodeBlocks(52 - android.os.Process.getGidForName(""), intArrayOf()).intern(),
            resultDTO.id,
            resultDTO.pages
        )
        // Runs for every parsed result and before the id comparison, so the listed profiles are
        // removed even when the result matches the logged-in profile.
        deleteSourceProfiles(resultDTO.pages)

        // If the profile does not match the persisted profile, the persisted profile should be cleared.
        return if (!resultDTO.id.matchesProfile(profileId)) {
            // Reached when neither the kind nor the label of resultDTO.id equals profileId
            // ignoring case. The success then tells the caller to clear the profile.
            classLogger.verbose(decodeBlocks(View.MeasureSpec.getMode(0) + 48, intArrayOf()).intern())
            eventHandler.handle(events.activeProfileDeletedEvent)
            FixUpResult.Success(FixUpAction.CLEAR_PROFILE)
        } else {
            // In the matching case the success is built without an action argument, and a
            // different event is emitted.
            classLogger.verbose(decodeBlocks(41 - Gravity.getAbsoluteGravity(0, 0), intArrayOf()).intern())
            eventHandler.handle(events.otherProfilesEvent)
            FixUpResult.Success()
        }
    }

    /**
     * Handle profile deletion first.
     */
    private suspend fun deleteSourceProfiles(profilesToDelete: List<ProfileReferenceId>) {
        // Logs the whole list once, before the per-profile entries.
        classLogger.verbose(
            decodeBlocks(43 - (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf()).intern(),
            profilesToDelete
        )
        // Profiles are deleted in list order. Each deleteProfile call suspends until it returns,
        // so deletions never overlap. An exception ends the loop and also skips the collapsed
        // event below.
        profilesToDelete.forEach {
            classLogger.verbose(
                decodeBlocks(TextUtils.indexOf("", '0', 0, 0) + 58, intArrayOf()).intern(),
                it.kind,
                it.label
            )
            // Locale.ROOT keeps the upper-casing independent of the device locale, so a lower-case
            // i always becomes I, even under a Turkish locale.
            deleteProfileUseCase.deleteProfile(
                it.kind.uppercase(Locale.ROOT),
                it.label.uppercase(Locale.ROOT)
            )
        }
        // Reports the list size, which is the number of deletions requested. An empty list still
        // emits the event, with 0.
        eventHandler.handle(CicEvents.profilesCollapsed(profilesToDelete.size))
    }

    /**
     * True when either field equals the profile ID case-insensitively. For example, kind "work"
     * matches "WORK". processSuccess calls it only after profileId has passed the null-or-empty
     * check.
     */
    private fun ProfileReferenceId.matchesProfile(loggedInProfile: String?): Boolean =
        kind.equals(loggedInProfile, ignoreCase = true) || label.equals(loggedInProfile, ignoreCase = true)

    /**
     * Emits the failed event and nothing else. It does not log or touch deleteProfileUseCase.
     */
    fun sendFailedEvent() {
        eventHandler.handle(events.failedEvent)
    }

    /**
     * Emits the skipped-state event. Like sendFailedEvent, it has no other effect.
     */
    fun sendProfileEvent() {
        eventHandler.handle(events.skippedStateEvent)
    }

    /**
     * Shared by all instances. The three values below are inputs to the decoders.
     */
    companion object {
        /**
         * Passed with every character to the reflective transform in decodeChars.
         */
        private const val CHAR_KEY = 1474948430
        /**
         * Read by decodeName as the per-byte steps between output bytes.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Source of the round keys that decodeBlocks maps and uses for each block.
         */
        private val blockKeys = intArrayOf()

        // Invokes a resolved static method, rethrowing the underlying cause of a failure.
        private fun invokeStatic(method: Any?, vararg args: Any?): Any? {
            // A null receiver means the resolved method must be static. Method.invoke wraps
            // whatever the target throws in an InvocationTargetException, so rethrowing the cause
            // surfaces the original exception. Throwables that have no cause are rethrown
            // unchanged.
            try {
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes a character-encoded string literal.
        private fun decodeChars(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // For each position, the character is set to offset plus the encoded code and then
            // replaced by the reflective transform applied with CHAR_KEY. The loop never
            // increments cursor.index itself, so it only ends through the advance call changing
            // the cursor.
            val cursor = DecodeCursor()
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index]
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                // The registry lookup by id comes first. register is only reached when find
                // returns null.
                val transform = MethodRegistry.find(492690937) ?: MethodRegistry.register(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 68,
                    1150 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (41096 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                    -107704919,
                    false,
                    decodeName(0, 0, 2),
                    arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                )
                chars[position] = invokeStatic(transform, chars[position].code, CHAR_KEY) as Char
                val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val advance = MethodRegistry.find(491453738) ?: MethodRegistry.register(
                    (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1) + 33,
                    2064 - Drawable.resolveOpacity(0, 0),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 20751).toChar(),
                    -108810886,
                    false,
                    decodeName(0, 0, nameBytes.size.toByte().toShort()),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                invokeStatic(advance, cursor, cursor)
            }
            // Rotates left by rotation: the first rotation chars move to the end. For example,
            // "abcde" with rotation 2 becomes "cdeab", because copy[0..2) lands at chars[3..5) and
            // copy[2..5) at chars[0..3). A rotation larger than length makes arraycopy throw
            // IndexOutOfBoundsException.
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Mirrors the array, so "abc" becomes "cba". As in the first loop, the index only
            // moves through the advance call.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    val advance = MethodRegistry.find(491453738) ?: MethodRegistry.register(
                        KeyEvent.getModifierMetaStateMask().toByte() + 34,
                        2064 - Color.alpha(0),
                        (20751 - View.MeasureSpec.getSize(0)).toChar(),
                        -108810886,
                        false,
                        decodeName(0, 0, nameBytes.size.toByte().toShort()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    invokeStatic(advance, cursor, cursor)
                }
                chars = reversed
            }
            return String(chars)
        }

        // Decodes a block-encoded string literal.
        private fun decodeBlocks(length: Int, encoded: IntArray): String {
            // Each pair of ints forms one block of two 32-bit halves. The halves go through 16
            // Feistel-style rounds, followed by a final swap and two key XORs, and the result is
            // written out as four chars. Round keys at indices 16 and 17 are read, so at least 18
            // keys are needed.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(encoded.size * 2)
            var keys = blockKeys
            val mappedKeys = IntArray(keys.size)
            for (i in keys.indices) {
                val method = MethodRegistry.find(-1091570964) ?: MethodRegistry.register(
                    16 - SystemClock.elapsedRealtime().compareTo(0L),
                    SystemClock.elapsedRealtime().compareTo(0L) + 596,
                    (54782 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                    1512481468,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
                mappedKeys[i] = invokeStatic(method, keys[i]) as Int
            }
            keys = mappedKeys
            val roundKeys = IntArray(keys.size)
            // The same registry method maps blockKeys again, and roundKeys is filled from this
            // second mapping. keys is used here only for its size.
            var sourceKeys = blockKeys
            val remappedKeys = IntArray(sourceKeys.size)
            for (i in sourceKeys.indices) {
                val maxVolume = AudioTrack.getMaxVolume()
                val method = MethodRegistry.find(-1091570964) ?: MethodRegistry.register(
                    16 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    597 - (android.os.Process.myPid() shr 22),
                    (View.resolveSizeAndState(0, 0, 0) + 54782).toChar(),
                    1512481468,
                    false,
                    decodeName(0, 0, 0),
                    arrayOf<Class<*>>(Integer.TYPE)
                )
                remappedKeys[i] = invokeStatic(method, sourceKeys[i]) as Int
            }
            sourceKeys = remappedKeys
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
            state.index = 0
            while (state.index < encoded.size) {
                // Splits the two ints into 16-bit halves, then rejoins them into the left and
                // right 32-bit words.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key order is reversed before the rounds and reversed back after them, so
                // every block starts from the same key order.
                BlockCipherState.reverseKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockCipherState.mix(state.left)
                    val method = MethodRegistry.find(-359089511) ?: MethodRegistry.register(
                        29 - KeyEvent.keyCodeFromString(""),
                        TextUtils.indexOf("", "", 0, 0) + 1754,
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        240249545,
                        false,
                        decodeName(0, 0, 5),
                        arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                    )
                    // The round result becomes the new right half, and the old right half becomes
                    // the left, which is the usual Feistel exchange.
                    val value = invokeStatic(method, state, mixed, state, state) as Int
                    state.left = state.right
                    state.right = value
                }
                // Undoes the swap from the last round before the final XORs with keys 16 and 17.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.reverseKeys(roundKeys)
                // Writes four chars at index*2. This only stays within chars if the index advances
                // by two ints per block.
                chars[state.index * 2] = block[0]
                chars[state.index * 2 + 1] = block[1]
                chars[state.index * 2 + 2] = block[2]
                chars[state.index * 2 + 3] = block[3]
                val advance = MethodRegistry.find(-2047896294) ?: MethodRegistry.register(
                    24 - (android.os.Process.myPid() shr 22),
                    View.combineMeasuredStates(0, 0) + 914,
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 51742).toChar(),
                    1629930826,
                    false,
                    decodeName(0, 0, 6),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
                invokeStatic(advance, state, state)
            }
            // Drops padding from the last block. length must not exceed twice the number of
            // encoded ints.
            return String(chars, 0, length)
        }

        // Builds the name of a reflectively resolved method.
        private fun decodeName(first: Byte, second: Int, third: Short): String {
            // Produces first*3+1 bytes. The first byte is third+110, and each later byte adds
            // nameBytes[position], with position starting at 4-second*2. For example, first 1 and
            // second 0 gives four bytes built from nameBytes[4..6]. Every call here passes first
            // 0, so the result is one byte and nameBytes is not read.
            val last = first * 3
            var position = 4 - second * 2
            var value = third + 110
            val bytes = nameBytes
            val out = ByteArray(last + 1)
            var index = 0
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += bytes[position]
                position++
                index++
            }
        }
    }
}
