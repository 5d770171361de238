/*
 * Binds an activity and an analytics page so a later no-argument invoke calls
 * GovIdActivity.onPageAction with both.
 */
package com.velberen.android.identity.govid.ui.mvi.base.gi

import com.velberen.android.identity.analytics.internal.IdentityAnalytic

class GovIdActivityExternalSyntheticLambda0(
    private val activity: GovIdActivity<*, *, *>,
    private val page: IdentityAnalytic.Page,
) : Function0<Unit> {
    override fun invoke(): Unit {
        return GovIdActivity.onPageAction(activity, page)
    }
}
