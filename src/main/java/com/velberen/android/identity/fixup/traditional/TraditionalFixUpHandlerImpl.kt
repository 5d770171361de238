package com.velberen.android.identity.fixup.traditional

import android.content.Context
import androidx.core.util.Consumer
import com.velberen.android.identity.flexiblefixup.AutoFinishingFixUpHandler
import com.velberen.android.identity.flexiblefixup.FixUp
import com.velberen.android.identity.flexiblefixup.FixUpCallbackRepository
import com.velberen.android.identity.flexiblefixup.FixUpResult
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseActivity

/**
 * Runs a web-view fix-up in [TraditionalFixUpWebViewActivity] (written from its graph's use, as
 * the CIC handler runs its own): the callback is kept under an id that the screen is started with.
 */
internal class TraditionalFixUpHandlerImpl(
    private val context: Context,
    private val repository: FixUpCallbackRepository,
) : AutoFinishingFixUpHandler(context) {

    override fun handleFixUp(fixUp: FixUp, callback: Consumer<FixUpResult>) {
        // The id is the only link between the screen and this callback. The screen hands its
        // result back through the repository under it.
        val id = repository.register(fixUp, callback)
        val args = TraditionalFixUpWebViewActivity.Args(
            FixupWebViewBaseActivity.Args(id, TraditionalFixUpWebViewActivity::class.java)
        )
        // Returns once the screen is started. The result arrives later through the callback.
        context.startActivity(args.createIntent(context))
    }
}
