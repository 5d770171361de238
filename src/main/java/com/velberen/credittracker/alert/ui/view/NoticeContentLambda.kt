/*
 * Wraps noticeContent as a Composer callback, forwarding its stored key with each composer it
 * receives.
 */
package com.velberen.credittracker.alert.ui.view

import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class NoticeContentLambda(private val key: Int) : Function2<Composer, Int, Unit> {
  override operator fun invoke(composer: Composer, value: Int) {
    noticeContent(key, composer)
  }
}
