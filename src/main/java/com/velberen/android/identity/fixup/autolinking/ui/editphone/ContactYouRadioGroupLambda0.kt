/*
 * Applies the contact-you radio group semantics to the receiver it is given and returns Unit.
 * invoke puts the instance and its argument into an array for the static dispatch. Dispatch casts
 * slot 1 and calls ContactYouRadioGroupSemantics.applySemantics. counter and tokenSeed live in the
 * companion, so every instance shares them.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class ContactYouRadioGroupLambda0 : Function1<Any?, Any?> {
    public override fun invoke(semantics: Any?): Any? {
        return dispatch(arrayOf<Any?>(this, semantics), -425715304, 425715304, System.identityHashCode(this))
    }

    public companion object {
        private var counter: Int = 0

        private var tokenSeed: Int = 1

        @JvmStatic
        public fun dispatch(
            os: Array<Any?>,
            vec: Int,
            v: Int,
            length: Int
        ): Any? {
            val lambda: ContactYouRadioGroupLambda0 = os[0] as ContactYouRadioGroupLambda0
            val semanticsArg = os[1]
            val i: Int = 2 % 2

            // Counter arithmetic; it only updates the static counters
            val previous = counter

            val andPart = previous and 0x2f
            val orPart = previous or 0x2f

            // With counter at its starting 0, andPart is 0 and orPart is 47, so mixed is 94 - 47 =
            // 47 and tokenSeed becomes 47.
            val mixed = ((andPart or orPart) shl 1) - (orPart xor andPart)

            tokenSeed = mixed % 128
            val parity = mixed % 2

            // The cast is to a non-null type, so a null semantics argument throws here before
            // applySemantics runs.
            val txt: Unit = ContactYouRadioGroupSemantics.applySemantics(semanticsArg as SemanticsPropertyReceiver)

            val current = counter

            val currentAnd = current and 0x67
            val currentOr = current or 0x67
            val sum = (currentAnd and currentOr) + (currentOr or currentAnd)

            tokenSeed = sum % 128

            if (sum % 2 == 0) {
                val fa = 93 / 0
            }
            return txt
        }
    }
}
