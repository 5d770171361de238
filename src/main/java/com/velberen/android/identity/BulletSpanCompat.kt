/*
 * Draws a filled round bullet in the leading margin of a span's first line and reserves the same
 * margin width on every line. Sizes come from the Float.dp extension, scaled by the system display
 * density. drawLeadingMargin hands off to drawBullet, which returns early on continuation lines
 * and then picks between a translated path and a direct circle.
 */
package com.velberen.android.identity

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

internal class BulletSpanCompat :
        LeadingMarginSpan {
    private val bulletRadius: Float = 1.5f.dp
    private val bulletOffset: Float = 20f.dp
    private val bulletPath: Path = Path().apply {
        // The circle is centred 20 px right of the path origin, with a radius 1.2 px larger than
        // bulletRadius; drawCompatBulletPath moves that origin to the bullet centre.
        addCircle(20f, 0f, bulletRadius + 1.2f, Path.Direction.CW)
    }

    override fun getLeadingMargin(first: Boolean): Int {
        return computeBulletWidth()
    }

    override fun drawLeadingMargin(
            c: Canvas,
            p: Paint,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            bottom: Int,
            text: CharSequence,
            start: Int,
            end: Int,
            first: Boolean,
            layout: Layout
    ) {
        drawBullet(c, p, x, dir, top, baseline, text, start)
    }

    private fun computeBulletWidth(): Int {
        // At density 2 this gives 3 + 2 + 40 = 46 px; toInt truncates any fraction.
        val width = bulletRadius * 2 + bulletOffset
        return width.toInt()
    }

    private fun drawCompatBulletPath(
            canvas: Canvas,
            paint: Paint,
            x: Float,
            y: Float,
            bulletPath: Path
    ) {
        // save/restore stops the translation from leaking into later drawing on the shared canvas.
        canvas.save()
        canvas.translate(x, y)
        canvas.drawPath(bulletPath, paint)
        canvas.restore()
    }

    private fun drawBullet(
            c: Canvas,
            p: Paint,
            x: Int,
            dir: Int,
            top: Int,
            baseline: Int,
            text: CharSequence,
            start: Int
    ) {
        // Only the first line of the span gets a bullet
        if ((text as Spanned).getSpanStart(this) != start) {
            return
        }
        // This changes the caller's Paint and does not reset it afterwards.
        p.style = Paint.Style.FILL
        // The dir value is -1 for right-to-left text, so the bullet is shifted toward the text on
        // either side.
        val cx = x + dir * bulletRadius
        val cy = (top + baseline) / 2f
        // Hardware-accelerated canvases draw the precomputed path instead of a circle
        if (c.isHardwareAccelerated) {
            drawCompatBulletPath(c, p, cx, cy, bulletPath)
        } else {
            c.drawCircle(cx, cy, bulletRadius, p)
        }
    }

    private val Float.dp: Float
        get() {
            // Uses the system density rather than a context's resources.
            return Resources.getSystem().displayMetrics.density * this
        }

}
