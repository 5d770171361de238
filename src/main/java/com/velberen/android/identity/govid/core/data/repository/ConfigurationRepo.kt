package com.velberen.android.identity.govid.core.data.repository

import com.velberen.android.identity.govid.api.StepUpConfig
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.core.data.source.CameraFeaturesStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * The gov-ID session's configuration: the capture settings (built on fetchConfiguration from the
 * switches the SDK and the screens set), the step-up config the flow was started with, and
 * whether the device has a camera.
 */
internal class ConfigurationRepo(
    private val cameraFeaturesStore: CameraFeaturesStore,
    private val torchEnabled: Boolean,
) {
    /**
     * Stays null until fetchConfiguration runs, and again after resetConfiguration;
     * awaitConfigurationState waits for it to be non-null.
     */
    private val configuration = MutableStateFlow<GovIdConfiguration?>(null)
    private var stepUpConfig: StepUpConfig? = null
    private var captureEnabled = true
    private var uploadEnabled = true
    private var selfieEnabled = false
    private var manualCapture = true
    private var autoCapture = true
    private var flashEnabled = false

    suspend fun isCameraAvailable(): Boolean = cameraFeaturesStore.availability.first().isAvailable()

    /**
     * The switches are read only here, so a setter called afterwards has no effect until this runs
     * again.
     */
    suspend fun fetchConfiguration() {
        configuration.value = createGovIdConfiguration()
    }

    /**
     * Capture is on only while its switch is on and at least one mode is on. With manual and auto
     * both off, the configuration reports capture off while isCaptureEnabled still returns true.
     * Autofocus follows auto capture.
     */
    private fun createGovIdConfiguration() = GovIdConfiguration(
        captureEnabled = captureEnabled && (manualCapture || autoCapture),
        torchEnabled = torchEnabled,
        flashEnabled = flashEnabled,
        autoFocus = autoCapture,
    )

    /** Suspends until fetchConfiguration has built the configuration. */
    suspend fun awaitConfigurationState(): GovIdConfiguration = configuration.filterNotNull().first()

    fun getConfiguration(): GovIdConfiguration? = configuration.value

    fun isConfigured(): Boolean = configuration.value != null

    fun isSelfieEnabled(): Boolean = selfieEnabled

    fun setSelfieEnabled(value: Boolean) {
        selfieEnabled = value
    }

    fun isUploadEnabled(): Boolean = uploadEnabled

    fun setUploadEnabled(upload: Boolean) {
        uploadEnabled = upload
    }

    fun isCaptureEnabled(): Boolean = captureEnabled

    fun setCaptureEnabled(enabled: Boolean) {
        captureEnabled = enabled
    }

    fun setManualCapture(enabled: Boolean) {
        manualCapture = enabled
    }

    fun setAutoCapture(enabled: Boolean) {
        autoCapture = enabled
    }

    fun setFlashEnabled(enabled: Boolean) {
        flashEnabled = enabled
    }

    fun setStepUpConfig(stepUpConfig: StepUpConfig) {
        this.stepUpConfig = stepUpConfig
    }

    /**
     * Throws IllegalStateException when no step-up config has been set since the last reset.
     */
    fun fetchStepUpConfig(): StepUpConfig = checkNotNull(stepUpConfig)

    /**
     * Clears the built configuration and the step-up config, so awaitConfigurationState suspends
     * until the next fetchConfiguration.
     */
    fun resetConfiguration() {
        configuration.value = null
        stepUpConfig = null
        captureEnabled = true
        uploadEnabled = true
        manualCapture = true
        autoCapture = true
        flashEnabled = false
    }

    fun isAutoCaptureEnabled(): Boolean = autoCapture
}
