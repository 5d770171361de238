/*
 * Holds connection settings (port, secure flag, retry count, timeouts and keep-alive in
 * milliseconds, pool size) as a value type with field-by-field equality. equals compares all eight
 * fields, and hashCode folds the same eight through computeHash, so equal configs hash equally.
 * toString builds its text from label segments produced by decodeString, appending each field
 * after its label and ending with ')'. The companion's counters are shared mutable state that
 * these methods write as they run, but no returned value depends on them.
 */
package com.velberen.android.identity.silentmobileauth.features

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import o.MediaBrowserCompat
import support.DecodeState

/**
 * retryCount is the only mutable field, and both equals and hashCode read it, so changing it on a
 * config stored as a hash key moves that key to a different bucket.
 */
class SilentMobileAuthConfig(
    val port: Int = 8000,
    val secure: Boolean = false,
    @JvmField var retryCount: Int = 0,
    val connectTimeoutMs: Int = 30000,
    val writeTimeoutMs: Int = 4000,
    val readTimeoutMs: Int = 6000,
    val keepAliveMs: Int = 6000,
    val poolSize: Int = 6000
) {
    private companion object {
        private val nameBytes: ByteArray = byteArrayOf()
        private const val NAME_SEED = 218

        // Step counters updated on each call of the methods below.
        private var decodeCounter = 0
        /**
         * Every write to the four counters goes through % 128, so each stays in 0..127.
         */
        private var decodeState = 1
        private var guardCounter = 0
        private var guardState = 1

        /**
         * Passed as the second Int to the per-character method that decodeString invokes; it is
         * the same for every character.
         */
        private const val CHAR_KEY = 1474948551

        /**
         * Takes the first device characters of outArr, which must hold at least that many. It adds
         * direction to each code and passes the result through a static (Int, Int) method found by
         * reflection. It then rotates the array left by position when position is positive,
         * reverses it when isForward is true, and stores the String in tempArgs[0].
         */
        private fun decodeString(position: Int, outArr: CharArray, device: Int, isForward: Boolean, direction: Int, tempArgs: Array<Any?>) {
            val state = DecodeState()
            val tempArgs2: CharArray = CharArray(device)
            state.currentIndex = 0
            // The loop never increments currentIndex itself; it ends only because the second
            // reflected call, given state twice, moves the index on.
            while (state.currentIndex < device) {
                state.characterValue = outArr[state.currentIndex]
                // Char arithmetic: a code of 65 with direction 235 becomes 300 before the
                // reflected call sees it.
                tempArgs2[state.currentIndex] = (direction + state.characterValue.code).toChar()
                val index = state.currentIndex
                val current = tempArgs2[index]
                val decoded: Char
                try {
                    // A lookup with one number yields the Method or null. On null, a second
                    // overload is called with a name built by buildMethodName and the two Int
                    // parameter types.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(492690937)
                    if (method == null) {
                        val first = nameBytes[0]
                        val negated = (-first).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            TextUtils.lastIndexOf("", '0') + 69,
                            1150 - View.MeasureSpec.getMode(0),
                            (((Process.getThreadPriority(0) + 20) shr 6) + 41096).toChar(),
                            -107704919,
                            false,
                            buildMethodName(negated.toInt(), (negated + 1).toByte().toShort(), first),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        )
                    }
                    // The receiver is null, so the target must be static; its Char result replaces
                    // the character in place.
                    decoded = (method as Method).invoke(null, current.code, CHAR_KEY) as Char
                } catch (finalException: Throwable) {
                    // Reflection wraps the target's exception, so the cause is rethrown so that
                    // callers see the original; a throwable with no cause is rethrown unchanged.
                    throw finalException.cause ?: finalException
                }
                tempArgs2[index] = decoded
                try {
                    // This lookup takes (Any, Any) parameter types and is invoked with the shared
                    // state object, so it can update currentIndex.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                    if (method == null) {
                        val negated = (-nameBytes[0]).toByte()
                        val next = (negated + 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32 - Process.getGidForName(""),
                            2064 - (Process.myTid() shr 22),
                            (20751 - View.MeasureSpec.getMode(0)).toChar(),
                            -108810886,
                            false,
                            buildMethodName(negated.toInt(), next.toShort(), next),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (finalException: Throwable) {
                    throw finalException.cause ?: finalException
                }
            }
            // Rotates left by position, which must not exceed device or arraycopy throws. With
            // device 5 and position 2, "abcde" becomes "cdeab": the first two characters go to the
            // end and the remaining three move to the front.
            if (position > 0) {
                decodeCounter = (decodeState + 55) % 128
                state.arrayLength = position
                val tempArgs3: CharArray = CharArray(device)
                // A copy is needed because both later arraycopy calls write into tempArgs2 while
                // reading the old order.
                System.arraycopy(tempArgs2, 0, tempArgs3, 0, device)
                System.arraycopy(tempArgs3, 0, tempArgs2, device - state.arrayLength, state.arrayLength)
                System.arraycopy(tempArgs3, state.arrayLength, tempArgs2, 0, device - state.arrayLength)
            }
            // Reverses the array: tempArgs4[i] takes tempArgs2[device - i - 1], so "cdeab" becomes
            // "baedc". As in the first loop, the reflected call advances the index.
            if (isForward) {
                val tempArgs4: CharArray = CharArray(device)
                state.currentIndex = 0
                while (state.currentIndex < device) {
                    decodeCounter = (decodeState + 65) % 128
                    tempArgs4[state.currentIndex] = tempArgs2[device - state.currentIndex - 1]
                    try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(491453738)
                        if (method == null) {
                            val negated = (-nameBytes[0]).toByte()
                            val next = (negated + 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (Process.myTid() shr 22) + 33,
                                2063 - TextUtils.indexOf("", '0'),
                                (20750 - Process.getGidForName("")).toChar(),
                                -108810886,
                                false,
                                buildMethodName(negated.toInt(), next.toShort(), next),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (finalException: Throwable) {
                        throw finalException.cause ?: finalException
                    }
                }
                decodeState = (decodeCounter + 31) % 128
                System.arraycopy(tempArgs4, 0, tempArgs2, 0, device)
            }
            // The result goes out through a one-element array instead of a return value, so
            // callers pass a fresh arrayOfNulls(1).
            tempArgs[0] = String(tempArgs2)
        }

        /**
         * Expects the config as the first vararg. It folds the eight field hashes in declaration
         * order, multiplying by 31 between steps; Int overflow wraps silently.
         */
        private fun computeHash(vararg tempArgs: Any?): Any {
            val this2: SilentMobileAuthConfig = tempArgs[0] as SilentMobileAuthConfig
            guardState = (guardCounter + 121) % 128
            val hashCode: Int = this2.port.hashCode()
            // Boolean.hashCode gives 1231 for true and 1237 for false. With port 8000 and secure
            // false, the first two steps give 8000 * 31 + 1237 = 249237.
            val secure2: Int = this2.secure.hashCode()
            val retryCount2: Int = this2.retryCount.hashCode()
            val connectTimeoutMs2: Int = this2.connectTimeoutMs.hashCode()
            val writeTimeoutMs2: Int = this2.writeTimeoutMs.hashCode()
            val readTimeoutMs2: Int = this2.readTimeoutMs.hashCode()
            val keepAliveMs2: Int = this2.keepAliveMs.hashCode()
            val poolSize2: Int = this2.poolSize.hashCode()
            val result = (((((((hashCode * 31 + secure2) * 31 + retryCount2) * 31 + connectTimeoutMs2) * 31 + writeTimeoutMs2) * 31 + readTimeoutMs2) * 31 + keepAliveMs2) * 31 + poolSize2)
            guardState = (guardCounter + 75) % 128
            return result
        }

        /** Builds a lookup name from [nameBytes]; the bytes are read as ISO-8859-1 characters. */
        private fun buildMethodName(index: Int, count: Short, seed: Byte): String {
            var value = 114 - seed * 2
            var source = index + 4
            val scaled = count * 3
            val bytes = nameBytes
            // The output holds 1 - 3 * count bytes, so a usable name needs count of 0 or less.
            // With count -1 it writes 4 bytes: the first is 114 - 2 * seed, and each later byte
            // adds nameBytes at index + 5, + 6 and + 7 to the running value.
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = 0
            if (bytes == null) {
                value = source + last
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                // last equals the final index of result, so the loop writes every byte exactly
                // once before returning.
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                source++
                value += bytes[source]
                position = next
            }
        }
    }

    /**
     * Eight decodeString calls each yield one label segment, and each field follows its label in
     * declaration order. Each call's arguments come from platform calls with fixed inputs.
     */
    override fun toString(): String {
        val tempArray: CharArray = charArrayOf()
        var out = arrayOfNulls<Any>(1)
        decodeString(
            30 - KeyEvent.normalizeMetaState(0), tempArray,
            java.lang.Long.signum(ViewConfiguration.getGlobalActionKeyTimeout()) + 39, true,
            java.lang.Long.signum(Process.getElapsedCpuTime()) + 235, out
        )
        // intern() returns the pooled instance of the segment; appending it to the builder copies
        // its characters either way.
        val builder = StringBuilder((out[0] as String).intern()).append(port)
        out = arrayOfNulls(1)
        decodeString(
            27 - (KeyEvent.getMaxKeyCode() shr 16), tempArray,
            (ViewConfiguration.getTouchSlop() shr 8) + 33, true,
            232 - Color.blue(0), out
        )
        builder.append((out[0] as String).intern()).append(secure)
        out = arrayOfNulls(1)
        decodeString(
            18 - (ViewConfiguration.getDoubleTapTimeout() shr 16), tempArray,
            (ViewConfiguration.getScrollBarSize() shr 8) + 28, false,
            230 - ExpandableListView.getPackedPositionChild(0L), out
        )
        builder.append((out[0] as String).intern()).append(retryCount)
        out = arrayOfNulls(1)
        decodeString(
            20 - TextUtils.indexOf("", "", 0, 0), tempArray,
            78 - AndroidCharacter.getMirror('0').code, true,
            233 - View.resolveSizeAndState(0, 0, 0), out
        )
        builder.append((out[0] as String).intern()).append(connectTimeoutMs)
        out = arrayOfNulls(1)
        decodeString(
            Color.red(0) + 21, tempArray,
            View.MeasureSpec.getSize(0) + 31, false,
            KeyEvent.normalizeMetaState(0) + 233, out
        )
        builder.append((out[0] as String).intern()).append(writeTimeoutMs)
        out = arrayOfNulls(1)
        decodeString(
            7 - TextUtils.indexOf("", '0', 0, 0), tempArray,
            ExpandableListView.getPackedPositionGroup(0L) + 20, true,
            TextUtils.getOffsetAfter("", 0) + 232, out
        )
        builder.append((out[0] as String).intern()).append(readTimeoutMs)
        out = arrayOfNulls(1)
        decodeString(
            2 - (Process.myPid() shr 22), tempArray,
            java.lang.Long.signum(SystemClock.elapsedRealtimeNanos()) + 35, false,
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 235, out
        )
        builder.append((out[0] as String).intern()).append(keepAliveMs)
        out = arrayOfNulls(1)
        decodeString(
            -TextUtils.indexOf("", '0', 0), tempArray,
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 20, false,
            231 - Color.green(0), out
        )
        val result = builder.append((out[0] as String).intern()).append(poolSize).append(')').toString()
        // The counter write happens after the string is built, so it does not change the result.
        guardCounter = (guardState + 75) % 128
        return result
    }


    /**
     * Goes through computeHash with this as the only vararg and unboxes the Any result to Int.
     */
    override fun hashCode(): Int {
        return computeHash(this) as Int
    }

    /**
     * Returns true for the same instance and false for any non-SilentMobileAuthConfig, including
     * null. Otherwise it returns false at the first field that differs, checked in declaration
     * order. The counter writes along the way never decide the result.
     */
    override fun equals(other: Any?): Boolean {
        val state = guardState
        val step = (state + 11) % 128
        guardCounter = step
        if (this === other) {
            return true
        }
        if (other !is SilentMobileAuthConfig) {
            guardCounter = (state + 39) % 128
            return false
        }
        // port is compared first, so configs that differ only in port return false before the
        // other fields are read.
        if (port != other.port) {
            guardState = (step + 5) % 128
            return false
        }
        if (secure != other.secure) {
            return false
        }
        if (retryCount != other.retryCount) {
            return false
        }
        if (connectTimeoutMs != other.connectTimeoutMs) {
            return false
        }
        if (writeTimeoutMs != other.writeTimeoutMs) {
            return false
        }
        if (readTimeoutMs != other.readTimeoutMs) {
            return false
        }
        if (keepAliveMs != other.keepAliveMs) {
            guardCounter = (state + 91) % 128
            return false
        }
        if (poolSize != other.poolSize) {
            guardState = (step + 9) % 128
            return false
        }
        // Reached only when all eight fields match, which also makes computeHash return equal
        // values for both objects.
        return true
    }
}
