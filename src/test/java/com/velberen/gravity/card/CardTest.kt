package com.velberen.gravity.card

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The view card: content goes into its content column, and a card holding a checkbox is one
 * checkable control that a tap anywhere toggles; a card holding a radio button is selected by a tap.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardTest {

    @Test
    fun aCheckboxCardTogglesOnATapAnywhere() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val card = Card(activity)
        val content = CardContentView(activity)
        val checkBox = CheckBox(activity)
        // Children arrive with layout params, as layout inflation adds them.
        card.addView(content, ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        card.addView(checkBox, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        activity.setContentView(card)

        assertSame(content, card.contentLayout.getChildAt(0))
        assertEquals(View.VISIBLE, card.selectorContainer.visibility)
        assertEquals("CheckBox", card.accessibilityClassName)
        assertFalse(checkBox.isClickable)

        card.performClick()
        assertTrue(checkBox.isChecked)
        assertTrue(card.isSelected)
        card.performClick()
        assertFalse(checkBox.isChecked)
        assertFalse(card.isSelected)
    }

    @Test
    fun aRadioCardIsSelectedOnATapAndStaysSelected() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val card = Card(activity)
        val radio = RadioButton(activity)
        card.addView(radio, ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        activity.setContentView(card)

        card.performClick()
        assertTrue(radio.isChecked)
        assertTrue(card.isSelected)
        card.performClick()
        assertTrue(radio.isChecked)
        assertTrue(card.isSelected)
    }
}
