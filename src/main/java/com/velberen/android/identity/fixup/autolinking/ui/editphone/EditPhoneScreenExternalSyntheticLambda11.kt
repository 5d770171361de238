/*
 * Pairs a text string with a PhoneNumber and, on each invocation, forwards both to
 * Error$lambda$6$lambda$3 together with the given semantics receiver.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.velberen.android.identity.fixup.autolinking.internal.model.PhoneNumber

public class `EditPhoneScreen$$ExternalSyntheticLambda11`(private val text: String, private val phoneNumber: PhoneNumber) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The receiver is passed as the last argument, after the two captured values.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        return EditPhoneScreen.`Error$lambda$6$lambda$3`(this.text, this.phoneNumber, receiver)
    }
}
