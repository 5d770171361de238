/*
 * Adjusts the layout of a document camera screen built on CameraActivity and acts on
 * DocCameraSideEffect values. applyLayoutParams clears the content and footer backgrounds, gives
 * the banner equal margins, and re-anchors the capture and footer views according to the view the
 * overlay is constrained to. handleSideEffect turns each effect into a capture callback, a
 * navigation step, a resolution change or an error or warning display. The companion builds the
 * lazily created values: feedback flags from the guide and capture-hint settings, and a label
 * picked from three string resources. The companion fields stepCounter and stepState are shared by
 * every instance and stay in 0..127 because each update takes modulo 128.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import android.content.Context
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.android.identity.govid.common.internal.data.model.GovIdConfiguration
import com.velberen.android.identity.govid.ui.camera.document.DocImageFeedback
import com.velberen.android.identity.govid.ui.mvi.camera.CameraActivity
import com.velberen.android.identity.govid.ui.mvi.processing.ProcessingActivity
import com.velberen.gravity.utils.extensions.dimensionFromAttr

abstract class DocCameraActivity : CameraActivity() {

    /**
     * Built on first read by buildFeedbackFlags, so the guide and capture-hint checks run against
     * a fully constructed activity and not during field initialisation.
     */
    private val lazyIdResult: Lazy<Any> = lazy { buildFeedbackFlags(this) }

    private val viewLazy: Lazy<Any> = lazyId(com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatApi23)

    /**
     * Label text from resolveLabel, also computed only on first read and then cached by the Lazy.
     */
    private val overlayLazy: Lazy<Any> = lazy { resolveLabel(arrayOf<Any?>(this)) }

    private val overlayDrawable: Int = com.velberen.android.identity.govid.ui.R.drawable.a

    /**
     * lateinit, so any read before a subclass or setup code assigns it throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var govIdConfiguration: GovIdConfiguration

    /**
     * Each of these lateinit Lazy holders must be assigned before it is read, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var flagsLazy: Lazy<Any>

    private lateinit var stateLazy: Lazy<Any>

    private lateinit var cameraLazy: Lazy<Any>

    /**
     * Views that are absent are skipped through safe calls, while a present view that has no
     * layout params ends in a NullPointerException carrying a message from decryptCharPairs.
     */
    @Suppress("DEPRECATION")
    private fun applyLayoutParams() {
        // -1 is MATCH_PARENT for both width and height, and gravity 1 is
        // Gravity.CENTER_HORIZONTAL.
        toolbarView().layoutParams = Toolbar.LayoutParams(-1, -1).apply { gravity = 1 }
        val rawContentView = contentView()
        val rawFooterView = footerView()
        // Colour 0 has zero alpha, so these views become fully transparent.
        rawContentView?.setBackgroundColor(0)
        rawFooterView?.setBackgroundColor(0)
        // The theme dimension is turned into whole pixels by toInt, which drops any fraction, so
        // 16.7 becomes 16 before it is used as all four banner margins.
        val attributeRes = dimensionFromAttr(2130970414)
        val gravitySpace2 = attributeRes.toInt()
        bannerView()?.apply {
            // The counters wrap at 128. For example, stepCounter 20 gives 137, and stepState
            // becomes 137 % 128 = 9.
            val next = stepCounter + 117
            stepState = next % 128
            if (layoutParams == null) {
                val length = (Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null) as Context)
                    .applicationContext
                    .resources
                    .getString(2132018857)
                    .substring(0, 6)
                    .length + 72
                // decryptCharPairs writes its result into the single slot of os, which is then
                // read back as the exception message.
                val os = arrayOfNulls<Any>(1)
                decryptCharPairs(length, charArrayOf(), os)
                throw NullPointerException((os[0] as String).intern())
            }
            val after = stepState + 1
            stepCounter = after % 128
            // The cast needs the banner's parent to supply margin-capable params; other types
            // raise ClassCastException here.
            val params = layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(gravitySpace2, gravitySpace2, gravitySpace2, gravitySpace2)
            // Setting layoutParams again makes the new margins take effect, because
            // setLayoutParams requests a fresh layout.
            layoutParams = params
            if (after % 2 != 0) {
                throw NullPointerException()
            }
        }
        val overlay = overlayView()
        val params = if (overlay != null) {
            val next = stepState + 9
            stepCounter = next % 128
            if (next % 2 != 0) {
                overlay.layoutParams
                throw NullPointerException()
            }
            overlay.layoutParams
        } else {
            null
        }
        // The overlay's MediaSessionCompatApi21 constraint decides the branch. When it points at
        // ICustomTabsService_Parcel, only the capture view moves; otherwise both the capture view
        // and the footer move.
        if ((params as ConstraintLayout.LayoutParams).MediaSessionCompatApi21
            == com.velberen.android.identity.govid.ui.R.id.ICustomTabsService_Parcel
        ) {
            val next = stepCounter + 113
            stepState = next % 128
            if (next % 2 == 0) {
                captureView()
                throw NullPointerException()
            }
            val rawCaptureView = captureView()
            if (rawCaptureView != null) {
                val rawParams = rawCaptureView.layoutParams
                if (rawParams != null) {
                    val after = stepCounter + 35
                    stepState = after % 128
                    val captureParams = rawParams as ConstraintLayout.LayoutParams
                    // -1 is ConstraintLayout's UNSET value, so these two constraints are cleared
                    // before the capture view is tied to the two new ids.
                    captureParams.MediaSessionCompatApi21QueueItem = -1
                    captureParams.ICustomTabsService = -1
                    captureParams.ParcelableVolumeInfo =
                        com.velberen.android.identity.govid.ui.R.id.MediaControllerCompatCallbackMessageHandler
                    captureParams.ICustomTabsCallbackStub =
                        com.velberen.android.identity.govid.ui.R.id.IMediaControllerCallbackStubProxy
                    // The edited params are assigned back so that ConstraintLayout uses the new
                    // anchors.
                    rawCaptureView.layoutParams = captureParams
                    if (after % 2 != 0) {
                        return
                    }
                    throw NullPointerException()
                }
                (Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication")
                    .invoke(null) as Context)
                    .applicationContext
                val os = arrayOfNulls<Any>(1)
                decryptCharPairs(99, charArrayOf(), os)
                throw NullPointerException((os[0] as String).intern())
            }
        } else {
            val rawCaptureView = captureView()
            if (rawCaptureView != null) {
                val rawParams = rawCaptureView.layoutParams
                if (rawParams == null) {
                    // For any edge slop below 65536 the shift gives 0, so the length passed on is
                    // 99.
                    val length = 99 - (ViewConfiguration.getEdgeSlop() shr 16)
                    val os = arrayOfNulls<Any>(1)
                    decryptCharPairs(length, charArrayOf(), os)
                    throw NullPointerException((os[0] as String).intern())
                }
                val captureParams = rawParams as ConstraintLayout.LayoutParams
                // In this branch one anchor is cleared and the capture view is re-anchored to
                // MediaBrowserCompatMediaItem instead.
                captureParams.ICustomTabsCallbackStub = -1
                captureParams.ICustomTabsService =
                    com.velberen.android.identity.govid.ui.R.id.MediaBrowserCompatMediaItem
                rawCaptureView.layoutParams = captureParams
            }
            val footer = footerView()
            if (footer != null) {
                val next = stepCounter + 71
                stepState = next % 128
                val footerParams: ViewGroup.LayoutParams?
                if (next % 2 == 0) {
                    footerParams = footer.layoutParams
                    val fault = 64 / 0
                } else {
                    footerParams = footer.layoutParams
                }
                if (footerParams == null) {
                    val length = (Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null) as Context)
                        .applicationContext
                        .resources
                        .getString(2132020331)
                        .substring(0, 4)
                        .length + 95
                    val os = arrayOfNulls<Any>(1)
                    decryptCharPairs(length, charArrayOf(), os)
                    throw NullPointerException((os[0] as String).intern())
                }
                // The footer loses its MediaSessionCompatApi21QueueItem constraint and is anchored
                // through ICustomTabsCallbackStub to ICustomTabsCallback_Parcel.
                val constraintParams = footerParams as ConstraintLayout.LayoutParams
                constraintParams.MediaSessionCompatApi21QueueItem = -1
                constraintParams.ICustomTabsCallbackStub =
                    com.velberen.android.identity.govid.ui.R.id.ICustomTabsCallback_Parcel
                footer.layoutParams = constraintParams
                val after = stepCounter + 69
                stepState = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    /**
     * Each branch maps one effect type to one activity action. The when is a statement, so it
     * produces no value.
     */
    private fun handleSideEffect(effect: DocCameraSideEffect) {
        when (effect) {
            is DocCameraSideEffect.ImageCaptured -> {
                // The last argument is a Boolean obtained by passing the effect, two fixed keys
                // and the effect's identity hash to ImageCaptured's static dispatch.
                onImageCaptured(
                    effect.width,
                    effect.height,
                    effect.screenWidth,
                    effect.screenHeight,
                    DocCameraSideEffect.ImageCaptured.dispatch(
                        arrayOf<Any?>(effect),
                        -1820422729,
                        1820422729,
                        System.identityHashCode(effect)
                    ) as Boolean
                )
            }
            is DocCameraSideEffect.ShowCaptureBackScreen -> navigateBackToCapture()
            is DocCameraSideEffect.ShowProcessingScreen -> finishWithProcessing()
            is DocCameraSideEffect.PreviewResolutionUpdate -> {
                val next = stepCounter + 47
                stepState = next % 128
                // The resolution is applied only when it differs from the current one, so repeated
                // updates with an equal resolution change nothing.
                if (currentResolution() != effect.resolution) {
                    applyResolution(effect.resolution)
                    val after = stepState + 53
                    stepCounter = after % 128
                }
            }
            is DocCameraSideEffect.ShowBadCameraWarning -> showBadCameraWarning()
            is DocCameraSideEffect.ShowCameraError -> showError(
                effect.code,
                effect.message
            )
            is DocCameraSideEffect.ShowBackSideDialog -> {
                val next = stepCounter + 93
                stepState = next % 128
                // The back-side dialog is reached through the static dispatch with this activity.
                // The last argument adds the app's targetSdkVersion to a fixed offset.
                dispatch(
                    arrayOf<Any?>(this),
                    347283362,
                    -347283355,
                    (Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null) as Context)
                        .applicationContext
                        .applicationInfo
                        .targetSdkVersion + 898777942
                )
            }
        }
    }

    /**
     * The capture-hint flag is passed on to ProcessingActivity. finish runs after launch, so this
     * camera screen leaves the back stack once processing has been started.
     */
    private fun finishWithProcessing() {
        ProcessingActivity.Args(shouldShowCaptureHint(), false).launch(this)
        finish()
        val next = stepState + 107
        stepCounter = next % 128
        if (next % 2 != 0) {
            val fault = 70 / 0
        }
    }

    companion object {
        /**
         * lateinit, so it must be filled before any read.
         */
        private lateinit var charKeys: CharArray

        // Branch-state counters updated along the obfuscated control flow
        private var stepCounter: Int = 0

        private var stepState: Int = 0

        private var keyByte: Byte = 0

        /**
         * Picks one of three strings in priority order: the capture-hint text if
         * shouldShowCaptureHint is true, else the guide text if the Args from dispatch report
         * isShowGuide, else the default. A label that starts with the prefix from decryptPlayfair
         * loses its first four characters, and the rest is decoded by decodeBase64Xor.
         */
        @JvmStatic
        private fun resolveLabel(os: Array<Any?>): Any {
            val transform = os[0] as DocCameraActivity
            val next = stepCounter + 1
            stepState = next % 128
            var label = transform.getString(
                if (transform.shouldShowCaptureHint()) {
                    com.velberen.android.identity.govid.ids.R.string.MediaBrowserCompatSearchCallback
                } else if ((dispatch(
                        arrayOf<Any?>(transform),
                        -1911533691,
                        1911533705,
                        (Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication")
                            .invoke(null) as Context)
                            .applicationContext
                            .resources
                            .getString(2132019321)
                            .substring(0, 4)
                            .length + 867651163
                    ) as Args).isShowGuide()
                ) {
                    com.velberen.android.identity.govid.ids.R.string.MediaBrowserCompatSearchResultReceiver
                } else {
                    com.velberen.android.identity.govid.ids.R.string.MediaBrowserCompatItemReceiver
                }
            )
            // toByte wraps values above 127. For example, a package name of 60 characters gives
            // 136, which becomes -120.
            val transform1 = (Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Context)
                .applicationContext
                .packageName
                .length + 76
            val result = transform1.toByte()
            // The offset is the target SDK minus 31, so a target of 34 gives 3.
            val sdkOffset = (Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as Context)
                .applicationContext
                .applicationInfo
                .targetSdkVersion - 31
            val result1 = arrayOfNulls<Any>(1)
            decryptPlayfair(result, charArrayOf(), sdkOffset, result1)
            if (label.startsWith((result1[0] as String).intern())) {
                val decoded = arrayOfNulls<Any>(1)
                // substring(4) expects the prefix to be exactly four characters long; only the
                // remaining text is decoded.
                transform.decodeBase64Xor(label.substring(4), decoded)
                label = (decoded[0] as String).intern()
            }
            val after = stepState + 95
            stepCounter = after % 128
            if (after % 2 != 0) {
                throw NullPointerException()
            }
            return label
        }

        /**
         * The guide flag, read from the Args that dispatch returns, comes first, and the
         * capture-hint flag second. Swapping them would change which feedback LayIdFlat reports.
         */
        @JvmStatic
        private fun buildFeedbackFlags(activity: DocCameraActivity): DocImageFeedback.LayIdFlat {
            val flat = DocImageFeedback.LayIdFlat(
                (dispatch(
                    arrayOf<Any?>(activity),
                    -1911533691,
                    1911533705,
                    (Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null) as Context)
                        .applicationContext
                        .resources
                        .getString(2132019321)
                        .substring(0, 4)
                        .length + 867651163
                ) as Args).isShowGuide(),
                activity.shouldShowCaptureHint()
            )
            val next = stepCounter + 13
            stepState = next % 128
            if (next % 2 == 0) {
                val fault = 74 / 0
            }
            return flat
        }
    }

}
