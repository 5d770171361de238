package com.velberen.android.identity.challenge.internal.obfuscate.util

import android.view.View

object ViewVisibilityChecker {
    // True when every view is VISIBLE; an empty list also yields true.
    private fun List<View>.allVisible(): Boolean {
        return all { it.visibility == View.VISIBLE }
    }

    /**
     * JvmStatic lets Java callers invoke this directly on the class, without going through
     * INSTANCE.
     */
    @JvmStatic
    fun isAllVisible(containers: List<View>): Boolean {
        return containers.allVisible()
    }
}
