/*
 * No-argument callback that captures a dismiss callback, a fragment and a url, then hands all
 * three to composeContentUrlLambda each time it is invoked.
 */
package com.velberen.android.identity.fixup.autolinking.base

public class AutolinkingBaseComposeFragmentLambda3(onDismiss: () -> Unit, fragment: AutolinkingBaseComposeFragment, url: String) : Function0<Unit> {
    private final val onDismiss: () -> Unit

    private final val fragment: AutolinkingBaseComposeFragment

    private final val url: String

    public override operator fun invoke() {
        AutolinkingBaseComposeFragment.composeContentUrlLambda(onDismiss, fragment, url)
    }
    init {
        this.onDismiss = onDismiss
        this.fragment = fragment
        this.url = url
    }
}
