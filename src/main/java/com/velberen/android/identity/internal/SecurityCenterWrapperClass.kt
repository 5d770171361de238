package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.securitycenter.twofactorauth.ui.SecurityCenterTwoFactorAuthUiSdk

/**
 * Wrapper returned from [tempState].
 */
internal class SecurityCenterWrapperClass internal constructor(
    private val sdk: SecurityCenterTwoFactorAuthUiSdk,
) : IdentitySdk.SecurityCenter
