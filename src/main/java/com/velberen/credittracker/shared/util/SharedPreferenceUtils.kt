package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.nio.ByteBuffer
import java.util.Locale

object SharedPreferenceUtils {

    private val defaultValue = Locale.ENGLISH.language
    private var index = 0
    private var step = 1

    private var rotatingCounter = 0
    private var rotatingCounterNext = 1

    private val mask = 0xFC
    private val encodedData = byteArrayOf()
    private var lastUpdated = 0L
    private var charBuffer: CharArray? = null

    private var preferenceStore: EncryptedPreference? = null
    private var encryptedPreference: EncryptedPreference? = null
    private var cachedProperties: SharedPreferenceProperties? = null
    private var properties: SharedPreferenceProperties? = null
    private var encodedChars: CharArray? = null
    private var encodedKey: Long = 0L

    init {
        initTables()
        // Framework calls whose results are discarded.
        Color.alpha(0)
        View.getDefaultSize(0, 0)
        ExpandableListView.getPackedPositionType(0L)
        Color.red(0)
        Process.myTid()
        View.MeasureSpec.getSize(0)
        ViewConfiguration.getLongPressTimeout()
        ViewConfiguration.getMaximumFlingVelocity()
        ViewConfiguration.getKeyRepeatDelay()
        KeyEvent.normalizeMetaState(0)
        TextUtils.indexOf("", "", 0, 0)
        SystemClock.uptimeMillis()
        TextUtils.indexOf("", "", 0, 0)
        TextUtils.lastIndexOf("", '0')
        KeyEvent.getModifierMetaStateMask()
        ViewConfiguration.getTouchSlop()
        TextUtils.indexOf("", "", 0, 0)
        KeyEvent.getMaxKeyCode()
        TextUtils.getOffsetAfter("", 0)
        Process.getGidForName("")
        Drawable.resolveOpacity(0, 0)
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ViewConfiguration.getScrollFriction()
        KeyEvent.getDeadChar(0, 0)
        Process.myTid()
        TextUtils.indexOf("", "", 0, 0)
        TextUtils.getCapsMode("", 0, 0)
        ViewConfiguration.getPressedStateDuration()
        ExpandableListView.getPackedPositionForChild(0, 0)
        TextUtils.indexOf("", "")
        TextUtils.getTrimmedLength("")
        Color.argb(0, 0, 0, 0)
        ViewConfiguration.getTapTimeout()
        Process.myPid()
        ViewConfiguration.getLongPressTimeout()
        TypedValue.complexToFloat(0)
        ViewConfiguration.getFadingEdgeLength()
        TextUtils.indexOf("", '0')
        AudioTrack.getMaxVolume()
        SystemClock.currentThreadTimeMillis()
        Color.rgb(0, 0, 0)
        TextUtils.getTrimmedLength("")
        ViewConfiguration.getMaximumDrawingCacheSize()
        ViewConfiguration.getMinimumFlingVelocity()
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        ViewConfiguration.getMaximumDrawingCacheSize()
        ViewConfiguration.getLongPressTimeout()
        ImageFormat.getBitsPerPixel(0)
        View.getDefaultSize(0, 0)
        ViewConfiguration.getWindowTouchSlop()
        KeyEvent.getModifierMetaStateMask()
        View.combineMeasuredStates(0, 0)
        CdmaCellLocation.convertQuartSecToDecDegrees(0)
        TextUtils.indexOf("", '0', 0, 0)
        View.MeasureSpec.makeMeasureSpec(0, 0)
        ViewConfiguration.getScrollFriction()
        ExpandableListView.getPackedPositionType(0L)
        AndroidCharacter.getMirror('0')
        ExpandableListView.getPackedPositionForGroup(0)
        Process.myTid()
        AudioTrack.getMaxVolume()
        TextUtils.indexOf("", '0', 0, 0)
        TypedValue.complexToFraction(0, 0f, 0f)
        ViewConfiguration.getTouchSlop()
        ViewConfiguration.getMaximumFlingVelocity()
        ViewConfiguration.getJumpTapTimeout()
        ViewConfiguration.getWindowTouchSlop()
        KeyEvent.normalizeMetaState(0)
        View.resolveSize(0, 0)
        ViewConfiguration.getScrollBarFadeDuration()
        View.combineMeasuredStates(0, 0)
        TextUtils.lastIndexOf("", '0', 0)
        ViewConfiguration.getJumpTapTimeout()
        KeyEvent.getDeadChar(0, 0)
        Process.myTid()
        View.combineMeasuredStates(0, 0)
        TextUtils.indexOf("", '0', 0, 0)
        ViewConfiguration.getPressedStateDuration()
        SystemClock.currentThreadTimeMillis()
        SystemClock.elapsedRealtime()
        Drawable.resolveOpacity(0, 0)
        ExpandableListView.getPackedPositionForGroup(0)
        Process.myTid()
        ViewConfiguration.getScrollFriction()
        TextUtils.getTrimmedLength("")
        SystemClock.elapsedRealtime()
        Process.myPid()
        ViewConfiguration.getMaximumDrawingCacheSize()
        TextUtils.lastIndexOf("", '0', 0)
        KeyEvent.keyCodeFromString("")
        ViewConfiguration.getJumpTapTimeout()
        ViewConfiguration.getTapTimeout()
        TextUtils.getOffsetBefore("", 0)
        ViewConfiguration.getZoomControlsTimeout()
        PointF.length(0f, 0f)
        TypedValue.complexToFraction(0, 0f, 0f)
        ViewConfiguration.getWindowTouchSlop()
        View.combineMeasuredStates(0, 0)
        TextUtils.lastIndexOf("", '0', 0, 0)
        val next = rotatingCounterNext + 5
        rotatingCounter = next % 128
        if (next % 2 != 0) {
            val quotient = 99 / 0
        }
    }

    @JvmStatic
    internal fun initTables() {
        val cs = CharArray(1416)
        ByteBuffer
            .wrap("".toByteArray(charset("ISO-8859-1")))
                // every two bytes form one char
            .asCharBuffer()[cs, 0, 1416]
        encodedChars = cs
        encodedKey = 5179042264696465921L
    }
}
