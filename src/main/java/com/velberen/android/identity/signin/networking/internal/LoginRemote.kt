/*
 * Sends sign-in requests and turns the server's reply into a LoginResult. Each public login method
 * gathers device info, SDK info, the current session id and one credential into a
 * LoginNetworkRequestPayload, then hands it to performLogin. performLogin builds a POST to the
 * sign-in path with fixed headers, an optional migration header and a DPoP header, runs it on the
 * SimpleStack and maps the outcome. The header names and values are not held as plain text. The
 * companion's decodeTable and decodePairs rebuild them on each request, calling helper methods
 * found through reflection via invokeDecoder and methodName.
 */
package com.velberen.android.identity.signin.networking.internal

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.deviceinfo.MobileSdkInfo
import com.velberen.android.identity.dpop.implementation.internal.header.addDpopHeader
import com.velberen.android.identity.dpop.implementation.internal.header.buildClaims
import com.velberen.android.identity.dpop.implementation.internal.header.buildDpopHeaderMap
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.internal.profile.Credentials
import com.velberen.android.identity.signin.networking.internal.login.LoginNetworkRequestPayload
import java.lang.reflect.Method
import java.security.PublicKey
import o.ICustomTabsCallbackStubProxy
import o.ICustomTabsService
import o.MediaBrowserCompat

/**
 * The providers and lambdas passed in here are called during each login, not at construction, so
 * every request sees the current device info, session and migration uid.
 */
class LoginRemote constructor(private val stack: SimpleStack, logger: IdentityLogger, private val loginNetworkRequestSerializer: RequestBodySerializer<LoginNetworkRequestPayload>, private val loginNetworkResponseDeserializer: ResponseDeserializer<LoginResult>, private val deviceInfoProvider: suspend () -> DeviceInfo, private val signInUrlPaths: SignInUrlPaths, private val getIdentitySession: suspend () -> IdentitySession, private val dpopSdk: DpopSdk, private val isDpopEnabledForSignIn: () -> Boolean, private val analyticsHandler: IdentityAnalyticsHandler, private val keyPairHandler: KeyPairEventHandler, private val discoverSsoMigrationUid: () -> String?) {
	private val classLogger: ClassLogger = logger.classLogger(LoginRemote::class)

	/**
	 * Fingerprint sign-in passes no key id, token or key, so performLogin's null defaults reach
	 * buildClaims and addDpopHeader.
	 */
	suspend fun loginWithFingerprint(fingerprint: Credentials.Fingerprint): LoginResult {
		val deviceInfo: DeviceInfo = deviceInfoProvider()
		val mobileSdkInfo: MobileSdkInfo = deviceInfo.mobileSdkInfoProvider()
		val method: AuthenticationMethod = AuthenticationMethod.TOUCH_ID
		// A null session id is passed through unchanged, because the payload accepts String?.
		val sessionId: String? = getIdentitySession().sessionId
		val loginNetworkRequestPayload: LoginNetworkRequestPayload = LoginNetworkRequestPayload(deviceInfo, mobileSdkInfo, method, fingerprint, sessionId)
		return performLogin(payload = loginNetworkRequestPayload)
	}

	suspend fun loginWithLla(lla: Credentials.LLA): LoginResult {
		val deviceInfo: DeviceInfo = deviceInfoProvider()
		val mobileSdkInfo: MobileSdkInfo = deviceInfo.mobileSdkInfoProvider()
		val method: AuthenticationMethod = AuthenticationMethod.LLC
		val sessionId: String? = getIdentitySession().sessionId
		// Only this path adds a login id to the payload.
		val loginNetworkRequestPayload: LoginNetworkRequestPayload = LoginNetworkRequestPayload(deviceInfo, mobileSdkInfo, method, lla, sessionId, lla.loginId)
		// Only this path gives buildClaims a key, so its DPoP claims come from lla.publicKey
		// together with lla.keyId and its token.
		return performLogin(payload = loginNetworkRequestPayload, keyId = lla.keyId, token = lla.token, keyStorePrivateKey = lla.publicKey)
	}

