package com.velberen.android.identity.signin.networking.internal

import android.app.Application
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.deviceinfo.MobileSdkInfo
import com.velberen.android.identity.dpop.sdk.AdditionalClaims
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.dpop.sdk.MessageIntegrityField
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.SignInUrlPaths
import com.velberen.android.identity.signin.internal.profile.Credentials
import com.velberen.android.identity.signin.networking.internal.login.LoginNetworkRequestPayload
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginRemoteTest {

    /**
     * Each test instance gets its own started server, shut down after the test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * Sign-in with user name and password: the login call reads the device and the session, then
     * stops while it names its static request headers, whose names are in an emptied table (the
     * code's own behaviour), so no request reaches the server.
     */
    @Test
    fun passwordLoginStopsAtTheHiddenHeaderNames() {
        // Set by the session supplier, proving the session is read before the call stops.
        var sessionRead = false
        // Each dependency is minimal: no request body, a fixed deserializer result, blank device
        // info, session "session-1", no DPoP proof, a false flag and no-op analytics and events.
        val remote = LoginRemote(
            SimpleStack.builder().baseUrl(server.url("/").toString())
                .networkStack(OkHttp3NetworkStack(OkHttpClient(), false)).build(),
            NoOpIdentityLogger(),
            object : RequestBodySerializer<LoginNetworkRequestPayload> {
                override fun toBody(value: LoginNetworkRequestPayload): SimplerRequest.Body? = null
            },
            ResponseDeserializer { LoginResult.Failure.ConnectivityError },
            { DeviceInfo({ MobileSdkInfo("{}") }, "", "", "", "", "", "", "", "", "", "", "") },
            Paths,
            { sessionRead = true; IdentitySession(sessionId = "session-1") },
            NoProof,
            { false },
            object : IdentityAnalyticsHandler {
                override fun track(analytic: IdentityAnalytic) = Unit
            },
            object : KeyPairEventHandler {
                override fun handle(event: Event) = Unit
            },
            { null }
        )

        // runCatching around runBlocking catches what the suspending call throws.
        val failure = runCatching {
            runBlocking { remote.loginWithPassword(Credentials.UsernameWithPassword("pw", "profile", false, "user")) }
        }.exceptionOrNull()

        // The failure goes into the message, so an unexpected exception is shown when the check
        // fails.
        assertTrue("$failure", failure is UnsupportedOperationException)
        // The exception must come from addStaticHeaders, not from an earlier step.
        assertTrue(failure!!.stackTrace.any { it.methodName == "addStaticHeaders" })
        // Together with the header check this fixes the order: the session is read before headers
        // are named.
        assertEquals(true, sessionRead)
        // Zero proves the call stopped before any request reached the server.
        assertEquals(0, server.requestCount)
    }

    /** Sign-in paths on the test server (LoginUseCaseTest builds its remote with them too). */
    internal object Paths : SignInUrlPaths {
        /**
         * Fixed relative paths on the test server's base URL.
         */
        override fun getSignInPath() = "/login"
        override fun getLogoutPath() = "/logout"
        override fun getRefreshPath() = "/refresh"
        override fun getUserInfoPath() = "/user"
        override fun getTokenPath() = "/token"
        /**
         * Both URL builders return their input unchanged.
         */
        override val tokenUrlBuilder: (String) -> String = { it }
        override val redirectUrlBuilder: (String) -> String = { it }
        override fun getAltAuthEnrollmentPath() = "/altauth/enrollment"
        override fun getRevokePath() = "/altauth/revoke"
        override fun getAltAuthPreferencesPath() = "/altauth/preferences"
    }

    /**
     * generateProof returns null for every method, URL and token.
     */
    internal object NoProof : DpopSdk {
        override fun generateProof(
            method: String,
            url: String,
            accessToken: String,
            messageIntegrityFields: Map<MessageIntegrityField, String>,
            additionalClaims: Map<AdditionalClaims, Any>
        ): Pair<String, String>? = null
    }
}
