package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R

// Icon for the first time experience bottom sheet
val iconContent = @Composable {
    // Keep this description and alternateIconContent's in step, since both lambdas draw the same
    // read drawable and screen readers should announce it the same way.
    Icon(
        painter = painterResource(com.velberen.gravity.icons.R.drawable.read),
        contentDescription = stringResource(R.string.first_time_experience_icon_description)
    )
}

// Same icon, used in a second place of the first time experience bottom sheet
val alternateIconContent = @Composable {
    // Defined separately from iconContent, so changing one icon leaves the other unchanged.
    Icon(
        painter = painterResource(com.velberen.gravity.icons.R.drawable.read),
        contentDescription = stringResource(R.string.first_time_experience_icon_description)
    )
}
