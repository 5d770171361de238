package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.theme.GravityTheme

internal object CancellationConfirmationLambda {
    // Close button on top, followed by the horizontally padded confirmation content and its actions.
    @JvmField
    val INSTANCE: @Composable () -> Unit = {
Column(Modifier, Arrangement.Top, Alignment.Start) {
    CloseIconButton()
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
