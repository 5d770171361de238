package com.velberen.android.identity.govid.ui.camera.document

import com.velberen.android.identity.govid.common.internal.data.model.DocumentType
import org.opencv.core.Size

/**
 * Represents the size of a physical ID. Two particular ID sizes are defined: [IdSize.ID1] for
 * ID cards (3.375x2.125) and [IdSize.ID3] for passport books (4.921x3.465).
 */
internal sealed class IdSize(
    val size: Size,
    private val margin: Double = 0.0,
    private val spacing: Double = 0.0,
    private val padding: Double = 0.0,
    val variant: Int
) {
    /**
     * ArtificialStackFrames minus spacing and padding; for ID3 both are 0.0, so inner equals
     * ArtificialStackFrames itself.
     */
    private val inner by lazy { size.width - spacing - padding }
    private val aspect by lazy { size.height.safeDiv(size.width) }
    val marginRatio by lazy { margin.safeDiv(size.height) }
    /**
     * The divisor is spacing, so ID3 (spacing 0.0) gets Double.POSITIVE_INFINITY here, not 0.0;
     * safeDiv guards only a zero dividend.
     */
    val sizeToSpacing by lazy { size.height.safeDiv(spacing) }
    /**
     * For ID3, zero spacing makes this 0.0 without dividing.
     */
    val spacingRatio by lazy { spacing.safeDiv(size.width) }
    val relativeSize by lazy { size.height.safeDiv(inner) }
    val relativeSpacing by lazy { spacing.safeDiv(inner) }
    val relativePadding by lazy { padding.safeDiv(inner) }
    val relativeAspect by lazy { aspect.safeDiv(inner) }
    /**
     * Midpoint of inner, shifted by half the spacing plus the full padding that precede it.
     */
    val center by lazy { inner / 2.0 + (spacing / 2.0 + padding) }
    val hasSpacingAndPadding by lazy { spacing > 0.0 && padding > 0.0 }
    /**
     * Computed eagerly at construction, unlike the lazy values above.
     */
    val isVariantFour = variant == 4

    /** Divides by [other]; a zero dividend always gives 0.0. */
    private fun Double.safeDiv(other: Double) = if (this == 0.0) 0.0 else this / other

    /** ID-1 card size (3.375x2.125) */
    object ID1 :
        IdSize(size = Size(3.375, 2.125), margin = 0.125, spacing = 0.1875, padding = 0.5, variant = 4)
    object ID3 :
        IdSize(size = Size(4.921, 3.465), margin = 0.125, variant = 2)

    companion object {
        /**
         * The when has no else branch, so a new DocumentType value will not compile until it is
         * mapped here.
         */
        fun forDocument(documentType: DocumentType) =
            when (documentType) {
                DocumentType.IdCard -> ID1
                DocumentType.PassportBook -> ID3
            }
    }

    /** Width over height. */
    val aspectRatio by lazy { size.width.safeDiv(size.height) }

    /** The corners' radius (the margin) over the width. */
    val cornerRadiusRatio by lazy { margin.safeDiv(size.width) }

    /** How many of the document's corners are rounded: all four of a card, two of a passport page. */
    val roundedCornerCount: Int
        get() = variant
}
