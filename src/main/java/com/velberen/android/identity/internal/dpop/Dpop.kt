package com.velberen.android.identity.internal.dpop

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler
import com.velberen.android.identity.client.IdentityClient
import com.velberen.android.identity.dpop.implementation.DpopSdkBuilderImpl
import com.velberen.android.identity.dpop.sdk.AdditionalClaims
import com.velberen.android.identity.dpop.sdk.DpopSdk
import com.velberen.android.identity.dpop.sdk.MessageIntegrityField
import com.velberen.android.identity.events.KeyPairTimedEventHandling
import java.security.Security

/**
 * The SDK's proof-of-possession (DPoP) part: the [sdk] that signs request proofs with a key held in
 * the Android key store under the client's name, whether DPoP can be used on this device, and
 * whether a proof has been bound to the session yet.
 */
internal class Dpop(
    analyticsHandler: IdentityAnalyticsHandler,
    client: IdentityClient,
    eventHandling: KeyPairTimedEventHandling
) : IdentitySdk.Dpop {

    /**
     * Volatile so a proof made on one thread is seen by isDpopBound on another. It only goes from
     * false to true and is never reset.
     */
    @Volatile
    private var bound = false

    /**
     * The key is stored under the client's name, so each client app keeps its own key.
     */
    private val proofs: DpopSdk = DpopSdkBuilderImpl()
        .withAnalyticsHandler(analyticsHandler)
        .withApplicationKey(client.getName())
        .withEventHandling(eventHandling)
        .build()

    /**
     * Every proof made through sdk marks the session bound. A null proof leaves bound unchanged.
     */
    val sdk: DpopSdk = object : DpopSdk {
        override fun generateProof(
            method: String,
            url: String,
            accessToken: String,
            messageIntegrityFields: Map<MessageIntegrityField, String>,
            additionalClaims: Map<AdditionalClaims, Any>
        ): Pair<String, String>? =
            proofs.generateProof(method, url, accessToken, messageIntegrityFields, additionalClaims)
                ?.also { bound = true }
    }

    /** DPoP needs the Android key store to hold its key. */
    fun isDpopEnabled(): Boolean = Security.getProvider(ANDROID_KEY_STORE) != null

    /** Whether a proof has been made, binding the session's tokens to the key. */
    fun isDpopBound(): Boolean = bound

    private companion object {
        /**
         * The name Android registers its key store provider under; a device without it reports
         * DPoP as off.
         */
        const val ANDROID_KEY_STORE = "AndroidKeyStore"
    }
}
