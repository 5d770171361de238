/*
 * Builds a concrete DocFrameAnalyzer by passing each of its thirteen injected dependencies
 * straight to the base class constructor, so all frame analysis behaviour comes from
 * DocFrameAnalyzer. The class adds no fields or methods of its own, and the parameter order
 * differs from the base class's. Changing or adding a dependency therefore means updating both
 * this parameter list and the named argument list below.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.errorhandler.ErrorHandler
import com.velberen.android.identity.govid.common.internal.ClientFingerprintRepo
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.ui.camera.LightDetector
import com.velberen.android.identity.govid.ui.camera.OpenCvImageUtils
import com.velberen.android.identity.govid.ui.camera.document.barcode.BarcodeReader
import com.velberen.android.identity.govid.ui.camera.document.ocr.TextReader
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Named arguments keep the mapping correct despite the reordering; only imageUtils is renamed,
 * becoming openCvImageUtils in the base class.
 */
internal class DocFrameAnalyzerImpl(
    feedbackHelper: DocFeedbackHelper,
    fingerprintRepo: ClientFingerprintRepo,
    idCardDetector: IdCardDetector,
    cornerDetector: CornerDetector,
    barcodeReader: BarcodeReader,
    textReader: TextReader,
    lightDetector: LightDetector,
    algorithmTuner: AlgorithmTuner,
    dataLayer: DataLayer,
    imageUtils: OpenCvImageUtils,
    scope: CoroutineScope,
    errorHandler: ErrorHandler,
    logger: IdentityLogger
): DocFrameAnalyzer(
    fingerprintRepo = fingerprintRepo,
    idCardDetector = idCardDetector,
    cornerDetector = cornerDetector,
    barcodeReader = barcodeReader,
    textReader = textReader,
    algorithmTuner = algorithmTuner,
    dataLayer = dataLayer,
    scope = scope,
    feedbackHelper = feedbackHelper,
    lightDetector = lightDetector,
    openCvImageUtils = imageUtils,
    errorHandler = errorHandler,
    logger = logger
)
