/*
 * Presents the landing screen shown before document or selfie capture, fitting its title, texts,
 * buttons and Lottie animation to the launch Args and to the document type in the view state. On
 * create it loads the document type, steps and step-up config from the data layer and dispatches
 * them as the initial intention. It then checks two system features and dispatches
 * NoCameraDetected unless both are present. Button taps and permission answers become
 * LandingIntention dispatches to LandingViewModel, whose side effects handleSideEffect turns into
 * screen launches, permission prompts or dialogs. Intent extra keys, the permission name, dialog
 * tags and animation paths are all built at run time by the companion's decoding helpers, which
 * route per-character arithmetic through reflectively resolved methods looked up in MethodCache.
 */
package com.velberen.android.identity.govid.ui.mvi.landing

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.govid.analytics.AnalyticConstants
import com.velberen.android.identity.govid.api.GovIdSelfieResult
import com.velberen.android.identity.govid.common.internal.cameraOrientation
import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import com.velberen.android.identity.govid.common.internal.data.model.Step
import com.velberen.android.identity.govid.common.internal.data.model.camera.CameraOrientation
import com.velberen.android.identity.govid.common.internal.isStepUp
import com.velberen.android.identity.govid.ui.R
import com.velberen.android.identity.govid.ui.mvi.base.gi.ActivityLauncher
import com.velberen.android.identity.govid.ui.mvi.base.gi.BackBehavior
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdActivity
import com.velberen.android.identity.govid.ui.mvi.base.gi.GovIdDialog
import com.velberen.android.identity.govid.ui.mvi.camera.document.DocCameraActivity
import com.velberen.android.identity.govid.ui.mvi.camera.selfie.SelfieActivity
import com.velberen.android.identity.govid.ui.mvi.doctype.DocTypeActivity
import com.velberen.android.identity.govid.ui.mvi.faq.FaqActivity
import com.velberen.android.identity.govid.ui.mvi.permission.CameraPermissionDeniedActivity
import com.velberen.android.identity.mvi.MviViewModel
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.icons.EncircledIcon
import com.velberen.gravity.icons.IconSize
import guard.BlockState
import guard.IndexState
import guard.MethodCache
import guard.MixState
import guard.RotationState
import java.lang.reflect.Method
import kotlin.math.roundToInt
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.velberen.android.identity.govid.ids.R as IdsR
import com.velberen.gravity.primitives.R as PrimitivesR

/**
 * The MVI base class drives the loop: render gets each new LandingViewState and handleSideEffect
 * each one-off LandingSideEffect. This class only dispatches intentions; the one piece of UI state
 * it keeps itself is animation playback, held in the two icon views' visibility.
 */
class LandingActivity : GovIdActivity<LandingIntention, LandingViewState, LandingSideEffect>() {

    /**
     * Evaluated once, on first access, by invoking LandingActivityExternalSyntheticLambda0 with
     * this activity and casting the result to Args; every later read gets that same instance, so
     * the flags cannot change while the activity lives.
     */
    private val args by lazy { LandingActivityExternalSyntheticLambda0(this)() as Args }
    /**
     * The bound views are first touched from setUpLayout, which runs inside the coroutine that
     * onCreate starts only after setContentView has inflated the layout.
     */
    private val titleView: TextView by bindView(R.id.write)
    private val contentView: View by bindView(R.id.IconCompatParcelizer)
    private val subtitleView: TextView by bindView(R.id.read)
    private val descriptionView: TextView by bindView(R.id.MediaBrowserCompatItemCallbackStubApi23)
    private val secondaryButton: Button by bindView(R.id.MediaBrowserCompatSearchCallback)
    private val primaryButton: Button by bindView(R.id.ICustomTabsCallbackStubProxy)
    private val animationView: LottieAnimationView by bindView(R.id.ArtificialStackFrames)
    /**
     * imageView and secondaryImageView form a two-state toggle: togglePlayback makes one visible
     * and the other gone, and render reads secondaryImageView's visibility to choose between
     * pausing and playing.
     */
    private val imageView: ImageView by bindView(R.id.a)
    private val secondaryImageView: ImageView by bindView(R.id.CoroutineDebuggingKt)

    /**
     * Wires the click listeners and draws both round icons. documentType is captured by the
     * primary button's listener at this point, so that listener keeps the type read in onCreate
     * even if the view state later carries another one.
     */
    private fun setUpLayout(documentType: DocumentType?) {
        secondaryButton.setOnClickListener(LandingActivityExternalSyntheticLambda5(this))

        primaryButton.setOnClickListener(LandingActivityExternalSyntheticLambda4(this, documentType))

        // Both icons share tint, background colour and medium size and differ only in the drawable
        // id, so the pause and play badges look alike apart from their glyph.
        imageView.setImageDrawable(
            EncircledIcon(
                this,
                2131233534,
                tintColor = getThemeColor(this, PrimitivesR.attr.MediaDescriptionCompat1),
                backgroundColor = getThemeColor(this, PrimitivesR.attr.IMediaSessionStubProxy),
                size = IconSize.MEDIUM
            )
        )

        secondaryImageView.setImageDrawable(
            EncircledIcon(
                this,
                2131233596,
                tintColor = getThemeColor(this, PrimitivesR.attr.MediaDescriptionCompat1),
                backgroundColor = getThemeColor(this, PrimitivesR.attr.IMediaSessionStubProxy),
                size = IconSize.MEDIUM
            )
        )

        // Tapping the animation is what flips playback; the two icons get no listener of their own
        // here.
        animationView.setOnClickListener(LandingActivityExternalSyntheticLambda3(this))
    }

    // Swaps the pause and play icons and pauses or resumes the animation accordingly.
    private fun togglePlayback() {
        // A visible imageView means the animation is treated as playing, so this branch pauses it
        // and shows secondaryImageView instead. The accessibility announcement follows each switch
        // so a screen reader hears the new state.
        if (imageView.visibility == View.VISIBLE) {
            animationView.pauseAnimation()
            imageView.visibility = View.GONE
            secondaryImageView.visibility = View.VISIBLE
            animationView.announceForAccessibility(getString(IdsR.string.ArtificialStackFrames))
            return
        }
        // resumeAnimation continues from the paused frame, whereas render's playAnimation starts
        // from the beginning.
        animationView.resumeAnimation()
        secondaryImageView.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        animationView.announceForAccessibility(getString(IdsR.string.CoroutineDebuggingKt))
    }

