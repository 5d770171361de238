/*
 * Function object that returns the name it was built with on every call.
 */
package com.velberen.android.identity.client.headers

internal class ClientNameProviderImpl(
    private val name: String
) : () -> String {

    override fun invoke() = name
}
