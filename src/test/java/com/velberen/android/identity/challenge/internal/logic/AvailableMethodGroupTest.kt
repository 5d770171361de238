package com.velberen.android.identity.challenge.internal.logic

import android.app.Application
import com.velberen.android.identity.challenge.ChallengeMethod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The method groups the selection screen offers. The OTP methods take their names from emptied
 * string tables, so listing the groups stops where the first of them is built.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AvailableMethodGroupTest {

    @Test
    fun listingTheGroupsStopsAtTheHiddenNameOfTheFirstOtpMethod() {
        // The first access fails in the OTP method's initializer; a later one in the same sandbox
        // reports the class as uninitialisable, naming the original failure.
        val error = assertThrows(LinkageError::class.java) { AvailableMethodGroup.groups }
        val causes = generateSequence<Throwable>(error) { it.cause }.toList()
        // A later access only names the first failure in its message, not as its cause, so both
        // the type and the message text are checked along the chain.
        assertTrue(causes.any {
            it is StringIndexOutOfBoundsException ||
                it.message.orEmpty().contains(StringIndexOutOfBoundsException::class.java.name)
        })
    }

    @Test
    fun virtualGroupsAreEqualByTheirText() {
        // Two groups with the same text compare equal, and such a group offers no methods.
        assertEquals(
            AvailableMethodGroup.VirtualAvailableMethodGroup("vc"),
            AvailableMethodGroup.VirtualAvailableMethodGroup("vc")
        )
        assertEquals(listOf<ChallengeMethod>(), AvailableMethodGroup.VirtualAvailableMethodGroup("vc").methods)
    }
}
