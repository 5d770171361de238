package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda3(private val size: IdSize) : () -> Double {

    /**
     * The result is cast to Double, and a null result throws NullPointerException here.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), 718170635, -718170626, System.currentTimeMillis().toInt()) as Double
}
