/*
 * Wraps an IdentityClient as a nullable-String function that calls IdentitySdkBuilder.clientName.
 */
package com.velberen.android.identity

import com.velberen.android.identity.client.IdentityClient

class ClientValueLambda(private val client: IdentityClient) : () -> String? {
    override fun invoke(): String? = IdentitySdkBuilder.clientName(client)
}
