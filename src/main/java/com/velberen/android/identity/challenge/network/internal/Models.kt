package com.velberen.android.identity.challenge.network.internal

/**
 * The lookup goes through the key string, so both types must use matching keys.
 */
internal fun ContactEntry.Type.toContactPointType() = ContactPointType.fromKey(key)

/**
 * When the code is sent because the user asked for it by SMS, the request goes out as a phone-number
 * verification with a one-time SMS opt-in to the same contact point; otherwise only the contact
 * point, the reference and the session's tokens are sent.
 */
internal fun SendPinOtpSmsRequest.toVerificationRequest(
	userId: String,
	reservationId: String,
	reference: String,
	retryToken: String?,
	token: String?,
	isUserOtpSmsOnDemand: Boolean
) = VerificationRequest(
	referenceId = reference,
	challengeId = reservationId,
	contactPointType = contactPointType,
	contactPointId = contactPointId,
	code = token,
	sessionId = retryToken,
	deviceId = userId,
	verificationMethod = if (isUserOtpSmsOnDemand) VerificationMethod.PHONE_NUMBER else null,
	verificationDetail = null,
	optInMethod = if (isUserOtpSmsOnDemand) OptInMethod.SMS else null,
	optInContactPoint = if (isUserOtpSmsOnDemand) contactPointId else null,
	optInConsent = null,
	optInDuration = if (isUserOtpSmsOnDemand) OptInDuration.ONCE else null
)

/**
 * The contact point type is always SMS with a one-time mobile-app opt-in to the number the request
 * names.
 */
internal fun SendPinOnDemandSmsRequest.toVerificationRequest(
	reference: String,
	retryToken: String?,
	token: String?
) = VerificationRequest(
	referenceId = reference,
	challengeId = getFirst(),
	contactPointType = ContactPointType.SMS,
	contactPointId = getThird(),
	code = token,
	sessionId = retryToken,
	deviceId = null,
	verificationMethod = VerificationMethod.PHONE_NUMBER,
	verificationDetail = getSecond(),
	optInMethod = OptInMethod.MOBILE_APP,
	optInContactPoint = getThird(),
	optInConsent = null,
	optInDuration = OptInDuration.ONCE
)
