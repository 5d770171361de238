/*
 * Composable body that draws the fragment's ComposeContent for one url and its success, dismiss
 * and refresh callbacks, all captured at construction.
 */
package com.velberen.android.identity.fixup.autolinking.base

import androidx.compose.runtime.Composer

internal class AutolinkingBaseComposeFragmentGoToUrl4(
    fragment: AutolinkingBaseComposeFragment,
    url: String,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit
) : Function2<Composer, Int, Unit> {
    private final val fragment: AutolinkingBaseComposeFragment

    private final val url: String

    private final val onSuccess: () -> Unit

    private final val onDismiss: () -> Unit

    private final val onRefresh: () -> Unit

    public override operator fun invoke(it: Composer, value: Int) {
        // When the low two bits equal 2 and the composer is skipping, nothing changed and the
        // group is skipped: value 6 gives 6 and 3 = 2 and skips, while value 1 composes whether or
        // not the composer is skipping.
        if ((value and 3) == 2 && it.skipping) {
            it.skipToGroupEnd()
            return
        }
        fragment.ComposeContent(url, onSuccess, onDismiss, onRefresh, it, 0, 0)
    }

    init {
        this.fragment = fragment
        this.url = url
        this.onSuccess = onSuccess
        this.onDismiss = onDismiss
        this.onRefresh = onRefresh
    }
}
