/*
 * Supplies the Beacon theme's GravityShapes by building each RoundedCornerShape once, at object
 * initialization, from a GravityBeaconCornerRadius value. Every overridden getter just returns one
 * of those stored fields, so each read yields the same instance. Which radius a slot gets is
 * decided in the field initializers, not in the getters.
 */
package com.velberen.gravity.compose.primitives.beacon.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import com.velberen.gravity.compose.primitives.altitude.shapes.GravityAltitudeShapes
import com.velberen.gravity.compose.primitives.beacon.cornerradius.GravityBeaconCornerRadius
import com.velberen.gravity.compose.theme.api.shapes.GravityShapes

/**
 * Beacon [GravityShapes] implementation.
 */
object GravityBeaconShapes : GravityShapes {

  private val smallShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.small)

  private val mediumShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.medium)

  // Built but not exposed through GravityShapes
  private val xSmallShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.extraSmall)

  private val largeShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.large)

  /**
   * Backs shapeExtraLarge, which therefore takes the menu radius rather than a size-named one.
   */
  private val xLargeShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.menuRadius)

  /**
   * Backs shapeSheet with the chip radius.
   */
  private val xxLargeShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.chipRadius)

  /**
   * Backs shapeFull; pillShapeValue is built from the same cornerCount value as a separate
   * instance, so changing one slot's radius leaves the other untouched.
   */
  private val roundShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.cornerCount)

  // Built but not exposed through GravityShapes
  private val badgeShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.badgeRadius)

  private val pillShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.cornerCount)

  /**
   * Backs shapeDefault; the card radius is also used for buttonShapeValue.
   */
  private val defaultShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.cardRadius)

  // Built but not exposed through GravityShapes
  private val buttonShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.cardRadius)

  /**
   * shapeDialog returns this field, so dialogs take the tooltip radius.
   */
  private val tooltipShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.tooltipRadius)

  // Built but not exposed through GravityShapes
  private val dialogShapeValue = RoundedCornerShape(GravityBeaconCornerRadius.dialogRadius)

  // Alt shapes delegate
  private val altitudeShapes = GravityAltitudeShapes

  override val shapeSmall: RoundedCornerShape
    get() = smallShapeValue

  override val shapeMedium: RoundedCornerShape
    get() = mediumShapeValue

  override val shapeLarge: RoundedCornerShape
    get() = largeShapeValue

  override val shapeExtraLarge: RoundedCornerShape
    get() = xLargeShapeValue

  override val shapeSheet: RoundedCornerShape
    get() = xxLargeShapeValue

  override val shapeFull: RoundedCornerShape
    get() = roundShapeValue

  override val shapeChip: RoundedCornerShape
    get() = pillShapeValue

  override val shapeDefault: RoundedCornerShape
    get() = defaultShapeValue

  override val shapeDialog: RoundedCornerShape
    get() = tooltipShapeValue
}