	suspend fun loginWithPassword(password: Credentials.UsernameWithPassword): LoginResult {
		val deviceInfo: DeviceInfo = deviceInfoProvider()
		val mobileSdkInfo: MobileSdkInfo = deviceInfo.mobileSdkInfoProvider()
		val method: AuthenticationMethod = AuthenticationMethod.PASSWORD
		val sessionId: String? = getIdentitySession().sessionId
		val loginNetworkRequestPayload: LoginNetworkRequestPayload = LoginNetworkRequestPayload(deviceInfo, mobileSdkInfo, method, password, sessionId)
		return performLogin(payload = loginNetworkRequestPayload)
	}

	suspend fun loginWithAppToApp(app: Credentials.AppToApp): LoginResult {
		val deviceInfo: DeviceInfo = deviceInfoProvider()
		val mobileSdkInfo: MobileSdkInfo = deviceInfo.mobileSdkInfoProvider()
		val method: AuthenticationMethod = AuthenticationMethod.STS
		val sessionId: String? = getIdentitySession().sessionId
		val loginNetworkRequestPayload: LoginNetworkRequestPayload = LoginNetworkRequestPayload(deviceInfo, mobileSdkInfo, method, app, sessionId)
		// App-to-app sign-in passes a key id and token but no key, so buildClaims gets a null key.
		return performLogin(payload = loginNetworkRequestPayload, keyId = app.keyId, token = app.token)
	}

	suspend fun loginWithSureSwipe(sureSwipe: Credentials.SureSwipe): LoginResult {
		val deviceInfo: DeviceInfo = deviceInfoProvider()
		val mobileSdkInfo: MobileSdkInfo = deviceInfo.mobileSdkInfoProvider()
		val method: AuthenticationMethod = AuthenticationMethod.SURE_SWIPE
		val sessionId: String? = getIdentitySession().sessionId
		val loginNetworkRequestPayload: LoginNetworkRequestPayload = LoginNetworkRequestPayload(deviceInfo, mobileSdkInfo, method, sureSwipe, sessionId)
		return performLogin(payload = loginNetworkRequestPayload)
	}

	/**
	 * All five entry points meet here, so header, DPoP and error-mapping rules apply to every
	 * authentication method alike.
	 */
	private suspend fun performLogin(payload: LoginNetworkRequestPayload, keyId: String? = null, token: String? = null, keyStorePrivateKey: PublicKey? = null): LoginResult {
		val loginPath: String = signInUrlPaths.getSignInPath()
		// The builder is decorated in a fixed order: static headers, the optional migration
		// header, the serialized body, then the DPoP header. addDpopHeader receives the same login
		// path, plus a header map and claims built from this payload and key, so the proof refers
		// to this exact request.
		val request: SimplerRequest = addSsoMigrationHeader(addStaticHeaders(SimplerRequest.builder().url(loginPath)))
			.post(loginNetworkRequestSerializer.toBody(payload)!!)
			.addDpopHeader(dpopSdk, loginPath, isDpopEnabledForSignIn, buildDpopHeaderMap(payload), buildClaims(keyStorePrivateKey, keyId), token)
			.build()
		// A Complete response is always deserialized, and a deserializer Error becomes Unexpected,
		// so a bad body is never reported as a connectivity problem. Only a transport Error whose
		// cause is a connection failure maps to ConnectivityError; any other transport error is
		// wrapped as Unexpected with its exception.
		return when (val response: SimpleResponse = stack.execute(request)) {
			is SimpleResponse.Complete -> when (val networkResponse = loginNetworkResponseDeserializer.deserialize(response)) {
				is NetworkResponse.Expected -> networkResponse.value as LoginResult
				is NetworkResponse.Error -> LoginResult.Failure.Unexpected(networkResponse.throwable)
			}
			is SimpleResponse.Error -> if (response.hasConnectionCause()) {
				LoginResult.Failure.ConnectivityError
			} else {
				LoginResult.Failure.Unexpected(response.exception)
			}
		}
	}

	/** Adds the SSO migration header when a migration uid is available. */
	private fun addSsoMigrationHeader(builder: SimplerRequest.Builder): SimplerRequest.Builder {
		// The uid is fetched on every request, so a uid that appears or disappears between logins
		// is picked up at once.
		val uid: String? = discoverSsoMigrationUid()
		// Null, empty and whitespace-only uids all skip the header, leaving the request unchanged.
		if (uid != null && !uid.isBlank()) {
			// The header name is decoded on each call and interned, so repeated requests share one
			// String instance for it.
			builder.header(decodeTable(23 - MotionEvent.axisFromString(""), ((ViewConfiguration.getWindowTouchSlop() shr 8) + 44).toByte(), charArrayOf()).intern(), uid)
		}
		return builder
	}

