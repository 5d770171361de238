package com.velberen.credittracker.shared.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.velberen.credittracker.shared.util.BFFComponentStateManager
import com.velberen.credittracker.shared.util.Utils

/**
 * Handles a component action using the activity that hosts this listener.
 * Bottom sheets and popups are shown, overhead views and bottom sheets are hidden.
 */
fun ComponentViewListener.handleComponentAction(
    action: ComponentAction
) {
    // Get the activity context from the listener
    val activity: FragmentActivity = when (this) {
        is Fragment -> requireActivity()
        is AppCompatActivity -> this
        else -> return // Can't proceed without an activity
    }
    
    // Each action is dispatched here against the resolved activity; listeners that are neither a
    // Fragment nor an AppCompatActivity already returned above, so no action runs for them.
    when (action) {
        is ComponentAction.ShowBottomSheet -> {
            // The listener itself is passed along with the activity, so it also receives callbacks
            // from the sheet.
            Utils.showBottomSheet(
                activity,
                action.content,
                this,
                action.title,
                action.subtitle,
                action.progress,
                action.footer,
                action.experience,
                action.heightPercentage,
                action.analyticsTag
            )
        }
        
        is ComponentAction.ShowPopup -> {
            // Mark the refreshing state before showing the popup
            BFFComponentStateManager.setRefreshing(true)
            // The refreshing flag is set before the popup opens and is not cleared in this
            // function.
            Utils.showPopup(activity, action.popupText, this)
        }
        
        is ComponentAction.CloseOverheadView -> {
            // Close the overlay
            Utils.dismissOverlay()
        }
        
        is ComponentAction.HideBottomSheet -> {
            // Hide the bottom sheet
            Utils.hideBottomSheet()
        }

        // Intents, closes and form answers are handled by the listeners themselves.
        else -> Unit
    }
}

// CreditSummaryFragment's forwarder (its one route): hands args[1] to args[0]'s handler.
fun dispatch(args: Array<Any?>, key: Int, check: Int, seed: Int): Any? {
    (args[0] as ComponentViewListener).handleComponentAction(args[1] as ComponentAction)
    return null
}
