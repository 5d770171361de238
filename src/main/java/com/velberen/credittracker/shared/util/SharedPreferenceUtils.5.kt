package com.velberen.credittracker.shared.util

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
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
import android.widget.ExpandableListView

import androidx.preference.PreferenceManager
import kotlin.jvm.JvmStatic

// Helpers that read and write flags, strings and ints through the encrypted preference store.
// Preference keys are decoded at runtime by decodeString.
object SharedPreferenceUtils {

    /**
     * Set up outside the lines shown here. Reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedProperties: SharedPreferenceProperties

    private lateinit var stubProperties: SharedPreferenceProperties

    private lateinit var servicePreference: EncryptedPreference

    // Rolling counters that pick the branch taken on each call.
    private var flowCounter = 0

    private var flowState = 0

    /**
     * Lateinit, so readStringSetting throws if it runs before this is assigned.
     */
    private lateinit var defaultValue: String

    /**
     * Reads a boolean that defaults to true when the key is absent. The args array is never read.
     */
    private fun readPrimaryFlag(args: Array<Any?>): Any {
        val zero = 2 % 2
        // Example: with flowCounter at 0, step is 107 and flowState becomes 107.
        val step = flowCounter + 107
        flowState = step % 128
        val parity = step % 2
        val preference = encryptedPreference()
        val seed = TextUtils.getCapsMode("", 0, 0).toChar()
        val length = 34 - (Process.myPid() shr 22)
        val offset = 445 - ((Process.getThreadPriority(0) + 20) shr 6)
        val decoded = arrayOfNulls<Any>(1)
        // decodeString writes its result into decoded[0], which the next line casts to String. A
        // non-String result would throw ClassCastException.
        decodeString(seed, length, offset, decoded)
        // Interning makes every call share one String instance for the decoded key.
        val flag = preference.getBoolean((decoded[0] as String).intern(), true)
        val nextStep = flowState + 7
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
        return flag
    }

