/*
 * No-argument callback with no captured state that runs the fragment's static openHelpLambda.
 */
package com.velberen.android.identity.fixup.autolinking.base

public class AutolinkingBaseComposeFragmentLambda2 : Function0<Unit> {
    public override operator fun invoke() {
        AutolinkingBaseComposeFragment.openHelpLambda()
    }
}
