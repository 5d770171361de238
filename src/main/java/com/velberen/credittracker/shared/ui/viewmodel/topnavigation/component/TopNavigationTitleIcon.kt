package com.velberen.credittracker.shared.ui.viewmodel.topnavigation.component

import android.os.Process
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.compose.navigation.top.ui.title.NavigationTitleScope

/**
 * Title slot content that pairs the credit score drawable with a localized label through the
 * scope's NavigationImage (the label as the image's description).
 */
val topNavigationTitleIcon: @Composable NavigationTitleScope.() -> Unit = {
    Process.getGidForName("")
    ViewConfiguration.getTapTimeout()
    Process.getGidForName("")
    NavigationImage(
        resId = R.drawable.ic_baseline_credit_score,
        contentDescription = stringResource(R.string.top_navigation_icon_text)
    )
}
