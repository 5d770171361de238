package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda7(private val size: IdSize) : () -> Double {

    /**
     * The cast to Double fails with ClassCastException if the dispatcher returns another type.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), -907741768, 907741778, System.currentTimeMillis().toInt()) as Double
}
