package com.velberen.gravity.compose.forms

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1

/**
 * Semantics block whose only work is the single delegated call below. It keeps no state, so one
 * instance can be reused.
 */
class TextInputKtLambda6 :
    Function1<SemanticsPropertyReceiver, Unit> {

    /**
     * The call's result is cast to Unit, so it must return Unit or this cast throws.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
        // Delegates to TextInputKt with the receiver, two fixed keys and the current time.
        return TextInputKt.applySemantics(
            arrayOf<Any?>(receiver),
            -375356585,
            375356591,
            System.currentTimeMillis().toInt()
        ) as Unit
    }
}
