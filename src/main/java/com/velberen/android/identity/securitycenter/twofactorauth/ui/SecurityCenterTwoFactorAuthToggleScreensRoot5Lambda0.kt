/*
 * Exposes Root5Helper.initialOffset as an untyped function; a non-Int or null argument throws at
 * the cast.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

class SecurityCenterTwoFactorAuthToggleScreensRoot5Lambda0 : (Any?) -> Int {

    override fun invoke(arg: Any?): Int {

        return SecurityCenterTwoFactorAuthToggleScreens.Root5Helper
            .initialOffset(arg as Int)
    }

}
