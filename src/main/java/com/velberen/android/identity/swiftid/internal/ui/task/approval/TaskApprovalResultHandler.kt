/*
 * Runs one approval pass for a task awaiting approval: the repo call yields an UpdateTaskResult,
 * which is passed to its handle routine along with the navigation, biometric, token-update and
 * error-handling dependencies given at construction. No state is kept between runs.
 */
package com.velberen.android.identity.swiftid.internal.ui.task.approval

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.signin.biometric.BiometricSdk
import com.velberen.android.identity.swiftid.internal.data.SwiftIdAuthentication
import com.velberen.android.identity.swiftid.internal.network.response.result.UpdateTaskResult
import com.velberen.android.identity.swiftid.internal.repo.SwiftIdTasksRepo
import com.velberen.android.identity.swiftid.internal.ui.SwiftIdUi
import com.velberen.android.identity.swiftid.internal.ui.SwiftIdUiViewModel
import com.velberen.android.identity.swiftid.internal.ui.navigation.NavigationEventsRepo

// Approves the pending task and hands the update result on as an approved task result.
internal class TaskApprovalResultHandler constructor(private val tasksRepo: SwiftIdTasksRepo, private val state: SwiftIdApprovalNeededViewModel.State, @Suppress("UNUSED") private val swiftIdAuthentication: SwiftIdAuthentication, private val sendSwiftIdIntention: (SwiftIdUiViewModel.Intention) -> Unit, private val navigationEventsRepo: NavigationEventsRepo, private val biometricSdk: BiometricSdk, private val updateTouchIdAccessToken: suspend (String, String) -> Unit, private val errorHandler: ErrorHandler) {

    /**
     * Suspends, so it must be called from a coroutine; an exception thrown by the repo call
     * reaches the caller before handle runs.
     */
    suspend fun run() {
        state.task()
        val result: UpdateTaskResult = tasksRepo.approveTask()
        // The biometrics flag and task id are read from state after the approval call returns, so
        // they reflect state at that moment.
        result.handle(
            SwiftIdUi.ContentScreen.TaskResult.Approved,
            sendSwiftIdIntention,
            navigationEventsRepo,
            biometricSdk,
            updateTouchIdAccessToken,
            errorHandler,
            state.biometricsEnabled(),
            state.task().taskId(),
        )
    }
}
