package com.velberen.android.identity.signin.internal.profile

import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.signin.LogoutReason
import com.velberen.android.identity.signin.impl.internal.fixup.FixUpUseCase
import com.velberen.android.identity.signin.networking.internal.discover.DiscoverSsoMigrationUidRepo

/**
 * Signs the user out of the sign-in SDK for a reason: the logout page for that reason is tracked,
 * pending fix-ups and the SSO migration id are dropped, and the session goes back to
 * unauthenticated for the active profile. (The server's logout call joins with the sign-in
 * networking graph.)
 */
internal class LogoutUseCase(
    private val authenticatedSessionRepo: AuthenticatedSessionRepo,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val fixUpUseCase: FixUpUseCase,
    private val discoverSsoMigrationUidRepo: DiscoverSsoMigrationUidRepo,
) {
    /**
     * The logout page is tracked first. Fix-ups and the migration id are dropped before the
     * session is cleared.
     */
    suspend operator fun invoke(reason: LogoutReason) {
        analyticsHandler.track(LogoutAnalytics.buildPage(reason))
        fixUpUseCase.clear()
        discoverSsoMigrationUidRepo.clearUid()
        // Also sends the cancel event, and keeps the active profile on the unauthenticated state.
        authenticatedSessionRepo.clearSession()
    }
}
