/*
 * Stateless function object that passes its semantics receiver to applySemanticsTag each time it
 * is invoked.
 */
package com.velberen.credittracker.offer.ui.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsTagLambda() : Function1<SemanticsPropertyReceiver, Unit> {
  override operator fun invoke(`$this$semantics`: SemanticsPropertyReceiver): Unit = applySemanticsTag(`$this$semantics`)
}
