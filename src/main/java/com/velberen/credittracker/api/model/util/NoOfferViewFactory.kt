/*
 * Builds the view for a no-offer banner component and keeps every string it compares or logs in
 * encoded form, rebuilding each one at run time through decodeString. createView casts the
 * component data to NoOfferBanner and compares its experience type with a decoded string. On a
 * match it returns a new NoOfferView; otherwise it logs an error under the decoded tag and returns
 * null. The companion object's init block fills the key fields before any decode runs, and
 * decodeString then reaches its helper methods by reflection, using names built by decodeLiteral.
 */
package com.velberen.credittracker.api.model.util

import com.velberen.credittracker.api.model.page.Component
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.NoOfferBanner
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.NoOfferView
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat

/**
 * Factory over Component and View whose createView narrows the return type to NoOfferView?, so
 * callers may get null for an unsupported banner.
 */
class NoOfferViewFactory : ComponentViewFactory<Component, View>() {
    /**
     * The getter has no backing field, so both decodes run again on every read of tag; intern
     * makes repeated reads return the same String instance.
     */
    override val tag: String get() {
        // The first decoded value is only checked and then discarded; the second one is the tag.
        val mask = (-92 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
        val start = -954950803 - ExpandableListView.getPackedPositionType(0L)
        val offset = (KeyEvent.getDeadChar(0, 0) + 78).toShort()
        val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The nested if reduces the timeout to its sign (-1, 0 or 1) before the constant is added,
        // so only the sign of the platform value matters here.
        val seed = (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) - 1386407290
        val zeroLength = PointF.length(0.0f, 0.0f)
        val count = 1 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)
        decodeString(mask, start, offset, seed, count).intern()

        // Each argument is a fixed constant combined with a platform call on fixed inputs;
        // changing either part changes which characters decodeString produces.
        val tagMask = (KeyEvent.normalizeMetaState(0) - 92).toByte()
        val tagStart = -971728019 - Color.rgb(0, 0, 0)
        val tagOffset = (78 - Drawable.resolveOpacity(0, 0)).toShort()
        val tagSeed = -1386407289 + (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val tagCount = (ViewConfiguration.getPressedStateDuration() shr 16) + 1
        return decodeString(tagMask, tagStart, tagOffset, tagSeed, tagCount).intern()
    }

    override fun createView(context: Context, data: ComponentData): NoOfferView? {
        // The cast throws ClassCastException if the component is not a NoOfferBanner, so this
        // factory must only be given such components.
        val component = data.component as NoOfferBanner
        val experienceType = component.experienceType
        val mask = (View.MeasureSpec.getMode(0) + 100).toByte()
        val start = Drawable.resolveOpacity(0, 0) - 954950844
        val offset = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 56).toShort()
        val seed = -1386407289 + (ViewConfiguration.getTouchSlop() shr 8)
        val count = 2 - TextUtils.getOffsetAfter("", 0)
        // The when compares with equals, so a null experienceType falls to the else branch instead
        // of throwing.
        return when (experienceType) {
            decodeString(mask, start, offset, seed, count).intern() -> {
                val view = NoOfferView(context)
                // This call runs after construction and before the view is returned, so any setup
                // it performs is in place when the caller receives the view.
                NoOfferView.dispatch(arrayOf<Any?>(view), -31009592, 31009593, System.identityHashCode(view))
                view
            }
            else -> {
                // An unsupported type is not fatal: the decoded prefix is logged followed by the
                // raw type, and null tells the caller that no view was made.
                val logTag = tag
                val unsupportedType = component.experienceType
                val messageMask = (View.MeasureSpec.getMode(0) + 48).toByte()
                val zeroLength = PointF.length(0.0f, 0.0f)
                val messageStart = -954950826 - (if (zeroLength > 0.0f) 1 else if (zeroLength == 0.0f) 0 else -1)
                val maxVolume = AudioTrack.getMaxVolume()
                val messageOffset = (-118 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toShort()
                val messageSeed = -1386407282 + ExpandableListView.getPackedPositionGroup(0L)
                val messageCount = 6 - TextUtils.lastIndexOf("", '0')
                val message = decodeString(messageMask, messageStart, messageOffset, messageSeed, messageCount).intern()
                LogInstrumentation.e(logTag, StringBuilder(message).append(unsupportedType).toString())
                null
            }
        }
    }

    companion object {
        /**
         * seedBytes is empty, and every call passes a count of 0, so decodeLiteral never indexes
         * it.
         */
        private val seedBytes: ByteArray = byteArrayOf()
        private val tableSize: Int = 181
        private var keyOffset: Int = 0
        private var encodedShorts: ShortArray? = null
        private var keyMask: Int = 0
        private var tagKey: Int = 0
        private var encodedBytes: ByteArray? = null

        /**
         * Runs once, when the companion is first initialized, so keyOffset, keyMask, tagKey and
         * encodedBytes hold their values before the first decode.
         */
        init {
            initializeStringDecoder()
        }

        @JvmStatic
        internal fun initializeStringDecoder() {
            keyOffset = 857694843
            keyMask = 200541910
            tagKey = 1498866432
            encodedBytes = byteArrayOf()
        }

        // Builds the name of a reflectively resolved helper method from the seed bytes.
        private fun decodeLiteral(count: Byte, base: Byte, start: Short): String {
            // Each loop step pre-increments index, reads one seed byte and subtracts it from the
            // running value, so every output byte depends on all earlier ones.
            var index = 3 - start * 4
            val source = seedBytes
            var value = 111 - base
            // The output length is count*2+1. A count of 0 gives one byte, which is written before
            // the loop returns, so that case needs no source read.
            val size = count * 2 + 1
            val array = ByteArray(size)
            var position = 0
            if (source == null) {
                value = -value + size
            }
            while (true) {
                val next = position + 1
                array[position] = value.toByte()
                if (next == size) {
                    // ISO_8859_1 maps each byte to the char of the same unsigned value, from 0 to
                    // 255.
                    return String(array, charset = Charsets.ISO_8859_1)
                }
                index++
                value = -source[index] + value
                position = next
            }
        }

        // Decodes an obfuscated string from the encoded tables.
        private fun decodeString(mask: Byte, start: Int, offset: Short, seed: Int, count: Int): String {
            val parcel = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            // The first helper takes count and keyMask and returns the length; a result of -1
            // means the length must instead be read from a table.
            var length: Int = try {
                // Each helper is first fetched by an integer key. On null, it is resolved from a
                // descriptor that names it with decodeLiteral and lists its parameter types, then
                // invoked with a null receiver, as a static method.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val first: Byte = 0
                    val second = (first + 3).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        42 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1),
                        TextUtils.getTrimmedLength("") + 1218,
                        Color.green(0).toChar(),
                        1993533228,
                        false,
                        decodeLiteral(first, second, (second - 3).toByte().toShort()),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, count, keyMask) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps anything the helper throws in InvocationTargetException;
                // rethrowing the cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            val useTable = if (length == -1) 1 else 0
            // In the table path, every byte of encodedBytes is first passed through a one-argument
            // helper to build a converted copy.
            if (useTable != 0) {
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        val value = table[position]
                        val convertedValue = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                    1983 - TextUtils.indexOf("", ""),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 8568).toChar(),
                                    -734731147,
                                    false,
                                    decodeLiteral(first, second, (second - 2).toByte().toShort()),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        converted[position] = convertedValue
                        position++
                    }
                    table = converted
                }
                if (table != null) {
                    val original = encodedBytes
                    // The same two-int helper used for the length maps start and keyOffset to an
                    // index into encodedBytes.
                    val index = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 41,
                                KeyEvent.keyCodeFromString("") + 1218,
                                Color.red(0).toChar(),
                                1993533228,
                                false,
                                decodeLiteral(first, second, (second - 3).toByte().toShort()),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, start, keyOffset) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Narrowing back to Byte keeps only the low bits of each xored value, so the
                    // length is a table byte adjusted by keyMask and truncated to the byte range.
                    length = ((original!![index].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                            + (keyMask.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toByte().toInt()
                } else {
                    // Without a byte table, the length comes from encodedShorts at start shifted
                    // by the unmasked keyOffset, truncated to the Short range.
                    length = ((encodedShorts!![start + (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt()].toLong()
                            xor 0x386a4e3d0bf406c7L).toInt().toShort()
                            + (keyMask.toLong() xor 0x386a4e3d0bf406c7L).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding, and the method returns an empty string.
            if (length > 0) {
                // The read position starts at the top of the string's span, and the loop reads
                // downward, one slot per character; useTable adds 1 when the length came from the
                // table.
                parcel.ArtificialStackFrames = start + length - 2 +
                        (keyOffset.toLong() xor 0x386a4e3d0bf406c7L).toInt() + useTable
                // The four-argument helper receives the shared parcel and builder together with
                // seed and tagKey; its result is treated as a StringBuilder, and the first
                // character is appended to it.
                val result = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val first: Byte = 0
                        val second = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            ImageFormat.getBitsPerPixel(0) + 22,
                            (android.os.Process.myTid() shr 22) + 2043,
                            (12290 - TextUtils.indexOf("", "")).toChar(),
                            -1074284560,
                            false,
                            decodeLiteral(first, second, second.toShort()),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, parcel, seed, tagKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(parcel.ICustomTabsCallbackStub)
                // Field a carries the previous character, on which each later character is built.
                parcel.a = parcel.ICustomTabsCallbackStub
                var table = encodedBytes
                if (table != null) {
                    val size = table.size
                    val converted = ByteArray(size)
                    for (position in 0 until size) {
                        converted[position] = (table[position].toLong() xor 0x386a4e3d0bf406c7L).toInt().toByte()
                    }
                    table = converted
                }
                // hasTable selects whether the loop reads the byte table or the short table.
                val hasTable = if (table != null) 1 else 0
                parcel.ICustomTabsCallback = 1
                // The counter starts at 1 because the first character is already in place; for a
                // length of 3, the loop runs for counters 1 and 2 and adds two characters.
                while (parcel.ICustomTabsCallback < length) {
                    if (hasTable != 0) {
                        val value = (encodedBytes!![parcel.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toByte()
                        // Each character is the previous character's code plus the value of (table
                        // entry plus offset, truncated, xor mask). Characters must therefore be
                        // produced in order, and a change to one alters all that follow.
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (encodedShorts!![parcel.ArtificialStackFrames--].toLong()
                                xor 0x386a4e3d0bf406c7L).toInt().toShort()
                        parcel.ICustomTabsCallbackStub =
                            (parcel.a.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(parcel.ICustomTabsCallbackStub)
                    parcel.a = parcel.ICustomTabsCallbackStub
                    parcel.ICustomTabsCallback++
                }
            }
            // The string is read from builder, the instance handed to the helper, so it always
            // includes the characters the loop appended.
            return builder.toString()
        }
    }
}
