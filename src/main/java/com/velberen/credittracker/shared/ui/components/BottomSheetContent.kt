/*
 * Draws a bottom sheet's body as a full-width column with a minimum size and a background colour
 * taken from the decorator's sheet config. Inside it, the decorator's header comes first, then a
 * title bar, then the caller's content in a column that scrolls. The title bar dismisses through
 * the view model and receives the focus requester.
 */
package com.velberen.credittracker.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import com.velberen.credittracker.shared.ui.decorator.BottomSheetDecorator
import com.velberen.credittracker.shared.ui.viewmodel.bottomsheet.BottomSheetViewModel

/**
 * Content of the bottom sheet: header, title bar and a scrollable body
 * holding the caller's [content].
 */
internal class BottomSheetContent(
    private val minWidth: Dp,
    private val minHeight: Dp,
    private val decorator: BottomSheetDecorator,
    private val title: String,
    private val viewModel: BottomSheetViewModel,
    private val focusRequester: FocusRequester,
    private val content: @Composable () -> Unit
) {
    /**
     * As an extension on ColumnScope, this can only be called from inside another Column's content
     * lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        // defaultMinSize sets only a floor, so content bigger than minWidth or minHeight still
        // makes the column grow.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = minWidth, minHeight = minHeight)
                .background(colorResource(decorator.sheetConfig().classInstanceHelper)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            HeaderBlock(decorator.header())
            BottomSheetTitleBar(
                watcher = decorator,
                title = title,
                onDismiss = remember(viewModel) {
                    // Keying remember on viewModel keeps one dismiss reference across
                    // recompositions, and builds a new one only when the view model changes.
                    viewModel::dismiss
                },
                retryFocus = focusRequester
            )
            // Only this inner column scrolls, so the header and title bar stay fixed above the
            // scrolling content.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                content()
            }
        }
    }
}
