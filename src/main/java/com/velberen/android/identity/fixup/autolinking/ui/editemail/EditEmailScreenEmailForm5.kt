/*
 * Renders a fixed helper-text string as a Compose lambda that takes a helper-text scope, a
 * composer and change flags. invoke steps the shared counters and hands off to renderHelperText.
 * renderHelperText folds the scope's change state into the flags, then either skips the group or
 * announces the text for accessibility before composing it.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import androidx.compose.runtime.Composer
import com.velberen.android.identity.fixup.autolinking.ui.AutolinkingGenericComposables
import com.velberen.gravity.compose.forms.scopes.HelperTextScope
import kotlin.jvm.functions.Function3

internal class EditEmailScreenEmailForm5(private val helperText: String) :
  Function3<HelperTextScope, Composer, Int, Unit> {
  override fun invoke(scope: HelperTextScope, composer: Composer, changed: Int) {
    val start = tick + 91
    sequence = start % 128
    renderHelperText(scope, composer, changed)
    val end = sequence + 93
    tick = end % 128
    if (end % 2 != 0) {
      throw NullPointerException()
    }
  }

  private fun renderHelperText(scope: HelperTextScope, composer: Composer, changed: Int) {
    var flags = changed
    val step = sequence + 49
    tick = step % 128
    // The counter parity picks which change bits are tested.
    val mask = if (step % 2 != 0) 0x51 else 6
    if ((flags and mask) == 0) {
      val next = sequence + 79
      tick = next % 128
      // 2 marks the scope as unchanged and 4 as changed, so later bit tests can read the scope's
      // state from the flags.
      var dirty = 2
      if (composer.changed(scope)) {
        val bump = tick + 75
        sequence = bump % 128
        dirty = 4
      }
      flags = dirty or flags
    }
    // The group is skipped only when the flags say the scope is unchanged with the low bit clear
    // and the composer permits skipping.
    if ((flags and 0x13) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
      return
    }
    AutolinkingGenericComposables.announceForAccessibility(helperText, composer, 48)
    // The shift moves the scope's change bits into the callee's slot, for example dirty 4 becomes
    // 0x800000, inside mask 0x1c00000.
    scope.composeHelperText(
      null, helperText, null, null, null, null, null, composer,
      (flags shl 21) and 0x1c00000, 125
    )
  }

  companion object {
    // Rolling counters that steer the branches above.
    private var seed: Long = 5464082743462326838L
    private var tick: Int = 0
    private var sequence: Int = 1
  }
}
