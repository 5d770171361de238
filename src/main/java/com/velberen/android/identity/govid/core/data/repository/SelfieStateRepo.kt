/*
 * Holds the current face guide rectangles for a selfie capture, one in preview-frame coordinates
 * and one in bitmap coordinates, inside a single MutableStateFlow so collectors are told of each
 * change. Setters replace the whole FaceGuides value with a copy that changes one field, and clear
 * resets both rects to null. FaceGuides supplies its own equals and hashCode over the two rects,
 * which the state flow uses to skip an equal value. Its toString text is built around two strings
 * produced by the companion's decode routine.
 */
package com.velberen.android.identity.govid.core.data.repository

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.govid.common.internal.data.model.Rect
import kotlinx.coroutines.flow.MutableStateFlow
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer
import java.lang.reflect.Method

/**
 * Either rect may be null at any time, including before any setter runs, so readers must handle a
 * missing guide.
 */
class SelfieStateRepo {

    @JvmField
    var guidesFlow = MutableStateFlow(FaceGuides())

    /**
     * Both rects default to null, so FaceGuides() is the cleared state that clearImpl assigns.
     */
    data class FaceGuides(
        val faceGuideInPreviewFrame: Rect? = null,
        val faceGuideInBitmap: Rect? = null
    ) {
        // Produces prefix, preview rect, separator, bitmap rect and a closing parenthesis, where
        // prefix and separator come from decode; a null rect is appended as the text "null" by
        // StringBuilder.append.
        override fun toString(): String {
            val prefixKey = KeyEvent.normalizeMetaState(0) + 42901
            val prefixChars = charArrayOf()
            val prefixOut = arrayOfNulls<Any>(1)
            // decode returns nothing and writes its string only into out[0], so the one-slot array
            // is how the result comes back.
            decode(prefixKey, prefixChars, prefixOut)
            // The cast relies on decode having stored a String; intern makes repeated calls share
            // one instance of the prefix.
            val prefix = (prefixOut[0] as java.lang.String).intern()
            val builder = StringBuilder(prefix).append(faceGuideInPreviewFrame)

            val separatorKey = 61470 - TextUtils.lastIndexOf("", '0', 0, 0)
            val separatorChars = charArrayOf()
            val separatorOut = arrayOfNulls<Any>(1)
            decode(separatorKey, separatorChars, separatorOut)
            val separator = (separatorOut[0] as java.lang.String).intern()
            return builder.append(separator).append(faceGuideInBitmap).append(')').toString()
        }

        // Combines the two rect hashes with the factor 31, using 0 for a null rect; for example
        // hashes 5 and 7 give 5 * 31 + 7 = 162, and two null rects give 0, so values that are
        // equal under equals hash alike.
        override fun hashCode(): Int {
            return (faceGuideInPreviewFrame?.hashCode() ?: 0) * 31 + (faceGuideInBitmap?.hashCode() ?: 0)
        }

        // Equal only to another FaceGuides whose two rects are each equal by Rect.equals; the
        // identity check returns early for the same instance.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is FaceGuides) return false
            if (faceGuideInPreviewFrame != other.faceGuideInPreviewFrame) return false
            if (faceGuideInBitmap != other.faceGuideInBitmap) return false
            return true
        }

