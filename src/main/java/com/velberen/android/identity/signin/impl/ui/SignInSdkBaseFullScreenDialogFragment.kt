/*
 * Makes a dialog fragment's window fill the screen on each resume, before the superclass resume
 * runs, and exposes the analytics handler taken from the base dialog's analytics component.
 */
package com.velberen.android.identity.signin.impl.ui

import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import com.velberen.android.identity.analytics.internal.IdentityAnalyticsHandler

/**
 * Base class for full screen dialog based Fragments.
 */
abstract class SignInSdkBaseFullScreenDialogFragment : SignInSdkBaseDialogFragment() {

    override fun onResume() {
        // Both the dialog and its window are force-unwrapped, so resuming without a dialog that
        // has a window throws.
        val window: Window = this.dialog!!.window!!
        val attributes: WindowManager.LayoutParams = window.getAttributes()
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Writing the attributes back makes the window apply the new size.
        requireDialog().getWindow()!!.setAttributes(attributes)
        super.onResume()
    }

    companion object {
        @JvmStatic
        fun analyticsHandler(): IdentityAnalyticsHandler {
            return SignInSdkBaseDialogFragment.analyticsComponent().analyticsHandler()
        }
    }
}
