/*
 * Provides a concrete image-utility type with no logic of its own; every constructor dependency is
 * handed unchanged to BaseImageUtils.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.dispatchers.IdentityDispatchers
import com.velberen.android.identity.govid.common.internal.DataLayer
import com.velberen.android.identity.govid.ui.camera.document.AlgorithmTuner
import com.velberen.android.identity.logging.IdentityLogger
import kotlinx.coroutines.CoroutineScope

/**
 * Arguments are forwarded by position; frameAnalyzer and secondFrameAnalyzer share a type, so
 * swapping them would still compile.
 */
internal class ImageUtilsImpl(
    coroutineScope: CoroutineScope,
    dataLayer: DataLayer,
    frameAnalyzer: FrameAnalyzer,
    secondFrameAnalyzer: FrameAnalyzer,
    openCvImageUtils: OpenCvImageUtils,
    algorithmTuner: AlgorithmTuner,
    dispatchers: IdentityDispatchers,
    logger: IdentityLogger
) : BaseImageUtils(
    coroutineScope,
    dataLayer,
    frameAnalyzer,
    secondFrameAnalyzer,
    openCvImageUtils,
    algorithmTuner,
    dispatchers,
    logger
)
