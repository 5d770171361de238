package com.velberen.android.identity.flexiblefixup.webview

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class OnCreateCoroutine(
    private val activity: FixupWebViewBaseActivity
) {

    suspend fun run(scope: CoroutineScope) {

        scope.launch {

            val onCreateInnerCoroutine = OnCreateInnerCoroutine(activity)
            onCreateInnerCoroutine.run()

        } // end of scope


    } // end of run()


} // end of OnCreateCoroutine
