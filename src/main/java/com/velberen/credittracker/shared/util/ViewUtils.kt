/*
 * Turns page-model spacing, typography, color, corner and alignment settings into Android view
 * state: spacing entries become pixel padding or margins, and text views get size, typeface,
 * color, gravity and an accessibility role description. Spacing goes through spacingToPx, which
 * maps a SpacingStyle's size to a dimension resource by comparing it with strings built at run
 * time. The list helpers then reorder four top, right, bottom, left values into Android's left,
 * top, right, bottom argument order. The comparison strings and the gravity names come from
 * decodeString and decodeChars, which read key fields set once by initKeys when the object is
 * first initialized and call helper methods resolved by reflection. The helpers keep no per-view
 * state; the only shared state is those key fields and tables.
 */
package com.velberen.credittracker.shared.util

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.compose.ui.unit.Dp
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

import com.velberen.credittracker.R
import com.velberen.credittracker.api.model.page.SpacingStyle

import java.lang.reflect.Method

import kotlin.jvm.JvmStatic

import decoding.CharDecodeState
import o.ICustomTabsCallback_Parcel
import o.MediaBrowserCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Helpers that apply spacing, typography, color and accessibility settings to views.
 */
object ViewUtils {

    /**
     * Mixed into table entries and key fields with xor, then truncated with toInt and then toByte
     * or toShort, so only its low 8 or 16 bits reach a decoded byte or short value and only its
     * low 32 bits reach the int offsets.
     */
    private const val XOR_KEY = 0x386a4e3d0bf406c7L

    /**
     * Source of the running differences that decodeName turns into method names; each reflective
     * lookup fallback also derives its seed from element 1 minus one.
     */
    private val encodedBytes = byteArrayOf()

    /**
     * Passed as the second argument of the per-character reflective call in decodeChars.
     */
    private var keyMask: Int = 0

    /**
     * Used by decodeString both as the second argument of the length lookup and, xored with
     * XOR_KEY, as an offset added to a length read from a table.
     */
    private var keyA: Int = 0

    /**
     * Xored with XOR_KEY to offset table indexes and the starting cursor in decodeString, and
     * passed unchanged to the reflective index lookup.
     */
    private var keyB: Int = 0

    /**
     * Passed to the reflective call in decodeString that produces the builder and the first
     * character.
     */
    private var keyC: Int = 0

    /** Encoded byte data read by [decodeString]. */
    private var byteTable: ByteArray? = null

    /** Encoded short data read by [decodeString] when no byte data is used. */
    private var shortTable: ShortArray? = null

    /**
     * Runs once when the ViewUtils object is first initialized, so every decode call sees the keys
     * already set; decodeString and decodeChars read them without checking.
     */
    init {
        initKeys()
    }

    /**
     * Sets the decoding keys; runs when the object is initialized.
     */
    private fun initKeys() {
        // These must be assigned before any decode, since both decoders read them; byteTable is
        // set non-null here, so decodeString takes its byte-table path rather than reading
        // shortTable.
        keyMask = 1474948355
        keyB = 510361978
        keyA = 200541906
        keyC = 1444153374
        byteTable = byteArrayOf()
    }

    /**
     * Applies padding from spacing styles ordered top, right, bottom, left.
     */
    @JvmStatic
    fun View.setPadding(spacingList: Array<SpacingStyle>?) {
        // A null or empty list returns without touching the view, and a list of one to three
        // entries returns at the next check, so padding changes only when all four sides are
        // given.
        if (!(spacingList == null || spacingList.isEmpty())) {
            if (spacingList.size < 4) return
            // Every entry is converted, so a longer list still costs one resource lookup per
            // entry, but only indexes 0 to 3 are used.
            val pxList = spacingToPxInts(context, spacingList)
            // View.setPadding takes left, top, right, bottom, so the list's top, right, bottom,
            // left order is rotated: converted values [8, 4, 12, 16] give left 16, top 8, right 4,
            // bottom 12.
            setPadding(pxList[3], pxList[0], pxList[1], pxList[2])
        }
    }

