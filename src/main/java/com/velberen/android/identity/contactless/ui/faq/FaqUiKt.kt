/*
 * Turns each FAQ view model side effect into a call on the receiving FaqUi.
 */
@file:JvmName("FaqUiKt")

package com.velberen.android.identity.contactless.ui.faq

fun FaqUi.handleSideEffect(sideEffect: FaqViewModel.SideEffect, ui: FaqUi) {

    when (sideEffect) {
        is FaqViewModel.SideEffect.Close -> close()
    }

}
