/*
 * Builds table rows in a ConstraintLayout, framing a leading graphic, a text column of labels, an
 * optional trailing column and a chevron with fixed-height top and bottom spacers and an end
 * spacer, plus an optional divider under the text column. TableRowBase creates every layout
 * reference itself and hands them to TableRowWithGraphic and TableRowTrailingContent. Those
 * helpers constrain their children against the same spacer, label and trailing references, so the
 * references must all come from the base's createRefs calls. Whether onClick is set decides the
 * click modifier, the end spacer's width, whether the trailing column exists and whether a chevron
 * is drawn. TableRowBaseWrapper and TableRow pass no trailing content, so through them only the
 * end-aligned chevron can appear.
 */
package com.velberen.gravity.compose.tablerow

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.velberen.compose.test.tag.testTag
import com.velberen.gravity.compose.divider.DividerInset
import com.velberen.gravity.compose.divider.HorizontalDivider
import com.velberen.gravity.compose.tablerow.graphic.StandardTableRowGraphicScope
import com.velberen.gravity.compose.tablerow.label.StandardTableRowLabelsScope
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * Base component for composing a table row
 *
 * Composable Slots:
 *
 * [leadingContent] The content that should be layed out in the text column.
 * [leadingGraphic] The content that should be layed out at the start of the row.
 */

