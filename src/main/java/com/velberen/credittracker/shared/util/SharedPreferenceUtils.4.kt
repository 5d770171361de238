package com.velberen.credittracker.shared.util

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

// Readers and writers for values kept in the encrypted preference store.
// Every preference key is decoded at runtime from the shared character table.
class SharedPreferenceUtils {

    /**
     * The counters are always reduced modulo 128, so each stays in 0..127. Their sum's parity
     * picks which branch a method takes.
     */
    companion object {
        private lateinit var properties: SharedPreferenceProperties
        private lateinit var preference: EncryptedPreference
        private var decodeChars: CharArray? = null
        private var serviceStamp: Long = 0
        private var counterA = 0
        private var counterB = 0
        private val fixedText: String

        @JvmStatic
        fun saveText(value: String) {
            val count = 2 % 2
            val next = counterB + 61
            counterA = next % 128
            val prefs: EncryptedPreference
            val key: Any?
            if (next % 2 != 0) {
                prefs = getEncryptedPreference()
                val c = (TextUtils.indexOf("", '\u0002', 0) * 50537).toChar()
                val length = 16 % (ViewConfiguration.getKeyRepeatTimeout() + 114)
                val complexToFloat = TypedValue.complexToFloat(1)
                val offset = 13859 - (if (complexToFloat > 1.0f) 1 else if (complexToFloat == 1.0f) 0 else -1)
                val out = arrayOfNulls<Any>(1)
                // decodeString returns its result through the one-element array rather than a
                // return value, so out[0] is read right after the call.
                decodeString(c, length, offset, out)
                key = out[0]
            } else {
                prefs = getEncryptedPreference()
                val c = (50537 - TextUtils.indexOf("", '0', 0)).toChar()
                val length = 29 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                val complexToFloat = TypedValue.complexToFloat(0)
                val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 712
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, offset, out)
                key = out[0]
            }
            // The decoded key is interned before use. A cast failure here means decodeString left
            // a non-String, or nothing, in out[0].
            prefs.putString((key as String).intern(), value)
            val after = counterA + 7
            counterB = after % 128
            if (after % 2 == 0) {
                val unused = 6 / 0
            }
        }

        @JvmStatic
        fun isMarked(): Boolean {
            val count = 2 % 2
            val next = counterB + 65
            counterA = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = View.getDefaultSize(0, 0).toChar()
            val length = 21 - Drawable.resolveOpacity(0, 0)
            val offset = 664 - TextUtils.getOffsetAfter("", 0)
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // An absent entry reads as false.
            val result = prefs.getBoolean((out[0] as String).intern(), false)
            val after = counterB + 103
            counterA = after % 128
            if (after % 2 != 0) {
                val unused = 67 / 0
            }
            return result
        }

