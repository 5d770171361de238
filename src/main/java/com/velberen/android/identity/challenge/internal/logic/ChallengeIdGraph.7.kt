/*
 * Wires together the dependencies for an identity challenge flow. Impl receives its collaborators
 * through the constructor, many of them as Lazy or Deferred values, so their values are produced
 * on first access or awaited later rather than at construction. Impl implements ChallengeIdGraph,
 * which combines ChallengeDependencies, ViewModelGraph and OnBackPressedGraph. A private companion
 * holds builder functions that each take an Impl and run with it as receiver, so the session id,
 * coroutine scope and repositories named inside them all come from that one instance. The builders
 * construct view models, look up a system service, or hand back properties the Impl already
 * exposes.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.PointF
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.NfcContactlessInitiator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardSerialization
import com.velberen.android.identity.challenge.network.smartStepUp.OtpSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraphImpl
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.map
import kotlin.Lazy
import kotlin.Pair

/**
 * The suppression covers opt-in warnings for every declaration inside this interface, including
 * the nested Impl and its companion.
 */
@Suppress("OPT_IN_USAGE")
internal interface ChallengeIdGraph : ChallengeDependencies, ViewModelGraph, OnBackPressedGraph {

    /**
     * Every collaborator is passed in rather than created here; the function-typed parameters such
     * as fetchOtpAllowed and otpAvailability are stored as they are and not invoked by the code in
     * this class.
     */
    class Impl(
        private val graph: ChallengeDependencies,
        private val sessionId: String,
        private val scope: CoroutineScope,
        private val phoneOrEmailLazy: Lazy<PhoneOrEmailViewModel>,
        private val transactionInfoUpdater: TransactionInfoUpdater,
        private val activityStarterLazy: Lazy<AppStubActivityStarter>,
        private val chapterPair: Pair<ChallengeFragmentProvider, FragmentFactory>,
        private val fragmentFactory: FragmentFactory,
        private val remotes: SmartStepUpRemotes,
        private val fetchOtpAllowed: suspend () -> Boolean,
        private val phoneNumberDeferred: Deferred<String>,
        private val smartStepupConnectionReaderLazy: Lazy<SmartStepupConnectionReader>,
        private val downstreamLookupV2EligibilityLazy: Lazy<LookupEligibilityDownstreamImpl>,
        private val otpSerialization: OtpSerialization,
        private val smartStepupNfcDownstreamLazy : Lazy<SmartStepupNfcDownstream>,
        private val nfcCardSerialization: NfcCardSerialization,
        private val contactlessCardValidator: ContactlessCardValidator,
        private val nfcContactlessInitiator: NfcContactlessInitiator,
        private val atmConsentDeferred: Deferred<Boolean>,
        private val onBackPressedGraph : OnBackPressedGraphImpl,
        private val otpAvailability: suspend () -> Boolean,
        private val accessibilityManagerLazy: Lazy<AccessibilityManager>,
        private val smartStepupConnectionSerializerLazy: Lazy<SmartStepupConnectionSerializer>,
        private val downstreamFcmTokenLazy: Lazy<SmartStepupFcmTokenAcquisitionDownstreamImpl>,
        private val stubTellerActivityLauncherLazy: Lazy<ATMStubTellerActivityResultLauncher>,
        private val onCodeSent: suspend (ChallengeDialogs) -> Unit,
        private val phoneNumberPickerFactory: (Fragment) -> SmsPickerViewModel?,
    ):  ChallengeIdGraph {

        // Each read goes through Lazy.value, so the AccessibilityManager is created on the first
        // access and the same instance is returned afterwards.
        private val accessibilityManager: AccessibilityManager
            get() = accessibilityManagerLazy.value

        // The companion can reach Impl's private constructor properties because it is nested in
        // Impl; each builder needs an Impl passed to it, since the companion has no instance of
        // its own.
        private companion object {

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun accessibilityManagerOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // the system service name is kept encoded and decoded on use
                val serviceName = arrayOfNulls<Any>(1)
                // The call writes its result into the first slot of serviceName instead of
                // returning it; both numeric arguments are computed at run time from platform
                // calls.
                decodeString(
                    13 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 44).toByte(),
                    charArrayOf(),
                    serviceName
                )
                // If decodeString leaves the slot null, or the service is not an
                // AccessibilityManager, one of the casts throws and no manager is returned.
                context.getSystemService((serviceName[0] as String).intern()) as AccessibilityManager
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun simSwapViewModelOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // Resolves simSwapViewModel against the given Impl and returns whatever it
                // produces.
                simSwapViewModel()
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun buildOnChangeFunction(challengeIdGraphImpl: Impl) = with(challengeIdGraphImpl){
                // The result is bound to the Impl's own coroutine scope, so any work it launches
                // lives as long as that scope does.
                useGovIdFallbackFromFeatureRegistry(
                    scope,
                    featureRegistry
                )
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun numberCheckFailedViewModelOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // Passes failureEventChannel.events, the channel's event stream, rather than the
                // channel itself, along with the shared session id and scope.
                NumberCheckFailedViewModel(
                    sessionId,
                    scope,
                    resultChannelHolder,
                    challengeSelectionRepo,
                    odsErrorRepo,
                    identityAnalyticsHandler,
                    interceptorAnalyticsHandler,
                    failureEventChannel.events,
                    numberCheckFailedCallback,
                    eligibilityRepo,
                    logger
                )
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun getYourCodeViewModelOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // The arguments are named, which keeps the many same-typed repositories from being
                // swapped by position.
                GetYourCodeViewModel(
                    sessionId = sessionId,
                    source = phoneOrEmailViewModel.onlyState.map { state ->
                        GetYourCodeInput(state)
                    },
                    scope = scope,
                    oneTimePinSender = oneTimePinSender,
                    identityAnalyticsHandler = identityAnalyticsHandler,
                    interceptorAnalyticsHandler = interceptorAnalyticsHandler,
                    errorHandler = errorHandler,
                    challengeFlowRepo = challengeFlowRepo,
                    navigationEventsRepo = navigationEventsRepo,
                    challengeSelectionRepo = challengeSelectionRepo,
                    resultSuccessFail = onResult,
                    eligibilityRepo = eligibilityRepo,
                    resultChannelHolder = resultChannelHolder,
                    smsNumberCheckFailedIntent = simSwapIntent,
                    onRetryFunction = fetchSession,
                    lastSessionAvailable = lastSessionAvailability.invoke(),
                    canSendCode = canSendCode,
                    logger = logger,
                    fetchOtpAllowed = fetchOtpAllowed,
                    intentionChannel = getYourCodeIntention.intentionFlow,
                    lazyChallengeSubtitle = challengeSubtitle,
                    onNavigateBack = { navigateBack() }
                )
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun availableMethodsFlowOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // The session id and both repositories come from the same Impl, so the returned
                // methods match this challenge session.
                availableMethods(sessionId, eligibilityRepo, verificationLimitRepo)
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun deferredNumberCheckOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // Reads the Impl's property each time it is called; this builder creates nothing
                // new.
                numberCheckFailedViewModel
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun flowViewModelOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // Returns the Impl's existing flowViewModel property rather than building a new
                // view model.
                flowViewModel
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun challengeViewModelOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // Returns the Impl's existing challengeViewModel property, so callers share
                // whatever that property supplies.
                challengeViewModel
            }

            @Suppress("UNCHECKED_CAST", "CastToNullableType")
            private fun sendChallengeFlowRepoIntentionOf(challengeIdGraphImpl: Impl) = challengeIdGraphImpl.run {
                // Builds a new intention object on every call, each one wrapping the Impl's single
                // challengeFlowRepo.
                SendChallengeFlowRepoIntentionImpl(challengeFlowRepo = challengeFlowRepo)
            }
        }
    }
}
