/*
 * Drives a certificate-pinned WebView through a forgotten-credential flow and turns the cookies it
 * ends with into a ForgotsResult. Construction launches a coroutine on the supplied scope that
 * builds the key-pair events, loads stored profiles, attaches this client, seeds cookies from the
 * optional ForgotsSession and loads the endpoint for the use case. Each history update then reads
 * the cookies for the new URL. Once that URL matches a configured redirect, the cookies are parsed
 * and a success or HandledError result goes to resultCallback, with analytics and key-pair events
 * logged on the way. Cookie names and log texts come from the companion's decoders, which rebuild
 * each string at call time through reflected methods.
 */
package com.velberen.android.identity.signin.forgots.webview

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.ExpandableListView
import com.velberen.android.common.webview.CertPinnedWebView
import com.velberen.android.common.webview.CertPinnedWebViewClient
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.common.ProfileUtils
import com.velberen.android.identity.common.Result
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.IdentityLogger
import com.velberen.android.identity.logging.extensions.LoggingExtensions
import com.velberen.android.identity.signin.AuthenticationMethod
import com.velberen.android.identity.signin.Profile
import com.velberen.android.identity.signin.forgots.ForgotsClientConfig
import com.velberen.android.identity.signin.forgots.ForgotsResult
import com.velberen.android.identity.signin.forgots.ForgotsSession
import com.velberen.android.identity.signin.forgots.ForgotsUseCase
import com.velberen.android.identity.signin.internal.analytics.ForgotsKeyPairEvents
import com.velberen.android.identity.signin.internal.analytics.SignInAnalyticConstants
import com.velberen.android.identity.signin.internal.profile.PersistedProfileManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import o.DecodeCursor
import o.ICustomTabsServiceStub
import o.MediaBrowserCompat
import org.json.JSONObject
import java.lang.reflect.Method
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * Serves both as the WebView's client and as a CoroutineScope. Nothing here stops reporting after
 * a first result, so resultCallback can run again on every later navigation that matches a
 * redirect URL.
 */
