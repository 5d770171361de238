package com.velberen.credittracker.offer.ui.view

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.velberen.credittracker.R

/**
 * The offer banner's font family (also the bottom sheet title's): semibold and regular, as
 * OfferBannerViewKt's banner font pairs them, in the app's fonts (R.font.CoroutineDebuggingKt is
 * optimist_semibold, R.font.ICustomTabsCallbackStub optimist_regular).
 */
fun offerBannerFontFamily(): FontFamily = FontFamily(
    Font(R.font.CoroutineDebuggingKt, FontWeight.SemiBold),
    Font(R.font.ICustomTabsCallbackStub, FontWeight.Normal)
)
