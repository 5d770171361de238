/*
 * Waits for the eligibility state to report method groups, then starts exactly one challenge flow
 * or reports an outcome, choosing the first match among government ID, selfie, contactless,
 * virtual method, or unsupported. Each UI flow's callback hands its result to the router on the IO
 * dispatcher. Log messages come from decodeString, which builds each string through reflectively
 * resolved routines sharing one state object; decodeMethodName supplies a name for those lookups,
 * and rethrowingCause unwraps failures from the reflective calls.
 */
package com.velberen.android.identity.challenge.internal.logic

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.challenge.ChallengeMethod
import com.velberen.android.identity.challenge.ChallengeResult
import com.velberen.android.identity.challenge.internal.StartChallengeParams
import com.velberen.android.identity.challenge.internal.isAllowed
import java.lang.reflect.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import o.MediaBrowserCompat
import o.RemoteActionCompatParcelizer

/**
 * XORed with a second constant in decodeString to form the mask applied to every mixed Long.
 */
private const val STRING_KEY = -6493104996301067497L

private val METHOD_NAME_BYTES = byteArrayOf()

/**
 * Waits until the eligibility state is resolved, then starts the challenge UI
 * that matches the available method groups.
 */
internal suspend fun showUiWhenEligibilityIsReady(
	challengeCoordinator: EligibilityRepo,
	challengeRouter: ChallengeStarter,
	challengeParams: StartChallengeParams,
	challengeId: String,
) {
	// Suspends until the first state whose methodGroups is non-null; a non-null empty list also
	// passes, because map yields false rather than null and only nulls are filtered.
	challengeCoordinator.observeChallenges()
		.map { state -> state.methodGroups?.isNotEmpty() }
		.filterNotNull()
		.first()
	// Branch order below matters: the first matching predicate wins, so a list satisfying several
	// checks goes to the earliest one.
	val availableMethods = challengeCoordinator.availableMethodGroups()

	when {
		// No groups means no flow starts and no result is delivered to the router; the function
		// only logs and returns.
		availableMethods.isEmpty() -> {
			val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
			challengeRouter.logger.debug(
				decodeString(47680 - packedPosition.compareTo(0L), charArrayOf())
			)
			return
		}

		availableMethods.startsGovIdChallenge() -> {
			// Takes a single snapshot of the available challenges to decide which identifier the
			// government ID flow receives.
			val isGovernmentIdAvailable = challengeCoordinator.observeAvailableChallenges()
				.first()
				.methods
				.contains(ChallengeMethod.GovernmentId)
			challengeRouter.logger.debug(
				decodeString(19913 - (ViewConfiguration.getKeyRepeatDelay() shr 16), charArrayOf())
			)
			val govIdController = challengeRouter.govIdChallenge
			// The flow ID is passed when GovernmentId is offered, otherwise the reference ID.
			val startParams = if (isGovernmentIdAvailable) {
				challengeParams.flowId.toString()
			} else {
				challengeParams.referenceId
			}
			// The token is fetched before the controller starts; the callback launches in
			// GlobalScope, so result delivery is not cancelled with the caller.
			val token = challengeRouter.fetchChallengeToken(challengeId)
			govIdController.start(token, startParams) { result ->
				GlobalScope.launch(Dispatchers.IO) {
					challengeRouter.onChallengeResult(challengeId, result)
				}
			}
		}

		availableMethods.startsSelfieChallenge() -> {
			challengeRouter.logger.debug(
				decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 21221, charArrayOf())
			)
			val govIdController = challengeRouter.govIdChallenge
			// Unlike the government ID branch, the selfie flow always receives the flow ID.
			val startParams = challengeParams.flowId.toString()
			val token = challengeRouter.fetchChallengeToken(challengeId)
			govIdController.startSelfie(token, startParams) { result ->
				GlobalScope.launch(Dispatchers.IO) {
					challengeRouter.onChallengeResult(challengeId, result)
				}
			}
		}

		availableMethods.startsContactlessChallenge() -> {
			val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
			challengeRouter.logger.debug(
				decodeString(zoomControlsTimeout.compareTo(0L) + 23878, charArrayOf())
			)
			val controller = challengeRouter.contactlessController
			// Re-reads the current state; the non-null assertion throws if methodGroups has become
			// null since the readiness wait.
			val methodGroups = challengeCoordinator.observeChallenges().first().methodGroups!!
			val referenceId = challengeParams.referenceId
			val flowId = challengeParams.flowId
			val theme = challengeRouter.theme
			val isAllowed = challengeParams.isAllowed()
			val isDebugMode = challengeRouter.isDebugMode
			val isEligibilityEnabled = challengeRouter.isEligibilityEnabled()
			val isResetAllowed = challengeRouter.isResetAllowed()
			val isBehaviorTrackingEnabled = challengeRouter.isBehaviorTrackingEnabled()
			// Arguments are positional, so their order must match the controller's parameter
			// order; the sixth flag is always false here.
			controller.show(
				challengeId,
				referenceId,
				flowId,
				isAllowed,
				methodGroups,
				false,
				isEligibilityEnabled,
				isResetAllowed,
				isBehaviorTrackingEnabled,
				isDebugMode,
				theme,
			) { result ->
				val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
				// Reduces the degrees value to -1, 0 or 1, which is subtracted from the log key.
				val degreesSign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
				challengeRouter.logger.info(decodeString(62761 - degreesSign, charArrayOf()), result)
				GlobalScope.launch(Dispatchers.IO) {
					challengeRouter.onChallengeResult(challengeId, result)
				}
			}
		}

		availableMethods.selectsVirtualMethod() -> {
			challengeRouter.logger.debug(
				decodeString(KeyEvent.normalizeMetaState(0) + 27997, charArrayOf())
			)
			val onChallengeResult = challengeRouter.onChallengeResult
			// Assumes the first group is virtual; any other type makes the cast throw
			// ClassCastException.
			val virtualGroup = availableMethods.first() as AvailableMethodGroup.VirtualAvailableMethodGroup
			onChallengeResult(
				challengeId,
				ChallengeResult.Failure.VirtualMethodSelected(virtualGroup.type, false)
			)
		}

		else -> {
			challengeRouter.logger.debug(
				decodeString(7951 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()),
				challengeId
			)
			// Fallback when no predicate matched; the challenge is reported as unsupported.
			challengeRouter.onUnsupportedChallenge(challengeId)
		}
	}
}

