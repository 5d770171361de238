/*
 * Builds one of four cancellation bottom-sheet dialog fragments and shows it through the
 * activity's support fragment manager, tagged with a localized string resource. Each show function
 * binds its arguments to locals, passes the callbacks straight into the fragment constructor, and
 * calls show at once. DialogFragment.show commits a fragment transaction, so callers must invoke
 * these while the activity can still accept one. The generic dispatch function unpacks an untyped
 * argument array and routes it to one of the four. No state is kept between calls.
 */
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
  // The parameters are only re-bound to local names; nothing is checked or transformed before it
  // reaches the fragment.
  val activity = requireActivity
  val onOpenAlertsButtonPressed = getOnOpenAlertsButtonPressed
  val onCancellationCompleteShown = getOnCancellationCompleteShown
  val shouldTriggerCancellationExperiment = shouldTriggerCancellationExperiment

  // Both callbacks share the type () -> Unit, so the compiler cannot catch them being passed in
  // swapped order.
  val somethingWentWrongDialogFragment = CancellationSomethingWentWrongDialogFragment(
    onOpenAlertsButtonPressed,
    onCancellationCompleteShown,
    shouldTriggerCancellationExperiment
  )
  // The tag is the localized error title, so finding this fragment by tag requires resolving the
  // same string resource.
  somethingWentWrongDialogFragment.show(
    activity.supportFragmentManager,
    activity.getString(R.string.enroll_error_title)
  )
}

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

  // Unlike the other confirmation sheet, this one takes no experiment flag and gets the learn-more
  // callback last.
  val itpOnlyConfirmationDialogFragment = CancellationITPOnlyConfirmationDialogFragment(
    onOpenAlertsButtonPressed,
    onCancellationCompleteShown,
    onConfirmCancellation,
    onCancelCancellation,
    onLearnMoreAboutITPSelected
  )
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

  // The learn-more callback is third here, not last as in the ITP-only sheet, so argument order
  // must follow each constructor.
  val cancellationConfirmationDialogFragment = CancellationConfirmationDialogFragment(
    onOpenAlertsButtonPressed,
    onCancellationCompleteShown,
    onLearnMoreAboutITPSelected,
    onConfirmCancellation,
    onCancelCancellation,
    shouldTriggerCancellationExperiment
  )
  cancellationConfirmationDialogFragment.show(
    activity.supportFragmentManager,
    activity.getString(R.string.cancel_still_cancel)
  )
}

/**
 * The completion sheet takes a source string and one callback, and no confirm or cancel actions.
 */
fun showCancellationCompleteSheet(
  requireActivity: FragmentActivity,
  source: String,
  getOnOpenAlertsButtonPressed: () -> Unit
) {
  val activity = requireActivity
  val source = source
  // The open-alerts callback is handed to the fragment as its dismiss action.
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

// PreferenceActivity$1's forwarder: key + offset picks the helper in this file's order (0 the
// failure notice, 1 the ITP-only confirmation, 2 the confirmation, 3 the completion sheet).
@Suppress("UNCHECKED_CAST")
fun dispatch(args: Array<Any?>, key: Int, offset: Int, seed: Int): Any? {
  // A short array throws ArrayIndexOutOfBoundsException and a wrong element type throws
  // ClassCastException, both before any sheet is built.
  val activity = args[0] as FragmentActivity
  // Any other sum, including a negative one, falls to the else branch and shows the completion
  // sheet. For example, key 2 with offset 5 gives 7.
  when (key + offset) {
    0 -> showSomethingWentWrongSheet(activity, args[1] as () -> Unit, args[2] as () -> Unit, args[3] as Boolean)
    1 -> showITPOnlyConfirmationSheet(
      activity, args[1] as () -> Unit, args[2] as () -> Unit, args[3] as () -> Unit,
      args[4] as () -> Unit, args[5] as () -> Unit
    )
    2 -> showConfirmationSheet(
      activity, args[1] as () -> Unit, args[2] as () -> Unit, args[3] as () -> Unit,
      args[4] as () -> Unit, args[5] as () -> Unit, args[6] as Boolean
    )
    else -> showCancellationCompleteSheet(activity, args[1] as String, args[2] as () -> Unit)
  }
  // Every branch only shows a sheet, so callers always receive null.
  return null
}
