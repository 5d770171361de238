/*
 * Declares a suspending setup call, taking a key, context and completion callback, and a
 * suspending clear call.
 */
package com.velberen.credittracker.shared.isdk

import android.content.Context

interface IdentitySdkGraph {
    suspend fun initialize(
        key: String,
        context: Context,
        onComplete: () -> Unit
    )

    suspend fun clear()
}
