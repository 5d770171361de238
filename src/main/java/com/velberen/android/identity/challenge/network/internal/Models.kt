package com.velberen.android.identity.challenge.network.internal

/**
 * The lookup goes through the key string, so both types must use matching keys.
 */
internal fun ContactEntry.Type.toContactPointType() = ContactPointType.fromKey(key)

/**
 * When usePhone is false, the verification method, all three opt-in fields and deviceName are null
 * together, so only the contact and PIN fields are sent. referenceId is always null on this path.
 */
internal fun SendPinOtpSmsRequest.toVerificationRequest(
	tag: String,
	challengeId: String,
	optInValue: String,
	usePhone: Boolean,
	contactId: String?,
	pinCode: String?
) = VerificationRequest(
	tag = tag,
	servicePrincipal = challengeId,
	contactPointType = toContactPointTypeOrNull(),
	contactPoint = contactValue,
	userName = userId,
	contactId = contactId,
	challengePin = pinCode,
	verificationMethod = if (usePhone) VerificationMethod.PHONE_NUMBER else null,
	referenceId = null,
	optInMethod = if (usePhone) OptInMethod.SMS else null,
	optInValue = if (usePhone) optInValue else null,
	deviceName = if (usePhone) pinValue else null,
	optInDuration = if (usePhone) OptInDuration.ONCE else null
)

/**
 * The contact point type is always SMS with a one-time mobile-app opt-in, and contactPoint and
 * userName are always null.
 */
internal fun SendPinOnDemandSmsRequest.toVerificationRequest(
	tag: String,
	challengeId: String?,
	optInValue: String?
) = VerificationRequest(
	tag = contactValue,
	servicePrincipal = servicePrincipal,
	contactPointType = ContactPointType.SMS,
	contactPoint = null,
	userName = null,
	contactId = challengeId,
	challengePin = optInValue,
	verificationMethod = VerificationMethod.PHONE_NUMBER,
	referenceId = referenceId,
	optInMethod = OptInMethod.MOBILE_APP,
	optInValue = tag,
	deviceName = deviceId,
	optInDuration = OptInDuration.ONCE
)
