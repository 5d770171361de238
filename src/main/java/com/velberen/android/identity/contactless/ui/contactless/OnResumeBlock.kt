/*
 * Refreshes the contactless fragment's delegate, then sets up its layout manager in the given
 * scope, updating file-private counters before and after.
 */
package com.velberen.android.identity.contactless.ui.contactless

import kotlinx.coroutines.CoroutineScope

private const val seedValue = 77
private var flipState = 0
private var counter = 1

internal suspend fun ContactlessFragment.refreshOnResume(scope: CoroutineScope) {
    // Opaque counter updates left by the obfuscator
    val i = 2 % 2
    val i1 = flipState + 119
    counter = i1 % 128
    val i2 = i1 % 2
    // With flipState at 0, i1 is 119, which is odd, so the throw is skipped.
    if (i2 == 0) {
        throw NullPointerException()
    }
    delegate.refresh()
    initializeLayoutManager(scope)
    val i3 = flipState + 37
    counter = i3 % 128
    val i4 = i3 % 2
}
