package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * Getter builds a new lambda on each read; resources resolve only when it runs inside composition,
 * since painterResource and stringResource are composable.
 */
val promotionAcceptedIcon: @Composable () -> Unit
    get() = {
        Icon(
            painter = painterResource(id = com.velberen.gravity.icons.R.drawable.read),
            contentDescription = stringResource(id = com.velberen.credittracker.R.string.itp_promotion_accepted_icon_description)
        )
    }
