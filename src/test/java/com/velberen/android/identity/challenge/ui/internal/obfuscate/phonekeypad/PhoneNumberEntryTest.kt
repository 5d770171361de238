package com.velberen.android.identity.challenge.ui.internal.obfuscate.phonekeypad

import android.app.Application
import android.widget.EditText
import com.velberen.android.identity.challenge.internal.obfuscate.util.MaskedNumber
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The phone number a code is sent to on demand: typed into the keypad's field it is grouped as the
 * field shows it, and a number the app already holds is shown masked but for its last four.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneNumberEntryTest {

    @Test
    fun typedDigitsAreGroupedAndStrayCharactersDropped() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(MaskingTextWatcher(field))

        field.setText("(555) 010 1234")

        assertEquals("555-010-1234", field.text.toString())
        // the cursor lands after the first digit, as the keypad's formatting places it
        assertEquals(1, field.selectionStart)
    }

    @Test
    fun aHeldNumberShowsOnlyItsLastFourDigits() {
        val number = MaskedNumber.MaskedPhoneNumber("5550101234", NoOpIdentityLogger())

        assertEquals("1234", number.lastFour)
        assertEquals("•••-•••-1234", number.maskedValue)
    }
}
