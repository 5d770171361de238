/*
 * Adapts showDismissButton to a two-argument Composer callback, passing the stored callback and
 * key along with each supplied composer.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class DismissButtonLambda(private val content: Function0<Unit>, private val key: Int) :
  Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, value: Int) {
    showDismissButton(content, key, composer)
  }
}