        /**
         * Always stores true; the flag argument is not used.
         */
        @JvmStatic
        fun markDone(flag: Boolean) {
            val count = 2 % 2
            val next = counterB + 19
            counterA = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = Color.alpha(0).toChar()
            val length = 21 - View.combineMeasuredStates(0, 0)
            val offset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 664
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            prefs.putBoolean((out[0] as String).intern(), true)
            val after = counterA + 85
            counterB = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * The args array is not read. The key comes only from decodeString.
         */
        private fun readSavedValue(args: Array<Any?>): Any? {
            val count = 2 % 2
            val next = counterA + 109
            counterB = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val c = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
            val length = ExpandableListView.getPackedPositionChild(0L) + 31
            val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 192
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // Returns null when the entry has never been written.
            val value = prefs.getString((out[0] as String).intern(), null)
            val after = counterB + 33
            counterA = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        @JvmStatic
        fun saveValue(value: String) {
            val count = 2 % 2
            val next = counterA + 61
            counterB = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = Color.green(0).toChar()
            val length = TextUtils.indexOf("", "", 0, 0) + 30
            val offset = 191 - TextUtils.indexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            prefs.putString((out[0] as String).intern(), value)
            val after = counterB + 83
            counterA = after % 128
            if (after % 2 != 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun isPending(): Boolean {
            val count = 2 % 2
            val next = counterA + 47
            counterB = next % 128
            val result: Boolean
            // The two branches decode different inputs and use different defaults for a missing
            // entry. One default is false and the other is true, so the answer for an unset entry
            // depends on the counter parity at call time.
            if (next % 2 == 0) {
                val prefs = getEncryptedPreference()
                val c = (-1 / ImageFormat.getBitsPerPixel(0)).toChar()
                val length = 86 shr View.combineMeasuredStates(1, 0)
                val offset = 25076 - (ViewConfiguration.getPressedStateDuration() shr 36)
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, offset, out)
                result = prefs.getBoolean((out[0] as String).intern(), false)
            } else {
                val prefs = getEncryptedPreference()
                val c = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                val length = View.combineMeasuredStates(0, 0) + 17
                val offset = 630 - (ViewConfiguration.getPressedStateDuration() shr 16)
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, offset, out)
                result = prefs.getBoolean((out[0] as String).intern(), true)
            }
            val after = counterA + 73
            counterB = after % 128
            if (after % 2 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return result
        }

        @JvmStatic
        fun clearPending() {
            val count = 2 % 2
            val next = counterA + 7
            counterB = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val maxVolume = AudioTrack.getMaxVolume()
            val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 16
            val offset = View.MeasureSpec.getMode(0) + 630
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // This stores false rather than removing the entry, so a later read gets false
            // whatever default it passes.
            prefs.putBoolean((out[0] as String).intern(), false)
            val after = counterA + 101
            counterB = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
        }

        @JvmStatic
        fun getSavedLong(): Long {
            val count = 2 % 2
            val next = counterB + 109
            counterA = next % 128
            val prefs: EncryptedPreference
            val key: String
            if (next % 2 != 0) {
                prefs = getEncryptedPreference()
                val c = Color.green(1).toChar()
                val length = 55 % ImageFormat.getBitsPerPixel(0)
                val offset = 17792 % (android.os.Process.myTid() ushr 79)
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, offset, out)
                key = out[0] as String
            } else {
                prefs = getEncryptedPreference()
                val c = Color.green(0).toChar()
                val length = 25 - ImageFormat.getBitsPerPixel(0)
                val offset = 604 - (android.os.Process.myTid() shr 22)
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, offset, out)
                key = out[0] as String
            }
            // No default is passed here, so what a missing entry returns is up to
            // EncryptedPreference.getLong.
            val result = prefs.getLong(key.intern())
            val after = counterA + 73
            counterB = after % 128
            if (after % 2 == 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
            return result
        }

        @JvmStatic
        fun saveLong(value: Long) {
            val count = 2 % 2
            val next = counterB + 99
            counterA = next % 128
            val prefs: EncryptedPreference
            val key: String
            if (next % 2 != 0) {
                prefs = getEncryptedPreference()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(1)
                val c = (if (packedPositionForGroup < 1L) -1 else if (packedPositionForGroup == 1L) 0 else 1).toChar()
                val length = TextUtils.indexOf("", "") * 40
                val offset = Drawable.resolveOpacity(0, 0) + 713
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, offset, out)
                key = out[0] as String
            } else {
                prefs = getEncryptedPreference()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val c = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
                val length = 26 - TextUtils.indexOf("", "")
                val offset = Drawable.resolveOpacity(0, 0) + 604
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, offset, out)
                key = out[0] as String
            }
            // Both branches pass the same value to putLong under whichever key was decoded.
            prefs.putLong(key.intern(), value)
            val after = counterB + 109
            counterA = after % 128
            if (after % 2 != 0) {
                val unused = 12 / 0
            }
        }

        @JvmStatic
        fun isEnabled(): Boolean {
            val count = 2 % 2
            val next = counterA + 73
            counterB = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = (View.resolveSizeAndState(0, 0, 0) + 5249).toChar()
            val length = TextUtils.lastIndexOf("", '0') + 11
            val offset = -1 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // An absent entry reads as false.
            val result = prefs.getBoolean((out[0] as String).intern(), false)
            val after = counterA + 87
            counterB = after % 128
            val afterParity = after % 2
            return result
        }

        @JvmStatic
        fun setEnabled(flag: Boolean) {
            val count = 2 % 2
            val next = counterA + 39
            counterB = next % 128
            val prefs: EncryptedPreference
            val key: String
            if (next % 2 == 0) {
                prefs = getEncryptedPreference()
                val c = (KeyEvent.getModifierMetaStateMask().toByte() + 13864).toChar()
                val length = ExpandableListView.getPackedPositionChild(0L) + 31
                val combineMeasuredStates = View.combineMeasuredStates(1, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, combineMeasuredStates, out)
                key = out[0] as String
            } else {
                prefs = getEncryptedPreference()
                val c = (KeyEvent.getModifierMetaStateMask().toByte() + 5250).toChar()
                val length = 9 - ExpandableListView.getPackedPositionChild(0L)
                val combineMeasuredStates = View.combineMeasuredStates(0, 0)
                val out = arrayOfNulls<Any>(1)
                decodeString(c, length, combineMeasuredStates, out)
                key = out[0] as String
            }
            // The caller's flag is written as given, unlike markDone and disableOption, which
            // ignore their argument.
            prefs.putBoolean(key.intern(), flag)
            val after = counterB + 57
            counterA = after % 128
            if (after % 2 != 0) {
                (null as Any).hashCode()
                throw NullPointerException()
            }
        }

