package com.velberen.android.identity.credentialcapture.internal

import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import kotlinx.coroutines.CoroutineScope

class CredentialCaptureImplExternalSyntheticLambda0(
    @JvmField val scope: CoroutineScope,
    @JvmField val dispatchers: IdentityDispatchers
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val i = 2 % 2
        val i2 = ((counterB xor 113) + ((counterB and 113) shl 1)) % 128
        counterA = i2
        val unit = CredentialCaptureImpl.onFragmentManager(scope, dispatchers, obj as FragmentManager)
        val i3 = (i2 and 117) + (i2 or 117)
        counterB = i3 % 128
        if (i3 % 2 == 0) {
            val i4 = 67 / 0
        }
        return unit
    }

    companion object {
        // Call counters; with these start values the parity check in invoke never divides by zero.
        private var counterA = 0
        private var counterB = 1
    }
}
