/*
 * Adapts a shared ExperienceManager to ExperienceManagerApi by forwarding fetching, storing and
 * clearing of per-path fetch states to it. getFetchState reads the whole state map through
 * getAllFetchStates. It rejects a stored state whose experience has null or empty components: it
 * records an error and returns a not-fetched state. The error message is built by decodeString,
 * which runs each char through methods looked up by reflection. The names of those methods are
 * rebuilt by methodName from nameBytes.
 */
package com.velberen.credittracker.shared.data.manager

import android.graphics.drawable.Drawable
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.LiveData
import com.velberen.credittracker.api.model.page.Experience
import com.velberen.credittracker.shared.util.ExperienceFetchState
import com.velberen.credittracker.shared.util.NewRelicError
import com.velberen.credittracker.shared.util.NewRelicUtils
import com.velberen.credittracker.shared.util.Resource
import java.lang.reflect.Method
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import o.MediaBrowserCompat
import obfuscation.DecodeState
import okhttp3.RequestBody

class ExperienceManagerImpl @Inject constructor(

) : ExperienceManagerApi {

    /**
     * Suspends until ExperienceManager produces a Resource; nothing is cached or recorded here.
     */
    override suspend fun fetchExperience(experiencePath: String, experienceRequest: RequestBody?): Resource<Experience> {
        return ExperienceManager.fetchExperienceResponse(experiencePath, experienceRequest)
    }

    /**
     * Both observable properties are read from ExperienceManager once, when the instance is
     * constructed.
     */
    @JvmField
    val allFetchStates: StateFlow<HashMap<String, ExperienceFetchState>> = ExperienceManager.getStateFlow()
    @JvmField
    val fetchState: LiveData<ExperienceFetchState> = ExperienceManager.getStateLiveData()

    override fun getAllFetchStates(): Map<String, ExperienceFetchState> {
        return ExperienceManager.getExperiencesMap()
    }

    override fun clearFetchState(experiencePath: String) {
        ExperienceManager.removeExperience(experiencePath)
    }

    /**
     * Never returns null: a missing entry and an entry with null or empty components both give
     * notFetched(experiencePath). Only the second case records an error, and it leaves the stored
     * entry in place.
     */
    override fun getFetchState(experiencePath: String): ExperienceFetchState {
        val fetchState = getAllFetchStates()[experiencePath]
        if (fetchState != null) {
            val experienceComponents = fetchState.experience.components
            if (experienceComponents.isNullOrEmpty()) {
                // The arguments mix constants with platform helper calls made on zero or empty
                // inputs; the result is interned.
                val messagePrefix = decodeString(
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 13,
                    charArrayOf(),
                    15 - TextUtils.getTrimmedLength(""),
                    false,
                    Gravity.getAbsoluteGravity(0, 0) + 160
                ).intern()
                val messageSuffix = decodeString(
                    TextUtils.indexOf("", "", 0, 0) + 21,
                    charArrayOf(),
                    51 - MotionEvent.axisFromString(""),
                    false,
                    View.MeasureSpec.getMode(0) + 157
                ).intern()
                // The path sits between the two decoded parts, so the recorded message names the
                // rejected experience.
                NewRelicUtils.recordError(
                    NewRelicError.EXPERIENCE_COMPONENTS_NULL_OR_EMPTY,
                    messagePrefix + experiencePath + messageSuffix
                )
                return ExperienceFetchState.notFetched(experiencePath)
            }
            return fetchState
        } else {
            return ExperienceFetchState.notFetched(experiencePath)
        }
    }

    /**
     * Replaces any state already stored for the path.
     */
    override fun setFetchState(experiencePath: String, fetchState: ExperienceFetchState) {
        ExperienceManager.setExperienceState(experiencePath, fetchState)
    }

    private companion object {
        // Seed bytes from which the names of the reflectively looked-up methods are rebuilt
        private val nameBytes = byteArrayOf()

        /**
         * Passed as the second int argument to the per-char transform method.
         */
        private const val CHAR_KEY = 1474948464

        // Decodes an embedded string: offsets and transforms each char, then optionally rotates and reverses it
        private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // DecodeState holds the loop index, the current char and the rotation shift. It is
            // also handed to the reflected step method, and that call is what advances
            // state.index, because neither loop increments it itself.
            val state = DecodeState()
            var chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = encoded[state.index]
                // Each char is first shifted by offset, then replaced by what the transform method
                // returns for it and CHAR_KEY.
                chars[state.index] = (offset + state.current.code).toChar()
                val position = state.index
                val encodedChar = chars[position]
                val decodedChar = try {
                    var transform = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    // When the first lookup returns null, a second overload receives a rebuilt
                    // method name and the parameter types (int, int); the result is then cast to
                    // Method and invoked statically.
                    if (transform == null) {
                        val lookupA = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 68
                        val lookupB = 1150 - View.resolveSize(0, 0)
                        val lookupC = (41096 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                        val seed = (nameBytes[0] - 1).toByte()
                        transform = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupA, lookupB, lookupC, -107704919, false,
                            methodName(seed.toShort(), seed.toInt(), seed.toShort()),
                            arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                        )
                    }
                    (transform as Method).invoke(null, encodedChar.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions in InvocationTargetException, so rethrowing
                    // the cause surfaces the original exception.
                    throw e.cause ?: e
                }
                chars[position] = decodedChar
                try {
                    var step = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (step == null) {
                        val lookupA = MotionEvent.axisFromString("") + 34
                        val lookupB = KeyEvent.getModifierMetaStateMask().toByte() + 2065
                        val lookupC = (KeyEvent.keyCodeFromString("") + 20751).toChar()
                        val seed = nameBytes[0]
                        val next = (seed - 1).toByte()
                        step = MediaBrowserCompat.CoroutineDebuggingKt(
                            lookupA, lookupB, lookupC, -108810886, false,
                            methodName(seed.toShort(), next.toInt(), next.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (step as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation: for "abcde" and rotation 2, copy[0..1] "ab" goes to the
            // end and copy[2..4] "cde" to the front, giving "cdeab". A rotation larger than length
            // makes arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc"; the step method again
            // advances the index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    try {
                        var step = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (step == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val lookupA = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33
                            val lookupB = 2064 - Drawable.resolveOpacity(0, 0)
                            val lookupC = (ExpandableListView.getPackedPositionGroup(0L) + 20751).toChar()
                            val seed = nameBytes[0]
                            val next = (seed - 1).toByte()
                            step = MediaBrowserCompat.CoroutineDebuggingKt(
                                lookupA, lookupB, lookupC, -108810886, false,
                                methodName(seed.toShort(), next.toInt(), next.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (step as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            return String(chars)
        }

        // Rebuilds a method name from the seed bytes
        private fun methodName(start: Short, lengthSeed: Int, indexSeed: Short): String {
            // Output length is 1 - 2 * lengthSeed, so lengthSeed -2 gives 5 bytes. Reading starts
            // at 4 - 2 * indexSeed, and start 0 makes the first byte 112.
            val length = 1 - lengthSeed * 2
            var index = 4 - indexSeed * 2
            var value = start * 2 + 112
            val source = nameBytes
            val out = ByteArray(length)
            var count = 0
            while (true) {
                val next = count + 1
                out[count] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has exactly
                    // length chars.
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next source byte. value is an
                // Int, so toByte keeps only its low 8 bits.
                value += source[index]
                index++
                count = next
            }
        }
    }

}
