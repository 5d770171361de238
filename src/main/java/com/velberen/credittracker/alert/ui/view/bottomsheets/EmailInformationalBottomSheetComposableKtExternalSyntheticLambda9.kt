package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.runtime.Composer

// Hands the captured callbacks and flags, together with the composer, back to the bottom sheet composable.
class `EmailInformationalBottomSheetComposableKt$$ExternalSyntheticLambda9`(
    private val firstCallback: Function0<Unit>,
    private val secondCallback: Function0<Unit>,
    private val changedFlags: Int,
    private val defaultFlags: Int,
) : Function2<Composer, Int, Any?> {

    /**
     * The Int passed in is ignored; the restart always uses the flags captured at creation, so the
     * re-run sees the original call's changed and default bits.
     */
    override fun invoke(composer: Composer, ignored: Int): Any? {
        return restartEmailInformationalBottomSheet(firstCallback, secondCallback, changedFlags, defaultFlags, composer)
    }
}
