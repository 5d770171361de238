package com.velberen.android.identity.signin.impl.ui.supportcontent

import com.velberen.android.identity.signin.LegacyForgotsClientConfig

/**
 * The UI that presents the "support content" and opens the flows that the
 * [SupportContentViewModel.SideEffect]s ask for.
 */
internal interface SupportContentUi {
    /**
     * Opens the legacy forgots flow.
     */
    fun openForgotsFlow(config: LegacyForgotsClientConfig)

    /**
     * Opens the online access flow.
     */
    fun openOnlineAccessFlow()

    /**
     * Opens the "native" login forgots flow.
     */
    fun openNativeLoginForgotsFlow()
}

/**
 * Handles the side effect that the given [SupportContentViewModel.SideEffect] requires.
 */
internal fun SupportContentUi.handleSideEffect(sideEffect: SupportContentViewModel.SideEffect){
    // Only LaunchForgotsFlow carries data, and its config is passed straight to the UI.
    when(sideEffect){
        is SupportContentViewModel.SideEffect.LaunchForgotsFlow -> openForgotsFlow(sideEffect.config)
        // Online access and native login forgots carry no data, so they are matched as single
        // objects, not by type.
        SupportContentViewModel.SideEffect.LaunchOnlineAccessFlow -> openOnlineAccessFlow()
        SupportContentViewModel.SideEffect.LaunchNativeLoginForgotsFlow -> openNativeLoginForgotsFlow()
    }
}
