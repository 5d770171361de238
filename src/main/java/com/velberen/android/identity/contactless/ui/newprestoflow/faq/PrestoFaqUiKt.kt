/*
 * Maps view-model side effects onto PrestoFaqUi calls, where Close closes the screen.
 */
@file:JvmName("PrestoFaqUiKt")

package com.velberen.android.identity.contactless.ui.newprestoflow.faq

internal fun PrestoFaqUi.onSideEffect(sideEffect: PrestoFaqViewModel.SideEffect) {
    // ScrollTo is matched but triggers nothing here.
    when (sideEffect) {
        is PrestoFaqViewModel.SideEffect.Close -> close()
        is PrestoFaqViewModel.SideEffect.ScrollTo -> {}
    }
}
