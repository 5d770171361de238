package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.fragment.app.FragmentActivity
import com.velberen.credittracker.R

/*
 * Provides access to the Cancellation bottom sheets from Java.
 */

fun showSomethingWentWrongSheet(
  requireActivity: FragmentActivity,
  getOnOpenAlertsButtonPressed: () -> Unit,
  getOnCancellationCompleteShown: () -> Unit,
  shouldTriggerCancellationExperiment: Boolean
) {
  // These locals only rename the parameters; the lambdas go unchanged to the fragment, which owns
  // them from here on.
  val activity = requireActivity
  val onOpenAlertsButtonPressed = getOnOpenAlertsButtonPressed
  val onCancellationCompleteShown = getOnCancellationCompleteShown
  val shouldTriggerCancellationExperiment = shouldTriggerCancellationExperiment

  val somethingWentWrongDialogFragment = CancellationSomethingWentWrongDialogFragment(
    onOpenAlertsButtonPressed,
    onCancellationCompleteShown,
    shouldTriggerCancellationExperiment
  )
  // The tag is a localized string, so it varies with the device locale; any lookup with
  // findFragmentByTag must resolve the same resource.
  somethingWentWrongDialogFragment.show(
    activity.supportFragmentManager,
    activity.getString(R.string.enroll_error_title)
  )
}

/**
 * Unlike the other helpers this takes no experiment flag, and its argument order differs from
 * showConfirmationSheet, so Java callers must match each signature separately.
 */
fun showITPOnlyConfirmationSheet(
  requireActivity: FragmentActivity,
  getOnOpenAlertsButtonPressed: () -> Unit,
  getOnCancellationCompleteShown: () -> Unit,
  getOnConfirmCancellation: () -> Unit,
  getOnCancelCancellation: () -> Unit,
  getOnLearnMoreAboutITPSelected: () -> Unit,
) {
  val activity = requireActivity
  val onOpenAlertsButtonPressed = getOnOpenAlertsButtonPressed
  val onCancellationCompleteShown = getOnCancellationCompleteShown
  val onConfirmCancellation = getOnConfirmCancellation
  val onCancelCancellation = getOnCancelCancellation
  val onLearnMoreAboutITPSelected = getOnLearnMoreAboutITPSelected

  val itpOnlyConfirmationDialogFragment = CancellationITPOnlyConfirmationDialogFragment(
    onOpenAlertsButtonPressed,
    onCancellationCompleteShown,
    onConfirmCancellation,
    onCancelCancellation,
    onLearnMoreAboutITPSelected
  )
  // show() commits a transaction on the activity's fragment manager, so call this before the
  // activity saves its state.
  itpOnlyConfirmationDialogFragment.show(
    activity.supportFragmentManager,
    activity.getString(R.string.itp_only_confirmation_dialog_tag)
  )
}

fun showConfirmationSheet(
  requireActivity: FragmentActivity,
  getOnOpenAlertsButtonPressed: () -> Unit,
  getOnCancellationCompleteShown: () -> Unit,
  getOnLearnMoreAboutITPSelected: () -> Unit,
  getOnConfirmCancellation: () -> Unit,
  getOnCancelCancellation: () -> Unit,
  shouldTriggerCancellationExperiment: Boolean
) {
  val activity = requireActivity
  val onOpenAlertsButtonPressed = getOnOpenAlertsButtonPressed
  val onCancellationCompleteShown = getOnCancellationCompleteShown
  val onLearnMoreAboutITPSelected = getOnLearnMoreAboutITPSelected
  val onConfirmCancellation = getOnConfirmCancellation
  val onCancelCancellation = getOnCancelCancellation
  val shouldTriggerCancellationExperiment = shouldTriggerCancellationExperiment

  val cancellationConfirmationDialogFragment = CancellationConfirmationDialogFragment(
    onOpenAlertsButtonPressed,
    onCancellationCompleteShown,
    onLearnMoreAboutITPSelected,
    onConfirmCancellation,
    onCancelCancellation,
    shouldTriggerCancellationExperiment
  )
  // Confirmation sheet tagged with the cancel_still_cancel string; a second call without
  // dismissing adds another instance.
  cancellationConfirmationDialogFragment.show(
    activity.supportFragmentManager,
    activity.getString(R.string.cancel_still_cancel)
  )
}

fun showCancellationCompleteSheet(
  requireActivity: FragmentActivity,
  source: String,
  getOnOpenAlertsButtonPressed: () -> Unit
) {
  val activity = requireActivity
  val source = source
  // The open-alerts action is passed to the sheet as its dismiss callback, so dismissing the sheet
  // runs the caller's open-alerts handler.
  val onDismissDialog = getOnOpenAlertsButtonPressed

  val cancellationCompleteBottomSheetDialogFragment = CancellationCompleteBottomSheetDialogFragment(
    source,
    onDismissDialog
  )
  cancellationCompleteBottomSheetDialogFragment.show(
    activity.supportFragmentManager,
    activity.getString(R.string.success)
  )
}
