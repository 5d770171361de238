package com.velberen.gravity.textformatter

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The phone number mask as a text field shows it: digits placed into "000-000-0000" with the
 * cursor kept behind the same digit, the rest of the mask shown in the highlight colour when asked.
 */
class TextFormatterTest {

    @Test
    fun masksThePhoneNumberAndKeepsTheCursorOnItsDigit() {
        val shown = TextFormatter.PhoneNumber().filter(AnnotatedString("5551234"))

        // Seven digits fill the mask up to its eighth slot.
        assertEquals("555-123-4", shown.text.text)
        // Original offset 4, after "5551", maps to 5 in "555-1", one past the dash.
        assertEquals(5, shown.offsetMapping.originalToTransformed(4))
        assertEquals(4, shown.offsetMapping.transformedToOriginal(5))
        // format drops non-digits before masking, so "(555) 12" gives "555-12".
        assertEquals("555-12", TextFormatter.PhoneNumber().format("(555) 12"))
    }

    @Test
    fun theHighlightShowsTheRestOfTheMaskInItsColour() {
        val shown = TextFormatter.PhoneNumber(shouldHighlight = true, highlightColor = Color.Red)
            .filter(AnnotatedString("55512")).text

        assertEquals("555-120-0000", shown.text)
        assertEquals(Color.Red, shown.spanStyles.single().item.color)
        // The highlight starts at 6, on the first mask character after "555-12".
        assertEquals(6, shown.spanStyles.single().start)
    }
}
