/*
 * Defines the set of dependencies that an identity challenge flow reads, and a class that holds
 * them. The interface adds repositories, fragment wiring and suspend fetchers to what it inherits
 * from ChallengeDependencies, ViewModelGraph and OnBackPressedGraph. Impl takes every collaborator
 * through its constructor. Parameters marked override supply the matching interface property
 * directly, and the rest are stored as private fields. Because many members are suspend lambdas or
 * Deferred values, their results are produced only when a coroutine calls or awaits them, not when
 * the graph is built.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.InterceptorIdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointType
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.NfcContactlessInitiator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardSerialization
import com.velberen.android.identity.challenge.network.smartStepUp.OtpSerialization
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraphImpl
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.dialog.ChallengeDialogs
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import kotlin.Lazy
import kotlin.Pair
import kotlin.Unit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * The warnings are suppressed for the whole interface because Impl's constructor has far more
 * parameters than the LongParameterList limit allows.
 */
@Suppress("LongParameterList", "LongMethod")
internal interface ChallengeIdGraph : ChallengeDependencies,
    ViewModelGraph, OnBackPressedGraph {
    /**
     * Impl sets this from its own fragmentFactory parameter, which is separate from the
     * FragmentFactory inside providerFactoryPair, so the two may be different objects.
     */
    val fragmentFactory: FragmentFactory
    /**
     * This is a function rather than a single provider, so each caller passes the activity it runs
     * in and gets a provider for that activity. Impl uses the constructor lambda as it is, so how
     * providers are cached or shared depends on that lambda.
     */
    val activityToViewModelProvider: (AppCompatActivity) -> ChallengeHost.ViewModelProvider
    val eligibilityRepo: EligibilityRepo
    val authenticatorTypeRepo: ChallengeAuthenticatorTypeRepo
    /**
     * Each suspend fetcher runs its work again whenever it is called, from inside a coroutine. A
     * caller that needs the same value twice should keep the first result instead of assuming
     * repeated calls agree.
     */
    val authenticatorTypeFetcher: suspend () -> String
    val networkConnectedFetcher: suspend () -> Boolean
    /**
     * Impl sets this from the fragmentProvider parameter, which is separate from the provider
     * inside providerFactoryPair.
     */
    val fragmentProvider: ChallengeFragmentProvider
    /**
     * The result is nullable, so callers must handle a null meaning no attributes were produced.
     */
    val deviceAttributesFetcher: suspend () -> DeviceAttributes?
    val challengeSessionFetcher: suspend () -> ChallengeSession?
    val nonceRepo: NonceRepo
    val contactlessCardValidator: ContactlessCardValidator
    val flagFetcher: suspend () -> Boolean
    val verificationLimitReachedRepo: VerificationLimitReachedRepo
    /**
     * The cache and the nullable startChallengeParamsFetcher are both exposed. Callers can read
     * cached start parameters or fetch them on demand, and must handle a null result from the
     * fetcher.
     */
    val startChallengeParamsCache: StartChallengeParamsCache
    val perChallengeEventHandler: PerChallengeEventHandler
    val sessionRepo: ChallengeSessionRepo
    val nfcContactlessInitiator: NfcContactlessInitiator
    val startChallengeParamsFetcher: suspend () -> StartChallengeParams?

    class Impl(
        private val graph: ChallengeDependencies,
        private val authenticatorType: String,
        private val sessionScope: CoroutineScope,
        private val scope: CoroutineScope,
        override val startChallengeParamsCache: StartChallengeParamsCache,
        override val startChallengeParamsFetcher: suspend () -> StartChallengeParams?,
        private val lazyA: Lazy<*>,
        private val lazyB: Lazy<*>,
        private val identityAnalyticsFunction: suspend (
            IdentityAnalytic,
        ) -> IdentityAnalytic,
        private val interceptorHandler: InterceptorIdentityAnalyticsHandler,
        private val transactionInfoUpdater: TransactionInfoUpdater,
        private val lazyC: Lazy<*>,
        private val providerFactoryPair: Pair<ChallengeFragmentProvider, FragmentFactory>,
        private val lazyD: Lazy<*>,
        override val fragmentProvider: ChallengeFragmentProvider,
        override val fragmentFactory: FragmentFactory,
        private val navigationEventsRepo: NavigationEventsRepo,
        private val phoneOrEmailViewModel: PhoneOrEmailViewModel,
        private val lazyE: Lazy<*>,
        override val sessionRepo: ChallengeSessionRepo,
        override val challengeSessionFetcher: suspend () -> ChallengeSession?,
        private val smartStepUpRemotes: SmartStepUpRemotes,
        private val stringFetcher: suspend () -> String?,
        private val booleanFetcher: suspend () -> Boolean,
        private val booleanFetcher2: suspend () -> Boolean,
        private val lazyF: Lazy<*>,
        private val endpointTypeDeferred: Deferred<ChallengeEndpointType?>,
        private val stringDeferred: Deferred<String?>,
        private val lazyG: Lazy<*>,
        private val lazyH: Lazy<*>,
        private val lazyI: Lazy<*>,
        private val lazyJ: Lazy<*>,
        private val lazyK: Lazy<*>,
        private val lazyL: Lazy<*>,
        private val otpSerialization: OtpSerialization,
        private val lazyM: Lazy<*>,
        private val endpointTypeFetcher: suspend () -> ChallengeEndpointType?,
        private val lazyAc: Lazy<*>,
        private val nfcCardSerialization: NfcCardSerialization,
        override val contactlessCardValidator: ContactlessCardValidator,
        override val nfcContactlessInitiator: NfcContactlessInitiator,
        private val challengeResultCallback: (ChallengeResult) -> Unit,
        private val byteArrayFetcher: suspend (
            String?,
            String?,
        ) -> ByteArray?,
        private val booleanDeferred: Deferred<Boolean>,
        override val activityToViewModelProvider: (
            AppCompatActivity,
        ) -> ChallengeHost.ViewModelProvider,
        private val onBackPressedGraphImpl: OnBackPressedGraphImpl,
        private val lazyN: Lazy<*>,
        private val booleanFetcher3: suspend () -> Boolean,
        private val lazyO: Lazy<*>,
        private val lazyP: Lazy<*>,
        private val lazyQ: Lazy<*>,
        private val lazyR: Lazy<*>,
        private val lazyS: Lazy<*>,
        private val lazyT: Lazy<*>,
        private val lazyU: Lazy<*>,
        private val lazyV: Lazy<*>,
        private val lazyW: Lazy<*>,
        private val lazyX: Lazy<*>,
        private val lazyY: Lazy<*>,
        private val lazyZ: Lazy<*>,
        private val lazyAa: Lazy<*>,
        private val lazyAb: Lazy<*>,
        private val challengeDialogsFunction: suspend (
            ChallengeDialogs,
        ) -> Unit,
        private val lazyAe: Lazy<*>,
        private val remoteActionLazy: Lazy<*>,
        private val lazyAf: Lazy<*>,
        private val smsPickerCallback: (
            CoroutineScope,
            Fragment,
            CompletableDeferred<SmsPickerRequester>,
        ) -> Unit,
        private val smsPickerViewModelFunction: (
            Fragment,
        ) -> SmsPickerViewModel,
        override val deviceAttributesFetcher: suspend () -> DeviceAttributes?,
    ) : ChallengeIdGraph {
        // Companion members belong to the class, not to one graph. Every Impl instance sees the
        // same values, and a write to any of the var fields is visible to all instances and is not
        // synchronized across threads.
        companion object {
            private val encodedBytes = byteArrayOf()
            private val decodeSeed = 194
            private var counterA = 0
            private var counterB = 1
            private var sequenceStart = 0
            private var sequenceStep = 1
            private var charBuffer = CharArray(0)
            private var charSeed = '\ucfcf'
        }
    }
}
