/*
 * Turns landing URLs into login fix-ups, or null when none has a code. Entries without a code are
 * dropped, one primary entry is kept at the front, and each remaining entry becomes a LoginFixUp.
 */
package com.velberen.android.identity.signin.networking.internal.login

import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.flexiblefixup.hasCode
import com.velberen.android.identity.flexiblefixup.isPreferredPrimary
import com.velberen.android.identity.flexiblefixup.isPrimary
import com.velberen.android.identity.signin.networking.internal.LoginFixUp

internal class LoginFixUpResponseMapper {

    fun mapLandingUrls(landingUrls: List<LandingUrl>): List<LoginFixUp>? {
        // Returns null, not an empty list, for an empty input or one with no coded entry.
        return if (hasMatching(landingUrls)) {
            // Example: coded entries [A plain, B primary, C preferred primary] give [C, A].
            return collectMatching(filterMatching(landingUrls)).map {
                it.toFixUp()
            }
        } else {
            null
        }
    }

    // Keeps only one primary entry, placed first; the rest are the non-primary entries.
    private fun collectMatching(landingUrls: List<LandingUrl>): List<LandingUrl> =
        firstMatching(landingUrls)
            ?.let { listOf(it) + landingUrls.filterNot { item -> FixUpType.isPrimary(item.type) } }
            ?: landingUrls.filterNot { item -> FixUpType.isPrimary(item.type) }

    private fun filterMatching(landingUrls: List<LandingUrl>): List<LandingUrl> =
        landingUrls.filter { FixUpType.hasCode(it.type) }

    /**
     * A preferred primary wins even when a plain primary comes earlier in the list.
     */
    private fun firstMatching(landingUrls: List<LandingUrl>): LandingUrl? =
        landingUrls.firstOrNull { FixUpType.isPreferredPrimary(it.type) }
            ?: landingUrls.firstOrNull { FixUpType.isPrimary(it.type) }

    private fun hasMatching(landingUrls: List<LandingUrl>) =
        landingUrls.any { FixUpType.hasCode(it.type) }

    /**
     * The fix-up is enabled when isSessionCleared() returns null.
     */
    private fun LandingUrl.toFixUp(): LoginFixUp =
        LoginFixUp(
            name = this.type,
            value = this.method,
            enabled = isSessionCleared() ?: true
        )
}
