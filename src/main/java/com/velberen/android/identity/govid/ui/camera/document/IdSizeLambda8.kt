package com.velberen.android.identity.govid.ui.camera.document

/** Reads a value of [IdSize] through its member dispatcher. */
class IdSizeLambda8(private val size: IdSize) : () -> Double {

    /**
     * The call runs on every invoke; nothing here caches or stores the returned value.
     */
    override fun invoke(): Double =
        IdSize.dispatch(arrayOf<Any?>(size), -2021315434, 2021315441, System.currentTimeMillis().toInt()) as Double
}
