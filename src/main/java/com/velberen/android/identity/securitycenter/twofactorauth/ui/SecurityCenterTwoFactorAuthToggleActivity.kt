package com.velberen.android.identity.securitycenter.twofactorauth.ui

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.securitycenter.networking.api.toggle.SecurityCenterToggleResult
import kotlinx.coroutines.CoroutineScope

/**
 * Hosts the two-factor toggle screens. The security centre SDK's builder hands it what they need
 * ([dependencies]); the starting intent says whether two-factor sign-in is on now.
 */
class SecurityCenterTwoFactorAuthToggleActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalStateException when nothing has set dependencies yet, so the screens never
        // open without them.
        val dependencies = checkNotNull(dependencies) { "the security centre SDK has not been built" }
        // A missing extra counts as two-factor sign-in being off.
        val viewModel = SecurityCenterTwoFactorAuthUiViewModel(
            dependencies.scope,
            dependencies.toggle,
            dependencies.analyticsHandler,
            intent.getBooleanExtra(EXTRA_TWO_FACTOR_ENABLED, false),
            // The screens are this activity's whole content, not part of a host's navigation graph.
            inNavGraph = false,
        )
        setContent {
            SecurityCenterTwoFactorAuthToggleContent(this, viewModel, dependencies.gravityThemeRepo).Show()
        }
    }

    internal class Dependencies(
        val scope: CoroutineScope,
        val toggle: suspend (enabled: Boolean) -> SecurityCenterToggleResult,
        val analyticsHandler: IdentityAnalyticsHandler,
        val gravityThemeRepo: GravityThemeRepo,
    )

    companion object {
        /** Whether two-factor sign-in is on when the screens open. */
        const val EXTRA_TWO_FACTOR_ENABLED = "two_factor_enabled"

        @Volatile
        internal var dependencies: Dependencies? = null
    }
}
