/*
 * Handles the result of the enrollment send-code request. On success the body is converted to
 * SubscriptionEnrollmentMxResponse, and its first component decides which OTPSendState reaches
 * responseListener. On error only failureListener is called. An OtpAnswerPrompt yields a Bundle
 * carrying the prompt and a flag, keyed by strings built by decodeString. An INSUFFICIENT_ACCESS
 * placeholder carries its own error text, and everything else forwards the response's error
 * fields. Every success path ends in a single dispatchState call, and the companion builds strings
 * at runtime from stored tables through reflectively located methods.
 */
package com.velberen.credittracker.precustomerflow

import android.graphics.Color
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.velberen.credittracker.api.ApiCallback
import com.velberen.credittracker.api.RestClient
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.enrollment.SubscriptionEnrollmentMxResponse
import com.velberen.credittracker.api.model.page.OtpAnswerPrompt
import com.velberen.credittracker.api.model.page.Placeholder
import com.velberen.credittracker.api.model.page.PlaceholderType

import java.lang.reflect.Method

import o.ICustomTabsService
import o.MediaBrowserCompat

import org.parceler.Parcels

/**
 * Callback class for Send-Code in the enrollment flow
 */
class OneTimePasscodeSendCodeCallbackEnrollmentMx(
	private val navigateToGetCodeScreen: Boolean,
	private val responseListener: (state: OTPSendState) -> Unit,
	private val failureListener: () -> Unit
) : ApiCallback<Any> {

	override fun onSuccess(response: ApiResponse<Any>) {
		// Jackson maps the untyped responseObject onto the enrollment model, and the safe calls
		// below tolerate a null result.
		val enrollmentResponse = RestClient.OBJECT_MAPPER.convertValue(
			response.responseObject,
			SubscriptionEnrollmentMxResponse::class.java
		)
		// Only the first component is inspected. A null response, an empty list or an unhandled
		// component type falls to dispatchPlain.
		when (val component = enrollmentResponse?.components?.firstOrNull()) {
			is OtpAnswerPrompt -> showOtpAnswerPrompt(
				response,
				component
			)
			is Placeholder -> {
				val placeholder = component
				// Any placeholder type other than INSUFFICIENT_ACCESS is treated like an unknown
				// component.
				when (placeholder.convertType()) {
					PlaceholderType.INSUFFICIENT_ACCESS -> {
						// The title and message come from the placeholder's errorContent and
						// replace the response's own error text. errorCode still defaults to
						// response.errorCodeKey.
						dispatchState(
							response,
							title = placeholder.errorContent?.title,
							message = placeholder.errorContent?.message,
							destination = OtpDestination.INSUFFICIENT_ACCESS.value
						)
					}
					else -> dispatchPlain(response)
				}
			}
			else -> dispatchPlain(response)
		}
	}

	/**
	 * This is the only path that passes navigateToGetCodeScreen on. Every other dispatch uses
	 * navigate = false.
	 */
	private fun showOtpAnswerPrompt(
		response: ApiResponse<Any>,
		prompt: OtpAnswerPrompt
	) {
		// Both bundle keys come from decodeString, whose length and shift arguments are computed
		// from platform calls rather than written as literals.
		val bundle = Bundle().apply {
			val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
			putBoolean(
				decodeString(
					16 - ExpandableListView.getPackedPositionGroup(0L),
					(63 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte(),
					charArrayOf()
				).intern(),
				true
			)
			// The prompt is wrapped with Parceler so it can be stored as a Parcelable and
			// unwrapped on the receiving screen.
			putParcelable(
				decodeString(
					17 - TextUtils.getCapsMode("", 0, 0),
					(68 - (ViewConfiguration.getTapTimeout() shr 16)).toByte(),
					charArrayOf()
				).intern(),
				Parcels.wrap(prompt)
			)
		}

		dispatchState(
			response,
			bundleExtras = bundle,
			destination = OtpDestination.OTP_ANSWER_PROMPT.value,
			navigate = navigateToGetCodeScreen
		)
	}

	/**
	 * Notifies the failure listener
	 */
	override fun onError(response: ApiResponse<Any>) {
		// The error response itself is not passed on, so the listener receives no status code or
		// message.
		failureListener()
	}

	/**
	 * Dispatches the response's own error details
	 */
	private fun dispatchPlain(response: ApiResponse<Any>) {
		// With every default taken, the state gets the response's errorTitle, errorContent and
		// errorCodeKey, destination 0 and navigate false.
		dispatchState(response)
	}

	/**
	 * Dispatches data via callback
	 */
	private fun dispatchState(
		response: ApiResponse<Any>,
		bundleExtras: Bundle? = null,
		title: String? = response.errorTitle,
		message: String? = response.errorContent,
		errorCode: String? = response.errorCodeKey,
		destination: Int = 0,
		navigate: Boolean = false
	) {
		// Kotlin evaluates the default arguments at each call, so they can read the response
		// passed in the same call. httpStatusCode is always taken from that response.
		responseListener(
			OTPSendState(
				title = title,
				errorMessage = message,
				bundleExtras = bundleExtras,
				errorCode = errorCode,
				destination = destination,
				navigateTo = navigate,
				httpStatusCode = response.statusCode
			)
		)
	}

	/**
	 * Shared, stateless decoding helpers used to build bundle keys and reflective method names.
	 */
	companion object {
		/** Bytes from which [decodeName] builds the reflective method names. */
		private val encodedNames = byteArrayOf()
		/**
		 * Each entry is mapped through a reflective call into the per-call table that decodeString
		 * indexes.
		 */
		private val cipherTable = charArrayOf()
		private const val CIPHER_KEY = '\ucfcf'

		/** Runs [block], rethrowing the cause of a failed reflective call where there is one. */
		private inline fun <T> unwrapCause(block: () -> T): T =
			try {
				block()
			} catch (e: Throwable) {
				// Method.invoke wraps failures in InvocationTargetException, so the cause is
				// rethrown. Any other throwable that has a cause is unwrapped the same way.
				throw e.cause ?: e
			}

		/** Decodes an encoded string through the pair cipher over [cipherTable]. */
		private fun decodeString(length: Int, shift: Byte, encoded: CharArray): String {
			// state is scratch storage: its fields hold the current pair cursor, the two
			// characters and the indices that the reflective calls work with.
			val state = ICustomTabsService()
			val table = CharArray(cipherTable.size)
			for (index in cipherTable.indices) {
				table[index] = unwrapCause {
					// If the lookup by id returns null, the method is obtained through the longer
					// overload, using a name produced by decodeName.
					var decoder = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
					if (decoder == null) {
						val nameLength = encodedNames.size.toByte()
						decoder = MediaBrowserCompat.CoroutineDebuggingKt(
							41 - (ViewConfiguration.getEdgeSlop() shr 16),
							1218 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
							(ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
							1453215924,
							false,
							decodeName(0, nameLength.toShort(), (nameLength - 4).toByte()),
							arrayOf(Int::class.javaPrimitiveType)
						)
					}
					(decoder as Method).invoke(null, cipherTable[index].code) as Char
				}
			}
			// The key is obtained the same way as the table entries, and its code is the row width
			// for every table index below.
			val key = unwrapCause {
				var decoder = MediaBrowserCompat.CoroutineDebuggingKt(-1302920988)
				if (decoder == null) {
					val maxVolume = AudioTrack.getMaxVolume()
					val nameLength = encodedNames.size.toByte()
					decoder = MediaBrowserCompat.CoroutineDebuggingKt(
						42 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1),
						1218 - View.resolveSizeAndState(0, 0, 0),
						Color.blue(0).toChar(),
						1453215924,
						false,
						decodeName(0, nameLength.toShort(), (nameLength - 4).toByte()),
						arrayOf(Int::class.javaPrimitiveType)
					)
				}
				(decoder as Method).invoke(null, CIPHER_KEY.code) as Char
			}
			val result = CharArray(length)
			val pairEnd: Int
			// An odd length leaves one trailing character outside the pairs, which is only
			// shifted. For length 5, pairEnd is 4, pairs start at 0 and 2, and index 4 is handled
			// here.
			if (length % 2 != 0) {
				pairEnd = length - 1
				result[pairEnd] = (encoded[pairEnd].code - shift).toChar()
			} else {
				pairEnd = length
			}
			// Lengths 0 and 1 skip the pair loop entirely.
			if (pairEnd > 1) {
				state.ICustomTabsCallbackStub = 0
				while (state.ICustomTabsCallbackStub < pairEnd) {
					state.CoroutineDebuggingKt = encoded[state.ICustomTabsCallbackStub]
					state.ICustomTabsCallback = encoded[state.ICustomTabsCallbackStub + 1]
					// A pair of identical characters bypasses the table and is only shifted.
					if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
						result[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
						result[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
					} else {
						val firstResult = unwrapCause {
							val args = arrayOf<Any?>(
								state, state, key.code, state, state, key.code, state,
								state, key.code, state, state, key.code, state
							)
							var locator = MediaBrowserCompat.CoroutineDebuggingKt(655524774)
							if (locator == null) {
								val minVolume = AudioTrack.getMinVolume()
								val nameOffset: Byte = 0
								val nameSeed = (nameOffset + 1).toByte()
								locator = MediaBrowserCompat.CoroutineDebuggingKt(
									23 - View.MeasureSpec.getMode(0),
									View.resolveSize(0, 0) + 1926,
									((if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1) + 4345).toChar(),
									-1009003530,
									false,
									decodeName(nameOffset, nameSeed.toShort(), (nameSeed - 1).toByte()),
									arrayOf(
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
										Any::class.java
									)
								)
							}
							(locator as Method).invoke(null, *args) as Int
						}
						// The reflective call receives state and the key code, and its int result
						// is compared with state.ICustomTabsService to choose one of three index
						// rules.
						if (firstResult == state.ICustomTabsService) {
							val firstIndex = unwrapCause {
								val args = arrayOf<Any?>(
									state, state, key.code, key.code, state, state,
									key.code, key.code, state, key.code, state
								)
								var locator = MediaBrowserCompat.CoroutineDebuggingKt(41266691)
								if (locator == null) {
									val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
									locator = MediaBrowserCompat.CoroutineDebuggingKt(
										68 - (ViewConfiguration.getScrollBarSize() shr 8),
										1150 - (ViewConfiguration.getPressedStateDuration() shr 16),
										((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 41096).toChar(),
										-423821741,
										false,
										decodeName(0, 0, 0),
										arrayOf(
											Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
											Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
											Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
											Any::class.java, Int::class.javaPrimitiveType, Any::class.java
										)
									)
								}
								(locator as Method).invoke(null, *args) as Int
							}
							// Each index has the form multiplier * key.code + offset, reading the
							// table as rows of key.code entries.
							val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
							result[state.ICustomTabsCallbackStub] = table[firstIndex]
							result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
						} else if (state.a == state.ArtificialStackFrames) {
							// Adding key.code - 1 before the modulo steps each offset back by one
							// with wraparound. With a key code of 5, offset 0 becomes 4 and offset
							// 3 becomes 2.
							state.ICustomTabsCallbackStubProxy =
								(state.ICustomTabsCallbackStubProxy + key.code - 1) % key.code
							state.ICustomTabsService = (state.ICustomTabsService + key.code - 1) % key.code
							val firstIndex = state.a * key.code + state.ICustomTabsCallbackStubProxy
							val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsService
							result[state.ICustomTabsCallbackStub] = table[firstIndex]
							result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
						} else {
							// The offsets are crossed: the first index uses ICustomTabsService and
							// the second uses ICustomTabsCallbackStubProxy.
							val firstIndex = state.a * key.code + state.ICustomTabsService
							val secondIndex = state.ArtificialStackFrames * key.code + state.ICustomTabsCallbackStubProxy
							result[state.ICustomTabsCallbackStub] = table[firstIndex]
							result[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
						}
					}
					// The cursor advances one pair at a time and stops at pairEnd.
					state.ICustomTabsCallbackStub += 2
				}
			}
			for (index in 0 until length) {
				// A fixed XOR mask is applied to every character, including an unpaired trailing
				// one.
				result[index] = (result[index].code xor 0x359a).toChar()
			}
			return String(result)
		}

		/** Builds a reflective method name from [encodedNames]. */
		private fun decodeName(lengthFactor: Byte, seed: Short, offset: Byte): String {
			// The read position starts before the first byte it uses because the loop increments
			// it before each read.
			var position = 3 - offset * 4
			val source = encodedNames
			var current = 121 - seed * 2
			val last = 0 - lengthFactor * 3
			// The output holds 1 - 3 * lengthFactor bytes. With lengthFactor 0 the loop never runs
			// and only the starting byte is kept.
			val bytes = ByteArray(1 - lengthFactor * 3)
			var index = 0
			bytes[index] = current.toByte()
			while (index != last) {
				index++
				position++
				current = -source[position] + current
				bytes[index] = current.toByte()
			}
			// ISO-8859-1 maps each byte to exactly one character, so the string length equals the
			// array size.
			return String(bytes, Charsets.ISO_8859_1)
		}
	}

}
