/*
 * Wires together the objects one challenge session needs: the challenge and challenge-selection
 * view models, an endpoint-type graph, a bypass validator and two intention objects. Impl receives
 * its collaborators through the constructor, forwards every ChallengeParentGraph member it does
 * not override to the parent graph, and builds each heavier object lazily through builders in its
 * companion. The builders pull most of their inputs from Impl accessors, and some of them from
 * companion dispatch calls that take the Impl. The companion's read functions take an argument
 * array whose first element must be an Impl, and return one of its fields or lazy values. Every
 * builder, reader and getter also advances two counters that the companion holds for all Impl
 * instances.
 */
package com.velberen.android.identity.challenge.internal.logic

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.analytics.PerChallengeEventHandler
import com.velberen.android.identity.challenge.features.ChallengeEndpointTypeGraph
import com.velberen.android.identity.challenge.features.smartStepUpFeatureGraphDispatch
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.obfuscate.contactless.ContactlessHandler
import com.velberen.android.identity.challenge.internal.obfuscate.govid.GovIdHandler
import com.velberen.android.identity.challenge.internal.obfuscate.graph.ChallengeParentGraph
import com.velberen.android.identity.challenge.ui.OnBackPressedGraph
import com.velberen.android.identity.challenge.ui.getyourcode.SendGetYourCodeViewModelIntentionImpl
import com.velberen.android.identity.challenge.ui.internal.obfuscate.FragmentProvider
import com.velberen.android.identity.challenge.ui.internal.obfuscate.Navigation
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challenge.ChallengeViewModelHolder
import com.velberen.android.identity.challenge.ui.internal.obfuscate.challengeselection.ChallengeSelectionViewModel
import com.velberen.android.identity.challenge.ui.internal.obfuscate.numbercheckfailed.NumberCheckFailedIntentionImpl
import com.velberen.android.identity.contactless.common.NonceRepo
import com.velberen.android.identity.gravity.GravityTheme
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.networking.smartstepup.SmartStepUpRemotes
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow

/**
 * A single type that combines the view-model, back-press and parent-graph contracts, so one object
 * can be handed to every consumer of these three interfaces.
 */
