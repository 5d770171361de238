/*
 * Describes one selectable form option for a Compose UI and derives its look from two flags,
 * isSelected and isEnabled. fromOption turns an Option into an instance with a fixed size, rounded
 * shape, colors and opacities, and builds enabled and disabled images and texts. Some string
 * values are not written as literals: the componentType, the padding entries and the texts come
 * from private decoders in the companion, and toString gets its labels the same way. Each decoder
 * writes its String into slot 0 of a one-element array and reads the companion's tables. The
 * decoders reach helper methods through MediaBrowserCompat.CoroutineDebuggingKt and invoke them by
 * reflection with a null receiver. The computed properties read isSelected and isEnabled on every
 * access, so changing either flag at once changes the color, border, opacity and text the UI
 * reads.
 */
package com.velberen.credittracker.shared.ui.decorator.gettoknowyou

import android.graphics.Color as GraphicsColor
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.Content
import com.velberen.credittracker.api.model.page.Image
import com.velberen.credittracker.api.model.page.Option
import com.velberen.credittracker.api.model.page.SpacingStyle
import com.velberen.credittracker.api.model.page.StaticText
import com.velberen.credittracker.api.model.page.Style
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.BFFComponentManagerImpl
import java.lang.reflect.Method
import o.ICustomTabsCallback_Parcel
import o.ICustomTabsService
import o.IconCompatParcelizer
import o.MediaBrowserCompat

/**
 * Holds the data required to display one selectable option of a form.
 */
