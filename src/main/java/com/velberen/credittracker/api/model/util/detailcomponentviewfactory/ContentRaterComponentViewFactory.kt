/*
 * Builds the ContentRater view for a content-rater page component and supplies a tag string that
 * is assembled at run time instead of read from a literal. createView and the tag getter both
 * advance shared counters in the companion object and test their parity before returning. The tag
 * getter feeds system-derived numbers into decodeString. decodeString gets a length and a first
 * character from reflectively resolved static methods, then rebuilds the remaining text one
 * character at a time from the companion's tables. The companion's init block sets the keys before
 * any of this runs, and methodName supplies the names for the reflective lookups.
 */
package com.velberen.credittracker.api.model.util.detailcomponentviewfactory

import com.velberen.credittracker.api.model.page.Component
import android.view.View
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.credittracker.api.model.page.ContentRaterComponent
import com.velberen.credittracker.api.model.util.ComponentViewFactory
import com.velberen.credittracker.shared.ComponentData
import com.velberen.credittracker.shared.ui.view.ContentRater
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import java.lang.reflect.Method

/**
 * Declared over the generic Component and View, but createView narrows its input to
 * ContentRaterComponent and its return type to ContentRater.
 */
class ContentRaterComponentViewFactory : ComponentViewFactory<Component, View>() {

    /**
     * The cast makes any other component type fail with ClassCastException before the view is
     * configured. The parity check afterwards throws NullPointerException instead of returning
     * when guardStateC + 13 is even.
     */
    override fun createView(context: Context, data: ComponentData): ContentRater {
        guardStateC = (guardStateD + 121) % 128
        val rater = ContentRater(context)
        rater.setReasonsAndAnalyticsTagsByComponent(data.component as ContentRaterComponent)
        guardStateC = (guardStateD + 15) % 128
        val step = guardStateC + 13
        guardStateD = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return rater
    }

    /**
     * decodeString runs twice with separate argument sets. The first result is only interned and
     * then dropped, and the second is interned and returned. If the final counter step is odd,
     * NullPointerException is thrown instead.
     */
    override val tag: String get() {
        var step = guardStateC + 47
        guardStateD = step % 128
        val minVolume = AudioTrack.getMinVolume()
        val kindString0: Byte = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte()
        val len0: Int = 337823994 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val xor0: Short = (74 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort()
        val xor1: Int = TextUtils.lastIndexOf("", '0') + 1350341909
        val xor2: Int = TextUtils.getCapsMode("", 0, 0) + 13
        // decodeString hands back its text in slot 0 of a one-element array, so the caller reads
        // that slot and casts it to String.
        val args0: Array<Any?> = arrayOfNulls(1)
        decodeString(kindString0, len0, xor0, xor1, xor2, args0)
        (args0[0] as String).intern()
        val kindString1: Byte = (TextUtils.indexOf("", '0', 0, 0) + 1).toByte()
        val len1: Int = 337823994 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val xor3: Short = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 75).toShort()
        val xor4: Int = (ViewConfiguration.getJumpTapTimeout() shr 16) + 1350341908
        val xor5: Int = 13 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val args1: Array<Any?> = arrayOfNulls(1)
        decodeString(kindString1, len1, xor3, xor4, xor5, args1)
        val string1: String = (args1[0] as String).intern()
        step = guardStateD + 85
        guardStateC = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return string1
    }

