/*
 * Decides whether biometric sign-in can go ahead by mapping the detected BiometricHardware to a
 * HasRegisteredBiometricsResult. Fingerprint-only hardware must first pass the decryption-cipher
 * validator. Face and generic hardware go straight to tryCreatingKeyPair, which runs the supplied
 * cipher builder, tracks a page analytic and sorts the cipher result or any thrown exception into
 * a result. Unavailable hardware is reported and mapped to NoRegisteredBiometrics. Every report
 * message, tag and analytic label is produced at call time by decryptChars or decryptPairs, which
 * read key fields set by initKeys and call helper methods reached by reflection through
 * MediaBrowserCompat.CoroutineDebuggingKt.
 */
package com.velberen.android.identity.signin.biometric.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.buildAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.CipherResult
import com.velberen.android.identity.signin.biometric.HasRegisteredBiometricsResult

import java.lang.reflect.Method
import java.security.InvalidAlgorithmParameterException

import o.ICustomTabsService
import o.ICustomTabsService_Parcel
import o.MediaBrowserCompat

/**
 * As an object this is a single instance, so the fields below are shared by every call of every
 * method here.
 */
internal object KeyPairGenerationChecker {
    /**
     * Masked with fixed bit patterns to derive buildName arguments: 159 and 0x28 gives 8, and 159
     * and 2 gives 2.
     */
    private const val NAME_SEED = 159
    /**
     * XORed into each key field again inside decryptChars, so each field's effective contribution
     * is the field XOR this mask rather than the raw stored value.
     */
    private const val KEY_MASK = -0x1eb204ed18984560L

    /**
     * Per-step byte increments read by buildName, starting at the index that buildName computes
     * from its tableStart argument.
     */
    private val nameTable = byteArrayOf()
    /**
     * Read only by decryptChars, where each value is first combined with KEY_MASK; all three are
     * assigned by initKeys.
     */
    private var xorKeyLong = 0L
    private var xorKeyInt = 0
    private var xorKeyChar = '\u0000'
    /**
     * Read only by decryptPairs: the alphabet is the character grid, and the width seed is turned
     * into the grid's row length.
     */
    private var pairAlphabet: CharArray? = null
    private var pairWidthSeed = '\u0000'

    /**
     * Runs when the object is first used, so the key fields hold their initKeys values before
     * checkKeyPairGeneration can reach either decode method.
     */
    init {
        initKeys()
    }

