/*
 * Shows a government-ID error dialog whose title, message and illustration depend on which
 * GovIdError.Dialog kind it wraps: Timeout, Connectivity or HitASnag. Building the dialog tracks
 * the readPage analytic for the error. Its two actions each track their own analytic before
 * calling the caller's callback. Dismissal goes through the presenter given to GovIdDialog: the
 * positive action always dismisses, the negative one only when cancelable is true.
 */
package com.velberen.android.identity.govid.ui.mvi.error

import android.util.SparseArray
import androidx.fragment.app.FragmentActivity
import com.velberen.alerts.api.Dismissible
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.models.GovIdError
import com.velberen.android.identity.govid.ui.mvi.base.gi.DialogFragmentPresenter
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdDialog
import com.velberen.core.ui.action.DialogAction
import com.velberen.gravity.dialog.GravityDialog
import com.velberen.gravity.spot.illustrations.R
import com.velberen.android.identity.govid.ids.R as IdsR

class ErrorDialog(
    private val error: GovIdError.Dialog,
    private val analyticsHandler: IdentityAnalyticsHandler,
    private val onPositive: () -> Unit,
    private val onNegative: () -> Unit,
    private val cancelable: Boolean,
    presenter: DialogFragmentPresenter
): GovIdDialog(presenter = presenter) {

    /**
     * Chosen once at construction, not per build. HitASnag passes its snagName, so each snag gets
     * a distinct analytic action. As a when expression, this must cover every kind.
     */
    private val action: IdentityAnalytic.Action = when (error) {
        is GovIdError.Dialog.Timeout -> AnalyticConstants.Timeout.Action.create()
        GovIdError.Dialog.Connectivity -> AnalyticConstants.Connectivity.Action.create()
        is GovIdError.Dialog.HitASnag -> AnalyticConstants.Snag.Action.create(error.snagName)
    }

    override fun buildDialog(activity: FragmentActivity): GravityDialog.Builder {
        val title = when(error) {
            is GovIdError.Dialog.Timeout -> activity.getString(IdsR.string.MediaSessionCompatResultReceiverWrapper1)
            GovIdError.Dialog.Connectivity -> activity.getString(IdsR.string.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver)
            is GovIdError.Dialog.HitASnag -> activity.getString(IdsR.string.MediaSessionCompat)
        }

        val message = when (error) {
            is GovIdError.Dialog.Timeout -> when (error.expired) {
                true -> activity.getString(IdsR.string.MediaControllerCompat)
                false -> activity.getString(IdsR.string.IMediaSessionStubProxy)
            }

            GovIdError.Dialog.Connectivity ->
                activity.getString(IdsR.string.MediaDescriptionCompatApi23)

            is GovIdError.Dialog.HitASnag -> activity.getString(IdsR.string.MediaMetadataCompat1)
        }

        // Runs on every buildDialog call, before the builder is returned, so rebuilding the dialog
        // tracks the page again.
        analyticsHandler.track(GovIdError.Dialog.readPage(error))

        return createBuilder { builder ->
            builder.setTitle(title)
            builder.setMessage(message)
            // Only Timeout gets its own drawable; Connectivity and HitASnag share the other one.
            builder.setTextRes(
                when (error) {
                    is GovIdError.Dialog.Timeout -> R.drawable.ComponentActivityApi33Impl
                    else -> R.drawable.ComponentActivityExternalSyntheticLambda4
                }
            )

            builder.setCancelableOnBack(true)
            // The constructor's cancelable flag is not used here. It only affects the negative
            // action in onNegativeClick.
            builder.setCancelable(false)
            builder.setActions(actions())
        }
    }

    // The keys pick the dialog's action slots.
    private fun actions(): SparseArray<DialogAction> =
        SparseArray<DialogAction>().apply {
            // Slot 0 goes to onDismiss and slot 4 to onNegativeClick.
            put(0, DialogAction(IdsR.string.MediaSessionCompatApi21QueueItem) { dismissible, _ ->
                onDismiss(dismissible)
            })

            put(4, DialogAction(IdsR.string.MediaSessionCompatApi21) { dismissible, _ ->
                onNegativeClick(dismissible)
            })
        }

    private fun onDismiss(dismissible: Dismissible) {
        // Tracks the error-specific action, then runs the caller's callback, then dismisses, so
        // the callback runs while the dialog is still shown.
        analyticsHandler.track(action)
        onPositive()
        presenter.dismiss(dismissible)
    }

    private fun onNegativeClick(dismissible: Dismissible) {
        analyticsHandler.track(AnalyticConstants.Exit.create(GovIdError.Dialog.readPage(error)))
        onNegative.invoke()
        // When cancelable is false, the dialog stays open after onNegative runs, and the caller
        // must close it or move on.
        if (cancelable) presenter.dismiss(dismissible)
    }
}
