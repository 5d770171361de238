package com.velberen.credittracker.shared.ui.decorator

import android.content.Context
import android.widget.TextView
import androidx.compose.ui.text.AnnotatedString
import com.velberen.credittracker.api.model.page.SuperScript
import com.velberen.credittracker.api.model.page.SuperScriptPosition

/**
 * A text with a superscript: the base and superscript text views, where the superscript sits, and
 * the one string screen readers get for both.
 */
class TextWithSuperScriptDecorator private constructor(
    val primaryText: TextView?,
    val secondaryView: TextView?,
    val position: SuperScriptPosition?,
    val semanticsText: AnnotatedString
) {
    companion object {
        fun create(context: Context, component: SuperScript): TextWithSuperScriptDecorator {
            val baseText = component.baseText
            val superscriptText = component.superscriptText
            // Screen readers get both parts joined by a space: "5" and "2" read as "5 2". A
            // missing part is dropped, not read as null.
            return TextWithSuperScriptDecorator(
                primaryText = baseText?.let { TextView(context).apply { text = it } },
                secondaryView = superscriptText?.let { TextView(context).apply { text = it } },
                position = component.superscriptPosition,
                semanticsText = AnnotatedString(listOfNotNull(baseText, superscriptText).joinToString(" "))
            )
        }
    }
}
