/*
 * Text span drawn in the app's link color, with no underline, that passes its stored context to
 * the view model's link action when tapped.
 */
package com.velberen.credittracker.faq.data

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.velberen.credittracker.R

class ClickableLinkSpan(private val context: Context, private val model: FAQViewModel) :
    ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.color = ContextCompat.getColor(context, R.color.linkColor)
        // Skipping the superclass call means only this color and the underline setting apply.
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        model.startLinkAction(context)
    }
}
