/*
 * Draws a base string and a smaller script string on one line, measured and painted with paints
 * copied from two TextViews that are only read for text, size and typeface. onMeasure sizes the
 * view to fit both strings side by side, and onDraw places them in the order set by position.
 */
package com.velberen.credittracker.shared.ui.view

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.view.View
import android.widget.TextView
import com.velberen.credittracker.api.model.page.SuperScriptPosition

class SuperScriptTextView(
    context: Context,
    private val baseView: TextView,
    private val scriptView: TextView,
    private val position: SuperScriptPosition
) : View(context) {

    /**
     * Copies the base view's paint, then sets size and typeface again so widths match what that
     * TextView would draw.
     */
    private val topPaint = TextPaint(baseView.paint).apply {
        textSize = baseView.textSize
        typeface = baseView.typeface
    }

    private val bottomPaint = TextPaint(scriptView.paint).apply {
        textSize = scriptView.textSize
        typeface = scriptView.typeface
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is the sum of both string widths, because onDraw places them end to end with no
        // gap.
        val textWidth = topPaint.measureText(baseView.text.toString()) +
                bottomPaint.measureText(scriptView.text.toString())
        val textHeight = topPaint.descent()
        val textHeight2 = bottomPaint.descent()

        // tallest ascent plus deepest descent of the two paints
        setMeasuredDimension(
            textWidth.toInt(),
            ((-topPaint.ascent()).coerceAtLeast(-bottomPaint.ascent()) + textHeight.coerceAtLeast(textHeight2)).toInt()
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val topTextWidth = topPaint.measureText(baseView.text.toString())
        val bottomTextWidth = bottomPaint.measureText(scriptView.text.toString())

        val topTextY = -topPaint.ascent()
        // The script baseline sits 1.35 times its own ascent below the top: an ascent of -20 px
        // gives 27 px, while the base baseline sits at its plain ascent.
        val bottomTextY = (-bottomPaint.ascent() * 1.35).toFloat()

        when (position) {
            SuperScriptPosition.LEFT -> {
                // set superscript on left
                canvas.drawText(scriptView.text.toString(), 0f, bottomTextY, bottomPaint)
                // Base text starts where the script text ends.
                canvas.drawText(
                    baseView.text.toString(),
                    bottomTextWidth,
                    topTextY,
                    topPaint
                )
            }
            SuperScriptPosition.RIGHT -> {
                // set superscript on right
                canvas.drawText(
                    baseView.text.toString(),
                    0f,
                    topTextY,
                    topPaint
                )
                // Script text starts where the base text ends, using the width measured above.
                canvas.drawText(
                    scriptView.text.toString(),
                    topTextWidth,
                    bottomTextY,
                    bottomPaint
                )
            }
        }
    }

    companion object
}
