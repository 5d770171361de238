/*
 * Turns a view model into a function that hands each cancellation exception it receives to
 * cancelCapture.
 */
package com.velberen.android.identity.govid.ui.mvi.camera.document

import java.util.concurrent.CancellationException

public class CancelCaptureAction(private val viewModel: DocCameraViewModel) :
    (CancellationException) -> Unit {
    public override fun invoke(exception: CancellationException) {
        viewModel.cancelCapture(exception)
    }
}
