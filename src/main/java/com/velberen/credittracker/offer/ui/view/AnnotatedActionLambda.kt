/*
 * Captures an annotated text, an offer and a listener so that a one-argument callback can forward
 * them, with the received integer, to annotatedAction.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.ui.text.AnnotatedString
import com.velberen.credittracker.api.model.offers.Offer
import com.velberen.credittracker.shared.ui.ComponentViewListener

class AnnotatedActionLambda(
  private val text: AnnotatedString,
  private val offer: Offer,
  private val listener: ComponentViewListener
) : Function1<Int, Unit> {
  override operator fun invoke(it: Int): Unit = annotatedAction(text, offer, listener, it)
}
