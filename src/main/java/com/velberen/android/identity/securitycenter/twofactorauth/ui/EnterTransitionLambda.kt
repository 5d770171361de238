/*
 * Adapts enterTransition into a stateless function object that accepts any animated content
 * transition scope.
 */
package com.velberen.android.identity.securitycenter.twofactorauth.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

/**
 * Lambda to invoke [enterTransition].
 */
class EnterTransitionLambda : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    /**
     * Passes the scope through unchanged and returns whatever enterTransition produces.
     */
    override fun invoke(animatedContent: AnimatedContentTransitionScope<*>): EnterTransition =
        enterTransition(animatedContent)
}
