/*
 * Assembles the dependencies of one challenge flow. The nested Impl receives repositories and view
 * models as factory functions and other collaborators as ready values, and exposes them through
 * the members of ChallengeIdGraph. Factory-backed members are built on first read and then cached.
 * They use LazyThreadSafetyMode.NONE, so reads must stay on one thread or the same factory may run
 * more than once. Suspend providers are stored as given and do their work only when callers invoke
 * them.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.challenge.internal.ChallengeSession
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessCardValidator
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeDependencies
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.getyourcode.GetYourCodeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeFragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.ChallengeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.entercode.EnterCodeHost
import com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad.PhoneKeypadViewModel
import kotlin.Pair
import kotlinx.coroutines.CoroutineScope

/**
 * Merges three graph interfaces into one type, so a single object can be handed to code that
 * expects any of them.
 */
internal interface ChallengeIdGraph :
    ChallengeDependencies,
    ViewModelGraph,
    OnBackPressedGraph {

    /**
     * A factory parameter that is wrapped by a lazy property below runs at most once per Impl, on
     * that property's first read. Plain value parameters are exposed unchanged.
     */
    class Impl(

        private val graph: ChallengeDependencies,
        private val challengeLabel: String,
        private val scope: CoroutineScope,

        private val sessionRepoLazy: () -> ChallengeSessionRepo,
        private val fragmentFactories: Pair<ChallengeFragmentProvider, FragmentFactory>,
        fragmentProvider: ChallengeFragmentProvider,
        private val fragmentFactory: FragmentFactory,
        private val navigationEvents: NavigationEventsRepo,
        private val eligibilityRepoLazy: () -> EligibilityRepo,
        challengeSessionProvider: suspend () -> ChallengeSession,
        challengeIdProvider: suspend () -> String,
        completionCheck: suspend () -> Boolean,
        private val authenticatorTypeRepoLazy: () -> ChallengeAuthenticatorTypeRepo,
        private val odsErrorRepoLazy: () -> OdsErrorRepo,
        private val oneTimePinSenderLazy: () -> OneTimePinSender,
        contactlessCardValidator: ContactlessCardValidator,
        cipherFunction: suspend (String, String) -> ByteArray,
        challengeHostFactory: (AppCompatActivity) -> ChallengeHost.ViewModelProvider2,
        challengeSelectionShownProvider: suspend () -> Boolean,
        private val smsPickerLazy: () -> SmsPickerHost,
        private val enterCodeLazy: () -> EnterCodeHost,
        private val onDemandErrorRepoLazy: () -> OdsErrorRepo,
        private val getYourCodeLazy: () -> GetYourCodeViewModel,
        private val phoneKeypadLazy: () -> PhoneKeypadViewModel
    ) : ChallengeIdGraph {

        // NONE takes no lock, so if two threads read this at the same moment, eligibilityRepoLazy
        // could be called twice and either result kept.
        override val eligibilityRepo: EligibilityRepo by lazy(LazyThreadSafetyMode.NONE) {
            eligibilityRepoLazy()
        }

        override val authenticatorTypeRepo: ChallengeAuthenticatorTypeRepo by lazy(LazyThreadSafetyMode.NONE) {
            authenticatorTypeRepoLazy()
        }

        // Same first-read caching as above; once built, the same sender instance is returned for
        // the life of this Impl.
        private val oneTimePinSender: OneTimePinSender by lazy(LazyThreadSafetyMode.NONE) {
            oneTimePinSenderLazy()
        }

        private val enterCodeHolder: EnterCodeHost by lazy(LazyThreadSafetyMode.NONE) {
            enterCodeLazy()
        }

        private val phoneKeypadHolder: PhoneKeypadViewModel by lazy(LazyThreadSafetyMode.NONE) {
            phoneKeypadLazy()
        }

        // The lambda is stored, not its result, so a fresh id lookup happens on each invocation.
        override val challengeIdProvider: suspend () -> String = challengeIdProvider

        private val completionCheck: suspend () -> Boolean = completionCheck

        override val challengeSessionProvider: suspend () -> ChallengeSession = challengeSessionProvider

        override val contactlessCardValidator: ContactlessCardValidator = contactlessCardValidator

        override val challengeHostFactory = challengeHostFactory

        override val fragmentProvider: ChallengeFragmentProvider = fragmentProvider

        override val challengeSelectionShownProvider: suspend () -> Boolean = challengeSelectionShownProvider

        private val cipherFunction: suspend (String, String) -> ByteArray = cipherFunction

        // A new check is created on every access.
        override val wasChallengeSelectionShown: suspend () -> Boolean
            get() = suspend {
                // challengeLabel is passed when the lambda runs, so each invocation queries the
                // repository for this challenge afresh rather than reusing an earlier answer.
                challengeSelectionRepo().isChallengeSelectionShown(
                    challengeLabel
                )
            }

        // The view model is created on first read and the same instance is returned afterwards, so
        // state held in it survives repeated reads from this graph.
        override val getYourCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
            getYourCodeLazy()
        }
    }
}
