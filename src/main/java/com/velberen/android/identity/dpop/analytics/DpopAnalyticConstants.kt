package com.velberen.android.identity.dpop.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.errorFromPage

/**
 * The analytics the DPoP key generation, proof header and signing steps track: a page for each
 * step's success, an error on that page for its failure.
 */
object DpopAnalyticConstants {

    private fun failure(page: IdentityAnalytic.Page, cause: Throwable): IdentityAnalytic.Error =
        errorFromPage(page, cause.javaClass.simpleName, cause.message, cause)

    object Dpop {
        private val root = IdentityAnalytic.Page("dpop")

        object KeyGenerate {
            private val page get() = IdentityAnalytic.Page("${root.getPage()}:key generate")

            fun trackEvent(): IdentityAnalytic = page

            fun trackError(cause: Throwable): IdentityAnalytic = failure(page, cause)
        }

        object HeaderGenerate {
            private fun page(algorithm: String) = IdentityAnalytic.Page("${root.getPage()}:header generate:$algorithm")

            val ecSuccess: IdentityAnalytic get() = page("ec")

            val rsaSuccess: IdentityAnalytic get() = page("rsa")

            fun ecFailure(cause: Throwable): IdentityAnalytic = failure(page("ec"), cause)

            fun rsaFailure(cause: Throwable): IdentityAnalytic = failure(page("rsa"), cause)
        }

        object Sign {
            val rootPage: IdentityAnalytic.Page get() = IdentityAnalytic.Page("${root.getPage()}:sign:rsa")

            val ecRootPage: IdentityAnalytic.Page get() = IdentityAnalytic.Page("${root.getPage()}:sign:ec")

            fun failurePage(cause: Throwable): IdentityAnalytic = failure(rootPage, cause)

            fun ecFailurePage(cause: Throwable): IdentityAnalytic = failure(ecRootPage, cause)
        }
    }
}
