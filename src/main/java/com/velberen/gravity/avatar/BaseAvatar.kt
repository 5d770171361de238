/*
 * Draws the decorations shared by avatar views, namely a notification dot, a numeric badge and a
 * modifier icon, on top of what a subclass paints. Sizes come from dimension resources picked by
 * avatarSize, and colors come from theme attributes; both are read once at construction into
 * fields and Paint objects. Property setters store a value, update the matching paint or derived
 * label, and call invalidate. onSizeChanged recomputes all geometry (centers, radii, initials
 * baseline, badge and icon rectangles) from the view size, and onDraw then paints the dot, the
 * icon and the badge in that order. Subclasses supply avatarSize, initialsFontColor,
 * initialsTextSize and textPosition, and reach the shared paints and positions through protected
 * accessors.
 */
package com.velberen.gravity.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.utils.extensions.resolveFontResource

/**
 * Abstract base class for all types of avatars.
 */
abstract class BaseAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr, 0) {

    /**
     * Define the various avatar size.
     */
    enum class AvatarSize {
        /**
         * Each value maps to its own pixel diameter in sizeDimension and its own text size in
         * currentTextSize. It also sets the initials length limit, the badge size and whether the
         * modifier icon is drawn.
         */
        EXTRA_LARGE, LARGE, MEDIUM, SMALL, TINY
    }

    /**
     * Define the various avatar style.
     */
    enum class AvatarStyle {
        DEFAULT, BLUE, GREEN, RED, YELLOW, CUSTOM, NONE
    }

    /**
     * Define the various badge size.
     */
    enum class BadgeSize {
        /**
         * MEDIUM is used for LARGE and EXTRA_LARGE avatars and SMALL for the rest; see
         * badgeSizeFor.
         */
        MEDIUM, SMALL
    }

    /**
     * Define the various badge types.
     */
    enum class BadgeType {
        /**
         * DOT and NUMBER are each drawn by their own method in onDraw, and NONE draws no badge.
         */
        NONE, DOT, NUMBER
    }

    /**
     * The value FILL_COLOR_NONE (0) is skipped by updateInitialsColor, so the paint keeps its
     * previous color.
     */
    abstract var initialsFontColor: Int

    /**
     * Read by onSizeChanged, updateInitialsText and the draw methods. A subclass that changes it
     * must trigger a new layout, for example through updateSizeDependent, before the new size is
     * used.
     */
    abstract var avatarSize: AvatarSize

    /**
     * Used by layoutBadgeText as the vertical center of the numeric badge, measured from the top
     * of the view.
     */
    protected abstract fun initialsTextSize(): Int

    /**
     * Destructured in onSizeChanged as (top offset, right offset) for the dot position;
     * borderWidthPx also returns its first element.
     */
    protected abstract fun textPosition(): Pair<Int, Int>

    /**
     * centerX and centerY are half of the current view width and height, set only in
     * onSizeChanged.
     */
    protected var centerX = 0
        private set
    protected var centerY = 0
        private set
    protected var avatarRadius = 0f
    /**
     * Taken from the avatarSize dimension, not from the view bounds, so the circle can be smaller
     * than the view.
     */
    protected var avatarDiameter = 0f
        private set

    /**
     * Pixel diameters, one per AvatarSize, returned by sizeDimension.
     */
    private val dimExtraLarge: Int  = resources.getDimensionPixelSize(R.dimen.ICustomTabsService)
    private val dimLarge: Int = resources.getDimensionPixelSize(R.dimen.ICustomTabsCallback_Parcel)
    private val dimMedium: Int = resources.getDimensionPixelSize(R.dimen.ICustomTabsCallbackStubProxy)
    private val dimSmall: Int = resources.getDimensionPixelSize(R.dimen.RemoteActionCompatParcelizer)
    private val dimTiny: Int = resources.getDimensionPixelSize(R.dimen.write)

    // Width of the outer ring drawn around the badge / modifier icon
    protected val padding: Int = resources.getDimensionPixelSize(R.dimen.ICustomTabsCallback)

    // Modifier Icon
    private val iconDiameter = resources.getDimensionPixelSize(R.dimen.read)
    /**
     * The modifier bitmap is drawn into a square of this side length, centered on the icon center.
     */
    private var iconBorderWidth: Int = resources.getDimensionPixelSize(R.dimen.ICustomTabsServiceStub)

