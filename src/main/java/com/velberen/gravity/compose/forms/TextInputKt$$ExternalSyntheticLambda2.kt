/*
 * Wraps a callback so that it can be run as a Function1 on a SemanticsPropertyReceiver, handing
 * both to invokeFunction.
 */
package com.velberen.gravity.compose.forms

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

public class `TextInputKt$$ExternalSyntheticLambda2`(
    private val function: Function0<*>,
) : Function1<Any?, Any?> {
    /**
     * The receiver cast is nullable, so a null p1 gets through. The clock Long is cut to its low
     * 32 bits, so it can come out negative. A non-null result other than Unit fails the final
     * cast.
     */
    override fun invoke(p1: Any?): Any? {
        return invokeFunction(
            arrayOf<Any?>(function, p1 as SemanticsPropertyReceiver?),
            460749443,
            -460749430,
            System.currentTimeMillis().toInt()
        ) as Unit?
    }
}
