package com.velberen.android.identity.challenge.network.internal

import android.app.Application
import com.velberen.android.identity.challenge.network.internal.obfuscate.deserializers.ValidatePinResponseAdapter
import org.json.JSONException
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The answer to an entered one-time code. Its field names come from emptied string tables, so
 * reading the answer stops at the first field the adapter requires (the pin's acceptance status).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValidatePinResponseAdapterTest {

    @Test
    fun readingTheAnswerStopsAtTheHiddenNameOfThePinStatus() {
        val answer = """{"code":200,"pinAcceptanceStatus":"ACCEPTED","profileStatus":"LOCKED","counter":1}"""
        assertThrows(JSONException::class.java) { ValidatePinResponseAdapter().fromJson(answer) }
    }
}
