/*
 * Loads one image for the review screen: it starts an asynchronous load through the activity's
 * image provider, awaits it, passes the crop result to the view model as an intention, and then
 * shows the image on the main dispatcher. Failures are sorted by type: illegal-argument and
 * cancellation exceptions are only logged at debug level, while any other throwable is logged as
 * an error and reported to the activity. The log and error texts come from decodeString, which
 * copies characters from a shared table through reflectively resolved transforms and then may
 * rotate, reverse and shift them. methodName builds the names used for those reflective lookups.
 */
package com.velberen.android.identity.govid.ui.mvi.review

import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.velberen.android.identity.govid.ui.camera.ImageUtils

import java.lang.reflect.Method
import java.util.concurrent.CancellationException

import kotlinx.coroutines.withContext

import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Encapsulates the image loading logic
 */
internal class ImageLoader(private val activity: ImageReviewActivity, private val imageId: String) {
    /**
     * Must run inside a coroutine. The deferred is stored on the activity before the await, so the
     * activity holds a reference to the load while this coroutine is suspended.
     */
    suspend fun loadImage() {
        activity.imageDeferred = activity.imageProvider.loadImageAsync(imageId)
        try {
            // Nothing to show when there is no pending image or it resolved to null
            val result = activity.imageDeferred?.await() ?: return
            // The crop result reaches the view model before the image is shown, on whatever
            // dispatcher called loadImage.
            activity.viewModel.processIntention(ImageReviewIntention.ImageCropResult(result.cropResult))
            // Only displaying the image is moved to the activity's main dispatcher; the await and
            // the intention stay on the caller's dispatcher.
            withContext(activity.dispatchers.main) {
                loadBitmapIntoView(result, activity)
            }
        } catch (ex: IllegalArgumentException) {
            activity.logger.debug(decodeString(byteArrayOf(), true, intArrayOf()).intern())
        } catch (ex: CancellationException) {
            // Cancellation is caught here and not rethrown, so a cancelled load ends with a debug
            // log and loadImage returns normally.
            activity.logger.debug(decodeString(byteArrayOf(), false, intArrayOf()).intern())
        } catch (ex: Throwable) {
            // Any other failure, errors included, is logged and then handed to onImageLoadError
            // together with the exception.
            activity.logger.error(ex, decodeString(byteArrayOf(), false, intArrayOf()).intern())
            activity.onImageLoadError(decodeString(byteArrayOf(), true, intArrayOf()).intern(), ex)
        }
    }

    /**
     * Shows the loaded image in the activity
     */
    private fun loadBitmapIntoView(result: ImageUtils.ImageResult, activity: ImageReviewActivity) {
        activity.showImage(result)
    }

    private companion object {
        private val charTable: CharArray? = charArrayOf()
        private val nameBytes = byteArrayOf()
        /**
         * NAME_SEED and 1 is 1, which is the seed passed to methodName in the second per-character
         * transform.
         */
        private const val NAME_SEED = 135

        /** Runs a reflective call and rethrows the underlying cause of any failure. */
        private inline fun <T> unwrap(block: () -> T): T =
            try {
                // Method.invoke wraps failures in an InvocationTargetException, so rethrowing the
                // cause surfaces the exception that the invoked method itself raised.
                block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        /**
         * Decodes a string from the shared character table.
         * [params] holds the offset, length, shift and rotation of the encoded text.
         */
        private fun decodeString(bytes: ByteArray?, reverse: Boolean, params: IntArray): String {
            // The cursor's ArtificialStackFrames field is the loop index for the decode, reverse
            // and shift passes, and each pass resets it to 0.
            val cursor = IconCompatParcelizer()
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // Each table character is mapped through a reflective single-int method into a local
            // copy; charTable itself is left unchanged.
            var table = charTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (i in table.indices) {
                    val current = table[i]
                    mapped[i] = unwrap {
                        // The method is first looked up by a numeric key, and it is resolved from
                        // a descriptor only when that lookup returns null.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 40,
                                117 - TextUtils.lastIndexOf("", '0', 0),
                                (TextUtils.indexOf("", "") + 31112).toChar(),
                                -1142533773, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length characters starting at offset, so offset plus length must fit within
            // the table.
            System.arraycopy(table, offset, chars, 0, length)
            // For each position, a byte of 1 selects the first transform and any other value
            // selects the second. Both transforms receive the current character and the previously
            // decoded one.
            if (bytes != null) {
                val decoded = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    val index = cursor.ArtificialStackFrames
                    val current = chars[cursor.ArtificialStackFrames]
                    if (bytes[cursor.ArtificialStackFrames].toInt() == 1) {
                        decoded[index] = unwrap {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                val size = (ViewConfiguration.getScrollBarSize() shr 8) + 36
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                val position = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 531
                                val key = (-1 - MotionEvent.axisFromString("")).toChar()
                                val first: Byte = 0
                                val second: Byte = first
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    size, position, key, 1183427351, false,
                                    methodName(first.toInt(), second, second.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    } else {
                        decoded[index] = unwrap {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                val size = 24 - TextUtils.indexOf("", "", 0, 0)
                                val position = 344 - MotionEvent.axisFromString("")
                                val key = (3705 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                                val first = (NAME_SEED and 1).toByte()
                                val second = (first - 1).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    size, position, key, -602303692, false,
                                    methodName(first.toInt(), second, second.toShort()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        }
                    }
                    // Feeds each output into the next step, so every decoded character depends on
                    // the one decoded before it.
                    previous = decoded[cursor.ArtificialStackFrames]
                    // Advances the cursor
                    unwrap {
                        // Nothing else in this loop changes ArtificialStackFrames, so the loop
                        // ends only when this call advances the cursor.
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            val size = (ViewConfiguration.getTapTimeout() shr 16) + 30
                            val position = 253 - (ViewConfiguration.getEdgeSlop() shr 16)
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                size, position,
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                783396860, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    }
                }
                chars = decoded
            }
            // This is a left rotation by rotation places. For example, with length 5 and rotation
            // 2, split is 3 and "abcde" becomes "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // The reversal runs after the rotation, so the two steps do not commute.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = chars[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames = cursor.ArtificialStackFrames + 1
                }
                chars = reversed
            }
            // Subtracts shift from every char code; for example, 'd' with shift 3 becomes 'a'. A
            // shift of zero or less leaves the text unchanged.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    chars[cursor.ArtificialStackFrames] = chars[cursor.ArtificialStackFrames] - params[2]
                    cursor.ArtificialStackFrames++
                }
            }
            return String(chars)
        }

        /** Builds the name of a reflectively looked-up method. */
        private fun methodName(seed: Int, count: Byte, offset: Short): String {
            // The first output byte is 106 - seed, and each later byte subtracts the next
            // nameBytes entry from the running value.
            var value = 106 - seed
            val last = count * 3
            // The first nameBytes entry read is at index 4 - 4 * offset, because index is
            // incremented before each use.
            var index = 3 - offset * 4
            val source = nameBytes
            // The result has count * 3 + 1 bytes. With count 0, as at both call sites, a single
            // byte is produced and nameBytes is never read.
            val out = ByteArray(last + 1)
            var i = 0
            while (true) {
                index++
                out[i] = value.toByte()
                if (i == last) {
                    // Bytes are masked to 0–255 before being turned into chars, so negative bytes
                    // map to codes 128–255 rather than to sign-extended values.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                i++
                value -= source[index]
            }
        }
    }
}
