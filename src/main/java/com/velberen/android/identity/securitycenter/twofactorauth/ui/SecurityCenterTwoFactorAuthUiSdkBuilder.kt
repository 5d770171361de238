/*
 * Collects the two-factor toggle's dependencies through chainable setters, and build() installs
 * them in a static slot on SecurityCenterTwoFactorAuthToggleActivity before returning an SDK
 * object with no members. Scope, analytics handler and theme repo are read when build() runs, and
 * a missing theme repo throws there. The networking remote is made lazily on the first toggle, so
 * its four required inputs are checked only then and can still be set after build() but before
 * that toggle. The companion turns stored int data into the error-message text by running rounds
 * whose steps are static methods looked up by reflection.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.analytics.internal.NoOpIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.internal.ChallengeSdk
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.events.extensions.createNoOpKeyPairEventHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.sdk.onetag.OneTagAnalytics
import com.velberen.android.identity.securitycenter.networking.impl.SecurityCenterNetworkingRemoteImpl
import com.velberen.android.identity.securitycenter.twofactorauth.ui.analytics.SecurityCenterOneTagAnalyticsHandler
import com.velberen.android.identity.securitycenter.twofactorauth.ui.analytics.SecurityCenterOneTagAnalyticsHandlerImpl
import com.velberen.nucleus.net.NetworkStack
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import obfuscation.FeistelState
import obfuscation.MethodCache

/**
 * dispatchers is read only when no scope was set, to make a fallback scope on its io dispatcher.
 */
