package com.velberen.android.identity.signin.ui

/**
Applies the ui options provided in [args] to this ui.
 */
internal fun FullScreenDialogUi.showFullScreen(args: FullScreenErrorDialogFragment.Args) {
    // Calls go in a fixed order, with the button behavior applied last, after all visible content
    // has been set.
    setButtonText(args.buttonRes)
    setTitle(args.titleRes)
    setIcon(args.iconRes)
    setMessage(args.message)
    setButtonBehavior(behavior = args.behavior)
}
