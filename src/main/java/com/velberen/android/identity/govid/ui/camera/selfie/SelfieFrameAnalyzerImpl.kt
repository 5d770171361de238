package com.velberen.android.identity.govid.ui.camera.selfie

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Concrete selfie frame analyzer that adds no state or behavior of its own: it receives the face
 * detector, fingerprint repository, data layer, coroutine scope, feedback helper, light detector,
 * OpenCV utilities, error handler and logger, and hands each to the SelfieFrameAnalyzer superclass
 * unchanged and in the same order, so instances behave exactly as that base class defines.
 */
internal class SelfieFrameAnalyzerImpl(
    faceDetector: FaceDetector,
    clientFingerprintRepo: ClientFingerprintRepo,
    dataLayer: DataLayer,
    coroutineScope: CoroutineScope,
    selfieFeedbackHelper: SelfieFeedbackHelper,
    lightDetector: LightDetector,
    openCvImageUtils: OpenCvImageUtils,
    errorHandler: ErrorHandler,
    logger: IdentityLogger,
) : SelfieFrameAnalyzer(
    faceDetector,
    clientFingerprintRepo,
    dataLayer,
    coroutineScope,
    selfieFeedbackHelper,
    lightDetector,
    openCvImageUtils,
    errorHandler,
    logger,
)
