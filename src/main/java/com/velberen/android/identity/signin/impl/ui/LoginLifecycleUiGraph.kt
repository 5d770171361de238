/*
 * Supplies the password login screen with its view model and the SureSwipe pattern-entry UI. Impl
 * delegates every SignInGraph member to the wrapped graph, so the logger, repositories and use
 * cases it passes to the view model come from that graph. The companion get reaches an Impl
 * through a fragment-scoped view model built by a factory, then unwraps it.
 */
package com.velberen.android.identity.signin.impl.ui

import com.velberen.android.identity.mvi.android.MviViewModelProvider
import com.velberen.android.identity.signin.impl.SignInGraph
import com.velberen.android.identity.signin.impl.ui.internal.PasswordLoginFragment
import com.velberen.android.identity.signin.impl.ui.internal.PasswordLoginViewModel
import com.velberen.android.identity.signin.impl.ui.validators.EmailAddressValidator
import com.velberen.android.identity.signin.impl.ui.validators.MaskedUsernameValidator
import com.velberen.android.identity.signin.sureswipe.pattern.SureSwipePatternEntrySdk
import kotlinx.coroutines.CoroutineScope

/**
 * Graph that stores the shared sign-in graph and creates the [PasswordLoginViewModel]
 */
internal interface LoginLifecycleUiGraph {

    public val passwordLoginViewModel : PasswordLoginViewModel
    public val sureSwipeUi : SureSwipePatternEntrySdk.Ui

    public class Impl (scope: CoroutineScope,
                       private val graph : SignInGraph,
                       biometricsFeature: Boolean,
                       fpFeature: Boolean,
                       flexExpressFeature: Boolean,
                       sureSwipeFeature: Boolean,
                       isFullRec: Boolean)
        : LoginLifecycleUiGraph, SignInGraph by graph {

        /**
         * Must stay above passwordLoginViewModel, because property initializers run in declaration
         * order and the view model reads this instance's results. The SDK comes from the delegated
         * graph.
         */
        private val sureSwipeUiSdk = sureSwipePatternEntrySdk.createUi(Impl::class.java.simpleName)
        private val emailValidator: (String) -> Boolean = EmailAddressValidator()
        private val usernameValidator: (String) -> Boolean = MaskedUsernameValidator()

        /**
         * Returns the same UI instance whose results feed the view model, so pattern entry on
         * screen reaches that view model.
         */
        override val sureSwipeUi: SureSwipePatternEntrySdk.Ui
            get() {
               return sureSwipeUiSdk
            }

        /**
         * View model of the password login screen, created together with this graph.
         */
        override val passwordLoginViewModel : PasswordLoginViewModel = run {

            // Built once, while Impl is constructed. Only scope and sureSwipeFeature come from the
            // constructor; the other dependencies come from the delegated graph.
            PasswordLoginViewModel(
                scope,
                logger,
                persistedProfileManager,
                credentialCreator,
                loginUseCase,
                biometricEnrollmentSessionRepo,
                authenticatedSessionRepo,
                fixUpUseCase,
                logoutUseCase,
                keyPairEventHandler,
                signInEvents,
                forgotsSdk.results,
                resultChannel,
                sureSwipeFeature,
                sureSwipeUiSdk.results
            )
        }
    }

    public companion object {
        /**
         * The cast assumes the factory's model is a WrapperViewModelWithGraph; any other type
         * throws ClassCastException.
         */
        public fun get(
            fragment : PasswordLoginFragment,
            graph : SignInGraph
        ): LoginLifecycleUiGraph {


            // build the view model with the factory
            val model = MviViewModelProvider.forFragment(fragment, LoginLifecycleUiGraphFactory(graph, fragment)).model

            // get the graph
            return (model as WrapperViewModelWithGraph).getDelegateGraph()
        }
    }
}
