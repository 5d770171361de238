/*
 * Wraps an IdentityClient as a nullable-String function; every call reaches
 * IdentitySdkBuilder.readClientValue.
 */
package com.velberen.android.identity

import com.velberen.android.identity.client.IdentityClient

class ReadClientValueLambda(private val client: IdentityClient) : () -> String? {
    override fun invoke(): String? = IdentitySdkBuilder.readClientValue(client)
}
