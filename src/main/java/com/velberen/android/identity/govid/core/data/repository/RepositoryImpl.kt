/*
 * Caches captured selfie and document images per session and reports whether selfie, front and
 * rear capture are available. saveImage compresses a bitmap to JPEG at the configured selfie
 * quality and stores it with its size and orientation; getImage reads it back. clearImages or
 * reset drop the cache and the stored camera resolution. A flag set by startSession and cleared by
 * clearImages is combined with the session counter and camera availability flows in
 * observeSelfieAvailability. Companion helpers rebuild log and error message strings at run time
 * from character tables, calling methods that are looked up by reflection.
 */
package com.velberen.android.identity.govid.core.data.repository

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.api.GovIdSelfieAvailability
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.common.internal.data.model.ImageData
import com.velberen.android.identity.govid.common.internal.data.model.ImageType
import com.velberen.android.identity.govid.common.internal.data.model.camera.Resolution
import com.velberen.android.identity.govid.common.internal.data.model.commands.Command
import com.velberen.android.identity.govid.common.internal.data.model.commands.CommandResponse
import com.velberen.android.identity.govid.core.data.source.CameraFeaturesStore
import com.velberen.android.identity.govid.core.data.source.CloudStore
import com.velberen.android.identity.govid.core.data.source.ImageCacheStore
import com.velberen.android.identity.govid.core.data.source.SessionTimestampsStore
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import java.io.ByteArrayOutputStream
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.combine
import o.ICustomTabsCallbackStubProxy
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Implements Repository by delegating to its stores: cloudStore for command traffic,
 * imageCacheStore for image bytes, sessionTimestampsStore for the session counter,
 * cameraFeaturesStore for resolution and camera availability, and configurationRepo for JPEG
 * quality.
 */
