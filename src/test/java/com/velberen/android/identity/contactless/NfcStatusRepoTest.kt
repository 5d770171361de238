package com.velberen.android.identity.contactless

import android.app.Application
import com.velberen.android.identity.dispatchers.defaultDispatchers
import com.velberen.android.identity.logging.extensions.NoOpIdentityLogger
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The card-tap screens read the NFC reader's state that the repo was last told. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NfcStatusRepoTest {

    @Test
    fun readsTheLastReportedNfcState() = runBlocking {
        val repo = NfcStatusRepoImpl(defaultDispatchers(), NoOpIdentityLogger())

        repo.update(isAvailable = true, isEnabled = false)
        // Runs the work update queued on the main looper, so the flow's first value is the
        // reported state.
        ShadowLooper.idleMainLooper()

        // first() takes the current value; withTimeout fails the test if none is ever set.
        assertEquals(NfcStatusRepo.NfcDeviceState(isAvailable = true, isEnabled = false),
            withTimeout(1000) { repo.readStateFlow().first() })
    }
}
