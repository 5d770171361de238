/*
 * Builds the dependency graph for the identity challenge flow. Impl takes most collaborators as
 * Lazy wrappers or suspend lambdas and exposes them through the interface members, creating or
 * resolving each one only on first access. Several defaults throw IllegalStateException when read,
 * so a missing collaborator fails at first use rather than at construction. Members that need a
 * host (smsPickerViewModel, showRecoverySheet, marqueeHorn) read fragment at the moment they run,
 * so the host must be available by then. errorHandler also serves as verificationLimitReachedRepo.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.NfcContactlessInitiator
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.smartStepUp.OtpSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeFragment
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ResultChannelHolder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedFragment
import com.velberen.android.identity.challenge.ui.internal.obfuscate.simswapcheckfailed.SimSwapCheckFailedViewModel
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Combines challenge dependencies, view-model access and back-press handling into one graph type,
 * which Impl implements.
 */
internal interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {

    /**
     * Defaults written as lazy { throw ... } throw IllegalStateException("Not provided") on the
     * first read of that value, not when Impl is constructed, so callers only need to supply the
     * ones whose members are used.
     */
    internal class Impl(
        private val scope: CoroutineScope,
        private val analyticsTransform: suspend (IdentityAnalytic) -> IdentityAnalytic,
        private val fragmentProviderAndFactory: Pair<ChallengeFragmentProvider, FragmentFactory>,
        private val challengeSelectionViewModelLazy: Lazy<ChallengeSelectionViewModel>,
        private val fragmentProvider: ChallengeFragmentProvider,
        override val fragmentFactory: FragmentFactory,
        private val simSwapViewModelLazy: Lazy<SimSwapCheckFailedViewModel>,
        private val loadChallengeSession: suspend () -> ChallengeSession,
        private val fetchPhoneNumber: suspend () -> String?,
        private val isCodeRequired: (suspend () -> Boolean)?,
        private val isSmsEnabled: (suspend () -> Boolean)?,
        private val endpointType: Deferred<ChallengeEndpointType?>,
        private val challengeViewModelLazy: Lazy<ChallengeViewModel>,
        private val eventHandlerLazy: Lazy<PerChallengeEventHandler>,
        private val otpSerialization: OtpSerialization?,
        private val fetchEndpointType: suspend () -> ChallengeEndpointType?,
        private val contactlessCardValidator: ContactlessCardValidator,
        private val nfcContactlessInitiator: NfcContactlessInitiator,
        private val onResult: (ChallengeResult) -> Unit,
        private val fetchBytes: suspend (encodedData: String, key: String) -> ByteArray?,
        private val isReady: Deferred<Boolean>,
        private val fragmentLazy: Lazy<Fragment>?,
        private val keepAliveLazy: Lazy<KeepAlive?>,
        private val dispatchersLazy: Lazy<IdentityDispatchers> = lazy { IdentityDispatchers.Default },
        private val identitySessionFetcher: Lazy<suspend () -> IdentitySession> =
            lazy { { Identity.getIdentitySession().coGetOrThrow() } },
        private val featureRegistryLazy: Lazy<IdentityFeatureRegistry> =
            lazy { IdentityFeatureRegistry } as Lazy<IdentityFeatureRegistry>,
        private val getYourCodeFragmentLazy: Lazy<GetYourCodeFragment> =
            lazy { GetYourCodeFragment() },
        private val numberCheckFailedViewModelLazy: Lazy<NumberCheckFailedViewModel> =
            lazy { throw IllegalStateException("Not provided") },
        private val errorHandlerLazy: Lazy<ErrorHandler> =
            lazy { throw IllegalStateException("Not provided") },
        private val simSwapCheckFailedFragmentLazy: Lazy<SimSwapCheckFailedFragment> =
            lazy { throw IllegalStateException("Not provided") },
        private val showDialogs: (scope: CoroutineScope, host: Fragment, deferred: CompletableDeferred<SmsPickerRequester?>) -> Unit,
        private val smsPickerViewModelFactory: (host: Fragment) -> SmsPickerViewModel,
        private val fetchDeviceAttributes: suspend () -> DeviceAttributes?
    ) : ChallengeIdGraph {




        // Null when no fragmentLazy was given; once the Lazy has resolved, every read returns the
        // same host.
        override val fragment: Fragment? get() = fragmentLazy?.value
        override val keepAlive: KeepAlive? get() = keepAliveLazy.value
        override val dispatchers: IdentityDispatchers get() = dispatchersLazy.value
        // The default fetcher asks Identity for the session each time the returned lambda is
        // invoked, not once per graph.
        override val identitySession: suspend () -> IdentitySession
            get() = identitySessionFetcher.value
        override val featureRegistry: IdentityFeatureRegistry
            get() = featureRegistryLazy.value
        // Reads the view model from `getYourCodeFragment` below, the instance the graph displays,
        // so both members share one view model.
        override val getYourCodeViewModel: GetYourCodeViewModel
            get() = getYourCodeFragment.viewModel

        // Created on first access and reused after that, so every caller gets the same fragment
        // instance.
        override val enterCodeFragment: EnterCodeFragment by lazy { 
            EnterCodeFragment() 
        }
        override val getYourCodeFragment: GetYourCodeFragment by lazy { 
            GetYourCodeFragment() 
        }

        // Looks the sender up by its key among the plugins derived from the given keep-alive,
        // yielding null when there is no entry.
        private fun getOneTimePinSender(plugin: KeepAlive): OneTimePinSender? =
            dispositionPlugins(plugin)[OneTimePinSender.Key]

        // Reads the global Identity analytics on every access rather than caching it.
        override val analytics: AnalyticsClient?
            get() = Identity.analytics
        override val challengeDispatchers: ChallengeDispatchers
            get() = ChallengeDispatchers.Default
        // Every read first refreshes transmitDeviceInfo from the feature registry, so the flag
        // reflects the registry at the time of the last read. It returns null when
        // smartStepUpEndpointDependencies is null.
        override val endpointDependencies: ChallengeEndpointDependencies?
            get() {
                transmitDeviceInfo = featureRegistry.isRegistered(Features.DEVICE_INFO_FEATURE_ID)

                return smartStepUpEndpointDependencies?.dependencies
            }
        // Resolved once; with the default errorHandlerLazy the first access throws
        // IllegalStateException.
        override val errorHandler: ErrorHandler by lazy { errorHandlerLazy.value }

        // Built on first access, with CPU-bound work on dispatchers.internalCpu and IO on
        // dispatchers.io.
        override val eligibilityRepo: EligibilityRepo by lazy {
            EligibilityRepoImpl(
                identitySession = identitySession,
                dispatchers = ChallengeModalEligibilityDispatchers(
                    default = dispatchers.internalCpu,
                    io = dispatchers.io
                )
            )
        }

        // Only the provider half of the pair is used here; the factory arrives through its own
        // parameter.
        override val challengeFragmentProvider = fragmentProviderAndFactory.first

        // A fresh module instance supplies the holder once, and the graph keeps that holder for
        // its lifetime.
        override val resultChannelHolder: ResultChannelHolder by lazy {
            ChallengeStarterActivityModule().resultChannelHolder()
        }

        override val simSwapCheckFailedFragment by lazy { simSwapCheckFailedFragmentLazy.value }

        override val numberCheckFailedViewModel: NumberCheckFailedViewModel by lazy {
            numberCheckFailedViewModelLazy.value
        }

        // The same object as errorHandler, so reading either member resolves errorHandlerLazy and
        // shares its failure when it is not provided.
        override val verificationLimitReachedRepo: VerificationLimitReachedRepo by lazy { errorHandler }

        override val simSwapViewModel: SimSwapCheckFailedViewModel by lazy { simSwapViewModelLazy.value }

        // The returned lambda reads keepAlive each time it is called, not when the getter runs.
        override val keepAliveProvider: () -> KeepAlive?
            get() = { keepAlive }

        // Always hands back the isReady deferred, never null, despite the nullable return type.
        override val statefulFlowDeferredInit: () -> Deferred<Boolean>?
            get() = { isReady }
        // When fragment is null, error() throws IllegalStateException. Kotlin's default lazy does
        // not cache a thrown exception, so a later access retries once a host exists.
        override val smsPickerViewModel: SmsPickerViewModel by lazy { 
            val fragmentValue = fragment
            if (fragmentValue != null) {
                smsPickerViewModelFactory(fragmentValue)
            } else {
                error("Fragment not initialized")
            }
        }
        override val deviceAttributesProvider: suspend () -> DeviceAttributes?
            get() = fetchDeviceAttributes
        // Null when no isCodeRequired lambda was supplied.
        override val isCodeRequiredProvider = isCodeRequired
        // Each call checks the host: with no fragment, or when errorHandler returns no recovery
        // request, nothing is shown. Otherwise the request is shown through marqueeHorn on the
        // graph's constructor scope.
        override val showRecoverySheet: suspend () -> Unit
            get() = {
                val request = fragment?.let {
                    errorHandler.displayNumberToCallRecovery(it)
                }
                if (request != null) {
                    marqueeHorn.show(scope, request);
                }
            }
        // Forwards the dialog spec to showDialogs as its deferred argument, together with the
        // current host. fragment!! throws NullPointerException if there is no host when a dialog
        // is shown.
        override val marqueeHorn: MarqueeHorn by lazy {
            MarqueeHorn { scope, dialogSpec, identitySpecs ->
                showDialogs(scope, fragment!!, dialogSpec)
            }
        }
    }
}
