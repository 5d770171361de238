package com.velberen.android.identity.challenge.network.internal

/**
 * A request to send a one-time code to one of the user's contact points: the kind of contact point
 * (email, mobile, home or work phone) and its id, which the verification call names.
 */
class SendPinOtpSmsRequest(val contactPointType: ContactPointType, val contactPointId: String)
