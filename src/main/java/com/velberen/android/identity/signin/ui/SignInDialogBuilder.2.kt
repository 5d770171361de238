package com.velberen.android.identity.signin.ui

import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import com.velberen.android.identity.signin.biometric.BiometricPromptConfig
import com.velberen.core.ui.action.DialogAction
import com.velberen.dialog.fragment.api.DialogActionClickListener
import com.velberen.gravity.dialog.GravityDialog

/**
 * Builds and shows the sign-in dialogs.
 *
 * @param titleRes Title of dialog
 * @param messageRes Message content of dialog
 * @param iconResId Value passed to the dialog builder's setTextRes
 * @param cancelable Is this dialog cancelable on back
 * @param onPositive Called when the positive button is clicked
 * @param onNegative Called when the negative button is clicked or the dialog is cancelled
 * @param requestCode Text of the positive button
 * @param requestFlags Text of the negative button
 */
class SignInDialogBuilder(
    private val titleRes: Int = 0,
    private val messageRes: Int = 0,
    private val iconResId: Int = 0,
    private val cancelable: Boolean = true,
    private val onPositive: () -> Unit = {},
    private val onNegative: () -> Unit = {},
    private val requestCode: Int = 0,
    private val requestFlags: Int = 0
) {

    fun show(activity: FragmentActivity) {
        // requestCode and requestFlags are passed on as the positive and negative button text
        // resources, so a zero in either leaves that button off the dialog.
        showWithTitle(activity, requestCode, requestFlags)
    }

    fun show(activity: FragmentActivity, config: BiometricPromptConfig) {
        showDialog(activity, config)
    }

    private fun showDialog(activity: FragmentActivity, config: BiometricPromptConfig) {
        activity.run {
            GravityDialog.Builder().apply {
                // This path uses the config's text as given, while the other path resolves
                // titleRes and messageRes with getString, so a zero title or message resource
                // would throw there.
                setTitle(config.title)
                setMessage(config.description)
                // String resource ids of the positive and negative button texts
                val successActions = createActions(2132019437, 2132019269)
                setActions(successActions)
                // Cancelling is reported through onNegative, so callers get the same callback for
                // the negative button and for a cancel.
                setOnCancelListener {
                    onNegative.invoke()
                }
            }.show(supportFragmentManager, this@SignInDialogBuilder::class.java.name)
        }
    }

    /**
     * Show With Title
     */
    private fun showWithTitle(
        activity: FragmentActivity,
        requestCode: Int,
        requestFlags: Int
    ) {
        activity.run {
            GravityDialog.Builder().apply {
                setTitle(getString(this@SignInDialogBuilder.titleRes))
                setMessage(getString(this@SignInDialogBuilder.messageRes))
                setActions(
                    createActions(
                        requestCode,
                        requestFlags
                    )
                )
                setTextRes(iconResId)
                // Only this path applies cancelable; the config dialog keeps the builder's default
                // back behaviour.
                setCancelableOnBack(cancelable)
                setOnCancelListener {
                    onNegative.invoke()
                }
            }.show(supportFragmentManager, this@SignInDialogBuilder::class.java.name)
        }
    }

    /**
     * Creates the positive and negative button actions; a zero text resource leaves the button out
     */
    private fun createActions(requestCode: Int, requestFlags: Int): SparseArray<DialogAction> {
        val actions = SparseArray<DialogAction>()
        // Zero means no positive button; a zero resource id would fail to resolve as button text.
        if (requestCode != 0) {
            actions.put(0, DialogAction(requestCode,
                    DialogActionClickListener { dismissible, _ ->
                        onPositive.invoke()
                        // The listener runs the callback before dismissing, so onPositive sees the
                        // dialog still shown.
                        dismissible.dismiss()
                    }))
        }
        if (requestFlags != 0) {
            // Key 4 holds the negative button and key 0 the positive one, so the two actions never
            // overwrite each other in the SparseArray.
            actions.put(
                    4,
                    DialogAction(requestFlags, DialogActionClickListener { dismissible, _ ->
                        onNegative.invoke()
                        dismissible.dismiss()
                    })
            )
        }
        return actions
    }

}
