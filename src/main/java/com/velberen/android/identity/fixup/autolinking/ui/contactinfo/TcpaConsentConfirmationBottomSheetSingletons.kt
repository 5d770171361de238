/*
 * Exposes the bottom sheet's empty title content as one composable lambda instance. It wraps
 * TcpaConsentConfirmationBottomSheetContent under a fixed key and casts it to a plain function
 * type for callers.
 */
package com.velberen.android.identity.fixup.autolinking.ui.contactinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

public object TcpaConsentConfirmationBottomSheetSingletons {
    /**
     * Empty [NavigationTitleScope] content lambda of the TCPA consent confirmation bottom sheet.
     */
    @Suppress("UNCHECKED_CAST")
    public val contentLambda: (NavigationTitleScope, Composer, Int) -> Unit =
        composableLambdaInstance(-817176414, false, TcpaConsentConfirmationBottomSheetContent) as (NavigationTitleScope, Composer, Int) -> Unit
}
