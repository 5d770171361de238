/*
 * Validates a contactless card through the smart step-up service and turns the outcome into a
 * ContactlessValidationResult. validate builds an NFC card request and passes it, with the JSON
 * adapters and one additional reference id, to SmartStepUpValidateRemote. It then hands the
 * returned Result to toResult, which reports an event to KeyPairEventHandler and maps a success, a
 * thrown failure or a service error code. Error codes go through toFailure, which maps each
 * ContactlessValidationError to its matching failure. The companion's decodeString produces the
 * strings used as the reference id value, the resync details key and an exception message, writing
 * each into a one-element array.
 */
package com.velberen.android.identity.challenge.internal.obfuscate.contactless

import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.velberen.android.identity.challenge.analytics.EventConstants
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardValidateRequest
import com.velberen.android.identity.challenge.network.smartStepUp.NfcCardValidateResponse
import com.velberen.android.identity.contactless.ContactlessCardType
import com.velberen.android.identity.contactless.ContactlessValidationError
import com.velberen.android.identity.contactless.ContactlessValidationResult
import com.velberen.android.identity.contactless.ContactlessValidator
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.networking.internal.JsonAdapter
import com.velberen.android.identity.networking.smartstepup.SmartStepUpValidateRemote
import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.ChallengeType
import com.velberen.android.identity.networking.smartstepup.data.ErrorInformation
import com.velberen.android.identity.networking.smartstepup.data.SmartStepUpValidateResponse
import com.velberen.android.identity.networking.smartstepup.data.ValidateRequest
import com.velberen.android.identity.networking.smartstepup.data.ValidateResponse
import guard.DecodeCursor
import guard.MethodCache
import java.lang.reflect.Method
import kotlin.collections.listOf

/**
 * @exclude
 */
