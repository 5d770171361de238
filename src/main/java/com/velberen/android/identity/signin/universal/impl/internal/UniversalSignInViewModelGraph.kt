package com.velberen.android.identity.signin.universal.impl.internal

import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.signin.SignInSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * This provides a class for the linear-(non-generated)-type of graph that is possible
 * when dependencies are injected directly by constructor-injection
 *
 * This limited-operational-scope-dependency-graph is used only for resolving dependencies for [viewModel].
 */
internal class UniversalSignInViewModelGraph(
    private val scope: CoroutineScope,
    private val logger: IdentityLogger,
    private val signInSdk: SignInSdk,
    private val sessionRepo: UniversalSessionRepo,
    stsErrors: Flow<UniversalSessionRepo.StsError>,
) {

    private val viewModel = UniversalSignInViewModel(
        scope,
        logger,
        signInSdk,
        stsErrors
    )

    fun createRectF(): UniversalSignInViewModel = viewModel
}
