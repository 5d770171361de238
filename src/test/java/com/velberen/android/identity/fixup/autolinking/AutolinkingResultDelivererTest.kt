package com.velberen.android.identity.fixup.autolinking

import android.app.Application
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepositoryImpl
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.FixUpType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The auto-linking flow hands its result back to the fix-up's caller through the deliverer, under
 * the key the callback was registered with; the key is used once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AutolinkingResultDelivererTest {

    /**
     * The key comes from registering the fix-up's callback, and every result the deliverer shows
     * goes to that callback.
     */
    @Test
    fun theFlowsResultReachesTheFixUpsCallerOnce() {
        val repository = FixUpCallbackRepositoryImpl()
        val received = mutableListOf<FixUpResult>()
        val key = repository.register(FixUp(FixUpType.AUTOLINK, "https://127.0.0.1/fixup", false)) { received += it }
        val deliverer = AutolinkingFixUpResultDelivererImpl(repository)

        // The deliverer must be bound to the key before show(); the results below are passed under
        // it.
        deliverer.deliver(key)
        deliverer.show(FixUpResult.AttemptSkip("later"))
        // A second result after the first does not reach the caller, because the key was already
        // used.
        deliverer.show(FixUpResult.Success())

        assertEquals(listOf<FixUpResult>(FixUpResult.AttemptSkip("later")), received)
        // The repository drops the fix-up once its result has been delivered.
        assertNull(repository.getFixUp(key))
    }
}
