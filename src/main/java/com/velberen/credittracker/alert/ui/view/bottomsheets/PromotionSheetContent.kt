/*
 * Lays out the body of a bottom sheet: a close button on top, then a padded column with a title,
 * the feature rows and a primary button. Both button callbacks pass the same coroutine scope,
 * sheet state and onDismiss to hideAndThen.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.theme.GravityTheme
import kotlinx.coroutines.CoroutineScope

// Sheet body: the close button and the continue button both run the same dismiss handler.
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ColumnScope.ItpPromotionAcceptedBottomSheetContent(
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    Column {
        // Keyed remember keeps one lambda instance across recompositions until the scope, sheet
        // state or onDismiss changes.
        val onCloseClicked = remember(coroutineScope, sheetState, onDismiss) {
            { hideAndThen(coroutineScope, sheetState, onDismiss) }
        }
        PromotionSheetCloseButton(onCloseClicked)
        // Only the inner content gets the theme's medium horizontal spacing; the close button
        // above stays outside this padding.
        Column(
            modifier = Modifier
                .padding(
                    start = GravityTheme.spacing.spacingMd.dp,
                    end = GravityTheme.spacing.spacingMd.dp,
                )
        ) {
            PromotionSheetTitle()
            showFeatureRows()
            // Remembered separately with identical keys, so it is its own lambda instance despite
            // making the same call.
            val onContinueClicked = remember(coroutineScope, sheetState, onDismiss) {
                { hideAndThen(coroutineScope, sheetState, onDismiss) }
            }
            PromotionSheetPrimaryButton(onContinueClicked)
        }
    }
}