class ContactlessCardValidator internal constructor(
		private val smartStepUpRemote: SmartStepUpValidateRemote,
		private val keyPairEventHandler: KeyPairEventHandler,
		private val requestAdapter: JsonAdapter<ValidateRequest<NfcCardValidateRequest>>,
		private val responseAdapter: JsonAdapter<ValidateResponse<NfcCardValidateResponse>>
) : ContactlessValidator {
	/**
	 * The result is already mapped when it comes back, so callers never see the raw Result. A
	 * resync response with no usable value escapes from here as the IllegalStateException thrown
	 * in toFailure.
	 */
	override suspend fun validate(
			referenceId: String,
			eventId: String?,
			url: String?,
			appId: String,
			fdis: String,
			crlUrl: String?,
			type: ContactlessCardType
	): ContactlessValidationResult {
		// Null eventId, url and crlUrl are sent as empty strings, so the payload never carries
		// nulls.
		val request = ValidateRequest(
				challengeType = ChallengeType.NFC_CARD,
				payload = NfcCardValidateRequest(
						eventId ?: "",
						url ?: "",
						crlUrl ?: ""
				)
		)
		// decodeString hands back its string through this single slot instead of a return value,
		// and out[0] is cast to String right after the call.
		val out = arrayOfNulls<Any>(1)
		decodeString(
				15 - Drawable.resolveOpacity(0, 0),
				charArrayOf(),
				ImageFormat.getBitsPerPixel(0) + 16,
				false,
				(ViewConfiguration.getEdgeSlop() shr 16) + 168,
				out
		)
		// appId, paired with the decoded string, is the only additional reference id sent.
		return smartStepUpRemote.validate(
				request = request,
				requestAdapter = requestAdapter,
				responseAdapter = responseAdapter,
				additionalIds = listOf(
						AdditionalReferenceId(appId, (out[0] as String).intern())
				)
		).toResult(cardType = type)
	}

	/**
	 * A thrown exception becomes Failure.Unknown, a Success response becomes Success, and a
	 * Failure response is decided by its error code in toFailure.
	 */
	private fun Result<SmartStepUpValidateResponse>.toResult(
			cardType: ContactlessCardType
	): ContactlessValidationResult {
		val result: ContactlessValidationResult
		// The event is sent before any mapping, so each call is reported even when the mapping
		// below throws.
		keyPairEventHandler.handle(
				EventConstants.Validate.event(
						ChallengeType.NFC_CARD,
						isSuccess,
						cardType
				)
		)
		// isSuccess above only tells whether the call threw, so a service Failure response still
		// counts as success for the event.
		result = if (exceptionOrNull() != null) {
			ContactlessValidationResult.Failure.Unknown
		} else {
			// The else branch covers any response subtype other than these two.
			when (val response = getOrNull()) {
				is SmartStepUpValidateResponse.Success -> ContactlessValidationResult.Success
				is SmartStepUpValidateResponse.Failure -> response.error.toFailure()
				else -> throw NoWhenBranchMatchedException()
			}
		}
		return result
	}

	/**
	 * Codes are resolved with ContactlessValidationError.fromCode, and a value with no branch
	 * below throws NoWhenBranchMatchedException.
	 */
	private fun ErrorInformation.toFailure(): ContactlessValidationResult {
		return when (ContactlessValidationError.fromCode(code())) {
			ContactlessValidationError.ExpiredPolicyProcessId -> ContactlessValidationResult.Failure.ExpiredPolicyProcessId
			ContactlessValidationError.RateLimitLocked -> ContactlessValidationResult.Failure.RateLimitLocked
			// ResyncNeeded is the only case that reads details(), and it needs a non-blank value
			// stored under the decoded key.
			ContactlessValidationError.ResyncNeeded -> {
				val detailsObject = details()
				var resyncValue: String? = null
				if (detailsObject != null) {
					val out = arrayOfNulls<Any>(1)
					decodeString(
							View.MeasureSpec.makeMeasureSpec(0, 0) + 19,
							charArrayOf(),
							21 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
							false,
							(ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 174,
							out
					)
					resyncValue = detailsObject.optString((out[0] as String).intern())
				}
				// A missing details object and a blank value both end in the throw below rather
				// than in a failure result.
				if (!resyncValue.isNullOrBlank()) {
					ContactlessValidationResult.Failure.ResyncNeeded(resyncValue)
				} else {
					// The sign of minVolume feeds the length argument of the next decodeString
					// call, so it is read first.
					val minVolume = AudioTrack.getMinVolume()
					val out = arrayOfNulls<Any>(1)
					decodeString(
							16 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
							charArrayOf(),
							54 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
							true,
							(ViewConfiguration.getLongPressTimeout() shr 16) + 159,
							out
					)
					// toResult does not catch this, so it propagates out of validate.
					throw IllegalStateException((out[0] as String).intern())
				}
			}
			ContactlessValidationError.MetalCard -> ContactlessValidationResult.Failure.MetalCard
			ContactlessValidationError.WrongCard -> ContactlessValidationResult.Failure.WrongCard
			ContactlessValidationError.LostStolenCard -> ContactlessValidationResult.Failure.LostStolenCard
			ContactlessValidationError.ClosedCard -> ContactlessValidationResult.Failure.ClosedCard
			ContactlessValidationError.NotRecentCard -> ContactlessValidationResult.Failure.NotRecentCard
			ContactlessValidationError.InactiveCard -> ContactlessValidationResult.Failure.InactiveCard
			ContactlessValidationError.ExpiredCard -> ContactlessValidationResult.Failure.ExpiredCard
			ContactlessValidationError.EarlyReplacementCard -> ContactlessValidationResult.Failure.EarlyReplacementCard
			ContactlessValidationError.ReplacedCard -> ContactlessValidationResult.Failure.ReplacedCard
			ContactlessValidationError.ResyncFailure -> ContactlessValidationResult.Failure.ResyncFailure
			// Fatal carries an empty message, and the error's own text is not passed on.
			ContactlessValidationError.Fatal -> ContactlessValidationResult.Failure.Fatal("")
			else -> throw NoWhenBranchMatchedException()
		}
	}

	private companion object {

		/**
		 * Source of step values for decodeLookupName. With the seeds decodeString passes, the name
		 * length is 1, so this array is never read.
		 */
		private val encodedBytes = byteArrayOf()
		/**
		 * Passed as the second int argument of every per-character method call.
		 */
		private const val DECODE_KEY = 1474948362

		// Decodes an encoded string literal and stores it in out[0].
		private fun decodeString(rotation: Int, encoded: CharArray, length: Int, reverse: Boolean, offset: Int, out: Array<Any?>) {
			// The output always has exactly length chars. Each char gets offset added, is
			// transformed by a reflected static (int, int) method, and the whole buffer is then
			// rotated and optionally reversed.
			val cursor = DecodeCursor()
			var chars = CharArray(length)
			cursor.mark = 0
			// Nothing in the loop body changes cursor.mark except the reflected (cursor, cursor)
			// call, so the loop depends on that call to advance it.
			while (cursor.mark < length) {
				cursor.value = encoded[cursor.mark]
				// offset is added before the transform: offset 10 and code 65 give 75.
				chars[cursor.mark] = (offset + cursor.value.code).toChar()
				val index = cursor.mark
				val shifted = chars[index]
				val charValue: Char
				try {
					val args = arrayOfNulls<Any>(2)
					args[1] = DECODE_KEY
					args[0] = shifted.code
					// MethodCache.get is tried first, and MethodCache.resolve runs only when it
					// returns null.
					var method = MethodCache.get(492690937)
					if (method == null) {
						val nameOffset = 68 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
						val nameLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1150
						val nameKey = (41095 - TextUtils.indexOf("", '0', 0)).toChar()
						val positionSeed: Byte = 0
						val valueSeed = (positionSeed + 1).toByte()
						method = MethodCache.resolve(
								nameOffset, nameLength, nameKey, -107704919, false,
								decodeLookupName(positionSeed, valueSeed.toInt(), (valueSeed - 1).toByte()),
								arrayOf<Class<*>>(Int::class.java, Int::class.java)
						)
					}
					// The result is cast straight to Char, so the resolved method must return a
					// boxed Character.
					charValue = (method as Method).invoke(null, *args) as Char
				} catch (e: Throwable) {
					// Method.invoke wraps thrown exceptions in InvocationTargetException.
					// Rethrowing the cause surfaces the original error, and a throwable with no
					// cause is rethrown as is.
					throw e.cause ?: e
				}
				chars[index] = charValue
				try {
					val args = arrayOf<Any?>(cursor, cursor)
					var method = MethodCache.get(491453738)
					if (method == null) {
						val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
						val nameOffset = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 32
						val nameLength = 2064 - (android.os.Process.myPid() shr 22)
						val nameKey = (20751 - Gravity.getAbsoluteGravity(0, 0)).toChar()
						val positionSeed: Byte = 0
						val valueSeed: Byte = positionSeed
						method = MethodCache.resolve(
								nameOffset, nameLength, nameKey, -108810886, false,
								decodeLookupName(positionSeed, valueSeed.toInt(), valueSeed),
								arrayOf<Class<*>>(Any::class.java, Any::class.java)
						)
					}
					(method as Method).invoke(null, *args)
				} catch (e: Throwable) {
					throw e.cause ?: e
				}
			}
			// Rotates left by rotation: with "abcde" and rotation 2, copy[0..2) goes to the tail
			// and copy[2..5) to the front, giving "cdeab". A rotation larger than length makes
			// arraycopy throw.
			if (rotation > 0) {
				cursor.offset = rotation
				val copy = CharArray(length)
				System.arraycopy(chars, 0, copy, 0, length)
				System.arraycopy(copy, 0, chars, length - cursor.offset, cursor.offset)
				System.arraycopy(copy, cursor.offset, chars, 0, length - cursor.offset)
			}
			// Reversal runs after rotation, so "cdeab" becomes "baedc".
			if (reverse) {
				val reversed = CharArray(length)
				cursor.mark = 0
				while (cursor.mark < length) {
					// The same (cursor, cursor) call advances cursor.mark here as in the first
					// loop.
					reversed[cursor.mark] = chars[length - cursor.mark - 1]
					try {
						val args = arrayOf<Any?>(cursor, cursor)
						var method = MethodCache.get(491453738)
						if (method == null) {
							val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
							val nameOffset = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 32
							val nameLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 2064
							val nameKey = (20751 - Drawable.resolveOpacity(0, 0)).toChar()
							val positionSeed: Byte = 0
							val valueSeed: Byte = positionSeed
							method = MethodCache.resolve(
									nameOffset, nameLength, nameKey, -108810886, false,
									decodeLookupName(positionSeed, valueSeed.toInt(), valueSeed),
									arrayOf<Class<*>>(Any::class.java, Any::class.java)
							)
						}
						(method as Method).invoke(null, *args)
					} catch (e: Throwable) {
						throw e.cause ?: e
					}
				}
				chars = reversed
			}
			// The final buffer becomes the String, and callers intern it after reading out[0].
			out[0] = String(chars)
		}

		// Builds the name of a reflectively looked-up decoding method.
		private fun decodeLookupName(positionSeed: Byte, valueSeed: Int, lengthSeed: Byte): String {
			// Writes length bytes, starting from value and adding each following byte of
			// encodedBytes from position onward, and reads the result as ISO-8859-1. Both callers
			// end up with lengthSeed 0, so length is 1.
			val source = encodedBytes
			var value = 114 - valueSeed * 2
			var position = 4 - positionSeed * 2
			val length = 1 - lengthSeed * 2
			val result = ByteArray(length)
			var written = 0
			while (true) {
				result[written] = value.toByte()
				// The length check comes before reading source, so a one-byte name returns after
				// the first write without indexing encodedBytes.
				if (++written == length) {
					return String(result, Charsets.ISO_8859_1)
				}
				val step = source[position]
				position++
				value += step
			}
		}
	}
}
