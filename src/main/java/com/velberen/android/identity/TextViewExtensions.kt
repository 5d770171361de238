package com.velberen.android.identity

import android.graphics.Typeface
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.velberen.android.identity.common.CustomTypefaceSpan

/**
 * This fun sets up [TextViewSpecifyLinksData]'s on the receiver TextView.
 */
@Suppress("NestedBlockDepth")
fun TextView.specifyLinks(vararg datas: TextViewSpecifyLinksData) {
    val string = SpannableString(this.text)
    for (data in datas) {
        // Only the first occurrence of the link text is linked. If the text is absent, indexOf
        // gives -1 and setSpan throws IndexOutOfBoundsException.
        val startIndexOfLink = this.text.toString().indexOf(data.text)

        val clickableSpan = data.asClickableSpan()
        string.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + data.text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The typeface span covers the same range as the clickable span.
        data.typeface?.let { typeface ->
            val typefaceSpan = typeface.asTypefaceSpan()
            string.setSpan(
                typefaceSpan, startIndexOfLink, startIndexOfLink + data.text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Without LinkMovementMethod the TextView never routes touches to ClickableSpan.onClick.
    this.movementMethod = LinkMovementMethod.getInstance()
    // SPANNABLE keeps the text as a Spannable, which the cast in onClick relies on.
    this.setText(string, TextView.BufferType.SPANNABLE)
}

/**
 * Converts [TextViewSpecifyLinksData] into a ClickableSpan.
 */
private fun TextViewSpecifyLinksData.asClickableSpan(): ClickableSpan {
    val data = this
    return object : ClickableSpan() {
        /**
         * This method is called when the user clicks on the link. It clears the selection
         * and runs the click action of the link data.
         */
        override fun onClick(view: View) {
            val clickedTextView = view as TextView
            val spanned: Spannable = clickedTextView.text as Spannable
            // Collapsing the selection to index 0 clears the highlight LinkMovementMethod leaves
            // on the tapped span; invalidate then redraws without it.
            Selection.setSelection(spanned, 0)
            view.invalidate()
            data.onClick()
        }

        /**
         * Draws the link in the link color and underlines it if the link data asks for it.
         */
        override fun updateDrawState(paint: TextPaint) {
            // Overriding updateDrawState drops the default underline, so underlining happens only
            // when the data asks for it.
            paint.color = paint.linkColor
            paint.isUnderlineText = data.underlined
        }
    }
}

/**
 * Converts a Typeface into a CustomTypefaceSpan.
 */
private fun Typeface.asTypefaceSpan(): CustomTypefaceSpan = CustomTypefaceSpan(this)
