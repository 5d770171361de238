package com.velberen.android.identity.govid.ui.mvi.base.gi

import android.content.Context
import android.util.SparseArray
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.fragment.app.FragmentActivity
import com.velberen.alerts.api.Dismissible
import com.velberen.core.ui.action.DialogAction
import com.velberen.gravity.dialog.GravityDialog

/**
 * Dialog wrapper that configures a [GravityDialog.Builder].
 *
 * This class holds the resources, flags and callbacks of a dialog and applies them
 * to a builder. It provides default behavior for positive, negative, and cancel actions, and
 * allows callers to customize them by providing callbacks.
 *
 * Positive and negative button actions notify the [presenter] with the clicked dialog.
 *
 * @param titleRes String resource for the dialog title.
 * @param messageRes String resource for the dialog message.
 * @param styleResId Style resource for dialog theming.
 * @param iconRes Drawable resource for the optional dialog icon.
 * @param cancelableOnBack Whether the dialog can be dismissed by pressing back.
 * @param positiveRes String resource for the positive action button.
 * @param positiveEnabled Whether the positive button is enabled.
 * @param negativeRes String resource for the negative action button.
 * @param negativeEnabled Whether the negative button is enabled.
 * @param cancelable Whether the dialog is cancelable.
 * @param canceledOnTouchOutside Whether the dialog can be dismissed by tapping outside.
 * @param onPositive Callback for the positive action button.
 * @param onNegative Callback for the negative action button.
 * @param onCancel Callback when the dialog is canceled.
 * @param dismissOnNegative Whether the dialog should dismiss after a negative action.
 * @param presenter [DialogFragmentPresenter] notified when an action button is clicked.
 */
open class GovIdDialog(
    @param:StringRes
    private val titleRes: Int = 0,
    @param:StringRes
    private val messageRes: Int = 0,
    @param:StyleRes
    private val styleResId: Int = 0,
    @param:DrawableRes
    private val iconRes: Int = 0,
    private val cancelableOnBack: Boolean = true,
    @param:StringRes
    private val positiveRes: Int = 0,
    private val positiveEnabled: Boolean = false,
    @param:StringRes
    private val negativeRes: Int = 0,
    private val negativeEnabled: Boolean = false,
    private val cancelable: Boolean = true,
    private val canceledOnTouchOutside: Boolean = true,
    private val onPositive: () -> Unit = dismissAction,
    private val onNegative: () -> Unit = dismissAction,
    private val onCancel: () -> Unit = dismissAction,
    private val dismissOnNegative: Boolean = true,
    val presenter: DialogFragmentPresenter,
) {
    /**
     * Creates a builder configured with this dialog's parameters for the given [activity].
     */
    open fun buildDialog(activity: FragmentActivity): GravityDialog.Builder =
        createBuilder { builder ->
            configureWith(activity, this, builder)
        }

    /**
     * Builds a sparse array of dialog actions for this dialog.
     */
    private fun getActions(): SparseArray<DialogAction> {
        val actions = SparseArray<DialogAction>()

        // A zero resource means "no button", so no positive action is added. Key 0 is the slot
        // this dialog uses for the positive action.
        if (positiveRes != 0) {
            actions.put(
                0,
                DialogAction(
                    positiveRes,
                    positiveEnabled
                ) { dialog, view ->
                    dispatchPositive(this, dialog, view)
                }
            )
        }

        // Same rule for the negative button, stored under key 4. With both resources at 0 the
        // returned array is empty and the dialog has no action buttons.
        if (negativeRes != 0) {
            actions.put(
                4,
                DialogAction(
                    negativeRes,
                    negativeEnabled
                ) { dialog, view ->
                    dispatchNegative(this, dialog, view)
                }
            )
        }

        return actions
    }

    companion object {

        /**
         * Configures the given [builder] with this dialog's parameters.
         */
        private fun configureDialog(
            context: Context,
            dialog: GovIdDialog,
            builder: GravityDialog.Builder
        ) {
            builder.apply {
                // titleRes and messageRes default to 0 and are resolved only when non-zero, since
                // Context.getString(0) throws Resources.NotFoundException.
                if (dialog.titleRes != 0) {
                    title(context.getString(dialog.titleRes))
                }
                if (dialog.messageRes != 0) {
                    message(context.getString(dialog.messageRes))
                }
                // Back-press handling is fed from two flags: cancelable here and cancelableOnBack
                // below. Check both when changing back behavior.
                cancelableOnBack(dialog.cancelable)
                textStyle(dialog.styleResId)
                // The icon is applied and shown only for a non-zero drawable; otherwise the
                // builder's default icon state is left untouched.
                if (dialog.iconRes != 0) {
                    icon(dialog.iconRes)
                    showIcon()
                }

                setCancelableOnBack(dialog.cancelableOnBack)
                setCanceledOnTouchOutside(dialog.canceledOnTouchOutside)
                // Cancelling only invokes onCancel; the presenter is not told, unlike the button
                // paths.
                setOnCancelListener { dispatchCancel(dialog) }

                // Actions are rebuilt on each configuration, so each lambda captures this instance
                // and its current callbacks.
                actions(dialog.getActions())
            }
        }

        @JvmStatic
        fun createBuilder(block: (GravityDialog.Builder) -> Unit) = GravityDialog.Builder().apply(block)

        private fun dispatchNegative(
            instance: GovIdDialog,
            dialog: Dismissible,
            view: View
        ) = onNegativeClick(instance, dialog, view)

        private fun dispatchPositive(
            instance: GovIdDialog,
            dialog: Dismissible,
            view: View
        ) = onPositiveClick(instance, dialog, view)

        private fun onNegativeClick(
            instance: GovIdDialog,
            dialog: Dismissible,
            @Suppress("UnusedParameter") view: View
        ) {
            // The callback always runs; dismissal through the presenter happens only when
            // dismissOnNegative is true, otherwise the dialog stays up after the click.
            instance.onNegative()
            if (instance.dismissOnNegative) {
                instance.presenter.dismiss(dialog)
            }
        }

        private fun onPositiveClick(
            instance: GovIdDialog,
            dialog: Dismissible,
            @Suppress("UnusedParameter") view: View
        ) {
            // The caller's callback runs before the presenter dismisses, so it still sees the
            // dialog open. Positive clicks always dismiss, with no flag like dismissOnNegative.
            instance.onPositive()
            instance.presenter.dismiss(dialog)
        }

        private fun dispatchCancel(dialog: GovIdDialog) = dialog.onCancel()

        private fun configureWith(activity: FragmentActivity, dialog: GovIdDialog, builder: GravityDialog.Builder) {
            configureDialog(activity, dialog, builder)
        }
    }
}