internal class RepositoryImpl(
    private val cloudStore: CloudStore,
    private val imageCacheStore: ImageCacheStore,
    private val sessionTimestampsStore: SessionTimestampsStore,
    private val cameraFeaturesStore: CameraFeaturesStore,
    private val configurationRepo: ConfigurationRepo,
    private val errorHandler: ErrorHandler,
    identityLogger: IdentityLogger,
) : Repository {

    private val logger: ClassLogger = identityLogger.classLogger(RepositoryImpl::class)

    /**
     * True from the first startSession call until clearImages; while it is true,
     * observeSelfieAvailability reports selfie capture as unavailable whatever the session count.
     */
    private val availabilityState = MutableStateFlow(false)

    /**
     * One shared empty array returned whenever compression fails, so a cached ImageData with zero
     * raw bytes marks a failed save.
     */
    private val emptyImageBytes = ByteArray(0)

    /**
     * Passes the response straight to the cloud store; the Result may carry a next Command or
     * null.
     */
    override suspend fun handleResponse(commandResponse: CommandResponse): Result<Command?> =
        cloudStore.sendCommandResponse(commandResponse)

    /**
     * Records a session only when the flag flips from false to true, so repeated calls before
     * clearImages count once.
     */
    fun startSession() {
        if (!availabilityState.value) {
            availabilityState.value = true
            sessionTimestampsStore.recordSession()
        }
    }

    override fun setResolution(resolution: Resolution) {
        cameraFeaturesStore.resolution = resolution
    }

    /**
     * Throws IllegalStateException when the store holds no resolution, for example before
     * setResolution has been called.
     */
    override fun getResolution(): Resolution {
        return checkNotNull(cameraFeaturesStore.resolution)
    }

    /**
     * The orientation argument is stored in ImageData.index, and the resolution is read from the
     * bitmap's own width and height, not from cameraFeaturesStore.
     */
    override fun saveImage(
        sessionId: String,
        bitmap: Bitmap,
        imageType: ImageType,
        orientation: Int,
    ) {
        // The entry is keyed by sessionId, so saving again under the same id goes to the same
        // cache key.
        imageCacheStore.putImageData(
            sessionId,
            ImageData(
                raw = compressImage(bitmap, imageType),
                resolution = Resolution(width = bitmap.width, height = bitmap.height),
                index = orientation
            )
        )
    }

    /**
     * `use` closes the byte stream on both the success and the failure path.
     */
    private fun compressImage(bitmap: Bitmap, imageType: ImageType): ByteArray =
        ByteArrayOutputStream().use { stream ->
            @Suppress("TooGenericExceptionCaught")
            try {
                // Document images use compressQuality and selfies use selfieQuality; both read the
                // same selfie quality setting from the configuration.
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG, when (imageType) {
                        ImageType.Selfie -> selfieQuality()
                        ImageType.FrontDoc, ImageType.BackDoc -> compressQuality()
                    }, stream
                )
                // Reached only when compress returns without throwing; its Boolean result is not
                // checked.
                stream.toByteArray()
            } catch (ex: Exception) {
                // The log and error messages are produced by decodeString from the companion's
                // tables.
                logger.verbose(ex, decodeString(byteArrayOf(), false, intArrayOf()).intern())
                errorHandler.reportDefault(
                    decodeString(byteArrayOf(), false, intArrayOf()).intern(),
                    throwable = ex
                )
                // The caller stores this empty array as the image bytes instead of the exception
                // reaching saveImage.
                emptyImageBytes
            }
        }

    private fun compressQuality() =
        selfieQuality()

    /**
     * Falls back to a default-built GovIdConfiguration when the repository returns null, so a
     * quality value is always produced.
     */
    private fun selfieQuality() =
        (configurationRepo.getConfiguration() ?: GovIdConfiguration()).getSelfieConfig().quality

    /**
     * Locks on this repository instance; no other method here takes the same lock.
     */
    @Synchronized
    override fun getImage(sessionId: String): ImageData? {
        return imageCacheStore.getImageData(sessionId)
    }

    /**
     * Clearing the flag first lets observeSelfieAvailability emit from the session count again;
     * the image cache and stored resolution are emptied after it.
     */
    override fun clearImages(): Unit {
        availabilityState.value = false
        imageCacheStore.clear()
        cameraFeaturesStore.clearResolution()
    }

    override fun reset() = clearImages()

    /**
     * combine emits only once all three flows have produced a value, then recomputes on every
     * change. Example: count 4 with the flag false gives no selfie capture; count 5 with the flag
     * false enables it; setting the flag disables it again. distinctUntilChanged drops results
     * equal to the previous one.
     */
    override fun observeSelfieAvailability(): Flow<GovIdSelfieAvailability> =
        combine(
            sessionTimestampsStore.getSessionCounterFlow(),
            cameraFeaturesStore.availability,
            availabilityState,
        ) { sessionCount, cameraAvailability, overridden ->
            GovIdSelfieAvailability(
                isSelfieCaptureAvailable = !overridden && sessionCount >= 5,
                isFrontCaptureAvailable = cameraAvailability.isFrontFacing(),
                isRearCaptureAvailable = cameraAvailability.isAvailable(),
            ).also { result ->
                logger.verbose(
                    decipherString(TextUtils.indexOf("", '0') + 72, charArrayOf()).intern(),
                    result,
                    sessionCount,
                    cameraAvailability
                )
            }
        }.distinctUntilChanged()

    /**
     * Holds the character tables, key characters and helpers that rebuild strings used by the log
     * calls above.
     */
    private companion object {
        // Table read by methodName to step from one output byte to the next.
        private val methodNameBytes: ByteArray? = byteArrayOf()
        private val encodedChars: CharArray? = charArrayOf()

        // Table read by cipherMethodName in the same way.
        private val cipherMethodNameBytes: ByteArray? = byteArrayOf()
        // Round keys for decipherString; the shift keys are XORed with a 64-bit constant and cut
        // to a Char, and the tail keys are passed as they are to the reflective round helper.
        private const val rightShiftKey = '\u164d'
        private const val rightTailKey = '\u5bfc'
        private const val leftShiftKey = '\u78f8'
        private const val leftTailKey = '\u1461'

        // Restores a string constant from its encoded character table.
        private fun decodeString(bytes: ByteArray?, reversed: Boolean, params: IntArray): String {
            // Works in stages: map every table character through a reflective helper, cut the
            // slice chosen by params, optionally re-map each character with a helper chosen by its
            // flag byte, then rotate, reverse and shift it back.
            val position = IconCompatParcelizer()
            // params holds offset, length, shift and rotation in that order, so it needs at least
            // four entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // The whole table is mapped once per call before the slice is taken, so offset and
            // length index into the mapped copy.
            var table: CharArray? = encodedChars
            if (table != null) {
                val mapped = CharArray(table.size)
                var index = 0
                while (index < table.size) {
                    val value = try {
                        // When the single-number call returns null, the longer call supplies the
                        // Method, which is invoked as a static method with the character code.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                40 - TextUtils.getOffsetAfter("", 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 118,
                                (31112 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, table[index].code) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause so a failure inside the invoked method surfaces as
                        // its own exception, not as InvocationTargetException.
                        throw e.cause ?: e
                    }
                    mapped[index] = value
                    index++
                }
                table = mapped
            }
            // Requires offset plus length to fit within the table, or arraycopy throws.
            var chars = CharArray(length)
            System.arraycopy(table, offset, chars, 0, length)
            // bytes must have at least length entries; each entry equal to 1 selects the first
            // helper for that position and any other value the second.
            if (bytes != null) {
                val decoded = CharArray(length)
                position.ArtificialStackFrames = 0
                var previous = '\u0000'
                // Nothing in this loop increments the counter directly; the reflective call at the
                // end of each pass is relied on to move it forward.
                while (position.ArtificialStackFrames < length) {
                    val index = position.ArtificialStackFrames
                    if (bytes[index].toInt() == 1) {
                        val current = chars[position.ArtificialStackFrames]
                        val value = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    35 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                                    533 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                                    TextUtils.getTrimmedLength("").toChar(),
                                    1183427351,
                                    false,
                                    methodName(1, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    } else {
                        val current = chars[position.ArtificialStackFrames]
                        val value = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    Color.argb(0, 0, 0, 0) + 24,
                                    345 - View.combineMeasuredStates(0, 0),
                                    (3705 - Drawable.resolveOpacity(0, 0)).toChar(),
                                    -602303692,
                                    false,
                                    methodName(0, 0, 0),
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = value
                    }
                    previous = decoded[position.ArtificialStackFrames]
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                30 - (android.os.Process.myTid() shr 22),
                                253 - View.resolveSize(0, 0),
                                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, position, position)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            // Moves the first rotation characters to the end. Example: length 5, rotation 2 gives
            // split 3; "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the whole slice, so "cdeab" becomes "baedc".
            if (reversed) {
                val flipped = CharArray(length)
                position.ArtificialStackFrames = 0
                while (position.ArtificialStackFrames < length) {
                    flipped[position.ArtificialStackFrames] = chars[length - position.ArtificialStackFrames - 1]
                    position.ArtificialStackFrames++
                }
                chars = flipped
            }
            // Subtracts the shift from every character code; with shift 3, 'd' (100) becomes 'a'
            // (97).
            if (shift > 0) {
                position.ArtificialStackFrames = 0
                while (position.ArtificialStackFrames < length) {
                    chars[position.ArtificialStackFrames] =
                        (chars[position.ArtificialStackFrames].code - params[2]).toChar()
                    position.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(base: Int, start: Int, size: Int): String {
            // Writes last + 1 bytes starting at base + 105, each next byte lowering the running
            // value by the table entry at index. With size 0 the loop stores only the first byte
            // and returns at once without reading the table.
            var index = 4 - start * 2
            val last = size * 4
            val table = methodNameBytes
            var value = base + 105
            val out = ByteArray(last + 1)
            var position: Int
            // With no table the start value and index are reset from last and index before the
            // loop.
            if (table == null) {
                value = last + -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The two-argument java.lang.String constructor uses 0 as the high byte of
                    // every character, so each byte becomes one character in the range 0 to 255.
                    return java.lang.String(out, 0).toString()
                }
                value += -table!![index]
                index++
                position = next
            }
        }

        // Restores a string constant from character pairs enciphered in 16 rounds.
        private fun decipherString(length: Int, chars: CharArray): String {
            // Processes the input two characters at a time through 16 rounds; each round first
            // updates the right character from the left, then the left from the new right, through
            // the same reflective helper with a different key.
            val position = ICustomTabsCallbackStubProxy()
            val result = CharArray(chars.size)
            position.a = 0
            val block = CharArray(2)
            // Reads chars[position.a + 1], so the input length must be even; position.a is
            // advanced only by the reflective call after each pair.
            while (position.a < chars.size) {
                block[0] = chars[position.a]
                block[1] = chars[position.a + 1]
                // The running sum starts at 58224 and drops by 40503 after each round, so every
                // round mixes in a different value.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Combines the left half plus the sum with the left half shifted left by four
                    // plus the first key; shiftedLeft supplies a shift the other way.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (rightShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val updatedRight = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            val threadArgument = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 35
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                threadArgument,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 694,
                                ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 10528).toChar(),
                                436327759,
                                false,
                                cipherMethodName(-1, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixedLeft, shiftedLeft, rightTailKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the left is computed, so the second
                    // half-round uses the new right value.
                    block[1] = updatedRight
                    val currentLeft = block[0]
                    val mixedRight = (updatedRight.code + sum) xor
                        ((updatedRight.code shl 4) + (leftShiftKey.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftedRight = updatedRight.code ushr 5
                    val updatedLeft = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                35 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.indexOf("", "", 0) + 695,
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                cipherMethodName(-1, 0, 0),
                                arrayOf<Class<*>>(
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!,
                                    Int::class.javaPrimitiveType!!
                                )
                            )
                        }
                        (method as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, leftTailKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = updatedLeft
                    sum -= 40503
                    round++
                }
                // The pair is written back at the same positions it was read from.
                result[position.a] = block[0]
                result[position.a + 1] = block[1]
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            25 - TextUtils.getCapsMode("", 0, 0),
                            1809 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                            (android.os.Process.myPid() shr 22).toChar(),
                            -301187311,
                            false,
                            cipherMethodName(-1, 0, 1),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, position, position)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters are kept, so length must not exceed chars.size.
            return String(result, 0, length)
        }

        // Builds the name of a reflectively resolved cipher method.
        private fun cipherMethodName(base: Int, size: Int, seed: Int): String {
            // Mirrors methodName: out has 1 - 2 * size bytes and last is -2 * size, so the
            // callers' size of 0 yields one byte and returns before any table read.
            var index = base + 4
            var value = seed + 98
            val doubled = size * 2
            val table = cipherMethodNameBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            val position0 = 0
            var position = position0
            // With no table the starting value is negated and offset by last.
            if (table == null) {
                value = -value + last
            }
            while (true) {
                // Index moves before each write, so the first table read uses base + 5.
                index++
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return java.lang.String(out, 0).toString()
                }
                // Each following byte lowers the running value by the next table entry.
                value = -table!![index] + value
                position = next
            }
        }
    }
}
