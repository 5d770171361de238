package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda0(private val size: IdSize) : () -> Double {

    /**
     * The result is cast to Double, so any other returned type throws ClassCastException here.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), 825215751, -825215717, System.currentTimeMillis().toInt()) as Double
}
