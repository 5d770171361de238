package com.velberen.credittracker.ftux.ui

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import com.velberen.credittracker.R
import com.velberen.credittracker.authentication.ui.BiometricsUIAdapter
import com.velberen.credittracker.coreapp.ui.CreditViewActivity
import com.velberen.credittracker.databinding.ActivityFtuxBiometricsPromptBinding
import com.velberen.credittracker.ftux.viewmodel.FTUXPromptViewModel
import com.velberen.credittracker.shared.util.CreditWiseDialogBuilder
import com.velberen.credittracker.shared.util.ExperienceFetchState

/**
 * The first-time prompt shown after sign-in (LoginActivity starts it when a session exists): it
 * offers push notifications. Continue asks for the notification permission and turns them on
 * through FTUXPromptViewModel; skip and later go on to the credit view; a refused permission offers
 * the app's settings.
 */
class FTUXPromptActivity : Hilt_FTUXPromptActivity() {

    /**
     * Scoped to this activity's view model store, so a running request and its state survive a
     * configuration change.
     */
    private val viewModel: FTUXPromptViewModel by ViewModelLazy(
        FTUXPromptViewModel::class,
        FTUXPromptActivityViewModelStoreProducer(this),
        { defaultViewModelProviderFactory },
        FTUXPromptActivityCreationExtrasProducer(this),
    )

    private lateinit var binding: ActivityFtuxBiometricsPromptBinding

    /**
     * Registered as a field, before the activity is created, which registerForActivityResult
     * requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), FTUXPromptActivityLambda1(this))

    /** The slot the prompt's content goes in. */
    val layout: LinearLayout
        get() = findViewById<LinearLayout>(R.id.ftux_layout_slot)!!

    /** Keeps the touch-id access token that the registration returns. */
    val biometricsAdapter: BiometricsUIAdapter? by lazy { BiometricsUIAdapter(this) }

    val biometricErrorTitle: String
        get() = getString(R.string.ViewPropertyAnimatorCompatSet)

    val biometricErrorMessage: String
        get() = getString(R.string.SupportMenuInflaterInflatedOnMenuItemClickListener)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the observer below is attached, since handleFetchState uses
        // binding.primaryButton.
        binding = ActivityFtuxBiometricsPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.primaryButton.setText(R.string.ftux_prompt_enable)
        binding.primaryButton.setOnClickListener(FTUXPromptActivityLambda3(this))
        binding.secondaryButton.setText(R.string.ftux_prompt_skip)
        binding.secondaryButton.setOnClickListener(FTUXPromptActivityLambda4(this))
        // Observed with this activity as owner, so updates stop once it is destroyed and the
        // latest state is delivered again after recreation.
        viewModel.fetchState.observe(this, Observer(FTUXPromptActivityLambda7(this)::invoke))
    }

    /**
     * This screen never asks for an app update.
     */
    override fun isUpdateRequired(): Boolean = false

    fun onContinueClick() {
        // The runtime notification permission exists only from Android 13 (TIRAMISU); on older
        // versions, or once it is granted, push is turned on straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer comes back through permissionLauncher's callback.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        } else {
            handlePushToggle(true)
        }
    }

    /**
     * Skip and later both just go to the credit view; nothing is saved here.
     */
    fun onSkipClick() {
        goToCreditView()
    }

    fun onLaterClick() {
        goToCreditView()
    }

    /** Offers the app's settings, where notifications can be turned on after a refusal. */
    fun onSettingsClick() {
        CreditWiseDialogBuilder(this)
            .setTitle(R.string.ftux_prompt_settings_title)
            .setMessage(R.string.ftux_prompt_settings_message)
            .setPositiveButton(R.string.ftux_prompt_open_settings, FTUXPromptActivityLambda9(this))
            .setNegativeButton(R.string.ftux_prompt_skip, FTUXPromptActivityLambda8())
            .create()
            .show()
    }

    /**
     * A refusal does not retry the request; it offers the app's settings instead.
     */
    fun handlePushToggle(granted: Boolean) {
        if (granted) {
            viewModel.enablePushNotifications()
        } else {
            onSettingsClick()
        }
    }

    /**
     * Loading disables continue so the request cannot be sent twice; failure enables it again. Any
     * other state changes nothing.
     */
    fun handleFetchState(state: ExperienceFetchState) {
        when {
            state.isLoading -> binding.primaryButton.isEnabled = false
            state.isSuccess -> goToCreditView()
            state.isFailure -> {
                binding.primaryButton.isEnabled = true
                onSettingsClick()
            }
        }
    }

    /**
     * Opens this app's page in the system settings, where notifications can be allowed after a
     * refusal.
     */
    fun openAppSettings() {
        startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        )
    }

    /** The registration failed: no touch-id access token is kept. */
    fun onBiometricSetupFailed() {
        // Passing null drops any token kept before.
        biometricsAdapter?.saveTouchIdAccessToken(null)
    }

    /** Biometric sign-in is set up: the prompt is done. */
    fun onTouchIdSetupComplete() {
        goToCreditView()
    }

    /**
     * finish takes this prompt off the back stack, so back from the credit view does not return
     * here.
     */
    private fun goToCreditView() {
        startActivity(Intent(this, CreditViewActivity::class.java))
        finish()
    }

    companion object {
        @JvmStatic
        var isAvailable: Boolean = true

        /**
         * Only closes the dialog, with no other effect.
         */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }
}
