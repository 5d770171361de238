package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.text.AnnotatedString

// Captures the callback, scope and sheet state for the sheet's lambda body.
public class `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1$$ExternalSyntheticLambda2`(
    private val callback: Function0<Unit>,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
) : Function0<Unit> {

    /**
     * Forwards to closeSheet$lambda$4 with the captured values; the callback, scope and sheet
     * state stay fixed for this object's lifetime, since all are vals.
     */
    override fun invoke() {
        return `CancellationConfirmationBottomSheetComposableKt$CancellationConfirmationBottomSheetComposable$6$1`.`closeSheet$lambda$4`(
            callback,
            scope,
            sheetState
        )
    }
}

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
