/*
 * Wraps one captured string as a builder callback that appends it unchanged, with no styling, to
 * whichever AnnotatedString.Builder is passed in.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

class CancellationConfirmationBottomSheetComposableKtExternalSyntheticLambda4(
    private val text: String
) : (AnnotatedString.Builder) -> Unit {

    /**
     * Appends the captured text to the builder.
     */
    override fun invoke(builder: AnnotatedString.Builder) {
        builder.append(text)
    }
}