        /**
         * The args array is not read. The result is the stored string, or null if the entry is
         * absent.
         */
        private fun readOptionalValue(args: Array<Any?>): Any? {
            val count = 2 % 2
            val next = counterB + 59
            counterA = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = Color.red(0).toChar()
            val length = (KeyEvent.getMaxKeyCode() shr 16) + 41
            val offset = (ViewConfiguration.getTapTimeout() shr 16) + 252
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            val value = prefs.getString((out[0] as String).intern(), null)
            val after = counterB + 47
            counterA = after % 128
            val afterParity = after % 2
            return value
        }

        /**
         * Stores the given text, or removes the entry when the text is empty.
         */
        private fun saveOrRemoveOptionalValue(args: Array<Any?>): Any? {
            // The value may be null. TextUtils.isEmpty treats null the same as "", so null also
            // takes the removal path.
            val value = args[0] as String?
            val count = 2 % 2
            val next = counterA + 39
            counterB = next % 128
            if (next % 2 == 0) {
                TextUtils.isEmpty(value)
                (null as Any).hashCode()
                throw NullPointerException()
            }
            // Only a non-empty value is stored. Empty or null falls through to remove the entry,
            // so no empty string is ever kept under this key.
            if (!TextUtils.isEmpty(value)) {
                val inner = counterA + 105
                counterB = inner % 128
                val prefs: EncryptedPreference
                val key: Any?
                if (inner % 2 == 0) {
                    prefs = getEncryptedPreference()
                    val c = (ViewConfiguration.getWindowTouchSlop() - 44).toChar()
                    val length = 122 shr (ViewConfiguration.getJumpTapTimeout() - 67)
                    val offset = 6720 - (ViewConfiguration.getMaximumDrawingCacheSize() shl 70)
                    val out = arrayOfNulls<Any>(1)
                    decodeString(c, length, offset, out)
                    key = out[0]
                } else {
                    prefs = getEncryptedPreference()
                    val c = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                    val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 41
                    val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 252
                    val out = arrayOfNulls<Any>(1)
                    decodeString(c, length, offset, out)
                    key = out[0]
                }
                prefs.putString((key as String).intern(), value)
                return null
            }
            // This removal must target the same key that the store branches above and
            // readOptionalValue use. Otherwise clearing would leave a stale value behind.
            val prefs = getEncryptedPreference()
            val minVolume = AudioTrack.getMinVolume()
            val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val length = View.MeasureSpec.getSize(0) + 41
            val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 252
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // After removal, readOptionalValue returns null for this key.
            prefs.remove((out[0] as String).intern())
            return null
        }

        @JvmStatic
        fun getValueOrDefault(): String {
            val count = 2 % 2
            val next = counterA + 81
            counterB = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = (26206 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val length = 24 - (android.os.Process.myTid() shr 22)
            val complexToFloat = TypedValue.complexToFloat(0)
            val offset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 503
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // This key must match the one setValueWithDefault writes. Otherwise the saved value is
            // never read back.
            val key = (out[0] as String).intern()
            // The fallback text is decoded the same way as the key and is returned when nothing
            // has been saved. The result is therefore never null from this path unless the store
            // returns null itself.
            val defaultChar = (Drawable.resolveOpacity(0, 0) + 18115).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val defaultLength = 30 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val defaultOffset = 1252 - KeyEvent.getDeadChar(0, 0)
            val defaultOut = arrayOfNulls<Any>(1)
            decodeString(defaultChar, defaultLength, defaultOffset, defaultOut)
            // The default is interned like the key, so repeated calls hand back the same String
            // instance for the fallback.
            val value: String = prefs.getString(key, (defaultOut[0] as String).intern())
            val after = counterA + 107
            counterB = after % 128
            if (after % 2 == 0) {
                val unused = 56 / 0
            }
            return value
        }

        @JvmStatic
        fun setValueWithDefault(value: String) {
            val count = 2 % 2
            val next = counterA + 103
            counterB = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val c = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 26206).toChar()
            val length = ExpandableListView.getPackedPositionType(0L) + 24
            val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 503
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // The value is stored as given. An empty string is kept rather than removed, unlike
            // saveOrRemoveOptionalValue.
            prefs.putString((out[0] as String).intern(), value)
            val after = counterB + 111
            counterA = after % 128
            if (after % 2 != 0) {
                val unused = 68 / 0
            }
        }

        /**
         * Always stores false; the flag argument is not used.
         */
        @JvmStatic
        fun disableOption(flag: Boolean) {
            val count = 2 % 2
            val next = counterB + 21
            counterA = next % 128
            val parity = next % 2
            val prefs = getEncryptedPreference()
            val c = TextUtils.indexOf("", "", 0, 0).toChar()
            val length = 24 - (ViewConfiguration.getTapTimeout() shr 16)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val offset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 478
            val out = arrayOfNulls<Any>(1)
            decodeString(c, length, offset, out)
            // This writes false rather than removing the entry.
            prefs.putBoolean((out[0] as String).intern(), false)
            val after = counterB + 11
            counterA = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