    /**
     * Chooses the path purely from biometricHardware; the when is an expression with no else
     * branch, so it must list every BiometricHardware case, and adding a new hardware subtype will
     * not compile until it is handled here.
     */
    suspend fun checkKeyPairGeneration(
        encryptionCipherBuilder: suspend () -> CipherResult,
        decryptionCipherValidator: () -> Boolean,
        biometricHardware: BiometricHardware,
        errorReporter: ErrorHandler,
        analyticsHandler: IdentityAnalyticsHandler,
    ): HasRegisteredBiometricsResult =
        when (biometricHardware) {
            // The validator runs first and the builder only when it returns true, so a false
            // result reports and returns NoRegisteredBiometrics without ever invoking
            // encryptionCipherBuilder.
            BiometricHardware.Available.FingerprintOnly ->
                if (decryptionCipherValidator()) {
                    tryCreatingKeyPair(
                        encryptionCipherBuilder = encryptionCipherBuilder,
                        errorReporter = errorReporter,
                        analyticsHandler = analyticsHandler,
                        biometricHardware = biometricHardware,
                    )
                } else {
                    // Both strings are produced at report time; intern() means repeated calls
                    // share one String instance per distinct text.
                    errorReporter.report(
                        message = decryptPairs(
                            52 - ImageFormat.getBitsPerPixel(0),
                            (View.combineMeasuredStates(0, 0) + 106).toByte(),
                            charArrayOf(),
                        ).intern(),
                        tag = decryptChars(
                            -132896032 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                            charArrayOf(),
                            (TextUtils.indexOf("", "", 0) + 35754).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                        ).intern(),
                    )
                    HasRegisteredBiometricsResult.NotRegistered.NoRegisteredBiometrics
                }

            // These two cases skip decryptionCipherValidator entirely and go straight to the
            // builder.
            BiometricHardware.Available.FaceUnlockOnly,
            BiometricHardware.Available.GenericBiometric,
                ->
                tryCreatingKeyPair(
                    encryptionCipherBuilder = encryptionCipherBuilder,
                    errorReporter = errorReporter,
                    analyticsHandler = analyticsHandler,
                    biometricHardware = biometricHardware,
                )

            // also runs the report and then returns the same NoRegisteredBiometrics value; an
            // exception thrown by report would propagate instead of that value.
            BiometricHardware.Unavailable.NoSensors ->
                HasRegisteredBiometricsResult.NotRegistered.NoRegisteredBiometrics.also {
                    errorReporter.report(
                        message = decryptChars(
                            1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                            charArrayOf(),
                            (KeyEvent.normalizeMetaState(0) + 40722).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                        ).intern(),
                        tag = decryptChars(
                            Color.alpha(0) + 2026670496,
                            charArrayOf(),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                        ).intern(),
                    )
                }

            // Same shape as NoSensors, differing only in the arguments passed to decryptChars for
            // the message and tag.
            BiometricHardware.Unavailable.NoStrongSensors ->
                HasRegisteredBiometricsResult.NotRegistered.NoRegisteredBiometrics.also {
                    errorReporter.report(
                        message = decryptChars(
                            signOf(TypedValue.complexToFloat(0)) - 1678453105,
                            charArrayOf(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                        ).intern(),
                        tag = decryptChars(
                            SystemClock.currentThreadTimeMillis().compareTo(-1L) + 2026670495,
                            charArrayOf(),
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                        ).intern(),
                    )
                }
        }

    /**
     * Turns one builder run into a result: Registered on success, GetDecryptCipherFailed carrying
     * any non-success CipherResult, and NoRegisteredBiometrics whenever the builder, the analytic
     * or its construction throws, each failure reported with a tag naming the hardware.
     */
    private suspend fun tryCreatingKeyPair(
        encryptionCipherBuilder: suspend () -> CipherResult,
        errorReporter: ErrorHandler,
        analyticsHandler: IdentityAnalyticsHandler,
        biometricHardware: BiometricHardware,
    ): HasRegisteredBiometricsResult =
        try {
            // Called before the analytic, so the page event is tracked only when the builder
            // returns, whatever CipherResult it returns; a throwing builder skips tracking.
            val cipherResult = encryptionCipherBuilder()
            // buildAnalytic's result is cast to IdentityAnalytic.Page; a different type would
            // raise ClassCastException, which the generic Exception handler below reports as a
            // failure.
            analyticsHandler.track(
                buildAnalytic(
                    arrayOf<Any?>(
                        BiometricAnalytics.AltAuthHardwareCheck.Page.getPage(),
                        decryptChars(
                            Color.green(0) + 1397460647,
                            charArrayOf(),
                            (TextUtils.getOffsetBefore("", 0) + 43806).toChar(),
                            charArrayOf(),
                            charArrayOf(),
                        ).intern(),
                    ),
                    -256074764,
                    256074768,
                    System.currentTimeMillis().toInt(),
                ) as IdentityAnalytic.Page,
            )
            // Only CipherResult.Success counts as registered; every other result is passed on
            // unchanged inside GetDecryptCipherFailed so the caller can see why.
            if (cipherResult is CipherResult.Success) {
                // Cipher successfully created.
                HasRegisteredBiometricsResult.Registered(cipherResult)
            } else {
                HasRegisteredBiometricsResult.NotRegistered.GetDecryptCipherFailed(cipherResult)
            }
        } catch (error: InvalidAlgorithmParameterException) {
            // This handler must stay before the Exception handler, since a broader catch placed
            // first would take these exceptions too; the prefix is decoded fresh on every failure.
            val prefix = decryptPairs(
                64 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                (20 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
                charArrayOf(),
            ).intern()
            // The tag is the decoded prefix, the hardware name and a trailing period, so reports
            // from different hardware types carry distinct tags.
            val tag = "$prefix${BiometricAnalytics.hardwareName(biometricHardware)}."
            errorReporter.report(
                message = decryptPairs(
                    signOf(AudioTrack.getMaxVolume()) + 86,
                    (View.combineMeasuredStates(0, 0) + 54).toByte(),
                    charArrayOf(),
                ).intern(),
                tag = tag,
                e = error,
            )
            // Both failure handlers return the same result and differ only in the decoded message
            // and tag prefix.
            HasRegisteredBiometricsResult.NotRegistered.NoRegisteredBiometrics
        } catch (error: Exception) {
            // Handles every other Exception from the try block, including failures of track or
            // buildAnalytic, not only builder failures.
            val prefix = decryptChars(
                1641018522 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                charArrayOf(),
                (TextUtils.indexOf("", "") + 55680).toChar(),
                charArrayOf(),
                charArrayOf(),
            ).intern()
            val tag = "$prefix${BiometricAnalytics.hardwareName(biometricHardware)}."
            errorReporter.report(
                message = decryptChars(
                    -1 - ImageFormat.getBitsPerPixel(0),
                    charArrayOf(),
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    charArrayOf(),
                    charArrayOf(),
                ).intern(),
                tag = tag,
                e = error,
            )
            HasRegisteredBiometricsResult.NotRegistered.NoRegisteredBiometrics
        }

    // Decodes a string char by char; the helper methods are looked up by id and cached.
    private fun decryptChars(
        offset: Int,
        encoded: CharArray,
        seed: Char,
        state: CharArray,
        keys: CharArray,
    ): String {
        // The parcel carries the loop position and a value read back after helper calls, so the
        // reflected helpers and this loop work on the same state.
        val parcel = ICustomTabsService_Parcel()
        // Copies are modified below so the caller's keys and state arrays stay unchanged across
        // calls.
        val keyCopy = CharArray(keys.size)
        val stateCopy = CharArray(state.size)
        System.arraycopy(keys, 0, keyCopy, 0, keys.size)
        System.arraycopy(state, 0, stateCopy, 0, state.size)
        // The seed is XORed into the first key char, so the same arrays give different output for
        // different seeds.
        keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
        // offset is cut to 16 bits before the add, and the sum wraps on toChar: an offset of 70000
        // contributes 70000 - 65536 = 4464.
        stateCopy[2] = (stateCopy[2].code + offset.toChar().code).toChar()
        // Exactly one output char is produced per encoded char, so the result has the encoded
        // array's length.
        val decoded = CharArray(encoded.size)
        parcel.CoroutineDebuggingKt = 0
        while (parcel.CoroutineDebuggingKt < encoded.size) {
            val first = try {
                // A null from the id lookup means the Method must be obtained through the longer
                // overload, which takes descriptor values, a name and the parameter types; invoke
                // passes null as the receiver, so the helper is static.
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-753666793)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        16 - TextUtils.getTrimmedLength(""),
                        2247 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        (59293 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java),
                    )
                }
                (method as Method).invoke(null, parcel) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps a helper's own exception in InvocationTargetException;
                // rethrowing the cause surfaces the helper's exception, and a throwable with no
                // cause is rethrown unchanged.
                throw e.cause ?: e
            }
            val second = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1634654498)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        15 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 597,
                        (54782 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        2052617870,
                        false,
                        buildName(54, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java),
                    )
                }
                (method as Method).invoke(null, parcel) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The key copy is read cyclically at indices 0 to 3 by position: position 5 reads
            // index 1. The product is plain Int arithmetic and may overflow.
            val keyProduct = keyCopy[parcel.CoroutineDebuggingKt % 4].code * 32718
            val stateChar = stateCopy[first]
            try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(2027879510)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        19 - TextUtils.indexOf("", ""),
                        801 - signOf(TypedValue.complexToFloat(0)),
                        (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar(),
                        -1676170234,
                        false,
                        buildName(53, 0, 0),
                        arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, parcel, keyProduct, stateChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Here the key index comes from the second helper's result rather than the position.
            val secondProduct = keyCopy[second].code * 32718
            val nextStateChar = stateCopy[first]
            val mixed = try {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1971348590)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        44 - android.os.Process.getElapsedCpuTime().compareTo(0L),
                        1259 - ExpandableListView.getPackedPositionGroup(0L),
                        (16855 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toChar(),
                        1857473474,
                        false,
                        buildName(52, 0, 0),
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType),
                    )
                }
                (method as Method).invoke(null, secondProduct, nextStateChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing the mixed char back into the state and the parcel value into the key changes
            // what later positions read, so each char depends on all earlier steps.
            stateCopy[second] = mixed
            keyCopy[second] = parcel.ArtificialStackFrames
            val index = parcel.CoroutineDebuggingKt
            val encodedChar = encoded[parcel.CoroutineDebuggingKt]
            // The new key char is XORed with the encoded char and the three unmasked key fields;
            // the Int field keeps its low 32 bits, the Char field its low 16, and the final toChar
            // keeps only the low 16 bits of the whole value.
            decoded[index] = ((keyCopy[second].code xor encodedChar.code).toLong()
                    xor (xorKeyLong xor KEY_MASK)
                    xor (xorKeyInt.toLong() xor KEY_MASK).toInt().toLong()
                    xor (xorKeyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            // The position lives in the parcel, so it is advanced there for the helpers to see.
            parcel.CoroutineDebuggingKt++
        }
        return String(decoded)
    }

    // Decodes a string pair by pair against a character grid; helper methods are looked up by id and cached.
    private fun decryptPairs(length: Int, shift: Byte, encoded: CharArray): String {
        // Holds the current pair's two chars, their grid rows and columns, and the pair position,
        // shared with the reflected helpers.
        val service = ICustomTabsService()
        // When an alphabet is set, each of its chars is passed through a helper into a new array;
        // pairAlphabet itself is never modified.
        var alphabet = pairAlphabet
        if (alphabet != null) {
            val mapped = CharArray(alphabet.size)
            for (index in alphabet.indices) {
                val ch = alphabet[index]
                mapped[index] = try {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (KeyEvent.getMaxKeyCode() shr 16) + 41,
                            1218 - TextUtils.getOffsetBefore("", 0),
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            1453215924,
                            false,
                            buildName((NAME_SEED and 0x28).toShort(), 0, 0),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                        )
                    }
                    (method as Method).invoke(null, ch.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            alphabet = mapped
        }
        // The width char's code is the grid's row length, used below in every index of the form
        // row times width plus column.
        val widthChar = try {
            var method = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
            if (method == null) {
                method = MediaBrowserCompat.CoroutineDebuggingKt(
                    ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 41,
                    (ViewConfiguration.getEdgeSlop() shr 16) + 1218,
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    1453215924,
                    false,
                    buildName((NAME_SEED and 0x28).toShort(), 0, 0),
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType),
                )
            }
            (method as Method).invoke(null, pairWidthSeed.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // An odd length leaves one trailing char that is only shifted: length 7 processes pairs 0
        // to 5 and sets index 6 to encoded[6] minus shift.
        val result = CharArray(length)
        val pairsEnd: Int
        if (length % 2 != 0) {
            pairsEnd = length - 1
            // shift is a signed Byte, so a negative value adds instead; the Int result wraps to 16
            // bits on toChar.
            result[pairsEnd] = (encoded[pairsEnd].code - shift).toChar()
        } else {
            pairsEnd = length
        }
        // A length of 0 or 1 leaves no pairs, so only the trailing char and the final XOR pass
        // apply.
        if (pairsEnd > 1) {
            service.ICustomTabsCallbackStub = 0
            while (service.ICustomTabsCallbackStub < pairsEnd) {
                service.CoroutineDebuggingKt = encoded[service.ICustomTabsCallbackStub]
                service.ICustomTabsCallback = encoded[service.ICustomTabsCallbackStub + 1]
                // Two equal chars bypass the grid and are each just shifted.
                if (service.CoroutineDebuggingKt == service.ICustomTabsCallback) {
                    result[service.ICustomTabsCallbackStub] = (service.CoroutineDebuggingKt.code - shift).toChar()
                    result[service.ICustomTabsCallbackStub + 1] = (service.ICustomTabsCallback.code - shift).toChar()
                } else {
                    // The helper's result is compared with the second char's column field,
                    // choosing one of three index rules below.
                    val row = try {
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
                        if (method == null) {
                            val nameStart = (NAME_SEED and 2).toByte()
                            val nameLength = (nameStart - 2).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                TextUtils.getTrimmedLength("") + 23,
                                1927 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                                (4345 - (android.os.Process.myTid() shr 22)).toChar(),
                                -1009003530,
                                false,
                                buildName(nameStart.toShort(), nameLength.toInt(), nameLength.toShort()),
                                arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                    Int::class.javaPrimitiveType, Any::class.java,
                                ),
                            )
                        }
                        (method as Method).invoke(
                            null,
                            service, service, widthChar.code, service, service, widthChar.code, service,
                            service, widthChar.code, service, service, widthChar.code, service,
                        ) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // On a match the first index comes from a helper, and the second is that
                    // char's row times width plus its column.
                    if (row == service.ICustomTabsService) {
                        val firstIndex = try {
                            var method = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
                            if (method == null) {
                                method = MediaBrowserCompat.CoroutineDebuggingKt(
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 68,
                                    1149 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (View.resolveSizeAndState(0, 0, 0) + 41096).toChar(),
                                    -423821741,
                                    false,
                                    buildName(0, 0, 0),
                                    arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java,
                                    ),
                                )
                            }
                            (method as Method).invoke(
                                null,
                                service, service, widthChar.code, widthChar.code, service, service,
                                widthChar.code, widthChar.code, service, widthChar.code, service,
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = service.ArtificialStackFrames * widthChar.code + service.ICustomTabsService
                        result[service.ICustomTabsCallbackStub] = alphabet!![firstIndex]
                        result[service.ICustomTabsCallbackStub + 1] = alphabet[secondIndex]
                    } else if (service.a == service.ArtificialStackFrames) {
                        service.ICustomTabsCallbackStubProxy =
                            (service.ICustomTabsCallbackStubProxy + widthChar.code - 1) % widthChar.code
                        service.ICustomTabsService = (service.ICustomTabsService + widthChar.code - 1) % widthChar.code
                        val firstIndex = service.a * widthChar.code + service.ICustomTabsCallbackStubProxy
                        val secondIndex = service.ArtificialStackFrames * widthChar.code + service.ICustomTabsService
                        result[service.ICustomTabsCallbackStub] = alphabet!![firstIndex]
                        result[service.ICustomTabsCallbackStub + 1] = alphabet[secondIndex]
                    } else {
                        val firstIndex = service.a * widthChar.code + service.ICustomTabsService
                        val secondIndex = service.ArtificialStackFrames * widthChar.code +
                                service.ICustomTabsCallbackStubProxy
                        result[service.ICustomTabsCallbackStub] = alphabet!![firstIndex]
                        result[service.ICustomTabsCallbackStub + 1] = alphabet[secondIndex]
                    }
                }
                // Advances by one whole pair; pairsEnd is even, so the loop never reads past
                // encoded[pairsEnd - 1].
                service.ICustomTabsCallbackStub += 2
            }
        }
        // Every char, including an odd trailer and chars that skipped the grid, is XORed with
        // 0x359a after pair decoding, so this pass must stay last.
        var index = 0
        while (index < length) {
            result[index] = (result[index].code xor 0x359a).toChar()
            index++
        }
        return String(result)
    }

    /**
     * Assigns fixed constants to every key field, so calling it again after init restores the same
     * values that the decode methods depend on.
     */
    internal fun initKeys() {
        xorKeyLong = -2211835783358727520L
        xorKeyInt = 1607411869
        xorKeyChar = '\ubaa0'
        pairAlphabet = charArrayOf()
        pairWidthSeed = '\ucfcc'
    }

    // Builds a method name from the byte table, one byte per char.
    private fun buildName(start: Short, length: Int, tableStart: Short): String {
        // tableStart selects where increments start: 0 starts at index 4 and 1 at index 0.
        var tableIndex = 4 - tableStart * 4
        // The name has length * 2 + 1 chars, so a length of 0 yields one char and a length of 2
        // yields five.
        val lastIndex = length * 2
        val table = nameTable
        // The first char code is 121 minus start; each later one is the previous value plus the
        // next table byte.
        var value = 121 - start
        val bytes = ByteArray(lastIndex + 1)
        var index = 0
        while (true) {
            // toByte keeps the low 8 bits, and the masking with 0xff below turns each byte back
            // into a char code from 0 to 255.
            bytes[index] = value.toByte()
            if (index == lastIndex) {
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            index++
            value += table[tableIndex]
            tableIndex++
        }
    }

    // Sign against zero, NaN counted as below zero.
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    /**
     * Same rule for Double, used on convertQuartSecToDecDegrees: 2.5 gives 1, -0.0 gives 0 because
     * -0.0 == 0.0 holds, and NaN gives -1 because both tests fail.
     */
    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1
}