    /**
     * Tracks exactly one capture-click event, with selfie checked first: a selfie screen logs the
     * selfie event even if documentType is PassportBook, and only document screens tell passport
     * from other documents.
     */
    private fun onPrimaryClick(documentType: DocumentType?) {
        analyticsHandler.track(
            if (args.isSelfie) {
                AnalyticConstants.Landing.Action.selfieCaptureClick
            } else {
                if (documentType == DocumentType.PassportBook) {
                    AnalyticConstants.Landing.Action.passportCaptureClick
                } else {
                    AnalyticConstants.Landing.Action.documentCaptureClick
                }
            }
        )
        // The first flag is false here and true from the primer paths (onPermissionRequested and
        // the fallthrough of showCameraPermissionRationale), which lets the view model tell a
        // plain tap from a return through the primer. The second flag is the live permission
        // status at tap time.
        viewModel.dispatch(LandingIntention.Capture(false, isCameraGranted()))
    }

    /**
     * Same selfie-first rule as onPrimaryClick picks the FAQ event; the FAQ screen itself opens
     * only when the view model answers with LandingSideEffect.Faq.
     */
    private fun onFaqClick() {
        analyticsHandler.track(
            if (!args.isSelfie) {
                AnalyticConstants.Landing.Action.faqClick
            } else {
                AnalyticConstants.Landing.Action.selfieFaqClick
            }
        )
        viewModel.dispatch(LandingIntention.Faq)
    }

    /**
     * Checked fresh on every call, never cached, so a grant made in system settings while this
     * screen was in the background is seen on the next tap. The permission name comes from
     * decodeBytes and is interned.
     */
    private fun isCameraGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            decodeBytes(byteArrayOf(), intArrayOf(), false).intern()
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Positive button of the primer dialog: records the proceed event and re-enters the view model
     * with the primer flag set to true.
     */
    private fun onPermissionRequested() {
        analyticsHandler.track(AnalyticConstants.CameraPermissionPrimer.Action.proceed)

        viewModel.dispatch(
            LandingIntention.Capture(true, isCameraGranted())
        )
    }

    /**
     * Negative button only records the dismissal; nothing is dispatched, so the screen stays as it
     * is and the user can tap the primary button again.
     */
    private fun onDialogNegative() {
        analyticsHandler.track(AnalyticConstants.CameraPermissionPrimer.Action.dismiss)
    }

    /**
     * Shows the primer dialog only when the permission is not granted and the system says a
     * rationale should be shown. In every other case, already granted or never asked, it skips the
     * dialog and dispatches Capture with the primer flag true at once.
     */
    private fun showCameraPermissionRationale() {
        if (!isCameraGranted() &&
            shouldShowRequestPermissionRationale(decodeBytes(byteArrayOf(), intArrayOf(), false).intern())
        ) {
            analyticsHandler.track(
                AnalyticConstants.CameraPermissionPrimer.Page.primer
            )

            // Alternate-flow launches get their own message; title, icon and both button labels
            // are the same for both flows.
            val message = if (args.isAlternateFlow) {
                IdsR.string.onRetainCustomNonConfigurationInstance
            } else {
                IdsR.string.ICustomTabsCallbackStub
            }
            // Both buttons are enabled and cancelable is false; onPositive feeds back into the
            // view model while onNegative only logs.
            val dialog = GovIdDialog(
                2132018136,
                message,
                iconRes = 2131232442,
                positiveRes = 2132018135,
                positiveEnabled = true,
                negativeRes = 2132018279,
                negativeEnabled = true,
                cancelable = false,
                onPositive = { onPermissionRequested() },
                onNegative = { onDialogNegative() },
                presenter = dialogPresenter()
            )
            val builder = dialog.buildDialog(this)
            // The dialog is built now but shown inside runWhenReady, and what show returns is
            // passed to onDialogShown, so the base class decides when the show actually happens.
            runWhenReady {
                onDialogShown(
                    builder.show(supportFragmentManager, decodeBytes(byteArrayOf(), intArrayOf(), false).intern())
                )
            }
            // The early return keeps the Capture dispatch below from running while the dialog is
            // up; without it the flow would move on before the user answered.
            return
        }
        viewModel.dispatch(LandingIntention.Capture(true, isCameraGranted()))
    }

    /**
     * Logs the system prompt page, then asks the OS; the answer comes back asynchronously in
     * onRequestPermissionsResult under CAMERA_REQUEST_CODE.
     */
    private fun requestCameraPermission() {
        analyticsHandler.track(AnalyticConstants.CameraPermission.Page.systemPrompt)
        ActivityCompat.requestPermissions(
            this,
            arrayOf(decodeBytes(byteArrayOf(), intArrayOf(), false).intern()),
            CAMERA_REQUEST_CODE
        )
    }

    /**
     * Unlike showCapture and showPermissionDenied, this does not call finish, so the landing
     * activity stays alive under the document type screen.
     */
    private fun showDocTypeScreen() {
        startActivity(DocTypeActivity.Args().createIntent(this))
    }

    /**
     * Selfie screens launch SelfieActivity without a funnel event; document screens log the
     * capture funnel page first and pass steps.isStepUp() and documentType into
     * DocCameraActivity.Args. finish() then closes the landing screen in both cases.
     */
    private fun showCapture(steps: List<Step>, documentType: DocumentType) {
        if (args.isSelfie) {
            SelfieActivity.Args().launch(this)
        } else {
            analyticsHandler.track(AnalyticConstants.Funnel.Page.documentCapture)
            DocCameraActivity.Args(true, true, steps.isStepUp(), false, false, documentType).launch(this)
        }
        finish()
    }

    /**
     * Hands the step-up status and the alternate-flow flag to the denied screen, then finishes
     * this one.
     */
    private fun showPermissionDenied(steps: List<Step>) {
        CameraPermissionDeniedActivity.Args(true, steps.isStepUp(), args.isAlternateFlow).launch(this)
        finish()
    }

