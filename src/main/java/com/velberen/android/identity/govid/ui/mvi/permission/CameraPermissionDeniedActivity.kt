package com.velberen.android.identity.govid.ui.mvi.permission

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.common.internal.data.model.camera.CaptureType
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.camera.document.DocCameraActivity
import com.velberen.android.identity.govid.ui.mvi.camera.selfie.SelfieActivity
import com.velberen.android.identity.govid.ui.mvi.doctype.DocTypeActivity
import com.velberen.android.identity.govid.ui.mvi.landing.LandingActivity
import com.velberen.android.identity.mvi.MviViewModel
import java.io.Serializable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shown when the camera permission was denied: the user can ask for it again or, once it is
 * denied for good, grant it in the app's settings; with the permission the capture opens.
 */
internal class CameraPermissionDeniedActivity :
    GovIdActivity<CameraPermissionDeniedIntention, CameraPermissionDeniedViewState, CameraPermissionDeniedSideEffect>() {

    /**
     * Lazy, so the intent is read on first use, not during construction, when the activity has
     * none yet.
     */
    private val args: Args by lazy { CameraPermissionDeniedActivityLambda0(this)() as Args }

    private val message: TextView by bindView(R.id.govid_permission_message)

    private val button: Button by bindView(R.id.govid_permission_button)

    override val page: IdentityAnalytic.Page
        get() = AnalyticConstants.CameraPermission.Page.systemPrompt

    /**
     * Exit asks for confirmation when this screen replaced the landing screen. Otherwise back
     * stays inside the flow.
     */
    override val backBehavior: BackBehavior
        get() = if (args.isLaunchScreen) BackBehavior.Exit.WithConfirmation else BackBehavior.Back.Internal

    override fun toolbarTitle(): CharSequence = getText(R.string.govid_permission_title)

    override fun onCreate(scope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(scope, savedInstanceState)
        setContentView(R.layout.govid_camera_permission)
        // shouldShowRequestPermissionRationale is false after a permanent denial and also before
        // any request. False here selects the settings route.
        viewModel.dispatch(
            CameraPermissionDeniedIntention.InitialStateAvailable(
                isSettingsAvailable = !ActivityCompat.shouldShowRequestPermissionRationale(this, LandingActivity.cameraPermission()),
                isCameraAllowed = isCameraGranted()
            )
        )
    }

    /**
     * The view model learns the grant at construction, then again through InitialStateAvailable.
     */
    override fun createViewModel(scope: CoroutineScope):
        MviViewModel<CameraPermissionDeniedIntention, CameraPermissionDeniedViewState, CameraPermissionDeniedSideEffect> =
        CameraPermissionDeniedViewModel(isCameraGranted(), scope, logger)

    override fun render(state: CameraPermissionDeniedViewState) {
        message.setText(
            if (state.isSettingsAvailable) R.string.govid_permission_message_settings else R.string.govid_permission_message
        )
        button.setText(if (state.isSettingsAvailable) R.string.govid_permission_settings else R.string.govid_permission_allow)
        // Set again on every render, so a tap follows the current state's choice between settings
        // and request.
        button.setOnClickListener {
            viewModel.dispatch(
                if (state.isSettingsAvailable) CameraPermissionDeniedIntention.GoToSettings
                else CameraPermissionDeniedIntention.GrantPermission
            )
        }
    }

    override fun handleSideEffect(sideEffect: CameraPermissionDeniedSideEffect) {
        when (sideEffect) {
            CameraPermissionDeniedSideEffect.RequestCameraPermission ->
                ActivityCompat.requestPermissions(this, arrayOf(LandingActivity.cameraPermission()), CAMERA_REQUEST_CODE)
            // The package-scheme URI opens this app's own details page in the settings.
            CameraPermissionDeniedSideEffect.ShowSettings -> startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
            )
            // Finished so back doesn't return to the permission screen.
            CameraPermissionDeniedSideEffect.ShowDocType -> {
                DocTypeActivity.Args().launch(this)
                finish()
            }
            CameraPermissionDeniedSideEffect.ShowCamera -> showCamera()
        }
    }

    override fun onResume() {
        super.onResume()
        // Back from the settings: the permission may have been granted there.
        if (isCameraGranted()) {
            // onResume also runs when the permission dialog closes, so Granted may reach the view
            // model twice.
            viewModel.dispatch(CameraPermissionDeniedIntention.PermissionResult(CameraPermissionState.Granted))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != CAMERA_REQUEST_CODE) return
        // An empty grantResults (the request was cancelled) counts as not granted. A rationale
        // still available means the user can be asked again; otherwise only the settings can grant
        // it.
        val state = when {
            grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED -> CameraPermissionState.Granted
            ActivityCompat.shouldShowRequestPermissionRationale(this, LandingActivity.cameraPermission()) -> CameraPermissionState.Denied
            else -> CameraPermissionState.DeniedPermanently
        }
        viewModel.dispatch(CameraPermissionDeniedIntention.PermissionResult(state))
    }

    private fun isCameraGranted(): Boolean =
        ContextCompat.checkSelfPermission(this, LandingActivity.cameraPermission()) == PackageManager.PERMISSION_GRANTED

    // The capture the landing screen would have opened: the selfie's or the document's.
    private fun showCamera() {
        // The data layer reads run in lifecycleScope and stop if the activity is destroyed.
        lifecycleScope.launch {
            val dataLayer = graph.dataLayer
            if (dataLayer.getCaptureType() == CaptureType.Selfie) {
                SelfieActivity.Args().launch(this@CameraPermissionDeniedActivity)
            } else {
                // With no document type chosen yet, the user picks one first. return@launch skips
                // the camera and the second finish.
                val documentType = dataLayer.getDocumentType() ?: run {
                    DocTypeActivity.Args().launch(this@CameraPermissionDeniedActivity)
                    finish()
                    return@launch
                }
                DocCameraActivity.Args(true, true, args.isStepUp, false, false, documentType)
                    .launch(this@CameraPermissionDeniedActivity)
            }
            // Whichever capture opened, this screen closes.
            finish()
        }
    }

    /**
     * @param isLaunchScreen whether the screen opened in place of the landing screen
     * @param isStepUp whether the flow is a step-up (a selfie follows the document)
     * @param isAlternateFlow the landing screen's alternate flow
     */
    class Args(
        val isLaunchScreen: Boolean,
        val isStepUp: Boolean,
        val isAlternateFlow: Boolean
    ) : ActivityLauncher, Serializable {
        /**
         * Stored under Args' class name, the key extractArgs reads.
         */
        override fun createIntent(context: Context): Intent =
            Intent(context, CameraPermissionDeniedActivity::class.java).putExtra(Args::class.java.name, this)
    }

    companion object {
        /**
         * Permission results with any other request code are ignored.
         */
        private const val CAMERA_REQUEST_CODE = 1001

        /**
         * The cast throws when the extra is missing.
         */
        fun extractArgs(activity: CameraPermissionDeniedActivity): Args =
            activity.intent.getSerializableExtra(Args::class.java.name) as Args

        fun dismiss(activity: CameraPermissionDeniedActivity) = activity.finish()
    }
}
