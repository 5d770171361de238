/*
 * Returns a new GovIdValidateRequestJsonAdapter with no constructor arguments on every invocation;
 * unlike some sibling factories it takes no graph.
 */
package com.velberen.android.identity.govid.core

import com.velberen.android.identity.govid.core.net.ssu.GovIdValidateRequestJsonAdapter

internal class ValidateRequestJsonAdapterFactory : (() -> GovIdValidateRequestJsonAdapter) {
    override fun invoke(): GovIdValidateRequestJsonAdapter {
        return createValidateRequestJsonAdapter()
    }

    private fun createValidateRequestJsonAdapter(): GovIdValidateRequestJsonAdapter {
        return GovIdValidateRequestJsonAdapter()
    }
}
