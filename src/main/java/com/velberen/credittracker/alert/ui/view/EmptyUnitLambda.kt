/*
 * A no-argument callback object whose every invocation simply runs emptyUnit.
 */
package com.velberen.credittracker.alert.ui.view

import kotlin.Unit
import kotlin.jvm.functions.Function0

class EmptyUnitLambda : Function0<Unit> {
  override operator fun invoke() {
    emptyUnit()
  }
}
