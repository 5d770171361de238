/*
 * Declares an empty public interface for the two-factor UI SDK; it has no members.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

interface SecurityCenterTwoFactorAuthUiSdk {

}
