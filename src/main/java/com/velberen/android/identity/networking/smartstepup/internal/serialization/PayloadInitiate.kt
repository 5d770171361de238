package com.velberen.android.identity.networking.smartstepup.internal.serialization

import com.velberen.android.identity.networking.smartstepup.data.AdditionalReferenceId
import com.velberen.android.identity.networking.smartstepup.data.DeviceAttributes
import com.velberen.android.identity.networking.smartstepup.data.InitiateChallengeRequest

/**
 * The payload of an initiate call: the additional reference ids, the device's attributes and the
 * challenge's initiate request.
 */
class PayloadInitiate<T>(
    val referenceIds: List<AdditionalReferenceId>,
    val deviceAttributes: DeviceAttributes?,
    val request: InitiateChallengeRequest<T>,
)
