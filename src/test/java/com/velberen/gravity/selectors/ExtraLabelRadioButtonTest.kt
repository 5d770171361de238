package com.velberen.gravity.selectors

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The radio button with extra labels: a tap anywhere on the row selects it and reports the tap,
 * and its spoken description reads the state, an error, the text and each label in turn.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExtraLabelRadioButtonTest {

    @Test
    fun aTapSelectsTheRowAndTheDescriptionFollows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = ExtraLabelRadioButton(activity)
        activity.setContentView(button)
        button.textElement.text = "Text me at (555) 010-2030"
        button.labelList = listOf(SubLabel("Standard rates apply", null))
        val taps = mutableListOf<Boolean>()
        button.setOnClickCallback { taps += button.radioButton.isChecked }

        button.performClick()
        assertTrue(button.radioButton.isChecked)
        assertTrue(button.isChecked)
        assertEquals(listOf(true), taps)
        assertEquals("Selected, Text me at (555) 010-2030, Standard rates apply, ", button.contentDescription)

        button.error = true
        assertEquals("Selected, Error, Text me at (555) 010-2030, Standard rates apply, ", button.contentDescription)
    }
}
