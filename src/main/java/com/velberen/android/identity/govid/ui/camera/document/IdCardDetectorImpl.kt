/*
 * Passes a CornerDetector and an ErrorHandler to BaseIdCardDetector and adds no members, so all of
 * its behavior comes from that base class.
 */
package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.errorhandler.ErrorHandler

internal class IdCardDetectorImpl(
    cornerDetector: CornerDetector,
    errorHandler: ErrorHandler
) : BaseIdCardDetector(
    errorHandler = errorHandler,
    cornerDetector = cornerDetector,
)
