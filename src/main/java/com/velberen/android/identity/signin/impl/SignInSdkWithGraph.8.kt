/*
 * Holds the sign-in collaborators as private fields and hands them out through accessors and
 * static entry points that take an `Array<Any?>`. Most accessors also advance shared counters in
 * the companion object, each kept in 0..127 by `% 128`, and some throw depending on the parity of
 * those values. `decodeChars` and `decodeFromTable` build strings from char arrays, passing
 * characters through static methods found by `ReflectiveLookup`, then optionally rotate and
 * reverse the array. Each writes its result into `out[0]`, so callers must pass an array of at
 * least one slot and read it afterwards.
 */
package com.velberen.android.identity.signin.impl

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.apptoapp.security.AppToAppPayloadIdRepo
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.analytics.BiometricAnalyticDelegateFactoryImpl
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.BiometricEnrollmentManager
import com.velberen.android.identity.signin.impl.internal.lla.LLARevokeManager
import com.velberen.android.identity.signin.impl.persistence.DeleteProfileEventListener
import com.velberen.android.identity.signin.impl.ui.SignInIdentityAnalyticsReporterImpl
import com.velberen.android.identity.signin.impl.ui.internal.ImageUtilsImpl
import com.velberen.android.identity.signin.internal.profile.ActiveProfileDb
import com.velberen.android.identity.signin.internal.profile.AuthenticatedSessionRepoImpl
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManagerImpl
import com.velberen.android.identity.signin.networking.internal.AltAuthEnrollmentRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthPreferencesRemote
import com.velberen.android.identity.signin.networking.internal.AltAuthRevokeRemote
import java.lang.reflect.Method
import support.CharCursor
import support.IndexHolder
import support.ReflectiveLookup

class SignInSdkWithGraph : SignInGraph {
    /**
     * Every accessor returns the stored instance, so each call hands out the same object rather
     * than a new one.
     */
    private val analyticsHandler: IdentityAnalyticsHandler
    private val appToAppPayloadIdRepo: AppToAppPayloadIdRepo
    private val activeProfileDb: ActiveProfileDb
    private val imageUtils: ImageUtilsImpl
    private val persistedProfileManager: PersistedProfileManagerImpl
    private val deleteProfileListener: DeleteProfileEventListener
    private val authenticatedSessionRepo: AuthenticatedSessionRepoImpl
    private val paramsValue: String
    private val altAuthEnrollmentRemote: AltAuthEnrollmentRemote
    private val altAuthRevokeRemote: AltAuthRevokeRemote
    private val altAuthPreferencesRemote: AltAuthPreferencesRemote
    private val biometricAnalyticDelegateFactory: BiometricAnalyticDelegateFactoryImpl
    private val enabled: Boolean
    private val biometricEnrollmentManager: BiometricEnrollmentManager
    private val llaRevokeManager: LLARevokeManager
    private val identityClient: IdentityClient

    /**
     * Moves `graphSeed` through `graphCounter` and back with two additions. From the starting
     * `graphSeed` of 1: step is 60, so `graphCounter` becomes 60. Then `nextStep` is 107, which is
     * stored in `graphSeed`; it is odd, so the listener is returned.
     */
    override fun deleteProfileEventListener(): DeleteProfileEventListener {
        val mod = 2 % 2
        val step = graphSeed + 59
        graphCounter = step % 128
        val counter = graphCounter
        val parity = step % 2
        val listener = deleteProfileListener
        val nextStep = counter + 47
        graphSeed = nextStep % 128
        // Only the parity of `nextStep` decides the outcome: even throws, odd returns the
        // listener.
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return listener
    }

    /**
     * Unlike its neighbours, this accessor writes only `graphCounter` and leaves `graphSeed`
     * alone. Repeated calls therefore see the same parity until another method changes
     * `graphSeed`. With `graphSeed` at 1, step is 32, which is even, so the manager is returned.
     */
    fun persistedProfileManagerImpl(): PersistedProfileManagerImpl {
        val mod = 2 % 2
        val step = graphSeed + 31
        graphCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return persistedProfileManager
    }

