package com.velberen.android.identity.signin.universal.impl.internal

import org.junit.Assert.assertEquals
import org.junit.Test

/** Two equal session transfer results, or STS errors, hash alike, so a set keeps one of them. */
class SessionTransferServiceCallResultTest {

    @Test
    fun equalResultsHashAlike() {
        fun result() = SessionTransferServiceCallResult().apply { primaryValue = "token"; secondaryValue = "code" }
        assertEquals(1, hashSetOf(result(), result()).size)
    }

    @Test
    fun stsErrorsOfOneErrorHashAlike() {
        val cause = IllegalStateException("sts")
        fun error() = UniversalSessionRepo.StsError().apply { error = cause }
        assertEquals(1, hashSetOf(error(), error()).size)
    }
}
