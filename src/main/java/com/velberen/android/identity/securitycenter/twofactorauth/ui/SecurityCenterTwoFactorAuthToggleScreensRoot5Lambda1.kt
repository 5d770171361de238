/*
 * Exposes Root5Helper.targetOffset as an untyped function; a non-Int or null argument throws at
 * the cast.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

class SecurityCenterTwoFactorAuthToggleScreensRoot5Lambda1 : (Any?) -> Int? {

    override fun invoke(arg: Any?): Int? {

        return SecurityCenterTwoFactorAuthToggleScreens.Root5Helper
            .targetOffset(arg as Int)
    }

}
