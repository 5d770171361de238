/*
 * Bundles a modifier, a component, an offer view model and a startIndex and count pair so that a
 * callback taking a Composer can call OfferBannerContent with them later.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.velberen.credittracker.offer.ui.viewmodel.OfferViewModel
import com.velberen.credittracker.shared.ComponentData

class OfferBannerContentLambda(
  private val modifier: Modifier,
  private val component: ComponentData,
  private val viewModel: OfferViewModel,
  private val startIndex: Int,
  private val count: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Every call reuses the same read-only captured values, so showing a different startIndex or
   * count needs a new instance.
   */
  override operator fun invoke(p1: Composer, p2: Int): Unit = OfferBannerContent(
      modifier = modifier,
      component = component,
      viewModel = viewModel,
      startIndex = startIndex,
      count = count,
      `$composer` = p1
  )
}
