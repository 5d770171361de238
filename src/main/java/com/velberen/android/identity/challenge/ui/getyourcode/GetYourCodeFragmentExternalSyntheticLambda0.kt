package com.velberen.android.identity.challenge.ui.getyourcode

/**
 * Adapts the fragment to a throwable callback so a failure can reach the fragment's handler.
 */
class GetYourCodeFragmentExternalSyntheticLambda0(
    private val fragment: GetYourCodeFragment
) : (Throwable) -> Unit {

    // The throwable is not passed on; only the fragment is handed to the handler.
    override fun invoke(error: Throwable) {
        GetYourCodeFragment.onViewCreatedLambda4(fragment)
    }
}