class WebViewWrapper private constructor(
    view: CertPinnedWebView,
    private val scope: CoroutineScope,
    logger: IdentityLogger,
    private val encryptor: LoginEncryptor,
    private val session: ForgotsSession?,
    private val tokenProvider: (suspend () -> String)?,
    private val cookieManagerProvider: () -> CookieManager = { CookieManager.getInstance() },
    private val config: ForgotsClientConfig,
    private val useCase: ForgotsUseCase,
    private val profileUtils: ProfileUtils,
    private val encoder: Utf8UrlEncoder,
    private val decoder: Utf8UrlDecoder,
    private val deviceInfoProvider: suspend () -> DeviceInfo,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val keyPairEventHandler: KeyPairEventHandler,
    private val profileManager: PersistedProfileManager,
    private val jsonProvider: () -> JSONObject = { JSONObject() },
    private val resultCallback: (ForgotsResult) -> Unit,
) : CertPinnedWebViewClient(), CoroutineScope {

    // Borrows the supplied scope's context, so the launch in init runs on that dispatcher and is
    // cancelled together with the scope.
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // Set only inside the init coroutine, and read by onCancel and by every result builder, so
    // none of them may run before that coroutine has started.
    private lateinit var keyPairEvents: ForgotsKeyPairEvents

    // Wraps the injected logger with this class as its tag; from here on it hides the constructor
    // parameter of the same name.
    private val logger = LoggingExtensions.log(logger, WebViewWrapper::class)

    // Holds the URL-encoded encrypted phone written by asCookies. It stays empty when there is no
    // session or phone encryption fails, and it is passed into the enrollment success result.
    private var lastToken = ""

    // Filled once in init; toPasswordResult searches it by normalized username and never adds to
    // it.
    private val profiles = ArrayList<Profile>()

    init {
        // Order matters: keyPairEvents and profiles must be ready before this client is attached,
        // and cookies must be set before loadUrl so the first request carries them.
        launch {
            keyPairEvents = ForgotsKeyPairEvents(useCase)
            profiles.addAll(profileManager.getProfiles())
            view.webViewClient = this@WebViewWrapper
            // With no session, or when asCookies returns an empty map after an encryption failure,
            // the page still loads but without seeded cookies.
            session?.let { view.setCookies(it.asCookies()) }
            view.loadUrl(resolveEndpoint(config))
        }
    }

    // Runs for every history update, reloads included, and reads the cookies again each time.
    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
        val cookieValue = cookieManagerProvider().getCookie(url).orEmpty()
        // Logs the URL and only the length of the cookie string, never its content.
        logger.debug(
            decodeInts(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 26, intArrayOf()).intern() + url +
                decodeInts(13 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), intArrayOf()).intern() +
                cookieValue.length
        )
        when (useCase) {
            // Both handlers receive an empty string for a null url, and a URL with no matching
            // redirect is ignored.
            ForgotsUseCase.NATIVE_ENROLLMENT -> applyCookie(url.orEmpty(), cookieValue)
            ForgotsUseCase.NATIVE_LOGIN -> applyLoginCookie(url.orEmpty(), cookieValue)
        }
    }

    // Tracks the cancellation and reports it as HandledError; it relies on keyPairEvents already
    // being set.
    fun onCancel() {
        analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.cancel)
        keyPairEventHandler.log(keyPairEvents.cancel)
        resultCallback(ForgotsResult.Failure.HandledError)
    }

    private fun applyCookie(url: String, cookie: String) {
        // Enrollment completes only on a URL containing the configured redirect. With no session
        // nothing is reported, whatever the cookies hold.
        if (url.contains(config.redirectUrl)) {
            session?.let { resultCallback(buildSessionResult(cookie.toCookieMap(), it)) }
        }
    }

    private fun applyLoginCookie(url: String, cookie: String) {
        // The two checks are independent, so a URL containing both redirect strings reports a
        // username result and then a password result.
        if (url.contains(config.usernameRedirectUrl)) {
            resultCallback(cookie.toCookieMap().toUsernameResult())
        }
        if (url.contains(config.passwordRedirectUrl)) {
            resultCallback(cookie.toCookieMap().toPasswordResult())
        }
    }

    // Null becomes the empty string before encoding; decodeUrl does the same, so neither helper
    // fails on missing values.
    private fun encodeUrl(url: String?) = Utf8UrlEncoder.encode(url.orEmpty())

    private fun decodeUrl(value: String?): String = Utf8UrlDecoder.decode(value.orEmpty())

    // The when expression has no else branch, so adding a use case stops compilation until this
    // mapping covers it.
    private fun resolveEndpoint(config: ForgotsClientConfig) = when (useCase) {
        ForgotsUseCase.NATIVE_ENROLLMENT -> config.enrollmentEndpoint
        ForgotsUseCase.NATIVE_LOGIN -> config.loginEndpoint
    }

    // Parses a cookie header into name/value pairs.
    private fun String.toCookieMap(): Map<String, String> {
        // LinkedHashMap keeps cookie order, and a repeated name keeps its last value.
        val map = LinkedHashMap<String, String>()
        try {
            // An entry without the inner separator makes parts[1] throw, which ends parsing, so
            // the map keeps only the pairs read before that entry. For example, an empty cookie
            // string splits into one empty entry and yields an empty map.
            for (pair in split(decodeString((ViewConfiguration.getTapTimeout() shr 16) + 1, charArrayOf()).intern())) {
                val parts = pair.split(
                    decodeString(CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 1, charArrayOf()).intern()
                )
                // Only the first two pieces are kept, so a value that itself contains the inner
                // separator is cut at its first occurrence; names and values are trimmed.
                map[parts[0].trim()] = parts[1].trim()
            }
            // Logs the parsed cookie names only, never their values.
            logger.debug(decodeInts(17 - View.resolveSize(0, 0), intArrayOf()).intern() + map.keys)
        } catch (e: Exception) {
            // Any parse error is logged and swallowed; callers then see missing keys and fall into
            // their error branches.
            logger.error(e, e.localizedMessage)
        }
        return map
    }

    // Checks run in order: a missing token or email first, then a mismatch against the session,
    // and only then success. Each branch logs its own analytics and key-pair event.
    private fun buildSessionResult(data: Map<String, String>, session: ForgotsSession): ForgotsResult {
        val secureToken = data[decodeInts(6 - View.getDefaultSize(0, 0), intArrayOf()).intern()] ?: ""
        val email = data[decodeInts(6 - TextUtils.lastIndexOf("", '0', 0), intArrayOf()).intern()] ?: ""
        // A missing device id is not an error; it is passed on as the empty string.
        val deviceId = data[decodeString(1 - (ViewConfiguration.getTapTimeout() shr 16), charArrayOf()).intern()] ?: ""
        return when {
            secureToken.isBlank() || email.isBlank() -> {
                analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.enrollmentError)
                keyPairEventHandler.log(keyPairEvents.enrollmentError)
                ForgotsResult.Failure.HandledError
            }

            // The cookie carries the email URL-encoded, as asCookies sent it, so the session email
            // is encoded the same way before the comparison. The success result still returns the
            // plain session email.
            encodeUrl(session.email) != email -> {
                analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.enrollmentMismatch)
                keyPairEventHandler.log(keyPairEvents.enrollmentMismatch)
                ForgotsResult.Failure.HandledError
            }

            else -> {
                analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.enrollmentSuccess)
                keyPairEventHandler.log(keyPairEvents.enrollmentSuccess)
                // The phone is hashed rather than passed on raw, and lastToken links the result to
                // the encrypted phone sent in the seeded cookies.
                ForgotsResult.Completed.SuccessEnrollment(
                    secureToken,
                    session.email,
                    deviceId,
                    ProfileUtils.hash(session.phone),
                    lastToken
                )
            }
        }
    }

    private fun Map<String, String>.toUsernameResult(): ForgotsResult {
        // Succeeds whenever this cookie is present and non-empty; the second cookie read below is
        // optional.
        val encodedUsername = this[decodeInts(
            ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 7,
            intArrayOf()
        ).intern()]
        val segmentSource = this[decodeString((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1, charArrayOf()).intern()]
        if (!encodedUsername.isNullOrEmpty()) {
            analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.usernameSuccess)
            keyPairEventHandler.log(keyPairEvents.usernameSuccess)
            // The cookie value is URL-decoded before it goes into the result.
            val username = decodeUrl(encodedUsername)
            // With no source cookie, a fixed decoded string takes the place of the hashed segment,
            // so the display value is never null.
            val displayValue = segmentSource?.hashedSegment()
                ?: decodeInts(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 7, intArrayOf()).intern()
            return ForgotsResult.Completed.SuccessUsername(displayValue, username)
        }
        analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.usernameError)
        keyPairEventHandler.log(keyPairEvents.usernameError)
        return ForgotsResult.Failure.HandledError
    }

    private fun Map<String, String>.toPasswordResult(): ForgotsResult {
        // Only the token and the username are required. Device id and profile source default to
        // the empty string, and the profile detail may stay null.
        val secureToken = this[decodeInts(6 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf()).intern()] ?: ""
        val username = this[decodeInts(View.MeasureSpec.getMode(0) + 7, intArrayOf()).intern()] ?: ""
        val deviceId = this[decodeString(AudioTrack.getMinVolume().compareTo(0.0f) + 1, charArrayOf()).intern()] ?: ""
        val profileSource = this[decodeString(1 - View.MeasureSpec.makeMeasureSpec(0, 0), charArrayOf()).intern()] ?: ""
        val profileDetail = this[decodeInts(5 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf()).intern()]
        if (secureToken.isBlank() || username.isBlank()) {
            analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.passwordError)
            keyPairEventHandler.log(keyPairEvents.passwordError)
            return ForgotsResult.Failure.HandledError
        }
        analyticsHandler.track(SignInAnalyticConstants.SeamlessForgot.Page.passwordSuccess)
        keyPairEventHandler.log(keyPairEvents.passwordSuccess)
        // The lookup below compares against this normalized form, so stored profiles must hold
        // usernames normalized the same way to be reused.
        val profileUsername = profileUtils.normalizeUsername(username)
        // Reuse a stored profile for this user, otherwise create a new password profile.
        val profile = profiles.firstOrNull { it.username == profileUsername }
            ?.withTimestamp(System.currentTimeMillis())
            ?: Profile(
                UUID.randomUUID().toString(),
                profileUsername,
                null,
                AuthenticationMethod.PASSWORD,
                false,
                false,
                profileSource.hashedSegment(),
                profileDetail,
                null,
                null,
                null,
                System.currentTimeMillis(),
                false,
                null
            )
        // The result carries the raw username from the cookie, while a newly created profile holds
        // the normalized one.
        return ForgotsResult.Completed.SuccessPassword(secureToken, username, deviceId, profile)
    }

    // Hashes only the part after the last separator. A string without that separator is hashed
    // whole, and an empty string hashes as the empty string.
    private fun String.hashedSegment(): String =
        ProfileUtils.hash(
            split(encodeUrl(decodeString(1 - (ViewConfiguration.getLongPressTimeout() shr 16), charArrayOf()).intern()))
                .last()
        )

    // Builds the cookies that seed the page. Any encryption failure returns an empty map and
    // discards whatever was already collected.
    private suspend fun ForgotsSession.asCookies(): Map<String, String> {
        val cookies = LinkedHashMap<String, String>()
        val encodedEmail = encodeUrl(email)
        // Phone encryption comes first; on failure nothing is seeded and lastToken keeps its
        // previous value.
        val encryptedPhone = when (val result = encryptor.encrypt(phone)) {
            is Result.Expected -> result.value
            is Result.Unexpected -> {
                logger.warn(decodeInts(AudioTrack.getMaxVolume().compareTo(0.0f) + 44, intArrayOf()).intern())
                return emptyMap()
            }
        }
        // lastToken is written before the payload encryption, so it keeps this value even if that
        // later step fails and no cookies are set.
        lastToken = encodeUrl(encryptedPhone)
        cookies[decodeInts(6 - ExpandableListView.getPackedPositionType(0L), intArrayOf()).intern()] = lastToken
        cookies[decodeInts(7 - TextUtils.getTrimmedLength(""), intArrayOf()).intern()] = encodedEmail
        cookies[decodeInts(7 - (ViewConfiguration.getMaximumFlingVelocity() shr 16), intArrayOf()).intern()] = sessionId
        // Suspends to fetch the device info, which is why this builder runs inside the init
        // coroutine.
        cookies[decodeInts(TextUtils.lastIndexOf("", '0', 0) + 8, intArrayOf()).intern()] = deviceInfoProvider().extra
        cookies[decodeInts(11 - View.MeasureSpec.makeMeasureSpec(0, 0), intArrayOf()).intern()] = config.clientId
        cookies[decodeString(1 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), charArrayOf()).intern()] =
            config.clientName
        // The JSON payload pairs a fixed decoded value with the encoded email. It is encrypted as
        // one string and stored URL-encoded in a cookie of its own.
        val payload = jsonProvider()
            .put(
                decodeInts(11 - (ViewConfiguration.getWindowTouchSlop() shr 8), intArrayOf()).intern(),
                decodeString((ViewConfiguration.getPressedStateDuration() shr 16) + 1, charArrayOf()).intern()
            )
            .put(decodeString(-TextUtils.indexOf("", '0'), charArrayOf()).intern(), encodedEmail)
            .toString()
        return when (val result = encryptor.encryptPayload(payload)) {
            is Result.Expected -> {
                cookies[decodeString((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1, charArrayOf()).intern()] =
                    encodeUrl(result.value)
                cookies
            }

            is Result.Unexpected -> {
                logger.warn(decodeString(Color.green(0) + 1, charArrayOf()).intern())
                emptyMap()
            }
        }
    }

    companion object {
        private val encodedTable = byteArrayOf()
        /**
         * Mixed into decodeString through DecodeCursor.prepare and passed to each per-character
         * call; nothing in this class reassigns it.
         */
        private var decodeKey = 2686732891731587511L
        /**
         * Source of the round keys for decodeInts, which dereferences it with !! and so needs it
         * to be non-null.
         */
        private var keyInts: IntArray? = intArrayOf()

        /**
         * Sets each entry in map iteration order, which for the LinkedHashMap from asCookies is
         * insertion order.
         */
        private fun CertPinnedWebView.setCookies(cookies: Map<String, String>) {
            for ((key, value) in cookies) {
                setCookie(key, value)
            }
        }

        // Builds a lookup name from the byte table.
        @JvmStatic
        private fun decodeChars(count: Short, start: Int, base: Int): String {
            // Fills count*4+1 bytes. The first is 120 minus base, and each next one is the
            // previous value minus a table byte, read from start+5 onward. Every call here passes
            // count 0, so the loop stores only the first byte and returns before reading the
            // table; base 3, for example, gives the single byte 117.
            var index = start + 4
            val table = encodedTable
            var value = 120 - base
            val size = count * 4
            val bytes = ByteArray(size + 1)
            var position = -1
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == size) {
                    // ISO-8859-1 maps each byte to the character with the same code, so no byte is
                    // lost.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                // Values outside a byte wrap when toByte truncates them on the next store.
                value = -table[index] + value
            }
        }

        // Character-stream decoder for embedded strings.
        @JvmStatic
        private fun decodeString(length: Int, chars: CharArray): String {
            // Works on the array from DecodeCursor.prepare, whose first four chars act as a
            // header. Each later char is XORed with header char position mod 4, then passed with
            // its offset and decodeKey to a reflected method whose Char result replaces it. For
            // example, position 9 uses header char 1 and offset 5.
            val cursor = DecodeCursor()
            val decoded = DecodeCursor.prepare(decodeKey xor -0x2815a0cf8937602L, chars, length)
            // Starts just past the header, so offset, which is position minus four, counts from
            // zero.
            cursor.position = 4
            while (cursor.position < decoded.size) {
                cursor.offset = cursor.position - 4
                val index = cursor.position
                val value = try {
                    val args = arrayOf<Any?>(
                        (decoded[cursor.position].code xor decoded[cursor.position % 4].code).toLong(),
                        cursor.offset.toLong(),
                        decodeKey
                    )
                    // The method is first looked up by an id and is only built from the longer
                    // argument list when that lookup returns null.
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2017583314)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25,
                            PointF.length(0.0f, 0.0f).compareTo(0.0f) + 1834,
                            (38002 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            1668763518,
                            false,
                            decodeChars(zero.toShort(), minusOne.toInt(), (minusOne + 1).toByte().toInt()),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Reflective calls wrap thrown exceptions, so the cause is rethrown to surface
                    // the real error.
                    throw t.cause ?: t
                }
                decoded[index] = value
                try {
                    // Nothing in this loop changes cursor.position, so this second call has to
                    // advance it for the loop to end.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(1673083216)
                    if (method == null) {
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            KeyEvent.getDeadChar(0, 0) + 31,
                            436 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            (MotionEvent.axisFromString("") + 31775).toChar(),
                            -2022676224,
                            false,
                            decodeChars(zero.toShort(), minusOne.toInt(), (minusOne + 3).toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Drops the four-char header.
            return String(decoded, 4, decoded.size - 4)
        }

        // Block decoder for embedded strings stored as int pairs.
        @JvmStatic
        private fun decodeInts(length: Int, ints: IntArray): String {
            // Decodes pairs of ints with a 16-round Feistel network over two 32-bit halves, keyed
            // by round keys derived from keyInts. Each pair of ints yields four chars, and the
            // result is cut to length.
            val state = ICustomTabsServiceStub()
            val block = CharArray(4)
            val result = CharArray(ints.size * 2)
            var keys = keyInts
            if (keys != null) {
                val size = keys.size
                val transformed = IntArray(size)
                // Each key passes through a reflected int-to-int method.
                for (i in 0 until size) {
                    transformed[i] = try {
                        val args = arrayOf<Any?>(keys[i])
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getTapTimeout() shr 16) + 15,
                                ExpandableListView.getPackedPositionChild(0L) + 598,
                                (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeChars(zero.toShort(), minusOne.toInt(), (minusOne.toInt() and 0xa).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                keys = transformed
            }
            // The first transformed array only fixes the size; the round keys themselves are
            // copied from the second pass over keyInts.
            val size = keys!!.size
            val roundKeys = IntArray(size)
            var source = keyInts
            if (source != null) {
                val sourceSize = source.size
                val transformed = IntArray(sourceSize)
                for (i in 0 until sourceSize) {
                    transformed[i] = try {
                        val args = arrayOf<Any?>(source[i])
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-1091570964)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (Process.myPid() shr 22) + 15,
                                597 - KeyEvent.keyCodeFromString(""),
                                (TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 54782).toChar(),
                                1512481468,
                                false,
                                decodeChars(zero.toShort(), minusOne.toInt(), (minusOne.toInt() and 0xa).toByte().toInt()),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                source = transformed
            }
            // roundKeys needs at least 18 entries, since indexes 16 and 17 are read after the
            // rounds.
            System.arraycopy(source, 0, roundKeys, 0, size)
            state.ICustomTabsCallback = 0
            while (state.ICustomTabsCallback < ints.size) {
                // Each int is split into its high and low 16-bit chars and rejoined below, so the
                // halves equal the original ints. For example, 0x00410042 becomes chars 0x41 and
                // 0x42 and then 0x00410042 again.
                block[0] = (ints[state.ICustomTabsCallback] shr 16).toChar()
                block[1] = ints[state.ICustomTabsCallback].toChar()
                block[2] = (ints[state.ICustomTabsCallback + 1] shr 16).toChar()
                block[3] = ints[state.ICustomTabsCallback + 1].toChar()
                state.ArtificialStackFrames = (block[0].code shl 16) + block[1].code
                state.a = (block[2].code shl 16) + block[3].code
                // A static call on the round keys wraps each block, once before and once after the
                // rounds.
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                for (round in 0 until 16) {
                    // Each round XORs the left half with the next round key, mixes it, and
                    // combines that through a reflected call; the halves then shift one place.
                    state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[round]
                    val mixed = ICustomTabsServiceStub.ICustomTabsCallback(state.ArtificialStackFrames)
                    val value = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = MediaBrowserCompat.CoroutineDebuggingKt(-359089511)
                        if (method == null) {
                            val zero: Byte = 0
                            val minusOne = (zero - 1).toByte()
                            method = MediaBrowserCompat.CoroutineDebuggingKt(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 29,
                                View.resolveSize(0, 0) + 1754,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                240249545,
                                false,
                                decodeChars(zero.toShort(), minusOne.toInt(), (minusOne.toInt() and 5).toByte().toInt()),
                                arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    state.ArtificialStackFrames = state.a
                    state.a = value
                }
                // Undoes the last shift of halves and XORs both halves with round keys 16 and 17.
                val swap = state.ArtificialStackFrames
                state.ArtificialStackFrames = state.a
                state.a = swap
                state.a = state.a xor roundKeys[16]
                state.ArtificialStackFrames = state.ArtificialStackFrames xor roundKeys[17]
                // The high and low 16 bits of each half become the four output chars.
                block[0] = (state.ArtificialStackFrames ushr 16).toChar()
                block[1] = state.ArtificialStackFrames.toChar()
                block[2] = (state.a ushr 16).toChar()
                block[3] = state.a.toChar()
                ICustomTabsServiceStub.ICustomTabsCallback(roundKeys)
                // The output offset is twice the int index, so the pair at ints index 2 fills
                // result 4 to 7. Nothing else here changes that index, so the reflected call below
                // must advance it for the loop to end.
                result[state.ICustomTabsCallback * 2] = block[0]
                result[state.ICustomTabsCallback * 2 + 1] = block[1]
                result[state.ICustomTabsCallback * 2 + 2] = block[2]
                result[state.ICustomTabsCallback * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = MediaBrowserCompat.CoroutineDebuggingKt(-2047896294)
                    if (method == null) {
                        val zero: Byte = 0
                        method = MediaBrowserCompat.CoroutineDebuggingKt(
                            24 - KeyEvent.normalizeMetaState(0),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 915,
                            (Color.blue(0) + 51742).toChar(),
                            1629930826,
                            false,
                            decodeChars(zero.toShort(), (zero - 1).toByte().toInt(), encodedTable.size.toByte().toInt()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Cuts the output to length, dropping padding chars from the last block.
            return String(result, 0, length)
        }
    }
}
