package com.velberen.android.identity.credentialcapture.internal

import androidx.fragment.app.FragmentManager
import com.velberen.android.identity.dispatchers.IdentityDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

// Block that switches to the main dispatcher before working with the fragment manager.
internal fun captureCredentials(identityDispatchers: IdentityDispatchers,
                                fragmentManager: FragmentManager): suspend CoroutineScope.() -> Unit = {
    withContext(identityDispatchers.main) {
        launchPasswordDialog(fragmentManager)
    }
}
