package com.velberen.gravity.icons

import androidx.annotation.DimenRes

/**
 * Each size pairs the circle's container dimension with the icon's own dimension.
 */
internal enum class IconSize(@DimenRes val containerSize: Int, @DimenRes val iconSize: Int) {
  SMALL(
    containerSize = R.dimen.icon_container_size_small,
    iconSize = R.dimen.icon_size_small),

  MEDIUM(
    containerSize = R.dimen.icon_container_size_medium,
    iconSize = R.dimen.icon_size_medium),

  LARGE(
    containerSize = R.dimen.icon_container_size_large,
    iconSize = R.dimen.icon_size_large),

  XLARGE(
    containerSize = R.dimen.icon_container_size_xlarge,
    iconSize = R.dimen.icon_size_xlarge)
}
