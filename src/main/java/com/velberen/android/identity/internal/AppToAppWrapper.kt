/*
 * Combines session-transfer and sign-in wrappers behind IdentitySdk.AppToApp, adding no members
 * itself.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk

internal class AppToAppWrapper(
    private val sessionTransfer: SessionTransferSdkWrapper,
    private val signIn: SignInWrapper,
) : IdentitySdk.AppToApp
