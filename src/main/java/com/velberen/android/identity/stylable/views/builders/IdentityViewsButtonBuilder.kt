package com.velberen.android.identity.stylable.views.builders

import com.velberen.android.identity.stylable.views.R
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsButton
import com.velberen.android.identity.stylable.views.internal.params.IdentityViewsParamsColors

/**
 * Mutable builder: every property starts null, and buildButton turns each null into a default, so
 * callers set only what they override. Setting a property back to null restores its default.
 */
class IdentityViewsButtonBuilder {
    /**
     * Holds a resource ID, and when null the shared icon font resource is used.
     */
    var iconResId: Int? = null
        set(value) {
            field = value
        }
    /**
     * Holds a dimension resource ID, not a pixel value, so it defaults to a dimen resource.
     */
    var elevation: Int? = null
        set(value) {
            field = value
        }
    var width: Int? = null
        set(value) {
            field = value
        }
    /**
     * Defaults to FILLED when null.
     */
    var type: Type? = null
    var backgroundColor: Int? = null
    var pressedBackgroundColor: Int? = null
    var disabledBackgroundColor: Int? = null
    var textColor: Int? = null
    var disabledTextColor: Int? = null
    var pressedColor: Int? = null
    var disabledColor: Int? = null
    var borderColor: Int? = null
    /**
     * Defaults to the same color resource as textColor when null.
     */
    var iconColor: Int? = null
    /**
     * Defaults to the theme primaryColor, the same fallback as backgroundColor.
     */
    var rippleColor: Int? = null
    var disabledBorderColor: Int? = null
    var textCase: TextCase? = null

    // Unset values fall back to the theme colors or the default button resources.
    fun buildButton(colors: IdentityViewsParamsColors) = IdentityViewsParamsButton(
        this.backgroundColor ?: colors.primaryColor,
        this.pressedBackgroundColor ?: R.color.identity_button_pressed_background,
        this.disabledBackgroundColor ?: R.color.identity_button_disabled_background,
        this.iconResId ?: com.velberen.optimist.font.resources.R.font.icon_font,
        this.width ?: R.dimen.identity_button_width,
        this.textColor ?: R.color.identity_button_text,
        this.disabledTextColor ?: R.color.identity_button_disabled_text,
        this.elevation ?: R.dimen.identity_button_elevation,
        this.pressedColor ?: R.color.identity_button_pressed,
        this.disabledColor ?: R.color.identity_button_disabled,
        this.borderColor ?: R.color.identity_button_border,
        this.iconColor ?: R.color.identity_button_text,
        this.rippleColor ?: colors.primaryColor,
        this.disabledBorderColor ?: R.color.identity_button_disabled_border,
        this.type ?: Type.FILLED,
        this.textCase ?: TextCase.NONE
    )
}