data class FormOptionDecorator(
    val optionImage: Image,
    val optionDisabledImage: Image,
    var optionStaticText: StaticText,
    var optionDisabledStaticText: StaticText,
    val width: Dp,
    val height: Dp,
    val shape: Shape,
    var selectedBackgroundColor: Color,
    var defaultBackgroundColor: Color,
    var selectedBorderColor: Color,
    var defaultBorderColor: Color,
    var defaultOptionOpacity: Float,
    var disabledOptionOpacity: Float,
    val verticalAlignment: Alignment.Vertical,
    val listener: ComponentViewListener,
    var isSelected: Boolean = false,
    var isEnabled: Boolean = true
) {
    /**
     * Everything here is shared by all instances, so fromOption and the decoders can run without
     * an instance, and every decoder call reads the same tables below.
     */
    companion object {
        /**
         * Long mask XORed onto table entries and onto OFFSET_KEY and DELTA_KEY in decodeDelta;
         * because each result is narrowed with toInt() and often toByte() or toShort(), only its
         * low bits reach the decoded values.
         */
        private const val XOR_KEY = 0x386a4e3d0bf406c7L
        /**
         * Border width used by borderWidth while the option is not selected.
         */
        private val DEFAULT_BORDER_WIDTH = 1.dp
        /**
         * Thicker border used by borderWidth while isSelected is true, so selection shows as both
         * a color and a width change.
         */
        private val SELECTED_BORDER_WIDTH = 2.dp

        // Tables and keys used by the string decoders below.
        private var substitutionTable: CharArray? = charArrayOf()
        /**
         * Passed through the same one-argument helper as the table entries in decodeSubstituted,
         * and the char it returns becomes the column count of the lookup grid there.
         */
        private var substitutionKey = '\uCFCC'
        /**
         * Source characters for decodeShuffled; each decode maps a full copy of this table before
         * slicing, so the table itself is never changed, and a null table skips the mapping step.
         */
        private var shuffleTable: CharArray? = charArrayOf()
        /**
         * Running-delta bytes for buildName: each name byte is the previous one plus the next
         * entry here.
         */
        private val nameBytes = byteArrayOf()
        /**
         * Folded into buildName seeds: decodeShuffled passes 66 ushr 2, which is 16, and
         * decodeSubstituted passes 66 and 0xf, which is 2, so its start argument 2 - 2 is 0.
         */
        private const val NAME_SEED = 66

        /**
         * Byte source for decodeDelta; whether it is null decides between the byte path and the
         * shortTable path.
         */
        private val byteTable: ByteArray? = byteArrayOf()
        /**
         * Fallback source for decodeDelta, read only when byteTable is null.
         */
        private val shortTable: ShortArray? = null
        /**
         * Running-delta bytes for buildMemberName, which subtracts each entry instead of adding
         * it.
         */
        private val memberNameBytes = byteArrayOf()
        /**
         * After masking with XOR_KEY, this shifts every table index computed in decodeDelta.
         */
        private const val OFFSET_KEY = 979597583
        /**
         * Combined with lengthKey to get the string length in decodeDelta, and, masked, added to a
         * length read from a table.
         */
        private const val DELTA_KEY = 200541884
        /**
         * Passed with the seed to the helper that produces the first character in decodeDelta.
         */
        private const val SEED_KEY = -229284124

        /**
         * Builds a decorator with fixed layout values; only the image URLs and the template come
         * from the option, and the state flags keep their defaults, unselected and enabled.
         */
        fun fromOption(
            option: Option
        ): FormOptionDecorator {
            // Enabled and disabled images share the option's template and differ only in their
            // URL, so both keep the same 24 by 24 style from createImage.
            val optionImage = createImage(option.imageUrl, option.template)
            val optionDisabledImage = createImage(option.imageUrlDisabled, option.template)
            // Each of the four corners gets a radius of 20, converted to Dp before the shape is
            // built.
            val shape = BFFComponentManagerImpl.toRoundedCornerShape(BFFComponentManagerImpl.toDpList(arrayOf(20, 20, 20, 20)))
            // Only the sign of this packed position is used, as a -1, 0 or 1 step in the decode
            // arguments below.
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // Every decode here follows one pattern: a one-element array is handed to the decoder,
            // which stores its result in slot 0; the slot is cast to String and interned, so equal
            // decoded strings share one instance.
            val text = (arrayOfNulls<Any>(1).also {
                decodeDelta(
                    View.resolveSizeAndState(0, 0, 0).toByte(),
                    (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1) - 832012173,
                    (TextUtils.indexOf("", "", 0, 0) - 11).toShort(),
                    106864677 - ExpandableListView.getPackedPositionType(0L),
                    -124 - TextUtils.indexOf("", "", 0),
                    it
                )
            }[0] as String).intern()
            // The enabled text keeps the option's template beside the decoded text.
            val optionStaticText = createStaticText(Content(option.template, text))
            // The disabled text is decoded with different arguments but uses the same template, so
            // only the text differs between the two states.
            val disabledText = (arrayOfNulls<Any>(1).also {
                decodeDelta(
                    TextUtils.getTrimmedLength("").toByte(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) - 832012165,
                    (25 - TextUtils.indexOf("", '0')).toShort(),
                    106864685 - TextUtils.indexOf("", "", 0, 0),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 124,
                    it
                )
            }[0] as String).intern()
            // staticText switches to this text only while the option is neither enabled nor
            // selected.
            val optionDisabledStaticText = createStaticText(Content(option.template, disabledText))
            // Size is fixed at 296 by 40 dp, the disabled opacity 0.5 is half the default 1, and
            // the listener is an anonymous object that overrides nothing.
            return FormOptionDecorator(
                optionImage = optionImage,
                optionDisabledImage = optionDisabledImage,
                optionStaticText = optionStaticText,
                optionDisabledStaticText = optionDisabledStaticText,
                width = 296.dp,
                height = 40.dp,
                shape = shape,
                selectedBackgroundColor = Color(0xFFE1F5FF),
                defaultBackgroundColor = Color(0xFFFFFFFF),
                selectedBorderColor = Color(0xFF013D5B),
                defaultBorderColor = Color(0xFFD7D7D7),
                defaultOptionOpacity = 1f,
                disabledOptionOpacity = 0.5f,
                verticalAlignment = Alignment.CenterVertically,
                listener = object : ComponentViewListener {}
            )
        }

        /**
         * Wraps content in a StaticText and sets its componentType; both texts from fromOption use
         * this path, so the componentType is computed from the same argument expressions each
         * time.
         */
        private fun createStaticText(
            content: Content
        ): StaticText =
            StaticText(content = content).apply {
                // Only the sign of this fraction reaches the decoder, as a -1, 0 or 1 step on the
                // last argument.
                val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                componentType = (arrayOfNulls<Any>(1).also {
                    decodeDelta(
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toByte(),
                        -832012185 - View.MeasureSpec.getSize(0),
                        (-25 - TextUtils.indexOf("", '0', 0)).toShort(),
                        106864688 - (ViewConfiguration.getTouchSlop() shr 8),
                        (if (fraction > 0f) 1 else if (fraction == 0f) 0 else -1) - 124,
                        it
                    )
                }[0] as String).intern()
            }

        /**
         * Builds an Image with a 24 by 24 style, four decoded padding entries in a fixed order and
         * a decoded componentType; the url may be null and is passed through unchanged.
         */
        private fun createImage(
            url: String?,
            template: String?
        ): Image {
            // First padding entry; the four entries are decoded one after another with their own
            // argument sets, and each becomes one SpacingStyle.
            val firstSpacing = SpacingStyle((arrayOfNulls<Any>(1).also {
                decodeDelta(
                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toByte(),
                    -832012232 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (-66 - View.MeasureSpec.getMode(0)).toShort(),
                    GraphicsColor.red(0) + 106864688,
                    (Process.myTid() shr 22) - 124,
                    it
                )
            }[0] as String).intern())
            // Only the sign of the uptime is used, turned into -1, 0 or 1 before it shifts the
            // length key.
            val uptime = SystemClock.uptimeMillis()
            // Second padding entry, decoded with its own offset and shift.
            val secondSpacing = SpacingStyle((arrayOfNulls<Any>(1).also {
                decodeDelta(
                    (MotionEvent.axisFromString("") + 1).toByte(),
                    -832012217 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (-70 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toShort(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 106864688,
                    (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) - 125,
                    it
                )
            }[0] as String).intern())
            // Third padding entry.
            val thirdSpacing = SpacingStyle((arrayOfNulls<Any>(1).also {
                decodeDelta(
                    View.resolveSizeAndState(0, 0, 0).toByte(),
                    View.MeasureSpec.getSize(0) - 832012232,
                    (-66 - TextUtils.indexOf("", "", 0)).toShort(),
                    GraphicsColor.green(0) + 106864688,
                    ImageFormat.getBitsPerPixel(0) - 123,
                    it
                )
            }[0] as String).intern())
            // Fourth padding entry, the last one in the padding list.
            val fourthSpacing = SpacingStyle((arrayOfNulls<Any>(1).also {
                decodeDelta(
                    (ViewConfiguration.getTouchSlop() shr 8).toByte(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 832012203,
                    ((KeyEvent.getMaxKeyCode() shr 16) - 16).toShort(),
                    106864688 - TextUtils.indexOf("", ""),
                    TextUtils.indexOf("", "", 0, 0) - 124,
                    it
                )
            }[0] as String).intern())
            // Padding keeps the order the entries were decoded in, first to fourth.
            return Image(
                url,
                template,
                Style(
                    width = 24,
                    height = 24,
                    padding = listOf(
                        firstSpacing,
                        secondSpacing,
                        thirdSpacing,
                        fourthSpacing,
                    )
                )
            ).apply {
                // Friction and the zoom timeout are read only for their signs, each becoming a -1,
                // 0 or 1 step in the decode arguments.
                val friction = ViewConfiguration.getScrollFriction()
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                componentType = (arrayOfNulls<Any>(1).also {
                    decodeDelta(
                        View.resolveSize(0, 0).toByte(),
                        KeyEvent.normalizeMetaState(0) - 832012190,
                        (32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toShort(),
                        106864679 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1),
                        -123 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1),
                        it
                    )
                }[0] as String).intern()
            }
        }

        // Decodes an obfuscated literal by mapping, rotating, reversing and shifting table characters into out[0].
        private fun decodeShuffled(flags: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            // The cursor's ArtificialStackFrames field serves as the loop index for each pass
            // below and is reset to 0 before each loop.
            val cursor = IconCompatParcelizer()
            // params must hold at least four values: start and length select the slice, shift is
            // subtracted later, and rotation rotates the slice.
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            // A local copy of the reference is taken so that mapping replaces only the local array
            // and leaves shuffleTable as it was.
            var source = shuffleTable
            if (source != null) {
                val mapped = CharArray(source.size)
                for (index in source.indices) {
                    val value = source[index]
                    mapped[index] = try {
                        // Lookup pattern used throughout: the short overload is asked first by id,
                        // and only when it returns null is the longer overload called; the result
                        // is cast to Method and invoked statically.
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1596916003)
                        if (method == null) {
                            val first = GraphicsColor.green(0) + 40
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                119 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                (View.resolveSize(0, 0) + 31112).toChar(),
                                -1142533773,
                                false,
                                "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method; rethrowing the
                        // cause lets the original exception propagate, with the wrapper rethrown
                        // only when it has no cause.
                        throw e.cause ?: e
                    }
                }
                // The mapped characters replace the source for this call only.
                source = mapped
            }
            // The slice from start to start + length is copied; start + length must not exceed the
            // table size, or arraycopy throws.
            var result = CharArray(length)
            System.arraycopy(source, start, result, 0, length)
            // With flags present, each character goes through one of two two-argument helpers,
            // chosen by its flag; flags must hold at least length entries.
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.ArtificialStackFrames = 0
                var previous = '\u0000'
                while (cursor.ArtificialStackFrames < length) {
                    // A flag of exactly 1 picks the first helper; any other byte value picks the
                    // second.
                    if (flags[cursor.ArtificialStackFrames] == 1.toByte()) {
                        val index = cursor.ArtificialStackFrames
                        val current = result[cursor.ArtificialStackFrames]
                        decoded[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1572799673)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    TextUtils.indexOf("", "", 0, 0) + 36,
                                    TextUtils.getOffsetBefore("", 0) + 532,
                                    (-1 - Process.getGidForName("")).toChar(),
                                    1183427351,
                                    false,
                                    buildName(15, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val index = cursor.ArtificialStackFrames
                        val current = result[cursor.ArtificialStackFrames]
                        decoded[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(953205604)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    24 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    345 - (KeyEvent.getMaxKeyCode() shr 16),
                                    (GraphicsColor.argb(0, 0, 0, 0) + 3705).toChar(),
                                    -602303692,
                                    false,
                                    buildName((NAME_SEED ushr 2).toByte(), 0, 0),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The output just written becomes the previous character for the next
                    // position.
                    previous = decoded[cursor.ArtificialStackFrames]
                    // The loop has no increment of its own, so it relies on this call, which gets
                    // the cursor twice, to move the index on after each character.
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-898039892)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 30,
                                GraphicsColor.red(0) + 253,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                783396860,
                                false,
                                "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The flag-mapped characters replace the plain slice before rotation and reversal.
                result = decoded
            }
            // Rotation moves the first characters to the end: for "abcde" with rotation 2, split
            // is 3, "ab" goes to positions 3 and 4 and "cde" to 0 through 2, giving "cdeab";
            // rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            }
            // Reversal runs after rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    reversed[cursor.ArtificialStackFrames] = result[length - cursor.ArtificialStackFrames - 1]
                    cursor.ArtificialStackFrames++
                }
                result = reversed
            }
            // The shift is subtracted from each character code only when it is positive; zero or a
            // negative shift leaves the characters unchanged.
            if (shift > 0) {
                cursor.ArtificialStackFrames = 0
                while (cursor.ArtificialStackFrames < length) {
                    result[cursor.ArtificialStackFrames] = result[cursor.ArtificialStackFrames] - params[2]
                    cursor.ArtificialStackFrames++
                }
            }
            out[0] = String(result)
        }

        // Decodes an obfuscated literal by substituting character pairs through a key table into out[0].
        private fun decodeSubstituted(length: Int, key: Byte, input: CharArray, out: Array<Any?>) {
            // state holds the pair index, the two characters of the current pair and the grid
            // coordinates used to index the mapped table.
            val state = ICustomTabsService()
            // The key table is mapped into a new array before use, so substitutionTable itself is
            // never changed.
            var table = substitutionTable
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    mapped[index] = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                        if (method == null) {
                            val first = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 41
                            val cpuTime = Process.getElapsedCpuTime()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                first,
                                1219 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                1453215924,
                                false,
                                buildName(8, 0, 0),
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, value.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The grid width comes from substitutionKey through the same helper id as the table
            // entries; its char code is used as the column count in every index calculation below.
            val columns = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                if (method == null) {
                    val first = 41 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val second = 1218 - Drawable.resolveOpacity(0, 0)
                    val friction = ViewConfiguration.getScrollFriction()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        first,
                        second,
                        (1 - (if (friction > 0f) 1 else if (friction == 0f) 0 else -1)).toChar(),
                        1453215924,
                        false,
                        buildName(8, 0, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, substitutionKey.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // input must hold at least length characters; the output has exactly length
            // characters.
            val decoded = CharArray(length)
            val pairLength: Int
            // An odd length leaves one character without a pair: for length 5, pairLength is 4 and
            // input[4] has key subtracted on its own.
            if (length % 2 != 0) {
                pairLength = length - 1
                decoded[pairLength] = (input[pairLength].code - key).toChar()
            } else {
                pairLength = length
            }
            // Characters are handled two at a time; a pairLength of 0 skips straight to the final
            // mask.
            if (pairLength > 1) {
                state.ICustomTabsCallbackStub = 0
                while (state.ICustomTabsCallbackStub < pairLength) {
                    state.CoroutineDebuggingKt = input[state.ICustomTabsCallbackStub]
                    state.ICustomTabsCallback = input[state.ICustomTabsCallbackStub + 1]
                    // A pair of two equal characters skips the grid and just has key subtracted
                    // from each.
                    if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
                        decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - key).toChar()
                        decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - key).toChar()
                    } else {
                        // The helper receives state and the column count in a fixed argument
                        // pattern, and its Int result is compared with one of state's coordinates
                        // to choose among the three branches.
                        val row = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                            if (method == null) {
                                val first = MotionEvent.axisFromString("") + 24
                                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                                val second = 1926 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
                                val marker = (4345 - TextUtils.getCapsMode("", 0, 0)).toChar()
                                val seed = (NAME_SEED and 0xf).toByte()
                                val start = (seed - 2).toByte()
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    first,
                                    second,
                                    marker,
                                    -1009003530,
                                    false,
                                    buildName(seed, start.toInt(), start.toInt()),
                                    arrayOf<Class<*>>(
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                        Any::class.java, Any::class.java, Int::class.java, Any::class.java
                                    )
                                )
                            }
                            (method as Method).invoke(
                                null, state, state, columns.code, state, state, columns.code, state, state,
                                columns.code, state, state, columns.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // In this branch the first position comes from another helper, and the
                        // second is row times columns plus column.
                        if (row == state.ICustomTabsService) {
                            val position = try {
                                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                                if (method == null) {
                                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    val first = 68 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)
                                    val second = 1150 - View.resolveSize(0, 0)
                                    val marker = (View.resolveSize(0, 0) + 41096).toChar()
                                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                                        first,
                                        second,
                                        marker,
                                        -423821741,
                                        false,
                                        buildName(0, 0, 0),
                                        arrayOf<Class<*>>(
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                                            Any::class.java, Int::class.java, Any::class.java
                                        )
                                    )
                                }
                                (method as Method).invoke(
                                    null, state, state, columns.code, columns.code, state, state, columns.code,
                                    columns.code, state, columns.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Grid positions are row times columns plus column: with 5 columns,
                            // row 2 and column 3 give index 13 in the mapped table.
                            val secondPosition = state.ArtificialStackFrames * columns.code + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = table!![position]
                            decoded[state.ICustomTabsCallbackStub + 1] = table[secondPosition]
                        } else if (state.a == state.ArtificialStackFrames) {
                            // When the two coordinates compared on the line above are equal, both
                            // column coordinates step back by one with wrap-around: with 5
                            // columns, 0 becomes (0 + 5 - 1) % 5 = 4.
                            state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + columns.code - 1) % columns.code
                            state.ICustomTabsService = (state.ICustomTabsService + columns.code - 1) % columns.code
                            val firstPosition = state.a * columns.code + state.ICustomTabsCallbackStubProxy
                            val secondPosition = state.ArtificialStackFrames * columns.code + state.ICustomTabsService
                            decoded[state.ICustomTabsCallbackStub] = table!![firstPosition]
                            decoded[state.ICustomTabsCallbackStub + 1] = table[secondPosition]
                        } else {
                            // In the remaining case the two column coordinates are swapped between
                            // the pair's characters, and the rows stay as they are.
                            val firstPosition = state.a * columns.code + state.ICustomTabsService
                            val secondPosition = state.ArtificialStackFrames * columns.code + state.ICustomTabsCallbackStubProxy
                            decoded[state.ICustomTabsCallbackStub] = table!![firstPosition]
                            decoded[state.ICustomTabsCallbackStub + 1] = table[secondPosition]
                        }
                    }
                    // The index always advances by two, so an odd tail is never read here; it was
                    // already written above.
                    state.ICustomTabsCallbackStub += 2
                }
            }
            // A fixed 16-bit mask is XORed onto every output character, including the odd tail and
            // the equal-pair characters, so it runs last and over all of length.
            for (index in 0 until length) {
                decoded[index] = (decoded[index].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Builds the name of a reflectively looked up decoder method.
        private fun buildName(seed: Byte, size: Int, start: Int): String {
            // The name is built by running sums: the first byte is 121 - seed, and each later byte
            // adds the next delta from nameBytes, starting at index start * 4 + 4.
            val bytes: ByteArray? = nameBytes
            var position = start * 4 + 4
            // The result has size * 4 + 1 bytes, so size 0 yields a one-byte name whose value is
            // 121 - seed and reads no deltas.
            val last = size * 4
            var value = 121 - seed
            val result = ByteArray(last + 1)
            var index = 0
            // With no delta table, the start value is raised by last and the read position skips
            // one entry.
            if (bytes == null) {
                position++
                value = last + value
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // Bytes become characters one to one through ISO-8859-1, so every byte value
                    // from 0 to 255 maps to exactly one char.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = bytes!![position]
                position++
                value += delta
                index++
            }
        }

        // Decodes an obfuscated literal from delta-encoded table entries into out[0].
        private fun decodeDelta(key: Byte, offset: Int, shift: Short, seed: Int, lengthKey: Int, out: Array<Any?>) {
            // The cursor holds the read index, the loop counter and the character just produced,
            // and the reflective helper below reads and writes its fields.
            val cursor = ICustomTabsCallback_Parcel()
            val builder = StringBuilder()
            val delta = DELTA_KEY
            // The string length comes from a helper applied to lengthKey and DELTA_KEY; a result
            // of -1 means the length must be read from a table.
            var length = try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.getModifierMetaStateMask().toByte() + 42,
                        ExpandableListView.getPackedPositionType(0L) + 1218,
                        (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                        1993533228,
                        false,
                        buildMemberName(3, 0, 0),
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, lengthKey, delta) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // usesTable also adds one to the start index further down, so the first table entry
            // read sits one place higher when the length came from a table.
            val usesTable = if (length == -1) 1 else 0
            if (usesTable == 1) {
                // The mapped copy decides only which branch runs; the length itself is read from
                // byteTable at the position the helper derives from offset and OFFSET_KEY.
                var table = byteTable
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        val value = table[index]
                        mapped[index] = try {
                            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    34 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                                    1983 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                                    (8567 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                    -734731147,
                                    false,
                                    buildMemberName(2, 0, 0),
                                    arrayOf<Class<*>>(Int::class.java)
                                )
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = mapped
                }
                // The stored length is unmasked with XOR_KEY, narrowed, raised by the masked
                // DELTA_KEY and narrowed again, so it wraps to the byte range, or to the short
                // range on the shortTable path.
                length = if (table != null) {
                    val source = byteTable
                    val offsetKey = OFFSET_KEY
                    val position = try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                        if (method == null) {
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                41 - Drawable.resolveOpacity(0, 0),
                                1218 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                View.getDefaultSize(0, 0).toChar(),
                                1993533228,
                                false,
                                buildMemberName(3, 0, 0),
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, offset, offsetKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor XOR_KEY).toInt().toByte() +
                        (DELTA_KEY.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                        (DELTA_KEY.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all decoding, and the result is the empty builder's
            // string.
            if (length > 0) {
                // Reading starts at the end of the entry range and moves downward, because the
                // index is post-decremented on each read, so entries are stored in reverse of the
                // output order.
                val start = offset + length - 2 + (OFFSET_KEY.toLong() xor XOR_KEY).toInt()
                cursor.ArtificialStackFrames = start + (if (usesTable != 0) 1 else 0)
                val seedKey = SEED_KEY
                // The helper gets the cursor, the seed, SEED_KEY and the builder, and returns the
                // builder; the first character appended is whatever the helper left in the
                // cursor's current-character field.
                val target = try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 21,
                            TextUtils.getOffsetBefore("", 0) + 2043,
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 12290).toChar(),
                            -1074284560,
                            false,
                            buildMemberName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, seed, seedKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(cursor.ICustomTabsCallbackStub)
                // The first character is kept so the loop can build each next character on top of
                // the one before it.
                cursor.a = cursor.ICustomTabsCallbackStub
                // Only whether a byte table exists matters for the loop; its entries are read and
                // masked straight from byteTable while the loop runs.
                var table = byteTable
                if (table != null) {
                    val mapped = ByteArray(table.size)
                    for (index in table.indices) {
                        mapped[index] = (table[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    table = mapped
                }
                val hasByteTable = if (table != null) 1 else 0
                cursor.ICustomTabsCallback = 1
                // The counter starts at 1 because the first character is already in the builder,
                // so the loop adds length - 1 more.
                while (cursor.ICustomTabsCallback < length) {
                    if (hasByteTable == 1) {
                        val value = (byteTable!![cursor.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous one plus ((entry + shift) narrowed) xor
                        // key: with the previous char code 65, a narrowed value of 3 and key 1, 3
                        // xor 1 is 2, so the next code is 67.
                        cursor.ICustomTabsCallbackStub = (cursor.a.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                    } else {
                        // The short path works the same way but narrows to 16 bits, so larger
                        // steps between characters fit.
                        val value = (shortTable!![cursor.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                        cursor.ICustomTabsCallbackStub = (cursor.a.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                    }
                    builder.append(cursor.ICustomTabsCallbackStub)
                    cursor.a = cursor.ICustomTabsCallbackStub
                    cursor.ICustomTabsCallback++
                }
            }
            // The result is always written, even when nothing was decoded, so callers can cast
            // slot 0 to String without a null check.
            out[0] = builder.toString()
        }

        // Builds the name of a reflectively looked up decoder method.
        private fun buildMemberName(seed: Short, start: Short, size: Short): String {
            // Works like buildName but counts down: the first byte is 111 - seed, and each later
            // byte subtracts the next delta, read from index start * 3 + 4.
            val bytes: ByteArray? = memberNameBytes
            var position = start * 3 + 4
            val scaled = size * 3
            var value = 111 - seed
            // The array has 1 - size * 3 bytes and the last index is -size * 3, so size 0 yields
            // exactly one byte and every call here passes 0.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // With no delta table, the start value is lowered by the starting position and the
            // read position moves one entry on.
            if (bytes == null) {
                val previous = position
                position++
                value += -previous
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val delta = bytes!![position]
                position++
                value += -delta
            }
        }
    }

    /**
     * Always reads the enabled text's template, whatever the state, and is null when that text has
     * no content.
     */
    val hyperText: String? get() = optionStaticText.content?.template

    /**
     * The button label resource changes only with selection; isEnabled does not affect it.
     */
    val buttonTextResId: Int
        get() = if (isSelected) R.string.AppCompatRadioButton else R.string.AppCompatReceiveContentHelper

    /**
     * Background follows selection only; a disabled option keeps the default background unless it
     * is selected.
     */
    val backgroundColor: Color get() = if (isSelected) selectedBackgroundColor else defaultBackgroundColor

    val borderColor: Color get() = if (isSelected) selectedBorderColor else defaultBorderColor

    /**
     * The border is 2 dp while selected and 1 dp otherwise.
     */
    val borderWidth: Dp get() = if (isSelected) SELECTED_BORDER_WIDTH else DEFAULT_BORDER_WIDTH

    /**
     * A selected option counts as active even when disabled, so it can never fade while it is the
     * current choice.
     */
    val isActive: Boolean get() = isEnabled || isSelected

    /**
     * Uses the same rule as isActive, so a disabled option that is still selected stays clickable
     * and can be deselected.
     */
    val isClickable: Boolean get() = isEnabled || isSelected

    /**
     * With the values from fromOption, an option that is disabled and unselected draws at 0.5;
     * every other state draws at 1.
     */
    val optionOpacity: Float get() = if (isActive) defaultOptionOpacity else disabledOptionOpacity

    /**
     * Matches the opacity rule: the disabled text shows only when the option is both disabled and
     * unselected.
     */
    val staticText: StaticText
        get() = if (!isEnabled && !isSelected) optionDisabledStaticText else optionStaticText

    /**
     * Builds the description by alternating a decoded label with each constructor property, in
     * declaration order, and ends with one more decoded label after isEnabled.
     */
    override fun toString(): String {
        // These shifted and signed platform values feed only the decode arguments, as small
        // offsets on the label length and key.
        val fadeShift = ViewConfiguration.getScrollBarFadeDuration() shr 16
        val minVolume = AudioTrack.getMinVolume()
        val volumeSign = if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1
        val builder = StringBuilder((arrayOfNulls<Any>(1).also {
            // Labels come from two decoders, picked per label; each call returns a new String,
            // which is interned before it is appended.
            decodeSubstituted(32 - fadeShift, (volumeSign + 125).toByte(), charArrayOf(), it)
        }[0] as String).intern()).append(optionImage)
        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeSubstituted(
                21 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1),
                (42 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)).toByte(),
                charArrayOf(),
                it
            )
        }[0] as String).intern()).append(optionDisabledImage)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(), false, intArrayOf(), it)
        }[0] as String).intern()).append(optionStaticText)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeSubstituted(
                27 - TextUtils.indexOf("", ""),
                ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 89).toByte(),
                charArrayOf(),
                it
            )
        }[0] as String).intern()).append(optionDisabledStaticText)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(null, true, intArrayOf(), it)
        }[0] as String).intern()).append(width.toString())
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(), true, intArrayOf(), it)
        }[0] as String).intern()).append(height.toString())
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(), true, intArrayOf(), it)
        }[0] as String).intern()).append(shape)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeSubstituted(
                TextUtils.getOffsetAfter("", 0) + 26,
                (42 - TextUtils.indexOf("", '0')).toByte(),
                charArrayOf(),
                it
            )
        }[0] as String).intern()).append(selectedBackgroundColor.toString())
        builder.append((arrayOfNulls<Any>(1).also {
            decodeSubstituted(
                25 - ExpandableListView.getPackedPositionType(0L),
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 52).toByte(),
                charArrayOf(),
                it
            )
        }[0] as String).intern()).append(defaultBackgroundColor.toString())
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(), true, intArrayOf(), it)
        }[0] as String).intern()).append(selectedBorderColor.toString())
        builder.append((arrayOfNulls<Any>(1).also {
            decodeSubstituted(
                21 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (12 - View.resolveSize(0, 0)).toByte(),
                charArrayOf(),
                it
            )
        }[0] as String).intern()).append(defaultBorderColor.toString())
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(), false, intArrayOf(), it)
        }[0] as String).intern()).append(defaultOptionOpacity)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(), false, intArrayOf(), it)
        }[0] as String).intern()).append(disabledOptionOpacity)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(null, true, intArrayOf(), it)
        }[0] as String).intern()).append(verticalAlignment)
        builder.append((arrayOfNulls<Any>(1).also {
            // For this label the flags make the first two and the last two characters use the
            // second mapping and the seven in between use the first.
            decodeShuffled(byteArrayOf(0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 0), false, intArrayOf(), it)
        }[0] as String).intern()).append(listener)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(0, 0, 1, 0, 0, 0, 1, 1, 0, 1, 1, 1, 1), false, intArrayOf(), it)
        }[0] as String).intern()).append(isSelected)
        builder.append((arrayOfNulls<Any>(1).also {
            decodeShuffled(byteArrayOf(), true, intArrayOf(), it)
        }[0] as String).intern()).append(isEnabled)
        return builder.append((arrayOfNulls<Any>(1).also {
            // The closing label is appended after the last value, and the builder's contents are
            // returned as the result.
            decodeShuffled(byteArrayOf(1), false, intArrayOf(), it)
        }[0] as String).intern()).toString()
    }
}
