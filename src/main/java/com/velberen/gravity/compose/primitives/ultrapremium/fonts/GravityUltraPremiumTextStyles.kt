package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import androidx.compose.ui.text.TextStyle
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTextStyles
import com.velberen.gravity.compose.primitives.ultrapremium.fonts.style.GravityUltraPremiumTextStyle
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles

/**
 * Styles not overridden here come from GravityAltitudeTextStyles. Each override is read once, when
 * this object first initializes. Later changes to the source style enum do not show here.
 */
public object GravityUltraPremiumTextStyles : GravityTextStyles by GravityAltitudeTextStyles {

    override val headingLarge: TextStyle =
        GravityUltraPremiumTextStyle.HeadingLarge.style

    override val headingSection: TextStyle =
        GravityUltraPremiumTextStyle.HeadingSection.style

    override val numeralXLarge: TextStyle =
        GravityUltraPremiumTextStyle.NumeralXLarge.style

    override val numeralLarge: TextStyle =
        GravityUltraPremiumTextStyle.NumeralLarge.style

    override val numeralMedium: TextStyle =
        GravityUltraPremiumTextStyle.NumeralMedium.style

    override val numeralSmall: TextStyle =
        GravityUltraPremiumTextStyle.NumeralSmall.style

    /**
     * Kept with the numerals so digits in tables keep the style set for them in
     * GravityUltraPremiumTextStyle.
     */
    override val numeralTinyTabular: TextStyle =
        GravityUltraPremiumTextStyle.NumeralTinyTabular.style

    override val bodyMedium: TextStyle =
        GravityUltraPremiumTextStyle.BodyMedium.style

    override val bodyMediumEmphasized: TextStyle =
        GravityUltraPremiumTextStyle.BodyMediumEmphasized.style

    override val bodySmall: TextStyle =
        GravityUltraPremiumTextStyle.BodySmall.style

    override val utilityLabelMedium: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelMedium.style

    override val utilityLabelMediumEmphasized: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelMediumEmphasized.style

    override val utilityLabelSmall: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelSmall.style

    override val utilityLabelSmallEmphasized: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelSmallEmphasized.style

    override val utilityLabelTiny: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelTiny.style

    override val utilityTopNavTitle: TextStyle =
        GravityUltraPremiumTextStyle.UtilityTopNavTitle.style

    override val utilityButtonMediumLabel: TextStyle =
        GravityUltraPremiumTextStyle.UtilityButtonMediumLabel.style

    override val utilityButtonLargeLabel: TextStyle =
        GravityUltraPremiumTextStyle.UtilityButtonLargeLabel.style
}
