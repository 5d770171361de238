package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda4(
    private val text: String
) : (Any?) -> Any? {

    /**
     * The builder must be an AnnotatedString.Builder, or the cast throws.
     */
    override fun invoke(builder: Any?): Any? {
        return CancellationConfirmationBottomSheetComposableKt.appendText(text, builder as AnnotatedString.Builder)
    }
}