    /**
     * Converts each style through spacingToPx in list order and truncates toward zero with toInt,
     * so 10.7 px becomes 10 and an unrecognised size contributes 0; the result has one entry per
     * input element.
     */
    private fun spacingToPxInts(
        context: Context,
        spacingList: Array<SpacingStyle>
    ): List<Int> {
        val pxList = mutableListOf<Int>()
        val length = spacingList.size
        var i = 0
        while (true) {
            if (i < length) {
                pxList.add(spacingToPx(context, spacingList[i]).toInt())
                i++
            } else {
                return pxList
            }
        }
    }

    /**
     * Converts a [SpacingStyle] to pixels (Float); unknown sizes give 0.
     */
    @JvmStatic
    fun spacingToPx(context: Context, spacing: SpacingStyle): Float {
        // The size is matched first by its hashCode and then confirmed by equality with a string
        // decoded for that branch, so a different value sharing the same hash still falls through
        // to 0.
        val size = spacing.size
        // Each branch decodes its comparison string into a one-slot array, compares it with the
        // size, and on a match returns that dimension resource in pixels; getDimension applies the
        // display density, so a 4dp resource gives 12.0 on a 3.0-density screen.
        when (size.hashCode()) {
            -2145886077 -> {
                // Both decoders always write a String into slot 0 before returning normally, which
                // the cast below relies on.
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    ((Process.getThreadPriority(0) + 20) shr 6) - 362776359,
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toShort(),
                    -1574964870 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 88).toByte(),
                    -6 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    decoded
                )
                // Kotlin's == is structural equality, so intern changes only object identity and
                // has no effect on whether the branch matches.
                if (size == (decoded[0] as String).intern()) {
                    // The Float keeps any fractional pixels; only spacingToPxInts truncates them.
                    return context.resources.getDimension(R.dimen.ParcelableVolumeInfo)
                }
            }
            -1862866593 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    View.MeasureSpec.makeMeasureSpec(0, 0) - 362776372,
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    TextUtils.getOffsetBefore("", 0) - 1574964870,
                    (92 - View.combineMeasuredStates(0, 0)).toByte(),
                    -7 - AudioTrack.getMinVolume().compareTo(0.0f),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaSessionCompatResultReceiverWrapper1)
                }
            }
            -1856060629 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776385 - AudioTrack.getMinVolume().compareTo(0.0f),
                    (Process.getGidForName("") + 1).toShort(),
                    -1574964870 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (AndroidCharacter.getMirror('0').code - 85).toByte(),
                    -7 - (ViewConfiguration.getScrollBarSize() shr 8),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaSessionCompatQueueItem1)
                }
            }
            -1561076737 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776400 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toShort(),
                    TextUtils.getOffsetBefore("", 0) - 1574964870,
                    (SystemClock.elapsedRealtimeNanos().compareTo(0L) + 43).toByte(),
                    SystemClock.uptimeMillis().compareTo(0L) - 7,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaSessionCompatToken)
                }
            }
            -1554270773 -> {
                // Branches that use decodeChars pass a rotation key, a length, a reverse flag and
                // a seed instead of the table keys that decodeString takes.
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    15 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    charArrayOf(),
                    TextUtils.indexOf("", "") + 15,
                    false,
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 153,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaSessionCompatResultReceiverWrapper)
                }
            }
            -1179865089 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) - 362776411,
                    TextUtils.getOffsetBefore("", 0).toShort(),
                    -1574964870 - TextUtils.indexOf("", ""),
                    (Process.getGidForName("") - 31).toByte(),
                    TextUtils.lastIndexOf("", '0') - 7,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaSessionCompatQueueItem)
                }
            }
            -1173059125 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    KeyEvent.normalizeMetaState(0) + 1,
                    charArrayOf(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 13,
                    true,
                    Drawable.resolveOpacity(0, 0) + 152,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaSessionCompatApi21)
                }
            }
            289248246 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    MotionEvent.axisFromString("") - 362776420,
                    (ViewConfiguration.getPressedStateDuration() shr 16).toShort(),
                    -1574964870 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (43 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toByte(),
                    -11 - ImageFormat.getBitsPerPixel(0),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.IMediaControllerCallback)
                }
            }
            289248494 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf(),
                    11 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    false,
                    145 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompat)
                }
            }
            1117709243 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    Gravity.getAbsoluteGravity(0, 0) - 362776430,
                    (-1 - TextUtils.indexOf("", '0', 0)).toShort(),
                    Color.argb(0, 0, 0, 0) - 1574964870,
                    (58 - Color.argb(0, 0, 0, 0)).toByte(),
                    -11 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.IMediaControllerCallbackStub)
                }
            }
            1117709245 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    -16777210 - Color.rgb(0, 0, 0),
                    charArrayOf(),
                    10 - TextUtils.getCapsMode("", 0, 0),
                    true,
                    TextUtils.indexOf("", "") + 147,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.IMediaSession)
                }
            }
            1117709247 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    Color.argb(0, 0, 0, 0) - 362776439,
                    (-1 - ImageFormat.getBitsPerPixel(0)).toShort(),
                    (ViewConfiguration.getTapTimeout() shr 16) - 1574964870,
                    (TextUtils.getTrimmedLength("") + 127).toByte(),
                    -11 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatCallbackMessageHandler)
                }
            }
            1117709274 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    11 - AudioTrack.getMaxVolume().compareTo(0.0f),
                    charArrayOf(),
                    10 - ((Process.getThreadPriority(0) + 20) shr 6),
                    true,
                    View.MeasureSpec.getMode(0) + 147,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatCallbackStubApi21)
                }
            }
            1117709282 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    Color.red(0) + 6,
                    charArrayOf(),
                    10 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                    true,
                    (Process.myTid() shr 22) + 147,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatCallback)
                }
            }
            1117709305 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    View.resolveSizeAndState(0, 0, 0) - 362776448,
                    AudioTrack.getMinVolume().compareTo(0.0f).toShort(),
                    -1574964869 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    (Gravity.getAbsoluteGravity(0, 0) - 59).toByte(),
                    SystemClock.uptimeMillis().compareTo(0L) - 12,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources
                        .getDimension(R.dimen.MediaControllerCompatMediaControllerImplApi21ExtraCallback)
                }
            }
            1117709311 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776457 - View.MeasureSpec.getSize(0),
                    (TextUtils.lastIndexOf("", '0') + 1).toShort(),
                    SystemClock.uptimeMillis().compareTo(0L) - 1574964871,
                    (SystemClock.elapsedRealtime().compareTo(0L) - 120).toByte(),
                    -11 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatPlaybackInfo)
                }
            }
            1117709313 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    SystemClock.elapsedRealtimeNanos().compareTo(0L) + 5,
                    charArrayOf(),
                    9 - TextUtils.lastIndexOf("", '0', 0, 0),
                    false,
                    146 - TextUtils.lastIndexOf("", '0', 0, 0),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources
                        .getDimension(R.dimen.MediaControllerCompatMediaControllerImplApi21)
                }
            }
            1117709336 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776465 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
                    (KeyEvent.getMaxKeyCode() shr 16) - 1574964870,
                    ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 58).toByte(),
                    -12 - ExpandableListView.getPackedPositionChild(0L),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources
                        .getDimension(R.dimen.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver)
                }
            }
            1117709338 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 1,
                    charArrayOf(),
                    10 - TextUtils.getCapsMode("", 0, 0),
                    false,
                    (ViewConfiguration.getTapTimeout() shr 16) + 147,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatApi21CallbackProxy)
                }
            }
            1117709369 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776476 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                    (-1 - MotionEvent.axisFromString("")).toShort(),
                    -1574964871 - KeyEvent.getModifierMetaStateMask().toByte(),
                    ((ViewConfiguration.getPressedStateDuration() shr 16) + 14).toByte(),
                    -11 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatApi21PlaybackInfo)
                }
            }
            1117709373 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776484 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    Color.red(0).toShort(),
                    -1574964871 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (SystemClock.elapsedRealtime().compareTo(0L) - 33).toByte(),
                    -11 - (Process.myPid() shr 22),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatApi21Callback)
                }
            }
            1117709493 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    TextUtils.getOffsetAfter("", 0) - 362776493,
                    PointF.length(0.0f, 0.0f).compareTo(0.0f).toShort(),
                    SystemClock.uptimeMillis().compareTo(0L) - 1574964871,
                    (113 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f)).toByte(),
                    TextUtils.indexOf("", "", 0) - 11,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatApi21)
                }
            }
            1837170453 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776501 - TextUtils.indexOf("", "", 0),
                    AudioTrack.getMinVolume().compareTo(0.0f).toShort(),
                    -1574964869 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 28).toByte(),
                    -12 - Color.argb(0, 0, 0, 0),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.IMediaControllerCallbackStubProxy)
                }
            }
            1837170454 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                    charArrayOf(),
                    9 - TypedValue.complexToFloat(0).compareTo(0.0f),
                    false,
                    ImageFormat.getBitsPerPixel(0) + 150,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.IMediaSessionStubProxy)
                }
            }
            1837170455 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    6 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    charArrayOf(),
                    Color.red(0) + 9,
                    false,
                    149 - TextUtils.indexOf("", ""),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaControllerCompatCallbackStubCompat)
                }
            }
            1837170458 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeString(
                    -362776509 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    (ViewConfiguration.getTouchSlop() shr 8).toShort(),
                    (ViewConfiguration.getScrollBarSize() shr 8) - 1574964870,
                    (-73 - Drawable.resolveOpacity(0, 0)).toByte(),
                    -12 - (KeyEvent.getMaxKeyCode() shr 16),
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.MediaSessionCompat)
                }
            }
            2110796561 -> {
                val decoded = arrayOfNulls<Any>(1)
                decodeChars(
                    4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    charArrayOf(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 14,
                    true,
                    TextUtils.indexOf("", "") + 151,
                    decoded
                )
                if (size == (decoded[0] as String).intern()) {
                    return context.resources.getDimension(R.dimen.ParcelableVolumeInfo1)
                }
            }
        }
        // Reached when no branch both hashes and compares equal, including a hash match whose
        // decoded string differs; callers get 0 px rather than an exception.
        return 0.0f
    }

    /**
     * Converts a [SpacingStyle] to Dp.
     */
    @JvmStatic
    fun Context.spacingToDp(spacing: SpacingStyle): Dp {
        // Undoes the density scaling that getDimension applied: 24 px at density 3.0 gives 8.dp,
        // so the result does not depend on the screen.
        return Dp(spacingToPx(this, spacing) / resources.displayMetrics.density)
    }

    /**
     * Applies margins from spacing styles ordered top, right, bottom, left.
     */
    @JvmStatic
    fun View.setMargins(spacingList: Array<SpacingStyle>?) {
        // Null, empty and short lists leave the layout params untouched; only four or more entries
        // change the margins.
        if (!(spacingList == null || spacingList.isEmpty())) {
            if (spacingList.size >= 4) {
                // A view not yet added to a parent can have null layout params, so wrap-content
                // LinearLayout params are created to hold the margins.
                if (layoutParams == null) {
                    layoutParams = LinearLayout.LayoutParams(-2, -2)
                }
                val pxList = spacingToPxInts(context, spacingList)
                // Existing params must be LinearLayout.LayoutParams or a subclass; any other type
                // makes this cast throw ClassCastException.
                val params = layoutParams as LinearLayout.LayoutParams
                // setMargins takes left, top, right, bottom, so index 3 goes first, the same
                // reordering as setPadding above.
                params.setMargins(pxList[3], pxList[0], pxList[1], pxList[2])
            }
        }
    }

    /**
     * Applies margins from a list of pixel values ordered top, right, bottom, left.
     */
    @JvmStatic
    fun TextView.setPaddingFromList(paddingList: List<Int>?) {
        // Values are used as pixels with no density conversion, and fewer than four entries leave
        // the view unchanged.
        if (!(paddingList == null || paddingList.isEmpty())) {
            if (paddingList.size >= 4) {
                // Existing margin-capable params are reused so their width, height and other
                // fields survive; any other params type is replaced by fresh wrap-content
                // MarginLayoutParams, dropping its previous settings.
                val params =
                    if (layoutParams is ViewGroup.MarginLayoutParams) layoutParams as ViewGroup.MarginLayoutParams
                    else null
                val p = params ?: ViewGroup.MarginLayoutParams(-2, -2)
                p.setMargins(paddingList[3], paddingList[0], paddingList[1], paddingList[2])
                // Assigning layoutParams makes the view request a new layout, so the margins take
                // effect even when the same params object was edited in place.
                layoutParams = p
            } else {
                return
            }
        }
    }

    /**
     * Applies padding from a list of pixel values ordered top, right, bottom, left.
     */
    @JvmStatic
    fun TextView.setPaddingFromListNullable(paddingList: List<Int>?) {
        // Same guard and reordering as setPadding, but the values are raw pixels: [2, 4, 6, 8]
        // gives left 8, top 2, right 4, bottom 6.
        if (!(paddingList == null || paddingList.isEmpty())) {
            if (paddingList.size < 4) return
            setPadding(paddingList[3], paddingList[0], paddingList[1], paddingList[2])
        }
    }

    /**
     * Sets the text size with COMPLEX_UNIT_PX, so the value is used as pixels with no sp or
     * font-scale conversion; null leaves the current size.
     */
    @JvmStatic
    fun TextView.setTextSizePx(sizeSp: Float?) {
        sizeSp?.let { setTextSize(TypedValue.COMPLEX_UNIT_PX, it) }
    }

    /**
     * Applies a typeface, a style, or both; when both are null the view's typeface is left as it
     * is.
     */
    @JvmStatic
    fun TextView.setTypefaceStyle(baseTypeface: Typeface?, style: Int?) {
        // With both given, the style is derived from the given base typeface, not from the view's
        // current one.
        if (baseTypeface != null && style != null) {
            typeface = Typeface.create(baseTypeface, style)
        } else if (baseTypeface != null) {
            typeface = baseTypeface
        } else if (style != null) {
            // With only a style, it is applied on top of the view's current typeface, so
            // Typeface.BOLD makes the current family bold.
            typeface = Typeface.create(typeface, style)
        }
    }

    /**
     * Sets background color and corner radii; the radii are converted from sp.
     * [radiiDp] is a 4-element list: [topStart, topEnd, bottomEnd, bottomStart].
     */
    @JvmStatic
    fun View.setCornerBackground(radiiDp: Array<Int>?, colorHex: String?) {
        // A new drawable is built on every call, so any earlier background, including its color
        // and radii, is replaced rather than edited.
        val background = GradientDrawable().apply {
            // parseColor accepts forms such as #RRGGBB and #AARRGGBB and throws
            // IllegalArgumentException for text it cannot parse; the view keeps its old background
            // then, because the assignment comes later.
            if (colorHex != null) setColor(Color.parseColor(colorHex))
            if (radiiDp != null) {
                // Radii need at least four entries, since indexes 0 to 3 are read below; extra
                // entries are converted but ignored.
                val radiiPx = toPxList(this@setCornerBackground.context, radiiDp)
                // cornerRadii takes an x and a y radius per corner in top-left, top-right,
                // bottom-right, bottom-left order, so each value is repeated to give circular
                // corners: [8, 8, 0, 0] rounds only the top two corners.
                cornerRadii = floatArrayOf(
                    radiiPx[0], radiiPx[0], radiiPx[1], radiiPx[1],
                    radiiPx[2], radiiPx[2], radiiPx[3], radiiPx[3]
                )
            }
        }
        // Assigning the background replaces the view's previous drawable and redraws the view.
        this.background = background
    }

    @JvmStatic
    fun TextView.setTextColorName(colorName: String?) {
        // Null leaves the color unchanged; otherwise the parseColor rules apply, so an unparseable
        // value throws IllegalArgumentException.
        if (colorName != null) setTextColor(Color.parseColor(colorName))
    }

    /**
     * Sets the gravity to center or right when [gravityName] matches the encoded names, else left.
     */
    @JvmStatic
    fun TextView.setGravityFromName(gravityName: String?) {
        // The first name is decoded on every call; the second is decoded only when the first does
        // not match.
        val centerName = arrayOfNulls<Any>(1)
        decodeString(
            Color.rgb(0, 0, 0) - 345999130,
            (-1 - ImageFormat.getBitsPerPixel(0)).toShort(),
            -1574964886 - Color.green(0),
            (117 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
            -15 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            centerName
        )
        // A null gravityName equals neither decoded string and ends up as Gravity.LEFT.
        gravity = if (gravityName == (centerName[0] as String).intern()) {
            Gravity.CENTER
        } else {
            val rightName = arrayOfNulls<Any>(1)
            decodeString(
                -362776340 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
                (ViewConfiguration.getScrollBarSize() shr 8) - 1574964871,
                (19 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toByte(),
                ExpandableListView.getPackedPositionType(0L) - 16,
                rightName
            )
            // Any other value, including one that differs only in letter case, gives Gravity.LEFT.
            if (gravityName == (rightName[0] as String).intern()) Gravity.RIGHT else Gravity.LEFT
        }
    }

    /**
     * Installs an accessibility delegate that passes [roleDescription] to the view's node info.
     */
    @JvmStatic
    fun View.addAccessibilityTrait(roleDescription: String) {
        // Replaces any accessibility delegate already set on the view, and a later call replaces
        // this one.
        ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfoCompat
            ) {
                // Calling super first lets the default node fields be filled in before the role
                // description is written over them.
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The anonymous delegate captures roleDescription, so the same value is reported
                // every time accessibility services rebuild the node.
                info.roleDescription = roleDescription
            }
        })
    }

    /**
     * Uses sp scaling, so radii follow the user's font-size setting as well as the density: at
     * density 2.0 and font scale 1.0, 8 gives 16 px.
     */
    @JvmStatic
    private fun toPxList(context: Context, dpList: Array<Int>): List<Float> =
        dpList.map { dp ->
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                dp.toFloat(),
                context.resources.displayMetrics
            )
        }

    /**
     * Decodes [encoded] into dest[0]: shifts and decodes each char, rotates by [key1] and optionally reverses.
     */
    private fun decodeChars(
        key1: Int,
        encoded: CharArray,
        length: Int,
        reverse: Boolean,
        seed: Int,
        dest: Array<Any?>
    ) {
        // The state object carries the loop position and the current char between this method and
        // the reflective calls, which receive it directly.
        val state = CharDecodeState()
        var result = CharArray(length)
        state.mark = 0
        // The loop never advances state.mark itself; it can end only if the second reflective
        // call, which is given the state, moves it forward.
        while (state.mark < length) {
            state.current = encoded[state.mark]
            // Each char is first offset by seed, so code 10 with seed 150 gives 160, before the
            // reflective call below transforms it with keyMask.
            result[state.mark] = (seed + state.current.code).toChar()
            val index = state.mark
            val encodedChar = result[index]
            val key = keyMask
            val decodedChar: Char
            try {
                // The Method is looked up by a numeric id; when that gives null, it is resolved
                // with a name built by decodeName and the listed parameter types.
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                if (method == null) {
                    val seedByte = (encodedBytes[1] - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        (ViewConfiguration.getTapTimeout() shr 16) + 68,
                        1149 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (41095 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        -107704919,
                        false,
                        decodeName(seedByte.toInt(), seedByte, (seedByte + 2).toByte().toInt()),
                        arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    )
                }
                decodedChar = (method as Method).invoke(null, encodedChar.code, key) as Char
            } catch (th: Throwable) {
                // Reflective invocation wraps failures, so the cause is rethrown to surface the
                // original exception; a throwable without a cause is rethrown as is.
                throw (th.cause ?: th)
            }
            result[index] = decodedChar
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                if (method == null) {
                    val seedByte = (encodedBytes[1] - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        33 - Color.blue(0),
                        2063 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (Drawable.resolveOpacity(0, 0) + 20751).toChar(),
                        -108810886,
                        false,
                        decodeName(seedByte.toInt(), seedByte, seedByte.toInt()),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (th2: Throwable) {
                throw (th2.cause ?: th2)
            }
        }
        // Rotates left by key1: with length 5 and key1 2, abcde becomes cdeab; a key1 of 0 or less
        // skips the rotation.
        if (key1 > 0) {
            state.rotation = key1
            val temp = CharArray(length)
            // The copy is needed because both arraycopy calls must read the order before rotation
            // while writing into result.
            System.arraycopy(result, 0, temp, 0, length)
            System.arraycopy(temp, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(temp, state.rotation, result, 0, length - state.rotation)
        }
        // Reversal runs after rotation, so with both steps abcde becomes cdeab and then baedc.
        if (reverse) {
            val temp2 = CharArray(length)
            state.mark = 0
            while (state.mark < length) {
                // temp2 is filled from the end of result; as in the first loop, the position
                // changes only through the reflective call that receives the state.
                temp2[state.mark] = result[length - state.mark - 1]
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val seedByte = (encodedBytes[1] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 33,
                            KeyEvent.getModifierMetaStateMask().toByte() + 2065,
                            (20750 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            -108810886,
                            false,
                            decodeName(seedByte.toInt(), seedByte, seedByte.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (th3: Throwable) {
                    throw (th3.cause ?: th3)
                }
            }
            result = temp2
        }
        // The output always goes to slot 0 and has exactly length chars.
        dest[0] = String(result)
    }

    /**
     * Builds a method name from [encodedBytes] as running differences from a start value.
     */
    private fun decodeName(startsByte: Int, tableStart: Byte, length: Int): String {
        // The output length comes from startsByte: -2 gives 1 - (-8) = 9 bytes.
        val realLength: Int = 1 - (startsByte * 4)
        val table = encodedBytes
        // The first byte is 114 minus length, and each later byte is the previous value minus the
        // next table entry, so a start of 100 with entries 2 and -3 gives 100, 98, 101.
        var value = 114 - length
        // The table read position starts at 4 - tableStart * 4, so a tableStart of 1 begins at
        // index 0.
        var start = 4 - tableStart * 4
        val out = ByteArray(realLength)
        var i = 0
        while (true) {
            val outPoint = i + 1
            // toByte keeps only the low 8 bits, so running values outside the byte range wrap
            // around.
            out[i] = value.toByte()
            if (outPoint == realLength) {
                // ISO-8859-1 maps each byte to exactly one char, so the name has realLength chars.
                return String(out, Charsets.ISO_8859_1)
            }
            val next = table[start]
            start++
            i = outPoint
            value = -next + value
        }
    }

    /**
     * Decodes a string from [byteTable] or [shortTable] into dest[0].
     */
    private fun decodeString(
        key1: Int,
        startChar: Short,
        builderSeed: Int,
        mask: Byte,
        lengthKey: Int,
        dest: Array<Any?>
    ) {
        // The holder carries the table cursor, the current char and the previous char between this
        // method and the reflective call that starts the builder.
        val sb = ICustomTabsCallback_Parcel()
        val builder = StringBuilder()
        val lengthKeyA = keyA
        var count: Int
        try {
            var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
            if (method == null) {
                val seedByte = (encodedBytes[1] - 1).toByte()
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    41 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1218,
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    1993533228,
                    false,
                    decodeName(seedByte.toInt(), seedByte, (seedByte.toInt() or 6).toByte().toInt()),
                    arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                )
            }
            // The first reflective call turns lengthKey and keyA into the char count; a result of
            // -1 means the count is read from a table instead.
            count = (method as Method).invoke(null, lengthKey, lengthKeyA) as Int
        } catch (e: Throwable) {
            throw (e.cause ?: e)
        }
        // A count read from a table also adds 1 to the starting cursor below.
        val fromTable = count == -1
        if (fromTable) {
            // When byteTable is set, each byte goes through a reflective per-byte call into a
            // fresh array, so the shared table is not modified.
            var bytes = byteTable
            if (bytes != null) {
                val decodedBytes = ByteArray(bytes.size)
                for (index in bytes.indices) {
                    val value: Byte
                    try {
                        var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(821933093)
                        if (method == null) {
                            val seedByte = (encodedBytes[1] - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                Process.getGidForName("") + 35,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1983,
                                (8568 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                                -734731147,
                                false,
                                decodeName(seedByte.toInt(), seedByte, (seedByte + 5).toByte().toInt()),
                                arrayOf(Int::class.javaPrimitiveType)
                            )
                        }
                        value = (method as Method).invoke(null, bytes[index].toInt()) as Byte
                    } catch (e: Throwable) {
                        throw (e.cause ?: e)
                    }
                    decodedBytes[index] = value
                }
                bytes = decodedBytes
            }
            // With a byte table, the count is the entry at a reflectively computed index, xored
            // with XOR_KEY and truncated to a byte, plus the keyA offset, truncated again; the
            // short path does the same with 16 bits at key1 plus the keyB offset.
            count = if (bytes != null) {
                val readIndex: Int
                try {
                    var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(-1843677316)
                    if (method == null) {
                        val seedByte = (encodedBytes[1] - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            Color.blue(0) + 41,
                            1217 - TextUtils.lastIndexOf("", '0'),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1993533228,
                            false,
                            decodeName(seedByte.toInt(), seedByte, (seedByte.toInt() or 6).toByte().toInt()),
                            arrayOf(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    readIndex = (method as Method).invoke(null, key1, keyB) as Int
                } catch (e: Throwable) {
                    throw (e.cause ?: e)
                }
                ((byteTable!![readIndex].toLong() xor XOR_KEY).toInt().toByte()
                        + (keyA.toLong() xor XOR_KEY).toInt()).toByte().toInt()
            } else {
                ((shortTable!![key1 + (keyB.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                        + (keyA.toLong() xor XOR_KEY).toInt()).toShort().toInt()
            }
        }
        // A count of zero or less, including a negative value read from a table, skips the char
        // loop and yields an empty string.
        if (count > 0) {
            // The cursor starts at key1 + count - 2 plus the keyB offset, plus 1 for a
            // table-stored count, and only moves downward, so chars are read from later table
            // positions toward earlier ones.
            sb.ArtificialStackFrames = key1 + count - 2 + (keyB.toLong() xor XOR_KEY).toInt() + (if (fromTable) 1 else 0)
            val appended: Any?
            try {
                var method: Any? = MediaBrowserCompat.CoroutineDebuggingKt(1530849184)
                if (method == null) {
                    val seedByte = (encodedBytes[1] - 1).toByte()
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        Color.argb(0, 0, 0, 0) + 21,
                        2043 - (ViewConfiguration.getTouchSlop() shr 8),
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 12290).toChar(),
                        -1074284560,
                        false,
                        decodeName(seedByte.toInt(), seedByte, (seedByte + 3).toByte().toInt()),
                        arrayOf<Class<*>?>(
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                    )
                }
                // This call receives the holder, builderSeed, keyC and the builder, and returns
                // the builder that the first char is appended to.
                appended = (method as Method).invoke(null, sb, builderSeed, keyC, builder)
            } catch (e: Throwable) {
                throw (e.cause ?: e)
            }
            (appended as StringBuilder).append(sb.ICustomTabsCallbackStub)
            // The first char becomes the base that the next char's delta is added to.
            sb.a = sb.ICustomTabsCallbackStub
            var bytes = byteTable
            if (bytes != null) {
                val decodedBytes = ByteArray(bytes.size)
                var index = 0
                while (index < bytes.size) {
                    decodedBytes[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    index++
                }
                bytes = decodedBytes
            }
            // useBytes is true exactly when byteTable is non-null; the loop applies the xor to
            // each entry as it reads it.
            val useBytes = bytes != null
            sb.ICustomTabsCallback = 1
            // The loop runs from 1 to count - 1, adding count - 1 chars after the first, so a
            // count of 3 yields a 3-char string.
            while (sb.ICustomTabsCallback < count) {
                if (useBytes) {
                    // The post-decrement reads at the cursor and then moves it one position toward
                    // the start of the table.
                    val value = (byteTable!![sb.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toByte()
                    // Each char is the previous char plus (entry + startChar), truncated and xored
                    // with mask: a previous 'A' (65) with a truncated sum of 5 and a mask of 1
                    // gives 65 + 4, which is 'E'.
                    sb.ICustomTabsCallbackStub =
                        (sb.a.code + ((value + startChar).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![sb.ArtificialStackFrames--].toLong() xor XOR_KEY).toInt().toShort()
                    sb.ICustomTabsCallbackStub =
                        (sb.a.code + ((value + startChar).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(sb.ICustomTabsCallbackStub)
                sb.a = sb.ICustomTabsCallbackStub
                sb.ICustomTabsCallback++
            }
        }
        // Slot 0 is always written, even when the count is not positive, so callers can cast it to
        // String without a null check.
        dest[0] = builder.toString()
    }

    /** [dp] density-independent pixels as pixels on this screen. */
    @JvmStatic
    fun toPixels(context: Context, dp: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
