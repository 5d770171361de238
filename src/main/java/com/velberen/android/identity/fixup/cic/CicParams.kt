package com.velberen.android.identity.fixup.cic

import android.content.Context
import com.velberen.android.identity.flexiblefixup.webview.FixupWebViewBaseGraph
import com.velberen.android.identity.persistedprofile.DeleteProfileUseCase

/**
 * What [CicFixUpHandlerBuilder] hands to [CicGraphImpl] (written from those two): the context the
 * web view is started from, the shared web-view graph and the profile deletion the CIC result may
 * ask for.
 */
internal class CicParams(
    val context: Context,
    val graph: FixupWebViewBaseGraph,
    val profileUseCase: DeleteProfileUseCase,
)
