/*
 * Declares one callback that hands its implementer a CoroutineScope.
 */
package com.velberen.android.identity.signin.impl.persistence

import kotlinx.coroutines.CoroutineScope

internal interface DeleteProfileEventListener {
    fun onDeleteProfile(scope: CoroutineScope)
}
