package com.velberen.android.identity.fixup.autolinking.ui.contactinfo

import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

internal object TcpaConsentConfirmationBottomSheetContent : Function3<NavigationTitleScope, Composer, Int, Unit> {
    override fun invoke(
        p1: NavigationTitleScope,
        p2: Composer,
        p3: Int,
    ) {
        // The content is empty; the group is only skipped when nothing changed.
        if ((p3 and 0x11) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        }
    }
}
