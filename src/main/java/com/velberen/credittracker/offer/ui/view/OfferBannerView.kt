package com.velberen.credittracker.offer.ui.view

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Row content of the offer banner
val bannerLambda: @Composable RowScope.() -> Unit = {
    OfferBannerViewComposableLambda(this)
}
