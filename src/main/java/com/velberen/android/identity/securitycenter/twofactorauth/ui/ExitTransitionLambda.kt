/*
 * Adapts exitTransition into a stateless function object that accepts any animated content
 * transition scope.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

class ExitTransitionLambda : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    /**
     * Passes the scope through unchanged and returns exitTransition's result.
     */
    override fun invoke(animatedContent: AnimatedContentTransitionScope<*>): ExitTransition =
        exitTransition(animatedContent)
}
