package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda2(private val size: IdSize) : () -> Double {

    /**
     * A new one-element array is built per call, holding only the wrapped size.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), -243280657, 243280665, System.currentTimeMillis().toInt()) as Double
}
