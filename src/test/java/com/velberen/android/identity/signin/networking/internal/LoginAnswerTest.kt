package com.velberen.android.identity.signin.networking.internal

import android.app.Application
import com.velberen.android.identity.errorhandler.NoOpErrorHandler
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.SimpleResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginAnswerTest {

    /**
     * The login call's answer as the sign-in networking graph reads it (Serialization's login
     * deserializer, the one LoginRemote is given): a rejection carrying an eAPI error ends as an
     * unexpected login failure that names the status and the error.
     */
    @Test
    fun rejectedLoginEndsInAFailureNamingTheError() {
        val deserializer = Serialization(NoOpIdentityLogger(), NoOpErrorHandler(), false)
            .getLoginNetworkResponseDeserializer()
        // A 401 with its reason phrase and an eAPI error entry in the body.
        val answer = SimpleResponse.Complete(
            SimpleResponse.Response(401, "Unauthorized", emptyMap(), """{"error":"ACCOUNT_LOCKED"}""")
        )

        val read = deserializer.deserialize(answer)

        // A rejection is still an expected response: the status becomes a login result, not a
        // network error.
        assertTrue(read is NetworkResponse.Expected)
        val result = (read as NetworkResponse.Expected).value
        assertTrue(result is LoginResult.Failure.Unexpected)
        // The message joins the status and the error entry with a single space.
        assertEquals("401 ACCOUNT_LOCKED", (result as LoginResult.Failure.Unexpected).throwable.message)
    }
}
