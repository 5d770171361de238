/*
 * Keeps only an index and, when given a Composer, forwards both to recomposeBannerScope.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.runtime.Composer

class RecomposeBannerLambda(
  private val index: Int
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(p1: Composer, p2: Int): Unit = recomposeBannerScope(
      index = index,
      `$composer` = p1
  )
}
