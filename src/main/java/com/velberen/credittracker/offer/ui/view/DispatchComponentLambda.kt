/*
 * Holds a component and its index so that a callback taking a Composer can render it through
 * dispatchComponent.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.shared.ComponentData

class DispatchComponentLambda(
  private val component: ComponentData,
  private val index: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Only the caller's Composer joins the captured values; the integer argument does not reach
   * dispatchComponent.
   */
  override operator fun invoke(p1: Composer, p2: Int): Unit = dispatchComponent(
      component = component,
      index = index,
      `$composer` = p1
  )
}
