package com.velberen.android.identity.flexiblefixup.webview

import com.velberen.android.identity.gravity.GravityThemeRepo

private class OnCreateInnerCoroutine(
        private val activity: FixupWebViewBaseActivity
    ) {

    suspend fun run() {



        // hand the activity to the theme repository and wait for it to finish.

        val themeRepo: GravityThemeRepo? = activity
            .dependencies()
            .gravityThemeRepo()


        themeRepo!!.loadTheme(activity)

    } // end of run()


} // end of OnCreateInnerCoroutine
