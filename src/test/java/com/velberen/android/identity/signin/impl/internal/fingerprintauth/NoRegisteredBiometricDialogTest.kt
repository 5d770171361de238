package com.velberen.android.identity.signin.impl.internal.fingerprintauth

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.BiometricEnrollmentResult
import com.velberen.android.identity.signin.biometric.BiometricHardware
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.signin.impl.ui.internal.NoRegisteredBiometricConfig
import com.velberen.android.identity.signin.ui.SignInDialogBuilder
import com.velberen.gravity.dialog.GravityDialog
import com.velberen.gravity.dialog.R
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Biometric enrolment on a device with a fingerprint sensor but no fingerprint registered: the
 * enrolment UI offers the device settings or "Not now"; declining closes the dialog and ends the
 * enrolment of that user as declined (the analytic first, then the result).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NoRegisteredBiometricDialogTest {

    @Test
    fun decliningTheSettingsEndsTheUsersEnrolmentAsDeclined() {
        // setup() takes the activity to resumed, so the dialog fragment can be committed.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The decline path never reaches the SDK, so any call to it fails the test.
        val sdk = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BiometricSdk::class.java)) { _, method, _ ->
            throw AssertionError(method.name)
        } as BiometricSdk
        // Any error report fails the test, so declining must finish without reporting a problem.
        val errors = object : ErrorHandler {
            override fun report(tag: String, message: String?, details: String?, e: Throwable?) = throw AssertionError(tag)
        }
        // Collects the intentions the UI sends, in order: the analytic first, then the result.
        val intentions = mutableListOf<BiometricEnrollmentManager.Intention>()

        // "user-1" is the enrolment key; the declined result must come back tagged with it.
        BiometricEnrollmentUiImpl(activity, sdk, { intentions += it }, errors, "user-1")
            .showNoRegisteredBiometric(NoRegisteredBiometricConfig.forHardware(BiometricHardware.Available.FingerprintOnly))
        // Runs the pending fragment transaction so the dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = activity.supportFragmentManager.findFragmentByTag(SignInDialogBuilder::class.java.name) as GravityDialog
        val window = shown.requireDialog()
        assertEquals("Set up fingerprint sign-in", window.requireViewById<TextView>(R.id.dialogIdResource_249).text.toString())
        assertEquals("Go to settings", window.requireViewById<Button>(R.id.dialogIdResource_730).text.toString())
        // This is the decline button; clicking it must close the dialog.
        window.requireViewById<Button>(R.id.dialogIdResource_72a).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(shown.isAdded)
        // Destructuring needs at least two entries; the size check below rules out a third.
        val (analytic, result) = intentions
        assertEquals(
            BiometricEnrollmentResult.Failure.UserDeclinedDeviceSettings,
            (analytic as BiometricEnrollmentManager.Intention.SendOsUiInteractionAnalytic).result
        )
        // A cast used as a statement smart-casts result for the next line and fails if the two
        // intentions arrive in the other order.
        result as BiometricEnrollmentManager.Intention.SendBiometricEnrollmentResult
        assertEquals(BiometricEnrollmentResult.Failure.UserDeclinedDeviceSettings to "user-1", result.result to result.key)
        assertEquals(2, intentions.size)
    }
}
