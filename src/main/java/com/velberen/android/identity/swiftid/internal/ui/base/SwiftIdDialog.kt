package com.velberen.android.identity.swiftid.internal.ui.base

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.velberen.android.identity.analytics.internal.IdentityAnalytic
import com.velberen.android.identity.swiftid.internal.analytics.SwiftIdAnalyticsHandler
import com.velberen.android.identity.swiftid.internal.ui.SwiftIdActivity

/**
 * Base of the Swift ID dialogs (written from its subclasses): each names the analytics page and
 * action it reports when shown, tracks taps through [analytics], and hears a cancel (back press,
 * outside tap) through [onDialogCancelled]; [close] dismisses it.
 */
internal abstract class SwiftIdDialog : DialogFragment() {

    abstract val page: IdentityAnalytic.Page?
    abstract val action: IdentityAnalytic.Action?

    val analytics: SwiftIdAnalyticsHandler by lazy { SwiftIdActivity.component().analyticsHandler() }

    /**
     * onStart runs each time the dialog becomes visible again, so page and action are tracked
     * again each time, the page first.
     */
    override fun onStart() {
        super.onStart()
        page?.let { analytics.track(it) }
        action?.let { analytics.track(it) }
    }

    /**
     * Only a cancel calls this; close() dismisses, and dismissing does not call onDialogCancelled.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onDialogCancelled()
    }

    open fun onDialogCancelled() = Unit

    open fun close() = dismiss()
}
