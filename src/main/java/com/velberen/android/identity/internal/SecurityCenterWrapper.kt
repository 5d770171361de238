package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.securitycenter.twofactorauth.ui.SecurityCenterTwoFactorAuthUiSdk

/**
 * Wraps a [SecurityCenterTwoFactorAuthUiSdk] as [IdentitySdk.SecurityCenter].
 */
public fun tempState(sdk: SecurityCenterTwoFactorAuthUiSdk): IdentitySdk.SecurityCenter =
    SecurityCenterWrapperClass(sdk)
