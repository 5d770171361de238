package com.velberen.android.identity.networking.smartstepup.data

/**
 * What an available challenge method offers: its on-demand mediums, contact points and contactless cards.
 */
class AvailableMethodsPayload(
    val demand: OnDemand?,
    val contactPoints: List<ContactPoint>?,
    val cards: List<ContactlessCardReference>?,
)
