/*
 * Turns settings-screen intentions into new immutable State values: reduce calls reduceState and
 * then logs the intention together with the state it produced. reduceState first fires any
 * analytic event that buildAnalytic picks from the current state. It then chooses the next state
 * in a single when: loading, adding, deleting, delete confirmation and error dismissal are handed
 * to helper functions along with the shared scope. The class's own coroutine scope runs on
 * Dispatchers.Default under a SupervisorJob, so one failing child coroutine does not cancel its
 * siblings.
 */
package com.velberen.android.identity.swiftid.internal.ui.settings

import android.content.Context

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.logging.extensions.ClassLogger
import com.velberen.android.identity.logging.extensions.LabelLogger
import com.velberen.android.identity.mvi.IntentionViewModel
import com.velberen.android.identity.swiftid.internal.analytics.AnalyticConstants
import com.velberen.android.identity.swiftid.internal.analytics.SwiftIdAnalyticsHandler
import com.velberen.android.identity.swiftid.internal.data.SwiftIdDevice
import com.velberen.android.identity.swiftid.internal.data.isActive
import com.velberen.android.identity.swiftid.internal.repo.SwiftIdDevicesRepo
import com.velberen.android.identity.swiftid.internal.ui.navigation.NavigationEventsRepo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

internal class SwiftIdSettingsViewModel : IntentionViewModel<
    SwiftIdSettingsViewModel.State,
    SwiftIdSettingsViewModel.Intention,
    Unit
>(), CoroutineScope by CoroutineScope(Dispatchers.Default + SupervisorJob()) {

    // Both reduceState and buildAnalytic switch over every subtype in an exhaustive when, so a new
    // intention needs a branch in each before the code compiles.
    sealed class Intention {

        /**
         * Load devices for the user
         */
        object LoadDevices : Intention()

        /**
         * Devices update with loading or error state
         */
        data class SwiftIdDevicesUpdate(
            val error: Boolean,
            val isLoading: Boolean,
            val devices: Set<SwiftIdDevice>
        ) : Intention()

        /**
         * Add current device to the device list
         */
        object AddCurrentDevice : Intention()

        /**
         * Delete device
         */
        data class DeleteDevice(val device: SwiftIdDevice) : Intention()

        /**
         * Confirmation dialog result for a delete
         */
        data class ConfirmationDialogDismissed(
            val result: ConfirmDeleteDeviceResult,
            val device: SwiftIdDevice
        ) : Intention()

        /**
         * Exit the error dialog presented after a Settings screen error
         */
        object SettingsErrorDialogExit : Intention()

        /**
         * Reset state
         */
        object Reset : Intention()

        /**
         * Object intentions such as LoadDevices or Reset show up in logs under their plain class
         * name.
         */
        override fun toString(): String = javaClass.simpleName
    }

    // The defaults mean no error, no loading and an empty device set; Reset returns exactly these
    // values.
    data class State(
        val isErrorShown: Boolean = false,
        val isLoading: Boolean = false,
        val devices: Set<SwiftIdDevice> = emptySet()
    )

    // These collaborators are read from SwiftIDermal once, when the view model is constructed, and
    // are then shared by every reduction.
    private val context: Context = SwiftIDermal.localAuthHelper.applicationContext
    private val devicesRepo: SwiftIdDevicesRepo = SwiftIDermal.swiftIdDevicesRepo
    private val navigationEvents: NavigationEventsRepo = SwiftIDermal.navigationEventsRepo
    // Wraps the IdentityAnalytic taken from SwiftIDermal; reduceState passes it the events that
    // buildAnalytic chooses.
    private val analyticsHandler: SwiftIdAnalyticsHandler = SwiftIdAnalyticsHandler(
        SwiftIDermal.get<IdentityAnalytic>()
    )

    // labelLogger records each intention with its resulting state, and classLogger is handed to
    // loadDevices.
    private val labelLogger: LabelLogger = logger()
    private val classLogger: ClassLogger = labelLogger.tag.logD()

    override val flow: Flow<Unit>
        get() = TODO()

    // This is the single entry point for intentions; the state returned here replaces the previous
    // one.
    override fun reduce(state: State, intention: Intention): State =
        state.reduceState(intention).apply {
            // apply hands back the reduced state unchanged, so logging cannot alter what reduce
            // returns.
            labelLogger.log(intention, this)
        }

    private fun State.reduceState(
        intention: Intention,
    ): State {
        // Analytics are computed from the state before the intention is applied, so a delete event
        // reflects the device set as it was before the deletion.
        buildAnalytic(intention, this)?.let {
            analyticsHandler.trigger(it)
        }

        // SwiftIdDevicesUpdate copies its error, loading and device fields straight into the
        // state. The delete branch receives hasAtMostOneActiveDevice computed from the current
        // devices, which is the same test deleteDeviceAnalytic uses.
        val newState = when (intention) {
            is Intention.LoadDevices -> loadDevices(
                currentState = this,
                devicesRepo = devicesRepo,
                scope = scope,
                navigationEvents = navigationEvents,
                logger = classLogger
            )

            is Intention.SwiftIdDevicesUpdate ->
                copy(
                    isErrorShown = intention.error,
                    isLoading = intention.isLoading,
                    devices = intention.devices
                )

            is Intention.AddCurrentDevice ->
                addCurrentDevice(
                    this,
                    null,
                    null,
                    scope,
                    null
                )

            is Intention.DeleteDevice ->
                deleteDeviceFlow(
                    this,
                    intention.device,
                    hasAtMostOneActiveDevice,
                    null,
                    null,
                    scope,
                    null
                )

            is Intention.ConfirmationDialogDismissed ->
                handleDeleteConfirmation(
                    this,
                    intention.result,
                    intention.device,
                    null,
                    null,
                    scope,
                    null
                )

            is Intention.SettingsErrorDialogExit ->
                dismissSettingsError(
                    this,
                    null,
                    scope
                )

            is Intention.Reset -> State()
        }

        return newState
    }

    // Returns null for intentions that have no event, such as dialog dismissals, device updates
    // and Reset, and reduceState then skips the trigger call.
    private fun buildAnalytic(
        intention: Intention,
        state: State,
    ): IdentityAnalytic? =
        when (intention) {
            is Intention.LoadDevices -> AnalyticConstants.Settings.Page.SETTINGS

            is Intention.AddCurrentDevice -> AnalyticConstants.Settings.Action.REGISTER_DEVICE
            is Intention.DeleteDevice ->
                state.deleteDeviceAnalytic()

            is Intention.ConfirmationDialogDismissed -> null

            is Intention.SettingsErrorDialogExit -> null
            is Intention.SwiftIdDevicesUpdate -> null
            is Intention.Reset -> null
        }

    // With two active devices the count is 2, so the check is false and the confirmation analytic
    // is sent. With one active device, or none, the plain delete analytic is sent.
    private fun State.deleteDeviceAnalytic(): IdentityAnalytic =
        if (hasAtMostOneActiveDevice) {
            AnalyticConstants.Settings.Action.DELETE_DEVICE
        } else {
            AnalyticConstants.Settings.Action.DELETE_DEVICE_CONFIRMATION
        }

    // True when no more than one of the listed devices is active
    private val State.hasAtMostOneActiveDevice: Boolean
        get() = devices.count { it.status.isActive() } <= 1
}
