package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda6(private val size: IdSize) : () -> Double {

    /**
     * The current time is truncated to Int, so the argument may be negative.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), -1322931225, 1322931240, System.currentTimeMillis().toInt()) as Double
}
