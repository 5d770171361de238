/*
 * Three composable variants lay out the same bottom-sheet shape: a close button at the top, then
 * an inner column inset on both sides by a theme spacing value, holding header or button content
 * and a sheet body. Each variant passes empty lambdas as the sheet body's callbacks. They differ
 * in alignment, in the spacing property they read, and in the boolean flags they pass down.
 */
package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.theme.GravityTheme

/**
 * A top-level composable lambda value; its children are centered horizontally, whereas both other
 * variants align them to the start.
 */
internal val CancellationConfirmationLambda = @Composable {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        closeIconButton()

        // Inner content is inset horizontally by the theme spacing
        Column(
            modifier = Modifier.padding(
                start = GravityTheme.spacing.horizontal,
                end = GravityTheme.spacing.horizontal,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            secondaryButtons(false)

            // Named arguments here make this call's flags readable: cancellation options hidden,
            // confirmation marked as clicked.
            sheetBody(
                onConfirmCancel = {},
                onDenyCancel = {},
                showNotEnrolledDialog = {},
                showCancellationOptions = false,
                cancelationConfirmationClicked = true
            )
        }
    }
}

/**
 * The constructor is private, so the companion's instance is the only object; the invoke operator
 * lets callers write instance() like a function call.
 */
internal class CancellationConfirmationLambda2 private constructor() {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            closeIconButton()
            Column(
                modifier = Modifier.padding(start = GravityTheme.spacing.horizontalPadding, end = GravityTheme.spacing.horizontalPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                sheetHeader(true)
                sheetBody({}, {}, {}, true, false)
            }
        }
        return Unit
    }

    companion object {
        val instance: CancellationConfirmationLambda2 = CancellationConfirmationLambda2()
    }
}

internal object CancellationConfirmationLambda3 {
    // Close button on top, followed by the horizontally padded confirmation content and its actions.
    @JvmField
    val INSTANCE: @Composable () -> Unit = {
Column(Modifier, Arrangement.Top, Alignment.Start) {
    CloseIconButton()
    // getDefaultIndex() is called once for each side; both calls read the same horizontalPadding
    // property.
    Column(Modifier.padding(start = GravityTheme.getDefaultIndex().horizontalPadding,
    end = GravityTheme.getDefaultIndex().horizontalPadding),
    Arrangement.Top, Alignment.Start) {
        ConfirmationSheetContent(true)
        SheetBody({
        }, {
        }, {
        }, true, true)
    }
}
    }
}
