package com.velberen.android.identity.signin.ui.internal

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpType
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import com.velberen.android.identity.signin.ui.dialog.SignInDialogFactoryImpl
import com.velberen.android.identity.signin.ui.dialog.SignInDialogManagerImpl
import com.velberen.gravity.dialog.GravityDialog
import com.velberen.gravity.dialog.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A fix-up that failed after sign-in, as the sign-in UI SDK hands it on (SignInUiSdkImpl.handleFixUp):
 * the dialog names the problem, offers the web (slot 0) and "Not now" (slot 4), and "Not now" closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FixUpFailureDialogTest {

    @Test
    fun failedFixUpOffersTheWebAndNotNowClosesTheDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Handed a CIC FixUp with a loopback URL; only "Not now" is clicked, so the web link is
        // never opened.
        FixUpFailureHandler(
            SignInDialogFactoryImpl(),
            SignInDialogManagerImpl(activity.supportFragmentManager),
            WebLinkLauncher(NoOpIdentityLogger(), activity),
        ).onFixUpFailure(FixUp(FixUpType.CIC, "http://127.0.0.1/fixup", true))
        // Runs the pending fragment transaction so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        // The dialog is added under the FixUpFailureHandler class name as its tag.
        val shown = activity.supportFragmentManager.findFragmentByTag(FixUpFailureHandler::class.java.name) as GravityDialog
        val window = shown.requireDialog()
        assertEquals("Your account needs attention", window.requireViewById<TextView>(R.id.dialogIdResource_249).text.toString())
        assertEquals("Continue on the web", window.requireViewById<Button>(R.id.dialogIdResource_730).text.toString())
        val notNow = window.requireViewById<Button>(R.id.dialogIdResource_72a)
        assertEquals("Not now", notNow.text.toString())

        // The click must dismiss the dialog; isAdded is checked only after the looper has run.
        notNow.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown.isAdded)
    }
}
