/*
 * Exposes static checks that combine a boolean kept in encrypted shared preferences with login and
 * enrollment state from AuthenticationManager and a feature flag from FeatureManager. The
 * preference key, the preferences name and the feature name are built at run time by decodeChars,
 * a 16-round cipher over two-char blocks keyed by the four key fields, whose mixing steps are
 * called through reflected Method objects. The preferences wrapper is created lazily and cached in
 * preferenceProps, so readFlag and enableFlag go through ensurePreferences before touching it.
 * Most methods also rewrite the shared counters parcelState and serviceState modulo 128 and branch
 * on the parity of the sum.
 */
package com.velberen.credittracker.alert.util

import android.content.Context
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.shared.data.manager.FeatureManager
import com.velberen.credittracker.shared.util.EncryptedPreference
import com.velberen.credittracker.shared.util.SharedPreferenceProperties
import java.lang.reflect.Method
import o.ICustomTabsCallbackStubProxy
import o.MediaBrowserCompat

object ItpUtils {
    private val magicKey = 0x8e
    /**
     * Cached preferences wrapper; null until initPreferences first runs, then reused for every
     * later read and write.
     */
    private var preferenceProps: SharedPreferenceProperties? = null
    /**
     * Cipher keys for decodeChars; they stay zero until initChars assigns them from the init
     * block, which runs before any method of the object can be called.
     */
    private var keyA: Char = '\u0000'
    private var keyB: Char = '\u0000'
    private var keyC: Char = '\u0000'
    private var keyD: Char = '\u0000'
    /**
     * Byte table that decodeBytes walks, adding one entry per output byte after the first.
     */
    private val decryptTable: ByteArray = byteArrayOf()

    /**
     * Counter pair used only by decodeChars; stateCurrent is rewritten from stateNext on every
     * block iteration.
     */
    private var stateCurrent = 0
    private var stateNext = 1
    /**
     * Shared counters, each set as (other + constant) % 128 so values stay in 0..127; the parity
     * of the unreduced sum selects a branch.
     */
    private var parcelState = 0
    private var serviceState = 1

    /**
     * Runs once on first access: installs the cipher keys first so that later decoding sees them,
     * then advances parcelState.
     */
    init {
        initChars()
        MotionEvent.axisFromString("")
        ViewConfiguration.getDoubleTapTimeout()
        TextUtils.getOffsetBefore("", 0)
        // With the initial serviceState of 1 the sum is 112, so parcelState becomes 112 and, being
        // even, the throw below is not taken.
        val counter = serviceState + 111
        parcelState = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    @JvmStatic
    fun isReady(): Boolean {
        // Delegates to dispatch; the result is the Boolean from dispatchChecked, true only when
        // the decoded feature flag is on and the user is logged in.
        return dispatch(arrayOf(), 1209978467, -1209978467, System.currentTimeMillis().toInt()) as Boolean
    }

    @JvmStatic
    fun readFlag(context: Context): Boolean {
        // Returns the boolean stored under a run-time decoded key, with false passed as the
        // default, and returns false outright when the wrapper or its encrypted preference is
        // missing.
        val counter = parcelState + 71
        serviceState = counter % 128
        val properties: SharedPreferenceProperties?
        if (counter % 2 == 0) {
            // Builds preferenceProps on first use; it can still be null afterwards, hence the null
            // check.
            ensurePreferences(context)
            properties = preferenceProps
            val trap = 55 / 0
            if (properties == null) {
                return false
            }
        } else {
            ensurePreferences(context)
            properties = preferenceProps
            if (properties == null) {
                return false
            }
        }
        val next = parcelState + 19
        serviceState = next % 128
        if (next % 2 == 0) {
            properties.encryptedPreference
            throw NullPointerException()
        }
        val preference: EncryptedPreference? = properties.encryptedPreference
        if (preference != null) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction of zero data is 0.0, so the sign term is 0 and the decoded key
            // keeps 15 chars.
            val length = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 15
            val out = arrayOfNulls<Any>(1)
            decodeChars(length, charArrayOf(), out)
            // Interning makes the decoded key the canonical String instance for that text.
            val value = preference.getBoolean((out[0] as String).intern(), false)
            val last = serviceState + 55
            parcelState = last % 128
            return value
        }
        return false
    }

    @JvmStatic
    fun enableFlag(context: Context) {
        // Writes true under the key that readFlag reads; if the wrapper or its encrypted
        // preference is null nothing is stored.
        ensurePreferences(context)
        val properties = preferenceProps
        if (properties != null) {
            val counter = parcelState + 85
            serviceState = counter % 128
            if (counter % 2 == 0) {
                properties.encryptedPreference
                throw NullPointerException()
            }
            val preference: EncryptedPreference? = properties.encryptedPreference
            if (preference != null) {
                val next = parcelState + 99
                serviceState = next % 128
                val out = arrayOfNulls<Any>(1)
                if (next % 2 == 0) {
                    decodeChars(48 shl View.MeasureSpec.getSize(1), charArrayOf(), out)
                } else {
                    // MeasureSpec.getSize(0) is 0, giving 15, the same key length readFlag
                    // decodes.
                    decodeChars(15 - View.MeasureSpec.getSize(0), charArrayOf(), out)
                }
                preference.putBoolean((out[0] as String).intern(), true)
            }
        }
    }

