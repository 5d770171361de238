/*
 * Lists four icon sizes, each pairing a container dimension resource with an icon dimension
 * resource. EncircledIcon only checks for MEDIUM, which picks a larger icon-to-circle ratio.
 */
package com.velberen.gravity.icons

import androidx.annotation.DimenRes

internal enum class IconSize(@DimenRes val containerSize: Int, @DimenRes val iconSize: Int) {
  SMALL(
    containerSize = R.dimen.iconsDimenResource_2c1,
    iconSize = R.dimen.iconsDimenResource_36d),

  MEDIUM(
    containerSize = R.dimen.iconsDimenResource_2c0,
    iconSize = R.dimen.iconsDimenResource_36c),

  LARGE(
    containerSize = R.dimen.iconsDimenResource_2bf,
    iconSize = R.dimen.iconsDimenResource_36b),

  XLARGE(
    containerSize = R.dimen.iconsDimenResource_2c2,
    iconSize = R.dimen.iconsDimenResource_36e)
}
