package com.velberen.gravity.forms.elements

import android.app.Activity
import android.app.Application
import com.velberen.gravity.forms.R
import com.velberen.gravity.forms.TextInputStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The form field elements as the text input drives them: the border follows the status while the
 * field is selected and falls back to neutral once read-only, and a read-only image says so in its
 * description and is disabled, staying disabled when read-only is cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormElementsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own activity and views.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theBorderFollowsTheStatusUntilTheFieldIsReadOnly() {
        val border = FormBorderView(activity)
        // Selection is set first, and the expected drawable is the selected variant of the status.
        border.isSelected = true
        border.formStatus = TextInputStatus.WARNING
        assertEquals(R.drawable.formSelectedWarningBorder, shadowOf(border.background).createdFromResId)

        // Read-only overrides the WARNING status. The border falls back to the neutral selected
        // drawable, and the read-only state attribute joins the drawable state.
        border.isReadOnly = true
        assertEquals(R.drawable.formSelectedNeutralBorder, shadowOf(border.background).createdFromResId)
        assertTrue(border.drawableState.contains(R.attr.formsAttrResource_a1d))
    }

    @Test
    fun aReadOnlyImageSaysSoAndStaysDisabled() {
        val image = FormImageView(activity)
        image.contentDescription = "Photo"
        image.isReadOnly = true
        assertEquals("Photo, read only", image.contentDescription)
        assertFalse(image.isEnabled)

        // Clearing read-only restores the plain description but does not enable the image again.
        image.isReadOnly = false
        assertEquals("Photo", image.contentDescription)
        assertFalse(image.isEnabled)
    }
}
