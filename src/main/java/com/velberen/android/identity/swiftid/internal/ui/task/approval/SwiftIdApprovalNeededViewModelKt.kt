/*
 * Asks for a sign-out over a locked account by emitting a single, data-free navigation event
 * through the given repository.
 */
package com.velberen.android.identity.swiftid.internal.ui.task.approval

import com.velberen.android.identity.swiftid.internal.ui.navigation.NavigationEventsRepo

suspend fun signOutDueToLockedAccount(navigationEventsRepo: NavigationEventsRepo) {
    navigationEventsRepo.emit(NavigationEventsRepo.NavigationEvent.SignOutDueToLockedAccount)
}
