package com.velberen.android.identity.challenge.internal.logic

import com.velberen.android.identity.challenge.ChallengeResult
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertSame
import org.junit.Test

/** A challenge's scope waits for that challenge's own result among the completed ones. */
class AwaitChallengeCompletionFlowTest {

    @Test
    fun waitsPastOtherChallengesForItsOwnResult() = runBlocking {
        val other = ChallengeResultWithId("other", ChallengeResult.Failure.UserCanceled)
        val mine = ChallengeResultWithId("mine", ChallengeResult.Success)
        // The first two emissions lack "mine", so they must give no result (or null). Only the
        // third, which holds both results, may end the wait.
        val completed = flowOf(emptyList(), listOf(other), listOf(other, mine))

        val result = AwaitChallengeCompletionFlow(completed, "mine").filterNotNull().first()

        // The very same result object is expected, not an equal copy.
        assertSame(mine, result)
    }
}
