/*
 * Packs a captured action, two flags, a changed value and the Composer into an array, then hands
 * it to dispatch with two fixed keys.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda7(
    private val action: () -> Any?,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    /**
     * The second argument is ignored; changed goes both in the array and as the last argument, and
     * dispatch must return Unit or the cast throws.
     */
    override fun invoke(composer: Any?, changedFlags: Any?): Any? {
        // Routed through the file's shared dispatcher, selected by the two keys
        return CancellationConfirmationBottomSheetComposableKt.dispatch(
            arrayOf<Any?>(action, firstFlag, secondFlag, changed, composer as Composer),
            994052812, -994052810, changed
        ) as Unit
    }
}
