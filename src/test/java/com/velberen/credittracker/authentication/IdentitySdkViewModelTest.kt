package com.velberen.credittracker.authentication

import android.app.Application
import com.velberen.android.identity.config.IdentitySdkCreditWise
import com.velberen.credittracker.shared.util.event.ChallengeResultEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IdentitySdkViewModelTest {

    /**
     * The login's step-up (status 462): the view model builds the identity SDK through
     * IdentitySdkDelegate's production config, IdentitySdk.creditWise. That config's class
     * initialiser decodes its values from an emptied table, so the run stops there, before any
     * challenge result is posted.
     */
    @Test
    fun stepUpBuildsTheIdentitySdkFromTheCreditWiseConfig() {
        // Clears sticky events other tests may have left, so the null check below reflects this
        // run only.
        EventBus.getDefault().removeAllStickyEvents()
        try {
            IdentitySdkViewModel().startVerification("login")
            fail("the identity config's decode should stop the build")
        } catch (e: ExceptionInInitializerError) {
            // The failure must come from the config class itself, not from elsewhere in the build.
            assertTrue(e.cause!!.stackTrace.any { it.className == IdentitySdkCreditWise::class.java.name })
        }
        assertNull(EventBus.getDefault().getStickyEvent(ChallengeResultEvent::class.java))
    }
}