    /**
     * Never throws; it only advances both counters. Starting from `graphCounter` 0: step is 99, so
     * `graphSeed` becomes 99. Then `nextStep` is 180, so `graphCounter` becomes 52.
     */
    fun authenticatedSessionRepoImpl(): AuthenticatedSessionRepoImpl {
        val mod = 2 % 2
        val step = graphCounter + 99
        graphSeed = step % 128
        val seed = graphSeed
        val parity = step % 2
        val repo = this.authenticatedSessionRepo
        val nextStep = seed + 81
        graphCounter = nextStep % 128
        val nextParity = nextStep % 2
        return repo
    }

    /**
     * The counters and `charTable` live in the companion object, so every instance of the graph
     * and both string builders read and write the same values.
     */
    companion object {
        private var decoderCounter = 0
        private var decoderSeed = 0
        // graphSeed starts odd, so none of the accessors' parity checks fires.
        private var graphCounter = 0
        private var graphSeed = 1
        private var charKey = 0
        /**
         * Read by `decodeFromTable`; its entries are mapped only when it is non-null.
         */
        private var charTable: CharArray? = null

        // Reflective entry point: args[0] is the graph.
        @JvmStatic
        private fun imageUtilsFrom(args: Array<Any?>): Any? {
            // The cast throws `ClassCastException` if `args[0]` is not a graph. An empty array
            // fails before that with an index error.
            val graph = args[0] as SignInSdkWithGraph
            val mod = 2 % 2
            val seed = graphSeed
            val step = seed + 13
            // `graphCounter` is written twice in this method, and only the second write, from
            // `seed + 3`, survives. For example, a seed of 1 gives 14, then 4.
            graphCounter = step % 128
            val parity = step % 2
            val impl = graph.imageUtils
            val nextStep = seed + 3
            graphCounter = nextStep % 128
            val nextParity = nextStep % 2
            return impl
        }

        @JvmStatic
        private fun createAnalyticsReporter(graph: SignInSdkWithGraph): SignInIdentityAnalyticsReporterImpl {
            val mod = 2 % 2
            // The handler and hardware are fetched before the counter update, so those calls run
            // even on paths that end without returning.
            val handler = graph.identityAnalyticsHandler()
            val hardware: BiometricHardware = graph.biometricSdk().biometricHardware()
            val reporter = SignInIdentityAnalyticsReporterImpl(handler, hardware)
            val step = graphSeed + 109
            graphCounter = step % 128
            if (step % 2 != 0) {
                val crash = 80 / 0
            }
            return reporter
        }

        // Reflective entry point: args[0] is the graph.
        @JvmStatic
        private fun biometricAnalyticDelegateFactoryFrom(args: Array<Any?>): Any? {
            // Same argument layout as `imageUtilsFrom`: the graph is taken from `args[0]` and its
            // delegate factory field is returned.
            val graph = args[0] as SignInSdkWithGraph
            val mod = 2 % 2
            val step = graphSeed + 51
            graphCounter = step % 128
            val parity = step % 2
            val impl = graph.biometricAnalyticDelegateFactory
            if (parity != 0) {
                val crash = 70 / 0
            }
            return impl
        }

        // Decodes an obfuscated string by shifting, rotating and reversing chars; result goes to out[0].
        @JvmStatic
        private fun decodeChars(rotation: Int, source: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
            // Each source char is shifted by `offset`, then replaced by the `Char` returned from a
            // reflective two-int call that also receives `charKey`. After the loop, the array is
            // optionally rotated left by `rotation` and reversed. `length` must not exceed
            // `source.size`, and `out` needs at least one slot.
            val mod = 2 % 2
            val cursor = CharCursor()
            var chars = CharArray(length)
            cursor.index = 0
            val entryStep = decoderSeed + 47
            decoderCounter = entryStep % 128
            val entryParity = entryStep % 2
            // The loop body never increments `cursor.index` itself. The index moves forward only
            // through the second reflective call, which receives the cursor as both arguments.
            while (cursor.index < length) {
                val step = decoderCounter + 113
                decoderSeed = step % 128
                val parity = step % 2
                cursor.current = source[cursor.index]
                // The addition is on char codes. For example, with `offset` 1 and source char 'a'
                // (97), the stored char is 'b' (98).
                chars[cursor.index] = (offset + cursor.current.code).toChar()
                val position = cursor.index
                val c = chars[position]
                val key = charKey
                val transformed = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = c.code
                    // The method is resolved only when the cache returns null. It is then invoked
                    // statically with a null receiver and two int arguments: the char code first
                    // and the key second.
                    var method = ReflectiveLookup.cachedMethod(492690937)
                    if (method == null) {
                        val first = 67 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val second = 1150 - Gravity.getAbsoluteGravity(0, 0)
                        val third = (41095 - android.os.Process.getGidForName("")).toChar()
                        val base: Byte = 0
                        val arg = (base + 2).toByte()
                        method = ReflectiveLookup.resolveMethod(first, second, third, -107704919, false,
                            methodName(base, arg.toInt(), (arg - 2).toByte().toShort()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // `Method.invoke` wraps exceptions from the target in
                    // `InvocationTargetException`. Rethrowing the cause lets the target's own
                    // exception reach the caller, while errors without a cause are rethrown
                    // unchanged.
                    throw e.cause ?: e
                }
                chars[position] = transformed
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectiveLookup.cachedMethod(491453738)
                    if (method == null) {
                        val first = (ViewConfiguration.getPressedStateDuration() shr 16) + 33
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val second = 2065 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                        val third = (TextUtils.indexOf("", '0', 0) + 20752).toChar()
                        val base: Byte = 0
                        val arg: Byte = base
                        method = ReflectiveLookup.resolveMethod(first, second, third, -108810886, false,
                            methodName(base, arg.toInt(), arg.toShort()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by `rotation`: the first `rotation` chars move to the end. For example,
            // with length 5 and rotation 2, "abcde" becomes "cdeab". A rotation larger than
            // `length` makes `System.arraycopy` throw `IndexOutOfBoundsException`.
            if (rotation > 0) {
                cursor.offset = rotation
                val copy = CharArray(length)
                // The full copy is needed because both following copies write into `chars` while
                // reading the original order.
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.offset, cursor.offset)
                System.arraycopy(copy, cursor.offset, chars, 0, length - cursor.offset)
            }
            // Builds the mirror image into a fresh array. As in the first loop, `cursor.index`
            // advances only through the reflective call that receives the cursor.
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = ReflectiveLookup.cachedMethod(491453738)
                        if (method == null) {
                            val first = (android.os.Process.myPid() shr 22) + 33
                            val second = TextUtils.lastIndexOf("", '0', 0) + 2065
                            val third = (20751 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                            val base: Byte = 0
                            val arg: Byte = base
                            method = ReflectiveLookup.resolveMethod(first, second, third, -108810886, false,
                                methodName(base, arg.toInt(), arg.toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Runs only when `reverse` is set, so `decoderCounter` is updated here only on
                // that path.
                val exitStep = decoderSeed + 115
                decoderCounter = exitStep % 128
                val exitParity = exitStep % 2
                chars = reversed
            }
            // The string is delivered through `out[0]` because the method returns `Unit`.
            out[0] = String(chars)
        }

        // Decodes an obfuscated string from the shared char table; params are start, length, shift, rotation. Result goes to out[0].
        @JvmStatic
        private fun decodeFromTable(mask: ByteArray?, reverse: Boolean, params: IntArray, out: Array<Any?>) {
            val mod = 2 % 2
            val holder = IndexHolder()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            // When `charTable` is set, every entry is mapped through a one-int reflective call
            // into a new local array. `charTable` itself is never replaced, so the mapping is
            // repeated on every call.
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                var i = 0
                while (i < size) {
                    val c = table[i]
                    val value = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectiveLookup.cachedMethod(1596916003)
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = ReflectiveLookup.resolveMethod(41
                                    - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                117 - TextUtils.lastIndexOf("", '0', 0, 0),
                                (31112 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                                -1142533773, false, "g", arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                    i++
                    val step = decoderSeed + 41
                    decoderCounter = step % 128
                    val parity = step % 2
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Requires that `start + length` does not exceed the table size. It also requires
            // `charTable` to be set, since a null table reaches `System.arraycopy` here.
            System.arraycopy(table, start, chars, 0, length)
            // `mask` must hold at least `length` entries. A value of 1 selects one reflective
            // two-int method, and any other value selects the other.
            if (mask != null) {
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    if (mask[holder.index].toInt() == 1) {
                        val position = holder.index
                        val c = chars[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            // The current char code goes first and the previous output char
                            // second, which chains each result to the one before it.
                            args[0] = c.code
                            var method = ReflectiveLookup.cachedMethod(-1572799673)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val first = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 35
                                val second = 531 - TextUtils.indexOf("", '0')
                                val third = View.MeasureSpec.getSize(0).toChar()
                                val base: Byte = 0
                                method = ReflectiveLookup.resolveMethod(first, second, third, 1183427351, false,
                                    methodName(base, (base.toInt() or 8).toByte().toInt(), base.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    } else {
                        val position = holder.index
                        val c = chars[holder.index]
                        val value = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = c.code
                            var method = ReflectiveLookup.cachedMethod(953205604)
                            if (method == null) {
                                val first = TextUtils.indexOf("", "", 0) + 24
                                val second = 344 - TextUtils.lastIndexOf("", '0')
                                val third = (3705 - TextUtils.indexOf("", "")).toChar()
                                val base: Byte = 0
                                method = ReflectiveLookup.resolveMethod(first, second, third, -602303692, false,
                                    methodName(base, (base.toInt() or 9).toByte().toInt(), base.toShort()),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        masked[position] = value
                    }
                    // The stored output char, not the input, feeds the next position. Changing one
                    // character therefore affects every later one.
                    previous = masked[holder.index]
                    // As in `decodeChars`, `holder.index` is advanced only by this reflective
                    // call, which receives the holder twice.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        var method = ReflectiveLookup.cachedMethod(-898039892)
                        if (method == null) {
                            method = ReflectiveLookup.resolveMethod(30
                                    - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                253 - (android.os.Process.myTid() shr 22),
                                (-1 - MotionEvent.axisFromString("")).toChar(), 783396860, false, "k",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = masked
            }
            if (rotation > 0) {
                val step = decoderCounter + 119
                decoderSeed = step % 128
                if (step % 2 == 0) {
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 1, length)
                    System.arraycopy(copy, 1, chars, length shl rotation, rotation)
                    System.arraycopy(copy, rotation, chars, 1, length ushr rotation)
                } else {
                    // Left rotation by `rotation`. For example, with length 4 and rotation 1,
                    // "abcd" becomes "bcda". This requires `rotation` not to exceed `length`.
                    val copy = CharArray(length)
                    System.arraycopy(chars, 0, copy, 0, length)
                    val split = length - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                }
            }
            // Unlike the loops above, this one advances `holder.index` itself, so reversal does
            // not depend on any reflective call.
            if (reverse) {
                val step = decoderSeed + 67
                decoderCounter = step % 128
                val parity = step % 2
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    val loopStep = decoderCounter + 95
                    decoderSeed = loopStep % 128
                    val loopParity = loopStep % 2
                    // Index i takes the char from the opposite end. For example, with length 3,
                    // positions 0, 1 and 2 take chars 2, 1 and 0.
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index++
                }
                chars = reversed
            }
            // Subtracts `params[2]`, which is the same value as `shift`, from every char code. For
            // example, 'd' (100) with shift 3 becomes 'a' (97). Because the subtraction is per
            // character, it gives the same result whether it runs before or after rotation and
            // reversal.
            if (shift > 0) {
                val step = decoderCounter + 95
                decoderSeed = step % 128
                val parity = step % 2
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = (chars[holder.index].code - params[2]).toChar()
                    holder.index++
                }
            }
            // The result goes into `out[0]`; any earlier value in that slot is overwritten.
            out[0] = String(chars)
        }

        // Reflective entry point: args[0] is the graph, args[1] the string argument.
        @JvmStatic
        private fun resultFrom(args: Array<Any?>): Any? {
            // `args[0]` must be the graph and `args[1]` a `String`; either cast throws
            // `ClassCastException` otherwise.
            val graph = args[0] as SignInSdkWithGraph
            val value = args[1] as String
            val mod = 2 % 2
            val step = graphSeed + 13
            graphCounter = step % 128
            if (step % 2 != 0) {
                resultFor(graph, value)
                (null as Any?)!!.hashCode()
                throw NullPointerException()
            }
            // The value returned is whatever `resultFor` yields for this graph and string.
            return resultFor(graph, value)
        }
    }
}
