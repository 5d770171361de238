/*
 * Stores a screen, a nullable Boolean, three Booleans and an Int, and replays them to
 * Field$lambda$21 whenever a Composer is supplied.
 */
package com.velberen.android.identity.fixup.autolinking.ui.editphone

import androidx.compose.runtime.Composer

public class `EditPhoneScreen$$ExternalSyntheticLambda10`(private val screen: EditPhoneScreen, private val optionalFlag: Boolean?, private val firstFlag: Boolean, private val secondFlag: Boolean, private val thirdFlag: Boolean, private val changed: Int) : Function2<Composer, Int, Any?> {
    /**
     * Only the Composer comes from this call. The incoming Int is dropped, and every other
     * argument is the value fixed at construction, kept in the same order.
     */
    override fun invoke(composer: Composer, ignored: Int): Any? {
        return EditPhoneScreen.`Field$lambda$21`(this.screen, this.optionalFlag, this.firstFlag, this.secondFlag, this.thirdFlag, this.changed, composer)
    }
}
