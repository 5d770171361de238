package com.velberen.android.identity.contactless

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The card-tap session keeps the challenge's settings and hands its result to the challenge once. */
class ContactlessSessionRepoTest {

    @Test
    fun deliversTheResultToTheChallengeThatStartedTheSession() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val repo = ContactlessSessionRepo(scope)
        val results = mutableListOf<ContactlessResult>()
        val card = ContactlessCard("c1", "Card", "1234", ContactlessCardMaterial.PLASTIC, ContactlessCardType.CREDIT, null, null, null, null)

        repo.beginChallenge("title", listOf(card), true, false, false, false, true, false, false, false) { results += it }
        val state = withTimeout(1000) { repo.awaitState() }
        repo.deliver(ContactlessResult.Success)
        repo.deliver(ContactlessResult.Failure.UserCanceled)
        repo.beginChallenge("next", emptyList(), false, false, false, false, false, false, false, false) {}
        withTimeout(1000) { repo.awaitState() }

        assertEquals(listOf(card), state.cards)
        assertTrue(state.verbose)
        assertTrue(state.isVisible)
        assertFalse(state.isLocked)
        assertEquals(listOf<ContactlessResult>(ContactlessResult.Success), results)
        scope.cancel()
    }

    @Test
    fun aScreenAskingBeforeTheChallengeBeginsGetsItsState() = runBlocking {
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val repo = ContactlessSessionRepo(scope)

        val asked = async(start = CoroutineStart.UNDISPATCHED) { repo.awaitState() }
        repo.beginChallenge("title", emptyList(), false, false, false, false, false, false, false, false) {}

        assertEquals("title", withTimeout(1000) { asked.await() }.label)
        scope.cancel()
    }
}
