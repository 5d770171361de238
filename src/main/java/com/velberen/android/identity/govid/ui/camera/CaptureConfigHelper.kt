/*
 * Picks a camera capture resolution from a list of supported sizes. The public selectors return a
 * function that receives the options. In fullscreen mode that function scores every option against
 * a target and keeps the lowest score. The target is built from a width and the value aspectRatio
 * gives when the selector is created. Otherwise the function prefers options whose ratio equals
 * 16/12 and takes the smallest by an orientation-dependent ordering. Scored selection logs its
 * inputs and result, with the message text coming from the companion's block decoder.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraSize
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.ui.camera.document.IdSize
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.lang.reflect.Method
import java.util.Collections
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.math.sign
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat

/**
 * Helper class for choosing capture resolutions from the camera size and orientation.
 */
internal class CaptureConfigHelper(
    private val aspectRatio: () -> Double,
    private val cameraSize: CameraSize,
    private val orientation: CameraOrientation,
    private val idSize: IdSize,
    logger: IdentityLogger,
) {

    private val log: ClassLogger = logger.classLogger(CaptureConfigHelper::class)

    private fun getResolution(width: Int): Resolution {
        // Height is width divided by the current ratio, rounded. For example, width 1920 with
        // ratio 16/9 gives 1080.
        return Resolution(width, (width / aspectRatio.invoke()).roundToInt())
    }

    /**
     * Prefers 4:3 resolutions and falls back to all options when none match.
     */
    private fun Iterable<Resolution>.candidatesByRatio(): Resolution? {
        // Uses exact Double equality with 16.0/12.0, the same value as 4.0/3.0, so near-matches
        // are not kept.
        val candidates = filter { it.ratio() == 16.0 / 12.0 }
        return if (candidates.isEmpty()) {
            // An empty receiver falls through to minWithOrNull and yields null.
            this
        } else {
            candidates
        }.minWithOrNull(comparator)
    }

    /**
     * Ordering used when [cameraSize] is not [CameraSize.Fullscreen]; the smallest resolution wins.
     */
    private val comparator =
        when (orientation) {
            // Landscape ranks by height first and breaks ties by width; portrait ranks by width
            // first, then height.
            CameraOrientation.Landscape -> compareBy<Resolution> { it.height }.thenBy { it.width }
            is CameraOrientation.Portrait -> compareBy<Resolution> { it.width }.thenBy { it.height }
        }

    private fun targetWidth(isFrontCamera: Boolean): Int {
        // The front camera uses a fixed width; otherwise the width follows the document size.
        return when {
            // The document width is multiplied by 1200, since 600 / 0.5 is 1200. A width of 1.6
            // gives 1920.
            !isFrontCamera -> {
                (idSize.size.width * 600.0 / 0.5).roundToInt()
            }
            else -> 2160
        }
    }

    /**
     * Lower is better: distance from [target], a penalty for a differing aspect ratio (not for the
     * front camera) and a large penalty for candidates below [minHeight].
     */
    private fun score(candidate: Resolution, target: Resolution, isFrontCamera: Boolean, minHeight: Int): Int {
        val height = candidate.height
        // Rescales the candidate width to the target height so widths compare at equal scale. A
        // zero height keeps the raw width rather than dividing by zero.
        val scaledWidth =
            if (height > 0) (candidate.width.toDouble() * target.height / height).toInt() else candidate.width
        val ratioDifference = abs(candidate.ratio() - target.ratio())
        val heightDifference = abs(candidate.height - target.height)
        val widthDifference = abs(scaledWidth - target.width)
        // A ratio gap is scaled by 1000 and truncated. For example, 16/9 against 4/3 differs by
        // about 0.444 and costs 444; the front camera never pays this.
        val ratioPenalty = if (ratioDifference != 0.0 && !isFrontCamera) (ratioDifference * 1000.0).toInt() else 0
        // Adds a fixed million, so an option below minHeight loses to one at or above it unless
        // the other terms differ by more than that. For target 1920x1080 and candidate 1280x720:
        // scaled width 1920, width 0, height 360, ratio 0, undersize 1,000,000, total 1,000,360.
        val undersizePenalty = if (candidate.height < minHeight) 1_000_000 else 0
        return widthDifference + heightDifference + ratioPenalty + undersizePenalty
    }

    private fun Iterable<Resolution>.selectBest(target: Resolution, isFrontCamera: Boolean): Resolution? {
        // The options are copied into a list so the same elements serve both the minimum search
        // and the log call.
        val candidates = iterator().asSequence().toList()
        val best = if (candidates.isNotEmpty()) {
            // The comparator returns only the sign of the score difference. The minimum height
            // passed to score is the target height itself. Collections.min keeps the earlier
            // element on ties, so input order decides equal scores.
            Collections.min(candidates) { first, second ->
                (score(first, target, isFrontCamera, target.height) -
                    score(second, target, isFrontCamera, target.height)).sign
            }
        } else {
            null
        }
        // The message text is produced by decryptString; target, camera flag, chosen result and
        // all options are passed as arguments.
        log.debug(decryptString(81, intArrayOf()), target, isFrontCamera, best, candidates)
        return best
    }

    /**
     * The target is captured when the selector is built, so later changes to aspectRatio do not
     * affect an existing selector.
     */
    private fun closestMatchSelector(
        target: Resolution,
        isFrontCamera: Boolean,
    ): (Iterable<Resolution>) -> Resolution? =
        { options: Iterable<Resolution> -> options.selectBest(target, isFrontCamera) }

    private fun ratioSelector(): (Iterable<Resolution>) -> Resolution? =
        { options: Iterable<Resolution> -> options.candidatesByRatio() }

    /**
     * In fullscreen mode picks the resolution closest to a 1920 wide target,
     * otherwise uses the ratio based selector.
     */
    fun fullscreenSelector(isFrontCamera: Boolean): (Iterable<Resolution>) -> Resolution? =
        if (cameraSize == CameraSize.Fullscreen) {
            // Uses a fixed 1920 width for both cameras; the camera flag still switches the ratio
            // penalty off for the front camera.
            closestMatchSelector(getResolution(1920), isFrontCamera)
        } else {
            ratioSelector()
        }

    /**
     * In fullscreen mode picks the resolution closest to the camera's target width,
     * otherwise uses the ratio based selector.
     */
    fun selector(isFrontCamera: Boolean): (Iterable<Resolution>) -> Resolution? =
        if (cameraSize == CameraSize.Fullscreen) {
            // The width comes from targetWidth. The front camera's 2160 with ratio 16/9 gives a
            // target of 2160x1215.
            closestMatchSelector(getResolution(targetWidth(isFrontCamera)), isFrontCamera)
        } else {
            ratioSelector()
        }

    private companion object {
        private val NAME_DATA = byteArrayOf()
        private val KEY_DATA = intArrayOf()

        /**
         * The first byte is 116 minus offset; each further byte adds the next NAME_DATA entry to
         * the running value. Every call here passes seed 0, giving a one-byte array and a loop
         * whose body never runs.
         */
        private fun decodeName(seed: Int, offset: Byte, start: Byte): String {
            var position = 3 - start * 4
            var value = 116 - offset
            val count = seed * 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = 0
            bytes[index] = value.toByte()
            while (index != last) {
                index++
                position++
                value += NAME_DATA[position]
                bytes[index] = value.toByte()
            }
            // Each byte is read as unsigned 0..255 and mapped straight to a char.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }

        /**
         * Each key entry is passed through a static method obtained from
         * MediaBrowserCompat.CoroutineDebuggingKt. If the lookup by id returns null, a second
         * lookup with a decoded name is tried.
         */
        private fun expandKey(source: IntArray): IntArray {
            val result = IntArray(source.size)
            for (index in source.indices) {
                result[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            15, 597, 54782.toChar(), 1512481468, false,
                            decodeName(0, 6, 0), arrayOf(Integer.TYPE),
                        )
                    }
                    (method as Method).invoke(null, source[index]) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown to surface
                    // the method's own error.
                    throw e.cause ?: e
                }
            }
            return result
        }

        /**
         * Decodes an encrypted string literal with a 16 round block cipher.
         */
        private fun decryptString(length: Int, data: IntArray): String {
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // expandKey runs twice, once to size the array and once as the copy source. The rounds
            // below need at least 18 entries.
            val roundKeys = IntArray(expandKey(KEY_DATA).size)
            System.arraycopy(expandKey(KEY_DATA), 0, roundKeys, 0, roundKeys.size)
            state.ICustomTabsCallback = 0
            // Two ints form one 64-bit block. Each int is split into high and low 16-bit chars,
            // and the chars are joined back into two 32-bit halves.
            while (state.ICustomTabsCallback < data.size) {
                block[0] = (data[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = data[state.ICustomTabsCallback].toChar()
                block[2] = (data[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = data[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // Each of 16 rounds mixes the left half with a round key, derives a value through
                // two static calls, then shifts right into left and the new value into right.
                for (round in 0 until 16) {
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val next = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                29, 1754, 0.toChar(), 240249545, false,
                                decodeName(0, 1, 0),
                                arrayOf(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java),
                            )
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = next
                }
                // The last swap is undone, and keys 16 and 17 are applied to the right and left
                // halves.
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
                // Each int yields two chars, so a block's four chars start at twice the input
                // index.
                output[state.ICustomTabsCallback * 2] = block[0]
                output[state.ICustomTabsCallback * 2 + 1] = block[1]
                output[state.ICustomTabsCallback * 2 + 2] = block[2]
                output[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24, 914, 51742.toChar(), 1629930826, false,
                            decodeName(0, 0, 0), arrayOf(Any::class.java, Any::class.java),
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, dropping any extra chars from the last block.
            return String(output, 0, length)
        }
    }
}
