package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda2`(
    private val text: String
) : (Any?) -> Any? {

    /**
     * The array holds text then builder. A non-Builder argument throws at the cast.
     */
    override fun invoke(builder: Any?): Any? {
        // Arguments are packed into an array and routed through the indirect dispatcher
        return invokeIndirect(
            arrayOf<Any?>(text, builder as AnnotatedString.Builder),
            253505667,
            -253505663,
            System.currentTimeMillis().toInt()
        ) as Unit
    }
}
