package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda5(
    private val text: String
) : (Any?) -> Any? {

    /**
     * Only text is captured. The builder arrives with each call and must be an
     * AnnotatedString.Builder.
     */
    override fun invoke(builder: Any?): Any? {
        return CancellationConfirmationBottomSheetComposableKt.appendStyledText(text, builder as AnnotatedString.Builder)
    }
}
