package com.velberen.android.common.certrotation

import android.os.Parcelable

/**
 * A [TrustedRepository] that can tell whether its trust store is pinned.
 */
interface TrustedDataRepository : TrustedRepository, Parcelable {
    /**
     * @return `true` if this trust store is "pinned", otherwise `false`
     */
    fun isPinned(): Boolean
}
