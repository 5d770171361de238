package com.velberen.gravity.table.row

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.gravity.table.row.LabelType.*
import com.velberen.gravity.utils.extensions.themeData
import com.velberen.gravity.utils.extensions.themeDimension
import com.velberen.gravity.utils.extensions.themeResourceId
import com.velberen.gravity.primitives.R as PrimitivesR

/**
 * A row label view. Set label using style
 * defined in [LabelType] and a status color from [StatusType]
 */
class RowLabel @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val content = inflate(context, R.layout.row_label, this)
    private val label: TextView = content.requireViewById(R.id.row_label_text)
    private val statusIcon: ImageView = content.requireViewById(R.id.row_label_status_icon)

    /**
     * Set the label and its style based on [LabelType].
     *
     * @param text the text string of the label
     * @param type the style to apply to the label, one of [LabelType].
     * @param status applies if [LabelType] is one of [LabelType.STATUS] or [LabelType.SECONDARY_STATUS].
     * @param iconRes resource id for the status icon, if applicable.
     * @param maxLines maximum number of lines, applied if greater than 0.
     * @param contentDescription a11y description of the label, defaults to [text].
     * @param enabled false to apply the disabled text color.
     */
    fun setLabel(
            text: CharSequence,
            type: LabelType,
            status: StatusType = StatusType.NEUTRAL,
            @DrawableRes iconRes: Int? = null,
            maxLines: Int = 0,
            contentDescription: CharSequence? = null,
            enabled: Boolean = true
    ) {
        label.apply {
            this.text = text
            this.contentDescription = contentDescription ?: text
        }

        applyStatusIcon(type, iconRes)
        applyStyle(type, status, enabled)

        if (maxLines > 0) {
            label.maxLines = maxLines
        }
    }

    private fun applyStatusIcon(type: LabelType, iconRes: Int?) {
        // Only status label types show an icon; a null or 0 iconRes hides the icon view.
        if (iconRes != null && iconRes != 0 &&
            (type == LabelType.STATUS || type == LabelType.SECONDARY_STATUS)) {
            statusIcon.visibility = View.VISIBLE
            statusIcon.setImageResource(iconRes)
        } else {
            statusIcon.visibility = View.GONE
        }
    }

    private fun applyStyle(type: LabelType, status: StatusType, enabled: Boolean) {
        label.apply {
            // The text appearance is applied first because it can set its own size and color,
            // which the next two calls then replace.
            setTextAppearance(getTextAppearance(type))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize(type))
            setTextColor(getTextColor(type, status, enabled))
        }
        // Tints the icon drawable with the label color; if no drawable has been set, nothing is
        // tinted.
        statusIcon.drawable?.mutate()?.setTint(getTextColor(type, status, enabled))
    }

    private fun getTextAppearance(type: LabelType): Int {
        val attr = when (type) {
            // Status types share their base type's appearance and differ only in color.
            LABEL, STATUS -> PrimitivesR.attr.textAppearanceLabel
            SECONDARY, SECONDARY_STATUS -> PrimitivesR.attr.textAppearanceLabelSecondary
            EMPHASIZED, EMPHASIZED_ACTIVE -> PrimitivesR.attr.textAppearanceLabelEmphasized
        }
        return context.themeResourceId(attr)
    }

    private fun getTextSize(type: LabelType): Float {
        val attr = when (type) {
            // Both emphasized types use the regular label size, since only the secondary types are
            // smaller.
            LABEL, STATUS, EMPHASIZED, EMPHASIZED_ACTIVE -> PrimitivesR.attr.textSizeLabel
            SECONDARY, SECONDARY_STATUS -> PrimitivesR.attr.textSizeLabelSecondary
        }
        return context.themeDimension(attr)
    }

    @ColorInt
    private fun getTextColor(type: LabelType, status: StatusType, enabled: Boolean): Int {
        // Disabled takes priority over type and status, so every type gets the disabled color.
        val attr = when (enabled) {
            true -> when (type) {
                LabelType.LABEL, EMPHASIZED -> PrimitivesR.attr.colorTextPrimary
                STATUS, SECONDARY_STATUS -> when (status) {
                    // A neutral status keeps the base color: primary for STATUS and secondary for
                    // SECONDARY_STATUS.
                    StatusType.NEUTRAL -> if (type == STATUS) PrimitivesR.attr.colorTextPrimary else PrimitivesR.attr.colorTextSecondary
                    StatusType.CRITICAL -> PrimitivesR.attr.colorStatusCritical
                    StatusType.FAVORABLE -> PrimitivesR.attr.colorStatusFavorable
                    StatusType.WARNING -> PrimitivesR.attr.colorStatusWarning
                    StatusType.INFORMATIONAL -> PrimitivesR.attr.colorStatusInformational
                }
                SECONDARY -> PrimitivesR.attr.colorTextSecondary
                EMPHASIZED_ACTIVE -> PrimitivesR.attr.colorTextActive
            }
            else -> PrimitivesR.attr.colorTextDisabled
        }

        return context.themeData(attr)
    }

    /**
     * The colour of the links in the label's text.
     */
    fun setLinkColor(@ColorInt color: Int) {
        label.setLinkTextColor(color)
    }
}
