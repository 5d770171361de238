/*
 * Supplies one composable lambda that draws the read drawable from the icons library as an Icon,
 * with its content description taken from string resources.
 */
package com.velberen.credittracker.alert.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.velberen.credittracker.R
import com.velberen.gravity.icons.R as DrawableR

/**
 * As a Kotlin object, its lambda is built once on first use and every caller gets that same
 * instance.
 */
internal object ComposableSingletonsItpTCPromotionModalKt {
    // Icon shown in the ITP promotion modal; modifier and tint keep their defaults
    @JvmField
    val readIcon: @Composable () -> Unit = {
        Icon(
            painterResource(
                DrawableR.drawable.read,
            ),
            contentDescription = stringResource(
                R.string.itp_tc_promotion_icon_description,
            ),
        )
    }
}
