/*
 * Draws a circular person avatar in one of three modes: a photo cropped to a circle, a tinted
 * silhouette bitmap, or initials text on a filled circle. The size tier in avatarSize picks pixel
 * dimensions from dimension resources. onMeasure forces an exact square of that size,
 * onSizeChanged derives the inner and outer radii, and updateBitmapBounds maps the stored bitmap
 * into a square around the avatar centre. Property setters keep the paints in sync and call
 * invalidate, so colours, type and image can change after construction, and the enabled state
 * swaps the paints between normal and disabled colours. Configurable properties round-trip through
 * a Parcel in a fixed field order.
 */
package com.velberen.gravity.avatar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.velberen.colors.ktx.getThemeColor
import com.velberen.gravity.primitives.R.attr
import com.velberen.gravity.utils.extensions.TextUtils
import com.velberen.gravity.utils.extensions.withStyledAttributes
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that code creation and XML
 * inflation need; defStyle is handed to BaseAvatar unchanged.
 */
class PersonAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @JvmField var defStyle: Int = 0
) : BaseAvatar(context, attrs, defStyle) {

    /**
     * The type picks what onDraw paints inside the circle, and only non-PHOTO types get the filled
     * background circle. Saved state stores the type by constant name, so renaming a constant
     * makes earlier parcels fail in valueOf.
     */
    enum class AvatarType {
        PHOTO, SILHOUETTE, INITIALS
    }

    /**
     * Colour of the faint outline that borderPaint draws around photos.
     */
    private val defaultBorderColor = getThemeColor(context, 2130969120)

    /**
     * An imageBitmap that is already set keeps the thumbnail size it got when it was assigned;
     * only later assignments are cropped to the new tier.
     */
    override var avatarSize = AvatarSize.MEDIUM
        set(value) {
            field = value
            updateSizeDependent()
            invalidate()
        }
    /**
     * Half of avatarDiameter(), set in onSizeChanged. It stays 0 until the first layout, so bounds
     * computed earlier collapse to a point at the centre until onSizeChanged recomputes them.
     */
    private var radius: Float = 0f
    /**
     * The setter only redraws. It does not reload imageResId, so the silhouette placeholder is
     * substituted only when imageResId is assigned while the type is already SILHOUETTE. This is
     * why init reads the type before the image.
     */
    var avatarType = AvatarType.PHOTO
        set(value) {
            field = value
            invalidate()
        }

    // InitialsText
    override var initialsFontColor: Int = 0
        set(color) {
            field = color
            updateInitialsColor()
        }

    // SilhouetteTint
    private val placeholderResId = R.drawable.avatar_silhouette
    /**
     * Applied with SRC_IN, which keeps the bitmap's alpha and replaces its colour, so only the
     * silhouette's shape comes from the drawable. The initial value bypasses the setter, and the
     * filter reaches silhouettePaint only once the property is assigned, for example by init,
     * applyStyle or setEnabled(true).
     */
    var silhouetteTint =
        getThemeColor(context, attr.defaultSilhouette)
        set(value) {
            field = value
            silhouettePaint.colorFilter = PorterDuffColorFilter(field, PorterDuff.Mode.SRC_IN)
            invalidate()
        }

    // BackgroundTint
    var backgroundTint =
        getThemeColor(context, attr.backgroundTint)
        set(value) {
            field = value
            updateBackgroundColor()
        }

    /**
     * Radius plus border width. The border circle is drawn first at this radius, so the content
     * painted over it leaves only a ring of borderWidthPx() visible.
     */
    private var outerRadius: Float = 0f
    /**
     * Circle in the bitmap's own coordinates, not view coordinates, consumed by circularBitmap.
     */
    private var clipPath = Path()

    // ImageResId
    var imageResId: Int = 0
        set(value) {
            field = value
            if (avatarType == AvatarType.SILHOUETTE) {
                field = placeholderResId
            }
            if (field != 0) {
                val drawable: Drawable? = AppCompatResources.getDrawable(context, field)
                if (drawable is BitmapDrawable) {
                    imageBitmap = BitmapFactoryInstrumentation.decodeResource(context.resources, field)
                } else {
                    imageBitmap = drawableToBitmap(drawable)
                }
            }
        }
    /**
     * extractThumbnail centre-crops and scales to a square of avatarPixelSize. For example, a
     * 400×300 photo at a 48 px tier loses 50 px from each side and becomes 48×48. Assigning null
     * keeps the old rectangles and path, and onDraw then draws no image.
     */
    var imageBitmap: Bitmap? = null
        set(value) {
            var bitmap = value
            if (bitmap != null) {
                val size = avatarPixelSize(avatarSize)
                bitmap = ThumbnailUtils.extractThumbnail(bitmap, size, size)
            }
            field = bitmap
            if (bitmap != null) {
                updateBitmapBounds(bitmap)
            }
            invalidate()
        }
    /**
     * Whole-bitmap source and on-screen destination rectangles for drawBitmap, both rebuilt by
     * updateBitmapBounds.
     */
    private var srcRect: Rect = Rect()
    private var dstRect: Rect = Rect()
    /**
     * Used only for SILHOUETTE, and carries the tint colour filter.
     */
    private val silhouettePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Draws the photo. Its alpha, 255 enabled and 51 disabled, fades the whole photo.
     */
    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Alpha 25 of 255 is roughly 10% opacity. With the default stroke width this is a hairline
     * outline drawn over photos.
     */
    private val borderPaint: Paint =
        Paint().apply {
            color = defaultBorderColor
            alpha = 25
            style = Paint.Style.STROKE
        }
    /**
     * The style's colours are applied only if the type is already INITIALS or SILHOUETTE when this
     * is set, so avatarType must be assigned first.
     */
    var avatarStyle = AvatarStyle.DEFAULT
        set(value) {
            field = value
            if (avatarType == AvatarType.INITIALS || avatarType == AvatarType.SILHOUETTE) {
                applyStyle(value)
            }
        }

    /**
     * Per-tier pixel sizes read once at construction; avatarDimension, textPosition and
     * initialsTextSize choose among them.
     */
    private val defaultSizePx = resources.getDimensionPixelSize(R.dimen.default_size_px)
    private val largeSizePx = resources.getDimensionPixelSize(R.dimen.large_size_px)
    private val mediumSizePx = resources.getDimensionPixelSize(R.dimen.medium_size_px)
    private val smallSizePx = resources.getDimensionPixelSize(R.dimen.small_size_px)
    private val tinySizePx = resources.getDimensionPixelSize(R.dimen.tiny_size_px)

    private val defaultBorderPx = resources.getDimensionPixelSize(R.dimen.default_border_px)
    private val defaultTextSizePx = resources.getDimensionPixelSize(R.dimen.default_text_px)
    private val largeBorderPx = resources.getDimensionPixelSize(R.dimen.large_border_px)
    private val largeTextSizePx = resources.getDimensionPixelSize(R.dimen.large_text_px)
    private val mediumBorderPx = resources.getDimensionPixelSize(R.dimen.medium_border_px)
    private val mediumTextSizePx = resources.getDimensionPixelSize(R.dimen.medium_text_px)
    private val smallBorderPx = resources.getDimensionPixelSize(R.dimen.small_border_px)
    private val smallTextSizePx = resources.getDimensionPixelSize(R.dimen.small_text_px)
    private val tinyBorderPx = resources.getDimensionPixelSize(R.dimen.tiny_border_px)
    private val tinyTextSizePx = resources.getDimensionPixelSize(R.dimen.tiny_text_px)

    private val defaultIconPx = resources.getDimensionPixelSize(R.dimen.default_icon_px)
    private val largeIconPx = resources.getDimensionPixelSize(R.dimen.large_icon_px)
    private val mediumIconPx = resources.getDimensionPixelSize(R.dimen.medium_icon_px)
    private val smallIconPx = resources.getDimensionPixelSize(R.dimen.small_icon_px)
    private val tinyIconPx = resources.getDimensionPixelSize(R.dimen.tiny_icon_px)

    companion object {}

    /**
     * Order matters: the type precedes imageResId and avatarStyle because both setters read it,
     * and the explicit colours follow the style so XML tints override style colours. A colour of 0
     * is treated as not given and leaves the current value. Initials text passes through
     * TextUtils.toInitials before storage.
     */
    init {
        this.withStyledAttributes(attrs, R.styleable.PersonAvatar, attrReader = {
            avatarSize = AvatarSize.values()[getInt(R.styleable.PersonAvatar_avatarSize, 2)]
            avatarType = AvatarType.values()[getInt(R.styleable.PersonAvatar_avatarType, AvatarType.PHOTO.ordinal)]
            avatarSize = AvatarSize.values()[getInt(R.styleable.PersonAvatar_avatarSize, 0)]
            imageResId = getResourceId(R.styleable.PersonAvatar_src, 0)
            avatarStyle = AvatarStyle.values()[getInt(R.styleable.PersonAvatar_avatarStyle, 0)]
            getColor(R.styleable.PersonAvatar_silhouetteTint, silhouetteTint)?.let {
                if (it != 0) {
                    silhouetteTint = it
                }
            }
            initialsText = TextUtils.toInitials(getString(R.styleable.PersonAvatar_initialsText) ?: "")
            getColor(R.styleable.PersonAvatar_initialsFontColor, 0).let {
                if (it != 0) {
                    initialsFontColor = it
                }
            }
            getColor(R.styleable.PersonAvatar_backgroundTint, 0).let {
                if (it != 0) {
                    backgroundTint = it
                }
            }
            badgeType =
                BadgeType.values()[getInt(R.styleable.PersonAvatar_badgeType, 0)]
            badgeText = getInt(R.styleable.PersonAvatar_badgeText, -1)
            modifierIcon = getResourceId(R.styleable.PersonAvatar_modifierIcon, 0)
            modifierIconTint = getColor(R.styleable.PersonAvatar_modifierIconTint, defaultModifierIconTint())
            modifierFillColor = getColor(R.styleable.PersonAvatar_modifierFillColor, defaultModifierFillColor())
            customBorderColor = getColor(R.styleable.PersonAvatar_customBorderColor, customBorderDefaultColor)
            isEnabled = getBoolean(R.styleable.PersonAvatar_enabled, true)
        })
        // The foreground drawable is set after every attribute has been applied, and it draws over
        // the avatar contents.
        invalidate()
        foreground = ContextCompat.getDrawable(context, R.drawable.foreground)
    }

    /**
     * For example, with centre (24,24) and radius 20, dstRect is (4,4,44,44). The clip circle sits
     * at the bitmap's centre with radius height/2 using integer division, so a 47 px bitmap gives
     * centre and radius 23. The bitmap is square after extractThumbnail, so the circle fits it
     * exactly.
     */
    private fun updateBitmapBounds(imageBitmap: Bitmap) {
        srcRect = Rect(0, 0, imageBitmap.width, imageBitmap.height)
        dstRect =
            Rect(
                (avatarCenterX() - radius).toInt(),
                (avatarCenterY() - radius).toInt(),
                (avatarCenterX() + radius).toInt(),
                (avatarCenterY() + radius).toInt()
            )
        clipPath.reset()
        clipPath.addCircle(
            (imageBitmap.width / 2).toFloat(), (imageBitmap.height / 2).toFloat(),
            (imageBitmap.height / 2).toFloat(), Path.Direction.CCW
        )
    }

    /**
     * The parent's specs are ignored, and the view is always measured as an exact square of
     * avatarDimension() on both axes.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = avatarDimension()
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Every paint is rewritten on each call, so toggling back restores the current property values
     * rather than cached ones. Disabled mode also drops backgroundPaint to 51/255, which is 20%,
     * fading photos.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (isEnabled) {
            updateBackgroundColor()
            modifierFillPaint().color = modifierFillColor
            customBorderPaint().color = customBorderColor
            initialsBackgroundPaint().color = initialsBackgroundColor()
            modifierIconPaint().colorFilter = PorterDuffColorFilter(modifierIconTint, PorterDuff.Mode.SRC_IN)
            initialsPaint().color = initialsFontColor
            silhouettePaint.colorFilter = PorterDuffColorFilter(silhouetteTint, PorterDuff.Mode.SRC_IN)
            placeholderPaint().color = placeholderColor()
            backgroundPaint.alpha = 255
        } else {
            modifierFillPaint().color = disabledColor()
            modifierIconPaint().colorFilter =
                PorterDuffColorFilter(
                    disabledTintColor(),
                    PorterDuff.Mode.SRC_IN
                )
            silhouettePaint.colorFilter =
                PorterDuffColorFilter(
                    disabledTintColor(),
                    PorterDuff.Mode.SRC_IN
                )
            backgroundPaintColor().color = disabledColor()
            initialsBackgroundPaint().color =
                disabledColor()
            initialsPaint().color = disabledTintColor()
            placeholderPaint().color = disabledTintColor()
            backgroundPaint.alpha = 51
        }
        invalidate()
    }

    /**
     * Example: a diameter of 40 with a 2 px border gives a radius of 20 and an outer radius of 22.
     * The bitmap bounds are rebuilt here because dstRect depends on radius, and images assigned
     * during init were bounded with a radius of 0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        radius = avatarDiameter() / 2f
        outerRadius = radius +
                borderWidthPx()
        imageBitmap?.run {
            updateBitmapBounds(this)
        }
    }

    /**
     * Layers are drawn back to front: border ring, background fill, content, and then the base
     * class drawing, which ends up on top.
     */
    override fun onDraw(canvas: Canvas) {
        // Draw the border
        if (showBorder) {
            canvas.drawCircle(
                avatarCenterX(),
                avatarCenterY(),
                outerRadius,
                customBorderPaint()
            )
        }

        // Draw the background
        if (avatarType != AvatarType.PHOTO) {
            canvas.drawCircle(avatarCenterX(), avatarCenterY(), radius, backgroundPaintColor())
        }

        // Draw the initials, the cropped photo or the silhouette
        when (avatarType) {
            // A null result from initialsToDraw() is drawn as an empty string, so nothing shows
            // but no exception is thrown.
            AvatarType.INITIALS -> canvas.drawText(
                initialsToDraw()?.toString().orEmpty(),
                initialsOrigin().x,
                initialsOrigin().y,
                initialsPaint()
            )
            AvatarType.PHOTO -> {
                // A new clipped copy is allocated on every draw. The outline follows the photo
                // even when no bitmap is set.
                imageBitmap?.let {
                    canvas.drawBitmap(
                        circularBitmap(it),
                        srcRect,
                        dstRect,
                        backgroundPaint
                    )
                }
                canvas.drawCircle(avatarCenterX(),
                    avatarCenterY(),
                    radius,
                    borderPaint)
            }
            // No circular clip is applied, so the silhouette's own transparency defines its shape,
            // and the tint filter colours it.
            AvatarType.SILHOUETTE -> imageBitmap?.let {
                canvas.drawBitmap(
                    it, srcRect,
                    dstRect, silhouettePaint
                )
            }
        }
        super.onDraw(canvas)
    }

    /**
     * Pixels outside clipPath stay transparent in the ARGB_8888 copy. The input bitmap is left
     * unchanged, and the copy has the same dimensions, so srcRect still fits it.
     */
    private fun circularBitmap(bitmap: Bitmap): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        canvas.clipPath(clipPath)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return output
    }

    /**
     * Used by the backgroundTint setter and setEnabled(true); disabled mode writes to the same
     * paint directly.
     */
    private fun updateBackgroundColor() {
        backgroundPaintColor().color = backgroundTint
        invalidate()
    }

    /**
     * Each assignment goes through its property setter, so paints update and the view redraws
     * three times per style.
     */
    private fun applyStyle(avatarStyle: AvatarStyle) {
        when (avatarStyle) {
            AvatarStyle.BLUE -> {
                this.backgroundTint =
                    getThemeColor(context, attr.blueBackground)
                this.silhouetteTint =
                    getThemeColor(context, attr.blueSilhouette)
                this.initialsFontColor =
                    getThemeColor(context, attr.blueInitials)
            }
            AvatarStyle.GREEN -> {
                this.backgroundTint =
                    getThemeColor(context, attr.greenBackground)
                this.silhouetteTint =
                    getThemeColor(context, attr.greenSilhouette)
                this.initialsFontColor =
                    getThemeColor(context, attr.greenInitials)
            }
            AvatarStyle.YELLOW -> {
                this.backgroundTint =
                    getThemeColor(context, attr.yellowBackground)
                this.silhouetteTint =
                    getThemeColor(context, attr.yellowSilhouette)
                this.initialsFontColor =
                    getThemeColor(context, attr.yellowInitials)
            }
            AvatarStyle.RED -> {
                this.backgroundTint =
                    getThemeColor(context, attr.redBackground)
                this.silhouetteTint =
                    getThemeColor(context, attr.redSilhouette)
                this.initialsFontColor =
                    getThemeColor(context, attr.redInitials)
            }
            AvatarStyle.DEFAULT -> {
                this.backgroundTint =
                    getThemeColor(context, attr.defaultBackground)
                this.silhouetteTint =
                    getThemeColor(context, attr.defaultSilhouette)
                this.initialsFontColor =
                    getThemeColor(context, attr.defaultInitials)
            }
            // A custom style keeps the tints set on the view; none applies no colours.
            AvatarStyle.CUSTOM, AvatarStyle.NONE -> {}
        }
    }

    /**
     * Returns a pair of border pixels and text pixels for the current tier, and falls back to the
     * default dimensions for any other size value.
     */
    override fun textPosition(): Pair<Int, Int> {
        return when (avatarSize) {
            AvatarSize.LARGE -> Pair(largeBorderPx, largeTextSizePx)
            AvatarSize.MEDIUM -> Pair(mediumBorderPx, mediumTextSizePx)
            AvatarSize.SMALL -> Pair(smallBorderPx, smallTextSizePx)
            AvatarSize.TINY -> Pair(tinyBorderPx, tinyTextSizePx)
            else -> Pair(defaultBorderPx, defaultTextSizePx)
        }
    }

    private fun avatarDimension(): Int {
        return when (avatarSize) {
            AvatarSize.LARGE -> largeSizePx
            AvatarSize.MEDIUM -> mediumSizePx
            AvatarSize.SMALL -> smallSizePx
            AvatarSize.TINY -> tinySizePx
            else -> defaultSizePx
        }
    }

    /**
     * Takes its size from the per-tier icon dimensions.
     */
    override fun initialsTextSize(): Int {
        return when (avatarSize) {
            AvatarSize.LARGE -> largeIconPx
            AvatarSize.MEDIUM -> mediumIconPx
            AvatarSize.SMALL -> smallIconPx
            AvatarSize.TINY -> tinyIconPx
            else -> defaultIconPx
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return createSavedState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        restoreSavedState(state)
    }

    /**
     * Only imageResId is saved, so a bitmap assigned directly to imageBitmap is not restored.
     */
    private fun createSavedState(): SavedState {
        val superState = super.onSaveInstanceState()
        return SavedState(
            superState,
            avatarSize,
            avatarType,
            badgeText,
            initialsText,
            initialsFontColor,
            silhouetteTint,
            backgroundTint,
            modifierFillColor,
            customBorderColor,
            modifierIconTint,
            modifierIcon,
            badgeType,
            avatarStyle,
            imageResId,
            isEnabled
        )
    }

    /**
     * Any state that is not a SavedState goes straight to the superclass. The explicit tint
     * assignments after avatarStyle overwrite whatever the style applied, and isEnabled comes last
     * so disabled colours win over the restored tints on the paints.
     */
    private fun restoreSavedState(state: Parcelable?) {
        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            avatarStyle = state.avatarStyle
            avatarSize = state.avatarSize
            imageResId = state.imageResId
            avatarType = state.avatarType
            badgeText = state.badgeText
            initialsText = state.initialsText
            initialsFontColor = state.initialsFontColor
            silhouetteTint = state.silhouetteTint
            backgroundTint = state.backgroundTint
            modifierFillColor = state.modifierFillColor
            customBorderColor = state.customBorderColor
            modifierIconTint = state.modifierIconTint
            modifierIcon = state.modifierIcon
            badgeType = state.badgeType
            isEnabled = state.enabled
            return
        }
        super.onRestoreInstanceState(state)
    }

    /**
     * Carries every restorable property plus the superclass state across process death or
     * configuration change.
     */
    class SavedState(
        superState: Parcelable?,
        val avatarSize: AvatarSize,
        val avatarType: AvatarType,
        val badgeText: Int,
        val initialsText: CharSequence?,
        val initialsFontColor: Int,
        val silhouetteTint: Int,
        val backgroundTint: Int,
        val modifierFillColor: Int,
        val customBorderColor: Int,
        val modifierIconTint: Int,
        val modifierIcon: Int,
        val badgeType: BadgeType,
        val avatarStyle: AvatarStyle,
        val imageResId: Int,
        val enabled: Boolean
    ) : BaseSavedState(superState) {

        /**
         * Kept because writeToParcel writes the superclass state itself instead of calling
         * super.writeToParcel.
         */
        private val superStateValue: Parcelable? = superState

        /**
         * The write order must match createFromParcel exactly. Enums travel as names and the
         * boolean as 1 or 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(superStateValue, flags)
            out.writeString(avatarSize.name)
            out.writeString(avatarType.name)
            out.writeInt(badgeText)
            android.text.TextUtils.writeToParcel(initialsText, out, flags)
            out.writeInt(initialsFontColor)
            out.writeInt(silhouetteTint)
            out.writeInt(backgroundTint)
            out.writeInt(modifierFillColor)
            out.writeInt(customBorderColor)
            out.writeInt(modifierIconTint)
            out.writeInt(modifierIcon)
            out.writeString(badgeType.name)
            out.writeString(avatarStyle.name)
            out.writeInt(imageResId)
            out.writeInt(if (enabled) 1 else 0)
        }

        /**
         * Reads fields back in write order. A null enum name fails at !!, and an unknown name
         * makes valueOf throw IllegalArgumentException.
         */
        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(source: Parcel): SavedState {
                val superStateValue =
                    source.readParcelable<Parcelable>(SavedState::class.java.classLoader)
                val avatarSize = source.readString()?.let { AvatarSize.valueOf(it) }
                val avatarType = source.readString()?.let { AvatarType.valueOf(it) }
                val badgeText = source.readInt()
                // Counterpart of android.text.TextUtils.writeToParcel, so styled initials text can
                // come back as a Spanned and not only a plain String.
                val initialsText = android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source)
                val initialsFontColor = source.readInt()
                val silhouetteTint = source.readInt()
                val backgroundTint = source.readInt()
                val modifierFillColor = source.readInt()
                val customBorderColor = source.readInt()
                val modifierIconTint = source.readInt()
                val modifierIcon = source.readInt()
                val badgeType = source.readString()?.let { BadgeType.valueOf(it) }
                val avatarStyle = source.readString()?.let { AvatarStyle.valueOf(it) }
                val imageResId = source.readInt()
                val enabled = source.readInt() != 0

                return SavedState(avatarSize = avatarSize!!,
                    superState = superStateValue,
                    avatarType = avatarType!!,
                    badgeText = badgeText,
                    initialsText = initialsText,
                    initialsFontColor = initialsFontColor,
                    silhouetteTint = silhouetteTint,
                    backgroundTint = backgroundTint,
                    modifierFillColor = modifierFillColor,
                    customBorderColor = customBorderColor,
                    modifierIconTint = modifierIconTint,
                    modifierIcon = modifierIcon,
                    badgeType = badgeType!!,
                    avatarStyle = avatarStyle!!,
                    imageResId = imageResId,
                    enabled = enabled
                )
            }

            /**
             * Required by Parcelable.Creator, and fills the array with nulls.
             */
            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Lists every stored value, beginning with the superclass state.
         */
        override fun toString(): String {
            return "SavedState(" +
                    "ICustomTabsCallback=${superStateValue}, " +
                    "a=$avatarSize, " +
                    "ArtificialStackFrames=$avatarType, " +
                    "CoroutineDebuggingKt=$badgeText, " +
                    "ICustomTabsCallbackStub=$initialsText, " +
                    "ICustomTabsServiceStubProxy=$initialsFontColor, " +
                    "ICustomTabsCallbackStubProxy=$silhouetteTint, " +
                    "ICustomTabsService=$backgroundTint, " +
                    "ICustomTabsServiceStub=$modifierFillColor, " +
                    "ICustomTabsCallback_Parcel=$customBorderColor, " +
                    "ICustomTabsService_Parcel=$modifierIconTint, " +
                    "read=$modifierIcon, " +
                    "write=$badgeType, " +
                    "RemoteActionCompatParcelizer=$avatarStyle, " +
                    "IconCompatParcelizer=$imageResId, " +
                    "MediaBrowserCompatCustomActionResultReceiver=$enabled" +
                    ")"
        }

        /**
         * Standard 31-multiplier combination over the same fields that equals compares, so equal
         * states hash equally; a null superclass state or null initials contributes 0.
         */
        override fun hashCode(): Int {
            var result = superStateValue?.hashCode() ?: 0
            result = 31 * result + avatarSize.hashCode()
            result = 31 * result + avatarType.hashCode()
            result = 31 * result + badgeText
            result = 31 * result + (initialsText?.hashCode() ?: 0)
            result = 31 * result + initialsFontColor
            result = 31 * result + silhouetteTint
            result = 31 * result + backgroundTint
            result = 31 * result + modifierFillColor
            result = 31 * result + customBorderColor
            result = 31 * result + modifierIconTint
            result = 31 * result + modifierIcon
            result = 31 * result + badgeType.hashCode()
            result = 31 * result + avatarStyle.hashCode()
            result = 31 * result + imageResId
            result = 31 * result + enabled.hashCode()
            return result
        }

        /**
         * Identity is a shortcut. Otherwise every field, including the superclass state, must
         * match by equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false

            return superStateValue == other.superStateValue &&
                    avatarSize == other.avatarSize &&
                    avatarType == other.avatarType &&
                    badgeText == other.badgeText &&
                    initialsText == other.initialsText &&
                    initialsFontColor == other.initialsFontColor &&
                    silhouetteTint == other.silhouetteTint &&
                    backgroundTint == other.backgroundTint &&
                    modifierFillColor == other.modifierFillColor &&
                    customBorderColor == other.customBorderColor &&
                    modifierIconTint == other.modifierIconTint &&
                    modifierIcon == other.modifierIcon &&
                    badgeType == other.badgeType &&
                    avatarStyle == other.avatarStyle &&
                    imageResId == other.imageResId &&
                    enabled == other.enabled
        }
    }
}
