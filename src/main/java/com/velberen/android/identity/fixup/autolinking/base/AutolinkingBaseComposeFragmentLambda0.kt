/*
 * No-argument callback with no captured state that runs the fragment's static resetStateLambda.
 */
package com.velberen.android.identity.fixup.autolinking.base

public class AutolinkingBaseComposeFragmentLambda0 : Function0<Unit> {
    public override operator fun invoke() {
        AutolinkingBaseComposeFragment.resetStateLambda()
    }
}
