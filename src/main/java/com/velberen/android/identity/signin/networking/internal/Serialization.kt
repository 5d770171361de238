/*
 * Builds every JSON adapter, mapper, request serializer and response deserializer used by sign-in
 * networking, once per instance, and hands them out through getters. Property initializers run top
 * to bottom, so each adapter or mapper is created before the serializer or deserializer that takes
 * it. The login path chains the network response deserializer to a partial-success mapper, then a
 * challenge mapper, then a fix-up mapper that the success mapper also uses. Each getter returns
 * the instance built here, so every caller of one getter shares the same object. Reassigning a
 * public adapter or mapper field after construction leaves the already-built serializers and
 * deserializers holding the earlier instance.
 */
package com.velberen.android.identity.signin.networking.internal

/**
 * The three constructor parameters are not stored as properties and are read only by the
 * initializers below. The logger goes to the logout, user profile, profile picture, reset pattern,
 * preferences and preferences-update deserializers. The error handler goes to the login body and
 * landing URL adapters and to the login, enrollment and revoke deserializers. The flag goes only
 * to the login success mapper and the challenge response mapper.
 */
internal class Serialization(
    logger: com.velberen.android.identity.logging.IdentityLogger,
    errorHandler: com.velberen.android.identity.errorhandler.ErrorHandler,
    flagEnabled: Boolean
) {
    private val enrollmentSuccessAdapter = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentSuccessResponseJsonAdapter()
    private val enrollmentRequestAdapter = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentRequestJsonAdapter()
    private val revokeRequestAdapter = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeRequestJsonAdapter()

     /**
      * The serializer below receives this instance at construction, so assigning a new adapter to
      * this field later does not change what getLoginRequestSerializer encodes with.
      */
     var loginRequestBodyAdapter = com.velberen.android.identity.signin.networking.internal.login.LoginNetworkRequestBodyJsonAdapter(errorHandler)
    private val loginRequestSerializer: com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.internal.login.LoginNetworkRequestPayload> = com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer(
        loginRequestBodyAdapter,
    )

     /**
      * The declared type is the JsonAdapter interface, but the next line casts the value back to
      * LandingUrlResponseJsonAdapter. That cast holds only while this initializer creates that
      * concrete class; initializing the field with any other JsonAdapter would throw
      * ClassCastException when the enclosing class is constructed.
      */
     var landingUrlAdapter: com.velberen.android.identity.networking.internal.JsonAdapter<com.velberen.android.identity.signin.networking.internal.login.LandingUrlEntries> = com.velberen.android.identity.signin.networking.internal.login.LandingUrlResponseJsonAdapter(errorHandler)
     var loginSuccessAdapter = com.velberen.android.identity.signin.networking.internal.login.LoginSuccessResponseJsonAdapter(landingUrlAdapter as com.velberen.android.identity.signin.networking.internal.login.LandingUrlResponseJsonAdapter)

     /**
      * One fix-up mapper instance is shared by both the success mapper and the challenge mapper
      * below, so both apply the same fix-up object.
      */
     var loginFixUpMapper =
        com.velberen.android.identity.signin.networking.internal.login.LoginFixUpResponseMapper()

     var loginSuccessMapper =
        com.velberen.android.identity.signin.networking.internal.login.LoginSuccessResponseMapper(
            flagEnabled,
            loginFixUpMapper
        )

     /**
      * The challenge mapper is reached only through loginPartialSuccessMapper, which wraps it.
      */
     var challengeResponseMapper =
        com.velberen.android.identity.signin.networking.internal.login.ChallengeResponseMapper(
            flagEnabled,
            loginFixUpMapper
        )

     var loginPartialSuccessMapper =
        com.velberen.android.identity.signin.networking.internal.login.LoginPartialSuccessResponseMapper(
            challengeResponseMapper
        )
    /**
     * Arguments are passed by position, so their order must match the deserializer's constructor:
     * success adapter, error handler, partial-success mapper, then success mapper.
     */
    private val loginNetworkResponseDeserializer = com.velberen.android.identity.signin.networking.internal.login.LoginNetworkResponseDeserializer(
        loginSuccessAdapter,
        errorHandler,
        loginPartialSuccessMapper,
        loginSuccessMapper,
    )

    private val logoutResponseDeserializer = com.velberen.android.identity.signin.networking.internal.logout.LogoutResponseDeserializer(
        logger,
    )

     /**
      * The user profile deserializer below takes this adapter at construction; reassigning the
      * field later does not affect it.
      */
     var userProfileSuccessAdapter = com.velberen.android.identity.signin.networking.internal.accounts.UserProfileSuccessResponseJsonAdapter()
    private val userProfileResponseDeserializer = com.velberen.android.identity.signin.networking.internal.accounts.UserProfileResponseDeserializer(
        logger,
        userProfileSuccessAdapter,
    )

    private val profilePictureResponseDeserializer = com.velberen.android.identity.signin.networking.internal.accounts.ProfilePictureResponseDeserializer(
        logger,
    )

    private val enrollmentRequestSerializer: com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentRequestPayload> = com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentRequestPayload>(
        enrollmentRequestAdapter,
    )

    /**
     * Generic type arguments are erased at runtime, so this cast checks only that the adapter is a
     * JsonAdapter and not which payload type it encodes.
     */
    private val revokeRequestSerializer: com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeRequestPayload> = com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeRequestPayload>(
        revokeRequestAdapter as com.velberen.android.identity.networking.internal.JsonAdapter<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeRequestPayload>,
    )

    private val enrollmentResponseDeserializer = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthEnrollmentResponseDeserializer(
        enrollmentSuccessAdapter,
        errorHandler,
    )

    private val revokeResponseDeserializer = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeResponseDeserializer(
        errorHandler,
    )

    private val resetPatternResponseDeserializer = com.velberen.android.identity.signin.networking.internal.altauth.ResetPatternResponseDeserializer(
        logger
    )


    /**
     * The preferences deserializer below takes this adapter at construction; reassigning the field
     * later does not affect it.
     */
    var preferencesSuccessAdapter = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesSuccessResponseJsonAdapter()
    private val preferencesResponseDeserializer = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesResponseDeserializer(
        logger,
        preferencesSuccessAdapter
    )

    /**
     * The serializer below takes this adapter through a cast to JsonAdapter of
     * AltAuthPreferenceRequestPayload; as with the revoke adapter, erasure means only the raw
     * JsonAdapter type is checked at runtime.
     */
    var preferencesUpdateRequestAdapter = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesUpdateRequestJsonAdapter()
    private val preferenceRequestSerializer: com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferenceRequestPayload> = com.velberen.android.identity.signin.networking.internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferenceRequestPayload>(
        preferencesUpdateRequestAdapter as com.velberen.android.identity.networking.internal.JsonAdapter<com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferenceRequestPayload>
    )
    private val preferencesUpdateResponseDeserializer = com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesUpdateResponseDeserializer(logger)


    /**
     * Like every getter below, this returns the instance built during construction instead of
     * creating a new one, so repeated calls give the same object.
     */
    fun getUserProfileResponseDeserializer():
            com.velberen.android.identity.signin.networking.internal.accounts.UserProfileResponseDeserializer {
        return userProfileResponseDeserializer
    }

    fun getResetPatternResponseDeserializer():
            com.velberen.android.identity.signin.networking.internal.altauth.ResetPatternResponseDeserializer {
        return resetPatternResponseDeserializer
    }

    fun getProfilePictureResponseDeserializer():
            com.velberen.android.identity.signin.networking.internal.accounts.ProfilePictureResponseDeserializer {
        return profilePictureResponseDeserializer
    }

    fun getLogoutResponseDeserializer():
            com.velberen.android.identity.signin.networking.internal.logout.LogoutResponseDeserializer {
        return logoutResponseDeserializer
    }

    /**
     * Returns the entry point of the login response chain, which holds the success adapter, the
     * error handler and both login mappers.
     */
    fun getLoginNetworkResponseDeserializer():
            com.velberen.android.identity.signin.networking.internal.login.LoginNetworkResponseDeserializer {
        return loginNetworkResponseDeserializer
    }

    /**
     * The returned serializer encodes login payloads with the adapter that loginRequestBodyAdapter
     * held when this class was constructed.
     */
    fun getLoginRequestSerializer():
            com.velberen.android.identity.signin.networking.
            internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.
            internal.login.LoginNetworkRequestPayload> {
        return loginRequestSerializer
    }

    fun getRevokeResponseDeserializer():
            com.velberen.android.identity.signin.networking.internal.altauth.AltAuthRevokeResponseDeserializer {
        return revokeResponseDeserializer
    }

    /**
     * The returned serializer wraps the revoke adapter through the unchecked cast made at its
     * initializer.
     */
    fun getRevokeRequestSerializer():
            com.velberen.android.identity.signin.networking.
            internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.
            internal.altauth.AltAuthRevokeRequestPayload> {
        return revokeRequestSerializer
    }

    fun getPreferencesUpdateResponseDeserializer():
            com.velberen.android.identity.signin.networking.internal.altauth.AltAuthPreferencesUpdateResponseDeserializer {
        return preferencesUpdateResponseDeserializer
    }

    fun getPreferencesResponseDeserializer():
            com.velberen.android.identity.signin.networking.
            internal.altauth.AltAuthPreferencesResponseDeserializer {
        return preferencesResponseDeserializer
    }

    /**
     * The returned serializer encodes preference update payloads with the adapter that
     * preferencesUpdateRequestAdapter held at construction.
     */
    fun getPreferenceRequestSerializer():
            com.velberen.android.identity.signin.networking.
            internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.
            internal.altauth.AltAuthPreferenceRequestPayload> {
        return preferenceRequestSerializer
    }

    fun getEnrollmentResponseDeserializer():
            com.velberen.android.identity.signin.networking.
            internal.altauth.AltAuthEnrollmentResponseDeserializer {
        return enrollmentResponseDeserializer
    }

    /**
     * The returned serializer wraps the private enrollment request adapter, which no public field
     * can replace.
     */
    fun getEnrollmentRequestSerializer():
            com.velberen.android.identity.signin.networking.
            internal.serialization.JsonBodySerializer<com.velberen.android.identity.signin.networking.
            internal.altauth.AltAuthEnrollmentRequestPayload> {
        return enrollmentRequestSerializer
    }
}
