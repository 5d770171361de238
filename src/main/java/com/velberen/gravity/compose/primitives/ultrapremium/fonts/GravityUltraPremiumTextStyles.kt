/*
 * Text styles that keep GravityAltitudeTextStyles for every interface member except headingLarge,
 * bodyMedium and bodySmall. Those three are replaced by styles from GravityUltraPremiumTextStyle,
 * and further styles for section headings, numerals, emphasized body text, utility labels and
 * button labels are added as plain members. Each value is read from GravityUltraPremiumTextStyle
 * once, when this object is initialized, and then stored. Code that holds this object as
 * GravityTextStyles, as GravityUltraPremiumTypography.textStyles does, sees only the three
 * overrides and the delegated styles.
 */
package com.velberen.gravity.compose.primitives.ultrapremium.fonts

import androidx.compose.ui.text.TextStyle
import com.velberen.gravity.compose.primitives.altitude.fonts.GravityAltitudeTextStyles
import com.velberen.gravity.compose.primitives.ultrapremium.fonts.style.GravityUltraPremiumTextStyle
import com.velberen.gravity.compose.theme.api.fonts.GravityTextStyles

public object GravityUltraPremiumTextStyles : GravityTextStyles by GravityAltitudeTextStyles {

    override val headingLarge: TextStyle =
        GravityUltraPremiumTextStyle.HeadingLarge.style

    /**
     * Not an override, so it is visible only when code names GravityUltraPremiumTextStyles itself.
     */
    val headingSection: TextStyle =
        GravityUltraPremiumTextStyle.HeadingSection.style

    val numeralXLarge: TextStyle =
        GravityUltraPremiumTextStyle.NumeralXLarge.style

    val numeralLarge: TextStyle =
        GravityUltraPremiumTextStyle.NumeralLarge.style

    val numeralMedium: TextStyle =
        GravityUltraPremiumTextStyle.NumeralMedium.style

    val numeralSmall: TextStyle =
        GravityUltraPremiumTextStyle.NumeralSmall.style

    val numeralTinyTabular: TextStyle =
        GravityUltraPremiumTextStyle.NumeralTinyTabular.style

    /**
     * As with headingLarge and bodySmall, this override replaces the delegate's value for every
     * reader of GravityTextStyles.
     */
    override val bodyMedium: TextStyle =
        GravityUltraPremiumTextStyle.BodyMedium.style

    val bodyMediumEmphasized: TextStyle =
        GravityUltraPremiumTextStyle.BodyMediumEmphasized.style

    override val bodySmall: TextStyle =
        GravityUltraPremiumTextStyle.BodySmall.style

    val utilityLabelMedium: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelMedium.style

    val utilityLabelMediumEmphasized: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelMediumEmphasized.style

    val utilityLabelSmall: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelSmall.style

    val utilityLabelSmallEmphasized: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelSmallEmphasized.style

    val utilityLabelTiny: TextStyle =
        GravityUltraPremiumTextStyle.UtilityLabelTiny.style

    val utilityTopNavTitle: TextStyle =
        GravityUltraPremiumTextStyle.UtilityTopNavTitle.style

    val utilityButtonMediumLabel: TextStyle =
        GravityUltraPremiumTextStyle.UtilityButtonMediumLabel.style

    val utilityButtonLargeLabel: TextStyle =
        GravityUltraPremiumTextStyle.UtilityButtonLargeLabel.style
}
