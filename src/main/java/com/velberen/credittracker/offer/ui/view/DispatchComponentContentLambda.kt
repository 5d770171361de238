/*
 * Holds a component and its index so that a callback taking a Composer can render it through
 * dispatchComponentContent.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer
import com.velberen.credittracker.shared.ComponentData

class DispatchComponentContentLambda(
  private val component: ComponentData,
  private val index: Int
) : Function2<Composer, Int, Unit> {
  /**
   * Only the caller's Composer joins the captured values; the integer argument does not reach
   * dispatchComponentContent.
   */
  override operator fun invoke(p1: Composer, p2: Int): Unit = dispatchComponentContent(
      component = component,
      index = index,
      `$composer` = p1
  )
}