@Composable
private fun TableRowBase(
    leadingContent: @Composable StandardTableRowLabelsScope.() -> Unit,
    inactive: Boolean,
    isTrailingLabel: Boolean,
    isTrailingIcon: Boolean,
    modifier: Modifier = Modifier,
    trailingContentBias: Float = 0f,
    trailingContent: (@Composable () -> Unit)? = null,
    leadingGraphic: (@Composable StandardTableRowGraphicScope.() -> Unit)? = null,
    showDivider: Boolean = true,
    onClick: (() -> Unit)? = null,
) {
    // Height of the bottom spacer when a divider follows; without a divider the spacer uses
    // spacingXl instead.
    val dividerSpacing = 15.dp

    // The start padding comes after clickable, so the ripple and click area span the full row
    // while the content begins spacingXl in from the start.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (onClick != null) {
                    // remember keeps one interaction source across recompositions, and Role.Button
                    // lets accessibility services announce the row as a button.
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        role = Role.Button,
                        onClick = onClick,
                    )
                } else {
                    Modifier
                },
            )
            .padding(start = GravityTheme.spacing.spacingXl.dp),
    ) {
        // endSpacerRef and bottomSpacerRef are linked to by the helpers before their Spacers are
        // declared further down; ConstraintLayout matches references, not declaration order.
        val (topSpacerRef, endSpacerRef, bottomSpacerRef) = createRefs()

        // Only the top is linked, so this spacer fixes a spacingXl gap whose bottom edge is the
        // top anchor for labels, graphic, trailing column and chevron.
        Spacer(
            modifier = Modifier
                .constrainAs(topSpacerRef) {
                    top.linkTo(parent.top)
                }
                .height(GravityTheme.spacing.spacingXl.dp),
        )

        val (labelsRef, graphicRef, trailingRef) = createRefs()
        TableRowWithGraphic(
            inactive = inactive,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            leadingGraphic = leadingGraphic,
            labelsRef = labelsRef,
            trailingRef = trailingRef,
            graphicRef = graphicRef,
            endSpacerRef = endSpacerRef,
            topSpacerRef = topSpacerRef,
            bottomSpacerRef = bottomSpacerRef,
        )

        // When showDivider is false, dividerRef is never constrained or linked to, because the
        // bottom spacer then attaches to the parent instead.
        val (dividerRef, chevronRef) = createRefs()
        TableRowTrailingContent(
            inactive = inactive,
            isTrailingIcon = isTrailingIcon,
            isTrailingLabel = isTrailingLabel,
            trailingContentBias = trailingContentBias,
            trailingContent = trailingContent,
            labelsRef = labelsRef,
            trailingRef = trailingRef,
            endSpacerRef = endSpacerRef,
            topSpacerRef = topSpacerRef,
            bottomSpacerRef = bottomSpacerRef,
            chevronRef = chevronRef,
            onClick = onClick,
        )

        // Next to trailing content that isn't an icon, the graphic is pushed to the end of its box
        // toward the labels. In every other case it is centred; for example, a row with a trailing
        // label gets CenterEnd.
        if (leadingGraphic != null) {
            val contentAlignment =
                if (trailingContent != null && !isTrailingIcon) {
                    Alignment.CenterEnd
                } else {
                    Alignment.Center
                }
            Box(
                modifier = Modifier
                    .testTag("grv_compose_table_row_leading_graphic_container")
                    .constrainAs(graphicRef) {
                        // Linking between the two spacers centres the graphic vertically in the
                        // band left after the top and bottom gaps.
                        top.linkTo(topSpacerRef.bottom)
                        bottom.linkTo(bottomSpacerRef.top)
                        start.linkTo(parent.start)
                    }
                    .padding(end = GravityTheme.spacing.spacingXl.dp),
                contentAlignment = contentAlignment,
            ) {
                // The graphic lambda receives a scope built from this Box's scope and the inactive
                // flag.
                StandardTableRowGraphicScope(this, inactive).leadingGraphic()
            }
        }

        Spacer(
            modifier = Modifier
                .constrainAs(endSpacerRef) {
                    end.linkTo(parent.end)
                }
                .width(
                    if (onClick != null) {
                        GravityTheme.spacing.spacingMd.dp
                    } else {
                        GravityTheme.spacing.spacingXl.dp
                    },
                ),
        )

        Spacer(
            modifier = Modifier
                .constrainAs(bottomSpacerRef) {
                    // With a divider, this spacer ends at the divider's top, so the divider is the
                    // lowest child. Without one, the spacer reaches the parent's bottom.
                    if (showDivider) {
                        bottom.linkTo(dividerRef.top)
                    } else {
                        bottom.linkTo(parent.bottom)
                    }
                }
                .height(
                    if (showDivider) {
                        dividerSpacing
                    } else {
                        GravityTheme.spacing.spacingXl.dp
                    },
                ),
        )

        if (showDivider) {
            HorizontalDivider(
                modifier = Modifier.constrainAs(dividerRef) {
                    // Starting at labelsRef.start indents the divider past any leading graphic.
                    // fillToConstraints then stretches it to the parent's end, across the end
                    // spacer.
                    start.linkTo(labelsRef.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                inset = DividerInset.NONE,
            )
        }
    }
}

@Composable
private fun ConstraintLayoutScope.TableRowWithGraphic(
    inactive: Boolean,
    leadingContent: @Composable StandardTableRowLabelsScope.() -> Unit,
    trailingContent: (@Composable () -> Unit)?,
    leadingGraphic: (@Composable StandardTableRowGraphicScope.() -> Unit)?,
    labelsRef: ConstrainedLayoutReference,
    trailingRef: ConstrainedLayoutReference,
    graphicRef: ConstrainedLayoutReference,
    endSpacerRef: ConstrainedLayoutReference,
    topSpacerRef: ConstrainedLayoutReference,
    bottomSpacerRef: ConstrainedLayoutReference,
) {
    // The labels slot is wrapped in movableContentOf and rebuilt when inactive changes, because
    // the labels scope is created with that flag.
    val labels = remember(inactive) {
        movableContentOf {
            StandardTableRowLabelsScope(inactive).leadingContent()
        }
    }

    Column(
        modifier = Modifier
            .constrainAs(labelsRef) {
                // With no graphic, the labels start at the parent's padded start. With no trailing
                // content, they end at the end spacer instead of the trailing column.
                start.linkTo(if (leadingGraphic == null) parent.start else graphicRef.end)
                end.linkTo(if (trailingContent == null) endSpacerRef.start else trailingRef.start)
                linkTo(top = topSpacerRef.bottom, bottom = bottomSpacerRef.top)
                // fillToConstraints gives the column exactly the width between its anchors. The
                // weight of 2 pairs with the trailing column's 1, since labels end and trailing
                // start link to each other.
                width = Dimension.fillToConstraints
                horizontalChainWeight = 2f
            }
            .padding(end = GravityTheme.spacing.spacingMd.dp),
    ) {
        labels()
    }
}

@Composable
private fun ConstraintLayoutScope.TableRowTrailingContent(
    inactive: Boolean,
    isTrailingIcon: Boolean,
    isTrailingLabel: Boolean,
    trailingContentBias: Float,
    trailingContent: (@Composable () -> Unit)?,
    labelsRef: ConstrainedLayoutReference,
    trailingRef: ConstrainedLayoutReference,
    endSpacerRef: ConstrainedLayoutReference,
    topSpacerRef: ConstrainedLayoutReference,
    bottomSpacerRef: ConstrainedLayoutReference,
    chevronRef: ConstrainedLayoutReference,
    onClick: (() -> Unit)?,
) {
    // Renders nothing when trailingContent is null, leaving the trailing column empty.
    val trailing = remember {
        movableContentOf {
            trailingContent?.invoke()
        }
    }

    // The column is emitted even with only a click handler, so that trailingRef is laid out for
    // the chevron branches to link against.
    if (trailingContent != null || onClick != null) {
        Column(
            modifier = Modifier.constrainAs(trailingRef) {
                top.linkTo(topSpacerRef.bottom)
                bottom.linkTo(bottomSpacerRef.top)
                start.linkTo(labelsRef.end)
                // With a click handler, the end stays free so the chevron can use the space up to
                // the end spacer. Otherwise the column sits between labels and end spacer, and the
                // bias places it there, e.g. 0 against the labels and 1 against the spacer.
                if (onClick == null) {
                    end.linkTo(endSpacerRef.start)
                }
                horizontalBias = trailingContentBias
                horizontalChainWeight = 1f
            },
            horizontalAlignment = Alignment.End,
        ) {
            trailing()
        }
    }

    if (onClick != null) {
        // With a click handler there are three outcomes: after a trailing label the chevron
        // follows it, with no trailing icon it sits at the end spacer, and when isTrailingIcon is
        // set no chevron is drawn.
        if (isTrailingLabel) {
            // Chevron placed right after the trailing label
            Image(
                painter = painterResource(com.velberen.gravity.icons.R.drawable.chevron),
                contentDescription = "",
                modifier = Modifier
                    .size(TrailingIconSize)
                    .constrainAs(chevronRef) {
                        top.linkTo(topSpacerRef.bottom)
                        bottom.linkTo(bottomSpacerRef.top)
                        start.linkTo(trailingRef.end)
                        end.linkTo(endSpacerRef.start)
                        // Bias 0 keeps the chevron against trailingRef's end rather than centred
                        // in the gap to the end spacer. The 4dp offset then shifts it right after
                        // layout, without moving its neighbours.
                        horizontalBias = 0f
                    }
                    .offset(x = 4.dp),
                colorFilter = ColorFilter.tint(textColor(inactive)),
            )
        } else if (!isTrailingIcon) {
            // Only the end is linked horizontally, so this chevron sits flush against the end
            // spacer, spacingMd from the row's end edge.
            Image(
                painter = painterResource(com.velberen.gravity.icons.R.drawable.chevron),
                contentDescription = "",
                modifier = Modifier
                    .size(TrailingIconSize)
                    .constrainAs(chevronRef) {
                        top.linkTo(topSpacerRef.bottom)
                        bottom.linkTo(bottomSpacerRef.top)
                        end.linkTo(endSpacerRef.start)
                    },
                colorFilter = ColorFilter.tint(textColor(inactive)),
            )
        }
    }
}

@Composable
private fun textColor(inactive: Boolean) = when (inactive) {
    false -> GravityTheme.colors.icon.primary
    true -> GravityTheme.colors.icon.secondary
}

@Composable
fun TableRowBaseWrapper(
    label: @Composable StandardTableRowLabelsScope.() -> Unit,
    modifier: Modifier = Modifier,
    leadingGraphic: (@Composable StandardTableRowGraphicScope.() -> Unit)? = null,
    showDivider: Boolean = true,
    inactive: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // Trailing content is fixed to null and both trailing flags to false. A row with a click
    // handler therefore gets an empty trailing column and the end-aligned chevron, and a row
    // without one gets neither.
    TableRowBase(
        leadingContent = label,
        inactive = inactive,
        isTrailingLabel = false,
        isTrailingIcon = false,
        modifier = modifier,
        trailingContent = null,
        leadingGraphic = leadingGraphic,
        showDivider = showDivider,
        onClick = onClick,
    )
}

/**
 * Width and height of both chevron images.
 */
private val TrailingIconSize = 16.dp

/**
 * A table row whose text column is a row of the caller's [content] (the protect screen's status
 * rows), laid out and divided as [TableRowBaseWrapper] lays out its labels.
 */
@Composable
fun TableRow(
    content: @Composable RowScope.() -> Unit,
    modifier: Modifier = Modifier,
    leadingGraphic: (@Composable StandardTableRowGraphicScope.() -> Unit)? = null,
    showDivider: Boolean = true,
    inactive: Boolean = false,
    onClick: (() -> Unit)? = null,
) = TableRowBaseWrapper(
    label = { Row { content() } },
    modifier = modifier,
    leadingGraphic = leadingGraphic,
    showDivider = showDivider,
    inactive = inactive,
    onClick = onClick,
)
