package com.velberen.android.identity.sessiontransfer

import android.app.Application
import com.velberen.android.identity.networking.internal.NetworkResponse
import com.velberen.android.identity.networking.internal.SimpleResponse
import com.velberen.android.identity.sessiontransfer.internal.GenerateResponseDeserializer
import com.velberen.android.identity.sessiontransfer.internal.GenerateSuccessResponseJsonAdapter
import com.velberen.android.identity.sessiontransfer.internal.SessionTransferGenerateResponse
import com.velberen.android.identity.sessiontransfer.internal.SessionTransferGenerateResponse.Failure
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The session-transfer generate answer, read as the networking graph's deserializer reads it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenerateResponseTest {

    /**
     * Built straight from the success adapter, so a successful answer is decoded by the same
     * adapter the stack trace check below looks for.
     */
    private val deserializer = GenerateResponseDeserializer(GenerateSuccessResponseJsonAdapter())

    /**
     * The body defaults to empty because failure statuses are sorted by their code alone.
     */
    private fun answer(code: Int, body: String = ""): SessionTransferGenerateResponse {
        val response = deserializer.deserialize(SimpleResponse.Complete(SimpleResponse.Response(code, "", emptyMap(), body)))
        return (response as NetworkResponse.Expected).value
    }

    /** Refusals (400, 401, 403) are client errors, 500 a server error, any other status unexpected. */
    @Test
    fun failedAnswersAreSortedByStatus() {
        // Each status is put into the assertion message, so a failure names which refusal was
        // sorted wrongly.
        listOf(400, 401, 403).forEach { assertSame("$it", Failure.ClientError, answer(it)) }
        assertSame(Failure.ServerError, answer(500))
        assertTrue(answer(404) is Failure.Unexpected)
    }

    /**
     * A successful answer stops at its JSON field names, which the adapter decodes from an emptied
     * table (the code's own behaviour: reading the empty table runs past its end); the deserializer
     * hands that back as an unexpected failure.
     */
    @Test
    fun successStopsAtTheHiddenFieldNames() {
        // The exception in Failure.Unexpected is nullable, hence the !! below once its type is
        // checked.
        val thrown = (answer(200, """{"a":"b"}""") as Failure.Unexpected).exception
        assertTrue("$thrown", thrown is IndexOutOfBoundsException)
        // Only the first frame from a sessiontransfer class is checked; startsWith also admits the
        // adapter's nested classes.
        val thrower = thrown!!.stackTrace.first { it.className.contains("sessiontransfer") }.className
        assertTrue(thrower, thrower.startsWith(GenerateSuccessResponseJsonAdapter::class.java.name))
    }
}
