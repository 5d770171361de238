package com.velberen.android.identity.challenge.analytics

import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.analytics.internal.joinPageKeys
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail
import com.velberen.android.identity.challenge.ui.internal.obfuscate.Navigation

/** The page of a destination of the challenge flow; with none shown, the challenge's own page. */
internal fun Navigation.Destination?.toAnalytic(): IdentityAnalytic.Page = when (this) {
    is Navigation.Destination.PhoneDestination -> PhoneOrEmail.PHONE.contactPointsPage()
    // The when is an expression, so each new Destination subtype needs a branch here. The phone
    // page is the challenge page joined with "phone", from PHONE lowercased.
    null -> AnalyticConstants.Challenge.Page.page()
}

/** The contact points page of a contact type, under the challenge's page. */
internal fun PhoneOrEmail.contactPointsPage(): IdentityAnalytic.Page =
    joinPageKeys(AnalyticConstants.Challenge.Page.page(), name.lowercase())
