/*
 * Adapts a DocCameraActivity into a Function0 that returns its Args.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

class DocCameraActivityLambda0(private val activity: DocCameraActivity) : Function0<DocCameraActivity.Args> {

    private fun loadArgs(activity: DocCameraActivity) =
        DocCameraActivity.loadArgs(activity)

    /**
     * Each call delegates afresh, and nothing is cached here.
     */
    override fun invoke() =
        loadArgs(activity = activity)
}
