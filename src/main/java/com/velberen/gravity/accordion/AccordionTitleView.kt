package com.velberen.gravity.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.gravity.utils.elements.FormattedTextElement
import com.velberen.gravity.utils.elements.FormattedTextElementImpl
import com.velberen.gravity.utils.elements.findFormattedTextElement
import com.velberen.gravity.utils.extensions.obtainStyledAttributes

class AccordionTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @JvmField var defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    // The chevron is only animated once the initial attributes have been applied.
    private var initialized = false

    /**
     * Inflating with this as the root attaches the layout to this view, so findViewById and
     * findFormattedTextElement below can see its children.
     */
    internal var view: View =
        View.inflate(context, R.layout.accordion_title_view, this)
    lateinit var chevron: ImageView
    val titleElementImpl: FormattedTextElementImpl
    val titleElement: FormattedTextElement

    /**
     * The field is stored before the chevron and description are updated, so both read the new
     * value. Rotation is 180 when expanded and 0 when collapsed.
     */
    var isExpanded = false
        set(value) {
            field = value
            // During init, rotation is set directly, so an expanded value from XML shows no
            // animation at creation.
            if (initialized) {
                chevron.animate()
                    .setDuration(200)
                    .rotation(if (isExpanded) 180f else 0f)
            } else if (value) {
                chevron.rotation = 180f
            } else {
                chevron.rotation = 0f
            }
            // The description is rebuilt on every change and formats the current title into it, so
            // the title must be set first.
            titleElement.contentDescription = if (isExpanded) {
                String.format(context.getString(R.string.accordion_expanded_description), title)
            } else {
                String.format(context.getString(R.string.accordion_collapsed_description), title)
            }
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            titleElement.text = field
        }

    /**
     * The title is read before expanded, so the first content description already includes the XML
     * title.
     */
    init {
        chevron = view.findViewById(R.id.accordion_chevron)
        titleElementImpl =
            findFormattedTextElement(R.id.accordion_title)
        titleElement = titleElementImpl

        obtainStyledAttributes(attrs, R.styleable.AccordionTitleView) {
            title = getString(R.styleable.AccordionTitleView_title)
            isExpanded = getBoolean(R.styleable.AccordionTitleView_expanded, false)
        }

        // Only set after the attributes are applied. From here on, changes to isExpanded animate
        // over 200 ms.
        initialized = true
    }

    override fun setAccessibilityHeading(isHeading: Boolean) {
        super.setAccessibilityHeading(isHeading)
        titleElementImpl.textView.accessibilityHeading = isHeading
    }

    /**
     * The chevron and title text are not driven by the parent's enabled state, so they are updated
     * here as well.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        chevron.isEnabled = enabled
        titleElementImpl.textView.isEnabled = enabled
    }

    companion object
}
