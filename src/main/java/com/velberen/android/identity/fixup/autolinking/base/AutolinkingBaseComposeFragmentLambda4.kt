/*
 * No-argument callback that captures a dismiss callback and a fragment and passes both to
 * composeContentDismissLambda on every invocation, with no url involved.
 */
package com.velberen.android.identity.fixup.autolinking.base

public class AutolinkingBaseComposeFragmentLambda4(onDismiss: () -> Unit, fragment: AutolinkingBaseComposeFragment) : Function0<Unit> {
    private final val onDismiss: () -> Unit

    private final val fragment: AutolinkingBaseComposeFragment

    public override operator fun invoke() {
        AutolinkingBaseComposeFragment.composeContentDismissLambda(onDismiss, fragment)
    }
    init {
        this.onDismiss = onDismiss
        this.fragment = fragment
    }
}
