/*
 * Gathers, in one interface, everything the challenge feature needs: the Android context, a
 * coroutine scope and dispatchers, repositories, network and document graphs, analytics and error
 * handlers, and function-typed hooks for readiness, eligibility and session state. A companion
 * holds one shared instance that the rest of the feature reads, plus a check for whether it has
 * been assigned. GraphFactory turns a graph into suspend lambdas. Two build a per-id graph through
 * challengeIdGraphFactory and return one of its repos, and one maps the first status state to a
 * string. The graph's members are read only when a lambda is invoked, not when it is created.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.graph

import android.content.Context
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.challenge.internal.CardMaterialRepo
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.logic.AvailableChallenges
import com.velberen.android.identity.challenge.internal.logic.ChallengeIdGraph
import com.velberen.android.identity.challenge.internal.logic.ChallengeResultWithId
import com.velberen.android.identity.challenge.internal.logic.ChallengeSelectionRepo
import com.velberen.android.identity.challenge.internal.logic.ChallengeStatusRepo
import com.velberen.android.identity.challenge.internal.logic.EligibilityRepo
import com.velberen.android.identity.challenge.internal.logic.Resettable
import com.velberen.android.identity.challenge.internal.logic.TransactionInfoUpdater
import com.velberen.android.identity.challenge.internal.logic.toStatusString
import com.velberen.android.identity.challenge.internal.network.ChallengeNetworkGraph
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessChallengeController
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdGraph
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedViewModel
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.featureregistry.IdentityFeatureRegistry
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.gravity.GravityThemeRepo
import com.velberen.android.identity.keepalive.KeepAlive
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.silentmobileauth.sdk.SilentMobileAuthSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/**
 * Members typed as lambdas are queried by callers at call time, while plain properties such as
 * label and isEnabled are read as values. The suspend lambdas can only be invoked from a
 * coroutine.
 */
internal interface ChallengeDependencies {
    val isReady : () -> Boolean
    val context: Context
    val scope: CoroutineScope
    val dispatchers: IdentityDispatchers
    val gravityTheme : GravityTheme
    val gravityThemeRepo: GravityThemeRepo
    val isEligible: suspend () -> Boolean
    val networkGraph: ChallengeNetworkGraph
    val deviceInfo: suspend () -> DeviceInfo
    val challengeResults : Flow<List<ChallengeResultWithId>>
    val hasActiveSession : suspend () -> Boolean
    val label : String
    val logger: IdentityLogger
    val errorHandler: ErrorHandler
    val silentAuthSdk: SilentMobileAuthSdk
    val canStart: () -> Boolean
    val identitySession : suspend () -> IdentitySession
    val checkEnabled: suspend () -> Boolean
    /**
     * Returns Unit, so callers get no signal about whether the result for that id was recorded.
     */
    val endChallenge: (id : String, result : ChallengeResult) -> Unit
    val canResume: () -> Boolean
    val contactlessController: ContactlessChallengeController
    val keepAlive: KeepAlive
    val analyticsHandler: IdentityAnalyticsHandler
    val isEnabled : Boolean
    val searchAnalyticsHandler: IdentityAnalyticsHandler
    val playbackErrorHandler: ErrorHandler
    val availableChallenges : StateFlow<AvailableChallenges>
    val sessionAnalyticsHandler: IdentityAnalyticsHandler
    val govIdGraph: GovIdGraph
    val featureRegistry : IdentityFeatureRegistry
    val challengeStatusRepo : ChallengeStatusRepo
    val transactionInfoUpdater: TransactionInfoUpdater
    val challengeSelectionRepo : ChallengeSelectionRepo
    val isTimedOut : () -> Boolean
    val cardMaterialRepo: CardMaterialRepo
    val keyPairEventHandler: KeyPairEventHandler
    /**
     * Each GraphFactory lambda calls this again on every invocation, so whether the same id reuses
     * a graph depends on the implementation.
     */
    val challengeIdGraphFactory: (id : String) -> ChallengeIdGraph
    val resetterProvider: () -> Resettable
    val numberCheckFailedViewModelFactory: (transactionId : String) -> NumberCheckFailedViewModel

    /**
     * Shared graph instance; must be set before it is read.
     */
    companion object {
        /**
         * Reading it before assignment throws UninitializedPropertyAccessException. It is a var,
         * so a later assignment replaces the graph for every subsequent reader.
         */
        lateinit var instance: ChallengeDependencies

        /**
         * Reports only whether the instance has been assigned, not whether that graph's isReady
         * returns true.
         */
        fun isInitialized(): Boolean = ::instance.isInitialized
    }

    object GraphFactory {

        /**
         * On each invocation, the lambda builds the per-id graph and returns its sessionRepo.
         */
        fun sessionStart(
            graph : ChallengeDependencies
        ): suspend (id: String) -> ChallengeSession {
            return { id ->
                graph.challengeIdGraphFactory(id).sessionRepo()
            }
        }

        fun statusFlow(
            graph: ChallengeDependencies
        ): suspend () -> String? {
            return {
                // first() suspends until states emits once and then stops collecting. A null state
                // gives null through ?.let, and any other state is mapped with toStatusString.
                graph.challengeStatusRepo.states.first()?.let {
                    it.toStatusString()
                }
            }
        }

        /**
         * Like sessionStart, but it returns the per-id graph's eligibilityRepo. For example,
         * calling it with "a" and then "b" asks the factory for two separate id graphs.
         */
        fun observeChallenges(
            graph: ChallengeDependencies
        ): suspend (id: String) -> EligibilityRepo {
            return { id: String ->
                graph.challengeIdGraphFactory(id).eligibilityRepo()
            }
        }
    }
}
