package com.velberen.android.identity.dpop.analytics

import com.velberen.android.identity.internal.hiddenString
import com.velberen.android.identity.analytics.internal.IdentityAnalytic

/**
 * The analytics the DPoP key generation, proof header and signing steps track: a page for each
 * step's success, an error on that page for its failure. Their names are hidden with the SDK's
 * other strings and no piece holds them, so each member stops at [hiddenName], as the other hidden
 * names of the program do.
 */
object DpopAnalyticConstants {

    /**
     * Each member ends in hiddenName, which returns Nothing, so no call here returns normally.
     */
    object Dpop {
        object KeyGenerate {
            fun trackEvent(): IdentityAnalytic = hiddenName("Dpop.KeyGenerate.trackEvent")

            /**
             * The cause is not passed on; only the member's name goes into the message.
             */
            fun trackError(cause: Throwable): IdentityAnalytic = hiddenName("Dpop.KeyGenerate.trackError")
        }

        object HeaderGenerate {
            /**
             * These are getters rather than stored vals, so the hidden name is reached on each
             * read. A stored val would be reached when the object loads, which would stop every
             * member.
             */
            val ecSuccess: IdentityAnalytic get() = hiddenName("Dpop.HeaderGenerate.ecSuccess")

            val rsaSuccess: IdentityAnalytic get() = hiddenName("Dpop.HeaderGenerate.rsaSuccess")

            fun ecFailure(cause: Throwable): IdentityAnalytic = hiddenName("Dpop.HeaderGenerate.ecFailure")

            fun rsaFailure(cause: Throwable): IdentityAnalytic = hiddenName("Dpop.HeaderGenerate.rsaFailure")
        }

        object Sign {
            /**
             * Sign's pages are typed IdentityAnalytic.Page, unlike the members of the other
             * objects.
             */
            val rootPage: IdentityAnalytic.Page get() = hiddenName("Dpop.Sign.rootPage")

            val ecRootPage: IdentityAnalytic.Page get() = hiddenName("Dpop.Sign.ecRootPage")

            fun failurePage(cause: Throwable): IdentityAnalytic = hiddenName("Dpop.Sign.failurePage")

            fun ecFailurePage(cause: Throwable): IdentityAnalytic = hiddenName("Dpop.Sign.ecFailurePage")
        }
    }
}

// Stand-in for a name the SDK hides and that no piece decodes (its table and decoder are not in the
// source): like the other hidden names it decodes nothing, and the caller stops here.
private fun hiddenName(member: String): Nothing =
    hiddenString("DpopAnalyticConstants.$member: the name is hidden")
