/*
 * Acts as a zero-argument provider function, delegating each call to buildCameraFeaturesStore with
 * the held Graph.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.data.source.CameraFeaturesStore

internal class CameraFeaturesStoreFactory(private val graph: Graph) : () -> CameraFeaturesStore {
    override fun invoke(): CameraFeaturesStore = buildCameraFeaturesStore(graph)
}
