/*
 * Wraps fetchKeyResult as a (String) -> Result<PrivateKey> function object that retrieveAndEncode
 * passes as its key lookup.
 */
package com.velberen.android.identity.dpop.implementation.internal.sign

import java.security.PrivateKey

class RetrievePrivateKeyAndEncodeLambda : (String) -> Result<PrivateKey> {

    override fun invoke(p1: String): Result<PrivateKey> {
        return fetchKeyResult(p1)
    }
}
