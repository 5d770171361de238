package com.velberen.android.identity.govid.ui.camera

/**
 * Internal helper to notify every [ImageProcessorListener] of the [ImageProcessor].
 *
 * @param sendIfNotRunning Send the callback even if the [ImageProcessor] is not running;
 * @param processor Owner of this execution;
 * @param callback Action invoked for each listener;
 */
internal class ImageProcessorListenerCallback(
    private val sendIfNotRunning: Boolean,
    private val processor: ImageProcessor,
    private val callback: (ImageProcessorListener) -> Unit
) {

    /** Run the action now */
    fun run() {
        if (sendIfNotRunning || processor.isRunning) {
            for (listener in processor.listeners) {
                callback(listener)
            }
        }
    }
}
