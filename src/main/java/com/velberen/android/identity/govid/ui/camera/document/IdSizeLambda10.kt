package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda10(private val size: IdSize) : () -> Double {

    /**
     * The current time is truncated to Int, so this argument changes on every call.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), 1668248768, -1668248767, System.currentTimeMillis().toInt()) as Double
}