    // Notification Dot
    private val dotDiameter = resources.getDimensionPixelSize(R.dimen.CoroutineDebuggingKt)

    // Badges
    private val largeBadgeOffset: Int = resources.getDimensionPixelSize(R.dimen.ArtificialStackFrames)
    /**
     * Badge height: layoutBadgeText uses it as the pill height, and half of it is the single-digit
     * badge radius.
     */
    private val smallBadgeOffset: Int = resources.getDimensionPixelSize(R.dimen.ICustomTabsServiceStubProxy)
    private val pillRadius: Int = resources.getDimensionPixelSize(R.dimen.MediaDescriptionCompatApi23Builder)
    /**
     * The outer pill is wider by padding on each side, so its corner radius grows by the same
     * amount to keep the ring an even width.
     */
    private val pillCornerRadius: Int = pillRadius + padding
    /**
     * Horizontal space between the badge text and the inner pill edge.
     */
    private val textInset: Int = resources.getDimensionPixelSize(R.dimen.MediaDescriptionCompatApi21)

    /**
     * Integer division happens before the conversion, so an odd diameter such as 9 gives a radius
     * of 4f.
     */
    private var dotRadius: Float = (dotDiameter / 2).toFloat()
    /**
     * The outer circle is drawn in outerPaint under the inner one, leaving a ring padding pixels
     * wide.
     */
    private var dotOuterRadius: Float = dotRadius + padding
    private var iconRadius: Float = (iconDiameter / 2).toFloat()
    private var iconOuterRadius: Float = iconRadius + padding


    /**
     * Set by layoutBitmap to the bottom-right corner, inset by the outer radius so that the ring
     * touches the right and bottom edges.
     */
    private var iconCenterX: Float = 0f
    private var iconCenterY: Float = 0f

    /**
     * Set only by layoutBadgeText; used for the single-digit circular badge.
     */
    private var badgeCenterX: Float = 0f
    private var badgeCenterY: Float = 0f
    private var badgeInnerRadius: Float = 0f
    private var badgeOuterRadius: Float = 0f

