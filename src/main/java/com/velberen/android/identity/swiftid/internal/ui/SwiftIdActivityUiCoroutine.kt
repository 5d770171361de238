/*
 * Passes the held Ui to SwiftIdActivity.Ui.onDonePressed from a suspend function run inside a
 * coroutine scope.
 */
package com.velberen.android.identity.swiftid.internal.ui

import com.velberen.android.identity.swiftid.internal.ui.navigation.ButtonPress
import kotlinx.coroutines.CoroutineScope

internal class SwiftIdActivityUiCoroutine(private val ui: SwiftIdActivity.Ui) {

    /**
     * Callers need a coroutine and a CoroutineScope receiver in scope.
     */
    suspend fun CoroutineScope.suspendMethod() {
        SwiftIdActivity.Ui.onDonePressed(ui)
        // The value is read but not used
        ButtonPress.Done
    }
}
