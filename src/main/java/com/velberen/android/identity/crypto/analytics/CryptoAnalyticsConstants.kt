package com.velberen.android.identity.crypto.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.errorFromPage

/**
 * The analytics of the key generators and the ECDH server-key import: a page for each success,
 * an error on that page for each failure.
 */
object CryptoAnalyticsConstants {

    /** One tracked step: its page, and an error on it. */
    open class Step internal constructor(private val name: String) {
        private val page: IdentityAnalytic.Page get() = IdentityAnalytic.Page(name)

        fun trackEvent(): IdentityAnalytic = page

        fun trackError(cause: Throwable): IdentityAnalytic =
            errorFromPage(page, cause.javaClass.simpleName, cause.message, cause)

        fun success(): IdentityAnalytic = trackEvent()

        fun failure(cause: Throwable): IdentityAnalytic = trackError(cause)
    }

    object Dpop {
        object KeyGenerate : Step("crypto:key generate:ec")

        object KeyGenerateWithRsaAlgorithm : Step("crypto:key generate:rsa")

        object KeyGenerateWithAttestation : Step("crypto:key generate:ec with attestation")

        object KeyGenerateWithAesAlgorithm : Step("crypto:key generate:aes")

        object KeyGenerateWithoutKeyStore : Step("crypto:key generate:ec without key store") {
            fun trackInvalidAlgorithmError(cause: Throwable): IdentityAnalytic = trackError(cause)
        }
    }

    object Ecdh {
        object ServerKey : Step("crypto:ecdh:server key") {
            fun importSucceeded(): IdentityAnalytic = trackEvent()

            fun importFailed(cause: Throwable): IdentityAnalytic = trackError(cause)
        }
    }
}
