package com.velberen.android.identity.signin.internal.profile

import android.app.Application
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.deviceinfo.DeviceInfo
import com.velberen.android.identity.deviceinfo.MobileSdkInfo
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.events.Event
import com.velberen.android.identity.events.KeyPairEventHandler
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.networking.internal.RequestBodySerializer
import com.velberen.android.identity.networking.internal.ResponseDeserializer
import com.velberen.android.identity.networking.internal.SimpleStack
import com.velberen.android.identity.networking.internal.SimplerRequest
import com.velberen.android.identity.signin.AuthenticatedValues
import com.velberen.android.identity.signin.Session
import com.velberen.android.identity.signin.networking.internal.LoginFixUp
import com.velberen.android.identity.signin.networking.internal.LoginRemote
import com.velberen.android.identity.signin.networking.internal.LoginRemoteTest
import com.velberen.android.identity.signin.networking.internal.LoginResult
import com.velberen.android.identity.signin.networking.internal.login.LoginNetworkRequestPayload
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Uses a real LoginRemote against a local MockWebServer, so any request sent would show in the
 * server's request count.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginUseCaseTest {

    /**
     * Each test instance gets its own started server, shut down after the test.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * Password sign-in whose credentials could not be encrypted (CredentialCreator's failure) is
     * an encryption failure: no login request reaches the server and the session is left alone.
     */
    @Test
    fun credentialsThatCouldNotBeEncryptedNeverReachTheServer() {
        // Records every method called on the session repository; the proxy answers each call with
        // null.
        val sessionCalls = mutableListOf<String>()
        val sessionRepo = Proxy.newProxyInstance(
            AuthenticatedSessionRepo::class.java.classLoader, arrayOf(AuthenticatedSessionRepo::class.java)
        ) { _, method, _ -> sessionCalls += method.name; null } as AuthenticatedSessionRepo
        // Reports are dropped, so only the returned result decides the test.
        val useCase = LoginUseCase(sessionRepo, remote(), object : ErrorHandler {
            override fun report(tag: String, message: String?, details: String?, e: Throwable?) = Unit
        })

        // CredentialsCreationFailure is credentials that could not be encrypted; login must return
        // before any network or session work.
        val result = runBlocking { useCase.login(Credentials.CredentialsCreationFailure) }

        assertSame(LoginResult.Failure.EncryptionFailure, result)
        // Zero proves no login request left the client.
        assertEquals(0, server.requestCount)
        // An empty list proves the use case never called the session repository.
        assertEquals(emptyList<String>(), sessionCalls)
    }

    /**
     * Wired as in LoginRemoteTest: no request body, a deserializer fixed to ConnectivityError,
     * blank device info, dropped analytics and key-pair events. None of it is used unless a
     * request is made.
     */
    private fun remote() = LoginRemote(
        SimpleStack.builder().baseUrl(server.url("/").toString())
            .networkStack(OkHttp3NetworkStack(OkHttpClient(), false)).build(),
        NoOpIdentityLogger(),
        object : RequestBodySerializer<LoginNetworkRequestPayload> {
            override fun toBody(value: LoginNetworkRequestPayload): SimplerRequest.Body? = null
        },
        ResponseDeserializer { LoginResult.Failure.ConnectivityError },
        { DeviceInfo({ MobileSdkInfo("{}") }, "", "", "", "", "", "", "", "", "", "", "") },
        LoginRemoteTest.Paths,
        { IdentitySession(sessionId = "session-1") },
        LoginRemoteTest.NoProof,
        { false },
        object : IdentityAnalyticsHandler {
            override fun track(analytic: IdentityAnalytic) = Unit
        },
        object : KeyPairEventHandler {
            override fun handle(event: Event) = Unit
        },
        { null }
    )
}
