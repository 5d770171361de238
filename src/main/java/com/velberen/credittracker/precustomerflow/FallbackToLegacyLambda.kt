/*
 * Dialog callback that ignores the dialog it gets and switches the hosting sign-up activity to its
 * legacy flow.
 */
package com.velberen.credittracker.precustomerflow

import android.content.DialogInterface

/**
 * The fragment must be attached to a SignUpActivity when invoked, or requireActivity or the cast
 * throws.
 */
class FallbackToLegacyLambda(
    private val fragment: OutOfWalletQuestionsFragmentV2,
) : (DialogInterface) -> Unit {
    /**
     * Redirect user to legacy OOW flow
     */
    override fun invoke(dialog: DialogInterface) {
        (fragment.requireActivity() as SignUpActivity).fallbackToLegacyFlow()
    }
}
