package com.velberen.android.identity.credentialcapture.internal.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputLayout
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.credentialcapture.R
import com.velberen.android.identity.credentialcapture.analytics.AnalyticConstants
import com.velberen.android.identity.credentialcapture.api.CredentialCaptureResult
import com.velberen.android.identity.credentialcapture.internal.CredentialCaptureGraph
import com.velberen.android.identity.credentialcapture.internal.CredentialCaptureResultListener
import com.velberen.android.identity.encryptor.LoginEncryptor
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.classLogger
import kotlinx.coroutines.launch
import com.velberen.android.identity.credentialcapture.ids.R as Ids

/**
 * Asks the user for their password: the entered text is encrypted with the capture's login
 * encryptor and handed to its result listener ([PasswordSubmitTask]); cancelling or leaving for
 * the forgotten-password page reports a password failure. Its dependencies come from the last
 * built [CredentialCaptureGraph].
 */
internal class PasswordDialog : AppCompatDialogFragment() {

    /**
     * The graph is read on every access, so the last built graph is used, not the one present at
     * creation.
     */
    private val graph: CredentialCaptureGraph get() = CredentialCaptureGraph.instance

    val loginEncryptor: LoginEncryptor get() = graph.loginEncryptor
    val resultListener: CredentialCaptureResultListener get() = graph.resultListener
    val analytics: IdentityAnalyticsHandler get() = graph.analytics
    /**
     * The logger is fixed at first use, unlike the other dependencies.
     */
    val log: ClassLogger by lazy { graph.logger.classLogger(PasswordDialog::class) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The page is tracked on each onViewCreated, including after the dialog is recreated.
        analytics.track(AnalyticConstants.PasswordDialog.Page.PASSWORD_DIALOG)
        val layout = view.requireViewById<TextInputLayout>(R.id.password_input_layout)
        val password = view.requireViewById<EditText>(Ids.id.login_password)
        val positive = view.requireViewById<View>(Ids.id.positive_button)
        // Submit starts disabled. Only the text watcher enables it.
        positive.isEnabled = false
        password.addTextChangedListener(PasswordDialogTextWatcher(positive))
        password.onFocusChangeListener = PasswordDialogFocusListener(layout)
        password.setOnEditorActionListener(PasswordDialogEditorActionListener(positive))
        positive.setOnClickListener(PasswordDialogSubmitListener(this, password))
        view.requireViewById<View>(Ids.id.negative_button).setOnClickListener(PasswordDialogDismissListener(this))
        view.requireViewById<View>(Ids.id.forgot_password).setOnClickListener(PasswordDialogClickListener(this))
    }

    companion object {
        private val TAG: String = PasswordDialog::class.java.name

        /** Shows a new password dialog on [fragmentManager]. */
        fun launch(fragmentManager: FragmentManager) {
            // Each launch shows a new dialog under the same tag.
            PasswordDialog().show(fragmentManager, TAG)
        }
    }
}

/** The forgotten-password link: the capture ends with a password failure. */
internal fun handleClick(dialog: PasswordDialog, v: View) {
    dialog.analytics.track(AnalyticConstants.PasswordDialog.Action.FORGOT_PASSWORD)
    // A forgotten password is reported as the same failure as cancelling.
    dialog.resultListener.onResult(CredentialCaptureResult.Failure.Password)
    dialog.dismiss()
}

/** The cancel button: the capture ends with a password failure. */
internal fun handleCancelClick(dialog: PasswordDialog, v: View) {
    dialog.analytics.track(AnalyticConstants.PasswordDialog.Action.CANCEL)
    dialog.resultListener.onResult(CredentialCaptureResult.Failure.Password)
    dialog.dismiss()
}

/** The keyboard's done key submits through [view], the submit button, once it is enabled. */
internal fun handleEditorAction(view: View, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    // Only the done key submits, and only while the submit button is enabled, so the keyboard
    // can't submit what the button wouldn't. Returning false leaves other actions to the system.
    if (actionId != EditorInfo.IME_ACTION_DONE || !view.isEnabled) return false
    return view.performClick()
}

/** The password field's error is cleared as it takes the focus. */
internal fun handleFocusChange(layout: TextInputLayout, v: View, hasFocus: Boolean) {
    if (hasFocus) layout.error = null
}

/** The submit button: the entered password is encrypted and handed on. */
internal fun handleSubmitClick(dialog: PasswordDialog, text: EditText, v: View) {
    dialog.analytics.track(AnalyticConstants.PasswordDialog.Action.SUBMIT)
    // The button is disabled before the task starts, so a second tap can't submit twice. It is not
    // enabled again here.
    v.isEnabled = false
    // The task runs on the dialog's lifecycleScope, so it is cancelled if the dialog is destroyed
    // first.
    dialog.lifecycleScope.launch { PasswordSubmitTask(text, dialog).submit() }
}
