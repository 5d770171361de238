/*
 * Turns accessibility events on a text view into actions: accessibility focus announces the given
 * text, while click and long click each send the view model a UrlLinkClicked intention carrying a
 * different string resource.
 */
package com.velberen.android.identity.signin.transactional.ui

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import com.velberen.android.identity.signin.transactional.R

internal class TransactionalSignInFragmentUiAccessibilityDelegate(
    private val view: TextView, private val text: String, private val ui: TransactionalSignInFragment.Ui
) : View.AccessibilityDelegate() {
    /**
     * Each handled event type only triggers a side effect, every branch yields Unit, and any other
     * event type is ignored.
     */
    override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) =
        when (event.eventType) {
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED -> {
                view.announceForAccessibility(text)
            }

            AccessibilityEvent.TYPE_VIEW_CLICKED -> {
                ui.createViewModelProvider().onIntention(
                    TransactionalSignInViewModel.Intention.UrlLinkClicked(R.string.ICustomTabsServiceStubProxy)
                )
            }

            // Same intention as a click, but with the other string resource.
            AccessibilityEvent.TYPE_VIEW_LONG_CLICKED -> {
                ui.createViewModelProvider().onIntention(
                    TransactionalSignInViewModel.Intention.UrlLinkClicked(R.string.ICustomTabsCallback_Parcel)
                )
            }

            else -> Unit
        }
}
