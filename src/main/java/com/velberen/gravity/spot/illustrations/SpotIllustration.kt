/*
 * Provides a Drawable that stacks up to three bitmaps, all rasterized once at construction. The
 * bottom layer is looked up from illustrationRes through badgeResourceMap, the illustrationRes
 * drawable itself is drawn above it untinted, and an optional badge sits on a filled circle in the
 * lower-right corner. Construction resolves the colors and the theme flag, builds the tinting
 * Paints and then loads the bitmaps. onBoundsChange must run before draw shows anything, because
 * it fills the size fields and destination rectangles that draw reads. setAlpha and setColorFilter
 * reach only the bottom layer, circle and badge paints.
 */
package com.velberen.gravity.spot.illustrations

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.primitives.R as PrimitivesR
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

/**
 * Draws a vector drawable and colorizes it parts with colors provided
 *
 */
class SpotIllustration(
    context: Context,
    private val illustrationRes: Int,
    private var showIllustration: Boolean = true,
    private val showBadge: Boolean = false,
    private val badgeResId: Int? = null,
    @ColorRes mainColorRes: Int = PrimitivesR.color.colorPrimary,
    @ColorRes accentColorRes: Int = PrimitivesR.color.alert_red
) :
    Drawable() {

    // colors for illustrations
    private val mainColor: Int? = ContextCompat.getColor(context, mainColorRes)
    private val accentColor: Int? = ContextCompat.getColor(context, accentColorRes)

    // center and size of the illustration
    private var centerX = 0
    /**
     * Center and size come only from the bounds width and height, so they are measured from the
     * canvas origin and not offset by bounds.left or bounds.top. They stay 0 until
     * updateDimensions runs.
     */
    private var centerY = 0
    private var boundsWidth = 0
    private var boundsHeight = 0

    // size, center and radius of the badge
    private var badgeSize = 0
    /**
     * These are kept as floats so the circle can sit at sub-pixel positions; badgeDst truncates
     * them to ints.
     */
    private var badgeCenterX = 0f
    private var badgeCenterY = 0f
    private var badgeRadius = 0f

    /**
     * Source rectangles cover a whole bitmap, and destination rectangles cover the area it is
     * stretched into. Each pair is mutated in place on bounds changes and stays empty until then,
     * so drawBitmap paints nothing before the first onBoundsChange.
     */
    private var illustrationSrc = Rect()
    private var illustrationDst = Rect()

    private var overlaySrc = Rect()
    private var overlayDst = Rect()

    /**
     * The badge pair is updated only while showBadge is true.
     */
    private var badgeSrc = Rect()
    private var badgeDst = Rect()

    /**
     * illustrationPaint compares this against 0, so the init block below must set it first. That
     * works because Kotlin runs property initializers and init blocks in declaration order.
     */
    private var themeValue = 0

    init {
        // Get the theme value for app theme.
        val typedValue = TypedValue()
        // Passing true follows attribute references to the final value. For a boolean attribute,
        // data is 0 when false and nonzero when true.
        context.theme.resolveAttribute(PrimitivesR.attr.isLightTheme, typedValue, true)
        themeValue = typedValue.data
    }

    // paints for drawable and colors
    private val badgePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val defaultPrimary = ContextCompat.getColor(
            context,
            PrimitivesR.color.colorPrimary
        )
        val isDefaultPrimary = mainColor == defaultPrimary
        // Example: with the default mainColorRes and illustrationRes ic_chat_a_card, both checks
        // pass, so the badge is tinted colorSecondaryAccent and circlePaint fills with alert_red.
        // With any other main color, the badge takes accentColor and the circle takes mainColor.
        val hasSecondaryAccent =
            isDefaultPrimary && hasAccentVariant()
        // SRC_IN keeps only the badge bitmap's alpha and fills it with the chosen color, so the
        // badge shows as a one-color silhouette whatever its own colors are.
        colorFilter =
            PorterDuffColorFilter(
                if (hasSecondaryAccent) ContextCompat.getColor(
                    context,
                    PrimitivesR.color.colorSecondaryAccent
                )
                else accentColor ?: ContextCompat.getColor(
                    context,
                    PrimitivesR.color.alert_red
                ),
                PorterDuff.Mode.SRC_IN
            )
    }
    /**
     * The circle uses a plain color rather than a filter, and it is the solid background the
     * tinted badge sits on.
     */
    private val circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, PrimitivesR.color.colorPrimary)
            .let { defaultPrimary ->
                val isDefaultPrimary = mainColor == defaultPrimary
                val hasSecondaryAccent =
                    isDefaultPrimary && hasAccentVariant()
                if (hasSecondaryAccent) ContextCompat.getColor(
                    context,
                    PrimitivesR.color.alert_red
                )
                else mainColor ?: ContextCompat.getColor(context, PrimitivesR.color.colorPrimary)
            }
    }
    /**
     * This paint tints the bottom layer the same way badgePaint tints the badge: the bitmap keeps
     * its shape, and its colors are replaced.
     */
    private val illustrationPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        val placeholder = R.drawable.ic_placeholder
        colorFilter = PorterDuffColorFilter(
            when (illustrationRes) {
                // The placeholder's bottom layer is always tinted black, in any theme.
                placeholder -> ContextCompat.getColor(context, PrimitivesR.color.x_black)
                else -> {
                    // When isLightTheme is false, the paint gets alpha 127, about half opacity. A
                    // later setAlpha call replaces it.
                    if (themeValue == 0) {
                        alpha = 127
                    }
                    getThemeColor(context, PrimitivesR.attr.secondaryTextColor)
                }
            },
            PorterDuff.Mode.SRC_IN
        )
    }
    /**
     * This paint has no filter and is never touched by setAlpha or setColorFilter, so the
     * illustrationRes drawable always draws in its own colors at full opacity.
     */
    private val overlayPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // bitmaps
    private var illustrationBitmap: Bitmap? = null
    /**
     * These are declared null here and filled by the init block below. That block must stay after
     * these declarations, or these null initializers would overwrite what it loads. Any bitmap
     * whose resource is unmapped or fails to load stays null, and its draw step is then skipped.
     */
    private var overlayBitmap: Bitmap? = null
    private var badgeBitmap: Bitmap? = null

    init {
        // set illustration from illustration res
        if (illustrationRes == R.drawable.ic_placeholder) {
            // The placeholder always shows its bottom layer, overriding a false showIllustration
            // passed by the caller.
            showIllustration = true
        }
        // Only illustrationRes values listed in badgeResourceMap get a bottom layer; for the
        // others illustrationBitmap stays null. A zero resource id is skipped before loading.
        badgeResourceMap()[illustrationRes]?.also { resId ->
            if (resId != 0) AppCompatResources.getDrawable(context, resId).also {
                // Bitmap drawables are decoded straight from the resource through the instrumented
                // BitmapFactory wrapper. Vectors and other drawables are rasterized at their
                // intrinsic size instead.
                illustrationBitmap = if (it is BitmapDrawable) {
                    BitmapFactoryInstrumentation.decodeResource(context.resources, resId)
                } else {
                    it?.let { drawableToBitmap(it) }
                }
            }
        }

        // set the main illustration bitmap.
        AppCompatResources.getDrawable(context, illustrationRes).also {
            // The overlay is rasterized at intrinsic size and later stretched to the full bounds,
            // so large bounds scale it up.
            overlayBitmap = if (it != null) drawableToBitmap(it) else null
        }

        // set the badge resource
        badgeResId?.also { badgeId ->
            AppCompatResources.getDrawable(context, badgeId).also {
                // The badge bitmap is loaded whenever badgeResId is given, even when showBadge is
                // false; in that case it is never drawn.
                badgeBitmap =
                    it?.let { drawableToBitmap(it) }
            }
        }
    }

    /**
     * Only these five illustrations return true. Combined with the default primary color, that
     * switches badgePaint to colorSecondaryAccent and circlePaint to alert_red.
     */
    private fun hasAccentVariant(): Boolean = when (illustrationRes) {
        R.drawable.ic_chat_a_card,
        R.drawable.ic_lock_locked_screen_a,
        R.drawable.ic_lock_locked_a, R.drawable.ic_mop_no_stains,
        R.drawable.ic_stains_car -> {
            true
        }
        else -> {
            false
        }
    }

    /**
     * Builds a new map on each call; it is called only from the init block. Keys are main
     * illustrations, and each value is the resource loaded as illustrationBitmap. Several keys
     * share a value; for example ic_approved_b, ic_transfer and ic_review all map to
     * ic_review_small.
     */
    private fun badgeResourceMap(): Map<Int, Int> {
        return mapOf(
            R.drawable.ic_thank_user to R.drawable.ic_handshake,
            R.drawable.ic_even_cost to R.drawable.ic_8,
            R.drawable.ic_people to R.drawable.ic_2,
            R.drawable.ic_cloud_computing to R.drawable.ic_3,
            R.drawable.ic_computer_a to R.drawable.ic_4,
            R.drawable.ic_celebrate_team to R.drawable.ic_5,
            R.drawable.ic_student to R.drawable.ic_6,
            R.drawable.ic_chat_a_card to R.drawable.ic_7,
            R.drawable.ic_coins_payment_a to R.drawable.ic_1,
            R.drawable.ic_approved to R.drawable.ic_approved_tiny,
            R.drawable.ic_approval to R.drawable.ic_check,
            R.drawable.ic_downloading to R.drawable.ic_down_arrow,
            R.drawable.ic_stains_car_b to R.drawable.ic_stains_car_b_tiny,
            R.drawable.ic_then to R.drawable.ic_do_tiny,
            R.drawable.ic_solve_problems to R.drawable.ic_solve_problem_tiny,
            R.drawable.ic_multiple_wallet to R.drawable.ic_multiple_wallets_tiny,
            R.drawable.ic_dollar to R.drawable.ic_dollar_tiny,
            R.drawable.ic_file to R.drawable.ic_file_tiny,
            R.drawable.ic_processing to R.drawable.ic_processing_tiny,
            R.drawable.ic_restricted_a to R.drawable.ic_document_small,
            R.drawable.ic_restricted_b to R.drawable.ic_rewind_tiny,
            R.drawable.ic_credit_card to R.drawable.ic_credit_card_tiny,
            R.drawable.ic_metro to R.drawable.ic_metro_tiny,
            R.drawable.ic_first_hero to R.drawable.ic_first_hero_tiny,
            R.drawable.ic_mobile_driver to R.drawable.ic_driver_tiny,
            R.drawable.ic_driving_a to R.drawable.ic_driving_green,
            R.drawable.ic_driving_b to R.drawable.ic_driving_b_tiny,
            R.drawable.ic_help_a to R.drawable.ic_help_red_tiny,
            R.drawable.ic_lock_locked_screen_a to R.drawable.ic_message_orange_tiny,
            R.drawable.ic_lock_locked_a to R.drawable.ic_mobile_tiny,
            R.drawable.ic_transfer_a to R.drawable.ic_transfer_orange_tiny,
            R.drawable.ic_transfer_b to R.drawable.ic_transfer_b_tiny,
            R.drawable.ic_application_car_insurance to R.drawable.ic_application_green_tiny,
            R.drawable.ic_mastercard_a to R.drawable.ic_critical,
            R.drawable.ic_mastercard_blue to R.drawable.ic_messages,
            R.drawable.ic_mastercard_c to R.drawable.ic_mastercard_c_tiny,
            R.drawable.ic_credit_card_blue to R.drawable.ic_dollarbd,
            R.drawable.ic_credit_card_red to R.drawable.ic_credit_card_red_tiny,
            R.drawable.ic_fuel_tank to R.drawable.ic_auto,
            R.drawable.ic_tyre_damage to R.drawable.ic_tyre_damage_tiny,
            R.drawable.ic_delivery to R.drawable.ic_delivery_tiny,
            R.drawable.ic_garage to R.drawable.ic_garage_tiny,
            R.drawable.ic_battery to R.drawable.ic_battery_tiny,
            R.drawable.ic_hapinesse to R.drawable.ic_hapinesse_tiny,
            R.drawable.ic_line_break to R.drawable.ic_progress_mini,
            R.drawable.ic_approved_b to R.drawable.ic_review_small,
            R.drawable.ic_transfer to R.drawable.ic_review_small,
            R.drawable.ic_review to R.drawable.ic_review_small,
            R.drawable.ic_onboard to R.drawable.ic_driving_map_tiny,
            R.drawable.ic_lock to R.drawable.ic_driving_map_tiny,
            R.drawable.ic_money to R.drawable.ic_driving_map_tiny,
            R.drawable.ic_dispute to R.drawable.ic_review_bd,
            R.drawable.ic_call to R.drawable.ic_calendar_tiny,
            R.drawable.ic_business to R.drawable.ic_letter_tiny,
            R.drawable.ic_accessibility to R.drawable.ic_security_tiny,
            R.drawable.ic_date to R.drawable.ic_date_tiny,
            R.drawable.ic_shield_a to R.drawable.ic_shield_a_tiny,
            R.drawable.ic_sync to R.drawable.ic_call_screen_tiny,
            R.drawable.ic_security_a to R.drawable.ic_reminders_small,
            R.drawable.ic_location to R.drawable.ic_location_tiny,
            R.drawable.ic_mobile to R.drawable.ic_bill_tiny,
            R.drawable.ic_illustration_62 to R.drawable.ic_illustration_62_tiny,
            R.drawable.ic_illustration_63 to R.drawable.ic_illustration_63_tiny,
            R.drawable.ic_illustration_64 to R.drawable.ic_illustration_64_tiny,
            R.drawable.ic_illustration_65 to R.drawable.ic_illustration_65_tiny,
            R.drawable.ic_illustration_66 to R.drawable.ic_illustration_66_tiny,
            R.drawable.ic_illustration_67 to R.drawable.ic_illustration_67_tiny,
            R.drawable.ic_illustration_68 to R.drawable.ic_illustration_68_tiny,
            R.drawable.ic_illustration_69 to R.drawable.ic_illustration_69_tiny,
            R.drawable.ic_illustration_70 to R.drawable.ic_illustration_70_tiny,
            R.drawable.ic_illustration_71 to R.drawable.ic_illustration_71_tiny,
            R.drawable.ic_illustration_72 to R.drawable.ic_illustration_72_tiny,
            R.drawable.ic_illustration_73 to R.drawable.ic_illustration_73_tiny,
            R.drawable.ic_illustration_74 to R.drawable.ic_illustration_74_tiny,
            R.drawable.ic_illustration_75 to R.drawable.ic_illustration_75_tiny,
            R.drawable.ic_illustration_76 to R.drawable.ic_illustration_76_tiny,
            R.drawable.ic_illustration_77 to R.drawable.ic_illustration_77_tiny,
            R.drawable.ic_illustration_78 to R.drawable.ic_illustration_78_tiny,
            R.drawable.ic_mop_no_stains to R.drawable.ic_mop_no_stains_tiny,
            R.drawable.ic_illustration_80 to R.drawable.ic_illustration_80_tiny,
            R.drawable.ic_illustration_81 to R.drawable.ic_illustration_81_tiny,
            R.drawable.ic_illustration_82 to R.drawable.ic_illustration_82_tiny,
            R.drawable.ic_illustration_83 to R.drawable.ic_illustration_83_tiny,
            R.drawable.ic_illustration_84 to R.drawable.ic_illustration_84_tiny,
            R.drawable.ic_illustration_85 to R.drawable.ic_illustration_85_tiny,
            R.drawable.ic_illustration_86 to R.drawable.ic_illustration_86_tiny,
            R.drawable.ic_illustration_87 to R.drawable.ic_illustration_87_tiny,
            R.drawable.ic_illustration_88 to R.drawable.ic_illustration_88_tiny,
            R.drawable.ic_illustration_89 to R.drawable.ic_illustration_89_tiny,
            R.drawable.ic_illustration_90 to R.drawable.ic_illustration_90_tiny,
            R.drawable.ic_illustration_91 to R.drawable.ic_illustration_91_tiny,
            R.drawable.ic_illustration_92 to R.drawable.ic_illustration_92_tiny,
            R.drawable.ic_illustration_93 to R.drawable.ic_illustration_93_tiny,
            R.drawable.ic_illustration_94 to R.drawable.ic_illustration_94_tiny,
            R.drawable.ic_illustration_95 to R.drawable.ic_illustration_95_tiny,
            R.drawable.ic_illustration_96 to R.drawable.ic_illustration_96_tiny,
            R.drawable.ic_illustration_97 to R.drawable.ic_illustration_97_tiny,
            R.drawable.ic_placeholder to R.drawable.ic_placeholder_tiny,
            R.drawable.ic_illustration_99 to R.drawable.ic_illustration_99_tiny,
            R.drawable.ic_illustration_100 to R.drawable.ic_illustration_100_tiny,
            R.drawable.ic_illustration_101 to R.drawable.ic_illustration_101_tiny,
            R.drawable.ic_illustration_102 to R.drawable.ic_illustration_102_tiny,
            R.drawable.ic_illustration_103 to R.drawable.ic_illustration_103_tiny,
            R.drawable.ic_illustration_104 to R.drawable.ic_illustration_104_tiny,
            R.drawable.ic_illustration_105 to R.drawable.ic_illustration_105_tiny,
            R.drawable.ic_illustration_106 to R.drawable.ic_illustration_106_tiny,
            R.drawable.ic_stains_car to R.drawable.ic_stains_car_tiny,
            R.drawable.ic_illustration_108 to R.drawable.ic_illustration_108_tiny,
            R.drawable.ic_illustration_109 to R.drawable.ic_illustration_109_tiny,
            R.drawable.ic_illustration_110 to R.drawable.ic_illustration_110_tiny,
            R.drawable.ic_illustration_111 to R.drawable.ic_illustration_111_tiny,
            R.drawable.ic_illustration_112 to R.drawable.ic_illustration_112_tiny,
            R.drawable.ic_illustration_113 to R.drawable.ic_illustration_113_tiny,
            R.drawable.ic_illustration_114 to R.drawable.ic_illustration_114_tiny,
            R.drawable.ic_illustration_115 to R.drawable.ic_illustration_115_tiny,
            R.drawable.ic_illustration_116 to R.drawable.ic_illustration_116_tiny,
            R.drawable.ic_illustration_117 to R.drawable.ic_illustration_117_tiny,
            R.drawable.ic_illustration_118 to R.drawable.ic_illustration_118_tiny,
            R.drawable.ic_illustration_119 to R.drawable.ic_illustration_119_tiny,
            R.drawable.ic_illustration_120 to R.drawable.ic_illustration_120_tiny,
            R.drawable.ic_illustration_121 to R.drawable.ic_illustration_121_tiny,
            R.drawable.ic_illustration_122 to R.drawable.ic_illustration_122_tiny,
            R.drawable.ic_illustration_123 to R.drawable.ic_illustration_123_tiny,
            R.drawable.ic_illustration_124 to R.drawable.ic_illustration_124_tiny,
            R.drawable.ic_illustration_125 to R.drawable.ic_illustration_125_tiny,
            R.drawable.ic_illustration_126 to R.drawable.ic_illustration_126_tiny,
            R.drawable.ic_illustration_127 to R.drawable.ic_illustration_127_tiny,
            R.drawable.ic_illustration_128 to R.drawable.ic_illustration_128_tiny,
            R.drawable.ic_illustration_129 to R.drawable.ic_illustration_129_tiny,
            R.drawable.ic_illustration_130 to R.drawable.ic_illustration_130_tiny,
            R.drawable.ic_illustration_131 to R.drawable.ic_illustration_131_tiny,
            R.drawable.ic_illustration_132 to R.drawable.ic_illustration_132_tiny,
            R.drawable.ic_illustration_133 to R.drawable.ic_illustration_133_tiny,
            R.drawable.ic_illustration_134 to R.drawable.ic_illustration_134_tiny,
            R.drawable.ic_illustration_135 to R.drawable.ic_illustration_135_tiny,
            R.drawable.ic_illustration_136 to R.drawable.ic_illustration_136_tiny,
            R.drawable.ic_illustration_137 to R.drawable.ic_illustration_137_tiny)
    }

    /**
     * updateDimensions must run first, because the three rect updates read the center, size and
     * badge fields it sets.
     */
    final override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateDimensions()
        updateIllustrationRect()
        updateOverlayRect()
        updateBadgeRect()
    }

    /**
     * Later layers cover earlier ones: the overlay covers the bottom layer, and the badge covers
     * both.
     */
    final override fun draw(canvas: Canvas) {
        drawIllustration(canvas)
        drawOverlay(canvas)
        drawBadge(canvas)
    }

    /**
     * Stretches the whole overlay bitmap over a rect centered in the bounds and as large as them,
     * ignoring the bitmap's aspect ratio. Integer halving can drop a pixel: width 201 gives
     * centerX 100 and halfWidth 100, so the rect spans 0 to 200.
     */
    private fun updateOverlayRect() {
        overlayBitmap?.also {
            val halfWidth = boundsWidth / 2
            val halfHeight = boundsHeight / 2
            overlaySrc.apply {
                this.left = 0
                this.top = 0
                this.right = it.width
                this.bottom = it.height
            }

            overlayDst.apply {
                this.left = centerX - halfWidth
                this.top = centerY - halfHeight
                this.right = centerX + halfWidth
                this.bottom = centerY + halfHeight
            }
        }
    }

    /**
     * Centers a square of side badgeSize on the badge center. For 200x200 bounds, badgeSize is 50
     * and the center is 162.5, so the rect runs from 137 to 187 on both axes after toInt
     * truncation.
     */
    private fun updateBadgeRect() {
        if (showBadge) {
            badgeBitmap?.also {
                val halfSize = badgeSize / 2
                badgeSrc.apply {
                    this.left = 0
                    this.top = 0
                    this.right = it.width
                    this.bottom = it.height
                }

                badgeDst.apply {
                    left = (badgeCenterX - halfSize).toInt()
                    top = (badgeCenterY - halfSize).toInt()
                    right = (badgeCenterX + halfSize).toInt()
                    bottom = (badgeCenterY + halfSize).toInt()
                }
            }
        }
    }

    /**
     * Uses the same centered full-bounds rect as the overlay, but only when showIllustration is
     * true and a bottom layer was loaded; otherwise illustrationDst stays empty.
     */
    private fun updateIllustrationRect() {
        if (showIllustration) {
            illustrationBitmap?.also {
                val halfWidth = boundsWidth / 2
                val halfHeight = boundsHeight / 2
                illustrationSrc.apply {
                    this.left = 0
                    this.top = 0
                    this.right = it.width
                    this.bottom = it.height
                }

                illustrationDst.apply {
                    this.left = centerX - halfWidth
                    this.top = centerY - halfHeight
                    this.right = centerX + halfWidth
                    this.bottom = centerY + halfHeight
                }
            }
        }
    }

    /**
     * The overlay is drawn whenever its bitmap exists, regardless of either show flag.
     */
    private fun drawOverlay(canvas: Canvas) {
        overlayBitmap?.also {
            canvas.drawBitmap(it, overlaySrc, overlayDst, overlayPaint)
        }
    }

    /**
     * Drawing through illustrationPaint applies its tint and any theme-dependent alpha.
     */
    private fun drawIllustration(canvas: Canvas) {
        if (showIllustration) {
            illustrationBitmap?.also {
                canvas.drawBitmap(it, illustrationSrc, illustrationDst, illustrationPaint)
            }
        }
    }

    /**
     * The circle is drawn first and the badge inside it, both only when a badge bitmap exists. For
     * a 200-wide drawable, the circle radius is 37.5 against a badge half-size of 25, leaving a
     * 12.5 ring.
     */
    private fun drawBadge(canvas: Canvas) {
        if (showBadge) {
            badgeBitmap?.also {
                canvas.drawCircle(badgeCenterX, badgeCenterY, badgeRadius, circlePaint)
                canvas.drawBitmap(it, badgeSrc, badgeDst, badgePaint)
            }
        }
    }

    /**
     * Example for 200x200 bounds: center (100, 100), badgeSize 200 × 0.25 = 50, radius 200 × 0.375
     * / 2 = 37.5, and badge center 200 − 37.5 = 162.5 on each axis, so the circle touches the
     * right and bottom edges. The vertical center uses height while the radius uses width, so the
     * bottom edge lines up this way only for square bounds.
     */
    private fun updateDimensions() {
        bounds.also {
            centerX = it.width() / 2
            centerY = it.height() / 2
            boundsWidth = it.width()
            boundsHeight = it.height()
            badgeSize = (it.width() * BADGE_SIZE_RATIO).toInt()
            badgeCenterX = it.width() - it.width() * (BADGE_SIZE_RATIO + BADGE_BORDER_RATIO) / 2f
            badgeCenterY = it.height() - it.height() * (BADGE_SIZE_RATIO + BADGE_BORDER_RATIO) / 2f
            badgeRadius = it.width() * (BADGE_SIZE_RATIO + BADGE_BORDER_RATIO) / 2f
        }
    }

    /**
     * Replaces any earlier alpha on these paints, including the 127 set on illustrationPaint for
     * non-light themes.
     */
    final override fun setAlpha(alpha: Int) {
        illustrationPaint.alpha = alpha
        circlePaint.alpha = alpha
        badgePaint.alpha = alpha
    }

    /**
     * Replaces the SRC_IN tints built at construction on the bottom-layer and badge paints.
     * Passing null removes them, so those bitmaps then draw in their own colors. circlePaint had
     * no filter, so a filter there only alters its fill.
     */
    final override fun setColorFilter(colorFilter: ColorFilter?) {
        illustrationPaint.colorFilter = colorFilter
        circlePaint.colorFilter = colorFilter
        badgePaint.colorFilter = colorFilter
    }

    /**
     * The same value is reported whatever the content or alpha.
     */
    final override fun getOpacity(): Int = PixelFormat.TRANSPARENT

    /**
     * Rasterizes the drawable at its intrinsic pixel size into an ARGB_8888 bitmap.
     * Bitmap.createBitmap throws when either intrinsic dimension is 0 or less, as for drawables
     * with no intrinsic size. A bitmap is returned on every path that does not throw.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap? {
        // mutate gives this copy its own constant state, so changes made to it are not shared with
        // other drawables loaded from the same resource.
        val wrap = DrawableCompat.wrap(drawable).mutate()!!
        val bitmap = Bitmap.createBitmap(
            wrap.intrinsicWidth,
            wrap.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds must match the bitmap, or the drawable would draw into whatever bounds it had
        // before, which may be empty.
        wrap.setBounds(0, 0, canvas.width, canvas.height)
        wrap.draw(canvas)
        return bitmap
    }

    /**
     * Together the two ratios make the circle diameter 0.375 of the width: 0.25 for the badge plus
     * 0.125 of border split across both sides.
     */
    companion object {
        // badge diameter relative to the drawable width
        private const val BADGE_SIZE_RATIO = 0.25f

        // border around the badge relative to the drawable width
        private const val BADGE_BORDER_RATIO = 0.125f
    }
}
