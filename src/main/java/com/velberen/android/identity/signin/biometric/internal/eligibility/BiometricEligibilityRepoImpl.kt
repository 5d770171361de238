/*
 * Decides whether biometric sign-in can be offered and classifies the device's biometric hardware,
 * sending an analytics event for each outcome. isEligible asks only the strong-authenticator
 * check, while hardware() first tells devices without usable strong biometrics apart from those
 * with any biometrics, then inspects package-manager features. Both methods call track, which
 * comes from the delegated IdentityAnalyticsHandler, and build event keys with joinPageKeys under
 * the hardware-check page. The companion builds some of those key suffixes at run time from a
 * character table through reflectively resolved helper methods.
 */
package com.velberen.android.identity.signin.biometric.internal.eligibility

import android.content.pm.PackageManager
import androidx.biometric.BiometricManager
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.joinPageKeys
import com.velberen.android.identity.signin.biometric.BiometricEligibilityRepo
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.internal.BiometricAnalytics
import com.velberen.android.identity.signin.biometric.internal.BiometricFeature
import com.velberen.android.identity.signin.biometric.internal.BiometricManagerWrapper
import com.velberen.android.identity.signin.biometric.internal.util.toHardware
import o.MediaBrowserCompat
import o.IntBox
import java.lang.reflect.Method

/**
 * The analytics handler is supplied by delegation, so each track call here goes to the injected
 * delegate.
 */