    // Colors
    protected val secondaryColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.MediaBrowserCompatApi23)
    protected val highlightColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.MediaMetadataCompat)
    protected val fillColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.RatingCompat)
    protected val iconTintColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.IMediaControllerCallbackStub)
    protected val badgeFillColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.MediaBrowserCompatSearchResultReceiver)
    protected val badgeTextColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.IMediaControllerCallbackStub)
    /**
     * Seeds customBorderColor and outerPaint at construction; reassigning it later changes
     * neither.
     */
    var customBorderDefaultColor = getThemeColor(context, com.velberen.gravity.primitives.R.attr.MediaBrowserCompatMediaItem1)

    // Sizes
    private val extraLargeTextSize = resources.getDimension(com.velberen.gravity.primitives.R.dimen.ICustomTabsService)
    private val largeTextSize = resources.getDimension(com.velberen.gravity.primitives.R.dimen.ICustomTabsServiceStub)
    private val mediumTextSize = resources.getDimension(com.velberen.gravity.primitives.R.dimen.a)
    private val smallTextSize = resources.getDimension(com.velberen.gravity.primitives.R.dimen.ICustomTabsServiceStubProxy)
    /**
     * TINY uses the same dimension resource as SMALL.
     */
    private val tinyTextSize = resources.getDimension(com.velberen.gravity.primitives.R.dimen.ICustomTabsServiceStubProxy)
    private val mediumBadgeTextSize = resources.getDimension(R.dimen.a)
    private val smallBadgeTextSize = resources.getDimension(R.dimen.ICustomTabsCallbackStub)

    // Initials
    protected var textPosition = PointF()
        /**
         * Baseline origin for the initials, set in onSizeChanged and exposed to subclasses through
         * initialsOrigin.
         */
        private set
    private var badgeTextPosition = PointF()
    /**
     * initialsText cut to the length limit for the current size; it is null only while
     * initialsText is null.
     */
    protected var displayedInitials: CharSequence? = null
        private set

    // Badge
    private var badgeY = 0f
    /**
     * badgeX and badgeY place the notification dot and are computed in onSizeChanged from
     * textPosition().
     */
    private var badgeX = 0f
    /**
     * Stays null until badgeText is first set to a value other than AVATAR_NO_VALUE; while it is
     * null, no badge text is laid out or drawn.
     */
    private var badgeLabel: String? = null

    // Paints
    protected val basePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * An empty Rect equal to Rect(0, 0, 0, 0) marks the icon as not yet laid out;
     * layoutBitmapIfEmpty relies on this.
     */
    private var iconSrcRect = Rect()
    private var iconDstRect = Rect()
    private var innerBadgeRect = RectF()
    private var outerBadgeRect = RectF()

    // Paints
    protected val outerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = customBorderDefaultColor }
    /**
     * Centered alignment means textPosition.x is the middle of the initials, not their left edge.
     */
    protected val initialsPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface =
            ResourcesCompat.getFont(context, resolveFontResource(context, com.velberen.gravity.primitives.R.attr.MediaControllerCompatMediaControllerImplApi21))
        textAlign = Paint.Align.CENTER
    }
    protected val badgeFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = badgeFillColor}
    /**
     * Centered alignment lets badgeTextX in layoutBadgeText act as both the text center and the
     * badge center.
     */
    protected val badgeTextPaint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = badgeTextColor
            textAlign = Paint.Align.CENTER
            typeface = ResourcesCompat.getFont(context, com.velberen.gravity.optimist.font.resources.R.font.CoroutineDebuggingKt)
    }
    protected val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = fillColor}
    protected val iconTintPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = iconTintColor}

    // Modifier properties
    var modifierFillColor: Int = fillColor
        set(value) {
            field = value
            fillPaint.color = value
            invalidate()
        }

    /**
     * FILL_COLOR_NONE (0) is stored but not applied, so the border keeps its previous color.
     */
    var customBorderColor: Int = customBorderDefaultColor
        set(value) {
            field = value
            if (value != FILL_COLOR_NONE) {
                outerPaint.color = customBorderColor
            }
            invalidate()
        }

    /**
     * SRC_IN keeps the bitmap's alpha and replaces its color with the tint. This setter is the
     * only place where the filter is installed.
     */
    var modifierIconTint: Int = iconTintColor
        set(value) {
            field = value
            iconTintPaint.colorFilter = PorterDuffColorFilter(value, PorterDuff.Mode.SRC_IN)
            invalidate()
        }

    /**
     * A resource id of 0 clears the icon. Any other id is loaded, drawn into a new bitmap and laid
     * out if no icon layout exists yet.
     */
    var modifierIcon: Int = 0
        set(iconResId)  {

            field = iconResId

            modifierIconBitmap = when(iconResId) {
                0 ->  null
                else -> {
                    val iconDrawable =
                        AppCompatResources.getDrawable(context, iconResId)
                    drawableToBitmap(iconDrawable)
                }
            }
            // Needed when the icon is set after the first layout pass; otherwise the source and
            // destination rects would stay empty until the next size change.
            layoutBitmapIfEmpty()
            invalidate()
        }

    /**
     * Read by layoutBitmap and drawModifierIcon; drawing is skipped while it is null.
     */
    internal var modifierIconBitmap: Bitmap? = null

    var showBorder = false
        set(showBorder) {
            field = showBorder
            invalidate()
        }

    /**
     * Not invalidated here; updateInitialsText reads it the next time it runs.
     */
    var isMoreButton = false

    /**
     * AVATAR_NO_VALUE (-1) leaves badgeType and badgeLabel unchanged. A count of 0 gives a DOT, a
     * positive count gives a NUMBER, and any other negative count gives NONE. Counts above 999
     * read "999+", so 1000 is shown as "999+" and 999 as "999".
     */
    var badgeText = AVATAR_NO_VALUE
        set(count) {
            field = count

            if (field != AVATAR_NO_VALUE) {
                badgeType = when {
                    count == 0 -> BadgeType.DOT
                    count > 0 -> BadgeType.NUMBER
                    else -> BadgeType.NONE
                }
                badgeLabel = if (count > MAX_BADGE_COUNT) MAX_BADGE_COUNT_LABEL else count.toString()
                // Uses the current width, which is 0 before the first layout. onSizeChanged lays
                // the label out again with the real width.
                layoutBadgeText(width)
            }
            invalidate()
        }

    var badgeType = BadgeType.NONE
        set(type) {
            field = type
            invalidate()
        }

    /**
     * Stored in upper case, so "ab" becomes "AB"; displayedInitials is then recomputed from it.
     */
    var initialsText: CharSequence? = null
        set(initials) {

            // Store initials in upper case
            field = initials?.toString()?.uppercase()
            // updateInitialsText does nothing for null, so the displayed copy is cleared here.
            if (field == null) displayedInitials = null

            updateInitialsText()
            invalidate()
        }

    init {
        // Marks the view as important for accessibility, so accessibility services do not skip it.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
    }

    protected fun sizeDimension(size: AvatarSize): Int {
        return when (size) {
            AvatarSize.LARGE -> dimLarge
            AvatarSize.MEDIUM -> dimMedium
            AvatarSize.SMALL -> dimSmall
            AvatarSize.TINY -> dimTiny
            AvatarSize.EXTRA_LARGE -> dimExtraLarge
        }
    }

    private fun currentTextSize(): Float {
        return when (avatarSize) {
            AvatarSize.LARGE -> largeTextSize
            AvatarSize.MEDIUM -> mediumTextSize
            AvatarSize.SMALL -> smallTextSize
            AvatarSize.TINY -> tinyTextSize
            AvatarSize.EXTRA_LARGE -> extraLargeTextSize
        }
    }

    /**
     * Skips the 0 color, leaving the previous paint color.
     */
    protected fun updateInitialsColor() {
        if (initialsFontColor != FILL_COLOR_NONE) {
            initialsPaint.color = initialsFontColor
            invalidate()
        }
    }

    // Limits the displayed initials to a length that depends on the avatar size
    protected fun updateInitialsText() {
        // Limits are 3 characters for EXTRA_LARGE and LARGE, 2 for MEDIUM and SMALL, and 1 for
        // TINY; a more button always allows 3. For example, "ABCD" becomes "AB" at MEDIUM and "A"
        // at TINY.
        if (initialsText != null) {
            val maxCharLength = when (avatarSize) {
                AvatarSize.EXTRA_LARGE,
                AvatarSize.LARGE -> MAX_3

                AvatarSize.MEDIUM,
                AvatarSize.SMALL -> MAX_2

                AvatarSize.TINY -> MAX_1
            }

            val maxLength = if (isMoreButton) MAX_3 else maxCharLength
            displayedInitials = if (initialsText!!.length > maxLength) {
                initialsText!!.subSequence(0, maxLength).toString()
            } else {
                initialsText
            }
        }


    }

    private fun badgeTextSize(size: BadgeSize): Float {
        return when (size) {
            BadgeSize.MEDIUM -> mediumBadgeTextSize
            BadgeSize.SMALL -> smallBadgeTextSize
        }
    }

    /**
     * LARGE and EXTRA_LARGE use the medium badge text; every smaller avatar uses the small one.
     */
    private fun badgeSizeFor(size: AvatarSize): BadgeSize {
        return when (size) {
            AvatarSize.LARGE,
            AvatarSize.EXTRA_LARGE ,-> BadgeSize.MEDIUM

            AvatarSize.MEDIUM,
            AvatarSize.SMALL,
            AvatarSize.TINY -> BadgeSize.SMALL
        }
    }

    /**
     * Same size split as badgeSizeFor; the result is the badge height in pixels.
     */
    private fun currentBadgeOffset(): Int {
        return when (avatarSize) {
            AvatarSize.LARGE,
            AvatarSize.EXTRA_LARGE -> largeBadgeOffset
            else -> smallBadgeOffset
        }
    }

    /**
     * All geometry depends on avatarSize and the view size, so a new size is applied only after
     * this runs again.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        avatarDiameter = sizeDimension(avatarSize).toFloat()

        // Calculate the center of the view
        centerX = w / 2
        centerY = h / 2

        avatarRadius = avatarDiameter / 2f

        // Compute the Modifier Icon layout based on the set Modifier Icon
        layoutBitmap(w, h)

        // Apply the text sizes for the current avatar size
        initialsPaint.textSize = currentTextSize()
        badgeTextPaint.textSize = badgeTextSize(badgeSizeFor(avatarSize))

        // Calculate the center of the initials
        val initialsY = ((initialsPaint.ascent() + initialsPaint.descent()) / 2)
        // ascent is negative, so with ascent -30 and descent 8, initialsY is -11 and the baseline
        // sits 11 pixels below the center. This centers the text vertically.
        textPosition = PointF(centerX.toFloat(), centerY - initialsY)

        // Calculate Badge Notification coordinate
        val (topBadgeOffset, rightBadgeOffset) = textPosition()
        // Measured from the circle's top-right edge: with centerY 40, avatarRadius 40 and a top
        // offset of 4, the dot center is at y = 4.
        badgeY = centerY - avatarRadius + topBadgeOffset.toFloat()
        badgeX = centerX + avatarRadius - rightBadgeOffset.toFloat()

        // Compute Badge Notification attributes
        badgeInnerRadius = (currentBadgeOffset() / 2).toFloat()
        badgeOuterRadius = badgeInnerRadius + padding

        // Compute text layout values from the initial size
        layoutBadgeText(w)
    }

    /**
     * The icon center is inset from the bottom-right corner by iconOuterRadius. The destination
     * square has side iconBorderWidth around that center, and the source rect spans the whole
     * bitmap, so the bitmap is scaled to fit.
     */
    private fun layoutBitmap(width: Int, height: Int) {
        iconCenterY = height.toFloat() - iconOuterRadius
        iconCenterX = width.toFloat() - iconOuterRadius

        // Center the icon within the outer radius
        modifierIconBitmap?.let { bitmap ->
            // Create the source rectangle (the entire bitmap)
            iconSrcRect = Rect(0, 0, bitmap.width, bitmap.height)

            // Calculate the adjusted position of the top-left corner of the bitmap
            val topX = iconCenterX - iconBorderWidth / 2
            val topY = iconCenterY - iconBorderWidth / 2

            // Calculate the destination rectangle to match the originally drawn bitmap size
            iconDstRect = Rect(
                topX.toInt(),
                topY.toInt(),
                (iconCenterX + iconBorderWidth / 2).toInt(),
                (iconCenterY + iconBorderWidth / 2).toInt()
            )
        }
    }

    private fun layoutBitmapIfEmpty() {
        // True only while no bitmap has been laid out; after that, the rects are refreshed only by
        // onSizeChanged.
        if (iconSrcRect == Rect(0, 0, 0, 0) && iconDstRect == Rect(0, 0, 0, 0)) {
            layoutBitmap(width, height)
        }
    }


    /**
     * Builds the badge from its measured text width. The text center sits padding plus textInset
     * in from the right edge, or for a single character, badgeOuterRadius in from that edge so the
     * circle touches it. The inner pill spans the text plus textInset on each side and is
     * currentBadgeOffset tall, centered on y. The outer pill grows by padding on each side, and
     * the baseline is placed half an ascent below y.
     */
    private fun layoutBadgeText(width: Int) {
        badgeLabel?.let {
            val bounds = Rect()
            badgeTextPaint.getTextBounds(it, 0, it.length, bounds)
            val halfBadgeTextWidth = bounds.width() / 2

            val y = 0f + initialsTextSize()
            var badgeTextX = width - halfBadgeTextWidth - padding - textInset.toFloat()
            if (it.length == 1) { // 1-digit Badge Notification
                // Compute badge specific attributes
                badgeTextX = width - badgeOuterRadius
            }

            innerBadgeRect = RectF(
                badgeTextX - halfBadgeTextWidth - textInset,
                y + currentBadgeOffset() / 2,
                badgeTextX + halfBadgeTextWidth + textInset,
                y - currentBadgeOffset() / 2,
            )

            outerBadgeRect = RectF(
                innerBadgeRect.left - padding,
                innerBadgeRect.top + padding,
                innerBadgeRect.right + padding,
                innerBadgeRect.bottom - padding,
            )

            badgeTextPosition = PointF(badgeTextX, y + -badgeTextPaint.ascent() / 2)
            badgeCenterX = badgeTextX
            badgeCenterY = y
        }
    }

    /**
     * Later draws cover earlier ones, so the badge is painted over the icon and the dot.
     */
    override fun onDraw(canvas: Canvas) {
        drawDot(canvas)
        drawModifierIcon(canvas)
        drawBadgeText(canvas)
    }

    private fun drawDot(canvas: Canvas) {
        if (badgeType == BadgeType.DOT) {
            canvas.drawCircle(badgeX, badgeY, dotOuterRadius, outerPaint)
            canvas.drawCircle(badgeX, badgeY, dotRadius, badgeFillPaint)
        }
    }

    /**
     * Because let is inline, this return leaves drawModifierIcon, so TINY and SMALL avatars never
     * show the icon.
     */
    private fun drawModifierIcon(canvas: Canvas) {
        // Draw the modifier icon only when a bitmap is set
        modifierIconBitmap?.let {
            when (avatarSize) {
                AvatarSize.TINY,
                AvatarSize.SMALL -> return
                else -> {}
            }

            // Draw a circle
            canvas.drawCircle(iconCenterX, iconCenterY, iconOuterRadius, outerPaint)
            canvas.drawCircle(iconCenterX, iconCenterY, iconRadius, fillPaint)

            // Draw the bitmap
            canvas.drawBitmap(it, iconSrcRect, iconDstRect, iconTintPaint)
        }
    }

    /**
     * Only NUMBER badges are drawn here. One character gets concentric circles, and longer labels
     * get a ring pill and then a fill pill, with the text drawn on top.
     */
    private fun drawBadgeText(canvas: Canvas) {
        badgeLabel?.let {
            if (badgeType == BadgeType.NUMBER) {
                if (it.length == 1) { // 1-digit Badge Notification
                    canvas.drawCircle(
                        badgeCenterX, badgeCenterY, badgeOuterRadius, outerPaint
                    )
                    canvas.drawCircle(badgeCenterX, badgeCenterY, badgeInnerRadius, badgeFillPaint)
                } else { // multi-character badge notification - dynamic width
                    canvas.drawRoundRect(
                        outerBadgeRect, pillCornerRadius.toFloat(), pillCornerRadius.toFloat(), outerPaint
                    )
                    canvas.drawRoundRect(
                        innerBadgeRect, pillRadius.toFloat(), pillRadius.toFloat(), badgeFillPaint
                    )
                }
                canvas.drawText(
                    it,
                    badgeTextPosition.x,
                    badgeTextPosition.y,
                    badgeTextPaint
                )
            }
        }
    }

    // The members PersonAvatar draws and sizes through
    protected fun updateSizeDependent() {
        updateInitialsText()
        requestLayout()
    }
    /**
     * These accessors return the same Paint objects the base class draws with, so a subclass that
     * changes one also changes the base drawing.
     */
    protected fun avatarPixelSize(size: AvatarSize) = sizeDimension(size)
    protected fun avatarCenterX() = centerX.toFloat()
    protected fun avatarCenterY() = centerY.toFloat()
    protected fun avatarDiameter() = avatarDiameter
    protected fun borderWidthPx() = textPosition().first
    protected fun initialsToDraw() = displayedInitials
    protected fun initialsOrigin() = textPosition
    protected fun initialsPaint() = initialsPaint
    protected fun customBorderPaint() = outerPaint
    protected fun backgroundPaintColor() = basePaint
    protected fun modifierFillPaint() = fillPaint
    protected fun modifierIconPaint() = iconTintPaint
    protected fun initialsBackgroundPaint() = badgeFillPaint
    protected fun initialsBackgroundColor() = badgeFillColor
    protected fun placeholderPaint() = badgeTextPaint
    protected fun placeholderColor() = badgeTextColor
    protected fun disabledColor() = secondaryColor
    protected fun disabledTintColor() = highlightColor
    protected fun defaultModifierIconTint() = iconTintColor
    protected fun defaultModifierFillColor() = fillColor

    companion object {

        /**
         * 0 means "do not apply" for border and initials colors.
         */
        private const val FILL_COLOR_NONE = 0
        /**
         * Sentinel value for badgeText that leaves the badge state unchanged.
         */
        private const val AVATAR_NO_VALUE = -1
        private const val MAX_BADGE_COUNT = 999
        private const val MAX_BADGE_COUNT_LABEL = "999+"
        private const val MAX_1 = 1
        private const val MAX_2 = 2
        private const val MAX_3 = 3

        /**
         * Wrapping and then calling mutate gives the bitmap its own drawable state. The drawable's
         * intrinsic width and height must be positive, because createBitmap rejects zero or
         * negative sizes; a null drawable returns null.
         */
        @JvmStatic
        protected fun drawableToBitmap(drawable: Drawable?): Bitmap? {

            drawable?.let {
                val wrappedDrawable = DrawableCompat.wrap(it).mutate()
                val bitmap = Bitmap.createBitmap(
                    wrappedDrawable.intrinsicWidth,
                    wrappedDrawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)

                // Set the bounds of the drawable to the full canvas
                wrappedDrawable.setBounds(0, 0, canvas.width, canvas.height)
                wrappedDrawable.draw(canvas)

                return bitmap
            }

            return null
        }
    }
}
