/*
 * Implements IdentitySdk.Testing and holds a SignInSdk passed in directly rather than through a
 * provider.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.signin.SignInSdk

internal class TestingWrapper internal constructor(
    private val signInSdk: SignInSdk,
) : IdentitySdk.Testing
