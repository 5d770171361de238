package com.velberen.android.identity.contactless.ui.error

import android.app.Application
import android.view.View
import com.velberen.alerts.api.Dismissible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The card-tap error dialog: retry is always offered, close and the extra action only with a
 * text; each tells the screen's interactor first, then dismisses the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ErrorDialogTest {
    private val calls = mutableListOf<String>()
    private val interactor = object : ErrorDialog.Interactor {
        override fun onRetry() { calls += "retry" }
        override fun onAction() { calls += "action" }
        override fun onCancel() { calls += "cancel" }
        override fun onDismiss() { calls += "dismissed" }
        override fun onClose() { calls += "close" }
    }
    private val dialog = object : Dismissible {
        override fun dismiss() { calls += "dismiss" }
    }

    @Test
    fun eachActionReachesTheScreenThenDismisses() {
        // Actions are looked up by key. The recorded calls show that 0 is retry and 4 is close.
        val actions = ErrorDialog.buildDialog(1, "Card not read", 2, null, 3, interactor).actions!!
        val view = View(RuntimeEnvironment.getApplication())

        // Nothing is stored at key 8 for these arguments.
        assertNull(actions.get(8))
        actions.get(0).dialogClickListener!!.onClick(dialog, view)
        // Each click tells the interactor first and then dismisses the dialog.
        actions.get(4).dialogClickListener!!.onClick(dialog, view)

        // Interactor and dismiss calls alternate in click order; cancel, action and dismissed are
        // never called.
        assertEquals(listOf("retry", "dismiss", "close", "dismiss"), calls)
    }
}
