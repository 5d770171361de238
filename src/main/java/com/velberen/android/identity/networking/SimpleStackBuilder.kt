/*
 * Chainable setters for the base URL and NetworkStack, then build() produces a SimpleStack.
 */
package com.velberen.android.identity.networking

import com.velberen.nucleus.net.NetworkStack

interface SimpleStackBuilder {

	fun baseUrl(url: String): SimpleStackBuilder
	fun networkStack(stack: NetworkStack): SimpleStackBuilder
	fun build(): SimpleStack
}
