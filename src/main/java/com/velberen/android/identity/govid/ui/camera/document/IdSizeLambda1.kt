package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda1(private val size: IdSize) : () -> Double {

    /**
     * The cast to Double fails with ClassCastException if the dispatcher returns another type.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), -701776123, 701776149, System.currentTimeMillis().toInt()) as Double
}