internal interface ChallengeIdGraph :
	ViewModelGraph,
	OnBackPressedGraph,
	ChallengeParentGraph {

	/**
	 * The star-projected Lazy<*> parameters yield Any? when read, so any consumer has to cast
	 * them. Through the `by graph` clause, ChallengeParentGraph calls land on graph unless Impl
	 * overrides them.
	 */
	internal class Impl(
		private val graph: ChallengeParentGraph,
		private val sessionId: String,
		private val scope: CoroutineScope,
		private val endpointScope: CoroutineScope,
		private val startParamsCache: StartChallengeParamsCache,
		private val startParamsProvider: suspend () -> StartChallengeParams,
		private val challengeFlowRepo: Lazy<ChallengeFlowRepo>,
		private val phoneOrEmailState: Lazy<*>,
		private val analyticTransformer: suspend (IdentityAnalytic) -> IdentityAnalytic,
		private val screenFactory: Pair<FragmentProvider, FragmentFactory>,
		private val fragmentFactory: FragmentFactory,
		private val navigationEventsRepo: NavigationEventsRepo,
		private val smartStepUpRemotes: SmartStepUpRemotes,
		private val tokenProvider: suspend () -> String,
		private val perChallengeEventHandler: Lazy<PerChallengeEventHandler>,
		private val nonceRepo: Lazy<NonceRepo>,
		private val govIdDependencies: Lazy<*>,
		private val phoneKeypadModel: Lazy<*>,
		private val enabledDeferred: Deferred<Boolean>,
		private val navigatorFactory: (AppCompatActivity) -> Navigation.Navigator,
		private val screenNavigation: Lazy<*>,
		private val stepUpDependencies: Lazy<*>,
		private val smsRetrieverState: Lazy<*>,
		private val oneTimePinValidator: Lazy<*>,
		private val odsErrorRepo: Lazy<*>,
		private val smsPickerLauncher: (CoroutineScope, Fragment, CompletableDeferred<SmsPickerRequester>) -> Unit,
		private val smsPickerViewModelFactory: (Fragment) -> SmsPickerViewModel
	) : ChallengeIdGraph,
		ChallengeParentGraph by graph {

		// Each lazy passes this Impl to its builder. Kotlin's default lazy runs the builder once
		// on the first read of value, under a lock, and then returns the same instance. If the
		// builder throws, the next read runs it again.
		private val challengeEndpointTypeGraph: Lazy<ChallengeEndpointTypeGraph> =
			lazy { buildChallengeEndpointTypeGraph(this) }
		private val challengeSelectionViewModel: Lazy<ChallengeSelectionViewModel> =
			lazy { buildChallengeSelectionViewModel(this) }
		// Building this view model also registers it in the ChallengeViewModelHolder, so that
		// registration happens only on the first read of this lazy.
		private val challengeViewModel: Lazy<ChallengeViewModel> = lazy { buildChallengeViewModel(this) }
		private val sendGetYourCodeIntentions: Lazy<SendGetYourCodeViewModelIntentionImpl> =
			lazy { buildSendGetYourCodeIntentions() }
		private val numberCheckFailedIntentions: Lazy<NumberCheckFailedIntentionImpl> =
			lazy { buildNumberCheckFailedIntentions() }
		// The validator is star-projected, so callers see it only as Function1<*, *>.
		// readBypassValidator below reads this lazy, and that read is what triggers
		// buildBypassValidator.
		private val bypassValidator: Lazy<Function1<*, *>> = lazy { buildBypassValidator(this) }

		// Reads branchState but writes only branchStatePeer. For example, with branchState at 0,
		// next is 39, branchStatePeer becomes 39 and the cached intentions object is returned.
		private fun getNumberCheckFailedIntentions(): NumberCheckFailedIntentionImpl {
			val zero = 2 % 2
			val next = branchState + 39
			branchStatePeer = next % 128
			val parity = next % 2
			val value = numberCheckFailedIntentions.value
			if (parity == 0) {
				(null as Any?)!!.hashCode()
				throw NullPointerException()
			}
			return value
		}

		// Forces the flow-repo lazy and then advances both counters in turn. Starting from
		// branchStatePeer 1, branchState becomes 18, and then branchStatePeer becomes 18 + 47 =
		// 65.
		private fun getChallengeFlowRepo(): ChallengeFlowRepo {
			val zero = 2 % 2
			val next = branchStatePeer + 17
			branchState = next % 128
			val parity = next % 2
			val value = challengeFlowRepo.value
			val after = branchState + 47
			branchStatePeer = after % 128
			val afterParity = after % 2
			return value
		}

		// Companion members are held once per class, so every Impl instance reads and writes the
		// same two counters.
		companion object {
			// Branch state shared by the generated dispatch code; the parity checks below depend on it.
			private var branchState = 0
			/**
			 * Every update stores a remainder of 128, so both counters stay in 0..127 while their
			 * inputs are non-negative.
			 */
			private var branchStatePeer = 1
			private var encodedChars: CharArray? = null
			private var encodedCharKey: Char = '\u0000'

			/**
			 * args[0] must be an Impl, or the cast throws ClassCastException. The first call here
			 * builds the endpoint-type graph.
			 */
			private fun readChallengeEndpointTypeGraph(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				val next = branchStatePeer + 41
				branchState = next % 128
				val parity = next % 2
				val value: ChallengeEndpointTypeGraph = impl.challengeEndpointTypeGraph.value
				if (parity != 0) {
					throw NullPointerException()
				}
				return value
			}

			/**
			 * Both counter updates read branchState and write branchStatePeer, so the second write
			 * replaces the first. For example, from branchState 0 the peer is set to 75 and then
			 * to 53.
			 */
			private fun readNonceRepo(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				val next = branchState + 75
				branchStatePeer = next % 128
				val parity = next % 2
				val value: NonceRepo = impl.nonceRepo.value
				val after = branchState + 53
				branchStatePeer = after % 128
				if (after % 2 == 0) {
					val quotient = 28 / 0
				}
				return value
			}

			/**
			 * Reading value here forces the Lazy that the constructor received, so the event
			 * handler is created no later than this call.
			 */
			private fun readPerChallengeEventHandler(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				val next = branchStatePeer + 109
				branchState = next % 128
				val parity = next % 2
				val value: PerChallengeEventHandler = impl.perChallengeEventHandler.value
				if (parity != 0) {
					val handler = value
					throw NullPointerException()
				}
				return value
			}

			/**
			 * Expects args[0] to be the Impl and args[1] the Fragment. Each call builds a new
			 * SmsPickerViewModel from those two objects through the SmsPickerViewModel companion
			 * dispatch, and the result is never cached.
			 */
			private fun createSmsPickerViewModel(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val fragment = args[1] as Fragment
				val zero = 2 % 2
				val next = branchStatePeer + 81
				branchState = next % 128
				if (next % 2 != 0) {
					val model = SmsPickerViewModel.Companion.dispatch(
						arrayOf<Any?>(fragment, impl), -192832280, 192832280,
						System.currentTimeMillis().toInt()
					) as SmsPickerViewModel
					throw NullPointerException()
				}
				val model = SmsPickerViewModel.Companion.dispatch(
					arrayOf<Any?>(fragment, impl), -192832280, 192832280,
					System.currentTimeMillis().toInt()
				) as SmsPickerViewModel
				val after = branchStatePeer + 35
				branchState = after % 128
				if (after % 2 != 0) {
					(null as Any?)!!.hashCode()
					throw NullPointerException()
				}
				return model
			}

			/**
			 * Gathers each constructor input in turn. Some inputs come from Impl accessors and
			 * some from companion dispatch calls that receive the Impl. The bypass validator and
			 * challenge analytics handler arrive as dispatch results rather than through direct
			 * field reads.
			 */
			private fun buildChallengeSelectionViewModel(impl: Impl): ChallengeSelectionViewModel {
				val zero = 2 % 2
				val sessionId: String = impl.sessionId
				val scope: CoroutineScope = impl.scope
				val eligibilityRepo: EligibilityRepo = impl.eligibilityRepo()
				val analyticsHandler: IdentityAnalyticsHandler = impl.analyticsHandler()
				val challengeAnalyticsHandler = dispatch(
					arrayOf<Any?>(impl), 626474759, -626474734, System.identityHashCode(impl)
				) as IdentityAnalyticsHandler
				val holder = dispatch(
					arrayOf<Any?>(impl), 1779370387, -1779370384, System.identityHashCode(impl)
				) as ChallengeViewModelHolder
				val phoneOrEmailIntentions: (PhoneOrEmailViewModel.Intention) -> Unit = impl.phoneOrEmailIntentionSink()
				val flowRepo: ChallengeFlowRepo = impl.getChallengeFlowRepo()
				// The list of available methods is built as a Flow from the session id, the
				// eligibility repo and the authenticator and feature options. It is created here,
				// but collecting it is left to the view model.
				val availableMethods = availableMethodsDispatch(
					arrayOf<Any?>(impl.sessionId, impl.eligibilityRepo(), impl.authenticatorOptions(), impl.featureOptions()),
					372051645, -372051632, System.currentTimeMillis().toInt()
				) as Flow<*>
				val bypassValidator = dispatch(
					arrayOf<Any?>(impl), -265931711, 265931712, System.identityHashCode(impl)
				) as Function1<*, *>
				val resultCallback: (ChallengeResult) -> Unit = impl.resultCallback()
				val logger: IdentityLogger = impl.logger()
				val authenticatorTypeRepo: ChallengeAuthenticatorTypeRepo = impl.authenticatorTypeRepo()
				// The arguments are positional and must follow the constructor's parameter order.
				// authenticatorTypeRepo goes before logger, even though it was fetched after it.
				val viewModel = ChallengeSelectionViewModel(
					sessionId, scope, eligibilityRepo, analyticsHandler, challengeAnalyticsHandler, holder,
					phoneOrEmailIntentions, flowRepo, availableMethods, bypassValidator, resultCallback,
					authenticatorTypeRepo, logger
				)
				val next = branchState + 25
				branchStatePeer = next % 128
				if (next % 2 == 0) {
					val quotient = 42 / 0
				}
				return viewModel
			}

			/**
			 * Combines the bypass rules, the session provider and the logger into one validator
			 * function. The lazy field calls this builder at most once per Impl that builds
			 * successfully.
			 */
			private fun buildBypassValidator(impl: Impl): Function1<*, *> {
				val zero = 2 % 2
				val next = branchState + 15
				branchStatePeer = next % 128
				val parity = next % 2
				val validator = bypassValidatorDispatch(
					arrayOf<Any?>(impl.bypassGraph().bypassRules(), impl.sessionProvider(), impl.logger()),
					-2143685314, 2143685314, System.currentTimeMillis().toInt()
				) as Function1<*, *>
				val after = branchStatePeer + 67
				branchState = after % 128
				val afterParity = after % 2
				return validator
			}

			/**
			 * The two suspend lambdas postpone the start-params call and the session-provider call
			 * until the endpoint-type graph invokes them, so building the graph never suspends.
			 * The session provider is looked up again on each invocation.
			 */
			private fun buildChallengeEndpointTypeGraph(impl: Impl): ChallengeEndpointTypeGraph {
				val zero = 2 % 2
				val endpointTypeGraph = smartStepUpFeatureGraphDispatch(
					arrayOf<Any?>(
						impl.stepUpFeatureSource(),
						impl.logger(),
						suspend { impl.startParamsProvider() },
						suspend { impl.sessionProvider().invoke() }
					),
					1150795185, -1150795184, System.currentTimeMillis().toInt()
				) as ChallengeEndpointTypeGraph
				val next = branchStatePeer + 65
				branchState = next % 128
				val parity = next % 2
				return endpointTypeGraph
			}

			/**
			 * Collects about twenty dependencies, among them the government-ID and contactless
			 * handlers and the navigation, dismiss, error and step-up callbacks. The navigation
			 * events repo comes from a dispatch call on the Impl.
			 */
			private fun buildChallengeViewModel(impl: Impl): ChallengeViewModel {
				val zero = 2 % 2
				val sessionId: String = impl.sessionId
				val scope: CoroutineScope = impl.scope
				val resultCallback: (ChallengeResult) -> Unit = impl.resultCallback()
				val analyticsHandler: IdentityAnalyticsHandler = impl.analyticsHandler()
				val eligibilityRepo: EligibilityRepo = impl.eligibilityRepo()
				val govIdHandler: GovIdHandler = impl.govIdGraph().govIdHandler()
				val contactlessHandler: ContactlessHandler = impl.contactlessHandler()
				val navigationEventsRepo = dispatch(
					arrayOf<Any?>(impl), -1696152661, 1696152682, System.identityHashCode(impl)
				) as NavigationEventsRepo
				val sessionProvider = impl.sessionProvider()
				val challengeSelectionRepo: ChallengeSelectionRepo = impl.challengeSelectionRepo()
				val phoneOrEmailViewModel: PhoneOrEmailViewModel = impl.phoneOrEmailViewModel()
				val phoneOrEmailIntentions: (PhoneOrEmailViewModel.Intention) -> Unit = impl.phoneOrEmailIntentionSink()
				val bypassValidator = dispatch(
					arrayOf<Any?>(impl), -265931711, 265931712, System.identityHashCode(impl)
				) as Function1<*, *>
				val navigationCallback = impl.navigationCallback()
				val errorCallback = impl.errorCallback()
				val dismissCallback = impl.dismissCallback()
				val stepUpCallback = impl.stepUpCallback()
				val featureEnabled: Boolean = impl.isFeatureEnabled()
				val theme: GravityTheme = impl.gravityTheme()
				val logger: IdentityLogger = impl.logger()
				// The order is positional: dismissCallback is passed before errorCallback,
				// although the two were read in the opposite order.
				val viewModel = ChallengeViewModel(
					sessionId, scope, resultCallback, analyticsHandler, eligibilityRepo, govIdHandler,
					contactlessHandler, navigationEventsRepo, sessionProvider, challengeSelectionRepo,
					phoneOrEmailViewModel, phoneOrEmailIntentions, bypassValidator, navigationCallback,
					dismissCallback, errorCallback, stepUpCallback, featureEnabled, theme, logger
				)
				// Stores the new view model in the holder from the parent graph. This runs inside
				// the lazy builder, so it happens once per Impl.
				val holder: ChallengeViewModelHolder = impl.challengeViewModelHolder()
				ChallengeViewModelHolder.dispatch(
					arrayOf<Any?>(holder, viewModel), -1049543564, 1049543569, System.identityHashCode(holder)
				)
				val next = branchState + 63
				branchStatePeer = next % 128
				val parity = next % 2
				return viewModel
			}

			/**
			 * Takes no Impl, because the intentions object has no dependencies. Each call makes a
			 * new instance, and the lazy field keeps one per Impl.
			 */
			private fun buildNumberCheckFailedIntentions(): NumberCheckFailedIntentionImpl {
				val zero = 2 % 2
				val intentions = NumberCheckFailedIntentionImpl()
				val next = branchStatePeer + 125
				branchState = next % 128
				val parity = next % 2
				return intentions
			}

			/**
			 * Like the number-check builder, it creates a new instance on each call, and the lazy
			 * field keeps the first one per Impl.
			 */
			private fun buildSendGetYourCodeIntentions(): SendGetYourCodeViewModelIntentionImpl {
				val zero = 2 % 2
				val intentions = SendGetYourCodeViewModelIntentionImpl()
				val next = branchStatePeer + 75
				branchState = next % 128
				if (next % 2 != 0) {
					throw NullPointerException()
				}
				return intentions
			}

			/**
			 * Returns the suspend transformer field as Any?, so the caller must cast it back. The
			 * local state carries the first result forward: from branchStatePeer 1, branchState
			 * becomes 92, and then branchStatePeer becomes 117.
			 */
			private fun readAnalyticTransformer(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				val next = branchStatePeer + 91
				var state = next % 128
				branchState = state
				val parity = next % 2
				val transformer = impl.analyticTransformer
				if (parity != 0) {
					val quotient = 26 / 0
				}
				state += 25
				branchStatePeer = state % 128
				val afterParity = state % 2
				return transformer
			}

			/**
			 * Returns the factory lambda itself without calling it, so no SmsPickerViewModel is
			 * created here.
			 */
			private fun readSmsPickerViewModelFactory(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				val next = branchState + 97
				branchStatePeer = next % 128
				val parity = next % 2
				val factory: (Fragment) -> SmsPickerViewModel = impl.smsPickerViewModelFactory
				if (parity == 0) {
					throw NullPointerException()
				}
				return factory
			}

			/**
			 * Writes branchState twice from the same starting peer value. For example, from peer 1
			 * it is set to 26 and then to 120.
			 */
			private fun readFragmentFactory(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				var state = branchStatePeer
				val next = state + 25
				branchState = next % 128
				val parity = next % 2
				val factory: FragmentFactory = impl.fragmentFactory
				if (parity != 0) {
					(null as Any?)!!.hashCode()
					throw NullPointerException()
				}
				state += 119
				branchState = state % 128
				val afterParity = state % 2
				return factory
			}

			/**
			 * This is the only shown read of the bypassValidator lazy, so the first call here runs
			 * buildBypassValidator.
			 */
			private fun readBypassValidator(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				val next = branchStatePeer + 13
				branchState = next % 128
				val parity = next % 2
				val value = impl.bypassValidator.value
				if (parity != 0) {
					val quotient = 47 / 0
				}
				return value
			}

			/**
			 * Returns the Deferred without awaiting it, so this call never suspends and the caller
			 * decides when to await the flag.
			 */
			private fun readEnabledDeferred(args: Array<Any?>): Any? {
				val impl = args[0] as Impl
				val zero = 2 % 2
				val next = branchStatePeer + 51
				branchState = next % 128
				val parity = next % 2
				val deferred: Deferred<Boolean> = impl.enabledDeferred
				if (parity != 0) {
					val quotient = 99 / 0
				}
				return deferred
			}
		}
	}
}
