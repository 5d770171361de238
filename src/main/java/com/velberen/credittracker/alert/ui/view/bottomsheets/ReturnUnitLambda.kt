package com.velberen.credittracker.alert.ui.view.bottomsheets

/**
 * A [Function0] that takes no parameters and returns [Unit].
 */
internal val ReturnUnitLambda: () -> Unit =
    {}
