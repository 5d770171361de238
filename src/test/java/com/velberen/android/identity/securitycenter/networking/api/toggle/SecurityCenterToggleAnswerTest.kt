package com.velberen.android.identity.securitycenter.networking.api.toggle

import android.app.Application
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.SimpleResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The security centre's toggle answers: a 2xx is done; a refusal whose body carries an eAPI
 * "error" entry becomes that error, with the HTTP status and the entry as its id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SecurityCenterToggleAnswerTest {
    /**
     * Every report is dropped, so each answer is judged only by the result the deserializer
     * returns.
     */
    private val errorHandler = object : ErrorHandler {
        override fun report(tag: String, message: String?, details: String?, e: Throwable?) = Unit
    }
    private val deserializer = SecurityCenterToggleResponseDeserializer(errorHandler)

    /**
     * Builds a complete response with an empty status message and no headers; the cast fails the
     * test unless the deserializer returns an expected value.
     */
    private fun answer(code: Int, body: String): SecurityCenterToggleResult {
        val response = SimpleResponse.Complete(SimpleResponse.Response(code, "", emptyMap(), body))
        return (deserializer.deserialize(response) as NetworkResponse.Expected).value
    }

    @Test
    fun doneOrRefusedWithTheServersError() {
        // assertSame, because Success is a single shared object whatever the body holds.
        assertSame(SecurityCenterToggleResult.Success, answer(200, "{}"))

        val refused = answer(409, """{"error":"2FA_LOCKED"}""") as SecurityCenterToggleResult.Failure.ApiError
        assertEquals(409, refused.error.code)
        assertEquals("2FA_LOCKED", refused.error.id)
    }
}
