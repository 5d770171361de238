package com.velberen.android.identity.swiftid.internal.data

import com.velberen.android.identity.swiftid.api.AuthenticationMethod.BIOMETRIC
import com.velberen.android.identity.swiftid.api.AuthenticationMethod.PASSWORD
import org.junit.Assert.assertEquals
import org.junit.Test

/** A Swift ID task is approved the preferred way only when the task allows it, else by password. */
class SwiftIdTaskTest {

    @Test
    fun preferredMethodOnlyWhenTheTaskAllowsIt() {
        assertEquals(BIOMETRIC, SwiftIdTask(listOf(PASSWORD, BIOMETRIC)).resolveMethod(BIOMETRIC))
        // The task allows only PASSWORD, so the preferred BIOMETRIC is refused and PASSWORD comes
        // back.
        assertEquals(PASSWORD, SwiftIdTask(listOf(PASSWORD)).resolveMethod(BIOMETRIC))
    }
}
