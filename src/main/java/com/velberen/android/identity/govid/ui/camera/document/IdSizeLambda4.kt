package com.velberen.android.identity.govid.ui.camera.document

/** Reads a flag of [IdSize] through its member dispatcher. */
class IdSizeLambda4(private val size: IdSize) : () -> Boolean {

    /**
     * The cast to Boolean throws if the dispatcher returns a Double or null instead.
     */
    override fun invoke(): Boolean =
        IdSize.dispatch(arrayOf<Any?>(size), -790235296, 790235296, System.currentTimeMillis().toInt()) as Boolean
}
