package com.velberen.android.identity.fixup.autolinking.internal.usecase

import android.app.Application
import com.velberen.android.identity.challenge.IdentitySession
import com.velberen.android.identity.encryptor.CryptoUtils
import com.velberen.android.identity.fixup.autolinking.internal.encryptor.AutolinkingEncryptorImpl
import com.velberen.android.identity.fixup.autolinking.internal.repository.cache.AutolinkingCacheRepositoryImpl
import com.velberen.android.identity.fixup.autolinking.network.AutolinkingNetworkingGraph
import com.velberen.android.identity.fixup.autolinking.network.autolink.InitiateAutolinkResult
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.mobile.networkstack.okhttp3.OkHttp3NetworkStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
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

/**
 * Auto-linking starts from the signed-in session: without its nonce the flow is refused as an auth
 * token error before any call; with one, the nonce is kept in the flow's cache, whose log line is
 * an emptied table's text (the code's own behaviour), so no request reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutolinkingInitiateTest {
    /**
     * Started as each test instance is built and shut down after each test, so requestCount counts
     * one test's calls only.
     */
    private val server = MockWebServer().apply { start() }

    @After
    fun stop() = server.shutdown()

    private fun initiate(session: IdentitySession): Result<InitiateAutolinkResult> {
        val logger = NoOpIdentityLogger()
        // The graph points at the mock server, so any request the use case sent would be counted
        // there.
        val graph = AutolinkingNetworkingGraph(
            OkHttp3NetworkStack(OkHttpClient(), false),
            server.url("/").toString(),
            AutolinkingEncryptorImpl(Dispatchers.Default, CryptoUtils(logger), "")
        )
        val useCase = AutolinkingInitiateUseCaseImpl(
            graph.autolinkingRemote, AutolinkingCacheRepositoryImpl(GlobalScope, logger), { session }
        )
        // A thrown failure is returned instead of failing the test; runBlocking is needed because
        // initiate suspends.
        return runCatching { runBlocking { useCase.initiate() } }
    }

    @Test
    fun aSessionWithoutNonceIsAnAuthTokenError() {
        // A session with an id but no nonce is refused before the remote is called, so the server
        // sees nothing.
        assertEquals(InitiateAutolinkResult.Failure.AuthTokenError, initiate(IdentitySession(sessionId = "s-1")).getOrThrow())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun theNonceStopsAtTheCachesHiddenLogText() {
        val failure = initiate(IdentitySession(nonce = "n-1")).exceptionOrNull()
        // The stop is expected in the cache's setSessionInfo, which comes before any request, as
        // the zero count shows.
        assertTrue("$failure", failure!!.stackTrace.any { it.methodName == "setSessionInfo" })
        assertEquals(0, server.requestCount)
    }
}
