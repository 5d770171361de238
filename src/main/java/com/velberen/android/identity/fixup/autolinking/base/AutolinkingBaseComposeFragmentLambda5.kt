/*
 * Composable body that captures a fragment, a url, three callbacks and the two ints type and id,
 * then forwards them with the composer to composeContentLambda.
 */
package com.velberen.android.identity.fixup.autolinking.base

import androidx.compose.runtime.Composer

public class AutolinkingBaseComposeFragmentLambda5(
    fragment: AutolinkingBaseComposeFragment,
    url: String,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
    onRefresh: () -> Unit,
    type: Int,
    id: Int
) : Function2<Composer, Int, Unit> {
    private final val fragment: AutolinkingBaseComposeFragment

    private final val url: String

    private final val onSuccess: () -> Unit

    private final val onDismiss: () -> Unit

    private final val onRefresh: () -> Unit

    private final val type: Int

    private final val id: Int

    /**
     * The changed value goes unused, and each invocation calls composeContentLambda with the
     * stored fields and the composer, without the skip check the other bodies make.
     */
    public override operator fun invoke(it: Composer, value: Int) {
        AutolinkingBaseComposeFragment.composeContentLambda(fragment, url, onSuccess, onDismiss, onRefresh, type, id, it)
    }

    init {
        this.fragment = fragment
        this.url = url
        this.onSuccess = onSuccess
        this.onDismiss = onDismiss
        this.onRefresh = onRefresh
        this.type = type
        this.id = id
    }
}
