/*
 * Renders the two-factor toggle screens inside the theme composable. invoke receives the theme
 * type, the Composer and the caller's change flags. themedContent wraps a
 * SecurityCenterTwoFactorAuthToggleScreensRoot5Content, built from navController and onExit, as a
 * composable lambda for that theme. The companion counters are shared by every instance and are
 * updated modulo 128 on each call.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.navigation.NavHostController
import com.velberen.gravity.compose.theme.GravityThemeKt
import com.velberen.gravity.compose.theme.GravityThemeType
import kotlin.reflect.KFunction

internal class SecurityCenterTwoFactorAuthToggleScreensRoot5(
    private val navController: NavHostController,
    private val onExit: KFunction<Unit>,
) : Function3<GravityThemeType, Composer, Int, Unit> {
    override operator fun invoke(t: GravityThemeType, composer: Composer, i: Int) {
        val i2 = 2 % 2
        val i1 = stepCounter + 119
        branchCounter = i1 % 128
        if (i1 % 2 == 0) {
            themedContent(t, composer, i)
            throw NullPointerException()
        }
        themedContent(t, composer, i)
        stepCounter = (branchCounter + 27) % 128
    }

    private fun themedContent(t: GravityThemeType, composer: Composer, i: Int) {
        val i2 = 2 % 2
        // The flags move the caller's change bits for t up one three-bit slot, keep them with mask
        // 112, and add 384 for the wrapped lambda; for example, i = 6 gives 48 or 384 = 432.
        GravityThemeKt.GravityTheme(
            false,
            t,
            ComposableLambdaKt.ArtificialStackFrames(-1392178601, SecurityCenterTwoFactorAuthToggleScreensRoot5Content(
                navController = navController,
                onExit = onExit
            ), composer) as Function2<Composer?, Int, Unit>,
            composer,
            (i shl 3 and 112) or 384,
            1
        )
        stepCounter = (branchCounter + 43) % 128
    }

    companion object {
        // Branch counters; their parity decides which path invoke takes.
        private var stepCounter: Int = 0

        private var branchCounter: Int = 1

        private var charTable: CharArray = CharArray(0)

        private var seed: Long = -2394409022934105324L
    }
}
