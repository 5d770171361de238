package com.velberen.android.identity.swiftid.internal.ui.base

import androidx.fragment.app.Fragment

/**
 * A base Fragment class for Internal SDK screens
 *
 */
internal abstract class SwiftIdSdkFragment : Fragment() {

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }
}
