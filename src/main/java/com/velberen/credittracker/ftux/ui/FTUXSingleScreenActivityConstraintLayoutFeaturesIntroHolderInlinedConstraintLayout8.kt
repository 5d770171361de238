/*
 * Lays out one feature-intro row inside a ConstraintLayout: an image drawn from the supplied
 * painter, a spacer sized from the feature_intro_spacing dimension, and the description text
 * styled with the feature_intro_font family and the feature_intro_text color. Each child is tagged
 * with a layout id that is rebuilt on every composition by decodeString. decodeString maps each
 * character through a method that MethodRegistry resolves, and can then rotate and reverse the
 * result. invoke is the composable entry point and hands its arguments to Content, which writes
 * Unit to contentTracker before any child is emitted. The companion counters are static, so every
 * instance of this class reads and updates the same values.
 */
package com.velberen.credittracker.ftux.ui

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.LayoutIdKt
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import decoding.DecodeCursor
import decoding.MethodRegistry
import java.lang.reflect.Method

/**
 * Composable lambda that keeps the state to write, the painter and the description for one row, so
 * Content can be called with only a Composer and change flags.
 */
class `FTUXSingleScreenActivity$ConstraintLayoutFeaturesIntroHolder$$inlined$ConstraintLayout$8`(private val contentTracker: MutableState<Unit>, private val icon: Painter, private val descriptionText: String) : (Composer, Int) -> Unit {
    companion object {
        private val nameData: ByteArray = byteArrayOf()
        private val nameSeed = 196
        private var decodeFlowState = 0
        private var decodeFlowSeed = 1

        // Opaque branch counters; the odd/even checks never take the trapping branches.
        private var branchCounter = 0
        private var branchShadow = 1
        /**
         * Passed as the second argument to the per-character method in decodeString, so every
         * decoded character depends on this value.
         */
        private var decodeKey = 1474948375

        // Rebuilds a string from encoded characters and stores it in result[0].
        private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, result: Array<Any?>) {
            val unusedRemainder = 2 % 2
            val cursor = DecodeCursor()
            // encoded must hold at least length entries, because each index from 0 to length - 1
            // is read from it.
            var chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = encoded[cursor.index]
                // Each character is first shifted by offset before it is transformed; for example,
                // offset 195 and a code of 10 give 205.
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val plain = chars[position]
                val key = decodeKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = plain.code
                    // The method is looked up by id and resolved only on a miss. It takes the
                    // shifted char code and decodeKey, and its Char result replaces the shifted
                    // character at the same position.
                    var method = MethodRegistry.lookup(492690937)
                    if (method == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val base = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 67
                        val size = 1150 - Gravity.getAbsoluteGravity(0, 0)
                        val marker = (41096 - Color.argb(0, 0, 0, 0)).toChar()
                        val seedByte: Byte = 0
                        val baseByte: Byte = seedByte
                        method = MethodRegistry.resolve(base, size, marker, -107704919, false,
                            decodeName(seedByte.toShort(), baseByte, (baseByte + 1).toByte()),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown to surface
                    // the original error instead of the wrapper.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                // Nothing else in this loop changes cursor.index, so the loop ends only if this
                // call, which receives the cursor twice, advances it.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MethodRegistry.lookup(491453738)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val base = 33 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        val size = (ViewConfiguration.getTouchSlop() shr 8) + 2064
                        val marker = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20751).toChar()
                        val seedByte: Byte = 0
                        val baseByte: Byte = seedByte
                        method = MethodRegistry.resolve(base, size, marker, -108810886, false,
                            decodeName(seedByte.toShort(), baseByte, baseByte),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This moves the first rotation characters to the end, so "abcde" with rotation 2
            // becomes "cdeab". rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                val counter = decodeFlowSeed + 103
                decodeFlowState = counter % 128
                val parity = counter % 2
                cursor.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.rotation, cursor.rotation)
                System.arraycopy(copy, cursor.rotation, chars, 0, length - cursor.rotation)
            }
            // The characters are written in reverse into a new array, and this loop depends on the
            // same cursor call to advance.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val counter = decodeFlowSeed + 83
                    decodeFlowState = counter % 128
                    val parity = counter % 2
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = MethodRegistry.lookup(491453738)
                        if (method == null) {
                            val base = View.MeasureSpec.getSize(0) + 33
                            val maxVolume = AudioTrack.getMaxVolume()
                            val size = 2065 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                            val marker = (KeyEvent.getModifierMetaStateMask().toByte() + 20752).toChar()
                            val seedByte: Byte = 0
                            val baseByte: Byte = seedByte
                            method = MethodRegistry.resolve(base, size, marker, -108810886, false,
                                decodeName(seedByte.toShort(), baseByte, baseByte),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            // Callers read result[0] and cast it to String, so this slot must always be filled on
            // a normal return.
            result[0] = String(chars)
        }

        // Builds a short name from nameData; each byte is one character.
        private fun decodeName(count: Short, step: Byte, base: Byte): String {
            // The output holds 1 - span bytes. With count 0, span and last are both 0, so the
            // first pass stores the starting value and returns before nameData is read.
            val span = count * 4
            // The starting value depends only on base. base 0 gives 114 and base 1 gives 112.
            var value = 114 - base * 2
            var position = 3 - step * 3
            val data: ByteArray? = nameData
            val bytes = ByteArray(1 - span)
            val last = 0 - span
            var index = -1
            if (data == null) {
                index = -1
                value = -position + last
            }
            while (true) {
                position++
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Each further byte subtracts the next nameData entry from the running value. The
                // value is cut to a byte when stored and read back as ISO-8859-1, one character
                // per byte.
                value = -data!![position] + value
            }
        }
    }

    /**
     * Forwards the Composer and change flags unchanged to Content and advances branchCounter and
     * branchShadow when it enters and when it leaves.
     */
    override fun invoke(p1: Composer, p2: Int) {
        val unusedRemainder = 2 % 2
        val counter = branchCounter + 109
        branchShadow = counter % 128
        val parity = counter % 2
        if (parity == 0) {
            Content(p1, p2)
            val trap = 49 / 0
        } else {
            Content(p1, p2)
        }
        val exitCounter = branchShadow + 93
        branchCounter = exitCounter % 128
        if (exitCounter % 2 != 0) {
            val trap = 5 / 0
        }
    }

    fun Content(composer: Composer, paramInt: Int) {
        val unusedRemainder = 2 % 2
        ViewConfiguration.getTapTimeout()
        ViewConfiguration.getMinimumFlingVelocity()
        TextUtils.indexOf("", "", 0, 0)
        // When the low two bits of the change flags equal 2, no input has changed. If the composer
        // is skipping, the group is closed and nothing below runs.
        if ((paramInt and 3) == 2) {
            val counter = branchCounter + 71
            branchShadow = counter % 128
            if (counter % 2 == 0) {
                composer.skipping
                throw NullPointerException()
            }
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        // This write happens on every pass that is not skipped, before any child is emitted.
        contentTracker.value = Unit
        composer.CoroutineDebuggingKt(1615580065)
        TextUtils.lastIndexOf("", '0', 0)
        ViewConfiguration.getWindowTouchSlop()
        TextUtils.getTrimmedLength("")
        val painter = icon
        val modifier = SizeKt.a(SizeKt.a(Modifier), null, 3)
        val cpuTime = Process.getElapsedCpuTime()
        // The rotation is 8 when elapsed CPU time is positive. The length is 11 while the scroll
        // bar size is under 256. The offset is 194, because lastIndexOf on an empty string returns
        // -1.
        val imageIdRotation = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 7
        val imageIdChars = charArrayOf()
        val imageIdLength = (ViewConfiguration.getScrollBarSize() shr 8) + 11
        val imageIdOffset = TextUtils.lastIndexOf("", '0') + 195
        val imageId = arrayOfNulls<Any>(1)
        decodeString(imageIdRotation, imageIdChars, imageIdLength, false, imageIdOffset, imageId)
        // The decoded id is attached as the image's layout id. The enclosing ConstraintLayout
        // matches constraints to children by this id, so all three ids must decode the same way on
        // every pass.
        val paddedModifier = PaddingKt.ArtificialStackFrames(LayoutIdKt.layoutId(modifier,
            (imageId[0] as String).intern()), Dp.ICustomTabsCallbackStub(0.0f), Dp.ICustomTabsCallbackStub(0.0f),
            Dp.ICustomTabsCallbackStub(0.0f), Dp.ICustomTabsCallbackStub(0.0f))
        // The image has no content description, so accessibility services get no label for it.
        ImageKt.Image(painter, null, paddedModifier, null, null, 0.0f, null, composer, 440, 120)
        val spacerModifier = SizeKt.ICustomTabsCallbackStubProxy(Modifier,
            PrimitiveResources_androidKt.CoroutineDebuggingKt(com.velberen.credittracker.R.dimen.feature_intro_spacing,
                composer))
        // The rotation is 4 while the maximum fling velocity is below 65536. The length is 6 while
        // the scroll bar size is under 256. The offset is 194 while the pid is below 4194304.
        val spacerIdRotation = 4 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val spacerIdChars = charArrayOf()
        val spacerIdLength = 6 - (ViewConfiguration.getScrollBarSize() shr 8)
        val spacerIdOffset = 194 - (Process.myPid() shr 22)
        val spacerId = arrayOfNulls<Any>(1)
        decodeString(spacerIdRotation, spacerIdChars, spacerIdLength, false, spacerIdOffset, spacerId)
        SpacerKt.ICustomTabsCallback(LayoutIdKt.layoutId(spacerModifier, (spacerId[0] as String).intern()),
            composer)
        val description = descriptionText
        val baseModifier = Modifier
        // The rotation is 17, because indexOf on an empty string returns -1. The length is 20 when
        // the global action key timeout is positive. The offset is 195, because the packed
        // position for group 0 is 0. This id is the only one of the three that is reversed.
        val textIdRotation = TextUtils.indexOf("", '0', 0) + 18
        val textIdChars = charArrayOf()
        val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val textIdLength = 21 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val textIdOffset = 195 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val textId = arrayOfNulls<Any>(1)
        decodeString(textIdRotation, textIdChars, textIdLength, true, textIdOffset, textId)
        val textModifier = LayoutIdKt.layoutId(baseModifier, (textId[0] as String).intern())
        // Font size and line height are built from 16 and 24 and go into the TextStyle below,
        // together with the resource color, the font family and the weight.
        val fontSize = TextUnitKt.a(16)
        val lineHeight = TextUnitKt.a(24)
        val family = FontFamilyKt.ICustomTabsCallbackStub(FontKt.CoroutineDebuggingKt(com.velberen.credittracker.R.font.feature_intro_font,
            null, 0, 0, 14))
        val weight = FontWeight.Companion.CoroutineDebuggingKt()
        val color = ColorResources_androidKt.ICustomTabsCallback(com.velberen.credittracker.R.color.feature_intro_text,
            composer)
        val platformStyle = PlatformTextStyle(false)
        TextKt.CoroutineDebuggingKt(description, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle(color, fontSize, weight, null, null, family, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                lineHeight, null, platformStyle, null, 0, 0, null, 16121816, null), composer, 48, 0, 65532)
        composer.ICustomTabsCallback_Parcel()
        // branchShadow plus 35 becomes the next branchCounter, which the next invoke call starts
        // from.
        val exitCounter = branchShadow + 35
        branchCounter = exitCounter % 128
        val exitParity = exitCounter % 2
    }
}