    /**
     * Stores false under the flag's key instead of removing the entry, so later reads return false
     * rather than the default.
     */
    fun clearPrimaryFlag() {
        val zero = 2 % 2
        val step = flowCounter + 35
        flowState = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 == 0) {
            preference = encryptedPreference()
            val uptimeMillis = SystemClock.uptimeMillis()
            val seed = (1 - uptimeMillis.compareTo(1L)).toChar()
            val length = 119 % ImageFormat.getBitsPerPixel(0)
            val offset = 15807 shr (ViewConfiguration.getMaximumDrawingCacheSize() / 126)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = encryptedPreference()
            val uptimeMillis = SystemClock.uptimeMillis()
            val seed = (1 - uptimeMillis.compareTo(0L)).toChar()
            val length = ImageFormat.getBitsPerPixel(0) + 35
            val offset = 445 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        }
        // A null or non-String key fails this cast before anything is written.
        preference.putBoolean((key as String).intern(), false)
    }

    /**
     * Unlike readPrimaryFlag, this read defaults to false when the key is absent.
     */
    private fun readSecondaryFlag(args: Array<Any?>): Any {
        val zero = 2 % 2
        val step = flowState + 17
        flowCounter = step % 128
        val preference: EncryptedPreference
        val key: String
        if (step % 2 != 0) {
            preference = encryptedPreference()
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val seed = (19061 shr threadTimeMillis.compareTo(-1L)).toChar()
            val length = 48 shl MotionEvent.axisFromString("")
            val packedPosition = ExpandableListView.getPackedPositionForChild(1, 0)
            val offset = 14858 shl packedPosition.compareTo(0L)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0] as String
        } else {
            preference = encryptedPreference()
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val seed = (6138 - threadTimeMillis.compareTo(-1L)).toChar()
            val length = 35 - MotionEvent.axisFromString("")
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val offset = 408 - packedPosition.compareTo(0L)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0] as String
        }
        // The key is read before the counters advance, so the stored value does not depend on the
        // branch taken below.
        val flag = preference.getBoolean(key.intern(), false)
        val nextStep = flowCounter + 75
        flowState = nextStep % 128
        // When nextStep is even, this throws instead of returning the flag.
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * The value is written as given, and nothing else changes apart from the counters.
     */
    fun saveSecondaryFlag(value: Boolean) {
        val zero = 2 % 2
        val step = flowState + 19
        flowCounter = step % 128
        val parity = step % 2
        val preference = encryptedPreference()
        val seed = (6136 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
        val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 36
        val offset = 409 - TextUtils.getOffsetBefore("", 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(seed, length, offset, decoded)
        preference.putBoolean((decoded[0] as String).intern(), value)
        val nextStep = flowState + 39
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
    }

    /**
     * A null value is passed straight to putString.
     */
    fun putTextValue(value: String?) {
        val zero = 2 % 2
        val step = flowState + 91
        flowCounter = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 != 0) {
            preference = encryptedPreference()
            val seed = (44245 - TextUtils.getOffsetAfter("", 1)).toChar()
            val length = 8 - View.getDefaultSize(0, 0)
            val offset = 25518 shr (ViewConfiguration.getPressedStateDuration() shr 51)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = encryptedPreference()
            val seed = (TextUtils.getOffsetAfter("", 0) + 44245).toChar()
            val length = 25 - View.getDefaultSize(0, 0)
            val offset = 384 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        }
        // The write happens before the parity check below, so the value is already stored when
        // that check throws.
        preference.putString((key as String).intern(), value)
        val nextStep = flowState + 9
        flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Both branches pass their decoded key to the same getInt call. getInt takes no default here.
     */
    fun readIntValue(): Int {
        val zero = 2 % 2
        val step = flowCounter + 15
        flowState = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 == 0) {
            preference = encryptedPreference()
            val seed = (36327 shr Gravity.getAbsoluteGravity(0, 1)).toChar()
            val length = 101 shl TextUtils.lastIndexOf("", '\t')
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val offset = 19609 / scrollFriction.compareTo(2.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = encryptedPreference()
            val seed = (Gravity.getAbsoluteGravity(0, 0) + 36327).toChar()
            val length = 12 - TextUtils.lastIndexOf("", '0')
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val offset = 357 - scrollFriction.compareTo(0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        }
        val value = preference.getInt((key as String).intern())
        val nextStep = flowCounter + 85
        flowState = nextStep % 128
        // When nextStep is even, the division by zero throws ArithmeticException after the value
        // has been read.
        if (nextStep % 2 == 0) {
            val crash = 50 / 0
        }
        return value
    }

    /**
     * Once the parity branch has chosen the decodeString arguments, the int is written with no
     * further checks.
     */
    fun putIntValue(value: Int) {
        val zero = 2 % 2
        val step = flowCounter + 77
        flowState = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 == 0) {
            preference = encryptedPreference()
            val seed = (36327 - (KeyEvent.getMaxKeyCode() shr 123)).toChar()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = 14 ushr actionKeyTimeout.compareTo(0L)
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val offset = 28772 % threadTimeMillis.compareTo(-1L)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = encryptedPreference()
            val seed = ((KeyEvent.getMaxKeyCode() shr 16) + 36327).toChar()
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val length = 14 - actionKeyTimeout.compareTo(0L)
            val threadTimeMillis = SystemClock.currentThreadTimeMillis()
            val offset = threadTimeMillis.compareTo(-1L) + 355
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        }
        preference.putInt((key as String).intern(), value)
    }

    /**
     * Returns null when no text is stored under the decoded key.
     */
    fun getStoredText(): String? {
        val zero = 2 % 2
        val step = flowCounter + 35
        flowState = step % 128
        val parity = step % 2
        val preference = encryptedPreference()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val seed = degrees.compareTo(0.0).toChar()
        val cpuTime = Process.getElapsedCpuTime()
        val length = 26 - cpuTime.compareTo(0L)
        val offset = ((Process.getThreadPriority(0) + 20) shr 6) + 167
        val decoded = arrayOfNulls<Any>(1)
        decodeString(seed, length, offset, decoded)
        // Null is passed as the default, so a missing entry returns null rather than an empty
        // string.
        val text = preference.getString((decoded[0] as String).intern(), null)
        val nextStep = flowCounter + 33
        flowState = nextStep % 128
        val nextParity = nextStep % 2
        return text
    }

    /**
     * Pairs with getStoredText, and the same null rules apply to the stored value.
     */
    fun putStoredText(value: String?) {
        val zero = 2 % 2
        val step = flowCounter + 33
        flowState = step % 128
        val parity = step % 2
        val preference = encryptedPreference()
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        val seed = (1 - zoomTimeout.compareTo(0L)).toChar()
        val length = 25 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val offset = Drawable.resolveOpacity(0, 0) + 167
        val decoded = arrayOfNulls<Any>(1)
        decodeString(seed, length, offset, decoded)
        // The write happens before the parity check, so a throw below does not undo it.
        preference.putString((decoded[0] as String).intern(), value)
        val nextStep = flowCounter + 29
        flowState = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * JvmStatic lets Java callers invoke this as a static method on SharedPreferenceUtils.
     */
    @JvmStatic
    fun readStringSetting(context: Context): String? {
        val zero = 2 % 2
        val step = flowCounter + 101
        flowState = step % 128
        val preferences: SharedPreferences
        val key: String
        if (step % 2 == 0) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val seed = Color.blue(1).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = 39 shr complexValue.compareTo(1.0f)
            val offset = 12686 ushr AndroidCharacter.getMirror('t').code
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = (decoded[0] as String).intern()
        } else {
            preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val seed = Color.blue(0).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = complexValue.compareTo(0.0f) + 15
            val offset = AndroidCharacter.getMirror('0').code + 321
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = (decoded[0] as String).intern()
        }
        // Falls back to defaultValue when the key is missing, so defaultValue must already be set.
        val value = preferences.getString(key, defaultValue)
        val nextStep = flowCounter + 107
        flowState = nextStep % 128
        if (nextStep % 2 == 0) {
            val crash = 57 / 0
        }
        return value
    }

    /**
     * Writes to the default SharedPreferences, the same store readStringSetting reads from.
     */
    @JvmStatic
    fun saveStringSetting(context: Context, value: String?) {
        val zero = 2 % 2
        val step = flowState + 109
        flowCounter = step % 128
        val parity = step % 2
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        val seed = ExpandableListView.getPackedPositionType(0L).toChar()
        val length = (ViewConfiguration.getScrollBarSize() shr 8) + 15
        val offset = (Process.myTid() shr 22) + 369
        val decoded = arrayOfNulls<Any>(1)
        decodeString(seed, length, offset, decoded)
        editor.putString((decoded[0] as String).intern(), value)
        // apply() commits in memory at once and writes to disk asynchronously, so there is no
        // result to check.
        editor.apply()
        val nextStep = flowState + 71
        flowCounter = nextStep % 128
        // The edit has already been applied when this throws.
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Reads an int from the encrypted store. This method never throws after the read.
     */
    fun readSecondIntValue(): Int {
        val zero = 2 % 2
        val step = flowState + 125
        flowCounter = step % 128
        val parity = step % 2
        val preference = encryptedPreference()
        val seed = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
        val length = 30 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val offset = 222 - View.MeasureSpec.getSize(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeString(seed, length, offset, decoded)
        val value = preference.getInt((decoded[0] as String).intern())
        val nextStep = flowState + 7
        flowCounter = nextStep % 128
        val nextParity = nextStep % 2
        return value
    }

    /**
     * Writes an int from the encrypted store's counterpart path. The parity of step picks the
     * decodeString arguments.
     */
    fun putSecondIntValue(value: Int) {
        val zero = 2 % 2
        val step = flowState + 53
        flowCounter = step % 128
        val preference: EncryptedPreference
        val key: Any?
        if (step % 2 != 0) {
            preference = encryptedPreference()
            val seed = View.resolveSizeAndState(0, 0, 1).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = complexValue.compareTo(1.0f) + 58
            val fraction = TypedValue.complexToFraction(0, 2.0f, 1.0f)
            val offset = 24337 ushr fraction.compareTo(1.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        } else {
            preference = encryptedPreference()
            val seed = View.resolveSizeAndState(0, 0, 0).toChar()
            val complexValue = TypedValue.complexToFloat(0)
            val length = 30 - complexValue.compareTo(0.0f)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val offset = fraction.compareTo(0.0f) + 222
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            key = decoded[0]
        }
        // Stored before the parity check, so the int persists even when the check throws.
        preference.putInt((key as String).intern(), value)
        val nextStep = flowState + 51
        flowCounter = nextStep % 128
        if (nextStep % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The two branches read with different defaults: true on even steps and false on odd ones. An
     * absent key therefore returns a result that depends on the counter state.
     */
    fun readFlag(): Boolean {
        val zero = 2 % 2
        val step = flowCounter + 97
        flowState = step % 128
        val flag: Boolean
        // Only flowState changes here, and flowCounter is left untouched.
        if (step % 2 == 0) {
            val preference = encryptedPreference()
            val seed = (3777 ushr ExpandableListView.getPackedPositionType(0L)).toChar()
            val length = 85 - (ViewConfiguration.getPressedStateDuration() ushr 23)
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = maxVolume.compareTo(2.0f) + 15923
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            flag = preference.getBoolean((decoded[0] as String).intern(), true)
        } else {
            val preference = encryptedPreference()
            val seed = (1092 - ExpandableListView.getPackedPositionType(0L)).toChar()
            val length = (ViewConfiguration.getPressedStateDuration() shr 16) + 22
            val maxVolume = AudioTrack.getMaxVolume()
            val offset = 146 - maxVolume.compareTo(0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(seed, length, offset, decoded)
            flag = preference.getBoolean((decoded[0] as String).intern(), false)
        }
        return flag
    }

}
