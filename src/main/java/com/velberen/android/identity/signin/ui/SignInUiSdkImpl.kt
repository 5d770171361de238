/*
 * Turns sign-in outcomes into UI handling for a given fragment. Each method builds a new handler
 * from the shared graph and that fragment, then passes the result to it, so nothing is kept
 * between calls. Every method first casts its result argument to one subtype, which throws
 * ClassCastException for any other subtype. The login and fix-up paths call requireActivity, so
 * the fragment must be attached to an activity when they run.
 */
package com.velberen.android.identity.signin.ui

import androidx.fragment.app.Fragment
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.networking.internal.LoginResult
import com.velberen.android.identity.signin.ui.dialog.SignInDialogFactoryImpl
import com.velberen.android.identity.signin.ui.dialog.SignInDialogManagerImpl
import com.velberen.android.identity.signin.ui.internal.EApiErrorActionHandler
import com.velberen.android.identity.signin.ui.internal.FixUpFailureHandler
import com.velberen.android.identity.signin.ui.internal.SignInAnalyticsHandlerProvider
import com.velberen.android.identity.signin.ui.internal.WebLinkLauncher

internal class SignInUiSdkImpl(
    private val graph: SignInUiGraph,
) : SignInUiSdk {

    override fun handleLoginResult(
        fragment: Fragment,
        loginResult: LoginResult,
        authenticationMethod: AuthenticationMethod,
        availableBiometricHardware: BiometricHardware,
        onSuccess: AnalyticsFeatureName
    ) {
        // The handler is built per call from the fragment's activity and child fragment manager,
        // so its dialogs belong to this fragment. Analytics get the graph's default dispatcher as
        // their context.
        val loginFailureHandler = LoginFailureHandler(
            errorHandler = graph.errorHandler,
            context = graph.context,
            errorDialogUtils = ErrorDialogUtilsImpl(fragment),
            eApiErrorActionHandler = EApiErrorActionHandler(
                activity = fragment.requireActivity(),
                logger = graph.logger,
                errorHandler = graph.errorHandler
            ),
            dialogFactory = SignInDialogFactoryImpl(),
            dialogManager = SignInDialogManagerImpl(fragment.childFragmentManager),
            analyticsHandlerProvider = SignInAnalyticsHandlerProvider(
                handler = graph.analytics,
                context = graph.dispatchers.defaultDispatcher
            )
        )
        // Only a Failure is accepted here. Any other LoginResult throws before the handler runs.
        // onSuccess goes on as the callback for a later successful login.
        loginFailureHandler.handle(
            loginFailure = loginResult as LoginResult.Failure,
            authenticationMethod = authenticationMethod,
            availableBiometricHardware = availableBiometricHardware,
            onSuccessfulLogin = onSuccess
        )

    }

    override fun handleChallengeResult(
        fragment: Fragment,
        challengeFailure: ChallengeResult,
        onSuccessfulChallenge: AnalyticsFeatureName,
    ) {
        // challengeFailure must be a ChallengeResult.Failure, or the cast throws
        // ClassCastException.
        LoginChallengeFailureHandler(
            context = graph.context,
        ).onFailure(fragment, challengeFailure as ChallengeResult.Failure)
    }

    override fun handleFixUp(fragment: Fragment, fixUp: FixUp) {
        // Shows fix-up dialogs through the fragment's child fragment manager and can open web
        // links from its activity.
        FixUpFailureHandler(
            dialogFactory = SignInDialogFactoryImpl(),
            dialogManager = SignInDialogManagerImpl(fragment.childFragmentManager),
            webLinkLauncher = WebLinkLauncher(graph.logger, fragment.requireActivity()),
        ).onFixUpFailure(fixUp)
    }

    override fun handleChallenge(
        fragment: Fragment,
        selectedChallenge: (LoginResult.PartialSuccess.Challenge) -> Unit,
        partialSuccess: LoginResult,
        onSuccessfulPartial: AnalyticsFeatureName,
    ) {
        // partialSuccess must be a PartialSuccess. The selected-challenge callback and the feature
        // name go on as onChallenge and previousScreen.
        LoginPartialSuccessHandler(
            context = graph.context,
        ).handle(
            fragment = fragment,
            onChallenge = selectedChallenge,
            loginSpecificCallback = partialSuccess as LoginResult.PartialSuccess,
            previousScreen = onSuccessfulPartial
        )
    }
}
