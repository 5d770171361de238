/*
 * Picks whose ViewModel store is used: an activity, a fragment, or an activity returned later.
 */
package com.velberen.android.identity.mvi.android

import androidx.fragment.app.FragmentActivity

sealed class UiScoping {
    class Activity(val activity: FragmentActivity) : UiScoping()
    class Fragment(val fragment: androidx.fragment.app.Fragment) : UiScoping()
    class ActivityScopedFragment protected constructor() : UiScoping() {
        /**
         * Must be assigned before use.
         */
        lateinit var provider: () -> FragmentActivity
            protected set
    }
}
