/*
 * Draws a field label by calling FieldLabelScope.inactive with a fixed label string, and skips
 * that call when the composer reports that nothing changed.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editemail

import androidx.compose.runtime.Composer
import com.velberen.gravity.compose.forms.scopes.FieldLabelScope

class EmailForm4(private val triesLeftLabel: String)
    : Function3<FieldLabelScope, Composer?, Int, Unit> {
    override fun invoke(scope: FieldLabelScope, composer: Composer?, changed: Int) {
        var dirty = changed
        // If the caller left the scope bits (0x6) at zero, the composer decides them: 0x4 means
        // the scope changed and 0x2 means it did not.
        if (changed and 0x6 == 0) dirty = dirty or if (composer!!.changed(scope)) 0x4 else 0x2
        // A skip needs bits 0x10 and 0x2 set and bit 0x1 clear, with the composer also skipping.
        // For example, dirty 0x12 can skip, but 0x14 cannot.
        if (dirty and 0x13 == 0x12 && composer!!.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Moves the scope bits (dirty and 0xE) left by 21 into the 0x1C00000 slot, so 0x4 becomes
        // 0x800000.
        scope.inactive(triesLeftLabel, null, null, null, false, null, false, composer, dirty and 0xE shl 0x15 and 0x1C00000, 0x7E)
        return
    }
}
