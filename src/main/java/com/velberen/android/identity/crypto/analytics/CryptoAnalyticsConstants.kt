package com.velberen.android.identity.crypto.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/**
 * The analytics of the key generators and the ECDH server-key import: a page for each success,
 * an error on that page for each failure. Their names are hidden with the SDK's other strings and
 * no piece holds them, so each step stops at its hidden name, as the other hidden names do.
 */
object CryptoAnalyticsConstants {

    /** One tracked step: its page, and an error on it. */
    open class Step internal constructor() {
        /**
         * Every other member of a step ends here, so a step's success, failure, import and error
         * all come to this one analytic.
         */
        fun trackEvent(): IdentityAnalytic =
            hiddenString("crypto analytics names are hidden")

        /**
         * The cause is not passed on; an error gives the same analytic as the step's event.
         */
        fun trackError(cause: Throwable): IdentityAnalytic = trackEvent()

        fun success(): IdentityAnalytic = trackEvent()

        fun failure(cause: Throwable): IdentityAnalytic = trackError(cause)
    }

    object Dpop {
        object KeyGenerate : Step()

        object KeyGenerateWithRsaAlgorithm : Step()

        object KeyGenerateWithAttestation : Step()

        object KeyGenerateWithAesAlgorithm : Step()

        object KeyGenerateWithoutKeyStore : Step() {
            /**
             * Only this step has a separate invalid-algorithm error, and it shares trackError.
             */
            fun trackInvalidAlgorithmError(cause: Throwable): IdentityAnalytic = trackError(cause)
        }
    }

    object Ecdh {
        object ServerKey : Step() {
            fun importSucceeded(): IdentityAnalytic = trackEvent()

            fun importFailed(cause: Throwable): IdentityAnalytic = trackError(cause)
        }
    }
}
