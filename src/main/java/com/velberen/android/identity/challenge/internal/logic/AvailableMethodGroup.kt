/*
 * Groups challenge methods into UI items. Each object wraps a fixed list of ChallengeMethod
 * values, and the companion exposes a lazily built list of the eight method-backed groups in a set
 * order. VirtualAvailableMethodGroup carries no methods and is compared only by its seed text.
 */
package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeUi

internal sealed class AvailableMethodGroup(val methods: List<ChallengeMethod>) : ChallengeUi.Item {
    object Bypass : AvailableMethodGroup(listOf(ChallengeMethod.Bypass))
    object Contactless : AvailableMethodGroup(listOf(ChallengeMethod.Contactless()))
    object GovId : AvailableMethodGroup(listOf(ChallengeMethod.GovernmentId))
    /**
     * One group can map to several methods; this one holds both the stable and unstable email
     * variants.
     */
    object OtpEmail : AvailableMethodGroup(listOf(ChallengeMethod.OtpEmailStable, ChallengeMethod.OtpEmailUnstable))
    object OtpPhone : AvailableMethodGroup(
        listOf(
            ChallengeMethod.OtpSmsStable,
            ChallengeMethod.OtpSmsUnstable,
            ChallengeMethod.OnDemandSmsManual
        )
    )

    object Permit : AvailableMethodGroup(listOf(ChallengeMethod.Permit))

    object SilentMobileAuth : AvailableMethodGroup(listOf(ChallengeMethod.SilentMobileAuth))

    object TrustedSelfie : AvailableMethodGroup(listOf(ChallengeMethod.TrustedSelfie))

    /**
     * Two instances with the same seedText are equal and hash alike, so equals and hashCode stay
     * consistent.
     */
    class VirtualAvailableMethodGroup(val seedText: String) : AvailableMethodGroup(emptyList()) {

        override fun hashCode(): Int {
            return seedText.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is VirtualAvailableMethodGroup) {
                return seedText == other.seedText
            }
            return false
        }

        override fun toString(): String {
            // For seedText "abc" this returns "abc)".
            return StringBuilder("").append(seedText).append(')').toString()
        }
    }

    companion object {
        /**
         * In PUBLICATION mode, concurrent first readers may each run buildGroups, but only one
         * result is stored and returned to every caller.
         */
        val groups by lazy(LazyThreadSafetyMode.PUBLICATION) {
            buildGroups()
        }

        /**
         * VirtualAvailableMethodGroup instances never appear in this list.
         */
        private fun buildGroups(): List<AvailableMethodGroup> = listOf(
            OtpPhone,
            GovId,
            TrustedSelfie,
            Contactless,
            OtpEmail,
            Bypass,
            SilentMobileAuth,
            Permit
        )
    }
}
