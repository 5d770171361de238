/*
 * Wraps an ImageView so that an icon resource and a content description can be set, observed and
 * saved. Setting iconResId updates the view's image and visibility and reports real changes to
 * iconCallback. contentDescription is delegated to the view through bindContentDescription, which
 * is handed invokeContentDescriptionListener. saveState packs both values into StateParcelable,
 * and restoreState writes them back through the same setters, so a restore can also fire the
 * callbacks.
 */
package com.velberen.gravity.utils.elements

import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.velberen.gravity.utils.extensions.bindContentDescription
import kotlinx.parcelize.Parcelize

internal open class IconElementImpl(
    val imageView: ImageView,
    private val iconCallback: ((oldIcon: Int?, newIcon: Int?) -> Unit)? = null,
    private val contentDescriptionCallback: ((oldContentDescription: CharSequence?,
                                              newContentDescription: CharSequence?) -> Unit)? = null
) : ParcelableElement, IconElement {

    @DrawableRes
    override var iconResId: Int? = null
        set(value) {
            val old = field
            field = value
            // Null and 0 both mean no icon, so the image is cleared and the view becomes GONE, but
            // 0 is still stored as the value.
            if (value != null && value != 0) {
                imageView.setImageResource(value)
                imageView.visibility = View.VISIBLE
            } else {
                imageView.setImageDrawable(null)
                imageView.visibility = View.GONE
            }
            // Compares stored values rather than visibility, so setting 0 after null still calls
            // iconCallback(null, 0).
            if (old != value) iconCallback?.invoke(old, value)
        }

    override var contentDescription by imageView.bindContentDescription(this::invokeContentDescriptionListener)

    override fun setDescription(description: CharSequence) {
        contentDescription = description
    }

    private fun invokeContentDescriptionListener(oldContentDescription: CharSequence?,
                                                 newContentDescription: CharSequence?) {
        contentDescriptionCallback?.invoke(oldContentDescription, newContentDescription)
    }

    override fun saveState(): Parcelable = StateParcelable(iconResId, contentDescription)

    /**
     * Any state that is not this class's StateParcelable is ignored.
     */
    override fun restoreState(state: Parcelable) = when (state) {
        is StateParcelable -> {
            iconResId = state.iconResId
            contentDescription = state.contentDescription
        }
        else -> Unit
    }

    @Parcelize
    data class StateParcelable(
            @DrawableRes val iconResId: Int?,
            val contentDescription: CharSequence?
    ) : Parcelable
}