    companion object {
        /**
         * Each use of this mask widens the value to Long, XORs it, then truncates to Int, Short or
         * Byte. Only the mask's low bits therefore affect the narrower results.
         */
        private const val MASK = 0x386a4e3d0bf406c7L
        private var encodedBytes: ByteArray? = null
        private var keyA: Int = 0
        private var keyB: Int = 0
        private var keyC: Int = 0
        private var shortTable: ShortArray? = null
        private val stringTable: ByteArray = ByteArray(0)
        private const val stringKey: Int = 166

        // Counters whose parity keeps the guarded throws from ever firing.
        private var guardStateA: Int = 0
        private var guardStateB: Int = 1
        private var guardStateC: Int = 0
        private var guardStateD: Int = 1

        /**
         * Runs the first time the companion is touched, so the keys are set before createView or
         * tag can reach decodeString.
         */
        init {
            initTables()
            guardStateC = (guardStateD + 69) % 128
        }

        private fun initTables() {
            keyA = -534171199
            keyC = 200541908
            keyB = -1535676952
            encodedBytes = ByteArray(0)
        }

        // Decodes an obfuscated string from the tables and stores it in obj[0].
        private fun decodeString(len: Byte, offset: Int, shift: Short, seed: Int, countKey: Int,
        obj: Array<Any?>) {
            // state carries the read position, a loop counter and the last emitted character
            // between the reflective helper and the loop below. builder collects the output.
            val state = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val xorKey = keyC
            // The length comes from a reflective static call on (countKey, keyC). The method is
            // first looked up by a numeric id and resolved from its full descriptor only when that
            // lookup returns null. A failure is rethrown as its cause when it has one, so an
            // InvocationTargetException surfaces as the helper's own exception.
            var length: Int = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    val first: Byte = 0
                    val second = (first + 3).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        41 - KeyEvent.getDeadChar(0, 0),
                        1266 - AndroidCharacter.getMirror('0').code,
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        1993533228, false,
                        methodName(first.toInt(), second, (second - 3).toByte().toInt()),
                        arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                    )
                }
                (method as Method).invoke(null, countKey, xorKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val fromTable: Int
            // -1 means countKey does not carry the length, so it is read from a table instead. In
            // that case fromTable also shifts the start position by one further down.
            if (length == -1) {
                val step = guardStateA + 67
                guardStateB = step % 128
                fromTable = 1
            } else {
                fromTable = 0
            }

            if (fromTable != 0) {
                val step = guardStateB + 93
                var counter = step % 128
                guardStateA = counter
                if (step % 2 != 0) {
                    throw NullPointerException()
                }
                // Passes every byte of encodedBytes through a one-argument reflective helper into
                // a new array, leaving encodedBytes itself unchanged.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    counter += 75
                    guardStateB = counter % 128
                    for (i in 0 until size) {
                        val value = bytes[i]
                        val result: Byte = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                val first: Byte = 0
                                val second = (first + 2).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    Color.alpha(0) + 34,
                                    1983 - (android.os.Process.myPid() shr 22),
                                    (8566 - ImageFormat.getBitsPerPixel(0)).toChar(),
                                    -734731147, false,
                                    methodName(first.toInt(), second, (second - 2).toByte().toInt()),
                                    arrayOf<Class<*>>(Integer.TYPE)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[i] = result
                    }
                    bytes = decoded
                }
                // With a byte table, the length is one masked byte plus the masked keyC, truncated
                // to a byte, so it falls in -128..127. Otherwise it is read from shortTable at
                // offset plus the masked keyA and truncated to a short.
                if (bytes != null) {
                    val step2 = guardStateA + 11
                    guardStateB = step2 % 128
                    val table = encodedBytes
                    val keyAValue = keyA
                    val index: Int = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val first: Byte = 0
                            val second = (first + 3).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                KeyEvent.getModifierMetaStateMask().toByte() + 42,
                                1218 - ExpandableListView.getPackedPositionGroup(0L),
                                (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                1993533228, false,
                                methodName(first.toInt(), second, (second - 3).toByte().toInt()),
                                arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE)
                            )
                        }
                        (method as Method).invoke(null, offset, keyAValue) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((table!![index].toLong() xor MASK).toInt().toByte() +
                            (keyC.toLong() xor MASK).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (keyA.toLong() xor MASK).toInt()].toLong() xor MASK)
                        .toInt().toShort() + (keyC.toLong() xor MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips decoding and leaves builder empty, so obj[0] receives
            // an empty string.
            if (length > 0) {
                // Reading starts at the run's last element and moves backward. For example, offset
                // 10, length 4, masked keyA 5 and fromTable 0 give a start of 17, and the three
                // later characters read 17, 16 and 15.
                state.ArtificialStackFrames = offset + length - 2 + (keyA.toLong() xor MASK).toInt() + fromTable
                val encodingKey = keyB
                // The first character comes from a reflective helper given the state, seed, keyB
                // and builder, whose result is cast to StringBuilder. That character is appended
                // and kept as the base for the next one.
                val result: Any? = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val first: Byte = 0
                        val second: Byte = first
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.getOffsetBefore("", 0) + 21,
                            (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 2043,
                            (12289 - android.os.Process.getGidForName("")).toChar(),
                            -1074284560, false,
                            methodName(first.toInt(), second, second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, seed, encodingKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.ICustomTabsCallbackStub)
                state.a = state.ICustomTabsCallbackStub

                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var i = 0
                    while (i < size) {
                        val step = guardStateB + 27
                        guardStateA = step % 128
                        if (step % 2 != 0) {
                            decoded[i] = (bytes[i].toLong() % MASK).toInt().toByte()
                            i /= 0
                            continue
                        }
                        decoded[i] = (bytes[i].toLong() xor MASK).toInt().toByte()
                        i++
                    }
                    bytes = decoded
                }
                // The byte table is used whenever encodedBytes is non-null, and shortTable
                // otherwise.
                val useBytes = if (bytes != null) 1 else 0
                state.ICustomTabsCallback = 1
                // Each later character is the previous one plus ((masked element + shift)
                // truncated to the table's width, xor len). For example, previous 'A' (65),
                // element 3, shift 2 and len 1 give 5 xor 1 = 4, which yields 'E' (69). The
                // counter starts at 1 because one character was already produced above.
                while (state.ICustomTabsCallback < length) {
                    if (useBytes != 1) {
                        val value = (shortTable!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toShort()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toShort().toInt() xor len.toInt())).toChar()
                    } else {
                        val step = guardStateA + 31
                        guardStateB = step % 128
                        val value = (encodedBytes!![state.ArtificialStackFrames--].toLong() xor MASK).toInt().toByte()
                        state.ICustomTabsCallbackStub =
                            (state.a.code + ((value + shift).toByte().toInt() xor len.toInt())).toChar()
                    }
                    builder.append(state.ICustomTabsCallbackStub)
                    state.a = state.ICustomTabsCallbackStub
                    state.ICustomTabsCallback++
                }
            }

            // The text, or an empty string when the length was not positive, goes back to the
            // caller through obj[0].
            obj[0] = builder.toString()
        }

        // Builds the short name of a reflectively resolved method.
        private fun methodName(index: Int, base: Byte, size: Int): String {
            val table = stringTable
            val last = size * 2
            var value = 111 - base
            var position = 3 - index * 4
            val result = ByteArray(last + 1)
            var i: Int
            if (table == null) {
                i = 0
                value = position + value
            } else {
                i = 0
            }
            while (true) {
                position++
                result[i] = value.toByte()
                val next = i + 1
                if (i == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val element = table[position]
                i = next
                value = element + value
            }
        }
    }
}
