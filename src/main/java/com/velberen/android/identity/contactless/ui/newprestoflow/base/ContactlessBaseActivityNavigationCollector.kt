/*
 * ContactlessBaseActivityStartup attaches this suspending collector to the coordinator's screen
 * flow. For each emitted screen it passes the activity, the screen and the NavController to the
 * workflow dispatch function.
 */
package com.velberen.android.identity.contactless.ui.newprestoflow.base

import androidx.navigation.NavController

import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.dispatch
import com.velberen.android.identity.contactless.ui.newprestoflow.workflow.ContactlessScreenCoordinator

// Navigates for each screen the coordinator emits
internal class ContactlessBaseActivityNavigationCollector(
    private val activity: ContactlessBaseActivity,
    private val navController: NavController
) : suspend (ContactlessScreenCoordinator.Screen) -> Unit {

    override suspend fun invoke(screen: ContactlessScreenCoordinator.Screen) {
        // The array holds the activity, the screen and the controller, in that order.
        dispatch(
            arrayOf<Any?>(activity, screen, navController),
            -985695842,
            985695842,
            System.currentTimeMillis().toInt()
        )
    }
}
