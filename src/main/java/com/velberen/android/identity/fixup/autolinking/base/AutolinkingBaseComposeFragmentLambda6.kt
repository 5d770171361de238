/*
 * Supplier callback with no captured state that returns the ComposeNavTopParams produced by
 * gravityParamsLambda.
 */
package com.velberen.android.identity.fixup.autolinking.base

public class AutolinkingBaseComposeFragmentLambda6 : Function0<ComposeNavTopParams> {
    public override operator fun invoke(): ComposeNavTopParams {
        return AutolinkingBaseComposeFragment.gravityParamsLambda()
    }
}
