package com.velberen.android.identity.govid.core

import com.velberen.android.identity.logging.extensions.ClassLogger

/**
 * Function that supplies the [ClassLogger] of the given [GovIdCoreSdk].
 */
internal class `GovIdCoreSdk$$ExternalSyntheticLambda0` (private val sdk: GovIdCoreSdk) : Function0<ClassLogger>
{
    /**
     * Each call delegates to GovIdCoreSdk.sdkLogger with the captured sdk, so nothing is cached
     * here.
     */
    override fun invoke(): ClassLogger {
      return GovIdCoreSdk.sdkLogger(sdk)
  }
}
