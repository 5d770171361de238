package com.velberen.gravity.forms

import android.app.Application
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A form text input as the sign-in screen's fields use it: the screen's EditText goes into the
 * Material text input layout, and a secure field with the show/hide toggle hides its text until
 * the trailing icon is tapped, which shows it as a visible password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormTextInputTest {

    @Test
    fun aSecureFieldHidesItsTextUntilTheToggleIsTapped() {
        // The activity is driven through create, start and resume before the form is built on it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val input = FormTextInput(activity)
        val field = EditText(activity).apply { inputType = InputType.TYPE_CLASS_TEXT }
        // As the layout inflater hands the screen's EditText child to the form
        input.addView(field, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        // The added EditText must become the layout's edit text rather than a sibling view,
        // because the toggle acts on this field.
        assertEquals(field, input.textInputLayout.editText)

        // Turning the toggle on adds the password variation and keeps the TYPE_CLASS_TEXT class
        // bits.
        input.setShowSecureToggle(true)
        assertTrue(input.isSecure())
        assertEquals(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD, field.inputType)
        val toggle = input.requireViewById<View>(R.id.startIcon)
        assertEquals(View.VISIBLE, toggle.visibility)

        // One tap swaps the password variation for the visible-password one, and the class bits
        // stay.
        toggle.performClick()
        assertFalse(input.isSecure())
        assertEquals(
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
            field.inputType
        )
    }
}
