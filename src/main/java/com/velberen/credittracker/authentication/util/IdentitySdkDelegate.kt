/*
 * Lazily creates one IdentitySdkBuilder per delegate from the creditWise configuration switched to
 * prod; the first getBuilder call builds it, and every later call on the same delegate returns
 * that same builder.
 */
package com.velberen.credittracker.authentication.util

import com.velberen.android.identity.IdentitySdk
import com.velberen.android.identity.IdentitySdkBuilder
import com.velberen.android.identity.config.creditWise
import com.velberen.android.identity.config.toProd

class IdentitySdkDelegate {

    /**
     * The default lazy mode is synchronized, so concurrent first calls still run getDefaultBuilder
     * only once.
     */
    private val identitySdkBuilder: IdentitySdkBuilder by lazy {
        getDefaultBuilder()
    }

    fun getBuilder(): IdentitySdkBuilder {
        return identitySdkBuilder
    }

    companion object {
        private fun getDefaultBuilder(): IdentitySdkBuilder {
            return IdentitySdk.creditWise.toProd().prod()
        }
    }
}
