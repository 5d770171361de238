package com.velberen.android.identity.networking.smartstepup.data

/**
 * An on-demand challenge method: the delivery mediums it can be sent on.
 */
class OnDemand(val mediums: DeliveryMediums)
