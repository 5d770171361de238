/*
 * Stateless function object that hands its semantics receiver to OfferBannerSemantics, so it fits
 * wherever a SemanticsPropertyReceiver block is expected.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class OfferBannerSemanticsLambda() : Function1<SemanticsPropertyReceiver, Unit> {
  override operator fun invoke(`$this$semantics`: SemanticsPropertyReceiver): Unit = OfferBannerSemantics(`$this$semantics`)
}