    /**
     * A blocking one-button dialog shown when capture hardware is unusable; the alternate flow
     * changes only its message.
     */
    private fun showCameraHardwareIssue() {
        analyticsHandler.track(AnalyticConstants.CameraDeviceBlock.Page.blocked)
        val message = if (!args.isAlternateFlow) {
            IdsR.string.MediaBrowserCompatCustomActionResultReceiver
        } else {
            IdsR.string.onPreparePanel
        }
        val dialog = GovIdDialog(
            2132018152,
            message,
            iconRes = 2131232854,
            positiveRes = 2132018204,
            positiveEnabled = true,
            cancelable = false,
            onPositive = { LandingActivityExternalSyntheticLambda7(this)() },
            presenter = dialogPresenter()
        )
        val builder = dialog.buildDialog(this)
        // Shown through runWhenReady like the primer dialog; its fragment tag comes from
        // decodeChars, with the key argument derived from a platform call at run time.
        runWhenReady {
            onDialogShown(
                builder.show(
                    supportFragmentManager,
                    decodeChars(
                        charArrayOf(),
                        801225727 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        charArrayOf(),
                        KeyEvent.keyCodeFromString("").toChar(),
                        charArrayOf()
                    ).intern()
                )
            )
        }
    }

    /**
     * Maps the permission outcome to exactly one analytics event: granted; denied while the system
     * would still show a rationale; or, when the rationale flag is false after a denial, denied
     * permanently. Example: granted false and rationale true logs denied. The rationale flag is
     * read after the prompt has returned, so it reflects the user's latest answer.
     */
    private fun setupMediaPermissionStatus(mediaPermissionStatus: Boolean) {
        val shouldShowRationale =
            shouldShowRequestPermissionRationale(decodeBytes(byteArrayOf(), intArrayOf(), false).intern())
        if (mediaPermissionStatus) {
            analyticsHandler.track(AnalyticConstants.CameraPermission.Action.granted)
        }
        if (!mediaPermissionStatus && !shouldShowRationale) {
            analyticsHandler.track(AnalyticConstants.CameraPermission.Action.deniedPermanently)
        }
        if (!mediaPermissionStatus && shouldShowRationale) {
            analyticsHandler.track(AnalyticConstants.CameraPermission.Action.denied)
        }
    }

    /**
     * Picks the animation's content description by priority: selfie over passport, passport over
     * landscape orientation. A null orientation falls to the last branch, so a landscape ID card
     * on a document screen gets ResultReceiver and a portrait or unknown one
     * ResultReceiverMyRunnable.
     */
    private fun permissionStringRes(isPassport: Boolean, orientation: CameraOrientation?): Int = when {
        args.isSelfie -> IdsR.string.ResultReceiverMyResultReceiver
        isPassport -> IdsR.string.IResultReceiver_Parcel
        orientation == CameraOrientation.Landscape -> IdsR.string.ResultReceiver
        else -> IdsR.string.ResultReceiverMyRunnable
    }

    /**
     * Same priority order as the button text in render: alternate flow first, then selfie, then
     * passport, otherwise the default title.
     */
    private fun titleText(isPassport: Boolean): CharSequence {
        val textRes = if (args.isAlternateFlow) {
            IdsR.string.removeOnContextAvailableListener
        } else if (args.isSelfie) {
            IdsR.string.BackEventCompatCompanion
        } else if (isPassport) {
            IdsR.string.ResultReceiver1
        } else {
            IdsR.string.ComponentActivity
        }
        return getText(textRes)
    }

    /**
     * Supplies the middle part of the animation path render builds, one decoded name per case,
     * with selfie checked before passport; only the selfie case passes reverse = true to
     * decodeBytes.
     */
    private fun animationName(isPassport: Boolean): String {
        if (args.isSelfie) {
            return decodeBytes(byteArrayOf(), intArrayOf(), true).intern()
        }
        if (isPassport) {
            return decodeChars(
                charArrayOf(),
                currentApplication().resources.getString(2132018318).substring(0, 5).length - 5,
                charArrayOf(),
                TextUtils.getCapsMode("", 0, 0).toChar(),
                charArrayOf()
            ).intern()
        }
        return decodeBytes(byteArrayOf(), intArrayOf(), false).intern()
    }

    /**
     * Selfie animations get no suffix. Document animations add one of two decoded suffixes by
     * orientation, and a null orientation takes the non-landscape one because null is not
     * CameraOrientation.Landscape.
     */
    private fun animationSuffix(orientation: CameraOrientation?): String {
        if (args.isSelfie) {
            return ""
        }
        if (orientation is CameraOrientation.Landscape) {
            return decodeBytes(byteArrayOf(), intArrayOf(), false).intern()
        }
        return decodeChars(
            charArrayOf(),
            -1940979702 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
            charArrayOf(),
            (currentApplication().resources.getString(2132018962).substring(21, 24).codePointAt(2) - 101).toChar(),
            charArrayOf()
        ).intern()
    }

    /**
     * Selfie and document animations use different height dimensions. The cast requires the
     * animation view's parent to be a FrameLayout, and reassigning layoutParams is what makes the
     * view lay itself out again at the new height.
     */
    private fun updateAnimationHeight() {
        val view = animationView
        val params = animationView.layoutParams as FrameLayout.LayoutParams
        val heightRes = if (!args.isSelfie) {
            R.dimen.ArtificialStackFrames
        } else {
            R.dimen.ICustomTabsCallback
        }
        params.height = resources.getDimension(heightRes).roundToInt()
        view.layoutParams = params
    }

    /**
     * Of these effects, Capture and PermissionDenied finish the screen; Faq and ShowDocType leave
     * it open underneath. ShowCameraHardwareIssue's payload is not read.
     */
    override fun handleSideEffect(sideEffect: LandingSideEffect) {
        when (sideEffect) {
            LandingSideEffect.Faq -> {
                FaqActivity.Args().launch(this)
            }
            is LandingSideEffect.Capture -> {
                showCapture(sideEffect.steps, sideEffect.documentType)
            }
            LandingSideEffect.ShowDocType -> {
                showDocTypeScreen()
            }
            LandingSideEffect.ShowCameraPermissionPrimer -> {
                showCameraPermissionRationale()
            }
            LandingSideEffect.RequestCameraPermission -> {
                requestCameraPermission()
            }
            is LandingSideEffect.ShowCameraHardwareIssue -> {
                showCameraHardwareIssue()
            }
            is LandingSideEffect.PermissionDenied -> {
                showPermissionDenied(sideEffect.steps)
            }
        }
    }

