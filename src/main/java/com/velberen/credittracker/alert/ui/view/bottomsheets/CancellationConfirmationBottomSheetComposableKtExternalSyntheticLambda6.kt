/*
 * Builder callback that appends its one captured string, with no styling, to the
 * AnnotatedString.Builder it receives.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda6(
    private val text: String
) : (AnnotatedString.Builder) -> Unit {

    override fun invoke(builder: AnnotatedString.Builder) {
        builder.append(text)
    }
}
