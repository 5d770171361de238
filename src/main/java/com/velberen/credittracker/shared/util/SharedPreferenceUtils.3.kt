package com.velberen.credittracker.shared.util

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic
import o.IntBox
import o.MediaBrowserCompat

object SharedPreferenceUtils {
    /**
     * These are lateinit, so initialize must run before any other member; reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var fallbackProperties: SharedPreferenceProperties
    private var cachedPreference: EncryptedPreference? = null
    private lateinit var primaryProperties: SharedPreferenceProperties
    private lateinit var encodedChars: CharArray
    private var decodeMask: Long = 0L
    private var decodeCounter = 0
    private var decodeCounterMirror = 0
    private var callCounter = 0
    private var callCounterMirror = 0

    @JvmStatic
    fun initialize(context: Context) {
        // The decoded name is interned so that equal keys share one String instance across calls.
        val primaryOut = arrayOfNulls<Any>(1)
        decodeText(
            (Color.green(0) + 55504).toChar(),
            17 - (ViewConfiguration.getLongPressTimeout() shr 16),
            647 - Color.blue(0),
            primaryOut
        )
        primaryProperties = SharedPreferenceProperties(context, (primaryOut[0] as String).intern())
        val fallbackOut = arrayOfNulls<Any>(1)
        decodeText(
            (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
            9 - (ViewConfiguration.getPressedStateDuration() shr 16),
            36 - android.os.Process.getGidForName(""),
            fallbackOut
        )
        fallbackProperties = SharedPreferenceProperties(context, (fallbackOut[0] as String).intern())
        // Both preference properties are constructed before either setter runs. The primary one
        // goes to setCachedPreference and the fallback one to setFallbackPreference.
        setCachedPreference(preference = primaryProperties.encryptedPreference)
        setFallbackPreference(preference = fallbackProperties.encryptedPreference)
    }

    // Builds a string of [length] characters from the encoded table, starting at [offset].
    @JvmStatic
    private fun decodeText(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
        // decoded must hold exactly length entries. encodedChars must have at least offset +
        // length entries, or the read below throws ArrayIndexOutOfBoundsException.
        val box = IntBox()
        val decoded = LongArray(length)
        box.value = 0
        // These counters are always reduced modulo 128, so they stay in 0..127. For example, a
        // decodeCounter of 120 gives (120 + 13) % 128 = 5.
        decodeCounterMirror = (decodeCounter + 13) % 128
        while (box.value < length) {
            decodeCounterMirror = (decodeCounter + 9) % 128
            val index = box.value
            val encoded = encodedChars[offset + index]
            try {
                var charLookup = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                if (charLookup == null) {
                    charLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        30 - (ViewConfiguration.getTouchSlop() shr 8),
                        771 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (38418 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        -1012313643, false,
                        decodeString(0, 0, 0), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                    )
                }
                // The reflective lookup returns null until a method for this id exists; only then
                // is one built and the result cast to Method. Building it needs the exact
                // parameter types listed, here a single primitive int.
                val value = (charLookup as Method).invoke(null, encoded.code) as Long

                var mixLookup = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                if (mixLookup == null) {
                    mixLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        KeyEvent.keyCodeFromString("") + 32,
                        TextUtils.indexOf("", '0', 0) + 193,
                        ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65160).toChar(), 1658801404, false,
                        "B",
                        arrayOf<Class<*>>(
                            Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                            Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                        )
                    )
                }
                // Each output slot depends on the looked-up value, its own position, decodeMask
                // and seed. The same offset and length with a different seed give a different
                // string.
                decoded[index] = (mixLookup as Method).invoke(null, value, index.toLong(), decodeMask, seed.code) as Long

                var advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (advanceLookup == null) {
                    advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        ImageFormat.getBitsPerPixel(0) + 18,
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 2183,
                        (32849 - TextUtils.getTrimmedLength("")).toChar(),
                        1853807807, false,
                        decodeString(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceLookup as Method).invoke(null, box, box)
            } catch (e: Throwable) {
                // Method.invoke wraps anything thrown by the target in InvocationTargetException,
                // so rethrowing its cause hands callers the original exception. A throwable with
                // no cause is rethrown as is.
                throw e.cause ?: e
            }
        }
        // The second pass narrows each long to a char, keeping only its low 16 bits. With length
        // zero both loops are skipped and out[0] becomes an empty string.
        val chars = CharArray(length)
        box.value = 0
        decodeCounter = (decodeCounterMirror + 107) % 128
        while (box.value < length) {
            chars[box.value] = decoded[box.value].toInt().toChar()
            try {
                var advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (advanceLookup == null) {
                    advanceLookup = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.resolveSize(0, 0) + 17,
                        View.MeasureSpec.getMode(0) + 2183,
                        (Color.blue(0) + 32849).toChar(),
                        1853807807, false,
                        decodeString(1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceLookup as Method).invoke(null, box, box)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The result is only handed back through out[0]; every caller reads that slot and casts it
        // to String.
        out[0] = String(chars)
    }

    @JvmStatic
    fun getFlag(): Boolean {
        callCounter = (callCounterMirror + 51) % 128
        val preference = getPreference()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (java.lang.Long.signum(zoomControlsTimeout) + 23030).toChar(),
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9,
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 780,
            out
        )
        // The key is decoded again on every call; nothing is cached between calls. When the key is
        // absent, false is returned.
        val flag = preference.getBoolean((out[0] as String).intern(), false)
        val check = callCounter + 45
        callCounterMirror = check % 128
        // When callCounter + 45 is even, this throws NullPointerException instead of returning the
        // flag, after the counter has been updated.
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return flag
    }

    @JvmStatic
    fun setFlagTrue() {
        callCounterMirror = (callCounter + 17) % 128
        val preference = getPreference()
        val complexToFloat = TypedValue.complexToFloat(0)
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (23031 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 9,
            -16776436 - Color.rgb(0, 0, 0),
            out
        )
        // The write goes to the preference from getPreference, under the same kind of decoded,
        // interned key that getFlag reads.
        preference.putBoolean((out[0] as String).intern(), true)
        callCounter = (callCounterMirror + 119) % 128
    }

    @JvmStatic
    private fun readFallbackString(args: Array<Any?>): Any? {
        val branch = callCounterMirror + 91
        callCounter = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 != 0) {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (61008 shl TextUtils.lastIndexOf("", '\u001d')).toChar(),
                (ViewConfiguration.getScrollBarFadeDuration() shl 13) * 101,
                3883 shl (android.os.Process.myPid() * 77),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (TextUtils.lastIndexOf("", '0') + 61008).toChar(),
                28 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                752 - (android.os.Process.myPid() shr 22),
                out
            )
            key = out[0]
        }
        // A missing key gives null, because null is passed as the default.
        val value = preference.getString((key as String).intern(), null)
        val check = callCounterMirror + 5
        callCounter = check % 128
        // On odd callCounterMirror + 5 this throws before the value is returned.
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    @JvmStatic
    fun getCount(): Int {
        callCounterMirror = (callCounter + 101) % 128
        val preference = getPreference()
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (1912 - Drawable.resolveOpacity(0, 0)).toChar(),
            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 11,
            741 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            out
        )
        // No default is passed here, unlike the boolean and string reads.
        val count = preference.getInt((out[0] as String).intern())
        callCounter = (callCounterMirror + 101) % 128
        return count
    }

    @JvmStatic
    fun putInt(value: Int) {
        val branch = callCounterMirror + 83
        callCounter = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 != 0) {
            preference = getPreference()
            val complexToFloat = TypedValue.complexToFloat(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (21396 ushr (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                java.lang.Long.signum(elapsedCpuTime) + 91,
                9124 shl (ViewConfiguration.getFadingEdgeLength() shr 110),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val complexToFloat = TypedValue.complexToFloat(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 1912).toChar(),
                java.lang.Long.signum(elapsedCpuTime) + 10,
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 741,
                out
            )
            key = out[0]
        }
        preference.putInt((key as String).intern(), value)
    }

    @JvmStatic
    fun getFlagDefaultTrue(): Boolean {
        callCounterMirror = (callCounter + 23) % 128
        val preference = getPreference()
        val length = PointF.length(0.0f, 0.0f)
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (TextUtils.lastIndexOf("", '0', 0) + 35342).toChar(),
            44 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
            527 - Drawable.resolveOpacity(0, 0),
            out
        )
        // Unlike getFlag, a missing key reads as true here.
        val flag = preference.getBoolean((out[0] as String).intern(), true)
        val check = callCounterMirror + 97
        callCounter = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return flag
    }

    @JvmStatic
    fun setFlagFalse() {
        val branch = callCounter + 107
        callCounterMirror = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 == 0) {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (35341 shr (ViewConfiguration.getKeyRepeatTimeout() * 52)).toChar(),
                View.resolveSizeAndState(1, 0, 0) + 95,
                21456 shr TextUtils.indexOf("", '>', 0),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                (35341 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                44 - View.resolveSizeAndState(0, 0, 0),
                526 - TextUtils.indexOf("", '0', 0),
                out
            )
            key = out[0]
        }
        preference.putBoolean((key as String).intern(), false)
        // This counter update runs only after the write succeeds.
        callCounterMirror = (callCounter + 1) % 128
    }

    @JvmStatic
    private fun readSavedString(args: Array<Any?>): Any? {
        val branch = callCounterMirror + 11
        callCounter = branch % 128
        val preference: EncryptedPreference
        val key: Any?
        if (branch % 2 != 0) {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                View.MeasureSpec.makeMeasureSpec(1, 0).toChar(),
                60 shl (ViewConfiguration.getPressedStateDuration() shl 107),
                19671 / KeyEvent.getDeadChar(1, 0),
                out
            )
            key = out[0]
        } else {
            preference = getPreference()
            val out = arrayOfNulls<Any>(1)
            decodeText(
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                (ViewConfiguration.getPressedStateDuration() shr 16) + 33,
                571 - KeyEvent.getDeadChar(0, 0),
                out
            )
            key = out[0]
        }
        val value = preference.getString((key as String).intern(), null)
        val check = callCounterMirror + 49
        callCounter = check % 128
        if (check % 2 != 0) {
            // When callCounterMirror + 49 is odd, this throws ArithmeticException instead of
            // returning the value.
            throw ArithmeticException("/ by zero")
        }
        return value
    }

    @JvmStatic
    fun saveString(value: String?) {
        callCounter = (callCounterMirror + 23) % 128
        val preference = getPreference()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val out = arrayOfNulls<Any>(1)
        decodeText(
            KeyEvent.normalizeMetaState(0).toChar(),
            33 - java.lang.Long.signum(packedPositionForGroup),
            571 - TextUtils.getOffsetBefore("", 0),
            out
        )
        // A null value is passed straight to putString, and the auth-type record below is skipped
        // for it.
        preference.putString((out[0] as String).intern(), value)
        if (value != null) {
            val check = callCounter + 45
            callCounterMirror = check % 128
            // In this branch the auth type is recorded before NullPointerException is thrown. The
            // value has already been stored by then.
            if (check % 2 == 0) {
                NewRelicUtils.recordAuthType(NewRelicAuthType.BIOMETRICS)
                throw NullPointerException()
            }
            // Reached only for a non-null value when callCounter + 45 is odd.
            NewRelicUtils.recordAuthType(NewRelicAuthType.BIOMETRICS)
        }
    }

    @JvmStatic
    fun readString(): String? {
        callCounterMirror = (callCounter + 101) % 128
        val preference = getPreference()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val out = arrayOfNulls<Any>(1)
        decodeText(
            (50538 - TextUtils.getOffsetAfter("", 0)).toChar(),
            29 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
            713 - java.lang.Long.signum(zoomControlsTimeout),
            out
        )
        // A missing key gives null.
        val value = preference.getString((out[0] as String).intern(), null)
        val check = callCounter + 83
        callCounterMirror = check % 128
        // An even callCounter + 83 throws instead of returning the stored value.
        if (check % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }
}
