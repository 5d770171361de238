/*
 * Adapts OpenCvImageUtils.createLogger into a no-argument function that builds a ClassLogger from
 * the held instance.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.logging.extensions.ClassLogger

class OpenCvImageUtilsLambda0(private val utils : OpenCvImageUtils) :  (() -> ClassLogger) {
    override fun invoke() : ClassLogger = OpenCvImageUtils.createLogger(utils)

}
