/*
 * Implements IdentitySdk.SessionTransfer over a SessionTransfer obtained from its provider.
 */
package com.velberen.android.identity.internal

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.sessiontransfer.SessionTransfer

internal class SessionTransferSdkWrapper(
    provider: Provider<SessionTransfer>,
) : IdentitySdk.SessionTransfer {

    /**
     * The provider is called once, while the wrapper is being constructed.
     */
    @Suppress("UnusedPrivateProperty")
    private val sessionTransfer: SessionTransfer = provider()
}
