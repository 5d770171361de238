/*
 * Routes the success view model's output to a UI whose only action is exiting the screen;
 * rendering a state does nothing.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.prestosuccess

interface PrestoSuccessUi {

    fun exitScreen()
}

fun PrestoSuccessUi.render(state: PrestoSuccessViewModel.State) {

}

fun PrestoSuccessUi.handleSideEffect(sideEffect: PrestoSuccessViewModel.SideEffect) = when(sideEffect) {
    PrestoSuccessViewModel.SideEffect.ExitAndReturnSuccess -> exitScreen()
}
