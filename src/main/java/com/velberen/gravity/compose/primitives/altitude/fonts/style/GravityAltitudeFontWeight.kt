package com.velberen.gravity.compose.primitives.altitude.fonts.style

import androidx.compose.ui.text.font.FontWeight
import com.velberen.gravity.compose.theme.api.fonts.GravityFontWeight

object GravityAltitudeFontWeight : GravityFontWeight {
    @JvmStatic
    val lightWeight = FontWeight.ICustomTabsServiceStubProxy()
    @JvmStatic
    val mediumWeight = FontWeight.ICustomTabsService()
    @JvmStatic
    val boldWeight = FontWeight.ICustomTabsServiceStub()
    override val semiBoldWeight = FontWeight.ICustomTabsCallback_Parcel()
}
