/*
 * No-argument callback with no captured state that runs the fragment's static refreshLambda.
 */
package com.velberen.android.identity.fixup.autolinking.base

public class AutolinkingBaseComposeFragmentLambda1 : Function0<Unit> {
    public override operator fun invoke() {
        AutolinkingBaseComposeFragment.refreshLambda()
    }
}
