/*
 * Wraps the activity in a no-argument function that, when called, asks ContactlessBaseActivity for
 * that activity's screen coordinator.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.base

import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator

// Supplies the activity's screen coordinator
class ContactlessBaseActivityCoordinatorLambda(
    private val activity: ContactlessBaseActivity
) : () -> ContactlessScreenCoordinator {

    override fun invoke(): ContactlessScreenCoordinator {
        // Nothing is cached in this class, so each call looks the coordinator up again.
        return ContactlessBaseActivity.screenCoordinator(activity)
    }
}
