/*
 * Builds an accordion header from an inflated layout with a chevron and a formatted title, kept in
 * step with the expanded flag and title text. XML attributes are applied through the same setters
 * used later, and the initialized flag decides whether the chevron snaps or animates. Each change
 * to the title or the expanded flag rewrites the title's content description.
 */
package com.velberen.gravity.accordion

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velberen.gravity.utils.elements.FormattedTextElement
import com.velberen.gravity.utils.elements.FormattedTextElementImpl
import com.velberen.gravity.utils.elements.findFormattedTextElement
import androidx.core.content.withStyledAttributes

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
     * This initializer runs before the init block, so the children looked up there already exist.
     */
    internal var view: View =
        View.inflate(context, R.layout.res32, this)
    lateinit var chevron: ImageView
    internal val titleElementImpl: FormattedTextElementImpl
    val titleElement: FormattedTextElement

    var isExpanded = false
        set(value) {
            field = value
            if (initialized) {
                // Rotates over 200 ms to 180 degrees when expanded and back to 0 when collapsed.
                chevron.animate()
                    .setDuration(200)
                    .rotation(if (isExpanded) 180f else 0f)
            } else if (value) {
                chevron.rotation = 180f
            } else {
                chevron.rotation = 0f
            }
            // The description is rebuilt on every change with the current title; the title setter
            // rebuilds it too.
            updateContentDescription()
        }

    var title: CharSequence? = null
        set(value) {
            field = value
            titleElement.text = field
            updateContentDescription()
        }

    private fun updateContentDescription() {
        titleElement.contentDescription = if (isExpanded) {
            String.format(context.getString(R.string.res3), title)
        } else {
            String.format(context.getString(R.string.res1), title)
        }
    }

    init {
        chevron = view.requireViewById(R.id.res1)
        titleElementImpl =
            findFormattedTextElement(R.id.res35)
        titleElement = titleElementImpl

        context.withStyledAttributes(attrs, R.styleable.res32) {
            title = getString(R.styleable.res8)
            // This is set after the title, so the description it rebuilds includes the title read
            // just above. Because initialized is still false, the chevron is rotated at once.
            isExpanded = getBoolean(R.styleable.res7, false)
        }

        initialized = true
    }

    override fun setAccessibilityHeading(isHeading: Boolean) {
        super.setAccessibilityHeading(isHeading)
        // The heading flag is copied onto the inner text view as well.
        titleElementImpl.textView.isAccessibilityHeading = isHeading
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        chevron.isEnabled = enabled
        titleElementImpl.textView.isEnabled = enabled
    }

    companion object
}
