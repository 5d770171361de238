package com.velberen.gravity.sheets

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bottom sheet modal: shown, it opens at the top of its content, its toolbar flat and the
 * sheet draggable, and dismissing it closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetModalTest {

    @Test
    fun aShownModalOpensFlatAndDraggableAndDismisses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        // The Material theme is set before the activity starts and before the modal is shown.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        controller.start().resume()
        val modal = BottomSheetModal().apply { builder = BottomSheetModal.Builder() }
        modal.show(activity.supportFragmentManager, "modal")
        // This runs the pending show transaction so the view and the dialog exist.
        shadowOf(Looper.getMainLooper()).idle()

        val toolbar = modal.requireView().requireViewById<BottomSheetToolbar>(R.id.viewId7)
        assertEquals(0f, toolbar.elevation)
        // The sheet must stay draggable when it opens on a default builder.
        assertTrue(modal.bottomSheetDialog.behavior.isDraggable)
        assertTrue(modal.dialog!!.isShowing)

        modal.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Once the dismissal has run on the looper, the fragment no longer holds a dialog.
        assertEquals(null, modal.dialog)
    }
}
