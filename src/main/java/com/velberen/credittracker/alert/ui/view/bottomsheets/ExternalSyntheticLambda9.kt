/*
 * Holds a one-argument function object that keeps two flag-and-list pairs and a text builder. On
 * each call it forwards them, together with the incoming bullet scope, to
 * appendAlertPreferenceBody$lambda$2$lambda$1.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

// Captures the bullet-list state and forwards each bullet scope to the sheet's body function.
public class `CancellationConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda9`(
    private val firstFlag: Boolean,
    private val firstList: List<*>,
    private val secondFlag: Boolean,
    private val secondList: List<*>,
    private val builder: AnnotatedString.Builder,
) : Function1<Any?, Any?> {

    /**
     * The argument must be an AnnotatedString.Builder.BulletScope, and anything else, including
     * null, makes the cast throw before the call.
     */
    override fun invoke(obj: Any?): Any? {
        return `appendAlertPreferenceBody$lambda$2$lambda$1`(
            firstFlag,
            firstList,
            secondFlag,
            secondList,
            builder,
            obj as AnnotatedString.Builder.BulletScope
        )
    }
}
