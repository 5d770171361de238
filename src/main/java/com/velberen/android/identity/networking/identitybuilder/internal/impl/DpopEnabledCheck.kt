/*
 * Wraps a fixed flag as a no-argument function; each invoke passes it to
 * IdentityBuilderApiImpl.isDpopEnabled and returns that result.
 */
package com.velberen.android.identity.networking.identitybuilder.internal.impl

class DpopEnabledCheck(
    private val enabled: Boolean
) : () -> Boolean {

    override operator fun invoke() = checkDpop(this)

    companion object {
        private fun checkDpop(lambda: DpopEnabledCheck) = IdentityBuilderApiImpl.isDpopEnabled(lambda.enabled)
    }

}
