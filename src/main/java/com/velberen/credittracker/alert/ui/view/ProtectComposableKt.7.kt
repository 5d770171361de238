package com.velberen.credittracker.alert.ui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.velberen.gravity.compose.loadingindicator.CircularLoadingIndicator
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorSize
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorStyle
import com.velberen.gravity.compose.loadingindicator.utils.LoadingIndicatorType
import com.velberen.gravity.compose.theme.GravityTheme

// Header row and heading, then either a loading indicator or the three detail rows,
// followed by the link and the trailing spacer.
@Composable
private fun ProtectCard(
    title: String,
    subtitle: String,
    description: String,
    linkText: String,
    loading: Boolean = false,
    onImageClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
    onLinkClick: () -> Unit = {}
) {
    // Padding is asymmetric, with a larger bottom inset than top so the header stands apart from
    // the heading below it.
    Row(
        modifier = Modifier.padding(
            start = GravityTheme.animation.medium,
            top = GravityTheme.animation.small,
            end = GravityTheme.animation.medium,
            bottom = GravityTheme.animation.large
        )
    ) {
        // The header row receives onLinkClick, so tapping it runs the same callback the caller
        // supplies for the link.
        ProtectScreen(onLinkClick)
    }

    Text(
        text = stringResource(com.velberen.credittracker.R.string.protect_card_heading),
        style = GravityTheme.typography.body.regular,
    )

    Spacer(modifier = Modifier.width(GravityTheme.animation.large))

    // While loading, title, subtitle and description are not composed at all, and the three detail
    // rows are replaced by the indicator.
    if (loading) {
        // The indicator box uses the same 184.dp width as the detail column it stands in for.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .width(184.dp)
                .background(Color.Unspecified),
            contentAlignment = Alignment.Center
        ) {
            // This indicator is indeterminate, and it is always given a fixed progress of 0.5f.
            CircularLoadingIndicator(
                type = LoadingIndicatorType.INDETERMINATE,
                size = LoadingIndicatorSize.LARGE,
                style = LoadingIndicatorStyle.DEFAULT,
                inverse = false,
                progress = 0.5f
            )
        }
    } else {
        Column(
            modifier = Modifier
                .width(184.dp)
        ) {
            Row(
                modifier = Modifier.padding(bottom = GravityTheme.animation.itemSpacing)
            ) {
                ProtectAction(onImageClick, title)
            }

            Row(
                modifier = Modifier.padding(bottom = GravityTheme.animation.itemSpacing)
            ) {
                ProtectSubtitle(subtitle)
            }

            // The last detail row takes sectionSpacing rather than itemSpacing, which leaves a
            // wider gap before the link.
            Row(
                modifier = Modifier.padding(bottom = GravityTheme.animation.sectionSpacing)
            ) {
                ProtectDescription(description)
            }
        }
    }

    Spacer(modifier = Modifier.width(GravityTheme.animation.itemSpacing))

    // The link is wired to onActionClick, not onLinkClick. The two are separate parameters.
    ProtectLink(linkText, onActionClick)

    // The trailing spacer is composed in both the loading and loaded states.
    ProtectSpacer()
}