	private companion object {
		/** Data from which the names of the reflective decoder methods are built. */
		private val METHOD_NAME_DATA: ByteArray = byteArrayOf()
		/**
		 * decodeTable reads this table when it is non-null. It decodes each char into a fresh
		 * array, so TABLE itself is never modified.
		 */
		private val TABLE: CharArray? = charArrayOf()
		/**
		 * Passed through the same single-char decoder as the table. The result serves as the row
		 * width in decodeTable's index math, row * key + column.
		 */
		private const val TABLE_KEY: Char = '\ucfcd'
		/**
		 * Keys A and C are xored with a fixed 64-bit constant and masked to 16 bits, forming the
		 * additive keys of the two half-rounds in decodePairs. Keys B and D go to the reflective
		 * mixer unchanged.
		 */
		private const val PAIR_KEY_A: Char = '\u779e'
		private const val PAIR_KEY_B: Char = '\udf9c'
		private const val PAIR_KEY_C: Char = '\u3956'
		private const val PAIR_KEY_D: Char = '\ubeb3'

		/**
		 * Adds exactly five headers, each name and value decoded at call time. Their lengths and
		 * shifts come from framework calls, not literals.
		 */
		private fun addStaticHeaders(builder: SimplerRequest.Builder): SimplerRequest.Builder {
			builder.header(decodeTable(19 - View.combineMeasuredStates(0, 0), (ViewConfiguration.getTouchSlop() shr 8).toByte(), charArrayOf()).intern(), decodePairs((ViewConfiguration.getWindowTouchSlop() shr 8) + 9, charArrayOf()).intern())
			builder.header(decodePairs(sign(CdmaCellLocation.convertQuartSecToDecDegrees(0)) + 9, charArrayOf()).intern(), decodePairs(9 - sign(AudioTrack.getMinVolume()), charArrayOf()).intern())
			builder.header(decodePairs(sign(SystemClock.uptimeMillis()) + 11, charArrayOf()).intern(), decodeTable(6 - (ViewConfiguration.getScrollDefaultDelay() shr 16), (View.getDefaultSize(0, 0) + 66).toByte(), charArrayOf()).intern())
			builder.header(decodeTable(6 - (ViewConfiguration.getPressedStateDuration() shr 16), ((ViewConfiguration.getTouchSlop() shr 8) + 61).toByte(), charArrayOf()).intern(), decodeTable(20 - (KeyEvent.getMaxKeyCode() shr 16), (92 - ExpandableListView.getPackedPositionGroup(0L)).toByte(), charArrayOf()).intern())
			builder.header(decodeTable(View.resolveSize(0, 0) + 12, (50 - sign(PointF.length(0.0f, 0.0f))).toByte(), charArrayOf()).intern(), decodeTable(Color.alpha(0) + 20, (91 - ImageFormat.getBitsPerPixel(0)).toByte(), charArrayOf()).intern())
			return builder
		}

		/**
		 * For Long, negative gives -1, zero gives 0 and positive gives 1.
		 */
		private fun sign(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

		/**
		 * NaN fails both tests and so yields -1, as in the Double overload below.
		 */
		private fun sign(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

		private fun sign(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

		/** Looks up a cached decoder method (creating it when missing) and invokes it, rethrowing the underlying cause. */
		private inline fun invokeDecoder(id: Int, vararg args: Any?, lookup: () -> Any?): Any? {
			try {
				val method: Method = (MediaBrowserCompat.CoroutineDebuggingKt(id) ?: lookup()) as Method
				return method.invoke(null, *args)
			} catch (e: Throwable) {
				throw e.cause ?: e
			}
		}

		/** Decodes a string whose characters are encrypted in pairs over 16 rounds. */
		private fun decodePairs(length: Int, data: CharArray): String {
			val state = ICustomTabsCallbackStubProxy()
			val decoded = CharArray(data.size)
			state.a = 0
			val pair = CharArray(2)
			while (state.a < data.size) {
				pair[0] = data[state.a]
				pair[1] = data[state.a + 1]
				// sum falls by 40503 per round and is not wrapped: 58224, then 17721, then -22782.
				var sum = 58224
				for (round in 0 until 16) {
					val right: Char = pair[1]
					val left: Char = pair[0]
					// Only the combined term is computed here. The shifted left value and key B go
					// to the reflective mixer, which returns the new right char.
					val mixed: Int = (left.code + sum) xor ((left.code shl 4) + ((PAIR_KEY_A.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
					pair[1] = invokeDecoder(-20413153, right.code, mixed, left.code ushr 5, PAIR_KEY_B.code) {
						MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.lastIndexOf("", '0', 0) + 36, 696 - sign(ViewConfiguration.getZoomControlsTimeout()), (sign(ViewConfiguration.getGlobalActionKeyTimeout()) + 10527).toChar(), 436327759, false, methodName(-1, 0, 0x17), arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
					} as Char
					val first: Char = pair[0]
					val updated: Char = pair[1]
					// This mirrors the first half-round, but uses the just-updated right char and
					// key C.
					val mixedAgain: Int = (updated.code + sum) xor ((updated.code shl 4) + ((PAIR_KEY_C.code.toLong() xor 0x234a556318e91bf6L).toInt() and 0xFFFF))
					pair[0] = invokeDecoder(-20413153, first.code, mixedAgain, updated.code ushr 5, PAIR_KEY_D.code) {
						MediaBrowserCompat.CoroutineDebuggingKt(35 - (KeyEvent.getMaxKeyCode() shr 16), Drawable.resolveOpacity(0, 0) + 695, ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10528).toChar(), 436327759, false, methodName(-1, 0, 0x17), arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java))
					} as Char
					sum -= 40503
				}
				decoded[state.a] = pair[0]
				decoded[state.a + 1] = pair[1]
				// advances the decoding position
				invokeDecoder(180711233, state, state) {
					MediaBrowserCompat.CoroutineDebuggingKt(sign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 25, View.resolveSizeAndState(0, 0, 0) + 1809, (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), -301187311, false, methodName(-1, 0, 0x16), arrayOf<Class<*>>(Any::class.java, Any::class.java))
				}
			}
			// If length exceeds data.size, this call throws instead of padding.
			return String(decoded, 0, length)
		}

		/** Decodes a string through a character table, then removes the xor mask. */
		private fun decodeTable(length: Int, shift: Byte, data: CharArray): String {
			val state = ICustomTabsService()
			var table: CharArray? = TABLE
			if (table != null) {
				val source: CharArray = table
				val decodedTable = CharArray(source.size)
				var index = 0
				while (index < source.size) {
					decodedTable[index] = invokeDecoder(-1302920988, source[index].code) {
						MediaBrowserCompat.CoroutineDebuggingKt(TextUtils.indexOf("", '0', 0) + 42, View.resolveSize(0, 0) + 1218, (1 - sign(SystemClock.elapsedRealtime())).toChar(), 1453215924, false, methodName(-1, 0, 8), arrayOf<Class<*>>(Int::class.java))
					} as Char
					index++
				}
				table = decodedTable
			}
			val key: Int = (invokeDecoder(-1302920988, TABLE_KEY.code) {
				MediaBrowserCompat.CoroutineDebuggingKt(42 - sign(SystemClock.uptimeMillis()), 1218 - (ViewConfiguration.getKeyRepeatDelay() shr 16), Color.green(0).toChar(), 1453215924, false, methodName(-1, 0, 8), arrayOf<Class<*>>(Int::class.java))
			} as Char).code
			val decoded = CharArray(length)
			val evenLength: Int
			// With length 5, evenLength is 4; data[4] only has shift subtracted, and pairs start
			// at 0 and 2.
			if (length % 2 != 0) {
				evenLength = length - 1
				decoded[evenLength] = (data[evenLength].code - shift).toChar()
			} else {
				evenLength = length
			}
			// Lengths 0 and 1 skip the pair loop, so length 0 returns an empty string.
			if (evenLength > 1) {
				state.ICustomTabsCallbackStub = 0
				while (state.ICustomTabsCallbackStub < evenLength) {
					state.CoroutineDebuggingKt = data[state.ICustomTabsCallbackStub]
					state.ICustomTabsCallback = data[state.ICustomTabsCallbackStub + 1]
					// Equal pairs skip the table: each char just loses shift. For example, 0x0041
					// with shift 1 becomes 0x0040, and after the final xor it is 0x35da.
					if (state.CoroutineDebuggingKt == state.ICustomTabsCallback) {
						decoded[state.ICustomTabsCallbackStub] = (state.CoroutineDebuggingKt.code - shift).toChar()
						decoded[state.ICustomTabsCallbackStub + 1] = (state.ICustomTabsCallback.code - shift).toChar()
					} else {
						// The value returned here decides which of three table lookups fills the
						// pair.
						val position: Int = invokeDecoder(655524774, state, state, key, state, state, key, state, state, key, state, state, key, state) {
							MediaBrowserCompat.CoroutineDebuggingKt(23 - sign(CdmaCellLocation.convertQuartSecToDecDegrees(0)), (ViewConfiguration.getLongPressTimeout() shr 16) + 1926, (View.resolveSizeAndState(0, 0, 0) + 4345).toChar(), -1009003530, false, methodName(-1, 0, 2), arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java))
						} as Int
						if (position == state.ICustomTabsService) {
							val firstIndex: Int = invokeDecoder(41266691, state, state, key, key, state, state, key, key, state, key, state) {
								MediaBrowserCompat.CoroutineDebuggingKt(67 - TextUtils.indexOf("", '0'), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1150, ((ViewConfiguration.getEdgeSlop() shr 16) + 41096).toChar(), -423821741, false, methodName(-1, 0, 0), arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java, Int::class.java, Any::class.java))
							} as Int
							// The second char's row comes from ArtificialStackFrames, and its
							// column is ICustomTabsService.
							val secondIndex: Int = state.ArtificialStackFrames * key + state.ICustomTabsService
							decoded[state.ICustomTabsCallbackStub] = table!![firstIndex]
							decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
						} else if (state.a == state.ArtificialStackFrames) {
							// Both columns step back by one, modulo key. With key 5, column 0
							// becomes (0 + 5 - 1) % 5 = 4, wrapping to the last column.
							state.ICustomTabsCallbackStubProxy = (state.ICustomTabsCallbackStubProxy + key - 1) % key
							state.ICustomTabsService = (state.ICustomTabsService + key - 1) % key
							val firstIndex: Int = state.a * key + state.ICustomTabsCallbackStubProxy
							val secondIndex: Int = state.ArtificialStackFrames * key + state.ICustomTabsService
							decoded[state.ICustomTabsCallbackStub] = table!![firstIndex]
							decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
						} else {
							// This branch swaps which column field goes with which row compared
							// with the branch above.
							val firstIndex: Int = state.a * key + state.ICustomTabsService
							val secondIndex: Int = state.ArtificialStackFrames * key + state.ICustomTabsCallbackStubProxy
							decoded[state.ICustomTabsCallbackStub] = table!![firstIndex]
							decoded[state.ICustomTabsCallbackStub + 1] = table[secondIndex]
						}
					}
					// The index always moves by two, so an odd length relies on the trailing char
					// being handled before the loop.
					state.ICustomTabsCallbackStub += 2
				}
			}
			// The mask is applied last, to every char, including the odd trailing one and equal
			// pairs.
			for (index in 0 until length) {
				decoded[index] = (decoded[index].code xor 0x359a).toChar()
			}
			return String(decoded)
		}

		/** Builds the name of a reflective decoder method. */
		private fun methodName(start: Byte, half: Byte, seed: Int): String {
			val last: Int = half * 2
			var index: Int = start + 4
			val source: ByteArray = METHOD_NAME_DATA
			var value: Int = 121 - seed
			val bytes = ByteArray(last + 1)
			var position = -1
			while (true) {
				position++
				bytes[position] = value.toByte()
				if (position == last) {
					// each byte maps to the char with the same low 8 bits
					return String(bytes, Charsets.ISO_8859_1)
				}
				index++
				value += -source[index]
			}
		}
	}
}
