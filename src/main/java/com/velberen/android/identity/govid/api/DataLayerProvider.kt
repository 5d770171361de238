/*
 * Supplies a DataLayer as a no-argument function by passing the held sdk to
 * GovIdSdkImpl.dataLayerFor on every invoke.
 */
package com.velberen.android.identity.govid.api

import com.velberen.android.identity.govid.common.internal.DataLayer

internal class DataLayerProvider(private val sdk: GovIdSdkImpl) : () -> DataLayer {

    override fun invoke(): DataLayer = GovIdSdkImpl.dataLayerFor(sdk)
}