        private companion object {
            /**
             * Source bytes that decodeName subtracts from its running value when the array is
             * non-null.
             */
            private val nameBytes: ByteArray? = byteArrayOf()
            /**
             * Read at the top of each loop pass in decode to choose a branch; nothing in this file
             * assigns it, so it stays 0.
             */
            private var decodeBranch = 0
            /**
             * Receives each computed branch value modulo 128, for example 87 on the first loop
             * while decodeBranch is 0.
             */
            private var decodeBranchNext = 1
            /**
             * Combined with a fixed mask in decode to turn each per-character long into its output
             * value.
             */
            private var cipherKey = 9164027721881211061L

            // Decodes an encoded string into out[0] using reflectively resolved helpers.
            private fun decode(key: Int, chars: CharArray, out: Array<Any?>) {
                // The same holder instance goes to every reflected call below, and both loops read
                // their position from it.
                val parcelizer = RemoteActionCompatParcelizer()
                parcelizer.ArtificialStackFrames = key
                // Holds one long per input char; the second loop narrows each one to a char.
                val length = chars.size
                val values = LongArray(length)
                parcelizer.a = 0
                while (parcelizer.a < chars.size) {
                    // With decodeBranch at 0 the sum is 87, which is odd, so the path starting at
                    // the else branch runs.
                    val branch = decodeBranch + 87
                    decodeBranchNext = branch % 128
                    if (branch % 2 == 0) {
                        val index = parcelizer.a
                        val c = chars[parcelizer.a]
                        val longValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = parcelizer
                            args[1] = parcelizer
                            args[0] = c.code
                            // A first lookup passes only an id; only when it returns null is the
                            // method obtained through the longer call with the parameter types.
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 37,
                                    TextUtils.indexOf("", "", 0, 0) + 283,
                                    ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                                    871061962, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps a failure inside the helper in an
                            // InvocationTargetException, so rethrowing the cause surfaces the
                            // helper's own exception; a failure with no cause is rethrown
                            // unchanged.
                            throw e.cause ?: e
                        }
                        // This path multiplies by the masked key, while the other path applies an
                        // xor with the same mask.
                        values[index] = longValue * (cipherKey and 0x63ac783c8156cb00L)
                        // Called once per char with the holder as both arguments; its return value
                        // is ignored.
                        try {
                            val args = arrayOf<Any?>(parcelizer, parcelizer)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val marker: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 20,
                                    MotionEvent.axisFromString("") + 661,
                                    (TextUtils.lastIndexOf("", '0', 0) + 23602).toChar(),
                                    -930504990, false,
                                    decodeName(marker.toShort(), marker.toInt(), (marker - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = parcelizer.a
                        val c = chars[parcelizer.a]
                        val longValue = try {
                            val args = arrayOfNulls<Any>(3)
                            args[2] = parcelizer
                            args[1] = parcelizer
                            args[0] = c.code
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 37,
                                    282 - android.os.Process.getGidForName(""),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    871061962, false, "",
                                    arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Xors the helper's value with the key after xoring the key with the same
                        // constant used on the even path.
                        values[index] = longValue xor (cipherKey xor 0x63ac783c8156cb00L)
                        try {
                            val args = arrayOf<Any?>(parcelizer, parcelizer)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            if (method == null) {
                                val pointLength = PointF.length(0.0F, 0.0F)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                val marker: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    21 - KeyEvent.getDeadChar(0, 0),
                                    (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1) + 660,
                                    ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 23600).toChar(),
                                    -930504990, false,
                                    decodeName(marker.toShort(), marker.toInt(), (marker - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Second pass: toInt keeps the low 32 bits of each long and toChar then keeps the
                // low 16 bits.
                val result = CharArray(length)
                parcelizer.a = 0
                while (parcelizer.a < chars.size) {
                    // With decodeBranch at 0 the sum is 41, which is odd, so the block below is
                    // skipped and the assignment after it runs.
                    val branch = decodeBranch + 41
                    decodeBranchNext = branch % 128
                    if (branch % 2 == 0) {
                        result[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(parcelizer, parcelizer)
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                            if (method == null) {
                                val marker: Byte = 0
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    21 - View.resolveSize(0, 0),
                                    Color.rgb(0, 0, 0) + 16777876,
                                    ((ViewConfiguration.getEdgeSlop() shr 16) + 23601).toChar(),
                                    -930504990, false,
                                    decodeName(marker.toShort(), marker.toInt(), (marker - 1).toByte().toInt()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                                )
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        throw NullPointerException()
                    }
                    result[parcelizer.a] = values[parcelizer.a].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(parcelizer, parcelizer)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(742444722)
                        if (method == null) {
                            val marker: Byte = 0
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                21 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                660 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                (23601 - TextUtils.indexOf("", "", 0)).toChar(),
                                -930504990, false,
                                decodeName(marker.toShort(), marker.toInt(), (marker - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // A new String is built from the chars, and out[0] is the only result the caller
                // sees.
                out[0] = String(result)
            }

            // Builds the name used to look up a reflected helper.
            private fun decodeName(base: Short, count: Int, start: Int): String {
                // Example: count 2 makes last 4, so five bytes are built, and start -1 makes the
                // read index begin at 3.
                var index = start + 4
                val last = count * 2
                // The first byte is base * 3 + 100 truncated to a byte, further reduced by last
                // when nameBytes is null.
                var value = base * 3 + 100
                val source = nameBytes
                val bytes = ByteArray(last + 1)
                var pos: Int
                if (source == null) {
                    pos = 0
                    value += -last
                } else {
                    pos = 0
                }
                // Each later byte is the previous running value minus the next source byte, and
                // the loop ends right after writing position last.
                while (true) {
                    bytes[pos] = value.toByte()
                    index++
                    if (pos == last) {
                        // The String(bytes, hibyte) constructor puts 0 in each char's high byte,
                        // so each byte becomes one char from 0 to 255.
                        return java.lang.String(bytes, 0).toString()
                    }
                    pos++
                    value += -source!![index]
                }
            }
        }
    }

    /**
     * Replaces only the bitmap-space rect and keeps the preview rect.
     */
    fun setBitmapRect(rect: Rect?) = setBitmapRectImpl(rect)

    /**
     * Replaces only the preview-frame rect and keeps the bitmap rect.
     */
    fun setPreviewRect(rect: Rect?) = setPreviewRectImpl(rect)

    /**
     * Resets both rects in one assignment, so collectors see a single change rather than two.
     */
    fun clear() = clearImpl()

    fun getPreviewRect(): Rect? = getPreviewRectImpl()

    /**
     * Reads the current snapshot directly rather than through a private helper like the other
     * accessors.
     */
    fun getBitmapRect(): Rect? = guidesFlow.value.faceGuideInBitmap

    private fun setBitmapRectImpl(rect: Rect?) {
        // copy builds a new FaceGuides because its fields are vals, and assigning that copy to
        // value is what lets the flow emit.
        guidesFlow.value = guidesFlow.value.copy(faceGuideInBitmap = rect)
    }

    private fun setPreviewRectImpl(rect: Rect?) {
        guidesFlow.value = guidesFlow.value.copy(faceGuideInPreviewFrame = rect)
    }

    private fun getPreviewRectImpl(): Rect? = guidesFlow.value.faceGuideInPreviewFrame

    private fun clearImpl() {
        // Assigning the default instance emits nothing when both rects are already null, because
        // it equals the current value.
        guidesFlow.value = FaceGuides()
    }
}