    @JvmStatic
    fun isAuthenticated(): Boolean {
        // Result is just AuthenticationManager's isLoggedIn on either branch; only the counter
        // update differs.
        val counter = parcelState + 119
        serviceState = counter % 128
        val authenticated: Boolean
        if (counter % 2 == 0) {
            authenticated = AuthenticationManager.getInstance().isLoggedIn()
            val trap = 28 / 0
        } else {
            authenticated = AuthenticationManager.getInstance().isLoggedIn()
        }
        return authenticated
    }

    @JvmStatic
    fun hasAuthenticatedSession(): Boolean {
        // True only when the user is both logged in and enrolled; any failed check falls through
        // to the false return below.
        val counter = parcelState + 103
        serviceState = counter % 128
        if (AuthenticationManager.getInstance().isLoggedIn()) {
            val next = parcelState + 83
            serviceState = next % 128
            if (next % 2 == 0) {
                val enrolled: Boolean = AuthenticationManager.getInstance().isEnrolled()
                val trap = 67 / 0
                if (enrolled) {
                    val last = parcelState + 95
                    serviceState = last % 128
                    return true
                }
            } else if (AuthenticationManager.getInstance().isEnrolled()) {
                val last = parcelState + 95
                serviceState = last % 128
                return true
            }
        }
        val next = serviceState + 41
        parcelState = next % 128
        return false
    }

