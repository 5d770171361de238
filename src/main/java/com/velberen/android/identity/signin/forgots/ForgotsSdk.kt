package com.velberen.android.identity.signin.forgots

import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.Flow

/**
 * Entry point for launching Forgots flows and observing their results.
 */
interface ForgotsSdk {
    /**
     * Results emitted by launched flows.
     */
    val results: Flow<ForgotsResult>

    /**
     * Launches a Forgots flow for the given use case, optionally with an existing session.
     */
    fun launch(
        useCase: ForgotsUseCase,
        session: ForgotsSession?,
        fragment: Fragment,
    )

    /**
     * Launches a Forgots flow without a session.
     */
    fun launch(
        useCase: ForgotsUseCase,
        fragment: Fragment,
    ) = launch(useCase, null, fragment)
}
