package com.velberen.android.identity.fixup.autolinking.network

import android.app.Application
import com.velberen.android.identity.fixup.autolinking.network.contacts.GetContactsResult
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.SimpleResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Auto-linking reads the customer's phone contacts from the contacts endpoint's answer, through the
 * deserializer its networking graph builds. A refusal carries the server's error; a good answer
 * stops at the hidden name of its first field, which the code reports as an unexpected error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContactsAnswerTest {
    private val deserializer = Serialization().getContactsResponseDeserializer

    private fun read(code: Int, body: String): GetContactsResult {
        // A complete response with the given status, an empty message, no headers and the body as
        // text.
        val answer = SimpleResponse.Complete(SimpleResponse.Response(code, "", emptyMap(), body))
        // Every answer tested here, success or refusal, is expected as an Expected value; any
        // other response type would fail the cast.
        return (deserializer.deserialize(answer) as NetworkResponse.Expected).value
    }

    @Test
    fun aRefusalCarriesTheServersError() {
        // A 401 with an error field becomes an ApiError that carries the field's text.
        assertEquals(GetContactsResult.Failure.ApiError("session expired"), read(401, """{"error":"session expired"}"""))
        // A body that is not JSON on a 500 has no error to carry, so it is an unexpected error.
        assertTrue(read(500, "down") is GetContactsResult.Failure.UnexpectedError)
    }

    @Test
    fun theContactsStopAtTheHiddenNameOfTheirFirstField() {
        val answer = """{"trackingId":"t-1","contacts":[{"phoneNumber":"5551234567","phoneType":"MOBILE","isPrimary":true}]}"""
        // A well-formed 200 answer still comes out as an unexpected error rather than a success.
        assertTrue(read(200, answer) is GetContactsResult.Failure.UnexpectedError)
    }
}
