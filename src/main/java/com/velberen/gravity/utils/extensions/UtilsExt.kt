package com.velberen.gravity.utils.extensions

import android.view.View
import android.widget.TextView
import com.velberen.gravity.utils.delegates.ClickViewDelegate
import com.velberen.gravity.utils.delegates.ContentDescriptionDelegate
import com.velberen.gravity.utils.delegates.TextLabelDelegate

/**
 * Declares a [TextView]'s text and content description using property delegation.
 *
 * @param block a callback to apply additional logic after values are set
 */
internal fun TextView.bindTextLabel(
    block: (CharSequence?, CharSequence?) -> Unit
) = TextLabelDelegate(this, block)

/**
 * Declares a [View]'s content description using property delegation.
 *
 * @param block a callback that handles the new content description
 */
internal fun View.bindContentDescription(
    block: (CharSequence?, CharSequence?) -> Unit
) = ContentDescriptionDelegate(this, block)

/**
 * Declares a [View]'s click listener using property delegation.
 *
 * @param block a callback that assigns the click listener
 */
internal fun <T : View> T.bindOnClick(
    block: (T.() -> Unit)?
) = ClickViewDelegate(this, block)
