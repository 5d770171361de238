package com.velberen.android.identity.contactless

import kotlinx.coroutines.CompletableDeferred

/**
 * Messages handled by the contactless session.
 */
internal sealed class Intention {
	internal data class NewChallenge(
		val title: String,
		val cards: List<ContactlessCard>,
		val isVerbose: Boolean,
		val flagC: Boolean,
		val flagD: Boolean,
		val flagE: Boolean,
		val timeoutEnabled: Boolean,
		val timeoutManagedByClient: Boolean,
		val flagG: Boolean,
		val flagH: Boolean,
		val callback: (ContactlessResult) -> Unit,
	): Intention()

	/**
	 * Carries a finished [ContactlessResult].
	 */
	internal data class DeliverResult(
		val result: ContactlessResult,
	): Intention()

	/**
	 * Asks for the current [SessionState], completed through [counter].
	 */
	internal class Get: Intention() {
		val counter = CompletableDeferred<SessionState>()
	}

	internal object Reset: Intention()

	override fun toString(): String {
		val name = javaClass.simpleName
		return name
	}
}
