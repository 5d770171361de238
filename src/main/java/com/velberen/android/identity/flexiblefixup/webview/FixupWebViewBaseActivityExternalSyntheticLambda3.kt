/*
 * Acts as a click listener that ignores the clicked View and passes its stored activity and FixUp
 * to FixupWebViewBaseActivity.buildFixupClickCallback.
 */
package com.velberen.android.identity.flexiblefixup.webview

import android.view.View
import com.velberen.android.identity.flexiblefixup.FixUp

class FixupWebViewBaseActivityExternalSyntheticLambda3(private val activity: FixupWebViewBaseActivity, private val fixUp: FixUp) : View.OnClickListener {
    override fun onClick(view: View) {
        FixupWebViewBaseActivity.buildFixupClickCallback(activity, fixUp)
    }
}
