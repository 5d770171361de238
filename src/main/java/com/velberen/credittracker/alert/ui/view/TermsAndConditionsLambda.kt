/*
 * Lets TermsAndConditionsNoticeModal be passed where a Composer callback is expected, with its
 * callback, first and key fixed when the object is built.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

class TermsAndConditionsLambda(
  private val content: Function0<Unit>,
  private val first: Int,
  private val key: Int
) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, value: Int) {
    TermsAndConditionsNoticeModal(content, first, key, composer)
  }
}
