package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.widget.LinearLayout
import com.velberen.credittracker.api.model.page.StaticContentBlock
import com.velberen.credittracker.shared.ui.ComponentAction
import com.velberen.credittracker.shared.ui.ComponentViewListener
import com.velberen.credittracker.shared.util.AnalyticsWrapper
import com.velberen.credittracker.shared.util.StaticTextHelper

/**
 * A block of static content: its texts stacked; a block with a link opens it when tapped.
 */
class StaticContentBlockView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun setupView(block: StaticContentBlock, listener: ComponentViewListener) {
        // Cleared first, so a reused view doesn't keep the previous block's texts.
        removeAllViews()
        val helper = StaticTextHelper()
        block.content?.forEach { content ->
            helper.createStyledView(content, context, this, null)?.let(::addView)
        }
        contentDescription = block.accessibilityLabel
        val link = block.link
        // Without a link, the old listener is removed and clicking is turned off. Setting a null
        // listener alone would not clear clickable.
        if (link.isNullOrEmpty()) {
            setOnClickListener(null)
            isClickable = false
            return
        }
        setOnClickListener {
            // The link is parsed as a URI and handed to the listener as a view intent.
            listener.onAction(ComponentAction.HandleIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link))))
            val tag = block.ctaAnalyticsTag
            if (!tag.isNullOrEmpty()) {
                // The screen's repository is used when it has one, otherwise the global wrapper. A
                // null or empty tag is not tracked.
                listener.analyticsRepository?.trackAction(tag) ?: AnalyticsWrapper.trackEvent(tag)
            }
        }
    }
}
