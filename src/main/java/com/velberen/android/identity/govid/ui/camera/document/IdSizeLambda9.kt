package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda9(private val size: IdSize) : () -> Double {

    /**
     * The wrapped size is the only array element, passed first as dispatcher input.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), 1362675077, -1362675061, System.currentTimeMillis().toInt()) as Double
}
