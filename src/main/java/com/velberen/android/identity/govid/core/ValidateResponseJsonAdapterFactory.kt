/*
 * Creates a fresh GovIdValidateResponseJsonAdapter per invocation with no dependencies, so each
 * caller of the function gets its own separate adapter instance.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.ssu.GovIdValidateResponseJsonAdapter

internal class ValidateResponseJsonAdapterFactory : (() -> GovIdValidateResponseJsonAdapter) {
    override fun invoke(): GovIdValidateResponseJsonAdapter {
        return createValidateResponseJsonAdapter()
    }

    private fun createValidateResponseJsonAdapter(): GovIdValidateResponseJsonAdapter {
        return GovIdValidateResponseJsonAdapter()
    }
}