    /**
     * The launch screen always shows IResultReceiver; on other entries selfie uses onPanelClosed
     * and documents IResultReceiver again, so only a non-launch selfie screen gets a different
     * title.
     */
    override fun toolbarTitle(): CharSequence {
        val textRes = if (!args.isLaunchScreen) {
            if (args.isSelfie) IdsR.string.onPanelClosed else IdsR.string.IResultReceiver
        } else {
            IdsR.string.IResultReceiver
        }
        return getText(textRes)
    }

    /**
     * Analytics page for this screen, split only by selfie versus document.
     */
    override val page: IdentityAnalytic.Page
        get() = if (args.isSelfie) {
            AnalyticConstants.Landing.Page.selfieLanding
        } else {
            AnalyticConstants.Landing.Page.documentLanding
        }

    /**
     * Launch screen is checked before selfie: a selfie screen opened as the launch screen exits
     * the SDK without confirmation, a later selfie screen asks first, and every other case goes
     * back inside the flow.
     */
    override val backBehavior: BackBehavior
        get() = when {
            args.isLaunchScreen -> BackBehavior.Back.ExitSdk
            args.isSelfie -> BackBehavior.Exit.WithConfirmation
            else -> BackBehavior.Back.Internal
        }

    /**
     * The layout must be inflated before the coroutine starts, because setUpLayout inside it
     * touches the bound views.
     */
    override fun onCreate(coroutineScope: CoroutineScope, savedInstanceState: Bundle?) {
        super.onCreate(coroutineScope, savedInstanceState)
        setContentView(R.layout.ICustomTabsCallbackStubProxy)
        coroutineScope.launch {
            // The document type is read first because setUpLayout needs it for the primary
            // button's listener and fetchSteps takes it as input; a null type is passed through as
            // is.
            val documentType = GovIdActivity.graph().dataLayer.getDocumentType()
            setUpLayout(documentType)
            val steps = GovIdActivity.graph().dataLayer.fetchSteps(documentType)

            val viewModel = viewModel
            // Only whether the step-up config has any secondary entries reaches the view model,
            // not the entries themselves.
            val stepUpConfig = GovIdActivity.graph().dataLayer.fetchStepUpConfig()
            viewModel.dispatch(
                LandingIntention.InitialStateAvailable(
                    steps,
                    stepUpConfig.secondary.isNotEmpty(),
                    documentType
                )
            )

            // Two system features are checked in turn, each name decoded at run time. Only when
            // both are present does the coroutine return early; if either is missing, control
            // falls through to the NoCameraDetected dispatch below.
            if (packageManager.hasSystemFeature(
                    decodeFeature(
                        (ViewConfiguration.getPressedStateDuration() shr 16) + 16,
                        charArrayOf(),
                        Color.argb(0, 0, 0, 0) + 23,
                        true,
                        KeyEvent.getDeadChar(0, 0) + 254
                    ).intern()
                )
            ) {
                if (packageManager.hasSystemFeature(
                        decodeFeature(
                            Color.argb(0, 0, 0, 0) + 24,
                            charArrayOf(),
                            29 - TextUtils.indexOf("", "", 0),
                            false,
                            ViewConfiguration.getGlobalActionKeyTimeout().sign + 253
                        ).intern()
                    )
                ) {
                    // return@launch ends only this coroutine, skipping the NoCameraDetected
                    // dispatch; the initial state has already been dispatched by then.
                    return@launch
                }
            }
            viewModel.dispatch(LandingIntention.NoCameraDetected(args.isAlternateFlow))
        }
    }

    /**
     * Only CAMERA_REQUEST_CODE answers are handled. granted needs a non-empty result, a first
     * permission name equal to the one requested and PERMISSION_GRANTED as the first result. An
     * empty grantResults, which Android returns when the request is interrupted, counts as not
     * granted, and the isNotEmpty check runs first so index 0 is never read from an empty array.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_REQUEST_CODE) {
            val granted = grantResults.isNotEmpty() &&
                permissions[0] == decodeBytes(byteArrayOf(), intArrayOf(), false).intern() &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED
            // Analytics is logged before the view model sees the result, and the rationale state
            // it reads is the one right after the user's answer.
            setupMediaPermissionStatus(granted)

            viewModel.dispatch(
                LandingIntention.PermissionResult(granted)
            )
        }
    }

    /**
     * Called by the base class with its coroutine scope; the data layer and analytics handler come
     * from the same shared graph that onCreate reads from.
     */
    override fun createViewModel(coroutineScope: CoroutineScope): MviViewModel<LandingIntention, LandingViewState, LandingSideEffect> =
        LandingViewModel(
            coroutineScope,
            logger,
            GovIdActivity.graph().dataLayer,
            GovIdActivity.graph().analyticsHandler
        )

