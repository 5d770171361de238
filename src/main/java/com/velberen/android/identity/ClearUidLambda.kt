/*
 * Exposes the repo as a no-argument nullable-String function; each call forwards to
 * IdentitySdkBuilder.clearUid, nothing cached.
 */
package com.velberen.android.identity

import com.velberen.android.identity.signin.networking.internal.discover.DiscoverSsoMigrationUidRepo

class ClearUidLambda(private val repo: DiscoverSsoMigrationUidRepo) : () -> String? {
    override fun invoke(): String? = IdentitySdkBuilder.clearUid(repo)
}
