/*
 * Back-press callback that is enabled from creation, so each system back press it receives goes to
 * the captured fragment's handleBackPressed.
 */
package com.velberen.android.identity.fixup.autolinking.base

import androidx.activity.OnBackPressedCallback

public class AutolinkingBaseComposeFragmentOnCreate1(this_: AutolinkingBaseComposeFragment) : OnBackPressedCallback(true) {
    private final val this_: AutolinkingBaseComposeFragment

    public override fun handleOnBackPressed() {
        this_.handleBackPressed()
    }
    init {
        this.this_ = this_
    }
}
