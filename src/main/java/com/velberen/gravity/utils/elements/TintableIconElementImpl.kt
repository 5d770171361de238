/*
 * Extends the icon element with a tint, which is applied to the ImageView as a single-colour tint
 * list and remembered so that it survives saving and restoring. The saved state adds tintColor to
 * the icon and the description. Both save and restore are final, so subclasses keep this format.
 */
package com.velberen.gravity.utils.elements

import android.content.res.ColorStateList
import android.os.Parcelable
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import kotlinx.parcelize.Parcelize

internal open class TintableIconElementImpl(
    imageView: ImageView,
    iconCallback: ((oldIcon: Int?, newIcon: Int?) -> Unit)? = null,
    contentDescriptionCallback: ((oldContentDescription: CharSequence?,
                                  newContentDescription: CharSequence?) -> Unit)? = null
) : IconElementImpl(imageView, iconCallback, contentDescriptionCallback),
        TintableIconElement {

    /**
     * Null until applyTint is first called, and nothing here sets it back to null.
     */
    @ColorInt
    private var tintColor: Int? = null

    override fun applyTint(@ColorInt color: Int) {
        tintColor = color
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(color))
    }

    final override fun saveState(): Parcelable = StateParcelable(iconResId, contentDescription, tintColor)

    final override fun restoreState(state: Parcelable) = when (state) {
        is StateParcelable -> {
            iconResId = state.iconResId
            contentDescription = state.contentDescription
            // A null saved tint leaves the view's current tint in place rather than clearing it.
            state.tintColor?.let(::applyTint)
            // ?.let yields Unit? here, so this makes the branch Unit, matching the else branch.
            Unit
        }
        else -> Unit
    }

    @Parcelize
    data class StateParcelable(
            @DrawableRes
            val iconResId: Int?,
            val contentDescription: CharSequence?,
            @ColorInt
            val tintColor: Int?
    ) : Parcelable
}