    /**
     * Rendering waits until steps are known and, on the default flow, until a document type is set
     * too. A state missing either leaves the views as the layout inflated them.
     */
    override fun render(viewState: LandingViewState) {
        if (viewState.steps == null) return
        if (!args.isAlternateFlow && viewState.documentType == null) return
        // Only PassportBook counts as passport; a null type on the alternate flow is treated as
        // not passport.
        val isPassport = viewState.documentType == DocumentType.PassportBook
        titleView.text = titleText(isPassport)
        contentView.visibility = if (!args.isSelfie) View.VISIBLE else View.GONE
        subtitleView.text = getString(IdsR.string.Api34Impl)
        // The subtitle shows only on document screens for non-passport types, for example an ID
        // card on either flow.
        subtitleView.visibility = if (!args.isSelfie && !isPassport) View.VISIBLE else View.GONE
        descriptionView.text = getString(
            if (args.isAlternateFlow) {
                IdsR.string.removeOnMultiWindowModeChangedListener
            } else {
                IdsR.string.BackEventCompat
            }
        )
        // The description hides only on the selfie screen of the default flow; a selfie screen on
        // the alternate flow and every document screen show it.
        descriptionView.visibility = if (args.isSelfie) {
            if (!args.isAlternateFlow) View.GONE else View.VISIBLE
        } else {
            View.VISIBLE
        }
        primaryButton.text = getText(
            when {
                args.isAlternateFlow -> IdsR.string.registerForActivityResult
                args.isSelfie -> IdsR.string.MediaBrowserCompatApi23ItemCallback
                isPassport -> IdsR.string.onMenuItemSelected
                else -> IdsR.string.onCreatePanelMenu
            }
        )
        // orientation is null whenever documentType is null, which sends permissionStringRes and
        // animationSuffix into their non-landscape branches.
        val orientation = viewState.documentType?.cameraOrientation
        animationView.contentDescription = getString(permissionStringRes(isPassport, orientation))
        // The height is set again on every render, although it depends only on args.
        updateAnimationHeight()
        // The asset path is assembled as a decoded prefix, then animationName, then
        // animationSuffix, then a decoded tail from decodeChars. The 0/1 array tells decodeBytes
        // which of its two mixing helpers handles each character of the prefix.
        val builder = StringBuilder(
            decodeBytes(
                byteArrayOf(0, 0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 0, 0, 1, 1, 0, 1, 1),
                intArrayOf(),
                false
            ).intern()
        ).append(animationName(isPassport))
            .append(animationSuffix(orientation))
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        animationView.setAnimation(
            builder.append(
                decodeChars(
                    charArrayOf(),
                    TextUtils.indexOf("", "", 0) - 2063612106,
                    charArrayOf(),
                    (22527 - zoomControlsTimeout.sign).toChar(),
                    charArrayOf()
                ).intern()
            ).toString()
        )
        // Playback follows the toggle: if the user had paused (secondaryImageView showing), the
        // newly set animation stays paused; otherwise it plays from the start. A re-render
        // therefore never undoes the user's pause.
        if (secondaryImageView.visibility == View.VISIBLE) {
            animationView.pauseAnimation()
        } else {
            animationView.playAnimation()
        }
    }

