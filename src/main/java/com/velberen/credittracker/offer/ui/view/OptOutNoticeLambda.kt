/*
 * Captures a listener and an offer so that a no-argument callback can pass both to
 * reportOptOutNotice each time it fires.
 */
package com.velberen.credittracker.offer.ui.view

import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

class OptOutNoticeLambda(
  private val listener: ComponentViewListener,
  private val offer: Offer
) : Function0<Unit> {
  override operator fun invoke(): Unit = reportOptOutNotice(listener, offer)
}
