package com.velberen.android.identity.challenge.network.internal

import android.app.Application
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidatePinPayloadAdapter
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidatePinRequestBodySerializer
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidatePinResponseAdapter
import org.json.JSONException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An entered one-time code on its way to the server and the server's answer. Their field names
 * come from emptied string tables: writing the request stops where the first name is looked up
 * through the hidden method table, reading the answer at the first field it requires.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatePinTest {

    @Test
    fun readingTheAnswerStopsAtTheHiddenNameOfThePinStatus() {
        // The answer is well formed and carries every field, so the JSONException does not come
        // from missing input.
        val answer = """{"code":200,"pinAcceptanceStatus":"ACCEPTED","profileStatus":"LOCKED","counter":1}"""
        assertThrows(JSONException::class.java) { ValidatePinResponseAdapter().fromJson(answer) }
    }

    @Test
    fun writingTheEnteredCodeStopsAtTheHiddenMethodTable() {
        val payload = ValidatePinNetworkRequestPayload("123456", "process", "session", null)
        val serializer = ValidatePinRequestBodySerializer(ValidatePinPayloadAdapter())
        // The request fails with UnsupportedOperationException, not a JSON error, so it stops
        // before anything is written.
        assertThrows(UnsupportedOperationException::class.java) { serializer.toBody(payload) }
    }
}