class SecurityCenterTwoFactorAuthUiSdkBuilder(
    private val dispatchers: IdentityDispatchers = defaultDispatchers()
) {
    /**
     * Logger, key-pair handler and analytics handler start as no-op objects, so they are optional;
     * the nullable fields below are resolved or rejected at build() or at the first toggle.
     */
    private var logger: IdentityLogger = NoOpIdentityLogger()
    private var keyPairEventHandler: KeyPairEventHandler = createNoOpKeyPairEventHandler()
    private var errorHandler: ErrorHandler? = null
    private var networkStack: NetworkStack? = null
    private var baseUrl: String? = null
    private var dpopSdk: DpopSdk? = null
    private var gravityThemeRepo: GravityThemeRepo? = null
    private var analyticsHandler: IdentityAnalyticsHandler = NoOpIdentityAnalyticsHandler()
    private var oneTagAnalyticsHandler: SecurityCenterOneTagAnalyticsHandler? = null

    private var scope: CoroutineScope? = null

    private var challengeSdk: ChallengeSdk? = null

    /**
     * Each setter overwrites the field and returns this for chaining, so the last call for a field
     * wins.
     */
    fun setLogger(logger: IdentityLogger):SecurityCenterTwoFactorAuthUiSdkBuilder{
        this.logger = logger
        return this
    }

    fun setKeyPairEventHandler(keyPairEventHandler: KeyPairEventHandler) : SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.keyPairEventHandler = keyPairEventHandler
        return this
    }

    fun setErrorHandler(errorHandler: ErrorHandler): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.errorHandler = errorHandler
        return this
    }

    fun setChallengeSdk(challengeSdk: ChallengeSdk): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.challengeSdk = challengeSdk
        return this
    }

    fun setNetworkStack(networkStack: NetworkStack): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.networkStack = networkStack
        return this
    }

    fun setGravityThemeRepo(gravityThemeRepo: GravityThemeRepo): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.gravityThemeRepo = gravityThemeRepo
        return this
    }

    fun setDpopSdk(dpopSdk : DpopSdk): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.dpopSdk = dpopSdk
        return this
    }

    fun setAnalyticsHandler(analyticsHandler: IdentityAnalyticsHandler): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.analyticsHandler = analyticsHandler
        return this
    }

    fun setBaseUrl(baseUrl: String): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.baseUrl = baseUrl
        return this
    }

    fun setScope(scope: CoroutineScope): SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.scope = scope
        return this
    }

    /**
     * Wraps the given scope and suspend provider in a new handler, replacing any handler set
     * before.
     */
    fun setOneTagAnalytics(scope: CoroutineScope, getOneTagAnalytics: suspend () ->  OneTagAnalytics?) : SecurityCenterTwoFactorAuthUiSdkBuilder {
        this.oneTagAnalyticsHandler = SecurityCenterOneTagAnalyticsHandlerImpl(scope, getOneTagAnalytics)
        return this
    }

    fun build(): SecurityCenterTwoFactorAuthUiSdk {
        // The toggle screens' activity takes what they need from here: the toggle goes through
        // the networking remote, made on the first toggle.
        SecurityCenterTwoFactorAuthToggleActivity.dependencies = SecurityCenterTwoFactorAuthToggleActivity.Dependencies(
            scope ?: CoroutineScope(dispatchers.io),
            { enabled -> networkingRemote.value.toggle(enabled) },
            analyticsHandler,
            gravityThemeRepo ?: missing(decode(16, intArrayOf())),
        )
        // Calling build() again replaces the activity's dependencies with the builder's current
        // settings.
        return object : SecurityCenterTwoFactorAuthUiSdk {}
    }
    /**
     * One remote is shared by every toggle. Its fields are read on first use only, so later setter
     * calls do not reach it. If creation throws, the next access runs it again.
     */
    private val networkingRemote = lazy { networking() }

    /**
     * The checks run in this order, so the first unset input names the exception.
     */
    private fun networking(): SecurityCenterNetworkingRemoteImpl {
        val dpopSdk = this.dpopSdk ?: missing(decode(7, intArrayOf()))
        val networkStack = this.networkStack ?: missing(decode(12, intArrayOf()))
        val baseUrl = this.baseUrl ?: missing(decode(7, intArrayOf()))
        val errorHandler = this.errorHandler ?: missing(decode(12, intArrayOf()))

        return SecurityCenterNetworkingRemoteImpl(
            dpopSdk,
            networkStack,
            baseUrl,
            errorHandler,
            keyPairEventHandler
        )
    }

    /**
     * Returning Nothing lets each call sit on the right of an elvis operator; the message is the
     * decoded name followed by a decoded suffix.
     */
    private fun missing(name: String): Nothing {
        throw IllegalStateException(name + decode(17, intArrayOf()))
    }

    private companion object {
        private val KEY = intArrayOf()
        private val NAME_DATA = byteArrayOf()
        private const val NAME_SEED = 199

        // Decodes an encrypted string stored as pairs of packed ints.
        private fun decode(length: Int, data: IntArray): String {
            // The state carries the two 32-bit halves and the read position; index counts ints,
            // not chars.
            val state = FeistelState()
            val block = CharArray(4)
            // Each input int yields two chars, so out holds two chars per int; the final length
            // cut drops trailing padding.
            val out = CharArray(data.size * 2)
            val keySize = transformKey(KEY).size
            val key = IntArray(keySize)
            System.arraycopy(transformKey(KEY), 0, key, 0, keySize)
            state.index = 0
            // Each pass consumes two ints; the loop ends only because the hidden call at its end
            // moves state.index forward.
            while (state.index < data.size) {
                // Each int is split into high and low 16-bit chars and joined back into a half.
                // For example, 0x00410042 gives chars 0x41 and 0x42 and a left half of 0x00410042.
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                FeistelState.reverseKey(key)
                // Sixteen rounds use key[0] to key[15]: left is mixed with the round key and
                // passed through the round function. A hidden call then combines the states with
                // the result, and the halves shift so the new right is that result.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = FeistelState.round(state.left)
                    val result = callHidden(
                        -359089511, 29, 1754, 0.toChar(), 240249545,
                        methodName(NAME_SEED and 1, (NAME_SEED and 1) - 1, (NAME_SEED and 1) - 1),
                        arrayOf(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java),
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = result
                }
                // The swap undoes the exchange from the last round, and key[16] and key[17] then
                // mask the two halves, so the key needs at least 18 entries.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // ushr keeps the high chars free of sign bits. The four chars land at out[index*2]
                // onward, because each int position maps to two chars.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                FeistelState.reverseKey(key)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Moves the state on to the next block.
                callHidden(
                    -2047896294, 24, 914, 51742.toChar(), 1629930826,
                    methodName(0, 0, 0),
                    arrayOf(Any::class.java, Any::class.java),
                    state, state
                )
            }
            // length must not exceed out.size, or the String constructor throws.
            return String(out, 0, length)
        }

        /**
         * Maps each key entry through a hidden int-to-int method, keeping size and order.
         */
        private fun transformKey(key: IntArray): IntArray {
            val result = IntArray(key.size)
            for (i in key.indices) {
                result[i] = callHidden(
                    -1091570964, 15, 597, 54782.toChar(), 1512481468,
                    methodName(NAME_SEED and 0x1e, 0, 0),
                    arrayOf(Integer.TYPE),
                    key[i]
                ) as Int
            }
            return result
        }

        // Looks up (or loads) a cached hidden method and calls it, rethrowing the original failure.
        private fun callHidden(
            id: Int,
            first: Int,
            second: Int,
            tag: Char,
            loaderId: Int,
            name: String,
            parameterTypes: Array<Class<*>>,
            vararg args: Any?
        ): Any? {
            // A method cached under id is reused; otherwise the remaining arguments load it. It is
            // invoked as static, with a null receiver.
            try {
                val method = MethodCache.cached(id)
                    ?: MethodCache.load(first, second, tag, loaderId, false, name, parameterTypes)
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Reflection wraps a thrown exception in InvocationTargetException, so the cause
                // is rethrown to surface the method's own exception.
                throw e.cause ?: e
            }
        }

        /**
         * The first char code is 116 - seed, and each later one adds the next NAME_DATA byte, read
         * from offset*3+4, to a running total. When half is 0, NAME_DATA is not read and the name
         * is one char. For example, NAME_SEED and 1 is 1, giving code 115, and NAME_SEED and 0x1e
         * is 6, giving code 110.
         */
        private fun methodName(seed: Int, half: Int, offset: Int): String {
            var value = 116 - seed
            var index = offset * 3 + 4
            val last = half * 2
            val bytes = ByteArray(last + 1)
            bytes[0] = value.toByte()
            for (i in 1..last) {
                value += NAME_DATA[index++]
                bytes[i] = value.toByte()
            }
            // toByte keeps the low 8 bits, and masking with 0xff maps each byte back to 0 to 255
            // before it becomes a char.
            return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
        }
    }
}
