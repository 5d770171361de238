package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.jvm.JvmStatic

/**
 * Counter state lives in this singleton, so it is shared by every caller in the process and
 * carries over from one call to the next.
 */
object SharedPreferenceUtils {
    // Stepped on every call; the parity of the new value picks the branch taken.
    private var serviceCounter = 0
    /**
     * Paired with serviceCounter: each method adds a fixed step to one counter and stores the
     * result, reduced modulo 128, in the other. Both stay in 0..127 once written.
     */
    private var callbackCounter = 0
    private var sharedPreferenceProperties: SharedPreferenceProperties? = null
    private var cachedPreference: EncryptedPreference? = null
    private var secondaryPreference: EncryptedPreference? = null

    /**
     * Resets the stored int to zero by going through saveInt, so it uses the same key as saveInt.
     */
    @JvmStatic
    fun clearIntValue() {
        val padding = 2 % 2
        val next = callbackCounter + 27
        // Worked example: with callbackCounter at 0, next is 27, serviceCounter becomes 27 and
        // parity is 1. The value of parity is never read here.
        serviceCounter = next % 128
        val parity = next % 2
        // saveInt moves the counters again, so the second update below starts from whatever state
        // saveInt left behind.
        saveInt(0)
        val after = callbackCounter + 27
        serviceCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * Writes false on an even step and true on an odd step. Which value gets stored depends on
     * counter state, not on anything passed in.
     */
    fun resetFlag() {
        val padding = 2 % 2
        val next = callbackCounter + 97
        serviceCounter = next % 128
        // Each branch builds its own arguments for decodeKey, so the two branches may write under
        // different keys.
        if (next % 2 == 0) {
            val preference: EncryptedPreference = currentPreference()
            val fraction = TypedValue.complexToFraction(0, 1.0f, 0.0f)
            val keySeed = (12848 ushr (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
            val keyLength = 11 / Color.green(0)
            val keyOffset = 1725 % View.MeasureSpec.makeMeasureSpec(1, 1)
            // The preference key is decoded at runtime from these values.
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            // intern() returns the pooled String instance that has the same contents as the
            // decoded key.
            preference.putBoolean((decoded[0] as String).intern(), false)
        } else {
            val preference: EncryptedPreference = currentPreference()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keySeed = (1092 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toChar()
            val keyLength = Color.green(0) + 22
            val keyOffset = 145 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            preference.putBoolean((decoded[0] as String).intern(), true)
        }
    }

    /**
     * Reads the boolean under the decoded key. Afterwards serviceCounter is stepped from
     * callbackCounter, and on an even result the method throws instead of returning.
     */
    fun readFlag(): Boolean {
        val padding = 2 % 2
        val next = serviceCounter + 117
        callbackCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = currentPreference()
        val keySeed = View.resolveSize(0, 0).toChar()
        val minVolume = AudioTrack.getMinVolume()
        val keyLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 20
        val keyOffset = 125 - Color.green(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeKey(keySeed, keyLength, keyOffset, decoded)
        val flag = preference.getBoolean((decoded[0] as String).intern())
        val after = callbackCounter + 107
        serviceCounter = after % 128
        // Worked example: with serviceCounter at 0, callbackCounter becomes 117. Then after is
        // 224, serviceCounter becomes 96, and 224 is even, so this call throws.
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    /**
     * Stores the caller's value as given. The counter update after the write does not affect what
     * was stored.
     */
    fun saveFlag(value: Boolean) {
        val padding = 2 % 2
        val next = serviceCounter + 87
        callbackCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = currentPreference()
        val keySeed = (-1 - android.os.Process.getGidForName("")).toChar()
        val keyLength = android.text.TextUtils.lastIndexOf("", '0', 0, 0) + 21
        val keyOffset = 124 - android.text.TextUtils.lastIndexOf("", '0', 0)
        val decoded = arrayOfNulls<Any>(1)
        decodeKey(keySeed, keyLength, keyOffset, decoded)
        preference.putBoolean((decoded[0] as String).intern(), value)
        val after = callbackCounter + 1
        serviceCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * The key arguments come from the parity of next. The int is then read with getInt from the
     * chosen preference.
     */
    fun readIntValue(): Int {
        val padding = 2 % 2
        val next = serviceCounter + 9
        callbackCounter = next % 128
        val preference: EncryptedPreference
        val key: String
        if (next % 2 != 0) {
            preference = currentPreference()
            val keySeed = (android.text.TextUtils.indexOf("", "", 1, 1) * 9787).toChar()
            // Integer division by myTid() / 38 makes keyLength depend on the calling thread's id.
            val keyLength = 10 % (android.os.Process.myTid() / 38)
            val keyOffset = 81 shr MotionEvent.axisFromString("")
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        } else {
            preference = currentPreference()
            val keySeed = (android.text.TextUtils.indexOf("", "", 0, 0) + 5573).toChar()
            // Here too keyLength comes from the calling thread's id.
            val keyLength = 21 - (android.os.Process.myTid() shr 22)
            val keyOffset = MotionEvent.axisFromString("") + 105
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        }
        val intValue = preference.getInt(key.intern())
        val after = callbackCounter + 33
        serviceCounter = after % 128
        val afterParity = after % 2
        return intValue
    }

    /**
     * This is the write path that clearIntValue relies on, with a value of 0.
     */
    fun saveInt(value: Int) {
        val padding = 2 % 2
        val next = callbackCounter + 99
        serviceCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = currentPreference()
        val keySeed = (5573 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
        val keyLength = 21 - View.resolveSize(0, 0)
        val keyOffset = 104 - View.MeasureSpec.getMode(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeKey(keySeed, keyLength, keyOffset, decoded)
        preference.putInt((decoded[0] as String).intern(), value)
        val after = callbackCounter + 75
        serviceCounter = after % 128
        val afterParity = after % 2
    }

    /**
     * The read goes through getLong. The key comes from a single fixed set of decodeKey arguments,
     * with no parity branch.
     */
    fun readLongValue(): Long {
        val padding = 2 % 2
        val next = serviceCounter + 33
        callbackCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = currentPreference()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val keySeed = (16924 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        val keyLength = 37 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val keyOffset = 68 - View.MeasureSpec.getMode(0)
        val decoded = arrayOfNulls<Any>(1)
        decodeKey(keySeed, keyLength, keyOffset, decoded)
        val longValue = preference.getLong((decoded[0] as String).intern())
        val after = callbackCounter + 99
        serviceCounter = after % 128
        val afterParity = after % 2
        return longValue
    }

    /**
     * The key comes from one of two sets of decodeKey arguments, picked by the parity of next. The
     * cast to String happens only at the write.
     */
    fun saveLongValue(value: Long) {
        val padding = 2 % 2
        val next = serviceCounter + 111
        callbackCounter = next % 128
        val preference: EncryptedPreference
        val key: Any?
        if (next % 2 != 0) {
            preference = currentPreference()
            val keySeed = (4536 ushr (ViewConfiguration.getMinimumFlingVelocity() ushr 61)).toChar()
            val keyLength = 105 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val keyOffset = 73 - Color.argb(1, 1, 0, 1)
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        } else {
            preference = currentPreference()
            val keySeed = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16924).toChar()
            val keyLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 36
            val keyOffset = 68 - Color.argb(0, 0, 0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        }
        preference.putLong((key as String).intern(), value)
    }

    /**
     * Unlike the other readers, this method does not step callbackCounter after reading. Only
     * serviceCounter changes.
     */
    fun readSecondaryInt(): Int {
        val padding = 2 % 2
        val next = callbackCounter + 107
        serviceCounter = next % 128
        val preference: EncryptedPreference
        val key: Any?
        if (next % 2 == 0) {
            preference = currentPreference()
            val keySeed = (52164 ushr (ViewConfiguration.getMaximumFlingVelocity() ushr 40)).toChar()
            val keyLength = 117 - ViewConfiguration.getPressedStateDuration() / 13
            val keyOffset = 76 ushr android.text.TextUtils.getOffsetAfter("", 1)
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        } else {
            preference = currentPreference()
            val keySeed = (52164 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()
            val keyLength = (ViewConfiguration.getPressedStateDuration() shr 16) + 22
            val keyOffset = android.text.TextUtils.getOffsetAfter("", 0) + 46
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        }
        return preference.getInt((key as String).intern())
    }

    /**
     * The value is written before the parity check. On an even result the method throws, but the
     * write has already been made.
     */
    fun saveSecondaryInt(value: Int) {
        val padding = 2 % 2
        val next = serviceCounter + 43
        callbackCounter = next % 128
        val preference: EncryptedPreference
        val key: Any?
        if (next % 2 != 0) {
            preference = currentPreference()
            val keySeed = (16829380 / Color.rgb(0, 1, 1)).toChar()
            val keyLength = android.text.TextUtils.indexOf("", '&') * 94
            val keyOffset = 91 / android.os.Process.getGidForName("")
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        } else {
            preference = currentPreference()
            val keySeed = (Color.rgb(0, 0, 0) + 16829380).toChar()
            val keyLength = android.text.TextUtils.indexOf("", '0') + 23
            val keyOffset = 45 - android.os.Process.getGidForName("")
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0]
        }
        preference.putInt((key as String).intern(), value)
        val after = callbackCounter + 1
        serviceCounter = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Always stores true, whatever value is passed in.
     */
    fun saveSecondaryFlag(value: Boolean) {
        val padding = 2 % 2
        val next = callbackCounter + 69
        serviceCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = currentPreference()
        val keySeed = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 60489).toChar()
        val keyLength = KeyEvent.keyCodeFromString("") + 27
        val threadTime = SystemClock.currentThreadTimeMillis()
        val keyOffset = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 9
        val decoded = arrayOfNulls<Any>(1)
        decodeKey(keySeed, keyLength, keyOffset, decoded)
        preference.putBoolean((decoded[0] as String).intern(), true)
        // This check runs after the write, so whatever happens in it cannot undo the stored true.
        val after = serviceCounter + 5
        callbackCounter = after % 128
        if (after % 2 != 0) {
            val sp = 17 / 0
        }
    }

    /**
     * Reads a long under a key built from thread priority and ViewConfiguration values. The
     * counters are stepped before and after the read.
     */
    fun readSecondaryLong(): Long {
        val padding = 2 % 2
        val next = callbackCounter + 75
        serviceCounter = next % 128
        val parity = next % 2
        val preference: EncryptedPreference = currentPreference()
        val keySeed = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val keyLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15
        val keyOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 341
        val decoded = arrayOfNulls<Any>(1)
        decodeKey(keySeed, keyLength, keyOffset, decoded)
        val longValue = preference.getLong((decoded[0] as String).intern())
        val after = serviceCounter + 117
        callbackCounter = after % 128
        val afterParity = after % 2
        return longValue
    }

    /**
     * Both branches take keySeed from Color.red(0). They differ only in keyLength and keyOffset.
     */
    fun saveSecondaryLong(value: Long) {
        val padding = 2 % 2
        val next = callbackCounter + 33
        serviceCounter = next % 128
        val preference: EncryptedPreference
        val key: String
        // An even next takes this branch. Worked example: with callbackCounter at 1, next is 34,
        // which is even.
        if (next % 2 == 0) {
            preference = currentPreference()
            val keySeed = Color.red(0).toChar()
            val keyLength = 14 - Gravity.getAbsoluteGravity(1, 1)
            val keyOffset = 13984 / KeyEvent.getDeadChar(0, 0)
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        } else {
            preference = currentPreference()
            val keySeed = Color.red(0).toChar()
            val keyLength = Gravity.getAbsoluteGravity(0, 0) + 15
            val keyOffset = KeyEvent.getDeadChar(0, 0) + 341
            val decoded = arrayOfNulls<Any>(1)
            decodeKey(keySeed, keyLength, keyOffset, decoded)
            key = decoded[0] as String
        }
        preference.putLong(key.intern(), value)
        val after = callbackCounter + 85
        serviceCounter = after % 128
        val afterParity = after % 2
    }
}
