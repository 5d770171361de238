@file:JvmName("SpannablesKtx")

package com.velberen.spannables.ktx

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import com.velberen.core.utils.Log

/**
 * Wraps this string in a new builder and links the first occurrence of linkText, bold and without
 * underline; the link text doubles as the span URL.
 */
fun String.linkify(linkText: String, onClick: (() -> Unit)? = null): SpannableStringBuilder
    = linkifyTextWithOptions(linkText, onClick)

private fun String.linkifyTextWithOptions(linkText: String, onClick: (() -> Unit)?,
                                          underline: Boolean = false, bold: Boolean = true): SpannableStringBuilder
    = SpannableStringBuilder(this).applyLinkSpans(linkText, onClick, underline, bold)

private fun SpannableStringBuilder.applyLinkSpans(linkText: String, onClick: (() -> Unit)?,
                                                  underline: Boolean = false, bold: Boolean = true): SpannableStringBuilder {
    // The click goes only to the supplied callback instead of opening linkText as a URL; with a
    // null callback, a tap does nothing.
    val urlSpan = object: URLSpan(linkText) {
        // Draw the underline only when requested
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // Set after super so it overrides the underline that URLSpan turns on.
            ds.isUnderlineText = underline
        }

        override fun onClick(widget: View) {
            onClick?.invoke()
        }
    }

    // Find where the linked text starts
    val linkTextStart = indexOf(linkText)
    // If a it is found apply the span
    return if(linkTextStart != -1) {
        // Find where the link text starts and end
        val linkTextEnd = linkTextStart + linkText.length

        // If bold set it to bold
        if (bold) {
            val boldSpan = StyleSpan(Typeface.BOLD)
            // Exclusive-exclusive, so text inserted at either edge later is not bolded or linked.
            setSpan(boldSpan, linkTextStart, linkTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Set the span for the linked text on click action
        setSpan(urlSpan, linkTextStart, linkTextEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        this
    }
    else {
        // When linkText is absent, the builder comes back unchanged, with no spans.
        Log.warnLinkNotFound()
        this
    }
}
