/*
 * Builds a card container that inflates its own inner layout and sorts each added child by type:
 * buttons go to an action row, a CheckBox or RadioButton goes to a selector slot, titles, images,
 * content views and accordions go to a content column, and anything else goes into the card
 * directly. At construction, styled attributes are applied through the same property setters that
 * callers use, so each one repaints stripes, resizes corners or relays actions right away. The
 * enabled state spreads from the card to its stripes, icon and every inner child. Once a selector
 * is added, the whole card becomes the click target: clicking it toggles the selector and the
 * selected state, and the card reports itself to accessibility as that selector. Save and restore
 * carry a small subset of these settings through SavedState.
 */
package com.velberen.gravity.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.ColorDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.Space
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.accordion.Accordion
import com.velberen.gravity.buttons.LoadingButtonLayout
import com.velberen.gravity.utils.elements.TintableIconElementImpl
import androidx.core.content.withStyledAttributes
import com.velberen.gravity.utils.extensions.themeDimension
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import kotlinx.parcelize.Parcelize

/**
 * Card container whose public setters both apply a look immediately and keep the chosen value;
 * JvmOverloads gives the one-, two- and three-argument constructors that XML inflation and Java
 * callers use.
 */
@Suppress(
    "MagicNumber",
    "TooManyFunctions",
    "NestedBlockDepth",
    "ReturnCount",
    "LongMethod",
    "CyclomaticComplexMethod",
    "LabeledExpression"
)
open class Card @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @JvmField @AttrRes var defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * View.inflate with this card as root attaches the inner layout to the card and returns the
     * card itself, so every lookup below searches the card's own hierarchy; requireViewById throws
     * if an id is absent.
     */
    private var rootView: View = inflate(context, R.layout.res3, this)
    /**
     * Column that receives titles, images, content views and accordions from addView, and whose
     * children follow the card's enabled state.
     */
    @JvmField
    var contentLayout: LinearLayout = rootView.requireViewById(R.id.res2)

    private val topStripe = rootView.requireViewById<View>(R.id.res4)
    private val leftStripe = rootView.requireViewById<View>(R.id.res35)
    /**
     * Row or column of action buttons; its orientation follows actionButtonOrientation, and it
     * becomes visible when the first button is added.
     */
    private val actionsLayout = rootView.requireViewById<LinearLayout>(R.id.res1)
    private val disclosureIcon: ImageView = rootView.requireViewById(R.id.res32)
    /**
     * Made visible together with the selector container when a selector is added.
     */
    private val spacer: Space = rootView.requireViewById(R.id.res7)
    /**
     * Holds at most one CheckBox or RadioButton, because addView clears it before adding a new
     * selector.
     */
    @JvmField
    var selectorContainer: FrameLayout = rootView.requireViewById(R.id.res6)

    /**
     * Tint for the disclosure icon while enabled; disabledColor serves both the disabled icon and
     * the disabled stripes.
     */
    private val enabledIconColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.enabledIconColor)
    private val disabledColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.disabledIconColor)

    private val defaultCardBackgroundColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.defaultCardBackgroundColor)
    private val disabledCardBackgroundColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.disabledCardBackgroundColor)
    /**
     * Same theme attribute as enabledIconColor; used when stripeColor is set to DEFAULT.
     */
    private val defaultStripeColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.enabledIconColor)
    private val informationalStripeColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.informationalStripeColor)
    private val criticalStripeColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.criticalStripeColor)
    private val warningStripeColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.warningStripeColor)
    private val favorableStripeColor =
        getThemeColor(context, com.velberen.gravity.primitives.R.attr.favorableStripeColor)
    private val borderStrokeColor =
        context.getColorStateList(com.velberen.gravity.primitives.R.color.cardBorderStroke)
    private val elevationStrokeColor =
        context.getColorStateList(com.velberen.gravity.primitives.R.color.cardElevationStroke)

    /**
     * Layout params shared by every action child in horizontal mode: wrap size plus an end margin
     * between buttons.
     */
    private val actionParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            marginEnd =
                resources.getDimensionPixelSize(
                    com.velberen.gravity.primitives.R.dimen.cardActionSpacing
                )
        }
    /**
     * Vertical action params: full width, with the top-margin variant below used from the second
     * child on so stacked buttons are spaced apart.
     */
    private val contentParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    private val contentTopParams =
        LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin =
                resources.getDimensionPixelSize(
                    R.dimen.res35
                )
        }
    /**
     * Frame params for the first child inside a LoadingButtonLayout, chosen by the same
     * orientation and position rules as the action params.
     */
    private val wrapFrameParams =
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    private val fillFrameParams =
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    private val fillFrameTopParams =
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            topMargin =
                resources.getDimensionPixelSize(
                    R.dimen.res35
                )
        }

    /**
     * Receivers for the title view's changes; null text is turned into an empty string before it
     * reaches them.
     */
    internal var onTitleChanged: ((CharSequence) -> Unit)? = null
    internal var onSubTitleChanged: ((CharSequence) -> Unit)? = null

    /**
     * Kept so the checkable flag and the content description reach the title whichever of title or
     * selector is added first.
     */
    internal var cardTitleView: CardTitleView? = null
    private var selectorView: View? = null
    private var clickCallback: () -> Unit = {}
    private var checkableCard = false
    private val iconElement = TintableIconElementImpl(disclosureIcon)
    private val selectedDescription =
        resources.getString(R.string.res32)
    private val unselectedDescription =
        resources.getString(R.string.res3)
    /**
     * Stays NONE until a CheckBox or RadioButton is added; it drives the accessibility class name
     * and whether the content description is rebuilt.
     */
    private var selectorType: SelectorType = SelectorType.NONE

    /**
     * ColorStateList state sets: the negated attribute matches any state in which the view is not
     * enabled.
     */
    private val enabledStateSet: IntArray = intArrayOf(android.R.attr.state_enabled)
    private val disabledStateSet: IntArray = intArrayOf(-android.R.attr.state_enabled)

    /**
     * Theme dimensions resolved once; cardCornerRadius maps its enum values onto these.
     */
    private val noneRadius = context.themeDimension(com.velberen.gravity.primitives.R.attr.noneRadius)
    private val tinyRadius = context.themeDimension(com.velberen.gravity.primitives.R.attr.tinyRadius)
    private val smallRadius = context.themeDimension(com.velberen.gravity.primitives.R.attr.smallRadius)
    private val largeRadius = context.themeDimension(com.velberen.gravity.primitives.R.attr.largeRadius)
    private val extraLargeRadius = context.themeDimension(com.velberen.gravity.primitives.R.attr.extraLargeRadius)
    private val mediumRadius = context.themeDimension(com.velberen.gravity.primitives.R.attr.mediumRadius)

    /**
     * Pixel elevation that only the ELEVATION decoration applies.
     */
    private val cardElevation = resources.getDimensionPixelSize(com.velberen.gravity.primitives.R.dimen.cardElevation)

    /**
     * Set the card corner radius
     */
    var cardCornerRadius: CardCornerRadius = CardCornerRadius.MEDIUM
        set(value) {
            field = value
            // Any value not listed, which includes MEDIUM, falls through to mediumRadius.
            radius = when (value) {
                CardCornerRadius.NONE -> noneRadius
                CardCornerRadius.TINY -> tinyRadius
                CardCornerRadius.SMALL -> smallRadius
                CardCornerRadius.LARGE -> largeRadius
                CardCornerRadius.EXTRA_LARGE -> extraLargeRadius
                else -> mediumRadius
            }
        }

    /**
     * Set the card stripe enabled color
     */
    @AttrRes
    var stripeEnabledColor: Int = com.velberen.gravity.primitives.R.attr.stripeEnabledColor
        set(value) {
            field = value

            // The value is an attribute reference, so it is resolved against the current theme on
            // each set; both stripes receive the color whichever one is visible.
            topStripe.background = ColorDrawable(getThemeColor(context, value))

            leftStripe.background = ColorDrawable(getThemeColor(context, value))
        }

    /**
     * Set the card stripe color
     */
    var stripeColor: CardStripeColor = CardStripeColor.DEFAULT
        set(value) {
            field = value
            // Example: WARNING paints both stripes with warningStripeColor, and DEFAULT uses
            // defaultStripeColor; which stripe shows is controlled separately by stripePosition.
            val color = when (value) {
                CardStripeColor.INFORMATIONAL -> informationalStripeColor
                CardStripeColor.CRITICAL -> criticalStripeColor
                CardStripeColor.WARNING -> warningStripeColor
                CardStripeColor.FAVORABLE -> favorableStripeColor
                else -> defaultStripeColor
            }

            leftStripe.background = ColorDrawable(color)

            topStripe.background = ColorDrawable(color)
        }

    /**
     * Set the stripes position, none, a top or a left stripe
     */
    var stripePosition: CardStripePosition = CardStripePosition.NONE
        set(value) {
            field = value
            // TOP or LEFT shows exactly one stripe; NONE hides both.
            when (value) {
                CardStripePosition.TOP -> {
                    topStripe.visibility = View.VISIBLE
                    leftStripe.visibility = View.GONE
                }
                CardStripePosition.LEFT -> {
                    topStripe.visibility = GONE
                    leftStripe.visibility = View.VISIBLE
                }
                else -> {
                    topStripe.visibility = GONE
                    leftStripe.visibility = GONE
                }
            }
        }

    /**
     * Set the card decoration, either none, border, or elevation
     */
    var decoration: CardDecoration = CardDecoration.BORDER
        set(value) {
            field = value
            // BORDER and the fallback case both set elevation to zero; only ELEVATION raises it,
            // and it pairs the elevation with the elevation stroke color.
            when (value) {
                CardDecoration.BORDER -> {
                    setStrokeColor(borderStrokeColor)
                    elevation = 0f
                }
                CardDecoration.ELEVATION -> {
                    setStrokeColor(elevationStrokeColor)
                    elevation = cardElevation.toFloat()
                }
                else -> {
                    setStrokeColor(elevationStrokeColor)
                    elevation = 0f
                }
            }
        }

    /**
     * Whether or not to use the disclosure icon in the Card view
     */
    var useDisclosureIcon: Boolean = false
        set(value) {
            field = value
            disclosureIcon.visibility =
                if (value) {
                    VISIBLE
                } else {
                    GONE
                }
        }

    /**
     * Holds a LinearLayout orientation constant; 0 is HORIZONTAL, which limits visible actions to
     * two, while any other value stacks up to three.
     */
    var actionButtonOrientation: Int = 0
        set(value) {
            field = value
            // Existing action children get new layout params and a recomputed visibility, so the
            // change also affects buttons added earlier.
            actionsLayout.orientation = value
            updateActionLayouts()
            updateActionVisibility()
        }

    /**
     * Runs after every property initializer above, so each view and color that the setters in
     * applyAttributes touch already exists.
     */
    init {
        context.withStyledAttributes(attrs, R.styleable.res2) { applyAttributes(this) }
        // setOnClickListener marks the view clickable, so the next line resets that; the card
        // becomes clickable only when addView receives a selector.
        setOnClickListener { handleClick(this) }
        setClickable(false)
    }

    /**
     * Spreads the enabled flag to the stripes, the icon and every child in the action, content and
     * selector containers, then repaints both stripes.
     */
    override fun setEnabled(value: Boolean) {
            super.setEnabled(value)
            topStripe.isEnabled = value
            disclosureIcon.isEnabled = value

            if (value) {
                iconElement.applyTint(enabledIconColor)
            } else {
                iconElement.applyTint(disabledColor)
            }
            for (i in 0 until actionsLayout.childCount) {
                val childView = actionsLayout.getChildAt(i)
                childView.isEnabled = value
                // A LoadingButtonLayout's first child is switched as well as the wrapper itself.
                if (childView is LoadingButtonLayout) {
                    val loadingButtonContainerChildren = (childView)
                        .children
                        .firstOrNull()
                    loadingButtonContainerChildren?.isEnabled = value
                }
            }
            for (i in 0 until contentLayout.childCount) {
                contentLayout.getChildAt(i).isEnabled = value
            }
            for (i in 0 until selectorContainer.childCount) {
                selectorContainer.getChildAt(i).isEnabled = value
            }

            // When the card is re-enabled, the stripes take enabledStripeColorValue, so a DEFAULT
            // stripe color comes from the stripeEnabledColor attribute rather than from
            // defaultStripeColor.
            topStripe.background =
                if (value) {
                    ColorDrawable(enabledStripeColorValue())
                } else {
                    ColorDrawable(disabledColor)
                }

            leftStripe.background =
                if (value) {
                    ColorDrawable(enabledStripeColorValue())
                } else {
                    ColorDrawable(disabledColor)
                }
        }

    private fun enabledStripeColorValue(): Int = when (stripeColor) {
        CardStripeColor.INFORMATIONAL -> informationalStripeColor
        CardStripeColor.CRITICAL -> criticalStripeColor
        CardStripeColor.WARNING -> warningStripeColor
        CardStripeColor.FAVORABLE -> favorableStripeColor
        else -> getThemeColor(context, stripeEnabledColor)
    }

    /**
     * Allows you to change the background color of the card
     */
    override fun setCardBackgroundColor(@ColorInt color: Int) {
        // Example: for a color C, an enabled card shows C and a disabled card shows
        // disabledCardBackgroundColor; the enabled set is listed first, and the first matching set
        // wins.
        val cardColors =
            ColorStateList(
                arrayOf(enabledStateSet, disabledStateSet),
                intArrayOf(color, disabledCardBackgroundColor)
            )
        setCardBackgroundColor(cardColors)
    }

    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        // Each child takes the card's current enabled state before it is routed by type into one
        // of the inner containers.
        child?.apply {
            isEnabled = this@Card.isEnabled
            when (child) {
                is MaterialButton, is LoadingButtonLayout -> {
                    actionsLayout.addView(child, params)
                    actionsLayout.visibility = VISIBLE
                    // The new button is the last child, so its index picks its layout params and
                    // decides whether it falls beyond the visible limit.
                    updateChildLayout(child, actionsLayout.childCount - 1)
                    setChildVisibility(child, actionsLayout.childCount - 1)
                }
                is CheckBox, is RadioButton -> {
                    selectorView = child
                    selectorType =
                        if (child is CheckBox) {
                            SelectorType.CHECKBOX
                        } else {
                            SelectorType.RADIO_BUTTON
                        }
                    // Any earlier selector is removed, so a card holds at most one.
                    selectorContainer.removeAllViews()
                    selectorContainer.visibility = View.VISIBLE
                    selectorContainer.addView(child, params)
                    // The card takes the clicks, and the selector is neither clickable nor exposed
                    // to accessibility; handleClick changes its state, and the delegate reports
                    // the card as a CheckBox or RadioButton.
                    this@Card.isClickable = true
                    child.isClickable = false
                    child.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
                    spacer.visibility = View.VISIBLE
                    markCheckable()
                    ViewCompat.setAccessibilityDelegate(
                        this@Card,
                        object : AccessibilityDelegateCompat() {
                            override fun onInitializeAccessibilityNodeInfo(
                                host: View,
                                info: AccessibilityNodeInfoCompat
                            ) {
                                super.onInitializeAccessibilityNodeInfo(host, info)
                                // Read when the node info is built, so the reported class follows
                                // the latest selector type.
                                val selectorType = this@Card.selectorType

                                info.className = if (selectorType == SelectorType.CHECKBOX) {
                                    CheckBox::class.java.simpleName
                                } else {
                                    RadioButton::class.java.simpleName
                                }
                            }
                        }
                    )
                }
                is CardTitleView -> {
                    // The title gets the current checkable flag here in case the selector was
                    // added first; markCheckable covers the opposite order.
                    cardTitleView = child
                    cardTitleView?.isCheckableCard = checkableCard
                    contentLayout.addView(child, params)
                    (child).onTitleChanged = { notifyTitleChanged(it ?: "") }
                    (child).onSubTitleChanged = { notifySubTitleChanged(it ?: "") }
                }
                is ImageView, is CardContentView, is Accordion -> contentLayout.addView(child, params)
                else -> super.addView(child, 0, params)
            }
        }
        // Runs for every added child, so a checkbox card's description is rebuilt once both the
        // title and the selector are present.
        updateContentDescription()
    }

    /**
     * Lets accessibility services treat the whole card as the selector it contains.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return when (selectorType) {
            SelectorType.CHECKBOX -> CheckBox::class.java.simpleName
            SelectorType.RADIO_BUTTON -> RadioButton::class.java.simpleName
            else -> super.getAccessibilityClassName()
        }
    }

    /**
     * State is written and read through SavedState; restoreState hands a state of any other type
     * straight to the superclass.
     */
    override fun onSaveInstanceState(): Parcelable {
        return saveState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoreState(state)
    }

    /**
     * Set the card as checkable
     */
    private fun markCheckable() {
        checkableCard = true
        cardTitleView?.isCheckableCard = true
    }

    private fun notifyTitleChanged(title: CharSequence) {
        onTitleChanged?.invoke(title)
    }

    private fun notifySubTitleChanged(subTitle: CharSequence) {
        onSubTitleChanged?.invoke(subTitle)
    }

    /**
     * Attributes are applied through the public setters, so their side effects run too; enum
     * attributes serve directly as indexes into values(), so each attribute's integer order must
     * match the enum's declaration order.
     */
    private fun applyAttributes(styledAttributes: TypedArray) {
        stripePosition = CardStripePosition.values()[
            styledAttributes.getInt(
                R.styleable.res23,
                0
            )
        ]
        actionButtonOrientation = styledAttributes.getInt(R.styleable.res3, 0)
        isSelected = styledAttributes.getBoolean(R.styleable.res5, false)
        // Assigning isEnabled runs the overridden setEnabled, which repaints the stripes and
        // updates any children present at this point.
        isEnabled = styledAttributes.getBoolean(R.styleable.res1, true)
        useDisclosureIcon = styledAttributes.getBoolean(R.styleable.res21, false)

        // The resolved color goes through the overridden setCardBackgroundColor, so the disabled
        // background is set up as well.
        styledAttributes.getColor(R.styleable.res7, defaultCardBackgroundColor)
            .run { setCardBackgroundColor(this) }

        // Only apply the corner radius attribute while the radius is still the medium default
        if (radius == mediumRadius) {
            cardCornerRadius =
                CardCornerRadius.values()[
                    styledAttributes.getInt(
                        R.styleable.res6,
                        3
                    )
                ]
        }
    }

    /**
     * Pushes isSelected onto the first selector child; restoreState uses it so the checkbox or
     * radio matches the saved selection.
     */
    private fun applySelectedState() {
        selectorContainer.getChildAt(0)?.let {
            (it as? CompoundButton)?.apply { isChecked = this@Card.isSelected }
        }
    }

    /**
     * The radio branch never unchecks, so clicking an already selected radio card leaves it
     * selected; both branches announce the new state before the content description is refreshed
     * and the callback runs.
     */
    private fun handleClick(card: Card) {
        // A CheckBox toggles here; a RadioButton becomes checked and the card selected.
        card.selectorView?.let { selectorView ->
            (selectorView as? RadioButton)?.let { radioButton ->
                radioButton.isChecked = true
                card.isSelected = true
                card.announceForAccessibility(card.buildAccessibilityDescription())
            }
            (selectorView as? CheckBox)?.let { checkBox ->
                checkBox.isChecked = checkBox.isChecked.not()
                card.isSelected = checkBox.isChecked
                card.announceForAccessibility(card.buildAccessibilityDescription())
            }
        }
        card.updateContentDescription()
        clickCallback.invoke()
    }

    private fun suffixFor(selected: Boolean) = ", ${
    if (selected) selectedDescription else unselectedDescription
    }"

    /**
     * Only checkbox cards get a rebuilt description, made from the title's description plus the
     * selection text; radio cards keep whatever description they already have.
     */
    private fun updateContentDescription() {
        if (selectorType == SelectorType.CHECKBOX) {
            val titleDescription = cardTitleView?.contentDescription
            contentDescription = "$titleDescription, ${suffixFor(isSelected)}"
        }
    }

    private fun updateActionLayouts() {
        for (i in 0 until actionsLayout.childCount) {
            val childView = actionsLayout.getChildAt(i)
            updateChildLayout(childView, i)
        }
    }

    /**
     * Sets params on the action child and, for a LoadingButtonLayout, also on its first inner
     * child.
     */
    private fun updateChildLayout(childView: View, position: Int) {
        applyActionLayoutParams(childView, position)
        if (childView is LoadingButtonLayout) {
            val loadingButtonContainerChildren =
                (childView)
                    .children
                    .firstOrNull()
            applySelectorLayoutParams(loadingButtonContainerChildren, position)
        }
    }

    /**
     * Example: in vertical mode, position 0 gets fillFrameParams and position 1 gets
     * fillFrameTopParams; in horizontal mode every child wraps.
     */
    private fun applySelectorLayoutParams(childView: View?, position: Int) {
        childView?.layoutParams = when (actionButtonOrientation) {
            LinearLayout.HORIZONTAL -> wrapFrameParams
            else -> {
                if (position > 0) {
                    fillFrameTopParams
                } else {
                    fillFrameParams
                }
            }
        }
    }

    private fun applyActionLayoutParams(childView: View, position: Int) {
        childView.layoutParams = when (actionButtonOrientation) {
            LinearLayout.HORIZONTAL -> actionParams
            else -> {
                if (position > 0) {
                    contentTopParams
                } else {
                    contentParams
                }
            }
        }
    }

    private fun updateActionVisibility() {
        for (i in 0 until actionsLayout.childCount) {
            val childView = actionsLayout.getChildAt(i)
            setChildVisibility(childView, i)
        }
    }

    /**
     * Example: horizontal mode has a limit of 2, so indices 0 and 1 show and index 2 is GONE;
     * vertical mode has a limit of 3 and hides index 3 onward. Hidden children stay attached and
     * reappear if an orientation change raises the limit.
     */
    private fun setChildVisibility(childView: View?, position: Int) {
        val actionLimit =
            when (actionButtonOrientation) {
                LinearLayout.HORIZONTAL -> 2
                else -> 3
            }
        childView?.visibility =
            when (position >= actionLimit) {
                true -> GONE
                else -> VISIBLE
            }
    }

    /**
     * Places the selection text first and the title's description after it, for the announcement
     * made on click.
     */
    private fun buildAccessibilityDescription(): String {
        val state = if (isSelected) selectedDescription else unselectedDescription
        return "$state, ${cardTitleView?.contentDescription}"
    }

    /**
     * Carries the superclass state plus stripe position, selection, action orientation, the
     * enabled flag and the disclosure flag; other settings are not part of it.
     */
    private fun saveState(): SavedState {
        return SavedState(
            super.onSaveInstanceState(),
            stripePosition,
            isSelected,
            actionButtonOrientation,
            isEnabled,
            useDisclosureIcon
        )
    }

    /**
     * Order matters: isSelected is set before applySelectedState copies it to the selector, and
     * actionButtonOrientation lays out the actions before isEnabled spreads the enabled state to
     * them.
     */
    private fun restoreState(state: Parcelable?) {
        val card = state as? SavedState
        when {
            card != null -> {
                super.onRestoreInstanceState(card.superState)
                stripePosition = card.stripePosition
                isSelected = card.selected
                applySelectedState()
                actionButtonOrientation = card.actionButtonOrientation
                isEnabled = card.isEnabled
                useDisclosureIcon = card.useDisclosureIcon
            }
            else -> super.onRestoreInstanceState(state)
        }
    }

    companion object

    /**
     * Parcelable holder generated by the parcelize plugin; superParcelable is also passed to
     * BaseSavedState, so superState returns it on restore.
     */
    @Parcelize
    data class SavedState(
        val superParcelable: Parcelable?,
        val stripePosition: CardStripePosition,
        val selected: Boolean,
        val actionButtonOrientation: Int,
        val isEnabled: Boolean,
        val useDisclosureIcon: Boolean
    ) : View.BaseSavedState(superParcelable)

    /**
     * The kind of selector the card holds, set in addView.
     */
    enum class SelectorType {
        NONE,
        CHECKBOX,
        RADIO_BUTTON
    }
}
