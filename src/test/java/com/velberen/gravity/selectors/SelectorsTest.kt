package com.velberen.gravity.selectors

import android.app.Activity
import android.app.Application
import android.graphics.Color
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The selectors: a radio button inflated with the error attribute is tinted with the error colour
 * and keeps its error across a save and restore; a checked checkbox in the mixed state says so
 * before its label, and stops saying it once unchecked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectorsTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aRadioButtonInErrorIsTintedRedAndKeepsItsErrorAcrossStateSaving() {
        // Setting this attribute to true turns the error on at construction.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.attribute, "true").build()
        val radio = RadioButton(activity, attrs)
        radio.id = 1
        assertTrue(radio.error)
        // The tint is resolved against the current drawable state, and 0 is only the fallback.
        assertEquals(Color.parseColor("#FFB3261E"), radio.buttonTintList!!.getColorForState(radio.drawableState, 0))

        val restored = RadioButton(activity, null)
        // The restored button is built without attributes, so its error can only come from the
        // saved state.
        restored.onRestoreInstanceState(radio.onSaveInstanceState())
        assertTrue(restored.error)
    }

    @Test
    fun aCheckedMixedCheckboxSaysSoBeforeItsLabelUntilUnchecked() {
        val box = Checkbox(activity, null)
        box.text = "Email"
        box.isChecked = true
        // The prefix needs both the checked flag and the MIXED state.
        box.checkBoxState = Checkbox.CheckBoxState.MIXED
        assertEquals("Partially selected, Email", box.contentDescription)
        assertTrue(box.drawableState.contains(R.attr.mixedStateAttr))

        // Unchecking drops the prefix even though the state is still MIXED.
        box.isChecked = false
        assertEquals("Email", box.contentDescription)
    }
}
