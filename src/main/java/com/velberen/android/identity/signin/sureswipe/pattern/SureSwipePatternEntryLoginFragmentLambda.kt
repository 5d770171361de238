package com.velberen.android.identity.signin.sureswipe.pattern

internal class SureSwipePatternEntryLoginFragmentLambda(
    private val stateHolder: SureSwipePatternEntryLoginFragment
) : () -> SureSwipePatternEntryLoginFragment.Args {
    /**
     * The fragment's args as its bundle holds them (the lazy that takes this reads it once).
     */
    override fun invoke() = SureSwipePatternEntryLoginFragment.Args.fromBundle(stateHolder.requireArguments())
}
