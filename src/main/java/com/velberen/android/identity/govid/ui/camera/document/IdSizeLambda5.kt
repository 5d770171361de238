package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda5(private val size: IdSize) : () -> Double {

    /**
     * The two constant arguments must be passed as written, in this exact order.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), 1399015083, -1399015054, System.currentTimeMillis().toInt()) as Double
}
