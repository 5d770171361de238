package com.velberen.android.identity.signin.networking.internal.utils

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** A response header is found by its name in any case, whatever the device's language. */
class LowercasedResponseHeadersTest {

    @Test
    fun headerIsFoundByItsLowercaseNameUnderATurkishLocale() {
        val before = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr-TR"))
        try {
            assertEquals("abc", LowercasedResponseHeaders(mapOf<Any, Any>("X-Request-Id" to "abc")).getHeader("x-request-id"))
        } finally {
            Locale.setDefault(before)
        }
    }
}
