package com.velberen.android.identity.signin.networking.internal.discover

/**
 * Holds a uid that can be read and cleared.
 */
class DiscoverSsoMigrationUidRepo {

    var uid: String? = null
        private set

    fun clearUid() {
        uid = null
    }
}
