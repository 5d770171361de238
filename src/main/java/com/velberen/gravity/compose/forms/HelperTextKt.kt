package com.velberen.gravity.compose.forms

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * This component is used to show additional information about a value for a given input such as specific errors about
 * why validation failed, the purpose of the data submitted, a hint about a default value, or other additional information.
 *
 * @param modifier Modifier to be applied to the layout
 * @param text String content to be displayed as helper text. Do not use [text] and [annotatedText] together.
 * @param annotatedText Annotated content to be displayed as helper text.
 * @param contentDescription String to be used as the content description of the view for Talk Back
 * @param emphasized Sets the component with an emphasized style.
 * @param colored Sets the component with a colored style.
 * @param type The type of the helper text, selecting its icon and color.
 */
@Composable
fun HelperText(
    modifier: Modifier = Modifier,
    text: String? = null,
    annotatedText: AnnotatedString? = null,
    contentDescription: String? = null,
    emphasized: Boolean = false,
    colored: Boolean = true,
    type: HelperTextType = HelperTextType.NEUTRAL
) {

    // Computed once so the icon tint and the text always use the same color.
    val textColor = helperTextColor(type, emphasized, colored)

    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // The icon shows for any non-neutral type, and also for a neutral one when emphasized; a
        // plain neutral line has no icon.
        if (emphasized || type != HelperTextType.NEUTRAL) {
            Image(
                modifier = Modifier
                    .testTag(tag = "grv_helper_text_image_text")
                    .padding(top = 3.dp, end = GravityTheme.spacing.spacingMd.dp),
                painter = painterResource(helperTextIcon(type)),
                contentDescription = helperTextLabelRes(type, emphasized)?.let { stringResource(it) } ?: "",
                colorFilter = ColorFilter.tint(textColor)
            )
        }

        // Plain text is drawn only when annotatedText is null; if both are passed, only the
        // annotated version appears.
        text?.takeIf { annotatedText == null }?.let {
            Text(
                modifier = Modifier
                    .testTag(tag = "grv_helper_text_label_text")
                    .semantics {
                        // Falls back to the visible text when no description is given, so TalkBack
                        // reads the same words that are shown.
                        this.contentDescription = contentDescription ?: it
                    },
                text = it,
                color = textColor,
                style = GravityTheme.typography.textStyles.bodySmall
            )
        }

        annotatedText?.let {
            Text(
                modifier = Modifier
                    .testTag(tag = "grv_helper_text_label_text")
                    .semantics {
                        // Announces the annotation's plain characters; styling and spans are not
                        // spoken.
                        this.contentDescription = contentDescription ?: it.toString()
                    },
                text = it,
                color = textColor,
                style = GravityTheme.typography.textStyles.bodySmall
            )
        }
    }
}

@Composable
private fun helperTextColor(
    type: HelperTextType,
    emphasized: Boolean,
    colored: Boolean
): Color = when {
    // Emphasis takes priority over both colored and type, so an emphasized warning still renders
    // in the primary text color.
    emphasized -> Color(GravityTheme.colors.textAndIcon.textAndIconDefault)
    // With colored off, every type shares the secondary color; the icon stays tinted to match the
    // text.
    !colored -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
    else -> {
        when (type) {
            HelperTextType.FAVORABLE -> Color(GravityTheme.colors.textAndIcon.textAndIconSuccess)
            HelperTextType.WARNING -> Color(GravityTheme.colors.textAndIcon.textAndIconWarning)
            HelperTextType.INFORMATIONAL -> Color(GravityTheme.colors.textAndIcon.textAndIconLink)
            else -> Color(GravityTheme.colors.textAndIcon.textAndIconSecondary)
        }
    }
}

@DrawableRes
private fun helperTextIcon(type: HelperTextType): Int =
    when (type) {
        HelperTextType.FAVORABLE -> com.velberen.gravity.icons.R.drawable.ic_favorable
        HelperTextType.INFORMATIONAL -> com.velberen.gravity.icons.R.drawable.ic_informational
        else -> com.velberen.gravity.icons.R.drawable.ic_alert
    }

@StringRes
private fun helperTextLabelRes(type: HelperTextType, emphasized: Boolean): Int? =
    when {
        // Emphasis replaces the type's own label, so an emphasized favorable text is announced
        // with the emphasized label.
        emphasized -> R.string.helper_text_emphasized
        else -> {
            when (type) {
                HelperTextType.FAVORABLE -> R.string.helper_text_favorable
                HelperTextType.WARNING -> R.string.helper_text_warning
                HelperTextType.INFORMATIONAL -> R.string.helper_text_informational
                HelperTextType.NEUTRAL -> null
            }
        }
    }
