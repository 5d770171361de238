package com.velberen.credittracker.alert.ui.view.bottomsheets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope
import com.velberen.gravity.compose.theme.GravityTheme

// Navigation title text of the email informational bottom sheet
val emailInformationalContent: @Composable NavigationTitleScope.() -> Unit = {
    Text(
        text = stringResource(R.string.email_informational_title),
        style = GravityTheme.typography.textStyles.titleMedium
    )
}
