/*
 * Draws a resource icon centered inside a circle as a Drawable, with an optional filled background
 * and an optional outline stroke. The icon is turned into a bitmap once at construction. Each draw
 * sizes the circle from the bounds width and scales the bitmap into a centered square that is a
 * fraction of that diameter. setAlpha and setColorFilter apply to all three paints together.
 */
package com.velberen.gravity.icons

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

internal class EncircledIcon(
  private val context: Context,
  private @DrawableRes val iconResId: Int,
  @ColorInt
  private val backgroundColor: Int?,
  @ColorInt
  private val strokeColor: Int? = null,
  @ColorInt
  private val tintColor: Int?,
  private val size: IconSize?
): Drawable() {

  /**
   * Gets a color only when backgroundColor is set, and draw skips the fill circle when it is null,
   * so the paint's default color never shows.
   */
  private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    backgroundColor?.let { color = it }
  }

  private val iconPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    tintColor?.let {
      color = it
      // SRC_IN keeps the bitmap's alpha but replaces its colors with the tint, so the icon renders
      // as a solid tinted shape; a later setColorFilter call replaces this filter.
      colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.SRC_IN)
    }
  }

  /**
   * Width in pixels from a dimension resource, shared by the stroke paint and the inset of the
   * stroke circle in draw.
   */
  private var strokeWidth: Float = context.resources.getDimensionPixelSize(R.dimen.iconsDimenResource).toFloat()

  private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    strokeColor?.let { color = it }
    style = Paint.Style.STROKE
    // The qualifier is needed because inside apply a bare strokeWidth would resolve to the Paint's
    // own property.
    strokeWidth = this@EncircledIcon.strokeWidth
  }

  private var srcRect = Rect()
  private var dstRect = Rect()

  /**
   * BitmapDrawable resources are decoded directly, and other drawables such as vectors are
   * rasterized at their intrinsic size; a null drawable gives a null bitmap, and draw then paints
   * only the circle.
   */
  private val bitmap: Bitmap? = AppCompatResources.getDrawable(context,iconResId).let { drawable ->
    if (drawable is BitmapDrawable) {
      BitmapFactory.decodeResource(context.resources,iconResId)
    } else {
      drawable.drawableToBitmap()
    }
  }

  override fun draw(canvas: Canvas) {
    // Share of the circle's diameter taken up by the icon
    val scaleFactor = if (size == IconSize.MEDIUM) 0.6f else 0.5f
    // Only the width is used, so the circle fits the width of the bounds and assumes they are
    // square.
    val radius: Float = bounds.width() / 2f
    val diameter: Float = bounds.width().toFloat()
    val cx: Float = (bounds.width() / 2f)
    val cy: Float = (bounds.height() / 2f)

    backgroundColor?.let { canvas.drawCircle(cx, cy, radius, backgroundPaint) }
    // The radius is inset by half the stroke width so the centered stroke stays inside the bounds;
    // for example, width 48 and stroke 2 give radius 23, and the stroke covers 22 to 24.
    strokeColor?.let { canvas.drawCircle(cx, cy, radius - strokeWidth / 2, strokePaint) }

    bitmap?.apply {
      // The whole bitmap is the source, and dstRect scales it, stretching it if it is not square.
      srcRect = Rect(0, 0, width, height)

      //shrink the circle to scale the icon down.
      val shrinkFactor: Float = (scaleFactor * diameter) / 2f
      // shrinkFactor is half the icon's side; for example, width 48 with MEDIUM gives 0.6*48/2 =
      // 14.4, so after truncation dstRect is (9, 9, 38, 38).
      val adjLeft = (cx - shrinkFactor).toInt()
      val adjTop = (cy - shrinkFactor).toInt()
      val adjRight = (cx + shrinkFactor).toInt()
      val adjBottom = (cy + shrinkFactor).toInt()

      dstRect = Rect(adjLeft, adjTop, adjRight, adjBottom)
      canvas.drawBitmap(
        this, srcRect, dstRect, iconPaint
      )
    }

  }

  override fun setAlpha(alpha: Int) {
    backgroundPaint.alpha = alpha
    strokePaint.alpha = alpha
    iconPaint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    backgroundPaint.colorFilter = colorFilter
    strokePaint.colorFilter = colorFilter
    iconPaint.colorFilter = colorFilter
  }

  @Deprecated("Deprecated in Java")
  override fun getOpacity(): Int = PixelFormat.TRANSPARENT

  private fun Drawable?.drawableToBitmap(): Bitmap? {
    if (this == null) return null

    // mutate gives this drawable its own state, so changes to it do not reach other drawables
    // loaded from the same resource.
    val drawable = DrawableCompat.wrap(this).mutate()

    // The bitmap takes the drawable's intrinsic size, so a drawable without one cannot be
    // rasterized here.
    val bitmap = Bitmap.createBitmap(
      drawable.intrinsicWidth,
      drawable.intrinsicHeight,
      Bitmap.Config.ARGB_8888
    )

    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, canvas.width, canvas.height)
    drawable.draw(canvas)

    return bitmap
  }
}
