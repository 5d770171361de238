package com.velberen.credittracker.shared.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.velberen.credittracker.coreapp.application.CreditTrackerApplication

/**
 * A bullet of the given radius in the given colour before the first line of the text it spans,
 * with the text indented by the bullet and the gap after it.
 */
class CreditWiseBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int,
    @ColorRes private val colorRes: Int,
) : LeadingMarginSpan {

    /**
     * The margin is the same for every line, so wrapped lines line up with the first. For example,
     * radius 4 and gap 8 give 2 * 4 + 8 = 16 px.
     */
    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        // Called for every line of the paragraph; only the line where this span starts gets the
        // bullet. Unspanned text gets no bullet.
        if ((text as? Spanned)?.getSpanStart(this) != start) return
        // The paint is shared with the text, so its style and colour are saved here and restored
        // after the circle.
        val style = paint.style
        val color = paint.color
        paint.style = Paint.Style.FILL
        paint.color = ContextCompat.getColor(CreditTrackerApplication.getInstance(), colorRes)
        val centerY = (top + bottom) / 2f
        // dir is -1 right to left, so the centre sits one radius inside the margin on either side.
        canvas.drawCircle(x + dir * bulletRadius.toFloat(), centerY, bulletRadius.toFloat(), paint)
        paint.color = color
        paint.style = style
    }
}