/**
 * Decodes an encrypted string constant through the reflectively resolved key routines.
 */
private fun decodeString(key: Int, chars: CharArray): String {
	// The state object carries the key and the loop index a; both reflective routines read and
	// update it.
	val state = RemoteActionCompatParcelizer()
	state.ArtificialStackFrames = key
	val length = chars.size
	val mixed = LongArray(length)
	state.a = 0
	// The index is never incremented here; the loop advances only through the second reflective
	// call, which is why index is captured first.
	while (state.a < chars.size) {
		val index = state.a
		val c = chars[state.a]
		val value = rethrowingCause {
			// Uses the cached method for this identifier when present, otherwise resolves it from
			// the descriptor arguments.
			val method = (MediaBrowserCompat.CoroutineDebuggingKt(-685635174)
				?: MediaBrowserCompat.CoroutineDebuggingKt(
					37 - (ViewConfiguration.getJumpTapTimeout() shr 16),
					282 - ImageFormat.getBitsPerPixel(0),
					(ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
					871061962,
					false,
					"",
					arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
				)) as Method
			method.invoke(null, c.code, state, state) as Long
		}
		// Each Long produced for a character is unmasked with the combined key before storage.
		mixed[index] = value xor (STRING_KEY xor 0x63ac783c8156cb00L)
		rethrowingCause {
			val method = (MediaBrowserCompat.CoroutineDebuggingKt(742444722)
				?: MediaBrowserCompat.CoroutineDebuggingKt(
					Gravity.getAbsoluteGravity(0, 0) + 21,
					Drawable.resolveOpacity(0, 0) + 660,
					(KeyEvent.normalizeMetaState(0) + 23601).toChar(),
					-930504990,
					false,
					decodeMethodName(0, 0, 0),
					arrayOf<Class<*>>(Any::class.java, Any::class.java)
				)) as Method
			method.invoke(null, state, state)
		}
	}
	val decoded = CharArray(length)
	state.a = 0
	// The second pass keeps the low 16 bits of each Long as a char, again relying on the
	// reflective call to advance state.a.
	while (state.a < chars.size) {
		decoded[state.a] = mixed[state.a].toInt().toChar()
		rethrowingCause {
			val maxVolume = AudioTrack.getMaxVolume()
			val volumeSign = if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1
			val method = (MediaBrowserCompat.CoroutineDebuggingKt(742444722)
				?: MediaBrowserCompat.CoroutineDebuggingKt(
					22 - volumeSign,
					KeyEvent.keyCodeFromString("") + 660,
					(23601 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
					-930504990,
					false,
					decodeMethodName(0, 0, 0),
					arrayOf<Class<*>>(Any::class.java, Any::class.java)
				)) as Method
			method.invoke(null, state, state)
		}
	}
	return String(decoded)
}

/**
 * Rebuilds the name of a reflectively resolved method from the encoded byte table.
 */
private fun decodeMethodName(seed: Byte, lengthFactor: Short, offsetFactor: Short): String {
	// With all arguments zero, index starts at 4 and length is 1, so only the seed-derived byte is
	// written and the table is not read.
	var index = 4 - offsetFactor * 4
	val length = 1 - lengthFactor * 4
	var value = seed * 2 + 100
	val source = METHOD_NAME_BYTES
	val out = ByteArray(length)
	var written = 0
	out[written++] = value.toByte()
	// Every later byte equals the previous value minus the next table byte, consumed forward from
	// index.
	while (written != length) {
		value -= source[index]
		index++
		out[written++] = value.toByte()
	}
	// Each byte becomes one char with a zero high byte
	return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
}

/**
 * Runs [block] and rethrows the cause of a failed reflective call instead of its wrapper.
 */
private inline fun <T> rethrowingCause(block: () -> T): T =
	try {
		block()
	} catch (e: Throwable) {
		// Reflective invoke wraps thrown errors, so the cause is rethrown; a throwable with no
		// cause is rethrown as is.
		throw e.cause ?: e
	}
