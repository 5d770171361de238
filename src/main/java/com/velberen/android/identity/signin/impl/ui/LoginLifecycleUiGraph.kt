package com.velberen.android.identity.signin.impl.ui

import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.buildConfigConstants.BuildConfigConstants
import com.velberen.android.identity.buildConfigConstants.isDebugRelease
import com.velberen.android.identity.mvi.android.MviViewModelProvider
import com.velberen.android.identity.signin.impl.SignInGraph
import com.velberen.android.identity.signin.impl.internal.fingerprintauth.FingerprintLoginUseCase
import com.velberen.android.identity.signin.impl.ui.internal.PasswordLoginFragment
import com.velberen.android.identity.signin.impl.ui.internal.PasswordLoginViewModel
import com.velberen.android.identity.signin.impl.ui.validators.EmailAddressValidator
import com.velberen.android.identity.signin.impl.ui.validators.MaskedUsernameValidator
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import kotlinx.coroutines.CoroutineScope

/**
 * Graph that stores the shared sign-in graph and creates the [PasswordLoginViewModel]
 */
public interface LoginLifecycleUiGraph {

    public val passwordLoginViewModel : PasswordLoginViewModel
    public val sureSwipeUi : SureSwipePatternEntrySdk.Ui

    /**
     * Implements SignInGraph by delegating to graph, which is why members such as logger and
     * loginUseCase resolve without a prefix.
     */
    public class Impl (scope: CoroutineScope,
                       private val graph : SignInGraph,
                       biometricsFeature: Boolean,
                       fpFeature: Boolean,
                       flexExpressFeature: Boolean,
                       sureSwipeFeature: Boolean,
                       isFullRec: Boolean)
        : LoginLifecycleUiGraph, SignInGraph by graph {

        /**
         * Built from the delegated SignInGraph members, so it shares the graph's logger, login use
         * case and biometric SDK with the view model below.
         */
        private val fingerprintLoginUseCase = FingerprintLoginUseCase(
            logger = logger,
            loginUseCase = loginUseCase,
            biometricSdk = biometricSdk,
            errorHandler = errorHandler,
            persistedProfileManager = persistedProfileManager,
            analyticsHandler = analyticsHandler
        )
        /**
         * The UI handle is created once per graph and keyed by this class's simple name, so every
         * read of sureSwipeUi returns the same instance.
         */
        private val sureSwipeUiSdk = sureSwipeSdk.createUi(Impl::class.java.simpleName)
        private val emailValidator: (String) -> Boolean = EmailAddressValidator()
        private val usernameValidator: (String) -> Boolean = MaskedUsernameValidator()

        override val sureSwipeUi: SureSwipePatternEntrySdk.Ui
            get() {
               return sureSwipeUiSdk
            }

        /**
         * View model of the password login screen, created together with this graph.
         */
        override val passwordLoginViewModel : PasswordLoginViewModel = run {

            // A full-rec session or an already signed-in graph lets the view model allow SSO
            // without a biometric step; otherwise biometrics decide.
            val safeToSsoWithoutBiometrics = isFullRec || graph.isSignedIn()
            // The fingerprint and debug-release flags are passed as lambdas, so the view model
            // evaluates them only when it reads them; the other flags are fixed at construction.
            PasswordLoginViewModel(
                backgroundScope(),
                scope,
                logger,
                persistedProfileManager,
                activeProfileDb,
                fingerprintLoginUseCase,
                loginUseCase,
                logoutUseCase,
                errorHandler,
                biometricSdk,
                graph.altAuthPreferencesRemote,
                graph.fingerprintHardwareAvailable,
                analyticsHandler,
                authenticatedSessionRepo,
                biometricEnrollmentSessionRepo,
                challengeSdk,
                graph.loginStateFlow,
                biometricsFeature,
                graph.useCaseRepo,
                { fpFeature },
                { BuildConfigConstants.isDebugRelease() },
                graph.loginSharedFlow,
                keyPairEventHandler,
                signInEvents,
                emailValidator,
                usernameValidator,
                graph.profileSwitcherEvents,
                statusChannel,
                sureSwipeUi,
                graph.fingerprintAuthReEnrollmentManagerFactory,
                graph.signalChannel,
                flexExpressFeature,
                sureSwipeFeature,
                forgotsSdk,
                safeToSsoWithoutBiometrics,
                signInSdk.observeResults(graph.resultKey),
                graph.identityClient,
                graph.suspendCondition,
                graph.fixUpEnabledFeature,
                graph.fixUpUseCase,
                graph.fixUpManager,
                graph.deleteProfileEventListener
            )
        }
    }

    public companion object {
        /**
         * Returns the graph held by the fragment's view model, creating it on first call.
         */
        public fun get(
            fragment : PasswordLoginFragment,
            graph : SignInGraph
        ): LoginLifecycleUiGraph {


            // build the factory
            val factory =  object : WrapperViewModel.Factory<LoginLifecycleUiGraph> {
                // The graph is built inside the view model factory, so it lives as long as that
                // view model and is reused, not rebuilt, when the fragment is recreated. Feature
                // flags and the scope come from the fragment that first triggers creation.
                override fun create(): WrapperViewModel<LoginLifecycleUiGraph> = WrapperViewModelWithGraph(LoginLifecycleUiGraph.Impl(
                    scope = fragment.lifecycleScope,
                    graph = graph,
                    biometricsFeature = fragment.isBiometricsFeatureEnabled,
                    fpFeature = fragment.isFingerprintEnrollmentEnabled,
                    flexExpressFeature = fragment.isFlexExpressEnabled,
                    sureSwipeFeature = fragment.isSureSwipeEnabled,
                    isFullRec = fragment.isFullRecEnabled

                ))
            }

            // build the view model with the factory
            val model = MviViewModelProvider.createProviderFor(fragment, factory).viewModel

            // get the graph
            return (model as WrapperViewModelWithGraph).graph
        }
    }
}
