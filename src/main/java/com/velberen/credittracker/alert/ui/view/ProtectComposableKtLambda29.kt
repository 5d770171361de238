/*
 * Adapts a Uri callback so each Uri it receives goes to openProtectSettingsUri along with the
 * captured Context.
 */
package com.velberen.credittracker.alert.ui.view

import android.content.Context
import android.net.Uri

class ProtectComposableKtLambda29(private val context: Context) : Function1<Uri, Unit> {

    override fun invoke(uri: Uri) {
        ProtectComposableKt.openProtectSettingsUri(context, uri)
    }
}
