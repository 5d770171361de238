package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.velberen.gravity.compose.theme.GravityTheme

internal class CancellationConfirmationLambda private constructor() {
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
        val instance: CancellationConfirmationLambda = CancellationConfirmationLambda()
    }
}
