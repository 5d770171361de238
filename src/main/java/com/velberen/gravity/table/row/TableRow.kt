/*
 * Builds a table row as a ConstraintLayout that inflates its own child layout and drives a leading
 * label group, a trailing label group, a leading graphic, a trailing icon, an interactive
 * indicator and a divider. The row keeps every displayed value in private fields. XML attributes
 * fill those fields once at construction, and refreshAll then pushes all of them into the child
 * views. Each public setter stores one field and re-runs only the matching update method. Several
 * update methods call each other: trailing label and trailing icon changes recompute the
 * interactive state, sub-label 1 changes recompute vertical centering, and graphic changes
 * recompute the label link color.
 */
package com.velberen.gravity.table.row

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat

import com.velberen.gravity.utils.extensions.resolveResourceId
import com.velberen.gravity.utils.extensions.themeData
import com.velberen.gravity.utils.extensions.useStyledAttributes

/**
 * Class exposing setters and convenience methods for a table row view
 */
class TableRow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Because this row is passed as the parent, the inflated layout is attached to it and the
     * returned view is the row itself, so the lookups below search its new children.
     */
    private val contentView = inflate(context, R.layout.table_row, this)
    /**
     * requireViewById throws if an id is absent from the layout, so every child referenced here
     * must exist in table_row.
     */
    private val foregroundLayout = contentView.requireViewById<ConstraintLayout>(R.id.table_row_container)
    private val leadingLabelGroup = contentView.requireViewById<RowLabelGroup>(R.id.leading_label_group)
    private val trailingLabelGroup = contentView.requireViewById<RowLabelGroup>(R.id.trailing_label_group)
    private val leadingGraphic = contentView.requireViewById<LeadingGraphic>(R.id.leading_graphic)
    private val trailingIcon = contentView.requireViewById<ImageView>(R.id.trailing_icon)
    private val interactiveIcon = contentView.requireViewById<ImageView>(R.id.interactive_icon)
    private val divider = contentView.requireViewById<View>(R.id.divider)

    /**
     * Resolved once from the theme at construction. It serves as the leading label group's default
     * link color and as its link color whenever no graphic resource id is set.
     */
    private val defaultGraphicColor = context.themeData(com.velberen.gravity.primitives.R.attr.colorDefaultGraphic)

    /**
     * Leading-side state. The main label fills slot 1 of the leading group, sub-label 1 fills slot
     * 2 and sub-label 2 fills slot 3; zero icon ids and max lines are passed on unchanged.
     */
    private var leadingLabelText: CharSequence? = null
    private var leadingLabelContentDescription: CharSequence? = null
    private var leadingLabelType = LabelType.LABEL
    private var leadingLabelStatus = StatusType.NEUTRAL
    private var leadingLabelStatusIcon: Int = 0
    private var leadingLabelMaxLines = 0
    private var leadingSubLabel1Text: CharSequence? = null
    private var leadingSubLabel1ContentDescription: CharSequence? = null
    private var leadingSubLabel1Type = LabelType.LABEL
    private var leadingSubLabel1Status = StatusType.NEUTRAL
    private var leadingSubLabel1StatusIcon: Int = 0
    private var leadingSubLabel1MaxLines = 0
    private var leadingSubLabel2Text: CharSequence? = null
    private var leadingSubLabel2ContentDescription: CharSequence? = null
    private var leadingSubLabel2Type = LabelType.LABEL
    private var leadingSubLabel2Status = StatusType.NEUTRAL
    private var leadingSubLabel2StatusIcon: Int = 0
    private var leadingSubLabel2MaxLines = 0

    /**
     * The trailing side stores only text, type and description per slot; no status, status icon or
     * max lines are kept for it.
     */
    private var trailingLabelText: CharSequence? = null
    private var trailingLabelContentDescription: CharSequence? = null
    private var trailingLabelType = LabelType.LABEL
    private var trailingSubLabel1Text: CharSequence? = null
    private var trailingSubLabel1ContentDescription: CharSequence? = null
    private var trailingSubLabel1Type = LabelType.LABEL
    private var trailingSubLabel2Text: CharSequence? = null
    private var trailingSubLabel2ContentDescription: CharSequence? = null
    private var trailingSubLabel2Type = LabelType.LABEL

    /**
     * Both color fields hold color resource ids, not color ints, both from the setters and from
     * readAttributes.
     */
    private var leadingGraphicType = LeadingGraphicType.AVATAR
    private var leadingGraphicResId: Int = 0
    private var leadingGraphicBitmap: Bitmap? = null
    private var leadingGraphicColor: Int = 0
    private var graphicBackgroundColor: Int = 0

    /**
     * A zero trailingIconResId hides the trailing icon and lets the standalone interactive icon
     * appear when the row is interactive without a trailing label.
     */
    private var trailingIconResId: Int = 0
    private var trailingIconColor: Int = 0
    private var trailingIconContentDescription: CharSequence? = null

    private var interactive = false
    private var shouldShowDivider = true

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the fields above
     * must stay declared before this block; otherwise their initializers would overwrite what
     * readAttributes stored.
     */
    init {
        // readAttributes only fills fields; nothing reaches the child views until refreshAll.
        readAttributes(attrs)
        refreshAll()
    }

    // Public API

    fun setOnClickTrailingIconListener(clickListener: OnClickListener) {
        // The listener goes only to the trailing icon, which is GONE while trailingIconResId is 0,
        // so it receives no clicks until an icon is set.
        trailingIcon.setOnClickListener(clickListener)
    }

    fun setLeadingLabelText(text: CharSequence) {
        leadingLabelText = text
        updateLeadingLabel()
    }

    fun setLeadingLabelContentDescription(contentDescription: CharSequence?) {
        leadingLabelContentDescription = contentDescription
        updateLeadingLabel()
    }

    fun setLeadingLabelType(type: LabelType) {
        leadingLabelType = type
        updateLeadingLabel()
    }

    fun setLeadingLabelStatus(status: StatusType) {
        leadingLabelStatus = status
        updateLeadingLabel()
    }

    fun setLeadingLabelStatusIcon(@DrawableRes statusIconResId: Int) {
        leadingLabelStatusIcon = statusIconResId
        updateLeadingLabel()
    }

    fun setLeadingLabelMaxLines(maxLines: Int) {
        leadingLabelMaxLines = maxLines
        updateLeadingLabel()
    }

    /**
     * Changing sub-label 1 also re-evaluates whether the leading labels are centered, through
     * updateLeadingSubLabel1.
     */
    fun setLeadingSubLabel1Text(text: CharSequence?) {
        leadingSubLabel1Text = text
        updateLeadingSubLabel1()
    }

    fun setLeadingSubLabel1ContentDescription(contentDescription: CharSequence?) {
        leadingSubLabel1ContentDescription = contentDescription
        updateLeadingSubLabel1()
    }

    fun setLeadingSubLabel1Type(type: LabelType) {
        leadingSubLabel1Type = type
        updateLeadingSubLabel1()
    }

    fun setLeadingSubLabel1Status(status: StatusType) {
        leadingSubLabel1Status = status
        updateLeadingSubLabel1()
    }

    fun setLeadingSubLabel1StatusIcon(@DrawableRes statusIconResId: Int) {
        leadingSubLabel1StatusIcon = statusIconResId
        updateLeadingSubLabel1()
    }

    fun setLeadingSubLabel1MaxLines(maxLines: Int) {
        leadingSubLabel1MaxLines = maxLines
        updateLeadingSubLabel1()
    }

    fun setLeadingSubLabel2Text(text: CharSequence?) {
        leadingSubLabel2Text = text
        updateLeadingSubLabel2()
    }

    fun setLeadingSubLabel2ContentDescription(contentDescription: CharSequence?) {
        leadingSubLabel2ContentDescription = contentDescription
        updateLeadingSubLabel2()
    }

    fun setLeadingSubLabel2Type(type: LabelType) {
        leadingSubLabel2Type = type
        updateLeadingSubLabel2()
    }

    fun setLeadingSubLabel2Status(status: StatusType) {
        leadingSubLabel2Status = status
        updateLeadingSubLabel2()
    }

    fun setLeadingSubLabel2StatusIcon(@DrawableRes statusIconResId: Int) {
        leadingSubLabel2StatusIcon = statusIconResId
        updateLeadingSubLabel2()
    }

    fun setLeadingSubLabel2MaxLines(maxLines: Int) {
        leadingSubLabel2MaxLines = maxLines
        updateLeadingSubLabel2()
    }

    /**
     * Null hides the trailing group and moves the interactive indicator to the standalone icon. An
     * empty string keeps the group visible and in charge of the interactive state, while the
     * graphic constraint treats it like null.
     */
    fun setTrailingLabelText(text: CharSequence?) {
        trailingLabelText = text
        updateTrailingLabel()
    }

    fun setTrailingLabelContentDescription(contentDescription: CharSequence?) {
        trailingLabelContentDescription = contentDescription
        updateTrailingLabel()
    }

    fun setTrailingLabelType(type: LabelType) {
        trailingLabelType = type
        updateTrailingLabel()
    }

    /**
     * Like the leading sub-label 1, this text takes part in the centering decision in
     * updateLeadingSubLabel1Constraint.
     */
    fun setTrailingSubLabel1Text(text: CharSequence?) {
        trailingSubLabel1Text = text
        updateTrailingSubLabel1()
    }

    fun setTrailingSubLabel1ContentDescription(contentDescription: CharSequence?) {
        trailingSubLabel1ContentDescription = contentDescription
        updateTrailingSubLabel1()
    }

    fun setTrailingSubLabel1Type(type: LabelType) {
        trailingSubLabel1Type = type
        updateTrailingSubLabel1()
    }

    fun setTrailingSubLabel2Text(text: CharSequence?) {
        trailingSubLabel2Text = text
        updateTrailingSubLabel2()
    }

    fun setTrailingSubLabel2ContentDescription(contentDescription: CharSequence?) {
        trailingSubLabel2ContentDescription = contentDescription
        updateTrailingSubLabel2()
    }

    fun setTrailingSubLabel2Type(type: LabelType) {
        trailingSubLabel2Type = type
        updateTrailingSubLabel2()
    }

    fun setLeadingGraphicType(type: LeadingGraphicType) {
        leadingGraphicType = type
        updateLeadingGraphic()
    }

    fun setLeadingGraphicResId(@DrawableRes resId: Int) {
        leadingGraphicResId = resId
        updateLeadingGraphic()
    }

    /**
     * No code here resets the bitmap to null, so after this call the graphic stays visible even if
     * the resource id is later set to 0.
     */
    fun setLeadingGraphicBitMap(bitmap: Bitmap) {
        leadingGraphicBitmap = bitmap
        updateLeadingGraphic()
    }

    /**
     * Expects a color resource id; it is stored as is and resolved only inside LeadingGraphic.
     */
    fun setLeadingGraphicColor(@ColorRes colorRes: Int) {
        leadingGraphicColor = colorRes
        updateLeadingGraphic()
    }

    fun setLeadingGraphicBackgroundColor(@ColorRes colorRes: Int) {
        graphicBackgroundColor = colorRes
        updateLeadingGraphic()
    }

    /**
     * Setting 0 hides the icon and, through updateInteractive, may reveal the interactive icon
     * instead.
     */
    fun setTrailingIconResId(@DrawableRes resId: Int) {
        trailingIconResId = resId
        updateTrailingIcon()
    }

    fun setTrailingIconColor(@ColorRes colorRes: Int) {
        trailingIconColor = colorRes
        updateTrailingIcon()
    }

    fun setTrailingIconContentDescription(contentDescription: CharSequence?) {
        trailingIconContentDescription = contentDescription
        updateTrailingIcon()
    }

    /**
     * Affects the trailing group or the standalone icon, depending on whether trailing label text
     * is null, and always sets or clears the ripple foreground.
     */
    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
        updateInteractive()
    }

    fun setShouldShowDivider(shouldShowDivider: Boolean) {
        this.shouldShowDivider = shouldShowDivider
        updateDivider()
    }

    // Reading custom attributes

    private fun readAttributes(attrs: AttributeSet?) {
        // Each read passes a default, and the string, int, resource and boolean defaults equal the
        // field initializers, so an attribute left out of XML leaves those fields as a code-built
        // row has them.
        useStyledAttributes(attrs, R.styleable.TableRow) {
            leadingLabelText = getString(R.styleable.TableRow_leadingLabelText)
            leadingLabelContentDescription = getString(R.styleable.TableRow_leadingLabelContentDescription)
            // The XML value is used as an index into the enum's declaration order, for example 1
            // selects the second entry; a value outside that range throws during construction.
            leadingLabelType =
                LabelType.entries[getInt(R.styleable.TableRow_leadingLabelType, 0)]
            leadingLabelStatus =
                StatusType.entries[getInt(R.styleable.TableRow_leadingLabelStatus, 0)]
            // getResourceId returns the default 0 when the attribute is absent or not a resource
            // reference.
            leadingLabelStatusIcon = getResourceId(R.styleable.TableRow_leadingLabelStatusIcon, 0)
            leadingLabelMaxLines = getInt(
                R.styleable.TableRow_leadingLabelMaxLines, 0
            )

            leadingSubLabel1Text = getString(R.styleable.TableRow_leadingSubLabel1Text)
            leadingSubLabel1ContentDescription = getString(R.styleable.TableRow_leadingSubLabel1ContentDescription)
            leadingSubLabel1Type =
                LabelType.entries[getInt(R.styleable.TableRow_leadingSubLabel1Type, 0)]
            leadingSubLabel1Status =
                StatusType.entries[getInt(R.styleable.TableRow_leadingSubLabel1Status, 0)]
            leadingSubLabel1StatusIcon = getResourceId(R.styleable.TableRow_leadingSubLabel1StatusIcon, 0)
            leadingSubLabel1MaxLines = getInt(R.styleable.TableRow_leadingSubLabel1MaxLines, 0)

            leadingSubLabel2Text = getString(R.styleable.TableRow_leadingSubLabel2Text)
            leadingSubLabel2ContentDescription = getString(R.styleable.TableRow_leadingSubLabel2ContentDescription)
            leadingSubLabel2Type =
                LabelType.entries[getInt(R.styleable.TableRow_leadingSubLabel2Type, 0)]
            leadingSubLabel2Status =
                StatusType.entries[getInt(R.styleable.TableRow_leadingSubLabel2Status, 0)]
            leadingSubLabel2StatusIcon = getResourceId(R.styleable.TableRow_leadingSubLabel2StatusIcon, 0)
            leadingSubLabel2MaxLines = getInt(
                R.styleable.TableRow_leadingSubLabel2MaxLines, 0
            )

            trailingLabelText = getString(R.styleable.TableRow_trailingLabelText)
            trailingLabelContentDescription = getString(R.styleable.TableRow_trailingLabelContentDescription)
            trailingLabelType =
                LabelType.entries[getInt(R.styleable.TableRow_trailingLabelType, 0)]
            trailingSubLabel1Text = getString(R.styleable.TableRow_trailingSubLabel1Text)
            trailingSubLabel1ContentDescription = getString(R.styleable.TableRow_trailingSubLabel1ContentDescription)
            trailingSubLabel1Type =
                LabelType.entries[getInt(R.styleable.TableRow_trailingSubLabel1Type, 0)]
            trailingSubLabel2Text = getString(R.styleable.TableRow_trailingSubLabel2Text)
            trailingSubLabel2ContentDescription = getString(R.styleable.TableRow_trailingSubLabel2ContentDescription)
            trailingSubLabel2Type =
                LabelType.entries[getInt(R.styleable.TableRow_trailingSubLabel2Type, 0)]

            leadingGraphicType =
                LeadingGraphicType.entries[getInt(R.styleable.TableRow_leadingGraphicType, 0)]
            leadingGraphicResId =
                getResourceId(R.styleable.TableRow_leadingGraphicResId, 0)
            // Read as a resource id, so a literal color value in XML rather than a color reference
            // gives 0.
            leadingGraphicColor =
                getResourceId(R.styleable.TableRow_leadingGraphicColor, 0)
            graphicBackgroundColor = getResourceId(
                R.styleable.TableRow_leadingGraphicBackgroundColor, 0
            )

            trailingIconResId =
                getResourceId(R.styleable.TableRow_trailingIconResId, 0)
            trailingIconColor = getResourceId(R.styleable.TableRow_trailingIconColor, 0)
            trailingIconContentDescription = getString(R.styleable.TableRow_trailingIconContentDescription)

            // Defaults false and true match the field initializers for interactive and
            // shouldShowDivider.
            interactive = getBoolean(R.styleable.TableRow_interactive, false)
            shouldShowDivider = getBoolean(R.styleable.TableRow_shouldShowDivider, true)
        }
    }

    // Refresh views with latest properties

    private fun refreshAll() {
        // Every update method runs once here, so a newly constructed row reflects all attributes,
        // not only those later changed by setters.
        updateLeadingLabel()
        updateLeadingSubLabel1()
        updateLeadingSubLabel2()

        // updateTrailingLabel already calls updateInteractive, and updateTrailingIcon and the
        // final call below call it again; each run reads all fields, so the last one fixes the
        // indicator state.
        updateTrailingLabel()
        updateTrailingSubLabel1()
        updateTrailingSubLabel2()

        updateTrailingIcon()
        // Runs after updateTrailingLabel, so when the graphic is visible it rewrites the same
        // bottom constraint with the same trailing-label rule.
        updateLeadingGraphic()

        updateInteractive()
        updateDivider()
    }

    /**
     * The main leading label maps to slot 1 of the leading group with all six stored values.
     */
    private fun updateLeadingLabel() = leadingLabelGroup.run {
        setLabel1(
            leadingLabelText,
            leadingLabelType,
            leadingLabelStatus,
            leadingLabelStatusIcon,
            leadingLabelMaxLines,
            leadingLabelContentDescription
        )
    }

    /**
     * Sub-label 1 goes to slot 2, and because its presence changes vertical layout the centering
     * constraint is recomputed right after.
     */
    private fun updateLeadingSubLabel1() {
        leadingLabelGroup.setLabel2(
            leadingSubLabel1Text,
            leadingSubLabel1Type,
            leadingSubLabel1Status,
            leadingSubLabel1StatusIcon,
            leadingSubLabel1MaxLines,
            leadingSubLabel1ContentDescription
        )
        updateLeadingSubLabel1Constraint()
    }

    /**
     * Sub-label 2 goes to slot 3 and does not affect centering.
     */
    private fun updateLeadingSubLabel2() = leadingLabelGroup.run {
        setLabel3(
            leadingSubLabel2Text,
            leadingSubLabel2Type,
            leadingSubLabel2Status,
            leadingSubLabel2StatusIcon,
            leadingSubLabel2MaxLines,
            leadingSubLabel2ContentDescription
        )
    }

    /**
     * Example: with leadingGraphicResId 0 the link color is defaultGraphicColor; with a resource
     * id set, 0 is passed and defaultGraphicColor arrives only as defaultLinkColor. A bitmap-only
     * graphic counts as having no resource id here.
     */
    private fun updateLeadingLabelGroupColor() = leadingLabelGroup.apply {
        val linkColor = if (leadingGraphicResId == 0) defaultGraphicColor else 0
        setColors(linkColorRes = linkColor, defaultLinkColor = defaultGraphicColor)
    }

    /**
     * ?.isEmpty() != false is true for both null and empty text. Example: leading null and
     * trailing "x" gives false, so bottomToTop is UNSET; both null or empty gives true, pinning
     * the group's bottom to the top of the divider.
     */
    private fun updateLeadingSubLabel1Constraint() {
        // Neither the leading nor the trailing sub-label1 is set
        val shouldCenterLabels = leadingSubLabel1Text?.isEmpty() != false &&
                trailingSubLabel1Text?.isEmpty() != false
        (leadingLabelGroup.layoutParams as ConstraintLayout.LayoutParams).bottomToTop =
            if (shouldCenterLabels) R.id.divider else ConstraintSet.UNSET
    }

    /**
     * Both branches finish by recomputing the graphic constraint and the interactive state, since
     * both depend on trailingLabelText.
     */
    private fun updateTrailingLabel() {
        trailingLabelGroup.apply {
            if (trailingLabelText == null) {
                visibility = View.GONE
                updateLeadingGraphicConstraint()
                updateInteractive()
            } else {
                visibility = View.VISIBLE
                // Marks this group as trailing content, which the leading group never receives
                // from this class.
                setLeadingContent(false)
                setLabel1(
                    text = trailingLabelText,
                    type = trailingLabelType,
                    description = trailingLabelContentDescription
                )
                updateLeadingGraphicConstraint()
                updateInteractive()
            }
        }
    }

    /**
     * Sub-label 1 on the trailing side feeds the same centering rule as the leading sub-label 1,
     * hence the constraint update.
     */
    private fun updateTrailingSubLabel1() {
        trailingLabelGroup.setLabel2(
            text = trailingSubLabel1Text,
            type = trailingSubLabel1Type,
            description = trailingSubLabel1ContentDescription
        )
        updateLeadingSubLabel1Constraint()
    }

    /**
     * Trailing sub-label 2 does not influence any constraint, so no follow-up update is needed.
     */
    private fun updateTrailingSubLabel2() = trailingLabelGroup.setLabel3(
        text = trailingSubLabel2Text,
        type = trailingSubLabel2Type,
        description = trailingSubLabel2ContentDescription
    )

    /**
     * The bottom constraint is only rewritten while the graphic is visible; the label link color
     * is recomputed in both branches because it depends on leadingGraphicResId.
     */
    private fun updateLeadingGraphic() {
        // The graphic is shown only when a resource id or a bitmap is present. If neither is
        // present, the graphic is hidden.
        if (leadingGraphicResId != 0 || leadingGraphicBitmap != null) {
            leadingGraphic.apply {
                visibility = View.VISIBLE
                setContent(
                    leadingGraphicType,
                    leadingGraphicResId,
                    leadingGraphicBitmap,
                    leadingGraphicColor,
                    graphicBackgroundColor
                )
                updateLeadingGraphicConstraint()
            }
        } else {
            leadingGraphic.visibility = View.GONE
        }
        updateLeadingLabelGroupColor()
    }

    /**
     * Example: trailing label null or "" pins the graphic's bottom to the container's bottom; any
     * non-empty text clears that constraint with UNSET.
     */
    private fun updateLeadingGraphicConstraint() {
        (leadingGraphic.layoutParams as LayoutParams).bottomToBottom =
            if (trailingLabelText.isNullOrEmpty()) R.id.table_row_container else ConstraintSet.UNSET
    }

    /**
     * Three cases: with non-null trailing text, the trailing group shows the interactive state and
     * the standalone icon is hidden. Without it, the standalone icon shows only when interactive
     * and no trailing icon is set. With a trailing icon present, neither indicator is shown.
     */
    private fun updateInteractive() {
        if (trailingLabelText != null) {
            interactiveIcon.visibility = View.GONE
            trailingLabelGroup.setInteractive(interactive)
        } else {
            interactiveIcon.visibility =
                if (interactive && trailingIconResId == 0) View.VISIBLE else View.GONE
            trailingLabelGroup.setInteractive(false)
        }

        // selectableItemBackground is resolved from the current theme to give the container a
        // touch-feedback foreground; null removes any previous one.
        foregroundLayout.foreground = if (interactive) ContextCompat.getDrawable(
                context, context.resolveResourceId(android.R.attr.selectableItemBackground)
            ) else null
    }

    /**
     * Visibility follows trailingIconResId alone; content description and tint are applied only
     * when an icon is set.
     */
    private fun updateTrailingIcon() = trailingIcon.apply {
        if (trailingIconResId == 0) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setImageResource(trailingIconResId)
            contentDescription = trailingIconContentDescription
            // A color of 0 leaves any filter set by an earlier call in place.
            if (trailingIconColor != 0) {
                setColorFilter(context.resources.getColor(trailingIconColor))
            }
        }

        // The standalone interactive icon depends on whether a trailing icon exists, so the
        // interactive state is recomputed after every icon change.
        updateInteractive()
    }

    private fun updateDivider() {
        // GONE removes the divider from layout; the leading label group's centering constraint
        // refers to the divider's id.
        divider.visibility = if (shouldShowDivider) View.VISIBLE else View.GONE
    }
}
