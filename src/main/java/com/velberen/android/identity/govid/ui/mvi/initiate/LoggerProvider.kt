/*
 * Packages an IdentityLogger and an InitiateViewModel as a no-argument function that builds a
 * ClassLogger from both.
 */
package com.velberen.android.identity.govid.ui.mvi.initiate

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger

/**
 * This class keeps no logger of its own, and each call runs createLogger again.
 */
internal class LoggerProvider(
    private val logger: IdentityLogger,
    private val model: InitiateViewModel
) : () -> ClassLogger by (fun(): ClassLogger = InitiateViewModel.createLogger(logger, model))