    /**
     * Launch options for the landing screen. The constructor defaults (launch screen, document
     * capture, default flow) match the defaults fromIntent falls back to when an extra is missing.
     */
    class Args(
        val isLaunchScreen: Boolean = true,
        val isSelfie: Boolean = false,
        val isAlternateFlow: Boolean = false
    ) : ActivityLauncher {

        /**
         * Writes the three flags under keys from decodeLaunchKey, while fromIntent reads them
         * under keys from decodeReadKey, so both decoders must produce the same three strings or
         * every flag reverts to its default.
         */
        override fun createIntent(context: Context): Intent {
            val intent = Intent(context, LandingActivity::class.java)
            intent.putExtra(
                decodeLaunchKey(Process.getElapsedCpuTime().sign + 14, charArrayOf()).intern(),
                isLaunchScreen
            )
            intent.putExtra(
                decodeLaunchKey(8 - MotionEvent.axisFromString(""), charArrayOf()).intern(),
                isSelfie
            )
            intent.putExtra(
                decodeLaunchKey(Color.blue(0) + 17, charArrayOf()).intern(),
                isAlternateFlow
            )
            // With FLAG_ACTIVITY_CLEAR_TOP, if a LandingActivity is already in the task, the
            // activities above it are cleared instead of a second copy being stacked on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return intent
        }

        /**
         * Key material for the two pair decoders: each has its own mix and round key pairs, and
         * every mix key is XORed with KEY_MASK and narrowed to a Char before use.
         */
        companion object {
            private const val KEY_MASK = 0x234a556318e91bf6L
            private const val LAUNCH_MIX_KEY = '\u5266'
            private const val LAUNCH_ROUND_KEY = '\u4415'
            private const val LAUNCH_MIX_KEY_2 = '\u0166'
            private const val LAUNCH_ROUND_KEY_2 = '\u0a9d'
            private const val READ_MIX_KEY = '\u41da'
            private const val READ_ROUND_KEY = '\udf90'
            private const val READ_MIX_KEY_2 = '\u9a98'
            private const val READ_ROUND_KEY_2 = '\ucafd'
            private val launchNameBytes = byteArrayOf()
            private val readNameBytes = byteArrayOf()

            /**
             * Rebuilds Args from an Intent; any extra that is missing takes the same default as
             * the constructor.
             */
            @JvmStatic
            fun fromIntent(intent: Intent): Args {
                val isLaunchScreen = intent.getBooleanExtra(
                    decodeReadKey((ViewConfiguration.getEdgeSlop() shr 16) + 15, charArrayOf()).intern(),
                    true
                )
                val isSelfie = intent.getBooleanExtra(
                    decodeReadKey((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9, charArrayOf()).intern(),
                    false
                )
                val isAlternateFlow = intent.getBooleanExtra(
                    decodeReadKey(TextUtils.indexOf("", "") + 17, charArrayOf()).intern(),
                    false
                )
                return Args(isLaunchScreen, isSelfie, isAlternateFlow)
            }

            // Decodes an obfuscated extra key written by createIntent.
            private fun decodeLaunchKey(length: Int, chars: CharArray): String {
                val state = BlockState()
                val out = CharArray(chars.size)
                state.index = 0
                val block = CharArray(2)
                // Works on two characters at a time, so chars must have even length or the read of
                // the second one goes out of range. Each pair runs 16 rounds, with sum starting at
                // 58224 and dropping by 40503 per round.
                while (state.index < chars.size) {
                    block[0] = chars[state.index]
                    block[1] = chars[state.index + 1]
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = block[1]
                        val left = block[0]
                        // First half-round: the left character is mixed with sum and with its own
                        // value shifted left by 4 plus the narrowed mix key. The helper under id
                        // -20413153 then combines that with the right character, the left
                        // character shifted right by 5 and the round key.
                        val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (LAUNCH_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val updated = callHidden(-20413153, {
                            MethodCache.define(
                                34 - TextUtils.lastIndexOf("", '0', 0),
                                695 - TextUtils.getOffsetAfter("", 0),
                                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                launchKeyName(-1, 0, 0),
                                arrayOf(intType, intType, intType, intType)
                            )
                        }, right.code, mixed, left.code ushr 5, LAUNCH_ROUND_KEY.code) as Char
                        // The right half is replaced first, and its new value feeds the second
                        // half-round, which rewrites the left half with the second key pair.
                        block[1] = updated
                        val current = block[0]
                        val mixed2 = (updated.code + sum) xor
                            ((updated.code shl 4) + (LAUNCH_MIX_KEY_2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        block[0] = callHidden(-20413153, {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            MethodCache.define(
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 35,
                                696 - globalActionKeyTimeout.sign,
                                (Process.getGidForName("") + 10529).toChar(),
                                436327759,
                                false,
                                launchKeyName(-1, 0, 0),
                                arrayOf(intType, intType, intType, intType)
                            )
                        }, current.code, mixed2, updated.code ushr 5, LAUNCH_ROUND_KEY_2.code) as Char
                        sum -= 40503
                        round++
                    }
                    out[state.index] = block[0]
                    out[state.index + 1] = block[1]
                    // Moving to the next pair is done by the helper that receives the BlockState,
                    // not by this loop, which never increments state.index itself.
                    callHidden(180711233, {
                        MethodCache.define(
                            Color.rgb(0, 0, 0) + 16777241,
                            1808 - TextUtils.lastIndexOf("", '0'),
                            ExpandableListView.getPackedPositionForGroup(0).sign.toChar(),
                            -301187311,
                            false,
                            launchKeyName(-1, 1, 0),
                            arrayOf(objectType, objectType)
                        )
                    }, state, state)
                }
                // Only the first length characters are kept, so trailing characters of the last
                // pair are dropped.
                return String(out, 0, length)
            }

            // Decodes an obfuscated extra key read by fromIntent.
            private fun decodeReadKey(length: Int, chars: CharArray): String {
                // Same pair scheme as decodeLaunchKey, using the read keys and method names from
                // readKeyName; the two decoders must stay in step for the Intent extras to
                // round-trip.
                val state = BlockState()
                val out = CharArray(chars.size)
                state.index = 0
                val block = CharArray(2)
                while (state.index < chars.size) {
                    block[0] = chars[state.index]
                    block[1] = chars[state.index + 1]
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val right = block[1]
                        val left = block[0]
                        val mixed = (left.code + sum) xor
                            ((left.code shl 4) + (READ_MIX_KEY.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        val updated = callHidden(-20413153, {
                            MethodCache.define(
                                34 - TextUtils.lastIndexOf("", '0'),
                                694 - ExpandableListView.getPackedPositionChild(0L),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10528).toChar(),
                                436327759,
                                false,
                                readKeyName(0, 0, 0),
                                arrayOf(intType, intType, intType, intType)
                            )
                        }, right.code, mixed, left.code ushr 5, READ_ROUND_KEY.code) as Char
                        block[1] = updated
                        val current = block[0]
                        val mixed2 = (updated.code + sum) xor
                            ((updated.code shl 4) + (READ_MIX_KEY_2.code.toLong() xor KEY_MASK).toInt().toChar().code)
                        block[0] = callHidden(-20413153, {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            MethodCache.define(
                                35 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 695,
                                (ExpandableListView.getPackedPositionGroup(0L) + 10528).toChar(),
                                436327759,
                                false,
                                readKeyName(0, 0, 0),
                                arrayOf(intType, intType, intType, intType)
                            )
                        }, current.code, mixed2, updated.code ushr 5, READ_ROUND_KEY_2.code) as Char
                        sum -= 40503
                        round++
                    }
                    out[state.index] = block[0]
                    out[state.index + 1] = block[1]
                    callHidden(180711233, {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        MethodCache.define(
                            25 - Color.alpha(0),
                            1810 - elapsedRealtimeNanos.sign,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            -301187311,
                            false,
                            readKeyName(0, 1, 0),
                            arrayOf(objectType, objectType)
                        )
                    }, state, state)
                }
                return String(out, 0, length)
            }

            /**
             * Builds a helper method name one byte at a time, read as ISO-8859-1: the first byte
             * is base + 98 and each later one subtracts the next source byte. With count 0 the
             * loop stores one byte and returns at once, so launchKeyName(-1, 0, 0) yields the byte
             * 98 and launchKeyName(-1, 1, 0) the byte 99.
             */
            private fun launchKeyName(start: Int, base: Int, count: Int): String {
                var value = base + 98
                var index = start + 4
                val scaled = count * 3
                val source = launchNameBytes
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position: Int
                if (source == null) {
                    position = 0
                    value = index + -last
                } else {
                    position = 0
                }
                while (true) {
                    out[position] = value.toByte()
                    index++
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    value += -source[index]
                }
            }

            /**
             * Counterpart of launchKeyName for the read side, but it adds source bytes instead of
             * subtracting them. With count 0 it also returns a single byte, base + 98, so
             * readKeyName(0, 0, 0) and readKeyName(0, 1, 0) give 98 and 99, the same pair
             * launchKeyName gives.
             */
            private fun readKeyName(count: Int, base: Int, start: Int): String {
                val source = readNameBytes
                var index = 3 - start * 3
                var value = base + 98
                val scaled = count * 3
                val out = ByteArray(1 - scaled)
                val last = 0 - scaled
                var position = -1
                if (source == null) {
                    value = last + index
                    position = -1
                }
                while (true) {
                    position++
                    out[position] = value.toByte()
                    index++
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    value += source[index]
                }
            }
        }
    }

    companion object {
        /**
         * Ties requestPermissions to onRequestPermissionsResult; answers carrying any other code
         * are ignored there.
         */
        private const val CAMERA_REQUEST_CODE = 1

        @JvmStatic
        fun getArgs(activity: LandingActivity): Args = Args.fromIntent(activity.intent)

        /** The screen's keyed forwarder: the two keys add up to the member asked for; 7 is the primary button (args: the screen, the document type). */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, keyCheck: Int, seed: Int): Any? {
            // For example key 3 and keyCheck 4 sum to 7 and reach onPrimaryClick; any other sum
            // throws with that sum as the message, and a handled call always returns null.
            when (key + keyCheck) {
                7 -> (args[0] as LandingActivity).onPrimaryClick(args[1] as DocumentType?)
                else -> throw IllegalArgumentException((key + keyCheck).toString())
            }
            return null
        }

        /**
         * Static forwarders to private handlers, so code outside the instance can reach onFaqClick
         * and togglePlayback.
         */
        @JvmStatic
        fun onHelpClicked(activity: LandingActivity) = activity.onFaqClick()

        @JvmStatic
        fun onAnimationClicked(activity: LandingActivity) = activity.togglePlayback()

        /** The camera hardware dialog's button: the flow ends for want of hardware. */
        @JvmStatic
        fun buildResult(activity: LandingActivity) =
            GovIdActivity.deliverResult(GovIdSelfieResult.Failure.Handled.InsufficientHardware)
        /**
         * Constants for the final XOR in decodeChars: each one is first XORed with CIPHER_MASK,
         * and the int and char ones are narrowed as well, so their written values are not what
         * gets applied.
         */
        private const val CIPHER_KEY_LONG = -2211835783358727520L
        private const val CIPHER_KEY_INT = 899117367
        private const val CIPHER_KEY_CHAR = '\ubaa0'
        private const val FEATURE_KEY = 1474948564
        private val CIPHER_MASK = 0xe14dfb12e767baa0uL.toLong()
        /**
         * Source table for decodeBytes: every call first maps each of its characters through a
         * helper, then copies a slice out of the mapped result.
         */
        private val cipherTable: CharArray? = charArrayOf()
        private val hiddenNameBytes = byteArrayOf()
        private val featureNameBytes = byteArrayOf()
        /**
         * Parameter types that MethodCache.define is given to resolve each helper's signature.
         */
        private val intType: Class<*> = Int::class.javaPrimitiveType!!
        private val objectType: Class<*> = Any::class.java

        /**
         * Gets the Application context by reflection on ActivityThread.currentApplication, so the
         * companion's decoders can read string resources without holding an activity.
         */
        private fun currentApplication(): Context =
            (Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                .invoke(null) as Context).applicationContext

        // Looks up a cached helper method, resolving it on first use, and invokes it statically.
        private fun callHidden(id: Int, define: () -> Any?, vararg arguments: Any?): Any? {
            try {
                // MethodCache.find is tried first and define runs only when it returns null, so
                // the platform calls inside each define lambda run only on that path.
                val method = MethodCache.find(id) ?: define()
                return (method as Method).invoke(null, *arguments)
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException; rethrowing
                // the cause surfaces the helper's own exception, and a throwable without a cause
                // is rethrown as is.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string from the shared character table.
        private fun decodeBytes(bytes: ByteArray?, ints: IntArray, reverse: Boolean): String {
            // ints holds start, length, shift and rotation in that order, so it needs at least
            // four entries.
            val state = IndexState()
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var table = cipherTable
            // Each call maps every table character through helper 1596916003 before slicing, so
            // the cost grows with the whole table rather than with the requested length.
            if (table != null) {
                val decoded = CharArray(table.size)
                for (position in 0 until table.size) {
                    decoded[position] = callHidden(1596916003, {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        MethodCache.define(
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 40,
                            118 - ExpandableListView.getPackedPositionGroup(0L),
                            (Drawable.resolveOpacity(0, 0) + 31112).toChar(),
                            -1142533773,
                            false,
                            "",
                            arrayOf(intType)
                        )
                    }, table[position].code) as Char
                }
                table = decoded
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            // When bytes is given, each character goes with the previous output character to one
            // of two helpers, a 1 choosing the first. Because each output feeds the next step,
            // changing one character changes every character after it.
            if (bytes != null) {
                val mixed = CharArray(length)
                state.index = 0
                var previous = '\u0000'
                while (state.index < length) {
                    val index = state.index
                    if (bytes[index].toInt() == 1) {
                        mixed[index] = callHidden(-1572799673, {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            MethodCache.define(
                                36 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                533 - elapsedRealtime.sign,
                                (1 - uptimeMillis.sign).toChar(),
                                1183427351,
                                false,
                                hiddenName(0, 0, 0),
                                arrayOf(intType, intType)
                            )
                        }, chars[index].code, previous.code) as Char
                    } else {
                        mixed[index] = callHidden(953205604, {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            val minVolume = AudioTrack.getMinVolume()
                            MethodCache.define(
                                23 - KeyEvent.getModifierMetaStateMask().toByte(),
                                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 344,
                                ((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3705).toChar(),
                                -602303692,
                                false,
                                hiddenName(0, 1, 0),
                                arrayOf(intType, intType)
                            )
                        }, chars[index].code, previous.code) as Char
                    }
                    // previous takes the character just produced, and the helper under -898039892,
                    // given the IndexState, is what moves the loop on; the loop never increments
                    // state.index itself.
                    previous = mixed[state.index]
                    callHidden(-898039892, {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val elapsedCpuTime = Process.getElapsedCpuTime()
                        MethodCache.define(
                            31 - uptimeMillis.sign,
                            253 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                            (elapsedCpuTime.sign - 1).toChar(),
                            783396860,
                            false,
                            "",
                            arrayOf(objectType, objectType)
                        )
                    }, state, state)
                }
                chars = mixed
            }
            // Left rotation by rotation places: with length 5 and rotation 2, split is 3, so
            // characters 2, 3 and 4 move to the front and 0 and 1 to the end, turning a b c d e
            // into c d e a b.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal comes after rotation; swapping the two steps would give a different string.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index++
                }
                chars = reversed
            }
            // The shift step runs last, after rotation and reversal, subtracting ints[2] from
            // every character code.
            if (shift > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - ints[2]
                    state.index++
                }
            }
            return String(chars)
        }

        // Decodes an obfuscated string by mixing the given key material.
        private fun decodeChars(chars: CharArray, key: Int, keyChars: CharArray, keyChar: Char, data: CharArray): String {
            // Offsets table[2] by key's low 16 bits and mixKeys[0] by keyChar. For each data
            // character, two helpers read indices from state, a third updates state from a mix key
            // and a table entry, and a fourth rewrites table[second]. The output is the new
            // mixKeys[second] XORed with the data character and a fixed constant, so chars needs
            // at least three entries and keyChars at least four.
            val state = MixState()
            val keyLength = keyChars.size
            val mixKeys = CharArray(keyLength)
            val tableLength = chars.size
            val table = CharArray(tableLength)
            System.arraycopy(keyChars, 0, mixKeys, 0, keyLength)
            System.arraycopy(chars, 0, table, 0, tableLength)
            mixKeys[0] = (mixKeys[0].code xor keyChar.code).toChar()
            table[2] = table[2] + key.toChar().code
            val dataLength = data.size
            val out = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val first = callHidden(-753666793, {
                    MethodCache.define(
                        KeyEvent.normalizeMetaState(0) + 16,
                        View.MeasureSpec.getMode(0) + 2247,
                        (TextUtils.lastIndexOf("", '0', 0) + 59294).toChar(),
                        937076039,
                        false,
                        "",
                        arrayOf(objectType)
                    )
                }, state) as Int
                val second = callHidden(-1634654498, {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    MethodCache.define(
                        ((Process.getThreadPriority(0) + 20) shr 6) + 15,
                        598 - elapsedRealtime.sign,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 54782).toChar(),
                        2052617870,
                        false,
                        hiddenName(0, 39, 0),
                        arrayOf(objectType)
                    )
                }, state) as Int
                // state.index % 4 cycles through the first four mix keys, whatever the data
                // length.
                val product = mixKeys[state.index % 4].code * 32718
                callHidden(2027879510, {
                    MethodCache.define(
                        19 - TextUtils.indexOf("", ""),
                        TextUtils.indexOf("", "", 0) + 801,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        -1676170234,
                        false,
                        hiddenName(0, 38, 0),
                        arrayOf(objectType, intType, intType)
                    )
                }, state, product, table[first].code)
                val product2 = mixKeys[second].code * 32718
                table[second] = callHidden(-1971348590, {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val elapsedCpuTime1 = Process.getElapsedCpuTime()
                    MethodCache.define(
                        elapsedCpuTime.sign + 42,
                        elapsedCpuTime1.sign + 1258,
                        (16855 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                        1857473474,
                        false,
                        hiddenName(0, hiddenNameBytes[1].toInt(), 0),
                        arrayOf(intType, intType)
                    )
                }, product2, table[first].code) as Char
                // state.value, set by the helper calls above, becomes the new key at position
                // second and drives this character's output.
                mixKeys[second] = state.value
                // The three masked constants fold into one fixed value XORed into every character;
                // the result is narrowed back to 16 bits.
                out[state.index] = ((mixKeys[second].code xor data[state.index].code).toLong() xor
                    (CIPHER_KEY_LONG xor CIPHER_MASK) xor
                    (CIPHER_KEY_INT.toLong() xor CIPHER_MASK).toInt().toLong() xor
                    (CIPHER_KEY_CHAR.code.toLong() xor CIPHER_MASK).toInt().toChar().code.toLong()).toInt().toChar()
                state.index++
            }
            return String(out)
        }

        // Decodes an obfuscated feature name, rotating and optionally reversing the result.
        private fun decodeFeature(shift: Int, chars: CharArray, length: Int, reverse: Boolean, offset: Int): String {
            // Each input character is raised by offset, then passed with FEATURE_KEY through
            // helper 492690937, and helper 491453738 advances state. A left rotation by shift and
            // an optional reversal follow, in the same order as in decodeBytes.
            val state = RotationState()
            var out = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars[state.index]
                out[state.index] = (offset + state.current.code).toChar()
                val index = state.index
                val current = out[index]
                out[index] = callHidden(492690937, {
                    MethodCache.define(
                        TextUtils.getOffsetAfter("", 0) + 68,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1150,
                        ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 41096).toChar(),
                        -107704919,
                        false,
                        featureName(0, 1, 0),
                        arrayOf(intType, intType)
                    )
                }, current.code, FEATURE_KEY) as Char
                callHidden(491453738, {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    MethodCache.define(
                        View.getDefaultSize(0, 0) + 33,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 2063,
                        (20751 - Color.blue(0)).toChar(),
                        -108810886,
                        false,
                        featureName(0, 0, 0),
                        arrayOf(objectType, objectType)
                    )
                }, state, state)
            }
            // shift must not exceed length, or the arraycopy calls get a negative count and go out
            // of range.
            if (shift > 0) {
                state.rotation = shift
                val copy = CharArray(length)
                System.arraycopy(out, 0, copy, 0, length)
                System.arraycopy(copy, 0, out, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, out, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = out[length - state.index - 1]
                    callHidden(491453738, {
                        MethodCache.define(
                            -16777183 - Color.rgb(0, 0, 0),
                            2063 - KeyEvent.getModifierMetaStateMask().toByte(),
                            (KeyEvent.getModifierMetaStateMask().toByte() + 20752).toChar(),
                            -108810886,
                            false,
                            featureName(0, 0, 0),
                            arrayOf(objectType, objectType)
                        )
                    }, state, state)
                }
                out = reversed
            }
            return String(out)
        }

        /**
         * Builds a helper method name like launchKeyName, starting from 106 - base. With count 0
         * it returns one byte: hiddenName(0, 0, 0) gives 106, hiddenName(0, 1, 0) gives 105,
         * hiddenName(0, 39, 0) gives 67 and hiddenName(0, 38, 0) gives 68.
         */
        private fun hiddenName(count: Int, base: Int, start: Int): String {
            var index = 3 - start * 2
            var value = 106 - base
            val last = count * 4
            val source = hiddenNameBytes
            val out = ByteArray(last + 1)
            var position: Int
            if (source == null) {
                position = 0
                value += -last
            } else {
                position = 0
            }
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val next = source[index]
                position++
                value += -next
            }
        }

        /**
         * Builds a helper method name starting from 114 - 2 * base and adding source bytes. With
         * count 0 the length is 1 and it returns after one byte, so featureName(0, 0, 0) gives 114
         * and featureName(0, 1, 0) gives 112.
         */
        private fun featureName(count: Int, base: Int, start: Int): String {
            var index = 3 - start * 2
            val source = featureNameBytes
            val length = 1 - count * 3
            var value = 114 - base * 2
            val out = ByteArray(length)
            var position: Int
            if (source == null) {
                value += index
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                index++
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += source[index]
                position = next
            }
        }

        /** The camera permission's name, as the landing screen requests it (its table is emptied). */
        internal fun cameraPermission(): String = decodeBytes(byteArrayOf(), intArrayOf(), false).intern()
    }

}
