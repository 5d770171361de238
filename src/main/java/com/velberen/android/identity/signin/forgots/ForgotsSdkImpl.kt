/*
 * Implements ForgotsSdk by pure delegation: results is read from the repository on every access,
 * and launch forwards its arguments unchanged to the injected launcher function.
 */
package com.velberen.android.identity.signin.forgots

import androidx.fragment.app.Fragment
import com.velberen.android.identity.signin.forgots.models.ForgotsResultRepository
import kotlinx.coroutines.flow.Flow

internal class ForgotsSdkImpl(
    private val resultRepository: ForgotsResultRepository,
    private val launcher: (
        useCase: ForgotsUseCase,
        session: ForgotsSession?,
        fragment: Fragment,
    ) -> Unit,
) : ForgotsSdk {
    override val results: Flow<ForgotsResult>
        get() = resultRepository.results

    override fun launch(
        useCase: ForgotsUseCase,
        session: ForgotsSession?,
        fragment: Fragment,
    ) {
        // The interface's two-argument launch overload also ends up here, passing a null session.
        launcher(useCase, session, fragment)
    }
}