    @JvmStatic
    fun canAccess(): Boolean {
        val counter = parcelState + 45
        serviceState = counter % 128
        // Logged-out or already enrolled users get false; only a logged-in, not-enrolled user
        // reaches the parity result below.
        if (!AuthenticationManager.getInstance().isLoggedIn()
            || AuthenticationManager.getInstance().isEnrolled()
        ) {
            val next = serviceState + 121
            parcelState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        val next = serviceState + 61
        parcelState = next % 128
        // Example: with serviceState 3, next is 64, parcelState becomes 64 and the method returns
        // true.
        return next % 2 == 0
    }

    /**
     * Fixed key chars; decodeChars mixes keyA and keyC with a 64-bit constant and passes keyB and
     * keyD straight to the reflected steps.
     */
    private fun initChars() {
        keyA = '\udced'
        keyB = '\u4970'
        keyC = '\uabe8'
        keyD = '\u9039'
    }

    /**
     * Produces 3 * lengthKey + 1 bytes: the first is 99 - seed, and each following byte adds the
     * table entry at index, which starts at 4 - 2 * offsetKey. A lengthKey of 0 gives one byte, 2
     * gives seven.
     */
    private fun decodeBytes(seed: Byte, lengthKey: Byte, offsetKey: Byte): String {
        val table = decryptTable
        val length = 3 * lengthKey + 1
        var index = -offsetKey * 2 + 4
        var value = 99 - seed.toInt()
        val result = ByteArray(length)
        var position = 0
        if (table == null) {
            value += index
            index++
        }
        do {
            result[position] = value.toByte()
            if (!(++position == length)) {
                value += table[index]
                index++
            } else
                break
        } while (true)
        // ISO-8859-1 maps each byte to exactly one char, so the String length equals the byte
        // count.
        return String(result, Charsets.ISO_8859_1)
    }

    @JvmStatic
    private fun checkFeatureFlag(): Boolean {
        // Reports whether FeatureManager has the feature named by a decoded string enabled.
        val counter = parcelState + 57
        serviceState = counter % 128
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val out = arrayOfNulls<Any>(1)
        if (counter % 2 == 0) {
            decodeChars(
                71 - (if (globalActionKeyTimeout < 1L) -1 else if (globalActionKeyTimeout == 1L) 0 else 1),
                charArrayOf(), out
            )
        } else {
            // A positive global-action timeout makes the sign term 1, so 15 chars of the decoded
            // name are kept.
            decodeChars(
                16 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                charArrayOf(), out
            )
        }
        val enabled = FeatureManager.isFeatureEnabled((out[0] as String).intern())
        val next = parcelState + 107
        serviceState = next % 128
        if (next % 2 == 0) {
            val trap = 31 / 0
        }
        return enabled
    }

    /**
     * args is not read; the result is true only when the feature flag is on and the user is logged
     * in, and isAuthenticated is not called when the flag is off.
     */
    private fun dispatchChecked(args: Array<Any?>): Any {
        val counter = serviceState + 41
        parcelState = counter % 128
        if (checkFeatureFlag()) {
            val next = parcelState + 49
            serviceState = next % 128
            val authenticated = isAuthenticated()
            if (next % 2 == 0) {
                val trap = 49 / 0
                if (authenticated) {
                    return true
                }
            } else if (authenticated) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun dispatch(args: Array<Any?>, str: Int, inc: Int, second: Int): Any? {
        // Only args is forwarded; the three int parameters do not affect the outcome.
        return dispatchChecked(args)
    }

    @JvmStatic
    private fun initPreferences(context: Context) {
        val counter = serviceState + 37
        parcelState = counter % 128
        if (preferenceProps == null) {
            // indexOf on an empty string finds nothing and returns -1, so length is 15.
            val length = 14 - TextUtils.indexOf("", '0', 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeChars(length, charArrayOf(), out)
            preferenceProps = SharedPreferenceProperties(context, (out[0] as String).intern())
            val next = serviceState + 51
            parcelState = next % 128
        }
    }

    private fun ensurePreferences(context: Context) {
        // Used by readFlag and enableFlag to build preferenceProps before use; when it is already
        // set, only parcelState changes.
        val counter = serviceState + 45
        var next = counter % 128
        parcelState = next
        if (preferenceProps == null) {
            next += 99
            serviceState = next % 128
            val parity = next % 2
            initPreferences(context)
            if (parity == 0) {
                throw NullPointerException()
            }
        }
    }

    // Decrypts an encoded string in two-char blocks; the cipher steps are resolved via reflection.
    private fun decodeChars(length: Int, encoded: CharArray, out: Array<Any?>) {
        // Field a is the block index; the loop ends only once a reaches the encoded size, and the
        // reflected advance call is the only step here that changes it.
        val cursor = ICustomTabsCallbackStubProxy()
        val decoded = CharArray(encoded.size)
        cursor.a = 0
        val block = CharArray(2)
        var step = stateNext + 7
        while (true) {
            stateCurrent = step % 128
            if (cursor.a >= encoded.size) {
                break
            }
            // Each block reads positions a and a + 1, so encoded needs an even length.
            block[0] = encoded[cursor.a]
            block[1] = encoded[cursor.a + 1]
            // The round constant starts at 58224 and drops by 40503 after each of the 16 rounds,
            // feeding both halves of the block.
            var sum = 58224
            try {
                for (round in 0 until 16) {
                    val second = block[1]
                    val first = block[0]
                    val mixFirst = (first.code + sum) xor
                        ((first.code shl 4) + (keyA.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftFirst = first.code ushr 5
                    val firstKey = keyB
                    // When the lookup by id returns null, a second overload is called with
                    // descriptor values, a name from decodeBytes and four int parameter types, and
                    // the result is invoked as a static Method.
                    var firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (firstMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        firstMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 35,
                            View.MeasureSpec.getMode(0) + 695,
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 10527).toChar(),
                            436327759, false, decodeBytes(one, zero, zero),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    val charValue = (firstMethod as Method).invoke(
                        null, second.code, mixFirst, shiftFirst, firstKey.code
                    ) as Char
                    // The second half is replaced before the first is mixed, so the second step in
                    // each round works on the updated value.
                    block[1] = charValue
                    val firstValue = block[0]
                    val mixSecond = (charValue.code + sum) xor
                        ((charValue.code shl 4) + (keyC.code.toLong() xor 0x234a556318e91bf6L).toInt().toChar().code)
                    val shiftSecond = charValue.code ushr 5
                    val secondKey = keyD
                    var secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(-20413153)
                    if (secondMethod == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val one: Byte = 1
                        val zero = (one - 1).toByte()
                        secondMethod = MediaBrowserCompat.CoroutineDebuggingKt(
                            36 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            695 - (ViewConfiguration.getScrollBarSize() shr 8),
                            ((ViewConfiguration.getEdgeSlop() shr 16) + 10528).toChar(),
                            436327759, false, decodeBytes(one, zero, zero),
                            arrayOf<Class<*>?>(
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                            )
                        )
                    }
                    block[0] = (secondMethod as Method).invoke(
                        null, firstValue.code, mixSecond, shiftSecond, secondKey.code
                    ) as Char
                    sum -= 40503
                }
                // Decoded chars go back to the same positions they were read from, keeping output
                // aligned with input.
                decoded[cursor.a] = block[0]
                decoded[cursor.a + 1] = block[1]
                var advance = MediaBrowserCompat.CoroutineDebuggingKt(180711233)
                if (advance == null) {
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val zero: Byte = 0
                    advance = MediaBrowserCompat.CoroutineDebuggingKt(
                        View.resolveSizeAndState(0, 0, 0) + 25,
                        TextUtils.indexOf("", '0') + 1810,
                        ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar(),
                        -301187311, false, decodeBytes(zero, zero, zero),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advance as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                // Reflection wraps failures in InvocationTargetException; rethrowing the cause
                // surfaces the original exception to the caller.
                throw e.cause ?: e
            }
            step = stateNext + 55
        }
        // Keeps the first length decoded chars; length must not exceed the encoded size or the
        // String constructor throws.
        out[0] = String(decoded, 0, length)
    }
}
