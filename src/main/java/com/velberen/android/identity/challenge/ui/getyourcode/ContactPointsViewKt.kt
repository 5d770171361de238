/*
 * Maps each PhoneOrEmail value to its icon, label and hint resource IDs through exhaustive when
 * expressions, and adds a View helper that wires a click action without replacing an existing
 * listener.
 */
package com.velberen.android.identity.challenge.ui.getyourcode

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velberen.android.identity.challenge.ids.R
import com.velberen.android.identity.challenge.internal.logic.PhoneOrEmail

/**
 * The icon comes from the illustrations module's R class, while the label and hint come from this
 * module's R.
 */
private val PhoneOrEmail.iconRes: Int
    @DrawableRes
    get() = when (this) {
        PhoneOrEmail.PHONE -> com.velberen.gravity.spot.illustrations.R.drawable.bonsai_phone
        PhoneOrEmail.EMAIL -> com.velberen.gravity.spot.illustrations.R.drawable.bonsai_email
    }

private val PhoneOrEmail.labelRes: Int
    @StringRes
    get() = when (this) {
        PhoneOrEmail.PHONE -> R.string.security_contact_point_phone_label
        PhoneOrEmail.EMAIL -> R.string.security_contact_point_email_label
    }

private val PhoneOrEmail.hintRes: Int
    @StringRes
    get() = when (this) {
        PhoneOrEmail.PHONE -> R.string.security_phone_hint
        PhoneOrEmail.EMAIL -> R.string.security_email_hint
    }

/**
 * A second call leaves the first action in place, even if the new action differs.
 */
internal fun View.setOnClickOnce(action: () -> Unit) {
    // Only attach the action when no click listener is set yet.
    if (!hasOnClickListeners()) setOnClickListener { action() }
}
