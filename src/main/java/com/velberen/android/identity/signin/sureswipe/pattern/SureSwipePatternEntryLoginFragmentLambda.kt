package com.velberen.android.identity.signin.sureswipe.pattern

internal class SureSwipePatternEntryLoginFragmentLambda(
    private val stateHolder: SureSwipePatternEntryLoginFragment
) : () -> SureSwipePatternEntryLoginFragment.Args {
    /**
     * Reads args on each call rather than capturing them once.
     */
    override fun invoke() = stateHolder.args
}
