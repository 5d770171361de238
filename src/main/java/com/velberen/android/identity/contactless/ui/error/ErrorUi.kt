package com.velberen.android.identity.contactless.ui.error

/**
 * The card-tap error screen's view side (written from ErrorFragment's Ui): one view per error type
 * and the host callbacks that the view model's side effects ask for.
 */
interface ErrorUi {
    fun showError()
    fun showAlternateTitleError()
    fun showAlternateIllustrationError()
    fun showErrorWithDefaultDescription()
    fun showSecondaryActionError()
    fun notifyCloseClick()
    fun requestEnableNfc()
    fun notifySecondaryClick()
    fun notifyPrimaryClick()
}

/** Shows the view of the state's error type; nothing before the screen is initialized. */
fun ErrorViewModel.State.renderOn(ui: ErrorUi) {
    // errorType is null until Initialize arrives.
    when (errorType) {
        ErrorViewModel.ErrorType.ERROR -> ui.showError()
        ErrorViewModel.ErrorType.ALTERNATE_TITLE_ERROR -> ui.showAlternateTitleError()
        ErrorViewModel.ErrorType.ALTERNATE_ILLUSTRATION_ERROR -> ui.showAlternateIllustrationError()
        ErrorViewModel.ErrorType.ERROR_WITH_DEFAULT_DESCRIPTION -> ui.showErrorWithDefaultDescription()
        ErrorViewModel.ErrorType.SECONDARY_ACTION_ERROR -> ui.showSecondaryActionError()
        null -> Unit
    }
}

/**
 * Each side effect calls exactly one host callback; RequestEnableNfc comes when OK is pressed with
 * the reader off.
 */
fun ErrorViewModel.SideEffect.applyTo(ui: ErrorUi) {
    when (this) {
        ErrorViewModel.SideEffect.NotifyCloseClick -> ui.notifyCloseClick()
        ErrorViewModel.SideEffect.NotifyPrimaryClick -> ui.notifyPrimaryClick()
        ErrorViewModel.SideEffect.NotifySecondaryClick -> ui.notifySecondaryClick()
        ErrorViewModel.SideEffect.RequestEnableNfc -> ui.requestEnableNfc()
    }
}

/** Dispatch form of [renderOn], as the compiled state collector calls it: args are the Ui and the state. */
fun render(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
    (args[1] as ErrorViewModel.State).renderOn(args[0] as ErrorUi)
    // This always answers Unit; args[1] must be the state and args[0] the Ui, or the casts throw
    // ClassCastException.
    return Unit
}

/** Dispatch form of [applyTo], as the compiled side-effect collector calls it: args are the Ui and the effect. */
fun showEffect(args: Array<Any?>, selector: Int, offset: Int, salt: Int): Any? {
    (args[1] as ErrorViewModel.SideEffect).applyTo(args[0] as ErrorUi)
    // The casts are the same as in render: the effect is at args[1] and the Ui at args[0].
    return Unit
}
