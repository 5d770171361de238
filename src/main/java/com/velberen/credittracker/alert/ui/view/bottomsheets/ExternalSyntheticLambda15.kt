/*
 * Captures a list of strings and an AnnotatedString.Builder. When called with a bullet scope, it
 * hands all three to invokeIndirect together with two fixed integers and the current time in
 * milliseconds truncated to Int.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.ui.text.AnnotatedString

class `CancellationITPOnlyConfirmationBottomSheetComposableKt$$ExternalSyntheticLambda15`(
    private val items: List<String>,
    private val builder: AnnotatedString.Builder
) : (Any?) -> Any? {

    /**
     * The argument must be an AnnotatedString.Builder.BulletScope, and invokeIndirect must return
     * Unit; otherwise a cast fails at runtime.
     */
    override fun invoke(scope: Any?): Any? {
        // Arguments are packed into an array and routed through the indirect dispatcher
        return invokeIndirect(
            arrayOf<Any?>(items, builder, scope as AnnotatedString.Builder.BulletScope),
            430268737,
            -430268736,
            System.currentTimeMillis().toInt()
        ) as Unit
    }
}
