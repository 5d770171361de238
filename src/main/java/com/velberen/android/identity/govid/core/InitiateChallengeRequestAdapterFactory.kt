/*
 * Supplies a new GovIdInitiateChallengeRequestJsonAdapter, built without arguments, each time the
 * factory is invoked; it takes no graph and keeps no state between calls.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.ssu.GovIdInitiateChallengeRequestJsonAdapter

internal class InitiateChallengeRequestAdapterFactory : (() -> GovIdInitiateChallengeRequestJsonAdapter) {
    override fun invoke(): GovIdInitiateChallengeRequestJsonAdapter {
        return createInitiateChallengeRequestJsonAdapter()
    }

    private fun createInitiateChallengeRequestJsonAdapter(): GovIdInitiateChallengeRequestJsonAdapter {
        return GovIdInitiateChallengeRequestJsonAdapter()
    }
}