internal class BiometricEligibilityRepoImpl(
    private val packageManager: PackageManager,
    private val biometricManager: BiometricManagerWrapper,
    private val minSdk: Int,
    private val delegate: IdentityAnalyticsHandler
) : BiometricEligibilityRepo,
    IdentityAnalyticsHandler by delegate {

    override fun isEligible(): Boolean {
        // Only BIOMETRIC_SUCCESS counts as eligible. A device with strong hardware but nothing
        // enrolled returns false here, although hasMinSdkAndFeature treats that case as present
        // hardware.
        if (biometricManager.canAuthenticateStrong() == BiometricManager.BIOMETRIC_SUCCESS) {
            track(
                joinPageKeys(
                    BiometricAnalytics.AltAuthHardwareCheck.Page.getPage(),
                    decodeString(26756.toChar(), 34, 19).intern()
                )
            )
            return true
        }
        track(
            joinPageKeys(
                BiometricAnalytics.AltAuthHardwareCheck.Page.getPage(),
                decodeString(0.toChar(), 33, 53).intern()
            )
        )
        return false
    }

    override fun hardware(): BiometricHardware {
        // This path is taken when the strong check is neither success nor none-enrolled. The
        // any-class check then decides which unavailable reason to report.
        if (!hasMinSdkAndFeature()) {
            if (isHardwareReady()) {
                // Some authenticator passes the broader check but no strong one does, so the
                // device counts as having only weak sensors.
                val hardware = BiometricHardware.Unavailable.NoStrongSensors
                track(
                    joinPageKeys(
                        BiometricAnalytics.AltAuthHardwareCheck.Page.getPage(),
                        BiometricAnalytics.hardwareDescription(hardware)
                    )
                )
                return hardware
            }
            val hardware = BiometricHardware.Unavailable.NoSensors
            track(joinPageKeys(
                BiometricAnalytics.AltAuthHardwareCheck.Page.getPage(),
                BiometricAnalytics.hardwareDescription(hardware)))
            return hardware
        }

        // featuresSupported also emits its own event listing what it found, so this path reports
        // the features rather than the final hardware value.
        val features = featuresSupported()
        // Exactly one matching feature maps straight to its hardware type. Zero or several matches
        // both fall back to GenericBiometric, so an empty list still reports biometrics as
        // available.
        return if (features.size == 1) {
            features.first().toHardware()
        } else {
            BiometricHardware.Available.GenericBiometric
        }
    }

    private fun hasMinSdkAndFeature(): Boolean {
        // BIOMETRIC_ERROR_NONE_ENROLLED is accepted because the hardware exists even when the user
        // has enrolled nothing yet.
        return when(biometricManager.canAuthenticateStrong()) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> true
            else -> {
                false
            }
        }

    }

    private fun isHardwareReady(): Boolean {
        // This uses the same rule as hasMinSdkAndFeature, but applied to any authenticator class
        // instead of only strong ones.
        return when(biometricManager.canAuthenticateAny()) {
            BiometricManager.BIOMETRIC_SUCCESS -> true
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> true
            else -> {
                false
            }
        }
    }

    private fun featuresSupported(): List<BiometricFeature> {
        return BiometricFeature.entries.filter {
            // The configured minSdk must be at least the feature's own minimum. For example, a
            // feature needing 29 is kept for minSdk 30 but dropped for minSdk 28, whatever the
            // device reports.
            minSdk >= it.minSdk
                    && packageManager.hasSystemFeature(it.packageManagerConstant)

        }.toList().also { list ->
            val featuresFound = list.map {
                BiometricAnalytics.hardwareDescription(it.toHardware())
            }
            track(
                joinPageKeys(
                    BiometricAnalytics.AltAuthHardwareCheck.Page.getPage(),
                    decodeString(33329.toChar(), 19, 0).intern() + featuresFound
                )
            )
        }
    }

    private companion object {
        private val nameBytes = byteArrayOf()
        private val encodedChars = charArrayOf()
        private const val DECODE_KEY = 975425207034429161L

        // Decodes `length` characters of the encoded table starting at `offset`
        // through reflectively resolved helper methods.
        private fun decodeString(key: Char, length: Int, offset: Int): String {
            // A mutable box is used because advance moves the index through a reflective call.
            // Each loop ends only once that call raises counter.value to length.
            val counter = IntBox()
            val decoded = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                val encoded = encodedChars[offset + index]
                // The single-argument lookup is tried first. When it returns null, the longer call
                // resolves the method instead.
                val mixed = rethrowingCause {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(660603269)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            30, 771, 38418.toChar(), -1012313643, false,
                            decodeName(-1, 0, 1), arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                }
                // Each slot mixes the transformed character with its position, DECODE_KEY and the
                // caller's key, so identical input characters at different indexes can produce
                // different results.
                decoded[index] = rethrowingCause {
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2045371220)
                    if (method == null) {
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            32, 192, 65160.toChar(), 1658801404, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, mixed, index.toLong(), DECODE_KEY, key.code) as Long
                }
                advance(counter)
            }
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                // Each long is narrowed to its low 16 bits to form a UTF-16 char.
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                advance(counter)
            }
            return String(chars)
        }

        // Moves the counter forward through a reflectively resolved helper.
        private fun advance(counter: IntBox) {
            rethrowingCause {
                var method = MediaBrowserCompat.CoroutineDebuggingKt(-1967682321)
                if (method == null) {
                    method = MediaBrowserCompat.CoroutineDebuggingKt(
                        17, 2183, 32849.toChar(), 1853807807, false,
                        decodeName(-1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, counter, counter)
            }
        }

        // Builds a helper method name from the byte table.
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // When second is 0, both count and last are 0, so out holds one byte equal to third *
            // 52 + 65. The method returns before any read from nameBytes.
            val count = second * 4
            var sourceIndex = first + 4
            var value = third * 52 + 65
            val source = nameBytes
            val out = ByteArray(1 - count)
            val last = 0 - count
            var outIndex = 0
            while (true) {
                out[outIndex] = value.toByte()
                sourceIndex++
                if (outIndex == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the byte values pass into
                    // the name unchanged.
                    return String(out, Charsets.ISO_8859_1)
                }
                outIndex++
                value += source[sourceIndex]
            }
        }

        // Rethrows the underlying cause of a failed reflective call when there is one.
        private inline fun <T> rethrowingCause(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // Reflective invoke wraps failures, for example in InvocationTargetException, so
                // the cause is rethrown to surface the original error. When there is no cause, the
                // caught throwable itself is rethrown.
                throw e.cause ?: e
            }
    }

}
