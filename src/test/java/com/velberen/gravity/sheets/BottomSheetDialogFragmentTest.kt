package com.velberen.gravity.sheets

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The bottom sheet as the sign-in alert sheet uses it: the fragment's view goes into the sheet's
 * content container under the floating drag handle, and the height ratio it sets is capped at
 * three quarters of the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BottomSheetDialogFragmentTest {

    /**
     * This is a minimal sheet that asks for the full height, to show the cap.
     */
    class MessageSheet : BottomSheetDialogFragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(inflater.context).apply { text = "Alert" }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // This is called after super, once the view exists. A ratio of 1.0 asks for the whole
            // screen height.
            setHeightRatio(1.0F)
        }
    }

    @Test
    fun theContentSitsUnderTheFloatingHandleAndThePeekHeightIsCapped() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = MessageSheet()
        sheet.show(activity.supportFragmentManager, "sheet")
        // show() commits the fragment asynchronously, so idling the main looper runs the
        // transaction and builds the dialog.
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = sheet.bottomSheetDialog
        val content = sheet.requireView()
        // The fragment's view is placed in the sheet's content container, not at the dialog root.
        assertEquals(R.id.content_container, (content.parent as View).id)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.drag_handle_floating)!!.visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.drag_handle_collapsible)!!.visibility)
        val metrics = activity.resources.displayMetrics
        // The cap is computed in dp and truncated before converting back. For example, 1920 px at
        // density 2 gives 960 dp, then 720 dp, then 1440 px.
        val expected = ((metrics.heightPixels / metrics.density * 0.75f).toInt() * metrics.density).toInt()
        assertEquals(expected, dialog.behavior.peekHeight)
    }
}
