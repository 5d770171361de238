package com.velberen.gravity.verificationinput

import android.app.Activity
import android.app.Application
import android.view.View
import android.view.ViewGroup
import com.velberen.gravity.verificationinput.textAlignment.VerificationInputTextAlignment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The verification input as the enter-code challenge uses it: the input inside its view, the
 * number of fields kept between 4 and 8 with the text cut to fit, and an error shown under the
 * fields and cleared again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerificationInputTest {

    @Test
    fun fieldsAreClampedAndTheErrorShowsUnderTheInputUntilCleared() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val inputView = VerificationInputView(activity)
        val input = VerificationInput(activity)
        // As the screen's layout inflates it: the input is added with its layout parameters.
        inputView.addView(input, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        activity.setContentView(inputView)
        // The alignment is set before any error is shown.
        inputView.setErrorAlignment(VerificationInputTextAlignment.CENTER)

        input.setText("12345")
        // A count below 4 is raised to 4, and longer text is cut to the field count, so "12345"
        // becomes "1234".
        input.numberOfFields = 3
        assertEquals(4, input.numberOfFields)
        assertEquals("1234", input.text.toString())
        // A count above 8 is lowered to 8, and the text is not padded.
        input.numberOfFields = 12
        assertEquals(8, input.numberOfFields)

        // Visibility is toggled on the line around the error text, not on the text view itself.
        val errorLine = inputView.findViewById<View>(R.id.verification_input_error)!!.parent as View
        input.error = "Wrong code"
        assertEquals(View.VISIBLE, errorLine.visibility)
        assertEquals("Wrong code", input.error)

        // Clearing with null leaves an empty string, not null.
        input.error = null
        assertEquals(View.GONE, errorLine.visibility)
        assertEquals("", input.error)
    }
}
