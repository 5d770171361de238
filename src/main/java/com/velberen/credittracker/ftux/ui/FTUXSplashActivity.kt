/*
 * Runs the startup chain. onResume waits for the application's ready signal, then asks
 * ProviderInstaller to update the security provider asynchronously. Install success, and any
 * install failure the user cannot resolve, both lead to fetchBootstrap. Its future reports back to
 * this activity as a FutureCallback on the main thread. Success goes on to the first-run screen or
 * to login, chosen by the first-run preference. Failure opens DownForMaintenanceActivity in a
 * fresh task. Each exit path finishes the splash with transition animations turned off by
 * overridePendingTransition(0, 0).
 */
package com.velberen.credittracker.ftux.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import com.velberen.credittracker.api.model.ApiResponse
import com.velberen.credittracker.api.model.appversion.BootstrappingResponse
import com.velberen.credittracker.authentication.ui.LoginActivity
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication
import com.velberen.credittracker.coreapp.data.manager.AuthenticationManager
import com.velberen.credittracker.shared.ui.DownForMaintenanceActivity
import com.velberen.credittracker.shared.util.SharedPreferenceUtils
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import dagger.hilt.android.AndroidEntryPoint

/**
 * Held as a top-level val, so every onCreate hands setContent the same lambda instance.
 */
val splashLambda = @Composable{
            updateSplash();
    }

/**
 * FTUXSplashActivity class for the Splash screen.
 */
@AndroidEntryPoint
class FTUXSplashActivity : Hilt_FTUXSplashActivity(), ProviderInstaller.ProviderInstallListener,
    FutureCallback<ApiResponse<BootstrappingResponse>> {

    /**
     * onCreate
     * @param savedInstanceState - Bundle for savedInstanceState data
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate to turn off the enter animation for this activity.
        overridePendingTransition(0,0)
        super.onCreate(savedInstanceState)
        setContent(content = splashLambda)
    }

    override fun onResume() {
        super.onResume()
        // The install starts only after the application reports ready. Passing this as the
        // listener routes the result to onProviderInstalled or onProviderInstallFailed.
        CreditTrackerApplication.getInstance().setOnReady {
            ProviderInstaller.installIfNeededAsync(this, this)
        }
    }

    override fun onProviderInstalled() {
        fetchBootstrap()
    }

    /**
     * onProviderInstallFailed
     * @param errorCode - Int for errorCode
     * @param recoveryIntent - recoveryIntent data
     */
    override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        if (googleApiAvailability.isUserResolvableError(errorCode)) {
            // Request code 0 is passed to the Play services error dialog. The safe calls below
            // skip both the listener and show() when no dialog is returned.
            val errorDialog = googleApiAvailability.getErrorDialog(this, errorCode, 0)
            // Close the splash once the dialog goes away
            errorDialog?.setOnDismissListener {
                finish()
                overridePendingTransition(0, 0)
            }
            errorDialog?.show()
        } else {
            // Not resolvable by the user: continue with the bootstrap call anyway
            fetchBootstrap()
        }
    }

    /**
     * onSuccess
     * @param result - ApiResponse for result data
     */
    override fun onSuccess(result: ApiResponse<BootstrappingResponse>) {
        onBootstrapResponse(result)
    }

    /**
     * onFailure
     * @param t - Throwable for t data
     */
    override fun onFailure(t: Throwable) {
        // Every throwable from the bootstrap future, whatever its cause, leads to the maintenance
        // screen.
        showDownForMaintenance()
    }

    override fun isAllowed(): Boolean {
        return false
    }

    override fun isUpdateRequired(): Boolean {
        return false
    }

    private fun navigateNext() {
        val destination = when {
            // true sends the user to the first-run screen, and false (once startFtuxScreen has
            // cleared the flag) sends them straight to LoginActivity.
            SharedPreferenceUtils.shouldShowFtux() -> FTUXSingleScreenActivity::class.java
            else -> LoginActivity::class.java
        }
        val intent = Intent(this, destination)
        startActivity(intent)
        overridePendingTransition(0, 0)
        finish()
    }

    private fun fetchBootstrap() {
        val bootstrapFuture = AuthenticationManager.getInstance().bootstrapFuture()
        // The main executor delivers onSuccess and onFailure on the UI thread, where both start
        // activities and finish this one.
        Futures.addCallback(
            bootstrapFuture,
            this,
            ContextCompat.getMainExecutor(this)
        )
    }

    // Any bootstrap result moves on to the next screen
    private fun onBootstrapResponse(result: ApiResponse<BootstrappingResponse>) {
        navigateNext()
    }

    private fun showDownForMaintenance() {
        val downForMaintenance = Intent(this, DownForMaintenanceActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK. It
        // empties the existing task, so Back from the maintenance screen cannot reach earlier app
        // screens.
        downForMaintenance.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(downForMaintenance)
        overridePendingTransition(0, 0)
        finish()
    }
}
