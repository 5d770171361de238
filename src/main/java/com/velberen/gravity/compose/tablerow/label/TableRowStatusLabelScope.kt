package com.velberen.gravity.compose.tablerow.label

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.tablerow.R
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * A scope providing the status label composables of a table row.
 *
 * @see StatusLabel
 * @see StatusLabelNamed
 *
 * @suppress
 */
class TableRowStatusLabelScope(
    private val color: Color?,
) {

    /**
     * Creates a table row status label made of an icon and a text.
     *
     * @param text The text content of the label.
     * @param modifier [Modifier] to be applied to the table row status label.
     * @param icon A [Painter] for the icon slot. The size of this icon is determined internally.
     * When this is null, the content description is the label description followed by [text]; otherwise it is [text].
     * @param rank Sets the rank for this label, see [StatusLabelRank] for further information. Defaults to [StatusLabelRank.PRIMARY].
     * @param maxLines Prevents long text strings from exceeding input of max lines, truncating the end with an ellipsis. This defaults
     * to [Int.MAX_VALUE] which can be overridden as needed.
     * */
    @Composable
    fun StatusLabel(
        text: String,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        rank: StatusLabelRank = StatusLabelRank.PRIMARY,
        maxLines: Int = Int.MAX_VALUE
    ) {
        val labelContentDescription = stringResource(id = R.string.tableRowStringResource_501)

        // Keyed on icon, description and text so the semantics lambda is rebuilt only when the
        // spoken description could change; otherwise the modifier keeps a stable lambda across
        // recompositions.
        val iconDescription = remember(icon, labelContentDescription, text) {
            { semanticsReceiver: SemanticsPropertyReceiver ->
                semanticsReceiver.contentDescription = if (icon == null) {
                    "$labelContentDescription: $text"
                } else {
                    // With an icon, only the text is announced; the icon image itself has no
                    // content description, so it adds nothing to what is read out.
                    text
                }

                // The semantics block returns Unit explicitly so the lambda matches the properties
                // parameter type instead of inferring the assignment's type.
                Unit
            }
        }

        // The semantics are attached to the caller's modifier, so the description covers the whole
        // row rather than the icon or text alone.
        val modifierWithSemantics = modifier.semantics(properties = iconDescription)

        val painter = with(TableRowStatusLabelScopeDefaults) { icon.ensurePainter() }

        val localColors = TableRowStatusLabelScopeDefaults.createColors(rank, color)

        StatusLabelContent(
            painter = painter,
            text = text,
            color = localColors.iconColor,
            rank = rank,
            maxLines = maxLines,
            modifier = modifierWithSemantics
        )
    }

    /**
     * Creates a table row status label made of an icon and a text, using the named label description and
     * the content color.
     *
     * @param text The text content of the label.
     * @param modifier [Modifier] to be applied to the table row status label.
     * @param icon A [Painter] for the icon slot. The size of this icon is determined internally.
     * When this is null, the content description is the label description followed by [text]; otherwise it is [text].
     * @param rank Sets the rank for this label, see [StatusLabelRank] for further information. Defaults to [StatusLabelRank.PRIMARY].
     * @param maxLines Prevents long text strings from exceeding input of max lines, truncating the end with an ellipsis. This defaults
     * to [Int.MAX_VALUE] which can be overridden as needed.
     * */
    @Composable
    fun StatusLabelNamed(
        text: String,
        modifier: Modifier = Modifier,
        icon: Painter? = null,
        rank: StatusLabelRank = StatusLabelRank.PRIMARY,
        maxLines: Int = Int.MAX_VALUE
    ) {
        val labelContentDescription = stringResource(id = R.string.tableRowStringResource_503)

        // Same caching as in StatusLabel, but keyed on the named description string, so the cached
        // lambda is not shared between the two variants.
        val iconDescription = remember(icon, labelContentDescription, text) {
            { semanticsReceiver: SemanticsPropertyReceiver ->
                semanticsReceiver.contentDescription = if (icon == null) {
                    "$labelContentDescription: $text"
                } else {
                    text
                }

                Unit
            }
        }

        val modifierWithSemantics = modifier.semantics(properties = iconDescription)

        // Unlike StatusLabel, a null icon is resolved through ensureNamedPainter, so the fallback
        // icon may differ between the two variants.
        val painter = with(TableRowStatusLabelScopeDefaults) { icon.ensureIconPainter() }

        val localColors = TableRowStatusLabelScopeDefaults.createColors(rank, color)

        // This variant tints with contentColor, whereas StatusLabel uses iconColor; both the icon
        // and the text receive the same color.
        StatusLabelContent(
            painter = painter,
            text = text,
            color = localColors.contentColor,
            rank = rank,
            maxLines = maxLines,
            modifier = modifierWithSemantics
        )
    }

    /**
     * Builds the tinted icon and the text of a status label and hands them to the layout.
     * */
    @Composable
    private fun StatusLabelContent(
        painter: Painter,
        text: String,
        color: Color,
        rank: StatusLabelRank,
        maxLines: Int,
        modifier: Modifier = Modifier
    ) {
        // The icon is tinted and the text styled with the same color, so the icon and label always
        // match within one label.
        StatusLabelLayout(
            modifier = modifier,
            rank = rank,
            icon = {
                Image(
                    painter = painter,
                    contentDescription = null,
                    modifier = Modifier.testTag("grv_compose_table_row_status_label_icon"),
                    colorFilter = ColorFilter.tint(color)
                )
            },
            label = {
                Text(
                    text = text,
                    style = TableRowStatusLabelScopeDefaults.textStyle(
                        rank = rank,
                        color = color
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines
                )
            }
        )
    }

    /**
     * Lays out the icon and the label side by side in a row.
     * */
    @Composable
    private fun StatusLabelLayout(
        modifier: Modifier = Modifier,
        rank: StatusLabelRank = StatusLabelRank.PRIMARY,
        icon: @Composable () -> Unit = {},
        label: @Composable () -> Unit = {}
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(
                TableRowStatusLabelScopeDefaults.iconPadding(rank)
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon box has a fixed size per rank and centers the painter, so icons of any
            // intrinsic size occupy the same slot and the text lines up.
            Box(
                modifier = Modifier
                    .padding(top = GravityTheme.spacing.spacingNone.dp)
                    .size(
                        when (rank) {
                            // The when covers every rank without an else, so adding a
                            // StatusLabelRank value fails to compile until a size is chosen here.
                            StatusLabelRank.PRIMARY -> TableRowStatusLabelScopeDefaults.iconSize(rank)
                            StatusLabelRank.SECONDARY -> TableRowStatusLabelScopeDefaults.iconSize(rank)
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                icon()
            }

            // The label box has no size constraint, so the text wraps or ellipsizes only according
            // to maxLines and the width the row allows.
            Box(
                contentAlignment = Alignment.Center
            ) {
                label()
            }
        }
    }
}
