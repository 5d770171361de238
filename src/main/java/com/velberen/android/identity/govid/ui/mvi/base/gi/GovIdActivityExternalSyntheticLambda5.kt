/*
 * Pairs an activity with an analytics page so a later invoke calls
 * GovIdActivity.onPagePrimaryAction with both.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

class GovIdActivityExternalSyntheticLambda5(
    private val activity: GovIdActivity<*, *, *>,
    private val page: IdentityAnalytic.Page,
) : Function0<Unit> {
    override fun invoke(): Unit {
        return GovIdActivity.onPagePrimaryAction(activity, page)
    }
}
