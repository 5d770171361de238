/*
 * Handles an autolinking fix-up by registering the caller's callback in the repository, passing
 * the returned key to the result deliverer and then launching the autolinking screen.
 */
package com.velberen.android.identity.fixup.autolinking

import android.content.Context
import androidx.core.util.Consumer
import com.velberen.android.identity.fixup.autolinking.base.AutolinkingMainActivity
import com.velberen.android.identity.flexiblefixup.AutoFinishingFixUpHandler
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpResult

internal class AutolinkingFixUpHandlerImpl(
    @JvmField public var context: Context,
    private val repository: FixUpCallbackRepository,
    private val resultDeliverer: AutolinkingFixUpResultDeliverer,
) : AutoFinishingFixUpHandler(context) {
    /**
     * Registers the callback, hands its key to the deliverer and opens the autolinking screen.
     */
    override fun handleFixUp(fixUp: FixUp, callback: Consumer<FixUpResult>) {
        val result = repository.register(fixUp, callback)
        resultDeliverer.deliver(result)
        // Launched last, so the deliverer already holds the key before the screen can produce a
        // result.
        AutolinkingMainActivity.launch(context)
    }
}
