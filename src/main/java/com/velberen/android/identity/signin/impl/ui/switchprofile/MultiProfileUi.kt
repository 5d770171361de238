/*
 * Binds one profile row by writing each setter's value straight to its view, so callers can update
 * the title, detail text, avatar, badge and spoken description independently.
 */
package com.velberen.android.identity.signin.impl.ui.switchprofile

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.velberen.android.identity.signin.impl.R
import com.velberen.android.identity.signin.impl.ui.internal.setVisible

/**
 * Each lookup uses requireViewById, which throws if the root lacks that id, so the layout must
 * contain all four views.
 */
internal class MultiProfileUi(private val rootView: View) {
    private val titleView: TextView = rootView.requireViewById(R.id.IMediaSession)
    private val detailView: TextView = rootView.requireViewById(R.id.MediaControllerCompatCallbackStubApi21)
    private val avatarView: ImageView = rootView.requireViewById(R.id.IMediaControllerCallback)
    private val badgeView: ImageView = rootView.requireViewById(R.id.MediaControllerCompat)
    fun setBadgeVisible(badgeVisible: Boolean) {
        badgeView.setVisible(badgeVisible)
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setDetailText(detailText: String?) {
        detailView.text = detailText
    }

    /**
     * A null bitmap falls back to a fixed drawable, so the call always replaces whatever image was
     * shown before.
     */
    fun setAvatar(avatarBitmap: Bitmap?) {
        if (avatarBitmap != null) {
            avatarView.setImageBitmap(avatarBitmap)
        } else {
            avatarView.setImageResource(R.drawable.ArtificialStackFrames)
        }
    }

    fun setContentDescription(
        contentDescription: String,
        encryptedName: String,
    ) {
        // The string resource is filled with contentDescription, then encryptedName. This and the
        // next setter both write the root's description, so the later call wins.
        rootView.contentDescription = String.format(rootView.context.getString(R.string.MediaControllerCompat), contentDescription, encryptedName)
    }

    fun setDetailContentDescription(
        contentDescription: String,
        encryptedName: String,
    ) {
        // Uses a different string resource with the same argument order.
        rootView.contentDescription = String.format(rootView.context.getString(R.string.IMediaSessionStubProxy), contentDescription, encryptedName)
    }

}
