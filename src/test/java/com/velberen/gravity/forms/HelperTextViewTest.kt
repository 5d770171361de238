package com.velberen.gravity.forms

import android.app.Activity
import android.app.Application
import com.velberen.gravity.compose.forms.HelperTextType
import com.velberen.gravity.forms.elements.FieldLabel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The view form pieces: a helper text is announced with its state (an error wins over its type),
 * and a field label is described by its text.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelperTextViewTest {

    @Test
    fun helperTextsAreAnnouncedWithTheirStateAndLabelsByTheirText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val helper = HelperText(activity)
        helper.textElement.text = "Use 8 or more characters"
        // With no type set, the description is the bare text with no prefix.
        assertEquals("Use 8 or more characters", helper.contentDescription)

        helper.helperTextType = HelperTextType.FAVORABLE
        assertEquals("Success: Use 8 or more characters", helper.contentDescription)
        // Error takes precedence: FAVORABLE is still set, but the prefix becomes "Error: ".
        helper.isError = true
        assertEquals("Error: Use 8 or more characters", helper.contentDescription)

        val label = FieldLabel(activity)
        label.text = "Email address"
        // contentDescription is a CharSequence, so it is compared as a string.
        assertEquals("Email address", label.contentDescription.toString())
    }
}
