/*
 * Supplies a ClassLogger by calling BaseImageUtils.createLogger with the utils instance given at
 * construction, on every invocation.
 */
package com.velberen.android.identity.govid.ui.camera

import com.velberen.android.identity.logging.extensions.ClassLogger

internal class GetLogger(
    private val utils: BaseImageUtils
) : () -> ClassLogger {
    override fun invoke(): ClassLogger {
        return BaseImageUtils.createLogger(utils)
    }
}
