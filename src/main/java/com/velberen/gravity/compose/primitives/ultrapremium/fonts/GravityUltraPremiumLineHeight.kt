/*
 * Adds nothing of its own: every GravityLineHeight member comes from GravityAltitudeLineHeight
 * through delegation.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import com.velberen.gravity.compose.primitives.altitude.fonts.style.GravityAltitudeLineHeight
import com.velberen.gravity.compose.theme.api.fonts.GravityLineHeight

public object GravityUltraPremiumLineHeight : GravityLineHeight by GravityAltitudeLineHeight {


}
