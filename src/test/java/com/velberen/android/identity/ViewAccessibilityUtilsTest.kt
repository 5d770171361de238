package com.velberen.android.identity

import android.app.Application
import android.view.accessibility.AccessibilityEvent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A switch that announces its state still fills its accessibility events as a switch does. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewAccessibilityUtilsTest {

    @Test
    fun anAnnouncingSwitchStillReportsItsCheckedState() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val switch = SwitchMaterial(activity)
        switch.isChecked = true
        switch.announceForAccessibilityTextOnStateChange { if (it) "On" else "Off" }

        val event = AccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        switch.onInitializeAccessibilityEvent(event)

        assertTrue(event.isChecked)
    }
}
